/*
 * Shows the signed-in member's personal and company certification records and lets the member view
 * their photos, withdraw a pending submission, or switch a record into an edit mode to submit it
 * again. Staff members apply to a company instead. onCreate, or the /member/certify response,
 * chooses between an empty "no certification" view and initDatas. initDatas loads either the
 * enterprise detail or the staff record into allAuthenInfos and draws it through initViews and
 * changeViewState. Each tab keeps its own mode in current_tab1_state and current_tab2_state, and
 * the click handlers branch on it: normal mode opens stored photos in PhotoActivity, recertify
 * mode opens pickers and submits. Photos go from the picker dialog through the camera, album or
 * crop results in onActivityResult to uploadImage, which stores the returned picture id on
 * allAuthenInfos until the next submit, so current_photo_type must be set before those results
 * arrive.
 */
package com.enterprise.activitys;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.enterprise.Config.MyApplication;
import com.enterprise.R;
import com.enterprise.activitys.Authens.CompanyLocActivity;
import com.enterprise.entity.AllAuthenInfos;
import com.enterprise.entity.AuthenStateEntity;
import com.enterprise.entity.CompanyEntity;
import com.enterprise.entity.SearchResultEntity;
import com.enterprise.entity.StaffEntity;
import com.enterprise.utils.Tool;
import com.enterprise.views.CityPiker;
import com.enterprise.views.MyTextWatcher;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syriren.Activitys.PhotoActivity;
import com.syriren.entity.city.BaseCityEntity;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.ProcessDialogUtil;
import com.syriren.utils.ToastUtil;
import com.syriren.views.EmptyView;
import com.syriren.views.TextImageView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.json.JSONObject;

/**
 * The activity is its own View.OnClickListener. onClick handles the tabs, re_cercify, the two
 * locked text fields and the three entries of the photo picker dialog. The ButterKnife method
 * OnCLick handles photo and address views, and the anonymous onClickListener handles the empty
 * view's buttons.
 */
public class MyAuthenActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.layout_tab)
    View layout_tab;
    @BindView(R.id.layout_tab1)
    FrameLayout layout_tab1;
    @BindView(R.id.layout_tab2)
    FrameLayout layout_tab2;
    @BindView(R.id.re_cercify)
    TextImageView re_cercify;
    @BindView(R.id.tab1)
    TextView tab1;
    @BindView(R.id.tab2)
    TextView tab2;
    /**
     * Tab label colours: onClick sets color_text_check on the tab being selected, and init()
     * restores color_text_uncheck on the tab being left.
     */
    @BindColor(R.color.main_blue_66cccc)
    int color_text_check;
    @BindColor(R.color.gray_878787)
    int color_text_uncheck;
    /**
     * color_darkblue and color_f2f2f2 style tv_fail_reason as a text banner in changeViewState.
     */
    @BindColor(R.color.blue_708cb0)
    int color_darkblue;
    @BindColor(R.color.white_f2f2f2)
    int color_f2f2f2;
    /**
     * initViews places shenhezhong, rzcg and renzhenshibai left of the tab1/tab2 text for the
     * statuses Commit, Success and Failed, and changeViewState uses zjtsy as the banner icon. All
     * four get explicit bounds in initViews because setCompoundDrawables draws with whatever
     * bounds the drawable already has.
     */
    @BindDrawable(R.mipmap.shenhezhong)
    Drawable shenhezhong;
    @BindDrawable(R.mipmap.renzhenshibai)
    Drawable renzhenshibai;
    @BindDrawable(R.mipmap.rzcg)
    Drawable rzcg;
    @BindDrawable(R.mipmap.zjtsy)
    Drawable zjtsy;
    /**
     * From here the drawables come in pairs, one name and the same name plus "sl".
     * showPhotoPickerDialog puts the first into iv_head and the second into iv_sample for each
     * photo type.
     */
    @BindDrawable(R.mipmap.sfzzm)
    Drawable sfzzm;
    @BindDrawable(R.mipmap.sfzzmsl)
    Drawable sfzzmsl;
    @BindDrawable(R.mipmap.sfzbm)
    Drawable sfzbm;
    @BindDrawable(R.mipmap.sfzbmsl)
    Drawable sfzbmsl;
    @BindDrawable(R.mipmap.yyzz)
    Drawable yyzz;
    @BindDrawable(R.mipmap.yyzzsl)
    Drawable yyzzsl;
    @BindDrawable(R.mipmap.dlysxkz)
    Drawable dlysxkz;
    @BindDrawable(R.mipmap.dlysxkzsl)
    Drawable dlysxkzsl;
    @BindDrawable(R.mipmap.mtz)
    Drawable mtz;
    @BindDrawable(R.mipmap.mtzsl)
    Drawable mtzsl;
    @BindDrawable(R.mipmap.brzp)
    Drawable brzp;
    @BindDrawable(R.mipmap.brzpsl)
    Drawable brzpsl;
    @BindDrawable(R.mipmap.sczjz)
    Drawable sczjz;
    @BindDrawable(R.mipmap.sczjzsl)
    Drawable sczjzsl;

    @BindDrawable(R.mipmap.kefu)
    Drawable kefu;
    /**
     * Right-hand title bar icon; onCreate wires it to dial the phone number from the shared system
     * config.
     */
    @BindDrawable(R.mipmap.ic_headset_white_image)
    Drawable titleRight;
    @BindView(R.id.iv_idcard_front)
    RoundedImageView iv_idcard_front;
    @BindView(R.id.iv_idcard_back)
    RoundedImageView iv_idcard_back;
    @BindView(R.id.iv_idcard_hand)
    RoundedImageView iv_idcard_hand;

    @BindView(R.id.iv_my_photo)
    RoundedImageView iv_my_photo;
    /**
     * initEdit(false) locks the name and ID number fields, and setReCertifyState unlocks them only
     * when the person record has status Failed. While they are locked, a tap on them goes to
     * onClick, which shows a toast instead.
     */
    @BindView(R.id.et_name)
    EditText tv_my_name;
    @BindView(R.id.et_idcard_num)
    EditText tv_idcard_num;
    @BindView(R.id.et_company_name)
    EditText et_company_name;
    @BindView(R.id.tv_campany_address)
    TextView tv_campany_address;
    @BindView(R.id.iv_campany_front)
    RoundedImageView iv_campany_front;
    @BindView(R.id.iv_company_license)
    RoundedImageView iv_company_license;
    @BindView(R.id.iv_tax_license)
    RoundedImageView iv_tax_license;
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
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_fail_reason)
    TextView tv_fail_reason;
    @BindView(R.id.tv_company_area)
    TextView tv_company_area;
    @BindView(R.id.tv_company_loc)
    TextView tv_company_loc;
    @BindView(R.id.tv_company_loc_indshipper)
    TextView tv_company_loc_indshipper;
    /**
     * layout_load_permit holds the transport licence photo. initViews and setReCertifyState show
     * or hide it by member type, and initViews also hides it when no such picture is stored.
     */
    @BindView(R.id.layout_trans_license)
    LinearLayout layout_load_permit;
    @BindView(R.id.layout_trans_license_code)
    View layout_trans_license_code;
    /**
     * Shown only for member type NoTruck, by initViews.
     */
    @BindView(R.id.layout_no_car_person)
    LinearLayout layout_no_car_person;
    /**
     * Company card filled by setCompanyInfos. It becomes visible for staff data or after a company
     * is picked through SearchCompanyActivity.
     */
    @BindView(R.id.layout_company)
    View layout_company;
    @BindView(R.id.layout_enterprise)
    View view_enterprise;
    @BindView(R.id.my_auhten_person_info)
    LinearLayout my_auhten_person_info;
    /**
     * Visible tab: 1 is the personal record and 2 the company record. Many branches pick between
     * getPerson() and getEnterprice(), and between the two tab modes, by this value.
     */
    private int current_tab = 1;
    /**
     * Company the member belongs to or applies to. It is set from the staff record or from the
     * REQUEST_SEARCH result, and cercitfyPerson sends its getMemID() as memEntID.
     */
    private CompanyEntity mCompanyEntity;

    /**
     * rootView receives emptyView at child index 1 whenever there is nothing to show or loading
     * fails. In those paths layout_authen_infos, which holds the records, is hidden.
     */
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.avator)
    RoundedImageView avator;
    @BindView(R.id.tv_person_info)
    TextView tv_person_info;
    @BindView(R.id.et_company_address_indshipper)
    EditText et_company_address_indshipper;
    @BindView(R.id.tv_campany_address_indshipper)
    TextView tv_campany_address_indshipper;

    @BindView(R.id.layout_authen_infos)
    LinearLayout layout_authen_infos;
    @BindView(R.id.layout_addresss)
    View layout_addresss;

    /**
     * Created once in onCreate and reused for both the error view and the "no certification" view;
     * initNoAuthenView only changes its image, texts and button.
     */
    private EmptyView emptyView;
    private Dialog photoDialog;
    /**
     * Working copy of all certification data. initDatas or getStaffInfo fills it; the city picker,
     * the location result and uploadImage edit it in place; reCertify, verifyParams and
     * cercitfyPerson read it back when submitting. OnCLick returns at once while it is null, and
     * the other handlers throw into their catch blocks.
     */
    private AllAuthenInfos allAuthenInfos;
    /**
     * Summary of the member type and the person and enterprise statuses. It comes from the "data"
     * intent extra or from /member/certify, and the submit callbacks set the submitted status to
     * Commit.
     */
    private AuthenStateEntity stateEntity;

    /**
     * Request codes for startActivityForResult, matched in onActivityResult.
     */
    public final int REQUEST_ALBUM = 111;
    public final int REQUEST_TAKEPIC = 222;
    public final int REQUEST_CUT = 333;
    public final int REQUEST_LOC = 444;
    public final int REQUEST_SEARCH = 555;
    /**
     * Photo type codes kept in current_photo_type. They choose the dialog images in
     * showPhotoPickerDialog and the target view and picture field in uploadImage.
     */
    public final int PHOTO_ME = 10;
    public final int PHOTO_IDCARD_F = 11;
    public final int PHOTO_IDCARD_B = 12;
    public final int PHOTO_COMPANY = 13;
    public final int PHOTO_LICENSE = 14;
    public final int PHOTO_TAX = 15;
    public final int PHOTO_IDCARD_H = 16;


    /**
     * Name of the last camera capture file in the external storage root. tv_takepic replaces it
     * with a millisecond timestamp plus ".jpg" before launching the camera, so onActivityResult
     * can rebuild the same File when the camera returns.
     */
    private String photoName = "IMG_TEMP_";
    /**
     * Looked up once when the photo dialog is first built, then given new images on each
     * showPhotoPickerDialog call.
     */
    private ImageView iv_head;
    private ImageView iv_sample;
    /**
     * Last album selection. It is passed back to MultiImageSelector as its origin and replaced by
     * the "select_result" extra on return.
     */
    private ArrayList<String> paths = new ArrayList<>();
    /**
     * Output URI of the crop activity; startPhotoZoom sets it and setPicToView reads it after
     * REQUEST_CUT returns.
     */
    Uri uritempFile;
    private Dialog dialog_city_piker;
    private CityPiker cityPiker;
    /**
     * Area currently chosen for the address. It is built from the enterprise base area in
     * initDatas or set by the city picker, and passed to CompanyLocActivity as the "area" extra.
     */
    private BaseCityEntity mAreaCity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_authen);
        super.onCreate(savedInstanceState);
        initBack();
        setTitle("我的认证");
        // The title bar's right button calls the About_Us_Phone number from
        // MyApplication.sysConfigEntity through Tool.call.
        initRight(titleRight, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tel = MyApplication.sysConfigEntity.getAbout_Us_Phone();
                Tool.call(MyAuthenActivity.this, tel);
            }
        });
        // The activity's own onClick serves re_cercify, both tabs and the two locked text fields.
        re_cercify.setOnClickListener(this);
        layout_tab1.setOnClickListener(this);
        layout_tab2.setOnClickListener(this);
        tv_my_name.setOnClickListener(this);
        tv_idcard_num.setOnClickListener(this);
        emptyView = new EmptyView(this);
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // this activity instance.
        registerReceiver(receiver, new IntentFilter("ACTION_UPDATE_AUTHEN_STATE"));
        // A caller may pass the certify summary as the "data" extra; without it, the summary is
        // fetched from the server first.
        stateEntity = (AuthenStateEntity) getIntent().getSerializableExtra("data");
        // Because && binds tighter than ||, the long condition reads A || B || C. A: the type is
        // neither IndShipper nor Staff, and either the enterprise or the person status is empty,
        // Draft or Uncommitted. B and C: the type is IndShipper or Staff, and the person status is
        // empty, Draft or Uncommitted. The records load only when none of these holds. For
        // example, type 3PL with person Success and enterprise Draft gets the "no certification"
        // view, while IndShipper with person Commit goes to initDatas.
        if (stateEntity == null) {
            getMyAuthenState();
        } else if (!(!TextUtils.equals(stateEntity.getType(), "IndShipper") && !TextUtils.equals(stateEntity.getType(), "Staff")
                && (TextUtils.isEmpty(stateEntity.getEnterpriceCertify()) || TextUtils.isEmpty(stateEntity.getPersonCertify())
                || TextUtils.equals(stateEntity.getEnterpriceCertify(), "Draft") || TextUtils.equals(stateEntity.getPersonCertify(), "Draft")
                || TextUtils.equals(stateEntity.getEnterpriceCertify(), "Uncommitted") || TextUtils.equals(stateEntity.getPersonCertify(), "Uncommitted"))
                || TextUtils.equals(stateEntity.getType(), "IndShipper") && (TextUtils.isEmpty(stateEntity.getPersonCertify())
                || TextUtils.equals(stateEntity.getPersonCertify(), "Draft") || TextUtils.equals(stateEntity.getPersonCertify(), "Uncommitted"))
                || TextUtils.equals(stateEntity.getType(), "Staff") && (TextUtils.isEmpty(stateEntity.getPersonCertify())
                || TextUtils.equals(stateEntity.getPersonCertify(), "Draft") || TextUtils.equals(stateEntity.getPersonCertify(), "Uncommitted")))) {
            initDatas();
        } else {
            layout_authen_infos.setVisibility(View.GONE);
            rootView.addView(emptyView, 1);
            onErrorView(emptyView, onClickListener);
            initNoAuthenView();
        }
    }

    /**
     * Posts to /member/certify with no parameters and parses the reply into stateEntity. It copies
     * the type and an overall flag into the global personInfoEntity, then makes the same
     * load-or-empty decision as onCreate.
     */
    private void getMyAuthenState() {
        NetParamas netParamas = new NetParamas();
        mNetUtil.post("/member/certify", netParamas, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                // Gson maps the whole response object; a null result means no entity could be
                // built from the body.
                stateEntity = new Gson().fromJson(result.toString(), AuthenStateEntity.class);
                if (stateEntity != null) {
                    MyApplication.personInfoEntity.setType(stateEntity.getType());
                    // The global flag becomes "Y" only when the server sent exactly "Y"; null,
                    // empty or any other value is stored as "N".
                    MyApplication.personInfoEntity.setCertifyStatus(TextUtils.equals(stateEntity.getCertifyStatus(), "Y") ? "Y" : "N");
                    if (!(!TextUtils.equals(stateEntity.getType(), "IndShipper") && !TextUtils.equals(stateEntity.getType(), "Staff")
                            && (TextUtils.isEmpty(stateEntity.getEnterpriceCertify()) || TextUtils.isEmpty(stateEntity.getPersonCertify())
                            || TextUtils.equals(stateEntity.getEnterpriceCertify(), "Draft") || TextUtils.equals(stateEntity.getPersonCertify(), "Draft")
                            || TextUtils.equals(stateEntity.getEnterpriceCertify(), "Uncommitted") || TextUtils.equals(stateEntity.getPersonCertify(), "Uncommitted"))
                            || TextUtils.equals(stateEntity.getType(), "IndShipper") && (TextUtils.isEmpty(stateEntity.getPersonCertify())
                            || TextUtils.equals(stateEntity.getPersonCertify(), "Draft") || TextUtils.equals(stateEntity.getPersonCertify(), "Uncommitted"))
                            || TextUtils.equals(stateEntity.getType(), "Staff") && (TextUtils.isEmpty(stateEntity.getPersonCertify())
                            || TextUtils.equals(stateEntity.getPersonCertify(), "Draft") || TextUtils.equals(stateEntity.getPersonCertify(), "Uncommitted")))) {
                        initDatas();
                    } else {
                        layout_authen_infos.setVisibility(View.GONE);
                        rootView.addView(emptyView, 1);
                        onErrorView(emptyView, onClickListener);
                        initNoAuthenView();
                    }
                } else {
                    // Without a summary, the empty view is shown in its error form, without the
                    // no-certification texts or button.
                    layout_authen_infos.setVisibility(View.GONE);
                    rootView.addView(emptyView, 1);
                    onErrorView(emptyView, onClickListener);
                }
            }

            @Override
            public void onNetError() {
                super.onNetError();
                rootView.addView(emptyView, 1);
                onErrorView(emptyView, onClickListener);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate.
        unregisterReceiver(receiver);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Turns the shared emptyView into the "no certification yet" screen, with no third line and a
     * button that also goes to onClickListener.
     */
    private void initNoAuthenView() {
        emptyView.setImg(R.mipmap.no_authen);
        emptyView.setText_line1("你竟然没有认证信息");
        emptyView.setText_line2("马上认证,多多资源在等你");
        emptyView.setTv_line3Visible(View.GONE);
        emptyView.setButtonText("马上认证", onClickListener);
    }

    /**
     * Handles the empty view's buttons. tv_line3 removes the empty view, shows the records panel
     * again and loads, fetching the certify summary first if it was never obtained.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_line3:
                    rootView.removeView(emptyView);
                    layout_authen_infos.setVisibility(View.VISIBLE);
                    if (stateEntity == null) {
                        getMyAuthenState();
                    } else {
                        initDatas();
                    }
                    break;
                // Opens AuthenActivity with type 1 and a role number mapped from the global member
                // type: NoTruck 0, 3PL 1, InfoDept 2, IndShipper 3, Staff 4. Any other type starts
                // it without a role extra.
                case R.id.bt_next:
                    Intent intent = new Intent(MyAuthenActivity.this, AuthenActivity.class);
                    intent.putExtra("type", 1);
                    switch (MyApplication.personInfoEntity.getType()) {
                        case "InfoDept":
                            intent.putExtra("role", 2);
                            break;
                        case "NoTruck":
                            intent.putExtra("role", 0);
                            break;
                        case "3PL":
                            intent.putExtra("role", 1);
                            break;
                        case "IndShipper":
                            intent.putExtra("role", 3);
                            break;
                        case "Staff":
                            intent.putExtra("role", 4);
                            break;
                    }
                    startActivity(intent);
                    break;
            }
        }
    };

    /**
     * Photo and address taps; nothing happens until allAuthenInfos is loaded. Personal views
     * follow current_tab1_state and company views follow current_tab2_state. In normal mode a
     * photo opens PhotoActivity with its stored path; in recertify mode it opens the picker for
     * the matching PHOTO_ type. Any exception, such as one from a null picture bean, is printed
     * and dropped.
     */
    @OnClick({R.id.iv_idcard_front, R.id.iv_idcard_back, R.id.iv_idcard_hand,
            R.id.iv_my_photo, R.id.tv_company_loc_indshipper, R.id.tv_campany_address_indshipper,
            R.id.tv_company_loc, R.id.tv_campany_address, R.id.layout_campany_photo, R.id.layout_company_license, R.id.layout_company_tax_license,
            R.id.layout_company_infos})
    void OnCLick(View v) {
        if (allAuthenInfos == null) return;
        try {
            switch (v.getId()) {
                // The company card can be replaced only while tab 1 is in recertify mode. The pick
                // returns as REQUEST_SEARCH and goes into setCompanyInfos.
                case R.id.layout_company_infos:
                    if (current_tab1_state == STATE_TAB1_RECERTIFY) {
                        startActivityForResult(new Intent(this, SearchCompanyActivity.class), REQUEST_SEARCH);
                    }
                    break;
                case R.id.iv_idcard_front:
                    if (current_tab1_state == STATE_TAB1_NORMAL) {
                        Intent intent = new Intent(this, PhotoActivity.class);
                        intent.putExtra("path", allAuthenInfos.getMemCertifyPersonPicture().getIDCardFrontPic());
                        startActivity(intent);
                    } else if (current_tab1_state == STATE_TAB1_RECERTIFY) {
                        if (TextUtils.equals(allAuthenInfos.getPerson().getCertifyStatus(), "Failed")) {
                            showPhotoPickerDialog(PHOTO_IDCARD_F);
                        } else {
                            ToastUtil.showShort("身份证照片不能修改");
                        }
                    }
                    break;
                case R.id.iv_idcard_back:
                    if (current_tab1_state == STATE_TAB1_NORMAL) {
                        Intent intent1 = new Intent(this, PhotoActivity.class);
                        intent1.putExtra("path", allAuthenInfos.getMemCertifyPersonPicture().getIDCardBackPic());
                        startActivity(intent1);
                    } else if (current_tab1_state == STATE_TAB1_RECERTIFY) {
                        if (TextUtils.equals(allAuthenInfos.getPerson().getCertifyStatus(), "Failed")) {
                            showPhotoPickerDialog(PHOTO_IDCARD_B);
                        } else {
                            ToastUtil.showShort("身份证照片不能修改");
                        }
                    }
                    break;
                case R.id.iv_idcard_hand:
                    if (current_tab1_state == STATE_TAB1_NORMAL) {
                        Intent intent1 = new Intent(this, PhotoActivity.class);
                        intent1.putExtra("path", allAuthenInfos.getMemCertifyPersonPicture().getIDHandheldPic());
                        startActivity(intent1);
                    } else if (current_tab1_state == STATE_TAB1_RECERTIFY) {
                        if (TextUtils.equals(allAuthenInfos.getPerson().getCertifyStatus(), "Failed")) {
                            showPhotoPickerDialog(PHOTO_IDCARD_H);
                        } else {
                            ToastUtil.showShort("身份证照片不能修改");
                        }
                    }
                    break;
                case R.id.iv_my_photo:
                    if (current_tab1_state == STATE_TAB1_NORMAL) {
                        Intent intent2 = new Intent(this, PhotoActivity.class);
                        intent2.putExtra("path", allAuthenInfos.getMemCertifyPersonPicture().getPictureFront());
                        startActivity(intent2);
                    } else if (current_tab1_state == STATE_TAB1_RECERTIFY) {
                        showPhotoPickerDialog(PHOTO_ME);
                    }
                    break;
                case R.id.tv_company_loc_indshipper:
                    if (current_tab1_state == STATE_TAB1_RECERTIFY) {
                        showCityPiker();
                    }
                    break;
                // Location picking tests "not normal" rather than "recertify". Only those two
                // values are ever assigned to each tab mode, so the result is the same. The
                // current mAreaCity is passed along, and the chosen place returns as REQUEST_LOC.
                case R.id.tv_campany_address_indshipper:
                    if (current_tab1_state != STATE_TAB1_NORMAL) {
                        Intent intent = new Intent(this, CompanyLocActivity.class);
                        intent.putExtra("area", mAreaCity);
                        startActivityForResult(intent, REQUEST_LOC);
                    }
                    break;
                // tv_company_loc (tab 2) and tv_company_loc_indshipper (tab 1) open the same city
                // picker, which fills both labels.
                case R.id.tv_company_loc:
                    if (current_tab2_state == STATE_TAB2_RECERTIFY) {
                        showCityPiker();
                    }
                    break;
                case R.id.tv_campany_address:
                    if (current_tab2_state != STATE_TAB2_NORMAL) {
                        Intent intent = new Intent(this, CompanyLocActivity.class);
                        intent.putExtra("area", mAreaCity);
                        startActivityForResult(intent, REQUEST_LOC);
                    }
                    break;
                case R.id.layout_campany_photo:
                    if (current_tab2_state == STATE_TAB2_NORMAL) {
                        Intent intent3 = new Intent(this, PhotoActivity.class);
                        intent3.putExtra("path", allAuthenInfos.getMemCertifyEnterpricePicture().getCompanyFacadePic());
                        startActivity(intent3);
                    } else if (current_tab2_state == STATE_TAB2_RECERTIFY) {
                        showPhotoPickerDialog(PHOTO_COMPANY);
                    }
                    break;
                case R.id.layout_company_license:
                    if (current_tab2_state == STATE_TAB2_NORMAL) {
                        Intent intent4 = new Intent(this, PhotoActivity.class);
                        intent4.putExtra("path", allAuthenInfos.getMemCertifyEnterpricePicture().getBusinessLicensePic());
                        startActivity(intent4);
                    } else if (current_tab2_state == STATE_TAB2_RECERTIFY) {
                        showPhotoPickerDialog(PHOTO_LICENSE);
                    }
                    break;
                // The tax_license views are tied to the transportation licence picture field and
                // to PHOTO_TAX.
                case R.id.layout_company_tax_license:
                    if (current_tab2_state == STATE_TAB2_NORMAL) {
                        Intent intent5 = new Intent(this, PhotoActivity.class);
                        intent5.putExtra("path", allAuthenInfos.getMemCertifyEnterpricePicture().getTransportationLicensePic());
                        startActivity(intent5);
                    } else if (current_tab2_state == STATE_TAB2_RECERTIFY) {
                        showPhotoPickerDialog(PHOTO_TAX);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the city dialog on first use and reuses it afterwards. Each call re-inits the picker
     * with the history, whole-province and country-wide choices turned off, and installs a fresh
     * selection listener.
     */
    private void showCityPiker() {
        if (dialog_city_piker == null) {
            dialog_city_piker = new Dialog(this, R.style.dialogstyle);
            View layout_city_piker = LayoutInflater.from(this).inflate(R.layout.dialog_city_piker, null);
            cityPiker = (CityPiker) layout_city_piker.findViewById(R.id.city_piker);
            initDialog(layout_city_piker, dialog_city_piker, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        cityPiker.init();
        cityPiker.setShowHistory(false);
        cityPiker.setWholeProvince(false);
        cityPiker.setCountryWide(false);
        cityPiker.setOnCitySelectedListner(new CityPiker.onCitySelectedListner() {
            @Override
            public void onCitySelected(List<BaseCityEntity> baseCityEntity) {
                // The listener receives the selected path from the top level down and keeps the
                // last entry, the most specific area. Commas are stripped from its full name, so
                // "A,B,C" is shown as "ABC". Its area id goes into the enterprise bean, where
                // reCertify reads it as areaID.
                mAreaCity = baseCityEntity.get(baseCityEntity.size() - 1);
                tv_company_loc.setText(mAreaCity.getFullName().replaceAll(",", ""));
                tv_company_loc_indshipper.setText(mAreaCity.getFullName().replaceAll(",", ""));
                allAuthenInfos.getEnterprice().setAreaID(mAreaCity.getAreaID());
                dialog_city_piker.dismiss();
            }
        });
        com.syriren.utils.Tool.setEdittextDialogWindow(dialog_city_piker);
        dialog_city_piker.show();
        // BaseActivity's backgroundAlpha is called with 0.7 here and with 0.3 for the photo
        // dialog.
        backgroundAlpha(0.7f);
    }

    /**
     * Photo slot being edited. It is set when the picker dialog opens and read later, both in
     * onActivityResult and in uploadImage's response, so it must not change before the upload
     * answers.
     */
    private int current_photo_type;

    /**
     * Builds the picker dialog once, and its take-photo, album and cancel entries all go to this
     * activity's onClick. Each call records photoType and shows the header/sample pair for it; an
     * unknown type keeps the images from the previous call.
     */
    public void showPhotoPickerDialog(int photoType) {
        if (photoDialog == null) {
            photoDialog = new Dialog(this, R.style.dialogstyle);
            View v = LayoutInflater.from(this).inflate(R.layout.layout_photo_picker, null);
            v.findViewById(R.id.tv_takepic).setOnClickListener(this);
            v.findViewById(R.id.tv_Album).setOnClickListener(this);
            v.findViewById(R.id.tv_cancel).setOnClickListener(this);
            iv_head = (ImageView) v.findViewById(R.id.iv_head);
            iv_sample = (ImageView) v.findViewById(R.id.iv_sample);
            initDialog(v, photoDialog, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        // The transparent window background, and on API 21 and above the transparent status bar,
        // are set on every show, not only when the dialog is first built.
        photoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        if (Build.VERSION.SDK_INT >= 21) {
            photoDialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        current_photo_type = photoType;
        switch (current_photo_type) {
            case PHOTO_ME:
                iv_head.setImageDrawable(brzp);
                iv_sample.setImageDrawable(brzpsl);
                break;
            case PHOTO_IDCARD_F:
                iv_head.setImageDrawable(sfzzm);
                iv_sample.setImageDrawable(sfzzmsl);
                break;
            case PHOTO_IDCARD_B:
                iv_head.setImageDrawable(sfzbm);
                iv_sample.setImageDrawable(sfzbmsl);
                break;
            case PHOTO_COMPANY:
                iv_head.setImageDrawable(mtz);
                iv_sample.setImageDrawable(mtzsl);
                break;
            case PHOTO_LICENSE:
                iv_head.setImageDrawable(yyzz);
                iv_sample.setImageDrawable(yyzzsl);
                break;
            case PHOTO_TAX:
                iv_head.setImageDrawable(dlysxkz);
                iv_sample.setImageDrawable(dlysxkzsl);
                break;
            case PHOTO_IDCARD_H:
                iv_head.setImageDrawable(sczjz);
                iv_sample.setImageDrawable(sczjzsl);
                break;
        }
        backgroundAlpha(0.3f);
        photoDialog.show();
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                // init() must run before current_tab changes, because it reads current_tab to
                // decide which tab to un-highlight. Then the new tab's label and indicator
                // (children 0 and 1 of its FrameLayout) are highlighted, its panel is shown, and
                // changeViewState redraws the banner and button for that tab's status.
                case R.id.layout_tab1:
                    init();
                    current_tab = 1;
                    ((TextView) layout_tab1.getChildAt(0)).setTextColor(color_text_check);
                    layout_tab1.getChildAt(1).setVisibility(View.VISIBLE);
                    my_auhten_person_info.setVisibility(View.VISIBLE);
                    view_enterprise.setVisibility(View.GONE);
                    changeViewState(allAuthenInfos.getPerson().getCertifyStatus());
                    break;
                case R.id.layout_tab2:
                    init();
                    current_tab = 2;
                    ((TextView) layout_tab2.getChildAt(0)).setTextColor(color_text_check);
                    layout_tab2.getChildAt(1).setVisibility(View.VISIBLE);
                    my_auhten_person_info.setVisibility(View.GONE);
                    view_enterprise.setVisibility(View.VISIBLE);
                    changeViewState(allAuthenInfos.getEnterprice().getCertifyStatus());
                    break;
                // The action depends on the visible tab's status and mode. Success: normal mode
                // asks for confirmation before entering recertify mode, and recertify mode
                // submits. Failed: normal mode enters recertify mode without asking, and recertify
                // mode submits through cercitfyPerson for Staff or reCertify for everyone else.
                // Commit: withdraws the submission with type Person or Company. Any other status,
                // such as Applied, does nothing; a null status throws from the string switch and
                // is caught below.
                case R.id.re_cercify:
                    switch (current_tab == 1 ? allAuthenInfos.getPerson().getCertifyStatus() : allAuthenInfos.getEnterprice().getCertifyStatus()) {
                        case "Success":
                            if (current_tab == 1 ? current_tab1_state == STATE_TAB1_NORMAL : current_tab2_state == STATE_TAB2_NORMAL) {
                                showNoticeDialog(getString(R.string.text_notice_recertify), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        setReCertifyState();
                                    }
                                });
                            } else if (current_tab == 1 ? ((current_tab1_state == STATE_TAB1_RECERTIFY)) : (current_tab2_state == STATE_TAB2_RECERTIFY)) {
                                reCertify();
                            }
                            break;
                        case "Failed":
                            if (current_tab == 1 ? current_tab1_state == STATE_TAB1_NORMAL : current_tab2_state == STATE_TAB2_NORMAL) {
                                setReCertifyState();
                            } else if (current_tab == 1 ? current_tab1_state == STATE_TAB1_RECERTIFY : current_tab2_state == STATE_TAB2_RECERTIFY) {
                                if (TextUtils.equals(allAuthenInfos.getMember().getType(), "Staff")) {
                                    cercitfyPerson();
                                } else {
                                    reCertify();
                                }
                            }
                            break;
                        case "Commit":
                            revokeAuthen(current_tab == 1 ? "Person" : "Company");
                            break;
                    }
                    break;
                case R.id.tv_cancel:
                    photoDialog.dismiss();
                    break;
                // Taps on the locked name and ID fields only explain that they cannot be edited.
                // When the person status is Failed, the fields can be editable and no toast
                // appears.
                case R.id.et_name:
                    if (!TextUtils.equals(allAuthenInfos.getPerson().getCertifyStatus(), "Failed")) {
                        ToastUtil.showShort("姓名不能修改");
                    }
                    break;
                case R.id.et_idcard_num:
                    if (!TextUtils.equals(allAuthenInfos.getPerson().getCertifyStatus(), "Failed")) {
                        ToastUtil.showShort("身份证号码不能修改");
                    }
                    break;
                // The capture goes to a new timestamped file in the external storage root.
                // photoName is updated before launching so that onActivityResult(REQUEST_TAKEPIC)
                // opens the same file.
                case R.id.tv_takepic:
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    photoName = System.currentTimeMillis() + ".jpg";
                    File tempFile = new File(Environment.getExternalStorageDirectory(), photoName);
                    Uri imgUri = Uri.fromFile(tempFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
                    startActivityForResult(intent, REQUEST_TAKEPIC);
                    photoDialog.dismiss();
                    break;
                case R.id.tv_Album:
                    // Album pick of a single image with no camera tile and the previous selection
                    // pre-marked; the result returns as REQUEST_ALBUM.
                    MultiImageSelector.create().showCamera(false).count(1).single().origin(paths).start(MyAuthenActivity.this, REQUEST_ALBUM);
                    photoDialog.dismiss();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Withdraws a pending submission of the given type. Whichever success callback fires, the
     * certify summary is fetched again and the screen is rebuilt through getMyAuthenState.
     */
    private void revokeAuthen(String type) {
        NetParamas netParamas = new NetParamas();
        netParamas.put("type", type);
        mNetUtil.get("/mem/certifyPerson/revoke", netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                getMyAuthenState();
            }

            @Override
            public void onOperationSuccess(Object o) {
                super.onOperationSuccess(o);
                getMyAuthenState();
            }
        });
    }

    /**
     * Puts the visible tab into recertify mode: the button becomes a submit button and the tab's
     * fields become editable. For tab 1, name and ID number open only when the person status is
     * Failed, and the IndShipper address always opens. For tab 2, all company fields open.
     * changeViewState is not called here, so the banner text stays as it was.
     */
    private void setReCertifyState() {
        // Staff get a different submit label from the other member types.
        re_cercify.setText(TextUtils.equals(allAuthenInfos.getMember().getType(), "Staff") ? "提交申请" : "提交认证");
        re_cercify.setImage(R.mipmap.dui);
        re_cercify.setTextColor(R.color.white);
        re_cercify.setBackGround(R.drawable.bg_semicircle_solid_blue);
        if (current_tab == 1) {
            if (TextUtils.equals(allAuthenInfos.getPerson().getCertifyStatus(), "Failed")) {
                tv_my_name.setFocusable(true);
                tv_my_name.setFocusableInTouchMode(true);
                tv_my_name.requestFocus();
                tv_idcard_num.setFocusable(true);
                tv_idcard_num.setFocusableInTouchMode(true);
            }
            et_company_address_indshipper.setFocusable(true);
            et_company_address_indshipper.setFocusableInTouchMode(true);
            current_tab1_state = STATE_TAB1_RECERTIFY;
        } else {
            et_company_name.setFocusable(true);
            et_company_name.setFocusableInTouchMode(true);
            et_company_name.requestFocus();
            et_company_address.setFocusable(true);
            et_company_address.setFocusableInTouchMode(true);
            et_appkey.setFocusable(true);
            et_appkey.setFocusableInTouchMode(true);
            et_code.setFocusable(true);
            et_code.setFocusableInTouchMode(true);
            et_num_roadpermit.setFocusable(true);
            et_num_roadpermit.setFocusableInTouchMode(true);
            et_code_credit.setFocusable(true);
            et_code_credit.setFocusableInTouchMode(true);
            current_tab2_state = STATE_TAB2_RECERTIFY;
            // InfoDept members never see the transport licence block in recertify mode; every
            // other type gets it back, even if initViews hid it for lack of a picture.
            layout_load_permit.setVisibility(TextUtils.equals(MyApplication.personInfoEntity.getType(), "InfoDept") ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Fills every view from allAuthenInfos and returns all fields to read-only, so it runs after
     * each successful load. Every step sits in one try block: an exception, for example from a
     * missing picture bean, skips all later steps, including the tab icons and changeViewState.
     */
    private void initViews() {
        try {
            // Each field gets a MyTextWatcher with its own number: 20 for the name, 100 for the
            // company name and address, 50 for the credit code.
            tv_my_name.addTextChangedListener(new MyTextWatcher(this, 20, tv_my_name));
            et_company_name.addTextChangedListener(new MyTextWatcher(this, 100, et_company_name));
            et_company_address.addTextChangedListener(new MyTextWatcher(this, 100, et_company_address));
            et_code_credit.addTextChangedListener(new MyTextWatcher(this, 50, et_code_credit));
            tv_my_name.setText(allAuthenInfos.getPerson().getRealName());
            tv_my_name.setFocusable(false);
            tv_my_name.setFocusableInTouchMode(false);
            tv_idcard_num.setText(allAuthenInfos.getPerson().getIDCardNum());
            tv_idcard_num.setFocusable(false);
            tv_idcard_num.setFocusableInTouchMode(false);
            // Picture fields hold paths relative to the picture domain in the shared system
            // config. The joined URL is turned into a thumbnail URL, and any load failure shows
            // the default photo.
            Glide.with(this)
                    .load(com.syriren.utils.Tool.getThumbnailUrl(com.syriren.MyApplication.sysConfigEntity.getPic_Domain() + allAuthenInfos.getMemCertifyPersonPicture().getPictureFront()))
                    .error(R.mipmap.ic_default_photo_image).into(iv_my_photo);
            Glide.with(this).load(com.syriren.utils.Tool.getThumbnailUrl(com.syriren.MyApplication.sysConfigEntity.getPic_Domain() + allAuthenInfos.getMemCertifyPersonPicture().getIDCardBackPic())).error(R.mipmap.ic_default_photo_image).into(iv_idcard_back);
            Glide.with(this).load(com.syriren.utils.Tool.getThumbnailUrl(com.syriren.MyApplication.sysConfigEntity.getPic_Domain() + allAuthenInfos.getMemCertifyPersonPicture().getIDCardFrontPic())).error(R.mipmap.ic_default_photo_image).into(iv_idcard_front);
            Glide.with(this).load(com.syriren.utils.Tool.getThumbnailUrl(com.syriren.MyApplication.sysConfigEntity.getPic_Domain() + allAuthenInfos.getMemCertifyPersonPicture().getIDHandheldPic())).error(R.mipmap.ic_default_photo_image).into(iv_idcard_hand);
            if (allAuthenInfos.getEnterprice() != null) {
                et_company_name.setText(allAuthenInfos.getEnterprice().getCompanyName());
                et_company_address.setText(allAuthenInfos.getEnterprice().getDetailAddress());
                if (allAuthenInfos.getEnterprice() != null && allAuthenInfos.getEnterprice().getBaseArea() != null) {
                    tv_company_loc.setText(allAuthenInfos.getEnterprice().getBaseArea().getFullName().replace(",", ""));
                }
                tv_campany_address.setText(allAuthenInfos.getEnterprice().getGpsAddress());
                et_code_credit.setText(allAuthenInfos.getEnterprice().getSocialCreditCode());
            }
            // Company photos and the type-specific blocks exist only for types other than
            // IndShipper and Staff. Those two lose the tab bar, and only IndShipper shows the
            // address block on the personal panel.
            if (!(TextUtils.equals(allAuthenInfos.getMember().getType(), "IndShipper") || TextUtils.equals(allAuthenInfos.getMember().getType(), "Staff"))) {
                Glide.with(this).load(com.syriren.utils.Tool.getThumbnailUrl(com.syriren.MyApplication.sysConfigEntity.getPic_Domain() + allAuthenInfos.getMemCertifyEnterpricePicture().getCompanyFacadePic())).error(R.mipmap.ic_default_photo_image).into(iv_campany_front);
                Glide.with(this).load(com.syriren.utils.Tool.getThumbnailUrl(com.syriren.MyApplication.sysConfigEntity.getPic_Domain() + allAuthenInfos.getMemCertifyEnterpricePicture().getBusinessLicensePic())).error(R.mipmap.ic_default_photo_image).into(iv_company_license);
                switch (allAuthenInfos.getMember().getType()) {
                    case "NoTruck":
                        layout_no_car_person.setVisibility(View.VISIBLE);
                        layout_load_permit.setVisibility(View.VISIBLE);
                        if (allAuthenInfos.getEnterprice() != null) {
                            // An empty transport licence code is shown as the placeholder "暂无".
                            // The block is hidden again below when no transport licence picture is
                            // stored, so it stays visible only when a picture exists.
                            et_num_roadpermit.setText(TextUtils.isEmpty(allAuthenInfos.getEnterprice().getTransportationLicenseCode()) ? "暂无" : allAuthenInfos.getEnterprice().getTransportationLicenseCode());
                            et_code_credit.setText(allAuthenInfos.getEnterprice().getSocialCreditCode());
                            et_code.setText(allAuthenInfos.getEnterprice().getAccessCode());
                            et_appkey.setText(allAuthenInfos.getEnterprice().getAppKey());
                        }
                        if (TextUtils.isEmpty(allAuthenInfos.getMemCertifyEnterpricePicture().getTransportationLicensePic())) {
                            layout_load_permit.setVisibility(View.GONE);
                        } else {
                            Glide.with(this).load(com.syriren.utils.Tool.getThumbnailUrl(com.syriren.MyApplication.sysConfigEntity.getPic_Domain() + allAuthenInfos.getMemCertifyEnterpricePicture().getTransportationLicensePic())).error(R.mipmap.ic_default_photo_image).into(iv_tax_license);
                        }
                        break;
                    // 3PL hides the no-truck block but otherwise treats the transport licence like
                    // NoTruck. InfoDept hides both the licence photo and its code row.
                    case "3PL":
                        layout_no_car_person.setVisibility(View.GONE);
                        layout_load_permit.setVisibility(View.VISIBLE);
                        et_num_roadpermit.setText(TextUtils.isEmpty(allAuthenInfos.getEnterprice().getTransportationLicenseCode()) ? "暂无" : allAuthenInfos.getEnterprice().getTransportationLicenseCode());
                        if (TextUtils.isEmpty(allAuthenInfos.getMemCertifyEnterpricePicture().getTransportationLicensePic())) {
                            layout_load_permit.setVisibility(View.GONE);
                        } else {
                            Glide.with(this).load(com.syriren.utils.Tool.getThumbnailUrl(com.syriren.MyApplication.sysConfigEntity.getPic_Domain() + allAuthenInfos.getMemCertifyEnterpricePicture().getTransportationLicensePic())).error(R.mipmap.ic_default_photo_image).into(iv_tax_license);
                        }
                        break;
                    case "InfoDept":
                        layout_no_car_person.setVisibility(View.GONE);
                        layout_load_permit.setVisibility(View.GONE);
                        layout_trans_license_code.setVisibility(View.GONE);
                        break;
                }
            } else {
                layout_tab.setVisibility(View.GONE);
                if (TextUtils.equals(allAuthenInfos.getMember().getType(), "IndShipper")) {
                    layout_addresss.setVisibility(View.VISIBLE);
                    if (allAuthenInfos.getEnterprice() != null) {
                        et_company_address_indshipper.setText(allAuthenInfos.getEnterprice().getDetailAddress());
                        if (allAuthenInfos.getEnterprice() != null && allAuthenInfos.getEnterprice().getBaseArea() != null) {
                            tv_company_loc_indshipper.setText(allAuthenInfos.getEnterprice().getBaseArea().getFullName().replace(",", ""));
                        }
                        tv_campany_address_indshipper.setText(allAuthenInfos.getEnterprice().getGpsAddress());
                    }
                }
            }
            // All fields start read-only; only setReCertifyState unlocks them.
            initEdit(false);
            // setCompoundDrawables uses the drawable's own bounds, so each icon is sized to its
            // minimum width and height before being placed on a tab or the banner.
            shenhezhong.setBounds(0, 0, shenhezhong.getMinimumWidth(), shenhezhong.getMinimumHeight());
            renzhenshibai.setBounds(0, 0, renzhenshibai.getMinimumWidth(), renzhenshibai.getMinimumHeight());
            rzcg.setBounds(0, 0, rzcg.getMinimumWidth(), rzcg.getMinimumHeight());
            zjtsy.setBounds(0, 0, zjtsy.getMinimumWidth(), zjtsy.getMinimumHeight());
            // Commit, Success and Failed each set their icon; any other person status leaves the
            // tab icon unchanged. The company tab icon is set only when an enterprise bean exists.
            switch (allAuthenInfos.getPerson().getCertifyStatus()) {
                case "Commit":
                    tab1.setCompoundDrawables(shenhezhong, null, null, null);
                    break;
                case "Success":
                    tab1.setCompoundDrawables(rzcg, null, null, null);
                    break;
                case "Failed":
                    tab1.setCompoundDrawables(renzhenshibai, null, null, null);
                    break;
            }
            if (allAuthenInfos.getEnterprice() != null) {
                switch (allAuthenInfos.getEnterprice().getCertifyStatus()) {
                    case "Commit":
                        tab2.setCompoundDrawables(shenhezhong, null, null, null);
                        break;
                    case "Success":
                        tab2.setCompoundDrawables(rzcg, null, null, null);
                        break;
                    case "Failed":
                        tab2.setCompoundDrawables(renzhenshibai, null, null, null);
                        break;
                }
            }
            // Finally draws the banner and button for whichever tab is current.
            changeViewState(current_tab == 1 ? allAuthenInfos.getPerson().getCertifyStatus() : allAuthenInfos.getEnterprice().getCertifyStatus());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws tv_fail_reason and re_cercify for a status. Applied always shows the waiting banner
     * with no button. For Staff, Commit and Success show a banner without a button, and Failed
     * shows the refusal banner and moves straight into recertify mode. For the other types, Commit
     * offers withdrawal; Success and Failed offer recertify or submit depending on the current
     * tab's mode, and Failed also shows the server's fail reason. Unknown statuses change nothing.
     */
    private void changeViewState(String state) {
        switch (state) {
            case "Applied":
                tv_fail_reason.setVisibility(View.VISIBLE);
                tv_fail_reason.setCompoundDrawables(zjtsy, null, null, null);
                tv_fail_reason.setText("资料审核中,请耐心等待");
                tv_fail_reason.setTextColor(color_darkblue);
                tv_fail_reason.setBackgroundColor(color_f2f2f2);
                re_cercify.setVisibility(View.GONE);
                break;
            case "Commit":
                if (TextUtils.equals(allAuthenInfos.getMember().getType(), "Staff")) {
                    tv_fail_reason.setVisibility(View.VISIBLE);
                    tv_fail_reason.setCompoundDrawables(zjtsy, null, null, null);
                    tv_fail_reason.setText("资料审核中,请耐心等待");
                    tv_fail_reason.setTextColor(color_darkblue);
                    tv_fail_reason.setBackgroundColor(color_f2f2f2);
                    re_cercify.setVisibility(View.GONE);
                } else {
                    tv_fail_reason.setVisibility(View.GONE);
                    re_cercify.setBackGround(R.drawable.bg_semicircle_solid_white_storke_blue);
                    re_cercify.setText("撤回认证");
                    re_cercify.setTextColor(R.color.colorPrimary);
                    re_cercify.setImage(R.mipmap.quxiao3);
                }
                break;
            case "Success":
                if (TextUtils.equals(allAuthenInfos.getMember().getType(), "Staff")) {
                    tv_fail_reason.setVisibility(View.VISIBLE);
                    tv_fail_reason.setCompoundDrawables(zjtsy, null, null, null);
                    tv_fail_reason.setText("资料审核通过");
                    tv_fail_reason.setTextColor(color_darkblue);
                    tv_fail_reason.setBackgroundColor(color_f2f2f2);
                    re_cercify.setVisibility(View.GONE);
                } else {
                    tv_tips.setVisibility(View.GONE);
                    tv_fail_reason.setVisibility(View.GONE);
                    re_cercify.setVisibility(View.VISIBLE);
                    // The same Success status shows the submit label once recertify mode is on and
                    // the recertify label before it. Switching tabs after a mode change therefore
                    // relabels the button.
                    if ((current_tab == 1 && current_tab1_state == STATE_TAB1_RECERTIFY) || (current_tab == 2 && current_tab2_state == STATE_TAB2_RECERTIFY)) {
                        re_cercify.setBackGround(R.drawable.bg_semicircle_solid_blue);
                        re_cercify.setText("提交认证");
                        re_cercify.setTextColor(R.color.white);
                        re_cercify.setImage(R.mipmap.dui);
                    } else {
                        re_cercify.setBackGround(R.drawable.bg_semicircle_solid_white_storke_blue);
                        re_cercify.setText("重新认证");
                        re_cercify.setTextColor(R.color.colorPrimary);
                        re_cercify.setImage(R.mipmap.quxiao3);
                    }
                }
                break;
            case "Failed":
                if (TextUtils.equals(allAuthenInfos.getMember().getType(), "Staff")) {
                    tv_fail_reason.setVisibility(View.VISIBLE);
                    tv_fail_reason.setCompoundDrawables(zjtsy, null, null, null);
                    tv_fail_reason.setText("企业管理员拒绝了您的审核申请");
                    tv_fail_reason.setTextColor(color_darkblue);
                    tv_fail_reason.setBackgroundColor(color_f2f2f2);
                    re_cercify.setVisibility(View.VISIBLE);
                    setReCertifyState();
                } else {
                    tv_tips.setVisibility(View.GONE);
                    tv_fail_reason.setVisibility(View.VISIBLE);
                    // The person and enterprise beans expose the reason through differently named
                    // getters; the one for the visible tab is shown.
                    tv_fail_reason.setText(current_tab == 1 ? allAuthenInfos.getPerson().getCertifyFailedReason() : allAuthenInfos.getEnterprice().getCertifyFailReason());
                    re_cercify.setVisibility(View.VISIBLE);
                    if ((current_tab == 1 && current_tab1_state == STATE_TAB1_RECERTIFY) || (current_tab == 2 && current_tab2_state == STATE_TAB2_RECERTIFY)) {
                        re_cercify.setBackGround(R.drawable.bg_semicircle_solid_blue);
                        re_cercify.setText("提交认证");
                        re_cercify.setTextColor(R.color.white);
                        re_cercify.setImage(R.mipmap.dui);
                    } else {
                        re_cercify.setBackGround(R.drawable.bg_semicircle_solid_blue);
                        re_cercify.setText("重新认证");
                        re_cercify.setTextColor(R.color.white);
                        re_cercify.setImage(R.mipmap.dayoujiantou);
                    }
                }
                break;
        }
    }

    /**
     * Validates the company tab before reCertify sends it. The checks run in order, and the first
     * failure shows its toast and returns false. Every type needs a company name, area, location
     * and company photo. NoTruck also needs business and transport licence photos plus credit
     * code, road permit number, code and appkey; 3PL also needs the business licence photo; other
     * types need nothing more.
     */
    private boolean verifyParams() {
        String company_name = et_company_name.getText().toString().trim();
        if (TextUtils.isEmpty(company_name)) {
            ToastUtil.showShort("请输入公司名称");
            return false;
        }
        // Area and location are checked through the labels filled by the city picker and the
        // location result, not through allAuthenInfos.
        String company_area = tv_company_loc.getText().toString().trim();
        if (TextUtils.isEmpty(company_area)) {
            ToastUtil.showShort("请选择公司区域");
            return false;
        }
        String company_loc = tv_campany_address.getText().toString().trim();
        if (TextUtils.isEmpty(company_loc)) {
            ToastUtil.showShort("请选择公司地址");
            return false;
        }
        if (TextUtils.isEmpty(allAuthenInfos.getMemCertifyEnterpricePicture().getCompanyFacadePic())) {
            ToastUtil.showShort("请上传公司照片");
            return false;
        }
        switch (allAuthenInfos.getMember().getType()) {
            case "NoTruck":
                if (TextUtils.isEmpty(allAuthenInfos.getMemCertifyEnterpricePicture().getBusinessLicensePic())) {
                    ToastUtil.showShort("请上传营业执照照片");
                    return false;
                }
                if (TextUtils.isEmpty(allAuthenInfos.getMemCertifyEnterpricePicture().getTransportationLicensePic())) {
                    ToastUtil.showShort("请上传道路许可证照片");
                    return false;
                }
                String credit_num = et_code_credit.getText().toString();
                if (TextUtils.isEmpty(credit_num)) {
                    ToastUtil.showShort("请填写统一社会信用代码");
                    return false;
                }
                String roadpermit = et_num_roadpermit.getText().toString();
                if (TextUtils.isEmpty(roadpermit)) {
                    ToastUtil.showShort("道路运输许可证编号");
                    return false;
                }
                String code = et_code.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShort("无车承运人code");
                    return false;
                }
                String appkey = et_appkey.getText().toString();
                if (TextUtils.isEmpty(appkey)) {
                    ToastUtil.showShort("无车承运人appkey");
                    return false;
                }
                break;
            case "3PL":
                if (TextUtils.isEmpty(allAuthenInfos.getMemCertifyEnterpricePicture().getBusinessLicensePic())) {
                    ToastUtil.showShort("请上传营业执照照片");
                    return false;
                }
                break;
        }
        return true;
    }

    /**
     * Un-highlights the tab that current_tab points at, so callers must invoke it before changing
     * current_tab.
     */
    private void init() {
        switch (current_tab) {
            case 1:
                ((TextView) layout_tab1.getChildAt(0)).setTextColor(color_text_uncheck);
                layout_tab1.getChildAt(1).setVisibility(View.GONE);
                break;
            case 2:
                ((TextView) layout_tab2.getChildAt(0)).setTextColor(color_text_uncheck);
                layout_tab2.getChildAt(1).setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Passes the file's absolute path in a one-element list to mNetUtil.put for
     * /sys/picture/upload. On success the returned object is the picture id: it goes into the
     * field chosen by current_photo_type, and the local file is shown in the matching view and
     * deleted once Glide has loaded it. For example, with PHOTO_LICENSE the file appears in
     * iv_company_license and the id goes to setBusinessLicensePic. The id stays local until the
     * next submit.
     */
    private void uploadImage(final File file) {
        final List<String> image = new ArrayList<>();
        image.add(file.getAbsolutePath());
        NetParamas netParamas = new NetParamas();
        mNetUtil.put("/sys/picture/upload", netParamas, image, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
            }

            @Override
            public void onOperationSuccess(Object o) {
                String id = (String) o;
                switch (current_photo_type) {
                    case PHOTO_ME:
                        Glide.with(MyAuthenActivity.this).load(file).into(new GlideDrawableImageViewTarget(iv_my_photo) {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                super.onResourceReady(resource, animation);
                                file.getAbsoluteFile().delete();
                            }
                        });

                        allAuthenInfos.getMemCertifyPersonPicture().setPictureFront(id);
                        break;
                    case PHOTO_IDCARD_F:
                        Glide.with(MyAuthenActivity.this).load(file).into(new GlideDrawableImageViewTarget(iv_idcard_front) {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                super.onResourceReady(resource, animation);
                                file.getAbsoluteFile().delete();
                            }
                        });
                        allAuthenInfos.getMemCertifyPersonPicture().setIDCardFrontPic(id);
                        break;
                    case PHOTO_IDCARD_B:
                        Glide.with(MyAuthenActivity.this).load(file).into(new GlideDrawableImageViewTarget(iv_idcard_back) {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                super.onResourceReady(resource, animation);
                                file.getAbsoluteFile().delete();
                            }
                        });
                        allAuthenInfos.getMemCertifyPersonPicture().setIDCardBackPic(id);
                        break;
                    case PHOTO_COMPANY:
                        Glide.with(MyAuthenActivity.this).load(file).into(new GlideDrawableImageViewTarget(iv_campany_front) {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                super.onResourceReady(resource, animation);
                                file.getAbsoluteFile().delete();
                            }
                        });
                        allAuthenInfos.getMemCertifyEnterpricePicture().setCompanyFacadePic(id);
                        break;
                    case PHOTO_LICENSE:
                        Glide.with(MyAuthenActivity.this).load(file).into(new GlideDrawableImageViewTarget(iv_company_license) {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                super.onResourceReady(resource, animation);
                                file.getAbsoluteFile().delete();
                            }
                        });
                        allAuthenInfos.getMemCertifyEnterpricePicture().setBusinessLicensePic(id);
                        break;
                    case PHOTO_TAX:
                        Glide.with(MyAuthenActivity.this).load(file).into(new GlideDrawableImageViewTarget(iv_tax_license) {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                super.onResourceReady(resource, animation);
                                file.getAbsoluteFile().delete();
                            }
                        });
                        allAuthenInfos.getMemCertifyEnterpricePicture().setTransportationLicensePic(id);
                        break;
                    case PHOTO_IDCARD_H:
                        Glide.with(MyAuthenActivity.this).load(file).into(new GlideDrawableImageViewTarget(iv_idcard_hand) {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                super.onResourceReady(resource, animation);
                                file.getAbsoluteFile().delete();
                            }
                        });
                        allAuthenInfos.getMemCertifyPersonPicture().setIDHandheldPic(id);
                        break;
                }
            }
        });
    }

    /**
     * Submits the visible tab. Tab 1 requires the name, a valid ID number, the portrait and both
     * ID card photos; the handheld photo is sent but not required. IndShipper also needs the area
     * and location, and sends the address, area id and coordinates. Tab 2 runs verifyParams and
     * sends the company fields. Each failed check shows a toast and returns without sending a
     * request.
     */
    private void reCertify() {
        NetParamas netParamas = new NetParamas();
        if (current_tab == 1) {
            String name = tv_my_name.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showShort("请填写姓名");
                return;
            }
            String idcard_num = tv_idcard_num.getText().toString().trim();
            // The pattern matches 18 characters in this order: a digit 1-9 and five more digits; a
            // year starting 18, 19, 2x or 3x plus two digits; month 01-12; day 01-09, 11-19,
            // 21-29, 10, 20, 30 or 31; three digits; and a final digit, X or x. A 17-character
            // value, month 13 or a trailing Y are rejected. The last character is not checked
            // against the other digits.
            if (TextUtils.isEmpty(idcard_num) || !idcard_num.matches("^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$")) {
                ToastUtil.showShort("请填写正确的身份证号");
                return;
            }
            if (TextUtils.isEmpty(allAuthenInfos.getMemCertifyPersonPicture().getPictureFront())) {
                ToastUtil.showShort("请先上传头像");
                return;
            }
            if (TextUtils.isEmpty(allAuthenInfos.getMemCertifyPersonPicture().getIDCardFrontPic())) {
                ToastUtil.showShort("请先上传身份证正面照");
                return;
            }
            if (TextUtils.isEmpty(allAuthenInfos.getMemCertifyPersonPicture().getIDCardBackPic())) {
                ToastUtil.showShort("请先上传身份证背面照");
                return;
            }
            if (TextUtils.equals(MyApplication.personInfoEntity.getType(), "IndShipper")) {
                String company_area = tv_company_loc_indshipper.getText().toString().trim();
                if (TextUtils.isEmpty(company_area)) {
                    ToastUtil.showShort("请选择所在区域");
                    return;
                }
                String company_loc = tv_campany_address_indshipper.getText().toString().trim();
                if (TextUtils.isEmpty(company_loc)) {
                    ToastUtil.showShort("请选择定位地址");
                    return;
                }
                // The IndShipper address is sent from the form text, while the area id and
                // coordinates come from the enterprise bean set by the city picker and the
                // location result.
                netParamas.put("detailAddress", et_company_address_indshipper.getText().toString().trim());
                netParamas.put("gpsAddress", tv_campany_address_indshipper.getText().toString().trim());
                netParamas.put("areaID", allAuthenInfos.getEnterprice().getAreaID());
                netParamas.put("lng", "" + allAuthenInfos.getEnterprice().getLng());
                netParamas.put("lat", "" + allAuthenInfos.getEnterprice().getLat());
            }
            netParamas.put("realName", name);
            netParamas.put("IDCardNum", idcard_num);
            netParamas.put("certifyPersonID", "" + allAuthenInfos.getMember().getCertifyPersonID());
            netParamas.put("pictureFront", allAuthenInfos.getMemCertifyPersonPicture().getPictureFront());
            netParamas.put("iDCardBackPic", allAuthenInfos.getMemCertifyPersonPicture().getIDCardBackPic());
            netParamas.put("iDCardFrontPic", allAuthenInfos.getMemCertifyPersonPicture().getIDCardFrontPic());
            netParamas.put("iDHandheldPic", allAuthenInfos.getMemCertifyPersonPicture().getIDHandheldPic());
        } else {
            // verifyParams has already shown the reason when it returns false.
            if (!verifyParams()) return;
            netParamas.put("certifyenterpriceId", "" + allAuthenInfos.getEnterprice().getCertifyEnterpriceID());
            netParamas.put("companyName", et_company_name.getText().toString().trim());
            netParamas.put("detailAddress", et_company_address.getText().toString().trim());
            netParamas.put("gpsAddress", tv_campany_address.getText().toString().trim());
            netParamas.put("memID", MyApplication.user_id);
            netParamas.put("companyFacadePic", allAuthenInfos.getMemCertifyEnterpricePicture().getCompanyFacadePic());
            netParamas.put("businessLicensePic", allAuthenInfos.getMemCertifyEnterpricePicture().getBusinessLicensePic());
            netParamas.put("transportationLicensePic", allAuthenInfos.getMemCertifyEnterpricePicture().getTransportationLicensePic());
            netParamas.put("areaID", allAuthenInfos.getEnterprice().getAreaID());
            netParamas.put("lng", "" + allAuthenInfos.getEnterprice().getLng());
            netParamas.put("lat", "" + allAuthenInfos.getEnterprice().getLat());
            netParamas.put("socialCreditCode", et_code_credit.getText().toString().trim());
            netParamas.put("transportationLicenseCode", et_num_roadpermit.getText().toString().trim());
            netParamas.put("accessCode", et_code.getText().toString().trim());
            netParamas.put("appKey", et_appkey.getText().toString().trim());
        }
        // The endpoint depends on the tab. Both success callbacks mark the submitted status as
        // Commit and reload through initDatas, which for non-staff members resets both tabs to
        // normal mode.
        mNetUtil.post(current_tab == 1 ? "/mem/certifyPerson/recertification" : "/certify/enterprice/afresh", netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                if (current_tab == 1) {
                    stateEntity.setPersonCertify("Commit");
                } else {
                    stateEntity.setEnterpriceCertify("Commit");
                }
                initDatas();
            }

            @Override
            public void onOperationSuccess(Object o) {
                if (current_tab == 1) {
                    stateEntity.setPersonCertify("Commit");
                } else {
                    stateEntity.setEnterpriceCertify("Commit");
                }
                initDatas();
            }
        });
    }

    /**
     * Loads the staff record and converts it into the shapes the rest of the screen uses. It
     * builds an AllAuthenInfos with a person, member type Staff and person pictures but no
     * enterprise bean, plus a CompanyEntity shown through setCompanyInfos. With no enterprise
     * bean, the enterprise-dependent parts of initViews are skipped. Unlike the non-staff path,
     * the tab modes are not reset here.
     */
    private void getStaffInfo() {
        NetParamas netParamas = new NetParamas();
        netParamas.put("memID", MyApplication.user_id);
        mNetUtil.get("/mem/staff/info", netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                StaffEntity staffEntity = new Gson().fromJson(result.toString(), StaffEntity.class);
                if (staffEntity != null) {
                    try {
                        allAuthenInfos = new AllAuthenInfos();
                        AllAuthenInfos.PersonBean person = new AllAuthenInfos.PersonBean();
                        person.setRealName(staffEntity.getRealName());
                        person.setIDCardNum(staffEntity.getIDCardNum());
                        person.setCertifyStatus(staffEntity.getStatus());
                        allAuthenInfos.setPerson(person);
                        AllAuthenInfos.MemberBean memberBean = new AllAuthenInfos.MemberBean();
                        // Forcing the type to Staff makes initViews hide the tab bar and
                        // changeViewState use the staff texts.
                        memberBean.setType("Staff");
                        allAuthenInfos.setMember(memberBean);
                        AllAuthenInfos.MemCertifyPersonPictureBeanX picture = new AllAuthenInfos.MemCertifyPersonPictureBeanX();
                        picture.setPictureFront(staffEntity.getPictureFront());
                        picture.setIDCardFrontPic(staffEntity.getIDCardFrontPic());
                        picture.setIDCardBackPic(staffEntity.getIDCardBackPic());
                        picture.setIDHandheldPic(staffEntity.getIDHandheldPic());
                        allAuthenInfos.setMemCertifyPersonPicture(picture);
                        mCompanyEntity = new CompanyEntity();
                        mCompanyEntity.setAreaID(staffEntity.getAreaID());
                        mCompanyEntity.setAreaName(staffEntity.getAreaName());
                        mCompanyEntity.setCompanyName(staffEntity.getCompanyName());
                        mCompanyEntity.setDetailAddress(staffEntity.getDetailAddress());
                        mCompanyEntity.setHeadPicture(staffEntity.getCompanyHeadPicture());
                        // The company's member id is kept as a string; cercitfyPerson sends it
                        // back as memEntID.
                        mCompanyEntity.setMemID(String.valueOf(staffEntity.getMemEntID()));
                        mCompanyEntity.setGpsAddress(staffEntity.getGpsAddress());
                        mCompanyEntity.setMobile(staffEntity.getMobile());
                        mCompanyEntity.setRealName(staffEntity.getRealName());
                        mCompanyEntity.setCompanyRealName(staffEntity.getCompanyRealName());
                        setCompanyInfos(mCompanyEntity);
                        initViews();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Shows a company card and remembers the company for cercitfyPerson. The area text goes
     * through the shared formatAddress helper, and the logo falls back to the default head image.
     */
    public void setCompanyInfos(CompanyEntity companyEntity) {
        mCompanyEntity = companyEntity;
        layout_company.setVisibility(View.VISIBLE);
        tv_company_name.setText(companyEntity.getCompanyName());
        // The contact line is the company contact name, a space and the mobile number, or the
        // mobile number alone when the name is empty.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(companyEntity.getCompanyRealName()))
            sb.append(companyEntity.getCompanyRealName()).append(" ");
        sb.append(companyEntity.getMobile());
        tv_person_info.setText(sb.toString());
        tv_company_area.setText(com.syriren.utils.Tool.formatAddress(companyEntity.getAreaName()));
        Glide.with(this)
                .load(com.syriren.utils.Tool.getThumbnailUrl(com.syriren.MyApplication.sysConfigEntity.getPic_Domain() + companyEntity.getHeadPicture()))
                .error(R.mipmap.ic_default_head_image)
                .into(avator);
    }

    /**
     * Loads the records: staff through getStaffInfo, other members from
     * /certify/enterprice/detail. A parsed body resets both tabs to normal and draws the data. A
     * null parse or onOperationSuccess sets both tabs to recertify and shows the "no
     * certification" view. A network error shows the plain error view.
     */
    private void initDatas() {
        if (TextUtils.equals(MyApplication.personInfoEntity.getType(), "Staff")) {
            getStaffInfo();
        } else {
            NetParamas netParamas = new NetParamas();
            netParamas.put("memID", MyApplication.user_id);
            mNetUtil.get("/certify/enterprice/detail", netParamas, this, new NetCallBack() {
                @Override
                public void onResponse(JSONObject result) {
                    allAuthenInfos = new Gson().fromJson(result.toString(), AllAuthenInfos.class);
                    if (allAuthenInfos != null) {
                        // The modes are reset before initViews because changeViewState, at its
                        // end, reads them to label the button.
                        current_tab1_state = STATE_TAB1_NORMAL;
                        current_tab2_state = STATE_TAB2_NORMAL;
                        initViews();
                        AllAuthenInfos.EnterpriceBean.BaseAreaBean baseArea = allAuthenInfos.getEnterprice() == null ? null : allAuthenInfos.getEnterprice().getBaseArea();
                        // Without a base area, mAreaCity keeps its previous value (null on the
                        // first load), and that value is what CompanyLocActivity receives.
                        if (baseArea == null) return;
                        // Copies the base area field by field into the picker's city type so it
                        // can be passed as the "area" extra.
                        mAreaCity = new BaseCityEntity();
                        mAreaCity.setAreaID(baseArea.getAreaID());
                        mAreaCity.setAreaPID(baseArea.getAreaPID());
                        mAreaCity.setCode(baseArea.getCode());
                        mAreaCity.setDepth(baseArea.getDepth());
                        mAreaCity.setFullName(baseArea.getFullName());
                        mAreaCity.setFullOriginalName(baseArea.getFullOriginalName());
                        mAreaCity.setHotspotStatus(baseArea.getHotspotStatus());
                        mAreaCity.setLat(baseArea.getLat());
                        mAreaCity.setLng(baseArea.getLng());
                        mAreaCity.setName(baseArea.getName());
                        mAreaCity.setPath(baseArea.getPath());
                    } else {
                        current_tab1_state = STATE_TAB1_RECERTIFY;
                        current_tab2_state = STATE_TAB2_RECERTIFY;
                        layout_authen_infos.setVisibility(View.GONE);
                        rootView.addView(emptyView, 1);
                        onErrorView(emptyView, onClickListener);
                        initNoAuthenView();
                    }
                }

                // onOperationSuccess gets the same handling as a body that parses to null.
                @Override
                public void onOperationSuccess(Object o) {
                    current_tab1_state = STATE_TAB1_RECERTIFY;
                    current_tab2_state = STATE_TAB2_RECERTIFY;
                    layout_authen_infos.setVisibility(View.GONE);
                    rootView.addView(emptyView, 1);
                    onErrorView(emptyView, onClickListener);
                    initNoAuthenView();
                }

                @Override
                public void onNetError() {
                    layout_authen_infos.setVisibility(View.GONE);
                    rootView.addView(emptyView, 1);
                    onErrorView(emptyView, onClickListener);
                }
            });
        }
    }

    /**
     * Sets whether every text field can take focus: false locks name, ID number, all company
     * fields and the IndShipper address. setReCertifyState later reopens a per-tab subset.
     */
    private void initEdit(boolean b) {
        tv_my_name.setFocusable(b);
        tv_my_name.setFocusableInTouchMode(b);
        tv_idcard_num.setFocusable(b);
        tv_idcard_num.setFocusableInTouchMode(b);

        et_company_name.setFocusable(b);
        et_company_name.setFocusableInTouchMode(b);
        et_company_address.setFocusable(b);
        et_company_address.setFocusableInTouchMode(b);
        et_appkey.setFocusable(b);
        et_appkey.setFocusableInTouchMode(b);
        et_code.setFocusable(b);
        et_code.setFocusableInTouchMode(b);
        et_num_roadpermit.setFocusable(b);
        et_num_roadpermit.setFocusableInTouchMode(b);
        et_code_credit.setFocusable(b);
        et_code_credit.setFocusableInTouchMode(b);

        et_company_address_indshipper.setFocusable(b);
        et_company_address_indshipper.setFocusableInTouchMode(b);
    }

    /**
     * Tab modes: tab 1 uses 0 (normal: show and view) and 1 (recertify: edit and submit), and tab
     * 2 uses 2 and 3. Both start normal, and only these values are ever assigned.
     */
    private int current_tab1_state = 0;
    private int current_tab2_state = 2;
    private final int STATE_TAB1_NORMAL = 0;
    private final int STATE_TAB1_RECERTIFY = 1;
    private final int STATE_TAB2_NORMAL = 2;
    private final int STATE_TAB2_RECERTIFY = 3;

    /**
     * Staff application. It runs the same checks as tab 1 of reCertify, without the IndShipper
     * address part, then posts /mem/staff/add with the progress text "正在提交". On success the
     * submitted status becomes Commit and the data reloads through initDatas.
     */
    private void cercitfyPerson() {
        String name = tv_my_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort("请填写姓名");
            return;
        }
        String idcard_num = tv_idcard_num.getText().toString().trim();
        if (TextUtils.isEmpty(idcard_num) || !idcard_num.matches("^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$")) {
            ToastUtil.showShort("请填写正确的身份证号");
            return;
        }
        if (TextUtils.isEmpty(allAuthenInfos.getMemCertifyPersonPicture().getPictureFront())) {
            ToastUtil.showShort("请先上传头像");
            return;
        }
        if (TextUtils.isEmpty(allAuthenInfos.getMemCertifyPersonPicture().getIDCardFrontPic())) {
            ToastUtil.showShort("请先上传身份证正面照");
            return;
        }
        if (TextUtils.isEmpty(allAuthenInfos.getMemCertifyPersonPicture().getIDCardBackPic())) {
            ToastUtil.showShort("请先上传身份证背面照");
            return;
        }
        NetParamas netParamas = new NetParamas();
        netParamas.put("realName", name);
        netParamas.put("IDCardNum", idcard_num);
        netParamas.put("certifyPersonID", "" + allAuthenInfos.getMember().getCertifyPersonID());
        netParamas.put("pictureFront", allAuthenInfos.getMemCertifyPersonPicture().getPictureFront());
        netParamas.put("iDCardBackPic", allAuthenInfos.getMemCertifyPersonPicture().getIDCardBackPic());
        netParamas.put("iDCardFrontPic", allAuthenInfos.getMemCertifyPersonPicture().getIDCardFrontPic());
        netParamas.put("iDHandheldPic", allAuthenInfos.getMemCertifyPersonPicture().getIDHandheldPic());
        // memEntID comes from mCompanyEntity, so a company must have been set by getStaffInfo or
        // by a REQUEST_SEARCH result before this runs. The status is always sent as Applied.
        netParamas.put("memEntID", mCompanyEntity.getMemID());
        netParamas.put("memID", MyApplication.user_id);
        netParamas.put("status", "Applied");
        mNetUtil.post("/mem/staff/add", netParamas, this, "正在提交", new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                if (current_tab == 1) {
                    stateEntity.setPersonCertify("Commit");
                } else {
                    stateEntity.setEnterpriceCertify("Commit");
                }
                initDatas();
            }

            @Override
            public void onOperationSuccess(Object o) {
                if (current_tab == 1) {
                    stateEntity.setPersonCertify("Commit");
                } else {
                    stateEntity.setEnterpriceCertify("Commit");
                }
                initDatas();
            }
        });
    }

    /**
     * Sends the image to the system crop action for a size-by-size output. The result is written
     * as JPEG to a new timestamped "small.jpg" file in the external storage root, whose URI is
     * kept in uritempFile, and it returns as REQUEST_CUT.
     */
    private void startPhotoZoom(Uri uri, int size) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        // When the handset info string contains HUAWEI, aspectX and aspectY are 9998 and 9999
        // instead of 1 and 1.
        if (com.syriren.utils.Tool.getHandSetInfo().contains("HUAWEI")) {
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        } else {
            // aspectX aspectY 是宽高的比例
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + "small.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, REQUEST_CUT);
    }

    /**
     * Camera results are checked before, and independently of, resultCode. The other results need
     * RESULT_OK and a non-null intent. The portrait is sent to crop first (400 after the camera,
     * 300 after the album); other photos are compressed with Compressor and uploaded directly. The
     * "正在上传" progress dialog is dismissed here only when compression throws.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 拍照返回
        if (requestCode == REQUEST_TAKEPIC) {
            File tempFile = new File(Environment.getExternalStorageDirectory(), photoName);
            // File.length() returns 0 for a missing file, so a capture that wrote nothing is
            // ignored.
            if (tempFile != null && tempFile.length() != 0) {
                if (current_photo_type == PHOTO_ME) {
                    startPhotoZoom(Uri.fromFile(tempFile), 400);
                } else {
                    ProcessDialogUtil.showDialog(this, "正在上传", false);
                    try {
                        File compressedFile = new Compressor(this).compressToFile(tempFile);
                        if (compressedFile != null) {
                            uploadImage(compressedFile);
                            // The camera original is deleted as soon as the upload is started;
                            // uploadImage deletes the compressed copy once it is shown.
                            tempFile.getAbsoluteFile().delete();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        ProcessDialogUtil.dismissDialog();
                    }
                }
            }
        }
        // Album, crop, location and company results are handled only with RESULT_OK and an intent;
        // a cancel does nothing here.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_ALBUM:
                    // Only the first selected path is used, and the selected gallery file itself
                    // is not deleted.
                    paths = (ArrayList<String>) data.getSerializableExtra("select_result");
                    if (paths != null && paths.size() != 0) {
                        File file = new File(paths.get(0));
                        if (current_photo_type == PHOTO_ME) {
                            startPhotoZoom(Uri.fromFile(file), 300);
                        } else {
                            ProcessDialogUtil.showDialog(this, "正在上传", false);
                            try {
                                File compressedFile = new Compressor(this).compressToFile(file);
                                if (compressedFile != null) {
                                    uploadImage(compressedFile);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                ProcessDialogUtil.dismissDialog();
                            }
                        }

                    }
                    break;
                // After cropping, the file named by photoName is deleted and the cropped output is
                // uploaded through setPicToView.
                case REQUEST_CUT:
                    File tempFile = new File(Environment.getExternalStorageDirectory(), photoName);
                    if (tempFile != null) {
                        tempFile.getAbsoluteFile().delete();
                    }
                    setPicToView(data);
                    break;
                // The place name goes to both address labels and the full address to both detail
                // fields. The bean receives the address as gpsAddress plus the coordinates, which
                // reCertify later sends as lat and lng.
                case REQUEST_LOC:
                    SearchResultEntity searchResult = data.getParcelableExtra("data");
                    if (searchResult != null) {
                        allAuthenInfos.getEnterprice().setGpsAddress(searchResult.address);
                        tv_campany_address.setText(searchResult.name);
                        et_company_address.setText(searchResult.address);
                        tv_campany_address_indshipper.setText(searchResult.name);
                        et_company_address_indshipper.setText(searchResult.address);
                        allAuthenInfos.getEnterprice().setLat(searchResult.loc.latitude);
                        allAuthenInfos.getEnterprice().setLng(searchResult.loc.longitude);
                    }
                    break;
                // A company chosen in SearchCompanyActivity replaces the card and mCompanyEntity.
                case REQUEST_SEARCH:
                    CompanyEntity companyEntity = (CompanyEntity) data.getSerializableExtra("data");
                    if (companyEntity != null){
                        setCompanyInfos(companyEntity);
                    }
                    break;
            }
        }
    }

    /**
     * Uploads the crop output at uritempFile; the intent argument is not read. new File(URI)
     * throws IllegalArgumentException for a URI it cannot map to a file, and that exception is
     * caught below and shows the failure toast.
     */
    private void setPicToView(Intent picdata) {
        try {
            File tempFile = new File(new URI(uritempFile.toString()));
            if (tempFile != null) {
                ProcessDialogUtil.showDialog(this, "正在上传", false);
                uploadImage(tempFile);
            } else {
                ToastUtil.showShort("加载图片失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShort("加载图片失败");
        }
    }

    /**
     * A broadcast with action ACTION_UPDATE_AUTHEN_STATE makes this screen remove the empty view,
     * show the records panel and reload.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), "ACTION_UPDATE_AUTHEN_STATE")) {
                rootView.removeView(emptyView);
                layout_authen_infos.setVisibility(View.VISIBLE);
                initDatas();
            }
        }
    };
}
