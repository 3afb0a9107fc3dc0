/*
 * Shows a message list in a RecyclerView and, from the title bar's right-hand shaixuan icon, a
 * drop-down popup of five toggleable TextViews. onCreate sets the layout, wires up the title bar
 * and attaches the adapter to list. Tapping the icon calls showFilter, which builds the popup on
 * first use and reuses it after that. Each toggle in the popup reports to this activity's onClick,
 * which flips that TextView's selected state.
 */
package com.enterprise.activitys;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;

import com.enterprise.R;
import com.enterprise.adapter.MsgAdapter;
import com.enterprise.entity.MsgEntity;
import com.enterprise.utils.RecyclerViewDivider;
import com.syriren.utils.MyLogger;
import com.syriren.utils.Tool;

import java.util.ArrayList;

public class MsgActivity extends BaseActivity implements View.OnClickListener {
    /**
     * MsgActivity_ViewBinding assigns this from R.id.recycler_view. onCreate uses it without
     * assigning it, so it must be bound by the calls that come before that use.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private MsgAdapter msgAdapter;
    private ArrayList<MsgEntity> list = new ArrayList<>();
    /**
     * popupWindow and v stay null until the first showFilter call, and showFilter uses v as its
     * "already built" check.
     */
    private PopupWindow popupWindow;
    private View v;

    /**
     * Holds the popup's five toggles in the order tv_all, tv_system, tv_pay, tv_yundan,
     * tv_huoyuan, and onClick indexes it by those same positions.
     */
    private TextView[] tvs = new TextView[5];

    @BindDrawable(R.mipmap.shaixuan)
    Drawable shaixuan;

    /**
     * showFilter drops the popup down just below this view.
     */
    @BindView(R.id.title_title)
    View title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so anything the base class does in onCreate
        // already sees this activity's views. MsgActivity_ViewBinding looks its views up in the
        // window's decor view.
        setContentView(R.layout.activity_msgs);
        super.onCreate(savedInstanceState);
        initBack();
        setTitle("消息中心");
        initRight(shaixuan, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLogger.i("initRight");
                showFilter();
            }
        });
        msgAdapter = new MsgAdapter(list, this, new MsgAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner() {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Passes 1 dp converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new RecyclerViewDivider(this, 1, Tool.dp2px(this, 1.0F)));
        recyclerView.setAdapter(msgAdapter);
    }

    /**
     * Builds the popup only while v is null, then on every call shows it under title and dims the
     * background. Because the same views are reused, each toggle keeps its selected state between
     * openings.
     */
    private void showFilter() {
        if (v == null) {
            v = View.inflate(this, R.layout.layout_msg_filter, null);

            tvs[0] = (TextView) v.findViewById(R.id.tv_all);
            tvs[1] = (TextView) v.findViewById(R.id.tv_system);
            tvs[2] = (TextView) v.findViewById(R.id.tv_pay);
            tvs[3] = (TextView) v.findViewById(R.id.tv_yundan);
            tvs[4] = (TextView) v.findViewById(R.id.tv_huoyuan);

            // Every toggle reports to this activity's onClick, which picks the TextView by view
            // id.
            for (TextView tv : tvs) {
                tv.setOnClickListener(this);
            }

            // The last argument makes the popup focusable, so it takes key input such as back
            // while it is open.
            popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            // An empty BitmapDrawable still counts as a non-null background, which PopupWindow
            // needs on older platform releases before outside touches can dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
            //添加pop窗口关闭事件
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Undoes the 0.7 set in showFilter, whichever way the popup was dismissed.
                    backgroundAlpha(1f);
                }
            });
        }
        popupWindow.showAsDropDown(title);
        backgroundAlpha(0.7f);
    }

    /**
     * The parameter shadows the field v and here is the tapped toggle. Each id flips only its own
     * TextView, so several toggles, tv_all included, can be selected at once. Any other id falls
     * through with no effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all:
                tvs[0].setSelected(!tvs[0].isSelected());
                break;
            case R.id.tv_system:
                tvs[1].setSelected(!tvs[1].isSelected());
                break;
            case R.id.tv_pay:
                tvs[2].setSelected(!tvs[2].isSelected());
                break;
            case R.id.tv_yundan:
                tvs[3].setSelected(!tvs[3].isSelected());
                break;
            case R.id.tv_huoyuan:
                tvs[4].setSelected(!tvs[4].isSelected());
                break;
        }
    }
}
