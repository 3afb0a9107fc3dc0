/*
 * Hosts the message list screen. onCreate inflates the layout, binds the back, right-hand and
 * search views, and routes their clicks to this activity. It then adds a MessageFragment, built
 * with true, into layout_content under the tag "msg". Tapping the right-hand layout flips
 * isCompile, swaps its icon, hides or shows the search entry and passes the new flag to the
 * fragment through setCompile. Search opens MessageSearchActivity and back finishes. getResources
 * is overridden to keep text at the default font size.
 */
package com.syriren.Activitys;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syriren.R;
import com.syriren.fragment.MessageFragment;

/**
 * 消息中心
 */
public class MessageCenterActivity extends BaseActivity implements View.OnClickListener {

    ImageView mImageViewBack;
    ImageView mImageViewRightView;
    LinearLayout mLinearLayoutBack;
    RelativeLayout mRelativeLayoutRightLayout;
    TextView mTextViewSearch;
    //Fragment
    private MessageFragment messageFragment;
    /**
     * Starts false and changes only in the right-hand layout branch of onClick, which copies each
     * new value into the fragment.
     */
    private boolean isCompile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center_layout);
        //初始化相关数据
        initExtras();
        //初始化View
        findView();
        //设置数据
        initData();
        //设置监听事件
        widgetListener();
        // Clicks only reach messageFragment after onCreate returns, so creating it after
        // widgetListener leaves no window where a listener sees it unset.
        messageFragment = MessageFragment.newInstance(true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // 开启一个Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.layout_content, messageFragment, "msg");
        // commitAllowingStateLoss does not throw if state was already saved; in that case the add
        // may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 初始化相关数据
     */
    protected void initExtras() {
    }

    /**
     * 初始化View
     */
    protected void findView() {
        mLinearLayoutBack = (LinearLayout) findViewById(R.id.activity_message_center_layout_back_layout);
        mImageViewBack = (ImageView) findViewById(R.id.activity_message_center_layout_back);
        mRelativeLayoutRightLayout = (RelativeLayout) findViewById(R.id.activity_message_center_layout_right_view_lalyout);
        mImageViewRightView = (ImageView) findViewById(R.id.activity_message_center_layout_right_view);
        mTextViewSearch = (TextView) findViewById(R.id.activity_message_center_layout_search);
    }

    /**
     * 设置数据
     */
    protected void initData() {
    }

    /**
     * 设置监听事件
     */
    protected void widgetListener() {
        mLinearLayoutBack.setOnClickListener(this);
        mRelativeLayoutRightLayout.setOnClickListener(this);
        mTextViewSearch.setOnClickListener(this);
    }

    /**
     * Runs the same branch as a tap on the right-hand layout, so the icon, the search visibility
     * and the fragment flag all change together.
     */
    public void changeCompileState() {
        onClick(mRelativeLayoutRightLayout);
    }

    @Override
    public void onClick(View view) {

        int viewId = view.getId();
        if (viewId == R.id.activity_message_center_layout_back_layout) {
            finish();
        } else if (viewId == R.id.activity_message_center_layout_search) {
            Intent intent = new Intent(this, MessageSearchActivity.class);
            startActivity(intent);
        } else if (viewId == R.id.activity_message_center_layout_right_view_lalyout) {
            // Example: with isCompile false, a tap sets it true, shows qxbji, hides the search
            // entry and sends true to the fragment; a second tap reverses all three.
            if (isCompile) {
                isCompile = false;
                mImageViewRightView.setImageResource(R.drawable.bji);
                mTextViewSearch.setVisibility(View.VISIBLE);
            } else {
                isCompile = true;
                mImageViewRightView.setImageResource(R.drawable.qxbji);
                mTextViewSearch.setVisibility(View.GONE);
            }
            messageFragment.setCompile(isCompile);
        }
    }

    @Override
    public Resources getResources() {//还原字体大小
        Resources res = super.getResources();
        // setToDefaults leaves font scale at 1. Pushing that into the Resources on every call
        // keeps text at default size whatever the system setting is.
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
}
