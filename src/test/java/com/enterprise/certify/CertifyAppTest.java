package com.enterprise.certify;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.enterprise.AppTest;
import com.enterprise.R;
import com.baidu.mapapi.model.LatLng;
import com.enterprise.activitys.HomeActivity;
import com.enterprise.entity.SearchResultEntity;
import com.syriren.utils.SpUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import stubserver.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for the certification and company management tests: signed-in starts, the 我的 grid, dialogs and photos. */
abstract class CertifyAppTest extends AppTest {
    /** A member who registered and has not picked a role yet. */
    protected static void tourist(String mobile) {
        Map<String, Object> me = new LinkedHashMap<>();
        me.put("memID", server.store.newId());
        me.put("mobile", mobile);
        me.put("type", "Tourist");
        me.put("certifyStatus", "N");
        me.put("isSetPayPassword", "N");
        me.put("walletID", server.store.newId());
        server.store.rows("/member").add(me);
    }

    /** The program's start with a saved session of the given member. */
    protected Activity startAs(String mobile) throws Exception {
        Map<String, Object> me = server.profile(mobile);
        SpUtil sp = SpUtil.getSpUtil(RuntimeEnvironment.getApplication());
        sp.putSPValue("user_mobile", mobile);
        sp.putSPValue("access_token", "tok-" + me.get("memID"));
        sp.putSPValue("user_info", StubServer.GSON.toJson(me));
        sp.putSPValue("http_address", server.url());
        return launch();
    }

    /** The program's start signed in as the given member; returns Home on its 我的 tab. */
    protected HomeActivity mineAs(String mobile) throws Exception {
        HomeActivity home = (HomeActivity) startAs(mobile);
        home.findViewById(R.id.layout_wode).performClick();
        idle();
        return home;
    }

    protected HomeActivity mine() throws Exception {
        return mineAs("13800000000");
    }

    /** Taps the 我的 grid entry with this label. */
    protected static void tapGrid(Activity home, String label) {
        GridView grid = (GridView) home.findViewById(R.id.gridview);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (label.equals(grid.getAdapter().getItem(i))) {
                grid.performItemClick(null, i, i);
            }
        }
        idle();
    }

    /** Clicks a view of the dialog shown last. */
    protected static void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        dialog.findViewById(id).performClick();
        idle();
    }

    /** The view with this id that is on screen (several screens here hold hidden fragments with the same ids). */
    protected static View view(Activity a, int id) {
        View v = shown(a.getWindow().getDecorView(), id);
        assertNotNull("nothing shown with id " + a.getResources().getResourceEntryName(id), v);
        return v;
    }

    private static View recycler(View v) {
        for (int i = 0; v instanceof ViewGroup && !(v instanceof RecyclerView) && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = recycler(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return v instanceof RecyclerView ? v : null;
    }

    private static View shown(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shown(((ViewGroup) v).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static void click(Activity a, int id) {
        view(a, id).performClick();
        idle();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) view(a, id)).setText(text);
    }

    /** Clicks and returns the toast it shows. */
    protected static String toastOf(Activity a, int id) {
        ShadowToast.reset();
        click(a, id);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Picks a date in the date dialog the view opens. */
    protected static void date(Activity a, int id, int year, int month, int day) {
        click(a, id);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, month - 1, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The view of a row of a list, laid out. */
    protected static View item(Activity a, int listId, int position) {
        shows(a, "");
        return ((RecyclerView) recycler(view(a, listId))).findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A small real JPEG. */
    protected static File jpeg(File file) throws Exception {
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /** Picks a photo from the gallery in the photo dialog the screen shows: the selector hands the image back in its result Intent. */
    protected static void pickFromAlbum(Activity a) throws Exception {
        pickFromAlbum(a, jpeg(new File(a.getCacheDir(), "album/" + System.nanoTime() + ".jpg")));
    }

    protected static void pickFromAlbum(Activity a, File picked) {
        clickInDialog(R.id.tv_Album);
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picked.getAbsolutePath());
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        idle();
    }

    /** Answers the crop screen the app opened: the cropped image is written where the app asked. */
    protected static void crop(Activity a) throws Exception {
        capture(a, new Intent());
    }

    /** Takes a photo in the photo dialog: the camera writes the image where the app asked and returns no data. */
    protected static void takePhoto(Activity a) throws Exception {
        clickInDialog(R.id.tv_takepic);
        capture(a, null);
    }

    private static void capture(Activity a, Intent data) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        Uri out = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        jpeg(new File(out.getPath()));
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, data);
        idle();
    }

    /** Picks an area in the city picker dialog the view opens, one grid position per level. */
    protected static void area(Activity a, int id, int... positions) {
        click(a, id);
        GridView grid = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gv);
        for (int p : positions) {
            grid.performItemClick(null, p, p);
            idle();
        }
    }

    /** Answers the location screen the view opens with a picked place, as that screen does. */
    protected static void place(Activity a, int id, String name, String address) {
        click(a, id);
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        SearchResultEntity place = new SearchResultEntity();
        place.name = name;
        place.address = address;
        place.loc = new LatLng(39.91, 116.46);
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("data", (Parcelable) place));
        idle();
    }

    protected static Map<String, Object> row(String resource, String key, String value) {
        for (Map<String, Object> r : server.store.rows(resource)) {
            if (value.equals(String.valueOf(r.get(key)))) {
                return r;
            }
        }
        return null;
    }

    /** Whether the screen shows the text, laid out tall enough for every row of its lists. */
    protected static boolean shows(Activity a, String text) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
        return texts(root).contains(text);
    }

    protected static boolean shows(View v, String text) {
        return texts(v).contains(text);
    }
}
