/*
 * Opens the WeChat SDK with the configured app key, registers the app and hands it the launching
 * intent. If WeChat is installed, it then starts a share at once, built from the intent's
 * "weichat_type", "url" and "content" extras; if not, it shows a toast and closes. WeChat's reply
 * comes back through handleIntent, from onCreate or onNewIntent. onResp then turns the reply's
 * error code into a toast and closes the activity.
 */
package com.enterprise.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Toast;

import com.enterprise.R;
import com.syriren.config.Config;
import com.syriren.utils.MyLogger;
import com.syriren.utils.ShareUtil.WXShareUtils;
import com.syriren.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享专用的Activity
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI mIwxapi;
    private WXShareUtils mWxShareUtils;
    /**
     * Set just before the share call; onResume checks it, so every resume after that point
     * finishes the activity.
     */
    private boolean isSharing;
    private String url;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry_layout);
        // initExtras must run before initData, which uses the SDK handle and share helper it
        // creates.
        initExtras();
        findView();
        initData();
        widgetListener();
    }

    protected void initExtras() {
        mIwxapi = WXAPIFactory.createWXAPI(this, Config.WXCHAT_SHARE_APPKEY, true);
        mIwxapi.registerApp(Config.WXCHAT_SHARE_APPKEY);
        // If the launching intent carries a WeChat reply, the SDK calls back into onReq or onResp
        // on this handler.
        mIwxapi.handleIntent(getIntent(), this);
        mWxShareUtils = WXShareUtils.getInstance(this, mIwxapi);
    }

    protected void findView() {
    }

    protected void initData() {
        // getExtras returns null for an intent without extras, so callers must attach them; a
        // missing "weichat_type" key reads as 0.
        Bundle extras = getIntent().getExtras();
        int type = extras.getInt("weichat_type");
        String url = getIntent().getStringExtra("url");

        String content = getIntent().getStringExtra("content");
        if (mIwxapi.isWXAppInstalled()) {
            isSharing = true;
            mWxShareUtils.shareMesaage("示例应用", TextUtils.isEmpty(content) ? "" : content, TextUtils.isEmpty(url) ? "" : url, R.mipmap.icon, type);
        } else {
            Toast.makeText(this, "请安装微信客户端", Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    protected void widgetListener() {

    }

    @Override
    public void onReq(BaseReq baseReq) {
        MyLogger.i("onReq");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        MyLogger.i("onResp");
        int result;

        // Only success, user cancel and auth denied have their own messages; every other code
        // shows the unknown-error text.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = R.string.errcode_success;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = R.string.errcode_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = R.string.errcode_deny;
                break;
            default:
                result = R.string.errcode_unknown;
                break;
        }

        ToastUtil.showShort(getString(result));
        finish();

    }

    @Override
    protected void onResume() {
        super.onResume();
        MyLogger.i("onResume");

        if (isSharing)
            finish();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        MyLogger.i("onNewIntent");
        super.onNewIntent(intent);

        // Replies delivered to the running instance arrive here; without forwarding them, onResp
        // would never run for them.
        if (null != mIwxapi) mIwxapi.handleIntent(intent, this);

    }
}
