/*
 * Collects a company's certification details inside AuthenActivity and prefills them from the
 * host's AllAuthenInfos when they exist. onCreateView inflates and binds the layout, and
 * onViewCreated fills text and images and then shows or hides sections by the host's current role.
 * Clicks go to the host for next or skip and photo picking, to a lazily built city-picker dialog,
 * or to CompanyLocActivity for the map address. The public getters expose the bound views so the
 * host can read what the user entered; they are null before binding and after unbind.
 */
package com.enterprise.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.enterprise.R;
import com.enterprise.activitys.AuthenActivity;
import com.enterprise.activitys.Authens.CompanyLocActivity;
import com.enterprise.activitys.BaseActivity;
import com.enterprise.entity.AllAuthenInfos;
import com.enterprise.views.CityPiker;
import com.enterprise.views.MyTextWatcher;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syriren.MyApplication;
import com.syriren.entity.city.BaseCityEntity;
import com.syriren.utils.Tool;
import com.syriren.views.TextImageView;

import java.util.List;

public class EnterpriseInfoFragment extends BaseFragment {
    @BindView(R.id.tv_company_loc)
    TextView tv_company_loc;
    @BindView(R.id.layout_no_car_person)
    LinearLayout layout_no_car_person;
    @BindView(R.id.layout_company_tax_license)
    LinearLayout layout_load_permit;
    @BindView(R.id.tv_campany_address)
    TextView tv_campany_address;
    @BindView(R.id.bt_next)
    TextImageView bt_next;
    @BindView(R.id.bt_skip)
    TextView bt_skip;
    @BindView(R.id.et_company_name)
    EditText et_company_name;
    @BindView(R.id.et_company_address)
    EditText et_company_address;
    @BindView(R.id.et_code_credit)
    EditText et_code_credit;
    @BindView(R.id.et_num_roadpermit)
    EditText et_num_roadpermit;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_appkey)
    EditText et_appkey;
    @BindView(R.id.iv_campany_front)
    RoundedImageView iv_campany_front;
    @BindView(R.id.iv_company_license)
    RoundedImageView iv_company_license;
    @BindView(R.id.iv_tax_license)
    RoundedImageView iv_tax_license;
    @BindView(R.id.layout_trans_license)
    View layout_trans_license;
    @BindView(R.id.layout_trans_license_code)
    View layout_trans_license_code;

    /**
     * The dialog and its picker are built on the first showCityPiker call and reused afterwards.
     */
    private Dialog dialog_city_piker;
    private CityPiker cityPiker;
    /**
     * Area last picked in the city dialog; null until the user picks one, and then sent to
     * CompanyLocActivity in preference to the host's stored area.
     */
    private BaseCityEntity locCity;

    /**
     * Getters let the host activity read the inputs when it validates or submits this step.
     */
    public EditText getEt_code_credit() {
        return et_code_credit;
    }

    public EditText getEt_num_roadpermit() {
        return et_num_roadpermit;
    }

    public EditText getEt_code() {
        return et_code;
    }

    public EditText getEt_appkey() {
        return et_appkey;
    }

    public TextView getTv_company_loc() {
        return tv_company_loc;
    }

    public LinearLayout getLayout_no_car_person() {
        return layout_no_car_person;
    }

    public LinearLayout getLayout_load_permit() {
        return layout_load_permit;
    }

    public TextView getTv_campany_address() {
        return tv_campany_address;
    }

    public EditText getEt_company_name() {
        return et_company_name;
    }

    public EditText getEt_company_address() {
        return et_company_address;
    }

    public RoundedImageView getIv_campany_front() {
        return iv_campany_front;
    }

    public RoundedImageView getIv_company_license() {
        return iv_company_license;
    }

    public RoundedImageView getIv_tax_license() {
        return iv_tax_license;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, and the binding is stored in mUnbinder so the
        // base fragment can release it.
        View view = inflater.inflate(R.layout.fragment_enterprise_info, null);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        bt_next.setText("下一步");
        // OR-ing the underline bit into the existing flags keeps the text's other paint settings.
        bt_skip.getPaint().setFlags(bt_skip.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        //设置输入框不能超过最大数量的监听
        et_company_name.addTextChangedListener(new MyTextWatcher(getActivity(), 100, et_company_name));
        et_company_address.addTextChangedListener(new MyTextWatcher(getActivity(), 100, et_company_address));
        et_code_credit.addTextChangedListener(new MyTextWatcher(getActivity(), 50, et_code_credit));
        // Assumes the host is AuthenActivity; when it has no saved info, nothing is prefilled and
        // only the role layout below runs.
        AllAuthenInfos authenInfos = ((AuthenActivity) getActivity()).getAllAuthenInfos();
        if (authenInfos != null) {
            AllAuthenInfos.EnterpriceBean enterpriceBean = authenInfos.getEnterprice();
            if (enterpriceBean != null) {
                et_company_name.setText(enterpriceBean.getCompanyName());
                et_company_address.setText(enterpriceBean.getDetailAddress());
                // The area's full name is stored comma-separated, and the commas are removed for
                // display, so "A,B,C" shows as "ABC".
                if (enterpriceBean.getBaseArea() != null && !TextUtils.isEmpty(enterpriceBean.getBaseArea().getFullName())) {
                    tv_company_loc.setText(enterpriceBean.getBaseArea().getFullName().replace(",", ""));
                }

                et_code_credit.setText(enterpriceBean.getSocialCreditCode());//统一社会信用代码
                tv_campany_address.setText(enterpriceBean.getGpsAddress());
            }
            AllAuthenInfos.MemCertifyEnterpricePictureBean pictureBean = authenInfos.getMemCertifyEnterpricePicture();
            if (pictureBean != null) {
                if (authenInfos.getMemCertifyEnterpricePicture() != null) {
                    //公司门头照
                    if (!TextUtils.isEmpty(authenInfos.getMemCertifyEnterpricePicture().getCompanyFacadePic())) {
                        // The image URL is the configured picture domain followed by the stored
                        // relative path; if loading fails the default photo is shown instead.
                        Glide.with(this).load(MyApplication.sysConfigEntity.getPic_Domain() + authenInfos.getMemCertifyEnterpricePicture().getCompanyFacadePic()).error(R.mipmap.ic_default_photo_image).into(iv_campany_front);
                    }

                    //经营许可证
                    if (!TextUtils.isEmpty(authenInfos.getMemCertifyEnterpricePicture().getBusinessLicensePic())) {
                        Glide.with(this).load(MyApplication.sysConfigEntity.getPic_Domain() + authenInfos.getMemCertifyEnterpricePicture().getBusinessLicensePic()).error(R.mipmap.ic_default_photo_image).into(iv_company_license);
                    }
                }

            }
        }
        // Role 0 shows the no-car-person and transport-license sections and refills the credit
        // code, road permit, access code, app key and license photo. Role 1 hides the
        // no-car-person section and fills only the road permit and its photo. Role 2 hides all
        // three sections. Any other value leaves the layout's default visibility.
        switch (((AuthenActivity) getActivity()).getCurrent_role()) {
            case 0:
                layout_no_car_person.setVisibility(View.VISIBLE);
                layout_trans_license.setVisibility(View.VISIBLE);
                if (authenInfos != null) {
                    if (authenInfos.getEnterprice() != null) {
                        et_code_credit.setText(authenInfos.getEnterprice().getSocialCreditCode());//统一社会信用代码
                        et_num_roadpermit.setText(authenInfos.getEnterprice().getTransportationLicenseCode());
                        et_code.setText(authenInfos.getEnterprice().getAccessCode());
                        et_appkey.setText(authenInfos.getEnterprice().getAppKey());

                        if (authenInfos.getMemCertifyEnterpricePicture() != null) {
                            Glide.with(this).load(MyApplication.sysConfigEntity.getPic_Domain() + authenInfos.getMemCertifyEnterpricePicture().getTransportationLicensePic()).error(R.mipmap.ic_default_photo_image).into(iv_tax_license);
                        }
                    }
                }
                break;
            case 1:
                layout_no_car_person.setVisibility(View.GONE);
                layout_trans_license.setVisibility(View.VISIBLE);

                if (authenInfos != null && authenInfos.getEnterprice() != null) {
                    et_num_roadpermit.setText(authenInfos.getEnterprice().getTransportationLicenseCode());
                }
                if (authenInfos != null && authenInfos.getMemCertifyEnterpricePicture() != null) {
                    Glide.with(this).load(MyApplication.sysConfigEntity.getPic_Domain() + authenInfos.getMemCertifyEnterpricePicture().getTransportationLicensePic()).error(R.mipmap.ic_default_photo_image).into(iv_tax_license);
                }
                break;
            case 2:
                layout_no_car_person.setVisibility(View.GONE);
                layout_trans_license_code.setVisibility(View.GONE);
                layout_trans_license.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The generated binding sends every listed id here, so each id needs a case below or its click
     * is ignored.
     */
    @OnClick({R.id.bt_next, R.id.tv_company_loc, R.id.tv_campany_address, R.id.layout_campany_photo, R.id.layout_company_license, R.id.layout_company_tax_license, R.id.bt_skip})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.bt_next:
                ((AuthenActivity) getActivity()).onSkipOrNextClick(false);
                break;
            case R.id.bt_skip:
                ((AuthenActivity) getActivity()).onSkipOrNextClick(true);
                break;
            case R.id.tv_company_loc:
                showCityPiker();
                break;
            case R.id.tv_campany_address:
                // The area extra comes from the city picked in this fragment when there is one,
                // else from the host's info entity, and is left out when neither exists.
                Intent intent = new Intent(getActivity(), CompanyLocActivity.class);
                if (locCity != null) {
                    intent.putExtra("area", locCity);
                } else if (((AuthenActivity) getActivity()).getInfoEntity() != null) {
                    intent.putExtra("area", ((AuthenActivity) getActivity()).getInfoEntity().baseCityEntity);
                }
                // Started through the activity, so request code 444 returns to the activity's
                // onActivityResult rather than to this fragment.
                getActivity().startActivityForResult(intent, 444);
                break;
            case R.id.layout_campany_photo:
                ((AuthenActivity) getActivity()).showPhotoPickerDialog(13);
                break;
            case R.id.layout_company_license:
                ((AuthenActivity) getActivity()).showPhotoPickerDialog(14);
                break;
            case R.id.layout_company_tax_license:
                ((AuthenActivity) getActivity()).showPhotoPickerDialog(15);

                break;
        }
    }

    /**
     * 显示城市选择器
     */
    private void showCityPiker() {
        // Built once: the dialog, its inflated layout and the picker reference are created
        // together and kept.
        if (dialog_city_piker == null) {
            dialog_city_piker = new Dialog(getActivity(), R.style.dialogstyle);
            View layout_city_piker = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_city_piker, null);
            cityPiker = (CityPiker) layout_city_piker.findViewById(R.id.city_piker);
            ((BaseActivity) getActivity()).initDialog(layout_city_piker, dialog_city_piker, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The picker is reset and its listener replaced on every opening, so each selection
        // reflects the current call.
        cityPiker.init();
        cityPiker.setShowHistory(false);
        cityPiker.setWholeProvince(false);
        cityPiker.setCountryWide(false);
        cityPiker.setOnCitySelectedListner(new CityPiker.onCitySelectedListner() {
            @Override
            public void onCitySelected(List<BaseCityEntity> baseCityEntity) {
                // The last element of the selected list is taken as the chosen area; with three
                // entries it is index 2.
                locCity = baseCityEntity.get(baseCityEntity.size() - 1);
                tv_company_loc.setText(locCity.getFullName().replaceAll(",", ""));
                ((AuthenActivity) getActivity()).getInfoEntity().company_area = locCity.getAreaID();
                dialog_city_piker.dismiss();
            }
        });

        Tool.setEdittextDialogWindow(dialog_city_piker);
        // After the dialog is shown, the host dims its background to 0.7 alpha.
        dialog_city_piker.show();
        ((BaseActivity) getActivity()).backgroundAlpha(0.7f);
    }
}
