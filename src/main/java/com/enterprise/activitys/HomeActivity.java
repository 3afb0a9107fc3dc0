/*
 * Runs the main screen: a bottom bar of tab layouts that switches fragments in the R.id.content
 * container, plus start-up of the per-user database, network settings, push alias and location
 * tracking. onCreate shows FindCarFragment first and wires the tabs. Each tab tap goes through
 * onClick, which uses clear() and last_tab to reset the old tab's icon and color, highlights the
 * new tab, and hides currentFragment behind the chosen fragment. The other fragments are made on
 * first use, then kept and only hidden or shown. refreshMyCargo and commonCargoRepub let other
 * code jump to the cargo tab and push a result into its fragment.
 */
package com.enterprise.activitys;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapView;
import com.enterprise.BuildConfig;
import com.enterprise.Config.MyApplication;
import com.enterprise.R;
import com.enterprise.fragments.AboutMeFragment;
import com.enterprise.fragments.FindCarFragment;
import com.enterprise.fragments.HuoyuanFragment;
import com.enterprise.fragments.PublishCargoFragment;
import com.enterprise.listner.LocationListner;
import com.google.gson.Gson;
import com.syriren.config.Config;
import com.syriren.config.HttpConfig;
import com.syriren.dbmanager.DaoManager;
import com.syriren.utils.SpUtil;
import com.syriren.utils.ToastUtil;
import com.syriren.utils.Tool;
import com.syriren.utils.UpdateUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

public class HomeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.layout_find_car)
    LinearLayout layout_find_car;
    @BindView(R.id.layout_yundan)
    LinearLayout layout_yundan;
    @BindView(R.id.layout_huoyuan)
    LinearLayout layout_huoyuan;
    @BindView(R.id.layout_faxian)
    LinearLayout layout_faxian;
    @BindView(R.id.layout_wode)
    LinearLayout layout_wode;

    @BindDrawable(R.mipmap.zhaoche)
    Drawable zhaoche;
    @BindDrawable(R.mipmap.zhaoche2)
    Drawable zhaoche2;
    @BindDrawable(R.mipmap.wodehuoyuan)
    Drawable yundan;
    @BindDrawable(R.mipmap.wodehuoyuan2)
    Drawable yundan2;
    @BindDrawable(R.mipmap.fabucheyuan)
    Drawable wdcl;
    @BindDrawable(R.mipmap.fabucheyuan2)
    Drawable wdcl2;
    @BindDrawable(R.mipmap.faxian)
    Drawable faxian;
    @BindDrawable(R.mipmap.faxian2)
    Drawable faxian2;
    @BindDrawable(R.mipmap.wode)
    Drawable wode;
    @BindDrawable(R.mipmap.wode2)
    Drawable wode2;

    @BindColor(R.color.main_blue_66cccc)
    int color_text_check;
    @BindColor(R.color.gray_878787)
    int color_text_uncheck;

    private FindCarFragment findCarFragment;
    private HuoyuanFragment huoyuanFragment;
    private PublishCargoFragment publishCargoFragment;
    private AboutMeFragment aboutMeFragment;

    private FragmentManager fragmentManager;
    private Fragment currentFragment;
    /**
     * Number of the highlighted tab, read by clear(): 1 find car, 2 yundan, 3 huoyuan, 4 faxian, 5
     * wode. It starts at 1 because the find-car fragment is shown first.
     */
    private int last_tab = 1;
    private LocationListner bdLocationListener;
    /**
     * Asset file name of the map style; it is copied under the same name into the app's files
     * directory.
     */
    private   static final String PATH = "custom_config_blue.txt";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The style file is copied and its path set before setContentView, so both are in place
        // before the layout is inflated.
        setMapCustomFile(this,PATH);
        setContentView(R.layout.activity_home);
        // setContentView runs before super.onCreate; bindEvent below uses the tab layout fields,
        // so it must come after super.onCreate.
        super.onCreate(savedInstanceState);
        if (findCarFragment == null) {
            findCarFragment = new FindCarFragment();
        }
        fragmentManager = getSupportFragmentManager();
        currentFragment = findCarFragment;
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();

        beginTransaction.add(R.id.content, findCarFragment, "findcar");

        // commitAllowingStateLoss commits even after state has been saved, at the cost of losing
        // this transaction if the activity is later restored from that state.
        beginTransaction.commitAllowingStateLoss();
        bindEvent();
        // DB_NAME must be set before getInstance and init, so the database that is opened is named
        // after the current user id.
        DaoManager.DB_NAME = MyApplication.user_id;
        com.syriren.dbmanager.DaoManager daoManager = DaoManager.getInstance();
        daoManager.init(this);
        HttpConfig.TOAKEN_ID = MyApplication.access_token;
        HttpConfig.DEBUGABLE = BuildConfig.DEBUG;
        Config.WXCHAT_SHARE_APPKEY = "YOUR_WECHAT_APP_ID";
        // The steps that need a logged-in user run only when user_id is non-empty; the JPush alias
        // ties push messages to that user id.
        if (!TextUtils.isEmpty(MyApplication.user_id)) {
            UpdateUtil.checkUpdate(this);
            getAllConstance(null);
            getSysConfig();

            //设置别名
            JPushInterface.setAlias(this, 100, MyApplication.user_id);
        }
        // Without profile data the activity closes. Receiver registration and location start
        // happen only in the else branch.
        if (MyApplication.personInfoEntity == null) {
            finish();
        } else {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.hao.weservice.setting.pasword");
            registerReceiver(receiver, intentFilter);
            HttpConfig.isSettingPw = MyApplication.personInfoEntity.getIsSetPayPassword();
            // A new LocationClient is made only when none exists or it is not running, so a
            // running client is reused. The interval is Map_TrackInterval minutes in milliseconds:
            // "3" gives 3*60*1000 = 180000. When the value is null it is 5 minutes, 300000. A
            // non-numeric value makes parseInt throw.
            if (MyApplication.mLocationClient == null || !MyApplication.mLocationClient.isStarted()) {
                bdLocationListener = new LocationListner(this);
                //声明LocationClient类
                MyApplication.mLocationClient = new LocationClient(this);
                //注册监听函数
                Tool.initLocation(MyApplication.mLocationClient, bdLocationListener, MyApplication.sysConfigEntity.getMap_TrackInterval() != null ? Integer.parseInt(MyApplication.sysConfigEntity.getMap_TrackInterval()) * 60 * 1000 : 1000 * 60 * 5);
            }
        }
    }



    private void bindEvent() {
        layout_find_car.setOnClickListener(this);
        layout_yundan.setOnClickListener(this);
        layout_huoyuan.setOnClickListener(this);
        layout_faxian.setOnClickListener(this);
        layout_wode.setOnClickListener(this);
    }

    /**
     * A new intent for this already running activity switches to the find-car tab.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onClick(layout_find_car);
    }

    /**
     * True for 3 seconds after the first back press; a second press within that time exits the
     * app.
     */
    private boolean isExit;

    @Override
    public void onBackPressed() {
        if (isExit) {
            MyApplication.exit();
        } else {
            isExit = true;
            ToastUtil.showShort("再按一次退出");
            // The Timer runs its task on a background thread, and that task only resets the flag.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 3000);
        }
    }

    @Override
    protected void onDestroy() {
        // killProcess ends the whole process, so it must stay the last step here. A destroy for a
        // configuration change keeps the process, so that the activity is made again.
        super.onDestroy();
        if (MyApplication.mLocationClient != null) {
            MyApplication.mLocationClient.stop();
        }
        DaoManager.closeConnection();
        try {
            // unregisterReceiver throws if the receiver was never registered, as when onCreate
            // finished early for lack of profile data; the try catches that.
            if(receiver!=null)
            unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!isChangingConfigurations())
            android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Handles every tab tap. With no profile data it opens LauncherActivity and finishes each
     * activity in MyApplication.activities instead. The yundan and huoyuan tabs need isCertify()
     * to be true; when it is false nothing here changes. Otherwise clear() un-highlights the tab
     * in last_tab, then the tapped tab is highlighted and its fragment shown. Example: with
     * last_tab at 1 and a first tap on wode, clear resets the find-car icon, aboutMeFragment is
     * created and added, find car is hidden, aboutMeFragment is shown, and last_tab becomes 5.
     */
    @Override
    public void onClick(View v) {
        if (MyApplication.personInfoEntity == null) {
            ToastUtil.showShort("登录信息失效");
            Intent intent = new Intent(this, LauncherActivity.class);
            startActivity(intent);
            for(Activity activity:MyApplication.activities){
                activity.finish();
            }
        } else {

        if ((v.getId() == R.id.layout_yundan || v.getId() == R.id.layout_huoyuan) && (!isCertify())) {

        } else {
            clear();
            FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
            switch (v.getId()) {
                case R.id.layout_find_car:
                    last_tab = 1;
                    ((ImageView) layout_find_car.getChildAt(0)).setImageDrawable(zhaoche2);
                    ((TextView) layout_find_car.getChildAt(1)).setTextColor(color_text_check);
                    if (!(currentFragment instanceof FindCarFragment)) {
                        // Find car uses a fresh transaction because its fragment was added in
                        // onCreate and needs no add.
                        fragmentManager.beginTransaction().hide(currentFragment).show(findCarFragment).commitAllowingStateLoss();
                        currentFragment = findCarFragment;
                    }
                    break;
                case R.id.layout_yundan:
                    if (isCertify()) {
                        if (huoyuanFragment == null) {
                            huoyuanFragment = new HuoyuanFragment();//我的货源
                            // The add stays in the same transaction as the hide and show below, so
                            // the new fragment is added and shown in one commit.
                            beginTransaction.add(R.id.content, huoyuanFragment, "huoyuan");
                        }
                        last_tab = 2;
                        ((ImageView) layout_yundan.getChildAt(0)).setImageDrawable(yundan2);
                        ((TextView) layout_yundan.getChildAt(1)).setTextColor(color_text_check);
                        if (!(currentFragment instanceof HuoyuanFragment)) {
                            beginTransaction.hide(currentFragment).show(huoyuanFragment).commitAllowingStateLoss();
                            currentFragment = huoyuanFragment;
                        }
                    }
                    break;
                case R.id.layout_huoyuan:
                    if (isCertify()) {
                        if (publishCargoFragment == null) {
                            publishCargoFragment = new PublishCargoFragment();//发布货源
                            beginTransaction.add(R.id.content, publishCargoFragment, "publish");
                        }
                        ((ImageView) layout_huoyuan.getChildAt(0)).setImageDrawable(wdcl2);
                        ((TextView) layout_huoyuan.getChildAt(1)).setTextColor(color_text_check);
                        if (!(currentFragment instanceof PublishCargoFragment)) {
                            // last_tab is updated only when switching from another fragment, while
                            // the icon is highlighted either way.
                            last_tab = 3;
                            beginTransaction.hide(currentFragment).show(publishCargoFragment).commitAllowingStateLoss();
                            currentFragment = publishCargoFragment;
                        }
                    }
                    break;
                case R.id.layout_wode:
                    if (aboutMeFragment == null) {
                        aboutMeFragment = new AboutMeFragment();
                        beginTransaction.add(R.id.content, aboutMeFragment, "me");
                    }
                    ((ImageView) layout_wode.getChildAt(0)).setImageDrawable(wode2);
                    ((TextView) layout_wode.getChildAt(1)).setTextColor(color_text_check);
                    if (!(currentFragment instanceof AboutMeFragment)) {
                        last_tab = 5;
                        beginTransaction.hide(currentFragment).show(aboutMeFragment).commitAllowingStateLoss();
                        currentFragment = aboutMeFragment;
                    }
                    break;

                default:
                    break;
            }
        }
        }
    }

    /**
     * Switches to the cargo tab. Only a fragment that existed before the switch is then called
     * with onActivityResult, request code 999, RESULT_OK and no data; a fragment made by this
     * switch gets no call.
     */
    public void refreshMyCargo() {
        if (huoyuanFragment == null) {
            onClick(layout_yundan);
        } else {
            onClick(layout_yundan);
            huoyuanFragment.onActivityResult(999, Activity.RESULT_OK, null);
        }
    }

    /**
     * Same as refreshMyCargo, but passes the caller's Intent on as the result data.
     */
    public void commonCargoRepub(Intent data) {
        if (huoyuanFragment == null) {
            onClick(layout_yundan);
        } else {
            onClick(layout_yundan);
            huoyuanFragment.onActivityResult(999, Activity.RESULT_OK, data);
        }
    }

    /**
     * Resets the icon and text color of the tab numbered last_tab. Each tab layout must keep its
     * ImageView as child 0 and its TextView as child 1, or these casts fail. A last_tab outside 1
     * to 5 resets nothing.
     */
    private void clear() {
        switch (last_tab) {
            case 1:
                ((ImageView) layout_find_car.getChildAt(0)).setImageDrawable(zhaoche);
                ((TextView) layout_find_car.getChildAt(1)).setTextColor(color_text_uncheck);
                break;
            case 2:
                ((ImageView) layout_yundan.getChildAt(0)).setImageDrawable(yundan);
                ((TextView) layout_yundan.getChildAt(1)).setTextColor(color_text_uncheck);
                break;
            case 3:
                ((ImageView) layout_huoyuan.getChildAt(0)).setImageDrawable(wdcl);
                ((TextView) layout_huoyuan.getChildAt(1)).setTextColor(color_text_uncheck);
                break;
            case 4:
                ((ImageView) layout_faxian.getChildAt(0)).setImageDrawable(faxian);
                ((TextView) layout_faxian.getChildAt(1)).setTextColor(color_text_uncheck);
                break;
            case 5:
                ((ImageView) layout_wode.getChildAt(0)).setImageDrawable(wode);
                ((TextView) layout_wode.getChildAt(1)).setTextColor(color_text_uncheck);
                break;
        }
    }

    /**
     * On the pay-password-set broadcast, marks the cached profile as having a pay password and
     * saves the whole profile as JSON under "user_info" in shared preferences, so the change
     * outlasts a restart.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), "com.hao.weservice.setting.pasword")) {
                MyApplication.personInfoEntity.setIsSetPayPassword("Y");
                SpUtil spUtil = SpUtil.getSpUtil(HomeActivity.this);
                spUtil.putSPValue("user_info", new Gson().toJson(MyApplication.personInfoEntity));
            }
        }
    };

    /**
     * 地图自定义风格
     */
    private void setMapCustomFile(Context context, String PATH) {
        // The map style is given as a file path, and an asset has no path of its own, so the asset
        // is copied into the files directory first.
        FileOutputStream out = null;
        InputStream inputStream = null;
        String moduleName = null;
        try {
            inputStream = context.getAssets().open(PATH);
            // The whole asset is read into one buffer sized by available(), then written out as
            // one block.
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);

            moduleName = context.getFilesDir().getAbsolutePath();
            File file = new File(moduleName + "/" + PATH);
            // Any existing copy is deleted and recreated, so each start writes the current asset
            // contents.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            out = new FileOutputStream(file);
            out.write(b);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
                if (out != null)
                    out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Points the map style at the copy in the files directory; this line runs after the
        // finally block.
        MapView.setCustomMapStylePath(moduleName + "/" + PATH);
    }
}
