// Part of the stand-in backend (see StubServer): the in-memory store per resource and the generic answer for a path.
package stubserver;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {
    static final Map<String, String> ID_KEYS = new HashMap<>();

    static {
        String[] keys = {"/mem/commonAddress", "frequentAddressID", "/mem/frequentcargo", "frequentCargoID",
                "/mem/frequentRemark", "frequentRemarkID", "/mem/focusmem", "focusMemID", "/truck/fleet", "focusMemID",
                "/mem/staff", "staffID", "/mem/staffApply", "staffApplyID", "/mem/certifyPerson", "certifyPersonID",
                "/certify/enterprice", "certifyEnterpriceID", "/frequent", "frequentConcernID", "/cargoSource", "cargoSourceID",
                "/transOrder", "transOfferID", "/agentOrder", "agentOfferID", "/pay/bankCard", "bankCardID",
                "/pay/order", "payOrderID", "/pay/account/cashRecord", "cashID", "/pay/account/rechargeRecord", "rechargeID",
                "/pay/wallet/bill", "walletBillID"};
        for (int i = 0; i < keys.length; i += 2) {
            ID_KEYS.put(keys[i], keys[i + 1]);
        }
    }

    private final Map<String, List<Map<String, Object>>> rows = new HashMap<>();
    private final Map<String, Map<String, Object>> config = new HashMap<>();
    private final File seedDir;
    private int nextId = 1000;

    /** Loads every seed/*.json: {"config": {name: object}, "rows": {resource: [rows]}}. */
    Store(File seedDir) throws Exception {
        this.seedDir = seedDir;
        load();
    }

    /** Forgets everything kept and reloads the seed. */
    synchronized void load() throws Exception {
        rows.clear();
        config.clear();
        File[] files = seedDir.listFiles((d, n) -> n.endsWith(".json"));
        java.util.Arrays.sort(files);
        for (File f : files) {
            Map<String, Map<String, Object>> all = StubServer.GSON.fromJson(new String(StubServer.read(f), StandardCharsets.UTF_8),
                    new TypeToken<Map<String, Map<String, Object>>>() {
                    }.getType());
            if (all.containsKey("config")) {
                for (Map.Entry<String, Object> e : all.get("config").entrySet()) {
                    config.put(e.getKey(), (Map<String, Object>) e.getValue());
                }
            }
            if (all.containsKey("rows")) {
                for (Map.Entry<String, Object> e : all.get("rows").entrySet()) {
                    for (Object o : (List<?>) e.getValue()) {
                        rows(e.getKey()).add((Map<String, Object>) o);
                    }
                }
            }
        }
    }

    public synchronized Map<String, Object> config(String name) {
        return config.get(name);
    }

    /** The rows kept for a resource (a path less its last segment), made on first use. */
    public synchronized List<Map<String, Object>> rows(String resource) {
        List<Map<String, Object>> list = rows.get(resource);
        if (list == null) {
            rows.put(resource, list = new ArrayList<>());
        }
        return list;
    }

    public static String idKey(String resource) {
        for (String r = resource; !r.isEmpty(); r = r.substring(0, r.lastIndexOf('/'))) {
            if (ID_KEYS.containsKey(r)) {
                return ID_KEYS.get(r);
            }
        }
        return resource.substring(resource.lastIndexOf('/') + 1) + "ID";
    }

    public synchronized String newId() {
        return String.valueOf(++nextId);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Adds the request's values as a new row of the resource and returns it. */
    public synchronized Map<String, Object> add(String resource, StubServer.Req r) {
        Map<String, Object> row = new LinkedHashMap<>(r.p);
        String key = idKey(resource);
        row.put(key, newId());
        row.put("createTime", now());
        row.put("updateTime", String.valueOf(System.currentTimeMillis()));
        rows(resource).add(row);
        return row;
    }

    /** The row whose id equals the request's id value (the resource's id key, else any *ID value sent). */
    public synchronized Map<String, Object> find(String resource, StubServer.Req r) {
        String key = idKey(resource);
        for (Map<String, Object> row : rows(resource)) {
            Object id = row.get(key);
            if (id == null) {
                continue;
            }
            if (r.p.containsKey(key) ? id.toString().equals(r.get(key)) : matchesAnyId(id.toString(), r)) {
                return row;
            }
        }
        return null;
    }

    private static boolean matchesAnyId(String id, StubServer.Req r) {
        for (Map.Entry<String, String> e : r.p.entrySet()) {
            if ((e.getKey().endsWith("ID") || e.getKey().equals("id")) && id.equals(e.getValue())) {
                return true;
            }
        }
        return false;
    }

    /** Rows that agree with every sent value they hold (paging keys aside), one page of them. */
    public synchronized List<Map<String, Object>> list(String resource, StubServer.Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows(resource)) {
            boolean ok = true;
            for (Map.Entry<String, String> e : r.p.entrySet()) {
                String k = e.getKey();
                if (k.equals("pageNum") || k.equals("pageSize") || k.equals("endIndex") || e.getValue().isEmpty()) {
                    continue;
                }
                if (row.containsKey(k) && !String.valueOf(row.get(k)).equals(e.getValue())) {
                    ok = false;
                }
            }
            if (ok) {
                out.add(row);
            }
        }
        return page(out, r, idKey(resource));
    }

    public static List<Map<String, Object>> page(List<Map<String, Object>> all, StubServer.Req r, String key) {
        int size = r.get("pageSize").isEmpty() ? 10 : Integer.parseInt(r.get("pageSize"));
        int from = 0;
        if (!r.get("endIndex").isEmpty()) {
            from = all.size();
            for (int i = 0; i < all.size(); i++) {
                if (r.get("endIndex").equals(String.valueOf(all.get(i).get(key)))) {
                    from = i + 1;
                }
            }
        } else if (!r.get("pageNum").isEmpty()) {
            from = (Integer.parseInt(r.get("pageNum")) - 1) * size;
        }
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    public static Map<String, Object> listOf(List<Map<String, Object>> list) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", list);
        return m;
    }

    /** The answer of a path no handler claims, by its last segment (API.md §4). */
    public synchronized Object generic(StubServer.Req r) {
        int slash = r.path.lastIndexOf('/');
        String resource = r.path.substring(0, slash), verb = r.path.substring(slash + 1);
        if (verb.matches("add|save|commit|submit|create.*|genDraft")) {
            return add(resource, r).get(idKey(resource));
        }
        if (verb.matches("find.*List|getList.*|list|pageList|myList|find.*Page|findMyTeam|findfleetMember|nearbyTruck"
                + "|driverList|continuePushTruckList|pushCargoSourceList|recentViewCargoSource")) {
            return listOf(list(resource, r));
        }
        Map<String, Object> row = find(resource, r);
        if (verb.matches("detail|viewDetail|info|getInfo|find|get|findByMemID|findPublishedCargoSource|transInfo|certifyPhotos|getAuthority")) {
            return row != null ? row : new LinkedHashMap<String, Object>();
        }
        if (verb.matches("modify|update.*|approval|change.*|roleChange|recertification|afresh")) {
            if (row == null) {
                row = add(resource, r);
            }
            row.putAll(r.p);
            return "";
        }
        if (verb.matches("remove|down|cancel.*|revoke|refuse")) {
            if (row != null) {
                rows(resource).remove(row);
            }
            return "";
        }
        return "";
    }
}
