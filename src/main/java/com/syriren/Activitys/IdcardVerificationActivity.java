/*
 * Collects an ID card number with an on-screen custom keyboard instead of the system one, checks
 * it locally, then posts it to the server for verification. When the server reports success, it
 * opens PassWordActivity with pass_word_type 12 under request code 1011. A RESULT_OK from that
 * screen finishes this one with RESULT_OK too. findView must run before widgetListener, because
 * the listeners go on views that findView looks up.
 */
package com.syriren.Activitys;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syriren.R;
import com.syriren.utils.IntentUtil;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.StringUtil;
import com.syriren.views.CustomKeyboard;
import com.syriren.views.DeleteEditText;
import com.syriren.views.MyKeyboardView;
import com.syriren.views.TextImageView;
import com.syriren.views.TitleView;

import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 身份证验证页面
 */
public class IdcardVerificationActivity extends BaseActivity implements View.OnClickListener {

    TitleView mTitleView;
    DeleteEditText mDeleteEditTextIdcard;
    TextImageView mTextImageViewNext;
    LinearLayout mLinearLayoutKeyboardLayout;
    TextView mTextViewCloseKeyborad;
    private CustomKeyboard mCustomKeyboard;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idcard_verification_layout);
        findView();
        widgetListener();
    }

    /**
     * Looks up the views, sets up the title, blocks the system keyboard and binds the custom
     * keyboard to the ID field.
     */
    protected void findView() {
        mTitleView = (TitleView) findViewById(R.id.activity_idcard_verification_layout_titleview);
        mDeleteEditTextIdcard = (DeleteEditText) findViewById(R.id.activity_idcard_verification_layout_edittext);
        mTextImageViewNext = (TextImageView) findViewById(R.id.activity_idcard_verification_layout_next);
        mLinearLayoutKeyboardLayout = (LinearLayout) findViewById(R.id.activity_idcard_verification_layout_keyboardview_layout);
        mTextViewCloseKeyborad = (TextView) findViewById(R.id.activity_idcard_verification_layout_close_keyboard);

        mTitleView.setBackBtn();
        mTitleView.setMiddleText("身份证验证 ");

        //隐藏系统键盘
        if (Build.VERSION.SDK_INT <= 10) {
            mDeleteEditTextIdcard.setInputType(InputType.TYPE_NULL);
        } else {
            this.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Class<EditText> cls = EditText.class;
                Method setShowSoftInputOnFocus;
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(mDeleteEditTextIdcard, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        MyKeyboardView keyboardView = (MyKeyboardView) findViewById(R.id.activity_idcard_verification_layout_keyboardview);
        // The custom keyboard is bound to the ID field and shown as soon as the page opens.
        mCustomKeyboard = new CustomKeyboard(this, keyboardView, mDeleteEditTextIdcard);
        mCustomKeyboard.showKeyboard();

        // Each touch shows the custom keyboard and its container again; returning false lets the
        // field still handle the touch itself, for example to place the cursor.
        mDeleteEditTextIdcard.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mCustomKeyboard.showKeyboard();
                mLinearLayoutKeyboardLayout.setVisibility(View.VISIBLE);
                return false;
            }
        });

    }

    protected void widgetListener() {
        mTextImageViewNext.setOnClickListener(this);
        mTextViewCloseKeyborad.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Empty input and numbers that fail StringUtil.isIdCardComplex each get their own toast;
        // only a passing number is sent to the server.
        if (id == R.id.activity_idcard_verification_layout_next) {
            String IDcard = mDeleteEditTextIdcard.getText().toString();
            if (TextUtils.isEmpty(IDcard)) {
                Toast.makeText(this, "请填写身份证号码", Toast.LENGTH_SHORT).show();
            } else {
                if (!StringUtil.isIdCardComplex(IDcard)) {
                    Toast.makeText(this, "请填写正确的身份证号码", Toast.LENGTH_SHORT).show();
                } else {
                    verificationIdcard(IDcard);
                }
            }
        } else if (id == R.id.activity_idcard_verification_layout_close_keyboard) {
            // This hides only the keyboard container; touching the field brings it back.
            mLinearLayoutKeyboardLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // 1011 is the request code used when opening PassWordActivity. A RESULT_OK for it
            // closes this page with RESULT_OK; any other result leaves this page open.
            case 1011:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 验证身份证
     */
    private void verificationIdcard(String idCard) {
        // Posts the number for verification; this page acts only in onOperationSuccess and leaves
        // onResponse empty.
        NetParamas netParamas = new NetParamas();
        netParamas.put("idCard", idCard);
        mNetUtil.post("/mem/identityCard/verify", netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {

            }

            @Override
            public void onOperationSuccess(Object data) {
                Bundle bundle = new Bundle();
                // pass_word_type 12 and request code 1011 tie the password step to the 1011 case
                // in onActivityResult.
                bundle.putInt("pass_word_type", 12);
                IntentUtil.gotoActivityForResult(IdcardVerificationActivity.this, PassWordActivity.class, bundle, 1011);
            }
        });
    }

}
