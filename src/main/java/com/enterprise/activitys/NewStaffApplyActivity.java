/*
 * Shows the staff applications for the id passed in the intent under three status tabs, "Applied",
 * "Success" and "Failed", each backed by its own cached list, with pull-down to reload and pull-up
 * to page. A tab click moves an underline indicator and sets current_status. It then either shows
 * that tab's cache or, on a first visit, fetches it. initDatas requests one page by status, stores
 * the rows in the tab's cache, then copies that cache into mList, the list the adapter shows.
 * Approving a row, or returning from the detail screen, removes the entry from the "Applied" data
 * and switches tabs, reloading the new tab if it was already cached. A reply that arrives after
 * the user has switched tabs is dropped.
 */
package com.enterprise.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.enterprise.adapter.StaffApplyAdapter;
import com.enterprise.entity.StaffApplyEntity;
import com.enterprise.entity.StaffApplyListEntity;
import com.google.gson.Gson;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.ToastUtil;
import com.syriren.utils.Tool;
import com.syriren.views.EmptyRecyclerView;
import com.syriren.views.EmptyView;
import com.syriren.views.SimpleDividerDecoration;
import com.syriren.views.refresh.HeadView;
import com.syriren.views.refresh.PullRefreshView;
import com.syriren.views.refresh.TailView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NewStaffApplyActivity extends BaseActivity implements StaffApplyAdapter.OnAgreeClickListner, MyAdapter.OnItemClickListener {
    @BindView(value = R.id.tv_apply)
    TextView tv_apply;
    @BindView(value = R.id.tv_success)
    TextView tv_success;
    @BindView(value = R.id.tv_failed)
    TextView tv_failed;
    @BindView(value = R.id.indicator)
    View indicator;
    @BindView(value = R.id.empty_view)
    EmptyView empty_view;
    @BindView(value = R.id.recyclerview)
    EmptyRecyclerView recyclerview;
    @BindView(value = R.id.pullrefresh_view)
    PullRefreshView pullRefreshView;
    @BindColor(value = R.color.gray_878787)
    int gray_878787;
    @BindColor(value = R.color.colorPrimary)
    int colorPrimary;
    private StaffApplyAdapter adapter;
    private TextView[] tabs;
    /**
     * mList is the list handed to the adapter. Every tab change or reply clears it and refills it
     * from the selected tab's cache, so a position from an adapter callback indexes into it.
     */
    private List<StaffApplyEntity> mList = new ArrayList<>();
    /**
     * The indicator is inset by this many pixels on each side within its tab's slot.
     */
    private int margin;
    private StaffApplyListEntity mStaffApplyListEntity;
    /**
     * Sent as the "status" query value and matched in the reply switch and in onclick, so it must
     * stay one of "Applied", "Success" or "Failed".
     */
    private String current_status = "Applied";
    private final int tabNum = 3;
    private TranslateAnimation translateAnimation;
    private String id;

    /**
     * Per-tab caches. null means the tab has never been loaded, and onclick uses that to choose
     * between fetching and showing the cache.
     */
    private List<StaffApplyEntity> list_apply;
    private List<StaffApplyEntity> list_success;
    private List<StaffApplyEntity> list_failed;
    /**
     * The array copies the three references as they are at this point, so it starts as three
     * nulls. It is rebuilt just before each read so that it sees the current lists.
     */
    private List[] lists = new List[]{list_apply, list_success, list_failed};
    private PullRefreshView.OnPullDownRefreshListener pullDownRefreshListener = new PullRefreshView.OnPullDownRefreshListener() {
        @Override
        public void onRefresh() {
            initDatas(false);
        }
    };
    private PullRefreshView.OnPullUpRefreshListener pullUpRefreshListener = new PullRefreshView.OnPullUpRefreshListener() {
        @Override
        public void onRefresh() {
            // Load-more takes its paging key from the last shown item. With nothing shown there is
            // no key, so the refresh is ended with a no-more toast instead of calling
            // initDatas(true).
            if (mList.size() == 0) {
                pullRefreshView.refreshFinish();
                ToastUtil.showShort(getString(R.string.no_more_text));
            } else
                initDatas(true);
        }

    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_newstaff_apply);
        super.onCreate(savedInstanceState);
        // Sent as memEntID. If it is empty, initDatas makes no request at all.
        id = getIntent().getStringExtra("id");
        setTitle("新员工审批");
        initBack();
        // The order matches the 1-based tab index used by initIndicator and onActivityResult: 1 is
        // tv_apply, 2 is tv_success, 3 is tv_failed.
        tabs = new TextView[]{tv_apply, tv_success, tv_failed};
        margin = Tool.dp2px(this, 5);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
        // Each tab gets a third of the screen width, less the margin on both sides. With a 1080 px
        // screen and a 15 px margin the indicator is 360 - 30 = 330 px wide and starts at 15 px.
        params.width = dm.widthPixels / tabNum - margin * 2;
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
        adapter = new StaffApplyAdapter(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnAgreeClickListner(this);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new SimpleDividerDecoration(this, 5));
        recyclerview.setEmptyView(empty_view);
        // Tapping the empty view reloads the first page of the current tab.
        empty_view.SetNoData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDatas(false);
            }
        });
        recyclerview.setAdapter(adapter);
        // The first load uses the default tab, "Applied".
        initDatas(false);
    }

    /**
     * Fetches one page for current_status. With isLoadmore false the tab's cache is replaced; with
     * true the page is appended, and endIndex is set to the last shown item's StaffApplyID as the
     * paging key.
     */
    private void initDatas(final boolean isLoadmore) {
        empty_view.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(id)) {
            NetParamas netParamas = new NetParamas();
            netParamas.put("status", current_status);
            netParamas.put("memEntID", id);
            if (isLoadmore)
                netParamas.put("endIndex", mList.get(mList.size() - 1).getStaffApplyID());

            // The status is captured at request time so the reply can tell whether the user has
            // switched tabs. For example, if an "Applied" request is pending and the user taps
            // Success, that reply is discarded rather than shown under Success.
            final String status = current_status;
            mNetUtil.get("/mem/staffApply/getListByStatus", netParamas, this, new NetCallBack(pullRefreshView) {

                @Override
                public void onResponse(JSONObject result) {
                    if (!status.equals(current_status))
                        return;
                    mStaffApplyListEntity = new Gson().fromJson(result.toString(), StaffApplyListEntity.class);
                    if (mStaffApplyListEntity != null) {
                        if (isLoadmore) {
                            // An empty or missing page on load-more leaves the shown list
                            // unchanged and only shows the no-more toast.
                            if (mStaffApplyListEntity.getList() == null || mStaffApplyListEntity.getList().size() == 0)
                                ToastUtil.showShort(getString(R.string.no_more_text));
                            else {
                                // The new page is appended to the tab's cache and mList is rebuilt
                                // from the whole cache, so earlier pages stay visible.
                                mList.clear();
                                switch (current_status) {
                                    case "Applied":
                                        if (list_apply == null) {
                                            list_apply = new ArrayList<>();
                                        }
                                        if (!isLoadmore)
                                            list_apply.clear();
                                        list_apply.addAll(mStaffApplyListEntity.getList());
                                        mList.addAll(list_apply);
                                        break;
                                    case "Success":
                                        if (list_success == null) {
                                            list_success = new ArrayList<>();
                                        }
                                        if (!isLoadmore)
                                            list_success.clear();
                                        list_success.addAll(mStaffApplyListEntity.getList());
                                        mList.addAll(list_success);
                                        break;
                                    case "Failed":
                                        if (list_failed == null) {
                                            list_failed = new ArrayList<>();
                                        }
                                        if (!isLoadmore)
                                            list_failed.clear();
                                        list_failed.addAll(mStaffApplyListEntity.getList());
                                        mList.addAll(list_failed);
                                        break;
                                }
                                adapter.setmList(mList);
                            }
                        } else {
                            // A fresh load clears the tab's cache and adds the page only if it is
                            // present. A null page therefore leaves an empty but non-null cache,
                            // and the tab counts as loaded.
                            mList.clear();
                            switch (current_status) {
                                case "Applied":
                                    if (list_apply == null) {
                                        list_apply = new ArrayList<>();
                                    }
                                    if (!isLoadmore)
                                        list_apply.clear();
                                    if (mStaffApplyListEntity.getList() != null)
                                        list_apply.addAll(mStaffApplyListEntity.getList());
                                    mList.addAll(list_apply);
                                    break;
                                case "Success":
                                    if (list_success == null) {
                                        list_success = new ArrayList<>();
                                    }
                                    if (!isLoadmore)
                                        list_success.clear();
                                    if (mStaffApplyListEntity.getList() != null)
                                        list_success.addAll(mStaffApplyListEntity.getList());
                                    mList.addAll(list_success);
                                    break;
                                case "Failed":
                                    if (list_failed == null) {
                                        list_failed = new ArrayList<>();
                                    }
                                    if (!isLoadmore)
                                        list_failed.clear();
                                    if (mStaffApplyListEntity.getList() != null)
                                        list_failed.addAll(mStaffApplyListEntity.getList());
                                    mList.addAll(list_failed);
                                    break;
                            }
                            adapter.setmList(mList);
                        }
                    }
                }
            });
        }
    }

    /**
     * Also called directly with entries of tabs from the approval paths, which works because it
     * switches on the view id.
     */
    @OnClick(value = {R.id.tv_apply, R.id.tv_success, R.id.tv_failed})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.tv_apply:
                initIndicator(1);
                current_status = "Applied";
                // The first visit fetches. Later visits show the cache without a request, so its
                // contents stay until a pull-down or a reload after approval.
                if (list_apply == null) {
                    initDatas(false);
                } else {
                    mList.clear();
                    mList.addAll(list_apply);
                    adapter.setmList(mList);
                }
                break;
            case R.id.tv_success:
                initIndicator(2);
                current_status = "Success";
                if (list_success == null) {
                    initDatas(false);
                } else {
                    mList.clear();
                    mList.addAll(list_success);
                    adapter.setmList(mList);
                }
                break;
            case R.id.tv_failed:
                initIndicator(3);
                current_status = "Failed";
                if (list_failed == null) {
                    initDatas(false);
                } else {
                    mList.clear();
                    mList.addAll(list_failed);
                    adapter.setmList(mList);
                }
                break;
        }
    }

    /**
     * The 1-based index of the selected tab. It starts at 1, matching the default "Applied".
     */
    private int currenIndex = 1;
    /**
     * True from onAnimationStart until onAnimationEnd.
     */
    private boolean isAniming = false;

    /**
     * Recolours the old and new tab and slides the indicator by the distance between them.
     * Clicking the tab that is already selected does nothing.
     */
    private void initIndicator(final int index) {
        if (currenIndex != index) {
            tabs[currenIndex - 1].setTextColor(gray_878787);
            tabs[index - 1].setTextColor(colorPrimary);
            if (translateAnimation != null)
                translateAnimation.cancel();
            // While an animation runs, no new one is started, yet the colours and currenIndex
            // still change. The running animation's end handler then places the indicator under
            // the newest tab.
            if (!isAniming) {
                // The offset is the number of tabs moved times one tab width. On a 1080 px screen,
                // going from tab 3 to tab 1 gives -(2 * 360) = -720 px.
                if (currenIndex > index)
                    translateAnimation = new TranslateAnimation(
                            0,
                            -((currenIndex - index) * (this.dm.widthPixels / tabNum)),
                            0,
                            0);
                else
                    translateAnimation = new TranslateAnimation(
                            0,
                            (index - currenIndex) * (this.dm.widthPixels / tabNum),
                            0,
                            0);
                translateAnimation.setDuration(200);
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        isAniming = true;
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // A TranslateAnimation only shifts the drawing, so at the end it is
                        // cleared and the real leftMargin is set. currenIndex already holds the
                        // target by then; for tab 2 on a 1080 px screen the margin becomes 360 +
                        // margin.
                        indicator.clearAnimation();
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
                        params.leftMargin =
                                ((currenIndex - 1) * (dm.widthPixels / tabNum)) + margin;
                        indicator.setLayoutParams(params);
                        isAniming = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                indicator.startAnimation(translateAnimation);
            }
            // Set at once, before the animation ends, and this is the value the end handler reads.
            currenIndex = index;
        }
    }

    @Override
    public void onAgreeClick(int pos) {
        agreeApply(mList.get(pos));
    }

    /**
     * Posts status "Success" for this application. The handlers remove the entry locally rather
     * than reloading the "Applied" tab.
     */
    private void agreeApply(final StaffApplyEntity staffApplyEntity) {
        NetParamas netParamas = new NetParamas();
        netParamas.put("staffApplyID", staffApplyEntity.getStaffApplyID());
        netParamas.put("status", "Success");
        mNetUtil.post("/mem/staffApply/approval", netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                // The entry is removed from mList and list_apply by the entity's equals, and then
                // the view switches to the Success tab.
                mList.remove(staffApplyEntity);
                list_apply.remove(staffApplyEntity);
                onclick(tabs[1]);
                // If Success was never loaded, onclick has just started its fetch and list_success
                // is still null, so no second request is made. If it was cached, onclick showed
                // the old cache, and it is reloaded here.
                lists = new List[]{list_apply, list_success, list_failed};
                if (lists[1] != null)
                    initDatas(false);
            }

            @Override
            public void onOperationSuccess(Object o) {
                super.onOperationSuccess(o);
                mList.remove(staffApplyEntity);
                list_apply.remove(staffApplyEntity);
                onclick(tabs[1]);
                lists = new List[]{list_apply, list_success, list_failed};
                if (lists[1] != null)
                    initDatas(false);
            }
        });
    }

    /**
     * The request code that onActivityResult matches for the detail screen's result.
     */
    private final int REQUEST_APPROVAL = 111;

    @Override
    public void onItemClick(View view, int pos) {
        // Opens the detail screen with the row's id, the entity and type 1. Its result comes back
        // under REQUEST_APPROVAL.
        Intent intent = new Intent(this, StaffDetailActivity.class);
        intent.putExtra("id", mList.get(pos).getStaffApplyID());
        intent.putExtra("data", mList.get(pos));
        intent.putExtra("type", 1);
        startActivityForResult(intent, REQUEST_APPROVAL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_APPROVAL) {
                // The detail screen returns the entity and a 1-based tab index, which defaults to
                // 1 ("Applied").
                StaffApplyEntity staffApplyEntity = (StaffApplyEntity) data.getSerializableExtra("data");
                mList.remove(staffApplyEntity);
                list_apply.remove(staffApplyEntity);
                int index = data.getIntExtra("index", 1);
                // This follows the same pattern as agreeApply. For index 3 with list_failed
                // cached, onclick shows the cache and initDatas(false) then reloads "Failed"; if
                // it was uncached, onclick's own fetch is the only request.
                onclick(tabs[index - 1]);
                lists = new List[]{list_apply, list_success, list_failed};
                if (lists[index - 1] != null) {
                    initDatas(false);
                }
            }
        }
    }
}
