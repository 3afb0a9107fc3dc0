// Part of the stand-in backend (see StubServer): cargo sources, frequent cargo, remarks, push.
package stubserver;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Cargo {
    static final String CARGO = "/cargoSource", FREQUENT = "/frequent", PUSHED = "/cargoSource/publishTo";
    /** Which drivers of the trucks seed browsed which cargo source. */
    static final String VIEWS = "/cargoSource/view";
    private static Map<String, Map<String, Object>> areas;

    static void register(final StubServer s) {
        s.handlers.put("/cargoSource/add", r -> {
            synchronized (s.store) {
                Map<String, Object> row = s.store.add(CARGO, r);
                row.put("status", "Pub");
                if ("Y".equals(r.get("isFrequent"))) {
                    s.store.add(FREQUENT, r);
                }
                push(s, row.get("cargoSourceID"), r.get("publishTo"), "Appoint");
                return view(s, row);
            }
        });
        s.handlers.put("/cargoSource/down", r -> {
            Map<String, Object> row = s.store.find(CARGO, r);
            if (row != null) {
                row.put("status", "Down");
                row.put("downTime", Store.now());
            }
            return "";
        });
        s.handlers.put("/cargoSource/viewDetail", r -> view(s, s.store.find(CARGO, r)));
        s.handlers.put("/cargoSource/findPublishedCargoSource", r -> view(s, s.store.find(CARGO, r)));
        s.handlers.put("/frequent/remove", r -> s.store.rows(FREQUENT).remove(s.store.find(FREQUENT, r)) ? "" : StubServer.Reply.error("该常发货源已删除"));
        s.handlers.put("/frequent/detail", r -> view(s, s.store.find(FREQUENT, r)));
        s.handlers.put("/frequent/pageList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : s.store.list(FREQUENT, r)) {
                list.add(view(s, row));
            }
            return Store.listOf(list);
        });
        // the list shows the unit's name where the form keeps its id
        s.handlers.put("/cargoSource/myList", r -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> row : s.store.rows(CARGO)) {
                if (String.valueOf(row.get("memID")).equals(Session.me(s, r).get("memID"))
                        && (r.get("status").isEmpty() || r.get("status").equals(row.getOrDefault("status", "Pub")))) {
                    Map<String, Object> v = view(s, row);
                    v.put("cargoFreightUnit", v.get("cargoFreightUnitName"));
                    v.remove("truckLengthList");
                    mine.add(0, v);
                }
            }
            return Store.listOf(Store.page(mine, r, "cargoSourceID"));
        });
        s.handlers.put("/mem/constCust/findAllList", r -> {
            Map<String, Object> all = new LinkedHashMap<>();
            for (Map<String, Object> c : s.store.rows("/mem/constCust")) {
                ((List<Object>) all.computeIfAbsent((String) c.get("type"), k -> new ArrayList<>())).add(c);
            }
            return all;
        });
        s.handlers.put("/mem/frequentcargo/add", r -> Long.valueOf((String) s.store.add("/mem/frequentcargo", r).get("frequentCargoID")));
        s.handlers.put("/mem/frequentRemark/add", r -> {
            List<Map<String, Object>> made = new ArrayList<>();
            for (String remark : r.get("remarkMultiple").split(",")) {
                StubServer.Req one = new StubServer.Req();
                one.p.put("type", r.get("type"));
                one.p.put("remark", remark);
                made.add(s.store.add("/mem/frequentRemark", one));
            }
            return Store.listOf(made);
        });
        s.handlers.put("/cargoSource/publishTo", r -> {
            push(s, r.get("cargoSourceID"), r.get("publishTo"), r.get("publishType"));
            return "";
        });
        s.handlers.put("/cargoSource/publishTo/multiCargoSource", r -> {
            for (String id : r.get("cargoSourceIDs").split(",")) {
                push(s, id, r.get("memID"), "Push");
            }
            return "";
        });
        s.handlers.put("/cargoSource/publishTo/continuePushTruckList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            // the trucks of my fleet
            for (Map<String, Object> truck : Trucks.trucks(s)) {
                if (!Trucks.str(truck.get("focusMemID")).isEmpty()) {
                    Map<String, Object> t = new LinkedHashMap<>(truck);
                    t.put("pushOrNot", pushed(s, r.get("cargoSourceID"), truck.get("memID")).isEmpty() ? "N" : "Y");
                    t.put("distance", Home.distance(s, r, truck));
                    list.add(t);
                }
            }
            return Store.listOf(Store.page(list, r, "memID"));
        });
        s.handlers.put("/cargoSource/publishTo/driverList", r -> drivers(s, pushed(s, r.get("cargoSourceID"), null), r));
        s.handlers.put("/cargoSource/recentViewCargoSource", r -> drivers(s, viewers(s, r.get("cargoSourceID")), r));
    }

    /** One publishTo row per member id (comma-joined) for the cargo source. */
    private static void push(StubServer s, Object cargoSourceID, String memIDs, String type) {
        synchronized (s.store) {
            for (String memID : memIDs.split(",")) {
                if (!memID.isEmpty() && pushed(s, cargoSourceID, memID).isEmpty()) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("publishToID", s.store.newId());
                    row.put("cargoSourceID", String.valueOf(cargoSourceID));
                    row.put("memID", memID);
                    row.put("publishType", type);
                    row.put("createTime", Store.now());
                    s.store.rows(PUSHED).add(row);
                }
            }
        }
    }

    /** The publishTo rows of a cargo source, of one member when memID is given. */
    static List<Map<String, Object>> pushed(StubServer s, Object cargoSourceID, Object memID) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : s.store.rows(PUSHED)) {
            if (row.get("cargoSourceID").equals(String.valueOf(cargoSourceID))
                    && (memID == null || row.get("memID").equals(String.valueOf(memID)))) {
                out.add(row);
            }
        }
        return out;
    }

    private static List<Map<String, Object>> viewers(StubServer s, String cargoSourceID) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : s.store.rows(VIEWS)) {
            if (cargoSourceID.equals(row.get("cargoSourceID"))) {
                out.add(row);
            }
        }
        return out;
    }

    /** The truck of each row's driver, with the row's publishToID (the cursor the app pages by). */
    private static Object drivers(StubServer s, List<Map<String, Object>> rows, StubServer.Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> truck = Trucks.truck(s, row.get("memID"));
            if (truck != null) {
                Map<String, Object> t = new LinkedHashMap<>(truck);
                t.put("publishToID", row.get("publishToID"));
                t.put("distance", Home.distance(s, r, truck));
                list.add(t);
            }
        }
        return Store.listOf(Store.page(list, r, "publishToID"));
    }

    /** A cargo source (or frequent cargo) row with the names, areas and counts its screens show. */
    static Map<String, Object> view(StubServer s, Map<String, Object> row) throws Exception {
        if (row == null) {
            return new LinkedHashMap<>();
        }
        Map<String, Object> v = new LinkedHashMap<>(row);
        Map<String, Object> from = area(row.get("areaFrom")), to = area(row.get("areaTo"));
        for (String[] end : new String[][]{{"areaFrom", "From"}, {"areaTo", "To"}}) {
            Map<String, Object> a = end[0].equals("areaFrom") ? from : to;
            if (a != null) {
                v.put(end[0] + "BaseArea", a);
                v.put(end[0] + "Name", a.get("fullName"));
                v.put(end[1].toLowerCase() + "AreaName", a.get("fullName"));
                v.put(end[0] + "Lat", a.get("lat"));
                v.put(end[0] + "Lng", a.get("lng"));
            }
        }
        if (from != null && to != null) {
            v.put("estimateMileage", km(from, to));
        }
        constant(s, v, "CargoType", row.get("cargoTypeID"), "cargoTypeConstant", "cargoTypeStdName", null);
        constant(s, v, "TruckType", row.get("truckType"), "truckTypeConstant", "truckTypeStdName", "truckTypeName");
        constant(s, v, "FreightUnit", row.get("cargoFreightUnit"), "cargoFreightUnitConstant", "freightUnitStdName", "cargoFreightUnitName");
        v.put("truckLengthList", names(s, "/mem/constCust", "constStdID", "name", row.get("truckLength")));
        v.put("truckLengthName", join(v.get("truckLengthList"), ","));
        v.put("remarkList", names(s, "/mem/frequentRemark", "frequentRemarkID", "remark", row.get("remark")));
        v.put("remarkName", join(v.get("remarkList"), "、"));
        for (Map<String, Object> p : s.store.rows(Session.PROFILES)) {
            if (String.valueOf(p.get("memID")).equals(row.get("memID"))) {
                for (String k : new String[]{"realName", "companyName", "headPicture", "mobile"}) {
                    v.put(k, p.get(k));
                }
            }
        }
        int offset = row.containsKey("loadDayOffset") ? Integer.parseInt((String) row.get("loadDayOffset")) : -1;
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, Math.max(offset, 0));
        v.put("loadingDate", offset < 0 ? "" : day.format(c.getTime()));
        c.add(Calendar.DAY_OF_MONTH, 1);
        v.put("estimatedDownTime", day.format(c.getTime()) + " 00:00");
        v.putIfAbsent("createTimeStr", row.get("createTime"));
        v.putIfAbsent("surplusTruckNum", row.get("truckNum"));
        if (row.containsKey("cargoSourceID")) {
            v.put("publishNum", pushed(s, row.get("cargoSourceID"), null).size());
            v.put("browseNum", viewers(s, (String) row.get("cargoSourceID")).size());
        }
        return v;
    }

    /** Puts the constant of a type with the given id as {constStdID, name} and its name under the given keys. */
    private static void constant(StubServer s, Map<String, Object> v, String type, Object id, String key, String stdName, String name) {
        for (Map<String, Object> c : s.store.rows("/mem/constCust")) {
            if (type.equals(c.get("type")) && String.valueOf(c.get("constStdID")).equals(id)) {
                Map<String, Object> k = new LinkedHashMap<>();
                k.put("constStdID", c.get("constStdID"));
                k.put("name", c.get("name"));
                v.put(key, k);
                v.put(stdName, c.get("name"));
                if (name != null) {
                    v.put(name, c.get("name"));
                }
            }
        }
    }

    /** {constStdID, name} for each of the comma-joined ids, looked up in a resource's rows, in the ids' order. */
    private static List<Map<String, Object>> names(StubServer s, String resource, String idKey, String nameKey, Object ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : String.valueOf(ids == null ? "" : ids).split(",")) {
            for (Map<String, Object> row : s.store.rows(resource)) {
                if (!id.isEmpty() && id.equals(String.valueOf(row.get(idKey)))) {
                    Map<String, Object> n = new LinkedHashMap<>();
                    n.put("constStdID", id);
                    n.put("name", row.get(nameKey));
                    out.add(n);
                }
            }
        }
        return out;
    }

    private static String join(Object list, String sep) {
        StringBuilder b = new StringBuilder();
        for (Map<String, Object> n : (List<Map<String, Object>>) list) {
            b.append(b.length() == 0 ? "" : sep).append(n.get("name"));
        }
        return b.toString();
    }

    private static long km(Map<String, Object> a, Map<String, Object> b) {
        double la1 = Math.toRadians((Double) a.get("lat")), la2 = Math.toRadians((Double) b.get("lat"));
        double dLng = Math.toRadians((Double) b.get("lng") - (Double) a.get("lng"));
        double cos = Math.sin(la1) * Math.sin(la2) + Math.cos(la1) * Math.cos(la2) * Math.cos(dLng);
        return Math.round(6371 * Math.acos(Math.min(1, cos)));
    }

    /** An area by code, from the area tree the app ships (assets/citys.txt), without its children. */
    private static synchronized Map<String, Object> area(Object code) throws Exception {
        if (areas == null) {
            areas = new HashMap<>();
            File f = new File(System.getProperty("project.basedir", "."), "src/main/assets/citys.txt");
            List<Map<String, Object>> tree = StubServer.GSON.fromJson(new String(StubServer.read(f), StandardCharsets.UTF_8),
                    new TypeToken<List<Map<String, Object>>>() {
                    }.getType());
            index(tree);
        }
        return areas.get(String.valueOf(code));
    }

    private static void index(List<Map<String, Object>> tree) {
        for (Map<String, Object> a : tree) {
            Map<String, Object> copy = new LinkedHashMap<>(a);
            copy.remove("child");
            copy.put("depth", ((Number) a.get("depth")).intValue());
            areas.put((String) a.get("code"), copy);
            if (a.get("child") != null) {
                index((List<Map<String, Object>>) a.get("child"));
            }
        }
    }
}
