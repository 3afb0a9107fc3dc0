/*
 * Lets the user look up a company by mobile number and hands the chosen result back to the calling
 * activity. Input in the search view is limited to 11 digits. A submitted number must match the
 * mobile pattern before the hint is hidden, the adapter stores the number and a GET request runs.
 * The response is parsed as one CompanyEntity that replaces the list contents. Clearing the text
 * shows the hint and empties the list. Tapping an item copies the stored number onto it and
 * returns it as the "data" extra with RESULT_OK.
 */
package com.enterprise.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.enterprise.R;
import com.enterprise.adapter.CompanyAdapter;
import com.enterprise.adapter.MyAdapter;
import com.enterprise.entity.CompanyEntity;
import com.enterprise.views.MySearchView;
import com.google.gson.Gson;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.ToastUtil;
import com.syriren.views.EmptyRecyclerView;
import com.syriren.views.EmptyView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 搜索公司
 */
public class SearchCompanyActivity extends BaseActivity implements MySearchView.onSearchClickListner, TextWatcher, MyAdapter.OnItemClickListener {

    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.recyclerview)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.search_view)
    MySearchView mySearchView;

    private List<CompanyEntity> mList = new ArrayList<>();
    private CompanyAdapter companyAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and the @BindView fields are read from the next
        // lines on; nothing in this method binds them, so keep this order.
        setContentView(R.layout.activity_search_company);
        super.onCreate(savedInstanceState);

        setTitle("所属公司");
        initBack();
        mySearchView.setEtHint("");

        EditText et = mySearchView.getEt_search();
        et.addTextChangedListener(this);
        // Digits-only input capped at 11 characters, the same length the pattern in onSearchClick
        // demands.
        et.setInputType(InputType.TYPE_CLASS_NUMBER);
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        mySearchView.setSearchClickListner(this);

        emptyView.SetNoData();
        // The adapter gets mList itself; the callbacks below change mList and call
        // notifyDataSetChanged instead of giving the adapter a new list.
        companyAdapter = new CompanyAdapter(mList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(companyAdapter);
        // While mList is empty the recycler shows emptyView, which was put in its no-data state
        // above.
        recyclerView.setEmptyView(emptyView);
        companyAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onSearchClick(String s) {
        // The pattern is a 1, then a digit from 3 to 9, then nine more digits, so 11 digits in
        // all. For example, 13812345678 passes, 12812345678 fails on its second digit, and a
        // 10-digit number fails on length.
        if (!s.matches("^1(3|4|5|6|7|8|9)\\d{9}$")) {
            ToastUtil.showShort("请输入正确的手机号");
            return;
        }

        tv_hint.setVisibility(View.GONE);
        // The number is stored on the adapter, not read from the edit text, so onItemClick returns
        // the number that was searched even if the text changed later.
        companyAdapter.setMoblie(s);
        search(s);
    }

    /**
     * 搜索公司
     */
    private void search(final String tel) {
        NetParamas netParamas = new NetParamas();
        netParamas.put("mobile", tel);
        // Only page 1 is asked for, and the reply is read as a single company, not a list.
        netParamas.put("pageNum", "1");
        mNetUtil.get("/certify/enterprice/getList", netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                try {
                    // fromJson runs before the clear, so a parse exception is printed and leaves
                    // the previous list in place. On success the list holds at most one entry.
                    CompanyEntity companyEntity = new Gson().fromJson(result.toString(), CompanyEntity.class);
                    mList.clear();
                    if (companyEntity != null) {
                        mList.add(companyEntity);
                    }
                    companyAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOperationSuccess(Object obj) {
                // Calls super first, then does the same single-entity parsing as onResponse,
                // reading from obj.toString().
                super.onOperationSuccess(obj);
                try {
                    CompanyEntity companyEntity = new Gson().fromJson(obj.toString(), CompanyEntity.class);
                    mList.clear();
                    if (companyEntity != null) {
                        mList.add(companyEntity);
                    }
                    companyAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only an empty field resets the screen; changing to another non-empty number leaves the
        // old result showing until the next search.
        if (TextUtils.isEmpty(s)) {
            tv_hint.setVisibility(View.VISIBLE);
            mList.clear();
            companyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onItemClick(View view, int pos) {
        // pos indexes mList, which never holds more than one entry after a search.
        CompanyEntity companyEntity = mList.get(pos);
        // This sets the mobile saved at search time, so the returned entity carries the number
        // that produced it.
        companyEntity.setMobile(companyAdapter.getMoblie());
        Intent intent = new Intent();
        intent.putExtra("data", companyEntity);
        setResult(RESULT_OK, intent);
        finish();
    }
}
