/*
 * Builds OkHttp requests for the app's server and sends them asynchronously. Each public method
 * resolves the path with getUrl, adds headers in newRequest and encodes the NetParamas as a query
 * string, urlencoded form or multipart body. It then hands off to send, which shows the shared
 * progress dialog when given a Context and enqueues the call with the callback. A Context with a
 * null or empty message shows the default text.
 */
package com.syriren.utils.Net;

import android.content.Context;
import android.text.TextUtils;

import com.syriren.MyApplication;
import com.syriren.config.HttpConfig;
import com.syriren.utils.ProcessDialogUtil;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 网络请求:地址为 HttpConfig.ADDRESS_TOP + path,带Authorization和version请求头
 */
public class NetUtil {
    private static final String DEFAULT_MESSAGE = "加载中...";
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Derived from client, so both share OkHttp's connection pool and dispatcher; only the
     * timeouts differ, 30 seconds instead of OkHttp's default 10.
     */
    private static final OkHttpClient client30 = client.newBuilder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * Created lazily and returned to every caller; the Context passed to getInstance is not used.
     */
    private static NetUtil netUtil;

    public static synchronized NetUtil getInstance(Context context) {
        if (netUtil == null) {
            netUtil = new NetUtil();
        }
        return netUtil;
    }

    public void get(String path, NetParamas params, NetCallBack callBack) {
        get(path, params, null, null, callBack);
    }

    public void get(String path, NetParamas params, Context context, NetCallBack callBack) {
        get(path, params, context, DEFAULT_MESSAGE, callBack);
    }

    public void get(String path, NetParamas params, Context context, String message, NetCallBack callBack) {
        // The resolved URL must parse as http or https, because HttpUrl.parse returns null
        // otherwise. Example: path "a/b" with params x=1 and y=2 requests ADDRESS_TOP +
        // "a/b?x=1&y=2", with the values URL-encoded.
        HttpUrl.Builder url = HttpUrl.parse(getUrl(path)).newBuilder();
        for (Map.Entry<String, String> entry : params.params.entrySet()) {
            url.addQueryParameter(entry.getKey(), entry.getValue());
        }
        send(client, newRequest(url.build().toString()).get(), context, message, callBack);
    }

    public void post(String path, NetParamas params, NetCallBack callBack) {
        post(path, params, null, null, callBack);
    }

    public void post(String path, NetParamas params, Context context, NetCallBack callBack) {
        post(path, params, context, DEFAULT_MESSAGE, callBack);
    }

    public void post(String path, NetParamas params, Context context, String message, NetCallBack callBack) {
        send(client, newRequest(getUrl(path)).post(formBody(params)), context, message, callBack);
    }

    /**
     * 30秒超时的post
     */
    public void post30(String path, NetParamas params, Context context, NetCallBack callBack) {
        send(client30, newRequest(getUrl(path)).post(formBody(params)), context, DEFAULT_MESSAGE, callBack);
    }

    /**
     * 发送验证码,showDialog为是否显示等待框
     */
    public void sendYzm(String path, NetParamas params, Context context, NetCallBack callBack, boolean showDialog) {
        // With showDialog false the context is replaced by null, so send skips the dialog.
        send(client, newRequest(getUrl(path)).post(formBody(params)), showDialog ? context : null, DEFAULT_MESSAGE, callBack);
    }

    public void put(String path, NetParamas params, Context context, String message, NetCallBack callBack) {
        send(client, newRequest(getUrl(path)).put(formBody(params)), context, message, callBack);
    }

    /**
     * 上传文件,每个文件为名为file的part
     */
    public void put(String path, NetParamas params, List<String> files, NetCallBack callBack) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.params.entrySet()) {
            body.addFormDataPart(entry.getKey(), entry.getValue());
        }
        // Each path in files becomes its own part named "file", added after the plain fields.
        for (String path2 : files) {
            File file = new File(path2);
            // The type is guessed from the extension, e.g. "a.png" gives image/png; a name without
            // a known extension falls back to image/jpeg.
            String type = URLConnection.guessContentTypeFromName(file.getName());
            body.addFormDataPart("file", file.getName(),
                    RequestBody.create(MediaType.parse(type != null ? type : "image/jpeg"), file));
        }
        send(client, newRequest(getUrl(path)).put(body.build()), null, null, callBack);
    }

    private static String getUrl(String path) {
        // Anything starting with "http", https URLs included, is used as is; "user/login" becomes
        // ADDRESS_TOP + "user/login".
        return path.startsWith("http") ? path : HttpConfig.ADDRESS_TOP + path;
    }

    private static Request.Builder newRequest(String url) {
        Request.Builder builder = new Request.Builder().url(url).header("version", HttpConfig.APP_VERSION);
        // The token is read on every request, so a login or logout takes effect on the next call;
        // with no token the header is left off.
        if (!TextUtils.isEmpty(MyApplication.access_token)) {
            builder.header("Authorization", MyApplication.access_token);
        }
        return builder;
    }

    private static FormBody formBody(NetParamas params) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.params.entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        return body.build();
    }

    private static void send(OkHttpClient okHttpClient, Request.Builder request, Context context, String message, NetCallBack callBack) {
        if (context != null) {
            ProcessDialogUtil.showDialog(context, TextUtils.isEmpty(message) ? DEFAULT_MESSAGE : message, true);
        }
        // enqueue returns at once, and the outcome reaches callBack on an OkHttp worker thread,
        // not on the caller's thread.
        okHttpClient.newCall(request.build()).enqueue(callBack);
    }
}
