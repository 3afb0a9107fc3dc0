/*
 * Popup listing strings in a RecyclerView. The given BasePopupWindow.OnClickListener is passed to
 * the adapter and also stored as mOnClickListener. It uses the anim_alpha animation style and
 * wraps its content in both directions. showTop works as a toggle: it shows the popup when it is
 * hidden and dismisses it when it is showing.
 */
package com.syriren.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syriren.Adapters.MobileChoiceAdapter;
import com.syriren.R;
import com.syriren.config.Config;
import com.syriren.views.refresh.LibRecyclerViewDivider;

import java.util.List;

public class PopupMobileChoice extends BasePopupWindow {

    private Context mContext;
    private List<String> mList;


    public PopupMobileChoice(Context context, List<String> list, BasePopupWindow.OnClickListener onClickListener) {
        super(context);
        this.mContext = context;
        this.mList = list;
        this.mOnClickListener = onClickListener;

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_mobile_choice_layout, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.popup_mobile_choice_layout_recyclerview);
        // The adapter gets the listener directly, so item taps do not pass through this class.
        MobileChoiceAdapter mobileChoiceAdapter = new MobileChoiceAdapter(mContext, mList, onClickListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new LibRecyclerViewDivider(mContext, 1, R.drawable.bg_divider_line_gray));
        recyclerView.setAdapter(mobileChoiceAdapter);

        setAnimationStyle(R.style.anim_alpha);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    public void showTop(View parent) {
        if (!this.isShowing()) {
            // The offsets come from Config's stored screen size and the parent's size. With
            // screenWidth 1080, screenHight 1920 and a 200x100 parent, x = 540 - 100 = 440 and y =
            // 960 - 50 = 910, applied with TOP gravity.
            showAtLocation(parent, Gravity.TOP
                    , Config.screenWidth / 2 - parent.getWidth() / 2 //计算弹窗显示的位置
                    , Config.screenHight / 2 - parent.getHeight() / 2);
        } else {
            // A second call while the popup is showing closes it, so the same trigger can both
            // open and close it.
            this.dismiss();
        }
    }
}
