// Stand-in for the shop's backend server (app.mall-service.example) and the Qiniu upload hosts, which cannot be had:
// a small working replacement on the JDK's HttpsServer + gson, with in-memory state seeded from stubs/server/seed.json.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * 后台服务替身：HTTPS 127.0.0.1:443（-Dstandin.port 可改），数据在内存里，/standin/reset 重新载入种子数据。
 */
public class MallServer {
    public static final String BASE = "https://app.mall-service.example";
    public static final String FILES = "https://files.mall-service.example";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Map<String, Api> ROUTES = new HashMap<>();
    static Store db;
    static File dir;

    interface Api {
        Object call(Req r) throws Exception;
    }

    /** 业务失败：status≠1，HTTP 仍是 200 */
    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    static Fail fail(String msg) {
        return new Fail(0, msg);
    }

    static void route(String path, Api api) {
        ROUTES.put(path, api);
    }

    public static void main(String[] args) throws Exception {
        dir = new File(System.getProperty("standin.dir", "stubs/server"));
        int port = Integer.getInteger("standin.port", 443);
        db = Store.load(new File(dir, "seed.json"));
        ApiUser.register();
        ApiGoods.register();
        ApiOrder.register();
        ApiLive.register();
        ApiMoney.register();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(dir, "standin.p12"))) {
            ks.load(in, "standin".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "standin".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(System.getProperty("standin.bind", "127.0.0.1")), port), 64);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", MallServer::handle);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        System.out.println("stand-in server on https://127.0.0.1:" + port + " (" + ROUTES.size() + " api paths)");
    }

    // ------------------------------------------------------------------ dispatch

    static void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase();
            byte[] body = readAll(ex.getRequestBody());
            if (host.startsWith("up") && host.contains("qiniu") || host.startsWith("up") && host.contains("qbox")) {
                if (host.startsWith("uplog")) {
                    send(ex, 200, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
                } else {
                    Qiniu.upload(ex, path, body);
                }
                return;
            }
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", Png.solid(path, 64, 64));
                return;
            }
            if (path.startsWith("/apk/")) {
                send(ex, 200, "application/vnd.android.package-archive", Png.apk());
                return;
            }
            if (host.startsWith("files.") || ex.getRequestMethod().equals("GET") && db.files.containsKey(path.substring(1))) {
                Qiniu.serve(ex, path.substring(1));
                return;
            }
            Req r = new Req(ex, body);
            if (path.startsWith("/standin/")) {
                synchronized (MallServer.class) {
                    sendJson(ex, Admin.call(path.substring(9), r));
                }
                return;
            }
            String p = path.startsWith("/") ? path.substring(1) : path;
            Api api = ROUTES.get(p);
            if (api == null) {
                sendJson(ex, env(0, "接口不存在: " + p, ""));
                return;
            }
            Object out;
            synchronized (MallServer.class) {
                try {
                    r.resolveUser();
                    out = api.call(r);
                } catch (Fail f) {
                    out = failed(f);
                }
            }
            if (out instanceof byte[]) {
                send(ex, 200, "image/png", (byte[]) out);
            } else {
                sendJson(ex, (JsonObject) out);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                sendJson(ex, env(0, "服务器错误: " + t, ""));
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[16384];
        int n;
        while ((n = in.read(buf)) > 0) {
            bo.write(buf, 0, n);
        }
        return bo.toByteArray();
    }

    static void sendJson(HttpExchange ex, JsonObject o) throws Exception {
        send(ex, 200, "application/json;charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] b) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(b);
            }
        }
    }

    // ------------------------------------------------------------------ request

    static class Req {
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        final String method;
        String token;
        JsonObject user;

        Req(HttpExchange ex, byte[] body) {
            method = ex.getRequestMethod();
            parseQuery(ex.getRequestURI().getRawQuery(), p);
            Headers h = ex.getRequestHeaders();
            String ct = h.getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/form-data")) {
                Multipart.parse(body, ct, p, files, fileNames);
            } else if (body.length > 0) {
                parseQuery(new String(body, StandardCharsets.UTF_8), p);
            }
            token = h.getFirst("token");
            if (empty(token)) {
                String a = h.getFirst("Authorization");
                token = a == null ? null : a.replaceFirst("^Bearer ", "");
            }
            if (empty(token)) {
                token = p.get("token");
            }
        }

        void resolveUser() {
            if (!empty(token)) {
                String uid = db.sessions.get(token);
                user = uid == null ? null : db.find("users", "uid", uid);
            }
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        boolean has(String k) {
            return !s(k).isEmpty() && !s(k).equals("null");
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k));
            } catch (Exception e) {
                return def;
            }
        }

        long l(String k, long def) {
            try {
                return Long.parseLong(s(k));
            } catch (Exception e) {
                return def;
            }
        }

        double d(String k) {
            try {
                return Double.parseDouble(s(k));
            } catch (Exception e) {
                return Double.NaN;
            }
        }

        /** 需要登录：未知token按token失效回复 */
        JsonObject me() {
            if (user == null) {
                throw new Fail(-1, "token失效请重新登录");
            }
            return user;
        }

        /** 可匿名：带了未知token按token失效回复，没带token返回null */
        JsonObject opt() {
            if (user == null && !empty(token)) {
                throw new Fail(-1, "token失效请重新登录");
            }
            return user;
        }

        String uid() {
            return str(me(), "uid");
        }

        int page() {
            return Math.max(1, i("pageCurrent", 1));
        }

        int size() {
            int s = i("pageSize", 10);
            return s <= 0 ? 10 : s;
        }
    }

    static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) {
            return;
        }
        for (String kv : q.split("&")) {
            int eq = kv.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8");
                into.put(k, v);
            } catch (Exception ignored) {
            }
        }
    }

    // ------------------------------------------------------------------ json helpers

    static JsonObject env(int status, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg == null ? "" : msg);
        o.add("data", tree(data));
        return o;
    }

    /** 失败时 data 为 null（自己解析 status 的调用方用 Gson 解析整个回复，"" 会让对象型 data 解析失败） */
    static JsonObject failed(Fail f) {
        JsonObject o = env(f.status, f.getMessage(), "");
        o.add("data", com.google.gson.JsonNull.INSTANCE);
        return o;
    }

    static JsonObject ok(Object data) {
        return env(1, "操作成功", data);
    }

    static JsonObject ok() {
        return env(1, "操作成功", "");
    }

    static JsonElement tree(Object v) {
        if (v == null) {
            return new JsonPrimitive("");
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object x : (List<?>) v) {
                a.add(tree(x));
            }
            return a;
        }
        return GSON.toJsonTree(v);
    }

    /** o("k1", v1, "k2", v2, ...) */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] == null ? new JsonPrimitive("") : tree(kv[i + 1]));
        }
        return o;
    }

    /** 复制指定字段 */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            JsonElement e = src.get(k);
            o.add(k, e == null || e.isJsonNull() ? new JsonPrimitive("") : e);
        }
        return o;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double dbl(JsonObject o, String k) {
        try {
            return Double.parseDouble(str(o, k));
        } catch (Exception e) {
            return 0;
        }
    }

    static int num(JsonObject o, String k) {
        return (int) Math.round(dbl(o, k));
    }

    static long lng(JsonObject o, String k) {
        try {
            return Long.parseLong(str(o, k));
        } catch (Exception e) {
            return (long) dbl(o, k);
        }
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static <T> List<T> page(List<T> all, Req r) {
        return page(all, r.page(), r.size());
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = (page - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static List<String> ids(String s) {
        List<String> out = new ArrayList<>();
        for (String x : s.split(",")) {
            if (!x.trim().isEmpty()) {
                out.add(x.trim());
            }
        }
        return out;
    }

    static String fmt(long ms, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    static String time(long ms) {
        return fmt(ms, "yyyy-MM-dd HH:mm:ss");
    }

    static boolean inMonth(long ms, String monthstr) {
        return empty(monthstr) || monthstr.equals("null") || fmt(ms, "yyyy-MM").equals(monthstr.trim());
    }

    static String today() {
        return fmt(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    static String b64url(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }

    static String sha1Hex(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-1").digest(b)) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // ------------------------------------------------------------------ multipart

    static class Multipart {
        static void parse(byte[] body, String ct, Map<String, String> p, Map<String, byte[]> files, Map<String, String> names) {
            String boundary = null;
            for (String part : ct.split(";")) {
                part = part.trim();
                if (part.startsWith("boundary=")) {
                    boundary = part.substring(9).replace("\"", "");
                }
            }
            if (boundary == null) {
                return;
            }
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                start += 2; // CRLF
                int next = indexOf(body, delim, start);
                if (next < 0) {
                    break;
                }
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0 || headEnd > next) {
                    break;
                }
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int dataStart = headEnd + 4;
                int dataEnd = next - 2; // CRLF before delimiter
                byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
                System.arraycopy(body, dataStart, data, 0, data.length);
                String name = attr(head, "name");
                String fname = attr(head, "filename");
                if (name != null) {
                    if (fname != null) {
                        files.put(name, data);
                        names.put(name, fname);
                    } else {
                        p.put(name, new String(data, StandardCharsets.UTF_8));
                    }
                }
                pos = next;
            }
        }

        static String attr(String head, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = from; i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) {
                    if (a[i + j] != b[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }

    // ------------------------------------------------------------------ png

    /** 纯色PNG占位图、店铺二维码图、安装包字节 */
    static class Png {
        static byte[] solid(String seed, int w, int h) {
            int c = seed.hashCode() * 0x9E3779B1;
            int rgb = (0x40 + ((c >>> 16) & 0x7F)) << 16 | (0x40 + ((c >>> 8) & 0x7F)) << 8 | (0x40 + (c & 0x7F));
            int[] px = new int[w * h];
            java.util.Arrays.fill(px, rgb);
            return encode(w, h, px);
        }

        /** 店铺二维码：ZXing 编出的真实二维码，每个模块 8 像素 */
        static byte[] qr(String text) {
            try {
                com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                        .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 0, 0);
                int cell = 8, size = m.getWidth() * cell;
                int[] px = new int[size * size];
                for (int y = 0; y < size; y++) {
                    for (int x = 0; x < size; x++) {
                        px[y * size + x] = m.get(x / cell, y / cell) ? 0x000000 : 0xFFFFFF;
                    }
                }
                return encode(size, size, px);
            } catch (com.google.zxing.WriterException e) {
                throw new IllegalStateException(e);
            }
        }

        static byte[] apk() {
            return "PK\u0003\u0004 stand-in apk".getBytes(StandardCharsets.ISO_8859_1);
        }

        static byte[] encode(int w, int h, int[] px) {
            try {
                ByteArrayOutputStream raw = new ByteArrayOutputStream();
                for (int y = 0; y < h; y++) {
                    raw.write(0);
                    for (int x = 0; x < w; x++) {
                        int c = px[y * w + x];
                        raw.write(c >> 16 & 255);
                        raw.write(c >> 8 & 255);
                        raw.write(c & 255);
                    }
                }
                Deflater d = new Deflater();
                d.setInput(raw.toByteArray());
                d.finish();
                ByteArrayOutputStream z = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                while (!d.finished()) {
                    z.write(buf, 0, d.deflate(buf));
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
                java.nio.ByteBuffer ihdr = java.nio.ByteBuffer.allocate(13);
                ihdr.putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
                chunk(out, "IHDR", ihdr.array());
                chunk(out, "IDAT", z.toByteArray());
                chunk(out, "IEND", new byte[0]);
                return out.toByteArray();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws Exception {
            java.io.DataOutputStream d = new java.io.DataOutputStream(out);
            d.writeInt(data.length);
            byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
            d.write(t);
            d.write(data);
            CRC32 crc = new CRC32();
            crc.update(t);
            crc.update(data);
            d.writeInt((int) crc.getValue());
        }
    }
}
