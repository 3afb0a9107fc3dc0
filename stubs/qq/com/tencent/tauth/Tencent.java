// Stand-in for the QQ SDK's com.tencent.tauth.Tencent (the QQ app is not installed here).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.common.Constants;

import org.json.JSONObject;

public class Tencent {
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        reportQQMissing(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        reportQQMissing(listener);
    }

    private void reportQQMissing(IUiListener listener) {
        listener.onError(new UiError(Constants.ERROR_QQ_NOT_INSTALL, "QQ not installed", "QQ not installed"));
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != Constants.REQUEST_QQ_SHARE && requestCode != Constants.REQUEST_QZONE_SHARE) {
            return false;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel();
            return true;
        }
        return handleResultData(data, listener);
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        if (data == null) {
            listener.onCancel();
            return false;
        }
        int code = data.getIntExtra("key_error_code", 0);
        if (code != 0) {
            listener.onError(new UiError(code, data.getStringExtra("key_error_msg"), data.getStringExtra("key_error_detail")));
            return true;
        }
        try {
            String response = data.getStringExtra("key_response");
            listener.onComplete(response == null ? new JSONObject() : new JSONObject(response));
        } catch (Exception e) {
            listener.onError(new UiError(Constants.ERROR_UNKNOWN, e.getMessage(), null));
        }
        return true;
    }
}
