/*
 * Walks new members through the certification wizard for four roles: a logistics company, an
 * information department, an individual shipper and a staff member. wizard seeds a tourist, starts
 * the app and picks the role, then personalStep and photo fill the fields. Each check is asserted
 * by the toast bt_next shows while exactly the first missing field is still missing, so the order
 * of the steps follows the order of the wizard's checks. Results are read back from the stub
 * server rows under /mem/certifyPerson, /certify/enterprice and /mem/staffApply.
 */
package com.enterprise.certify;

import android.app.Activity;

import com.enterprise.R;
import com.enterprise.activitys.AuthenActivity;
import com.enterprise.activitys.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The certification wizard (photos, checks, the skip draft, the steps of each role); the employer company search. */
public class AuthenWizardTest extends CertifyAppTest {
    /**
     * Every test registers this mobile as a tourist through wizard, and memID looks its profile up
     * by it.
     */
    private static final String NEW = "13100000008";

    /** A new member starts the app, picks a role on the role screen and gets the wizard. */
    private AuthenActivity wizard(int roleView) throws Exception {
        tourist(NEW);
        Activity role = startAs(NEW);
        click(role, roleView);
        click(role, R.id.bt_next);
        // The role screen starts the wizard asynchronously, so next only runs once a started
        // intent exists.
        waitFor(() -> shadowOf(role).peekNextStartedActivity() != null);
        AuthenActivity a = (AuthenActivity) next(role);
        waitFor(() -> shows(a, "真实姓名"));
        return a;
    }

    private static String memID() {
        // String.valueOf turns the stored id into text so it matches the string-keyed row lookups.
        return String.valueOf(server.profile(NEW).get("memID"));
    }

    private void photo(AuthenActivity a, int id, boolean camera) throws Exception {
        // The count is taken before the pick, so the wait ends only once this field's upload adds
        // a new server path; the field must not already hold one.
        int before = uploads(a);
        click(a, id);
        if (camera) {
            takePhoto(a);
        } else {
            pickFromAlbum(a);
        }
        // Only the member's own photo goes through the crop screen after it is picked or taken.
        if (id == R.id.iv_my_photo) {
            crop(a);
        }
        waitFor(() -> uploads(a) > before);
    }

    /**
     * Counts the entity's seven picture fields that hold a server path starting with /files/; null
     * and local paths count zero, so two uploaded pictures give 2.
     */
    private static int uploads(AuthenActivity a) {
        AuthenActivity.BaseInfoEntity e = a.getInfoEntity();
        int n = 0;
        for (String pic : new String[]{e.photo, e.idcardFront, e.idcardBack, e.idcardHand, e.campany_photo, e.company_license, e.campany_tax}) {
            n += pic != null && pic.startsWith("/files/") ? 1 : 0;
        }
        return n;
    }

    /** Fills the personal step, trying each of its checks once. */
    private void personalStep(AuthenActivity a) throws Exception {
        // Fields are filled one at a time, so each toast names the next check that fails.
        assertEquals("请填写姓名", toastOf(a, R.id.bt_next));
        type(a, R.id.et_name, "吴十");
        assertEquals("请上传本人照片", toastOf(a, R.id.bt_next));
        photo(a, R.id.iv_my_photo, false);
        // A 17-character number is rejected; the 18-character one ending in x passes.
        type(a, R.id.et_idcard_num, "11010119900101123");
        assertEquals("请填写正确的身份证号", toastOf(a, R.id.bt_next));
        type(a, R.id.et_idcard_num, "11010119900101123x");
        assertEquals("请先上传身份证正面照", toastOf(a, R.id.bt_next));
        // The front photo comes from the camera, so both the camera path and the album path are
        // covered.
        photo(a, R.id.iv_idcard_front, true);
        assertEquals("请先上传身份证背面照", toastOf(a, R.id.bt_next));
        photo(a, R.id.iv_idcard_back, false);
        assertEquals("请先上传手持身份证照片", toastOf(a, R.id.bt_next));
        photo(a, R.id.iv_idcard_hand, false);
    }

    @Test
    public void aNewLogisticsCompanyCertifiesInTwoSteps() throws Exception {
        AuthenActivity a = wizard(R.id.wuliu_enterprise);
        personalStep(a);
        // With the personal step complete, the company step appears and the personal data is saved
        // as a Draft.
        click(a, R.id.bt_next);
        waitFor(() -> shows(a, "企业名称"));
        Map<String, Object> person = row("/mem/certifyPerson", "memID", memID());
        assertEquals("Draft", person.get("certifyStatus"));
        assertEquals("11010119900101123x", person.get("IDCardNum"));
        assertEquals("请输入公司名称", toastOf(a, R.id.bt_next));
        type(a, R.id.et_company_name, "吴氏物流有限公司");
        assertEquals("请选择公司区域", toastOf(a, R.id.bt_next));
        // The grid positions 1, 1, 2 end at the area stored as 110105, as checked below.
        area(a, R.id.tv_company_loc, 1, 1, 2);
        assertEquals("请选择公司地址", toastOf(a, R.id.bt_next));
        place(a, R.id.tv_campany_address, "建外SOHO", "建国路88号");
        assertEquals("请上传公司照片", toastOf(a, R.id.bt_next));
        photo(a, R.id.layout_campany_photo, false);
        assertEquals("请填写统一社会信用代码", toastOf(a, R.id.bt_next));
        type(a, R.id.et_code_credit, "91110105MA01WUSH1X");
        assertEquals("请上传营业执照照片", toastOf(a, R.id.bt_next));
        photo(a, R.id.layout_company_license, false);
        assertEquals("请填写道路运输许可证编号", toastOf(a, R.id.bt_next));
        type(a, R.id.et_num_roadpermit, "110105000009");
        assertEquals("请上传道路许可证照片", toastOf(a, R.id.bt_next));
        // The road permit photo is taken through layout_company_tax_license.
        photo(a, R.id.layout_company_tax_license, false);
        click(a, R.id.bt_next);
        waitFor(() -> shows(a, "马上使用"));
        Map<String, Object> company = row("/certify/enterprice", "memID", memID());
        // The company row links to the personal row through its certifyPersonID.
        assertEquals(person.get("certifyPersonID"), company.get("certifyPersonID"));
        assertEquals("110105", company.get("areaID"));
        assertEquals("建国路88号", company.get("detailAddress"));
        assertTrue(String.valueOf(company.get("transportationLicensePic")).startsWith("/files/"));
        assertEquals("Commit", person.get("certifyStatus"));
        // On the finished screen bt_next leads to Home.
        click(a, R.id.bt_next);
        started(a, HomeActivity.class);
    }

    @Test
    public void skippingSavesADraftThatTheWizardResumesForAnInformationDepartment() throws Exception {
        AuthenActivity a = wizard(R.id.wuliu_department);
        type(a, R.id.et_name, "吴十");
        // Skip asks whether to save the current edits; confirming saves a Draft and leaves for
        // Home.
        click(a, R.id.bt_skip);
        assertTrue(shown(dialog()).contains("是否保存当前编辑数据"));
        clickInDialog(R.id.bt_ensure);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("Draft", row("/mem/certifyPerson", "memID", memID()).get("certifyStatus"));
        started(a, HomeActivity.class);
        // later: a draft is no certification yet; 马上认证 resumes it
        HomeActivity home = mineAs(NEW);
        tapGrid(home, "我的认证");
        Activity mine = next(home);
        // A Draft counts as no certification, and bt_next on this screen reopens the wizard filled
        // from the draft, so the name 吴十 is shown again.
        waitFor(() -> shows(mine, "你竟然没有认证信息"));
        click(mine, R.id.bt_next);
        AuthenActivity again = (AuthenActivity) next(mine);
        waitFor(() -> shows(again, "吴十"));
        type(again, R.id.et_idcard_num, "110101199001011234");
        // All four personal photos are uploaded again before the wizard moves on.
        for (int id : new int[]{R.id.iv_my_photo, R.id.iv_idcard_front, R.id.iv_idcard_back, R.id.iv_idcard_hand}) {
            photo(again, id, false);
        }
        click(again, R.id.bt_next);
        waitFor(() -> shows(again, "企业名称"));
        // an information department gives no transport permit and no code of a carrier without trucks
        assertTrue(!shows(again, "道路运输许可证") && !shows(again, "接入码"));
        type(again, R.id.et_company_name, "吴氏信息部");
        area(again, R.id.tv_company_loc, 1, 1, 2);
        place(again, R.id.tv_campany_address, "建外SOHO", "建国路88号");
        photo(again, R.id.layout_campany_photo, false);
        click(again, R.id.bt_next);
        waitFor(() -> shows(again, "马上使用"));
        assertEquals("吴氏信息部", row("/certify/enterprice", "memID", memID()).get("companyName"));
    }

    @Test
    public void anIndividualShipperGivesAnAddressAndHasNoCompanyStep() throws Exception {
        AuthenActivity a = wizard(R.id.role_person);
        personalStep(a);
        assertEquals("请选择所在区域", toastOf(a, R.id.bt_next));
        // The positions 1, 1, 3 end at the area stored as 110108.
        area(a, R.id.tv_company_loc_indshipper, 1, 1, 3);
        assertEquals("请选择定位地址", toastOf(a, R.id.bt_next));
        place(a, R.id.tv_campany_address_indshipper, "中关村", "中关村大街1号");
        click(a, R.id.bt_next);
        waitFor(() -> shows(a, "马上使用"));
        Map<String, Object> person = row("/mem/certifyPerson", "memID", memID());
        assertEquals("Commit", person.get("certifyStatus"));
        assertEquals("110108", person.get("areaID"));
        assertEquals("中关村大街1号", person.get("detailAddress"));
        // An individual shipper leaves no enterprise row, so the lookup gives null.
        assertEquals(null, row("/certify/enterprice", "memID", memID()));
    }

    @Test
    public void aStaffMemberFindsTheCompanyByItsMobileAndApplies() throws Exception {
        AuthenActivity a = wizard(R.id.role_employee);
        type(a, R.id.et_name, "吴十");
        photo(a, R.id.iv_my_photo, false);
        type(a, R.id.et_idcard_num, "110101199001011234");
        // For staff, the company check comes before the ID photo checks.
        assertEquals("请选择所属公司", toastOf(a, R.id.bt_next));
        click(a, R.id.layout_company_info);
        // The company search is started for a result; the test starts it itself and later feeds
        // its result back to the wizard.
        ShadowActivity.IntentForResult search = shadowOf(a).getNextStartedActivityForResult();
        Activity s = start(search.intent);
        // 12800000000 is rejected by the search's mobile check before any request is made.
        type(s, R.id.et_search, "12800000000");
        assertEquals("请输入正确的手机号", toastOf(s, R.id.tv_search));
        // The wait compares shown with whether the mobile is 13800000000, so it waits for the
        // company to appear or vanish. Searching that mobile last leaves its row in the list to be
        // clicked.
        for (String mobile : new String[]{"13800000000", "13900000009", "13800000000"}) {
            type(s, R.id.et_search, mobile);
            click(s, R.id.tv_search);
            // one company by its administrator's mobile, none for a member who runs none
            waitFor(() -> shows(s, "示例物流有限公司") == mobile.equals("13800000000"));
        }
        item(s, R.id.recyclerview, 0).performClick();
        // The search's result code and intent are handed to the wizard by hand, since both screens
        // run under the test.
        shadowOf(a).receiveResult(search.intent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        idle();
        assertTrue(shows(a, "示例物流有限公司"));
        // the gallery hands back an image that is gone by now
        click(a, R.id.iv_idcard_front);
        // The file is never created, so the picked path points at no image and the wizard shows
        // the error toast.
        pickFromAlbum(a, new File(a.getCacheDir(), "deleted.jpg"));
        assertEquals("图片错误,请重新选择", toast());
        for (int id : new int[]{R.id.iv_idcard_front, R.id.iv_idcard_back, R.id.iv_idcard_hand}) {
            photo(a, id, false);
        }
        click(a, R.id.bt_next);
        waitFor(() -> shows(a, "马上使用"));
        Map<String, Object> applied = row("/mem/staffApply", "memID", memID());
        // The staff application goes to the company with memEntID 1 and waits in the Applied
        // status.
        assertEquals("1", applied.get("memEntID"));
        assertEquals("Applied", applied.get("status"));
    }
}
