/*
 * Shows the company bank account bound to the current user and its review status. The screen
 * fetches the application from "/pay/businessApply/find" in onCreate and again in every onResume,
 * parses it with Gson into ApplyStateEntity, and fills the bank logo, background, masked card
 * number and bank name. The audit status string is first mapped to an integer code, and that code
 * then picks the state icon and whether the fail reason and the bottom button are shown. The
 * bottom button opens AuthenCompanyAccountActivity, and the title's right-hand text opens
 * BillCheckActivity for this account's transactions.
 */
package com.enterprise.activitys;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.enterprise.R;
import com.google.gson.Gson;
import com.syriren.Activitys.BillCheckActivity;
import com.syriren.MyApplication;
import com.syriren.utils.IntentUtil;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.Net.NetUtil;

import org.json.JSONObject;

public class CompanyAccountDetaiActivity extends BaseActivity {
    @BindView(R.id.iv_back_image)
    ImageView iv_back_image;
    @BindView(R.id.iv_bank_logo)
    ImageView iv_bank_logo;
    @BindView(R.id.tv_state)
    ImageView iv_state;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.tv_card_number)
    TextView tv_card_number;
    @BindView(R.id.tv_fail_reason)
    TextView tv_fail_reason;
    @BindView(R.id.bt_bottom)
    View bt_bottom;
    @BindDrawable(R.mipmap.bksbzh)
    Drawable bksbzh;
    @BindDrawable(R.mipmap.ybdzh)
    Drawable ybdzh;
    @BindDrawable(R.mipmap.shzzh)
    Drawable shzzh;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_companyac_detail);
        super.onCreate(savedInstanceState);
        initBack();
        setTitle("对公账户");
        // The Bundle key "account_type" with value "CompanyAccount" tells BillCheckActivity which
        // account's transactions to list.
        setRightText("公账流水", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putString("account_type", "CompanyAccount");
                IntentUtil.gotoActivity(CompanyAccountDetaiActivity.this, BillCheckActivity.class, mBundle);
            }
        });
        // This button is only made visible for the Rejected and Failed statuses, so in practice it
        // is the way to resubmit the account for authentication.
        bt_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CompanyAccountDetaiActivity.this, AuthenCompanyAccountActivity.class));
            }
        });
        initData();
    }

    /**
     * Sends a GET with no parameters and updates the views in the callback; it keeps no state of
     * its own, so repeated calls simply redraw the screen from the latest response.
     */
    private void initData() {
        NetUtil.getInstance(this).get("/pay/businessApply/find", new NetParamas(), this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                // Any exception from parsing or from the view updates is only printed, which
                // leaves whatever the screen showed before in place.
                try {
                    ApplyStateEntity applyStateEntity = new Gson().fromJson(result.toString(), ApplyStateEntity.class);
                    if (applyStateEntity != null) {
                        Glide.with(CompanyAccountDetaiActivity.this).load(MyApplication.sysConfigEntity.getPic_Domain() + applyStateEntity.getLogoUrl()).into(iv_bank_logo);
                        Glide.with(CompanyAccountDetaiActivity.this).load(MyApplication.sysConfigEntity.getPic_Domain() + applyStateEntity.getBGUrl()).into(iv_back_image);
                        // Only the stored card digits follow the fixed mask, so a value of "6789"
                        // is displayed as "**** **** **** 6789".
                        tv_card_number.setText("**** **** **** " + applyStateEntity.getBankCardNum());
                        tv_bank_name.setText(applyStateEntity.getBankName());
                        String auditStatus = applyStateEntity.getAuditStatus();
                        int auditSatusE;
                        // A switch on a String throws NullPointerException when auditStatus is
                        // null; the surrounding catch handles it, so the views updated above keep
                        // their new values and the status views are left unchanged.
                        switch (auditStatus) {
                            case "Rejected":
                                auditSatusE = 2;
                                break;
                            case "Commited":
                                auditSatusE = 0;
                                break;
                            case "Success":
                                auditSatusE = 4;
                                break;
                            case "Failed":
                                auditSatusE = 3;
                                break;
                            case "Auditing":
                                auditSatusE = 1;
                                break;
                            // An unrecognised status maps to -1, which matches no case below, so
                            // the icon and the visibility of the fail reason and the button stay
                            // as they were.
                            default:
                                auditSatusE = -1;
                                break;
                        }
                        // Each known status sets both the fail reason and the bottom button
                        // visibility, so a later refresh with a different status updates both.
                        switch (auditSatusE) {
                            // Rejected (2) and Failed (3) share one icon and are the only statuses
                            // that show the fail reason and the resubmit button.
                            case 2:
                            case 3:
                                tv_fail_reason.setVisibility(View.VISIBLE);
                                bt_bottom.setVisibility(View.VISIBLE);
                                iv_state.setImageDrawable(bksbzh);
                                break;
                            // Commited (0) and Auditing (1) share the in-review icon and hide the
                            // failure views.
                            case 0:
                            case 1:
                                iv_state.setImageDrawable(shzzh);
                                tv_fail_reason.setVisibility(View.GONE);
                                bt_bottom.setVisibility(View.GONE);
                                break;
                            // Success (4) has its own icon and hides the failure views.
                            case 4:
                                tv_fail_reason.setVisibility(View.GONE);
                                bt_bottom.setVisibility(View.GONE);
                                iv_state.setImageDrawable(ybdzh);
                                break;
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here means that coming back from the authentication or bill screens shows the
        // current status; because onResume also follows onCreate, the request is sent from both on
        // first display.
        initData();
    }

    /**
     * Gson fills these fields by matching JSON keys to field names exactly, including the
     * capitalised BGUrl, so renaming a field breaks parsing of that value.
     */
    class ApplyStateEntity {
        String BGUrl; //背景图的URL
        String businessApplyID; //用户申请ID
        String auditStatus; //审核状态：Rejected、Commited、Auditing、Failed、Success
        String bankName; //银行名称
        String logoUrl; //logo的URL
        String bankCardNum; //银行卡号
        String walletID; //钱包账户id

        public String getBGUrl() {
            return BGUrl;
        }

        public void setBGUrl(String BGUrl) {
            this.BGUrl = BGUrl;
        }

        public String getBusinessApplyID() {
            return businessApplyID;
        }

        public void setBusinessApplyID(String businessApplyID) {
            this.businessApplyID = businessApplyID;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public String getBankCardNum() {
            return bankCardNum;
        }

        public void setBankCardNum(String bankCardNum) {
            this.bankCardNum = bankCardNum;
        }

        public String getWalletID() {
            return walletID;
        }

        public void setWalletID(String walletID) {
            this.walletID = walletID;
        }
    }
}
