/*
 * Shows a dialog with an image verification code for a phone number and checks what the user types
 * against the server. showImageAuth builds the dialog once; on each opening it clears the input,
 * stores the phone and loads a fresh image, and tapping the image reloads it. The confirm button
 * posts the phone, the typed code and the type to the verify endpoint. Success closes the dialog
 * and notifies the listener, while a network error clears the input and loads a new image.
 */
package com.syriren.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.syriren.R;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.Net.NetUtil;
import com.syriren.views.TextImageView;

import java.util.UUID;

import org.json.JSONObject;

public class ImageAuthenUtil implements View.OnClickListener {

    public static final String VERFIFY_CODE_REGIST = "VERFIFY_CODE_REGIST";   //注册验证码
    public static final String VERFIFY_CODE_SINGIN = "VERFIFY_CODE_SINGIN";   //登录验证码

    private Context context;

    /**
     * Set each time the dialog opens; both the image request and the verify request read it.
     */
    private String mphone;
    private String type;

    private AlertDialog dialog;

    private TextView tv_msg;
    private EditText et_image_auth_code;
    private ImageView iv_image_auth;
    private OnImageAuthStateListner onImageAuthStateListner;

    public ImageAuthenUtil(Context context, OnImageAuthStateListner onImageAuthStateListner, String type) {
        this.context = context;
        this.onImageAuthStateListner = onImageAuthStateListner;
        this.type = type;
    }

    public void showImageAuth(String phone) {
        // The dialog and its views are created on the first call only. Later calls reuse them, so
        // the views and click handlers are bound just once.
        if (dialog == null) {

            View v = View.inflate(context, R.layout.dialog_image_auth_code, null);
            dialog = new AlertDialog.Builder(context).setView(v).create();

            tv_msg = (TextView) v.findViewById(R.id.tv_msg);
            iv_image_auth = (ImageView) v.findViewById(R.id.iv_image_auth);
            iv_image_auth.setOnClickListener(this);
            TextImageView bt_cancel = (TextImageView) v.findViewById(R.id.bt_cancel);
            et_image_auth_code = (EditText) v.findViewById(R.id.et_image_auth_code);

            //为取消按钮添加单击事件，用于关闭对话框
            bt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            TextImageView bt_ensure = (TextImageView) v.findViewById(R.id.bt_ensure);
            bt_ensure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    authImageCode();
                }
            });
        }
        //如果不是显示状态，否则，会多次加载并单击时闪烁
        if (!dialog.isShowing()) {
            et_image_auth_code.setText("");
            HideSoftInputHelperTool.showSoftInput(context);
            // mphone changes only while the dialog is hidden, so a phone passed to a call made
            // while the dialog is showing is ignored.
            mphone = phone;
            getAuthImage();
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // The code image is the only view this class registers itself on, so any click here means
        // the image should be reloaded.
        getAuthImage();
    }

    //验证图形验证吗是否正确
    private void authImageCode() {
        String code = et_image_auth_code.getText().toString().trim();
        // An empty or whitespace-only entry is rejected locally with a toast, and no request is
        // sent.
        if (TextUtils.isEmpty(code)) {
            //如果图形验证码为空，提示信息
            ToastUtil.showShort("请输入验证码");
        } else {
            NetParamas netParamas = new NetParamas();
            netParamas.put("mobile", mphone);
            netParamas.put("smsCode", code);
            netParamas.put("type", type);
            NetUtil.getInstance(context).post("/mem/imageCode/verify", netParamas, new NetCallBack() {
                @Override
                public void onResponse(JSONObject result) {
                    // Only the success callback closes the dialog; after a network error it stays
                    // open for another try.
                    dialog.dismiss();
                    HideSoftInputHelperTool.hideSoftInput(context,et_image_auth_code.getWindowToken());
                    //通知调用方，图形验证成功
                    if (onImageAuthStateListner != null) {
                        onImageAuthStateListner.onImageAuthenStateChanged();
                    }
                }

                @Override
                public void onNetError() {
                    //图形验证错误，刷新图形验证码
                    et_image_auth_code.setText("");
                    getAuthImage();
                }
            });
        }
    }

    //获取图形验证码
    private void getAuthImage() {
        try {
            StringBuilder builder = new StringBuilder(Tool.getUrl("/imageCode"));
            // With type VERFIFY_CODE_REGIST the query becomes
            // ?mobile=<phone>&type=VERFIFY_CODE_REGIST.
            builder.append("?mobile=").append(mphone).append("&type=" + type);
            // If the load fails, the wfjz drawable is shown in place of the code.
            Glide.with(context)
                    .load(builder.toString())
                    .signature(new StringSignature(UUID.randomUUID().toString()))  //签名加这一值，防止刷新没用
                    .error(R.drawable.wfjz)
                    .into(iv_image_auth);
        } catch (Exception e) {
            // An exception while building the address or starting the load is only printed, and
            // the image keeps what it showed before.
            e.printStackTrace();
        }
    }


    /**
     * Called once per successful verification, after the dialog has been closed.
     */
    public interface OnImageAuthStateListner {
        void onImageAuthenStateChanged();
    }

}
