// Stand-in backend server: catalog (menus, categories, sections, search), promotions, goods detail/SKUs, comments,
// favourites, cart and coupon endpoints.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import static standin.server.MallServer.*;

class ApiGoods {

    static void register() {
        // ---- 分类、栏目、品牌、搜索
        route("b/fp/menutypelist", r -> ok(page(cats("0"), r)));
        route("b/gtype/goodstypelist", r -> ok(page(cats(r.has("pid") ? r.s("pid") : "0"), r)));
        route("b/fp/brandlist", r -> ok(db.all("brands")));
        route("b/fp/titletypelist", r -> ok(page(db.all("titles"), r)));
        route("b/fp/titlegoodslist", r -> ok(rows(page(db.where("goods", g -> ids(str(g, "titleids")).contains(r.s("titleid"))), r))));
        route("b/fp/querylist", r -> {
            String name = r.s("goodsname");
            Set<String> list = new TreeSet<>(ids(r.s("category_list")));
            double sp = r.d("sprice"), ep = r.d("eprice");
            List<JsonObject> l = db.where("goods", g -> (name.isEmpty() || str(g, "goods_name").contains(name) || str(g, "shorttitle").contains(name))
                    && (!r.has("category_id") || inCat(g, r.s("category_id")))
                    && (list.isEmpty() || list.contains(str(g, "category_id")) || list.contains(parentCat(g)))
                    && (!r.has("brandid") || str(g, "brandid").equals(r.s("brandid")))
                    && (Double.isNaN(sp) || dbl(g, "skuwholeprice") >= sp)
                    && (Double.isNaN(ep) || dbl(g, "skuwholeprice") <= ep));
            if (r.s("sort").equals("1")) {
                l.sort(Comparator.comparingInt((JsonObject g) -> num(g, "bsales")).reversed());
            }
            return ok(rows(page(l, r)));
        });
        route("b/gtype/hotgoodslist", r -> ok(rows(page(hot(db.where("goods", g -> !r.has("category_id") || inCat(g, r.s("category_id")))), r))));
        route("b/goods/hotgoodslist", r -> ok(rows(page(hot(db.all("goods")), r))));
        route("c/fp/timegoodslist", r -> ok(rows(page(promo("3", null), r))));

        // ---- 活动：拼团1 拼单2 秒杀3 预售/新品5
        route("b/gtype/grouplist", r -> ok(imgs(promo("1", r.s("category_id")), 2)));
        route("b/gtype/orderlist", r -> ok(imgs(promo("2", r.s("category_id")), 2)));
        route("b/gtype/timelist", r -> ok(imgs(promo("3", r.s("category_id")), 3)));
        route("b/gtype/newlist", r -> ok(imgs(promo("5", r.s("category_id")), 2)));
        route("b/gtype/roomlist", r -> {
            Set<String> inRooms = new TreeSet<>();
            for (JsonObject room : db.all("rooms")) {
                inRooms.addAll(ids(str(room, "goodsids")));
            }
            return ok(imgs(db.where("goods", g -> inRooms.contains(str(g, "goodsid")) && (!r.has("category_id") || inCat(g, r.s("category_id")))), 2));
        });
        route("b/gtype/groupplist", r -> ok(rows(page(promo("1", null), r))));
        route("b/gtype/orderplist", r -> ok(rows(page(promo("2", null), r))));
        route("b/gtype/newplist", r -> ok(rows(page(promo("5", null), r))));
        route("b/gtype/timedaylist", r -> {
            List<JsonObject> l = new ArrayList<>(db.all("seckills"));
            l.sort(Comparator.comparing((JsonObject s) -> str(s, "seckilltime")));
            JsonArray a = new JsonArray();
            for (JsonObject s : l) {
                a.add(pick(s, "bactiveid", "seckilltime"));
            }
            return ok(a);
        });
        route("b/gtype/timeplist", r -> ok(rows(page(db.where("goods", g -> str(g, "bispromote").equals("3")
                && str(g, "bactiveid").equals(r.s("bactiveid"))), r))));
        route("b/goodsinfo/goodsgroup", r -> ok(groups(r.s("goodsid"))));
        route("b/goodsinfo/goodsgrouplist", r -> ok(page(groups(r.s("goodsid")), r)));

        // ---- 商品详情
        route("b/goods/getgoodsbyid", r -> {
            JsonObject u = r.opt();
            JsonObject g = goods(r.s("goodsid"));
            JsonObject d = g.deepCopy();
            d.remove("skus");
            d.remove("attrs");
            d.remove("titleids");
            d.addProperty("isonline", onlineRoom(str(g, "goodsid")) != null ? "1" : "0");
            d.addProperty("nowtime", System.currentTimeMillis() / 1000);
            d.addProperty("skuwholeid", str(skus(g).get(0), "skuid"));
            d.addProperty("bstep", bstep(g));
            if (!d.has("endtime")) {
                d.addProperty("endtime", 0);
            }
            JsonObject o = ok(d);
            String uid = u == null ? "" : str(u, "uid");
            int carnum = 0;
            for (JsonObject c : db.where("carts", "uid", uid)) {
                carnum += num(c, "goodsnum");
            }
            o.addProperty("carnum", String.valueOf(carnum));
            o.addProperty("collect", fav(uid, str(g, "goodsid")) != null ? "1" : "0");
            List<JsonObject> types = couponTypesFor(str(g, "goodsid"));
            o.addProperty("iscoupon", types.isEmpty() ? "0" : "1");
            double best = 0;
            for (JsonObject t : types) {
                best = Math.max(best, dbl(t, "money"));
            }
            o.addProperty("couponmoney", money(best));
            int vip = u == null ? 0 : Math.max(1, num(u, "vip"));
            o.addProperty("vip", u == null ? "" : String.valueOf(vip));
            o.addProperty("vipcut", vipcut(u));
            o.addProperty("shopispromote", "0");
            o.addProperty("postmemo", str(db.conf, "postmemo"));
            List<JsonObject> cs = comments(str(g, "goodsid"));
            if (cs.isEmpty()) {
                o.addProperty("commentdata", "");
            } else {
                JsonObject c = cs.get(0);
                o.add("commentdata", o("headimg", str(c, "headimg"), "commentname", str(c, "commentname"),
                        "ctime", lng(c, "ctime"), "content", str(c, "content")));
            }
            return o;
        });
        route("b/goodsinfo/goodspara", r -> env(1, str(goods(r.s("goodsid")), "parameter"), ""));
        route("b/goodsinfo/goodssku", r -> {
            JsonObject g = goods(r.s("goodsid"));
            JsonArray values = new JsonArray(), stock = new JsonArray();
            for (JsonObject s : skus(g)) {
                JsonObject v = pick(s, "sku", "skuid", "pic");
                v.addProperty("price", dbl(s, "price"));
                v.addProperty("stock", String.valueOf(num(s, "stock")));
                values.add(v);
                stock.add(o("skuid", str(s, "skuid"), "stock", String.valueOf(num(s, "stock")),
                        "bactivestock", String.valueOf(num(g, "bactivestock"))));
            }
            JsonArray attrs = g.has("attrs") ? g.getAsJsonArray("attrs") : new JsonArray();
            JsonObject o = ok("");
            o.addProperty("sku", GSON.toJson(o("attr", attrs, "value", values)));
            o.add("skustockdata", stock);
            return o;
        });
        route("b/goodsinfo/goodspost", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject g : db.all("goods")) {
                a.add(o("goodsid", str(g, "goodsid"), "goods_img", str(g, "goods_img"), "gallery", str(g, "gallery")));
            }
            return ok(page(toList(a), r));
        });
        route("b/goodsinfo/goodsroom", r -> {
            goods(r.s("goodsid"));
            JsonObject room = onlineRoom(r.s("goodsid"));
            if (room == null) {
                throw fail("该商品暂无直播");
            }
            return ok(ApiLive.roomData(room));
        });
        route("b/goodsinfo/goodsprofit", r -> {
            JsonObject u = r.me();
            JsonObject g = goods(r.s("goodsid"));
            double cut = Double.parseDouble(vipcut(u)) / 10;
            JsonArray a = new JsonArray();
            for (JsonObject s : skus(g)) {
                double buy = dbl(s, "price"), sell = s.has("retail") ? dbl(s, "retail") : r2(buy * 1.3);
                a.add(o("sku", str(s, "sku"), "sellprice", money(sell), "yesprice", money(sell - buy * cut), "noprice", money(sell - buy)));
            }
            JsonObject o = ok("");
            o.addProperty("payment", money(dbl(u, "payment")));
            o.add("skudata", a);
            return o;
        });

        // ---- 评价
        route("b/goodsinfo/commentadd", r -> {
            JsonObject u = r.me();
            JsonObject g = goods(r.s("goodsid"));
            int type = r.i("commenttype", -1);
            if (type < 0 || type > 4) {
                throw fail("请选择评价等级");
            }
            if (!r.has("content")) {
                throw fail("请输入评价内容");
            }
            db.add("comments", o("id", db.nextId(), "goodsid", str(g, "goodsid"), "uid", str(u, "uid"),
                    "commentname", str(u, "nickname"), "headimg", str(u, "headimg"), "commenttype", type,
                    "content", r.s("content"), "contentimg", r.s("contentimg"), "ctime", System.currentTimeMillis()));
            for (JsonObject ord : db.where("orders", "uid", str(u, "uid"))) {
                if (str(ord, "saleflag").equals("04")) {
                    for (JsonElement e : ord.getAsJsonArray("lines")) {
                        JsonObject l = e.getAsJsonObject();
                        if (str(l, "goodsid").equals(str(g, "goodsid"))) {
                            l.addProperty("iscomment", "1");
                        }
                    }
                }
            }
            return env(1, "评价成功", "");
        });
        route("b/goodsinfo/commentnum", r -> {
            List<JsonObject> cs = comments(r.s("goodsid"));
            int[] n = new int[5];
            for (JsonObject c : cs) {
                n[Math.max(0, Math.min(4, num(c, "commenttype")))]++;
            }
            JsonObject o = ok("");
            o.addProperty("allnum", String.valueOf(cs.size()));
            for (int i = 0; i < 5; i++) {
                o.addProperty("num" + i, String.valueOf(n[i]));
            }
            return o;
        });
        route("b/goodsinfo/commentlist", r -> {
            List<JsonObject> cs = comments(r.s("goodsid"));
            if (r.has("commenttype")) {
                cs.removeIf(c -> !str(c, "commenttype").equals(r.s("commenttype")));
            }
            JsonArray a = new JsonArray();
            for (JsonObject c : page(cs, r)) {
                JsonObject x = pick(c, "id", "goodsid", "headimg", "commentname", "content", "contentimg", "commenttype");
                x.addProperty("ctime", time(lng(c, "ctime")));
                a.add(x);
            }
            return ok(a);
        });

        // ---- 收藏
        route("b/goodsinfo/collectadd", r -> {
            JsonObject u = r.me();
            JsonObject g = goods(r.s("goodsid"));
            if (fav(str(u, "uid"), str(g, "goodsid")) == null) {
                db.add("favourites", o("id", db.nextId(), "uid", str(u, "uid"), "shopid", str(u, "shopid"), "goodsid", str(g, "goodsid")));
            }
            return env(1, "收藏成功", "");
        });
        route("b/goodsinfo/collectdel", r -> {
            JsonObject f = fav(r.uid(), r.s("goodsid"));
            db.all("favourites").remove(f);
            return env(1, "已取消收藏", "");
        });
        route("b/goodsinfo/mycollect", r -> {
            List<JsonObject> fs = db.where("favourites", "uid", r.uid());
            java.util.Collections.reverse(fs);
            JsonArray a = new JsonArray();
            for (JsonObject f : page(fs, r)) {
                JsonObject g = db.find("goods", "goodsid", str(f, "goodsid"));
                if (g != null) {
                    JsonObject row = row(g);
                    row.addProperty("id", str(f, "id"));
                    a.add(row);
                }
            }
            return ok(a);
        });
        route("b/goodsinfo/collectdelids", r -> {
            List<String> del = ids(r.s("ids"));
            String uid = r.uid();
            db.all("favourites").removeIf(f -> del.contains(str(f, "id")) && str(f, "uid").equals(uid));
            return env(1, "删除成功", "");
        });

        // ---- 购物车
        route("b/goods/addcar", r -> {
            JsonObject u = r.me();
            JsonObject g = goods(r.s("goodsid"));
            Map<String, Integer> q = skuJson(g, r.s("skujson"));
            for (Map.Entry<String, Integer> e : q.entrySet()) {
                JsonObject line = cartLine(str(u, "uid"), e.getKey());
                int have = line == null ? 0 : num(line, "goodsnum");
                if (have + e.getValue() > num(sku(g, e.getKey()), "stock")) {
                    throw fail("库存不足");
                }
            }
            for (Map.Entry<String, Integer> e : q.entrySet()) {
                JsonObject line = cartLine(str(u, "uid"), e.getKey());
                if (line == null) {
                    line = db.add("carts", o("id", db.nextId(), "uid", str(u, "uid"), "shopid", str(u, "shopid"),
                            "goodsid", str(g, "goodsid"), "skuid", e.getKey()));
                    line.addProperty("goodsnum", 0);
                }
                line.addProperty("goodsnum", num(line, "goodsnum") + e.getValue());
            }
            return env(1, "加入购物车成功", "");
        });
        route("b/goods/cargoodslist", r -> {
            Map<String, JsonObject> byGoods = new LinkedHashMap<>();
            for (JsonObject c : db.where("carts", "uid", r.uid())) {
                JsonObject g = db.find("goods", "goodsid", str(c, "goodsid"));
                if (g == null) {
                    continue;
                }
                JsonObject row = byGoods.get(str(g, "goodsid"));
                if (row == null) {
                    row = pick(g, "goodsid", "goods_name", "goods_img", "isstep", "s1num", "s2num", "s3num", "s1price", "s2price",
                            "s3price", "startnum", "skuwholeprice", "skutopwholeprice");
                    row.addProperty("skuwholeid", lng(skus(g).get(0), "skuid"));
                    row.add("skudata", new JsonArray());
                    byGoods.put(str(g, "goodsid"), row);
                }
                JsonObject s = sku(g, str(c, "skuid"));
                JsonObject line = o("id", str(c, "id"), "skuid", str(c, "skuid"), "sku", str(s, "sku"), "goodsid", str(g, "goodsid"));
                line.addProperty("goodsnum", num(c, "goodsnum"));
                line.addProperty("price", dbl(s, "price"));
                row.getAsJsonArray("skudata").add(line);
                row.addProperty("skudatacount", row.getAsJsonArray("skudata").size());
            }
            JsonObject o = ok(new ArrayList<>(byGoods.values()));
            o.addProperty("datacount", byGoods.size());
            return o;
        });
        route("b/goods/carlistoneadd", r -> {
            JsonObject line = cartLine(r.uid(), r.s("skuid"));
            if (line == null) {
                throw fail("购物车中没有该商品");
            }
            JsonObject g = goods(str(line, "goodsid"));
            if (num(line, "goodsnum") + 1 > num(sku(g, str(line, "skuid")), "stock")) {
                throw fail("库存不足");
            }
            line.addProperty("goodsnum", num(line, "goodsnum") + 1);
            return ok();
        });
        route("b/goods/carlistonedel", r -> {
            JsonObject line = cartLine(r.uid(), r.s("skuid"));
            if (line == null) {
                throw fail("购物车中没有该商品");
            }
            if (num(line, "goodsnum") <= 1) {
                db.all("carts").remove(line);
            } else {
                line.addProperty("goodsnum", num(line, "goodsnum") - 1);
            }
            return ok();
        });
        route("b/goods/carlistdel", r -> {
            List<String> del = ids(r.s("ids"));
            String uid = r.uid();
            db.all("carts").removeIf(c -> del.contains(str(c, "id")) && str(c, "uid").equals(uid));
            return env(1, "删除成功", "");
        });

        // ---- 优惠券
        route("b/market/deptcouponslist", r -> {
            String uid = r.uid();
            return ok(page(couponTypeRows(db.where("coupontypes", t -> !expired(t)), uid), r));
        });
        route("b/market/goodscouponslist", r -> {
            String uid = r.uid();
            goods(r.s("goodsid"));
            return ok(page(couponTypeRows(couponTypesFor(r.s("goodsid")), uid), r));
        });
        route("b/market/couponsrec", r -> {
            JsonObject u = r.me();
            JsonObject t = db.find("coupontypes", "typeid", r.s("typeid"));
            if (t == null) {
                throw fail("优惠券不存在");
            }
            if (expired(t)) {
                throw fail("优惠券已过期");
            }
            if (!db.where("coupons", c -> str(c, "uid").equals(str(u, "uid")) && str(c, "typeid").equals(str(t, "typeid"))).isEmpty()) {
                throw fail("您已领取过该优惠券");
            }
            db.add("coupons", o("couponsid", db.nextId(), "typeid", str(t, "typeid"), "uid", str(u, "uid"),
                    "shopid", str(u, "shopid"), "state", "0", "orderid", ""));
            return env(1, "领取成功", "");
        });
        route("b/market/mycouponslist", r -> {
            int type = r.i("type", 0);
            JsonArray a = new JsonArray();
            List<JsonObject> mine = db.where("coupons", c -> {
                JsonObject t = db.find("coupontypes", "typeid", str(c, "typeid"));
                boolean used = str(c, "state").equals("1");
                return str(c, "uid").equals(r.uid()) && t != null
                        && (type == 1 ? used : type == 2 ? !used && expired(t) : !used && !expired(t));
            });
            for (JsonObject c : page(mine, r)) {
                a.add(couponRow(c));
            }
            return ok(a);
        });
    }

    // ------------------------------------------------------------------ helpers

    static List<JsonObject> cats(String pid) {
        return db.where("categories", "pid", pid);
    }

    static String parentCat(JsonObject g) {
        JsonObject c = db.find("categories", "category_id", str(g, "category_id"));
        return c == null ? "" : str(c, "pid");
    }

    static boolean inCat(JsonObject g, String cid) {
        return cid.equals(str(g, "category_id")) || cid.equals(parentCat(g));
    }

    static List<JsonObject> hot(List<JsonObject> all) {
        List<JsonObject> l = new ArrayList<>(all);
        l.sort(Comparator.comparingInt((JsonObject g) -> num(g, "bsales")).reversed());
        return l;
    }

    static List<JsonObject> promo(String bis, String cid) {
        return db.where("goods", g -> str(g, "bispromote").equals(bis) && (empty(cid) || inCat(g, cid)));
    }

    static JsonArray imgs(List<JsonObject> l, int max) {
        JsonArray a = new JsonArray();
        for (JsonObject g : l.subList(0, Math.min(max, l.size()))) {
            a.add(o("goodsid", str(g, "goodsid"), "goods_img", str(g, "goods_img"), "goods_name", str(g, "goods_name")));
        }
        return a;
    }

    static JsonObject goods(String id) {
        JsonObject g = db.find("goods", "goodsid", id);
        if (g == null) {
            throw fail("商品不存在或已下架");
        }
        return g;
    }

    static List<JsonObject> skus(JsonObject g) {
        return toList(g.getAsJsonArray("skus"));
    }

    static JsonObject sku(JsonObject g, String skuid) {
        for (JsonObject s : skus(g)) {
            if (str(s, "skuid").equals(skuid)) {
                return s;
            }
        }
        return null;
    }

    static List<JsonObject> toList(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) {
            for (JsonElement e : a) {
                l.add(e.getAsJsonObject());
            }
        }
        return l;
    }

    /** skujson [{"skuid":"..","num":n}] → skuid→数量（校验规格属于该商品） */
    static Map<String, Integer> skuJson(JsonObject g, String json) {
        Map<String, Integer> q = new LinkedHashMap<>();
        JsonArray a;
        try {
            a = new com.google.gson.JsonParser().parse(json).getAsJsonArray();
        } catch (Exception e) {
            throw fail("请选择商品规格");
        }
        for (JsonElement e : a) {
            JsonObject x = e.getAsJsonObject();
            String skuid = str(x, "skuid");
            int n = num(x, "num");
            if (n <= 0) {
                continue;
            }
            if (sku(g, skuid) == null) {
                throw fail("商品规格不存在");
            }
            q.merge(skuid, n, Integer::sum);
        }
        if (q.isEmpty()) {
            throw fail("请选择商品数量");
        }
        return q;
    }

    static double bstep(JsonObject g) {
        double sold = dbl(g, "bactivesales"), left = dbl(g, "bactivestock");
        return sold + left <= 0 ? 0 : r2(sold / (sold + left));
    }

    /** 商品列表行（GoodsListDataBean） */
    static JsonObject row(JsonObject g) {
        JsonObject x = pick(g, "goodsid", "goods_name", "goods_img", "shorttitle", "bispromote", "skutype", "isstep", "labelcode", "bactiveid");
        x.addProperty("skuwholeprice", dbl(g, "skuwholeprice"));
        x.addProperty("bactiveprice", dbl(g, "bactiveprice"));
        x.addProperty("bstep", bstep(g));
        x.addProperty("bsales", num(g, "bsales"));
        x.addProperty("bunum", num(g, "bunum"));
        x.addProperty("isonline", onlineRoom(str(g, "goodsid")) != null ? "1" : "0");
        x.addProperty("isselect", "0");
        x.addProperty("id", "");
        List<String> avatars = new ArrayList<>();
        for (JsonObject o : db.all("orders")) {
            if (!empty(str(o, "paytime")) && avatars.size() < 3) {
                for (JsonElement e : o.getAsJsonArray("lines")) {
                    JsonObject u = db.find("users", "uid", str(o, "uid"));
                    if (str(e.getAsJsonObject(), "goodsid").equals(str(g, "goodsid")) && u != null && !avatars.contains(str(u, "headimg"))) {
                        avatars.add(str(u, "headimg"));
                    }
                }
            }
        }
        x.addProperty("saleimgs", String.join(";", avatars));
        return x;
    }

    static JsonArray rows(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject g : l) {
            a.add(row(g));
        }
        return a;
    }

    static JsonObject onlineRoom(String goodsid) {
        for (JsonObject room : db.all("rooms")) {
            if (num(room, "isonline") == 1 && num(room, "flag") == 2 && ids(str(room, "goodsids")).contains(goodsid)) {
                return room;
            }
        }
        return null;
    }

    static String vipcut(JsonObject u) {
        if (u == null) {
            return "10";
        }
        JsonElement e = db.conf.getAsJsonObject("vipcut").get(String.valueOf(Math.max(1, num(u, "vip"))));
        return e == null ? "10" : e.getAsString();
    }

    static List<JsonObject> groups(String goodsid) {
        long now = System.currentTimeMillis() / 1000;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject gr : db.where("groups", "goodsid", goodsid)) {
            if (num(gr, "needgroupnum") > 0 && lng(gr, "endtime") > now) {
                JsonObject head = db.find("users", "uid", str(gr, "headuid"));
                JsonObject x = o("joinid", str(gr, "joinid"), "headimg", str(head, "headimg"), "nickname", str(head, "nickname"),
                        "needgroupnum", String.valueOf(num(gr, "needgroupnum")));
                x.addProperty("endtime", lng(gr, "endtime"));
                out.add(x);
            }
        }
        return out;
    }

    static List<JsonObject> comments(String goodsid) {
        List<JsonObject> l = db.where("comments", "goodsid", goodsid);
        l.sort(Comparator.comparingLong((JsonObject c) -> lng(c, "ctime")).reversed());
        return l;
    }

    static JsonObject fav(String uid, String goodsid) {
        for (JsonObject f : db.all("favourites")) {
            if (str(f, "uid").equals(uid) && str(f, "goodsid").equals(goodsid)) {
                return f;
            }
        }
        return null;
    }

    static JsonObject cartLine(String uid, String skuid) {
        for (JsonObject c : db.all("carts")) {
            if (str(c, "uid").equals(uid) && str(c, "skuid").equals(skuid)) {
                return c;
            }
        }
        return null;
    }

    static boolean expired(JsonObject type) {
        return str(type, "endtime").compareTo(today()) < 0;
    }

    static boolean appliesTo(JsonObject type, String goodsid) {
        return num(type, "isallgoods") != 0 || ids(str(type, "goodsids")).contains(goodsid);
    }

    static List<JsonObject> couponTypesFor(String goodsid) {
        return db.where("coupontypes", t -> !expired(t) && appliesTo(t, goodsid));
    }

    static List<JsonObject> couponTypeRows(List<JsonObject> types, String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : types) {
            JsonObject x = pick(t, "typeid", "typename", "starttime", "endtime");
            x.addProperty("money", num(t, "money"));
            x.addProperty("overtop", dbl(t, "overtop"));
            x.addProperty("isallgoods", num(t, "isallgoods"));
            x.addProperty("isallshop", num(t, "isallshop"));
            boolean got = !db.where("coupons", c -> str(c, "uid").equals(uid) && str(c, "typeid").equals(str(t, "typeid"))).isEmpty();
            x.addProperty("recflag", got ? "1" : "0");
            out.add(x);
        }
        return out;
    }

    static JsonObject couponRow(JsonObject c) {
        JsonObject t = db.find("coupontypes", "typeid", str(c, "typeid"));
        JsonObject x = pick(t, "typeid", "typename", "starttime", "endtime");
        x.addProperty("couponsid", str(c, "couponsid"));
        x.addProperty("money", num(t, "money"));
        x.addProperty("overtop", dbl(t, "overtop"));
        x.addProperty("isallgoods", num(t, "isallgoods"));
        x.addProperty("isallshop", num(t, "isallshop"));
        x.addProperty("state", str(c, "state"));
        return x;
    }
}
