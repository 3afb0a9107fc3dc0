/*
 * Offers a list of staff where any number of people can be picked, or an "all staff" choice that
 * replaces them. Each row click updates list_checked and calls notifyDataSetChanged. getView then
 * marks rows found in list_checked as selected and gives them the checked text color. Optional
 * listeners hear when the all choice is picked or a person is added. Callers read or replace the
 * selection through getlist_checked, setList_checked and clear.
 */
package com.enterprise.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.enterprise.R;
import com.syriren.entity.StaffListEntity;

import java.util.ArrayList;
import java.util.List;

public class StaffChoiseAdapter extends BaseAdapter {

    private List<StaffListEntity> list;
    private Context context;
    private LayoutInflater inflater;
    private Drawable bg_checked;
    private Drawable bg_unchecked;
    private int color_text_unchecked;
    private int color_text_checked;
    /**
     * Current selection; getlist_checked hands out this same list, so a caller's edits to it
     * change the adapter's state.
     */
    private List<StaffListEntity> list_checked = new ArrayList<>();


    private OnStaffClickListner onStaffClickListner;
    private OnAllClickListner onAllClickListner;


    public StaffChoiseAdapter(List<StaffListEntity> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);

        bg_checked = context.getResources().getDrawable(R.drawable.bg_role_item_check1);
        bg_unchecked = context.getResources().getDrawable(R.drawable.bg_role_item1);
        color_text_unchecked = context.getResources().getColor(R.color.gray_878787);
        color_text_checked = context.getResources().getColor(R.color.colorPrimary);
        // allStaffs is already built here even though it is declared further down, because field
        // initializers run before the constructor body.
        allStaffs.setStaffID(-1L);
        allStaffs.setRealName("全部员工");

    }

    public void setOnStaffClickListner(OnStaffClickListner onStaffClickListner) {
        this.onStaffClickListner = onStaffClickListner;
    }

    public void setOnAllClickListner(OnAllClickListner onAllClickListner) {
        this.onAllClickListner = onAllClickListner;
    }

    public List<StaffListEntity> getlist_checked() {
        return list_checked;
    }

    // 代表"全部员工"的选项，StaffID 为 -1
    private StaffListEntity allStaffs = new StaffListEntity();

    /**
     * Copies the given entries into the selection rather than keeping the caller's list.
     */
    public void setList_checked(List<StaffListEntity> list_checked) {
        this.list_checked.clear();
        this.list_checked.addAll(list_checked);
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
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final StaffListEntity staffListEntity = list.get(position);
        MyViewHolder viewHolder;
        // A recycled view passed in brings its holder back from the view tag, so only new rows are
        // inflated.
        if (convertView == null) {
            viewHolder = new MyViewHolder();
            convertView = inflater.inflate(R.layout.item_car_type, null);
            viewHolder.tv = (TextView) convertView.findViewById(R.id.tv_type);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyViewHolder) convertView.getTag();
        }


        viewHolder.tv.setText(staffListEntity.getRealName());
        viewHolder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A row whose StaffID is -1 acts as the all choice: onAllClick fires before the
                // change, then the selection becomes just the allStaffs sentinel.
                if (staffListEntity.getStaffID() == -1L) {
                    if (onAllClickListner != null)
                        onAllClickListner.onAllClick();
                    list_checked.clear();
                    list_checked.add(allStaffs);
                } else {
                    // Picking a person first drops the all sentinel, then toggles that person;
                    // onStaffClick fires only when the person is added, not when removed.
                    if (list_checked.contains(allStaffs))
                        list_checked.remove(allStaffs);
                    if (list_checked.contains(staffListEntity))
                        list_checked.remove(staffListEntity);
                    else {
                        list_checked.add(staffListEntity);
                        if (onStaffClickListner != null)
                            onStaffClickListner.onStaffClick();
                    }
                }

                notifyDataSetChanged();

            }
        });

        // contains uses StaffListEntity equality to decide whether this row is in the selection.
        if (list_checked.contains(staffListEntity)) {
            viewHolder.tv.setSelected(true);
            viewHolder.tv.setTextColor(color_text_checked);
        } else {
            viewHolder.tv.setSelected(false);
            viewHolder.tv.setTextColor(color_text_unchecked);
        }

        return convertView;
    }

    /**
     * Empties the selection and redraws, so no row is selected.
     */
    public void clear() {
        list_checked.clear();
        notifyDataSetChanged();
    }

    class MyViewHolder {

        TextView tv;
    }

    public interface OnStaffClickListner {
        void onStaffClick();
    }

    public interface OnAllClickListner {
        void onAllClick();
    }


}
