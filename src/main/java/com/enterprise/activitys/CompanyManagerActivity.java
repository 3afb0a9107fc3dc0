/*
 * Company management hub that loads the user's staff permissions and company profile on each
 * resume and routes taps to staff and account screens. initData requests
 * "/mem/staff/getAuthority", stores the result in myPermissionEntity and fills the company name,
 * person line, area, avatar and new-approval red tip. The click handler reads that same field, so
 * taps do nothing until the first response arrives. Each destination is opened only when its
 * permission flag equals "Y" or, for the bank account, when the logged-in user matches the
 * enterprise member id; otherwise a short toast is shown.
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
import com.enterprise.R;
import com.enterprise.entity.MyPermissionEntity;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syriren.MyApplication;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.ToastUtil;
import com.syriren.utils.Tool;
import com.syriren.views.RedTipTextView;

import org.json.JSONObject;

public class CompanyManagerActivity extends BaseActivity {

    @BindView(R.id.tv_company_area)
    TextView tv_company_area;
    @BindView(R.id.avator)
    RoundedImageView avator;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_person_info)
    TextView tv_person_info;
    @BindView(R.id.tv_new_staff)
    RedTipTextView tv_new_staff;
    /**
     * Written by every initData response and read by onclick; it stays null until the first
     * response has been parsed.
     */
    private MyPermissionEntity myPermissionEntity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_company_manager);
        super.onCreate(savedInstanceState);
        setTitle("公司管理");
        initBack();
    }

    /**
     * Blank text fields are skipped, so a name, area or avatar already shown is kept rather than
     * cleared when the new value is empty.
     */
    private void initData() {
        mNetUtil.get("/mem/staff/getAuthority", new NetParamas(), this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                myPermissionEntity = new Gson().fromJson(result.toString(), MyPermissionEntity.class);
                if (myPermissionEntity != null) {
                    if (!TextUtils.isEmpty(myPermissionEntity.getCompanyName())) {
                        tv_company_name.setText(myPermissionEntity.getCompanyName());
                    }
                    // Builds "realName mobile" from whichever parts are present: both give "Li
                    // 138…", only a name gives "Li " with a trailing space, and neither gives an
                    // empty line; unlike the other fields this one is always overwritten.
                    StringBuilder sb = new StringBuilder();
                    if (!TextUtils.isEmpty(myPermissionEntity.getRealName())) {
                        sb.append(myPermissionEntity.getRealName()).append(" ");
                    }
                    if (!TextUtils.isEmpty(myPermissionEntity.getMobile())) {
                        sb.append(myPermissionEntity.getMobile());
                    }
                    tv_person_info.setText(sb.toString());
                    if (!TextUtils.isEmpty(myPermissionEntity.getAreaName())) {
                        tv_company_area.setText(Tool.formatAddress(myPermissionEntity.getAreaName()));
                    }
                    if (!TextUtils.isEmpty(myPermissionEntity.getHeadPicture())) {
                        // The avatar URL is the picture domain plus the relative path, passed
                        // through Tool.getThumbnailUrl; if loading fails, the default head image
                        // is shown.
                        Glide.with(CompanyManagerActivity.this).load(Tool.getThumbnailUrl(MyApplication.sysConfigEntity.getPic_Domain() + myPermissionEntity.getHeadPicture())).error(R.mipmap.ic_default_head_image).into(avator);
                    }
                    // The red tip gets 1 when the hasNewApproval flag is exactly "Y" and 8 for any
                    // other value, including null.
                    tv_new_staff.setRedTipVisibility(TextUtils.equals(myPermissionEntity.getHasNewApproval(), "Y") ? 1 : 8);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate refreshes permissions and the red tip every
        // time the user comes back to this screen.
        initData();
    }


    @OnClick({R.id.layout_new_staff, R.id.layout_staff_manager, R.id.layout_company_cargosource, R.id.layout_company_bankaccount})
    void onclick(View v) {
        // Until initData has stored a result, a tap has no effect and shows no message.
        if (myPermissionEntity != null) {
            Intent intent;
            switch (v.getId()) {
                case R.id.layout_new_staff:
                    // The three staff-related entries follow one pattern: a "Y" flag opens the
                    // screen and passes the enterprise member id as the "id" extra, any other
                    // value shows a toast.
                    if (TextUtils.equals(myPermissionEntity.getHasNewStaffAudit(), "Y")) {
                        intent = new Intent(this, NewStaffApplyActivity.class);
                        intent.putExtra("id", myPermissionEntity.getMemEntID());
                        startActivity(intent);
                    } else {
                        ToastUtil.showShort("暂无权限");
                    }
                    break;
                case R.id.layout_staff_manager:
                    if (TextUtils.equals(myPermissionEntity.getHasStaffManagement(), "Y")) {
                        intent = new Intent(this, StaffManagerActivity.class);
                        intent.putExtra("id", myPermissionEntity.getMemEntID());
                        startActivity(intent);
                    } else {
                        ToastUtil.showShort("暂无权限");
                    }
                    break;
                case R.id.layout_company_cargosource:
                    if (TextUtils.equals(myPermissionEntity.getHasManageCargoSource(), "Y")) {
                        intent = new Intent(this, StaffCargosourceActivity.class);
                        intent.putExtra("id", myPermissionEntity.getMemEntID());
                        startActivity(intent);
                    } else {
                        ToastUtil.showShort("暂无权限");
                    }
                    break;
                case R.id.layout_company_bankaccount:
                    // The user id comes from com.enterprise.Config.MyApplication, a different
                    // class from the imported com.syriren.MyApplication used for the picture
                    // domain; only the member whose id equals getMemEntID may open the bank
                    // account screens.
                    if (TextUtils.equals(com.enterprise.Config.MyApplication.user_id, myPermissionEntity.getMemEntID())) {
                        // With no business application id, the user goes to authentication to
                        // create one; otherwise the existing account's detail screen is opened.
                        if (TextUtils.isEmpty(myPermissionEntity.getBusinessApplyID())) {
                            intent = new Intent(this, AuthenCompanyAccountActivity.class);
                            startActivity(intent);
                        } else {
                            intent = new Intent(this, CompanyAccountDetaiActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        ToastUtil.showShort("暂无权限");
                    }
                    break;
            }
        }
    }
}
