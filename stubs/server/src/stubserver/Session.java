// Part of the stand-in backend (see StubServer): sign-in, register, codes, the profile, system config and version.
package stubserver;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

class Session {
    static final String PROFILES = "/member";
    private static final Random RANDOM = new Random();

    static void register(final StubServer s) {
        s.handlers.put("/verifyCode", r -> {
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            s.smsCodes.put(r.get("mobile"), code);
            // the code goes to the phone by SMS, never in the answer: here the SMS is this line
            System.out.println("SMS to " + r.get("mobile") + ": " + code);
            return "";
        });
        s.handlers.put("/imageCode", r -> {
            String code = String.format("%04d", RANDOM.nextInt(10000));
            s.imageCodes.put(r.get("mobile"), code);
            BufferedImage img = new BufferedImage(120, 48, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, 120, 48);
            g.setColor(Color.DARK_GRAY);
            g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 30));
            g.drawString(code, 20, 36);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            StubServer.Reply reply = new StubServer.Reply(200, "", null);
            reply.raw = out.toByteArray();
            reply.contentType = "image/png";
            return reply;
        });
        s.handlers.put("/mem/imageCode/verify", r -> r.get("smsCode").equals(s.imageCodes.get(r.get("mobile")))
                ? new LinkedHashMap<String, Object>() : StubServer.Reply.error("图形验证码错误"));
        s.handlers.put("/mem/smsCode/verify", r -> codeOk(s, r, "smsCode") ? "" : StubServer.Reply.error("验证码错误"));
        s.handlers.put("/signin", r -> {
            if (!codeOk(s, r, "verifyCode")) {
                return StubServer.Reply.error("验证码错误");
            }
            Map<String, Object> me = byMobile(s, r.get("mobile"));
            return me == null ? StubServer.Reply.error("该手机号未注册") : signedIn(s, me);
        });
        s.handlers.put("/register", r -> {
            if (!codeOk(s, r, "verifyCode")) {
                return StubServer.Reply.error("验证码错误");
            }
            if (byMobile(s, r.get("mobile")) != null) {
                return StubServer.Reply.error("该手机号已注册");
            }
            Map<String, Object> me = new LinkedHashMap<>();
            me.put("memID", s.store.newId());
            me.put("mobile", r.get("mobile"));
            me.put("type", "Tourist");
            me.put("certifyStatus", "N");
            me.put("isSetPayPassword", "N");
            me.put("walletID", s.store.newId());
            s.store.rows(PROFILES).add(me);
            return signedIn(s, me);
        });
        s.handlers.put("/signout", r -> {
            s.signedOut.add(r.token);
            return "";
        });
        s.handlers.put("/member/info/updateMobile", r -> {
            if (!codeOk(s, r, "verifyCode")) {
                return StubServer.Reply.error("验证码错误");
            }
            me(s, r).put("mobile", r.get("mobile"));
            return "";
        });
        s.handlers.put("/certify/enterprice/updateRole", r -> {
            me(s, r).put("type", r.get("type"));
            return "";
        });
        s.handlers.put("/mem/info/detail", r -> {
            Map<String, Object> me = new LinkedHashMap<>(me(s, r));
            me.put("cargoSourceNum", count(s.store.rows("/cargoSource"), me.get("memID")));
            me.put("waybillNum", count(s.store.rows("/transOrder"), me.get("memID")));
            return me;
        });
        s.handlers.put("/sys/settings/findAllMap", r -> {
            Map<String, Object> c = new LinkedHashMap<>(s.store.config("sysConfig"));
            c.put("Pic_Domain", s.url());
            c.put("H5_Server", s.url() + "/h5");
            return c;
        });
        s.handlers.put("/system/version/info", r -> s.store.config("version"));
        // the seed names the package by path; the app downloads it from this server
        s.handlers.put((String) s.store.config("version").get("downloadURL"), r -> {
            StubServer.Reply reply = new StubServer.Reply(200, "", null);
            reply.raw = ("stand-in package of version " + s.store.config("version").get("version")).getBytes("UTF-8");
            reply.contentType = "application/vnd.android.package-archive";
            return reply;
        });
        absoluteDownload(s);
    }

    /** Turns the seed's download path into an address on this server. */
    static void absoluteDownload(StubServer s) {
        Map<String, Object> version = s.store.config("version");
        version.put("downloadURL", s.url() + version.get("downloadURL"));
    }

    private static boolean codeOk(StubServer s, StubServer.Req r, String key) {
        return r.get(key).equals(s.smsCodes.get(r.get("mobile")));
    }

    private static Object signedIn(StubServer s, Map<String, Object> me) {
        s.signedOut.remove("tok-" + me.get("memID"));
        StubServer.Reply reply = new StubServer.Reply(200, "ok", me);
        reply.headers.put("Authorization", "tok-" + me.get("memID"));
        return reply;
    }

    static Map<String, Object> byMobile(StubServer s, String mobile) {
        for (Map<String, Object> p : s.store.rows(PROFILES)) {
            if (mobile.equals(p.get("mobile"))) {
                return p;
            }
        }
        return null;
    }

    /** The signed-in user's profile, found by the token the app sends. */
    static Map<String, Object> me(StubServer s, StubServer.Req r) {
        for (Map<String, Object> p : s.store.rows(PROFILES)) {
            if (r.token.equals("tok-" + p.get("memID")) && !s.signedOut.contains(r.token)) {
                return p;
            }
        }
        return new LinkedHashMap<>();
    }

    private static int count(List<Map<String, Object>> rows, Object memID) {
        int n = 0;
        for (Map<String, Object> row : rows) {
            n += String.valueOf(memID).equals(String.valueOf(row.get("memID"))) ? 1 : 0;
        }
        return n;
    }
}
