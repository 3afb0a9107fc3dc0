/*
 * A password management screen with two entries. Forget opens IdcardVerificationActivity and
 * change opens PassWordActivity with pass_word_type 2, both under request code 1011. When either
 * returns RESULT_OK, this screen passes RESULT_OK to its own caller and closes. onCreate runs
 * initExtras, findView, initData and widgetListener in that order, since each step uses fields set
 * by the one before.
 */
package com.syriren.Activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.syriren.R;
import com.syriren.utils.IntentUtil;
import com.syriren.views.TitleView;

/**
 * 密码管理
 */
public class PassWordManageActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    TitleView mTitleView;
    TextView mTextViewForget;
    TextView mTextViewChange;
    private Bundle mBundle;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_manage_layout);
        initExtras();
        findView();
        initData();
        widgetListener();
    }

    protected void initExtras() {
        // Kept for the IntentUtil calls in onClick.
        mContext = this;
    }

    protected void findView() {
        mTitleView = (TitleView) findViewById(R.id.activity_password_manage_layout_titleview);
        mTextViewForget = (TextView) findViewById(R.id.activity_password_manage_layout_forget);
        mTextViewChange = (TextView) findViewById(R.id.activity_password_manage_layout_change);
    }

    protected void initData() {
        mTitleView.setBackBtn();
        mTitleView.setMiddleText("密码管理");
    }

    protected void widgetListener() {
        mTextViewForget.setOnClickListener(this);
        mTextViewChange.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.activity_password_manage_layout_forget) {
            IntentUtil.gotoActivityForResult(mContext, IdcardVerificationActivity.class, 1011);
        } else if (id == R.id.activity_password_manage_layout_change) {
            mBundle = new Bundle();
            // The change entry passes type 2 in a bundle; the forget entry passes no bundle.
            mBundle.putInt("pass_word_type", 2);
            IntentUtil.gotoActivityForResult(mContext, PassWordActivity.class, mBundle, 1011);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1011:
                // Any other result, such as the user backing out, keeps this screen open.
                if (resultCode==RESULT_OK){
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }
}
