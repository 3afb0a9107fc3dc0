/*
 * Exercises the "my certification" screen: viewing the personal and company certifications,
 * re-certifying, editing a rejected one, a staff member's new application, and withdrawing. Each
 * test reaches the screen through myCertification, which returns only after the screen has loaded,
 * or shown its empty view. Pictures are replaced through photo(), which picks from the album and
 * waits for the uploaded path. Tests that need a given state edit the server's rows before opening
 * the screen, and read the same rows afterwards to check what was submitted.
 */
package com.enterprise.certify;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.enterprise.R;
import com.enterprise.activitys.AuthenActivity;
import com.enterprise.activitys.HomeActivity;
import com.enterprise.entity.AllAuthenInfos;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.function.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My certification, re-certify or edit it, withdraw a pending one. */
public class MyCertificationTest extends CertifyAppTest {

    /**
     * Logs in as the member, opens the entry from the home grid and returns the started screen
     * once it has loaded.
     */
    private Activity myCertification(String mobile) throws Exception {
        HomeActivity home = mineAs(mobile);
        tapGrid(home, "我的认证");
        Activity mine = next(home);
        // the labels are there before the reply: wait for the certification the screen loaded, or its empty view
        waitFor(() -> ReflectionHelpers.getField(mine, "allAuthenInfos") != null || shows(mine, "你竟然没有认证信息"));
        return mine;
    }

    /** Replaces a picture of the certification in edit mode and waits until the screen holds the uploaded one. */
    private static void photo(Activity mine, int id, Function<AllAuthenInfos, String> picture) throws Exception {
        click(mine, id);
        pickFromAlbum(mine);
        // Only the portrait goes through the crop step after the album pick.
        if (id == R.id.iv_my_photo) {
            crop(mine);
        }
        // The wait polls this one object, so it only succeeds if the screen writes the uploaded
        // path into this same instance.
        AllAuthenInfos infos = ReflectionHelpers.getField(mine, "allAuthenInfos");
        // String.valueOf turns a missing picture into "null", so the check keeps waiting instead
        // of throwing.
        waitFor(() -> String.valueOf(picture.apply(infos)).startsWith("/files/"));
    }

    @Test
    public void showsBothCertificationsAndCallsCustomerService() throws Exception {
        Activity mine = myCertification("13800000000");
        assertTrue(shows(mine, "张三") && shows(mine, "110101199001011237") && shows(mine, "重新认证"));
        // The second tab holds the company certification: name, region and the registration code.
        click(mine, R.id.layout_tab2);
        assertTrue(shows(mine, "示例物流有限公司") && shows(mine, "北京市北京市朝阳区") && shows(mine, "91110105MA01ABCD1X"));
        click(mine, R.id.layout_company_license);
        assertEquals("/seed/license-1.jpg", shadowOf(mine).getNextStartedActivity().getStringExtra("path"));
        // The call permission is granted before the tap so that the next started intent is the
        // dial intent itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(mine, R.id.title_more);
        Intent call = shadowOf(mine).getNextStartedActivity();
        assertEquals("tel:400-000-0000", call.getDataString());
    }

    @Test
    public void reCertifyingASuccessfulPersonAsksFirstAndKeepsNameAndIdCard() throws Exception {
        Activity mine = myCertification("13800000000");
        // Re-certifying an approved member first asks for confirmation, since it sends the member
        // back to review.
        click(mine, R.id.re_cercify);
        assertTrue(shown(dialog()).contains("重新认证后需要再次审核"));
        clickInDialog(R.id.bt_ensure);
        assertTrue(shows(mine, "提交认证"));
        // In this mode name, ID number and ID photo are locked, and each answers with its own
        // toast; only the portrait may change.
        assertEquals("姓名不能修改", toastOf(mine, R.id.et_name));
        assertEquals("身份证号码不能修改", toastOf(mine, R.id.et_idcard_num));
        assertEquals("身份证照片不能修改", toastOf(mine, R.id.iv_idcard_front));
        photo(mine, R.id.iv_my_photo, i -> i.getMemCertifyPersonPicture().getPictureFront());
        click(mine, R.id.re_cercify);
        waitFor(() -> shows(mine, "撤回认证"));
        // The stored person row is back under review and now points at the uploaded portrait.
        Map<String, Object> person = row("/mem/certifyPerson", "memID", "1");
        assertEquals("Commit", person.get("certifyStatus"));
        assertTrue(String.valueOf(person.get("pictureFront")).startsWith("/files/"));
    }

    @Test
    public void aRejectedCertificationIsEditedAndCheckedBeforeItIsSentAgain() throws Exception {
        // the platform's review rejected both: the reason shows, the pictures must be given again
        Map<String, Object> person = row("/mem/certifyPerson", "memID", "1"), company = row("/certify/enterprice", "memID", "1");
        // Failed status with cleared pictures makes the screen show the rejection reason and
        // require every picture again; empty strings count as missing.
        person.put("certifyStatus", "Failed");
        person.put("certifyFailedReason", "身份证照片不清晰");
        person.put("pictureFront", "");
        person.put("iDCardFrontPic", "");
        person.put("iDCardBackPic", "");
        company.put("certifyStatus", "Failed");
        company.put("companyFacadePic", "");
        Activity mine = myCertification("13800000000");
        assertTrue(shows(mine, "身份证照片不清晰"));
        click(mine, R.id.re_cercify);
        // Submission checks fields in a fixed order (name, ID number, portrait, ID front, ID
        // back), and each toast appears only once the earlier fields pass.
        type(mine, R.id.et_name, "");
        assertEquals("请填写姓名", toastOf(mine, R.id.re_cercify));
        type(mine, R.id.et_name, "张三");
        // A malformed ID number is refused before any picture is checked.
        type(mine, R.id.et_idcard_num, "110101199013011234");
        assertEquals("请填写正确的身份证号", toastOf(mine, R.id.re_cercify));
        type(mine, R.id.et_idcard_num, "110101199001011237");
        assertEquals("请先上传头像", toastOf(mine, R.id.re_cercify));
        photo(mine, R.id.iv_my_photo, i -> i.getMemCertifyPersonPicture().getPictureFront());
        assertEquals("请先上传身份证正面照", toastOf(mine, R.id.re_cercify));
        photo(mine, R.id.iv_idcard_front, i -> i.getMemCertifyPersonPicture().getIDCardFrontPic());
        assertEquals("请先上传身份证背面照", toastOf(mine, R.id.re_cercify));
        photo(mine, R.id.iv_idcard_back, i -> i.getMemCertifyPersonPicture().getIDCardBackPic());
        click(mine, R.id.re_cercify);
        waitFor(() -> shows(mine, "撤回认证"));
        assertEquals("Commit", person.get("certifyStatus"));
        click(mine, R.id.layout_tab2);
        // The company form checks the name first, then the facade photo; the new name is saved on
        // submit.
        click(mine, R.id.re_cercify);
        type(mine, R.id.et_company_name, "");
        assertEquals("请输入公司名称", toastOf(mine, R.id.re_cercify));
        type(mine, R.id.et_company_name, "示例物流集团有限公司");
        assertEquals("请上传公司照片", toastOf(mine, R.id.re_cercify));
        photo(mine, R.id.layout_campany_photo, i -> i.getMemCertifyEnterpricePicture().getCompanyFacadePic());
        click(mine, R.id.re_cercify);
        waitFor(() -> shows(mine, "撤回认证"));
        assertEquals("Commit", company.get("certifyStatus"));
        assertEquals("示例物流集团有限公司", company.get("companyName"));
    }

    @Test
    public void aRejectedStaffMemberAppliesAgainToTheSameCompany() throws Exception {
        Activity mine = myCertification("13200000007");
        // The staff member's rejected application shows the company and a button to apply again.
        assertTrue(shows(mine, "企业管理员拒绝了您的审核申请") && shows(mine, "示例物流有限公司") && shows(mine, "提交申请"));
        click(mine, R.id.re_cercify);
        waitFor(() -> shows(mine, "资料审核中,请耐心等待"));
        // A fresh Applied row for the same company is added, and the earlier rejected row 3 stays
        // Failed.
        Map<String, Object> again = lastApplication("7");
        assertEquals("Applied", again.get("status"));
        assertEquals("1", again.get("memEntID"));
        assertEquals("Failed", row("/mem/staffApply", "staffApplyID", "3").get("status"));
    }

    /**
     * Returns the last row for the member in the store's order, or null when none match.
     */
    private static Map<String, Object> lastApplication(String memID) {
        Map<String, Object> last = null;
        for (Map<String, Object> a : server.store.rows("/mem/staffApply")) {
            last = memID.equals(a.get("memID")) ? a : last;
        }
        return last;
    }

    @Test
    public void withdrawingAPendingCertificationLeavesNoneAndOffersToCertify() throws Exception {
        // A company certification under review makes the button read as withdraw.
        row("/certify/enterprice", "memID", "1").put("certifyStatus", "Commit");
        Activity mine = myCertification("13800000000");
        click(mine, R.id.layout_tab2);
        assertTrue(shows(mine, "撤回认证"));
        click(mine, R.id.re_cercify);
        waitFor(() -> shows(mine, "你竟然没有认证信息"));
        // Withdrawing resets the stored status to Uncommitted and shows the empty view.
        assertEquals("Uncommitted", row("/certify/enterprice", "memID", "1").get("certifyStatus"));
        click(mine, R.id.bt_next);
        // The certify wizard starts with both extras "role" and "type" set to 1.
        Intent wizard = started(mine, AuthenActivity.class);
        assertEquals(1, wizard.getIntExtra("role", -1));
        assertEquals(1, wizard.getIntExtra("type", -1));
    }
}
