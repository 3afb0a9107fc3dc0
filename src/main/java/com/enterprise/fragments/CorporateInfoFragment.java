/*
 * Edits the legal person part of the host's shared mCompanyAcAuthenInfo, in the same way
 * CompanyInfoFragment edits the company part. Unlike that class, it finds its views by hand in
 * onCreateView and handles clicks itself as the OnClickListener. initView fills the non-empty
 * name, ID number and validity dates and loads the three ID pictures, and setValue writes the four
 * text fields back trimmed. Date taps reuse CompanyInfoFragment.showDatePicker, and picture taps
 * pass a PHOTO_IDCARD_* code to the host's showPhotoPickerDialog.
 */
package com.enterprise.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.enterprise.R;
import com.enterprise.activitys.AuthenCompanyAccountActivity;
import com.enterprise.entity.CompanyAccountAuthenEntity;
import com.syriren.MyApplication;

/**
 * Legal person step of the corporate account application (the host's mCompanyAcAuthenInfo).
 */
public class CorporateInfoFragment extends BaseFragment implements View.OnClickListener {
    private EditText et_real_name;
    private EditText et_idcard_num;
    private TextView tv_idcard_begin_date;
    private TextView tv_idcard_end_date;
    private ImageView iv_idcard_front;
    private ImageView iv_idcard_back;
    private ImageView iv_idcard_inhand;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_corporate_info, null);
        // Views are found with findViewById rather than ButterKnife, so there is nothing to unbind
        // and mUnbinder gets the no-op Unbinder.EMPTY.
        mUnbinder = Unbinder.EMPTY;
        et_real_name = (EditText) v.findViewById(R.id.et_real_name);
        et_idcard_num = (EditText) v.findViewById(R.id.et_idcard_num);
        tv_idcard_begin_date = (TextView) v.findViewById(R.id.tv_idcard_begin_date);
        tv_idcard_end_date = (TextView) v.findViewById(R.id.tv_idcard_end_date);
        iv_idcard_front = (ImageView) v.findViewById(R.id.iv_idcard_front);
        iv_idcard_back = (ImageView) v.findViewById(R.id.iv_idcard_back);
        iv_idcard_inhand = (ImageView) v.findViewById(R.id.iv_idcard_inhand);
        // These five registrations are the only way into onClick, so a view added to its switch
        // must also be registered here.
        tv_idcard_begin_date.setOnClickListener(this);
        tv_idcard_end_date.setOnClickListener(this);
        iv_idcard_front.setOnClickListener(this);
        iv_idcard_back.setOnClickListener(this);
        iv_idcard_inhand.setOnClickListener(this);
        return v;
    }

    public void initView() {
        // Casts the host, so this works only inside AuthenCompanyAccountActivity, and only after
        // onCreateView has found the views.
        CompanyAccountAuthenEntity entity = ((AuthenCompanyAccountActivity) getActivity()).mCompanyAcAuthenInfo;
        if (!TextUtils.isEmpty(entity.getRealName()))
            et_real_name.setText(entity.getRealName());
        if (!TextUtils.isEmpty(entity.getIdCardNum()))
            et_idcard_num.setText(entity.getIdCardNum());
        if (!TextUtils.isEmpty(entity.getIdCardBeginDateStr()))
            tv_idcard_begin_date.setText(entity.getIdCardBeginDateStr());
        if (!TextUtils.isEmpty(entity.getIdCardEndDateStr()))
            tv_idcard_end_date.setText(entity.getIdCardEndDateStr());
        // Pictures are display-only; setValue does not write them back.
        loadPic(entity.getIdCardFrontPic(), iv_idcard_front);
        loadPic(entity.getIdCardBackPic(), iv_idcard_back);
        loadPic(entity.getHoldInteriorPic(), iv_idcard_inhand);
    }

    private void loadPic(String pic, ImageView iv) {
        if (!TextUtils.isEmpty(pic)) {
            // Same rule as the company step: the stored value is appended to getPic_Domain(), an
            // empty path is skipped, and a failed load shows R.mipmap.paizhao.
            Glide.with(getActivity()).load(MyApplication.sysConfigEntity.getPic_Domain() + pic).error(R.mipmap.paizhao).into(iv);
        }
    }

    public ImageView getIv_idcard_front() {
        return iv_idcard_front;
    }

    public ImageView getIv_idcard_back() {
        return iv_idcard_back;
    }

    public ImageView getIv_idcard_inhand() {
        return iv_idcard_inhand;
    }

    public void setValue() {
        CompanyAccountAuthenEntity entity = ((AuthenCompanyAccountActivity) getActivity()).mCompanyAcAuthenInfo;
        // Every field is written even when blank, so clearing one stores "" over the earlier
        // value. The dates are whatever text the two date views show.
        entity.setRealName(et_real_name.getText().toString().trim());
        entity.setIdCardNum(et_idcard_num.getText().toString().trim());
        entity.setIdCardBeginDateStr(tv_idcard_begin_date.getText().toString().trim());
        entity.setIdCardEndDateStr(tv_idcard_end_date.getText().toString().trim());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_idcard_begin_date:
            case R.id.tv_idcard_end_date:
                // Uses the same yyyy-MM-dd picker as the company step, so both steps store dates
                // in one format.
                CompanyInfoFragment.showDatePicker((TextView) v);
                break;
            case R.id.iv_idcard_front:
                ((AuthenCompanyAccountActivity) getActivity()).showPhotoPickerDialog(AuthenCompanyAccountActivity.PHOTO_IDCARD_F);
                break;
            case R.id.iv_idcard_back:
                ((AuthenCompanyAccountActivity) getActivity()).showPhotoPickerDialog(AuthenCompanyAccountActivity.PHOTO_IDCARD_B);
                break;
            case R.id.iv_idcard_inhand:
                ((AuthenCompanyAccountActivity) getActivity()).showPhotoPickerDialog(AuthenCompanyAccountActivity.PHOTO_IDCARD_INHAND);
                break;
        }
    }
}
