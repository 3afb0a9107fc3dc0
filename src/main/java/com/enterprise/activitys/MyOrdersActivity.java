/*
 * Shows the owner's orders in four tabs (paid, loaded, canceled, refunded), with a sliding
 * indicator, a count badge on each tab and pull-to-refresh paging. onCreate sizes the indicator
 * and wires up the list, then initDatas fetches once without a status; that response fills all
 * four cached lists, and onClick on the starting tab displays one of them. Later tab clicks reuse
 * the cache unless CheckTabRefreshUtil reports a changed count, in which case initDatas refetches
 * only the current tab's status. The 1-based currenIndex picks the tab, cache and status for every
 * step, and mList is the one list handed to the adapter.
 */
package com.enterprise.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.enterprise.R;
import com.enterprise.adapter.MyAdapter;
import com.enterprise.adapter.OrderInfoAdapter;
import com.enterprise.entity.OrderAllInfoEntity;
import com.enterprise.entity.OrderInfoDetailEntity;
import com.enterprise.utils.Constance;
import com.google.gson.Gson;
import com.syriren.utils.CheckTabRefreshUtil;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.ToastUtil;
import com.syriren.utils.Tool;
import com.syriren.views.SimpleDividerDecoration;
import com.syriren.views.refresh.HeadView;
import com.syriren.views.refresh.PullRefreshView;
import com.syriren.views.refresh.TailView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyOrdersActivity extends BaseActivity implements MyAdapter.OnItemClickListener {
    @BindView(R.id.pullrefresh_view)
    PullRefreshView pullRefreshView;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.yzf)
    TextView yzf;
    @BindView(R.id.yzc)
    TextView yzc;
    @BindView(R.id.yqx)
    TextView yqx;
    @BindView(R.id.ytk)
    TextView ytk;
    @BindView(R.id.indicator)
    View indicator;
    @BindView(R.id.tv_yzf_num)
    TextView tv_yzf_num;
    @BindView(R.id.tv_yzc_num)
    TextView tv_yzc_num;
    @BindView(R.id.tv_yqx_num)
    TextView tv_yqx_num;
    @BindView(R.id.tv_tk_num)
    TextView tv_tk_num;
    /**
     * Tab labels and their count badges, in the same order as listAr and
     * Constance.orderinfo_types, so slot currenIndex - 1 in each refers to the same status.
     */
    private TextView[] tabs;
    private TextView[] tab_nums;
    /**
     * Gap in pixels kept on each side of the indicator inside its quarter-width slot.
     */
    private int margin;
    /**
     * 1-based tab number from 1 to 4; every array lookup subtracts one from it.
     */
    private int currenIndex = 1; // 当前所在index
    /**
     * Set while the indicator's slide is running, so that initIndicator does not start a second
     * slide on top of it.
     */
    private boolean isAniming;
    // 4种订单状态
    private List<OrderInfoDetailEntity> mPayedList = new ArrayList<>(); // 已支付
    private List<OrderInfoDetailEntity> mLoadedList = new ArrayList<>(); // 已装车
    private List<OrderInfoDetailEntity> mCanceledList = new ArrayList<>(); // 已取消
    private List<OrderInfoDetailEntity> mRefundedList = new ArrayList<>(); // 已退款
    /**
     * The list the adapter actually shows. It is cleared and refilled from one status list on
     * every tab switch, refresh or page load.
     */
    private List<OrderInfoDetailEntity> mList = new ArrayList<>(); // 一般记录
    // 交易单状态数目
    private int paidNum;
    private int loadedNum;
    private int canceledNum;
    private int refusedNum;

    private OrderAllInfoEntity mOrderInfoEntity;

    private OrderInfoAdapter orderInfoAdapter;
    private TranslateAnimation translateAnimation;

    private CheckTabRefreshUtil checkTabRefreshUtil; // 判断是否需要刷新数据

    private final int REQUEST_UPTATE_ORDER_INFO = 111;
    private int currentPos; //当前被点击到交易单index

    @BindColor(R.color.colorPrimary)
    int colorPrimary;
    @BindColor(R.color.gray_878787)
    int gray_878787;
    /**
     * Holds the same list objects as the four status fields, so removing an order through listAr
     * also changes the cache that onClick copies from.
     */
    private List[] listAr = new List[]{mPayedList, mLoadedList, mCanceledList, mRefundedList};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_orders);
        super.onCreate(savedInstanceState);

        setTitle("交易单");
        initBack();

        currenIndex = getIntent().getIntExtra("index", 1); //  获取被点击的哪个列表
        tabs = new TextView[]{yzf, yzc, yqx, ytk};
        tab_nums = new TextView[]{tv_yzf_num, tv_yzc_num, tv_yqx_num, tv_tk_num};
        // Example: at density 3 the margin is 15px, so on a 1080px-wide screen the indicator is
        // 270 - 30 = 240px wide and starts 15px in.
        margin = Tool.dp2px(this, 5);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
        params.width = (dm.widthPixels / 4) - 2 * margin;
        params.leftMargin = margin;
        indicator.setLayoutParams(params);

        // 设置下拉刷新，以及上拉加载
        pullRefreshView.setRefresh(true, true);
        HeadView head = new HeadView(this);
        pullRefreshView.setHead(head);
        pullRefreshView.setOnHeadStateListener(head);
        TailView tailView = new TailView(this);
        pullRefreshView.setTail(tailView);
        pullRefreshView.setOnTailStateListener(tailView);
        pullRefreshView.setOnPullDownRefreshListener(pullDownRefreshListener);
        pullRefreshView.setOnPullUpRefreshListener(pullUpRefreshListener);

        orderInfoAdapter = new OrderInfoAdapter(this, 1);
        orderInfoAdapter.setOnItemClickListener(this);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.addItemDecoration(new SimpleDividerDecoration(this, 5));
        recycler_view.setAdapter(orderInfoAdapter);

        // Tracks one count per tab, so the four tabs can each decide whether their cached list is
        // stale.
        checkTabRefreshUtil = new CheckTabRefreshUtil(4);

        initDatas(false);
    }

    /**
     * True until the first successful response. While it is set, requests carry no status and the
     * response fills all four lists at once.
     */
    private boolean isFirstLoad = true;

    /**
     * Fetches orders for the current tab, or for all tabs on first load. With isLoadmore set, it
     * asks for the page after the last shown order and appends to it.
     */
    private void initDatas(final boolean isLoadmore) {
        NetParamas netParamas = new NetParamas();
        if (!isFirstLoad)
            netParamas.put("status", Constance.orderinfo_types[currenIndex - 1]);
        if (isLoadmore) { // 上拉刷新
            // The last order's AgentOfferID is the paging cursor. This line reads mList's last
            // element, which is why the pull-up listener refuses to run on an empty list.
            netParamas.put("endIndex", mList.get(mList.size() - 1).getAgentOffer().getAgentOfferID());
        }
        // Captures the tab the request was made for, so a reply that arrives after the user
        // switched tabs can be dropped instead of overwriting the new tab's list.
        final int requestIndex = currenIndex;
        mNetUtil.get("/agentOrder/owner/getListByStatus", netParamas, this, new NetCallBack(pullRefreshView) {
            @Override
            public void onResponse(JSONObject result) {
                if (!isFirstLoad && requestIndex != currenIndex)
                    return;
                mOrderInfoEntity = new Gson().fromJson(result.toString(), OrderAllInfoEntity.class);
                if (mOrderInfoEntity != null && mOrderInfoEntity.getAgentOrderAllStatus() != null) {

                    if (mOrderInfoEntity.getStatistics() != null) {
                        paidNum = mOrderInfoEntity.getStatistics().getOfferNum();
                        loadedNum = mOrderInfoEntity.getStatistics().getLoadedNum();
                        canceledNum = mOrderInfoEntity.getStatistics().getCanceledNum();
                        refusedNum = mOrderInfoEntity.getStatistics().getRefundedNum();
                    }
                    // The first reply holds every status, so each cache is filled and the current
                    // counts become the baseline for later refresh checks.
                    if (isFirstLoad) {
                        if (mOrderInfoEntity.getAgentOrderAllStatus().getPaid() != null) {
                            mPayedList.addAll(mOrderInfoEntity.getAgentOrderAllStatus().getPaid());
                        }

                        if (mOrderInfoEntity.getAgentOrderAllStatus().getLoaded() != null) {
                            mLoadedList.addAll(mOrderInfoEntity.getAgentOrderAllStatus().getLoaded());
                        }
                        if (mOrderInfoEntity.getAgentOrderAllStatus().getCanceled() != null) {
                            mCanceledList.addAll(mOrderInfoEntity.getAgentOrderAllStatus().getCanceled());
                        }
                        if (mOrderInfoEntity.getAgentOrderAllStatus().getRefused() != null) {
                            mRefundedList.addAll(mOrderInfoEntity.getAgentOrderAllStatus().getRefused());
                        }
                        mList.addAll(mPayedList);
                        checkTabRefreshUtil.setNums(new int[]{paidNum, loadedNum, canceledNum, refusedNum});
                    } else {
                        switch (currenIndex) {
                            case 1:
                                // A plain refresh replaces this tab's cache and resets its
                                // baseline count. A load-more with an empty page shows a toast and
                                // returns before the badges or the list are touched.
                                if (!isLoadmore) {
                                    mPayedList.clear();
                                    checkTabRefreshUtil.updateNum(currenIndex - 1, paidNum);
                                } else if (mOrderInfoEntity.getAgentOrderAllStatus().getPaid() == null
                                        || mOrderInfoEntity.getAgentOrderAllStatus().getPaid().size() == 0) {
                                    ToastUtil.showShort(getString(R.string.no_more_text));
                                    return;
                                }
                                // mList is rebuilt from the whole cache rather than only the new
                                // page, so appended pages and the earlier ones stay in order.
                                mList.clear();
                                if (mOrderInfoEntity.getAgentOrderAllStatus().getPaid() != null)
                                    mPayedList.addAll(mOrderInfoEntity.getAgentOrderAllStatus().getPaid());
                                mList.addAll(mPayedList);
                                break;
                            case 2:
                                if (!isLoadmore) {
                                    mLoadedList.clear();
                                    checkTabRefreshUtil.updateNum(currenIndex - 1, loadedNum);
                                } else if (mOrderInfoEntity.getAgentOrderAllStatus().getLoaded() == null
                                        || mOrderInfoEntity.getAgentOrderAllStatus().getLoaded().size() == 0) {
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
                                    checkTabRefreshUtil.updateNum(currenIndex - 1, canceledNum);
                                } else if (mOrderInfoEntity.getAgentOrderAllStatus().getCanceled() == null
                                        || mOrderInfoEntity.getAgentOrderAllStatus().getCanceled().size() == 0) {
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
                                    checkTabRefreshUtil.updateNum(currenIndex - 1, refusedNum);
                                } else if (mOrderInfoEntity.getAgentOrderAllStatus().getRefused() == null
                                        || mOrderInfoEntity.getAgentOrderAllStatus().getRefused().size() == 0) {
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
                    if (isFirstLoad) {
                        // Routing the first display through onClick, while isFirstLoad is still
                        // true, makes initIndicator highlight the starting tab even though the
                        // index is unchanged. Example: index 3 gives a zero-distance slide and a
                        // left margin of 2 quarters plus margin.
                        onClick(tabs[currenIndex - 1]);
                    } else
                        orderInfoAdapter.setList(mList);
                    // Cleared only after the first display, so that every later request sends a
                    // status.
                    isFirstLoad = false;
                    tv_yzf_num.setText(String.valueOf(paidNum));
                    // A badge is hidden when its count is 0 and shown with the number otherwise.
                    tv_yzf_num.setVisibility(paidNum == 0 ? View.GONE : View.VISIBLE);
                    tv_yzc_num.setText(String.valueOf(loadedNum));
                    tv_yzc_num.setVisibility(loadedNum == 0 ? View.GONE : View.VISIBLE);
                    tv_yqx_num.setText(String.valueOf(canceledNum));
                    tv_yqx_num.setVisibility(canceledNum == 0 ? View.GONE : View.VISIBLE);
                    tv_tk_num.setText(String.valueOf(refusedNum));
                    tv_tk_num.setVisibility(refusedNum == 0 ? View.GONE : View.VISIBLE);

                    // Only a refresh or a tab load jumps back to the top; after a load-more the
                    // user stays where the new page was appended.
                    if (!isLoadmore)
                        recycler_view.smoothScrollToPosition(0);
                }
            }
        });
    }

    /**
     * Recolours the old and new tabs and slides the indicator by whole quarter-screen steps.
     * currenIndex is updated straight away, before the slide ends.
     */
    private void initIndicator(final int index) {
        if (currenIndex != index || isFirstLoad) {
            tabs[currenIndex - 1].setTextColor(gray_878787);
            tabs[index - 1].setTextColor(colorPrimary);
            if (translateAnimation != null)
                translateAnimation.cancel();
            if (!isAniming) {
                if (currenIndex > index) {
                    // The distance is the tab difference times a quarter of the screen width.
                    // Example: going from tab 3 to tab 1 on a 1080px screen moves -2 × 270 =
                    // -540px.
                    translateAnimation = new TranslateAnimation(0, -(currenIndex - index) * (dm.widthPixels / 4), 0, 0);
                } else {
                    translateAnimation = new TranslateAnimation(0, (index - currenIndex) * (dm.widthPixels / 4), 0, 0);
                }
                translateAnimation.setDuration(200);
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        isAniming = true;
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The slide is cleared and replaced by a real leftMargin so the view stays
                        // put. Because currenIndex already holds the new tab here, tab 3 at 1080px
                        // gives 2 × 270 + 15 = 555px.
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

            // This runs even when no slide was started because one was in progress, so the running
            // slide's end handler still places the indicator on the latest tab.
            currenIndex = index;
        }

    }

    @OnClick({R.id.tv_search, R.id.yzf, R.id.yzc, R.id.yqx, R.id.ytk})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                startActivity(new Intent(this, MySearchOrderActivity.class));
                break;
            case R.id.yzf:
                // initIndicator must run first. It sets currenIndex, and the refresh check and any
                // initDatas call read it.
                initIndicator(1);
                // Refetches when CheckTabRefreshUtil judges the tab's latest count against its
                // baseline; otherwise the cached list is shown without a network call.
                if (mPayedList == null || checkTabRefreshUtil.isTabNeedRefresh(currenIndex - 1, paidNum)) {
                    initDatas(false);
                    return;
                }
                mList.clear();
                mList.addAll(mPayedList);
                orderInfoAdapter.setList(mList);
                break;
            case R.id.yzc:
                initIndicator(2);
                if (mLoadedList == null || checkTabRefreshUtil.isTabNeedRefresh(currenIndex - 1, loadedNum)) {
                    initDatas(false);
                    return;
                }
                mList.clear();
                mList.addAll(mLoadedList);
                orderInfoAdapter.setList(mList);
                break;
            case R.id.yqx:
                initIndicator(3);
                if (mCanceledList == null || checkTabRefreshUtil.isTabNeedRefresh(currenIndex - 1, canceledNum)) {
                    initDatas(false);
                    return;
                }
                mList.clear();
                mList.addAll(mCanceledList);
                orderInfoAdapter.setList(mList);
                break;
            case R.id.ytk:
                initIndicator(4);
                if (mRefundedList == null || checkTabRefreshUtil.isTabNeedRefresh(currenIndex - 1, refusedNum)) {
                    initDatas(false);
                    return;
                }
                mList.clear();
                mList.addAll(mRefundedList);
                orderInfoAdapter.setList(mList);
                break;
        }
    }

    private PullRefreshView.OnPullDownRefreshListener pullDownRefreshListener = new PullRefreshView.OnPullDownRefreshListener() {

        @Override
        public void onRefresh() {
            initDatas(false);
        }
    };
    private PullRefreshView.OnPullUpRefreshListener pullUpRefreshListener = new PullRefreshView.OnPullUpRefreshListener() {

        @Override
        public void onRefresh() {
            // An empty list has no last order to page from, so the spinner is stopped and a
            // no-more toast is shown instead of calling initDatas.
            if (mList.size() == 0) {
                pullRefreshView.refreshFinish();
                ToastUtil.showShort(getString(R.string.no_more_text));
                return;
            }
            initDatas(true);
        }
    };

    @Override
    public void onItemClick(View view, int pos) {
        // Remembered so the result handler can find the same row in the adapter's list.
        currentPos = pos;
        Intent intent = new Intent(this, OrderInfoDetailActivity.class);
        // The order is sent as a Serializable extra, matching how onActivityResult reads it back.
        intent.putExtra("data", mList.get(pos));
        startActivityForResult(intent, REQUEST_UPTATE_ORDER_INFO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return with data changes anything; a cancelled detail screen leaves
        // the list as it was.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_UPTATE_ORDER_INFO:
                    OrderInfoDetailEntity bean = (OrderInfoDetailEntity) data.getSerializableExtra("data");
                    int index = data.getIntExtra("index", 0);
                    // An index of 0, also the default when the extra is absent, means the order
                    // stays in this tab. Its badge is adjusted through unReadCountUpdate, which is
                    // told whether the order was already marked "Y", and the row is then marked as
                    // viewed.
                    if (index == 0) {
                        unReadCountUpdate(TextUtils.equals(((OrderInfoDetailEntity) orderInfoAdapter.getList().get(currentPos)).getAgentOffer().getIsView(), "Y"), tab_nums[currenIndex - 1]);
                        ((OrderInfoDetailEntity) orderInfoAdapter.getList().get(currentPos)).getAgentOffer().setIsView("Y");
                        orderInfoAdapter.notifyDataSetChanged();
                    } else {
                        // A non-zero index is the 1-based tab the order now belongs to. The order
                        // is dropped from the current tab's cache by the entity's equals, the view
                        // moves to the target tab, and that tab is reloaded.
                        listAr[currenIndex - 1].remove(bean);
                        onClick(tabs[index - 1]);
                        if (listAr[index - 1] != null) {
                            initDatas(false);
                        }
                    }
                    break;
            }
        }
    }
}
