/*
 * Shows the signed-in member's profile (head picture, company, real name and mobile) and lets the
 * user open the picture or change the mobile. The profile lives in the shared static
 * MyApplication.personInfoEntity. onCreate either fills the views from that cached entity or calls
 * getDetail, which fetches it, caches it and fills the same views. Tapping the phone row opens
 * RegisterActivity for a result, and onActivityResult shows the returned number.
 */
package com.enterprise.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.enterprise.Config.MyApplication;
import com.enterprise.R;
import com.enterprise.entity.PersonInfoEntity;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syriren.Activitys.PhotoActivity;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;

import org.json.JSONObject;

/**
 * Profile screen whose views are bound into the annotated fields and whose clicks arrive through
 * onclick.
 */
public class MyInfoActivty extends BaseActivity {

    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.iv_avator)
    RoundedImageView iv_avator;

    /**
     * Request code that ties the result from RegisterActivity back to this screen in
     * onActivityResult.
     */
    private int REQUEST_UPDATE_MOBILE = 111;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_info);
        super.onCreate(savedInstanceState);
        initBack();
        setTitle("个人资料");

        // A cached entity skips the network call; without one, the views stay unset until
        // getDetail's callback fills them.
        if (MyApplication.personInfoEntity == null) {
            getDetail();
        } else {

            // The image URL is the configured picture domain followed by the stored head-picture
            // path; if loading fails, the default head image is shown.
            Glide.with(this)
                    .load(com.syriren.MyApplication.sysConfigEntity.getPic_Domain() + MyApplication.personInfoEntity.getHeadPicture())
                    .error(R.mipmap.ic_default_head_image)
                    .into(iv_avator);
            // TextUtils.isEmpty is also true for null, so a missing field shows as blank text.
            tv_company_name.setText(TextUtils.isEmpty(MyApplication.personInfoEntity.getCompanyName()) ? "" : MyApplication.personInfoEntity.getCompanyName());
            tv_name.setText(TextUtils.isEmpty(MyApplication.personInfoEntity.getRealName()) ? "" : MyApplication.personInfoEntity.getRealName());
            tv_tel.setText(TextUtils.isEmpty(MyApplication.personInfoEntity.getMobile()) ? "" : MyApplication.personInfoEntity.getMobile());
        }
    }


    /**
     * Requests the member detail for the current user_id and stores the parsed result in the
     * shared static, so later visits reuse it instead of fetching again.
     */
    private void getDetail() {
        NetParamas netParamas = new NetParamas();
        netParamas.put("memID", MyApplication.user_id);
        mNetUtil.get("/mem/info/detail", netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {

                // The whole response object is mapped onto PersonInfoEntity, and it replaces any
                // previously cached entity.
                MyApplication.personInfoEntity = new Gson().fromJson(result.toString(), PersonInfoEntity.class);

                // Guards against a null parse result before the views are filled the same way as
                // in onCreate.
                if (MyApplication.personInfoEntity != null) {

                    Glide.with(MyInfoActivty.this)
                            .load(com.syriren.MyApplication.sysConfigEntity.getPic_Domain() + MyApplication.personInfoEntity.getHeadPicture())
                            .error(R.mipmap.ic_default_head_image)
                            .into(iv_avator);
                    tv_company_name.setText(TextUtils.isEmpty(MyApplication.personInfoEntity.getCompanyName()) ? "" : MyApplication.personInfoEntity.getCompanyName());
                    tv_name.setText(TextUtils.isEmpty(MyApplication.personInfoEntity.getRealName()) ? "" : MyApplication.personInfoEntity.getRealName());
                    tv_tel.setText(TextUtils.isEmpty(MyApplication.personInfoEntity.getMobile()) ? "" : MyApplication.personInfoEntity.getMobile());
                }
            }
        });
    }


    @OnClick({R.id.iv_avator, R.id.layout_tel})
    void onclick(View view) {

        switch (view.getId()) {

            case R.id.iv_avator:
                // The viewer is opened only when a head-picture path exists; it receives the raw
                // stored path, without the picture domain prefix.
                if (MyApplication.personInfoEntity != null && !TextUtils.isEmpty(MyApplication.personInfoEntity.getHeadPicture())) {
                    Intent intent = new Intent(this, PhotoActivity.class);
                    intent.putExtra("path", MyApplication.personInfoEntity.getHeadPicture());
                    startActivity(intent);
                }
                break;

            case R.id.layout_tel:
                // Type 1 is passed to RegisterActivity, and its outcome comes back through
                // onActivityResult under REQUEST_UPDATE_MOBILE.
                Intent intent = new Intent(this, RegisterActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, REQUEST_UPDATE_MOBILE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result with data for this request is applied; a cancel leaves the
        // displayed number unchanged.
        if (requestCode == REQUEST_UPDATE_MOBILE && data != null && resultCode == RESULT_OK) {

            // The new mobile is read from the "data" extra and may be null if that extra is
            // absent.
            String telphone = data.getStringExtra("data");

            if (MyApplication.personInfoEntity != null) {
                // Stores the mobile held by the cached entity under the "user_mobile" key.
                saveHistory("user_mobile", MyApplication.personInfoEntity.getMobile());
            }

            tv_tel.setText(telphone);
        }
    }
}
