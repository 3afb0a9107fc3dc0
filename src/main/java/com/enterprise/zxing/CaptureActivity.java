package com.enterprise.zxing;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.enterprise.R;
import com.enterprise.activitys.BaseActivity;

/**
 * 扫一扫: no camera here, so the screen says so and returns RESULT_CANCELED.
 */
public class CaptureActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_capture);
        super.onCreate(savedInstanceState);
        setTitle("扫一扫");
        initBack();
        setResult(RESULT_CANCELED);
    }
}
