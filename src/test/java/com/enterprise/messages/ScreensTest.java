/*
 * Drives three screens under Robolectric: the full-screen photo pager, the user agreement web page
 * reached from login through registration, and the old message list with its filter popup plus the
 * message detail. Each test starts or launches activities through the base class's helpers, then
 * checks views, the last toast, the web view's loaded URL or the text on screen.
 */
package com.enterprise.messages;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.enterprise.AppTest;
import com.enterprise.R;
import com.enterprise.activitys.MsgActivity;
import com.enterprise.activitys.MsgDetailActivity;
import com.syriren.Activitys.PhotoActivity;
import com.syriren.views.photoview.PhotoViewPager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScreensTest extends AppTest {
    @Test
    public void photosOpenFullScreenAtTheGivenIndexAndAnEmptyPathFails() throws Exception {
        Intent intent = intent(PhotoActivity.class);
        // The path extra is a comma-separated list ending in a comma; the pager must still hold
        // two pages, so the empty piece after the last comma yields no page.
        intent.putExtra("path", "/files/a.jpg,/files/b.jpg,");
        intent.putExtra("index", 1);
        PhotoViewPager vp = start(intent).findViewById(R.id.vp);
        assertEquals(2, vp.getAdapter().getCount());
        // Index 1 opens on the second photo, /files/b.jpg.
        assertEquals(1, vp.getCurrentItem());

        // Started with no path extra at all, the screen must report the failure by toast.
        start(intent(PhotoActivity.class));
        assertEquals("加载失败", toast());
    }

    @Test
    public void agreementOpensInTheWebViewWithItsTitleAndJsInterface() throws Exception {
        Activity login = launch();
        login.findViewById(R.id.activity_login_layout_register).performClick();
        Activity register = next(login);
        register.findViewById(R.id.activity_register_layout_agree_content).performClick();
        Activity page = next(register);
        WebView web = page.findViewById(R.id.activity_privacy_policy_layout_webview);
        // Shadows read what the web view was told to do: the last URL it loaded and the object
        // registered under the JavaScript interface name external.
        assertEquals("https://cdn.example/share/#/agreement", shadowOf(web).getLastLoadedUrl());
        assertNotNull(shadowOf(web).getJavascriptInterface("external"));
        assertTrue(shown(page).contains("用户协议"));
    }

    @Test
    public void oldMessageListFilterTogglesAndDetailScreenOpen() throws Exception {
        Activity list = start(intent(MsgActivity.class));
        list.findViewById(R.id.title_more).performClick();
        PopupWindow popup = popup();
        assertTrue(popup.isShowing());
        // The option is looked up again through the popup's content view, so the selected check
        // runs on the same view that was clicked.
        popup.getContentView().findViewById(R.id.tv_pay).performClick();
        assertTrue(popup.getContentView().findViewById(R.id.tv_pay).isSelected());
        Activity detail = start(intent(MsgDetailActivity.class));
        assertTrue(shown(detail).contains("消息详情"));
    }
}
