/*
 * Shows truck listings in two child list fragments that a switch toggles between: checked shows
 * the allCars list loaded from /truck/fleet/findTruckPage, unchecked shows the myCars list loaded
 * from /truck/fleet/findTeamPage. Both requests carry the current truck-type and truck-length
 * filters, which the user picks in two lazily built popups; confirming a filter reloads the
 * visible list and, if it was already loaded, the hidden one too. Page counters and the two lists
 * are shared by the pull-to-refresh listeners, the popups and a broadcast receiver that moves
 * trucks between lists on add and delete events. onViewCreated must create the child fragments
 * before any load, since every response writes into their adapters.
 */
package com.enterprise.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.enterprise.Config.MyApplication;
import com.enterprise.R;
import com.enterprise.activitys.BaseActivity;
import com.enterprise.activitys.FindCarByMapActivity;
import com.enterprise.adapter.BannerAdapter;
import com.enterprise.adapter.CartypeAdapter;
import com.enterprise.entity.BannerPicEntity;
import com.enterprise.entity.CarEntity;
import com.enterprise.entity.ConstanceEntity;
import com.enterprise.entity.TruckEntity;
import com.enterprise.views.MyGridView;
import com.enterprise.views.RlmScrollView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.syriren.Activitys.MessageCenterActivity;
import com.syriren.dbmanager.DaoManager;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.SpUtil;
import com.syriren.utils.ToastUtil;
import com.syriren.views.refresh.HeadView;
import com.syriren.views.refresh.PullRefreshView;
import com.syriren.views.refresh.TailView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as its own listener for the list switch, for the filter and map bars, and for item clicks
 * in the truck-type grid.
 */
public class FindCarFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, CartypeAdapter.OnCarTypeClickListner {

    @BindView(R.id.fragment_find_cars_layout_banner)
    RollPagerView mRollPagerView;

    @BindView(R.id.iv_left)
    ImageView mImageViewTitleLeft;

    @BindView(R.id.fragment_find_cars_layout_scrollview)
    RlmScrollView mRlmScrollView;

    @BindView(R.id.fragment_find_cars_layout_choice_layout_other)
    View mLinearLayoutChoiceLayoutOther; // 滑动后出现的顶部分类布局

    @BindView(R.id.fragment_find_cars_layout_choice_layout)
    View mLinearLayoutChoiceLayout; // 滑动的时候需要隐藏的布局
    /**
     * Scroll offset beyond which the pinned filter bar replaces the inline one; refreshed from the
     * banner height on every scroll event.
     */
    private int height;

    @BindView(R.id.iv_right)
    ImageView iv_right;

    /**
     * color_checked and color_unchecked colour the tv_left and tv_right labels beside the switch,
     * swapped on each toggle so the label of the visible list uses color_checked.
     */
    @BindColor(R.color.blue_40b0b0)
    int color_unchecked;
    @BindColor(R.color.gray_878787)
    int color_text_unchecked;
    @BindColor(R.color.blue_82eae4)
    int color_checked;

    @BindColor(R.color.gray_878787)
    int address_color_uncheck;
    @BindColor(R.color.main_blue_66cccc)
    int address_color_checked;

    @BindDrawable(R.mipmap.lvshang)
    Drawable lvshang;

    @BindDrawable(R.mipmap.xia)
    Drawable xia;

    /**
     * xiaoxiH is shown on the message icon when the stored new_message_count is above zero, xiaoxi
     * otherwise.
     */
    @BindDrawable(R.mipmap.xxmhd)
    Drawable xiaoxi;
    @BindDrawable(R.mipmap.xxdhd)
    Drawable xiaoxiH;

    @BindView(R.id.switch_button)
    Switch switch_button;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;

    /**
     * tv_start shows the chosen truck-length names and opens the length popup; tv_destination
     * shows the chosen truck type and opens the type popup.
     */
    @BindView(R.id.layout_start)
    TextView tv_start;
    @BindView(R.id.layout_destination)
    TextView tv_destination;

    /**
     * The _other views belong to the pinned bar shown after scrolling; every filter change writes
     * the same text to both copies so either bar reads the same.
     */
    @BindView(R.id.layout_start_other)
    TextView tv_start_other;

    @BindView(R.id.layout_destination_other)
    TextView tv_destination_other;

    @BindView(R.id.layout_map_other)
    View layout_map_other;
    @BindView(R.id.layout_map)
    View layout_map;

    /**
     * Grids are taken from each popup's layout when that popup is first inflated, so they stay
     * null until the matching popup has been opened once.
     */
    private MyGridView gv_car_type;

    private MyGridView gv_car_length;


    /**
     * Both list fragments are recreated in onViewCreated; response callbacks and the receiver
     * reach their adapters through these fields.
     */
    private TruckListFragment mAllCarsFragment;
    private TruckListFragment mMyCarsFragment;


    /**
     * Each list stays null until its first successful load; the receiver, onCheckedChanged and the
     * filter handlers test for null to tell whether that tab has ever been loaded.
     */
    private List<TruckEntity> myCars;
    private List<TruckEntity> allCars;

    private BannerAdapter mBannerAdapter;

    private ArrayList<BannerPicEntity> mBannerList;
    /**
     * Holds the most recent parsed response, overwritten by every list request whichever tab it
     * was for.
     */
    private CarEntity carEntity;

    @BindView(R.id.refresh_view)
    PullRefreshView pullRefreshView;

    /**
     * The all-cars counter starts at 1 but the my-cars counter starts at 0 until a refresh sets it
     * to 1. Load-more asks for counter + 1 and only advances the counter when that page comes back
     * non-empty: after page 1, a pull-up requests page 2 and a non-empty reply sets the counter to
     * 2.
     */
    private int currentAllcarPageNum = 1;
    private int currentMycarPageNum;
    /**
     * Pull-down reloads page 1 of the visible tab, replacing its list.
     */
    private PullRefreshView.OnPullDownRefreshListener pullDownRefreshListener = new PullRefreshView.OnPullDownRefreshListener() {
        @Override
        public void onRefresh() {
            getCars(false);
        }
    };
    /**
     * Pull-up appends the next page of the visible tab.
     */
    private PullRefreshView.OnPullUpRefreshListener pullUpRefreshListener = new PullRefreshView.OnPullUpRefreshListener() {
        @Override
        public void onRefresh() {
            getCars(true);
        }
    };
    private int currentView = 0;

    /**
     * Both popups are built on first use in showPopWindow and reused afterwards.
     */
    private PopupWindow mCarTypePopupWindow; // 车辆类型

    private PopupWindow mCarLengthPopupWindow;

    /**
     * These lists are the backing data of the grid adapters, so they are cleared and refilled in
     * place rather than replaced.
     */
    private ArrayList<String> list_cartype = new ArrayList<>();
    private ArrayList<String> list_carlength = new ArrayList<>();
    private CartypeAdapter cartypeAdapter;
    private CartypeAdapter carlengthAdapter;
    /**
     * currentType is the ConstStdID sent as the "type" parameter, empty when unfiltered;
     * currentTypeName is the display value handed back to the adapter to restore the selection.
     */
    private String currentType;
    private String currentTypeName;

    /**
     * Comma-joined ConstStdIDs of the checked lengths, sent as the "length" parameter.
     */
    private String currentLength;

    /**
     * Comma-joined display names of the checked lengths, split again to re-check them when the
     * popup is reopened.
     */
    private String currentLengthNames;

    /**
     * Shared by the buttons of both popups; ensure and clear act on the length adapter only.
     */
    private View.OnClickListener onCarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Cancel dismisses whichever popup has been created, closing the open one without
            // changing any filter.
            switch (v.getId()) {
                case R.id.bt_cancel:
                    if (mCarTypePopupWindow != null)
                        mCarTypePopupWindow.dismiss();
                    if (mCarLengthPopupWindow != null)
                        mCarLengthPopupWindow.dismiss();
                    break;
                case R.id.bt_ensure:
                    // Joins the checked length names with commas and drops the trailing comma:
                    // names A and B give "A,B"; nothing checked gives an empty string, shown as
                    // "不限".
                    StringBuilder checked = new StringBuilder();
                    for (String str : carlengthAdapter.getList_checked_length()) {
                        checked.append(str).append(",");
                    }
                    if (checked.length() != 0)
                        checked.deleteCharAt(checked.length() - 1);
                    tv_start.setText(checked.length() == 0 ? "不限" : checked.toString());
                    tv_start_other.setText(checked.length() == 0 ? "不限" : checked.toString());

                    // Adapter positions index TruckLength in the shared constants, so the grid
                    // order must match that list; positions 0 and 2 give "id0,id2".
                    StringBuilder checkedIds = new StringBuilder();
                    for (Integer i : carlengthAdapter.getPositions()) {
                        checkedIds.append(MyApplication.constanceEntity.getTruckLength().get(i).getConstStdID()).append(",");
                    }
                    if (checkedIds.length() != 0)
                        checkedIds.deleteCharAt(checkedIds.length() - 1);
                    currentLength = checkedIds.toString();
                    currentLengthNames = checked.toString();
                    mCarLengthPopupWindow.dismiss();
                    // Reloads page 1 of the visible tab with the new filter.
                    getCars(false);
                    // Also refreshes the hidden tab if it has been loaded: with the switch checked
                    // and myCars non-null, getOtherItemCars(false) reloads the my-cars list so
                    // both tabs share the filter.
                    if ((switch_button.isChecked() && myCars != null) || (!switch_button.isChecked() && allCars != null))
                        getOtherItemCars(!switch_button.isChecked());
                    break;

                // Only unchecks the grid; the saved filter and both labels keep their values until
                // ensure is pressed.
                case R.id.bt_clear:
                    carlengthAdapter.clear();
                    break;
            }
        }
    };

    /**
     * Keeps the lists in step with changes made elsewhere in the app, without a new request.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // Forwards the deleted length name ("data") and its position ("pos", -1 if absent)
                // to the length adapter, if that popup has been opened.
                if (TextUtils.equals(intent.getAction(), "ACTION_CARLENGTH_DELETED")) {
                    if (carlengthAdapter != null) {
                        String length = intent.getStringExtra("data");
                        int pos = intent.getIntExtra("pos", -1);
                        carlengthAdapter.remove(length, pos);
                    }
                } else if (TextUtils.equals(intent.getAction(), "ACTION_MYCAR_DELETED")) {
                    // Moves a truck out of myCars and to the front of allCars unless already
                    // there; remove and contains rely on TruckEntity equality. Only the visible
                    // tab's adapter is refreshed here.
                    TruckEntity bean = (TruckEntity) intent.getSerializableExtra("data");
                    if (bean != null && myCars != null && myCars.size() != 0) {
                        myCars.remove(bean);
                        if (allCars != null && !allCars.contains(bean)) {
                            allCars.add(0, bean);
                        }
                        if (!switch_button.isChecked()) {
                            mMyCarsFragment.getCarAdapter().setList(myCars);
                        } else {
                            if (allCars != null)
                                mAllCarsFragment.getCarAdapter().setList(allCars);
                        }
                    }
                } else if (TextUtils.equals(intent.getAction(), "ACTION_MYCAR_ADD")) {
                    // Puts the added truck first in myCars and drops it from allCars, refreshing
                    // each list that has been loaded.
                    TruckEntity bean = (TruckEntity) intent.getSerializableExtra("data");
                    if (bean != null && myCars != null) {
                        myCars.add(0, bean);
                        mMyCarsFragment.getCarAdapter().setList(myCars);
                    }
                    if (allCars != null) {
                        allCars.remove(bean);
                        mAllCarsFragment.getCarAdapter().setList(allCars);
                    }
                }
            }
        }
    };


    /**
     * The receiver is registered here and unregistered in onDestroy, so it lives for the whole
     * fragment, not just while a view exists.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter intentFilter = new IntentFilter("ACTION_CARLENGTH_DELETED");
        intentFilter.addAction("ACTION_MYCAR_DELETED");
        intentFilter.addAction("ACTION_MYCAR_ADD");

        // Priority only affects ordered broadcasts; -1000 is the lowest allowed, so this receiver
        // runs after any others in that case.
        intentFilter.setPriority(-1000);
        // From API 33 the receiver is registered as not exported, so only this app's broadcasts
        // reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            getActivity().registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(receiver, intentFilter);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding here fills the @BindView and resource fields before onViewCreated uses them.
        View v = inflater.inflate(R.layout.fragment_find_car, null);
        mUnbinder = ButterKnife.bind(this, v);
        return v;
    }

    /**
     * isAllCars is captured when the request starts so the reply updates the tab that asked for it
     * even if the switch flips meanwhile. The length filter is skipped when the label reads "不限",
     * even if currentLength is set.
     */
    public synchronized void getCars(final boolean isLoadmore) {
        final boolean isAllCars = switch_button.isChecked();
        NetParamas netParamas = new NetParamas();
        if (!TextUtils.isEmpty(currentType)) {
            netParamas.put("type", currentType);
        }
        if (!TextUtils.isEmpty(currentLength) && !TextUtils.equals(tv_start.getText().toString(), "不限")) {
            netParamas.put("length", currentLength);
        }
        if (isLoadmore) {
            netParamas.put("pageNum", String.valueOf(switch_button.isChecked() ? currentAllcarPageNum + 1 : currentMycarPageNum + 1));
        } else {
            netParamas.put("pageNum", "1");
        }
        mNetUtil.get(
                switch_button.isChecked() ? "/truck/fleet/findTruckPage" : "/truck/fleet/findTeamPage", netParamas, getActivity(), new NetCallBack(pullRefreshView) {
                    @Override
                    public void onResponse(JSONObject result) {
                        carEntity = new Gson().fromJson(result.toString(), CarEntity.class);
                        if (carEntity != null && carEntity.getList() != null) {
                            // A refresh resets the tab's counter to 1, which makes the branch
                            // below start a new list instead of appending.
                            if (!isLoadmore) {
                                if (isAllCars) {
                                    currentAllcarPageNum = 1;
                                } else {
                                    currentMycarPageNum = 1;
                                }
                            }
                            // Only an empty load-more page shows the no-more toast; an empty
                            // refresh falls through and shows an empty list.
                            if (carEntity.getList().size() == 0 && isLoadmore) {
                                ToastUtil.showShort(getString(R.string.no_more_text));
                            } else if (isAllCars) {
                                if (isLoadmore)
                                    currentAllcarPageNum++;
                                // Counter 1 means a refresh, so a fresh list replaces the old one;
                                // a load-more has already advanced the counter past 1 and appends.
                                if (currentAllcarPageNum == 1) {
                                    allCars = new ArrayList<>();
                                }
                                allCars.addAll(carEntity.getList());
                                mAllCarsFragment.getCarAdapter().setList(allCars);
                            } else {
                                if (isLoadmore)
                                    currentMycarPageNum++;
                                if (currentMycarPageNum == 1) {
                                    myCars = new ArrayList<>();
                                }
                                myCars.addAll(carEntity.getList());
                                mMyCarsFragment.getCarAdapter().setList(myCars);
                            }
                        }
                    }

                    @Override
                    public void onNetError() {
                        super.onNetError();
                    }
                });
    }

    /**
     * Reloads page 1 (size 10) of the tab not shown, clearing its list in place; callers invoke it
     * only after checking that list is non-null, since clear() would fail on null.
     */
    private void getOtherItemCars(final boolean isAllCars) {
        NetParamas netParamas = new NetParamas();
        if (!TextUtils.isEmpty(currentType)) {
            netParamas.put("type", currentType);
        }
        if (!TextUtils.isEmpty(currentLength) && !TextUtils.equals(tv_start.getText().toString(), "不限")) {
            netParamas.put("length", currentLength);
        }
        netParamas.put("pageNum", "1");
        netParamas.put("pageSize", "10");
        mNetUtil.get(
                isAllCars ? "/truck/fleet/findTruckPage" : "/truck/fleet/findTeamPage", netParamas, getActivity(), new NetCallBack(pullRefreshView) {
                    @Override
                    public void onResponse(JSONObject result) {
                        carEntity = new Gson().fromJson(result.toString(), CarEntity.class);
                        if (carEntity != null && carEntity.getList() != null) {
                            if (isAllCars) {
                                currentAllcarPageNum = 1;
                            } else {
                                currentMycarPageNum = 1;
                            }
                            if (isAllCars) {
                                allCars.clear();
                                allCars.addAll(carEntity.getList());
                                mAllCarsFragment.getCarAdapter().setList(allCars);
                            } else {
                                myCars.clear();
                                myCars.addAll(carEntity.getList());
                                mMyCarsFragment.getCarAdapter().setList(myCars);
                            }
                        }
                    }
                });
    }

    /**
     * The new-message count is stored in SharedPreferences named DaoManager.DB_NAME; the icon is
     * refreshed each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        int newMessageCount = new SpUtil(getActivity(), DaoManager.DB_NAME, Context.MODE_PRIVATE).getSPValue("new_message_count", 0);
        if (newMessageCount > 0) {
            iv_right.setImageDrawable(xiaoxiH);
        } else {
            iv_right.setImageDrawable(xiaoxi);
        }

    }

    /**
     * Hide/show transactions do not trigger onResume, so the icon is refreshed here too when the
     * fragment becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            int newMessageCount = new SpUtil(getActivity(), DaoManager.DB_NAME, Context.MODE_PRIVATE).getSPValue("new_message_count", 0);
            if (newMessageCount > 0) {
                iv_right.setImageDrawable(xiaoxiH);
            } else {
                iv_right.setImageDrawable(xiaoxi);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Checks the switch before its listener is attached, so the initial state triggers no load
        // or fragment transaction.
        bindEnvent(view);

        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MessageCenterActivity.class));
            }
        });

        // 设置滑动监听
        mRlmScrollView.addOnScrollListener(new RlmScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int l, int t, int oldl, int oldt) {
                // Read on each scroll because the banner has no height until laid out. With a
                // 300px banner, t = 320 hides the inline bar and shows the pinned one; t = 120
                // does the reverse.
                height = mRollPagerView.getHeight();
                if (t >= 0) {
                    boolean overTitle = t >= height;
                    mLinearLayoutChoiceLayout.setVisibility(overTitle ? View.INVISIBLE : View.VISIBLE); // 更改顶部固定区域的可见性
                    if (mLinearLayoutChoiceLayout.getVisibility() == View.INVISIBLE) {
                        mLinearLayoutChoiceLayoutOther.setVisibility(View.VISIBLE);
                    } else {
                        mLinearLayoutChoiceLayoutOther.setVisibility(View.GONE);
                    }

                }
            }
        });


        // Three empty placeholder entries fill the banner only while no list exists, so a
        // recreated view keeps any list the field still holds.
        if (mBannerList == null) {
            mBannerList = new ArrayList<>();

            mBannerList.add(new BannerPicEntity());
            mBannerList.add(new BannerPicEntity());
            mBannerList.add(new BannerPicEntity());

            mBannerAdapter = new BannerAdapter(getActivity(), mRollPagerView, mBannerList);
            mRollPagerView.setAdapter(mBannerAdapter);


            // Pages every 2500 ms with a 500 ms transition.
            mRollPagerView.setPlayDelay(2500);
            mRollPagerView.setAnimationDurtion(500);

            //设置圆点指示器颜色
            mRollPagerView.setHintView(new ColorPointHintView(getContext(), ContextCompat.getColor(getActivity(), R.color.white), ContextCompat.getColor(getActivity(), R.color.gray_b3b3b3)));
        }

        // Both lists share one container; the my-cars list starts hidden to match the checked
        // switch set in bindEnvent.
        mMyCarsFragment = new TruckListFragment();
        mAllCarsFragment = new TruckListFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.layout_fragment_content, mMyCarsFragment, "myCars")
                .add(R.id.layout_fragment_content, mAllCarsFragment, "allCars")
                .hide(mMyCarsFragment)
                .commit();


        // Header and footer views double as their own state listeners so they can draw pull
        // progress.
        pullRefreshView.setRefresh(true, true);
        //  添加顶部view并监听
        HeadView headView = new HeadView(getActivity());
        pullRefreshView.setHead(headView);
        pullRefreshView.setOnHeadStateListener(headView);
        // 添加底部view并监听
        TailView tailView = new TailView(getActivity());
        pullRefreshView.setTail(tailView);
        pullRefreshView.setOnTailStateListener(tailView);
        // 设置上拉下拉的监听
        pullRefreshView.setOnPullDownRefreshListener(pullDownRefreshListener);
        pullRefreshView.setOnPullUpRefreshListener(pullUpRefreshListener);

        // The first load runs only when an access token is present and fills the all-cars tab,
        // matching the checked switch.
        if (!TextUtils.isEmpty(MyApplication.access_token)) {
            getCars(false);
        }


    }


    /**
     * Replaces the banner list with the array parsed from the success payload and rebuilds the
     * adapter with the same timing and indicator as the placeholders; a null parse leaves the
     * current banner as it is.
     */
    private void getBanner() {
        NetParamas netParamas = new NetParamas();
        mNetUtil.get(
                "/content/findContentListByTopicCode", netParamas, getActivity(), new NetCallBack() {
                    @Override
                    public void onResponse(JSONObject result) {
                    }

                    @Override
                    public void onOperationSuccess(Object o) {
                        super.onOperationSuccess(o);


                        mBannerList = new Gson().fromJson(o.toString(), new TypeToken<List<BannerPicEntity>>() {
                        }.getType());

                        if (mBannerList != null) {
                            mBannerAdapter = new BannerAdapter(getActivity(), mRollPagerView, mBannerList);
                            mRollPagerView.setAdapter(mBannerAdapter);

                            mRollPagerView.setPlayDelay(2500);

                            //设置动画时长
                            mRollPagerView.setAnimationDurtion(500);

                            //设置圆点指示器颜色
                            mRollPagerView.setHintView(new ColorPointHintView(getContext(), ContextCompat.getColor(getActivity(), R.color.white), ContextCompat.getColor(getActivity(), R.color.gray_b3b3b3)));
                        }
                    }
                });
    }


    /**
     * Fixes the initial switch state and label colours and routes the filter and map bars, inline
     * and pinned, to onClick.
     */
    private void bindEnvent(View v) {
        switch_button.setChecked(true);
        tv_left.setTextColor(color_checked);
        tv_right.setTextColor(color_unchecked);
        switch_button.setOnCheckedChangeListener(this);
        v.findViewById(R.id.iv_left).setVisibility(View.INVISIBLE);
        v.findViewById(R.id.layout_start).setOnClickListener(this);
        v.findViewById(R.id.layout_start_other).setOnClickListener(this);
        v.findViewById(R.id.layout_destination).setOnClickListener(this);
        v.findViewById(R.id.layout_destination_other).setOnClickListener(this);
        v.findViewById(R.id.layout_more).setOnClickListener(this);
        v.findViewById(R.id.layout_more_other).setOnClickListener(this);
        v.findViewById(R.id.layout_map_other).setOnClickListener(this);
        v.findViewById(R.id.layout_map).setOnClickListener(this);
    }

    /**
     * Handles results with RESULT_OK (-1) and data only; "data" carries a length name.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == -1) {
            String s = data.getStringExtra("data");
            switch (requestCode) {
                case 222:
                    // A new name goes before the last entry and is checked at size - 2: [a, b, X]
                    // becomes [a, b, s, X] and index 2 is checked. Needs a non-empty list and an
                    // existing length adapter.
                    if (!list_carlength.contains(s)) {
                        list_carlength.add(list_carlength.size() - 1, s);
                        carlengthAdapter.addCheckedLength(list_carlength.size() - 2);
                    } else {

                        // A known name is checked only if not already checked, so it is never
                        // added to the selection twice.
                        List<String> list = carlengthAdapter.getList_checked_length();
                        if (!list.contains(s))
                            carlengthAdapter.addCheckedLength(list_carlength.indexOf(s));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        getActivity().unregisterReceiver(receiver);
    }

    /**
     * Swaps the label colours, loads page 1 only for a tab never loaded before, then shows that
     * tab's fragment.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (isChecked) {
            tv_left.setTextColor(color_checked);
            tv_right.setTextColor(color_unchecked);
            if (allCars == null) {
                getCars(false);
            }
            transaction.hide(mMyCarsFragment).show(mAllCarsFragment).commit();
        } else {
            tv_right.setTextColor(color_checked);
            tv_left.setTextColor(color_unchecked);
            if (myCars == null) {
                getCars(false);
            }
            transaction.hide(mAllCarsFragment).show(mMyCarsFragment).commit();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_map_other:
            case R.id.layout_map:
                // The map screen opens only when isCertify() passes; isFleet is true when the
                // my-cars tab is shown.
                if (((BaseActivity) getActivity()).isCertify()) {
                    Intent intent=new Intent(getActivity(), FindCarByMapActivity.class);
                intent.putExtra("isFleet", !switch_button.isChecked());
                startActivity(intent);
                }


                break;
            case R.id.layout_start:
            case R.id.layout_start_other:
                // The start views open the length popup and the destination views open the type
                // popup, matching the labels updated by each.
                showPopWindow(false);
                break;


            case R.id.layout_destination:
            case R.id.layout_destination_other:
                showPopWindow(true);
                break;

        }
    }

    /**
     * Both popups inflate the same layout: the type popup hides layout_bottom and relies on grid
     * clicks, while the length popup shows a clear button. If the shared constants are missing
     * they are loaded first and the popup opens in the callback, since building the grid and
     * mapping positions to IDs need them.
     */
    private void showPopWindow(final boolean isCarType) {
        if (isCarType) {
            if (mCarTypePopupWindow == null) {
                View v = View.inflate(getActivity(), R.layout.dialog_car_request_simple, null);
                mCarTypePopupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                mCarTypePopupWindow.setOutsideTouchable(true);
                mCarTypePopupWindow.setTouchable(true);
                mCarTypePopupWindow.setBackgroundDrawable(new ColorDrawable(0));
                mCarTypePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ((BaseActivity) getActivity()).backgroundAlpha(1f);
                    }
                });
                v.findViewById(R.id.bt_cancel).setOnClickListener(onCarClickListener);
                v.findViewById(R.id.bt_ensure).setOnClickListener(onCarClickListener);
                v.findViewById(R.id.layout_bottom).setVisibility(View.GONE);
                gv_car_type = (MyGridView) v.findViewById(R.id.gridview);

            }
        } else {
            if (mCarLengthPopupWindow == null) {
                View v = View.inflate(getActivity(), R.layout.dialog_car_request_simple, null);
                mCarLengthPopupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                mCarLengthPopupWindow.setOutsideTouchable(true);
                mCarLengthPopupWindow.setTouchable(true);
                mCarLengthPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
                mCarLengthPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ((BaseActivity) getActivity()).backgroundAlpha(1f);
                    }
                });
                v.findViewById(R.id.bt_cancel).setOnClickListener(onCarClickListener);
                v.findViewById(R.id.bt_clear).setOnClickListener(onCarClickListener);
                v.findViewById(R.id.bt_clear).setVisibility(View.VISIBLE);
                v.findViewById(R.id.bt_ensure).setOnClickListener(onCarClickListener);
                gv_car_length = (MyGridView) v.findViewById(R.id.gridview);
            }
        }
        if (MyApplication.constanceEntity == null) {
            ((BaseActivity) getActivity()).getAllConstance(new BaseActivity.onConstanceLoadedListner() {

                @Override
                public void constanceLoaded() {
                    initCarRequestData(isCarType);
                    if (isCarType)
                        mCarTypePopupWindow.showAsDropDown(mLinearLayoutChoiceLayoutOther.getVisibility() == View.VISIBLE ? tv_start_other : tv_start);
                    else
                        mCarLengthPopupWindow.showAsDropDown(mLinearLayoutChoiceLayoutOther.getVisibility() == View.VISIBLE ? tv_destination_other : tv_destination);
                    ((BaseActivity) getActivity()).backgroundAlpha(0.7f);
                }

            });
        } else {

            initCarRequestData(isCarType);
            if (isCarType)
                mCarTypePopupWindow.showAsDropDown(mLinearLayoutChoiceLayoutOther.getVisibility() == View.VISIBLE ? tv_start_other : tv_start);
            else
                mCarLengthPopupWindow.showAsDropDown(mLinearLayoutChoiceLayoutOther.getVisibility() == View.VISIBLE ? tv_destination_other : tv_destination);

            ((BaseActivity) getActivity()).backgroundAlpha(0.7f);

        }

    }

    /**
     * The type list gets "不限" at index 0 ahead of car_types, so type position p maps to TruckType
     * entry p - 1; the length list has no such entry. Each adapter is built once, and later calls
     * only restore the saved selection.
     */
    public void initCarRequestData(boolean isCarType) {

        ((BaseActivity) getActivity()).initCarDatas(null);
        if (isCarType) {
            list_cartype.clear();
            if (list_cartype != null) {
                list_cartype.add("不限");
            }
            //车辆
            if (((BaseActivity) getActivity()).car_types != null)
                list_cartype.addAll(Arrays.asList(((BaseActivity) getActivity()).car_types));

            if (cartypeAdapter == null) {
                cartypeAdapter = new CartypeAdapter(list_cartype, getActivity(), 1);
                cartypeAdapter.setOnCarTypeClickListner(this);
                gv_car_type.setAdapter(cartypeAdapter);
            } else {
                cartypeAdapter.setCurren_type(currentTypeName);
                cartypeAdapter.notifyDataSetChanged();
            }
        } else {
            list_carlength.clear();

            if (((BaseActivity) getActivity()).car_lengths != null)
                list_carlength.addAll(Arrays.asList(((BaseActivity) getActivity()).car_lengths));

            if (carlengthAdapter == null) {
                carlengthAdapter = new CartypeAdapter(list_carlength, getActivity(), 2);
                // Tapping the no-limit option runs the same path as ensure, so the selection is
                // applied at once.
                carlengthAdapter.setOnCarLengthNoLimitClickListner(new CartypeAdapter.onCarLengthNoLimitClickListner() {
                    @Override
                    public void onCarlengthNolimitClick() {
                        onCarClickListener.onClick(mCarLengthPopupWindow.getContentView().findViewById(R.id.bt_ensure));
                    }
                });
                gv_car_length.setAdapter(carlengthAdapter);


            } else {
                carlengthAdapter.setCheckedLength(TextUtils.isEmpty(currentLengthNames) ? new String[]{} : currentLengthNames.split(","));
                carlengthAdapter.notifyDataSetChanged();
            }
        }

    }


    /**
     * Position 0 is the no-limit entry and clears the type filter; position 3 maps to TruckType
     * index 2 for both ID and name. Then reloads the visible tab and, if loaded, the hidden one as
     * the length ensure does.
     */
    @Override
    public void onCarTypeClick(int pos) {
        tv_destination.setText(cartypeAdapter.getCurren_type());
        tv_destination_other.setText(cartypeAdapter.getCurren_type());
        mCarTypePopupWindow.dismiss();
        if (pos != 0) {
            currentType = MyApplication.constanceEntity.getTruckType().get(pos - 1).getConstStdID();
            currentTypeName = MyApplication.constanceEntity.getTruckType().get(pos - 1).getValue();
        } else {
            currentType = "";
            currentTypeName = "不限";
        }
        getCars(false);
        if ((switch_button.isChecked() && myCars != null) || (!switch_button.isChecked() && allCars != null))
            getOtherItemCars(!switch_button.isChecked());
    }
}
