package com.enterprise.certify;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.enterprise.AppTest;
import com.enterprise.R;
import com.baidu.mapapi.model.LatLng;
import com.enterprise.activitys.HomeActivity;
import com.enterprise.entity.SearchResultEntity;

import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

/** Helpers for the certification and company management tests: signed-in starts, the 我的 grid, dialogs and photos. */
abstract class CertifyAppTest extends AppTest {
    /** A member who registered and has not picked a role yet. */
    protected static void tourist(String mobile) {
        add("/member", "memID", server.store.newId(), "mobile", mobile, "type", "Tourist", "certifyStatus", "N", "isSetPayPassword", "N",
                "walletID", server.store.newId());
    }

    /** The program's start signed in as the given member; returns Home on its 我的 tab. */
    protected HomeActivity mineAs(String mobile) throws Exception {
        HomeActivity home = (HomeActivity) startAs(mobile);
        click(home, R.id.layout_wode);
        return home;
    }

    /** 我的 → 公司管理 of the given member: the hub, loaded. */
    protected Activity hub(String mobile) throws Exception {
        HomeActivity home = mineAs(mobile);
        tapGrid(home, "公司管理");
        Activity hub = next(home);
        waitFor(() -> shows(hub, "示例物流有限公司"));
        // the member's home may still be asking for its own data
        waitForAnswers();
        return hub;
    }

    /** Clicks a view of the dialog shown last. */
    protected static void clickInDialog(int id) {
        click(dialog().findViewById(id));
    }

    /** Picks a date in the date dialog the view opens. */
    protected static void date(Activity a, int id, int year, int month, int day) {
        click(a, id);
        DatePickerDialog d = (DatePickerDialog) dialog();
        d.updateDate(year, month - 1, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The view of a row of a list, laid out. */
    protected static View item(Activity a, int listId, int position) {
        shows(a, "");
        RecyclerView list = (RecyclerView) views(view(a, listId), v -> v instanceof RecyclerView).get(0);
        return list.findViewHolderForAdapterPosition(position).itemView;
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
        GridView grid = (GridView) dialog().findViewById(R.id.gv);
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

    /** Whether the screen shows the text, laid out tall enough for every row of its lists. */
    protected static boolean shows(Activity a, String text) {
        layout(a.getWindow().getDecorView(), 1080, 8000);
        return shown(a).contains(text);
    }
}
