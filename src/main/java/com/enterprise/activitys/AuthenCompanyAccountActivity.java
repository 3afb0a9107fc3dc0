/*
 * Runs a multi-step form that fills one CompanyAccountAuthenEntity. The first three steps each use
 * their own fragment, and step 4 shows companyCommitFinishFragment. All four fragments sit in one
 * container, and currentStep, currentFragment and the iv_liucheng image decide which one is
 * visible. initData loads the entity from the detail endpoint, or from a JSON draft in
 * SharedPreferences when the server returns nothing or the request fails. The bottom button
 * validates the visible step: step 1 advances locally, step 2 advances after the save request
 * succeeds, and step 3 advances after the commit request responds. showPhotoPickerDialog records a
 * photo type, and onActivityResult and uploadImage compress and upload the chosen or captured
 * image, then store the returned id in the entity field for that type.
 */
package com.enterprise.activitys;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.ImageView;

import butterknife.BindDrawable;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.enterprise.Config.MyApplication;
import com.enterprise.R;
import com.enterprise.entity.CompanyAccountAuthenEntity;
import com.enterprise.fragments.CompanyBankCardInfoFragment;
import com.enterprise.fragments.CompanyCommitFinishFragment;
import com.enterprise.fragments.CompanyInfoFragment;
import com.enterprise.fragments.CorporateInfoFragment;
import com.google.gson.Gson;
import com.syriren.utils.DateUtil;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.ProcessDialogUtil;
import com.syriren.utils.SpUtil;
import com.syriren.utils.ToastUtil;
import com.syriren.views.TextImageView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.json.JSONObject;

public class AuthenCompanyAccountActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Bottom action button that drives every forward step; it is hidden once step 4 is reached.
     */
    @BindView(R.id.bt_bottom)
    TextImageView bt_bottom;
    private FragmentManager fragmentManager;
    private CompanyInfoFragment companyInfoFragment;
    private CorporateInfoFragment corporateInfoFragment;

    /**
     * Fragment currently shown in layout_container; every transition hides this one before showing
     * the next, so it must always match currentStep.
     */
    private Fragment currentFragment;
    private CompanyBankCardInfoFragment companyBankCardInfoFragment;


    /**
     * Single draft shared by all three input steps; it is null until initData's callback assigns
     * it, so validation and uploads assume that callback has run.
     */
    public CompanyAccountAuthenEntity mCompanyAcAuthenInfo;
    @BindView(R.id.layout_container)
    View layout_container;
    @BindView(R.id.iv_liucheng)
    ImageView iv_liucheng;
    @BindDrawable(R.mipmap.qyxxdj)
    Drawable qyxxdj;
    @BindDrawable(R.mipmap.frxxdj)
    Drawable frxxdj;
    @BindDrawable(R.mipmap.dgzhdj)
    Drawable dgzhdj;
    @BindDrawable(R.mipmap.tjshdj)
    Drawable tjshdj;
    /**
     * Form position from 1 to 4; stepback, onClick and the two request callbacks are the only
     * places that change it, and each change also updates currentFragment and iv_liucheng.
     */
    private int currentStep = 1;
    private CompanyCommitFinishFragment companyCommitFinishFragment;
    private SpUtil spUtil;
    /**
     * SharedPreferences key holding the JSON draft; an empty string means no draft.
     */
    private final String KEY_COMPANY_APPLY = "companyApply";

    private Dialog photoDialog;
    /**
     * Request code for the album picker started from onClick and handled in onActivityResult.
     */
    public  final int REQUEST_ALBUM=111;
    /**
     * Request code for the camera intent; onActivityResult handles it separately from the album
     * result.
     */
    public  final int REQUEST_TAKEPIC=222;
    /**
     * Photo types 11 to 18 passed to showPhotoPickerDialog; the same value later picks the
     * ImageView and entity field in uploadImage.
     */
    public static final int PHOTO_IDCARD_F=11;
    public static final int PHOTO_IDCARD_B=12;
    public static final int PHOTO_IDCARD_INHAND=13;
    public static final int PHOTO_LICENSE=14;
    public static final int PHOTO_BANKCARD_B=15;
    public static final int PHOTO_BANKCARD_F=16;
    public static final int PHOTO_COMPANY_FRONT=17;
    public static final int PHOTO_COMPANY_INSIDE=18;


    /**
     * Each photo type has a pair of drawables, one for iv_head and one for iv_sample, chosen in
     * showPhotoPickerDialog.
     */
    @BindDrawable(R.mipmap.sfzzm)
    Drawable sfzzm;
    @BindDrawable(R.mipmap.sfzbm)
    Drawable sfzbm;
    @BindDrawable(R.mipmap.sfzzmsl)
    Drawable sfzzmsl;
    @BindDrawable(R.mipmap.sfzbmsl)
    Drawable sfzbmsl;
    @BindDrawable(R.mipmap.sczjnjz)
    Drawable sczjnjz;
    @BindDrawable(R.mipmap.sczjnjzsl)
    Drawable sczjnjzsl;
    @BindDrawable(R.mipmap.yyzz)
    Drawable yyzz;
    @BindDrawable(R.mipmap.yyzzsl)
    Drawable yyzzsl;
    @BindDrawable(R.mipmap.yhkfmyq)
    Drawable yhkfmyq;
    @BindDrawable(R.mipmap.yhkfmsl)
    Drawable yhkfmsl;
    @BindDrawable(R.mipmap.yhkzmyq)
    Drawable yhkzmyq;
    @BindDrawable(R.mipmap.yhkzmsl)
    Drawable yhkzmsl;
    @BindDrawable(R.mipmap.mtz)
    Drawable mtz;
    @BindDrawable(R.mipmap.mtzsl)
    Drawable mtzsl;
    @BindDrawable(R.mipmap.njz)
    Drawable njz;
    @BindDrawable(R.mipmap.njzsl)
    Drawable njzsl;


    /**
     * Both are assigned only when the picker dialog is first built, so they stay null until
     * showPhotoPickerDialog has run once.
     */
    private ImageView iv_head;
    private ImageView iv_sample;
    /**
     * Set on every showPhotoPickerDialog call and read again when an upload response arrives, not
     * when the upload starts.
     */
    private int current_photo_type;
    private File tempFile;
    /**
     * Camera output name kept across the camera round trip so onActivityResult can rebuild the
     * same path under external storage.
     */
    private String photoName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_company_account_authen);
        super.onCreate(savedInstanceState);
        bt_bottom.setOnClickListener(this);
        initView();
        // spUtil is created before initData, because both initData's callbacks and onDestroy read
        // or write the draft through it.
        spUtil = new SpUtil(this, MyApplication.user_id, Context.MODE_PRIVATE);
        // The back control goes through stepback, so it returns one step instead of always closing
        // the screen.
        initBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stepback();
            }
        });

        setTitle("登记对公账户");
        initData();
    }

    /**
     * If the screen is destroyed before initData's response, the entity is still null; Gson
     * serialises null as the text null, and a later fromJson of that text gives null, so initData
     * then falls back to a new empty entity.
     */
    @Override
    protected void onDestroy() {
        // Unless the application has been committed, the current entity is stored as JSON under
        // KEY_COMPANY_APPLY so initData can restore it when the server has no record.
        if (currentStep != 4) {
            spUtil.putSPValue(KEY_COMPANY_APPLY, new Gson().toJson(mCompanyAcAuthenInfo));
        }
        super.onDestroy();
    }

    /**
     * Loads the saved application from the server. A non-empty parsed result wins; otherwise the
     * local draft is used, and otherwise a new empty entity. The three input fragments are
     * refreshed only after the entity is non-null.
     */
    private void initData() {
        mNetUtil.get("/pay/businessApply/detail", new NetParamas(), this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {

                // Removing every "{}" turns a bare empty-object response into an empty string, and
                // Gson returns null for empty input; for example, a response of {} becomes "" and
                // then null, so the draft branch runs.
                mCompanyAcAuthenInfo = new Gson().fromJson(result.toString().replace("{}", ""), CompanyAccountAuthenEntity.class);
                if (mCompanyAcAuthenInfo == null) {
                    String companyAuthenInfo = spUtil.getSPValue(KEY_COMPANY_APPLY, "");
                    if (!TextUtils.isEmpty(companyAuthenInfo)) {
                        mCompanyAcAuthenInfo = new Gson().fromJson(companyAuthenInfo, CompanyAccountAuthenEntity.class);
                    }

                    if (mCompanyAcAuthenInfo == null) {
                        mCompanyAcAuthenInfo = new CompanyAccountAuthenEntity();
                    }
                }
                companyInfoFragment.initView();
                corporateInfoFragment.initView();
                companyBankCardInfoFragment.initView();

            }

            // On a network error the server value is never tried, so the draft or a blank entity
            // is used, with the same fragment refresh as the success path.
            @Override
            public void onNetError() {
                super.onNetError();
                String companyAuthenInfo = spUtil.getSPValue(KEY_COMPANY_APPLY, "");
                if (!TextUtils.isEmpty(companyAuthenInfo)) {
                    mCompanyAcAuthenInfo = new Gson().fromJson(companyAuthenInfo, CompanyAccountAuthenEntity.class);
                }
                if (mCompanyAcAuthenInfo == null) {
                    mCompanyAcAuthenInfo = new CompanyAccountAuthenEntity();
                }
                companyInfoFragment.initView();
                corporateInfoFragment.initView();
                companyBankCardInfoFragment.initView();
            }
        });
    }

    /**
     * All four fragments are added once to the same container, and only the first stays visible.
     * Navigation later only hides and shows them, so text already entered in a fragment survives
     * moving between steps.
     */
    private void initView() {

        fragmentManager = getSupportFragmentManager();
        if (companyInfoFragment == null) {
            companyInfoFragment = new CompanyInfoFragment();
        }
        if (corporateInfoFragment == null) {
            corporateInfoFragment = new CorporateInfoFragment();
        }

        if (companyBankCardInfoFragment == null) {
            companyBankCardInfoFragment = new CompanyBankCardInfoFragment();
        }
        if (companyCommitFinishFragment == null) {
            companyCommitFinishFragment = new CompanyCommitFinishFragment();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.layout_container, companyInfoFragment);
        transaction.add(R.id.layout_container, corporateInfoFragment);
        transaction.add(R.id.layout_container, companyBankCardInfoFragment);
        transaction.add(R.id.layout_container, companyCommitFinishFragment);
        // Hiding three fragments inside the same transaction that adds them means only
        // companyInfoFragment is ever drawn at start.
        transaction.hide(corporateInfoFragment).hide(companyBankCardInfoFragment).hide(companyCommitFinishFragment).commit();
        currentFragment = companyInfoFragment;

    }

    /*-----------------------------------------------------------------------------------
	 * 照片选择的对话框
	 */
    private ArrayList<String> paths = new ArrayList<>();

    // 方式选择对话框
    public void showPhotoPickerDialog(int type) {

        // Builds the dialog only on the first call, wiring its three buttons to this activity's
        // onClick, and reuses it after that. Each call then records type and swaps the header and
        // sample images. A type outside 11 to 18 leaves the previous images in place, and later
        // uploads for it match no case in uploadImage.
        if (photoDialog == null) {
            photoDialog = new Dialog(this, R.style.dialogstyle);
            View v = LayoutInflater.from(this).inflate(R.layout.layout_photo_picker, null);
            v.findViewById(R.id.tv_takepic).setOnClickListener(this);
            v.findViewById(R.id.tv_Album).setOnClickListener(this);
            v.findViewById(R.id.tv_cancel).setOnClickListener(this);
            iv_head = (ImageView) v.findViewById(R.id.iv_head);
            iv_sample = (ImageView) v.findViewById(R.id.iv_sample);
            initDialog(v, photoDialog, -2);
        }
        // Colour 0 is fully transparent in ARGB, so only the inflated layout shows; the status bar
        // colour call exists only from Lollipop on, hence the version check.
        photoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            photoDialog.getWindow().setStatusBarColor(0);
        }
        // Recorded before the dialog opens because the camera and album results arrive later, in
        // onActivityResult, with no type of their own.
        current_photo_type = type;
        switch (current_photo_type) {
            case PHOTO_IDCARD_F:
                iv_head.setImageDrawable(sfzzm);
                iv_sample.setImageDrawable(sfzzmsl);
                break;
            case PHOTO_IDCARD_B:
                iv_head.setImageDrawable(sfzbm);
                iv_sample.setImageDrawable(sfzbmsl);
                break;
            case PHOTO_IDCARD_INHAND:
                iv_head.setImageDrawable(sczjnjz);
                iv_sample.setImageDrawable(sczjnjzsl);
                break;
            case PHOTO_LICENSE:
                iv_head.setImageDrawable(yyzz);
                iv_sample.setImageDrawable(yyzzsl);
                break;
            case PHOTO_BANKCARD_B:
                iv_head.setImageDrawable(yhkfmyq);
                iv_sample.setImageDrawable(yhkfmsl);
                break;
            case PHOTO_BANKCARD_F:
                iv_head.setImageDrawable(yhkzmyq);
                iv_sample.setImageDrawable(yhkzmsl);
                break;
            case PHOTO_COMPANY_FRONT:
                iv_head.setImageDrawable(mtz);
                iv_sample.setImageDrawable(mtzsl);
                break;
            case PHOTO_COMPANY_INSIDE:
                iv_head.setImageDrawable(njz);
                iv_sample.setImageDrawable(njzsl);
                break;
        }
        backgroundAlpha(0.3f);
        photoDialog.show();
    }

    /**
     * Steps 1 and 4 close the screen. Steps 2 and 3 move back one step without any request and
     * without saving the draft. An example trace from step 3: hide the bank card fragment, show
     * corporateInfoFragment, set currentStep to 2.
     */
    private void stepback() {
        switch (currentStep) {
            case 1:
            case 4:
                finish();
                break;
            case 2:
                fragmentManager.beginTransaction().hide(currentFragment).show(companyInfoFragment).commit();
                currentStep = 1;
                iv_liucheng.setImageDrawable(qyxxdj);
                currentFragment = companyInfoFragment;
                break;
            case 3:
                fragmentManager.beginTransaction().hide(currentFragment).show(corporateInfoFragment).commit();
                currentStep = 2;
                iv_liucheng.setImageDrawable(frxxdj);
                currentFragment = corporateInfoFragment;
                break;
        }
    }

    /**
     * Handles the bottom button and the three picker dialog buttons. The picker buttons dismiss
     * the dialog after launching the camera or the album.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_bottom:
                // Each step calls its fragment's setValue before validating mCompanyAcAuthenInfo,
                // and a failed check leaves the step unchanged.
                if (currentStep == 1) {
                    companyInfoFragment.setValue();
                    if (verifyCompanyInfo()) {
                        fragmentManager.beginTransaction().hide(currentFragment).show(corporateInfoFragment).commit();
                        currentStep = 2;
                        iv_liucheng.setImageDrawable(frxxdj);
                        currentFragment = corporateInfoFragment;
                        // Step 1 makes no request, so writing the draft here is the only way the
                        // company data outlives the screen before step 2 is saved.
                        spUtil.putSPValue(KEY_COMPANY_APPLY, new Gson().toJson(mCompanyAcAuthenInfo));
                    }

                } else if (currentStep == 2) {
                    corporateInfoFragment.setValue();
                    if (verifyCorporateInfo()) {
                        // Step 2 does not advance here; saveInfos moves to step 3 only when the
                        // save request reports success.
                        saveInfos();
                    }
                } else if (currentStep == 3) {
                    companyBankCardInfoFragment.setValue();
                    if (verifyBankCardInfo()) {
                        commitInfos();
                    }
                }

                break;
            case R.id.tv_cancel:
                photoDialog.dismiss();
                break;


            // Camera capture writes to a timestamped file under external storage root, for example
            // IMG_TEMP_ followed by the current milliseconds and .jpg; photoName keeps the name
            // for the result handler.
            case R.id.tv_takepic://拍照
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                photoName = "IMG_TEMP_" + System.currentTimeMillis() + ".jpg";
                File tempFile = new File(Environment.getExternalStorageDirectory(), photoName);
                Uri imgUri = Uri.fromFile(tempFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
                startActivityForResult(intent, REQUEST_TAKEPIC);
                photoDialog.dismiss();

                break;
            // Album selection is limited to one image in single mode, and the previous selection
            // in paths is passed back as the starting selection.
            case R.id.tv_Album://相册
                MultiImageSelector.create()
                        .showCamera(false).count(1).single()
                        .origin(paths)
                        .start(this, REQUEST_ALBUM);
                photoDialog.dismiss();
                break;

        }
    }

    /**
     * 提交银行卡信息
     */
    private void commitInfos() {
        // Sends only the six bank card fields to the commit endpoint. On response, it shows the
        // finished fragment as step 4, hides the bottom button, and empties the draft. An empty
        // string makes initData treat the draft as absent, and onDestroy does not write it again
        // once currentStep is 4.
        NetParamas netParamas = new NetParamas();
        netParamas.put("bankBranchCode", mCompanyAcAuthenInfo.getBankBranchCode());
        netParamas.put("supportBankCode", mCompanyAcAuthenInfo.getSupportBankCode());
        netParamas.put("bankCardNum", mCompanyAcAuthenInfo.getBankCardNum());
        netParamas.put("bandkCustName", mCompanyAcAuthenInfo.getBandkCustName());
        netParamas.put("bankCardFrontPic", mCompanyAcAuthenInfo.getBankCardFrontPic());
        netParamas.put("bankCardBackPic", mCompanyAcAuthenInfo.getBankCardBackPic());
        mNetUtil.post("/pay/businessApply/commit", netParamas, this, "正在保存", new NetCallBack() {

            @Override
            public void onResponse(JSONObject result) {
                fragmentManager.beginTransaction().hide(currentFragment).show(companyCommitFinishFragment).commit();
                currentStep = 4;
                iv_liucheng.setImageDrawable(tjshdj);
                currentFragment = companyCommitFinishFragment;
                bt_bottom.setVisibility(View.GONE);
                spUtil.putSPValue(KEY_COMPANY_APPLY, "");

            }
        });

    }

    /**
     * Checks run in a fixed order, and only the first missing field is reported in a toast before
     * returning false.
     */
    private boolean verifyBankCardInfo() {

        if (TextUtils.isEmpty(mCompanyAcAuthenInfo.getBankCardNum())) {
            ToastUtil.showShort("请填写银行卡号");
            return false;
        }
        if (TextUtils.isEmpty(mCompanyAcAuthenInfo.getBandkCustName())) {
            ToastUtil.showShort("请选择开户银行");
            return false;
        }
        if (TextUtils.isEmpty(mCompanyAcAuthenInfo.getBankCardFrontPic())) {
            ToastUtil.showShort("请上传银行卡正面照片");
            return false;
        }
        if (TextUtils.isEmpty(mCompanyAcAuthenInfo.getBankCardBackPic())) {
            ToastUtil.showShort("请上传银行卡背面照片");
            return false;
        }

        return true;
    }

    /**
     * Posts all company and corporate fields from steps 1 and 2 in one request. Moving to step 3
     * happens only in onOperationSuccess; onResponse is left empty, so whatever else the callback
     * receives leaves the form on step 2.
     */
    private void saveInfos() {
        NetParamas netParamas = new NetParamas();
        netParamas.put("companyName", mCompanyAcAuthenInfo.getCompanyName());
        netParamas.put("companyEmail", mCompanyAcAuthenInfo.getCompanyEmail());
        netParamas.put("companyPhone", mCompanyAcAuthenInfo.getCompanyPhone());
        netParamas.put("companyCreateDateStr", mCompanyAcAuthenInfo.getCompanyCreateDateStr());


        netParamas.put("socialCreditCode", mCompanyAcAuthenInfo.getSocialCreditCode());
        netParamas.put("businessLicenseRegDate", mCompanyAcAuthenInfo.getBusinessLicenseRegDateStr());
        netParamas.put("businessLicenseExpireDateStr", mCompanyAcAuthenInfo.getBusinessLicenseExpireDateStr());
        netParamas.put("businessLicensePic", mCompanyAcAuthenInfo.getBusinessLicensePic());
        netParamas.put("facadePic", mCompanyAcAuthenInfo.getFacadePic());
        netParamas.put("interiorPic", mCompanyAcAuthenInfo.getInteriorPic());


        netParamas.put("realName", mCompanyAcAuthenInfo.getRealName());
        netParamas.put("idCardNum", mCompanyAcAuthenInfo.getIdCardNum());
        netParamas.put("idCardFrontPic", mCompanyAcAuthenInfo.getIdCardFrontPic());
        netParamas.put("idCardBackPic", mCompanyAcAuthenInfo.getIdCardBackPic());
        netParamas.put("holdInteriorPic", mCompanyAcAuthenInfo.getHoldInteriorPic());
        netParamas.put("idCardBeginDateStr", mCompanyAcAuthenInfo.getIdCardBeginDateStr());
        netParamas.put("idCardEndDateStr", mCompanyAcAuthenInfo.getIdCardEndDateStr());

        mNetUtil.post("/pay/businessApply/save", netParamas, this, "正在保存", new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {

            }

            @Override
            public void onOperationSuccess(Object o) {
                fragmentManager.beginTransaction().hide(currentFragment).show(companyBankCardInfoFragment).commit();
                currentStep = 3;
                iv_liucheng.setImageDrawable(dgzhdj);
                currentFragment = companyBankCardInfoFragment;
            }
        });

    }

    /**
     * Checks the corporate fields in display order and stops at the first failure. The ID number
     * must be 18 characters: a non-zero digit and five digits, a century of 18, 19 or 20 to 39,
     * two year digits, a month from 01 to 12, a day of 01 to 09, 10 to 19, 20 to 29, 30 or 31,
     * three digits, and a final digit or X.
     */
    private boolean verifyCorporateInfo() {
        if (TextUtils.isEmpty(mCompanyAcAuthenInfo.getRealName())) {
            ToastUtil.showShort("请填写法人姓名");
            return false;
        }
        if (TextUtils.isEmpty(mCompanyAcAuthenInfo.getIdCardNum())) {
            ToastUtil.showShort("请填写法人身份证号码");
            return false;
        }
        if (!mCompanyAcAuthenInfo.getIdCardNum().matches("^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$")) {
            ToastUtil.showShort("请填写正确的身份证号码");
            return false;
        }

        if (TextUtils.isEmpty(mCompanyAcAuthenInfo.getIdCardBeginDateStr())) {
            ToastUtil.showShort("请选择法人身份证有效期起始时间");
            return false;
        }
        if (TextUtils.isEmpty(mCompanyAcAuthenInfo.getIdCardEndDateStr())) {
            ToastUtil.showShort("请选择法人身份证有效期结束时间");
            return false;
        } else {
            // The end date must be text with three numeric parts separated by dashes; for example
            // "2030-05-01" gives 2030, 5 and 1. Fewer parts or non-numeric parts throw instead of
            // returning false.
            String[] times = mCompanyAcAuthenInfo.getIdCardEndDateStr().split("-");
            if (DateUtil.isDateBeforeCurrent(Integer.parseInt(times[0]), Integer.parseInt(times[1]), Integer.parseInt(times[2]))) {
                ToastUtil.showShort("身份证有效期不能早于当前日期");
                return false;
            }
        }

        if (TextUtils.isEmpty(mCompanyAcAuthenInfo.getIdCardFrontPic())) {
            ToastUtil.showShort("请上传法人身份证正面照片");
            return false;
        }
        if (TextUtils.isEmpty(mCompanyAcAuthenInfo.getIdCardBackPic())) {
            ToastUtil.showShort("请上传法人身份证背面照片");
            return false;
        }
        // The hold-in-hand photo is the one uploaded with type PHOTO_IDCARD_INHAND, which
        // uploadImage stores through setHoldInteriorPic.
        if (TextUtils.isEmpty(mCompanyAcAuthenInfo.getHoldInteriorPic())) {
            ToastUtil.showShort("请上传法人手持身份证企业内景照片");
            return false;
        }


        return true;
    }


    /**
     * Validates step 1 the same way, first failure wins. The licence expiry date goes through the
     * same dash split and parse rules as the ID end date in verifyCorporateInfo.
     */
    private boolean verifyCompanyInfo() {
        if (TextUtils.isEmpty(mCompanyAcAuthenInfo.getCompanyName())) {
            ToastUtil.showShort("请填写公司名称");
            return false;
        }

        if (TextUtils.isEmpty(mCompanyAcAuthenInfo.getCompanyEmail())) {
            ToastUtil.showShort("请填写公司邮箱");
            return false;
        }
        if (TextUtils.isEmpty(mCompanyAcAuthenInfo.getSocialCreditCode())) {
            ToastUtil.showShort("请填写社会信用代码");
            return false;
        }
        if (TextUtils.isEmpty(mCompanyAcAuthenInfo.getCompanyCreateDateStr())) {
            ToastUtil.showShort("请选择公司成立时间");
            return false;
        }
        if (TextUtils.isEmpty(mCompanyAcAuthenInfo.getCompanyPhone())) {
            ToastUtil.showShort("请填写公司电话");
            return false;
        }

        if (TextUtils.isEmpty(mCompanyAcAuthenInfo.getBusinessLicenseExpireDateStr())) {
            ToastUtil.showShort("请选择执照期限");
            return false;
        } else {
            String[] times = mCompanyAcAuthenInfo.getBusinessLicenseExpireDateStr().split("-");
            if (DateUtil.isDateBeforeCurrent(Integer.parseInt(times[0]), Integer.parseInt(times[1]), Integer.parseInt(times[2]))) {
                ToastUtil.showShort("营业执照期限不能早于当前日期");
                return false;

            }
        }
        if (TextUtils.isEmpty(mCompanyAcAuthenInfo.getBusinessLicensePic())) {
            ToastUtil.showShort("请上传营业执照照片");
            return false;
        }
        if (TextUtils.isEmpty(mCompanyAcAuthenInfo.getFacadePic())) {
            ToastUtil.showShort("请上传门头照片");
            return false;
        }
        if (TextUtils.isEmpty(mCompanyAcAuthenInfo.getInteriorPic())) {
            ToastUtil.showShort("请上传内景照片");
            return false;
        }


        return true;
    }


    // 上传图片
    private void uploadImage(final File file) {
        // Uploads one file to the picture domain from the app config. On success, the returned
        // object is cast to String and used as the picture id. current_photo_type, read at that
        // moment, chooses which fragment ImageView shows the local file and which entity setter
        // stores the id.
        List<String> image = new ArrayList<>();
        image.add(file.getAbsolutePath());
        NetParamas netParamas = new NetParamas();
        mNetUtil.put(MyApplication.sysConfigEntity.getPic_Domain(), netParamas, image, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
            }

            @Override
            public void onOperationSuccess(Object o) {
                String id = (String) o;

                // Each case deletes the uploaded file only after Glide has loaded it into the
                // view, because the view is filled from that local file and not from the server.
                switch (current_photo_type) {
                    case PHOTO_IDCARD_F:

                        Glide.with(AuthenCompanyAccountActivity.this).load(file).into(new GlideDrawableImageViewTarget(corporateInfoFragment.getIv_idcard_front()) {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                super.onResourceReady(resource, animation);
                                file.getAbsoluteFile().delete();
                            }
                        });
                        // The id is stored right away, so validation passes as soon as the upload
                        // succeeds, even before the preview has loaded.
                        mCompanyAcAuthenInfo.setIdCardFrontPic(id);
                        break;
                    case PHOTO_IDCARD_B:
                        Glide.with(AuthenCompanyAccountActivity.this).load(file).into(new GlideDrawableImageViewTarget(corporateInfoFragment.getIv_idcard_back()) {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                super.onResourceReady(resource, animation);
                                file.getAbsoluteFile().delete();
                            }
                        });
                        mCompanyAcAuthenInfo.setIdCardBackPic(id);
                        break;
                    case PHOTO_IDCARD_INHAND:

                        Glide.with(AuthenCompanyAccountActivity.this).load(file).into(new GlideDrawableImageViewTarget(corporateInfoFragment.getIv_idcard_inhand()) {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                super.onResourceReady(resource, animation);
                                file.getAbsoluteFile().delete();
                            }
                        });
                        mCompanyAcAuthenInfo.setHoldInteriorPic(id);
                        break;
                    case PHOTO_LICENSE:
                        Glide.with(AuthenCompanyAccountActivity.this).load(file).into(new GlideDrawableImageViewTarget(companyInfoFragment.getIv_compnay_license()) {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                super.onResourceReady(resource, animation);
                                file.getAbsoluteFile().delete();
                            }
                        });
                        mCompanyAcAuthenInfo.setBusinessLicensePic(id);

                        break;
                    case PHOTO_BANKCARD_B:

                        Glide.with(AuthenCompanyAccountActivity.this).load(file).into(new GlideDrawableImageViewTarget(companyBankCardInfoFragment.getBankcard_back()) {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                super.onResourceReady(resource, animation);
                                file.getAbsoluteFile().delete();
                            }
                        });
                        mCompanyAcAuthenInfo.setBankCardBackPic(id);
                        break;
                    case PHOTO_BANKCARD_F:

                        Glide.with(AuthenCompanyAccountActivity.this).load(file).into(new GlideDrawableImageViewTarget(companyBankCardInfoFragment.getBankcard_front()) {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                super.onResourceReady(resource, animation);
                                file.getAbsoluteFile().delete();
                            }
                        });
                        mCompanyAcAuthenInfo.setBankCardFrontPic(id);
                        break;
                    case PHOTO_COMPANY_FRONT:

                        Glide.with(AuthenCompanyAccountActivity.this).load(file).into(new GlideDrawableImageViewTarget(companyInfoFragment.getIv_compnay_front()) {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                super.onResourceReady(resource, animation);
                                file.getAbsoluteFile().delete();
                            }
                        });
                        mCompanyAcAuthenInfo.setFacadePic(id);
                        break;
                    case PHOTO_COMPANY_INSIDE:

                        Glide.with(AuthenCompanyAccountActivity.this).load(file).into(new GlideDrawableImageViewTarget(companyInfoFragment.getIv_company_inside()) {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                super.onResourceReady(resource, animation);
                                file.getAbsoluteFile().delete();
                            }
                        });
                        mCompanyAcAuthenInfo.setInteriorPic(id);
                        break;
                }

            }

        });
    }

    /**
     * Camera results are handled before and apart from the resultCode check: any non-empty file at
     * the remembered path is compressed and uploaded. Album results need RESULT_OK and data. In
     * both paths the progress dialog opens before compression, and this method dismisses it only
     * when compression throws.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TAKEPIC) {
            // The file is rebuilt from photoName instead of the tempFile local in onClick, because
            // that local does not outlive the click.
            tempFile = new File(Environment.getExternalStorageDirectory(), photoName);
            if (tempFile != null && tempFile.length() != 0) {
                ProcessDialogUtil.showDialog(AuthenCompanyAccountActivity.this,"正在上传",false);
                try {
                    File compressedImageFile = new Compressor(this).compressToFile(tempFile);
                    if (compressedImageFile != null) {
                        uploadImage(compressedImageFile);
                        // The uncompressed capture is deleted once the upload has started; the
                        // compressed copy is the one uploadImage later removes after display.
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

                    // The selector returns its picks under select_result. Keeping them in paths
                    // lets the next album launch start with that selection, and only the first
                    // entry is used.
                    paths = (ArrayList<String>) data.getSerializableExtra("select_result");
                    if (paths != null && paths.size() != 0) {
                        File file = new File(paths.get(0));
                        ProcessDialogUtil.showDialog(AuthenCompanyAccountActivity.this,"正在上传",false);
                        try {

                            Compressor compressor = new Compressor(this);
                            // Compression writes a separate file, so the user's original album
                            // image is left in place and only the compressed copy goes to
                            // uploadImage.
                            File compressedImageFile = compressor.compressToFile(file);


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
            }
        }
    }
}
