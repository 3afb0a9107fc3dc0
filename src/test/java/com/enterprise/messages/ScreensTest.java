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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScreensTest extends AppTest {
    @Test
    public void photosOpenFullScreenAtTheGivenIndexAndAnEmptyPathFails() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoActivity.class);
        intent.putExtra("path", "/files/a.jpg,/files/b.jpg,");
        intent.putExtra("index", 1);
        PhotoViewPager vp = start(intent).findViewById(R.id.vp);
        assertEquals(2, vp.getAdapter().getCount());
        assertEquals(1, vp.getCurrentItem());

        start(new Intent(RuntimeEnvironment.getApplication(), PhotoActivity.class));
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void agreementOpensInTheWebViewWithItsTitleAndJsInterface() throws Exception {
        Activity login = launch();
        login.findViewById(R.id.activity_login_layout_register).performClick();
        Activity register = next(login);
        register.findViewById(R.id.activity_register_layout_agree_content).performClick();
        Activity page = next(register);
        WebView web = page.findViewById(R.id.activity_privacy_policy_layout_webview);
        assertEquals("https://cdn.example/share/#/agreement", shadowOf(web).getLastLoadedUrl());
        assertNotNull(shadowOf(web).getJavascriptInterface("external"));
        assertTrue(texts(page.getWindow().getDecorView()).contains("用户协议"));
    }

    @Test
    public void oldMessageListFilterTogglesAndDetailScreenOpen() throws Exception {
        Activity list = start(new Intent(RuntimeEnvironment.getApplication(), MsgActivity.class));
        list.findViewById(R.id.title_more).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.tv_pay).performClick();
        assertTrue(popup.getContentView().findViewById(R.id.tv_pay).isSelected());
        Activity detail = start(new Intent(RuntimeEnvironment.getApplication(), MsgDetailActivity.class));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("消息详情"));
    }
}
