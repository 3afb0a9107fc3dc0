/*
 * Shows a fixed layout under the title 货物信息 with a back action, and holds no data or logic of its
 * own.
 */
package com.enterprise.activitys.CargoSource;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.enterprise.R;
import com.enterprise.activitys.BaseActivity;

/*****************************************
 * Description:委托单里面的货物信息
 ******************************************/
public class AgencyCargoInfoActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so BaseActivity's onCreate already finds the
        // content view in place.
        setContentView(R.layout.activity_agency_cargo_info);
        super.onCreate(savedInstanceState);
        initBack();
        setTitle("货物信息");
    }
}
