// Stand-in for the OkGo library (not served by any registry): a small working replacement on okhttp3.
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 把 Cookie 保存在 SharedPreferences（文件 okgo_cookie）里，App 重启后仍然有效。
 * 每个域名一条记录，值是该域名下各条 Cookie 的 Set-Cookie 文本，一行一条。
 */
public class SPCookieStore implements CookieStore {
    private static final String SP_NAME = "okgo_cookie";

    private final SharedPreferences sp;
    /** 域名 -> (name@domain@path -> Cookie) */
    private final Map<String, Map<String, Cookie>> cookies = new LinkedHashMap<>();

    /**
     * Each host's cookies are kept as newline-separated Set-Cookie text. OkGo's own SPCookieStore
     * uses the same preferences file but stores serialized cookies under separate keys, so the two
     * do not read each other's data.
     */
    public SPCookieStore(Context context) {
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : sp.getAll().entrySet()) {
            String host = entry.getKey();
            if (!(entry.getValue() instanceof String)) continue;
            HttpUrl url = HttpUrl.parse("http://" + host + "/");
            if (url == null) continue;
            Map<String, Cookie> map = new LinkedHashMap<>();
            for (String line : ((String) entry.getValue()).split("\n")) {
                Cookie cookie = line.isEmpty() ? null : Cookie.parse(url, line);
                if (cookie != null && !isExpired(cookie)) map.put(key(cookie), cookie);
            }
            cookies.put(host, map);
        }
    }

    private static String key(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain() + "@" + cookie.path();
    }

    private static boolean isExpired(Cookie cookie) {
        return cookie.expiresAt() < System.currentTimeMillis();
    }

    private void persist(String host) {
        Map<String, Cookie> map = cookies.get(host);
        if (map == null || map.isEmpty()) {
            sp.edit().remove(host).apply();
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (Cookie cookie : map.values()) {
            if (sb.length() > 0) sb.append('\n');
            sb.append(cookie.toString());
        }
        sp.edit().putString(host, sb.toString()).apply();
    }

    @Override
    public synchronized void saveCookie(HttpUrl url, List<Cookie> list) {
        for (Cookie cookie : list) put(url, cookie);
        persist(url.host());
    }

    @Override
    public synchronized void saveCookie(HttpUrl url, Cookie cookie) {
        put(url, cookie);
        persist(url.host());
    }

    private void put(HttpUrl url, Cookie cookie) {
        Map<String, Cookie> map = cookies.get(url.host());
        if (map == null) {
            map = new LinkedHashMap<>();
            cookies.put(url.host(), map);
        }
        // 过期的 Cookie 表示服务器要删除它
        if (isExpired(cookie)) map.remove(key(cookie));
        else map.put(key(cookie), cookie);
    }

    @Override
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Map<String, Cookie> map = cookies.get(url.host());
        if (map == null) return result;
        boolean changed = false;
        for (Cookie cookie : new ArrayList<>(map.values())) {
            if (isExpired(cookie)) {
                map.remove(key(cookie));
                changed = true;
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        if (changed) persist(url.host());
        return result;
    }

    @Override
    public synchronized List<Cookie> getCookie(HttpUrl url) {
        Map<String, Cookie> map = cookies.get(url.host());
        return map == null ? new ArrayList<Cookie>() : new ArrayList<>(map.values());
    }

    @Override
    public synchronized List<Cookie> getAllCookie() {
        List<Cookie> result = new ArrayList<>();
        for (Map<String, Cookie> map : cookies.values()) result.addAll(map.values());
        return result;
    }

    @Override
    public synchronized boolean removeCookie(HttpUrl url, Cookie cookie) {
        Map<String, Cookie> map = cookies.get(url.host());
        if (map == null || map.remove(key(cookie)) == null) return false;
        persist(url.host());
        return true;
    }

    @Override
    public synchronized boolean removeCookie(HttpUrl url) {
        if (cookies.remove(url.host()) == null) return false;
        persist(url.host());
        return true;
    }

    @Override
    public synchronized boolean removeAllCookie() {
        cookies.clear();
        sp.edit().clear().apply();
        return true;
    }
}
