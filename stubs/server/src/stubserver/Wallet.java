// Part of the stand-in backend (see StubServer): wallet, bank cards, pay password and payment orders.
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

class Wallet {
    private static final Random RANDOM = new Random();

    static void register(final StubServer s) {
        // the pay channel's SMS session: mession -> the mobile the code went to
        final Map<String, String> messions = new ConcurrentHashMap<>();
        s.handlers.put("/pay/get3rdSmsCode", r -> {
            String code = String.format("%06d", RANDOM.nextInt(1000000)), mession = "ms" + s.store.newId();
            s.smsCodes.put(r.get("mobile"), code);
            messions.put(mession, r.get("mobile"));
            return map("mession", mession);
        });
        s.handlers.put("/pay/wallet/detail", r -> {
            Map<String, Object> w = wallet(s, r), m = new LinkedHashMap<>();
            m.put("balance", w.get("balance"));
            m.put("lockDrawMoney", w.get("lockDrawMoney"));
            m.put("bankCards", String.valueOf(mine(s, r, "/pay/bankCard").size()));
            m.put("isSetPassword", w.containsKey("payPassword") ? "Y" : "N");
            m.put("accountID", w.get("accountID"));
            m.put("realNameStatus", w.get("realNameStatus"));
            return m;
        });
        s.handlers.put("/pay/wallet/balance/get", r -> map("balance", wallet(s, r).get("balance")));
        s.handlers.put("/pay/wallet/bill/findList", r -> {
            String wid = str(wallet(s, r).get("walletID"));
            String month = r.get("year").isEmpty() ? "" : String.format("%s-%02d", r.get("year"), Integer.parseInt(r.get("month")));
            // the company account's bills when it is asked for (accountType CompanyAccount), else the personal ones
            String account = r.get("accountType").isEmpty() ? "PersonalAccount" : r.get("accountType");
            List<Map<String, Object>> list = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (Map<String, Object> b : s.store.rows("/pay/wallet/bill")) {
                if (wid.equals(b.get("walletID")) && account.equals(b.containsKey("accountType") ? b.get("accountType") : "PersonalAccount")
                        && (r.get("type").isEmpty() || r.get("type").equals(b.get("type")))
                        && str(b.get("createTime")).startsWith(month)) {
                    list.add(b);
                    total = "Pay".equals(b.get("type")) ? total.subtract(dec(b.get("amount"))) : total.add(dec(b.get("amount")));
                }
            }
            list.sort((a, b) -> str(b.get("createTime")).compareTo(str(a.get("createTime"))));
            Map<String, Object> m = Store.listOf(Store.page(list, r, "walletBillID"));
            m.put("totalAmount", fmt(total));
            return m;
        });
        s.handlers.put("/pay/account/recharge", r -> {
            Map<String, Object> card = myCard(s, r), w = wallet(s, r);
            BigDecimal fee = dec(r.get("fee"));
            if (!codeOk(s, messions, r, "verifyCode")) {
                return StubServer.Reply.error("验证码错误");
            } else if (card == null) {
                return StubServer.Reply.error("银行卡不存在");
            } else if (fee.compareTo(limit(s, card)) > 0) {
                return StubServer.Reply.error("超出该卡本次充值限额");
            }
            w.put("balance", fmt(dec(w.get("balance")).add(fee)));
            Map<String, Object> rec = record(s, "/pay/account/rechargeRecord", "rechargeID", w, card);
            rec.put("fee", fmt(fee));
            rec.put("money", fmt(fee));
            rec.put("status", "Paid");
            rec.put("failedReason", "");
            Map<String, Object> b = bill(s, w, "Receive", "Recharge", fee, card, rec.get("rechargeID"));
            b.put("fee", "0");
            return "";
        });
        s.handlers.put("/pay/account/cash", r -> {
            Map<String, Object> card = myCard(s, r), w = wallet(s, r), c = s.store.config("sysConfig");
            BigDecimal money = dec(r.get("fee"));
            if (!codeOk(s, messions, r, "verifyCode")) {
                return StubServer.Reply.error("验证码错误");
            } else if (card == null) {
                return StubServer.Reply.error("银行卡不存在");
            } else if (money.compareTo(dec(w.get("balance"))) > 0) {
                return StubServer.Reply.error("提现金额不能大于余额");
            }
            BigDecimal charge = money.multiply(dec(c.get("Cash_Fee_Rate"))).max(dec(c.get("Cash_Fee_Min"))).setScale(2, RoundingMode.HALF_UP);
            w.put("balance", fmt(dec(w.get("balance")).subtract(money)));
            w.put("lockDrawMoney", fmt(dec(w.get("lockDrawMoney")).add(money)));
            Map<String, Object> rec = record(s, "/pay/account/cashRecord", "cashID", w, card);
            rec.put("money", fmt(money));
            rec.put("fee", fmt(charge));
            rec.put("expectAmount", fmt(money.subtract(charge)));
            rec.put("cashTime", rec.get("createTime"));
            rec.put("status", "ForAudit");
            rec.put("auditFailedReason", "");
            Map<String, Object> b = bill(s, w, "Pay", "Cash", money, card, rec.get("cashID"));
            b.put("fee", fmt(charge));
            b.put("amount", rec.get("expectAmount"));
            return "";
        });
        s.handlers.put("/pay/account/createPassword", r -> setPassword(s, messions, r, "payPassword"));
        s.handlers.put("/pay/account/changePassword", r -> wallet(s, r).containsKey("payPassword")
                ? setPassword(s, messions, r, "newPayPassword") : StubServer.Reply.error("尚未设置支付密码"));
        s.handlers.put("/pay/account/forgetPassword", r -> r.get("iDCardNum").equalsIgnoreCase(str(Session.me(s, r).get("IDCardNum")))
                ? setPassword(s, messions, r, "newPayPassword") : StubServer.Reply.error("身份证号码与实名信息不符"));
        s.handlers.put("/mem/identityCard/verify", r -> r.get("idCard").equalsIgnoreCase(str(Session.me(s, r).get("IDCardNum")))
                ? "" : StubServer.Reply.error("身份证号码与实名信息不符"));
        s.handlers.put("/pay/account/identityVerification/get", r -> {
            Map<String, Object> w = wallet(s, r), m = map("realNameStatus", w.get("realNameStatus"));
            m.put("auditFailedReason", w.get("auditFailedReason"));
            return m;
        });
        s.handlers.put("/pay/account/identityVerification/add", r -> {
            Map<String, Object> w = wallet(s, r);
            w.putAll(r.p);
            w.put("realNameStatus", "Commited");
            w.put("auditFailedReason", "");
            return map("realNameStatus", "Commited");
        });

        s.handlers.put("/pay/bankCard/getList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : mine(s, r, "/pay/bankCard")) {
                if (r.get("accountType").isEmpty() || r.get("accountType").equals(c.get("accountType"))) {
                    out.add(cardView(s, c));
                }
            }
            return out;
        });
        s.handlers.put("/pay/bankCard/detail", r -> myCard(s, r) == null ? new LinkedHashMap<>() : cardView(s, myCard(s, r)));
        s.handlers.put("/pay/bankCard/getCardFit", r -> fit(s, r.get("bankCardNum")));
        s.handlers.put("/pay/bankCard/validate", r -> fit(s, r.get("bankCardNum")) != null && digits(r.get("bankCardNum")).matches("\\d{14,19}")
                ? "" : StubServer.Reply.error("暂不支持该银行卡"));
        s.handlers.put("/pay/bankCard/add", r -> {
            String num = digits(r.get("bankCardNum"));
            Map<String, Object> fit = fit(s, num);
            if (!codeOk(s, messions, r, "smsCode")) {
                return StubServer.Reply.error("验证码错误");
            } else if (fit == null) {
                return StubServer.Reply.error("暂不支持该银行卡");
            }
            for (Map<String, Object> c : mine(s, r, "/pay/bankCard")) {
                if (num.equals(c.get("bankCardNum"))) {
                    return StubServer.Reply.error("该银行卡已绑定");
                }
            }
            Map<String, Object> card = s.store.add("/pay/bankCard", r);
            card.putAll(fit);
            card.put("memID", Session.me(s, r).get("memID"));
            card.put("bankCardNum", num);
            return card.get("bankCardID");
        });
        s.handlers.put("/pay/bankCard/remove", r -> {
            s.store.rows("/pay/bankCard").remove(myCard(s, r));
            return "";
        });

        s.handlers.put("/pay/order/findList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> o : mine(s, r, "/pay/order")) {
                if (r.get("orderStatus").isEmpty() || r.get("orderStatus").equals(bucket(o))) {
                    list.add(o);
                }
            }
            return Store.listOf(Store.page(list, r, "payOrderID"));
        });
        s.handlers.put("/pay/order/countStatus", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            for (String b : new String[]{"Unpaid", "Paying", "Paid", "Refunded"}) {
                int n = 0;
                for (Map<String, Object> o : mine(s, r, "/pay/order")) {
                    n += b.equals(bucket(o)) ? 1 : 0;
                }
                m.put(b.equals("Refunded") ? "refundNum" : b.substring(0, 1).toLowerCase() + b.substring(1) + "Num", String.valueOf(n));
            }
            return m;
        });
        s.handlers.put("/pay/order/detail", r -> {
            Map<String, Object> o = myOrder(s, r, "payOrderID", r.get("payOrderID"));
            if (o == null) {
                return new LinkedHashMap<>();
            }
            o.put("isView", "Y");
            return o;
        });
        s.handlers.put("/pay/order/remove", r -> {
            s.store.rows("/pay/order").remove(myOrder(s, r, "payOrderID", r.get("payOrderID")));
            return new LinkedHashMap<>();
        });
        s.handlers.put("/pay/opOrder/detail", r -> {
            Map<String, Object> o = myOrder(s, r, "opNo", r.get("opNo"));
            return o == null ? new LinkedHashMap<>() : o;
        });
        s.handlers.put("/pay/order/genDraft", r -> {
            Map<String, Object> o = myOrder(s, r, "opNo", r.get("opNo"));
            if (o == null || !"Unpaid".equals(bucket(o))) {
                return StubServer.Reply.error("该订单无需支付");
            }
            Map<String, Object> card = myCard(s, r);
            o.put("payType", r.get("payType"));
            o.put("bankCardID", r.get("bankCardID"));
            o.put("bankName", card == null ? "" : card.get("bankName"));
            o.put("accountType", card == null ? "PersonalAccount" : card.get("accountType"));
            return map("payOrderID", o.get("payOrderID"));
        });
        s.handlers.put("/pay/order/payConfirm", r -> {
            Map<String, Object> o = myOrder(s, r, "payOrderID", r.get("payOrderID")), w = wallet(s, r);
            if (!codeOk(s, messions, r, "smsCode")) {
                return StubServer.Reply.error("验证码错误");
            } else if (!w.containsKey("payPassword")) {
                return StubServer.Reply.error("请先设置支付密码");
            } else if (o == null || !"Unpaid".equals(bucket(o))) {
                return StubServer.Reply.error("订单状态已变更");
            }
            BigDecimal amount = dec(o.get("amount"));
            String status = o.get("costType").equals("AgentFee") || o.get("costType").equals("BondFee") ? "Guaranteed" : "Paid";
            if ("Wallet".equals(o.get("payType"))) {
                if (amount.compareTo(dec(w.get("balance"))) > 0) {
                    status = "Failed";
                } else {
                    w.put("balance", fmt(dec(w.get("balance")).subtract(amount)));
                    Map<String, Object> t = o.get("templateFields") instanceof Map ? (Map<String, Object>) o.get("templateFields") : map("", ""), me = Session.me(s, r);
                    Map<String, Object> b = bill(s, w, "Pay", "Trading", amount, null, o.get("payOrderID"));
                    b.put("costType", o.get("costType"));
                    b.put("payType", "Wallet");
                    b.put("remark", o.get("itemName"));
                    b.put("oppositeName", t.get("shipperOrOwnerNme"));
                    b.put("payerCompanyName", me.get("companyName"));
                    b.put("payerRealName", me.get("realName"));
                    b.put("payerPlateNo", "");
                    b.put("receiverRealName", t.get("shipperOrOwnerNme"));
                    b.put("receiverPlateNo", t.get("plateNoOrCompanyName"));
                }
            }
            o.put("status", status);
            o.put("payTime", Store.now());
            return map("status", status);
        });
    }

    private static Object setPassword(StubServer s, Map<String, String> messions, StubServer.Req r, String key) {
        if (!codeOk(s, messions, r, "smsCode")) {
            return StubServer.Reply.error("验证码错误");
        }
        // kept as the app sent it (RSA + Base64): this stand-in has no private key and checks no password
        wallet(s, r).put("payPassword", r.get(key));
        Session.me(s, r).put("isSetPayPassword", "Y");
        return "";
    }

    private static boolean codeOk(StubServer s, Map<String, String> messions, StubServer.Req r, String key) {
        String mobile = messions.get(r.get("mession"));
        return mobile != null && r.get(key).equals(s.smsCodes.get(mobile));
    }

    /** The signed-in user's wallet, made empty on first use. */
    static Map<String, Object> wallet(StubServer s, StubServer.Req r) {
        Map<String, Object> me = Session.me(s, r);
        for (Map<String, Object> w : s.store.rows("/pay/wallet")) {
            if (str(me.get("walletID")).equals(w.get("walletID"))) {
                return w;
            }
        }
        Map<String, Object> w = map("walletID", str(me.get("walletID")));
        w.put("memID", me.get("memID"));
        w.put("accountID", "");
        w.put("balance", "0");
        w.put("lockDrawMoney", "0");
        w.put("realNameStatus", "Draft");
        w.put("auditFailedReason", "");
        s.store.rows("/pay/wallet").add(w);
        return w;
    }

    private static List<Map<String, Object>> mine(StubServer s, StubServer.Req r, String resource) {
        String memID = str(Session.me(s, r).get("memID"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : s.store.rows(resource)) {
            if (memID.equals(row.get("memID"))) {
                out.add(row);
            }
        }
        return out;
    }

    private static Map<String, Object> myCard(StubServer s, StubServer.Req r) {
        for (Map<String, Object> c : mine(s, r, "/pay/bankCard")) {
            if (r.get("bankCardID").equals(c.get("bankCardID"))) {
                return c;
            }
        }
        return null;
    }

    private static Map<String, Object> myOrder(StubServer s, StubServer.Req r, String key, String value) {
        for (Map<String, Object> o : mine(s, r, "/pay/order")) {
            if (value.equals(o.get(key))) {
                return o;
            }
        }
        return null;
    }

    /** The status tab an order is listed under: Unpaid (also Failed), Paying, Paid (also Guaranteed) or Refunded. */
    private static String bucket(Map<String, Object> o) {
        String status = str(o.get("status"));
        if ("Refunded".equals(o.get("opStatus")) || status.equals("Refunded")) {
            return "Refunded";
        }
        return status.equals("Failed") ? "Unpaid" : status.equals("Guaranteed") ? "Paid" : status;
    }

    /** The card as the app lists it: the last four digits, and what may be recharged from it now. */
    private static Map<String, Object> cardView(StubServer s, Map<String, Object> c) {
        Map<String, Object> v = new LinkedHashMap<>(c);
        String num = str(c.get("bankCardNum"));
        v.put("bankCardNum", num.substring(Math.max(0, num.length() - 4)));
        v.put("limitMaxAmt", limit(s, c).toPlainString());
        return v;
    }

    /** The bank's per-payment limit, within what is left today of its daily limit, in whole yuan. */
    private static BigDecimal limit(StubServer s, Map<String, Object> card) {
        BigDecimal today = BigDecimal.ZERO;
        for (Map<String, Object> rec : s.store.rows("/pay/account/rechargeRecord")) {
            if (card.get("bankCardID").equals(rec.get("bankCardID")) && str(rec.get("createTime")).startsWith(Store.now().substring(0, 10))) {
                today = today.add(dec(rec.get("fee")));
            }
        }
        BigDecimal left = dec(card.get("dailyLimit")).subtract(today).max(BigDecimal.ZERO);
        return left.min(dec(card.get("perLimit"))).setScale(0, RoundingMode.FLOOR);
    }

    /** The bank a card number belongs to, by its first six digits (seed config cardBins), or null. */
    private static Map<String, Object> fit(StubServer s, String number) {
        String num = digits(number);
        Object bin = num.length() < 6 ? null : s.store.config("cardBins").get(num.substring(0, 6));
        return bin == null ? null : new LinkedHashMap<>((Map<String, Object>) bin);
    }

    private static Map<String, Object> record(StubServer s, String resource, String key, Map<String, Object> w, Map<String, Object> card) {
        Map<String, Object> rec = map(key, s.store.newId());
        rec.put("walletID", w.get("walletID"));
        rec.put("bankCardID", card.get("bankCardID"));
        rec.put("bankName", card.get("bankName"));
        rec.put("bankCardNum", cardView(s, card).get("bankCardNum"));
        rec.put("logoUrl", card.get("logoUrl"));
        rec.put("createTime", Store.now());
        s.store.rows(resource).add(0, rec);
        return rec;
    }

    private static Map<String, Object> bill(StubServer s, Map<String, Object> w, String type, String billType, BigDecimal amount,
                                            Map<String, Object> card, Object orderID) {
        Map<String, Object> b = map("walletBillID", s.store.newId());
        b.put("walletID", w.get("walletID"));
        b.put("type", type);
        b.put("billType", billType);
        b.put("amount", fmt(amount));
        b.put("orderAmount", fmt(amount));
        b.put("createTime", Store.now());
        b.put("orderTime", b.get("createTime"));
        b.put("orderID", orderID);
        b.put("remark", "");
        b.put("costType", "");
        if (card != null) {
            b.put("oppositeName", card.get("bankName"));
            b.put("payType", "Card");
            b.put("bankCardName", card.get("bankName"));
            b.put("bankCardNum", cardView(s, card).get("bankCardNum"));
        }
        s.store.rows("/pay/wallet/bill").add(0, b);
        return b;
    }

    private static Map<String, Object> map(String k, Object v) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(k, v);
        return m;
    }

    private static String digits(String s) {
        return s.replaceAll("\\s", "");
    }

    private static String str(Object o) {
        return o == null ? "" : o.toString();
    }

    private static BigDecimal dec(Object o) {
        return str(o).isEmpty() ? BigDecimal.ZERO : new BigDecimal(str(o));
    }

    /** Money as the app shows it: "0", "80", "12.5". */
    private static String fmt(BigDecimal d) {
        return d.stripTrailingZeros().toPlainString();
    }
}
