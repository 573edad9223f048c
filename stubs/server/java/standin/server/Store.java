// Stand-in backend server: the in-memory state (collections of JSON objects seeded from seed.json, sessions, SMS outbox, uploaded files).
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static standin.server.MallServer.str;

class Store {
    final File seedFile;
    final Map<String, List<JsonObject>> t = new HashMap<>();
    /** seed.json 里的非数组项（配置、字典…） */
    JsonObject conf = new JsonObject();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, String> outbox = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, java.io.ByteArrayOutputStream> blocks = new HashMap<>();
    long seq = 10000;

    Store(File seedFile) {
        this.seedFile = seedFile;
    }

    static Store load(File f) throws Exception {
        Store s = new Store(f);
        MallServer.db = s;
        s.reset();
        return s;
    }

    /** 重新载入种子数据（上传的文件和已发出的登录保留） */
    void reset() throws Exception {
        JsonObject root;
        try (Reader in = new InputStreamReader(Files.newInputStream(seedFile.toPath()), StandardCharsets.UTF_8)) {
            root = new JsonParser().parse(in).getAsJsonObject();
        }
        t.clear();
        outbox.clear();
        conf = new JsonObject();
        seq = 10000;
        long now = System.currentTimeMillis();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement x : e.getValue().getAsJsonArray()) {
                    JsonObject o = x.getAsJsonObject();
                    // 相对时间：ago 天前 / endhours 小时后
                    if (o.has("agodays")) {
                        o.addProperty("ctime", now - (long) (o.get("agodays").getAsDouble() * 86400000L));
                        o.remove("agodays");
                    }
                    if (o.has("endhours")) {
                        o.addProperty("endtime", now / 1000 + (long) (o.get("endhours").getAsDouble() * 3600));
                        o.remove("endhours");
                    }
                    list.add(o);
                }
                t.put(e.getKey(), list);
            } else if (e.getKey().equals("sessions")) {
                for (Map.Entry<String, JsonElement> s : e.getValue().getAsJsonObject().entrySet()) {
                    sessions.put(s.getKey(), s.getValue().getAsString());
                }
            } else {
                conf.add(e.getKey(), e.getValue());
            }
        }
        ApiOrder.seedFix();
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    List<JsonObject> all(String name) {
        List<JsonObject> l = t.get(name);
        if (l == null) {
            l = new ArrayList<>();
            t.put(name, l);
        }
        return l;
    }

    JsonObject find(String name, String key, String val) {
        if (val == null || val.isEmpty()) {
            return null;
        }
        for (JsonObject o : all(name)) {
            if (val.equals(str(o, key))) {
                return o;
            }
        }
        return null;
    }

    List<JsonObject> where(String name, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(name)) {
            if (p.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    List<JsonObject> where(String name, String key, String val) {
        return where(name, o -> val.equals(str(o, key)));
    }

    JsonObject add(String name, JsonObject o) {
        all(name).add(o);
        return o;
    }

    String newToken(String uid) {
        String tk = "tk" + Long.toHexString(Double.doubleToLongBits(Math.random())) + uid;
        sessions.put(tk, uid);
        return tk;
    }
}
