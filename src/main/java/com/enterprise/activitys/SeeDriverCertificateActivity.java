/*
 * Shows a member's certification photos and details, fetched by the member id passed in the "id"
 * intent extra. initData sends one GET with memID and parses the reply into driverLicenseEntity.
 * From it the screen gets the name (with a marker drawable when certify status is "Y"), a round
 * avatar, a truck summary line, each certificate image whose path is non-empty, two codes, and up
 * to three extra thumbnails appended to layout_photos. Taps on the sections open PhotoActivity
 * with a "path" extra of comma-joined paths, or call the member's mobile. Every tap is ignored
 * until the reply has been stored.
 */
package com.enterprise.activitys;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.enterprise.R;
import com.enterprise.entity.DriverLicenseEntity;
import com.google.gson.Gson;
import com.syriren.Activitys.PhotoActivity;
import com.syriren.MyApplication;
import com.syriren.utils.GlideCircleTransform;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.ToastUtil;
import com.syriren.utils.Tool;

import org.json.JSONObject;

public class SeeDriverCertificateActivity extends BaseActivity {

    @BindView(R.id.iv_avator)
    ImageView iv_avator;
    @BindView(R.id.tv_driver_name)
    TextView tv_driver_name;
    @BindView(R.id.tv_truck_infos)
    TextView tv_truck_infos;
    @BindView(R.id.iv_idcard_front)
    ImageView iv_idcard_front;
    @BindView(R.id.iv_idcard_back)
    ImageView iv_idcard_back;
    @BindView(R.id.iv_idcard_hand)
    ImageView iv_idcard_hand;
    @BindView(R.id.iv_driving_license_front)
    ImageView iv_driving_license_front;
    @BindView(R.id.iv_driving_license_back)
    ImageView iv_driving_license_back;
    @BindView(R.id.iv_qualification)
    ImageView iv_qualification;
    @BindView(R.id.iv_road_trans_license)
    ImageView iv_road_trans_license;
    @BindView(R.id.layout_photos)
    LinearLayout layout_photos;
    @BindView(R.id.tv_qualification)
    TextView tv_qualification;
    @BindView(R.id.tv_road_trans_license)
    TextView tv_road_trans_license;

    @BindDrawable(R.mipmap.sjzjwtj)
    Drawable sjzjwtj;
    @BindDrawable(R.mipmap.dp)
    Drawable dp;

    /**
     * Taken from the "id" extra in onCreate and sent as memID; null if the extra is absent.
     */
    private String id;
    /**
     * Null until the response arrives; onclick checks it before reading any paths.
     */
    private DriverLicenseEntity driverLicenseEntity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and the bound fields and drawables are used
        // once the response comes back.
        setContentView(R.layout.activity_see_certificate);
        super.onCreate(savedInstanceState);

        setTitle("查看证件");
        initBack();
        id = getIntent().getStringExtra("id");
        initData();
    }

    private void initData() {
        NetParamas netParamas = new NetParamas();
        netParamas.put("memID", id);
        mNetUtil.get("/mem/owner/certifyPhotos", netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                // The parsed object is kept in the field so onclick can later read the same
                // certification paths.
                driverLicenseEntity = new Gson().fromJson(result.toString(), DriverLicenseEntity.class);
                if (driverLicenseEntity != null) {
                    if (driverLicenseEntity.getMemInfo() != null) {
                        tv_driver_name.setText(driverLicenseEntity.getMemInfo().getRealName());
                        // TextUtils.equals treats null as unequal to "Y", so a missing status
                        // simply shows no marker.
                        if (TextUtils.equals(driverLicenseEntity.getMemInfo().getCertifyStatus(), "Y")) {
                            // setCompoundDrawables uses the drawable's own bounds, so they are set
                            // to its minimum size first; with empty bounds nothing would draw.
                            dp.setBounds(0, 0, dp.getMinimumWidth(), dp.getMinimumHeight());
                            tv_driver_name.setCompoundDrawables(null, null, dp, null);
                        }
                        // Each image URL is the configured picture domain plus the relative path,
                        // passed through Tool.getThumbnailUrl. The head picture path is not
                        // checked for emptiness, so a bad path ends in the error resource drawn
                        // with the circle transform.
                        Glide.with(SeeDriverCertificateActivity.this).load(Tool.getThumbnailUrl(MyApplication.sysConfigEntity.getPic_Domain() + driverLicenseEntity.getMemInfo().getHeadPicture())).error(R.mipmap.dtmrtx).transform(new GlideCircleTransform(SeeDriverCertificateActivity.this)).into(iv_avator);
                    }
                    if (driverLicenseEntity.getMemTruck() != null) {
                        StringBuilder sb = new StringBuilder();
                        // The parts are joined with slashes, so plate P1, length L and type T give
                        // P1/L/T. A null part is appended as the text null by StringBuilder.
                        sb.append(driverLicenseEntity.getMemTruck().getPlateNo()).append("/").
                                append(driverLicenseEntity.getMemTruck().getLengthName()).append("/").
                                append(driverLicenseEntity.getMemTruck().getTypeName());
                        tv_truck_infos.setText(sb.toString());
                    }

                    if (driverLicenseEntity.getCertification() != null) {
                        // Each certificate image loads only when its path is non-empty; otherwise
                        // the view keeps whatever the layout gives it.
                        if (!TextUtils.isEmpty(driverLicenseEntity.getCertification().getIDCardFrontPic())) {
                            Glide.with(SeeDriverCertificateActivity.this).load(Tool.getThumbnailUrl(MyApplication.sysConfigEntity.getPic_Domain() + driverLicenseEntity.getCertification().getIDCardFrontPic())).error(R.mipmap.sjzjwtj).into(iv_idcard_front);
                        }
                        if (!TextUtils.isEmpty(driverLicenseEntity.getCertification().getIDCardBackPic())) {
                            Glide.with(SeeDriverCertificateActivity.this).load(Tool.getThumbnailUrl(MyApplication.sysConfigEntity.getPic_Domain() + driverLicenseEntity.getCertification().getIDCardBackPic())).error(R.mipmap.sjzjwtj).into(iv_idcard_back);
                        }
                        if (!TextUtils.isEmpty(driverLicenseEntity.getCertification().getIDHandheldPic())) {
                            Glide.with(SeeDriverCertificateActivity.this).load(Tool.getThumbnailUrl(MyApplication.sysConfigEntity.getPic_Domain() + driverLicenseEntity.getCertification().getIDHandheldPic())).error(R.mipmap.sjzjwtj).into(iv_idcard_hand);
                        }
                        if (!TextUtils.isEmpty(driverLicenseEntity.getCertification().getDriverLicensePic())) {
                            Glide.with(SeeDriverCertificateActivity.this).load(Tool.getThumbnailUrl(MyApplication.sysConfigEntity.getPic_Domain() + driverLicenseEntity.getCertification().getDriverLicensePic())).error(R.mipmap.sjzjwtj).into(iv_driving_license_front);
                        }
                        if (!TextUtils.isEmpty(driverLicenseEntity.getCertification().getDriverLicenseCopyPic())) {
                            Glide.with(SeeDriverCertificateActivity.this).load(Tool.getThumbnailUrl(MyApplication.sysConfigEntity.getPic_Domain() + driverLicenseEntity.getCertification().getDriverLicenseCopyPic())).error(R.mipmap.sjzjwtj).into(iv_driving_license_back);
                        }
                        if (!TextUtils.isEmpty(driverLicenseEntity.getCertification().getQualificationPic())) {
                            Glide.with(SeeDriverCertificateActivity.this).load(Tool.getThumbnailUrl(MyApplication.sysConfigEntity.getPic_Domain() + driverLicenseEntity.getCertification().getQualificationPic())).error(R.mipmap.sjzjwtj).into(iv_qualification);
                        }
                        if (!TextUtils.isEmpty(driverLicenseEntity.getCertification().getTransportLicencePic())) {
                            Glide.with(SeeDriverCertificateActivity.this).load(Tool.getThumbnailUrl(MyApplication.sysConfigEntity.getPic_Domain() + driverLicenseEntity.getCertification().getTransportLicencePic())).error(R.mipmap.sjzjwtj).into(iv_road_trans_license);
                        }
                        // Each code text is set only when non-empty, so an empty code leaves the
                        // layout's text in place.
                        if (!TextUtils.isEmpty(driverLicenseEntity.getCertification().getQualificationCode())) {
                            tv_qualification.setText(driverLicenseEntity.getCertification().getQualificationCode());
                        }
                        if (!TextUtils.isEmpty(driverLicenseEntity.getCertification().getTransportLicenceCode())) {
                            tv_road_trans_license.setText(driverLicenseEntity.getCertification().getTransportLicenceCode());
                        }
                        // Each non-empty front, back or side path appends a new ImageView, so
                        // layout_photos gains between zero and three children per response.
                        if (!TextUtils.isEmpty(driverLicenseEntity.getCertification().getFrontPic())){
                            addImageview(driverLicenseEntity.getCertification().getFrontPic());
                        }
                        if (!TextUtils.isEmpty(driverLicenseEntity.getCertification().getBackPic())){
                            addImageview(driverLicenseEntity.getCertification().getBackPic());
                        }
                        if (!TextUtils.isEmpty(driverLicenseEntity.getCertification().getSidePic())){
                            addImageview(driverLicenseEntity.getCertification().getSidePic());
                        }
                    }
                }
            }
        });
    }

    /**
     * 添加照片
     */
    private void addImageview(String url) {
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The size is given as 130 by 100 dp and converted to pixels, while the padding of 10 is
        // in raw pixels.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(Tool.dp2px(this,130),Tool.dp2px(this,100)));
        imageView.setPadding(10, 10, 10, 10);
        Glide.with(this).
                load(Tool.getThumbnailUrl(MyApplication.sysConfigEntity.getPic_Domain()+url)).
                error(R.mipmap.ic_default_photo_image)
                .into(imageView);
        // Appended after any children layout_photos already has, in the order front, back, side.
        layout_photos.addView(imageView);
    }


    /**
     * One handler serves six ids; the switch below picks what to show or do.
     */
    @OnClick({R.id.layout_idcard, R.id.layout_driving_license, R.id.layout_qualification, R.id.iv_call, R.id.layout_road_transport, R.id.layout_photos})
    void onclick(View view) {
        // Data not loaded yet (or request failed)
        if (driverLicenseEntity == null) {
            return;
        }
        // The intent is built before the switch; the iv_call case never uses it.
        Intent intent = new Intent(this, PhotoActivity.class);
        StringBuilder sb;
        switch (view.getId()) {
            case R.id.iv_call:
                if (driverLicenseEntity.getMemInfo() != null
                        && !com.enterprise.utils.Tool.call(this, driverLicenseEntity.getMemInfo().getMobile())) {
                    ToastUtil.showShort(getString(R.string.text_no_call_permisson));
                }
                break;
            case R.id.layout_photos:
                if (driverLicenseEntity.getCertification() != null) {
                    sb = new StringBuilder();
                    // Three paths are joined with commas, and none is checked for emptiness. Front
                    // a.jpg, back null and side c.jpg give a.jpg,null,c.jpg, and each keeps its
                    // place in the list.
                    sb.append(driverLicenseEntity.getCertification().getFrontPic()).
                            append(",").
                            append(driverLicenseEntity.getCertification().getBackPic()).
                            append(",").
                            append(driverLicenseEntity.getCertification().getSidePic());
                    intent.putExtra("path", sb.toString());
                    startActivity(intent);
                }
                break;

            case R.id.layout_idcard:
                if (driverLicenseEntity.getCertification() != null) {
                    sb = new StringBuilder();
                    // Same three-way join for the ID card front, back and handheld photos, again
                    // with no check for empty paths.
                    sb.append(driverLicenseEntity.getCertification().getIDCardFrontPic()).
                            append(",").
                            append(driverLicenseEntity.getCertification().getIDCardBackPic()).
                            append(",").
                            append(driverLicenseEntity.getCertification().getIDHandheldPic());
                    intent.putExtra("path", sb.toString());
                    startActivity(intent);
                }

                break;
            case R.id.layout_driving_license:
                if (driverLicenseEntity.getCertification() != null) {
                    sb = new StringBuilder();
                    // Only two paths here, so the extra holds a single comma.
                    sb.append(driverLicenseEntity.getCertification().getDriverLicensePic()).
                            append(",").
                            append(driverLicenseEntity.getCertification().getDriverLicenseCopyPic());
                    intent.putExtra("path", sb.toString());
                    startActivity(intent);
                }
                break;
            case R.id.layout_qualification:
                // A single path is sent with no comma, and only when it is non-empty; otherwise
                // the tap does nothing.
                if (driverLicenseEntity.getCertification() != null &&
                        !TextUtils.isEmpty(driverLicenseEntity.getCertification().getQualificationPic())) {
                    intent.putExtra("path", driverLicenseEntity.getCertification().getQualificationPic());
                    startActivity(intent);
                }
                break;
            case R.id.layout_road_transport:
                // Same single-path rule as the qualification case, using the transport licence
                // photo.
                if (driverLicenseEntity.getCertification() != null &&
                        !TextUtils.isEmpty(driverLicenseEntity.getCertification().getTransportLicencePic())) {
                    intent.putExtra("path", driverLicenseEntity.getCertification().getTransportLicencePic());
                    startActivity(intent);
                }
                break;
        }
    }

}
