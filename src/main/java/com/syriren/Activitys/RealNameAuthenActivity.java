/*
 * Shows a user's real-name verification status for one wallet and lets them submit front and back
 * ID card photos. onCreate needs the name, idcardNum and walletId extras and finishes at once if
 * the name or number is empty. initData fetches the current status, which decides the status
 * label, the bottom button, and whether the photo area and click handlers become active. Each card
 * side is taken from the camera or the album through a shared picker dialog, then compressed and
 * uploaded, and the returned picture id is stored. current_photo_type ties each upload result back
 * to the side that was chosen. submitAuthen sends both ids with the name and number, then finishes
 * with RESULT_OK.
 */
package com.syriren.Activitys;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.syriren.R;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.ProcessDialogUtil;
import com.syriren.utils.ToastUtil;
import com.syriren.utils.Tool;
import com.syriren.views.TextImageView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.json.JSONException;
import org.json.JSONObject;

public class RealNameAuthenActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes that onActivityResult uses to tell album results from camera results.
     */
    public final int REQUEST_ALBUM = 111;
    public final int REQUEST_TAKEPIC = 222;
    /**
     * Album selection, passed to the selector as its preselected entries and replaced by each new
     * result.
     */
    private ArrayList<String> paths = new ArrayList<String>();
    /**
     * File name of the latest camera shot. onActivityResult rebuilds the same external-storage
     * path from it, so it must not change between launching the camera and receiving its result.
     */
    private String photoName = "IMG_TEMP_";
    private ImageView iv_head;
    private ImageView iv_sample;
    private TextView tv_realname_state;
    private TextImageView tv_bottom;
    private Dialog photoDialog;
    private TextView tv_name;
    private TextView tv_idcard_num;
    private ImageView iv_idcard_front;
    private ImageView iv_idcard_back;
    /**
     * 11 for the front side, 12 for the back; set when the picker dialog opens and read when an
     * upload succeeds.
     */
    private int current_photo_type;
    /**
     * Server picture ids returned by uploads; both must be non-empty before the submit branch will
     * send anything.
     */
    private String idcard_front_id;
    private String idcard_back_id;
    private String name;
    private String idcardNum;
    private View layout_photos;
    private String walletId;
    /**
     * Status string from the server. It is cleared to "" when the user starts re-verification, so
     * the bottom button then takes the submit branch.
     */
    private String currentState;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_realname_authen);
        name = getIntent().getStringExtra("name");
        idcardNum = getIntent().getStringExtra("idcardNum");
        walletId = getIntent().getStringExtra("walletId");

        // finish() does not end this method, so the else keeps the remaining view setup from
        // running.
        if(TextUtils.isEmpty(name) || TextUtils.isEmpty(idcardNum)){
            finish();
        }else{
            initViews();
            setTitle("实名信息");
            initBack();
            initData();

            tv_name.setText(name);
            // The number is displayed through Tool.processIdCardNum, while the raw idcardNum is
            // what gets submitted.
            tv_idcard_num.setText(Tool.processIdCardNum(idcardNum));

        }

    }

    private void initData() {
        NetParamas netParamas = new NetParamas();
        netParamas.put("walletID", walletId);
        // The status arrives asynchronously. Until it does, no click listeners are bound, so the
        // bottom button and photo slots do nothing.
        mNetUtil.get("/pay/account/identityVerification/get", netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                try {
                    // getString throws when realNameStatus is absent; that lands in the catch and
                    // leaves the views in their layout defaults.
                    currentState = result.getString("realNameStatus");
                    // Failed or Rejected shows the reason and offers a retry. Commited, Auditing
                    // and Success hide the bottom button. Any other value, including an empty one,
                    // opens the photo area for a first submission.
                    if (TextUtils.equals(currentState, "Failed") || TextUtils.equals(currentState, "Rejected")) {
                        tv_realname_state.setText(getString(R.string.realname_failed_reason, result.optString("auditFailedReason")));
                        tv_bottom.setText("重新认证");
                        bindEvent();
                    } else if (TextUtils.equals(currentState, "Commited") || TextUtils.equals(currentState, "Auditing")) {
                        tv_realname_state.setText("实名认证中");
                        tv_bottom.setVisibility(View.GONE);
                    } else if (TextUtils.equals(currentState, "Success")) {
                        tv_realname_state.setText("已实名");
                        tv_bottom.setVisibility(View.GONE);
                    } else {
                        tv_realname_state.setVisibility(View.GONE);
                        layout_photos.setVisibility(View.VISIBLE);
                        tv_bottom.setText("提交认证");
                        bindEvent();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void initViews() {
        tv_realname_state = (TextView) findViewById(R.id.tv_realname_state);
        tv_bottom = (TextImageView) findViewById(R.id.tv_bottom);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_idcard_num = (TextView) findViewById(R.id.tv_idcard_num);
        layout_photos = findViewById(R.id.layout_photos);
        iv_idcard_front = (ImageView) findViewById(R.id.iv_idcard_front);
        iv_idcard_back = (ImageView) findViewById(R.id.iv_idcard_back);

    }

    /**
     * Binds the bottom button and both photo slots together, so the photos become tappable only in
     * the retry and first-submission states.
     */
    private void bindEvent() {
        tv_bottom.setOnClickListener(this);
        iv_idcard_front.setOnClickListener(this);
        iv_idcard_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.tv_bottom) {
            //提交认证
            if (!TextUtils.equals(currentState, "Failed") && !TextUtils.equals(currentState, "Rejected")) {
                if (TextUtils.isEmpty(idcard_front_id)) {
                    ToastUtil.showShort("请上传身份证正面照");
                } else if (TextUtils.isEmpty(idcard_back_id)) {
                    ToastUtil.showShort("请上传身份证背面照");
                } else {
                    submitAuthen();
                }
            } else {
                //重新认证
                tv_realname_state.setVisibility(View.GONE);
                layout_photos.setVisibility(View.VISIBLE);
                tv_bottom.setText("提交认证");
                currentState = "";
            }
        } else if (v.getId() == R.id.iv_idcard_front) {
            //身份证正面照
            showPhotoPickerDialog(11);
        } else if (v.getId() == R.id.iv_idcard_back) {
            //身份证背面照
            showPhotoPickerDialog(12);
        } else if (v.getId() == R.id.tv_takepic) {
            //拍照
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // A timestamp name gives each shot its own file in the external storage root. The
            // camera app writes the picture there through EXTRA_OUTPUT instead of returning it in
            // the result intent.
            photoName = System.currentTimeMillis() + ".jpg";
            File f = new File(Environment.getExternalStorageDirectory(), photoName);
            Uri imgUri = Uri.fromFile(f);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
            startActivityForResult(intent, REQUEST_TAKEPIC);
            photoDialog.dismiss();
        } else if (v.getId() == R.id.tv_Album) {
            //相册
            MultiImageSelector.create().showCamera(false).count(1)
                    .single().origin(paths).start(this, REQUEST_ALBUM);
            photoDialog.dismiss();
        } else if (v.getId() == R.id.tv_cancel) {
            //取消
            photoDialog.dismiss();
        }
    }

    private void submitAuthen() {
        NetParamas netParamas = new NetParamas();
        netParamas.put("walletID", walletId);
        netParamas.put("realName", name);
        netParamas.put("iDCardFrontPic", idcard_front_id);
        netParamas.put("iDCardBackPic", idcard_back_id);
        netParamas.put("iDCardNum", idcardNum);

        mNetUtil.post("/pay/account/identityVerification/add",netParamas,this,new NetCallBack(){

            @Override
            public void onResponse(JSONObject result) {
                ToastUtil.showShort("实名信息提交成功");
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * The dialog and its views are built only on the first call and reused afterwards. Later calls
     * just swap the header and sample images for the requested side and record that side in
     * current_photo_type.
     */
    public void showPhotoPickerDialog(int type) {
        if (photoDialog == null) {
            photoDialog = new Dialog(this, R.style.dialogstyle);
            View v = LayoutInflater.from(this).inflate(R.layout.layout_photo_picker, null);
            v.findViewById(R.id.tv_takepic).setOnClickListener(this);
            v.findViewById(R.id.tv_Album).setOnClickListener(this);
            v.findViewById(R.id.tv_cancel).setOnClickListener(this);

            iv_head = (ImageView) v.findViewById(R.id.iv_head);
            iv_sample = (ImageView) v.findViewById(R.id.iv_sample);

            initDialog(v, photoDialog, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (type == 11) { //身份证正面
            iv_head.setImageResource(R.drawable.sfzzm);
            iv_sample.setImageResource(R.drawable.sfzzmsl);
        } else { //身份证反面
            iv_head.setImageResource(R.drawable.sfzbm);
            iv_sample.setImageResource(R.drawable.sfzbmsl);
        }

        current_photo_type = type;

        // Gives the dialog window a transparent background, while backgroundAlpha dims the
        // activity behind it.
        photoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        backgroundAlpha(0.3f);
        photoDialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        //拍照上传
        if (requestCode == REQUEST_TAKEPIC) {
            File tempFile = new File(Environment.getExternalStorageDirectory(), photoName);

            if (tempFile != null && tempFile.length() != 0) {
                //显示圈圈
                ProcessDialogUtil.showDialog(this, "正在上传", false);
                //压缩成文件图片
                try {
                    // Uploads the compressed copy rather than the full camera image.
                    File compressedImageFile = new Compressor(this).compressToFile(tempFile);
                    if (compressedImageFile != null) {
                        uploadImage(compressedImageFile);
                        // The original shot is deleted as soon as the upload is issued. The
                        // compressed copy is deleted later, once Glide has shown it.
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

                    // The album returns absolute paths under "select_result"; with count(1), only
                    // the first entry is used. Unlike a camera shot, the chosen gallery file is
                    // left in place.
                    paths = (ArrayList<String>) data.getSerializableExtra("select_result");
                    if (paths != null && paths.size() != 0) {
                        File tempFile = new File(paths.get(0));
                        ProcessDialogUtil.showDialog(this, "正在上传", false);
                        //压缩成文件图片
                        try {
                            final File compressedImageFile = new Compressor(this).compressToFile(tempFile);

                            if (compressedImageFile != null) {

                                uploadImage(compressedImageFile);

                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            ProcessDialogUtil.dismissDialog();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Sends one file to the picture upload endpoint. The picture id is handled in
     * onOperationSuccess; onResponse does nothing here.
     */
    private void uploadImage(final File file) {

        List<String> image = new ArrayList<>();
        image.add(file.getAbsolutePath());

        final NetParamas netParamas = new NetParamas();
        mNetUtil.put("/sys/picture/upload", netParamas, image, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {

            }

            @Override
            public void onOperationSuccess(Object value) {
                // The cast means the picture id is delivered as a String value.
                String id = (String) value;

                // Reads current_photo_type when the upload completes, so the id goes to whichever
                // side the dialog was last opened for.
                switch (current_photo_type) {
                    case 11:

                        // Previews the local compressed file instead of downloading the uploaded
                        // copy, and deletes that file once Glide has the image ready.
                        Glide.with(RealNameAuthenActivity.this).load(file).into(new GlideDrawableImageViewTarget(iv_idcard_front) {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                super.onResourceReady(resource, animation);
                                file.getAbsoluteFile().delete();
                            }
                        });

                        // The id is stored immediately; the preview load runs independently and
                        // does not hold it back.
                        idcard_front_id = id;

                        break;
                    case 12:

                        Glide.with(RealNameAuthenActivity.this).load(file).into(new GlideDrawableImageViewTarget(iv_idcard_back) {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                super.onResourceReady(resource, animation);
                                file.getAbsoluteFile().delete();
                            }
                        });
                        idcard_back_id = id;

                        break;
                }
            }
        });
    }
}
