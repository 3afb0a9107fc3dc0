/*
 * Shows one cargo source and the transport offers made on it, sorted into five tabs: offered,
 * agreed, loaded, finished and canceled. The first request, and any request made after a broadcast
 * resets isFirstLoad, fetches every group at once, fills all five per-tab lists and the cargo
 * header, and then selects the current tab through onclick. Later requests fetch only the current
 * tab, either replacing its list or, on pull-up, appending the page after the last loaded offer
 * ID. mList always holds a copy of the selected tab's list and is what the adapter shows.
 * currenIndex is a 1-based tab number shared by the indicator animation, the requests and the
 * result handling, and every per-tab array is kept in the same tab order.
 */
package com.enterprise.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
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
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.enterprise.Config.MyApplication;
import com.enterprise.R;
import com.enterprise.adapter.MyAdapter;
import com.enterprise.adapter.TradeInfoAdapter;
import com.enterprise.entity.CargoEntity;
import com.enterprise.entity.TradeAllInfoEntity;
import com.enterprise.entity.TradeDetailEntity;
import com.enterprise.utils.Constance;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.ToastUtil;
import com.syriren.utils.Tool;
import com.syriren.views.RedTipTextView;
import com.syriren.views.SimpleDividerDecoration;
import com.syriren.views.refresh.HeadView;
import com.syriren.views.refresh.PullRefreshView;
import com.syriren.views.refresh.TailView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Also serves as the item click listener for the offer list, so taps come back to onItemClick with
 * the clicked position.
 */
public class CargoTradeActivity extends BaseActivity implements MyAdapter.OnItemClickListener{
    @BindView(R.id.tv_realName)
    TextView tv_realName;
    @BindView(R.id.tv_cargo_freight_type)
    TextView tv_cargo_freight_type;
    @BindView(R.id.avator)
    RoundedImageView avator;
    @BindView(R.id.layout_canceled)
    View layout_canceled;
    @BindView(R.id.layout_finished)
    View layout_finished;
    @BindView(R.id.layout_traning)
    View layout_traning;
    @BindView(R.id.layout_agreement)
    View layout_agreement;
    @BindView(R.id.layout_attention)
    View layout_attention;
    @BindView(R.id.layout_cargosource_owner)
    View layout_cargosource_owner;
    @BindView(R.id.tv_agreement_num)
    TextView tv_agreement_num;
    @BindView(R.id.iv_yxj)
    ImageView iv_yxj;
    @BindView(R.id.item_waybill_list_layout_start_place)
    TextView mTextViewStartPlace;
    @BindView(R.id.item_waybill_list_layout_destination_place)
    TextView mTextViewDestinationPlace;
    @BindView(R.id.tv_load_time)
    TextView mTextViewLoadingTime;
    @BindView(R.id.item_waybill_list_layout_cargo_property)
    TextView mTextViewCargoProperty;
    @BindView(R.id.tv_traning_num)
    TextView tv_traning_num;
    @BindView(R.id.tv_canceled_num)
    TextView tv_canceled_num;
    @BindView(R.id.tv_attention_num)
    TextView tv_attention_num;
    @BindView(R.id.tv_finished_num)
    TextView tv_finished_num;
    @BindView(R.id.tv_pub_time)
    TextView tv_pub_time;
    @BindView(R.id.tv_canceled)
    RedTipTextView tv_canceled;
    @BindView(R.id.tv_finished)
    RedTipTextView tv_finished;
    @BindView(R.id.tv_traning)
    RedTipTextView tv_traning;
    @BindView(R.id.tv_agreement)
    RedTipTextView tv_agreement;
    @BindView(R.id.tv_attention)
    RedTipTextView tv_attention;
    @BindView(R.id.indicator)
    View indicator;
    @BindColor(R.color.colorPrimary)
    int colorPrimary;
    @BindColor(R.color.gray_878787)
    int gray_878787;
    @BindColor(R.color.blue_1a8dfa)
    int color_blue;
    @BindColor(R.color.colorPrimary)
    int color_nums;
    @BindDrawable(R.drawable.bg_semicircle_solid_white_storke_blue1a8dfa)
    Drawable bg_blue;
    @BindDrawable(R.drawable.bg_semicircle_solid_white_storke_blue)
    Drawable bg_green;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.pullrefresh_view)
    PullRefreshView pullRefreshView;
    /**
     * Tab containers and their count labels, filled in onCreate in the order offered, agreed,
     * loaded, finished, canceled; index currenIndex-1 selects the current tab.
     */
    private View[] tabs;
    private View[] tab_nums;
    /**
     * 1-based number of the selected tab, from 1 to 5; every array lookup subtracts 1.
     */
    private int currenIndex = 1;
    private String id;
    private TradeAllInfoEntity mTradeAllInfoEntity; //返回的所有交易信息
    /**
     * Request codes that onActivityResult uses to tell which started screen returned.
     */
    private final int REQUEST_PUBLISH=999,REQUEST_DOWN=998,REQUEST_UPTATE_TEADE_INFO=997;
    private TradeInfoAdapter mTradeInfoAdapter;
    private List<TradeDetailEntity>mAttentionList=new ArrayList<>(); //对应tab中的数据
    private List<TradeDetailEntity>mAgreementList=new ArrayList<>();
    private List<TradeDetailEntity>mCanceledList=new ArrayList<>();
    private List<TradeDetailEntity>mTraningList=new ArrayList<>();
    private List<TradeDetailEntity>mFinishedList=new ArrayList<>();
    private List<TradeDetailEntity>mList=new ArrayList<>(); //当前tab对应的数据
    /**
     * While true, the next response fills every tab and the header instead of only the current
     * tab; it is cleared after each handled response and set again by the broadcast receiver.
     */
    private boolean isFirstLoad=true;
    /**
     * Same tab order as tabs, so listAr[currenIndex-1] is the backing list of the selected tab.
     */
    private List[]listAr=new List[]{mAttentionList,mAgreementList,mTraningList,mFinishedList,mCanceledList};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The content view is set before super.onCreate, and the bound views are used right after
        // super returns, so they must be bound by then.
        setContentView(R.layout.activity_cargosource_trade);
        super.onCreate(savedInstanceState);
        // Order here defines tab numbers 1 to 5, which initIndicator, initDatas and
        // onActivityResult rely on.
        tabs= new View[]{layout_attention,layout_agreement, layout_traning, layout_finished, layout_canceled};
        tab_nums =new TextView[]{tv_attention,tv_agreement, tv_traning, tv_finished, tv_canceled};
        id=getIntent().getStringExtra("id");
        // The caller can open a given tab; without the extra the first tab is used.
        currenIndex = getIntent().getIntExtra("index", 1);
        setTitle("货源交易");
        initBack();
        // The indicator fills one fifth of the screen width minus a margin on each side; for
        // example, a 1080 px wide screen with a 15 px margin gives 216 - 30 = 186 px.
        margin=Tool.dp2px(this,5);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
        params.width=dm.widthPixels/5-margin*2;
        params.leftMargin=margin;
        indicator.setLayoutParams(params);
        // Each head and tail view is also registered as its own state listener so it can react as
        // the user pulls.
        pullRefreshView.setRefresh(true,true);

        HeadView headView=new HeadView(this);
        pullRefreshView.setHead(headView);
        pullRefreshView.setOnHeadStateListener(headView);
        TailView tailView=new TailView(this);
        pullRefreshView.setTail(tailView);
        pullRefreshView.setOnTailStateListener(tailView);
        pullRefreshView.setOnPullDownRefreshListener(pullDownRefreshListener);
        pullRefreshView.setOnPullUpRefreshListener(pullUpRefreshListener);
        mTradeInfoAdapter =new TradeInfoAdapter(CargoTradeActivity.this,2);
        mTradeInfoAdapter.setOnItemClickListener(this);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.addItemDecoration(new SimpleDividerDecoration(this,5));
        recycler_view.setAdapter(mTradeInfoAdapter);
        // Payment notices and waybill notices both trigger a full reload; the receiver is
        // unregistered in onDestroy.
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("com.hao.weservice.pay.notification");
        intentFilter.addAction("com.hao.weservice.waybill&information");
        registerReceiver(broadcastReceiver,intentFilter);
        initDatas(false);
    }

    //请求数据
    private void initDatas(final boolean isLoadmore) {
        // Builds and sends the list request, then merges the response into the tab lists, the
        // header and the counters. isLoadmore appends the next page of the current tab instead of
        // replacing it.
        NetParamas netParamas = new NetParamas();
        // A full load sends no status so the server returns all groups; otherwise
        // Constance.trade_types must be ordered like the tabs so the status matches currenIndex.
        if (!isFirstLoad) {  //刷新某个tab
            netParamas.put("transOfferStatus", Constance.trade_types[currenIndex-1]);
        }
        netParamas.put("cargoSourceID", id);
        if (isLoadmore) {
            // Paging key is the last shown offer's ID, so mList must not be empty here; the
            // pull-up listener checks this before calling.
            netParamas.put("endIndex", mList.get(mList.size() - 1).getTransOffer().getTransOfferID());
        }
        // Captures the tab at send time so a reply for a tab the user has since left is dropped
        // instead of overwriting the new tab's list.
        final int requestIndex = currenIndex;
        mNetUtil.get("/transOrder/cargoSource/getList", netParamas, this,
                new NetCallBack(pullRefreshView) {
                    @Override
                    public void onResponse(JSONObject result) {
                        if (!isFirstLoad && requestIndex != currenIndex)
                            return;
                        mTradeAllInfoEntity = new Gson().fromJson(result.toString(), TradeAllInfoEntity.class);
                        // An unparsable or empty reply leaves every list, counter and isFirstLoad
                        // unchanged.
                        if (mTradeAllInfoEntity == null|| mTradeAllInfoEntity.getTransOffers() == null) return;
                        if (isFirstLoad) {
                            // A group missing from the reply keeps its previous contents instead
                            // of being cleared.
                            if(mTradeAllInfoEntity.getTransOffers().getOffered()!=null) mAttentionList.clear();
                            if(mTradeAllInfoEntity.getTransOffers().getOffered()!=null) mAttentionList.addAll(mTradeAllInfoEntity.getTransOffers().getOffered());
                            if(mTradeAllInfoEntity.getTransOffers().getAgreed()!=null) mAgreementList.clear();
                            if(mTradeAllInfoEntity.getTransOffers().getAgreed()!=null) mAgreementList.addAll(mTradeAllInfoEntity.getTransOffers().getAgreed());
                            if(mTradeAllInfoEntity.getTransOffers().getLoaded()!=null)mTraningList.clear();
                            if(mTradeAllInfoEntity.getTransOffers().getLoaded()!=null)mTraningList.addAll(mTradeAllInfoEntity.getTransOffers().getLoaded());
                            if(mTradeAllInfoEntity.getTransOffers().getFinished()!=null)mFinishedList.clear();
                            if(mTradeAllInfoEntity.getTransOffers().getFinished()!=null)mFinishedList.addAll(mTradeAllInfoEntity.getTransOffers().getFinished());
                            if(mTradeAllInfoEntity.getTransOffers().getCanceled()!=null)mCanceledList.clear();
                            if(mTradeAllInfoEntity.getTransOffers().getCanceled()!=null)mCanceledList.addAll(mTradeAllInfoEntity.getTransOffers().getCanceled());
                            mList.clear();
                            // After a full load the first tab's data is put in mList, but onclick
                            // below replaces it with the current tab's data.
                            mList.addAll(mAttentionList);
                            initViews();
                        } else {
                            // Each case follows the same pattern: a refresh clears the tab's list,
                            // while a load more that gets no rows shows a toast and returns early,
                            // which also skips the counter update below.
                            switch (currenIndex) {
                                case 1:
                                    if (!isLoadmore) mAttentionList.clear();
                                    else if(mTradeAllInfoEntity.getTransOffers().getOffered()==null||mTradeAllInfoEntity.getTransOffers().getOffered().size()==0){
                                        ToastUtil.showShort(getString(R.string.no_more_text));
                                        return;
                                    }
                                    mList.clear();
                                    if (mTradeAllInfoEntity.getTransOffers().getOffered() != null)
                                        mAttentionList.addAll(mTradeAllInfoEntity.getTransOffers().getOffered());
                                    mList.addAll(mAttentionList);
                                    break;
                                case 2:
                                    if (!isLoadmore) mAgreementList.clear();
                                    else if(mTradeAllInfoEntity.getTransOffers().getAgreed()==null||mTradeAllInfoEntity.getTransOffers().getAgreed().size()==0){
                                        ToastUtil.showShort(getString(R.string.no_more_text));
                                        return;
                                    }
                                    mList.clear();
                                    if (mTradeAllInfoEntity.getTransOffers().getAgreed() != null)
                                        mAgreementList.addAll(mTradeAllInfoEntity.getTransOffers().getAgreed());
                                    mList.addAll(mAgreementList);
                                    break;
                                case 3:
                                    if (!isLoadmore) mTraningList.clear();
                                    else if(mTradeAllInfoEntity.getTransOffers().getLoaded()==null||mTradeAllInfoEntity.getTransOffers().getLoaded().size()==0){
                                        ToastUtil.showShort(getString(R.string.no_more_text));
                                        return;
                                    }
                                    mList.clear();
                                    if (mTradeAllInfoEntity.getTransOffers().getLoaded() != null)
                                        mTraningList.addAll(mTradeAllInfoEntity.getTransOffers().getLoaded());
                                    mList.addAll(mTraningList);
                                    break;
                                case 4:
                                    if (!isLoadmore) mFinishedList.clear();
                                    else if(mTradeAllInfoEntity.getTransOffers().getFinished()==null||mTradeAllInfoEntity.getTransOffers().getFinished().size()==0){
                                        ToastUtil.showShort(getString(R.string.no_more_text));
                                        return;
                                    }
                                    mList.clear();
                                    if (mTradeAllInfoEntity.getTransOffers().getFinished() != null)
                                        mFinishedList.addAll(mTradeAllInfoEntity.getTransOffers().getFinished());
                                    mList.addAll(mFinishedList);
                                    break;
                                case 5:
                                    if (!isLoadmore) mCanceledList.clear();
                                    else if(mTradeAllInfoEntity.getTransOffers().getCanceled()==null||mTradeAllInfoEntity.getTransOffers().getCanceled().size()==0){
                                        ToastUtil.showShort(getString(R.string.no_more_text));
                                        return;
                                    }
                                    mList.clear();
                                    if (mTradeAllInfoEntity.getTransOffers().getCanceled() != null)
                                        mCanceledList.addAll(mTradeAllInfoEntity.getTransOffers().getCanceled());
                                    mList.addAll(mCanceledList);
                                    break;
                            }
                        }
                        // Labels show totals, and each red tip takes 1 when the unread count is
                        // above zero and 2 when it is zero; for example getOfferNum() of 3 gives 1
                        // and of 0 gives 2.
                        if(mTradeAllInfoEntity.getStatistics()!=null) {
                            tv_attention_num.setText("" + mTradeAllInfoEntity.getStatistics().getOfferSumNum());
                            tv_attention.setRedTipVisibility(mTradeAllInfoEntity.getStatistics().getOfferNum()==0?2:1);

                            tv_traning_num.setText("" + mTradeAllInfoEntity.getStatistics().getLoadedSumNum());
                            tv_traning.setRedTipVisibility(mTradeAllInfoEntity.getStatistics().getLoadedNum()==0?2:1);

                            tv_canceled_num.setText("" + mTradeAllInfoEntity.getStatistics().getCanceledSumNum());
                            tv_canceled.setRedTipVisibility(mTradeAllInfoEntity.getStatistics().getCanceledNum()==0?2:1);

                            tv_finished_num.setText("" + mTradeAllInfoEntity.getStatistics().getFinishedSumNum());
                            tv_finished.setRedTipVisibility(mTradeAllInfoEntity.getStatistics().getFinishedNum()==0?2:1);

                            tv_agreement_num.setText("" + mTradeAllInfoEntity.getStatistics().getAgreedSumNum());
                            tv_agreement.setRedTipVisibility(mTradeAllInfoEntity.getStatistics().getAgreedNum()==0?2:1);

                            //与tab顺序一致
                            unReadCount=new int[]{mTradeAllInfoEntity.getStatistics().getOfferNum(),
                                    mTradeAllInfoEntity.getStatistics().getAgreedNum(),
                                    mTradeAllInfoEntity.getStatistics().getLoadedNum(),
                                    mTradeAllInfoEntity.getStatistics().getFinishedNum(),
                                    mTradeAllInfoEntity.getStatistics().getCanceledNum()};
                        }
                        // Must run before isFirstLoad is cleared: initIndicator only acts on the
                        // already selected tab while isFirstLoad is true, so this still places the
                        // indicator and shows the selected tab's list.
                        if (isFirstLoad) onclick(tabs[currenIndex-1]);
                            else mTradeInfoAdapter.setList(mList);
                        isFirstLoad = false;
                        // Only a refresh or full load jumps back to the top; after load more the
                        // user stays where they scrolled.
                        if(!isLoadmore) recycler_view.smoothScrollToPosition(0);
                    }
                });
    }
    //货源信息
    private void initViews() {
        // Any exception while filling the header, such as a missing field, is printed and the
        // remaining header views keep their old values.
        try {
            CargoEntity cargoSourceBean = mTradeAllInfoEntity.getCargoSource();
            if (cargoSourceBean != null) {
                mTextViewStartPlace.setText(Tool.formatAddress(cargoSourceBean.getAreaFromName()));
                mTextViewDestinationPlace.setText(Tool.formatAddress(cargoSourceBean.getAreaToName()));
                Tool.setCargoinfo(mTextViewLoadingTime, cargoSourceBean.getCargoName(),
                        cargoSourceBean.getCargoWeight(), cargoSourceBean.getCargoVolume(), cargoSourceBean.getCargoNum());
                com.enterprise.utils.Tool.setCarrequest(mTextViewCargoProperty,
                        cargoSourceBean.getTruckTypeName(),
                        cargoSourceBean.getTruckLengthName(),
                        cargoSourceBean.getTruckNum(),
                        cargoSourceBean.getSurplusTruckNum(),
                        cargoSourceBean.getLoadDayOffset());
                tv_pub_time.setText(cargoSourceBean.getCreateTimeStr());
                //根据货源是否为发布状态，显示未发布标志
                if (cargoSourceBean.getStatus().equals("Pub"))
                    iv_yxj.setVisibility(View.GONE);
                else iv_yxj.setVisibility(View.VISIBLE);
                // The owner block is shown only when the cargo belongs to someone other than the
                // logged-in user.
                if (!TextUtils.equals(MyApplication.user_id, cargoSourceBean.getMemID())) {   //货源不属于当前用户时显示货主信息
                    layout_cargosource_owner.setVisibility(View.VISIBLE);
                    Glide.with(CargoTradeActivity.this)
                            .load(Tool.getThumbnailUrl(com.syriren.MyApplication.sysConfigEntity.getPic_Domain() + cargoSourceBean.getHeadPicture()))
                            .error(R.mipmap.ic_default_head_image)
                            .into(avator);
                    // Names longer than four characters are cut; a six-character name shows its
                    // first four characters followed by "...".
                    tv_realName.setText(cargoSourceBean.getRealName().length()>4?cargoSourceBean.getRealName().substring(0,4)+"...":cargoSourceBean.getRealName());
                }
                //货源价格显示
                if (TextUtils.equals(cargoSourceBean.getCargoFreightType(), "Fix")) {
                    // A "Fix" price shows price plus unit name. For "Talk", the label depends on
                    // the first of the four unit characters the unit name contains, and if none
                    // matches the text is left unchanged.
                    tv_cargo_freight_type.setText(cargoSourceBean.getCargoFreightPrice() + cargoSourceBean.getCargoFreightUnitName());
                } else if (TextUtils.equals(cargoSourceBean.getCargoFreightType(), "Talk")) {
                    if (cargoSourceBean.getCargoFreightUnitName().contains("吨")) {
                        tv_cargo_freight_type.setText("按吨报价");
                    } else if (cargoSourceBean.getCargoFreightUnitName().contains("方")) {
                        tv_cargo_freight_type.setText("按方报价");
                    } else if (cargoSourceBean.getCargoFreightUnitName().contains("件")) {
                        tv_cargo_freight_type.setText("按件报价");
                    } else if (cargoSourceBean.getCargoFreightUnitName().contains("车")) {
                        tv_cargo_freight_type.setText("按车报价");
                    }
                } else {
                    // Any other freight type hides the price view entirely.
                    tv_cargo_freight_type.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.layout_attention, R.id.layout_agreement, R.id.layout_traning,
            R.id.layout_finished, R.id.layout_canceled,
            R.id.activity_cargo_source_detail_layout_cargo_source_layout})
    public void onclick(View view) {
        // A tab click moves the indicator, then copies that tab's cached list into mList and hands
        // it to the adapter; no request is sent because the lists are always non-null here.
        switch (view.getId()) {
            case R.id.layout_attention:
                initIndicator(1);
                if(mAttentionList==null){
                    initDatas(false);
                    break;
                }
                mList.clear();
                mList.addAll(mAttentionList);
                mTradeInfoAdapter.setList(mList);
                break;
            case R.id.layout_agreement:
                initIndicator(2);
                if(mAgreementList==null){
                    initDatas(false);
                    break;
                }
                mList.clear();
                mList.addAll(mAgreementList);
                mTradeInfoAdapter.setList(mList);
                break;
            case R.id.layout_traning:
                initIndicator(3);
                if(mTraningList==null){
                    initDatas(false);
                    break;
                }
                mList.clear();
                mList.addAll(mTraningList);
                mTradeInfoAdapter.setList(mList);
                break;
            case R.id.layout_finished:
                initIndicator(4);
                if(mFinishedList==null){
                    initDatas(false);
                    break;
                }
                mList.clear();
                mList.addAll(mFinishedList);
                mTradeInfoAdapter.setList(mList);
                break;
            case R.id.layout_canceled:
                initIndicator(5);
                if(mCanceledList==null){
                    initDatas(false);
                    break;
                }
                mList.clear();
                mList.addAll(mCanceledList);
                mTradeInfoAdapter.setList(mList);
                break;
            case R.id.activity_cargo_source_detail_layout_cargo_source_layout: //货源详情
                // Opens the cargo detail screen with its ID and current status; a RESULT_OK from
                // it is treated as the cargo being taken down.
                Intent intent=new Intent(this,CargoDetailActivity.class);
                intent.putExtra("id",id);
                if(mTradeAllInfoEntity!=null&&mTradeAllInfoEntity.getCargoSource()!=null)
                    intent.putExtra("state",mTradeAllInfoEntity.getCargoSource().getStatus());
                startActivityForResult(intent,REQUEST_DOWN);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK, or carry no data, are ignored.
        if (resultCode == RESULT_OK&&data!=null) {
            if (requestCode == REQUEST_DOWN) {    //货源进行了下架操作
               Intent intent=new Intent();
                // Hands back a CargoEntity built from this ID so the caller can act on the cargo
                // that was taken down.
                intent.putExtra("data",new CargoEntity(id));
                setResult(RESULT_OK,intent);
                finish();
            }else if(requestCode==REQUEST_PUBLISH){
                setResult(RESULT_OK,new Intent());
                finish();
            }else if(requestCode==REQUEST_UPTATE_TEADE_INFO){
                TradeDetailEntity bean= (TradeDetailEntity) data.getSerializableExtra("data");
                // An index of 0 means the offer stays in its tab and was only viewed; any other
                // value is the 1-based tab it moved to.
                int index=data.getIntExtra("index",0);
                if(index==0){
                    if(unReadCount!=null){
                        int count=unReadCount[currenIndex-1];
                        // The unread count never drops below zero, and the tip reads the
                        // decremented value; for example 1 becomes 0 and the tip is set to 2.
                        if(count>0) unReadCount[currenIndex-1]=--count;
                        ((RedTipTextView)tab_nums[currenIndex-1]).setRedTipVisibility(count>0?1:2);
                    }
                    // Marks the item at the position saved in onItemClick as viewed so the adapter
                    // can redraw it.
                    mTradeInfoAdapter.getList().get(currentPos).getTransOffer().setIsView("Y");
                    mTradeInfoAdapter.notifyDataSetChanged();
                }else{
                    // Removal from the old tab's list depends on how TradeDetailEntity defines
                    // equality.
                    listAr[currenIndex-1].remove(bean);
                    // Switches to the tab the offer moved to, then reloads that tab so the moved
                    // offer comes from the server; listAr entries are never null, so the reload
                    // always runs.
                    onclick(tabs[index-1]);
                    if(listAr[index-1]!=null) initDatas(false);
                }
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * Slide state for the tab indicator; isAniming blocks a new slide while one is marked running.
     */
    private TranslateAnimation translateAnimation;
    private int margin;
    private boolean isAniming;

    //初始化指示器位置
    private void initIndicator(int index) { //只有当	与当前tab不是同一个或者第一次进入activity时,才会响应
        // Does nothing when the tab is already selected, except during a full load, when it must
        // still place the indicator.
        if (currenIndex!= index||isFirstLoad) {
            ((TextView) ((LinearLayout)tabs[currenIndex-1]).getChildAt(0)).setTextColor(gray_878787);
            ((TextView) ((LinearLayout)tabs[index-1]).getChildAt(0)).setTextColor(colorPrimary);
            if(translateAnimation!=null)translateAnimation.cancel();
            if(!isAniming) {
                if(currenIndex>index){
                    // Slides by whole tab widths from the current spot; for example moving from
                    // tab 1 to tab 4 on a 1080 px screen moves 3 * 216 = 648 px right, and an
                    // equal index moves 0.
                    translateAnimation=new TranslateAnimation(0,-(currenIndex-index)*(dm.widthPixels/5),0,0);
                }else
                    translateAnimation = new TranslateAnimation(0,(index-currenIndex)*(dm.widthPixels/5),0,0);
                translateAnimation.setDuration(200);
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        isAniming=true;
                    }
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        indicator.clearAnimation();
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
                        // currenIndex already holds the new tab by now, so the final margin is for
                        // that tab; for tab 4 on a 1080 px screen with a 15 px margin this is 3 *
                        // 216 + 15 = 663 px.
                        params.leftMargin = (currenIndex - 1) * ( dm.widthPixels/5) + margin;
                        indicator.setLayoutParams(params);
                        isAniming=false;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // If a slide is still marked as running, no new one starts, but currenIndex is
                // still updated, so the running slide's end handler puts the indicator on the
                // latest tab.
                indicator.startAnimation(translateAnimation);
            }
            // Updated at once, not when the animation ends, so requests and results made during
            // the slide already use the new tab.
            currenIndex = index;
        }
    }

    //下拉刷新
    private PullRefreshView.OnPullDownRefreshListener pullDownRefreshListener=new PullRefreshView.OnPullDownRefreshListener() {
        @Override
        public void onRefresh() {
            // Pull-down reloads only the current tab, or every tab if a full reload is pending.
            initDatas(false);
        }
    };
    //上拉刷新
    private PullRefreshView.OnPullUpRefreshListener pullUpRefreshListener=new PullRefreshView.OnPullUpRefreshListener() {
        @Override
        public void onRefresh() {
            // With nothing shown there is no last ID to page from, so the pull is closed with the
            // no-more toast instead of sending a request.
            if(mList.size()==0) {
                pullRefreshView.refreshFinish();
                ToastUtil.showShort(getString(R.string.no_more_text));
            }else initDatas(true);
        }
    };

    @Override
    public void onItemClick(View view, int pos) {
        // Saved so onActivityResult can mark the same row as viewed after the detail screen
        // returns.
        currentPos=pos;
        Intent  intent=new Intent(this,TradeDetailActivity.class);
        intent.putExtra("data",mList.get(pos));
        startActivityForResult(intent,REQUEST_UPTATE_TEADE_INFO);
    }
    /**
     * Unread counts per tab in tab order, or null until a response carries statistics.
     */
    private int[]unReadCount;
    private BroadcastReceiver broadcastReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action=intent.getAction();
            // A payment notice always forces a full reload of all tabs and the header.
            if(action.equals("com.hao.weservice.pay.notification")){ //付款有关
                isFirstLoad=true;
                initDatas(false);
            }else if(action.equals("com.hao.weservice.waybill&information")) {
                String businessId = intent.getStringExtra("businessId");
                // Waybill notices reload only when their businessId matches this cargo's ID.
                if (TextUtils.equals(businessId, id)) {
                    isFirstLoad=true;
                    initDatas(false);
                }
            }
        }
    };
    private int currentPos;
}
