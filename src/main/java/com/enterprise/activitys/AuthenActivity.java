/*
 * Runs a three-step certification flow: personal details in AuthenInfoFragment, company details in
 * EnterpriseInfoFragment, and a completion page in ApplyFinishFragment, all kept in one frame and
 * switched with hide/show. On start it loads saved data into infoEntity, from the staff endpoint
 * for role 4 and from the enterprise-detail endpoint otherwise, and only then builds the
 * fragments. Each picture is picked with the camera or the album, cropped first if it is the
 * personal photo, then compressed and uploaded; the returned picture id goes into infoEntity and a
 * preview goes into the matching fragment view. The next button checks the current step and posts
 * the personal certification (or a role change), then the company submission. Skip can save either
 * step as a draft. current_step, current_photo_type, currentFragment and infoEntity are shared by
 * every callback, so the picker must set current_photo_type before a result arrives.
 */
package com.enterprise.activitys;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.enterprise.Config.MyApplication;
import com.enterprise.R;
import com.enterprise.entity.AllAuthenInfos;
import com.enterprise.entity.CompanyEntity;
import com.enterprise.entity.PersonCertifyEntity;
import com.enterprise.entity.ReverseGeoEntity;
import com.enterprise.entity.SearchResultEntity;
import com.enterprise.entity.StaffEntity;
import com.enterprise.fragments.ApplyFinishFragment;
import com.enterprise.fragments.AuthenInfoFragment;
import com.enterprise.fragments.EnterpriseInfoFragment;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.syriren.entity.city.BaseCityEntity;
import com.syriren.utils.MyLogger;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.ProcessDialogUtil;
import com.syriren.utils.ToastUtil;
import com.syriren.utils.Tool;
import com.syriren.views.TextImageView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick handles the next and skip buttons and the picker dialog's camera, album and cancel
 * buttons by switching on the view id; onBackPressed and onSkipOrNextClick also go through it.
 */
public class AuthenActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Moves forward only inside a successful submit callback, and back only in onBackPressed. It
     * picks which branch of the next button runs, and which branch the back key runs.
     */
    private int current_step = 0;//0：个人信息 1：企业信息 2：提交完成
    private final int STEP0 = 0;
    private final int STEP1 = 1;
    private final int STEP2 = 2;
    /**
     * Built on the first showPhotoPickerDialog call and reused after that, so its header and
     * sample image views are looked up only once.
     */
    private Dialog photoDialog;
    @BindView(R.id.iv_liucheng)
    ImageView iv_liucheng;
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.buttom)
    LinearLayout buttom;
    @BindView(R.id.bt_skip)
    TextView bt_skip;
    @BindView(R.id.bt_next)
    TextImageView bt_next;
    /**
     * Title-bar left button, looked up in initBack. It is made invisible once the flow reaches the
     * completion page.
     */
    private View back;
    private FragmentManager fragmentManager;
    private AuthenInfoFragment authenInfoFragment;
    private EnterpriseInfoFragment enterpriseInfoFragment;
    private ApplyFinishFragment applyFinishFragment;
    /**
     * The fragment now visible in the content frame. Every step change hides this one and shows
     * the next, so it must be updated along with current_step or the wrong fragment stays on
     * screen.
     */
    private Fragment currentFragment;
    /**
     * Holds picture ids and location values shared by all steps. It is filled from the server
     * snapshot on load, by each upload callback and by the location result. Validation and the
     * three submit methods read it, and getInfoEntity hands out this same object.
     */
    private BaseInfoEntity infoEntity = new BaseInfoEntity();
    /**
     * The camera capture file, rebuilt in onActivityResult from photoName in the external storage
     * root.
     */
    private File tempFile;
    /**
     * Set by showPhotoPickerDialog. Every later stage reads it: the camera result, the album
     * result, the crop step and the upload callback. Only one picture slot can be in progress at a
     * time.
     */
    public int current_photo_type;
    /**
     * Slot codes for the seven pictures. Each code selects a header image and a sample image in
     * the picker dialog, a preview view in a fragment, and an infoEntity field in uploadImage.
     */
    public static final int PHOTO_ME = 10;
    public static final int PHOTO_IDCARD_F = 11;
    public static final int PHOTO_IDCARD_B = 12;
    public static final int PHOTO_COMPANY = 13;
    public static final int PHOTO_LICENSE = 14;
    public static final int PHOTO_TAX = 15;
    public static final int PHOTO_IDCARD_H = 16;
    /**
     * Request codes matched in onActivityResult. A REQUEST_LOC result is expected to carry a
     * SearchResultEntity under the extra key "data".
     */
    public final int REQUEST_ALBUM = 111;
    public final int REQUEST_TAKEPIC = 222;
    public final int REQUEST_CUT = 333;
    public final int REQUEST_LOC = 444;
    /**
     * The last album selection. It is passed back to the selector as the preselected list, and
     * after a result only its first entry is used.
     */
    private ArrayList<String> paths = new ArrayList<>();
    /**
     * Name of the camera output file. The camera branch of onClick gives it a fresh timestamp each
     * time, and onActivityResult rebuilds the file from it, so it must not change between
     * launching the camera and handling its result.
     */
    private String photoName = "IMG_TEMP_";
    /**
     * Where the crop activity writes its output. startPhotoZoom sets it and setPicToView reads it.
     */
    private Uri uritempFile;
    private ImageView iv_head, iv_sample;
    /**
     * Set from the response of the personal submission or the role change. submitInfos reads its
     * certifyPersonID, so the company step needs one of those calls to have succeeded first in
     * this activity instance.
     */
    private PersonCertifyEntity personCertifyEntity;
    /**
     * Read from the "role" intent extra, default -1. It indexes roleString, so 3 maps to
     * "IndShipper" and 4 to "Staff". These two roles go straight from the personal step to
     * completion, with no company step.
     */
    public int current_role;
    /**
     * Built only in getStaffInfo, and only when the staff record has a non-zero memEntID. It is
     * handed to AuthenInfoFragment before that fragment is added.
     */
    private CompanyEntity companyEntity;
    /**
     * changeRole sends roleString[current_role] as "type". A role outside 0..4, such as the
     * default -1, would throw ArrayIndexOutOfBoundsException there.
     */
    private final String[] roleString = new String[]{"NoTruck","3PL","InfoDept","IndShipper","Staff"};
    /**
     * Header and sample images for each picture slot (the …sl drawables are the samples), plus the
     * progress images for iv_liucheng. The liucheng set is for company roles and the grhz set for
     * roles 3 and 4.
     */
    @BindDrawable(R.mipmap.brzp) Drawable brzp;
    @BindDrawable(R.mipmap.sfzzm) Drawable sfzzm;
    @BindDrawable(R.mipmap.sfzbm) Drawable sfzbm;
    @BindDrawable(R.mipmap.mtz) Drawable mtz;
    @BindDrawable(R.mipmap.yyzz) Drawable yyzz;
    @BindDrawable(R.mipmap.dlysxkz) Drawable dlysxkz;
    @BindDrawable(R.mipmap.sczjz) Drawable sczjz;
    @BindDrawable(R.mipmap.liucheng3) Drawable liucheng3;
    @BindDrawable(R.mipmap.liucheng2) Drawable liucheng2;
    @BindDrawable(R.mipmap.liucheng1) Drawable liucheng1;
    @BindDrawable(R.mipmap.brzpsl)Drawable brzpsl;
    @BindDrawable(R.mipmap.sfzzmsl)Drawable sfzzmsl;
    @BindDrawable(R.mipmap.sfzbmsl)Drawable sfzbmsl;
    @BindDrawable(R.mipmap.mtzsl)Drawable mtzsl;
    @BindDrawable(R.mipmap.yyzzsl)Drawable yyzzsl;
    @BindDrawable(R.mipmap.dlysxkzsl)Drawable dlysxkzsl;
    @BindDrawable(R.mipmap.sczjzsl)Drawable sczjzsl;
    @BindDrawable(R.mipmap.grhzjbxx)Drawable grhzjbxx;
    @BindDrawable(R.mipmap.grhzshtg)Drawable grhzshtg;
    @BindDrawable(R.mipmap.grhzsqwc)Drawable grhzsqwc;

    /**
     * Read from the "type" intent extra, default 0. Only type 0 reopens RoleActivity when backing
     * out of the first step.
     */
    private int type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The @BindView fields are used right after super.onCreate, so the layout has to be set
        // first; otherwise binding in the base class would find no views.
        setContentView(R.layout.activity_authen);
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type",0);//2：角色变更 隐藏跳过
        if (type == 2){
            bt_skip.setVisibility(View.GONE);
        }

        current_role = getIntent().getIntExtra("role", -1);
        // Roles 3 and 4 use the personal-flow progress image from the start. Every other role
        // keeps the layout's default image.
        if (current_role == 3 || current_role == 4) {
            iv_liucheng.setImageDrawable(grhzjbxx);
        }
        bt_next.setText("下一步");
        setTitle(getString(R.string.authen));
        initBack();
        bindEvent();
        // Both loaders call initView in every callback path. The fragments therefore exist only
        // after the request completes, and clicks that reach into authenInfoFragment need that to
        // have happened.
        if (current_role != 4) {
            initDatas();
        } else {
            getStaffInfo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void bindEvent() {
        bt_skip.setOnClickListener(this);
        // OR-ing in the underline flag keeps the paint flags already set on the skip text.
        bt_skip.getPaint().setFlags(bt_skip.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);//下划线
        bt_next.setOnClickListener(this);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Both the hardware back key and the title button (via initBack) come here. At step 0 the
     * activity closes, at step 1 it returns to the personal page, and at step 2 it closes.
     */
    @Override
    public void onBackPressed() {
        onClick(back);
        switch (current_step) {
            case STEP0:
                // A role change (type 2) just closes; only the normal flow reopens the role
                // chooser with the current role.
                if (type == 0) {
                    //到角色选择或直接退出
                    Intent intent = new Intent(this, RoleActivity.class);
                    intent.putExtra("role", current_role);
                    startActivity(intent);
                }
                finish();
                break;
            case STEP1:
                // Returning from the company step restores the personal fragment, the progress
                // image and the bottom bar, which is hidden while step 1 shows.
                fragmentManager.beginTransaction().hide(currentFragment).show(authenInfoFragment).commit();
                current_step = STEP0;
                iv_liucheng.setImageDrawable(current_role == 3 || current_role == 4 ? grhzjbxx : liucheng1);
                currentFragment = authenInfoFragment;
                buttom.setVisibility(View.VISIBLE);
                break;
            case STEP2:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Snapshot of saved certification data, exposed through getAllAuthenInfos. For staff it is
     * assembled by hand from StaffEntity, so both load paths yield the same shape.
     */
    private AllAuthenInfos allAuthenInfos;

    //员工获取认证信息
    private void getStaffInfo() {
        // GETs /mem/staff/info for the logged-in member and copies the name, ID number and four
        // personal picture ids into the shared structures. onResponse, onOperationSuccess and
        // onNetError all call initView, so the screen is built whatever the outcome.
        NetParamas netParamas = new NetParamas();
        netParamas.put("memID", MyApplication.user_id);
        mNetUtil.get("/mem/staff/info", netParamas, AuthenActivity.this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                StaffEntity staffEntity = new Gson().fromJson(result.toString(), StaffEntity.class);
                if (staffEntity != null) {
                    try {

                        allAuthenInfos = new AllAuthenInfos();
                        AllAuthenInfos.PersonBean personBean = new AllAuthenInfos.PersonBean();
                        personBean.setRealName(staffEntity.getRealName());
                        personBean.setIDCardNum(staffEntity.getIDCardNum());
                        allAuthenInfos.setPerson(personBean);
                        AllAuthenInfos.MemCertifyPersonPictureBeanX memCertifyPersonPictureBeanX = new AllAuthenInfos.MemCertifyPersonPictureBeanX();
                        memCertifyPersonPictureBeanX.setPictureFront(staffEntity.getPictureFront());
                        memCertifyPersonPictureBeanX.setIDCardFrontPic(staffEntity.getIDCardFrontPic());
                        memCertifyPersonPictureBeanX.setIDCardBackPic(staffEntity.getIDCardBackPic());
                        memCertifyPersonPictureBeanX.setIDHandheldPic(staffEntity.getIDHandheldPic());
                        allAuthenInfos.setMemCertifyPersonPicture(memCertifyPersonPictureBeanX);

                        infoEntity.idcardFront = allAuthenInfos.getMemCertifyPersonPicture().getIDCardFrontPic();
                        infoEntity.idcardBack = allAuthenInfos.getMemCertifyPersonPicture().getIDCardBackPic();
                        infoEntity.photo = allAuthenInfos.getMemCertifyPersonPicture().getPictureFront();
                        infoEntity.idcardHand = allAuthenInfos.getMemCertifyPersonPicture().getIDHandheldPic();
                        // With memEntID 0 no CompanyEntity is built. companyEntity then stays
                        // null, and the role-4 check at step 0 shows the choose-company toast
                        // until one is selected.
                        if (staffEntity.getMemEntID() != 0) {
                            companyEntity = new CompanyEntity();
                            companyEntity.setAreaID(staffEntity.getAreaID());
                            companyEntity.setAreaName(staffEntity.getAreaName());
                            companyEntity.setCompanyName(staffEntity.getCompanyName());
                            companyEntity.setDetailAddress(staffEntity.getDetailAddress());
                            companyEntity.setHeadPicture(staffEntity.getCompanyHeadPicture());
                            companyEntity.setMobile(staffEntity.getMobile());
                            // The company's memID field carries memEntID as a string. The step-0
                            // check and the memEntID request parameter both read this value.
                            companyEntity.setMemID(String.valueOf(staffEntity.getMemEntID()));
                            companyEntity.setGpsAddress(staffEntity.getGpsAddress());
                            companyEntity.setCompanyHeadPicture(staffEntity.getCompanyHeadPicture());
                            companyEntity.setRealName(staffEntity.getRealName());
                            companyEntity.setCompanyRealName(staffEntity.getCompanyRealName());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                initView();
            }

            @Override
            public void onOperationSuccess(Object o) {
                super.onOperationSuccess(o);
                initView();
            }

            @Override
            public void onNetError() {
                super.onNetError();
                initView();
            }
        });


    }

    private void initDatas() {
        // GETs /certify/enterprice/detail with a loading message. Each section (person pictures,
        // company pictures, company) is copied only when present, so a first-time user leaves
        // infoEntity empty.
        NetParamas netParamas = new NetParamas();
        netParamas.put("memID", MyApplication.user_id);
        mNetUtil.get("/certify/enterprice/detail", netParamas, AuthenActivity.this, "正在加载", new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                allAuthenInfos = new Gson().fromJson(result.toString(), AllAuthenInfos.class);
                if (allAuthenInfos != null) {
                    try {
                        if (allAuthenInfos.getMemCertifyPersonPicture() != null) {
                            infoEntity.idcardFront = allAuthenInfos.getMemCertifyPersonPicture().getIDCardFrontPic();
                            infoEntity.idcardBack = allAuthenInfos.getMemCertifyPersonPicture().getIDCardBackPic();
                            infoEntity.photo = allAuthenInfos.getMemCertifyPersonPicture().getPictureFront();
                            infoEntity.idcardHand = allAuthenInfos.getMemCertifyPersonPicture().getIDHandheldPic();
                        }
                        if (allAuthenInfos.getMemCertifyEnterpricePicture() != null) {
                            infoEntity.campany_photo = allAuthenInfos.getMemCertifyEnterpricePicture().getCompanyFacadePic();
                            infoEntity.company_license = allAuthenInfos.getMemCertifyEnterpricePicture().getBusinessLicensePic();
                            infoEntity.campany_tax = allAuthenInfos.getMemCertifyEnterpricePicture().getTransportationLicensePic();
                        }
                        if (allAuthenInfos.getEnterprice() != null) {
                            infoEntity.company_area = allAuthenInfos.getEnterprice().getAreaID();
                            infoEntity.company_loc = allAuthenInfos.getEnterprice().getGpsAddress();
                            infoEntity.company_lat = allAuthenInfos.getEnterprice().getLat();
                            infoEntity.company_lon = allAuthenInfos.getEnterprice().getLng();
                            infoEntity.campany_address = allAuthenInfos.getEnterprice().getDetailAddress();
                            // The area object is copied field by field into a BaseCityEntity. If
                            // getBaseArea() is null the first getter throws, the catch below
                            // swallows it, and the company fields set above remain.
                            AllAuthenInfos.EnterpriceBean.BaseAreaBean area = allAuthenInfos.getEnterprice().getBaseArea();
                            BaseCityEntity mCity = new BaseCityEntity();
                            mCity.setAreaID(area.getAreaID());
                            mCity.setAreaPID(area.getAreaPID());
                            mCity.setCode(area.getCode());
                            mCity.setDepth(area.getDepth());
                            mCity.setFullName(area.getFullName());mCity.setFullOriginalName(area.getFullOriginalName());
                            mCity.setHotspotStatus(area.getHotspotStatus());mCity.setLat(area.getLat());
                            mCity.setLng(area.getLng());mCity.setName(area.getName());mCity.setPath(area.getPath());
                            infoEntity.baseCityEntity = mCity;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                initView();
            }

            @Override
            public void onOperationSuccess(Object o) {
                // Unlike onResponse, this path leaves infoEntity untouched and builds the views.
                initView();
            }

            @Override
            public void onNetError() {
                super.onNetError();
                initView();
            }
        });
    }

    private void initView() {
        // A new AuthenInfoFragment is made on every call; the other two only when null. All three
        // are added to the same frame, and two are hidden. Since fragments are hidden rather than
        // replaced, typed text survives moving between steps.
        fragmentManager = getSupportFragmentManager();
        authenInfoFragment = new AuthenInfoFragment();
        // The staff fragment gets the company from the staff record before it is added, so it can
        // show that company at once.
        if (current_role == 4)
            authenInfoFragment.setmCompanyEntity(companyEntity);
        if (enterpriseInfoFragment == null)
            enterpriseInfoFragment = new EnterpriseInfoFragment();
        if (applyFinishFragment == null)
            applyFinishFragment = new ApplyFinishFragment();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.content, authenInfoFragment);
        transaction.add(R.id.content, enterpriseInfoFragment);
        transaction.add(R.id.content, applyFinishFragment);
        transaction.hide(enterpriseInfoFragment).hide(applyFinishFragment).commit();
        currentFragment = authenInfoFragment;
    }

    /**
     * Public route into the same handling as tapping skip or next. It passes the real button view
     * so the view-id switch in onClick matches.
     */
    public void onSkipOrNextClick(boolean isSkip) {
        onClick(isSkip ? bt_skip : bt_next);
    }


    @Override
    public void initBack() {
        back = findViewById(R.id.title_left_btn);
        if (back != null) {
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * select image from pics
     */

    public void showPhotoPickerDialog(int type) {
        // The dialog's three buttons use this activity as listener, so their taps land in onClick
        // under tv_takepic, tv_Album and tv_cancel.
        if (photoDialog == null) {
            photoDialog = new Dialog(this, R.style.dialogstyle);
            View v = LayoutInflater.from(this).inflate(R.layout.layout_photo_picker, null);
            v.findViewById(R.id.tv_takepic).setOnClickListener(this);
            v.findViewById(R.id.tv_Album).setOnClickListener(this);
            v.findViewById(R.id.tv_cancel).setOnClickListener(this);

            iv_head = (ImageView) v.findViewById(R.id.iv_head);
            iv_sample = (ImageView) v.findViewById(R.id.iv_sample);
            initDialog(v, photoDialog, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // The transparent background, and from API 21 the transparent status bar, are applied on
        // every show, not only when the dialog is built.
        photoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        if (Build.VERSION.SDK_INT >= 21)
            photoDialog.getWindow().setStatusBarColor(0);
        // Must be set before the camera or album starts, because the result handlers and
        // uploadImage read it later to choose the crop, preview view and infoEntity field.
        current_photo_type = type;

        // A code outside the seven slots leaves the images from the previous show unchanged, but
        // is still stored as current_photo_type.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With an output Uri the camera commonly returns no data intent, so success is judged by
        // the file instead. File.length() is 0 for a missing file, so a cancelled capture uploads
        // nothing.
        if (requestCode == REQUEST_TAKEPIC) {
            tempFile = new File(Environment.getExternalStorageDirectory(), photoName);
            if (tempFile != null && tempFile.length() != 0) {
                // Only the personal photo is cropped, to 360×360. Its upload happens later, when
                // REQUEST_CUT returns.
                if (current_photo_type == PHOTO_ME) {
                    startPhotoZoom(Uri.fromFile(tempFile), 360);
                    return;
                }
                // A non-cancelable upload dialog is shown; in this method it is closed only when
                // compression fails.
                ProcessDialogUtil.showDialog(this, "正在上传", false);
                try {
                    // The compressed copy is what gets uploaded. The original capture is deleted
                    // right after the upload is started, and the compressed file is deleted later
                    // by the preview callback in uploadImage.
                    File compressedImageFile = new Compressor(this).compressToFile(tempFile);
                    if (compressedImageFile != null) {
                        uploadImage(compressedImageFile);

                        tempFile.getAbsoluteFile().delete();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    ProcessDialogUtil.dismissDialog();
                }

            }
        }
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_ALBUM:
                    // "select_result" is the selector's result key. Only the first path is used,
                    // matching the single-choice, count(1) launch.
                    paths = (ArrayList<String>) data.getSerializableExtra("select_result");
                    if (paths != null && paths.size() != 0) {
                        File file = new File(paths.get(0));
                        if (current_photo_type == PHOTO_ME) {
                            startPhotoZoom(Uri.fromFile(file), 360);
                            // This break leaves the request switch, putting off the upload until
                            // the crop result comes back as REQUEST_CUT.
                            break;
                        }
                        ProcessDialogUtil.showDialog(this, "正在上传", false);
                        try {
                            File compressedImageFile = new Compressor(this).compressToFile(file);
                            if (compressedImageFile != null) {
                                uploadImage(compressedImageFile);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showShort("图片错误,请重新选择");
                            ProcessDialogUtil.dismissDialog();
                        }
                    }
                    break;
                case REQUEST_CUT:
                    setPicToView(data);
                    break;
                case REQUEST_LOC:
                    // A picked place fills the address views in both fragments and sets
                    // company_loc and the coordinates. A reverse-geocode request then fills the
                    // area text and company_area.
                    SearchResultEntity searchResultEntity = data.getParcelableExtra("data");
                    if (searchResultEntity != null) {
                        infoEntity.company_loc = searchResultEntity.name;
                        enterpriseInfoFragment.getTv_campany_address().setText(searchResultEntity.name);
                        enterpriseInfoFragment.getEt_company_address().setText(searchResultEntity.address);
                        authenInfoFragment.getTv_campany_address().setText(searchResultEntity.name);
                        authenInfoFragment.getEt_company_address().setText(searchResultEntity.address);
                        infoEntity.company_lat = searchResultEntity.loc.latitude;
                        infoEntity.company_lon = searchResultEntity.loc.longitude;
                        //发起地图经纬度反转地址请求 然后解析 区域街道 area ,directory
                        OkHttpClient client = new OkHttpClient();
                        // For example, latitude 30.5 and longitude 114.3 give "30.5,114.3", which
                        // is placed into the url_reverse_latlng format string.
                        String latlng = searchResultEntity.loc.latitude + "," + searchResultEntity.loc.longitude;
                        Request request = new Request.Builder().get().url(getString(R.string.url_reverse_latlng, latlng)).build();
                        client.newCall(request).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {

                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                if (response.isSuccessful()) {
                                    final String s = response.body().string();
                                    MyLogger.i(s);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // The reverse-geocode reply comes wrapped as
                                                // name({...}), so only the text between the first
                                                // "(" and the last ")" is parsed. A reply with no
                                                // ")" makes lastIndexOf return -1 and substring
                                                // throw, and the catch below leaves the area
                                                // unchanged.
                                                String json = s.substring(s.indexOf("(") + 1, s.lastIndexOf(")"));
                                                JsonReader jsonReader = new JsonReader(new StringReader(json));
                                                jsonReader.setLenient(true);
                                                ReverseGeoEntity reverseGeoEntity = new Gson().fromJson(jsonReader, ReverseGeoEntity.class);
                                                // Status 0 is taken as success. Province, city and
                                                // district are joined with no separator; for example
                                                // "P", "C" and "D" give "PCD". The same text goes to
                                                // both fragments.
                                                if (reverseGeoEntity != null && reverseGeoEntity.getStatus() == 0) {
                                                    StringBuilder builder = new StringBuilder();
                                                    builder.append(reverseGeoEntity.getResult().getAddressComponent().getProvince())
                                                            .append(reverseGeoEntity.getResult().getAddressComponent().getCity())
                                                            .append(reverseGeoEntity.getResult().getAddressComponent().getDistrict());
                                                    enterpriseInfoFragment.getTv_company_loc().setText(builder.toString());
                                                    authenInfoFragment.getTv_company_loc().setText(builder.toString());

                                                    // The adcode becomes company_area, which every
                                                    // submit method sends as "areaID".
                                                    infoEntity.company_area = reverseGeoEntity.getResult().getAddressComponent().getAdcode();

                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });

                                } else {
                                    // Only the body of a non-success response is closed; the
                                    // success branch consumes its body with string().
                                    response.body().close();
                                }
                            }
                        });
                    }
                    break;
            }
        }
    }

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
        } finally {
            if (tempFile != null)
                tempFile.getAbsoluteFile().delete();

        }
    }

    private void uploadImage(final File file) {
        // PUTs the file path to /sys/picture/upload. onOperationSuccess receives the new picture
        // id as a String.
        List<String> image = new ArrayList<>();
        image.add(file.getAbsolutePath());
        NetParamas netParamas = new NetParamas();
        mNetUtil.put("/sys/picture/upload", netParamas, image, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {

            }

            @Override
            public void onOperationSuccess(Object o) {
                String id = (String) o;
                // The slot is read from current_photo_type when the response arrives, not when the
                // upload began. Each case previews the local file in that slot's fragment view,
                // deletes the file once Glide has the image, and stores the id for validation and
                // submission.
                switch (current_photo_type) {
                    case PHOTO_ME:
                        Glide.with(AuthenActivity.this).load(file).into(new GlideDrawableImageViewTarget(authenInfoFragment.getIv_my_photo()) {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                super.onResourceReady(resource, animation);
                                file.getAbsoluteFile().delete();
                            }
                        });
                        infoEntity.photo = id;
                        break;
                    case PHOTO_IDCARD_F:
                        Glide.with(AuthenActivity.this).load(file).into(new GlideDrawableImageViewTarget(authenInfoFragment.getIv_idcard_front()) {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                super.onResourceReady(resource, animation);
                                file.getAbsoluteFile().delete();
                            }
                        });
                        infoEntity.idcardFront = id;
                        break;
                    case PHOTO_IDCARD_B:
                        Glide.with(AuthenActivity.this).load(file).into(new GlideDrawableImageViewTarget(authenInfoFragment.getIv_idcard_back()) {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                super.onResourceReady(resource, animation);
                                file.getAbsoluteFile().delete();
                            }
                        });
                        infoEntity.idcardBack = id;
                        break;
                    case PHOTO_COMPANY:
                        Glide.with(AuthenActivity.this).load(file).into(new GlideDrawableImageViewTarget(enterpriseInfoFragment.getIv_campany_front()) {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                super.onResourceReady(resource, animation);
                                file.getAbsoluteFile().delete();
                            }
                        });
                        infoEntity.campany_photo = id;
                        break;
                    case PHOTO_LICENSE:
                        Glide.with(AuthenActivity.this).load(file).into(new GlideDrawableImageViewTarget(enterpriseInfoFragment.getIv_company_license()) {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                super.onResourceReady(resource, animation);
                                file.getAbsoluteFile().delete();
                            }
                        });
                        infoEntity.company_license = id;
                        break;
                    case PHOTO_TAX:
                        Glide.with(AuthenActivity.this).load(file).into(new GlideDrawableImageViewTarget(enterpriseInfoFragment.getIv_tax_license()) {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                super.onResourceReady(resource, animation);
                                file.getAbsoluteFile().delete();
                            }
                        });
                        infoEntity.campany_tax = id;
                        break;
                    case PHOTO_IDCARD_H:
                        Glide.with(AuthenActivity.this).load(file).into(new GlideDrawableImageViewTarget(authenInfoFragment.getIv_idcard_hand()) {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                super.onResourceReady(resource, animation);
                                file.getAbsoluteFile().delete();
                            }
                        });
                        infoEntity.idcardHand = id;
                        break;

                }
            }
        });

    }

    private void startPhotoZoom(Uri uri, int size) {
        // Sends the system crop action with crop enabled and a fixed square output size. The
        // aspect pair depends on whether Tool.getHandSetInfo() contains "HUAWEI".
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");

        if (Tool.getHandSetInfo().contains("HUAWEI")) {
            // aspectX aspectY 是裁剪框宽高的比例
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        } else {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }

        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);


        // A timestamped name keeps crops from overwriting one another; for example millis 1000
        // gives "<storage>/1000small.jpg". setPicToView reads the file back through uritempFile.
        uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + "small.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
        // Bitmap.CompressFormat.JPEG.toString() is the enum name "JPEG".
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, REQUEST_CUT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_next:
                //验证参数是否有值  调用提交接口 切换布局
                switch (current_step) {
                    // The checks run in order: name, personal photo, ID number, company (role 4),
                    // ID front, ID back, handheld photo, company again (role 4), then area and
                    // address for role 3. The first failure shows a toast, and its break leaves
                    // only the step switch, so nothing is posted.
                    case STEP0:
                        String name = authenInfoFragment.getEt_name().getText().toString().trim();
                        if (TextUtils.isEmpty(name)) {
                            ToastUtil.showShort("请填写姓名");
                            break;
                        }
                        infoEntity.name = name;
                        if (TextUtils.isEmpty(infoEntity.photo)) {
                            ToastUtil.showShort("请上传本人照片");
                            break;
                        }
                        String idcard_num = authenInfoFragment.getEt_idcard_num().getText().toString().trim();
                        // The pattern takes 18 characters: a digit 1–9 and five digits, a year
                        // starting 18, 19 or 2x/3x, month 01–12, a day matched as [0-2][1-9] or
                        // 10, 20, 30, 31, three digits, then a digit or X/x. No check digit is
                        // computed.
                        if (TextUtils.isEmpty(idcard_num) || !idcard_num.matches("^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$")) {
                            ToastUtil.showShort("请填写正确的身份证号");
                            break;
                        }
                        if (current_role == 4 && (authenInfoFragment.getmCompanyEntity() == null || TextUtils.isEmpty(authenInfoFragment.getmCompanyEntity().getMemID()))) {
                            ToastUtil.showShort("请选择所属公司");
                            break;
                        }
                        infoEntity.idcardNum = idcard_num;
                        if (TextUtils.isEmpty(infoEntity.idcardFront)) {
                            ToastUtil.showShort("请先上传身份证正面照");
                            break;
                        }
                        if (TextUtils.isEmpty(infoEntity.idcardBack)) {
                            ToastUtil.showShort("请先上传身份证背面照");
                            break;
                        }
                        if (TextUtils.isEmpty(infoEntity.idcardHand)) {
                            ToastUtil.showShort("请先上传手持身份证照片");
                            break;
                        }
//                  如果是员工 还需要验证 所属公司
                        if (current_role == 4 && (authenInfoFragment.getmCompanyEntity() == null || TextUtils.isEmpty(authenInfoFragment.getmCompanyEntity().getMemID()))) {
                            ToastUtil.showShort("请选择所属公司");
                            break;
                        }
                        if (current_role == 3) {
                            if (TextUtils.isEmpty(authenInfoFragment.getTv_company_loc().getText().toString().trim())) {
                                ToastUtil.showShort("请选择所在区域");
                                break;
                            }
                            if (TextUtils.isEmpty(authenInfoFragment.getTv_campany_address().getText().toString().trim())) {
                                ToastUtil.showShort("请选择定位地址");
                                break;
                            }
                        }

                        // A role change (type 2) posts to the role-change endpoint. Otherwise this
                        // is a normal personal submission and no draft is saved.
                        if (type == 2) {
                            changeRole();
                        } else {
                            cercitfyPerson(false);
                        }
                        break;
                    case STEP1:

                        // Company fields are posted only after verifyParams passes; roles 3 and 4
                        // pass at once.
                        if (verifyParams())
                            submitInfos(false);
                        break;
                    case STEP2:
                        gotoHomeActivity();
                        break;
                }
                break;
            case R.id.tv_cancel:
                photoDialog.dismiss();
                break;
            case R.id.tv_takepic:
                // Each capture gets a fresh timestamped name in the external storage root.
                // "output" is the string value of MediaStore.EXTRA_OUTPUT, so the camera writes to
                // that file.
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                photoName = "IMG_TEMP_" + System.currentTimeMillis() + ".jpg";
                Uri imgUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), photoName));
                intent.putExtra("output", imgUri);
                startActivityForResult(intent, REQUEST_TAKEPIC);
                photoDialog.dismiss();
                break;
            case R.id.tv_Album:
                MultiImageSelector.create()
                        .showCamera(false) // 不显示相机
                        .count(1) // 最大选择图片数量
                        .single() // 单选模式
                        .origin(paths) // 默认已选择图片
                        .start(AuthenActivity.this, REQUEST_ALBUM);
                photoDialog.dismiss();
                break;
            // At step 0 the fields checked are name, ID number, personal photo and the two ID
            // sides. If all are empty it goes home directly. Otherwise a dialog offers to save a
            // draft via cercitfyPerson(true) or leave without saving.
            case R.id.bt_skip:
                if (current_step == STEP0) {
                    //判断有没有填写数据 是否需要提示保存
                    String name2 = authenInfoFragment.getEt_name().getText().toString().trim();
                    String idcard_num2 = authenInfoFragment.getEt_idcard_num().getText().toString().trim();
                    if (TextUtils.isEmpty(name2) && TextUtils.isEmpty(idcard_num2) && TextUtils.isEmpty(infoEntity.photo)
                            && TextUtils.isEmpty(infoEntity.idcardFront) && TextUtils.isEmpty(infoEntity.idcardBack)) {
                        gotoHomeActivity();
                    } else {
                        showDialog("是否保存当前编辑数据", "保存", "不保存", new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                cercitfyPerson(true);
                            }
                        }, new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                gotoHomeActivity();
                            }
                        });
                    }
                } else if (current_step == STEP1) {
                    String company_name = enterpriseInfoFragment.getEt_company_name().getText().toString().trim();
                    String company_area = enterpriseInfoFragment.getTv_company_loc().getText().toString().trim();
                    String company_loc = enterpriseInfoFragment.getTv_campany_address().getText().toString().trim();
                    switch (current_role) {
                        case 0:
                            String credit_num = enterpriseInfoFragment.getEt_code_credit().getText().toString();
                            String roadpermit = enterpriseInfoFragment.getEt_num_roadpermit().getText().toString();
                            String code = enterpriseInfoFragment.getEt_code().getText().toString();
                            String appkey = enterpriseInfoFragment.getEt_appkey().getText().toString();
                            if (TextUtils.isEmpty(company_name) && TextUtils.isEmpty(company_area) && TextUtils.isEmpty(company_loc)
                                    && TextUtils.isEmpty(infoEntity.campany_photo) && TextUtils.isEmpty(credit_num)
                                    && TextUtils.isEmpty(roadpermit) && TextUtils.isEmpty(code) && TextUtils.isEmpty(appkey)
                                    && TextUtils.isEmpty(infoEntity.company_license) && TextUtils.isEmpty(infoEntity.campany_tax)) {
                                gotoHomeActivity();
                            } else {
                                showDialog("是否保存当前编辑数据", "保存", "不保存", new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        submitInfos(true);
                                    }
                                }, new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        gotoHomeActivity();
                                    }
                                });
                            }
                            break;
                        case 1:
                            if (TextUtils.isEmpty(company_name) && TextUtils.isEmpty(company_area) && TextUtils.isEmpty(company_loc)
                                    && TextUtils.isEmpty(infoEntity.campany_photo) && TextUtils.isEmpty(infoEntity.company_license)) {
                                gotoHomeActivity();
                            } else {
                                showDialog("是否保存当前编辑数据", "保存", "不保存", new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        submitInfos(true);
                                    }
                                }, new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        gotoHomeActivity();
                                    }
                                });
                            }
                            break;
                        case 2:
                            if (TextUtils.isEmpty(company_name) && TextUtils.isEmpty(company_area) && TextUtils.isEmpty(company_loc)
                                    && TextUtils.isEmpty(infoEntity.campany_photo)) {
                                gotoHomeActivity();
                            } else {
                                showDialog("是否保存当前编辑数据", "保存", "不保存", new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        submitInfos(true);
                                    }
                                }, new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        gotoHomeActivity();
                                    }
                                });
                            }
                    }
                }
                break;
        }
    }

    //个人认证的角色类型变更
    private void changeRole() {
        // Posts the same personal fields as cercitfyPerson to /mem/certifyPerson/roleChange.
        // certifyStatus is fixed at Commit and status at Applied, so there is no draft variant.
        // The success path moves the steps the same way cercitfyPerson does.
        NetParamas netParamas = new NetParamas();
        netParamas.put("type", roleString[current_role]);
        String name = authenInfoFragment.getEt_name().getText().toString().trim();
        netParamas.put("realName", name);
        String idcard_num = authenInfoFragment.getEt_idcard_num().getText().toString().trim();
        netParamas.put("IDCardNum", idcard_num);
        // Missing picture ids are sent as empty strings, so the request always carries all four
        // keys.
        netParamas.put("pictureFront", TextUtils.isEmpty(infoEntity.photo) ? "" : infoEntity.photo);
        netParamas.put("iDCardBackPic", TextUtils.isEmpty(infoEntity.idcardBack) ? "" : infoEntity.idcardBack);
        netParamas.put("iDCardFrontPic", TextUtils.isEmpty(infoEntity.idcardFront) ? "" : infoEntity.idcardFront);
        netParamas.put("iDHandheldPic", TextUtils.isEmpty(infoEntity.idcardHand) ? "" : infoEntity.idcardHand);
        if (current_role == 3) {
            netParamas.put("certifyStatus", "Commit");
            netParamas.put("detailAddress", authenInfoFragment.getEt_company_address().getText().toString().trim());
            netParamas.put("gpsAddress", TextUtils.isEmpty(infoEntity.company_loc)?"":infoEntity.company_loc);
            netParamas.put("areaID", TextUtils.isEmpty(infoEntity.company_area)? "":infoEntity.company_area);
            // Coordinates that were never set are 0.0 and go out as "0.0".
            netParamas.put("lng", "" + infoEntity.company_lon);
            netParamas.put("lat", "" + infoEntity.company_lat);
        }
        if (current_role == 4) {
            if (authenInfoFragment.getmCompanyEntity() != null && !TextUtils.isEmpty(authenInfoFragment.getmCompanyEntity().getMemID()))
                netParamas.put("memEntID", authenInfoFragment.getmCompanyEntity().getMemID());
            netParamas.put("memID", MyApplication.user_id);
            netParamas.put("status", "Applied");
        }
        mNetUtil.post("/mem/certifyPerson/roleChange", netParamas, AuthenActivity.this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                personCertifyEntity = new Gson().fromJson(result.toString(), PersonCertifyEntity.class);
                // Roles 3 and 4 jump to the completion page, skipping step 1. Other roles move to
                // the company page with the bottom bar hidden.
                if (current_role == 3 || current_role == 4) {
                    //个人货主或员工 跳转成功界面
                    fragmentManager.beginTransaction().hide(currentFragment).show(applyFinishFragment).commit();
                    bt_next.setText("马上使用");
                    bt_next.setImage(R.mipmap.ic_check_mark_white_image);
                    bt_skip.setVisibility(View.GONE);
                    current_step = STEP2;
                    iv_liucheng.setImageDrawable(current_role == 3 || current_role == 4?grhzsqwc:liucheng3);
                    currentFragment = applyFinishFragment;
                    buttom.setVisibility(View.VISIBLE);
                    //屏蔽back
                    back.setVisibility(View.INVISIBLE);
                } else {
                    //其他的直接 跳转第二填写界面  且隐藏skip
                    bt_skip.setVisibility(View.GONE);
                    fragmentManager.beginTransaction().hide(currentFragment).show(enterpriseInfoFragment).commit();
                    current_step = STEP1;
                    iv_liucheng.setImageDrawable(liucheng2);
                    currentFragment = enterpriseInfoFragment;
                    buttom.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * finish() stops the back key from returning into this flow from HomeActivity.
     */
    private void gotoHomeActivity() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    //验证 角色所有参数是否完成
    private boolean verifyParams() {
        // Roles 3 and 4 have no company step and pass at once. Other roles must first fill company
        // name, area, address and photo. Role 0 then also needs four text codes and two license
        // photos, role 1 needs the credit code, road-permit number and both photos, and role 2
        // needs nothing more.
        if (current_role == 3 || current_role == 4)
            return true;
        String company_name = enterpriseInfoFragment.getEt_company_name().getText().toString().trim();
        if (TextUtils.isEmpty(company_name)) {
            ToastUtil.showShort("请输入公司名称");
            return false;
        }
        String company_area = enterpriseInfoFragment.getTv_company_loc().getText().toString().trim();
        if (TextUtils.isEmpty(company_area)) {
            ToastUtil.showShort("请选择公司区域");
            return false;
        }
        String company_loc = enterpriseInfoFragment.getTv_campany_address().getText().toString().trim();
        if (TextUtils.isEmpty(company_loc)) {
            ToastUtil.showShort("请选择公司地址");
            return false;
        }
        if (TextUtils.isEmpty(infoEntity.campany_photo)) {
            ToastUtil.showShort("请上传公司照片");
            return false;
        }
        switch (current_role) {
            case 0:
                String credit_num = enterpriseInfoFragment.getEt_code_credit().getText().toString();
                if (TextUtils.isEmpty(credit_num)) {
                    ToastUtil.showShort("请填写统一社会信用代码");
                    return false;
                }
                String roadpermit = enterpriseInfoFragment.getEt_num_roadpermit().getText().toString();
                if (TextUtils.isEmpty(roadpermit)) {
                    ToastUtil.showShort("请填写道路运输许可证编号");
                    return false;
                }
                String code = enterpriseInfoFragment.getEt_code().getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShort("请填写无车承运人code");
                    return false;
                }
                String appkey = enterpriseInfoFragment.getEt_appkey().getText().toString();
                if (TextUtils.isEmpty(appkey)) {
                    ToastUtil.showShort("请填写无车承运人appkey");
                    return false;
                }
                if (TextUtils.isEmpty(infoEntity.company_license)) {
                    ToastUtil.showShort("请上传营业执照照片");
                    return false;
                }
                if (TextUtils.isEmpty(infoEntity.campany_tax)) {
                    ToastUtil.showShort("请上传道路许可证照片");
                    return false;
                }
                break;
            case 1:
                if (TextUtils.isEmpty(enterpriseInfoFragment.getEt_code_credit().getText().toString())) {
                    ToastUtil.showShort("请填写统一社会信用代码");
                    return false;
                }
                if (TextUtils.isEmpty(infoEntity.company_license)) {
                    ToastUtil.showShort("请上传营业执照照片");
                    return false;
                }
                if (TextUtils.isEmpty(enterpriseInfoFragment.getEt_num_roadpermit().getText().toString())) {
                    ToastUtil.showShort("请填写道路运输许可证编号");
                    return false;
                }
                if (TextUtils.isEmpty(infoEntity.campany_tax)) {
                    ToastUtil.showShort("请上传道路许可证照片");
                    return false;
                }
                break;
        }
        return true;
    }


    //认证个人信息
    private void cercitfyPerson(final boolean isSkip) {
        // Posts the personal fields to /mem/staff/add for role 4 and to /mem/certifyPerson/add
        // otherwise, showing a submitting message. When skipping, any response or a network error
        // leads to HomeActivity.
        NetParamas netParamas = new NetParamas();
        String name = authenInfoFragment.getEt_name().getText().toString().trim();
        netParamas.put("realName", name);
        String idcard_num = authenInfoFragment.getEt_idcard_num().getText().toString().trim();
        netParamas.put("IDCardNum", idcard_num);
        if (current_role == 3) {
            // The role-3 location fields, like the certifyStatus set here, are sent only for that
            // role. Skipping marks the record Draft instead of Commit.
            netParamas.put("certifyStatus", isSkip ? "Draft" : "Commit");
            netParamas.put("detailAddress", authenInfoFragment.getEt_company_address().getText().toString().trim());
            netParamas.put("gpsAddress", TextUtils.isEmpty(infoEntity.company_loc)?"":infoEntity.company_loc);
            netParamas.put("areaID", TextUtils.isEmpty(infoEntity.company_area)? "":infoEntity.company_area);
            netParamas.put("lng", "" + infoEntity.company_lon);
            netParamas.put("lat", "" + infoEntity.company_lat);
        }
        netParamas.put("pictureFront", TextUtils.isEmpty(infoEntity.photo) ? "" : infoEntity.photo);
        netParamas.put("iDCardBackPic", TextUtils.isEmpty(infoEntity.idcardBack) ? "" : infoEntity.idcardBack);
        netParamas.put("iDCardFrontPic", TextUtils.isEmpty(infoEntity.idcardFront) ? "" : infoEntity.idcardFront);
        netParamas.put("iDHandheldPic", TextUtils.isEmpty(infoEntity.idcardHand) ? "" : infoEntity.idcardHand);
        if (current_role == 4) {
            if (authenInfoFragment.getmCompanyEntity() != null && !TextUtils.isEmpty(authenInfoFragment.getmCompanyEntity().getMemID()))
                netParamas.put("memEntID", authenInfoFragment.getmCompanyEntity().getMemID());
            netParamas.put("memID", MyApplication.user_id);
            // Staff status is Draft when skipping and Applied on a normal submit; memEntID is sent
            // only when a company with a MemID is selected.
            netParamas.put("status", isSkip ? "Draft" : "Applied");
        }

        mNetUtil.post(current_role == 4 ? "/mem/staff/add" : "/mem/certifyPerson/add", netParamas, AuthenActivity.this, "正在提交", new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                // Stored before any navigation because submitInfos later reads its
                // certifyPersonID.
                personCertifyEntity = new Gson().fromJson(result.toString(), PersonCertifyEntity.class);
                if (isSkip) {
                    gotoHomeActivity();
                    return;
                }

                if (current_role == 3 || current_role == 4) {
                    //个人货主或员工 跳转成功界面
                    fragmentManager.beginTransaction().hide(currentFragment).show(applyFinishFragment).commit();
                    bt_next.setText("马上使用");
                    bt_next.setImage(R.mipmap.ic_check_mark_white_image);
                    bt_skip.setVisibility(View.GONE);
                    current_step = STEP2;
                    iv_liucheng.setImageDrawable(current_role == 3 || current_role == 4?grhzsqwc:liucheng3);
                    currentFragment = applyFinishFragment;
                    buttom.setVisibility(View.VISIBLE);
                    //屏蔽back
                    back.setVisibility(View.INVISIBLE);
                } else {
                    fragmentManager.beginTransaction().hide(currentFragment).show(enterpriseInfoFragment).commit();
                    current_step = STEP1;
                    iv_liucheng.setImageDrawable(liucheng2);
                    currentFragment = enterpriseInfoFragment;
                    buttom.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNetError() {
                // A network error on a normal submit is not handled here: the step does not
                // change.
                if (isSkip) {
                    gotoHomeActivity();
                    return;
                }
            }
        });
    }


    /**
     * 保存公司信息  需要certifyPersonID
     *
     */
    private void submitInfos(final boolean isSkip) {
        NetParamas netParamas = new NetParamas();
        // personCertifyEntity has to be set already. It is set only in the onResponse of
        // cercitfyPerson or changeRole, and the only way into step 1 is through those callbacks.
        netParamas.put("certifyPersonID", personCertifyEntity.getCertifyPersonID());
        String companyName = enterpriseInfoFragment.getEt_company_name().getText().toString().trim();
        // Every company field is sent on each submit; empty picture ids and area go out as "".
        netParamas.put("certifyStatus", isSkip ? "Draft" : "Commit");
        netParamas.put("companyName", companyName);
        netParamas.put("memID", MyApplication.user_id);
        netParamas.put("detailAddress", enterpriseInfoFragment.getEt_company_address().getText().toString().trim());
        netParamas.put("gpsAddress", TextUtils.isEmpty(infoEntity.company_loc)?"":infoEntity.company_loc);
        netParamas.put("companyFacadePic", TextUtils.isEmpty(infoEntity.campany_photo) ? "" : infoEntity.campany_photo);
        netParamas.put("businessLicensePic", TextUtils.isEmpty(infoEntity.company_license) ? "" : infoEntity.company_license);
        netParamas.put("transportationLicensePic", TextUtils.isEmpty(infoEntity.campany_tax) ? "" : infoEntity.campany_tax);
        netParamas.put("areaID", TextUtils.isEmpty(infoEntity.company_area)? "":infoEntity.company_area);
        netParamas.put("lng", ""+infoEntity.company_lon);
        netParamas.put("lat", ""+infoEntity.company_lat);
        netParamas.put("socialCreditCode", enterpriseInfoFragment.getEt_code_credit().getText().toString().trim());
        netParamas.put("transportationLicenseCode", enterpriseInfoFragment.getEt_num_roadpermit().getText().toString().trim());
        netParamas.put("accessCode", enterpriseInfoFragment.getEt_code().getText().toString().trim());
        netParamas.put("appKey", enterpriseInfoFragment.getEt_appkey().getText().toString().trim());
        mNetUtil.post("/certify/enterprice/submit", netParamas, AuthenActivity.this, new NetCallBack() {

            @Override
            public void onResponse(JSONObject result) {

            }

            @Override
            public void onNetError() {
                if (isSkip) {
                    gotoHomeActivity();
                    return;
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.isSuccessful()) {
                        final String s = response.body().string();
                        MyLogger.i(s);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    // Only code 200 counts as success. Skipping then goes home;
                                    // otherwise the flow moves to the completion page, and the
                                    // title back button is hidden. Any other code shows the
                                    // response's "message" text.
                                    if (jsonObject.getInt("code") == 200) {
                                        if (isSkip) {
                                            gotoHomeActivity();
                                            return;
                                        }
                                        fragmentManager.beginTransaction().hide(currentFragment).show(applyFinishFragment).commit();
                                        bt_next.setText("马上使用");
                                        bt_next.setImage(R.mipmap.ic_check_mark_white_image);
                                        bt_skip.setVisibility(View.GONE);
                                        current_step = STEP2;
                                        iv_liucheng.setImageDrawable(current_role == 3 || current_role == 4?grhzsqwc:liucheng3);
                                        currentFragment = applyFinishFragment;
                                        buttom.setVisibility(View.VISIBLE);
                                        //屏蔽back
                                        back.setVisibility(View.INVISIBLE);
                                    } else {
                                        ToastUtil.showShort(jsonObject.getString("message"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else {
                        MyLogger.i("" + response.code());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The progress dialog is closed whatever the outcome, possibly before the
                    // posted runnable runs.
                    ProcessDialogUtil.dismissDialog();
                }
            }
        });
    }

    /**
     * Public accessors for the loaded snapshot, the role and the shared BaseInfoEntity.
     * getInfoEntity returns the live object, so changes made through it reach later validation and
     * submissions.
     */
    public AllAuthenInfos getAllAuthenInfos() {
        return allAuthenInfos;
    }

    public int getCurrent_role() {
        return current_role;
    }

    public BaseInfoEntity getInfoEntity() {
        return infoEntity;
    }

    /**
     * A plain holder, one instance per activity. The picture fields hold server picture ids, not
     * file paths, and an empty value means no picture yet.
     */
    public class BaseInfoEntity {
        public String name;
        public String idcardNum;
        public String photo;
        public String idcardFront;
        public String idcardBack;
        public String idcardHand;
        public String company_loc;
        /**
         * Coordinates stay 0.0 until a location result or saved company data sets them.
         */
        public double company_lon;
        public double company_lat;
        /**
         * Set from saved company data or the reverse-geocode adcode, and sent as areaID.
         */
        public String company_area;
        public String campany_address;
        public String campany_photo;
        public String company_license;
        public String campany_tax;
        /**
         * Set only in initDatas from the saved company's area.
         */
        public BaseCityEntity baseCityEntity;
    }

}
