/*
 * Drives sign-in, sign-up, role choice, version update and token expiry through the real screens
 * against the stub server, then checks the server's store, the values saved through SpUtil and the
 * intents the screens start. Sign-in and sign-up tests launch and use the screen that opens as the
 * login screen, pointed at the server through its logo's address dialog; others save a session
 * directly. passCaptcha and typeSmsCode read the image and SMS codes the server keeps per mobile,
 * waiting for the requests that create them.
 */
package com.enterprise.account;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.enterprise.AppTest;
import com.enterprise.R;
import com.enterprise.activitys.AuthenActivity;
import com.enterprise.activitys.HomeActivity;
import com.enterprise.activitys.LoginActivity;
import com.enterprise.activitys.RegisterActivity;
import com.enterprise.activitys.RoleActivity;
import com.syriren.Activitys.PrivacyPolicyActivity;
import com.syriren.utils.SpUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs against the stand-in, the app pointed at it with the login screen's own server-address setting. */
public class AccountTest extends AppTest {
    @Test
    public void launcherRoutesASavedSessionByItsRole() throws Exception {
        // home() saves the seed shipper's session, whose profile has a type, so the launcher opens
        // Home.
        assertTrue(home() instanceof HomeActivity);
        Map<String, Object> noRole = new LinkedHashMap<>(server.profile("13800000000"));
        noRole.remove("type");
        // Only user_info is overwritten; the token, mobile and address from home()'s session stay,
        // so the second launch differs only by the missing type.
        SpUtil.getSpUtil(RuntimeEnvironment.getApplication()).putSPValue("user_info", StubServer.GSON.toJson(noRole));
        assertTrue(launch() instanceof RoleActivity);
    }

    @Test
    public void loginWithCaptchaAndSmsCodeSavesTheSession() throws Exception {
        Activity login = loginScreenAt(server.url());
        type(login, R.id.activity_login_layout_phone_number, "13800000000");
        login.findViewById(R.id.activity_login_layout_gain_auth_code).performClick();
        // passCaptcha waits for the image code to reach the server's map, types it, confirms and
        // waits for the dialog to close.
        passCaptcha("13800000000");
        // typeSmsCode waits until no request is running or queued, asserts the code field is still
        // empty, then types the code the server recorded for this mobile.
        typeSmsCode(login, R.id.activity_login_layout_auht_code, "13800000000");
        login.findViewById(R.id.activity_login_layout_login).performClick();
        // waitFor idles the main looper until the login answer has been handled and the screen
        // finishes.
        waitFor(login::isFinishing);
        started(login, HomeActivity.class);
        SpUtil sp = SpUtil.getSpUtil(login);
        // The token has the tok-plus-memID form savedSession also writes; the seed shipper's memID
        // gives tok-1.
        assertEquals("tok-1", sp.getSPValue("access_token", ""));
        assertEquals("13800000000", sp.getSPValue("user_mobile", ""));
        assertEquals(server.url(), sp.getSPValue("http_address", ""));
        assertTrue(sp.getSPValue("user_info", "").contains("\"companyName\":\"示例物流有限公司\""));
    }

    @Test
    public void loginChecksCodeAndCaptcha() throws Exception {
        Activity login = loginScreenAt(server.url());
        type(login, R.id.activity_login_layout_phone_number, "13800000000");
        // Logging in with an empty code field is refused locally, so the toast is read right after
        // the click without waiting.
        login.findViewById(R.id.activity_login_layout_login).performClick();
        assertEquals("验证码不能为空", toast());

        login.findViewById(R.id.activity_login_layout_gain_auth_code).performClick();
        Dialog captcha = dialog();
        // Confirming the captcha with an empty field is likewise refused before any request.
        captcha.findViewById(R.id.bt_ensure).performClick();
        assertEquals("请输入验证码", toast());

        waitFor(() -> server.imageCodes.containsKey("13800000000"));
        String shown = server.imageCodes.get("13800000000");
        EditText input = captcha.findViewById(R.id.et_image_auth_code);
        // A guess that can never match: 0001 when the shown code is 0000, else 0000.
        input.setText(shown.equals("0000") ? "0001" : "0000");
        captcha.findViewById(R.id.bt_ensure).performClick();
        waitForToast("图形验证码错误");
        assertEquals("", input.getText().toString());
        // A wrong code clears the field and fetches a new image, so the server's stored code
        // changes while the dialog stays open and no SMS code is filled in.
        waitFor(() -> !shown.equals(server.imageCodes.get("13800000000")));
        assertTrue(captcha.isShowing());
        assertEquals("", ((EditText) login.findViewById(R.id.activity_login_layout_auht_code)).getText().toString());
    }

    @Test
    public void registerANewAccountAfterAgreeing() throws Exception {
        Activity register = registerScreen();
        register.findViewById(R.id.activity_register_layout_agree_content).performClick();
        Activity policy = next(register);
        assertTrue(policy instanceof PrivacyPolicyActivity);
        assertEquals("https://cdn.example/share/#/agreement", policy.getIntent().getStringExtra("url"));
        assertTrue(shown(policy).contains("用户协议"));

        type(register, R.id.activity_register_layout_phone_number, "13900000003");
        register.findViewById(R.id.activity_register_layout_gain_auth_code).performClick();
        passCaptcha("13900000003");
        typeSmsCode(register, R.id.activity_register_layout_auht_code, "13900000003");
        register.findViewById(R.id.checkbox).performClick();
        register.findViewById(R.id.bt_register).performClick();
        waitFor(register::isFinishing);
        // The new member is stored as Tourist and sent on to role choice.
        started(register, RoleActivity.class);
        Map<String, Object> me = server.profile("13900000003");
        assertEquals("Tourist", me.get("type"));
        SpUtil sp = SpUtil.getSpUtil(register);
        assertEquals("tok-" + me.get("memID"), sp.getSPValue("access_token", ""));
        assertEquals(server.url(), sp.getSPValue("http_address", ""));
        // sysConfigEntity is a static that resetStatics replaces; its track interval reading 60
        // shows the config request after sign-up was answered and stored.
        waitFor(() -> "60".equals(com.syriren.MyApplication.sysConfigEntity.getMap_TrackInterval()));
    }

    @Test
    public void registerChecksPhoneCodeAndAgreement() throws Exception {
        Activity register = registerScreen();
        // The checks run in order: empty phone, a ten-digit number refused by the code button,
        // empty code, then the unticked agreement; each is a toast with no wait, and the null
        // profile shows no account was made.
        register.findViewById(R.id.bt_register).performClick();
        assertEquals(register.getString(R.string.pls_input_tel), toast());
        EditText phone = register.findViewById(R.id.activity_register_layout_phone_number);
        phone.setText("1390000000");
        register.findViewById(R.id.activity_register_layout_gain_auth_code).performClick();
        assertEquals(register.getString(R.string.tel_error), toast());
        phone.setText("13900000004");
        register.findViewById(R.id.bt_register).performClick();
        assertEquals("验证码不能为空", toast());
        type(register, R.id.activity_register_layout_auht_code, "123456");
        register.findViewById(R.id.bt_register).performClick();
        assertEquals("请先阅读协议并同意", toast());
        assertEquals(null, server.profile("13900000004"));
    }

    @Test
    public void chooseARoleAfterSignUp() throws Exception {
        // signedUp adds a Tourist row and saves its session, so launch opens RoleActivity.
        Map<String, Object> me = signedUp("13900000005");
        Activity role = launch();
        assertTrue(role instanceof RoleActivity);
        String[] explain = role.getResources().getStringArray(R.array.role_explain);
        TextView shown = role.findViewById(R.id.tv_role_explain);
        assertEquals(explain[0], shown.getText().toString());
        role.findViewById(R.id.wuliu_department).performClick();
        // Tapping wuliu_department shows the third explanation; the role extra passed to
        // AuthenActivity below is 2 as well.
        assertEquals(explain[2], shown.getText().toString());
        role.findViewById(R.id.bt_next).performClick();
        ProgressDialog wait = (ProgressDialog) dialog();
        assertEquals("正在提交", shadowOf(wait).getMessage());
        // The submit shows a progress dialog, so the wait needs both the screen finishing and that
        // dialog closed.
        waitFor(() -> role.isFinishing() && !wait.isShowing());
        Intent authen = started(role, AuthenActivity.class);
        assertEquals(2, authen.getIntExtra("role", -1));
        // me is the same map add put into the store, so the server's change of type is read from
        // it directly.
        assertEquals("InfoDept", me.get("type"));
        assertTrue(SpUtil.getSpUtil(role).getSPValue("user_info", "").contains("\"type\":\"InfoDept\""));
    }

    @Test
    public void homeOffersANewerVersionAndDownloadsIt() throws Exception {
        // config("version") returns the stored map itself, so setting 3.4.1 changes what Home's
        // version request answers.
        Map<String, Object> version = server.store.config("version");
        version.put("version", "3.4.1");
        home();
        waitFor(() -> shown(dialog()).contains("立即体验"));
        Dialog update = dialog();
        assertTrue(shown(update), shown(update).contains("3.4.1\n修复已知问题\n下次再说\n立即体验"));
        // The Downloads directory is created first so the download has somewhere to write
        // shipper.apk.
        new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS).mkdirs();
        update.findViewById(R.id.tv_tight).performClick();
        // The install intent is started through the application, so it is read from the
        // application's shadow rather than Home's.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(Environment.getExternalStorageDirectory(), "Download/shipper.apk");
        assertEquals("stand-in package of version 3.4.1", new String(java.nio.file.Files.readAllBytes(apk.toPath()), "UTF-8"));
        update.findViewById(R.id.tv_left).performClick();
        assertFalse(update.isShowing());
    }

    @Test
    public void aVersionBelowTheMinimumForcesTheUpdate() throws Exception {
        Map<String, Object> version = server.store.config("version");
        version.put("version", "3.4.1");
        // With versionMin also set, the forced dialog appears with exit and update buttons, and
        // its update button opens downloadURL as a view intent instead of downloading.
        version.put("versionMin", "3.4.0");
        version.put("downloadURL", server.url() + "/h5/download");
        home();
        // each of Home's requests is answered 208 and asks for the dialog: all answers are in before it is read and closed
        waitForAnswers();
        waitFor(() -> shown(dialog()).contains("当前版本已停用，请更新后使用"));
        idle();
        Dialog update = dialog();
        String shown = shown(update);
        assertTrue(shown, shown.contains("3.4.1\n修复已知问题\n当前版本已停用，请更新后使用\n退出\n立即更新"));
        update.findViewById(R.id.tv_tight).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(server.url() + "/h5/download", page.getDataString());
        update.dismiss();
    }

    @Test
    public void anExpiredTokenClearsTheSessionAndReturnsToLogin() throws Exception {
        savedSession("13800000000");
        SpUtil sp = SpUtil.getSpUtil(RuntimeEnvironment.getApplication());
        sp.putSPValue("access_token", "tok-expired");
        Activity home = launch();
        waitForToast("登录信息异常,请重新登录");
        Intent login = started(home, LoginActivity.class);
        // Only the two task flags are compared, masked out of whatever other flags the intent
        // carries.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                login.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // The expired token is cleared both from the saved preferences and from the static
        // MyApplication.access_token.
        assertEquals("", sp.getSPValue("access_token", ""));
        assertEquals("", com.syriren.MyApplication.access_token);
        assertTrue(home.isFinishing());
    }

    /** A new account just signed up (no role yet), its session saved as sign-up saves it. */
    private Map<String, Object> signedUp(String mobile) {
        // A fresh id from the store and type Tourist, the role registerANewAccountAfterAgreeing
        // shows a new sign-up gets.
        Map<String, Object> me = add("/member", "memID", server.store.newId(), "mobile", mobile, "type", "Tourist");
        savedSession(mobile);
        return me;
    }

    private Activity registerScreen() throws Exception {
        Activity login = loginScreenAt(server.url());
        login.findViewById(R.id.activity_login_layout_register).performClick();
        Activity register = next(login);
        assertTrue(register instanceof RegisterActivity);
        return register;
    }

    /** The login screen pointed at an address with its own setting: logo, last entry 其他, the address. */
    private Activity loginScreenAt(String address) throws Exception {
        Activity login = launch();
        login.findViewById(R.id.activity_login_layout_logo).performClick();
        AlertDialog choice = (AlertDialog) dialog();
        ListView list = choice.getListView();
        // The last entry of the logo's list opens a second AlertDialog with a text field for a
        // free address.
        assertEquals("其他", list.getAdapter().getItem(list.getCount() - 1));
        list.performItemClick(null, list.getCount() - 1, list.getCount() - 1);
        AlertDialog input = (AlertDialog) dialog();
        ((EditText) views(input.getWindow().getDecorView(), v -> v instanceof EditText).get(0)).setText(address);
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The toast confirms the address was accepted; sign-in and sign-up requests then go to it.
        waitForToast("设置成功");
        return login;
    }

    /** Types the code the captcha image shows (the stand-in keeps it per mobile) and confirms. */
    private void passCaptcha(String mobile) throws Exception {
        Dialog captcha = dialog();
        // The image code enters the server's map only once the dialog's image request is answered,
        // so it is read after that.
        waitFor(() -> server.imageCodes.containsKey(mobile));
        ((EditText) captcha.findViewById(R.id.et_image_auth_code)).setText(server.imageCodes.get(mobile));
        captcha.findViewById(R.id.bt_ensure).performClick();
        waitFor(() -> !captcha.isShowing());
    }
}
