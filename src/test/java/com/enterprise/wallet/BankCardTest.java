/*
 * Drives the wallet's bank-card flows through their screens: recharge and withdrawal via the
 * password screen, the per-card recharge cap, the withdrawal fee and limit messages, both record
 * lists with one detail each, the card list and card detail, binding a new card and unbinding one.
 * Every test first calls wallet with 5000 and true, then reaches its screen through fromWallet or
 * cardList, which return only once a card ending 6789 is shown. Results are checked on screen and
 * in the rows of server.store, which several tests also edit beforehand to add or remove cards.
 */
package com.enterprise.wallet;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.enterprise.R;
import com.syriren.Activitys.AccountWithdrawDepositActivity;
import com.syriren.Activitys.AddedBankCardActivity;
import com.syriren.Activitys.BankCardDetailActivity;
import com.syriren.Activitys.BankCardMessageActivity;
import com.syriren.Activitys.PassWordActivity;
import com.syriren.Activitys.RechargeActivity;
import com.syriren.Activitys.RecordDetailActivity;
import com.syriren.Activitys.WithdrawalRecordsActivity;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recharge, withdraw, their records, the card list, bind and unbind a card. */
public class BankCardTest extends WalletBase {
    /** Starts the recharge or withdrawal screen from the wallet, once its card list has loaded. */
    private Activity fromWallet(int button, int cardView) throws Exception {
        // The screen is returned only after its card field contains 6789, so the card-text
        // assertions that follow do not run before the card list has loaded.
        Activity w = openWallet();
        w.findViewById(button).performClick();
        Activity a = next(w);
        waitFor(() -> text(a, cardView).contains("6789"));
        return a;
    }

    @Test
    public void rechargeFromACardRaisesTheBalance() throws Exception {
        wallet("5000", true);
        Activity a = fromWallet(R.id.activity_mine_wallet_layout_recharge, R.id.activity_recharge_layout_card_type);
        assertTrue(a instanceof RechargeActivity);
        assertEquals("工商银行储蓄卡(6789)", text(a, R.id.activity_recharge_layout_card_type));
        type(a, R.id.activity_recharge_layout_money, "200");
        a.findViewById(R.id.activity_recharge_layout_recharge).performClick();
        // backing out of the password screen recharges nothing: the recharge screen stays open
        back(open(a), Activity.RESULT_CANCELED, null);
        // Cancelling the password screen with RESULT_CANCELED and no data must leave the recharge
        // screen running, so the same button can be pressed again below.
        assertFalse(a.isFinishing());
        a.findViewById(R.id.activity_recharge_layout_recharge).performClick();
        Activity pw = open(a);
        assertTrue(pw instanceof PassWordActivity && shows(pw, "密码支付"));
        // The first sure click comes before any code has been requested and must be refused with
        // the toast checked next.
        payWith(pw, "123456");
        pw.findViewById(R.id.activity_pass_word_layout_sure).performClick();
        assertEquals("请先获取验证码", toast());
        wrongCodeThenRight(pw);
        waitForToast("充值处理中");
        // The 5000 set at the start plus the 200 typed gives the 5200 expected in the stored
        // wallet row.
        assertEquals("5200", wallet().get("balance"));
        // Unlike the cancelled attempt above, leaving the password screen after a successful
        // recharge finishes the recharge screen as well.
        back(pw);
        assertTrue(a.isFinishing());
    }

    @Test
    public void rechargeIsCappedPerCard() throws Exception {
        wallet("5000", true);
        // The added card copies every field of card 1 and overrides only its ID, bank, type,
        // number and perLimit of 5000; appended to the rows, it becomes the second entry in the
        // card picker.
        Map<String, Object> credit = new LinkedHashMap<>(row("/pay/bankCard", "bankCardID", "1"));
        credit.put("bankCardID", "78");
        credit.put("bankName", "招商银行");
        credit.put("cardType", "02");
        credit.put("bankCardNum", "6225880000000078");
        credit.put("perLimit", "5000");
        server.store.rows("/pay/bankCard").add(credit);
        Activity a = fromWallet(R.id.activity_mine_wallet_layout_recharge, R.id.activity_recharge_layout_card_type);
        // The first card's hint shows a 50000 cap, while the added card's own perLimit of 5000
        // replaces it once that card is picked below.
        assertEquals("该卡本次充值最多￥50000元", text(a, R.id.activity_recharge_layout_hint_match_money));
        a.findViewById(R.id.activity_recharge_layout_card_type).performClick();
        View popup = popup().getContentView();
        // The popup's list fills asynchronously, so the click waits until both cards have views;
        // child 1 is the appended card.
        waitFor(() -> ((RecyclerView) popup.findViewById(R.id.popup_bank_card_layout_recycleview)).getChildCount() == 2);
        ((RecyclerView) popup.findViewById(R.id.popup_bank_card_layout_recycleview)).getChildAt(1).performClick();
        assertEquals("招商银行信用卡(0078)", text(a, R.id.activity_recharge_layout_card_type));
        assertEquals("该卡本次充值最多￥5000元", text(a, R.id.activity_recharge_layout_hint_match_money));
        View go = a.findViewById(R.id.activity_recharge_layout_recharge);
        // 5001 is one over the picked card's 5000 limit: the cap is toasted again and the recharge
        // button is no longer clickable.
        type(a, R.id.activity_recharge_layout_money, "5001");
        assertEquals("该卡本次充值最多￥5000元", toast());
        assertFalse(go.isClickable());
        // Typing a valid amount between the two over-limit inputs re-enables the button, so the
        // check after the 16-digit number shows that this input by itself disables it again.
        type(a, R.id.activity_recharge_layout_money, "5000");
        // a card number typed or pasted into the amount is only too much
        type(a, R.id.activity_recharge_layout_money, "6225880000000078");
        assertEquals("该卡本次充值最多￥5000元", toast());
        assertFalse(go.isClickable());
        type(a, R.id.activity_recharge_layout_money, "5000");
        assertTrue(go.isClickable());
        // Typing 0 is not kept: the field ends empty and the button disabled, so a zero recharge
        // cannot be submitted.
        type(a, R.id.activity_recharge_layout_money, "0");
        assertEquals("", text(a, R.id.activity_recharge_layout_money));
        assertFalse(go.isClickable());
    }

    @Test
    public void withdrawToACardLowersTheBalance() throws Exception {
        wallet("5000", true);
        Activity a = fromWallet(R.id.activity_mine_wallet_layout_withdraw_deposit, R.id.activity_account_withdraw_deposit_layout_card_type);
        assertTrue(a instanceof AccountWithdrawDepositActivity);
        // The 5000 balance and the 50000 single-withdrawal cap are both shown as text before
        // anything is typed.
        assertTrue(shows(a, "账户余额￥5000元") && shows(a, "单次提现金额上限50000元,24小时内到账"));
        // Withdraw-all copies the whole 5000 balance into the amount field.
        a.findViewById(R.id.activity_account_withdraw_deposit_layout_withdraw_all).performClick();
        assertEquals("5000", text(a, R.id.activity_account_withdraw_deposit_layout_money));
        type(a, R.id.activity_account_withdraw_deposit_layout_money, "1000");
        a.findViewById(R.id.activity_account_withdraw_deposit_layout_withdraw_deposit).performClick();
        Activity pw = next(a);
        payWith(pw, requestCode(pw, R.id.activity_pass_word_layout_auth_code));
        pw.findViewById(R.id.activity_pass_word_layout_sure).performClick();
        waitForToast("提现成功");
        // Withdrawing 1000 from 5000 leaves 4000; the stored cash record shows a fee of 2 and an
        // expected amount of 998, which is 1000 minus 2.
        assertEquals("4000", wallet().get("balance"));
        Map<String, Object> rec = server.store.rows("/pay/account/cashRecord").get(0);
        assertEquals("1000 2 998 ForAudit", rec.get("money") + " " + rec.get("fee") + " " + rec.get("expectAmount") + " " + rec.get("status"));
    }

    @Test
    public void withdrawalFeeAndLimitsFollowTheSystemConfig() throws Exception {
        wallet("5000", true);
        Activity a = fromWallet(R.id.activity_mine_wallet_layout_withdraw_deposit, R.id.activity_account_withdraw_deposit_layout_card_type);
        View go = a.findViewById(R.id.activity_account_withdraw_deposit_layout_withdraw_deposit);
        // Each case pairs a typed amount with the text expected in the service-charge field: 5 is
        // below the minimum of 10, 60000 is above the 50000 cap, and 5001 is above the 5000
        // balance. 12.34 and 1000 are both charged 2.00, while 4000 is charged 4.00.
        String[][] cases = {{"5", "提现金额不能低于10元"}, {"60000", "提现金额不能大于50000元"}, {"5001", "提现金额超出余额"},
                {"1000", "扣除手续费:￥2.00元"}, {"4000", "扣除手续费:￥4.00元"}, {"12.345", "扣除手续费:￥2.00元"}};
        for (String[] c : cases) {
            type(a, R.id.activity_account_withdraw_deposit_layout_money, c[0]);
            // The typed amount is the assertion message, so a failure names its case.
            assertEquals(c[0], c[1], text(a, R.id.activity_account_withdraw_deposit_layout_service_charge));
            // A case leaves the button clickable exactly when its expected text is a fee line
            // beginning with 扣除.
            assertEquals(c[0], c[1].startsWith("扣除"), go.isClickable());
        }
        // After 12.345 the field holds 12.34, so extra decimals are cut; rounding would have given
        // 12.35.
        assertEquals("12.34", text(a, R.id.activity_account_withdraw_deposit_layout_money));
        // A trailing point with no decimals leaves the button disabled.
        type(a, R.id.activity_account_withdraw_deposit_layout_money, "12.");
        assertFalse(go.isClickable());
    }

    @Test
    public void rechargeAndWithdrawalRecordsAndOneOfEach() throws Exception {
        wallet("5000", true);
        // For recharge and then withdrawal, each row holds the list status, the amount shown in
        // the list, the detail title and the amount shown in the detail; the withdrawal of 500
        // appears as 498 in the detail, matching the fee of 2 seen above.
        String[][] expect = {{"充值成功", "+2000", "充值详情", "2000元"}, {"提现成功", "500", "提现详情", "￥498元"}};
        int[] buttons = {R.id.activity_mine_wallet_layout_recharge, R.id.activity_mine_wallet_layout_withdraw_deposit};
        int[] cards = {R.id.activity_recharge_layout_card_type, R.id.activity_account_withdraw_deposit_layout_card_type};
        for (int t = 0; t < 2; t++) {
            Activity a = fromWallet(buttons[t], cards[t]);
            // The view_right control on both screens opens the WithdrawalRecordsActivity list.
            a.findViewById(R.id.view_right).performClick();
            Activity list = next(a);
            assertTrue(list instanceof WithdrawalRecordsActivity);
            final String[] e = expect[t];
            waitFor(() -> shows(list, e[0]));
            assertTrue(shows(list, "工商银行") && shows(list, e[1]));
            RecyclerView rv = findRecycler(list.getWindow().getDecorView());
            // The row clicked is the child at the last adapter position; its detail must show the
            // texts in e.
            View seed = rv.getChildAt(rv.getAdapter().getItemCount() - 1);
            seed.performClick();
            Activity detail = next(list);
            assertTrue(detail instanceof RecordDetailActivity);
            waitFor(() -> shows(detail, e[0]));
            // shown(detail) serves as the failure message, so a mismatch prints the detail's text.
            assertTrue(shown(detail), shows(detail, e[2]) && shows(detail, e[3]));
        }
    }

    /**
     * The screens searched here give their list no ID lookup in this test, so the first
     * RecyclerView under the decor view is taken.
     */
    private static RecyclerView findRecycler(View v) {
        return (RecyclerView) views(v, x -> x instanceof RecyclerView).get(0);
    }

    /**
     * Opens the card list from the wallet's bank-card entry and returns it only once the card
     * ending 6789 is listed.
     */
    private Activity cardList() throws Exception {
        Activity w = openWallet();
        w.findViewById(R.id.activity_mine_wallet_layout_bank_card_lalyout).performClick();
        Activity list = next(w);
        waitFor(() -> shows(list, "6789"));
        return list;
    }

    @Test
    public void cardListAndOneCard() throws Exception {
        wallet("5000", true);
        Activity list = cardList();
        // The list masks the card number down to its last four digits.
        assertTrue(shows(list, "工商银行储蓄卡") && shows(list, "**** **** **** 6789"));
        RecyclerView rv = findRecycler(list.getWindow().getDecorView());
        rv.getChildAt(0).performClick();
        Activity detail = next(list);
        assertTrue(detail instanceof BankCardDetailActivity);
        // Waiting for 100000 ensures that the detail's limits have loaded before the 50000 limit
        // is checked alongside it.
        waitFor(() -> shows(detail, "￥100000"));
        assertTrue(shows(detail, "工商银行储蓄卡") && shows(detail, "**** **** **** 6789") && shows(detail, "￥50000"));
    }

    @Test
    public void bindANewCard() throws Exception {
        wallet("5000", true);
        // Any stored card with the number about to be bound is removed first, so the row looked up
        // at the end can only come from this binding.
        server.store.rows("/pay/bankCard").removeIf(c -> "6228480012345678".equals(c.get("bankCardNum")));
        Activity list = cardList();
        list.findViewById(R.id.activity_bank_card_list_layout_added_bank_card).performClick();
        Activity add = next(list);
        assertTrue(add instanceof AddedBankCardActivity);
        int number = R.id.activity_added_bank_card_layout_card_number, name = R.id.activity_added_bank_card_layout_bank_card_name;
        // A 12-digit number that the lookup rejects leaves the unsupported-card message in the
        // bank-name field.
        type(add, number, "999999999999");
        waitFor(() -> text(add, name).equals("暂不支持该类型银行卡，或该银行卡号错误"));
        type(add, number, "622848001234");
        // The number field groups digits in fours: 622848001234 is shown as 6228 4800 1234.
        assertEquals("6228 4800 1234", text(add, number));
        waitFor(() -> text(add, name).equals("农业银行储蓄卡"));
        // Twelve digits are enough to name the bank but are still refused on next; the full 16
        // digits are accepted.
        add.findViewById(R.id.activity_added_bank_card_layout_next).performClick();
        assertEquals("请输入正确的卡号", toast());
        type(add, number, "6228480012345678");
        add.findViewById(R.id.activity_added_bank_card_layout_next).performClick();
        // The next screen starts only after an asynchronous check, so the test waits until an
        // activity has been started.
        waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
        Activity msg = next(add);
        assertTrue(msg instanceof BankCardMessageActivity);
        // The message screen repeats the full card number and shows the cardholder name.
        assertTrue(shows(msg, "6228480012345678") && shows(msg, "张三"));
        int phone = R.id.activity_bank_card_message_layout_obligate_phone_number, bind = R.id.activity_bank_card_message_layout_add_bank_card;
        // Each bindCheck taps bind and expects the first unmet requirement in turn: phone, code
        // request, code text, then agreement. The fields are filled one at a time so that every
        // toast is reached.
        bindCheck(msg, bind, "请填写手机号");
        // A 7-digit phone number is refused when a code is requested.
        type(msg, phone, "1380000");
        msg.findViewById(R.id.activity_bank_card_message_layout_auth_code).performClick();
        assertEquals("手机号码错误", toast());
        bindCheck(msg, bind, "请获取验证码");
        // Choosing the account's own mobile fills the phone field with MOBILE, from which the code
        // is then requested.
        msg.findViewById(R.id.activity_bank_card_message_layout_mobile_choice_layout).performClick();
        assertEquals(MOBILE, text(msg, phone));
        String code = requestCode(msg, R.id.activity_bank_card_message_layout_auth_code);
        bindCheck(msg, bind, "请填写验证码");
        type(msg, R.id.activity_bank_card_message_layout_auth_code_text, code);
        bindCheck(msg, bind, "请先阅读并勾选协议");
        // Ticking the agreement meets the last condition, so the bind click that follows succeeds
        // and finishes the screen.
        msg.findViewById(R.id.activity_bank_card_message_layout_agree_image).performClick();
        msg.findViewById(bind).performClick();
        waitForToast("绑卡成功");
        assertTrue(msg.isFinishing());
        Map<String, Object> card = row("/pay/bankCard", "bankCardNum", "6228480012345678");
        // The stored card takes its bank name from the lookup and its memID is 1.
        assertEquals("农业银行 1", card.get("bankName") + " " + card.get("memID"));
    }

    /**
     * Taps bind once and asserts the latest toast against the expected text.
     */
    private static void bindCheck(Activity msg, int bind, String toast) {
        msg.findViewById(bind).performClick();
        assertEquals(toast, toast());
    }

    @Test
    public void unbindACard() throws Exception {
        wallet("5000", true);
        // A copy of card 1 with ID 77 is inserted at position 0, so it becomes the first row
        // clicked below while card 1 stays bound.
        Map<String, Object> card = new LinkedHashMap<>(row("/pay/bankCard", "bankCardID", "1"));
        card.put("bankCardID", "77");
        card.put("bankCardNum", "6222020000000077");
        server.store.rows("/pay/bankCard").add(0, card);
        Activity list = cardList();
        waitFor(() -> shows(list, "0077"));
        findRecycler(list.getWindow().getDecorView()).getChildAt(0).performClick();
        Activity detail = next(list);
        waitFor(() -> shows(detail, "0077"));
        detail.findViewById(R.id.activity_bank_card_detail_layout_relieve_bound).performClick();
        // Cancelling the confirmation screen leaves the card detail open.
        back(open(detail), Activity.RESULT_CANCELED, null);
        assertFalse(detail.isFinishing());
        detail.findViewById(R.id.activity_bank_card_detail_layout_relieve_bound).performClick();
        Activity pw = next(detail);
        // The unbinding password screen hides the code section, so only the pay password is typed
        // before sure.
        assertFalse(visible(pw, R.id.activity_pass_word_layout_auth_code_layout));
        type(pw, R.id.activity_pass_word_layout_password_pay, "123456");
        pw.findViewById(R.id.activity_pass_word_layout_sure).performClick();
        waitForToast("解除绑定");
        // The row with ID 77 is gone from the store after unbinding.
        assertNull(row("/pay/bankCard", "bankCardID", "77"));
    }
}
