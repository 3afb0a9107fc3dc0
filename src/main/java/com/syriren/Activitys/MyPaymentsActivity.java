/*
 * Shows the user's payment orders under five tabs (all, unpaid, paying, paid, refunded), each
 * backed by its own cached list, with mList as the single list the adapter draws. initDatas
 * fetches a page from /pay/order/findList for the tab selected when the request was sent and
 * stores it in that tab's cache. It then copies the tab selected at response time into mList, and
 * a fresh load also refreshes the tab badges through minePayOrder. Tab clicks go through
 * initIndicator, which sets currenIndex, and reuse the cache once isTabDataLoaded is set. Pull
 * down marks every tab stale; pull up pages on with the last order's ID as endIndex.
 */
package com.syriren.Activitys;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syriren.Adapters.LibRecyclerviewAdapter;
import com.syriren.Adapters.PaymentAdapter;
import com.syriren.R;
import com.syriren.entity.PayOrderEntity;
import com.syriren.utils.IntentUtil;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.ToastUtil;
import com.syriren.utils.Tool;
import com.syriren.views.EmptyRecyclerView;
import com.syriren.views.EmptyView;
import com.syriren.views.RedTipTextView;
import com.syriren.views.SimpleDividerDecoration;
import com.syriren.views.refresh.HeadView;
import com.syriren.views.refresh.PullRefreshView;
import com.syriren.views.refresh.TailView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的支付订单
 *
 */
public class MyPaymentsActivity extends BaseActivity implements View.OnClickListener, LibRecyclerviewAdapter.OnItemClickListener, PaymentAdapter.onRepayOrDeleteClickListner {

    /**
     * Tab labels in the order all, unpay, paying, paied, refund, which is also the order of tabs
     * and lists, so currenIndex 1..5 picks the matching entry at index currenIndex-1.
     */
    private RedTipTextView tv_all, tv_paied, tv_paying, tv_unpay, tv_refund;
    private View layout_unpay, layout_paying, layout_paied, layout_title, layout_all, layout_refund;
    private ImageView title_left_btn;

    /**
     * Handed to PaymentAdapter at creation and only cleared and refilled in place; holds a copy of
     * the selected tab's cache, so removals must also be applied to the cache.
     */
    private List<PayOrderEntity> mList = new ArrayList<>();
    private PaymentAdapter paymentAdapter;

    private TextView[] tabs;

    private EmptyView emptyView;
    private EmptyRecyclerView recyclerview;

    /**
     * Label color for unselected tabs; colorPrimary below is the selected tab's label color.
     */
    int gray_878787;
    int colorPrimary;
    private Drawable bg_checked;
    private Drawable bg_unchecked;
    private PullRefreshView pullRefreshView;
    /**
     * Per-tab caches, reached through lists[currenIndex-1]; they keep every page loaded for their
     * tab until a fresh load clears them.
     */
    private List<PayOrderEntity> list_all = new ArrayList<>();
    private List<PayOrderEntity> list_unpay = new ArrayList<>();
    private List<PayOrderEntity> list_paying = new ArrayList<>();
    private List<PayOrderEntity> list_paied = new ArrayList<>();
    private List<PayOrderEntity> list_refund = new ArrayList<>();
    /**
     * Raw array over the five caches in tab order, built in onCreate after initView.
     */
    private List[] lists;

    /**
     * orderStatus filter values for tabs 2..5, read as payStatus[currenIndex-2]; for example tab 4
     * gives index 2, "Paid". Tab 1 sends no filter.
     */
    private String[] payStatus = new String[]{"Unpaid","Paying","Paid","Refunded"};
    /**
     * One flag per tab, including "all"; set when a non-empty or fresh response for that tab
     * arrives, and while false a click on the tab loads from the network instead of showing the
     * cache.
     */
    private boolean[] isTabDataLoaded = new boolean[]{false,false,false,false,false};

    /**
     * Paging cursor: empty means first page, otherwise the ID of the last order already shown.
     */
    private String mEndIndex="";
    /**
     * Sent as the pageSize parameter; the pull-up check compares against the literal 15.
     */
    private String mPageSize ="15";
    /**
     * Set when an unpaid order's detail is opened so onResume reloads the list on return; every
     * successful list response clears it.
     */
    private boolean isUnpayItem = false;
    /**
     * Position in mList of the order last opened, repaid or deleted, read later by
     * onActivityResult and the delete callback.
     */
    private int mCurrentItemPosition;
    private PayOrderEntity mPayOrderEntity;
    //   确保是向下刷新
    private PullRefreshView.OnPullDownRefreshListener pullDownRefreshListener = new PullRefreshView.OnPullDownRefreshListener() {
        @Override
        public void onRefresh() {
            // Marks every tab stale so each is refetched when next selected, clears the cursor and
            // reloads the current tab from its first page.
            isTabDataLoaded = new boolean[]{false,false,false,false,false};
            mEndIndex="";
            initDatas(false);
        }
    };

    //   确保是向上刷新
    private PullRefreshView.OnPullUpRefreshListener pullUpRefreshListener = new PullRefreshView.OnPullUpRefreshListener() {
        @Override
        public void onRefresh() {
            // Fewer than 15 loaded orders means the tab is already complete, so the footer just
            // closes. Since mList holds all pages loaded so far, once 15 or more are shown every
            // pull-up sends a request; an empty reply then shows the no-more toast.
            if (mList != null && mList.size()>=15){
                mEndIndex=mList.get(mList.size()-1).getPayOrderID();
                initDatas(true);
            }else {
                pullRefreshView.refreshFinish();
            }
        }
    };

    /**
     * Underline bar slid beneath the tab labels.
     */
    View indicator;
    private DisplayMetrics dm;
    /**
     * Gap in pixels left on each side of the indicator inside its tab slot.
     */
    private int margin;
    /**
     * Selected tab, 1-based: 1 all, 2 unpaid, 3 paying, 4 paid, 5 refunded.
     */
    private int currenIndex = 1;
    private TranslateAnimation translateAnimation;
    private final int TAB_COUNT = 5;
    /**
     * True between the start and end callbacks of the indicator slide.
     */
    private boolean isAniming = false;

    /**
     * When true, initIndicator recolors and animates even if the tapped tab is already selected.
     */
    private boolean isFirstLoad = true;


    private PopupWindow mPaymentTypePopWindow;
    private TextView title_title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_payments);
        initView();
        // Must exist before any list response arrives, since the response callback reads lists;
        // the first request is sent only at the end of onCreate.
        lists = new List[]{list_all,list_unpay,list_paying,list_paied,list_refund};

        dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Each of the five tab slots is a fifth of the screen width. With 1080 px and a 15 px
        // margin, the slot is 216 px, the bar 186 px wide, and it starts 15 px in under the first
        // tab.
        margin = Tool.dp2px(this, 5);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
        params.width = dm.widthPixels / TAB_COUNT - margin * 2;
        params.leftMargin = margin;
        indicator.setLayoutParams(params);
        //  确保支持上拉下拉
        pullRefreshView.setRefresh(true, true);

        // The same HeadView is registered as the head state listener so it can follow the pull
        // state; the tail view is wired the same way.
        HeadView headView = new HeadView(this);
        pullRefreshView.setHead(headView);
        pullRefreshView.setOnHeadStateListener(headView);

        TailView tailView = new TailView(this);
        pullRefreshView.setTail( tailView);
        pullRefreshView.setOnTailStateListener(tailView);

        pullRefreshView.setOnPullDownRefreshListener(pullDownRefreshListener);
        pullRefreshView.setOnPullUpRefreshListener(pullUpRefreshListener);

        // The adapter draws mList and reports item clicks and repay/delete taps back to this
        // activity.
        paymentAdapter = new PaymentAdapter(this, mList);
        paymentAdapter.setOnItemClickListener(this);
        paymentAdapter.setOnCancelOrDeleteClickListner(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new SimpleDividerDecoration(this, 5));
        recyclerview.setAdapter(paymentAdapter);
        // First load is the "all" tab, since currenIndex starts at 1.
        initDatas(false);
    }

    /**
     * isLoadmore false fetches the first page and replaces the tab's cache; true fetches the page
     * after mEndIndex and appends it.
     */
    private void initDatas(final boolean isLoadmore) {
        final NetParamas netParamas = new NetParamas();
        // Captured at send time so the response fills the cache of the tab that asked, even if the
        // user switched tabs while waiting.
        final int requestIndex = currenIndex;
        if (currenIndex!=1) netParamas.put("orderStatus",payStatus[currenIndex-2]);
        // The cursor is sent only when paging, so a fresh load ignores any leftover value.
        if (!TextUtils.isEmpty(mEndIndex)&&isLoadmore)netParamas.put("endIndex",mEndIndex);
        netParamas.put("pageSize",mPageSize);
        // 支付订单
        mNetUtil.get("/pay/order/findList", netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                // Cleared on every successful response so onResume does not reload again.
                isUnpayItem = false;
                try {
                    // Reads the "list" array of the response; a missing key throws JSONException,
                    // caught below.
                    List<PayOrderEntity> list =  new Gson().fromJson(result.getJSONArray("list").toString(), new TypeToken<List<PayOrderEntity>>() {
                    }.getType());
                    int size = list.size();
                    // An empty page while paging changes no cache or flag. An empty fresh load
                    // still reaches the switch and clears the cache, so the empty view shows.
                    if (size==0&&isLoadmore){
                        ToastUtil.showShort("没有更多数据了");
                        pullRefreshView.refreshFinish();
                    }else {
                        switch (requestIndex){
                            case 1:
                                // In each case a fresh load replaces the tab's cache and load more
                                // appends to it. mList is refilled after the switch from the
                                // selected tab's cache, so it mirrors the selected tab.
                                if (!isLoadmore) list_all.clear();
                                list_all.addAll(list);
                                break;
                            case 2:
                                if (!isLoadmore) list_unpay.clear();
                                list_unpay.addAll(list);
                                break;
                            case 3:
                                if (!isLoadmore) list_paying.clear();
                                list_paying.addAll(list);
                                break;
                            case 4:
                                if (!isLoadmore) list_paied.clear();
                                list_paied.addAll(list);
                                break;
                            case 5:
                                if (!isLoadmore) list_refund.clear();
                                list_refund.addAll(list);
                                break;
                        }
                        // Refilled from the tab selected now, not from requestIndex, so the
                        // visible list always matches the highlighted tab.
                        mList.clear();
                        mList.addAll(lists[currenIndex-1]);
                        // The flag follows requestIndex, matching the cache that was just filled.
                        isTabDataLoaded[requestIndex-1]=true;
                        pullRefreshView.refreshFinish();
                        paymentAdapter.notifyDataSetChanged();
                        // Only fresh loads jump back to the top and refresh the badge counts;
                        // paging keeps the scroll position.
                        if (!isLoadmore) {
                            recyclerview.smoothScrollToPosition(0);
                            minePayOrder();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onOperationSuccess(Object obj) {
                super.onOperationSuccess(obj);
            }
        });

    }

    /**
     * Looks up colors, drawables and views and wires click listeners; runs before lists is built,
     * and tabs is filled here in currenIndex order.
     */
    private void initView() {
        gray_878787 = getResources().getColor(R.color.gray_878787);
        colorPrimary = getResources().getColor(R.color.main_blue_66cccc);
        bg_checked = getResources().getDrawable(R.drawable.bg_radius3_solid_blue_lib);
        bg_unchecked = getResources().getDrawable(R.drawable.bg_semicircle_solid_white_storke_gray);
        indicator = findViewById(R.id.indicator);
        title_left_btn = (ImageView) findViewById(R.id.title_left_btn);

        emptyView = (EmptyView) findViewById(R.id.empty_view);

        tv_all = (RedTipTextView) findViewById(R.id.tv_all);
        tv_unpay = (RedTipTextView) findViewById(R.id.tv_unpay);
        tv_paying = (RedTipTextView) findViewById(R.id.tv_paying);
        tv_paied = (RedTipTextView) findViewById(R.id.tv_paied);
        tv_refund = (RedTipTextView) findViewById(R.id.tv_refund);
        layout_all = findViewById(R.id.layout_all);
        layout_refund = findViewById(R.id.layout_refund);
        layout_unpay = findViewById(R.id.layout_unpay);
        layout_paying = findViewById(R.id.layout_paying);
        layout_paied = findViewById(R.id.layout_paied);
        layout_title = findViewById(R.id.layout_title);
        title_title = (TextView) findViewById(R.id.title_title);
        tabs = new TextView[]{tv_all, tv_unpay, tv_paying, tv_paied,tv_refund};

        pullRefreshView = (PullRefreshView) findViewById(R.id.pullrefresh_view);
        recyclerview = (EmptyRecyclerView) findViewById(R.id.recyclerview);
//      设置空View
        recyclerview.setEmptyView(emptyView);
        // The retry action on the empty view reloads the current tab from its first page.
        emptyView.setOnLine3ClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDatas(false);
            }
        });
        layout_all.setOnClickListener(this);
        layout_unpay.setOnClickListener(this);
        layout_paying.setOnClickListener(this);
        layout_paied.setOnClickListener(this);
        layout_refund.setOnClickListener(this);
        title_title.setOnClickListener(this);
        title_left_btn.setOnClickListener(this);
        title_title.setText("支付订单");
    }

    /**
     * pos is 1-based like currenIndex. Recolors the old and new labels, slides the indicator by
     * whole slots, and sets currenIndex right away, before the slide ends. Example on 1080 px:
     * moving from tab 1 to 4 translates by 216 * 3 = 648 px; at the end leftMargin becomes 3 * 216
     * + 15 = 663.
     */
    private void initIndicator(int pos) {
        if (currenIndex != pos||isFirstLoad) {
            tabs[currenIndex - 1].setTextColor(gray_878787);
            tabs[pos - 1].setTextColor(colorPrimary);
            // Stops a slide still in progress before a new one may start.
            if (translateAnimation != null) {
                translateAnimation.cancel();
            }
            // If isAniming is still set, no new slide starts, but currenIndex is still updated,
            // and onAnimationEnd places the bar by that value.
            if (!isAniming) {
                if (currenIndex > pos) {
                    // Moving left gives a negative offset: from tab 4 to 2 is -(216 * 2) = -432
                    // px.
                    translateAnimation = new TranslateAnimation(0,
                            -(dm.widthPixels / TAB_COUNT) * (currenIndex - pos),
                            0, 0);
                } else {
                    translateAnimation = new TranslateAnimation(0,
                            (dm.widthPixels / TAB_COUNT) * (pos - currenIndex),
                            0, 0);
                }
                translateAnimation.setDuration(200);
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        isAniming = true;
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The translation is dropped before the margin moves, so the bar is not
                        // shifted twice.
                        indicator.clearAnimation();

                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
                        // Reads currenIndex when the slide ends, which by then already holds the
                        // new tab.
                        params.leftMargin = (currenIndex - 1) * (dm.widthPixels / TAB_COUNT) + margin;
                        indicator.setLayoutParams(params);

                        isAniming = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                indicator.startAnimation(translateAnimation);
            }
            currenIndex = pos;
        }
    }

    /**
     * Each tab branch first calls initIndicator, so currenIndex is the tapped tab, then either
     * loads it or copies its cache into mList. Tapping the title does nothing.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_left_btn) {
            finish();
        } else if (view.getId() == R.id.layout_all) {
//            全部
            initIndicator(1);
            // Uses the loaded flag of the tab just selected; a stale tab gets a fresh load.
            if (!isTabDataLoaded[currenIndex-1])initDatas(false);
            else {
                mList.clear();
                mList.addAll(list_all);
                paymentAdapter.notifyDataSetChanged();
            }
        } else if (view.getId() == R.id.layout_unpay) {
//            待支付
            initIndicator(2);
            if (!isTabDataLoaded[currenIndex-1])initDatas(false);
            else {
                mList.clear();
                mList.addAll(list_unpay);
                paymentAdapter.notifyDataSetChanged();
            }
        }else if (view.getId() == R.id.layout_paying) {
//            支付中
            initIndicator(3);
            if (!isTabDataLoaded[currenIndex-1])initDatas(false);
            else {
                mList.clear();
                mList.addAll(list_paying);
                paymentAdapter.notifyDataSetChanged();
            }
        }else if (view.getId() == R.id.layout_paied) {
            //            已支付
            initIndicator(4);
            if (!isTabDataLoaded[currenIndex-1])initDatas(false);
            else {
                mList.clear();
                mList.addAll(list_paied);
                paymentAdapter.notifyDataSetChanged();
            }
        } else if (view.getId()==R.id.layout_refund){
//            已退款
            initIndicator(5);
            if (!isTabDataLoaded[currenIndex-1])initDatas(false);
            else {
                mList.clear();
                mList.addAll(list_refund);
                paymentAdapter.notifyDataSetChanged();
            }
        } else if (view.getId() == R.id.title_title) {
        }
    }

    /**
     * Keeps the position and entity for onActivityResult and opens the detail screen under
     * REQUEST_DETAIL. Opening an unpaid order sets isUnpayItem so the list reloads on return.
     */
    @Override
    public void onItemClick(View view, int pos) {
        mCurrentItemPosition = pos;
        Intent intent = new Intent(this,PaymentDetailActivity.class);
        mPayOrderEntity=mList.get(pos);
        intent.putExtra("id",mList.get(pos).getPayOrderID());
        if (mPayOrderEntity.getStatus().equals("Unpaid")){
            isUnpayItem = true;
        }else {
            isUnpayItem=false;
        }
        startActivityForResult(intent,123);
    }

    /**
     * Opens the payment screen with the order ID under the "payment_entity" key plus opNo and
     * opType; a RESULT_OK reply under 1007 triggers a fresh reload.
     */
    @Override
    public void onRepayClick(int position) {
        mCurrentItemPosition = position;
        Bundle bundle = new Bundle();
        bundle.putString("payment_entity",mList.get(mCurrentItemPosition).getPayOrderID());
        bundle.putString("opNo",mList.get(mCurrentItemPosition).getOpNo());
        bundle.putString("opType",mList.get(mCurrentItemPosition).getOpType());
        IntentUtil.gotoActivityForResult(this,PayMentOrderActivity.class,bundle,1007);

    }

    /**
     * The position is stored in a field, and the confirm action reads mList at that position when
     * it is tapped.
     */
    @Override
    public void onDeleteClick(int position) {
        mCurrentItemPosition = position;
        showNoticeDialog("是否删除该订单",new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                deleteOrder(mList.get(mCurrentItemPosition).getPayOrderID());
            }
        });
    }

    /**
     * Same value as the literal passed to startActivityForResult in onItemClick.
     */
    private final int REQUEST_DETAIL = 123;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case REQUEST_DETAIL:
                if (resultCode==RESULT_OK){
                    // A successful detail view only marks the order as viewed locally ("Y") rather
                    // than reloading. The entity is the one taken from mList at this position.
                    mPayOrderEntity.setIsView("Y");
                    mList.set(mCurrentItemPosition,mPayOrderEntity);
                    paymentAdapter.notifyDataSetChanged();
                }
                break;
            case 1007:
                if (resultCode == RESULT_OK){
                    initDatas(false);
                }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On return from an unpaid order's detail, the current tab reloads. onActivityResult runs
        // before onResume, so its local change is then replaced by the reloaded list.
        if (isUnpayItem){
            initDatas(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * After the server replies, removes the given entity from mList and from the current tab's
     * cache; List.remove(Object) matches with equals.
     */
    private void cancelOffer(final PayOrderEntity payOrderEntity) {
        NetParamas netParamas1 = new NetParamas();
        netParamas1.put("agentOfferID", "");
        mNetUtil.post("/agentOrder/offer/cancel", netParamas1, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                mList.remove(payOrderEntity);
                lists[currenIndex-1].remove(payOrderEntity);
                paymentAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Deletes the order on the server, then removes the item at mCurrentItemPosition, the position
     * stored when delete was tapped.
     */
    private void deleteOrder(String id) {
        NetParamas netParamas = new NetParamas();
        netParamas.put("payOrderID", id);
        mNetUtil.post("/pay/order/remove", netParamas, MyPaymentsActivity.this, new NetCallBack() {


            @Override
            public void onResponse(JSONObject result) {
                PayOrderEntity payOrderEntity = mList.remove(mCurrentItemPosition);
                // mList only mirrors the current tab, so drop the order from that tab's list too
                lists[currenIndex-1].remove(payOrderEntity);
                // On the "all" tab the order is also removed from its status tab. Unpaid and
                // Failed go to unpaid, Paying to paying, Paid to refunded when opStatus is
                // "Refunded" and otherwise to paid, and Guaranteed to paid. On any status tab it
                // is removed from "all".
                if (currenIndex-1==0){
                    switch (payOrderEntity.getStatus()){
                        case "Unpaid":
                        case "Failed":
                            list_unpay.remove(payOrderEntity);
                            break;
                        case "Paying":
                            list_paying.remove(payOrderEntity);
                            break;
                        case "Paid":
                            if (payOrderEntity.getOpStatus().equals("Refunded"))list_refund.remove(payOrderEntity);
                            else list_paied.remove(payOrderEntity);
                            break;
                        case "Guaranteed":
                            list_paied.remove(payOrderEntity);
                            break;
                    }
                }else {
                    list_all.remove(payOrderEntity);
                }
                paymentAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fetches per-status counts and sets the badge on the four status tabs: 1 when the count is
     * non-empty and not "0", 2 otherwise. The "all" tab has no badge.
     */
    private void minePayOrder() {
        NetParamas netParamas = new NetParamas();
        mNetUtil.get("/pay/order/countStatus", netParamas, MyPaymentsActivity.this, new NetCallBack() {

            @Override
            public void onResponse(JSONObject result) {
                try {
                    // getString throws if a key is missing, and then no badge after that key is
                    // updated.
                    JSONObject jsonObject = new JSONObject(result.toString());
                    String unpaidNum = jsonObject.getString("unpaidNum");
                    String payingNum = jsonObject.getString("payingNum");
                    String paidNum = jsonObject.getString("paidNum");
                    String refundNum = jsonObject.getString("refundNum");

                    if (!TextUtils.isEmpty(unpaidNum)&&!unpaidNum.equals("0")){
                        tv_unpay.setRedTipVisibility(1);
                    }else {
                        tv_unpay.setRedTipVisibility(2);
                    }

                    if (!TextUtils.isEmpty(payingNum)&&!payingNum.equals("0")){
                        tv_paying.setRedTipVisibility(1);
                    }else {
                        tv_paying.setRedTipVisibility(2);
                    }

                    if (!TextUtils.isEmpty(paidNum)&&!paidNum.equals("0")){
                        tv_paied.setRedTipVisibility(1);
                    }else {
                        tv_paied.setRedTipVisibility(2);
                    }

                    if (!TextUtils.isEmpty(refundNum)&&!refundNum.equals("0")){
                        tv_refund.setRedTipVisibility(1);
                    }else {
                        tv_refund.setRedTipVisibility(2);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

}
