/*
 * Tests the home screen: startup work, location upload, tab switching, double back, recreation,
 * gating for uncertified members, and the role checks. FedGeocoder replaces Geocoder in the test
 * that enables it and answers with whatever list that test placed in found. Most tests wait for
 * the truck list's ten rows to show that startup has finished loading. After that they read the
 * app-wide state on MyApplication and the server rows.
 */
package com.enterprise.home;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.enterprise.Config.MyApplication;
import com.enterprise.R;
import com.enterprise.activitys.BaseActivity;
import com.enterprise.activitys.HomeActivity;
import com.enterprise.activitys.LauncherActivity;
import com.enterprise.activitys.MyAuthenActivity;
import com.enterprise.fragments.AboutMeFragment;
import com.enterprise.fragments.HuoyuanFragment;
import com.enterprise.fragments.PublishCargoFragment;
import com.enterprise.fragments.TruckListFragment;
import com.syriren.dbmanager.DaoManager;
import com.syriren.utils.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends HomeBase {
    /** This machine's geocoder as a test sets it: every Geocoder answers with the places in FOUND. */
    @Implements(Geocoder.class)
    public static class FedGeocoder {
        /**
         * Static and shared, so a test that uses it sets it first; reassigning it changes what the
         * next fix resolves to.
         */
        static List<Address> found = new ArrayList<>();

        @Implementation
        protected static boolean isPresent() {
            // Reporting a geocoder as present lets the app reverse-geocode fixes at all.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Every lookup gets the same list, whatever the coordinates or maxResults.
            return found;
        }
    }

    private static TruckListFragment allTrucks(Activity home) {
        // The all-trucks list is a child fragment, tagged "allCars", inside the "findcar" tab.
        return (TruckListFragment) fragment(home, "findcar").getChildFragmentManager().findFragmentByTag("allCars");
    }

    @Test
    public void homeOpensForTheSavedShipperAndStartsItsBackgroundWork() throws Exception {
        // Clearing the constants makes the wait prove that startup loaded them again.
        MyApplication.constanceEntity = null;
        Activity home = home();
        assertTrue(home instanceof HomeActivity);
        // Startup is done once ten trucks are listed, the constants are loaded and the picture
        // domain equals the server URL plus "/".
        waitFor(() -> allTrucks(home).getCarAdapter().getItemCount() == 10 && MyApplication.constanceEntity != null
                && (server.url() + "/").equals(MyApplication.sysConfigEntity.getPic_Domain()));
        String shown = shown(home);
        assertTrue(shown, shown.contains("全部车辆") && shown.contains("找车\n货源\n发布\n我的"));
        assertEquals(8, MyApplication.constanceEntity.getTruckLength().size());
        assertEquals("60", MyApplication.sysConfigEntity.getMap_TrackInterval());
        assertEquals("1", JPushInterface.getStoredAlias());
        assertTrue(MyApplication.mLocationClient.isStarted());
        // the message database is the user's own file
        assertEquals("1", DaoManager.DB_NAME);
        String path = ((android.database.sqlite.SQLiteDatabase) DaoManager.getInstance().getDaoSession().getDatabase().getRawDatabase()).getPath();
        assertTrue(path, path.endsWith("/1"));

        // a pay password set elsewhere is marked on the profile and kept in the saved session
        assertEquals("N", MyApplication.personInfoEntity.getIsSetPayPassword());
        // The broadcast stands for a pay password set on another screen; idle() lets the receiver
        // run before both the profile and the saved session are checked.
        home.sendBroadcast(new Intent("com.hao.weservice.setting.pasword"));
        idle();
        assertEquals("Y", MyApplication.personInfoEntity.getIsSetPayPassword());
        assertTrue(SpUtil.getSpUtil(home).getSPValue("user_info", "").contains("\"isSetPayPassword\":\"Y\""));
    }

    @Test
    @Config(shadows = FedGeocoder.class)
    public void aFixInAKnownCityIsUploadedAndTheTrucksShowTheirDistance() throws Exception {
        // Grants location, enables GPS and feeds one fix, while the geocoder answers with a place
        // the app does not know.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.25);
        fix.setLongitude(121.47);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
        FedGeocoder.found = Collections.singletonList(place("火星", "火星城"));
        // Clearing the last fix makes the assertion below prove that this fix was stored.
        MyApplication.mBdLocation = null;

        Activity home = home();
        waitFor(() -> allTrucks(home).getCarAdapter().getItemCount() == 10);
        // a city the app doesn't know is kept as the last fix but not uploaded
        assertEquals(31.25, MyApplication.mBdLocation.getLatitude(), 1e-9);
        assertNull(locus());

        // Once the geocoder answers with a known city, five minutes of looper time let the
        // periodic upload run and write the row.
        FedGeocoder.found = Collections.singletonList(place("上海市", "上海市"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        waitFor(() -> locus() != null);
        assertEquals("310100", locus().get("areaPosID"));
        assertEquals("南京东路", locus().get("posAddress"));
        // Coordinates are stored as strings.
        assertEquals("121.47", locus().get("longitude"));

        // pulled down, the list shows how far each truck is from that fix
        drag(home.findViewById(R.id.refresh_view), 50, 400);
        waitFor(() -> String.valueOf(allTrucks(home).getCarAdapter().getList().get(0).getDistance()).equals("2.2公里"));
        // Layout runs first so the rows' texts reflect the reloaded list.
        frames();
        assertTrue(texts(allTrucks(home).getView()).contains("上海市 2.2公里"));
    }

    /**
     * Builds a geocoder answer from a province and a city; the fixed street becomes the uploaded
     * posAddress.
     */
    private static Address place(String province, String city) {
        Address a = new Address(java.util.Locale.CHINA);
        a.setAdminArea(province);
        a.setLocality(city);
        a.setThoroughfare("南京东路");
        return a;
    }

    private static Map<String, Object> locus() {
        // The uploaded location row for member 1, or null before any upload.
        return row("/mongoGeo", "memID", "1");
    }

    @Test
    public void tabsSwitchByHidingAndShowingFragmentsThatKeepTheirState() throws Exception {
        HomeActivity home = (HomeActivity) home();
        // Tab labels are told apart only by text color: checked versus unchecked.
        int checked = home.getResources().getColor(R.color.main_blue_66cccc), unchecked = home.getResources().getColor(R.color.gray_878787);
        click(home, R.id.layout_yundan);
        HuoyuanFragment cargo = (HuoyuanFragment) fragment(home, "huoyuan");
        assertTrue(cargo.isVisible() && fragment(home, "findcar").isHidden());
        assertEquals(checked, label(home, R.id.layout_yundan).getCurrentTextColor());
        assertEquals(unchecked, label(home, R.id.layout_find_car).getCurrentTextColor());

        click(home, R.id.layout_huoyuan);
        assertTrue(fragment(home, "publish") instanceof PublishCargoFragment && fragment(home, "publish").isVisible() && cargo.isHidden());
        String form = texts(fragment(home, "publish").getView());
        assertTrue(form, form.contains("[请选择出发地]") && form.contains("[请选择目的地]") && form.contains("发布货源"));

        click(home, R.id.layout_wode);
        assertTrue(fragment(home, "me") instanceof AboutMeFragment && fragment(home, "me").isVisible());
        assertEquals(unchecked, label(home, R.id.layout_huoyuan).getCurrentTextColor());

        // performClick is called directly here; the next click checks that the cargo fragment is
        // the same instance, shown again rather than rebuilt.
        home.findViewById(R.id.layout_find_car).performClick();
        click(home, R.id.layout_yundan);
        assertTrue(fragment(home, "huoyuan") == cargo && cargo.isVisible() && fragment(home, "me").isHidden());
    }

    private static TextView label(Activity home, int tab) {
        // The tab's label is the second child of its layout.
        return (TextView) ((android.view.ViewGroup) home.findViewById(tab)).getChildAt(1);
    }

    @Test
    public void backTwiceLeavesTheApp() throws Exception {
        Activity home = home();
        // The first back only warns with a toast; the second finishes the activity.
        home.onBackPressed();
        assertEquals("再按一次退出", toast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aConfigurationChangeMakesHomeAgainInTheSameProcess() throws Exception {
        savedSession("13800000000");
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // After 1.1 s of looper time the launcher has started home; that intent builds the real
        // HomeActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, shadowOf(launcher).getNextStartedActivity()).setup();
        waitForAnswers();
        home.recreate();
        // Recreating home must not kill the process.
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void anUncertifiedMemberIsSentToCertifyFromTheGatedPlaces() throws Exception {
        // An uncertified 3PL member.
        HomeActivity home = (HomeActivity) homeAs("3PL", "N");
        waitFor(() -> allTrucks(home).getCarAdapter().getItemCount() == 10);
        for (int id : new int[]{R.id.layout_yundan, R.id.layout_huoyuan, R.id.layout_map}) {
            // Resetting dialogs makes dialog() return the prompt from this click.
            ShadowDialog.reset();
            click(home, id);
            assertTrue(shown(dialog()).contains("您还未认证，认证后才能使用此功能"));
            assertTrue(fragment(home, "findcar").isVisible());
            assertNull(shadowOf(home).getNextStartedActivity());
        }
        // Gated tabs never create their fragments.
        assertNull(fragment(home, "huoyuan"));
        assertNull(fragment(home, "publish"));
        dialog().findViewById(R.id.bt_cancel).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());

        // a truck row is gated too; the dialog's button opens certification
        frames();
        allTrucks(home).onItemClick(null, 0);
        dialog().findViewById(R.id.bt_ensure).performClick();
        started(home, MyAuthenActivity.class);
        // 我的 is not gated
        click(home, R.id.layout_wode);
        assertTrue(fragment(home, "me").isVisible());
    }

    @Test
    public void role2IsTheTypesThatCarryTheirOwnTrades() throws Exception {
        BaseActivity home = (BaseActivity) home();
        String[] types = {"3PL", "Staff", "NoTruck", "IndShipper", "InfoDept", "Tourist"};
        // Types that return true from isRole2, in the same order as types.
        boolean[] role2 = {true, true, true, true, false, false};
        for (int i = 0; i < types.length; i++) {
            MyApplication.personInfoEntity.setType(types[i]);
            assertEquals(types[i], role2[i], home.isRole2());
        }
        MyApplication.personInfoEntity.setCertifyStatus("Y");
        assertTrue(home.isCertify());
        // Status Y alone is not enough: an empty type makes isCertify false.
        MyApplication.personInfoEntity.setType("");
        assertFalse(home.isCertify());
    }
}
