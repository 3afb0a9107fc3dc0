/*
 * Shows the activity_date_time_pike layout and nothing else, setting the content view before the
 * base class onCreate runs.
 */
package com.enterprise.activitys.FindCar;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.enterprise.R;
import com.enterprise.activitys.BaseActivity;

public class DateTimePikerActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_date_time_pike);
        super.onCreate(savedInstanceState);

    }
}
