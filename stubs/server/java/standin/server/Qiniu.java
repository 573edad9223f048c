// Stand-in for the Qiniu zone1 upload hosts (form upload and resumable mkblk/bput/mkfile as qiniu-android-sdk 7.3.15 sends them)
// and for the storage host that serves the uploaded files.
package standin.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;

import static standin.server.MallServer.*;

/**
 * Stores uploaded files in the shared in-memory file map and serves them back, all under the
 * MallServer class lock. A form upload sends one multipart file. A resumable upload opens a block
 * with mkblk and appends to it with bput. mkfile then joins the listed blocks into one file.
 */
class Qiniu {
    /** pub/getbuckettoken 给的上传凭证：accessKey:sign:urlsafe-base64(policy) */
    static String uploadToken() {
        long deadline = System.currentTimeMillis() / 1000 + 7 * 86400;
        String policy = "{\"scope\":\"mall\",\"deadline\":" + deadline + "}";
        String enc = b64url(policy.getBytes(StandardCharsets.UTF_8));
        // The signature is a plain SHA-1 prefix of the encoded policy, whereas Qiniu signs the
        // policy with HMAC-SHA1 under the secret key.
        return "standinAK:" + sha1Hex(enc.getBytes(StandardCharsets.UTF_8)).substring(0, 27) + "=:" + enc;
    }

    static void upload(HttpExchange ex, String path, byte[] body) throws Exception {
        ex.getResponseHeaders().set("X-Reqid", "standin" + System.nanoTime());
        if (!ex.getRequestMethod().equals("POST")) {
            reply(ex, 405, o("error", "method not allowed"));
            return;
        }
        synchronized (MallServer.class) {
            Map<String, String> auth = new HashMap<>();
            String a = ex.getRequestHeaders().getFirst("Authorization");
            if (path.equals("/") || path.isEmpty()) {
                Map<String, String> p = new HashMap<>();
                Map<String, byte[]> files = new HashMap<>();
                Map<String, String> names = new HashMap<>();
                String ct = ex.getRequestHeaders().getFirst("Content-Type");
                if (ct == null || !ct.startsWith("multipart/form-data")) {
                    reply(ex, 400, o("error", "multipart/form-data required"));
                    return;
                }
                Multipart.parse(body, ct, p, files, names);
                if (!validToken(p.get("token"))) {
                    reply(ex, 401, o("error", "bad token"));
                    return;
                }
                byte[] data = files.get("file");
                if (data == null) {
                    reply(ex, 400, o("error", "file is missing"));
                    return;
                }
                String key = p.get("key");
                if (empty(key)) {
                    key = newKey(names.get("file"), data);
                }
                db.files.put(key, data);
                reply(ex, 200, o("key", key, "hash", etag(data)));
                return;
            }
            if (a == null || !validToken(a.replaceFirst("^UpToken ", ""))) {
                reply(ex, 401, o("error", "bad token"));
                return;
            }
            String[] seg = path.substring(1).split("/");
            if (seg[0].equals("mkblk")) {
                String ctx = "ctx" + db.nextId();
                ByteArrayOutputStream bo = new ByteArrayOutputStream();
                bo.write(body);
                db.blocks.put(ctx, bo);
                reply(ex, 200, blockReply(ctx, body, bo.size()));
            } else if (seg[0].equals("bput") && seg.length >= 2) {
                ByteArrayOutputStream bo = db.blocks.get(seg[1]);
                if (bo == null) {
                    reply(ex, 701, o("error", "no such ctx"));
                    return;
                }
                bo.write(body);
                reply(ex, 200, blockReply(seg[1], body, bo.size()));
            } else if (seg[0].equals("mkfile")) {
                String key = null;
                for (int i = 1; i + 1 < seg.length; i++) {
                    if (seg[i].equals("key")) {
                        key = new String(Base64.getUrlDecoder().decode(seg[i + 1]), StandardCharsets.UTF_8);
                    }
                }
                ByteArrayOutputStream all = new ByteArrayOutputStream();
                for (String ctx : new String(body, StandardCharsets.UTF_8).split(",")) {
                    ByteArrayOutputStream bo = db.blocks.remove(ctx.trim());
                    if (bo == null) {
                        reply(ex, 701, o("error", "no such ctx"));
                        return;
                    }
                    all.write(bo.toByteArray());
                }
                byte[] data = all.toByteArray();
                if (empty(key)) {
                    key = newKey(null, data);
                }
                db.files.put(key, data);
                reply(ex, 200, o("key", key, "hash", etag(data)));
            } else {
                reply(ex, 404, o("error", "no such api"));
            }
        }
    }

    static JsonObject blockReply(String ctx, byte[] chunk, int offset) {
        CRC32 c = new CRC32();
        c.update(chunk);
        JsonObject o = o("ctx", ctx, "checksum", sha1Hex(chunk), "offset", offset, "host", "https://upload-z1.qiniup.com");
        o.addProperty("crc32", c.getValue());
        return o;
    }

    static boolean validToken(String tk) {
        // Only the shape of the token is checked, not its signature or deadline. Qiniu, by
        // contrast, rejects tokens that are forged or expired.
        return tk != null && tk.split(":").length == 3 && tk.startsWith("standinAK:");
    }

    static String newKey(String fileName, byte[] data) {
        String ext = "";
        if (fileName != null && fileName.lastIndexOf('.') > 0) {
            ext = fileName.substring(fileName.lastIndexOf('.')).toLowerCase();
        } else if (data.length > 4 && (data[0] & 255) == 0x89 && data[1] == 'P') {
            ext = ".png";
        } else if (data.length > 3 && (data[0] & 255) == 0xFF && (data[1] & 255) == 0xD8) {
            ext = ".jpg";
        } else if (data.length > 8 && data[4] == 'f' && data[5] == 't' && data[6] == 'y' && data[7] == 'p') {
            ext = ".mp4";
        }
        return "up" + db.nextId() + ext;
    }

    static String etag(byte[] data) {
        return "Fh" + b64url(sha1Hex(data).substring(0, 20).getBytes(StandardCharsets.ISO_8859_1)).replace("=", "");
    }

    static void reply(HttpExchange ex, int code, JsonObject o) throws Exception {
        send(ex, code, "application/json", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    static void serve(HttpExchange ex, String key) throws Exception {
        byte[] b = db.files.get(key);
        if (b == null) {
            // 种子数据里的媒体：图片给纯色PNG，其他给几个占位字节
            if (key.endsWith(".png") || key.endsWith(".jpg")) {
                send(ex, 200, "image/png", Png.solid(key, 64, 64));
            } else if (key.startsWith("seed")) {
                send(ex, 200, "video/mp4", ("stand-in media " + key).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        String type = key.endsWith(".mp4") ? "video/mp4" : key.endsWith(".jpg") || key.endsWith(".jpeg") ? "image/jpeg"
                : key.endsWith(".png") ? "image/png" : "application/octet-stream";
        send(ex, 200, type, b);
    }
}
