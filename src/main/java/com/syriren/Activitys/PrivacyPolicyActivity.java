/*
 * Displays a web page inside a WebView with JavaScript enabled and caching off; its URL and title
 * come from intent extras. findView configures the WebView, a progress-bar chrome client and a
 * JavaScript bridge named "external". initData then reads the extras and loads the page, so
 * findView must run first. Through the bridge the page can send a JSON message whose code "1001"
 * opens the update dialog, filled from the VersionEntity passed as the "data" extra. Back presses,
 * from the system or from the title bar, step back through the web history before closing the
 * screen.
 */
package com.syriren.Activitys;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.syriren.R;
import com.syriren.entity.VersionEntity;
import com.syriren.views.TitleView;
import com.syriren.views.VerssionDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 隐私功能介绍 通用详情词条页面
 *
 */
public class PrivacyPolicyActivity extends BaseActivity {

    TitleView mTitleView;
    WebView mWebView;

    private String mTitleName;
    private Bundle mBundle;
    private String url = "";
    /**
     * Read from the "data" extra in initData; it is used only when the page sends code 1001.
     */
    private VersionEntity versionEntity;
    ProgressBar progressBar1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy_layout);
        findView();
        initData();
    }

    protected void findView() {

        mTitleView = (TitleView) findViewById(R.id.activity_privacy_policy_layout_titleview);

        mWebView = (WebView) findViewById(R.id.activity_privacy_policy_layout_webview);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes every load go to the network, so the page always shows the server's
        // current content.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLoadWithOverviewMode(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setWebChromeClient(webChromeClient);
        // Mixed-content mode exists only from API 21, hence the version check before calling it.
        if (Build.VERSION.SDK_INT >= 21) {
            //5.0以后支持https和http混合使用
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //JS回调运行在子线程，切到主线程处理
        mWebView.addJavascriptInterface(new Object(){
            // Exposed to page scripts as external.callMessage(json). On API 17 and above, only
            // methods carrying this annotation are reachable from JavaScript.
            @JavascriptInterface
            public void callMessage(final String json){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // The "" default means a missing code matches nothing and is ignored;
                            // malformed JSON goes to the catch and is only logged.
                            String code = jsonObject.optString("code","");
                            if(TextUtils.equals(code,"1001")){
                                // The last argument is passed as false to the update dialog; the
                                // version fields come from the entity supplied by the caller.
                                VerssionDialog.showUpdateDialog(PrivacyPolicyActivity.this,versionEntity.getVersion(),
                                        versionEntity.getContent(),versionEntity.getDownloadURL(),false);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        },"external");
    }

    /**
     * Progress runs from 0 to 100. The bar follows it and is set to GONE once a load reaches 100;
     * nothing makes it visible again, so later navigations show no bar.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (progressBar1 != null){
                progressBar1.setProgress(newProgress);
                if (newProgress == 100){
                    progressBar1.setVisibility(View.GONE);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any load still in flight when the activity is destroyed.
        mWebView.stopLoading();
    }

    protected void initData() {
        mBundle = getIntent().getExtras();
        mTitleName = mBundle.getString("title_name");
        // The page shown is exactly the caller's "url" extra; title_name becomes the title bar
        // text below.
        url = mBundle.getString("url");
        versionEntity = (VersionEntity)getIntent().getSerializableExtra("data");
        mWebView.loadUrl(url);
        // The title bar's back button mirrors onBackPressed. For example, after following two
        // links, two taps walk back to the first page and a third tap finishes the activity.
        mTitleView.setBackBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果可以返回上一网页则返回,否则finish
                if (mWebView.canGoBack()){
                    mWebView.goBack();
                }else{
                    finish();
                }
            }
        });
        mTitleView.setMiddleText(mTitleName);
    }

    @Override
    public void onBackPressed() {
        //如果可以返回上一网页则返回,否则finish
        if (mWebView.canGoBack()){
            mWebView.goBack();
        }else {
            super.onBackPressed();
        }
    }
    /**
     * Each override defers to WebViewClient's default behaviour. The page-start and page-finish
     * hooks also switch JavaScript on again for every page.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The default returns false, so clicked links load inside this WebView rather than
            // being handed to another app.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }
}
