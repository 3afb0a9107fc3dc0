/*
 * Backs a grid of strings drawn with item_car_type, in one of two modes chosen by type. In mode 1,
 * the entry equal to checkedStr is highlighted in white on the checked background. In mode 2, a
 * bin icon is shown on each entry at or after systemConstanceCount. setList, setCheckedStr and
 * setType refresh the grid, but setSystemConstanceCount does not, so set the count before the list
 * or type.
 */
package com.enterprise.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.enterprise.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of cargo names or types: type 1 highlights the checked entry, type 2 marks the user's own entries for deletion.
 */
public class CargoInfoAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts empty, so getCount is 0 until setList is called; setList then keeps the caller's
     * reference.
     */
    private List<String> list = new ArrayList<>();
    private String checkedStr;
    private int type = 1;
    /**
     * Index of the first entry that gets the bin in mode 2; the entries before it are left without
     * one.
     */
    private int systemConstanceCount;

    public CargoInfoAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public String getCheckedStr() {
        return checkedStr;
    }

    public void setCheckedStr(String checkedStr) {
        this.checkedStr = checkedStr;
        notifyDataSetChanged();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public int getSystemConstanceCount() {
        return systemConstanceCount;
    }

    public void setSystemConstanceCount(int systemConstanceCount) {
        // Does not call notifyDataSetChanged, so rows already drawn keep their old icons until the
        // next refresh.
        this.systemConstanceCount = systemConstanceCount;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused, so every style below is set again on each call, to clear what
        // the previous entry left behind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_car_type, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.tv_type);
        String s = list.get(position);
        tv.setText(s);
        // The highlight applies only in mode 1; mode 2 always draws every entry in the plain gray
        // style.
        if (type == 1 && TextUtils.equals(s, checkedStr)) {
            tv.setTextColor(Color.WHITE);
            tv.setBackgroundResource(R.drawable.bg_role_item_check1);
        } else {
            tv.setTextColor(context.getResources().getColor(R.color.gray_878787));
            tv.setBackgroundResource(R.drawable.bg_role_item1);
        }
        // The icon is reset to null on each call, so a recycled view that had a bin loses it when
        // it shows an entry that has none.
        Drawable bin = null;
        // For example, with systemConstanceCount 5, positions 0 to 4 get no bin, and positions 5
        // and up get one.
        if (type == 2 && position >= systemConstanceCount) {
            bin = ContextCompat.getDrawable(context, R.mipmap.lajitong);
            // The icon is a square as wide as the text size in pixels. setCompoundDrawables draws
            // a drawable only after its bounds are set, which is why setBounds comes first.
            int size = (int) tv.getTextSize();
            bin.setBounds(0, 0, size, size);
        }
        tv.setCompoundDrawables(null, null, bin, null);
        return convertView;
    }
}
