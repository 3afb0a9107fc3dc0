/*
 * Shows the user's vehicles in three tabs keyed by the request strings "Selft", "Attach" and
 * "Familiar", each with its own cached list, page counter and search key. A search, a pull-down,
 * the empty-view retry and a click on a tab with no cached list all call getMycars(false), which
 * fetches page 1 from /truck/fleet/findMyTeam; a pull-up calls getMycars(true) for the next page.
 * A response fills the list of the tab that sent the request, and the one adapter is pointed at
 * whichever tab list is current. Delete mode posts to /truck/fleet/remove and then broadcasts
 * ACTION_MYCAR_DELETED. A receiver registered in onCreate handles that action and
 * ACTION_MYCAR_ADD.
 */
package com.enterprise.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;

import com.enterprise.R;
import com.enterprise.activitys.Mine.AddSearchCarActivity;
import com.enterprise.adapter.FindCarAdapter2;
import com.enterprise.adapter.MyAdapter;
import com.enterprise.entity.CarEntity;
import com.enterprise.entity.TruckEntity;
import com.enterprise.utils.RecyclerViewDivider;
import com.google.gson.Gson;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.ToastUtil;
import com.syriren.utils.Tool;
import com.syriren.views.EmptyRecyclerView;
import com.syriren.views.EmptyView;
import com.syriren.views.refresh.HeadView;
import com.syriren.views.refresh.PullRefreshView;
import com.syriren.views.refresh.TailView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 分类列出我的车辆
 */
public class MycarsActivity extends BaseActivity implements View.OnClickListener, FindCarAdapter2.OnDeleteOnClickListner, MyAdapter.OnItemClickListener {
    @BindView(R.id.recycler_view)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    /**
     * clearTab applies this color to the tab being deselected.
     */
    @BindColor(R.color.blue_82eae4)
    int color_checked;
    /**
     * Applied to the text of the tab being selected, next to bg_my_cars_title_checked.
     */
    @BindColor(R.color.blue_40b0b0)
    int color_unchecked;
    @BindColor(R.color.colorPrimary)
    int colorPrimary;
    @BindDrawable(R.mipmap.lajitong)
    Drawable drawable_delete;
    @BindDrawable(R.mipmap.dui)
    Drawable drawable_dui;
    @BindDrawable(R.drawable.bg_my_cars_title_checked)
    Drawable bg_my_cars_title_checked;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.pullrefresh_view)
    PullRefreshView pullRefreshView;
    @BindView(R.id.et_search)
    EditText et_search;

    /**
     * There is one adapter for all three tabs, and setList swaps which tab list it shows, so an
     * adapter position indexes the current tab's list.
     */
    private FindCarAdapter2 adapter;

    /**
     * The highlighted tab, which clearTab resets before a new tab is highlighted. It starts as
     * tv_right, matching the initial current_type "Familiar".
     */
    private TextView last_tab;
    private final int STATE_NORMAL = 1;
    private final int STATE_DELETE = 2;
    /**
     * Toggled by iv_right. STATE_DELETE corresponds to adapter type 2 and STATE_NORMAL to type 1.
     */
    private int current_state = STATE_NORMAL;


    /**
     * Holds the last parsed findMyTeam response and is only read inside that callback.
     */
    private CarEntity myCarEntity;

    /**
     * The cached list for "Familiar"; myOwnCars is for "Selft" and myAttachCars for "Attach". Each
     * stays null until its first page arrives or an ACTION_MYCAR_ADD creates it. A null list is
     * what makes a tab click fetch instead of reusing the cache.
     */
    private List<TruckEntity> myCars;
    private List<TruckEntity> myOwnCars;
    private List<TruckEntity> myAttachCars;

    /**
     * The number of the last page loaded per tab. It is set to 1 when a first page arrives and
     * goes up only after a non-empty load-more page, so the starting values are replaced by the
     * first response.
     */
    private int currentMycarPageNum;
    private int currentOwnCarsPageNum;
    private int currentAttachCarsPageNum = 1;

    /**
     * The search text last used per tab, sent as otherInfo. It is null until set, and
     * pagedSearchKey turns null into "".
     */
    private String selfcar_key;
    private String attackcar_key;
    private String mycar_key;

    /**
     * Sent as focusType and used to select the cached list, key and page counter in every switch
     * below.
     */
    private String current_type = "Familiar";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and the bound fields are used from the next
        // line on, so they have to be filled by then.
        setContentView(R.layout.activity_my_cars);
        super.onCreate(savedInstanceState);
        last_tab = tv_right;
        findViewById(R.id.iv_clear_text).setOnClickListener(this);
        tv_left.setOnClickListener(this);
        findViewById(R.id.bt_add).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        tv_middle.setOnClickListener(this);
        iv_right.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // myCars is still null here; the first response or a tab click gives the adapter a real
        // list through setList.
        adapter = new FindCarAdapter2(this, myCars);
        adapter.setOnItemClickListener(this);
        adapter.setOnDeleteOnClickListner(this);
        // The empty view's click handler refetches page 1 when tv_line2 or tv_line3 is clicked.
        emptyView.SetNoData(onClickListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL, Tool.dp2px(this, 5)));
        recyclerView.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);

        pullRefreshView.setRefresh(true, true);
        HeadView headView = new HeadView(this);
        pullRefreshView.setHead(headView);
        pullRefreshView.setOnHeadStateListener(headView);
        TailView tailView = new TailView(this);
        pullRefreshView.setTail(tailView);
        pullRefreshView.setOnTailStateListener(tailView);
        pullRefreshView.setOnPullDownRefreshListener(pullDownRefreshListener);
        pullRefreshView.setOnPullUpRefreshListener(pullUpRefreshListener);
        // Loads page 1 of the initial "Familiar" tab and stores the current search text as
        // mycar_key.
        getMycars(false);

        // Both actions carry a TruckEntity under "data"; see receiver for how each is applied.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_MYCAR_DELETED");
        intentFilter.addAction("ACTION_MYCAR_ADD");
        // This activity also receives its own ACTION_MYCAR_DELETED broadcast from
        // cancelAttention(). From API 33 the receiver is registered as not exported, so only this
        // app's broadcasts reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the receiver does not outlive the activity.
        unregisterReceiver(receiver);
    }

    /**
     * Builds the findMyTeam query for the current tab and merges the reply into that tab's cache.
     * With isLoadmore false it replaces the cache with page 1; with true it appends the next page.
     */
    private void getMycars(final boolean isLoadmore) {
        // Captured because current_type can change through a tab click before the response comes
        // back.
        final String requestType = current_type;
        NetParamas netParamas = new NetParamas();
        netParamas.put("focusType", current_type);
        // A first-page call reads the search text and keeps it as the tab's key, so tab clicks put
        // the tab's key into et_search before fetching; load-more reuses the tab's key.
        String searchKey = et_search.getText().toString().trim();
        if (isLoadmore) {
            searchKey = pagedSearchKey(requestType);
        } else {
            keepSearchKey(requestType, searchKey);
        }
        netParamas.put("otherInfo", searchKey);
        // Load-more asks for one past the tab's counter. For example, after page 1
        // currentOwnCarsPageNum is 1, so "2" is sent, and the counter becomes 2 only if that page
        // returns items.
        if (isLoadmore) {
            switch (current_type) {
                case "Selft":
                    netParamas.put("pageNum", String.valueOf(currentOwnCarsPageNum + 1));
                    break;
                case "Attach":
                    netParamas.put("pageNum", String.valueOf(currentAttachCarsPageNum + 1));
                    break;
                case "Familiar":
                    netParamas.put("pageNum", String.valueOf(currentMycarPageNum + 1));
                    break;
            }
        } else {
            netParamas.put("pageNum", "1");
        }
        // The callback receives pullRefreshView along with the handlers below.
        mNetUtil.get("/truck/fleet/findMyTeam", netParamas, this, new NetCallBack(pullRefreshView) {
            @Override
            public void onResponse(JSONObject result) {
                // Gson maps the whole JSON reply onto CarEntity, whose getList gives the page's
                // trucks.
                myCarEntity = new Gson().fromJson(result.toString(), CarEntity.class);
                if (myCarEntity != null) {
                    // An empty load-more page leaves the page counter unchanged, so the next
                    // pull-up requests the same page number again. The early return also skips the
                    // setEmptyView call below.
                    if (isLoadmore && (myCarEntity.getList() == null || myCarEntity.getList().size() == 0)) {
                        ToastUtil.showShort(getString(R.string.no_more_text));
                        return;
                    }
                    // The list to fill is chosen by the tab current when the request was sent; the
                    // adapter is updated only if that tab is still shown.
                    switch (requestType) {
                        case "Selft":
                            if (myOwnCars == null) {
                                myOwnCars = new ArrayList<>();
                            }
                            // A first page clears the cached list and resets the counter;
                            // load-more keeps the list and appends to it.
                            if (!isLoadmore) {
                                myOwnCars.clear();
                                currentOwnCarsPageNum = 1;
                            } else {
                                currentOwnCarsPageNum++;
                            }
                            myOwnCars.addAll(myCarEntity.getList());
                            if (requestType.equals(current_type)) adapter.setList(myOwnCars);
                            break;
                        case "Attach":
                            if (myAttachCars == null) {
                                myAttachCars = new ArrayList<>();
                            }
                            if (!isLoadmore) {
                                myAttachCars.clear();
                                currentAttachCarsPageNum = 1;
                            } else {
                                currentAttachCarsPageNum++;
                            }
                            myAttachCars.addAll(myCarEntity.getList());
                            if (requestType.equals(current_type)) adapter.setList(myAttachCars);
                            break;
                        case "Familiar":
                            if (myCars == null) {
                                myCars = new ArrayList<>();
                            }
                            if (!isLoadmore) {
                                myCars.clear();
                                currentMycarPageNum = 1;
                            } else {
                                currentMycarPageNum++;
                            }
                            myCars.addAll(myCarEntity.getList());
                            if (requestType.equals(current_type)) adapter.setList(myCars);
                            break;
                    }
                }
                // Reattached after every non-empty-load-more response so the empty view reflects
                // the list now shown.
                recyclerView.setEmptyView(emptyView);
            }

            @Override
            public void onNetError() {
                // On a network failure the empty view gets a retry listener that refetches page 1
                // of whatever tab is current at click time.
                onErrorView(emptyView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getMycars(false);
                    }
                });
            }

        });
    }

    @Override
    public void onClick(View v) {
        // One handler for the tabs, delete toggle, add, search and clear buttons, dispatched by
        // view id.
        switch (v.getId()) {
            case R.id.iv_right:
                // Switches between normal and delete mode, swapping the adapter type and the icon
                // between drawable_delete and drawable_dui.
                if (current_state == STATE_DELETE) {
                    adapter.setType(1);
                    iv_right.setImageDrawable(drawable_delete);
                    current_state = STATE_NORMAL;
                } else {
                    adapter.setType(2);
                    iv_right.setImageDrawable(drawable_dui);
                    current_state = STATE_DELETE;
                }
                break;
            case R.id.tv_left:
                // A tab click un-highlights the old tab, restores this tab's stored key into
                // et_search, highlights the new tab and switches current_type. It fetches only
                // when the tab has no cached list, and otherwise shows the cache unchanged.
                clearTab();
                // Filled before current_type changes and before getMycars runs, so
                // getMycars(false) reads and keeps this tab's own key.
                et_search.setText(selfcar_key);
                tv_left.setTextColor(color_unchecked);
                tv_left.setBackground(bg_my_cars_title_checked);
                last_tab = tv_left;
                current_type = "Selft";
                if (myOwnCars == null) {
                    getMycars(false);
                } else {
                    adapter.setList(myOwnCars);
                }
                recyclerView.setEmptyView(emptyView);
                break;
            case R.id.tv_middle:
                clearTab();
                et_search.setText(attackcar_key);
                tv_middle.setTextColor(color_unchecked);
                tv_middle.setBackground(bg_my_cars_title_checked);
                last_tab = tv_middle;
                current_type = "Attach";
                if (myAttachCars == null) {
                    getMycars(false);
                } else {
                    adapter.setList(myAttachCars);
                }
                recyclerView.setEmptyView(emptyView);
                break;
            case R.id.tv_right:
                clearTab();
                et_search.setText(mycar_key);
                tv_right.setTextColor(color_unchecked);
                tv_right.setBackground(bg_my_cars_title_checked);
                last_tab = tv_right;
                current_type = "Familiar";
                if (myCars == null) {
                    getMycars(false);
                } else {
                    adapter.setList(myCars);
                }
                recyclerView.setEmptyView(emptyView);
                break;
            case R.id.bt_add:
                // Opens the add screen and passes the current tab string as "type".
                Intent intent = new Intent(this, AddSearchCarActivity.class);
                intent.putExtra("type", current_type);
                startActivity(intent);
                break;
            case R.id.tv_search:
                // Stores the trimmed text for the current tab, then reloads page 1 with it.
                switch (current_type) {
                    case "Selft":
                        selfcar_key = et_search.getText().toString().trim();
                        break;
                    case "Attach":
                        attackcar_key = et_search.getText().toString().trim();
                        break;
                    case "Familiar":
                        mycar_key = et_search.getText().toString().trim();
                        break;
                }
                getMycars(false);
                break;
            case R.id.iv_clear_text:
                // Clears the stored key and the field without refetching, so the shown list stays
                // as it was until the next search or refresh.
                switch (current_type) {
                    case "Selft":
                        selfcar_key ="";
                        break;
                    case "Attach":
                        attackcar_key ="";
                        break;
                    case "Familiar":
                        mycar_key ="";
                        break;
                }
                et_search.setText("");
                break;
        }
    }

    /**
     * Only restores last_tab's unselected look; the caller must then set last_tab to the new tab.
     */
    private void clearTab() {
        last_tab.setTextColor(color_checked);
        last_tab.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Returns the stored key for the given tab, or "" when the key is null or the type is not one
     * of the three.
     */
    private String pagedSearchKey(String type) {
        String key = null;
        switch (type) {
            case "Selft":
                key = selfcar_key;
                break;
            case "Attach":
                key = attackcar_key;
                break;
            case "Familiar":
                key = mycar_key;
                break;
        }
        return key == null ? "" : key;
    }

    /**
     * Stores the key for the given tab; any other type string is ignored.
     */
    private void keepSearchKey(String type, String key) {
        switch (type) {
            case "Selft":
                selfcar_key = key;
                break;
            case "Attach":
                attackcar_key = key;
                break;
            case "Familiar":
                mycar_key = key;
                break;
        }
    }

    @Override
    public void onDeleteClick(int pos) {
        switch (current_type) {
            case "Selft":
                cancelAttention(myOwnCars.get(pos));
                break;
            case "Attach":
                cancelAttention(myAttachCars.get(pos));
                break;
            case "Familiar":
                cancelAttention(myCars.get(pos));
                break;
        }
    }

    /**
     * Asks the server to remove the truck by focusMemID. Local removal and the broadcast happen
     * only in onOperationSuccess; onResponse does nothing.
     */
    private void cancelAttention(final TruckEntity bean) {
        NetParamas netParamas = new NetParamas();
        netParamas.put("focusMemID", bean.getFocusMemID());
        mNetUtil.post("/truck/fleet/remove", netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
            }

            @Override
            public void onOperationSuccess(Object o) {
                // The list is chosen by the tab that is current when the reply arrives.
                // remove(bean) finds the same object that was taken from that list.
                switch (current_type) {
                    case "Selft":
                        myOwnCars.remove(bean);
                        adapter.setList(myOwnCars);
                        break;
                    case "Attach":
                        myAttachCars.remove(bean);
                        adapter.setList(myAttachCars);
                        break;
                    case "Familiar":
                        myCars.remove(bean);
                        adapter.setList(myCars);
                        break;
                }
                // This activity's own receiver also gets this broadcast and picks the list from
                // the bean's focusType.
                Intent intent = new Intent("ACTION_MYCAR_DELETED");
                intent.putExtra("data", bean);
                sendBroadcast(intent);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the current tab's list, as the adapter shows it.
        TruckEntity bean = null;
        switch (current_type) {
            case "Selft":
                bean = myOwnCars.get(position);
                break;
            case "Attach":
                bean = myAttachCars.get(position);
                break;
            case "Familiar":
                bean = myCars.get(position);
                break;
        }
        Intent intent = new Intent(this, CarDriverInfoActivity.class);
        // The member id is passed as a string under "id" and the whole bean under "data".
        intent.putExtra("id", bean.getMemID() + "");
        intent.putExtra("data", bean);
        startActivity(intent);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the empty view's tv_line2 and tv_line3 trigger a page-1 reload.
            switch (v.getId()) {
                case R.id.tv_line2:
                case R.id.tv_line3:
                    getMycars(false);
                    break;
            }
        }
    };


    private PullRefreshView.OnPullDownRefreshListener pullDownRefreshListener = new PullRefreshView.OnPullDownRefreshListener() {
        @Override
        public void onRefresh() {
            // Pull-down always reloads page 1 of the current tab with its search text.
            getMycars(false);
        }
    };

    private PullRefreshView.OnPullUpRefreshListener pullUpRefreshListener = new PullRefreshView.OnPullUpRefreshListener() {
        @Override
        public void onRefresh() {
            // Load-more runs only when the current tab already has items; an empty or unloaded
            // tab, or an unknown type, returns without a request.
            switch (current_type) {
                case "Selft":
                    if (myOwnCars == null || myOwnCars.size() == 0) {
                        return;
                    }
                    break;
                case "Attach":
                    if (myAttachCars == null || myAttachCars.size() == 0) {
                        return;
                    }
                    break;
                case "Familiar":
                    if (myCars == null || myCars.size() == 0) {
                        return;
                    }
                    break;
                default:
                    return;
            }
            getMycars(true);
        }
    };


    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Deletions go to the list named by the bean's own focusType. Additions go to the list
            // of the tab current when the broadcast arrives.
            if (intent != null) {
                if (TextUtils.equals(intent.getAction(), "ACTION_MYCAR_DELETED")) {
                    TruckEntity bean = (TruckEntity) intent.getSerializableExtra("data");
                    if (bean != null) {
                        // It stays -1 for a focusType other than the three known strings, and then
                        // nothing changes.
                        int type = -1;
                        switch (bean.getFocusType()) {
                            case "Selft":
                                type = 0;
                                break;
                            case "Attach":
                                type = 1;
                                break;
                            case "Familiar":
                                type = 2;
                                break;
                        }
                        switch (type) {
                            case 0:
                                // Removal needs the bean to match an element of the list. setList
                                // then points the adapter at this tab's list even when another tab
                                // is showing.
                                if (myOwnCars != null && myOwnCars.size() > 0) {
                                    myOwnCars.remove(bean);
                                    adapter.setList(myOwnCars);
                                }
                                break;
                            case 1:
                                if (myAttachCars != null && myAttachCars.size() > 0) {
                                    myAttachCars.remove(bean);
                                    adapter.setList(myAttachCars);
                                }
                                break;
                            case 2:
                                if (myCars != null && myCars.size() > 0) {
                                    myCars.remove(bean);
                                    adapter.setList(myCars);
                                }
                                break;
                        }
                    }
                } else if (TextUtils.equals(intent.getAction(), "ACTION_MYCAR_ADD")) {
                    TruckEntity bean = (TruckEntity) intent.getSerializableExtra("data");
                    if (bean != null) {
                        int type = -1;
                        switch (current_type) {
                            case "Selft":
                                type = 0;
                                break;
                            case "Attach":
                                type = 1;
                                break;
                            case "Familiar":
                                type = 2;
                                break;
                        }
                        switch (type) {
                            case 0:
                                // Creating the list here means a later click on this tab shows it
                                // instead of fetching from the server.
                                if (myOwnCars == null) {
                                    myOwnCars = new ArrayList<>();
                                }
                                myOwnCars.add(bean);
                                adapter.setList(myOwnCars);
                                break;
                            case 1:
                                if (myAttachCars == null) {
                                    myAttachCars = new ArrayList<>();
                                }
                                myAttachCars.add(bean);
                                adapter.setList(myAttachCars);
                                break;
                            case 2:
                                if (myCars == null) {
                                    myCars = new ArrayList<>();
                                }
                                myCars.add(bean);
                                adapter.setList(myCars);
                                break;
                        }
                    }
                }
            }
        }
    };
}
