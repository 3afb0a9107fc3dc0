/*
 * Shows the signed-in user's cargo sources as a paged list fetched from "/cargoSource/myList",
 * filtered by a status the user picks from a dropdown dialog opened from the title. A broadcast
 * receiver is created in the constructor, registered in onCreate and unregistered in onDestroy;
 * onCreateView binds the views, and onViewCreated wires the adapter and makes the first request.
 * Pull-down, the empty-view tap, an OK activity result, a filter change and any of the three
 * broadcasts reload page one, while pull-up appends the next page. currentState, pageNum and
 * listCurrentDatas are shared by all these paths through initDatas, which alone updates them from
 * the server's reply.
 */
package com.enterprise.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.enterprise.Config.MyApplication;
import com.enterprise.R;
import com.enterprise.activitys.BaseActivity;
import com.enterprise.activitys.CargoSource.CargoSourceDetailActivity;
import com.enterprise.activitys.CargoTradeActivity;
import com.enterprise.activitys.HomeActivity;
import com.enterprise.activitys.PublishHuoyuanActivity;
import com.enterprise.adapter.HuoyuanAdapter;
import com.enterprise.adapter.MyAdapter;
import com.enterprise.entity.CargoEntity;
import com.enterprise.entity.HuoyuanEntity;
import com.google.gson.Gson;
import com.syriren.Activitys.MessageCenterActivity;
import com.syriren.dbmanager.DaoManager;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.SpUtil;
import com.syriren.utils.ToastUtil;
import com.syriren.utils.Tool;
import com.syriren.views.PullRefreshEmptyRecycleView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 货源管理
 */

public class HuoyuanFragment extends BaseFragment implements HuoyuanAdapter.OnRePublishCLickListner,
        MyAdapter.OnItemClickListener, View.OnClickListener, PullRefreshEmptyRecycleView.pullListner {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and are null before that call.
     */
    @BindView(R.id.title_title)
    TextView tv_title;
    @BindView(R.id.title_more)
    ImageView iv_right;
    @BindView(R.id.pullemptyRecycleView)
    PullRefreshEmptyRecycleView recyclerView;
    private Dialog dialog_title;
    private HuoyuanAdapter huoyuanAdapter;
    private HuoyuanEntity mHuoyuanEntity;
    @BindDrawable(R.mipmap.xxmhd)
    Drawable xiaoxi;
    @BindDrawable(R.mipmap.xxdhd)
    Drawable xiaoxiH;
    /**
     * Holds every loaded page in order; the same list is handed to the adapter, and onItemClick
     * indexes into it with the adapter's position.
     */
    private List<CargoEntity> listCurrentDatas = new ArrayList<>();
    /**
     * Sent as the "status" request parameter; it starts equal to STATE_ALL, matching the initial
     * title, and changes only through the dropdown or a broadcast.
     */
    private String currentState = "";
    private final String STATE_PUB = "Pub", STATE_ALL = "", STATE_DOWN = "Down";
    /**
     * Number of the last page that was loaded; load-more asks for pageNum + 1 and only advances it
     * when that page comes back non-empty.
     */
    private int pageNum = 1;
    private BroadcastReceiver broadcastReceiver;
    @BindColor(R.color.blue_82eae4)
    int color_checked;
    @BindColor(R.color.blue_40b0b0)
    int color_unchecked;
    @BindColor(R.color.colorPrimary)
    int colorPrimary;
    @BindColor(R.color.colorPrimary)
    int color_nums;
    /**
     * onActivityResult does not check which of these codes was used; any RESULT_OK reply reloads
     * the list.
     */
    public static final int REQUEST_PUBLISH = 999, REQUEST_UPDATE = 222;

    public HuoyuanFragment() {
        // Each of the three actions does the same thing: it switches back to the all-cargo filter
        // and title and reloads the first page.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Only the three actions added to the filter in onCreate reach this receiver, so
                // one of these branches always matches.
                if (action.equals("ACTION_PUBLISH_NEW_CARGO")) {
                    currentState = STATE_ALL;
                    tv_title.setText("全部货源");
                    initDatas(false);
                } else if (action.equals("com.hao.weservice.pay.notification")) {
                    currentState = STATE_ALL;
                    tv_title.setText("全部货源");
                    initDatas(false);
                } else if (action.equals("com.hao.weservice.waybill&information")) {
                    currentState = STATE_ALL;
                    tv_title.setText("全部货源");
                    initDatas(false);
                }
            }
        };
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_PUBLISH_NEW_CARGO");
        intentFilter.addAction("com.hao.weservice.pay.notification");
        intentFilter.addAction("com.hao.weservice.waybill&information");
        // Registered on the host activity rather than on the fragment, so it keeps receiving until
        // onDestroy unregisters it.
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_* attributes are not applied
        // against the container.
        View v = inflater.inflate(R.layout.fragment_huoyuan, null);
        mUnbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // A fragment shown again through show/hide gets no onResume, so the message icon is
            // refreshed here too; a stored count above zero picks the highlighted icon, and a
            // missing value counts as 0.
            int newMessageCount = new SpUtil(getActivity(), DaoManager.DB_NAME, Context.MODE_PRIVATE).getSPValue("new_message_count", 0);
            if (newMessageCount > 0) {
                iv_right.setImageDrawable(xiaoxiH);
            } else {
                iv_right.setImageDrawable(xiaoxi);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same icon choice as in onHiddenChanged, for the case of the fragment becoming active
        // again through the lifecycle.
        int newMessageCount = new SpUtil(getActivity(), DaoManager.DB_NAME, Context.MODE_PRIVATE).getSPValue("new_message_count", 0);
        if (newMessageCount > 0) {
            iv_right.setImageDrawable(xiaoxiH);
        } else {
            iv_right.setImageDrawable(xiaoxi);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        iv_right.setOnClickListener(this);
        tv_title.setText("全部货源");
        tv_title.setOnClickListener(this);
        // The adapter receives mode 2 when the host activity reports role 2 and mode 1 otherwise;
        // onItemClick makes the same role check to pick its target screen.
        huoyuanAdapter = new HuoyuanAdapter(getActivity(), ((HomeActivity) getActivity()).isRole2() ? 2 : 1);
        huoyuanAdapter.setOnRePublishCLickListner(this);
        huoyuanAdapter.setOnItemClickListener(this);
        recyclerView.setDividerHeight(5);
        recyclerView.setPullListner(this);
        recyclerView.setAdapter(huoyuanAdapter);
        // Tapping the empty-state view retries the first page with the current filter.
        recyclerView.setNoData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDatas(false);
            }
        });
        // Without an access token no request is made, and the list stays empty until a refresh, a
        // broadcast or a filter change triggers one.
        if (!TextUtils.isEmpty(MyApplication.access_token)) {
            initDatas(false);
        }
    }

    /**
     * @param isLoadmore true 加载更多
     */
    private void initDatas(final boolean isLoadmore) {
        NetParamas netParamas = new NetParamas();
        // A refresh sends no pageNum at all; only load-more names the page, for example pageNum 3
        // asks for "4".
        if (isLoadmore) {
            netParamas.put("pageNum", String.valueOf(pageNum + 1));
        }
        netParamas.put("status", currentState);
        mNetUtil.get("/cargoSource/myList", netParamas, getActivity(), "正在加载", new NetCallBack(recyclerView.getPullRefreshView()) {
            @Override
            public void onResponse(JSONObject result) {
                mHuoyuanEntity = new Gson().fromJson(result.toString(), HuoyuanEntity.class);
                // A reply that fails to parse into an entity with a list changes nothing, leaving
                // the shown data and pageNum as they were.
                if (mHuoyuanEntity != null && mHuoyuanEntity.getList() != null) {
                    // Returning before pageNum changes means the next pull-up asks for the same
                    // page again; with pageNum 3, an empty page 4 leaves pageNum at 3.
                    if (isLoadmore && mHuoyuanEntity.getList().size() == 0) {
                        ToastUtil.showShort(getString(R.string.no_more_text));
                        return;
                    }
                    // A refresh resets pageNum to 1 and load-more bumps it, so the clear below
                    // runs only for refreshes: a refresh replaces the list, while load-more turns
                    // 3 into 4 and appends.
                    if (!isLoadmore) {
                        pageNum = 1;
                    } else {
                        pageNum++;
                    }
                    if (pageNum == 1) {
                        listCurrentDatas.clear();
                    }
                    listCurrentDatas.addAll(mHuoyuanEntity.getList());
                    // The adapter is given the same list object each time, after it has been
                    // cleared or extended here.
                    huoyuanAdapter.setList(listCurrentDatas);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads page one while keeping the current filter, whatever the request code was.
        if (resultCode == Activity.RESULT_OK) {
            initDatas(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Failures while unregistering are only printed, so onDestroy still completes.
        try {
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnRePublishCLick(CargoEntity bean) {
        // Opens the publish screen in mode 2 for this cargo source; an OK result reloads the list
        // through onActivityResult.
        Intent intent = new Intent(getActivity(), PublishHuoyuanActivity.class);
        intent.putExtra("id", bean.getCargoSourceID());
        intent.putExtra("type", 2);
        startActivityForResult(intent, REQUEST_PUBLISH);
    }

    @Override
    public void onItemClick(View view, int pos) {
        Bundle bundle = new Bundle();
        // The whole entity is passed as a Serializable together with its id; pos has to be valid
        // for listCurrentDatas, which is the list the adapter shows.
        bundle.putSerializable("huoyuan_listbean", listCurrentDatas.get(pos));
        bundle.putString("id", listCurrentDatas.get(pos).getCargoSourceID());
        Intent intent = new Intent(getActivity(), ((HomeActivity) getActivity()).isRole2() ? CargoTradeActivity.class : CargoSourceDetailActivity.class);
        intent.putExtras(bundle);
        // Items whose status equals STATE_PUB open with REQUEST_UPDATE and all others with
        // REQUEST_PUBLISH, though the result handling treats both the same.
        startActivityForResult(intent, TextUtils.equals(listCurrentDatas.get(pos).getStatus(), STATE_PUB) ? REQUEST_UPDATE : REQUEST_PUBLISH);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_more: {
                startActivity(new Intent(getActivity(), MessageCenterActivity.class));
            }
            break;
            case R.id.title_title: {
                // The dropdown is built on first use and then reused; its three entries route back
                // into this same onClick.
                if (dialog_title == null) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_cargo_state, null);
                    dialog_title = new Dialog(getActivity(), R.style.dialogstyle);
                    dialog_title.setContentView(view);
                    view.findViewById(R.id.tv_all_cargo).setOnClickListener(this);
                    view.findViewById(R.id.tv_pub_cargo).setOnClickListener(this);
                    view.findViewById(R.id.tv_down_cargo).setOnClickListener(this);
                    Window window = dialog_title.getWindow();
                    WindowManager.LayoutParams lp = window.getAttributes();
                    window.setGravity(Gravity.TOP);
                    lp.x = 0;
                    // Placed at the top of the screen, pushed down by the status bar height plus
                    // 45dp and stretched to the activity's screen width.
                    lp.y = Tool.dp2px(getActivity(), 45) + Tool.getStatusBarHeight(getActivity());
                    lp.width = ((BaseActivity) getActivity()).dm.widthPixels;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(lp);
                    window.setWindowAnimations(R.style.dialogAnimTop);
                    window.setBackgroundDrawable(new ColorDrawable(0xffffffff));
                    dialog_title.setCanceledOnTouchOutside(true);
                    // Dismissing undoes the background dimming applied when the dialog is shown
                    // below.
                    dialog_title.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            ((BaseActivity) getActivity()).backgroundAlpha(1f);
                            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        }
                    });
                }
                // The background is dimmed to 0.7 alpha each time the dialog is shown.
                dialog_title.show();
                ((BaseActivity) getActivity()).backgroundAlpha(0.7f);
            }
            break;
            case R.id.tv_all_cargo: {
                // The dialog is always closed, but the list reloads only when the choice differs
                // from the current filter, so picking the active filter again makes no request.
                dialog_title.dismiss();
                if (!TextUtils.equals(currentState, STATE_ALL)) {
                    currentState = STATE_ALL;
                    tv_title.setText("全部货源");
                    initDatas(false);
                }
            }
            break;
            case R.id.tv_pub_cargo: {
                dialog_title.dismiss();
                if (!TextUtils.equals(currentState, STATE_PUB)) {
                    currentState = STATE_PUB;
                    tv_title.setText("发布中货源");
                    initDatas(false);
                }
            }
            break;
            case R.id.tv_down_cargo: {
                dialog_title.dismiss();
                if (!TextUtils.equals(currentState, STATE_DOWN)) {
                    currentState = STATE_DOWN;
                    tv_title.setText("已下架货源");
                    initDatas(false);
                }
            }
            break;
        }
    }

    @Override
    public void pullDownRefresh() {
        initDatas(false);
    }

    @Override
    public void pullUpRefresh() {
        initDatas(true);
    }
}
