/*
 * Shows a popup with two wheels, one for years from UPLINE_YEAR through the current year and one
 * for the months allowed in the chosen year, and hands the picked pair to a CallBack when the
 * confirm view is tapped. The constructor builds three month lists up front: months from
 * UP_LINE_MONTH to 12 for the first year, 1 to 12 for the years in between, and 1 to the current
 * month for this year. A listener on the year wheel refills the shared monthList and gives the
 * month wheel a new adapter that starts at its first month. The confirm handler maps both wheels'
 * current indices back into yearList and monthList, so those lists must stay in step with the
 * adapters on screen.
 */
package com.syriren.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syriren.R;
import com.syriren.utils.StringUtil;
import com.syriren.views.WheelVIew.AbstractWheelTextAdapter;
import com.syriren.views.WheelVIew.OnWheelChangedListener;
import com.syriren.views.WheelVIew.WheelView;

import java.util.ArrayList;
import java.util.List;

public class DatePickerPopup extends BasePopupWindow {

    private WheelView mWheelViewYear;
    private WheelView mWheelViewMonth;
    private Context mContext;
    private View contentView;

    public static final int UPLINE_YEAR = 2014;
    public static final int UP_LINE_MONTH = 5;
    /**
     * Both CURRENT_* constants are computed once, when the class loads, by formatting the clock
     * time with a date pattern.
     */
    public static final int CURRENT_YEAR = Integer.valueOf(StringUtil.dateTime(System.currentTimeMillis(), "yyyy"));
    public static final int CURRENT_MONTH = Integer.valueOf(StringUtil.dateTime(System.currentTimeMillis(), "MM"));
    /**
     * Months are stored as strings so they can be matched with indexOf against the month string
     * given to the constructor.
     */
    public List<String> upLineYearMonths = new ArrayList<>();
    public List<String> yearMonths = new ArrayList<>();


    /**
     * Holds months 1 through CURRENT_MONTH; with CURRENT_MONTH 3 it holds "1", "2", "3".
     */
    public List<String> currentYearMonths = new ArrayList<>();

    /**
     * currentYear and currentMonth are matched as strings against the wheel lists to pick the
     * starting positions, and callBack receives the confirmed selection.
     */
    public DatePickerPopup(Context context, CallBack callBack, String currentYear, String currentMonth) {
        super(context);
        this.mContext = context;

        contentView = LayoutInflater.from(context).inflate(R.layout.popup_date_picker_layout, null);

        mWheelViewYear = contentView.findViewById(R.id.popup_date_picker_layout_year);
        mWheelViewMonth = contentView.findViewById(R.id.popup_date_picker_layout_month);
        initWheel(mWheelViewYear);
        initWheel(mWheelViewMonth);

        // 2014年的月份
        for (int i = UP_LINE_MONTH; i <= 12; i++) {
            upLineYearMonths.add(i + "");
        }
        // yearMonths是其他年份全部月份
        for (int i = 1; i < 13; i++) {
            yearMonths.add(i + "");
        }
        // 今年到当前月份
        for (int i = 1; i <= CURRENT_MONTH; i++) {
            currentYearMonths.add(i + "");
        }
        //初始化year
        final List<String> yearList = new ArrayList<>();
        final List<String> monthList = new ArrayList<>();
        // Years run inclusive from UPLINE_YEAR to CURRENT_YEAR, so the last wheel entry is the
        // current year.
        for (int i = UPLINE_YEAR; i <= CURRENT_YEAR; i++) {
            yearList.add(i + "");
        }
        // getItemText reads the same list the adapter was built with, so the text and the item
        // count come from one source.
        WheelsAdapter yearAdatper = new WheelsAdapter(context, yearList) {
            @Override
            protected CharSequence getItemText(int index) {
                return yearList.get(index);
            }
        };
        mWheelViewYear.setViewAdapter(yearAdatper);
        // The year is positioned before the changing listener is added, so the month wheel for the
        // starting year is prepared separately further down.
        mWheelViewYear.setCurrentItem(yearList.indexOf(currentYear));

        // 注册监听
        mWheelViewYear.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                int currentYear = Integer.valueOf(yearList.get(newValue));
                monthList.clear();


                // The second test sends the first year to the else branch when it is also the
                // current year, so months there run from 1 to CURRENT_MONTH.
                if (currentYear == 2014 && currentYear != CURRENT_YEAR) {
                    monthList.clear();
                    monthList.addAll(upLineYearMonths);
                    WheelsAdapter monthAdapter = new WheelsAdapter(mContext, monthList) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            return monthList.get(index);
                        }
                    };

                    mWheelViewMonth.setViewAdapter(monthAdapter);
                    // Index 0 selects the first month of the new range, for example "5" for the
                    // first year and "1" for any other year.
                    mWheelViewMonth.setCurrentItem(0);
                    //要从第一个开始显示
                } else if (currentYear > 2014 && currentYear < CURRENT_YEAR) {
                    monthList.clear();
                    monthList.addAll(yearMonths);
                    WheelsAdapter monthAdapter = new WheelsAdapter(mContext, monthList) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            return monthList.get(index);
                        }
                    };
                    mWheelViewMonth.setViewAdapter(monthAdapter);
                    mWheelViewMonth.setCurrentItem(0);
                } else {
                    monthList.clear();
                    monthList.addAll(currentYearMonths);
                    WheelsAdapter monthAdapter = new WheelsAdapter(mContext, monthList) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            return monthList.get(index);
                        }
                    };
                    mWheelViewMonth.setViewAdapter(monthAdapter);
                    mWheelViewMonth.setCurrentItem(0);


                }

            }
        });
        //初始化month
        for (int i = 1; i <= CURRENT_MONTH; i++) {
            monthList.add(i + "");
        }

        //调整滑轮显示位置
        if (Integer.valueOf(currentYear) == 2014) {
            monthList.clear();
            monthList.addAll(upLineYearMonths);
        } else if (Integer.valueOf(currentYear) > 2014 && Integer.valueOf(currentYear) < CURRENT_YEAR) {
            monthList.clear();
            monthList.addAll(yearMonths);
        } else {
            monthList.clear();
            monthList.addAll(currentYearMonths);
        }

        WheelsAdapter monthAdapter = new WheelsAdapter(mContext, monthList) {
            @Override
            protected CharSequence getItemText(int index) {
                return monthList.get(index);
            }
        };
        mWheelViewMonth.setViewAdapter(monthAdapter);
        // The month must be written as stored, without a leading zero ("5", not "05"), for indexOf
        // to find it.
        mWheelViewMonth.setCurrentItem(monthList.indexOf(currentMonth));

        View sure = contentView.findViewById(R.id.popup_date_picker_layout_sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup closes before the callback runs, and both values are read from the
                // wheels' positions at the moment of the tap.
                dismiss();
                callBack.onCallBack(yearList.get(mWheelViewYear.getCurrentItem()), monthList.get(mWheelViewMonth.getCurrentItem()));
            }
        });

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    /**
     * Gives both wheels the same look: four visible rows plus the background and foreground
     * drawables.
     */
    private static void initWheel(WheelView wheel) {
        wheel.setVisibleItems(4);
        wheel.setWheelBackground(R.drawable.wheel_bg_holo);
        wheel.setWheelForeground(R.drawable.wheel_val_holo);
        wheel.setShadowColor(0xFFFFFF, 0xFFFFFF, 0xFFFFFF);
    }

    /**
     * The item count comes from contents, while each subclass supplies the text. The class is
     * inner, not static, so every instance refers to the popup that made it.
     */
    public abstract class WheelsAdapter extends AbstractWheelTextAdapter {

        private List<? extends Object> contents;

        protected WheelsAdapter(Context context, List<? extends Object> contents) {
            super(context, R.layout.item_wheel, R.id.wheel_txt_item);
            this.contents = contents;
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);
            return view;
        }

        @Override
        public int getItemsCount() {
            // A null or empty list still reports one item, so the wheel always has a row to draw.
            if (contents == null || contents.size() == 0) {
                return 1;
            } else {
                return contents.size();
            }

        }

        /**
         * Swaps only the list used for the count; the getItemText overrides keep reading the list
         * they captured.
         */
        public void setContents(List<? extends Object> contents) {
            this.contents = contents;
        }
    }

    /**
     * Receives the chosen year and month as the strings shown on the wheels.
     */
    public interface CallBack {
        void onCallBack(String year, String month);
    }
}
