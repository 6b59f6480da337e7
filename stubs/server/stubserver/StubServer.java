/*
 * Stand-in for the app's server (test scope): the app's real backend can't be had, so this small
 * HTTP server on 127.0.0.1:18650 serves every endpoint the app calls (/api/...), the site pages
 * (/page/...), the bank pages (/xw/...), images, uploads and the update download, over in-memory
 * state (State).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.crypto.Cipher;

public class StubServer {

    public static final int PORT = 18650;   // as the app's URLs name it (res/values/urls.xml)
    public static final String HOST = "http://127.0.0.1:" + PORT + "/";
    public static final String BASE = HOST;
    public static final String COOKIE = "SESSION";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static StubServer current;

    private final State state = new State();
    private final List<String> log = new ArrayList<>();
    private HttpServer http;
    private ExecutorService executor;

    /** Stops any running instance and starts a fresh one with fresh seed data. */
    public static synchronized StubServer start() {
        if (current != null) current.stop();
        StubServer s = new StubServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 50);
        } catch (IOException e) {
            throw new IllegalStateException("stub server: cannot listen on " + PORT, e);
        }
        s.executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.executor);
        s.http.createContext("/", s::handle);
        s.http.start();
        current = s;
        return s;
    }

    public void stop() {
        synchronized (StubServer.class) {
            if (http != null) {
                http.stop(0);
                executor.shutdownNow();
                http = null;
            }
            if (current == this) current = null;
        }
    }

    public State state() {
        return state;
    }

    /** Returns and clears the log lines. */
    public List<String> takeLog() {
        synchronized (log) {
            List<String> lines = new ArrayList<>(log);
            log.clear();
            return lines;
        }
    }

    void log(String line) {
        synchronized (log) {
            log.add(line);
        }
    }

    // ---------------------------------------------------------------- request / reply

    /** One request: method, path, parameters (query, form or multipart), the signed-in user. */
    static class Req {
        String method, path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        String session;
        State.User user;

        String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        /** A Base64 value from a query: '+' may have been turned into ' ' on the way. */
        String b64(String name) {
            return get(name).replace(' ', '+');
        }

        double num(String name) {
            try {
                return Double.parseDouble(get(name));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int integer(String name, int def) {
            try {
                return Integer.parseInt(get(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    static class Reply {
        int status = 200;
        String type = "application/json;charset=UTF-8";
        byte[] body;
        int code;             // envelope code, for the log
        String cookie;        // Set-Cookie value
        int pace;             // ms between the body's 512-byte parts (a download that takes a while)

        static Reply json(Object o, int code) {
            Reply r = new Reply();
            r.body = GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
            r.code = code;
            return r;
        }

        static Reply bytes(String type, byte[] body) {
            Reply r = new Reply();
            r.type = type;
            r.body = body;
            return r;
        }

        static Reply html(String title, String body) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                    + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + esc(title)
                    + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
            return bytes("text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
        }

        static Reply notFound() {
            Reply r = html("页面不存在", "<p>找不到该页面。</p>");
            r.status = 404;
            return r;
        }
    }

    static Reply ok(Object data) {
        return env(0, "成功", data);
    }

    static Reply err(int code, String msg) {
        return env(code, msg, null);
    }

    static Reply env(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return Reply.json(m, code);
    }

    static Reply notSignedIn() {
        return err(401, "请先登录");
    }

    /** A page of a list: {pageList, total, pageNum, pageSize}. */
    static Map<String, Object> page(List<?> all, int pageNum, int pageSize) {
        if (pageNum < 1) pageNum = 1;
        if (pageSize < 1) pageSize = 10;
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pageList", new ArrayList<Object>(all.subList(from, to)));
        m.put("total", all.size());
        m.put("pageNum", pageNum);
        m.put("pageSize", pageSize);
        return m;
    }

    static Map<String, Object> page(List<?> all, Req r) {
        return page(all, r.integer("pageNum", 1), r.integer("pageSize", 10));
    }

    static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        Req r = new Req();
        Reply reply;
        try {
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getRawPath();
            parse(r, ex);
            synchronized (state) {
                String sid = cookie(ex, COOKIE);
                if (sid != null && state.sessions.containsKey(sid)) {
                    r.session = sid;
                    r.user = state.user(state.sessions.get(sid));
                }
                state.tick();
                reply = route(r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = err(500, "服务器繁忙，请稍后再试");
            reply.status = 500;
        }
        if (!r.path.startsWith("/img/") && !(r.path.startsWith("/upload/") && "GET".equals(r.method))) {
            log(r.method + " " + r.path + (r.path.startsWith("/api/") ? " -> " + reply.code : " -> HTTP " + reply.status));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        if (reply.cookie != null) ex.getResponseHeaders().add("Set-Cookie", reply.cookie);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            for (int i = 0; i < reply.body.length; i += 512) {
                out.write(reply.body, i, Math.min(512, reply.body.length - i));
                if (reply.pace > 0) {
                    out.flush();
                    sleep(reply.pace);
                }
            }
        }
    }

    private static void sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private Reply route(Req r) {
        String p = r.path;
        if (p.startsWith("/api/")) {
            String api = p.substring(5);
            Reply reply = UserRoutes.route(this, r, api);
            if (reply == null) reply = ProjectRoutes.route(this, r, api);
            if (reply == null) reply = ContentRoutes.route(this, r, api);
            if (reply == null) reply = OldSetRoutes.route(this, r, api);
            if (reply == null) reply = SocialRoutes.route(this, r, api);
            if (reply == null) {
                reply = err(404, "接口不存在");
                reply.status = 404;
            }
            return reply;
        }
        Reply reply = PageRoutes.route(this, r);
        return reply == null ? Reply.notFound() : reply;
    }

    private static String cookie(HttpExchange ex, String name) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers == null) return null;
        for (String h : headers) {
            for (String part : h.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) return kv[1];
            }
        }
        return null;
    }

    private static void parse(Req r, HttpExchange ex) throws IOException {
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) parseForm(q, r.params);
        byte[] body = read(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0 || type == null) return;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.params);
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type, r);
        }
    }

    static void parseForm(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            try {
                into.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            } catch (Exception e) {
                into.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
    }

    /** multipart/form-data: text parts go to params, file parts to files (by part name). */
    private static void parseMultipart(byte[] body, String type, Req r) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);   // one char per byte
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(head, "name");
            if (name == null) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (attr(head, "filename") != null) {
                r.files.put(name, bytes);
            } else {
                r.params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String name) {
        int i = head.indexOf(" " + name + "=\"");
        if (i < 0) i = head.indexOf(";" + name + "=\"");
        if (i < 0) return null;
        int start = i + name.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- RSA (Key/withoutSign, Key/withinSign)

    /** Makes a key pair for a new reqNo: {publicKey: Base64 X.509 DER, reqNo}. */
    Map<String, String> newKey() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024);
            KeyPair kp = g.generateKeyPair();
            String reqNo = "R" + state.newId() + state.randomHex(4);
            state.keys.put(reqNo, kp);
            Map<String, String> m = new LinkedHashMap<>();
            m.put("publicKey", Base64.getEncoder().encodeToString(kp.getPublic().getEncoded()));
            m.put("reqNo", reqNo);
            return m;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Decrypts a Base64 RSA/ECB/PKCS1Padding value with the key of reqNo; null if it can't. */
    String decrypt(String reqNo, String base64) {
        KeyPair kp = state.keys.get(reqNo);
        if (kp == null || base64 == null || base64.isEmpty()) return null;
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, kp.getPrivate());
            byte[] plain = c.doFinal(Base64.getDecoder().decode(base64.replace(' ', '+').replaceAll("\\s", "")));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- images

    /** A solid-colour PNG (colour picked from the name), for banners, icons and protocol pages. */
    static byte[] png(String name, int w, int h) {
        int rgb = (name.hashCode() & 0x7f7f7f) | 0x404040;
        byte[] raw = new byte[(w * 3 + 1) * h];
        for (int y = 0; y < h; y++) {
            int o = y * (w * 3 + 1);
            boolean band = y > h / 3 && y < h * 2 / 3;
            for (int x = 0; x < w; x++) {
                int c = band && x > w / 6 && x < w * 5 / 6 ? 0xf5f5f5 : rgb;
                raw[o + 1 + x * 3] = (byte) (c >> 16);
                raw[o + 2 + x * 3] = (byte) (c >> 8);
                raw[o + 3 + x * 3] = (byte) c;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] ihdr = {0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int n = data.length;
        out.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n}, 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, n);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c}, 0, 4);
    }
}
