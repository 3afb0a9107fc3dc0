// Part of the stand-in backend (see StubServer): certification, role change, staff and the company account.
package stubserver;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Certify {
    static final String PERSON = "/mem/certifyPerson", ENT = "/certify/enterprice", APPLY = "/mem/staffApply", STAFF = "/mem/staff",
            ACCOUNT = "/pay/businessApply";
    private static Map<String, Map<String, Object>> areas;
    private static long lastStamp;

    static void register(final StubServer s) {
        final Store st = s.store;
        // the member's state: the person (or staff application) and enterprise certification status
        s.handlers.put("/member/certify", r -> {
            Map<String, Object> me = Session.me(s, r), m = new LinkedHashMap<>();
            String id = str(me.get("memID"));
            for (String k : new String[]{"type", "certifyStatus", "realName", "companyName"}) {
                m.put(k, me.get(k));
            }
            if ("Staff".equals(me.get("type"))) {
                m.put("personCertify", str(get(last(st, APPLY, "memID", id), "status")));
            } else {
                m.put("personCertify", str(get(find(st, PERSON, "memID", id), "certifyStatus")));
                m.put("enterpriceCertify", str(get(find(st, ENT, "memID", id), "certifyStatus")));
            }
            return m;
        });
        // AllAuthenInfos assembled from the person and enterprise records; "" when nothing was submitted
        s.handlers.put("/certify/enterprice/detail", r -> {
            String id = r.get("memID").isEmpty() ? myId(s, r) : r.get("memID");
            Map<String, Object> p = find(st, PERSON, "memID", id), e = find(st, ENT, "memID", id), prof = profile(s, id);
            if (p == null) {
                return "";
            }
            Map<String, Object> m = new LinkedHashMap<>(), member = pick(prof, "memID", "type", "mobile", "realName", "headPicture", "certifyStatus");
            member.put("certifyPersonID", p.get("certifyPersonID"));
            member.put("certifyEnterpriceID", get(e, "certifyEnterpriceID"));
            Map<String, Object> pics = pick(p, "certifyPersonID", "pictureFront", "iDCardFrontPic", "iDCardBackPic", "iDHandheldPic");
            Map<String, Object> person = pick(p, "certifyPersonID", "memID", "realName", "certifyStatus", "certifyFailedReason");
            person.put("iDCardNum", p.get("IDCardNum"));
            person.put("memCertifyPersonPicture", pics);
            Map<String, Object> ent = e != null ? pick(e, e.keySet().toArray(new String[0]))
                    : p.containsKey("detailAddress") ? pick(p, "detailAddress", "gpsAddress", "areaID", "lng", "lat", "certifyStatus") : null;
            if (ent != null) {
                ent.put("memID", id);
                ent.put("baseArea", area(str(ent.get("areaID"))));
            }
            m.put("member", member);
            m.put("person", person);
            m.put("enterprice", ent);
            m.put("memCertifyPersonPicture", pics);
            m.put("memCertifyEnterpricePicture", e == null ? null
                    : pick(e, "certifyEnterpriceID", "companyFacadePic", "businessLicensePic", "transportationLicensePic"));
            return m;
        });
        // the person step; for company roles it stays a draft until the enterprise step is committed
        s.handlers.put("/mem/certifyPerson/add", r -> savePerson(s, r, myId(s, r), r.get("certifyStatus").isEmpty() ? "Draft" : r.get("certifyStatus")));
        s.handlers.put("/mem/staff/add", r -> apply(s, r));
        s.handlers.put("/certify/enterprice/submit", r -> {
            Map<String, Object> me = Session.me(s, r), p = find(st, PERSON, "certifyPersonID", r.get("certifyPersonID"));
            String id = str(me.get("memID"));
            if (p == null || !id.equals(str(p.get("memID")))) {
                return StubServer.Reply.error("请先提交个人认证信息");
            }
            Map<String, Object> e = find(st, ENT, "memID", id);
            if (e == null) {
                e = st.add(ENT, r);
            } else {
                e.putAll(r.p);
            }
            e.put("memID", id);
            if ("Commit".equals(r.get("certifyStatus"))) {
                p.put("certifyStatus", "Commit");
            }
            me.put("companyName", r.get("companyName"));
            return e.get("certifyEnterpriceID");
        });
        s.handlers.put("/mem/staff/info", r -> {
            String id = r.get("memID").isEmpty() ? myId(s, r) : r.get("memID");
            Map<String, Object> a = last(st, APPLY, "memID", id), m = new LinkedHashMap<>();
            if (a == null) {
                return m;
            }
            m.putAll(pick(a, "memID", "realName", "IDCardNum", "pictureFront", "status"));
            m.put("IDCardFrontPic", a.get("iDCardFrontPic"));
            m.put("IDCardBackPic", a.get("iDCardBackPic"));
            m.put("IDHandheldPic", a.get("iDHandheldPic"));
            Map<String, Object> c = company(s, str(a.get("memEntID")));
            if (c != null) {
                m.put("memEntID", c.get("memID"));
                m.putAll(pick(c, "mobile", "areaID", "areaName", "companyName", "gpsAddress", "detailAddress", "companyRealName", "companyHeadPicture"));
            }
            return m;
        });
        // one company, found by its administrator's mobile ("" when none)
        s.handlers.put("/certify/enterprice/getList", r -> {
            Map<String, Object> p = Session.byMobile(s, r.get("mobile"));
            Map<String, Object> c = p == null ? null : company(s, str(p.get("memID")));
            return c == null ? "" : c;
        });
        s.handlers.put("/mem/certifyPerson/checkChange", r -> {
            String id = myId(s, r);
            boolean pending = "Commit".equals(get(find(st, PERSON, "memID", id), "certifyStatus"))
                    || "Commit".equals(get(find(st, ENT, "memID", id), "certifyStatus")) || "Applied".equals(get(last(st, APPLY, "memID", id), "status"));
            return map("retCode", pending ? "N" : "Y");
        });
        // a new role resets the certification: the new person data is reviewed again
        s.handlers.put("/mem/certifyPerson/roleChange", r -> {
            Map<String, Object> me = Session.me(s, r);
            String type = r.get("type"), id = str(me.get("memID"));
            me.put("type", type);
            me.put("certifyStatus", "N");
            if ("Staff".equals(type) || "IndShipper".equals(type)) {
                st.rows(ENT).remove(find(st, ENT, "memID", id));
                me.put("companyName", "");
            }
            return "Staff".equals(type) ? apply(s, r) : savePerson(s, r, id, "IndShipper".equals(type) ? "Commit" : "Draft");
        });
        s.handlers.put("/mem/certifyPerson/recertification", r -> resubmit(find(st, PERSON, "certifyPersonID", r.get("certifyPersonID")), r));
        s.handlers.put("/certify/enterprice/afresh", r -> resubmit(find(st, ENT, "certifyEnterpriceID", r.get("certifyenterpriceId")), r));
        s.handlers.put("/mem/certifyPerson/revoke", r -> {
            Map<String, Object> row = find(st, "Company".equals(r.get("type")) ? ENT : PERSON, "memID", myId(s, r));
            if (row == null || !"Commit".equals(row.get("certifyStatus"))) {
                return StubServer.Reply.error("没有审核中的认证");
            }
            row.put("certifyStatus", "Uncommitted");
            return "";
        });

        s.handlers.put("/mem/staffApply/detail", r -> {
            Map<String, Object> a = find(st, APPLY, "staffApplyID", r.get("staffApplyID")), m = new LinkedHashMap<>();
            if (a != null) {
                m.putAll(a);
                m.put("IDCardFrontPic", a.get("iDCardFrontPic"));
                m.put("IDCardBackPic", a.get("iDCardBackPic"));
                m.put("IDHandheldPic", a.get("iDHandheldPic"));
            }
            return m;
        });
        // an approved application makes the applicant a staff member of the company
        s.handlers.put("/mem/staffApply/approval", r -> {
            Map<String, Object> a = find(st, APPLY, "staffApplyID", r.get("staffApplyID"));
            if (a == null || !"Applied".equals(a.get("status"))) {
                return StubServer.Reply.error("该申请已处理");
            }
            a.put("status", r.get("status"));
            a.put("auditTime", Store.now());
            if ("Success".equals(r.get("status"))) {
                Map<String, Object> staff = pick(a, "memEntID", "realName", "mobile", "headPicture", "IDCardNum", "applyTime", "auditTime");
                staff.put("staffID", st.newId());
                staff.put("memStaffID", a.get("memID"));
                staff.put("auditName", Session.me(s, r).get("realName"));
                for (String k : new String[]{"hasNewStaffAudit", "hasStaffManagement", "hasManageCargoSource", "deleteFlag"}) {
                    staff.put(k, "N");
                }
                staff.put("updateTime", stamp());
                st.rows(STAFF).add(staff);
                Map<String, Object> p = profile(s, str(a.get("memID")));
                if (p != null) {
                    p.put("type", "Staff");
                    p.put("certifyStatus", "Y");
                    p.put("companyName", get(company(s, str(a.get("memEntID"))), "companyName"));
                }
            }
            return "";
        });
        // a company's staff, newest change first, paged by updateTime; staffNum counts those not removed
        s.handlers.put("/mem/staff/list", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            int num = 0;
            for (Map<String, Object> row : st.rows(STAFF)) {
                if (str(row.get("memEntID")).equals(r.get("memEntID")) && (r.get("deleteFlag").isEmpty() || r.get("deleteFlag").equals(row.get("deleteFlag")))) {
                    all.add(new LinkedHashMap<>(row));
                }
                num += str(row.get("memEntID")).equals(r.get("memEntID")) && "N".equals(row.get("deleteFlag")) ? 1 : 0;
            }
            all.sort((x, y) -> Long.compare(Long.parseLong(str(y.get("updateTime"))), Long.parseLong(str(x.get("updateTime")))));
            for (Map<String, Object> row : all) {
                row.put("staffNum", num);
            }
            return Store.listOf(Store.page(all, r, "updateTime"));
        });
        s.handlers.put("/mem/staff/remove", r -> {
            Map<String, Object> row = find(st, STAFF, "staffID", r.get("staffID"));
            if (row == null) {
                return StubServer.Reply.error("员工不存在");
            }
            row.put("deleteFlag", "Y");
            row.put("updateTime", stamp());
            return "";
        });
        // the signed-in member's company and permissions: an administrator has all, a staff member those granted
        s.handlers.put("/mem/staff/getAuthority", r -> {
            String id = myId(s, r);
            Map<String, Object> staff = null, m = new LinkedHashMap<>();
            for (Map<String, Object> row : st.rows(STAFF)) {
                staff = id.equals(str(row.get("memStaffID"))) && "N".equals(row.get("deleteFlag")) ? row : staff;
            }
            Map<String, Object> c = company(s, staff != null ? str(staff.get("memEntID")) : id);
            if (c == null) {
                return m;
            }
            String ent = str(c.get("memID"));
            m.put("memEntID", ent);
            m.putAll(pick(c, "companyName", "realName", "mobile", "areaName", "headPicture"));
            for (String k : new String[]{"hasNewStaffAudit", "hasStaffManagement", "hasManageCargoSource"}) {
                m.put(k, staff != null ? staff.get(k) : "Y");
            }
            Map<String, Object> account = find(st, ACCOUNT, "memEntID", ent);
            m.put("businessApplyID", account != null && account.containsKey("auditStatus") ? account.get("businessApplyID") : "");
            boolean fresh = false;
            for (Map<String, Object> a : st.rows(APPLY)) {
                fresh |= ent.equals(str(a.get("memEntID"))) && "Applied".equals(a.get("status"));
            }
            m.put("hasNewApproval", fresh ? "Y" : "N");
            return m;
        });
        // cargo sources of a company's administrator and staff, filtered by staff, status and month
        s.handlers.put("/cargoSource/findStaffCargoSourceList", r -> {
            String ent = r.get("memEntID");
            Map<String, Map<String, Object>> members = new HashMap<>();
            members.put(ent, profile(s, ent));
            for (Map<String, Object> row : st.rows(STAFF)) {
                if (ent.equals(str(row.get("memEntID")))) {
                    members.put(str(row.get("memStaffID")), row);
                }
            }
            List<String> chosen = Arrays.asList(r.get("memStaffID").split(","));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : st.rows("/cargoSource")) {
                String mem = str(row.get("memID"));
                if (members.containsKey(mem) && (r.get("memStaffID").isEmpty() || chosen.contains(mem))
                        && (r.get("status").isEmpty() || r.get("status").equals(row.get("status"))) && str(row.get("createTime")).startsWith(r.get("createTime"))) {
                    Map<String, Object> c = new LinkedHashMap<>(row);
                    c.putAll(pick(members.get(mem), "realName", "mobile", "headPicture"));
                    c.putIfAbsent("createTimeStr", row.get("createTime"));
                    out.add(c);
                }
            }
            return Store.listOf(Store.page(out, r, "cargoSourceID"));
        });

        // the company account application of the signed-in administrator's company
        s.handlers.put("/pay/businessApply/detail", r -> {
            Map<String, Object> a = find(st, ACCOUNT, "memEntID", myId(s, r));
            return a == null ? new LinkedHashMap<String, Object>() : new LinkedHashMap<>(a);
        });
        s.handlers.put("/pay/businessApply/save", r -> {
            String id = myId(s, r);
            Map<String, Object> a = find(st, ACCOUNT, "memEntID", id);
            if (a == null) {
                a = st.add(ACCOUNT, r);
            } else {
                a.putAll(r.p);
            }
            a.put("memEntID", id);
            return a.get("businessApplyID");
        });
        s.handlers.put("/pay/businessApply/commit", r -> {
            Map<String, Object> a = find(st, ACCOUNT, "memEntID", myId(s, r));
            if (a == null) {
                return StubServer.Reply.error("请先填写企业信息");
            }
            a.putAll(r.p);
            a.put("auditStatus", "Commited");
            return new LinkedHashMap<>(a);
        });
        s.handlers.put("/pay/businessApply/find", r -> {
            Map<String, Object> a = find(st, ACCOUNT, "memEntID", myId(s, r)), m = new LinkedHashMap<>();
            if (a != null) {
                String card = str(a.get("bankCardNum")).replace(" ", "");
                m.putAll(pick(a, "businessApplyID", "auditStatus"));
                m.put("bankCardNum", card.substring(Math.max(0, card.length() - 4)));
                m.put("bankName", get(find(st, "/pay/bankBranch", "bankBranchCode", str(a.get("bankBranchCode"))), "name"));
                m.put("walletID", Session.me(s, r).get("walletID"));
            }
            return m;
        });
        s.handlers.put("/pay/bankBranch/findList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            // a city id that is a province's id (北京市 and the other municipalities) matches the branches of its cities
            boolean province = "0".equals(get(area(r.get("cityID")), "areaPID"));
            for (Map<String, Object> b : st.rows("/pay/bankBranch")) {
                boolean ok = str(b.get("branch")).contains(r.get("branch"));
                for (String k : province ? new String[]{"name"} : new String[]{"name", "provinceID", "cityID"}) {
                    ok &= r.get(k).isEmpty() || r.get(k).equals(b.get(k));
                }
                ok &= !province || r.get("cityID").equals(b.get("provinceID"));
                if (ok) {
                    out.add(b);
                }
            }
            return Store.listOf(out);
        });
    }

    private static Object savePerson(StubServer s, StubServer.Req r, String id, String status) {
        Map<String, Object> p = find(s.store, PERSON, "memID", id);
        if (p == null) {
            p = s.store.add(PERSON, r);
        } else {
            p.putAll(r.p);
        }
        p.put("memID", id);
        p.put("certifyStatus", status);
        return new LinkedHashMap<>(p);
    }

    // a staff application; a draft or a pending one is updated, after a decision a new one is made
    private static Object apply(StubServer s, StubServer.Req r) {
        Map<String, Object> me = Session.me(s, r);
        String id = str(me.get("memID"));
        Map<String, Object> a = last(s.store, APPLY, "memID", id);
        if (a == null || "Success".equals(a.get("status")) || "Failed".equals(a.get("status"))) {
            a = s.store.add(APPLY, r);
        } else {
            a.putAll(r.p);
        }
        a.put("memID", id);
        a.put("mobile", me.get("mobile"));
        a.put("headPicture", r.get("pictureFront"));
        a.put("applyTime", Store.now());
        a.put("status", r.get("status").isEmpty() ? "Applied" : r.get("status"));
        return new LinkedHashMap<>(a);
    }

    private static Object resubmit(Map<String, Object> row, StubServer.Req r) {
        if (row == null) {
            return StubServer.Reply.error("认证信息不存在");
        }
        row.putAll(r.p);
        row.remove("certifyenterpriceId");
        row.put("certifyStatus", "Commit");
        return "";
    }

    /** A certified company (CompanyEntity) by its administrator's memID, or null. */
    private static Map<String, Object> company(StubServer s, String memID) {
        Map<String, Object> p = profile(s, memID), e = find(s.store, ENT, "memID", memID);
        if (p == null || e == null || !"Y".equals(p.get("certifyStatus"))) {
            return null;
        }
        Map<String, Object> c = pick(e, "companyName", "areaID", "gpsAddress", "detailAddress");
        c.putAll(pick(p, "memID", "realName", "mobile", "headPicture"));
        c.put("companyRealName", p.get("realName"));
        c.put("companyHeadPicture", p.get("headPicture"));
        c.put("areaName", get(area(str(e.get("areaID"))), "fullName"));
        return c;
    }

    private static String myId(StubServer s, StubServer.Req r) {
        return str(Session.me(s, r).get("memID"));
    }

    private static Map<String, Object> profile(StubServer s, String memID) {
        return find(s.store, Session.PROFILES, "memID", memID);
    }

    private static Map<String, Object> find(Store st, String resource, String key, String value) {
        for (Map<String, Object> row : st.rows(resource)) {
            if (value.equals(str(row.get(key)))) {
                return row;
            }
        }
        return null;
    }

    private static Map<String, Object> last(Store st, String resource, String key, String value) {
        Map<String, Object> found = null;
        for (Map<String, Object> row : st.rows(resource)) {
            found = value.equals(str(row.get(key))) ? row : found;
        }
        return found;
    }

    /** The given non-empty values of a row (an empty value would not parse into the app's number fields). */
    private static Map<String, Object> pick(Map<String, Object> row, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) {
            if (row != null && row.get(k) != null && !"".equals(row.get(k))) {
                m.put(k, row.get(k));
            }
        }
        return m;
    }

    private static Object get(Map<String, Object> row, String key) {
        return row == null ? null : row.get(key);
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    private static Map<String, Object> map(String k, Object v) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(k, v);
        return m;
    }

    private static synchronized String stamp() {
        lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
        return String.valueOf(lastStamp);
    }

    /** An area of the app's own area table (assets/citys.txt), without its children. */
    static synchronized Map<String, Object> area(String id) {
        if (areas == null) {
            areas = new HashMap<>();
            File f = new File(System.getProperty("project.basedir", "."), "src/main/assets/citys.txt");
            try {
                collect(StubServer.GSON.fromJson(new String(StubServer.read(f), StandardCharsets.UTF_8), List.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return areas.get(id);
    }

    private static void collect(List<?> list) {
        for (Object o : list) {
            Map<String, Object> a = new LinkedHashMap<>((Map<String, Object>) o);
            Object child = a.remove("child");
            areas.put(str(a.get("areaID")), a);
            if (child instanceof List) {
                collect((List<?>) child);
            }
        }
    }
}
