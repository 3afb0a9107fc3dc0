/*
 * Shows a message detail screen: it sets its layout before the base onCreate runs, then adds back
 * navigation and a fixed title.
 */
package com.enterprise.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.enterprise.R;

public class MsgDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_msg_detail);
        super.onCreate(savedInstanceState);
        initBack();
        setTitle("消息详情");
    }
}
