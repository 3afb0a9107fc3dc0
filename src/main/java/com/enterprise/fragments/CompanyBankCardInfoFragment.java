/*
 * Bank account step of the company account authentication in AuthenCompanyAccountActivity: card
 * number, account name, city, branch and photos of both card sides. It shares the host's
 * mCompanyAcAuthenInfo: initView copies stored values into the form, setValue copies the form
 * back, and the card lookup sets or clears the supported bank code. Typing a long enough card
 * number triggers a lookup that fills bankName. Branch selection needs both bankName and a chosen
 * city, and its result returns through onActivityResult as branch name and code. The card images
 * come from the host's photo picker and are exposed through the getters.
 */
package com.enterprise.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.enterprise.R;
import com.enterprise.activitys.AuthenCompanyAccountActivity;
import com.enterprise.activitys.BankBranchListActivity;
import com.enterprise.activitys.BaseActivity;
import com.enterprise.views.CityPiker;
import com.syriren.Activitys.PrivacyPolicyActivity;
import com.syriren.MyApplication;
import com.syriren.config.HttpConfig;
import com.syriren.entity.city.BaseCityEntity;
import com.syriren.utils.BankCardTextWatcher;
import com.syriren.utils.IntentUtil;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.Net.NetUtil;
import com.syriren.utils.StringUtil;
import com.syriren.utils.ToastUtil;
import com.syriren.utils.Tool;

import java.util.List;

import org.json.JSONObject;

public class CompanyBankCardInfoFragment extends BaseFragment {

    @BindView(R.id.iv_bank_logo)
    ImageView iv_bank_logo;
    @BindView(R.id.tv_city_name)
    TextView tv_city_name;

    @BindView(R.id.activity_added_bank_card_layout_bank_card_name)
    TextView tv_add_bankcard_name;
    @BindView(R.id.activity_added_bank_card_layout_card_number)
    EditText et_bankcard_num;

    @BindView(R.id.tv_bank_branch)
    TextView tv_bank_branch;
    @BindView(R.id.et_bank_name)
    EditText et_bank_name;
    /**
     * Request code for the branch list, matched in onActivityResult.
     */
    private final int REQUEST_BANK_BRANCH = 111;

    @BindView(R.id.iv_idcard_back)
    ImageView iv_bankcard_back;
    @BindView(R.id.iv_idcard_front)
    ImageView iv_bankcard_front;
    /**
     * Built on first use and reused on later taps.
     */
    private Dialog noticeDialog;

    /**
     * Most specific area picked in the city dialog. Its getAreaPID and getAreaID become the
     * province and city for the branch search.
     */
    private BaseCityEntity city;
    /**
     * Non-null only after a lookup returned a bank. A null value lets the card watcher start a new
     * lookup, and an empty value blocks branch selection.
     */
    private String bankName;
    /**
     * Set only from the branch list result. setValue writes it even while it is still null.
     */
    private String branchCode;
    private CityPiker cityPiker;
    private Dialog dialog_city_piker;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_company_bankcard_info, null);
        mUnbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        BankCardTextWatcher.bind(et_bankcard_num, new BankCardTextWatcher.onBankCardLength12Listner() {
            @Override
            public void onBankCardLength12(String inputStr) {
                // The card lookup runs once input reaches 14 characters or more while no bank is
                // known, even when one change jumps past 14. Shorter input clears the bank name,
                // and longer input keeps a found one.
                if (inputStr.length() >= 14 && bankName == null) {
                    getBankCardInfo();
                } else if (inputStr.length() < 14) {
                    tv_add_bankcard_name.setText("");
                    bankName = null;
                    ((AuthenCompanyAccountActivity) getActivity()).mCompanyAcAuthenInfo.setSupportBankCode(null);
                }
            }
        });
    }

    /**
     * Fills a field only when the stored value is non-empty, so empty values leave the form as it
     * is. Photos load from the picture domain joined with the stored path, falling back to the
     * camera placeholder on error. Views must already be bound.
     */
    public void initView() {
        if (!TextUtils.isEmpty(((AuthenCompanyAccountActivity) getActivity()).mCompanyAcAuthenInfo.getBankCardNum()))
            et_bankcard_num.setText(((AuthenCompanyAccountActivity) getActivity()).mCompanyAcAuthenInfo.getBankCardNum());
        if (!TextUtils.isEmpty(((AuthenCompanyAccountActivity) getActivity()).mCompanyAcAuthenInfo.getBandkCustName()))
            et_bank_name.setText(((AuthenCompanyAccountActivity) getActivity()).mCompanyAcAuthenInfo.getBandkCustName());
        if (!TextUtils.isEmpty(((AuthenCompanyAccountActivity) getActivity()).mCompanyAcAuthenInfo.getBankCardFrontPic())) {
            Glide.with(getActivity()).load(MyApplication.sysConfigEntity.getPic_Domain() + ((AuthenCompanyAccountActivity) getActivity()).mCompanyAcAuthenInfo.getBankCardFrontPic()).error(R.mipmap.paizhao).into(iv_bankcard_front);
        }
        if (!TextUtils.isEmpty(((AuthenCompanyAccountActivity) getActivity()).mCompanyAcAuthenInfo.getBankCardBackPic())) {
            Glide.with(getActivity()).load(MyApplication.sysConfigEntity.getPic_Domain() + ((AuthenCompanyAccountActivity) getActivity()).mCompanyAcAuthenInfo.getBankCardBackPic()).error(R.mipmap.paizhao).into(iv_bankcard_back);
        }
    }

    public ImageView getBankcard_front() {
        return iv_bankcard_front;
    }

    public ImageView getBankcard_back() {
        return iv_bankcard_back;
    }

    /**
     * trim removes only leading and trailing whitespace, so inner spaces typed or formatted into
     * the card field stay in the stored number. getBankCardInfo instead strips every space before
     * its request.
     */
    public void setValue() {
        ((AuthenCompanyAccountActivity) getActivity()).mCompanyAcAuthenInfo.setBankBranchCode(branchCode);
        ((AuthenCompanyAccountActivity) getActivity()).mCompanyAcAuthenInfo.setBankCardNum(et_bankcard_num.getText().toString().trim());
        ((AuthenCompanyAccountActivity) getActivity()).mCompanyAcAuthenInfo.setBandkCustName(et_bank_name.getText().toString().trim());
    }

    //获取银行卡信息
    private void getBankCardInfo() {
        NetParamas netParamas = new NetParamas();
        // All spaces are removed before sending, e.g. "1234 5678 9012 34" becomes
        // "12345678901234".
        netParamas.put("bankCardNum", et_bankcard_num.getText().toString().replaceAll(" ", ""));
        NetUtil mNetUtil = NetUtil.getInstance(getActivity());
        mNetUtil.get("/pay/bankCard/getCardFit", netParamas, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                // A returned bank shows its logo, keeps bankName for the branch search and stores
                // the bank code on the host's shared info.
                iv_bank_logo.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(result.optString("logoUrl")).into(iv_bank_logo);
                bankName = result.optString("bankName");
                String bankCode = result.optString("bankCode");
                ((AuthenCompanyAccountActivity) getActivity()).mCompanyAcAuthenInfo.setSupportBankCode(bankCode);
                // optString gives "" for a missing key, so anything other than "01", absence
                // included, gets the credit-card suffix. StringUtil.nullString wraps bankName
                // before the suffix is appended.
                if (result.optString("cardType").equals("01")) {
                    tv_add_bankcard_name.setText(StringUtil.nullString(bankName) + "储蓄卡");
                } else {
                    tv_add_bankcard_name.setText(StringUtil.nullString(bankName) + "信用卡");
                }
            }

            @Override
            public void onOperationSuccess(Object o) {
                // A null payload, or one whose text is "null", is treated as an unsupported or
                // wrong card. Resetting bankName to null lets the next input change run the lookup
                // again.
                if (o == null || o.toString().equals("null")) {
                    tv_add_bankcard_name.setText("暂不支持该类型银行卡，或该银行卡号错误");
                    bankName = null;
                    ((AuthenCompanyAccountActivity) getActivity()).mCompanyAcAuthenInfo.setSupportBankCode(null);
                }
            }
        });
    }

    private void showCityPiker() {
        // The dialog and picker are created once. The picker flags and the selection listener are
        // set again on every show.
        if (dialog_city_piker == null) {
            dialog_city_piker = new Dialog(getActivity(), R.style.dialogstyle);
            View layout_city_piker = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_city_piker, null);
            cityPiker = (CityPiker) layout_city_piker.findViewById(R.id.city_piker);
            ((BaseActivity) getActivity()).initDialog(layout_city_piker, dialog_city_piker, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cityPiker.init();
        cityPiker.setCountryWide(false);
        cityPiker.setWholeProvince(false);
        cityPiker.setShowRegion(false);
        cityPiker.setShowHistory(false);
        cityPiker.setOnCitySelectedListner(new CityPiker.onCitySelectedListner() {
            @Override
            public void onCitySelected(List<BaseCityEntity> baseCityEntity) {
                // The last entity in the selection is the most specific area, and it is the one
                // kept in city.
                city = baseCityEntity.get(baseCityEntity.size() - 1);
                String[] addr = city.getFullName().split(",");

                StringBuilder builder = new StringBuilder();
                // The full name is split on commas, and a three-part name drops its first part.
                // For example "A,B,C" shows "BC", while "A,B" shows "AB".
                for (int i = addr.length == 3 ? 1 : 0; i < addr.length; i++) {
                    builder.append(addr[i]);
                }

                tv_city_name.setText(builder.toString());
                dialog_city_piker.dismiss();
            }
        });

        Tool.setEdittextDialogWindow(dialog_city_piker);
        dialog_city_piker.show();
        ((BaseActivity) getActivity()).backgroundAlpha(0.7f);
    }

    @OnClick({R.id.activity_added_bank_card_layout_check_bank, R.id.iv_notice, R.id.iv_idcard_front, R.id.iv_idcard_back, R.id.tv_city_name, R.id.tv_bank_branch})
    void onclick(View v) {
        switch (v.getId()) {

            case R.id.activity_added_bank_card_layout_check_bank://点击开户银行
                Bundle mBundle = new Bundle();
                mBundle.putString("title_name", "支持银行卡");
                // The supported-bank page is opened in the in-app web screen, with the current
                // token appended as the Authorization query parameter.
                String url = MyApplication.sysConfigEntity.getH5_Server() + "/#/bankList?Authorization=" + HttpConfig.TOAKEN_ID;
                mBundle.putString("url", url);
                IntentUtil.gotoActivity(getActivity(), PrivacyPolicyActivity.class, mBundle);
                break;

            case R.id.iv_notice://拍照须知
                showNotice();
                break;

            case R.id.iv_idcard_front:
                ((AuthenCompanyAccountActivity) getActivity()).showPhotoPickerDialog(16);
                break;

            case R.id.iv_idcard_back:
                ((AuthenCompanyAccountActivity) getActivity()).showPhotoPickerDialog(15);
                break;

            case R.id.tv_city_name:
                showCityPiker();
                break;

            case R.id.tv_bank_branch:

                // Both checks must pass before the branch list opens. Each missing value shows its
                // own toast and leaves the switch.
                if (TextUtils.isEmpty(bankName)) {
                    ToastUtil.showShort("请输入正确的银行卡号");
                    break;
                }
                if (city == null) {
                    ToastUtil.showShort("请选择开户省市");
                    break;
                }
                Intent intent = new Intent(getActivity(), BankBranchListActivity.class);
                intent.putExtra("name", bankName);
                intent.putExtra("province", city.getAreaPID());
                intent.putExtra("city", city.getAreaID());
                startActivityForResult(intent, REQUEST_BANK_BRANCH);
                break;
        }
    }

    private void showNotice() {
        if (noticeDialog == null) {
            // Inflated without a parent because the dialog supplies its own window.
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_bank_account_license, null);
            noticeDialog = new AlertDialog.Builder(getActivity())
                    .setView(v)
                    .create();

            noticeDialog.setCanceledOnTouchOutside(true);
        }
        noticeDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent is ignored. Otherwise the shown branch name and the stored branchCode are
        // updated together.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_BANK_BRANCH && data != null) {
            tv_bank_branch.setText(data.getStringExtra("name"));
            branchCode = data.getStringExtra("code");
        }
    }
}
