/*
 * Shows the days of a month as square grid cells, where each entry of days is a day number as a
 * string and "0" marks an empty cell that is kept but hidden. When isCurrentMonth is true, each
 * cell is styled against today's day of the month from Calendar: earlier days are greyed, today
 * sits on the lvyuan background with its remark, and the next two days are labelled. The width
 * passed in sizes every cell to one seventh of it.
 */
package com.enterprise.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.enterprise.R;

import java.util.ArrayList;
import java.util.Calendar;

public class DateAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Each entry must parse as an int, or Integer.valueOf in getView throws NumberFormatException.
	 */
	private ArrayList<String> days;
	private LayoutInflater inflater;
	private int screenWid;
	private Drawable bg;
	int color_text = Color.parseColor("#878787");
	int color_text_unable = Color.parseColor("#d4d4d4");
	/**
	 * True unless the four-argument constructor passes false; when false, getView applies no day
	 * styling and only sets text, visibility and size.
	 */
	private boolean isCurrentMonth = true;

	public DateAdapter(ArrayList<String> days, Context context, int screenWid) {
		this.days = days;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.screenWid = screenWid;
		bg = context.getResources().getDrawable(R.mipmap.lvyuan);
	}

	public DateAdapter(ArrayList<String> days, Context context, int screenWid, boolean isCurrentMonth) {
		this.days = days;
		this.isCurrentMonth = isCurrentMonth;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.screenWid = screenWid;
		bg = context.getResources().getDrawable(R.mipmap.lvyuan);
	}

	@Override
	public int getCount() {
		return days.size();
	}

	@Override
	public Object getItem(int position) {
		return days.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		int day = Integer.valueOf(days.get(position));
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_date, null);
			holder = new ViewHolder();
			holder.tv_day = (TextView) convertView.findViewById(R.id.tv_date);
			holder.remarks = (TextView) convertView.findViewById(R.id.tv_remarks);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_day.setText(days.get(position));
		// Read on every bind, so the styling follows the device date at draw time; only the day
		// numbers are compared, not the month.
		int day_of_month = Calendar.getInstance().get(Calendar.DATE);
		if (isCurrentMonth) {
			if (day_of_month > day) {
				convertView.setBackground(new ColorDrawable(Color.TRANSPARENT));
				holder.tv_day.setTextColor(color_text_unable);
				holder.remarks.setVisibility(View.INVISIBLE);
				holder.remarks.setTextColor(color_text_unable);
			} else if (day_of_month == day) {
				convertView.setBackground(bg);
				holder.tv_day.setTextColor(Color.WHITE);
				holder.remarks.setVisibility(View.VISIBLE);
				holder.remarks.setTextColor(Color.WHITE);
			} else {
				convertView.setBackground(new ColorDrawable(Color.TRANSPARENT));
				holder.tv_day.setTextColor(color_text);
				holder.remarks.setTextColor(color_text);
				// Only future days reach here, so the difference is at least 1: 1 shows "明天", 2
				// shows "后天" and anything larger hides the remark. Example: with today 10, day 12
				// gives 2 and "后天", and day 13 gives 3 and no remark.
				if (day - day_of_month < 3) {
					holder.remarks.setVisibility(View.VISIBLE);
					holder.remarks.setText(day - day_of_month == 1 ? "明天" : "后天");
				} else {
					holder.remarks.setVisibility(View.INVISIBLE);
				}
			}
		}
		// A 0 cell stays in the grid as INVISIBLE so later days keep their columns, and the else
		// branch makes a recycled, previously hidden view visible again.
		if (day == 0) {
			convertView.setVisibility(View.INVISIBLE);
		} else {
			convertView.setVisibility(View.VISIBLE);
		}
		// Cells are square, screenWid / 7 on each side with integer division, so a width of 1080
		// gives 154.
		convertView.setLayoutParams(new AbsListView.LayoutParams(screenWid / 7, screenWid / 7));
		return convertView;
	}

	class ViewHolder {
		TextView tv_day;
		TextView remarks;
	}

}
