/*
 * Shows five role tiles, highlights the one the user taps and shows its explanation, then submits
 * the choice. The selected index current_role starts from the "role" extra and then follows taps.
 * It drives the tile images, the explanation text and the type string sent to the server. After a
 * successful update, the cached user profile gets the new type and is saved to preferences, and
 * the user moves on to AuthenActivity with the same index.
 */
package com.enterprise.activitys;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindDrawable;
import butterknife.BindView;

import com.enterprise.Config.MyApplication;
import com.enterprise.R;
import com.google.gson.Gson;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.SpUtil;
import com.syriren.views.TextImageView;

import org.json.JSONObject;

/**
 * 选择角色
 */

public class RoleActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.role_wuche)
    ImageView role_wuche;
    @BindView(R.id.wuliu_enterprise)
    ImageView wuliu_enterprise;
    @BindView(R.id.wuliu_department)
    ImageView wuliu_department;
    @BindView(R.id.role_person)
    ImageView role_person;
    @BindView(R.id.role_employee)
    ImageView role_employee;
    @BindView(R.id.bt_skip)
    TextView bt_skip;
    @BindView(R.id.bt_next)
    TextImageView bt_next;

    @BindView(R.id.tv_role_explain)
    TextView tv_role_explain;
    /**
     * Explanation texts indexed by current_role, one per role index 0 to 4.
     */
    @BindArray(R.array.role_explain)
    String[] role_explain;


    /**
     * Each role has a pair of images: the first drawable is the unselected one, the second the
     * selected one.
     */
    @BindDrawable(R.mipmap.wccyrwxz)
    Drawable wuche1;
    @BindDrawable(R.mipmap.wccyryxz)
    Drawable wuche2;
    @BindDrawable(R.mipmap.wlqywxz)
    Drawable wuliu1;
    @BindDrawable(R.mipmap.wlqyyxz)
    Drawable wuliu2;
    @BindDrawable(R.mipmap.wlxxbwxz)
    Drawable xinxi1;
    @BindDrawable(R.mipmap.wlxxbyxz)
    Drawable xinxi2;
    @BindDrawable(R.mipmap.grjjrwxz)
    Drawable geren1;
    @BindDrawable(R.mipmap.grjjryxz)
    Drawable geren2;
    @BindDrawable(R.mipmap.qyygwxz)
    Drawable yuangong1;
    @BindDrawable(R.mipmap.qyygyxz)
    Drawable yuangong2;

    // 0--无车承运人；1--物流企业运营者, 2--信息部
    private int current_role = 0;
    private String role;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_role);
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.choise_role));

        // The tap handler is run directly on the preselected tile so its image and explanation
        // match the incoming index. A value outside 0 to 4 highlights no tile.
        current_role = getIntent().getIntExtra("role", 0);
        switch (current_role) {
            case 0:
                onClick(role_wuche);
                break;
            case 1:
                onClick(wuliu_enterprise);
                break;
            case 2:
                onClick(wuliu_department);
                break;
            case 3:
                onClick(role_person);
                break;
            case 4:
                onClick(role_employee);
                break;
        }

        // Listeners are attached only after the preselection, which calls onClick directly rather
        // than through a click.
        bindEvent();

    }

    private void bindEvent() {
        role_wuche.setOnClickListener(this);
        wuliu_enterprise.setOnClickListener(this);
        wuliu_department.setOnClickListener(this);
        role_person.setOnClickListener(this);
        role_employee.setOnClickListener(this);

        bt_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RoleActivity.this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        // Skip is hidden, so Next is the way forward on this screen.
        bt_skip.setVisibility(View.GONE);
        bt_next.setText("下一步");
        bt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateRole();
            }
        });
        tv_role_explain.setText(role_explain[current_role]);
    }

    @Override
    public void onClick(View view) {

        // Each case sets all five tiles, giving the tapped one its selected image and the rest
        // their unselected one, so one tile is highlighted at a time.
        switch (view.getId()) {
            case R.id.role_wuche:
                wuliu_enterprise.setImageDrawable(wuliu1);
                role_person.setImageDrawable(geren1);
                wuliu_department.setImageDrawable(xinxi1);
                role_wuche.setImageDrawable(wuche2);
                role_employee.setImageDrawable(yuangong1);
                current_role = 0;
                break;

            case R.id.wuliu_enterprise:
                wuliu_enterprise.setImageDrawable(wuliu2);
                role_person.setImageDrawable(geren1);
                wuliu_department.setImageDrawable(xinxi1);
                role_wuche.setImageDrawable(wuche1);
                role_employee.setImageDrawable(yuangong1);
                current_role = 1;
                break;

            case R.id.wuliu_department:
                wuliu_enterprise.setImageDrawable(wuliu1);
                role_person.setImageDrawable(geren1);
                wuliu_department.setImageDrawable(xinxi2);
                role_wuche.setImageDrawable(wuche1);
                role_employee.setImageDrawable(yuangong1);
                current_role = 2;
                break;

            case R.id.role_person:
                wuliu_enterprise.setImageDrawable(wuliu1);
                role_person.setImageDrawable(geren2);
                wuliu_department.setImageDrawable(xinxi1);
                role_wuche.setImageDrawable(wuche1);
                role_employee.setImageDrawable(yuangong1);
                current_role = 3;
                break;

            case R.id.role_employee:
                wuliu_enterprise.setImageDrawable(wuliu1);
                role_person.setImageDrawable(geren1);
                wuliu_department.setImageDrawable(xinxi1);
                role_wuche.setImageDrawable(wuche1);
                role_employee.setImageDrawable(yuangong2);
                current_role = 4;
                break;

        }

        // Runs after every case, so the text always matches the index just set.
        tv_role_explain.setText(role_explain[current_role]);
    }

    /**
     * Maps the index to the server's role type: 0 NoTruck, 1 3PL, 2 InfoDept, 3 IndShipper, 4
     * Staff.
     */
    private void updateRole() {
        NetParamas netParamas = new NetParamas();
        switch (current_role) {
            case 0:
                role = "NoTruck";
                break;
            case 1:
                role = "3PL";
                break;
            case 2:
                role = "InfoDept";
                break;
            case 3:
                role = "IndShipper";
                break;
            case 4:
                role = "Staff";
                break;
        }
        netParamas.put("type", role);
        netParamas.put("memID", MyApplication.user_id);

        // Sent as a PUT with a progress message. All follow-up work is in onOperationSuccess;
        // onResponse does nothing.
        mNetUtil.put("/certify/enterprice/updateRole", netParamas, this, "正在提交", new NetCallBack() {
            @Override
            public void onOperationSuccess(Object data) {
                // The in-memory profile is updated first and then stored as JSON under user_info,
                // so the stored copy carries the new type.
                MyApplication.personInfoEntity.setType(role);
                SpUtil.getSpUtil(RoleActivity.this).putSPValue("user_info",
                        new Gson().toJson(MyApplication.personInfoEntity));

                Intent intent = new Intent(RoleActivity.this, AuthenActivity.class);
                intent.putExtra("role", current_role);
                startActivity(intent);
                // The activity finishes, so going back from AuthenActivity does not return to role
                // selection.
                finish();
            }

            @Override
            public void onResponse(JSONObject responses) {

            }
        });
    }

}
