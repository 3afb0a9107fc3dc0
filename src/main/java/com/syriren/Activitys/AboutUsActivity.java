/*
 * Shows contact details read from a JSON object in the "about_date" extra, along with the
 * installed version name and the app name, and closes when the back layout is tapped. Gson parses
 * the JSON into a map, and four of its keys fill the text views. getResources is overridden so
 * that this screen's resources are reset to a default configuration on every lookup.
 */
package com.syriren.Activitys;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syriren.R;
import com.syriren.config.HttpConfig;
import com.syriren.utils.SystemUtils;
import com.syriren.utils.Tool;

import java.util.Map;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout mLinearLayoutBackLayout;
    private TextView mTextViewOfficialWebsite;
    private TextView mTextViewOfficialWechat;
    private TextView mTextViewServiceTel;
    private TextView mTextViewCompanyEmail;
    private TextView mTextViewCurrentVersion;
    private TextView mTextViewAppName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us_layout);
        initExtras();
        // findView has to run before initData and widgetListener, which both use the views it
        // binds.
        findView();
        initData();
        widgetListener();
    }

    public void initExtras() {
    }

    public void findView() {
        mLinearLayoutBackLayout = (LinearLayout) findViewById(R.id.activity_about_us_layout_back_layout);
        mTextViewOfficialWebsite = (TextView) findViewById(R.id.activity_about_us_layout_official_website);
        mTextViewOfficialWechat = (TextView) findViewById(R.id.activity_about_us_layout_official_wechat);
        mTextViewServiceTel = (TextView) findViewById(R.id.activity_about_us_layout_service_tel);
        mTextViewCompanyEmail = (TextView) findViewById(R.id.activity_about_us_layout_company_email);
        mTextViewCurrentVersion = (TextView) findViewById(R.id.activity_about_us_layout_current_version);
        mTextViewAppName=(TextView)findViewById(R.id.activity_about_us_layout_app_name);
    }

    public void initData() {
        // The extra must exist: Gson returns null for a null string, and the map lookups below
        // would then throw.
        String jsonStr = getIntent().getExtras().getString("about_date");
        // The raw Map holds whatever JSON types appear, so each value read below has to be a JSON
        // string; a missing key yields null, which the TextView shows as empty text.
        Map<String,String> maps = new Gson().fromJson(jsonStr, Map.class);

        mTextViewOfficialWebsite.setText(maps.get("About_Us_Website"));
        mTextViewOfficialWechat.setText(maps.get("About_Us_Wechat"));
        mTextViewServiceTel.setText(maps.get("About_Us_Phone"));
        mTextViewCompanyEmail.setText(maps.get("About_Us_Email"));
        mTextViewCurrentVersion.setText("版本V" + SystemUtils.getCurrentVersionName(this));

        if(HttpConfig.app_type ==1) {
            mTextViewAppName.setText(Tool.getAppName(this));
        }else {
            mTextViewAppName.setText(Tool.getAppName(this));
        }

    }

    public void widgetListener() {
        mLinearLayoutBackLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.activity_about_us_layout_back_layout) {
            finish();

        }
    }

    @Override
    public Resources getResources() {
        // Every call, not just the first, builds a fresh default Configuration (font scale 1) and
        // applies it, so the system font size setting does not enlarge this screen's text.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }


}
