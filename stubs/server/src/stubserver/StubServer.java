// Stand-in for the freight platform's backend, which can't be had here: answers every path the app calls with the
// envelope {code, message, data}, keeps what the app posts in memory per resource and serves the seed data in stubs/server/seed/.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class StubServer {
    /** A handler for one path; returns the data of a code-200 reply, or a Reply. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    public static class Req {
        public String method, path;
        public final Map<String, String> p = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public String token, version;

        public String get(String k) {
            return p.containsKey(k) ? p.get(k) : "";
        }
    }

    public static class Reply {
        public int code = 200;
        public String message = "ok";
        public Object data = "";
        public final Map<String, String> headers = new HashMap<>();
        public byte[] raw;
        public String contentType;

        public Reply(int code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }

        public static Reply error(String message) {
            return new Reply(500, message, "");
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Store store;
    public final Map<String, Handler> handlers = new HashMap<>();
    /** Codes sent per mobile, so a test can read what the app was sent. */
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, String> imageCodes = new HashMap<>();
    /** Tokens ended by a sign-out; the member's next sign-in takes its token back. */
    final Set<String> signedOut = ConcurrentHashMap.newKeySet();
    private final HttpServer http;
    private final List<byte[]> uploads = new ArrayList<>();

    public StubServer(int port, File seed) throws Exception {
        store = new Store(seed);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        Session.register(this);
        Home.register(this);
        Cargo.register(this);
        Trucks.register(this);
        Trades.register(this);
        Certify.register(this);
        Wallet.register(this);
        Messages.register(this);
    }

    public static StubServer start(int port) throws Exception {
        File seed = new File(System.getProperty("project.basedir", "."), "stubs/server/seed");
        StubServer s = new StubServer(port, seed);
        s.http.start();
        return s;
    }

    /** Started by the README's start command: java stubserver.StubServer, port from -Dstub.port (8089). */
    public static void main(String[] args) throws Exception {
        StubServer s = start(Integer.getInteger("stub.port", 8089));
        System.out.println("stand-in backend on " + s.url());
    }

    /** Back to the seed: what earlier requests kept is forgotten. */
    public void reset() throws Exception {
        store.load();
        signedOut.clear();
        Session.absoluteDownload(this);
    }

    /** The kept profile of a mobile number (seeded or registered), or null. */
    public Map<String, Object> profile(String mobile) {
        return Session.byMobile(this, mobile);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) {
        try {
            Req r = parse(ex);
            Reply reply;
            if (r.path.startsWith("/files/")) {
                int n = Integer.parseInt(r.path.replaceAll("\\D", ""));
                reply = new Reply(200, "", null);
                reply.raw = uploads.get(n - 1);
                reply.contentType = "image/jpeg";
            } else if (r.path.startsWith("/h5")) {
                reply = new Reply(200, "", null);
                reply.raw = ("<html><body><h3>" + ex.getRequestURI() + "</h3></body></html>").getBytes(StandardCharsets.UTF_8);
                reply.contentType = "text/html; charset=utf-8";
            } else {
                reply = answer(r);
            }
            byte[] body;
            if (reply.raw != null) {
                body = reply.raw;
                ex.getResponseHeaders().set("Content-Type", reply.contentType);
            } else {
                JsonObject env = new JsonObject();
                env.addProperty("code", reply.code);
                env.addProperty("message", reply.message);
                env.add("data", GSON.toJsonTree(reply.data));
                body = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
            for (Map.Entry<String, String> h : reply.headers.entrySet()) {
                ex.getResponseHeaders().set(h.getKey(), h.getValue());
            }
            if (ex.getRequestMethod().equals("HEAD")) {
                ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
                ex.sendResponseHeaders(200, -1);
                return;
            }
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    Reply answer(Req r) throws Exception {
        Map<String, Object> version = store.config("version");
        if (!r.version.isEmpty() && older(r.version, (String) version.get("versionMin"))) {
            return new Reply(208, "请升级到最新版本", version);
        }
        if (!r.token.isEmpty() && Session.me(this, r).isEmpty()) {
            return new Reply(20008, "访问令牌无效", "");
        }
        if (!r.files.isEmpty()) {
            for (byte[] b : r.files.values()) {
                uploads.add(b);
            }
            return new Reply(200, "ok", "/files/" + uploads.size() + ".jpg");
        }
        Handler h = handlers.get(r.path);
        Object data = h != null ? h.handle(r) : store.generic(r);
        return data instanceof Reply ? (Reply) data : new Reply(200, "ok", data);
    }

    static boolean older(String v, String min) {
        String[] a = v.split("\\."), b = min.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x < y;
            }
        }
        return false;
    }

    private Req parse(HttpExchange ex) throws Exception {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        // the app's base address may carry a prefix (e.g. /test-hdd/v2): the resource path starts at the first known root
        r.path = path.replaceFirst("^/(?:[^/]+/)*?(?=(signin|signout|register|verifyCode|imageCode|mem|member|certify|sys|system"
                + "|truck|cargoSource|frequent|agentOrder|transOrder|pay|mongoGeo|content|files|h5)(/|$))", "/");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        r.token = auth == null ? "" : auth;
        String v = ex.getRequestHeaders().getFirst("version");
        r.version = v == null ? "" : v;
        form(r, ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) {
            return r;
        }
        if (type.startsWith("multipart/form-data")) {
            multipart(r, body, type.substring(type.indexOf("boundary=") + 9));
        } else if (type.startsWith("application/json")) {
            Map<String, Object> m = GSON.fromJson(new String(body, StandardCharsets.UTF_8), new TypeToken<Map<String, Object>>() {
            }.getType());
            for (Map.Entry<String, Object> en : m.entrySet()) {
                r.p.put(en.getKey(), String.valueOf(en.getValue()));
            }
        } else {
            form(r, new String(body, StandardCharsets.UTF_8));
        }
        return r;
    }

    private static void form(Req r, String q) throws Exception {
        if (q == null || q.isEmpty()) {
            return;
        }
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
            r.p.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static void multipart(Req r, byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            String name = headers.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=")) {
                r.files.put(name + r.files.size(), content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                r.p.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static byte[] read(File f) throws Exception {
        return Files.readAllBytes(f.toPath());
    }
}
