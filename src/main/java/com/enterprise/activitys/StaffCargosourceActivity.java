/*
 * Shows a company's cargo-source list with pull-to-refresh, load-more and three filters: staff,
 * month and status. onCreate loads the full staff list once and the first page of cargo. Each
 * filter dialog is built on its first opening and stores its choice in currentStaffs, currentTime
 * or currentState, then calls initDatas(false) to reload from the top. initDatas reads all three
 * filter fields on every request, so a filter set in one dialog stays applied when another dialog
 * or a pull triggers a reload. Tapping a row opens CargoTradeActivity with that row's cargo source
 * ID.
 */
package com.enterprise.activitys;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.enterprise.R;
import com.enterprise.adapter.CompanyCargoAdapter;
import com.enterprise.adapter.MyAdapter;
import com.enterprise.adapter.StaffChoiseAdapter;
import com.enterprise.entity.CompanyCargoSourceEntity;
import com.enterprise.views.MyGridView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syriren.entity.StaffListEntity;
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
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public class StaffCargosourceActivity extends BaseActivity implements MyAdapter.OnItemClickListener{

    @BindView(R.id.tv_staff)
    TextView tv_staff;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_state)
    TextView tv_state;

    @BindView(R.id.pullrefresh_view)
    PullRefreshView pullRefreshView;
    @BindView(R.id.recyclerview)
    EmptyRecyclerView recyclerview;
    @BindView(R.id.empty_view)
    EmptyView empty_view;

    /**
     * Read from the launching intent's "id" extra and sent as memEntID with both the staff request
     * and every cargo request.
     */
    private String id;//公司id

    private TextView tv_removed_staff_tip;
    /**
     * Staff not flagged as deleted. After a successful staff load it begins with the allStaffs
     * placeholder. getStaffs clears and refills this same list object rather than replacing it.
     */
    private List<StaffListEntity> list_onJob = new ArrayList<>();
    /**
     * Staff whose deleteFlag is "Y"; shown in the staff dialog's second grid.
     */
    private List<StaffListEntity> list_removed = new ArrayList<>();
    /**
     * Last confirmed selection from each grid, handed back to the adapters every time the staff
     * dialog opens.
     */
    private List<StaffListEntity> list_choise_onJob = new ArrayList<>();
    private List<StaffListEntity> list_choise_removed = new ArrayList<>();
    /**
     * Rows shown by companyCargoAdapter; a load-more appends to it, and any other successful load
     * replaces its contents.
     */
    private List<CompanyCargoSourceEntity> mCargoList = new ArrayList<>();
    private StaffChoiseAdapter onJonAdapter;
    private StaffChoiseAdapter removedAdapter;
    private CompanyCargoAdapter companyCargoAdapter;
    /**
     * Placeholder with staff ID -1 and the name 全部员工; when it is checked in the dialog, no staff
     * filter is sent.
     */
    private StaffListEntity allStaffs = new StaffListEntity();

    private Dialog staffDialog;
    private Dialog stateDialog;
    private Dialog timeDialog;

    //筛选条件
    private String currentTime;
    /**
     * currentState is empty, "Pub" or "Down". currentTime (above) is empty or year-month text such
     * as 2024-03. currentStaffs (below) is a comma-joined ID list. An empty value is left out of
     * the request.
     */
    private String currentState;
    private String currentStaffs;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_company_cargosource);
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("id");
        initBack();
        setTitle("公司货源");
        allStaffs.setStaffID(-1l);
        allStaffs.setRealName("全部员工");
        // An empty updateTime means the updateTime parameter is not sent at all.
        getStaffs("");

        //刷新加载控件初始化
        pullRefreshView.setRefresh(true, true);
        // The head and tail views are also registered as state listeners, so they follow the pull
        // progress themselves.
        HeadView headview = new HeadView(this);
        pullRefreshView.setHead(headview);
        pullRefreshView.setOnHeadStateListener(headview);

        TailView tailView = new TailView(this);
        pullRefreshView.setTail(tailView);
        pullRefreshView.setOnTailStateListener(tailView);

        pullRefreshView.setOnPullDownRefreshListener(pullDownRefreshListener);
        pullRefreshView.setOnPullUpRefreshListener(pullUpRefreshListener);

        companyCargoAdapter = new CompanyCargoAdapter(mCargoList, this);
        companyCargoAdapter.setOnItemClickListener(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new SimpleDividerDecoration(this, 5));

        // The empty view's retry action reloads the first page with the current filters.
        empty_view.SetNoData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDatas(false);
            }
        });
        recyclerview.setEmptyView(empty_view);
        recyclerview.setAdapter(companyCargoAdapter);
        initDatas(false);
    }

    /**
     * 下拉
     */
    private PullRefreshView.OnPullDownRefreshListener pullDownRefreshListener = new PullRefreshView.OnPullDownRefreshListener() {
        @Override
        public void onRefresh() {
            initDatas(false);
        }
    };

    /**
     * 上拉
     */
    private PullRefreshView.OnPullUpRefreshListener pullUpRefreshListener = new PullRefreshView.OnPullUpRefreshListener() {
        @Override
        public void onRefresh() {
            // With no rows there is no last ID to send as endIndex, so the pull is closed here
            // with a toast instead of a request.
            if(mCargoList.size()==0){
                pullRefreshView.refreshFinish();
                ToastUtil.showShort(getString(R.string.no_more_text));
            }else{
                initDatas(true);
            }

        }
    };

    /**
     * 初始化
     */
    private void initDatas(final boolean isLoadmore) {
        // Hidden at the start of every load, including a load-more.
        empty_view.setVisibility(View.GONE);
        NetParamas netParamas = new NetParamas();
        netParamas.put("memEntID",id);
        // Each filter is added only when set, so a cleared filter is simply not sent.
        if(!TextUtils.isEmpty(currentStaffs)){
            netParamas.put("memStaffID",currentStaffs);
        }
        if(!TextUtils.isEmpty(currentState)){
            netParamas.put("status",currentState);
        }
        if(!TextUtils.isEmpty(currentTime)){
            netParamas.put("createTime",currentTime);
        }

        if(isLoadmore){
            // Load-more pages by cursor: the last shown row's cargoSourceID goes out as endIndex.
            // The list must be non-empty here, which the pull-up listener checks before calling.
            netParamas.put("endIndex", mCargoList.get(mCargoList.size() - 1).getCargoSourceID());
        }
        mNetUtil.get("/cargoSource/findStaffCargoSourceList", netParamas, this,
                new NetCallBack(pullRefreshView) {
                    @Override
                    public void onResponse(JSONObject result) {
                        try {
                            List<CompanyCargoSourceEntity> list = new Gson().fromJson(
                                    result.getJSONArray("list").toString(),
                                    new TypeToken<List<CompanyCargoSourceEntity>>() {
                                    }.getType());
                            if (list != null) {
                                // An empty load-more page only shows a toast and keeps the rows.
                                // An empty first-page result takes the else branch, clears
                                // mCargoList and adds nothing, leaving the list empty.
                                if (list.size() == 0 && isLoadmore){
                                    ToastUtil.showShort(getString(R.string.no_more_text));
                                } else {
                                    if(!isLoadmore){
                                        mCargoList.clear();
                                    }
                                    mCargoList.addAll(list);
                                    companyCargoAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                            // A missing "list" key or bad JSON is printed, and the current rows
                            // stay as they were.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取员工信息
     */
    private void getStaffs(String updateTime) {
        NetParamas netParamas = new NetParamas();
        //公司ID
        netParamas.put("memEntID", id);
        // A very large page size, so all staff come back in one response; no paging is done here.
        netParamas.put("pageSize","10000000");
        if(!TextUtils.isEmpty(updateTime)){
            netParamas.put("updateTime",updateTime);
        }
        mNetUtil.get("/mem/staff/list", netParamas, this,
                new NetCallBack(pullRefreshView) {

                    @Override
                    public void onResponse(JSONObject result) {
                        try {
                            List<StaffListEntity> list = new Gson().fromJson(result
                                            .getJSONArray("list").toString(),
                                    new TypeToken<List<StaffListEntity>>() {
                                    }.getType());
                            // An empty or missing staff list leaves both list_onJob and
                            // list_removed unchanged.
                            if (list != null && list.size() != 0) {
                                list_onJob.clear();
                                // The placeholder is re-added right after each clear, so after a
                                // load it is always the first on-job entry.
                                list_onJob.add(allStaffs);
                                list_removed.clear();
                                for (StaffListEntity staffListEntity : list){
                                    // Only a deleteFlag of exactly "Y" marks removed staff; any
                                    // other value, including null, counts as on the job.
                                    if(TextUtils.equals(staffListEntity.getDeleteFlag(),"Y")){
                                        list_removed.add(staffListEntity);
                                    }else{
                                        list_onJob.add(staffListEntity);
                                    }

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
        );
    }

    @Override
    public void onItemClick(View view, int pos) {
        Bundle bundle = new Bundle();
        // pos indexes mCargoList directly, the same list the adapter was built on.
        bundle.putString("id",mCargoList.get(pos).getCargoSourceID());
        Intent intent = new Intent(this,CargoTradeActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick({R.id.tv_staff, R.id.tv_time, R.id.tv_state})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                showTimeDialog();
                break;
            case R.id.tv_staff:
                showStaffChoiseDialog();
                break;
            case R.id.tv_state:
                showStateChoiseDialog();
              break;
        }
    }

    /**
     * 弹出员工筛选的对话框
     */
    private void showStaffChoiseDialog() {
        // Built once and reused. On later openings only the checked lists are reset below.
        if (staffDialog == null) {
            staffDialog = new Dialog(this, R.style.dialogstyle);
            View v = LayoutInflater.from(this).inflate(R.layout.dialog_companycargo_staff, null);
            // The adapters receive the same list objects that getStaffs clears and refills in
            // place.
            onJonAdapter = new StaffChoiseAdapter(list_onJob, this);
            removedAdapter = new StaffChoiseAdapter(list_removed, this);

            tv_removed_staff_tip = (TextView) v.findViewById(R.id.tv_removed_staff_tip);
            MyGridView gv_onjob = (MyGridView) v.findViewById(R.id.gv_onjob);
            gv_onjob.setAdapter(onJonAdapter);
            MyGridView gv_removed = (MyGridView) v.findViewById(R.id.gv_removed);
            gv_removed.setAdapter(removedAdapter);

            onJonAdapter.setOnAllClickListner(new StaffChoiseAdapter.OnAllClickListner() {
                @Override
                public void onAllClick() {
                    // Choosing the all-staff entry clears the removed-staff selection, so "all" is
                    // never combined with specific removed staff.
                    removedAdapter.clear();
                }
            });

            removedAdapter.setOnStaffClickListner(new StaffChoiseAdapter.OnStaffClickListner() {
                @Override
                public void onStaffClick() {
                    // Picking a removed staff member unchecks the all-staff placeholder for the
                    // same reason. The null check covers an adapter that has no checked list yet.
                    if(onJonAdapter.getlist_checked()!=null&&onJonAdapter.getlist_checked().contains(allStaffs)){
                        onJonAdapter.getlist_checked().remove(allStaffs);
                        onJonAdapter.notifyDataSetChanged();
                    }
                }
            });

            v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    staffDialog.dismiss();
                }
            });
            v.findViewById(R.id.tv_ensure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StringBuilder builder = new StringBuilder();
                    StringBuilder names = new StringBuilder();
                    // The placeholder overrides anything else that is checked: the staff filter is
                    // dropped and both saved selections are reset.
                    if(onJonAdapter.getlist_checked().contains(allStaffs)){
                        currentStaffs = "";
                        tv_staff.setText("全部员工");
                        list_choise_onJob.clear();
                        list_choise_removed.clear();
                    }else{
                        // If nothing is checked in either grid, the dialog closes without changing
                        // the filter or reloading.
                        if(onJonAdapter.getlist_checked().size() == 0 && removedAdapter.getlist_checked().size() == 0){
                            staffDialog.dismiss();
                            return;
                        }

                        list_choise_onJob.clear();
                        list_choise_onJob.addAll(onJonAdapter.getlist_checked());
                        list_choise_removed.clear();
                        list_choise_removed.addAll(removedAdapter.getlist_checked());
                        for(StaffListEntity staffListEntity : onJonAdapter.getlist_checked()){
                            builder.append(staffListEntity.getMemStaffID()).append(",");
                            names.append(staffListEntity.getRealName()).append("、");
                        }
                        for(StaffListEntity staffListEntity : removedAdapter.getlist_checked()){
                            builder.append(staffListEntity.getMemStaffID()).append(",");
                            names.append(staffListEntity.getRealName()).append("、");
                        }
                        // Trailing separators are cut off. For example, IDs 5 and 9 named A and B
                        // give currentStaffs "5,9" and the label "A、B".
                        currentStaffs = builder.length() == 0 ? "" : builder.substring(0,builder.length()-1);
                        tv_staff.setText(names.length() == 0 ? "全部员工" : names.substring(0,names.length()-1));
                    }

                    staffDialog.dismiss();
                    initDatas(false);
                }
            });

            initDialog(v,staffDialog,LinearLayout.LayoutParams.MATCH_PARENT);
        }

        //为确保每次都是最新状态
        onJonAdapter.setList_checked(list_choise_onJob);
        // The removed grid is restored from its own saved list too, so both grids open on the last
        // confirmed selection.
        removedAdapter.setList_checked(list_choise_removed);

        Tool.setEdittextDialogWindow(staffDialog);
        staffDialog.show();
        // The removed-staff heading is hidden when no staff are flagged as deleted.
        tv_removed_staff_tip.setVisibility(list_removed.size()==0? View.GONE : View.VISIBLE);
        backgroundAlpha(0.7f);
    }

    /**
     * Labels for the month picker. Picker value 0 shows 01月, so a picker value equals the 0-based
     * Calendar.MONTH.
     */
    private String[] months = {"01月", "02月", "03月", "04月", "05月", "06月", "07月", "08月", "09月", "10月", "11月", "12月"};

    /**
     * 弹出时间筛选的对话框
     */
    private void showTimeDialog() {
        if (timeDialog == null) {
            timeDialog = new Dialog(this, R.style.dialogstyle);
            View v = LayoutInflater.from(this).inflate(R.layout.dialog_companycargo_time, null);
            final NumberPickerView year = (NumberPickerView) v.findViewById(R.id.year);

            // 获取当前年份,并以此计算出年份对应的数组
            Calendar c = Calendar.getInstance();
            final int currentYeay = c.get(Calendar.YEAR);
            int currentMonth = c.get(Calendar.MONTH);
            // One entry for each year from 2013 to the current year, plus one for 不限. For example,
            // a current year of 2024 gives 13 entries: 2013年 to 2024年, then 不限.
            String[] years = new String[currentYeay - 2013 + 1 + 1];
            for (int i = 0; i < years.length; i++) {
                years[i] = (i + 2013) + "年";
            }

            // 给不限时间留一个数字用来标识
            years[years.length - 1] = "不限";
            year.setDisplayedValues(years);
            // Picker values are real years from 2013 to currentYeay+1, so the value currentYeay+1
            // maps to the last label, 不限.
            year.setMinValue(2013);
            year.setMaxValue(currentYeay + 1);
            year.setWrapSelectorWheel(false);
            // 为弹出框默认选择具体时间
            year.setValue(currentYeay);

            final NumberPickerView month = (NumberPickerView) v.findViewById(R.id.month);

            month.setDisplayedValues(months);
            month.setMinValue(0);
            month.setMaxValue(11);
            // Calendar.MONTH is 0-based, which matches the picker range 0–11.
            month.setValue(currentMonth);

            year.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPickerView picker, int oldVal, final int newVal) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // currentYeay+1 is the 不限 slot set up above.
                            if (newVal == currentYeay + 1) {
                                // 筛选不限时间,月份控件则不显示
                                month.setVisibility(View.GONE);
                            } else {
                                month.setVisibility(View.VISIBLE);
                            }
                        }
                    });

                }
            });

            v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timeDialog.dismiss();
                }
            });
            v.findViewById(R.id.tv_ensure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Labels are parsed back by dropping their last character: 2024年 and 03月 give
                    // currentTime 2024-03.
                    String y = year.getContentByCurrValue();
                    String m = month.getContentByCurrValue();
                    // 不限 clears the time filter, and the month picker's value is then ignored.
                    if (TextUtils.equals(y, "不限")) {
                        currentTime = "";
                    } else {
                        currentTime = y.substring(0, y.length() - 1) + "-" + m.substring(0, m.length() - 1);
                    }
                    initDatas(false);
                    timeDialog.dismiss();
                    // An empty time shows 不限时间; otherwise the year-month text itself is shown.
                    tv_time.setText(TextUtils.isEmpty(currentTime)?"不限时间":currentTime);
                }
            });
            initDialog(v,timeDialog,LinearLayout.LayoutParams.MATCH_PARENT);
        }

        Tool.setEdittextDialogWindow(timeDialog);
        timeDialog.show();
        backgroundAlpha(0.7f);
    }

    /**
     * 弹出状态筛选的对话框
     */
    private void showStateChoiseDialog() {
        // Built once. The state dialog has no confirm button: a radio selection applies the filter
        // at once and closes the dialog.
        if (stateDialog == null) {
            stateDialog = new Dialog(this, R.style.dialogstyle);
            View v = LayoutInflater.from(this).inflate(R.layout.dialog_companycargo_state, null);
            final RadioGroup radioGroup = (RadioGroup) v.findViewById(R.id.rg_time_type);
            v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stateDialog.dismiss();
                }
            });
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // A checked ID that matches no case leaves currentState unchanged, but the
                    // list still reloads.
                    switch (radioGroup.getCheckedRadioButtonId()) {
                        case R.id.rb_all_cargo:
                            currentState = "";
                            break;
                        case R.id.rb_pub_cargo:
                            currentState = "Pub";
                            break;
                        case R.id.rb_down_cargo:
                            currentState = "Down";
                            break;
                    }
                    initDatas(false);
                    stateDialog.dismiss();
                    if(TextUtils.isEmpty(currentState)){
                        tv_state.setText("全部货源");
                    }else{
                        // Any non-empty state other than "Pub" is labelled 已下架.
                        tv_state.setText(TextUtils.equals(currentState,"Pub") ? "发布中":"已下架");
                    }
                }
            });
            initDialog(v,stateDialog,LinearLayout.LayoutParams.MATCH_PARENT);
        }
        Tool.setEdittextDialogWindow(stateDialog);
        stateDialog.show();
        backgroundAlpha(0.7f);
    }
}
