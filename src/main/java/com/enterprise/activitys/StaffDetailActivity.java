/*
 * Shows either one staff record or one staff application, chosen by the "type" intent extra (0 for
 * staff, any other value for an application), and lets the user act on it. onCreate reads the
 * extras and calls initData, which fetches the matching detail endpoint and fills the views. The
 * parsed entity is kept in a field so later clicks can reuse it. For staff, a permission dialog
 * posts three Y/N flags and a remove action posts the ids; for applications, two buttons post an
 * approve or reject status. Each successful action hands the caller a result Intent, and the
 * remove and approval actions also close the screen.
 */
package com.enterprise.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.enterprise.R;
import com.enterprise.entity.StaffApplyDetailEntity;
import com.enterprise.entity.StaffApplyEntity;
import com.enterprise.entity.StaffDetailEntity;
import com.enterprise.views.SwitchView;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syriren.Activitys.PhotoActivity;
import com.syriren.MyApplication;
import com.syriren.entity.StaffListEntity;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.Tool;
import com.syriren.views.TextImageView;

import org.json.JSONObject;

/**
 * 员工详情/审批申请
 */

public class StaffDetailActivity extends BaseActivity {


    @BindView(R.id.iv_avator)
    RoundedImageView iv_avator;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.bt_left)
    TextImageView bt_left;
    @BindView(R.id.bt_right)
    TextImageView bt_right;
    @BindView(R.id.bt_remove_staff)
    TextImageView bt_remove_staff;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.tv_idcard_num)
    TextView tv_idcard_num;
    @BindView(R.id.tv_apply_date)
    TextView tv_apply_date;
    @BindView(R.id.tv_examine_time)
    TextView tv_examine_time;
    @BindView(R.id.tv_examine_person)
    TextView tv_examine_person;
    @BindView(R.id.layout_examine_time)
    View layout_examine_time;
    @BindView(R.id.layout_examine_person)
    View layout_examine_person;
    @BindView(R.id.layout_bottom_button)
    View layout_bottom_button;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;

    /**
     * 0 means an existing staff member and any other value means an application; it picks the
     * endpoint, the id parameter name, the entity that is parsed and which clicks do anything.
     */
    private int type;
    @BindView(R.id.tv_idcard_photo_tip)
    TextView tv_idcard_photo_tip;
    @BindView(R.id.iv_idcard_front)
    ImageView iv_idcard_front;
    @BindView(R.id.iv_idcard_back)
    ImageView iv_idcard_back;
    @BindView(R.id.iv_idcard_hand)
    ImageView iv_idcard_hand;
    /**
     * Sent as staffID when type is 0 and as staffApplyID otherwise; agreeApply always sends it as
     * staffApplyID.
     */
    private String id;
    @BindView(R.id.tv_type_tip)
    TextView tv_type_tip;
    @BindView(R.id.iv_staff_approval)
    ImageView iv_staff_approval;
    @BindView(R.id.iv_staff_manager)
    ImageView iv_staff_manager;
    @BindView(R.id.iv_cargocource)
    ImageView iv_cargocource;
    /**
     * Bound to the permission entry layout, which is the clickable row that opens the permission
     * dialog, not a plain text tip.
     */
    @BindView(R.id.layout_permisson_manager)
    View tv_permission_tip;

    /**
     * Summary entity passed in by the caller when type is not 0; agreeApply returns it as is in
     * the result.
     */
    private StaffApplyEntity mStaffApplyEntity;
    /**
     * Filled only by the application branch of initData; the avatar and photo clicks check it to
     * tell which kind of record has loaded.
     */
    private StaffApplyDetailEntity mStaffApplyDetailEntity;
    /**
     * Filled only when type is 0; update and remove return early while it is still null, that is
     * before the detail has loaded or on an application screen.
     */
    private StaffDetailEntity mStaffDetailEntity;
    /**
     * Caller's list item, read from the intent only when type is 0; update and remove send its
     * ids, and update edits its flags and returns it so the caller can refresh its list.
     */
    private StaffListEntity mListBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_staff_detail);
        super.onCreate(savedInstanceState);
        // A missing "type" extra defaults to 0, so the screen then behaves as staff detail.
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getStringExtra("id");
        // The "data" extra is cast to a different class in each mode, so the caller must supply
        // the matching Serializable or the cast throws ClassCastException.
        if (type == 0) {
            mListBean = (StaffListEntity) getIntent().getSerializableExtra("data");
        } else
            mStaffApplyEntity = (StaffApplyEntity) getIntent().getSerializableExtra("data");

        setTitle(type == 0 ? "员工信息" : "审批申请");

        initBack();
        // Staff records always show both audit rows; for applications they keep their layout
        // visibility, and initData shows only the time row once the application is no longer
        // pending.
        if (type == 0) {
            layout_examine_time.setVisibility(View.VISIBLE);
            layout_examine_person.setVisibility(View.VISIBLE);
        }


        // Must run after type and id are read, since the request path and parameter name depend on
        // both.
        initData();
    }

    /**
     * Issues one GET whose path and id key follow type; for example, type 0 with id "15" requests
     * /mem/staff/detail with staffID=15. The reply is parsed with Gson into the entity for that
     * mode, which is stored for later clicks.
     */
    private void initData() {
        NetParamas netParamas = new NetParamas();
        if (type == 0)
            netParamas.put("staffID", id);
        else
            netParamas.put("staffApplyID", id);
        mNetUtil.get(type == 0 ? "/mem/staff/detail" : "/mem/staffApply/detail", netParamas,
                this, new NetCallBack() {
                    @Override
                    public void onResponse(JSONObject result) {
                        if (type == 0) {
                            mStaffDetailEntity = new Gson().fromJson(result.toString(), StaffDetailEntity.class);
                            if (null != mStaffDetailEntity) {

                                // Each text is set only when its value is non-empty, so an empty
                                // or missing value leaves whatever the layout already shows.
                                if (!TextUtils.isEmpty(mStaffDetailEntity.getRealName()))
                                    tv_name.setText(mStaffDetailEntity.getRealName());
                                if (!TextUtils.isEmpty(mStaffDetailEntity.getMobile()))
                                    tv_tel.setText(mStaffDetailEntity.getMobile());
                                if (!TextUtils.isEmpty(mStaffDetailEntity.getIDCardNum()))
                                    tv_idcard_num.setText(mStaffDetailEntity.getIDCardNum());
                                if (!TextUtils.isEmpty(mStaffDetailEntity.getApplyTime()))
                                    tv_apply_date.setText(mStaffDetailEntity.getApplyTime());
                                // The picture URL is the configured picture domain followed by the
                                // stored path, passed through Tool.getThumbnailUrl; a failed load
                                // shows the default head image.
                                if (!TextUtils.isEmpty(mStaffDetailEntity.getHeadPicture())) {
                                    Glide.with(StaffDetailActivity.this)
                                            .load(Tool.getThumbnailUrl(MyApplication.sysConfigEntity.getPic_Domain() + mStaffDetailEntity.getHeadPicture()))
                                            .error(R.mipmap.ic_default_head_image)
                                            .into(iv_avator);
                                }
                                if (!TextUtils.isEmpty(mStaffDetailEntity.getAuditName()))
                                    tv_examine_person.setText(mStaffDetailEntity.getAuditName());
                                if (!TextUtils.isEmpty(mStaffDetailEntity.getAuditTime()))
                                    tv_examine_time.setText(mStaffDetailEntity.getAuditTime());

                                // The permission entry and the remove button appear only when the
                                // viewed staff member is not the logged-in user. The user id comes
                                // from com.enterprise.Config.MyApplication, while the picture
                                // domain comes from com.syriren.MyApplication.
                                if (!TextUtils.equals(mStaffDetailEntity.getMemStaffID(), com.enterprise.Config.MyApplication.user_id)) {
                                    tv_permission_tip.setVisibility(View.VISIBLE);
                                    bt_remove_staff.setVisibility(View.VISIBLE);
                                }
                                // Each permission icon shows only when its flag is exactly "Y";
                                // any other value, including null, hides it.
                                iv_staff_approval.setVisibility(TextUtils.equals(mStaffDetailEntity.getHasNewStaffAudit(), "Y")
                                        ? View.VISIBLE : View.GONE);

                                iv_staff_manager.setVisibility(TextUtils.equals(mStaffDetailEntity.getHasStaffManagement(), "Y")
                                        ? View.VISIBLE : View.GONE);

                                iv_cargocource.setVisibility(TextUtils.equals(mStaffDetailEntity.getHasManageCargoSource(), "Y")
                                        ? View.VISIBLE : View.GONE);
                            }
                        } else {
                            // Application branch: fills the same basic fields, then lays out the
                            // rest by status.
                            mStaffApplyDetailEntity = new Gson().fromJson(result.toString(), StaffApplyDetailEntity.class);
                            if (null != mStaffApplyDetailEntity) {
                                if (!TextUtils.isEmpty(mStaffApplyDetailEntity.getRealName()))
                                    tv_name.setText(mStaffApplyDetailEntity.getRealName());
                                if (!TextUtils.isEmpty(mStaffApplyDetailEntity.getMobile()))
                                    tv_tel.setText(mStaffApplyDetailEntity.getMobile());
                                if (!TextUtils.isEmpty(mStaffApplyDetailEntity.getIDCardNum()))
                                    tv_idcard_num.setText(mStaffApplyDetailEntity.getIDCardNum());
                                if (!TextUtils.isEmpty(mStaffApplyDetailEntity.getApplyTime()))
                                    tv_apply_date.setText(mStaffApplyDetailEntity.getApplyTime());
                                if (!TextUtils.isEmpty(mStaffApplyDetailEntity.getHeadPicture())) {
                                    Glide.with(StaffDetailActivity.this)
                                            .load(Tool.getThumbnailUrl(MyApplication.sysConfigEntity.getPic_Domain() + mStaffApplyDetailEntity.getHeadPicture()))
                                            .error(R.mipmap.ic_default_head_image)
                                            .into(iv_avator);
                                }
                                // Only status "Applied" shows the approve and reject buttons, the
                                // three ID card images and their labels, and hides the no-photo
                                // tip; any other status shows just the audit time row.
                                if (TextUtils.equals(mStaffApplyDetailEntity.getStatus(), "Applied")) {//待审批
                                    tv_type_tip.setVisibility(View.VISIBLE);
                                    layout_bottom_button.setVisibility(View.VISIBLE);

                                    tv_idcard_photo_tip.setVisibility(View.GONE);
                                    iv_idcard_front.setVisibility(View.VISIBLE);
                                    iv_idcard_back.setVisibility(View.VISIBLE);
                                    iv_idcard_hand.setVisibility(View.VISIBLE);

                                    tv1.setVisibility(View.VISIBLE);
                                    tv2.setVisibility(View.VISIBLE);
                                    tv3.setVisibility(View.VISIBLE);

                                    // Each card image loads only when its path is non-empty; an
                                    // empty path leaves the now visible ImageView with its layout
                                    // content.
                                    if (!TextUtils.isEmpty(mStaffApplyDetailEntity.getIDCardFrontPic()))
                                        Glide.with(StaffDetailActivity.this)
                                                .load(Tool.getThumbnailUrl(MyApplication.sysConfigEntity.getPic_Domain()
                                                        + mStaffApplyDetailEntity.getIDCardFrontPic()))
                                                .error(R.mipmap.ic_default_head_image)
                                                .into(iv_idcard_front);
                                    if (!TextUtils.isEmpty(mStaffApplyDetailEntity.getIDCardBackPic()))
                                        Glide.with(StaffDetailActivity.this)
                                                .load(Tool.getThumbnailUrl(MyApplication.sysConfigEntity.getPic_Domain()
                                                        + mStaffApplyDetailEntity.getIDCardBackPic()))
                                                .error(R.mipmap.ic_default_head_image)
                                                .into(iv_idcard_back);
                                    if (!TextUtils.isEmpty(mStaffApplyDetailEntity.getIDHandheldPic()))
                                        Glide.with(StaffDetailActivity.this)
                                                .load(Tool.getThumbnailUrl(MyApplication.sysConfigEntity.getPic_Domain()
                                                        + mStaffApplyDetailEntity.getIDHandheldPic()))
                                                .error(R.mipmap.ic_default_head_image)
                                                .into(iv_idcard_hand);
                                } else {
                                    layout_examine_time.setVisibility(View.VISIBLE);
                                    if (!TextUtils.isEmpty(mStaffApplyDetailEntity.getAuditTime()))
                                        tv_examine_time.setText(mStaffApplyDetailEntity.getAuditTime());

                                }
                            }
                        }

                    }
                });
    }

    /**
     * One handler for the six bound views, dispatched by view id.
     */
    @OnClick({R.id.iv_avator, R.id.layout_photos, R.id.bt_left, R.id.bt_right,
            R.id.layout_permisson_manager, R.id.bt_remove_staff})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.iv_avator:
                // Does nothing until one of the detail requests has returned and been parsed.
                if (null == mStaffApplyDetailEntity && null == mStaffDetailEntity)
                    break;
                Intent intent = new Intent(this, PhotoActivity.class);//头像
                // The application's picture is used when that entity exists, otherwise the staff
                // picture; the raw stored path is passed, without the domain prefix used for
                // thumbnails.
                intent.putExtra("path", null == mStaffApplyDetailEntity ? mStaffDetailEntity.getHeadPicture()
                        : mStaffApplyDetailEntity.getHeadPicture());
                startActivity(intent);
                break;
            case R.id.layout_photos:
                // ID photos exist only for applications, so staff mode or an application that has
                // not loaded does nothing.
                if (type == 0 || null == mStaffApplyDetailEntity)
                    return;
                Intent intent4 = new Intent(this, PhotoActivity.class);
                StringBuilder builder = new StringBuilder();
                // The three paths are joined with commas in front, back, handheld order, for
                // example "f.jpg,b.jpg,h.jpg"; a null path becomes the text "null", since
                // StringBuilder appends null that way.
                builder.append(mStaffApplyDetailEntity.getIDCardFrontPic())
                        .append(",")
                        .append(mStaffApplyDetailEntity.getIDCardBackPic())
                        .append(",")
                        .append(mStaffApplyDetailEntity.getIDHandheldPic());
                intent4.putExtra("path", builder.toString());
                startActivity(intent4);
                break;
            // bt_left rejects the application and bt_right approves it.
            case R.id.bt_left:
                agreeApply(false);
                break;
            case R.id.bt_right:
                agreeApply(true);
                break;
            case R.id.layout_permisson_manager:
                showPermissionDialog();
                break;
            case R.id.bt_remove_staff:
                remove();
                break;
        }
    }

    /**
     * Created on first use and then reused; the three switch fields below are looked up at the
     * same moment.
     */
    private AlertDialog permissonDialog;
    /**
     * Read by update when the ensure button is pressed, so they carry the user's edits.
     */
    SwitchView sv_permission_cargosource, sv_permisson_staff_manager, sv_permission_newstaff_examine;

    private void showPermissionDialog() {
        // Built only on the first call, so the listeners and switch lookups are wired once.
        if (null == permissonDialog) {
            View v = LayoutInflater.from(this).inflate(R.layout.dialog_permisson_manager, null);
            permissonDialog = new AlertDialog.Builder(this).setView(v).create();
            v.findViewById(R.id.bt_ensure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is not dismissed here; the callbacks in update dismiss it once
                    // the request reports back.
                    update();
                }
            });
            v.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    permissonDialog.dismiss();
                }
            });
            sv_permission_cargosource = (SwitchView) v.findViewById(R.id.sv_permission_cargosource);
            sv_permisson_staff_manager = (SwitchView) v.findViewById(R.id.sv_permisson_staff_manager);
            sv_permission_newstaff_examine = (SwitchView) v.findViewById(R.id.sv_permission_newstaff_examine);
        }
        // Switches are reset from the current detail flags on every show, so edits made and then
        // cancelled are discarded. This reads mStaffDetailEntity, so the staff detail must have
        // loaded.
        sv_permission_newstaff_examine.setOpened(TextUtils.equals(mStaffDetailEntity.getHasNewStaffAudit(), "Y"));
        sv_permisson_staff_manager.setOpened(TextUtils.equals(mStaffDetailEntity.getHasStaffManagement(), "Y"));
        sv_permission_cargosource.setOpened(TextUtils.equals(mStaffDetailEntity.getHasManageCargoSource(), "Y"));
        permissonDialog.show();
    }

    /**
     * Posts the three switch states as Y or N with the ids from the caller's list item; for
     * example, with only staff management switched on it sends hasNewStaffAudit=N,
     * hasStaffManagement=Y, hasManageCargoSource=N.
     */
    private void update() {
        if (null == mStaffDetailEntity)
            return;
        NetParamas netParamas = new NetParamas();
        // Appending "" turns each id into a string for the parameter map.
        netParamas.put("staffID", mListBean.getStaffID() + "");
        netParamas.put("memStaffID", mListBean.getMemStaffID() + "");
        netParamas.put("hasNewStaffAudit", sv_permission_newstaff_examine.isOpened() ? "Y" : "N");
        netParamas.put("hasStaffManagement", sv_permisson_staff_manager.isOpened() ? "Y" : "N");
        netParamas.put("hasManageCargoSource", sv_permission_cargosource.isOpened() ? "Y" : "N");
        mNetUtil.post("/mem/staff/modify", netParamas, this,
                new NetCallBack() {

                    // The same steps run whether the reply arrives through onResponse or
                    // onOperationSuccess: copy the switch states into the list item and the detail
                    // entity, set the result, close the dialog and refresh the icons.
                    @Override
                    public void onResponse(JSONObject result) {
                        Intent intent = new Intent();

                        mListBean.setHasNewStaffAudit(sv_permission_newstaff_examine.isOpened() ? "Y" : "N");
                        mListBean.setHasStaffManagement(sv_permisson_staff_manager.isOpened() ? "Y" : "N");
                        mListBean.setHasManageCargoSource(sv_permission_cargosource.isOpened() ? "Y" : "N");

                        // Result type 0 tells the caller the item was edited, as opposed to 1 for
                        // removed; the screen stays open so more changes can be made.
                        intent.putExtra("data", mListBean);
                        intent.putExtra("type", 0);
                        setResult(Activity.RESULT_OK, intent);
                        permissonDialog.dismiss();


                        // Updating the detail entity keeps the next showPermissionDialog and the
                        // icons in step with what was saved.
                        mStaffDetailEntity.setHasNewStaffAudit(sv_permission_newstaff_examine.isOpened() ? "Y" : "N");
                        mStaffDetailEntity.setHasStaffManagement(sv_permisson_staff_manager.isOpened() ? "Y" : "N");
                        mStaffDetailEntity.setHasManageCargoSource(sv_permission_cargosource.isOpened() ? "Y" : "N");

                        iv_staff_approval.setVisibility(TextUtils.equals(mStaffDetailEntity.getHasNewStaffAudit(), "Y")
                                ? View.VISIBLE : View.GONE);

                        iv_staff_manager.setVisibility(TextUtils.equals(mStaffDetailEntity.getHasStaffManagement(), "Y")
                                ? View.VISIBLE : View.GONE);

                        iv_cargocource.setVisibility(TextUtils.equals(mStaffDetailEntity.getHasManageCargoSource(), "Y")
                                ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onOperationSuccess(Object other) {
                        super.onOperationSuccess(other);
                        Intent intent = new Intent();

                        mListBean.setHasNewStaffAudit(sv_permission_newstaff_examine.isOpened() ? "Y" : "N");
                        mListBean.setHasStaffManagement(sv_permisson_staff_manager.isOpened() ? "Y" : "N");
                        mListBean.setHasManageCargoSource(sv_permission_cargosource.isOpened() ? "Y" : "N");

                        intent.putExtra("data", mListBean);
                        intent.putExtra("type", 0);
                        setResult(Activity.RESULT_OK, intent);
                        permissonDialog.dismiss();


                        mStaffDetailEntity.setHasNewStaffAudit(sv_permission_newstaff_examine.isOpened() ? "Y" : "N");
                        mStaffDetailEntity.setHasStaffManagement(sv_permisson_staff_manager.isOpened() ? "Y" : "N");
                        mStaffDetailEntity.setHasManageCargoSource(sv_permission_cargosource.isOpened() ? "Y" : "N");

                        iv_staff_approval.setVisibility(TextUtils.equals(mStaffDetailEntity.getHasNewStaffAudit(), "Y")
                                ? View.VISIBLE : View.GONE);

                        iv_staff_manager.setVisibility(TextUtils.equals(mStaffDetailEntity.getHasStaffManagement(), "Y")
                                ? View.VISIBLE : View.GONE);

                        iv_cargocource.setVisibility(TextUtils.equals(mStaffDetailEntity.getHasManageCargoSource(), "Y")
                                ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /**
     * Posts the list item's ids to the remove endpoint straight away, with no confirmation step.
     */
    private void remove() {
        if (null == mStaffDetailEntity)
            return;
        NetParamas netParamas = new NetParamas();
        netParamas.put("staffID", mListBean.getStaffID() + "");
        netParamas.put("memStaffID", mListBean.getMemStaffID() + "");
        mNetUtil.post("/mem/staff/remove", netParamas, this,
                new NetCallBack() {

                    // Returns the list item with result type 1 and closes the screen; the second
                    // callback repeats the same steps, so either reply path has the same effect.
                    @Override
                    public void onResponse(JSONObject result) {
                        Intent intent = new Intent();

                        intent.putExtra("data", mListBean);
                        intent.putExtra("type", 1);

                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onOperationSuccess(Object other) {
                        super.onOperationSuccess(other);
                        Intent intent = new Intent();

                        intent.putExtra("data", mListBean);
                        intent.putExtra("type", 1);

                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });
    }


    /**
     * Posts the decision for the application id: true sends status "Success" and false sends
     * "Failed".
     */
    private void agreeApply(final boolean isAgree) {
        NetParamas netParamas = new NetParamas();
        netParamas.put("staffApplyID", id);
        netParamas.put("status", isAgree ? "Success" : "Failed");
        mNetUtil.post("/mem/staffApply/approval", netParamas, this,
                new NetCallBack() {

                    @Override
                    public void onResponse(JSONObject result) {
                        Intent intent = new Intent();
                        // Index 2 means approved and 3 means rejected; for example, bt_right
                        // passes isAgree true, giving status Success and index 2. The caller's
                        // original summary entity goes back with it.
                        intent.putExtra("index", isAgree ? 2 : 3);
                        intent.putExtra("data", mStaffApplyEntity);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onOperationSuccess(Object other) {
                        super.onOperationSuccess(other);
                        Intent intent = new Intent();
                        intent.putExtra("index", isAgree ? 2 : 3);
                        intent.putExtra("data", mStaffApplyEntity);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });
    }


}
