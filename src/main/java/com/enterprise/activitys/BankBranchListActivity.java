/*
 * Shows a searchable list of bank branches and hands the one the user taps back to the calling
 * screen. The caller supplies a name, province and city as intent extras. These go with the search
 * text as query parameters to the branch list endpoint, and each response replaces the rows in the
 * list that backs the adapter. Tapping a row returns that branch's name and code with RESULT_OK
 * and closes the screen.
 */
package com.enterprise.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.enterprise.R;
import com.enterprise.adapter.BaseAdapter.MultiItemTypeAdapter;
import com.enterprise.adapter.BaseAdapter.RecyclerViewBaseAdapter;
import com.enterprise.adapter.BaseAdapter.ViewHolder;
import com.enterprise.views.MySearchView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.views.PullRefreshEmptyRecycleView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BankBranchListActivity extends BaseActivity implements MySearchView.onSearchClickListner {
    @BindView(R.id.mysearchview)
    MySearchView mySearchView;
    @BindView(R.id.recyclerview)
    PullRefreshEmptyRecycleView recyclerview;
    /**
     * Province id, city id and name are read from the launching intent in onCreate and sent
     * unchanged with every request.
     */
    private String provinceID;
    private String cityID;
    private String name;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place and never
     * reassigned, so the adapter always sees the current rows.
     */
    private List<BranchEntity>branchs=new ArrayList<>();
    private RecyclerViewBaseAdapter<BranchEntity>adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate because BaseActivity.onCreate binds the
        // annotated views with ButterKnife, which needs those views to exist already.
        setContentView(R.layout.activity_bank_branchs);
        super.onCreate(savedInstanceState);
        name=getIntent().getStringExtra("name");
        provinceID=getIntent().getStringExtra("province");
        cityID=getIntent().getStringExtra("city");
        setTitle("开户网点");
        initBack();
        mySearchView.setSearchClickListner(this);
        recyclerview.setRefresh(false,false);
        adapter= new RecyclerViewBaseAdapter<BranchEntity>(this, R.layout.item_bank_branch, branchs) {
            @Override
            protected void convert(ViewHolder holder, BranchEntity branchEntity, int position) {
                TextView tv_name= holder.getView(R.id.tv_branch_name);
                tv_name.setText(branchEntity.getBranch());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The caller receives the chosen branch under the extras name and code, together
                // with RESULT_OK.
                Intent intent=new Intent();
                BranchEntity branchEntity=branchs.get(position);
                intent.putExtra("name",branchEntity.getBranch());
                intent.putExtra("code",branchEntity.getBankBranchCode());
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerview.setAdapter(adapter);
        // This first load passes an empty term, so the branch parameter falls back to whatever
        // text the search box holds.
        getData("");
    }

    @Override
    public void onSearchClick(String s) {
        getData(s);
    }

    /**
     * Builds the query and issues a GET; s overrides the search box text only when it is
     * non-empty. With s "" and box "abc" it sends branch=abc; with s "xyz" it sends branch=xyz.
     */
    private void getData(String s) {
        NetParamas netParamas=new NetParamas();
        netParamas.put("branch",mySearchView.getEt_search().getText().toString().trim());
        netParamas.put("name",name);
        netParamas.put("provinceID",provinceID);
        netParamas.put("cityID",cityID);
        if (!TextUtils.isEmpty(s)){
            netParamas.put("branch",s);
        }
        mNetUtil.getInstance(this).get("/pay/bankBranch/findList", netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
               // If "list" is missing or not an array, getJSONArray throws and the catch clears
               // the previous results from the screen.
               try {
                 ArrayList<BranchEntity>list=new Gson().fromJson(result.getJSONArray("list").toString(),new TypeToken<ArrayList<BranchEntity>>(){}.getType());
                // The list is cleared only after parsing succeeds, so a response replaces the old
                // rows instead of adding to them.
                branchs.clear();
                   if(list!=null){
                       branchs.addAll(list);
                   }
                 adapter.notifyDataSetChanged();
               } catch (JSONException e) {
                   e.printStackTrace();
                   branchs.clear();
                   adapter.notifyDataSetChanged();
               }
            }
        });
    }

    /**
     * Row model that Gson fills from each element of the list array, matching the JSON keys
     * bankBranchCode and branch to these field names.
     */
    class BranchEntity{

        String bankBranchCode;
        String branch;

        public String getBankBranchCode() {
            return bankBranchCode;
        }

        public void setBankBranchCode(String bankBranchCode) {
            this.bankBranchCode = bankBranchCode;
        }

        public String getBranch() {
            return branch;
        }

        public void setBranch(String branch) {
            this.branch = branch;
        }
    }
}
