/*
 * Adapts a list of option strings, such as car types or lengths, and tracks which entries are
 * chosen, either one at a time or several at once. In single-choice mode a tap records the entry
 * in curren_type and checkedPos and then calls OnCarTypeClickListner. In multi-choice mode taps
 * toggle the entry in list_checked_length and positions, "不限" acts as an exclusive entry, and
 * MAX_CHOISE_CAR_LENGTH caps the count. getView repaints every cell only from these fields, so the
 * selection lives in the adapter and not in the recycled views.
 */
package com.enterprise.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.enterprise.R;
import com.syriren.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CartypeAdapter extends BaseAdapter {
	private List<String> list;
	private Context context;
	private LayoutInflater inflater;
	private Drawable bg_checked;
	private Drawable bg_unchecked;
	private int color_text_unchecked;
	private int color_text_checked;
	/**
	 * The click handler compares this only with MODE_SIMPLE_CHOISE, so a tap handles any other
	 * value as multi-choice, while getView styles cells only for the values 1 and 2.
	 */
	private int mode;
	/**
	 * Text color for a final "添加" cell, applied after the selection styling.
	 */
	private int color = Color.parseColor("#1A8DF8");
	public static final int MODE_SIMPLE_CHOISE = 1;
	public static final int MODE_MULTI_CHOISE = 2;
	/**
	 * Single-choice state: the chosen text here and its index in list in checkedPos, with "" and
	 * -1 meaning nothing is chosen.
	 */
	private String curren_type = "";
	private int checkedPos = -1;
	/**
	 * Cap on multi-choice picks, compared against positions.size(), default 3.
	 */
	private int MAX_CHOISE_CAR_LENGTH = 3;
	/**
	 * Multi-choice state kept in step with positions: the chosen texts here, their indexes in list
	 * there. setCheckedLength can leave the two lists with different sizes, because texts missing
	 * from list go only into this one.
	 */
	private List<String> list_checked_length = new ArrayList<String>();
	private List<Integer> positions = new ArrayList<Integer>();
	private Drawable bg_checked_multi;
	private onCarLengthNoLimitClickListner onCarLengthNoLimitClickListner;
	private OnCarTypeClickListner onCarTypeClickListner;

	public CartypeAdapter(List<String> list, Context context, int mode) {
		this.list = list;
		this.context = context;
		this.mode = mode;
		inflater = LayoutInflater.from(context);
		this.bg_checked = context.getResources().getDrawable(
				R.drawable.bg_role_item_check1);
		this.bg_checked_multi = context.getResources().getDrawable(
				R.mipmap.duoxuan);
		this.bg_unchecked = context.getResources().getDrawable(
				R.drawable.bg_role_item1);
		this.color_text_unchecked = context.getResources().getColor(
				R.color.gray_878787);
		this.color_text_checked = context.getResources().getColor(
				R.color.colorPrimary);

	}

	public void setOnCarLengthNoLimitClickListner(
			onCarLengthNoLimitClickListner onCarLengthNoLimitClickListner) {
		this.onCarLengthNoLimitClickListner = onCarLengthNoLimitClickListner;
	}

	public void setOnCarTypeClickListner(
			OnCarTypeClickListner onCarTypeClickListner) {
		this.onCarTypeClickListner = onCarTypeClickListner;
	}

	public void setMAX_CHOISE_CAR_LENGTH(int mAX_CHOISE_CAR_LENGTH) {
		MAX_CHOISE_CAR_LENGTH = mAX_CHOISE_CAR_LENGTH;
	}

	public String getCurren_type() {
		return curren_type;
	}

	public void setCurren_type(String curren_type) {
		this.curren_type = curren_type;
		// indexOf gives -1 when the text is not in list, so checkedPos then marks no row while
		// curren_type still holds the text.
		checkedPos = list.indexOf(curren_type);
		notifyDataSetChanged();
	}

	public int getCheckedPos() {
		return checkedPos;
	}

	/**
	 * Replaces the multi-choice state without repainting, so a caller showing the list must call
	 * notifyDataSetChanged itself. Duplicates are kept and the cap is not checked. Example: list
	 * [A, B] and input [B, X] give list_checked_length [B, X] and positions [1].
	 */
	public void setCheckedLength(String[] checkedarr) {
		list_checked_length.clear();
		positions.clear();
		for (String s : checkedarr) {
			if (list.indexOf(s) != -1) {
				this.positions.add(list.indexOf(s));
			}
			list_checked_length.add(s);
		}
	}

	public List<String> getList_checked_length() {
		return list_checked_length;
	}

	public List<Integer> getPositions() {
		return positions;
	}

	/**
	 * Adds with no duplicate or cap check; a position outside list makes list.get throw
	 * IndexOutOfBoundsException before anything is stored.
	 */
	public void addCheckedLength(int position) {
		list_checked_length.add(list.get(position));
		positions.add(position);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MyViewHolder viewHolder = null;
		// s and position are final so that the listener, replaced on every bind, acts on the row
		// being drawn and not on the row a recycled view showed before.
		final String s = list.get(position);
		if (convertView == null) {
			viewHolder = new MyViewHolder();
			convertView = inflater.inflate(R.layout.item_car_type, null);
			viewHolder.tv = (TextView) convertView.findViewById(R.id.tv_type);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MyViewHolder) convertView.getTag();
		}
		viewHolder.tv.setText(s);
		viewHolder.tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Single choice only moves the selection; tapping the chosen entry again leaves it
				// chosen.
				if (mode == MODE_SIMPLE_CHOISE) {
					checkedPos = position;
					curren_type = s;
					if (onCarTypeClickListner != null) {
						onCarTypeClickListner.onCarTypeClick(position);
					}
				} else {

					// Tapping "不限" empties the selection and fires the no-limit callback. The
					// toggle below then finds it absent and adds it, so it ends up as the only
					// pick unless the cap is zero or less.
					if (TextUtils.equals(s, "不限")) {
						list_checked_length.clear();
						positions.clear();
						if (onCarLengthNoLimitClickListner != null) {
							onCarLengthNoLimitClickListner
									.onCarlengthNolimitClick();
						}
					} else {
						// 选择了 长度，把不限去除
						if (list_checked_length.contains("不限")) {
							list_checked_length.remove("不限");
							// positions holds Integer objects, so the index is boxed to remove by
							// value and not by list index; the same applies to the removal in the
							// toggle below.
							positions.remove(Integer.valueOf(list.indexOf("不限")));
						}
					}

					if (list_checked_length.contains(s)) {
						list_checked_length.remove(s);
						positions.remove(Integer.valueOf(position));
					} else {
						// The cap counts positions, not texts. Example: with cap 3 and three
						// picks, a fourth tap shows the toast and returns before
						// notifyDataSetChanged, so nothing changes.
						if (positions.size() >= MAX_CHOISE_CAR_LENGTH) {
							ToastUtil.showShort("最多可选择"
									+ MAX_CHOISE_CAR_LENGTH + "个");
							return;
						}
						list_checked_length.add(s);
						positions.add(Integer.valueOf(position));
					}

				}

				CartypeAdapter.this.notifyDataSetChanged();
			}
		});
		// Every state sets both background and text color, so a recycled view never keeps an old
		// look. A chosen "不限" gets the single-choice look, and other picks get the multi-choice
		// look.
		if (mode == MODE_MULTI_CHOISE) {
			if (list_checked_length.contains(s)) {
				if (TextUtils.equals(s, "不限")) {
					viewHolder.tv.setTextColor(Color.WHITE);
					viewHolder.tv.setBackground(bg_checked);
				} else {
					viewHolder.tv.setBackground(bg_checked_multi);
					viewHolder.tv.setTextColor(color_text_checked);
				}
			} else {
				viewHolder.tv.setBackground(bg_unchecked);
				viewHolder.tv.setTextColor(color_text_unchecked);
			}
		}
		if (mode == MODE_SIMPLE_CHOISE) {
			if (TextUtils.equals(curren_type, s)) {
				viewHolder.tv.setTextColor(Color.WHITE);
				viewHolder.tv.setBackground(bg_checked);
			} else {
				viewHolder.tv.setTextColor(color_text_unchecked);
				viewHolder.tv.setBackground(bg_unchecked);
			}
		}
		// Runs last so it overrides the text color set above, and only when the final item reads
		// "添加".
		if (position == list.size() - 1) {
			if (s.equals("添加")) {
				viewHolder.tv.setTextColor(color);
			}
		}
		return convertView;
	}

	/**
	 * An empty or null s is ignored. With pos -1, s is removed from list and list_checked_length
	 * but no entry is taken out of positions; stored positions after s are still shifted down.
	 */
	public void remove(String s, int pos) {
		if (!TextUtils.isEmpty(s)) {
			// idx is taken before list.remove so that stored indexes above it can be shifted down
			// by one and keep pointing at the same texts. Example: list [A, B, C], positions [0,
			// 2], remove("A", 0) gives positions [2] and then [1], where C now sits.
			int idx = list.indexOf(s);
			list.remove(s);
			list_checked_length.remove(s);
			if (pos != -1) {
				positions.remove(Integer.valueOf(pos));
			}
			if (idx != -1) {
				for (int i = 0; i < positions.size(); i++) {
					if (positions.get(i) > idx) {
						positions.set(i, positions.get(i) - 1);
					}
				}
			}
			notifyDataSetChanged();
		}
	}

	class MyViewHolder {
		TextView tv;
	}

	/**
	 * Called with the tapped position in single-choice mode, after curren_type and checkedPos are
	 * updated and before the repaint.
	 */
	public interface OnCarTypeClickListner {
		void onCarTypeClick(int pos);
	}

	/**
	 * Called when "不限" is tapped in multi-choice mode, right after the selection is emptied and
	 * before "不限" is added back.
	 */
	public interface onCarLengthNoLimitClickListner {
		void onCarlengthNolimitClick();
	}

	/**
	 * 清空车长和车型
	 **/
	public void clear() {
		curren_type = "";
		// checkedPos goes back to -1 to match the empty curren_type, so getCheckedPos reports no
		// selection.
		checkedPos = -1;
		list_checked_length.clear();
		positions.clear();
		notifyDataSetChanged();
	}

}
