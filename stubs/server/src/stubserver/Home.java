// Part of the stand-in backend (see StubServer): the home screen's data (trucks, constants, my cargo lists, payment counts).
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class Home {
    static final String LOCUS = "/mongoGeo";

    static void register(final StubServer s) {
        s.handlers.put("/truck/fleet/findTruckPage", r -> trucks(s, r, false));
        s.handlers.put("/truck/fleet/findTeamPage", r -> trucks(s, r, true));
        s.handlers.put("/mongoGeo/uploadLocus", r -> {
            Object memID = Session.me(s, r).get("memID");
            synchronized (s.store) {
                s.store.rows(LOCUS).removeIf(row -> String.valueOf(memID).equals(row.get("memID")));
                Map<String, Object> row = new LinkedHashMap<String, Object>(r.p);
                row.put("memID", String.valueOf(memID));
                row.put("createTime", Store.now());
                s.store.rows(LOCUS).add(row);
            }
            return "";
        });
    }

    /** The trucks of my fleet (those I follow: focusMemID set) or all others, filtered by type and length ids, one page. */
    static Object trucks(StubServer s, StubServer.Req r, boolean fleet) {
        List<String> types = names(s, "TruckType", r.get("type")), lengths = names(s, "TruckLength", r.get("length"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : new ArrayList<>(s.store.rows("/truck/fleet"))) {
            boolean followed = t.get("focusMemID") != null && !String.valueOf(t.get("focusMemID")).isEmpty();
            if (followed == fleet && (types == null || types.contains(t.get("truckTypeName")))
                    && (lengths == null || lengths.contains(t.get("truckLengthName")))) {
                Map<String, Object> row = new LinkedHashMap<>(t);
                row.put("distance", distance(s, r, t));
                out.add(row);
            }
        }
        return Store.listOf(Store.page(out, r, "truckID"));
    }

    /** The names of the constants of a kind whose ids are listed (comma-separated), or null for no filter. */
    private static List<String> names(StubServer s, String kind, String ids) {
        if (ids.isEmpty()) {
            return null;
        }
        List<String> names = new ArrayList<>();
        for (Map<String, Object> c : s.store.rows("/mem/constCust")) {
            if (kind.equals(c.get("type")) && Arrays.asList(ids.split(",")).contains(c.get("constStdID"))) {
                names.add(String.valueOf(c.get("name")));
            }
        }
        return names;
    }

    /** From my last uploaded position to the truck's, as the lists show it; "-1米" when either is unknown. */
    static String distance(StubServer s, StubServer.Req r, Map<String, Object> truck) {
        Object memID = Session.me(s, r).get("memID");
        for (Map<String, Object> p : new ArrayList<>(s.store.rows(LOCUS))) {
            if (String.valueOf(memID).equals(p.get("memID")) && truck.get("lat") != null) {
                double lat1 = Math.toRadians(Double.parseDouble(String.valueOf(p.get("latitude"))));
                double lat2 = Math.toRadians(Double.parseDouble(String.valueOf(truck.get("lat"))));
                double dLng = Math.toRadians(Double.parseDouble(String.valueOf(truck.get("lng"))) - Double.parseDouble(String.valueOf(p.get("longitude"))));
                double m = 6371000 * Math.acos(Math.min(1, Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLng)));
                return m < 1000 ? Math.round(m) + "米" : String.format(Locale.ROOT, "%.1f公里", m / 1000);
            }
        }
        return "-1米";
    }
}
