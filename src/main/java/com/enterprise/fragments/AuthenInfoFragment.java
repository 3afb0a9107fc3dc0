/*
 * Shows and collects a user's identity and company details for authentication, and assumes its
 * host is an AuthenActivity, since getActivity() is cast to that class throughout. onCreateView
 * inflates and binds the layout. onViewCreated then fills in the name, ID number, four pictures
 * and the enterprise address from the activity's AllAuthenInfos, and shows the company or the
 * address section depending on the activity's current_role. Tapping a picture asks the activity
 * for a photo picker. The company row opens a search whose result comes back through
 * onActivityResult into setCompanyInfos, and the location row opens a reusable city picker dialog
 * whose choice is kept in locCity. The public getters let the host read the bound views and the
 * chosen company.
 */
package com.enterprise.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import com.enterprise.activitys.SearchCompanyActivity;
import com.enterprise.entity.AllAuthenInfos;
import com.enterprise.entity.CompanyEntity;
import com.enterprise.views.CityPiker;
import com.enterprise.views.MyTextWatcher;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syriren.MyApplication;
import com.syriren.entity.city.BaseCityEntity;
import com.syriren.utils.Tool;

import java.util.List;

public class AuthenInfoFragment extends BaseFragment {
    @BindView(R.id.et_name)
    EditText et_name;//所持姓名
    @BindView(R.id.et_idcard_num)
    EditText et_idcard_num;//身份证号

    @BindView(R.id.tv_my_company)
    TextView tv_my_company;//搜索认证公司
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;//认证公司名


    @BindView(R.id.tv_person_info)
    TextView tv_person_info;//认证公司信息
    @BindView(R.id.tv_company_area)
    TextView tv_company_area;//认证公司地址
    @BindView(R.id.avator)
    RoundedImageView avator;
    /**
     * Shown only when the host's current_role is 4.
     */
    @BindView(R.id.layout_company)
    View layout_company;
    /**
     * The block that displays a chosen company; setCompanyInfos makes it visible and hides
     * tv_my_company when it receives a company with a non-empty name.
     */
    @BindView(R.id.include)
    View include;

    /**
     * These getters return the bound views, which are null before onCreateView binds them and
     * again after onDestroyView unbinds them.
     */
    public TextView getTv_campany_address() {
        return tv_campany_address;
    }

    public TextView getTv_company_loc() {
        return tv_company_loc;
    }

    public EditText getEt_company_address() {
        return et_company_address;
    }


    /**
     * The selected company. If it is set through setmCompanyEntity before the view exists,
     * onViewCreated applies it to the views; setCompanyInfos replaces it only for a company with a
     * non-empty name.
     */
    private CompanyEntity mCompanyEntity;

    public CompanyEntity getmCompanyEntity() {
        return mCompanyEntity;
    }

    public void setmCompanyEntity(CompanyEntity mCompanyEntity) {
        this.mCompanyEntity = mCompanyEntity;
    }

    public View getLayout_company() {
        return layout_company;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_authen_info, null);
        // The Unbinder is stored in the base class, whose onDestroyView calls unbind on it.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Request code for the company search. The fragment's own startActivityForResult is used with
     * it, so the result reaches this fragment's onActivityResult, which handles only this code.
     */
    private final int REQUEST_SEARCH_COMPANY = 111;

    public TextView getTv_my_company() {
        return tv_my_company;
    }

    public EditText getEt_name() {
        return et_name;
    }

    public EditText getEt_idcard_num() {
        return et_idcard_num;
    }

    public RoundedImageView getIv_my_photo() {
        return iv_my_photo;
    }

    public RoundedImageView getIv_idcard_front() {
        return iv_idcard_front;
    }

    public RoundedImageView getIv_idcard_back() {
        return iv_idcard_back;
    }

    public RoundedImageView getIv_idcard_hand() {
        return iv_idcard_hand;
    }

    @BindView(R.id.iv_my_photo)
    RoundedImageView iv_my_photo;
    @BindView(R.id.iv_idcard_front)
    RoundedImageView iv_idcard_front;
    @BindView(R.id.iv_idcard_back)
    RoundedImageView iv_idcard_back;
    @BindView(R.id.iv_idcard_hand)
    RoundedImageView iv_idcard_hand;
    /**
     * Shown only when the host's current_role is 3.
     */
    @BindView(R.id.layout_addresss)
    View layout_addresss;

    @BindView(R.id.et_company_address_indshipper)
    EditText et_company_address;

    @BindView(R.id.tv_company_loc_indshipper)
    TextView tv_company_loc;


    @BindView(R.id.tv_campany_address_indshipper)
    TextView tv_campany_address;

    @OnClick({R.id.iv_my_photo, R.id.iv_idcard_front, R.id.iv_idcard_back
            , R.id.iv_idcard_hand, R.id.layout_company_info, R.id.tv_campany_address_indshipper, R.id.tv_company_loc_indshipper})
    void onclick(View view) {
        // Each of the four picture views passes a different code to the host's
        // showPhotoPickerDialog, so the host's handling can depend on which picture was tapped.
        switch (view.getId()) {
            case R.id.iv_my_photo:
                ((AuthenActivity) getActivity()).showPhotoPickerDialog(10);
                break;
            case R.id.iv_idcard_front:
                ((AuthenActivity) getActivity()).showPhotoPickerDialog(11);
                break;
            case R.id.iv_idcard_back:
                ((AuthenActivity) getActivity()).showPhotoPickerDialog(12);
                break;
            case R.id.iv_idcard_hand:
                ((AuthenActivity) getActivity()).showPhotoPickerDialog(16);
                break;
            case R.id.layout_company_info:
                startActivityForResult(new Intent(getActivity(), SearchCompanyActivity.class), REQUEST_SEARCH_COMPANY);
                break;
            case R.id.tv_company_loc_indshipper:
                showCityPiker();
                break;
            case R.id.tv_campany_address_indshipper:
                Intent intent = new Intent(getActivity(), CompanyLocActivity.class);
                // A city picked in this fragment's dialog takes priority over the area stored in
                // the host's info entity. If neither exists, the intent carries no "area" extra.
                if (locCity != null) {
                    intent.putExtra("area", locCity);
                } else {
                    if (((AuthenActivity) getActivity()).getInfoEntity() != null)
                        intent.putExtra("area", ((AuthenActivity) getActivity()).getInfoEntity().baseCityEntity);
                }
                // the result is delivered to the hosting activity
                getActivity().startActivityForResult(intent, 444);
                break;
        }
    }


    /**
     * The last city chosen in the dialog; it stays null until a selection is made, and is then
     * used as the area for CompanyLocActivity.
     */
    private BaseCityEntity locCity;

    private Dialog dialog_city_piker;
    private CityPiker cityPiker;

    private void showCityPiker() {

        // The dialog and picker are built on the first call only and reused on later calls.
        if (dialog_city_piker == null) {
            dialog_city_piker = new Dialog(getActivity(), R.style.dialogstyle);
            View layout_city_piker = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_city_piker,
                    null);
            cityPiker = (CityPiker) layout_city_piker
                    .findViewById(R.id.city_piker);
            ((BaseActivity) getActivity()).initDialog(layout_city_piker, dialog_city_piker, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        // The picker is re-initialised and reconfigured on every show, and its listener is
        // replaced each time, so only the newest listener receives selections.
        cityPiker.init();
        cityPiker.setShowHistory(false);
        cityPiker.setWholeProvince(false);
        cityPiker.setCountryWide(false);
        cityPiker.setOnCitySelectedListner(new CityPiker.onCitySelectedListner() {

            @Override
            public void onCitySelected(List<BaseCityEntity> baseCityEntity) {

                // Only the last element of the selection list is kept. Commas are stripped from
                // its full name for display, so "A,B,C" shows as "ABC", and its area id is written
                // into the host's info entity before the dialog closes.
                locCity = baseCityEntity.get(baseCityEntity.size() - 1);
                tv_company_loc.setText(locCity.getFullName().replaceAll(",", ""));
                ((AuthenActivity) getActivity()).getInfoEntity().company_area = locCity.getAreaID();
                dialog_city_piker.dismiss();
            }
        });
        Tool.setEdittextDialogWindow(dialog_city_piker);
        dialog_city_piker.show();
        ((BaseActivity) getActivity()).backgroundAlpha(0.7f);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        et_name.addTextChangedListener(new MyTextWatcher(getActivity(), 20, et_name));

        // When the host has no saved authentication data, nothing is filled in and the fields stay
        // as laid out.
        AllAuthenInfos authenInfos = ((AuthenActivity) getActivity()).getAllAuthenInfos();
        // Applies a company handed in through setmCompanyEntity before the views existed, now that
        // they are bound.
        if (mCompanyEntity != null) {
            setCompanyInfos(mCompanyEntity);
        }
        // Other role values leave both the company and address sections at their layout
        // visibility.
        if (((AuthenActivity) getActivity()).current_role == 4) {
            getLayout_company().setVisibility(View.VISIBLE);
        }
        if (((AuthenActivity) getActivity()).current_role == 3) {
            layout_addresss.setVisibility(View.VISIBLE);
        }
        if (authenInfos != null) {
            // Any exception while filling in, such as a null person or picture object, is only
            // logged. Fields set before the failure keep their values and the rest stay empty.
            try {
                et_name.setText(authenInfos.getPerson().getRealName());
                et_idcard_num.setText(authenInfos.getPerson().getIDCardNum());
                if (!TextUtils.isEmpty(authenInfos.getMemCertifyPersonPicture().getPictureFront())) {
                    // Each picture URL is the configured picture domain followed by the stored
                    // path. An empty path skips loading and leaves the view unchanged, and a
                    // failed load shows ic_default_photo_image.
                    Glide.with(getActivity()).load(MyApplication.sysConfigEntity.getPic_Domain() + authenInfos.getMemCertifyPersonPicture().getPictureFront()).error(R.mipmap.ic_default_photo_image).into(iv_my_photo);
                }
                if (!TextUtils.isEmpty(authenInfos.getMemCertifyPersonPicture().getIDCardBackPic())) {
                    Glide.with(getActivity()).load(MyApplication.sysConfigEntity.getPic_Domain() + authenInfos.getMemCertifyPersonPicture().getIDCardBackPic()).error(R.mipmap.ic_default_photo_image).into(iv_idcard_back);
                }
                if (!TextUtils.isEmpty(authenInfos.getMemCertifyPersonPicture().getIDCardFrontPic())) {
                    Glide.with(getActivity()).load(MyApplication.sysConfigEntity.getPic_Domain() + authenInfos.getMemCertifyPersonPicture().getIDCardFrontPic()).error(R.mipmap.ic_default_photo_image).into(iv_idcard_front);
                }
                if (!TextUtils.isEmpty(authenInfos.getMemCertifyPersonPicture().getIDHandheldPic())) {
                    Glide.with(getActivity()).load(MyApplication.sysConfigEntity.getPic_Domain() + authenInfos.getMemCertifyPersonPicture().getIDHandheldPic()).error(R.mipmap.ic_default_photo_image).into(iv_idcard_hand);
                }
                AllAuthenInfos.EnterpriceBean enterpriceBean = authenInfos.getEnterprice();
                if (enterpriceBean != null) {
                    try {
                        et_company_address.setText(enterpriceBean.getDetailAddress());
                        // A missing base area or empty area name leaves tv_company_loc untouched;
                        // otherwise commas are removed from the name before display.
                        if (enterpriceBean.getBaseArea() != null && !TextUtils.isEmpty(enterpriceBean.getBaseArea().getFullName())) {
                            tv_company_loc.setText(enterpriceBean.getBaseArea().getFullName().replace(",", ""));
                        }

                        tv_campany_address.setText(enterpriceBean.getGpsAddress());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and results without data are ignored. Only the company search is
        // handled, and it reads a serializable CompanyEntity from the "data" extra.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (null == data) {
            return;
        }
        switch (requestCode) {
            case REQUEST_SEARCH_COMPANY:
                CompanyEntity companyEntity = (CompanyEntity) data.getSerializableExtra("data");
                if (companyEntity != null) {
                    setCompanyInfos(companyEntity);
                }
                break;
        }
    }

    /**
     * A null company, or one with an empty name, is ignored completely, so the previous selection
     * and views stay as they were. Otherwise the company becomes mCompanyEntity and replaces the
     * search prompt with its details.
     */
    public void setCompanyInfos(CompanyEntity companyEntity) {

        if (companyEntity != null) {
            if (!TextUtils.isEmpty(companyEntity.getCompanyName())) {
                mCompanyEntity = companyEntity;
                tv_my_company.setVisibility(View.GONE);
                include.setVisibility(View.VISIBLE);
                tv_company_name.setText(companyEntity.getCompanyName());
                // The contact line is the real name, a space, then the mobile number: real name
                // "Ann" with mobile "555" gives "Ann 555", and with no real name only "555" is
                // shown.
                StringBuilder sb = new StringBuilder();
                if (!TextUtils.isEmpty(companyEntity.getCompanyRealName())) {
                    sb.append(companyEntity.getCompanyRealName()).append(" ");
                }
                sb.append(companyEntity.getMobile());
                tv_person_info.setText(sb.toString());
                tv_company_area.setText(Tool.formatAddress(companyEntity.getAreaName()));

                // The avatar loads from a thumbnail URL built from the picture domain and the head
                // picture path, and falls back to ic_default_head_image on failure.
                Glide.with(getActivity()).load(Tool.getThumbnailUrl(MyApplication.sysConfigEntity.getPic_Domain() + companyEntity.getHeadPicture()))
                        .error(R.mipmap.ic_default_head_image).into(avator);
            }
        }
    }
}
