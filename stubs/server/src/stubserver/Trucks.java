// Part of the stand-in backend (see StubServer): trucks, drivers, my fleet, common addresses.
package stubserver;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class Trucks {
    static final String TRUCKS = "/truck/fleet", OWNERS = "/truck/owner", PHOTOS = "/mem/owner/certifyPhotos",
            ADDRESSES = "/mem/commonAddress";
    private static final String[] FOCUS = {"Selft", "自有车", "Attach", "挂靠车", "Familiar", "熟车"};
    private static Map<String, String> areaNames;

    static void register(final StubServer s) {
        // every seeded driver has a truck row, so the truck lists, the map and the profile agree
        for (Map<String, Object> owner : s.store.rows(OWNERS)) {
            if (truck(s, owner.get("memID")) == null) {
                Map<String, Object> t = new LinkedHashMap<>(owner);
                t.remove("recentlineList");
                t.put("distance", "");
                s.store.rows(TRUCKS).add(t);
            }
        }
        for (Map<String, Object> t : trucks(s)) {
            for (String k : new String[]{"focusMemID", "focusType", "focusTypeName"}) {
                t.put(k, str(t.get(k)));
            }
        }
        put(s, "/truck/fleet/findByMemID", r -> {
            Map<String, Object> t = truck(s, r.get("memID")), owner = row(s.store.rows(OWNERS), "memID", r.get("memID"));
            Map<String, Object> out = new LinkedHashMap<>(owner.isEmpty() && t != null ? t : owner);
            for (String k : new String[]{"focusMemID", "focusType", "focusTypeName"}) {
                out.put(k, t == null ? "" : str(t.get(k)));
            }
            // from my last uploaded position, as the truck lists show it
            out.put("distance", "-1米");
            Map<String, Object> me = row(s.store.rows("/mongoGeo"), "memID", Session.me(s, r).get("memID"));
            if (t != null && t.get("lat") instanceof Number && !me.isEmpty()) {
                out.put("distance", text(distance(Double.parseDouble(str(me.get("latitude"))), Double.parseDouble(str(me.get("longitude"))),
                        ((Number) t.get("lat")).doubleValue(), ((Number) t.get("lng")).doubleValue())));
            }
            return out;
        });
        put(s, "/mem/owner/certifyPhotos", r -> new LinkedHashMap<>(row(s.store.rows(PHOTOS), "memID", r.get("memID"))));
        put(s, "/truck/fleet/nearbyTruck", r -> {
            Map<String, Object> conf = s.store.config("sysConfig");
            double lat = Double.parseDouble(r.get("lat")), lng = Double.parseDouble(r.get("lng"));
            double range = Double.parseDouble(str(conf.get("Map_PerimeterDistance"))) * 1000;
            int max = Integer.parseInt(str(conf.get("Map_QueryTruckNum")));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : trucks(s)) {
                // Y: the trucks of my fleet, N: the others
                if (r.get("isFleet").equals("Y") == str(t.get("focusMemID")).isEmpty() || !(t.get("lat") instanceof Number)) {
                    continue;
                }
                double d = distance(lat, lng, ((Number) t.get("lat")).doubleValue(), ((Number) t.get("lng")).doubleValue());
                if (d <= range && out.size() < max) {
                    Map<String, Object> row = new LinkedHashMap<>(t);
                    row.put("distance", text(d));
                    out.add(row);
                }
            }
            return Store.listOf(out);
        });
        put(s, "/truck/fleet/findMyTeam", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : trucks(s)) {
                if (!str(t.get("focusMemID")).isEmpty() && r.get("focusType").equals(t.get("focusType")) && matches(t, r.get("otherInfo"))) {
                    out.add(t);
                }
            }
            return Store.listOf(Store.page(out, r, "focusMemID"));
        });
        put(s, "/truck/fleet/findfleetMember", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : trucks(s)) {
                if (matches(t, r.get("otherInfo"))) {
                    out.add(t);
                }
            }
            return Store.listOf(Store.page(out, r, "memID"));
        });
        put(s, "/mem/focusmem/add", r -> {
            Map<String, Object> t = truck(s, r.get("memBeFocusedID"));
            if (t == null) {
                return StubServer.Reply.error("该司机不存在");
            }
            String type = r.get("focusType");
            t.put("focusMemID", s.store.newId());
            t.put("focusType", type);
            for (int i = 0; i < FOCUS.length; i += 2) {
                if (FOCUS[i].equals(type)) {
                    t.put("focusTypeName", FOCUS[i + 1]);
                }
            }
            return t.get("focusMemID");
        });
        StubServer.Handler unfollow = r -> {
            Map<String, Object> t = row(trucks(s), "focusMemID", r.get("focusMemID"));
            t.put("focusMemID", "");
            t.put("focusType", "");
            t.put("focusTypeName", "");
            return "";
        };
        put(s, "/mem/focusmem/remove", unfollow);
        put(s, "/truck/fleet/remove", unfollow);
        put(s, "/cargoSource/publishTo/pushCargoSourceList", r -> {
            String me = str(Session.me(s, r).get("memID"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : s.store.rows("/cargoSource")) {
                // my published sources, marked when pushed to (or published for) this carrier (Cargo's publishTo rows)
                if (me.equals(str(c.get("memID"))) && !"Down".equals(c.get("status"))) {
                    Map<String, Object> row = new LinkedHashMap<>(c);
                    row.put("pushOrNot", Cargo.pushed(s, c.get("cargoSourceID"), r.get("carrierID")).isEmpty() ? "N" : "Y");
                    out.add(row);
                }
            }
            return Store.listOf(Store.page(out, r, "cargoSourceID"));
        });
        put(s, "/mem/commonAddress/findList", r -> Store.listOf(new ArrayList<>(s.store.rows(ADDRESSES))));
        put(s, "/mem/commonAddress/add", r -> {
            Map<String, Object> a = s.store.add(ADDRESSES, r);
            a.put("areaName", areaName(r.get("areaID")));
            a.put("isShipperDefault", "N");
            a.put("isConsigneeDefault", "N");
            return a.get("frequentAddressID");
        });
        put(s, "/mem/commonAddress/modify", r -> {
            Map<String, Object> a = s.store.find(ADDRESSES, r);
            if (a == null) {
                return StubServer.Reply.error("地址不存在");
            }
            // one default loading and one default unloading address at most
            for (String flag : new String[]{"isShipperDefault", "isConsigneeDefault"}) {
                if (r.get(flag).equals("Y")) {
                    for (Map<String, Object> other : s.store.rows(ADDRESSES)) {
                        other.put(flag, "N");
                    }
                }
            }
            a.putAll(r.p);
            if (r.p.containsKey("areaID")) {
                a.put("areaName", areaName(r.get("areaID")));
            }
            return "";
        });
    }

    /** Answers one request at a time against the store. */
    private static void put(final StubServer s, String path, final StubServer.Handler h) {
        s.handlers.put(path, r -> {
            synchronized (s.store) {
                return h.handle(r);
            }
        });
    }

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    static List<Map<String, Object>> trucks(StubServer s) {
        return s.store.rows(TRUCKS);
    }

    static Map<String, Object> truck(StubServer s, Object memID) {
        Map<String, Object> t = row(trucks(s), "memID", memID);
        return t.isEmpty() ? null : t;
    }

    /** The first row whose key holds the value, else an empty row. */
    static Map<String, Object> row(List<Map<String, Object>> rows, String key, Object value) {
        for (Map<String, Object> row : rows) {
            if (str(row.get(key)).equals(str(value))) {
                return row;
            }
        }
        return new LinkedHashMap<>();
    }

    private static boolean matches(Map<String, Object> t, String keyword) {
        return (str(t.get("realName")) + str(t.get("plateNo")) + str(t.get("mobile"))).contains(keyword);
    }

    static String text(double m) {
        return m < 1000 ? Math.round(m) + "米" : String.format(Locale.ROOT, "%.1f公里", m / 1000);
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.toRadians(lat1 - lat2), b = Math.toRadians(lng1 - lng2);
        return 2 * 6378137.0 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(b / 2), 2)));
    }

    /** The area's full name from the app's own area list (assets/citys.txt), as the app shows it. */
    static synchronized String areaName(String areaID) throws Exception {
        if (areaNames == null) {
            areaNames = new HashMap<>();
            File f = new File(System.getProperty("project.basedir", "."), "src/main/assets/citys.txt");
            List<Map<String, Object>> all = StubServer.GSON.fromJson(new String(StubServer.read(f), StandardCharsets.UTF_8),
                    new TypeToken<List<Map<String, Object>>>() {
                    }.getType());
            addAreas(all);
        }
        return str(areaNames.get(areaID));
    }

    private static void addAreas(List<Map<String, Object>> areas) {
        for (Map<String, Object> a : areas) {
            areaNames.put(str(a.get("areaID")), str(a.get("fullName")));
            if (a.get("child") instanceof List) {
                addAreas((List<Map<String, Object>>) a.get("child"));
            }
        }
    }
}
