/*
 * Runs NetUtil against a local JDK HttpServer that is started before each test on a free port. Its
 * handler copies the method, the raw path and query, three headers and the body into fields, then
 * answers with the current status and reply, which tests change between calls.
 * HttpConfig.ADDRESS_TOP points NetUtil at this server. Got collects what the callback hands on,
 * and await polls until data or an error arrives, so a request is read only after its answer. The
 * first test inspects the recorded request, and the others vary the reply and check which callback
 * branch it reaches.
 */
package com.enterprise.account;

import android.app.Activity;

import com.enterprise.AppTest;
import com.enterprise.R;
import com.enterprise.activitys.LoginActivity;
import com.sun.net.httpserver.HttpServer;
import com.syriren.MyApplication;
import com.syriren.config.HttpConfig;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.Net.NetUtil;
import com.syriren.utils.SpUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** NetUtil's requests and NetCallBack's branches, against a tiny server that records each request and gives a set reply. */
public class NetTest extends AppTest {
    private HttpServer http;
    /**
     * These are volatile because the server's dispatcher thread writes them and the test thread
     * reads them after waitFor returns.
     */
    private volatile String method, path, query, type, auth, version, body;
    /**
     * JUnit builds a new instance for each test, so status and reply return to these defaults:
     * HTTP 200 and an envelope with code 200 and an empty data object.
     */
    private volatile int status = 200;
    private volatile String reply = "{\"code\":200,\"message\":\"ok\",\"data\":{}}";

    /** Records what NetCallBack hands on. */
    private static class Got extends NetCallBack {
        /**
         * Data stays null until a callback fires, and await treats non-null as answered. A JSON
         * null in the reply arrives as JSONObject.NULL, which is not Java null, so it still
         * counts.
         */
        Object data;
        boolean error;

        @Override
        public void onResponse(JSONObject json) {
            data = json;
        }

        @Override
        public void onOperationSuccess(Object data) {
            this.data = data;
        }

        @Override
        public void onNetError() {
            error = true;
        }
    }

    @Before
    public void startRecorder() throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath();
            query = ex.getRequestURI().getRawQuery();
            type = ex.getRequestHeaders().getFirst("Content-Type");
            auth = ex.getRequestHeaders().getFirst("Authorization");
            version = ex.getRequestHeaders().getFirst("version");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            InputStream in = ex.getRequestBody();
            // The body is read to its end before the reply goes out, so body holds the whole
            // request.
            for (int c; (c = in.read()) >= 0; ) {
                out.write(c);
            }
            body = new String(out.toByteArray(), StandardCharsets.UTF_8);
            byte[] b = reply.getBytes(StandardCharsets.UTF_8);
            // The length is given in UTF-8 bytes, not chars. For example, the seven-character
            // Chinese message in the code-500 reply takes 21 bytes.
            ex.sendResponseHeaders(status, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        http.start();
        // The base carries a path prefix, so the first test can check that NetUtil appends each
        // request path after it.
        HttpConfig.ADDRESS_TOP = "http://127.0.0.1:" + http.getAddress().getPort() + "/test-hdd/v2";
        HttpConfig.APP_VERSION = "3.3.0";
    }

    @After
    public void stopRecorder() {
        http.stop(0);
    }

    private static Got await(Got got) throws Exception {
        waitFor(() -> got.data != null || got.error);
        return got;
    }

    @Test
    public void requestsGoToTheBaseAddressWithTokenAndVersion() throws Exception {
        NetUtil net = NetUtil.getInstance(null);
        NetParamas p = new NetParamas();
        // A space, an ampersand and Chinese text must all survive encoding. An unescaped & would
        // split this value into a separate pair when form() reads it.
        p.put("city", "北京 东城&西城");
        // The expected text below shows that a null value goes out as an empty one.
        p.put("memID", null);
        // This is the toString of the LinkedHashMap that form() returns, so it matches only if
        // city comes before memID.
        String sent = "{city=北京 东城&西城, memID=}";

        // With an empty token, no Authorization header is sent at all.
        MyApplication.access_token = "";
        Got g = new Got();
        net.get("/truck/list", p, g);
        await(g);
        assertEquals("GET /test-hdd/v2/truck/list " + sent, method + " " + path + " " + form(query));
        assertNull(auth);
        assertEquals("3.3.0", version);

        MyApplication.access_token = "tok-9";
        g = new Got();
        net.post("/signin", p, g);
        await(g);
        assertEquals("POST /test-hdd/v2/signin " + sent, method + " " + path + " " + form(body));
        assertTrue(type, type.startsWith("application/x-www-form-urlencoded"));
        assertEquals("tok-9", auth);
        assertEquals("3.3.0", version);

        g = new Got();
        // With a null file list, put sends a form body and leaves the query empty.
        net.put("/certify/enterprice/updateRole", p, null, "正在提交", g);
        await(g);
        assertEquals("PUT /test-hdd/v2/certify/enterprice/updateRole " + sent, method + " " + path + " " + form(body));
        assertNull(query);

        // The temp file holds known bytes, so the multipart body can be searched for them.
        File pic = File.createTempFile("pic", ".jpg");
        Files.write(pic.toPath(), "JPEG-BYTES".getBytes(StandardCharsets.UTF_8));
        g = new Got();
        // With a file list, put switches to multipart. Each parameter gets its own part, and the
        // file is sent as part "file" with its name and type image/jpeg.
        net.put("/mem/certifyPerson/upload", p, Collections.singletonList(pic.getPath()), g);
        await(g);
        // The file is deleted only after await, so it still exists while it is uploaded.
        pic.delete();
        assertEquals("PUT", method);
        assertTrue(type, type.startsWith("multipart/form-data; boundary="));
        assertTrue(body, body.contains("name=\"city\"") && body.contains("\r\n\r\n北京 东城&西城\r\n"));
        assertTrue(body, body.contains("name=\"file\"; filename=\"" + pic.getName() + "\"\r\nContent-Type: image/jpeg"));
        assertTrue(body, body.contains("\r\n\r\nJPEG-BYTES\r\n"));
        assertEquals("tok-9", auth);

        g = new Got();
        // sendYzm and post30 also POST a form body to the base address plus the path.
        net.sendYzm("/verifyCode", p, null, g, false);
        await(g);
        assertEquals("POST /test-hdd/v2/verifyCode " + sent, method + " " + path + " " + form(body));
        g = new Got();
        net.post30("/pay/order/pay", p, null, g);
        await(g);
        assertEquals("POST /test-hdd/v2/pay/order/pay " + sent, method + " " + path + " " + form(body));
    }

    /**
     * Pairs are split on the first '=' only, so "memID=" becomes memID with an empty value. Both
     * sides are URL-decoded as UTF-8, in their order of arrival.
     */
    private static Map<String, String> form(String encoded) throws Exception {
        Map<String, String> m = new LinkedHashMap<>();
        for (String kv : encoded.split("&")) {
            String[] pair = kv.split("=", 2);
            m.put(URLDecoder.decode(pair[0], "UTF-8"), URLDecoder.decode(pair[1], "UTF-8"));
        }
        return m;
    }

    @Test
    public void callBackHandsOnDataByItsKind() throws Exception {
        // The launched activity supplies the net_fail string read at the end.
        Activity login = launch();
        // There is no path prefix here, so requests for "/x" reach the server's root context.
        HttpConfig.ADDRESS_TOP = "http://127.0.0.1:" + http.getAddress().getPort();
        reply = "{\"code\":200,\"message\":\"ok\",\"data\":{\"memID\":\"7\"}}";
        // An object in the data field reaches the callback as a JSONObject, a string as a String,
        // an array as a JSONArray, and null as JSONObject.NULL.
        assertEquals("7", ((JSONObject) call().data).getString("memID"));
        reply = "{\"code\":200,\"message\":\"ok\",\"data\":\"123456\"}";
        assertEquals("123456", call().data);
        reply = "{\"code\":200,\"message\":\"ok\",\"data\":[1,2]}";
        assertEquals(2, ((JSONArray) call().data).length());
        reply = "{\"code\":200,\"message\":\"ok\",\"data\":null}";
        assertEquals(JSONObject.NULL, call().data);

        // A non-200 code in the envelope ends in onNetError, and the envelope's message is shown
        // as the toast.
        reply = "{\"code\":500,\"message\":\"该手机号未注册\",\"data\":\"\"}";
        Got g = call();
        assertTrue(g.error);
        assertEquals("该手机号未注册", toast());
        // a body that is no envelope, or one without its data, is an error too
        reply = "<html>busy</html>";
        assertTrue(call().error);
        reply = "{\"code\":200,\"message\":\"ok\"}";
        assertTrue(call().error);

        // An HTTP 502 gives an error with a fixed toast. status stays 502 for the connection test
        // that follows.
        status = 502;
        g = call();
        assertTrue(g.error);
        assertEquals("服务器异常", toast());

        // No server is expected on port 1, so the request fails to connect and gets the net_fail
        // toast.
        HttpConfig.ADDRESS_TOP = "http://127.0.0.1:1";
        g = call();
        assertTrue(g.error);
        assertEquals(login.getString(R.string.net_fail), toast());
    }

    @Test
    public void callBackSignsOutOnTheOtherTokenCodes() throws Exception {
        Activity login = launch();
        HttpConfig.ADDRESS_TOP = "http://127.0.0.1:" + http.getAddress().getPort();
        // Both body codes are tried from a signed-in state, because the token is stored again on
        // each round.
        for (int code : new int[]{403, 10006}) {
            SpUtil sp = SpUtil.getSpUtil(login);
            sp.putSPValue("access_token", "tok-1");
            MyApplication.access_token = "tok-1";
            reply = "{\"code\":" + code + ",\"message\":\"无效\",\"data\":\"\"}";
            Got g = new Got();
            NetUtil.getInstance(login).get("/truck/list", new NetParamas(), g);
            // The test waits for the toast rather than using await, because this branch neither
            // sets an error nor is asserted to hand on data. It clears the stored and static
            // tokens and starts LoginActivity.
            waitForToast("登录信息异常,请重新登录");
            // Resetting the toasts keeps the second round from matching the first round's toast.
            ShadowToast.reset();
            assertFalse(g.error);
            assertEquals("", sp.getSPValue("access_token", ""));
            assertEquals("", MyApplication.access_token);
            started(login, LoginActivity.class);
        }
    }

    private Got call() throws Exception {
        Got g = new Got();
        NetUtil.getInstance(null).get("/x", new NetParamas(), g);
        // Returns only once the reply has reached a callback branch.
        return await(g);
    }
}
