/*
 * Edits the company part of the host activity's shared mCompanyAcAuthenInfo, and the host must be
 * an AuthenCompanyAccountActivity because every entity read and picture tap casts getActivity() to
 * it. initView copies non-empty stored text into the form and loads the three stored pictures.
 * setValue writes only the six text fields back, trimmed. Date taps open showDatePicker, which
 * CorporateInfoFragment shares. Picture taps hand a PHOTO_* code to the host's
 * showPhotoPickerDialog, and the getIv_* accessors expose the three image views to outside code.
 */
package com.enterprise.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.enterprise.R;
import com.enterprise.activitys.AuthenCompanyAccountActivity;
import com.enterprise.entity.CompanyAccountAuthenEntity;
import com.syriren.MyApplication;

import java.util.Calendar;

/**
 * Company info step of the corporate account application (the host's mCompanyAcAuthenInfo).
 */
public class CompanyInfoFragment extends BaseFragment {
    @BindView(R.id.et_company_name)
    EditText et_company_name;
    @BindView(R.id.et_company_email_address)
    EditText et_company_email_address;
    @BindView(R.id.tv_company_creattime)
    TextView tv_company_creattime;
    @BindView(R.id.et_company_license_code)
    EditText et_company_license_code;
    @BindView(R.id.et_company_phone)
    EditText et_company_phone;
    @BindView(R.id.tv_company_validity_time)
    TextView tv_company_validity_time;
    @BindView(R.id.iv_compnay_license)
    ImageView iv_compnay_license;
    @BindView(R.id.iv_company_inside)
    ImageView iv_company_inside;
    @BindView(R.id.iv_compnay_front)
    ImageView iv_compnay_front;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_company_info, null);
        // Fills the @BindView fields and wires onclick; initView and setValue dereference these
        // views, so both must run after this.
        mUnbinder = ButterKnife.bind(this, v);
        return v;
    }

    public void initView() {
        // A host of another type throws ClassCastException here, and a null mCompanyAcAuthenInfo
        // throws on the first getter.
        CompanyAccountAuthenEntity entity = ((AuthenCompanyAccountActivity) getActivity()).mCompanyAcAuthenInfo;
        // TextUtils.isEmpty is true for null and for "", so those values are skipped and the view
        // keeps whatever it already shows instead of being cleared.
        if (!TextUtils.isEmpty(entity.getCompanyName()))
            et_company_name.setText(entity.getCompanyName());
        if (!TextUtils.isEmpty(entity.getCompanyEmail()))
            et_company_email_address.setText(entity.getCompanyEmail());
        if (!TextUtils.isEmpty(entity.getSocialCreditCode()))
            et_company_license_code.setText(entity.getSocialCreditCode());
        if (!TextUtils.isEmpty(entity.getCompanyCreateDateStr()))
            tv_company_creattime.setText(entity.getCompanyCreateDateStr());
        if (!TextUtils.isEmpty(entity.getCompanyPhone()))
            et_company_phone.setText(entity.getCompanyPhone());
        if (!TextUtils.isEmpty(entity.getBusinessLicenseExpireDateStr()))
            tv_company_validity_time.setText(entity.getBusinessLicenseExpireDateStr());
        // Pictures are only displayed; setValue writes none of them back to the entity.
        loadPic(entity.getBusinessLicensePic(), iv_compnay_license);
        loadPic(entity.getFacadePic(), iv_compnay_front);
        loadPic(entity.getInteriorPic(), iv_company_inside);
    }

    private void loadPic(String pic, ImageView iv) {
        if (!TextUtils.isEmpty(pic)) {
            // The URL is the stored value appended to getPic_Domain(), and R.mipmap.paizhao is
            // shown if the load fails. An empty path skips loading entirely, leaving the view's
            // current image.
            Glide.with(getActivity()).load(MyApplication.sysConfigEntity.getPic_Domain() + pic).error(R.mipmap.paizhao).into(iv);
        }
    }

    /**
     * Returns the bound view, which is null until onCreateView has run.
     */
    public ImageView getIv_compnay_license() {
        return iv_compnay_license;
    }

    public ImageView getIv_compnay_front() {
        return iv_compnay_front;
    }

    public ImageView getIv_company_inside() {
        return iv_company_inside;
    }

    /**
     * Writes all six fields even when blank, so clearing a field stores "" over an earlier value.
     * The two dates are whatever text the TextViews show, set by showDatePicker or by initView.
     */
    public void setValue() {
        CompanyAccountAuthenEntity entity = ((AuthenCompanyAccountActivity) getActivity()).mCompanyAcAuthenInfo;
        entity.setCompanyName(et_company_name.getText().toString().trim());
        entity.setCompanyEmail(et_company_email_address.getText().toString().trim());
        entity.setSocialCreditCode(et_company_license_code.getText().toString().trim());
        entity.setCompanyCreateDateStr(tv_company_creattime.getText().toString().trim());
        entity.setCompanyPhone(et_company_phone.getText().toString().trim());
        entity.setBusinessLicenseExpireDateStr(tv_company_validity_time.getText().toString().trim());
    }

    /**
     * The two date TextViews share one case. Each picture maps to its own PHOTO_* code, so the
     * host can tell which image was tapped.
     */
    @OnClick({R.id.tv_company_creattime, R.id.tv_company_validity_time, R.id.iv_compnay_license, R.id.iv_company_inside, R.id.iv_compnay_front})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.tv_company_creattime:
            case R.id.tv_company_validity_time:
                showDatePicker((TextView) v);
                break;
            case R.id.iv_compnay_license:
                ((AuthenCompanyAccountActivity) getActivity()).showPhotoPickerDialog(AuthenCompanyAccountActivity.PHOTO_LICENSE);
                break;
            case R.id.iv_company_inside:
                ((AuthenCompanyAccountActivity) getActivity()).showPhotoPickerDialog(AuthenCompanyAccountActivity.PHOTO_COMPANY_INSIDE);
                break;
            case R.id.iv_compnay_front:
                ((AuthenCompanyAccountActivity) getActivity()).showPhotoPickerDialog(AuthenCompanyAccountActivity.PHOTO_COMPANY_FRONT);
                break;
        }
    }

    /**
     * Writes the picked date as yyyy-MM-dd, the form the activity's checks split on "-".
     */
    static void showDatePicker(final TextView tv) {
        // The dialog opens on today's date, not on the date already shown in tv.
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(tv.getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are 0-based, hence month + 1, and %02d pads to two digits:
                // month 0 and day 5 become -01-05.
                tv.setText(String.format("%d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }
}
