// Part of the stand-in backend (see StubServer): transport trades, waybills and agent orders.
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Trades {
    static final String TRADES = "/transOrder", ORDERS = "/agentOrder";
    // Per tab, in the app's tab order: list key, statistics prefix, the statuses it holds.
    static final String[][] TRADE_TABS = {{"offered", "offer", "Offer_Offered"},
            {"agreed", "agreed", "Agree_Agreed", "Agree_Refused", "Agree_Revoked", "Waybill_Accepted"},
            {"loaded", "loaded", "Waybill_Loaded", "Waybill_LoadConfirmed", "Waybill_Signed"},
            {"finished", "finished", "Waybill_SignConfirmed"},
            {"canceled", "canceled", "Offer_Refused", "Offer_Canceled", "Agree_Canceled", "Waybill_CanceledByOwner", "Waybill_CanceledByCarrier"}};
    static final String[][] ORDER_TABS = {{"paid", "offer", "Offer_Offered", "Agree_Agreed"},
            {"loaded", "loaded", "Agree_Loaded", "Agree_LoadedOverTime"},
            {"canceled", "canceled", "Offer_Refused", "Offer_Canceled", "Agree_Canceled"},
            {"refunded", "refunded", "Refund_Applied", "Refund_Agreed", "Refund_Refused", "Refund_PaidRefuseOverTime"}};

    /** What a state move does besides the move itself; a Reply stops it. */
    interface Effect {
        Object apply(Map<String, Object> row, StubServer.Req r) throws Exception;
    }

    static void register(final StubServer s) {
        s.handlers.put("/transOrder/owner/getListByStatus", r -> tabs(s, r, TRADES, "transOfferStatus", TRADE_TABS, "transOffers"));
        s.handlers.put("/transOrder/cargoSource/getList", r -> tabs(s, r, TRADES, "transOfferStatus", TRADE_TABS, "transOffers"));
        s.handlers.put("/agentOrder/owner/getListByStatus", r -> tabs(s, r, ORDERS, "status", ORDER_TABS, "agentOrders"));
        s.handlers.put("/agentOrder/cargoSource/getList", r -> tabs(s, r, ORDERS, "status", ORDER_TABS, "agentOrders"));
        s.handlers.put("/transOrder/owner/getListByKeyword", r -> search(s, r, TRADES));
        s.handlers.put("/agentOrder/owner/getListByKeyword", r -> search(s, r, ORDERS));
        s.handlers.put("/transOrder/owner/detail", r -> detail(s, r, TRADES));
        s.handlers.put("/agentOrder/owner/detail", r -> detail(s, r, ORDERS));

        move(s, "/transOrder/offer/refuse", TRADES, "Offer_Refused", "货主拒绝报价", null, "Offer_Offered");
        move(s, "/transOrder/agreement/send", TRADES, "Agree_Agreed", "货主已发送运输协议", (row, r) -> agreement(s, row, r),
                "Offer_Offered", "Agree_Revoked");
        move(s, "/transOrder/agreement/revoke", TRADES, "Agree_Revoked", "货主撤回协议", null, "Agree_Agreed");
        move(s, "/transOrder/agreement/cancel", TRADES, "Agree_Canceled", "货主取消协议", null, "Agree_Agreed", "Agree_Revoked");
        move(s, "/transOrder/waybill/cancelByOwner", TRADES, "Waybill_CanceledByOwner", "货主取消运单", null, "Waybill_Accepted");
        move(s, "/transOrder/waybill/loadCheck", TRADES, null, null, (row, r) -> loadCheck(s, row, r), "Waybill_Loaded");
        move(s, "/transOrder/waybill/loadConfirm", TRADES, "Waybill_LoadConfirmed", "货主确认装车", (row, r) -> opOrder(s, row, "prepayFee"),
                "Waybill_Loaded");
        move(s, "/transOrder/waybill/signConfirm", TRADES, "Waybill_SignConfirmed", "货主确认签收", (row, r) -> opOrder(s, row, "codFee"),
                "Waybill_Signed");
        move(s, "/agentOrder/offer/refuse", ORDERS, "Offer_Refused", "货主已拒绝司机", null, "Offer_Offered");
        move(s, "/agentOrder/agreement/send", ORDERS, "Agree_Agreed", "已发送装车信息，等待司机装车", (row, r) -> loadInfo(s, row, r),
                "Offer_Offered");
        move(s, "/agentOrder/agreement/cancel", ORDERS, "Agree_Canceled", "货主已取消订单", null, "Agree_Agreed");
        move(s, "/agentOrder/refund/agree", ORDERS, "Refund_Agreed", "货主同意退款", null, "Refund_Applied");
        move(s, "/agentOrder/refund/refuse", ORDERS, "Refund_Refused", "货主拒绝退款", null, "Refund_Applied");

        s.handlers.put("/transOrder/agreement/transInfo", r -> transInfo(s, r));
        s.handlers.put("/transOrder/waybillLog/detail", r -> {
            Map<String, Object> row = s.store.find(TRADES, r), t = row == null ? null : trade(s, row);
            if (t == null) {
                return StubServer.Reply.error("运单不存在");
            }
            Map<String, Object> log = pick(t, "transRecords", "transOfferID", "transStatus", "cargoSource", "member", "truck");
            Map<String, Object> fee = obj(t, "transFee"), a = pick(fee, "isPayOnline", "codChargeWay", "prepayFee", "prepayOilCardFee",
                    "feeAffirm", "isCheckLoad", "actualLoadAmount");
            a.putAll(pick(obj(t, "por"), "porFee", "returnInvoiceFlag", "returnWaybillFlag"));
            a.putAll(pick(obj(t, "bond"), "bondCarrierFlag", "bondOwnerFlag"));
            a.put("codFee", num(fee.get("codFee")));
            a.put("feeSum", num(fee.get("feeSum")));
            a.put("bondFee", num(obj(t, "bond").get("bondFee")));
            log.put("transAgreement", a);
            return log;
        });
        s.handlers.put("/transOrder/waybill/queryPosTruck", r -> {
            Map<String, Object> row = s.store.find(TRADES, r), path = new LinkedHashMap<>();
            if (row == null) {
                return StubServer.Reply.error("运单不存在");
            }
            path.put("consumTime", num(obj(row, "transProgress").get("spendTime")));
            path.put("kilometer", num(obj(row, "transProgress").get("distance")));
            path.put("pos", row.containsKey("pos") ? row.get("pos") : new ArrayList<>());
            return path;
        });
    }

    /** The signed-in shipper's rows of a resource, of one cargo source when the request names it. */
    static List<Map<String, Object>> mine(StubServer s, StubServer.Req r, String res) {
        Object me = Session.me(s, r).get("memID");
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (s.store) {
            for (Map<String, Object> row : s.store.rows(res)) {
                if (String.valueOf(me).equals(row.get("memID"))
                        && (r.get("cargoSourceID").isEmpty() || r.get("cargoSourceID").equals(row.get("cargoSourceID")))) {
                    out.add(row);
                }
            }
        }
        return out;
    }

    /** The status buckets of the list screens with their counts: *SumNum all rows, *Num the ones not yet viewed. */
    static Object tabs(StubServer s, StubServer.Req r, String res, String statusKey, String[][] tabs, String wrap) throws Exception {
        Map<String, Object> lists = new LinkedHashMap<>(), stats = new LinkedHashMap<>(), out = new LinkedHashMap<>();
        List<Map<String, Object>> rows = mine(s, r, res);
        for (String[] tab : tabs) {
            List<Map<String, Object>> all = new ArrayList<>();
            int unread = 0;
            for (Map<String, Object> row : rows) {
                if (Arrays.asList(tab).subList(2, tab.length).contains(status(res, row))) {
                    all.add(row);
                    unread += "Y".equals(obj(row, res.equals(TRADES) ? "transOffer" : "agentOffer").get("isView")) ? 0 : 1;
                }
            }
            stats.put(tab[1] + "Num", unread);
            stats.put(tab[1] + "SumNum", all.size());
            List<Object> page = new ArrayList<>();
            if (r.get(statusKey).isEmpty() || r.get(statusKey).equals(tab[0])) {
                for (Map<String, Object> row : Store.page(all, r, Store.idKey(res))) {
                    page.add(view(s, res, row));
                }
            }
            lists.put(tab[0], page);
        }
        out.put(wrap, lists);
        out.put("statistics", stats);
        if (!r.get("cargoSourceID").isEmpty()) {
            out.put("cargoSource", cargo(s, r.get("cargoSourceID")));
        }
        return out;
    }

    static Object search(StubServer s, StubServer.Req r, String res) throws Exception {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : mine(s, r, res)) {
            if (StubServer.GSON.toJson(view(s, res, row)).contains(r.get("keyword"))) {
                found.add(row);
            }
        }
        List<Object> page = new ArrayList<>();
        for (Map<String, Object> row : Store.page(found, r, Store.idKey(res))) {
            page.add(view(s, res, row));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("list", page);
        return out;
    }

    /** One trade or order as the detail screen reads it; opening it marks it viewed. */
    static Object detail(StubServer s, StubServer.Req r, String res) throws Exception {
        synchronized (s.store) {
            Map<String, Object> row = s.store.find(res, r);
            if (row == null) {
                return StubServer.Reply.error("记录不存在");
            }
            map(row, res.equals(TRADES) ? "transOffer" : "agentOffer").put("isView", "Y");
            return view(s, res, row);
        }
    }

    /** A move from one of the given statuses to another; a request in any other status fails as the platform's would. */
    static void move(final StubServer s, String path, final String res, final String to, final String desc, final Effect effect,
                     final String... from) {
        s.handlers.put(path, r -> {
            synchronized (s.store) {
                Map<String, Object> row = s.store.find(res, r);
                if (row == null || !Arrays.asList(from).contains(status(res, row))) {
                    return StubServer.Reply.error("当前状态不能进行此操作");
                }
                Object out = effect == null ? "" : effect.apply(row, r);
                if (to != null && !(out instanceof StubServer.Reply)) {
                    if (res.equals(TRADES)) {
                        row.put("transStatus", to);
                        row.put("transStatusDesc", desc);
                        map(row, "transOffer").put("isHandle", "Y");
                        Map<String, Object> rec = new LinkedHashMap<>();
                        rec.put("createTime", Store.now());
                        rec.put("opAction", to);
                        rec.put("transStatusDesc", desc);
                        rec.put("opAmount", num(obj(row, "transFee").get("feeSum")));
                        list(row, "transRecords").add(rec);
                    } else {
                        map(row, "infoTrans").put("infoTransStatus", to);
                        map(row, "infoTrans").put("infoTransDesc", desc);
                        map(row, "infoTrans").put("infoTransCreateTimeStr", Store.now());
                        map(row, "agentOffer").put("isHander", "Y");
                    }
                }
                return out;
            }
        });
    }

    /** The agreement the shipper sends: its fees, bond, receipt and the two addresses picked from the common addresses. */
    static Object agreement(StubServer s, Map<String, Object> row, StubServer.Req r) throws Exception {
        Map<String, Object> from = address(s, r.get("shipperAreaID")), to = address(s, r.get("consigneeAreaID"));
        if (from == null || to == null) {
            return StubServer.Reply.error("地址不存在");
        }
        Map<String, Object> fee = new LinkedHashMap<>(), bond = new LinkedHashMap<>(), por = new LinkedHashMap<>(), bill = new LinkedHashMap<>();
        for (String k : new String[]{"isPayOnline", "prepayOilCardFee", "prepayFee", "codFee", "codChargeWay"}) {
            fee.put(k, r.get(k));
        }
        fee.put("feeAffirm", r.get("FeeAffirm"));
        fee.put("isCheckLoad", "N");
        fee.put("feeSum", String.valueOf("Y".equals(r.get("isPayOnline")) ? sum(r.get("prepayOilCardFee"), r.get("prepayFee"), r.get("porFee"),
                "ByPractice".equals(r.get("codChargeWay")) ? "" : r.get("codFee")) : num(r.get("FeeAffirm"))));
        bond.put("bondFee", r.get("bondFee"));
        bond.put("bondCarrierFlag", r.get("BondCarrierFlag"));
        bond.put("bondCarrierStatus", "Y".equals(r.get("BondCarrierFlag")) ? "Unpaid" : "");
        por.put("porFee", r.get("porFee"));
        por.put("returnInvoiceFlag", r.get("returnInvoiceFlag"));
        por.put("returnWaybillFlag", r.get("returnWaybillFlag"));
        String id = s.store.newId();
        bill.put("transWaybillID", id);
        bill.put("waybillCode", "WB" + id);
        for (String side : new String[]{"shipper", "consignee"}) {
            Map<String, Object> a = side.equals("shipper") ? from : to;
            bill.put(side, a.get("realName"));
            bill.put(side + "Mobile", a.get("mobile"));
            bill.put(side + "AreaName", a.get("areaName"));
            bill.put(side + "AddressPos", a.get("posAddress"));
            bill.put(side + "Address", a.get("detailAddress"));
            bill.put(side + "Lat", a.get("lat"));
            bill.put(side + "Lng", a.get("lng"));
            bill.put(side + "FrequentAddressID", a.get("frequentAddressID"));
        }
        row.put("transFee", fee);
        row.put("bond", bond);
        row.put("por", por);
        row.put("waybill", bill);
        return trade(s, row);
    }

    /** The checked load fixes the COD fee; when a prepay is still to be paid online, the prepay order made for it is the reply. */
    static Object loadCheck(StubServer s, Map<String, Object> row, StubServer.Req r) {
        Map<String, Object> fee = map(row, "transFee");
        fee.put("codFee", r.get("codFee"));
        fee.put("actualLoadAmount", r.get("loadnum"));
        fee.put("isCheckLoad", "Y");
        fee.put("feeSum", String.valueOf(sum(str(fee.get("prepayOilCardFee")), str(fee.get("prepayFee")), r.get("codFee"),
                str(obj(row, "por").get("porFee")))));
        return num(fee.get("prepayFee")) > 0 ? opOrder(s, row, "prepayFee") : "";
    }

    /** The pay order of an online fee ({opNo, opType}); empty values when nothing is to be paid. */
    static Object opOrder(StubServer s, Map<String, Object> row, String feeKey) {
        Map<String, Object> fee = obj(row, "transFee"), op = new LinkedHashMap<>();
        boolean due = "Y".equals(fee.get("isPayOnline")) && num(fee.get(feeKey)) > 0;
        Map<String, Object> old = obj(row, "opOrder");
        op.put("opNo", !due ? "" : feeKey.equals(old.get("fee")) ? old.get("opNo") : s.store.newId());
        op.put("opType", due ? "Trans_Fee" : "");
        if (due) {
            Map<String, Object> kept = new LinkedHashMap<>(op);
            kept.put("fee", feeKey);
            kept.put("payOrderID", "");
            kept.put("payOrderStatus", "Unpaid");
            row.put("opOrder", kept);
        }
        return op;
    }

    /** The agent order's load info: the shipper address the shipper picked. */
    static Object loadInfo(StubServer s, Map<String, Object> row, StubServer.Req r) {
        Map<String, Object> a = address(s, r.get("frequentAddressID")), g = new LinkedHashMap<>();
        if (a == null) {
            return StubServer.Reply.error("地址不存在");
        }
        String id = s.store.newId();
        g.put("agentAgreementID", id);
        g.put("agreementCode", "AG" + id);
        g.put("shipper", a.get("realName"));
        g.put("shipperMobile", a.get("mobile"));
        g.put("shipperAreaName", a.get("areaName"));
        g.put("shipperAddressPos", a.get("posAddress"));
        g.put("shipperAddress", a.get("detailAddress"));
        g.put("frequentAddressID", a.get("frequentAddressID"));
        g.put("shipperLatDef", a.get("lat"));
        g.put("shipperLngDef", a.get("lng"));
        row.put("agreement", g);
        return "";
    }

    /** AgreementEntity: the offer, the cargo (key cargosource), the driver and the shipper's default or last-sent addresses. */
    static Object transInfo(StubServer s, StubServer.Req r) throws Exception {
        Map<String, Object> row = s.store.find(TRADES, r);
        if (row == null) {
            return StubServer.Reply.error("报价不存在");
        }
        Map<String, Object> t = trade(s, row), out = new LinkedHashMap<>(), truck = obj(t, "truck");
        out.put("cargosource", t.get("cargoSource"));
        out.put("member", t.get("member"));
        out.put("truck", pick(truck, "truckID", "plateNo", "length", "type"));
        out.put("transOffer", pick(obj(t, "transOffer"), "transOfferID", "offerPrice", "offerPriceUnit"));
        Map<String, Object> bill = obj(row, "waybill");
        for (String side : new String[]{"shipper", "consignee"}) {
            Map<String, Object> a = null;
            for (Map<String, Object> addr : s.store.rows("/mem/commonAddress")) {
                if (str(addr.get("frequentAddressID")).equals(bill.get(side + "FrequentAddressID"))) {
                    a = addr;
                    break;
                }
                if ("Y".equals(addr.get(side.equals("shipper") ? "isShipperDefault" : "isConsigneeDefault"))) {
                    a = addr;
                }
            }
            if (a != null) {
                Map<String, Object> m = pick(a, "realName", "mobile", "areaName", "lat", "lng");
                m.put("PosAddress", a.get("posAddress"));
                m.put("DetailAddress", a.get("detailAddress"));
                m.put("frequentAddress_ID", a.get("frequentAddressID"));
                out.put(side + "Address", m);
            }
        }
        if (row.containsKey("transFee")) {
            Map<String, Object> fee = obj(row, "transFee"), a = pick(fee, "isPayOnline", "codChargeWay", "prepayOilCardFee", "prepayFee", "codFee");
            a.put("FeeSum", fee.get("feeSum"));
            a.put("bondFee", obj(row, "bond").get("bondFee"));
            a.put("BondCarrierFlag", obj(row, "bond").get("bondCarrierFlag"));
            a.putAll(pick(obj(row, "por"), "returnInvoiceFlag", "returnWaybillFlag"));
            out.put("transAgreement", a);
        }
        return out;
    }

    static Map<String, Object> view(StubServer s, String res, Map<String, Object> row) throws Exception {
        return res.equals(TRADES) ? trade(s, row) : order(s, row);
    }

    /** TradeDetailEntity: the kept trade joined with its cargo source, driver and truck. */
    static Map<String, Object> trade(StubServer s, Map<String, Object> row) throws Exception {
        Map<String, Object> t = new LinkedHashMap<>(row), offer = new LinkedHashMap<>(obj(row, "transOffer"));
        offer.put("transOfferID", row.get("transOfferID"));
        offer.put("transOfferStatus", row.get("transStatus"));
        offer.put("transOfferStatusDesc", row.get("transStatusDesc"));
        t.put("transOffer", offer);
        t.put("transOfferStatus", offer);
        t.put("cargoSource", cargo(s, str(row.get("cargoSourceID"))));
        Map<String, Object> d = driver(s, row);
        t.put("member", pick(d, "memID", "realName", "headPicture", "mobile", "certifyStatus", "focusType", "focusTypeName"));
        t.put("truck", d.get("truck"));
        return t;
    }

    /** OrderInfoDetailEntity: the kept order joined with its cargo source, driver, truck and the shipper's default shipping address. */
    static Map<String, Object> order(StubServer s, Map<String, Object> row) throws Exception {
        Map<String, Object> o = new LinkedHashMap<>(row), d = driver(s, row), offer = new LinkedHashMap<>(obj(row, "agentOffer"));
        offer.put("agentOfferID", row.get("agentOfferID"));
        o.put("agentOffer", offer);
        o.put("cargoSource", cargo(s, str(row.get("cargoSourceID"))));
        o.put("member", pick(d, "memID", "realName", "headPicture", "mobile", "certifyStatus", "focusType", "focusTypeName"));
        o.put("truck", d.get("truck"));
        String st = str(status(ORDERS, row));
        o.put("isCanceled", st.equals("Offer_Refused") || st.equals("Agree_Canceled") ? "1" : st.equals("Offer_Canceled") ? "2" : "0");
        o.put("isFinished", st.startsWith("Agree_Loaded") ? "1" : "0");
        for (Map<String, Object> a : s.store.rows("/mem/commonAddress")) {
            if ("Y".equals(a.get("isShipperDefault"))) {
                o.put("shipperDef", a);
            }
        }
        return o;
    }

    static Object status(String res, Map<String, Object> row) {
        return res.equals(TRADES) ? row.get("transStatus") : obj(row, "infoTrans").get("infoTransStatus");
    }

    /** The shipper's cargo source a trade belongs to, as the my-cargo list shows it. */
    static Map<String, Object> cargo(StubServer s, String id) throws Exception {
        for (Map<String, Object> c : s.store.rows("/cargoSource")) {
            if (id.equals(c.get("cargoSourceID"))) {
                return Cargo.view(s, c);
            }
        }
        return new LinkedHashMap<>();
    }

    /** The trade's driver from the trucks seed: profile, fleet tag and truck (loading on the cargo's day). */
    static Map<String, Object> driver(StubServer s, Map<String, Object> row) {
        Map<String, Object> o = Trucks.row(s.store.rows(Trucks.OWNERS), "memID", row.get("driverID")), t = Trucks.truck(s, row.get("driverID"));
        Map<String, Object> d = pick(o, "memID", "realName", "headPicture", "mobile", "certifyStatus"), truck = pick(o, "truckID", "plateNo");
        d.put("focusType", t == null ? "" : t.get("focusType"));
        d.put("focusTypeName", t == null ? "" : t.get("focusTypeName"));
        truck.put("length", o.get("truckLengthName"));
        truck.put("lengthName", o.get("truckLengthName"));
        truck.put("type", o.get("truckTypeName"));
        truck.put("typeName", o.get("truckTypeName"));
        truck.put("loadingDateStr", Trucks.row(s.store.rows("/cargoSource"), "cargoSourceID", row.get("cargoSourceID")).get("loadingDateStr"));
        d.put("truck", truck);
        return d;
    }

    static Map<String, Object> address(StubServer s, String id) {
        for (Map<String, Object> a : s.store.rows("/mem/commonAddress")) {
            if (id.equals(a.get("frequentAddressID"))) {
                return a;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Map<String, Object> m, String key) {
        Object v = m.get(key);
        if (!(v instanceof Map)) {
            m.put(key, v = new LinkedHashMap<String, Object>());
        }
        return (Map<String, Object>) v;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> obj(Map<String, Object> m, String key) {
        return m.get(key) instanceof Map ? (Map<String, Object>) m.get(key) : new LinkedHashMap<String, Object>();
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Map<String, Object> m, String key) {
        if (!(m.get(key) instanceof List)) {
            m.put(key, new ArrayList<>());
        }
        return (List<Object>) m.get(key);
    }

    static Map<String, Object> pick(Map<String, Object> m, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : keys) {
            if (m.containsKey(k)) {
                out.put(k, m.get(k));
            }
        }
        return out;
    }

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    /** A fee as a whole number; an empty one is 0. */
    static long num(Object o) {
        String v = str(o);
        return v.isEmpty() ? 0 : (long) Double.parseDouble(v);
    }

    static long sum(String... fees) {
        long n = 0;
        for (String f : fees) {
            n += num(f);
        }
        return n;
    }
}
