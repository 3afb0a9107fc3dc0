/*
 * Covers the corporate account flow reached from the company management hub. A three-step
 * application has its checks asserted one by one. The bank branch picker is tested on its own. The
 * detail screen is shown for a rejected and a committed application and leads into the company
 * bill. Uploads are confirmed through getters of the screen's CompanyAccountAuthenEntity, and
 * saved data through /pay/businessApply rows with memEntID 1.
 */
package com.enterprise.certify;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.enterprise.R;
import com.enterprise.activitys.AuthenCompanyAccountActivity;
import com.enterprise.activitys.BankBranchListActivity;
import com.enterprise.activitys.CompanyAccountDetaiActivity;
import com.enterprise.entity.CompanyAccountAuthenEntity;
import com.syriren.Activitys.BillCheckActivity;
import com.syriren.Activitys.RunningWaterDetailActivity;

import org.junit.Test;

import java.util.Map;
import java.util.function.Supplier;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The corporate account application in its steps; its status and the company bill. */
public class CompanyAccountTest extends CertifyAppTest {

    /**
     * The supplier reads the entity field on every poll, so the wait ends once the upload has
     * stored a /files/ path there.
     */
    private static void photo(Activity a, int id, Supplier<String> picture) throws Exception {
        click(a, id);
        pickFromAlbum(a);
        waitFor(() -> picture.get() != null && picture.get().startsWith("/files/"));
    }

    @Test
    public void applyForTheCorporateAccountStepByStep() throws Exception {
        Activity hub = hub("13800000000");
        click(hub, R.id.layout_company_bankaccount);
        AuthenCompanyAccountActivity a = (AuthenCompanyAccountActivity) next(hub);
        // The entity arrives asynchronously; e is read once, and every supplier below reads from
        // that object.
        waitFor(() -> a.mCompanyAcAuthenInfo != null);
        CompanyAccountAuthenEntity e = a.mCompanyAcAuthenInfo;
        // step 1, company: every check in turn
        assertEquals("请填写公司名称", toastOf(a, R.id.bt_bottom));
        type(a, R.id.et_company_name, "示例物流有限公司");
        assertEquals("请填写公司邮箱", toastOf(a, R.id.bt_bottom));
        type(a, R.id.et_company_email_address, "finance@example.com");
        assertEquals("请填写社会信用代码", toastOf(a, R.id.bt_bottom));
        type(a, R.id.et_company_license_code, "91110105MA01ABCD1X");
        assertEquals("请选择公司成立时间", toastOf(a, R.id.bt_bottom));
        // The date helper takes months from 1, so 2015, 3, 1 is the first of March.
        date(a, R.id.tv_company_creattime, 2015, 3, 1);
        assertEquals("请填写公司电话", toastOf(a, R.id.bt_bottom));
        type(a, R.id.et_company_phone, "010-88886666");
        assertEquals("请选择执照期限", toastOf(a, R.id.bt_bottom));
        // A licence end date already past is rejected; 2099 passes.
        date(a, R.id.tv_company_validity_time, 2020, 3, 1);
        assertEquals("营业执照期限不能早于当前日期", toastOf(a, R.id.bt_bottom));
        date(a, R.id.tv_company_validity_time, 2099, 12, 31);
        assertEquals("请上传营业执照照片", toastOf(a, R.id.bt_bottom));
        photo(a, R.id.iv_compnay_license, e::getBusinessLicensePic);
        assertEquals("请上传门头照片", toastOf(a, R.id.bt_bottom));
        photo(a, R.id.iv_compnay_front, e::getFacadePic);
        assertEquals("请上传内景照片", toastOf(a, R.id.bt_bottom));
        photo(a, R.id.iv_company_inside, e::getInteriorPic);
        click(a, R.id.bt_bottom);
        // step 2, legal person
        assertEquals("请填写法人姓名", toastOf(a, R.id.bt_bottom));
        type(a, R.id.et_real_name, "张三");
        assertEquals("请填写法人身份证号码", toastOf(a, R.id.bt_bottom));
        // A 17-character ID number fails the format check, and the 18-digit one passes.
        type(a, R.id.et_idcard_num, "11010119900101123");
        assertEquals("请填写正确的身份证号码", toastOf(a, R.id.bt_bottom));
        type(a, R.id.et_idcard_num, "110101199001011234");
        assertEquals("请选择法人身份证有效期起始时间", toastOf(a, R.id.bt_bottom));
        date(a, R.id.tv_idcard_begin_date, 2010, 1, 1);
        assertEquals("请选择法人身份证有效期结束时间", toastOf(a, R.id.bt_bottom));
        date(a, R.id.tv_idcard_end_date, 2020, 1, 1);
        assertEquals("身份证有效期不能早于当前日期", toastOf(a, R.id.bt_bottom));
        date(a, R.id.tv_idcard_end_date, 2099, 1, 1);
        assertEquals("请上传法人身份证正面照片", toastOf(a, R.id.bt_bottom));
        photo(a, R.id.iv_idcard_front, e::getIdCardFrontPic);
        assertEquals("请上传法人身份证背面照片", toastOf(a, R.id.bt_bottom));
        photo(a, R.id.iv_idcard_back, e::getIdCardBackPic);
        assertEquals("请上传法人手持身份证企业内景照片", toastOf(a, R.id.bt_bottom));
        photo(a, R.id.iv_idcard_inhand, e::getHoldInteriorPic);
        click(a, R.id.bt_bottom);
        // Submitting step 2 saves the application, and 开户名称 shows that step 3 is open.
        waitFor(() -> shows(a, "开户名称"));
        Map<String, Object> saved = row("/pay/businessApply", "memEntID", "1");
        assertEquals("finance@example.com", saved.get("companyEmail"));
        assertEquals("2099-01-01", saved.get("idCardEndDateStr"));
        // step 3, bank card; the branch picker needs a known card and a city first
        assertEquals("请填写银行卡号", toastOf(a, R.id.bt_bottom));
        // The branch picker refuses to open while the card number is empty.
        assertEquals("请输入正确的银行卡号", toastOf(a, R.id.tv_bank_branch));
        EditText card = (EditText) view(a, R.id.activity_added_bank_card_layout_card_number);
        // Twelve digits are enough for the card type to show; appending seven more gives 19
        // digits, stored in groups of four as checked below.
        card.setText("622202123456");
        waitFor(() -> shows(a, "工商银行储蓄卡"));
        card.append("7890123");
        assertEquals("请选择开户省市", toastOf(a, R.id.tv_bank_branch));
        assertEquals("请选择开户银行", toastOf(a, R.id.bt_bottom));
        type(a, R.id.et_bank_name, "示例物流有限公司");
        assertEquals("请上传银行卡正面照片", toastOf(a, R.id.bt_bottom));
        // The bank card photos reuse the view ids of step 2's ID card photos.
        photo(a, R.id.iv_idcard_front, e::getBankCardFrontPic);
        assertEquals("请上传银行卡背面照片", toastOf(a, R.id.bt_bottom));
        photo(a, R.id.iv_idcard_back, e::getBankCardBackPic);
        click(a, R.id.bt_bottom);
        // The server must mark the application Commited before the screen leaves step 3; a last
        // bt_bottom then finishes it.
        waitFor(() -> "Commited".equals(row("/pay/businessApply", "memEntID", "1").get("auditStatus")));
        waitFor(() -> !shows(a, "开户名称"));
        assertEquals("6222 0212 3456 7890 123", row("/pay/businessApply", "memEntID", "1").get("bankCardNum"));
        click(a, R.id.bt_bottom);
        assertTrue(a.isFinishing());
    }

    @Test
    public void theBranchPickerListsTheBranchesOfTheBankInTheCity() throws Exception {
        // as the bank card step starts it once a card and a city are known
        Intent intent = new Intent(hub("13800000000"), BankBranchListActivity.class).putExtra("name", "工商银行")
                .putExtra("province", "110000").putExtra("city", "110100");
        Activity branches = start(intent);
        waitFor(() -> shows(branches, "中国工商银行北京海淀支行"));
        // Only branches of the named bank are listed.
        assertTrue(!shows(branches, "中国建设银行"));
        item(branches, R.id.recyclerview, 1).performClick();
        // Clicking the second row returns that branch's code in the result intent.
        assertEquals("102100000102", shadowOf(branches).getResultIntent().getStringExtra("code"));
    }

    /** The company's application as the platform's review left it; the hub then opens its state. */
    private Activity accountState(String auditStatus) throws Exception {
        // With an application already stored, the hub opens the detail screen instead of the
        // application form.
        add("/pay/businessApply", "businessApplyID", "77", "memEntID", "1", "companyName", "示例物流有限公司",
                "bankCardNum", "6222 0212 3456 7890 123", "bankBranchCode", "102100000101", "auditStatus", auditStatus);
        Activity hub = hub("13800000000");
        click(hub, R.id.layout_company_bankaccount);
        Activity detail = next(hub);
        assertTrue(detail instanceof CompanyAccountDetaiActivity);
        // The card number is shown masked down to its last four digits, 0123.
        waitFor(() -> shows(detail, "**** **** **** 0123"));
        return detail;
    }

    @Test
    public void aRejectedApplicationIsSentAgainFromWhatWasGiven() throws Exception {
        Activity detail = accountState("Rejected");
        assertTrue(shows(detail, "对公账户审核未通过，请重新提交"));
        // On a rejected application bt_bottom reopens the form filled from the stored application.
        click(detail, R.id.bt_bottom);
        AuthenCompanyAccountActivity again = (AuthenCompanyAccountActivity) next(detail);
        waitFor(() -> shows(again, "示例物流有限公司"));
    }

    @Test
    public void theCommittedApplicationShowsItsStateAndTheCompanyBill() throws Exception {
        // the bill screen opens on the current month: the seed's company income is made this month's
        row("/pay/wallet/bill", "walletBillID", "9001").put("createTime", Store.now());
        Activity detail = accountState("Commited");
        assertTrue(shows(detail, "工商银行"));
        assertTrue(!shows(detail, "重新提交"));
        click(detail, R.id.title_right_btn);
        Activity bill = next(detail);
        assertTrue(bill instanceof BillCheckActivity);
        waitFor(() -> shows(bill, "运费收入-6000.00元"));
        // The first bill row opens its running water detail with the same amount.
        item(bill, R.id.activity_bill_check_layout_recyclerview, 0).performClick();
        Activity water = next(bill);
        assertTrue(water instanceof RunningWaterDetailActivity);
        waitFor(() -> shows(water, "6000.00"));
    }
}
