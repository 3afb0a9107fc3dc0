/*
 * Shows the orders placed against one cargo source, split into four status tabs with per-tab
 * counters, a cargo-source header, pull-to-refresh and paging. onCreate reads the cargo-source id
 * and starting tab, wires the refresh view, adapter and broadcast receiver, then calls
 * initDatas(false). While isFirstLoad is true a request omits the status, so its response refills
 * all four tab lists and the header, then selects the starting tab through onclick. Later requests
 * carry one status and replace or extend only the active tab's list. mList is the shared display
 * buffer handed to the adapter, and currenIndex (1 to 4) ties tabs, lists, counters and status
 * values together.
 */
package com.enterprise.activitys.CargoSource;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.enterprise.R;
import com.enterprise.activitys.BaseActivity;
import com.enterprise.activitys.CargoDetailActivity;
import com.enterprise.activitys.OrderInfoDetailActivity;
import com.enterprise.adapter.MyAdapter;
import com.enterprise.adapter.OrderInfoAdapter;
import com.enterprise.entity.CargoEntity;
import com.enterprise.entity.OrderAllInfoEntity;
import com.enterprise.entity.OrderInfoDetailEntity;
import com.enterprise.utils.Constance;
import com.google.gson.Gson;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.ToastUtil;
import com.syriren.utils.Tool;
import com.syriren.views.RedTipTextView;
import com.syriren.views.SimpleDividerDecoration;
import com.syriren.views.TextImageView;
import com.syriren.views.refresh.HeadView;
import com.syriren.views.refresh.PullRefreshView;
import com.syriren.views.refresh.TailView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Also acts as the row-click listener for OrderInfoAdapter; onItemClick opens an order's detail
 * screen for a result.
 */
public class CargoSourceDetailActivity extends BaseActivity implements MyAdapter.OnItemClickListener {

    /**
     * Last parsed response; replaced on every accepted response and read by initViews and by the
     * cargo-source tap in onclick.
     */
    private OrderAllInfoEntity mOrderInfoEntity;
    @BindView(R.id.activity_cargo_source_message_layout_left)
    TextImageView mTextImageViewLeft;

    @BindView(R.id.activity_cargo_source_message_layout_right)
    TextImageView mTextImageViewRight;

    @BindView(R.id.tv_pub_time)
    TextView tv_pub_time;

    @BindView(R.id.iv_yxj)
    ImageView iv_yxj;

    @BindView(R.id.item_waybill_list_layout_start_place)
    TextView mTextViewStartPlace;//出发地

    @BindView(R.id.item_waybill_list_layout_destination_place)
    TextView mTextViewDestinationPlace;//目的地
    @BindView(R.id.tv_load_time)
    TextView mTextViewLoadingTime;//货物信息 例如：化肥、600吨、50方

    @BindView(R.id.item_waybill_list_layout_cargo_property)
    TextView mTextViewCargoProperty;//车辆要求
    @BindView(R.id.tv_cargo_freight_type)
    TextView tv_cargo_freight_type;
    /**
     * Request codes checked in onActivityResult; a RESULT_OK with data for either one finishes
     * this screen.
     */
    private final int REQUEST_PUBLISH = 999;
    private final int REQUEST_DOWN = 998;

    /**
     * Selected-tab label color; gray_878787 is the unselected one, both applied in initIndicator.
     */
    @BindColor(R.color.colorPrimary)
    int colorPrimary;
    @BindColor(R.color.gray_878787)
    int gray_878787;


    /**
     * Filled in onCreate in the same order as listAr, so entry currenIndex - 1 of each array
     * refers to the same tab.
     */
    private View[] tabs;
    private View[] tab_nums;

    /**
     * Per-status caches, one per tab; each stays in place while its contents are cleared and
     * refilled.
     */
    private List<OrderInfoDetailEntity> mPayedList = new ArrayList();
    private List<OrderInfoDetailEntity> mLoadedList = new ArrayList();
    private List<OrderInfoDetailEntity> mCanceledList = new ArrayList();
    private List<OrderInfoDetailEntity> mRefundedList = new ArrayList();
    /**
     * Display buffer passed to the adapter; always rebuilt as a copy of the active tab's cached
     * list.
     */
    private List<OrderInfoDetailEntity> mList = new ArrayList<>();
    /**
     * Holds the same list objects as the fields above, so removing through listAr changes the tab
     * caches themselves.
     */
    private List[] listAr = {mPayedList, mLoadedList, mCanceledList, mRefundedList};

    /**
     * Unread counts per tab from the last response's statistics; null until the first response and
     * decremented locally when an order is viewed.
     */
    private int[] unReadCount;

    private OrderInfoAdapter orderInfoAdapter;
    @BindView(R.id.pullrefresh_view)
    PullRefreshView pullRefreshView;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.yzf)
    RedTipTextView yzf;
    @BindView(R.id.tv_yzf_num)
    TextView tv_yzf_num;
    @BindView(R.id.layout_yzf)
    View layout_yzf;
    @BindView(R.id.yzc)
    RedTipTextView yzc;
    @BindView(R.id.tv_yzc_num)
    TextView tv_yzc_num;
    @BindView(R.id.layout_yzc)
    View layout_yzc;
    @BindView(R.id.yqx)
    RedTipTextView yqx;
    @BindView(R.id.tv_yqx_num)
    TextView tv_yqx_num;
    @BindView(R.id.layout_yqx)
    View layout_yqx;
    @BindView(R.id.ytk)
    RedTipTextView ytk;
    @BindView(R.id.tv_tk_num)
    TextView tv_tk_num;
    @BindView(R.id.layout_ytk)
    View layout_ytk;
    /**
     * Request code for the order detail screen opened from a row click.
     */
    private final int REQUEST_UPTATE_ORDER_INFO = 111;
    @BindView(R.id.indicator)
    View indicator;
    /**
     * Inset in pixels (5dp) kept on each side of the tab indicator.
     */
    private int margin;
    /**
     * When true the next request fetches every status at once and re-selects the current tab; set
     * false after the first accepted response and set back to true by the broadcast receiver.
     */
    private boolean isFirstLoad = true;
    private String id;
    private PullRefreshView.OnPullDownRefreshListener pullDownRefreshListener = new PullRefreshView.OnPullDownRefreshListener() {

        @Override
        public void onRefresh() {
            // Pull-down reloads the active tab from its start, or everything while isFirstLoad is
            // true.
            initDatas(false);
        }
    };
    private PullRefreshView.OnPullUpRefreshListener pullUpRefreshListener = new PullRefreshView.OnPullUpRefreshListener() {

        @Override
        public void onRefresh() {
            // Paging reads the last row of mList as its cursor, so with an empty list there is
            // nothing to page from; the refresh is ended with a toast instead.
            if (mList.size() == 0) {
                pullRefreshView.refreshFinish();
                ToastUtil.showShort(getString(R.string.no_more_text));
            } else {
                initDatas(true);
            }
        }
    };
    /**
     * Active tab, 1-based; defaults to 1 when the launching intent has no "index" extra.
     */
    private int currenIndex = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and the bound views are first used only after
        // that call returns.
        setContentView(R.layout.activity_cargo_source_detail_layout);
        super.onCreate(savedInstanceState);
        // Same tab order as listAr and Constance.orderinfo_types.
        tabs = new View[]{layout_yzf,layout_yzc,layout_yqx,layout_ytk};
        tab_nums = new TextView[]{yzf,yzc,yqx,ytk};
        id = getIntent().getStringExtra("id");
        currenIndex = getIntent().getIntExtra("index", 1);
        setTitle("交易信息");
        initBack();
        // Indicator width is a quarter of the screen minus both insets, e.g. 1080 px wide with a
        // 15 px margin gives 270 - 30 = 240 px, starting 15 px from the left.
        margin = Tool.dp2px(this,5);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
        params.width = dm.widthPixels/4 - margin * 2;
        params.leftMargin = margin;
        indicator.setLayoutParams(params);
        // Enables both pull-down refresh and pull-up loading.
        pullRefreshView.setRefresh(true, true);
        HeadView headView = new HeadView(this);//初始化下拉刷新头布局
        pullRefreshView.setHead(headView);
        pullRefreshView.setOnHeadStateListener(headView);
        TailView tailView = new TailView(this);//初始化下拉刷新拉底部布局
        pullRefreshView.setTail(tailView);
        pullRefreshView.setOnTailStateListener(tailView);
        pullRefreshView.setOnPullDownRefreshListener(pullDownRefreshListener);
        pullRefreshView.setOnPullUpRefreshListener(pullUpRefreshListener);
        orderInfoAdapter = new OrderInfoAdapter(this,2);
        orderInfoAdapter.setOnItemClickListener(this);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.addItemDecoration(new SimpleDividerDecoration(this,5));
        recycler_view.setAdapter(orderInfoAdapter);
        // Listens for the two refresh broadcasts; the receiver is unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.hao.weservice.pay.notification");
        intentFilter.addAction("com.hao.weservice.waybill&information");
        registerReceiver(broadcastReceiver, intentFilter);
        initDatas(false);
    }

    /**
     * Requests orders for this cargo source; isLoadmore appends the next page to the active tab
     * instead of replacing it.
     */
    private void initDatas(final boolean isLoadmore) {
        NetParamas netParamas = new NetParamas();
        // The status value is looked up by currenIndex - 1; leaving it out on the first load makes
        // the response carry all four status lists.
        if (!isFirstLoad) {
            netParamas.put("status", Constance.orderinfo_types[currenIndex - 1]);
        }
        netParamas.put("cargoSourceID",id);
        // Paging cursor is the agentOfferID of the last row shown; this needs mList to be
        // non-empty, which the pull-up listener checks.
        if (isLoadmore) {
            netParamas.put("endIndex", mList.get(mList.size() - 1).getAgentOffer().getAgentOfferID());
        }
        // Captures the tab at send time; a later response is dropped if the user switched tabs
        // meanwhile, e.g. sent for tab 2, tab 3 tapped, response ignored.
        final int requestIndex = currenIndex;
        mNetUtil.get("/agentOrder/cargoSource/getList",netParamas, this,new NetCallBack(pullRefreshView) {
            @Override
            public void onResponse(JSONObject result) {
                if (!isFirstLoad && requestIndex != currenIndex)
                    return;
                // The whole JSON body is parsed into the response entity; nothing below runs when
                // it or its status group is null.
                mOrderInfoEntity = new Gson().fromJson(result.toString(), OrderAllInfoEntity.class);
                if (null != mOrderInfoEntity && null != mOrderInfoEntity.getAgentOrderAllStatus()) {
                    // First load: each tab cache is replaced only when its array is present, the
                    // paid list goes to the display buffer, and the header is filled.
                    if (isFirstLoad) {
                        if(null != mOrderInfoEntity.getAgentOrderAllStatus().getPaid()) {
                            mPayedList.clear();
                            mPayedList.addAll(mOrderInfoEntity.getAgentOrderAllStatus().getPaid());
                        }
                        if(null != mOrderInfoEntity.getAgentOrderAllStatus().getLoaded()) {
                            mLoadedList.clear();
                            mLoadedList.addAll(mOrderInfoEntity.getAgentOrderAllStatus().getLoaded());
                        }
                        if(null != mOrderInfoEntity.getAgentOrderAllStatus().getCanceled()) {
                            mCanceledList.clear();
                            mCanceledList.addAll(mOrderInfoEntity.getAgentOrderAllStatus().getCanceled());
                        }
                        if(null != mOrderInfoEntity.getAgentOrderAllStatus().getRefused()) {
                            mRefundedList.clear();
                            mRefundedList.addAll(mOrderInfoEntity.getAgentOrderAllStatus().getRefused());
                        }
                        mList.clear();
                        mList.addAll(mPayedList);
                        initViews();
                    } else {
                        // Later loads touch only the active tab's cache.
                        switch (currenIndex) {
                            case 1:
                                // A refresh clears the cache; a load-more with an empty or missing
                                // page shows a toast and returns before lists, counters or adapter
                                // change.
                                if (!isLoadmore) {
                                    mPayedList.clear();
                                } else if (mOrderInfoEntity.getAgentOrderAllStatus().getPaid() == null || mOrderInfoEntity.getAgentOrderAllStatus().getPaid().size() == 0) {
                                    ToastUtil.showShort(getString(R.string.no_more_text));
                                    return;
                                }
                                // mList is rebuilt from the cache so it keeps matching the active
                                // tab after the new page is added.
                                mList.clear();
                                if (mOrderInfoEntity.getAgentOrderAllStatus().getPaid() != null)
                                    mPayedList.addAll(mOrderInfoEntity.getAgentOrderAllStatus().getPaid());
                                mList.addAll(mPayedList);
                                break;
                            case 2:
                                if (!isLoadmore) {
                                    mLoadedList.clear();
                                } else if (mOrderInfoEntity.getAgentOrderAllStatus().getLoaded() == null || mOrderInfoEntity.getAgentOrderAllStatus().getLoaded().size() == 0) {
                                    ToastUtil.showShort(getString(R.string.no_more_text));
                                    return;
                                }
                                mList.clear();
                                if (mOrderInfoEntity.getAgentOrderAllStatus().getLoaded() != null)
                                    mLoadedList.addAll(mOrderInfoEntity.getAgentOrderAllStatus().getLoaded());
                                mList.addAll(mLoadedList);
                                break;
                            case 3:
                                if (!isLoadmore) {
                                    mCanceledList.clear();
                                } else if (mOrderInfoEntity.getAgentOrderAllStatus().getCanceled() == null || mOrderInfoEntity.getAgentOrderAllStatus().getCanceled().size() == 0) {
                                    ToastUtil.showShort(getString(R.string.no_more_text));
                                    return;
                                }
                                mList.clear();
                                if (mOrderInfoEntity.getAgentOrderAllStatus().getCanceled() != null)
                                    mCanceledList.addAll(mOrderInfoEntity.getAgentOrderAllStatus().getCanceled());
                                mList.addAll(mCanceledList);
                                break;
                            case 4:
                                if (!isLoadmore) {
                                    mRefundedList.clear();
                                } else if (mOrderInfoEntity.getAgentOrderAllStatus().getRefused() == null || mOrderInfoEntity.getAgentOrderAllStatus().getRefused().size() == 0) {
                                    ToastUtil.showShort(getString(R.string.no_more_text));
                                    return;
                                }
                                mList.clear();
                                if (mOrderInfoEntity.getAgentOrderAllStatus().getRefused() != null)
                                    mRefundedList.addAll(mOrderInfoEntity.getAgentOrderAllStatus().getRefused());
                                mList.addAll(mRefundedList);
                                break;
                        }
                    }
                    // On the first load onclick selects the tab, setting the indicator and
                    // adapter; initIndicator acts even for an unchanged tab because isFirstLoad is
                    // still true here, so this must run before the flag is cleared.
                    if (isFirstLoad) {
                        onclick(tabs[currenIndex - 1]);
                    } else {
                        orderInfoAdapter.setList(mList);
                    }
                    // Cleared only after both checks above have used it.
                    isFirstLoad = false;
                    // Each tab shows its total (the SumNum value) as text; its red tip gets 1 when
                    // the matching unread count is non-zero and 2 when it is zero.
                    tv_yzf_num.setText(mOrderInfoEntity.getStatistics().getOfferSumNum()+"");
                    yzf.setRedTipVisibility(mOrderInfoEntity.getStatistics().getOfferNum() == 0 ? 2 : 1);
                    tv_yzc_num.setText(mOrderInfoEntity.getStatistics().getLoadedSumNum()+"");
                    yzc.setRedTipVisibility(mOrderInfoEntity.getStatistics().getLoadedNum() == 0 ? 2 : 1);
                    tv_yqx_num.setText(mOrderInfoEntity.getStatistics().getCanceledSumNum()+"");
                    yqx.setRedTipVisibility(mOrderInfoEntity.getStatistics().getCanceledNum() == 0 ? 2 : 1);
                    tv_tk_num.setText(mOrderInfoEntity.getStatistics().getRefundedSumNum()+"");
                    ytk.setRedTipVisibility(mOrderInfoEntity.getStatistics().getRefundedNum() == 0 ? 2 : 1);
                    // Stored in tab order so onActivityResult can decrement by currenIndex - 1.
                    unReadCount = new int[]{mOrderInfoEntity.getStatistics().getOfferNum(),
                            mOrderInfoEntity.getStatistics().getLoadedNum(),
                            mOrderInfoEntity.getStatistics().getCanceledNum(),
                            mOrderInfoEntity.getStatistics().getRefundedNum()
                    };
                    // Only a refresh scrolls back to the top; load-more keeps the reading
                    // position.
                    if (!isLoadmore) {
                        recycler_view.smoothScrollToPosition(0);
                    }
                }
            }
        });
    }

    /**
     * Fills the header from the response's cargo source; any exception, e.g. from Integer.parseInt
     * on the truck count, is printed and the remaining header fields are left as they were.
     */
    private void initViews() {
        try {
            OrderAllInfoEntity.CargoSourceBean cargoSourceBean = mOrderInfoEntity.getCargoSource();
            if (null != cargoSourceBean) {
                mTextViewStartPlace.setText(Tool.formatAddress(cargoSourceBean.getAreaFromName()));//出发地
                mTextViewDestinationPlace.setText(Tool.formatAddress(cargoSourceBean.getAreaToName()));
                Tool.setCargoinfo(mTextViewLoadingTime, cargoSourceBean.getCargoName(), cargoSourceBean.getCargoWeight(), cargoSourceBean.getCargoVolume(), cargoSourceBean.getCargoNum());
                com.enterprise.utils.Tool.setCarrequest(mTextViewCargoProperty, cargoSourceBean.getTruckTypeName(), cargoSourceBean.getTruckLengthName(), Integer.parseInt(cargoSourceBean.getTruckNum()), cargoSourceBean.getSurplusTruckNum(), cargoSourceBean.getLoadDayOffset());
                // iv_yxj is hidden only when the cargo source's status is "Pub".
                if (cargoSourceBean.getStatus().equals("Pub")) {
                    iv_yxj.setVisibility(View.GONE);
                } else {
                    iv_yxj.setVisibility(View.VISIBLE);
                }
                // The freight-type label is always hidden on this screen.
                tv_cargo_freight_type.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only RESULT_OK results that carry data are handled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // Passes the cargo-source id back to the caller wrapped in a CargoEntity, then closes.
            if (requestCode == REQUEST_DOWN) {
                Intent intent = new Intent();
                intent.putExtra("data", new CargoEntity(id));
                setResult(RESULT_OK,intent);
                finish();
            } else if(requestCode == REQUEST_PUBLISH) {
                setResult(RESULT_OK,new Intent());
                finish();
            } else if (requestCode == REQUEST_UPTATE_ORDER_INFO) {
                // The detail screen returns the order and a tab index; 0 means no tab change,
                // otherwise it is the 1-based tab the order now belongs to.
                OrderInfoDetailEntity bean = (OrderInfoDetailEntity) data.getSerializableExtra("data");
                int index = data.getIntExtra("index", 0);
                if (index == 0) {
                    if (unReadCount != null) {
                        // Unread count for the active tab drops by one but not below zero, and the
                        // red tip follows, e.g. 1 becomes 0 and the tip gets 2.
                        int count = unReadCount[currenIndex - 1];
                        if (count > 0) {
                            unReadCount[currenIndex - 1] = --count;
                        }
                        ((RedTipTextView) tab_nums[currenIndex - 1]).setRedTipVisibility(count > 0 ? 1 : 2);
                    }
                    ((OrderInfoDetailEntity)orderInfoAdapter.getList().get(currentPos)).getAgentOffer().setIsView("Y");
                    orderInfoAdapter.notifyDataSetChanged();
                } else {
                    // Removes the order from the current tab's cache; List.remove matches by
                    // equals.
                    listAr[currenIndex - 1].remove(bean);
                    // Switches to the target tab, then reloads it from the server for that status.
                    onclick(tabs[index - 1]);
                    if (listAr[index-1] != null) {
                        initDatas(false);
                    }
                }
            }
        }
    }

    /**
     * Handles clicks on the listed view ids and also serves as the tab selector when called from
     * code with an entry of tabs.
     */
    @OnClick({2131690877, 2131689883, 2131689871, 2131689874, 2131689877, 2131689880})
    public void onclick(View view) {
        // Each tab case moves the indicator and shows that tab's cached list without a request.
        switch (view.getId()) {
            case R.id.layout_yzf:
                initIndicator(1);
                if (mPayedList == null) {
                    initDatas(false);
                } else {
                    mList.clear();
                    mList.addAll(mPayedList);
                    orderInfoAdapter.setList(mList);
                }
                break;
            case R.id.layout_yzc:
                initIndicator(2);
                if (mLoadedList == null) {
                    initDatas(false);
                } else {
                    mList.clear();
                    mList.addAll(mLoadedList);
                    orderInfoAdapter.setList(mList);
                }
                break;
            case R.id.layout_yqx:
                initIndicator(3);
                if (mCanceledList == null) {
                    initDatas(false);
                } else {
                    mList.clear();
                    mList.addAll(mCanceledList);
                    orderInfoAdapter.setList(mList);
                }
                break;
            case R.id.layout_ytk:
                initIndicator(4);
                if (mRefundedList == null) {
                    initDatas(false);
                } else {
                    mList.clear();
                    mList.addAll(mRefundedList);
                    orderInfoAdapter.setList(mList);
                }
                break;
            // Opens the cargo detail with this id and the last known status; its RESULT_OK comes
            // back as REQUEST_DOWN and finishes this screen.
            case R.id.activity_cargo_source_detail_layout_cargo_source_layout:
                Intent intent2 = new Intent(this,CargoDetailActivity.class);
                intent2.putExtra("id",id);
                // Reads the status from the last response, so the tap is ignored until a response
                // holding a cargo source has arrived.
                if (mOrderInfoEntity == null || mOrderInfoEntity.getCargoSource() == null) {
                    break;
                }
                intent2.putExtra("state",mOrderInfoEntity.getCargoSource().getStatus());
                startActivityForResult(intent2,REQUEST_DOWN);
                break;
        }
    }

    /**
     * isAniming is true while the indicator slide runs; a tab picked during it recolors labels and
     * updates currenIndex but starts no new slide.
     */
    private TranslateAnimation translateAnimation;
    private boolean isAniming = false;

    /**
     * index is 1-based; nothing happens for the already active tab unless a first load is in
     * progress.
     */
    private void initIndicator(int index) {
        if (currenIndex != index || isFirstLoad) {
            ((TextView) ((LinearLayout) tabs[currenIndex - 1]).getChildAt(0)).setTextColor(gray_878787);
            ((TextView) ((LinearLayout) tabs[index - 1]).getChildAt(0)).setTextColor(colorPrimary);
            if (translateAnimation != null) {
                translateAnimation.cancel();
            }
            if (!isAniming) {
                if (currenIndex > index) {
                    // The slide covers the tab difference times a quarter of the screen, e.g. from
                    // tab 3 to 1 on 1080 px: -(2 * 270) = -540 px, relative to the current
                    // position.
                    translateAnimation = new TranslateAnimation(0, -((currenIndex - index) * (dm.widthPixels / 4)), 0, 0);
                } else {
                    translateAnimation = new TranslateAnimation(0, (index - currenIndex) * (dm.widthPixels / 4), 0, 0);
                }
                translateAnimation.setDuration(200);
                //动画监听
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        isAniming = true;
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Commits the end position as a real margin, computed from currenIndex at
                        // end time, e.g. tab 3 on 1080 px: 2 * 270 + 15 = 555 px.
                        indicator.clearAnimation();
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
                        params.leftMargin = (currenIndex - 1) * (dm.widthPixels / 4) + margin;
                        indicator.setLayoutParams(params);
                        isAniming = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                indicator.startAnimation(translateAnimation);
            }
            // Updated even when no slide was started, so onAnimationEnd places the indicator at
            // the latest tab.
            currenIndex = index;
        }
    }

    /**
     * Row index of the last clicked order, used when its detail result returns.
     */
    private int currentPos;

    @Override
    public void onItemClick(View view, int pos) {
        currentPos = pos;
        Intent intent = new Intent(this,OrderInfoDetailActivity.class);
        // The clicked order travels as the "data" extra; the detail screen returns its version
        // under the same key.
        intent.putExtra("data",mList.get(pos));
        startActivityForResult(intent,REQUEST_UPTATE_ORDER_INFO);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver call in onCreate.
        unregisterReceiver(broadcastReceiver);
    }

    //广播接收
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.hao.weservice.pay.notification")) {
                isFirstLoad = true;
                initDatas(false);
            } else if (action.equals("com.hao.weservice.waybill&information")) {
                String businessId = intent.getStringExtra("businessId");
                if (TextUtils.equals(businessId,id)) {
                    isFirstLoad = true;
                    initDatas(false);
                }
            }
        }
    };
}
