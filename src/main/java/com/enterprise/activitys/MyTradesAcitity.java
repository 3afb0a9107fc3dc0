/*
 * Shows the user's trades split into five status tabs, all loaded from one list endpoint. onCreate
 * binds the tabs, sizes the indicator, wires pull-to-refresh and the broadcast receiver, then
 * calls initDatas(false) with isFirstLoad set. That first, unfiltered response fills all five
 * per-tab lists and the totals, then calls onclick on the starting tab. Later tab clicks slide the
 * indicator through initIndicator, then either refetch that status or reuse its cached list.
 * currenIndex (1-based), isFirstLoad and mList, the list handed to the adapter, are shared by
 * every path.
 */
package com.enterprise.activitys;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.enterprise.R;
import com.enterprise.adapter.MyAdapter;
import com.enterprise.adapter.TradeInfoAdapter;
import com.enterprise.entity.TradeAllInfoEntity;
import com.enterprise.entity.TradeDetailEntity;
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

public class MyTradesAcitity extends BaseActivity implements MyAdapter.OnItemClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.indicator)
    View indicator;
    @BindView(R.id.tv_traning)
    TextView tv_traning;
    @BindView(R.id.tv_traning_num)
    TextView tv_traning_num;
    @BindView(R.id.tv_finished)
    TextView tv_finished;
    @BindView(R.id.tv_finished_num)
    TextView tv_finished_num;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;
    @BindView(R.id.tv_agreement_num)
    TextView tv_agreement_num;
    @BindView(R.id.tv_canceled)
    TextView tv_canceled;
    @BindView(R.id.tv_canceled_num)
    TextView tv_canceled_num;
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    @BindView(R.id.tv_attention_num)
    TextView tv_attention_num;
    @BindView(R.id.pullrefresh_view)
    PullRefreshView pullRefreshView;
    @BindColor(R.color.colorPrimary)
    int colorPrimary;
    @BindColor(R.color.gray_878787)
    int gray_878787;
    private TradeInfoAdapter mTradeInfoAdapter;
    /**
     * Request code for opening a trade's detail screen; onActivityResult only acts on results
     * carrying this code.
     */
    private final int REQUEST_UPTATE_TEADE_INFO = 997;
    private TextView[] tabs;
    private TextView[] tab_nums;
    private TradeAllInfoEntity mTradeAllInfoEntity;
    private List<TradeDetailEntity> mAttentionList = new ArrayList<>();
    private List<TradeDetailEntity> mAgreementList = new ArrayList<>();
    private List<TradeDetailEntity> mCanceledList = new ArrayList<>();
    private List<TradeDetailEntity> mTraningList = new ArrayList<>();
    private List<TradeDetailEntity> mFinishedList = new ArrayList<>();
    /**
     * The rows the adapter shows, always rebuilt as a copy of one per-tab list, so clearing it
     * never empties the tab caches.
     */
    private List<TradeDetailEntity> mList = new ArrayList<>();
    /**
     * Server totals per status, read from the statistics block; they drive the tab badges and the
     * CheckTabRefreshUtil checks.
     */
    private int offerNum;
    private int agreeNum;
    private int loadedNum;
    private int finishNum;
    private int cancelNum;
    /**
     * While true, requests carry no status filter and every tab list is refilled; the broadcast
     * receiver sets it back to true to force a full reload.
     */
    private boolean isFirstLoad = true;
    /**
     * Position of the row last opened, used in onActivityResult to mark that row as viewed.
     */
    private int currentPos;
    private CheckTabRefreshUtil checkTabRefreshUtil;
    // one list per tab, in the same order as tabs
    private List[] listAr = new List[]{mAttentionList, mAgreementList, mTraningList, mFinishedList, mCanceledList};
    /**
     * Indicator inset in pixels on each side of its fifth of the screen width.
     */
    private int margin;
    private TranslateAnimation translateAnimation;
    /**
     * Pull-down reloads the current tab from its first page, replacing its cached list.
     */
    private PullRefreshView.OnPullDownRefreshListener pullDownRefreshListener = new PullRefreshView.OnPullDownRefreshListener() {
        @Override
        public void onRefresh() {
            initDatas(false);
        }
    };
    private PullRefreshView.OnPullUpRefreshListener pullUpRefreshListener = new PullRefreshView.OnPullUpRefreshListener() {
        @Override
        public void onRefresh() {
            // Load-more needs the last shown item's ID as endIndex, so an empty list would make
            // mList.get(-1) throw; instead the refresh is ended and a no-more toast is shown.
            if (mList.size() == 0) {
                pullRefreshView.refreshFinish();
                ToastUtil.showShort(getString(R.string.no_more_text));
            } else
                initDatas(true);
        }
    };
    /**
     * 1-based index of the selected tab, 1 to 5, matching tabs, tab_nums, listAr and
     * Constance.trade_types at currenIndex - 1.
     */
    private int currenIndex = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_trades);
        super.onCreate(savedInstanceState);
        // The caller may pick the start tab with the "index" extra; a value outside 1 to 5 would
        // make tabs[currenIndex - 1] throw on first load.
        currenIndex = getIntent().getIntExtra("index", 1);
        tabs = new TextView[]    {tv_attention, tv_agreement, tv_traning, tv_finished, tv_canceled};
        tab_nums = new TextView[]{tv_attention_num, tv_agreement_num, tv_traning_num, tv_finished_num, tv_canceled_num};
        setTitle("运单");
        initBack();
        margin = Tool.dp2px(this, 5);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
        // Each tab spans a fifth of the screen and the indicator sits inside it with margin on
        // both sides; with a 1080px screen and a 15px margin it is 216 - 30 = 186px wide, starting
        // 15px from the left.
        params.width = dm.widthPixels / 5 - margin * 2;
        params.leftMargin = margin;
        indicator.setLayoutParams(params);
        pullRefreshView.setRefresh(true, true);
        HeadView headView = new HeadView(this);
        pullRefreshView.setHead(headView);
        pullRefreshView.setOnHeadStateListener(headView);
        TailView tailView = new TailView(this);
        pullRefreshView.setTail(tailView);
        pullRefreshView.setOnTailStateListener(tailView);
        pullRefreshView.setOnPullDownRefreshListener(pullDownRefreshListener);
        pullRefreshView.setOnPullUpRefreshListener(pullUpRefreshListener);
        mTradeInfoAdapter = new TradeInfoAdapter(this, 1);
        mTradeInfoAdapter.setOnItemClickListener(this);
        recycler_view.addItemDecoration(new SimpleDividerDecoration(this, 5));
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(mTradeInfoAdapter);
        // Only the pay notification action is registered here; the receiver is unregistered in
        // onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.hao.weservice.pay.notification");
        registerReceiver(broadcastReceiver, intentFilter);
        // One slot per tab, indexed like listAr.
        checkTabRefreshUtil = new CheckTabRefreshUtil(5);
        initDatas(false);
    }

    /**
     * Fetches trades and updates the tab caches, badges and shown list; isLoadmore appends the
     * next page to the current tab instead of replacing it.
     */
    private void initDatas(final boolean isLoadmore) {
        NetParamas netParamas = new NetParamas();
        // The first load omits the status so the response carries every group at once; later loads
        // ask only for the current tab's status.
        if (!isFirstLoad) {
            netParamas.put("transOfferStatus", Constance.trade_types[currenIndex - 1]);
        }
        // Paging is keyed on the last shown item's transOfferID, not a page number; the pull-up
        // listener ensures mList is not empty here.
        if (isLoadmore) {
            netParamas.put("endIndex", mList.get(mList.size() - 1).getTransOffer().getTransOfferID());
        }
        // Captures the tab at request time, so a response that arrives after the user switched
        // tabs can be recognised.
        final int requestIndex = currenIndex;
        mNetUtil.get("/transOrder/owner/getListByStatus", netParamas, this, new NetCallBack(pullRefreshView) {
            @Override
            public void onResponse(JSONObject result) {
                // Stale responses for a tab the user has left are dropped, since they would
                // overwrite mList with another status; first-load responses always apply because
                // they fill every tab.
                if (!isFirstLoad && requestIndex != currenIndex)
                    return;
                mTradeAllInfoEntity = new Gson().fromJson(result.toString(), TradeAllInfoEntity.class);
                // If the body has no transOffers group nothing changes; if only statistics is
                // missing, the previous totals are kept.
                if (mTradeAllInfoEntity != null && mTradeAllInfoEntity.getTransOffers() != null) {
                    if (mTradeAllInfoEntity.getStatistics() != null) {
                        offerNum = mTradeAllInfoEntity.getStatistics().getOfferNum();
                        agreeNum = mTradeAllInfoEntity.getStatistics().getAgreedNum();
                        loadedNum = mTradeAllInfoEntity.getStatistics().getLoadedNum();
                        finishNum = mTradeAllInfoEntity.getStatistics().getFinishedNum();
                        cancelNum = mTradeAllInfoEntity.getStatistics().getCanceledNum();
                    }
                    // On a full load every tab list is cleared and refilled from its own group,
                    // null groups leaving that tab empty, and the totals are stored as the
                    // baseline for later refresh checks.
                    if (isFirstLoad) {
                        for (List list : listAr)
                            list.clear();
                        mList.clear();
                        if (mTradeAllInfoEntity.getTransOffers().getOffered() != null)
                            mAttentionList.addAll(mTradeAllInfoEntity.getTransOffers().getOffered());
                        if (mTradeAllInfoEntity.getTransOffers().getAgreed() != null)
                            mAgreementList.addAll(mTradeAllInfoEntity.getTransOffers().getAgreed());
                        if (mTradeAllInfoEntity.getTransOffers().getLoaded() != null)
                            mTraningList.addAll(mTradeAllInfoEntity.getTransOffers().getLoaded());
                        if (mTradeAllInfoEntity.getTransOffers().getFinished() != null)
                            mFinishedList.addAll(mTradeAllInfoEntity.getTransOffers().getFinished());
                        if (mTradeAllInfoEntity.getTransOffers().getCanceled() != null)
                            mCanceledList.addAll(mTradeAllInfoEntity.getTransOffers().getCanceled());
                        // mList is seeded with the first tab, but the tab actually shown is chosen
                        // later by the onclick call below.
                        mList.addAll(mAttentionList);
                        checkTabRefreshUtil.setNums(new int[]{offerNum, agreeNum, loadedNum, finishNum, cancelNum});
                    } else {
                        // The five branches differ only in group and total. A refresh clears the
                        // tab list and records its new total, while load-more stops early with a
                        // toast when the page is empty. Otherwise the page is appended and copied
                        // into mList: tab 3 holding 20 items plus 10 loaded returns 30 in both
                        // mTraningList and mList.
                        switch (currenIndex) {
                            case 1:
                                if (!isLoadmore) {
                                    mAttentionList.clear();
                                    checkTabRefreshUtil.updateNum(currenIndex - 1, offerNum);
                                } else {
                                    if (mTradeAllInfoEntity.getTransOffers().getOffered() == null || mTradeAllInfoEntity.getTransOffers().getOffered().size() == 0) {
                                        ToastUtil.showShort(getString(R.string.no_more_text));
                                        // Returning here leaves the list, badges and scroll
                                        // untouched for an empty next page.
                                        return;
                                    }
                                }
                                mList.clear();
                                if (mTradeAllInfoEntity.getTransOffers().getOffered() != null)
                                    mAttentionList.addAll(mTradeAllInfoEntity.getTransOffers().getOffered());
                                mList.addAll(mAttentionList);
                                break;
                            case 2:
                                if (!isLoadmore) {
                                    mAgreementList.clear();
                                    checkTabRefreshUtil.updateNum(currenIndex - 1, agreeNum);
                                } else {
                                    if (mTradeAllInfoEntity.getTransOffers().getAgreed() == null || mTradeAllInfoEntity.getTransOffers().getAgreed().size() == 0) {
                                        ToastUtil.showShort(getString(R.string.no_more_text));
                                        return;
                                    }
                                }
                                mList.clear();
                                if (mTradeAllInfoEntity.getTransOffers().getAgreed() != null)
                                    mAgreementList.addAll(mTradeAllInfoEntity.getTransOffers().getAgreed());
                                mList.addAll(mAgreementList);
                                break;
                            case 3:
                                if (!isLoadmore) {
                                    mTraningList.clear();
                                    checkTabRefreshUtil.updateNum(currenIndex - 1, loadedNum);
                                } else {
                                    if (mTradeAllInfoEntity.getTransOffers().getLoaded() == null || mTradeAllInfoEntity.getTransOffers().getLoaded().size() == 0) {
                                        ToastUtil.showShort(getString(R.string.no_more_text));
                                        return;
                                    }
                                }
                                mList.clear();
                                if (mTradeAllInfoEntity.getTransOffers().getLoaded() != null)
                                    mTraningList.addAll(mTradeAllInfoEntity.getTransOffers().getLoaded());
                                mList.addAll(mTraningList);
                                break;
                            case 4:
                                if (!isLoadmore) {
                                    mFinishedList.clear();
                                    checkTabRefreshUtil.updateNum(currenIndex - 1, finishNum);
                                } else {
                                    if (mTradeAllInfoEntity.getTransOffers().getFinished() == null || mTradeAllInfoEntity.getTransOffers().getFinished().size() == 0) {
                                        ToastUtil.showShort(getString(R.string.no_more_text));
                                        return;
                                    }
                                }
                                mList.clear();
                                if (mTradeAllInfoEntity.getTransOffers().getFinished() != null)
                                    mFinishedList.addAll(mTradeAllInfoEntity.getTransOffers().getFinished());
                                mList.addAll(mFinishedList);
                                break;
                            case 5:
                                if (!isLoadmore) {
                                    mCanceledList.clear();
                                    checkTabRefreshUtil.updateNum(currenIndex - 1, cancelNum);
                                } else {
                                    if (mTradeAllInfoEntity.getTransOffers().getCanceled() == null || mTradeAllInfoEntity.getTransOffers().getCanceled().size() == 0) {
                                        ToastUtil.showShort(getString(R.string.no_more_text));
                                        return;
                                    }
                                }
                                mList.clear();
                                if (mTradeAllInfoEntity.getTransOffers().getCanceled() != null)
                                    mCanceledList.addAll(mTradeAllInfoEntity.getTransOffers().getCanceled());
                                mList.addAll(mCanceledList);
                                break;
                        }
                    }

                    // Badges show every total, not just the current tab, and hide when a total is
                    // zero.
                    tv_attention_num.setText(String.valueOf(offerNum));
                    tv_attention_num.setVisibility(offerNum == 0 ? View.GONE : View.VISIBLE);
                    tv_traning_num.setText(String.valueOf(loadedNum));
                    tv_traning_num.setVisibility(loadedNum == 0 ? View.GONE : View.VISIBLE);
                    tv_canceled_num.setText(String.valueOf(cancelNum));
                    tv_canceled_num.setVisibility(cancelNum == 0 ? View.GONE : View.VISIBLE);
                    tv_finished_num.setText(String.valueOf(finishNum));
                    tv_finished_num.setVisibility(finishNum == 0 ? View.GONE : View.VISIBLE);
                    tv_agreement_num.setText(String.valueOf(agreeNum));
                    tv_agreement_num.setVisibility(agreeNum == 0 ? View.GONE : View.VISIBLE);
                    // On a full load the start tab is selected through the click handler so
                    // colours, indicator and list are set together; otherwise the rebuilt mList is
                    // pushed straight to the adapter.
                    if (isFirstLoad) {
                        onclick(tabs[currenIndex - 1]);
                    } else
                        mTradeInfoAdapter.setList(mList);
                    // Cleared only after the onclick above, so initIndicator still sees the first
                    // load and recolours even when the target equals currenIndex.
                    isFirstLoad = false;
                    // A refresh jumps back to the top, while load-more keeps the position so
                    // appended rows follow on.
                    if (!isLoadmore)
                        recycler_view.smoothScrollToPosition(0);
                }
            }
        });
    }

    /**
     * Moves the highlight from the current tab to target (both 1-based) and updates currenIndex.
     * It acts only on a real change or during the first load.
     */
    private void initIndicator(int target) {
        if (currenIndex != target || isFirstLoad) {
            tabs[currenIndex - 1].setTextColor(gray_878787);
            tabs[target - 1].setTextColor(colorPrimary);
            if (translateAnimation != null)
                translateAnimation.cancel();
            // While a slide is running no new one starts, but currenIndex is still updated below.
            // The running slide's end handler reads currenIndex when it finishes, so the indicator
            // still settles under the latest tab.
            if (!isAniming) {
                if (currenIndex > target) {
                    // The slide distance is the tab gap times a fifth of the width: from tab 1 to
                    // tab 4 on a 1080px screen it moves 3 * 216 = 648px right.
                    translateAnimation = new TranslateAnimation(0, -(currenIndex - target) * (dm.widthPixels / 5), 0, 0);
                } else {
                    translateAnimation = new TranslateAnimation(0, (target - currenIndex) * (dm.widthPixels / 5), 0, 0);
                }
                translateAnimation.setDuration(200L);
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        isAniming = true;
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // A TranslateAnimation moves only the drawing, so the animation is cleared
                        // and the real left margin set instead. For tab 4 this gives 3 * 216 +
                        // margin, which keeps the indicator in place after the slide.
                        indicator.clearAnimation();
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
                        params.leftMargin = (currenIndex - 1) * (dm.widthPixels / 5) + margin;
                        indicator.setLayoutParams(params);
                        isAniming = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                indicator.startAnimation(translateAnimation);
            }
            // Set after the animation is started, so the end handler above sees the new tab.
            currenIndex = target;
        }
    }

    /**
     * True from a slide's start until its end; initIndicator checks it to avoid stacking slides.
     */
    private boolean isAniming = false;

    @Override
    public void onItemClick(View view, int pos) {
        // Kept so that onActivityResult can find the opened row again in the adapter's list.
        currentPos = pos;
        Intent intent = new Intent(this, TradeDetailActivity.class);
        intent.putExtra("data", mList.get(pos));
        startActivityForResult(intent, REQUEST_UPTATE_TEADE_INFO);
    }

    /**
     * The search button opens the search screen. Each tab button moves the indicator and then
     * either refetches the tab or reuses its cache. The refetch happens when CheckTabRefreshUtil
     * reports a stale total for that tab.
     */
    @OnClick({R.id.tv_search, R.id.tv_attention, R.id.tv_agreement, R.id.tv_traning, R.id.tv_finished, R.id.tv_canceled})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                startActivity(new Intent(this, MyTradeSearchActivity.class));
                break;
            case R.id.tv_attention:
                initIndicator(1);
                // After initIndicator, currenIndex - 1 is this tab's slot.
                if (mAttentionList == null || checkTabRefreshUtil.isTabNeedRefresh(currenIndex - 1, offerNum)) {
                    initDatas(false);
                } else {
                    mList.clear();
                    mList.addAll(mAttentionList);
                    mTradeInfoAdapter.setList(mList);
                }
                break;
            case R.id.tv_agreement:
                initIndicator(2);
                if (mAgreementList == null || checkTabRefreshUtil.isTabNeedRefresh(currenIndex - 1, agreeNum)) {
                    initDatas(false);
                } else {
                    mList.clear();
                    mList.addAll(mAgreementList);
                    mTradeInfoAdapter.setList(mList);
                }
                break;
            case R.id.tv_traning:
                initIndicator(3);
                if (mTraningList == null || checkTabRefreshUtil.isTabNeedRefresh(currenIndex - 1, loadedNum)) {
                    initDatas(false);
                } else {
                    mList.clear();
                    mList.addAll(mTraningList);
                    mTradeInfoAdapter.setList(mList);
                }
                break;
            case R.id.tv_finished:
                initIndicator(4);
                if (mFinishedList == null || checkTabRefreshUtil.isTabNeedRefresh(currenIndex - 1, finishNum)) {
                    initDatas(false);
                } else {
                    mList.clear();
                    mList.addAll(mFinishedList);
                    mTradeInfoAdapter.setList(mList);
                }
                break;
            case R.id.tv_canceled:
                initIndicator(5);
                if (mCanceledList == null || checkTabRefreshUtil.isTabNeedRefresh(currenIndex - 1, cancelNum)) {
                    initDatas(false);
                } else {
                    mList.clear();
                    mList.addAll(mCanceledList);
                    mTradeInfoAdapter.setList(mList);
                }
                break;
        }
    }

    /**
     * Both handled actions reset isFirstLoad and reload everything, refreshing all tabs and totals
     * at once.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.hao.weservice.pay.notification")) {
                isFirstLoad = true;
                initDatas(false);
            } else if (action.equals("com.hao.weservice.waybill&information")) {
                isFirstLoad = true;
                initDatas(false);
            }
        }
    };

    /**
     * Handles the detail screen's result. An "index" of 0 means the trade kept its status; any
     * other value is the 1-based tab it moved to.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_UPTATE_TEADE_INFO) {
                TradeDetailEntity bean = (TradeDetailEntity) data.getSerializableExtra("data");
                int index = data.getIntExtra("index", 0);
                // The unread badge is updated with whether the row was already viewed. The row is
                // then marked viewed and redrawn.
                if (index == 0) {
                    unReadCountUpdate(TextUtils.equals(((TradeDetailEntity) mTradeInfoAdapter.getList().get(currentPos)).getTransOffer().getIsView(), "Y"), tab_nums[currenIndex - 1]);
                    ((TradeDetailEntity) mTradeInfoAdapter.getList().get(currentPos)).getTransOffer().setIsView("Y");
                    mTradeInfoAdapter.notifyDataSetChanged();
                } else {
                    // The moved trade is dropped from the old tab's cache before switching, then
                    // the destination tab is selected and refetched so the trade shows up there.
                    listAr[currenIndex - 1].remove(bean);
                    onclick(tabs[index - 1]);
                    if (listAr[index - 1] != null) {
                        initDatas(false);
                    }
                }

            }
        }
    }

    /**
     * Pairs with the registerReceiver call in onCreate so the receiver does not outlive the
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }
}
