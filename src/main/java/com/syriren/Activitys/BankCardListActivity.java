/*
 * Lists the user's bound bank cards and routes to adding a card or viewing one. On creation it
 * loads the list through bankCardList, or sends the user straight to AddedBankCardActivity when
 * the caller reports a card count of "0". Every child screen here is launched with request code
 * 111. So a RESULT_OK from adding a card, or from the detail screen after unbinding, triggers the
 * same reload. bankCardList refills mList in place and notifies mAdapter, and the unbound layout
 * appears when the server returns no cards.
 */
package com.syriren.Activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.syriren.Adapters.BankCardAdapter;
import com.syriren.Adapters.LibRecyclerviewAdapter;
import com.syriren.R;
import com.syriren.entity.BankCardEntity;
import com.syriren.utils.IntentUtil;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.views.EmptyRecyclerView;
import com.syriren.views.TextImageView;
import com.syriren.views.TitleView;
import com.syriren.views.refresh.LibRecyclerViewDivider;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BankCardListActivity extends BaseActivity implements View.OnClickListener, LibRecyclerviewAdapter.OnItemClickListener {
    private Context mContext;
    private Bundle mBundle;
    TitleView mTitleView;
    TextImageView mTextImageViewAddCard;
    TextImageView mTextImageViewAddBankCard;
    EmptyRecyclerView mRecyclerView;
    LinearLayout mLinearLayoutUnboundLayout;//还未绑定授权
    private LinearLayoutManager mLinearLayoutManager;
    private BankCardAdapter mAdapter;
    /**
     * Refilled in place by bankCardList and never reassigned. onItemClick reads it by adapter
     * position.
     */
    private ArrayList<BankCardEntity> mList = new ArrayList<>();
    /**
     * Equals the literal 111 used by every other launch in this class, so onActivityResult treats
     * returns from all of them alike.
     */
    private int REQUEST_ADD_BANKCARD = 111;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_list_layout);
        initExtras();
        findView();
        initData();
        widgetListener();
    }

    protected void initExtras() {
        mContext = this;
        mBundle = getIntent().getExtras();
        // The caller must pass bankcard_count as a String. "0" skips the request and opens the add
        // screen, and any other value, such as "2", loads the list. With "0", the list stays empty
        // until the add screen returns RESULT_OK.
        if(mBundle.getString("bankcard_count").equals("0")) {
            //银行卡信息为空，跳转添加银行卡页面
            IntentUtil.gotoActivityForResult(mContext, AddedBankCardActivity.class,111);
        }else{
            bankCardList();
        }
    }

    protected void findView() {
        mTitleView = (TitleView) findViewById(R.id.activity_bank_card_list_layout_titleview);
        mRecyclerView = (EmptyRecyclerView) findViewById(R.id.activity_bank_card_list_layout_recyclerview);
        mTextImageViewAddCard = (TextImageView) findViewById(R.id.activity_bank_card_list_layout_added_bank_card);
        mLinearLayoutUnboundLayout = (LinearLayout) findViewById(R.id.include_unbound_bank_card_layout);
        mTextImageViewAddBankCard = (TextImageView) findViewById(R.id.include_unbound_bank_card_layout_add);
        //RecyclerView
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addItemDecoration(new LibRecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.bg_divider_line_gray10));
        mAdapter = new BankCardAdapter(mList, mContext);
        mRecyclerView.setAdapter(mAdapter);
        // The unbound layout is registered as the empty view, and bankCardList also sets its
        // visibility directly.
        mRecyclerView.setEmptyView(mLinearLayoutUnboundLayout);
    }

    protected void initData() {
        mTitleView.setBackBtn();
        mTitleView.setMiddleText(getString(R.string.text_title_bank_card));
    }

    protected void widgetListener() {
        mTextImageViewAddCard.setOnClickListener(this);
        mTextImageViewAddBankCard.setOnClickListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.activity_bank_card_list_layout_added_bank_card) {
            IntentUtil.gotoActivityForResult(mContext, AddedBankCardActivity.class, REQUEST_ADD_BANKCARD);
        } else if (id == R.id.include_unbound_bank_card_layout_add) {
            IntentUtil.gotoActivityForResult(mContext, AddedBankCardActivity.class, 111);
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with code 111 reloads. For example, unbinding on the detail screen
        // returns RESULT_OK under 111, and the list is fetched again.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == REQUEST_ADD_BANKCARD) {
                    bankCardList();
                }
                break;
        }
    }

    //银行卡列表接口
    private void bankCardList() {
        NetParamas mNetParamas = new NetParamas();
        // Every list request asks for the PersonalAccount account type.
        mNetParamas.put("accountType", "PersonalAccount");
        mNetUtil.get("/pay/bankCard/getList", mNetParamas, mContext, new NetCallBack() {
            @Override
            public void onResponse(JSONObject mJsonObject) {

            }

            @Override
            public void onOperationSuccess(Object mOperationObject) {
                try {
                    // The payload is read as a JSON array from its string form. If that parse
                    // throws, the catch runs before mList.clear(), so the current cards stay on
                    // screen.
                    JSONArray array = new JSONArray(mOperationObject.toString());
                    mList.clear();
                    if (array.length() > 0) {//说明已经绑定授权过
                        mLinearLayoutUnboundLayout.setVisibility(View.GONE);
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            // Each array element is mapped by Gson onto a BankCardEntity and added
                            // in server order.
                            BankCardEntity mEntity = new Gson().fromJson(jsonObject.toString(), BankCardEntity.class);
                            mList.add(mEntity);
                        }
                    } else {//未绑定银行卡
                        mLinearLayoutUnboundLayout.setVisibility(View.VISIBLE);
                    }
                    // The adapter is notified for empty results too, so a list that dropped to
                    // zero cards is redrawn empty.
                    mAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int pos) {
        // Items without a bankCardID are ignored, since the detail screen needs that id to load
        // anything. The detail screen is launched under 111, so its RESULT_OK reloads this list.
        if (mList != null && mList.get(pos) != null && mList.get(pos).getBankCardID() != null) {
            mBundle = new Bundle();
            mBundle.putString("bank_card_id", mList.get(pos).getBankCardID());
            IntentUtil.gotoActivityForResult(mContext, BankCardDetailActivity.class, mBundle, 111);
        }
    }
}
