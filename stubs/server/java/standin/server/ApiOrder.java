// Stand-in backend server: order confirm/submit/pay/cancel/receive, after-sale, logistics, order lists, order coupons and addresses.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.server.ApiGoods.goods;
import static standin.server.ApiGoods.sku;
import static standin.server.ApiGoods.skuJson;
import static standin.server.MallServer.*;

/**
 * Handles order and address requests against the in-memory `db`. Single-goods, promotion and cart
 * checkouts each build an order in state 00: the lines are priced by `compute`, and the
 * largest-value coupon from `usable` is chosen automatically. Confirming the order snapshots the
 * address, reserves the coupon, removes the order's cart rows and sets state 01. Paying from the
 * balance (paytype 0) deducts stock and sales, then moves the order to 10 (group), 11 (pooled) or
 * 02. Any other paytype fails. Confirming receipt moves an order from 03 to 04.
 */
class ApiOrder {

    static void register() {
        // ---- 下单
        route("b/order/goodssurelist", r -> {
            JsonObject u = r.me();
            JsonObject g = goods(r.s("goodsid"));
            List<JsonObject> lines = lines(g, skuJson(g, r.s("skujson")), false);
            checkStartnum(g, lines);
            return downReply(newOrder(u, lines, "0", r.s("roomid"), ""), u);
        });
        route("b/orderp/goodssurelist", r -> {
            JsonObject u = r.me();
            JsonObject g = goods(r.s("goodsid"));
            String bis = str(g, "bispromote");
            if (bis.equals("0")) {
                throw fail("该商品没有参加活动");
            }
            if (bis.equals("3")) {
                JsonObject slot = db.find("seckills", "bactiveid", str(g, "bactiveid"));
                if (slot != null && fmt(System.currentTimeMillis(), "HH:mm:ss").compareTo(str(slot, "seckilltime")) < 0) {
                    throw fail("秒杀尚未开始");
                }
            }
            if (g.has("endtime") && lng(g, "endtime") > 0 && lng(g, "endtime") < System.currentTimeMillis() / 1000) {
                throw fail("活动已结束");
            }
            List<JsonObject> lines = lines(g, skuJson(g, r.s("skujson")), true);
            int n = 0;
            for (JsonObject l : lines) {
                n += num(l, "skunum");
            }
            if (n > num(g, "bactivestock")) {
                throw fail("活动库存不足");
            }
            String joinid = "";
            if (bis.equals("1") && r.s("isjoin").equals("0") && r.has("joinid")) {
                JsonObject gr = db.find("groups", "joinid", r.s("joinid"));
                if (gr == null || !str(gr, "goodsid").equals(str(g, "goodsid")) || num(gr, "needgroupnum") <= 0
                        || lng(gr, "endtime") < System.currentTimeMillis() / 1000) {
                    throw fail("该团已结束，请选择其他团");
                }
                for (JsonElement e : gr.getAsJsonArray("orderids")) {
                    JsonObject o = db.find("orders", "orderid", e.getAsString());
                    if (o != null && str(o, "uid").equals(str(u, "uid"))) {
                        throw fail("您已参加该团");
                    }
                }
                joinid = r.s("joinid");
            }
            return downReply(newOrder(u, lines, bis, r.s("roomid"), joinid), u);
        });
        route("b/order/ordersurelist", r -> {
            JsonObject u = r.me();
            List<String> cartIds = ids(r.s("ids"));
            List<JsonObject> lines = new ArrayList<>();
            Map<String, Map<String, Integer>> byGoods = new LinkedHashMap<>();
            for (String id : cartIds) {
                JsonObject c = db.find("carts", "id", id);
                if (c == null || !str(c, "uid").equals(str(u, "uid"))) {
                    throw fail("购物车商品不存在，请刷新");
                }
                byGoods.computeIfAbsent(str(c, "goodsid"), k -> new LinkedHashMap<>()).merge(str(c, "skuid"), num(c, "goodsnum"), Integer::sum);
            }
            if (byGoods.isEmpty()) {
                throw fail("请选择商品");
            }
            for (Map.Entry<String, Map<String, Integer>> e : byGoods.entrySet()) {
                JsonObject g = goods(e.getKey());
                List<JsonObject> gl = lines(g, e.getValue(), false);
                checkStartnum(g, gl);
                lines.addAll(gl);
            }
            JsonObject ord = newOrder(u, lines, "0", "", "");
            ord.addProperty("cartids", r.s("ids"));
            return cartReply(ord, u);
        });
        route("b/order/ordersure", r -> {
            JsonObject u = r.me();
            JsonObject ord = mine(r);
            if (!str(ord, "saleflag").equals("00")) {
                throw fail("订单已确认");
            }
            JsonObject a = db.find("addresses", "id", r.s("addressid"));
            if (a == null || !str(a, "uid").equals(str(u, "uid"))) {
                throw fail("请选择收货地址");
            }
            String cid = r.s("couponsid");
            if (!cid.isEmpty() && !usable(ord, u).contains(db.find("coupons", "couponsid", cid))) {
                throw fail("该优惠券不可用");
            }
            ord.addProperty("couponsid", cid);
            ord.addProperty("memo", r.s("memo"));
            ord.addProperty("isprint", r.s("isprint"));
            if (r.has("roomid")) {
                ord.addProperty("roomid", r.s("roomid"));
            }
            confirm(ord, u, a);
            return env(1, "订单已提交", o("orderid", str(ord, "orderid"), "amount", dbl(ord, "amount")));
        });
        route("b/order/orderpay", r -> {
            JsonObject u = r.me();
            JsonObject ord = mine(r);
            if (!r.p.containsKey("paytype")) {
                // 确认订单 00 → 01
                if (!str(ord, "saleflag").equals("00")) {
                    throw fail("订单已确认");
                }
                JsonObject a = null;
                if (!(ord.has("address") && ord.get("address").isJsonObject())) {
                    a = defaultAddress(str(u, "uid"));
                    if (a == null) {
                        throw fail("请先添加收货地址");
                    }
                }
                confirm(ord, u, a);
                return env(1, "订单已确认", o("orderid", str(ord, "orderid"), "amount", dbl(ord, "amount")));
            }
            if (str(ord, "saleflag").equals("00")) {
                throw fail("请先确认订单");
            }
            if (!str(ord, "saleflag").equals("01")) {
                throw fail("订单已支付");
            }
            if (!r.s("paytype").equals("0")) {
                // 微信支付：没有支付服务，订单保持待付款
                throw fail("微信支付未完成，订单未支付");
            }
            double amount = dbl(ord, "amount");
            if (dbl(u, "payment") + 1e-9 < amount) {
                throw fail("货款余额不足，请先充值");
            }
            u.addProperty("payment", r2(dbl(u, "payment") - amount));
            ApiMoney.paymentRecord(str(u, "uid"), "out", -amount, str(ord, "orderid"));
            ord.addProperty("paytype", "3");
            paid(ord);
            return env(1, "支付成功", o("orderid", str(ord, "orderid"), "saleflag", str(ord, "saleflag")));
        });
        route("b/order/orderdel", r -> {
            JsonObject ord = mine(r);
            String f = str(ord, "saleflag");
            if (!f.equals("00") && !f.equals("01")) {
                throw fail("该订单不能取消");
            }
            releaseCoupon(ord);
            db.all("orders").remove(ord);
            return env(1, "订单已取消", "");
        });
        route("b/order/recsure", r -> {
            JsonObject ord = mine(r);
            if (!str(ord, "saleflag").equals("03")) {
                throw fail("订单未发货");
            }
            ord.addProperty("saleflag", "04");
            ord.addProperty("rectime", System.currentTimeMillis());
            JsonObject ship = ord.getAsJsonObject("ship");
            if (ship != null) {
                ship.getAsJsonArray("traces").add(o("context", "已签收，签收人：本人", "ftime", time(System.currentTimeMillis())));
            }
            ApiMoney.creditOrder(ord);
            return env(1, "确认收货成功", "");
        });
        route("b/order/orderseradd", r -> {
            JsonObject ord = mine(r);
            String f = str(ord, "saleflag");
            if (!f.equals("02") && !f.equals("03") && !f.equals("04")) {
                throw fail("该订单不能申请售后");
            }
            if (str(ord, "serflag").equals("1") || str(ord, "serflag").equals("2")) {
                throw fail("售后申请已提交");
            }
            if (!r.has("reason")) {
                throw fail("请选择售后原因");
            }
            ord.addProperty("serflag", "1");
            db.add("aftersales", o("id", db.nextId(), "orderid", str(ord, "orderid"), "reason", r.s("reason"),
                    "memo", r.s("memo"), "img", r.s("img"), "ctime", System.currentTimeMillis()));
            return env(1, "提交成功，等待审核", "");
        });
        route("b/order/orderlist", r -> {
            String uid = r.uid();
            List<JsonObject> l = db.where("orders", o -> str(o, "uid").equals(uid) && (!r.has("saleflag") || str(o, "saleflag").equals(r.s("saleflag"))));
            return listReply(newest(l), r);
        });
        route("b/user/orderlist", r -> {
            String uid = r.uid();
            long st = r.l("stime", 0), et = r.l("etime", 0);
            List<JsonObject> l = db.where("orders", o -> str(o, "uid").equals(uid) && !str(o, "saleflag").equals("00")
                    && (st <= 0 || lng(o, "ctime") >= st) && (et <= 0 || lng(o, "ctime") <= et)); // 台账结束时间是结束日 23:59:59
            return listReply(newest(l), r);
        });
        route("b/order/orderinfo", r -> {
            JsonObject ord = mine(r);
            JsonObject d = pick(ord, "orderid", "saleflag", "serflag", "paytype", "memo", "bispromote", "discount", "joinid", "roomid");
            for (String k : new String[]{"amount", "coumoney", "discountmoney", "postmoney", "goodsamount"}) {
                d.addProperty(k, dbl(ord, k));
            }
            d.addProperty("ctime", lng(ord, "ctime"));
            d.addProperty("paytime", empty(str(ord, "paytime")) ? "" : time(lng(ord, "paytime")));
            JsonObject o = ok("");
            o.add("orderdata", d);
            o.add("goodslist", goodsLines(ord));
            boolean has = ord.has("address") && ord.get("address").isJsonObject();
            o.addProperty("isaddress", has ? "1" : "0");
            o.add("address", has ? ord.get("address") : o("addressid", "", "receiver", "", "mobile", "", "areaname", "", "roomaddress", "", "sex", ""));
            return o;
        });
        route("b/pinfo/pinfo", r -> {
            JsonObject ord = mine(r);
            JsonObject ship = ord.getAsJsonObject("ship");
            JsonObject o = ok("");
            o.addProperty("com", ship == null ? "" : str(ship, "com"));
            o.addProperty("nu", ship == null ? "" : str(ship, "nu"));
            o.addProperty("state", str(ord, "saleflag").equals("04") ? "3" : "0");
            JsonArray traces = new JsonArray();
            if (ship != null) {
                List<JsonObject> t = ApiGoods.toList(ship.getAsJsonArray("traces"));
                for (int i = t.size() - 1; i >= 0; i--) {
                    traces.add(t.get(i));
                }
            }
            o.add("data", traces);
            return o;
        });
        route("b/order/orderforcoupons", r -> {
            JsonObject u = r.me();
            JsonObject ord = mine(r);
            JsonArray a = new JsonArray();
            for (JsonObject c : usable(ord, u)) {
                JsonObject t = db.find("coupontypes", "typeid", str(c, "typeid"));
                JsonObject x = o("couponsid", str(c, "couponsid"), "typename", str(t, "typename"), "endtime", str(t, "endtime"));
                x.addProperty("money", dbl(t, "money"));
                x.addProperty("overtop", dbl(t, "overtop"));
                a.add(x);
            }
            return ok(a);
        });

        // ---- 收货地址
        route("b/address/list", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject x : page(db.where("addresses", "uid", r.uid()), r)) {
                a.add(addressRow(x));
            }
            return ok(a);
        });
        route("b/address/add", r -> {
            String uid = r.uid();
            checkAddress(r);
            JsonObject a = db.add("addresses", o("id", db.nextId(), "uid", uid));
            fillAddress(a, r);
            a.addProperty("isdefault", db.where("addresses", "uid", uid).size() == 1 ? 1 : 0);
            return env(1, "保存成功", o("id", str(a, "id")));
        });
        route("b/address/edit", r -> {
            JsonObject a = myAddress(r, r.s("id"));
            checkAddress(r);
            fillAddress(a, r);
            return env(1, "保存成功", o("id", str(a, "id")));
        });
        route("b/address/del", r -> {
            String uid = r.uid();
            for (String id : ids(r.s("ids"))) {
                db.all("addresses").remove(myAddress(r, id));
            }
            List<JsonObject> left = db.where("addresses", "uid", uid);
            if (!left.isEmpty() && left.stream().noneMatch(a -> num(a, "isdefault") != 0)) {
                left.get(0).addProperty("isdefault", 1);
            }
            return env(1, "删除成功", "");
        });
        route("b/address/setdefault", r -> {
            JsonObject a = myAddress(r, r.s("id"));
            for (JsonObject x : db.where("addresses", "uid", str(a, "uid"))) {
                x.addProperty("isdefault", x == a ? 1 : 0);
            }
            return env(1, "设置成功", "");
        });
    }

    /** 种子订单只写了状态和 goodsid/skuid/skunum：补全订单行、地址、金额和物流 */
    static void seedFix() {
        for (JsonObject ord : db.all("orders")) {
            JsonObject u = db.find("users", "uid", str(ord, "uid"));
            String flag = str(ord, "saleflag");
            String bis = ord.has("bispromote") ? str(ord, "bispromote") : "0";
            for (String k : new String[]{"serflag", "joinid", "roomid", "couponsid", "memo", "isprint", "paytype", "paytime", "cartids"}) {
                if (!ord.has(k)) {
                    ord.addProperty(k, k.equals("serflag") ? "0" : "");
                }
            }
            ord.addProperty("bispromote", bis);
            ord.addProperty("shopid", str(u, "shopid"));
            boolean paid = !flag.equals("00") && !flag.equals("01");
            if (paid && empty(str(ord, "paytime"))) {
                ord.addProperty("paytime", lng(ord, "ctime") + 60000);
                ord.addProperty("paytype", "3");
            }
            for (JsonObject l : ApiGoods.toList(ord.getAsJsonArray("lines"))) {
                JsonObject g = goods(str(l, "goodsid"));
                JsonObject s = sku(g, str(l, "skuid"));
                l.addProperty("orderid", str(ord, "orderid"));
                for (String k : new String[]{"goods_name", "goods_img", "unitname"}) {
                    l.addProperty(k, str(g, k));
                }
                l.addProperty("sku", str(s, "sku"));
                l.addProperty("price", dbl(s, "price"));
                l.addProperty("bispromote", bis);
                l.addProperty("bactiveid", bis.equals("0") ? "" : str(g, "bactiveid"));
                l.addProperty("bactiveprice", bis.equals("0") ? 0 : dbl(g, "bactiveprice"));
                if (!l.has("iscomment")) {
                    l.addProperty("iscomment", "0");
                }
            }
            if (!flag.equals("00") && !ord.has("address")) {
                JsonObject a = defaultAddress(str(ord, "uid"));
                if (a != null) {
                    ord.add("address", addressSnap(a));
                }
            }
            compute(ord, u);
            if (flag.equals("03") || flag.equals("04")) {
                ship(ord);
                ord.addProperty("saleflag", flag);
            }
        }
    }

    // ------------------------------------------------------------------ order logic

    static JsonObject mine(MallServer.Req r) {
        JsonObject ord = db.find("orders", "orderid", r.s("orderid"));
        if (ord == null || !str(ord, "uid").equals(r.uid())) {
            throw fail("订单不存在");
        }
        return ord;
    }

    static List<JsonObject> newest(List<JsonObject> l) {
        l.sort(Comparator.comparingLong((JsonObject o) -> lng(o, "ctime")).reversed());
        return l;
    }

    /** 阶梯价：少于s1num用s1price，s2num≤n<s3num用s2price，其余s3price */
    static double tier(JsonObject g, int n) {
        if (n < num(g, "s1num")) {
            return dbl(g, "s1price");
        } else if (n >= num(g, "s2num") && n < num(g, "s3num")) {
            return dbl(g, "s2price");
        }
        return dbl(g, "s3price");
    }

    static List<JsonObject> lines(JsonObject g, Map<String, Integer> q, boolean promo) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : q.entrySet()) {
            JsonObject s = sku(g, e.getKey());
            if (s == null) {
                throw fail("商品规格不存在");
            }
            if (e.getValue() > num(s, "stock")) {
                throw fail(str(s, "sku") + " 库存不足");
            }
            JsonObject l = o("goodsid", str(g, "goodsid"), "goods_name", str(g, "goods_name"), "goods_img", str(g, "goods_img"),
                    "skuid", str(s, "skuid"), "sku", str(s, "sku"), "bispromote", promo ? str(g, "bispromote") : "0",
                    "bactiveid", promo ? str(g, "bactiveid") : "", "unitname", str(g, "unitname"), "iscomment", "0");
            l.addProperty("skunum", e.getValue());
            l.addProperty("price", dbl(s, "price"));
            l.addProperty("bactiveprice", promo ? dbl(g, "bactiveprice") : 0);
            out.add(l);
        }
        return out;
    }

    static void checkStartnum(JsonObject g, List<JsonObject> lines) {
        int n = 0;
        for (JsonObject l : lines) {
            n += num(l, "skunum");
        }
        if (n < Math.max(1, num(g, "startnum"))) {
            throw fail(str(g, "goods_name") + " " + num(g, "startnum") + str(g, "unitname") + "起订");
        }
    }

    static JsonObject newOrder(JsonObject u, List<JsonObject> lines, String bis, String roomid, String joinid) {
        String id = db.nextId();
        JsonObject ord = o("orderid", id, "uid", str(u, "uid"), "shopid", str(u, "shopid"), "saleflag", "00", "serflag", "0",
                "bispromote", bis, "joinid", joinid, "roomid", roomid == null || roomid.equals("null") ? "" : roomid,
                "couponsid", "", "memo", "", "isprint", "", "paytime", "", "paytype", "", "cartids", "");
        ord.addProperty("ctime", System.currentTimeMillis());
        JsonArray a = new JsonArray();
        for (JsonObject l : lines) {
            l.addProperty("orderid", id);
            a.add(l);
        }
        ord.add("lines", a);
        compute(ord, u);
        List<JsonObject> cs = usable(ord, u);
        if (!cs.isEmpty()) {
            ord.addProperty("couponsid", str(cs.get(0), "couponsid"));
            compute(ord, u);
        }
        db.add("orders", ord);
        return ord;
    }

    /** 计算金额：阶梯价/活动价、会员折扣、优惠券、运费 */
    static void compute(JsonObject ord, JsonObject u) {
        Map<String, Integer> qty = new LinkedHashMap<>();
        for (JsonObject l : ApiGoods.toList(ord.getAsJsonArray("lines"))) {
            qty.merge(str(l, "goodsid"), num(l, "skunum"), Integer::sum);
        }
        double sum = 0;
        for (JsonObject l : ApiGoods.toList(ord.getAsJsonArray("lines"))) {
            JsonObject g = db.find("goods", "goodsid", str(l, "goodsid"));
            if (!str(l, "bispromote").equals("0")) {
                sum += dbl(l, "bactiveprice") * num(l, "skunum");
                continue;
            }
            if (g != null && !str(g, "isstep").equals("0")) {
                l.addProperty("price", tier(g, qty.get(str(l, "goodsid"))));
            }
            sum += dbl(l, "price") * num(l, "skunum");
        }
        sum = r2(sum);
        String cut = str(ord, "bispromote").equals("0") ? ApiGoods.vipcut(u) : "10";
        double discountmoney = r2(sum * (1 - Double.parseDouble(cut) / 10));
        int coumoney = 0;
        JsonObject c = db.find("coupons", "couponsid", str(ord, "couponsid"));
        if (c != null) {
            coumoney = num(db.find("coupontypes", "typeid", str(c, "typeid")), "money");
        }
        double post = sum >= dbl(db.conf, "freepost") ? 0 : dbl(db.conf, "postmoney");
        ord.addProperty("goodsamount", sum);
        ord.addProperty("discount", cut);
        ord.addProperty("discountmoney", discountmoney);
        ord.addProperty("coumoney", coumoney);
        ord.addProperty("postmoney", post);
        ord.addProperty("amount", Math.max(0.01, r2(sum - discountmoney - coumoney + post)));
    }

    /** 可用于该订单的优惠券（未使用、未过期、满额、适用商品），面额大的在前 */
    static List<JsonObject> usable(JsonObject ord, JsonObject u) {
        double sum = dbl(ord, "goodsamount");
        List<JsonObject> out = db.where("coupons", c -> {
            JsonObject t = db.find("coupontypes", "typeid", str(c, "typeid"));
            if (t == null || !str(c, "uid").equals(str(u, "uid")) || ApiGoods.expired(t) || sum < dbl(t, "overtop")) {
                return false;
            }
            if (str(c, "state").equals("1") && !str(c, "orderid").equals(str(ord, "orderid"))) {
                return false;
            }
            for (JsonObject l : ApiGoods.toList(ord.getAsJsonArray("lines"))) {
                if (ApiGoods.appliesTo(t, str(l, "goodsid"))) {
                    return true;
                }
            }
            return false;
        });
        out.sort(Comparator.comparingDouble((JsonObject c) -> dbl(db.find("coupontypes", "typeid", str(c, "typeid")), "money")).reversed());
        return out;
    }

    static JsonObject defaultAddress(String uid) {
        List<JsonObject> l = db.where("addresses", "uid", uid);
        for (JsonObject a : l) {
            if (num(a, "isdefault") != 0) {
                return a;
            }
        }
        return l.isEmpty() ? null : l.get(0);
    }

    static JsonObject addressSnap(JsonObject a) {
        JsonObject x = pick(a, "receiver", "mobile", "areaname", "roomaddress", "sex");
        x.addProperty("addressid", str(a, "id"));
        return x;
    }

    /** 确认订单：地址快照、占用优惠券、移出购物车，00 → 01 */
    static void confirm(JsonObject ord, JsonObject u, JsonObject address) {
        if (address != null) {
            ord.add("address", addressSnap(address));
        }
        releaseCoupon(ord);
        compute(ord, u);
        JsonObject c = db.find("coupons", "couponsid", str(ord, "couponsid"));
        if (c != null) {
            c.addProperty("state", "1");
            c.addProperty("orderid", str(ord, "orderid"));
        }
        List<String> cart = ids(str(ord, "cartids"));
        db.all("carts").removeIf(x -> cart.contains(str(x, "id")));
        ord.addProperty("saleflag", "01");
    }

    static void releaseCoupon(JsonObject ord) {
        for (JsonObject c : db.where("coupons", "orderid", str(ord, "orderid"))) {
            c.addProperty("state", "0");
            c.addProperty("orderid", "");
        }
    }

    /** 支付完成：扣库存、记销量，拼团/拼单进入等待，其余待发货 */
    static void paid(JsonObject ord) {
        ord.addProperty("paytime", System.currentTimeMillis());
        String bis = str(ord, "bispromote");
        JsonObject g = null;
        for (JsonObject l : ApiGoods.toList(ord.getAsJsonArray("lines"))) {
            g = db.find("goods", "goodsid", str(l, "goodsid"));
            JsonObject s = g == null ? null : sku(g, str(l, "skuid"));
            if (s != null) {
                s.addProperty("stock", Math.max(0, num(s, "stock") - num(l, "skunum")));
                g.addProperty("bsales", num(g, "bsales") + num(l, "skunum"));
                if (!bis.equals("0")) {
                    g.addProperty("bactivestock", Math.max(0, num(g, "bactivestock") - num(l, "skunum")));
                    g.addProperty("bactivesales", num(g, "bactivesales") + num(l, "skunum"));
                }
            }
        }
        if (bis.equals("1") && g != null) {
            JsonObject gr = db.find("groups", "joinid", str(ord, "joinid"));
            if (gr == null) {
                gr = db.add("groups", o("joinid", db.nextId(), "goodsid", str(g, "goodsid"), "headuid", str(ord, "uid")));
                gr.addProperty("needgroupnum", Math.max(1, num(g, "needgroupnum")));
                gr.addProperty("endtime", System.currentTimeMillis() / 1000 + 86400);
                gr.add("orderids", new JsonArray());
                ord.addProperty("joinid", str(gr, "joinid"));
            }
            gr.getAsJsonArray("orderids").add(str(ord, "orderid"));
            gr.addProperty("needgroupnum", num(gr, "needgroupnum") - 1);
            g.addProperty("bunum", num(g, "bunum") + 1);
            ord.addProperty("saleflag", "10");
            if (num(gr, "needgroupnum") <= 0) {
                fillGroup(gr);
            }
        } else if (bis.equals("2") && g != null) {
            ord.addProperty("saleflag", "11");
            String gid = str(g, "goodsid");
            List<JsonObject> pool = db.where("orders", o -> str(o, "saleflag").equals("11") && str(o, "bispromote").equals("2")
                    && str(o.getAsJsonArray("lines").get(0).getAsJsonObject(), "goodsid").equals(gid));
            g.addProperty("bunum", num(g, "bunum") + 1);
            if (pool.size() >= Math.max(1, num(g, "needordernum"))) {
                for (JsonObject o : pool) {
                    o.addProperty("saleflag", "02");
                }
            }
        } else {
            ord.addProperty("saleflag", "02");
        }
    }

    /** 成团：团内待成团订单转待发货 */
    static void fillGroup(JsonObject gr) {
        gr.addProperty("needgroupnum", 0);
        for (JsonElement e : gr.getAsJsonArray("orderids")) {
            JsonObject o = db.find("orders", "orderid", e.getAsString());
            if (o != null && str(o, "saleflag").equals("10")) {
                o.addProperty("saleflag", "02");
            }
        }
    }

    /** 发货：02 → 03，生成物流轨迹 */
    static void ship(JsonObject ord) {
        long now = System.currentTimeMillis();
        JsonArray traces = new JsonArray();
        traces.add(o("context", "商家已发货，快递员已揽件", "ftime", time(now - 3600000)));
        traces.add(o("context", "快件已到达【广州转运中心】", "ftime", time(now - 1800000)));
        traces.add(o("context", "快件正在派送中", "ftime", time(now)));
        ord.add("ship", o("com", "顺丰速运", "nu", "SF" + str(ord, "orderid") + "0001", "traces", traces));
        ord.addProperty("saleflag", "03");
    }

    static JsonArray goodsLines(JsonObject ord) {
        JsonArray a = new JsonArray();
        for (JsonObject l : ApiGoods.toList(ord.getAsJsonArray("lines"))) {
            JsonObject x = l.deepCopy();
            if (!str(l, "bispromote").equals("0")) {
                x.addProperty("price", dbl(l, "bactiveprice"));
            }
            x.addProperty("goodsnum", num(l, "skunum"));
            a.add(x);
        }
        return a;
    }

    static JsonObject listReply(List<JsonObject> orders, MallServer.Req r) {
        JsonArray ol = new JsonArray(), gl = new JsonArray();
        for (JsonObject ord : page(orders, r)) {
            JsonObject x = pick(ord, "orderid", "saleflag", "serflag", "bispromote", "joinid");
            x.addProperty("amount", dbl(ord, "amount"));
            x.addProperty("ctime", lng(ord, "ctime"));
            ol.add(x);
            gl.addAll(goodsLines(ord));
        }
        JsonObject o = ok("");
        o.add("orderlist", ol);
        o.add("goodslist", gl);
        return o;
    }

    static void putAddress(JsonObject o, JsonObject u) {
        JsonObject a = defaultAddress(str(u, "uid"));
        if (a == null) {
            o.addProperty("address", "");
            o.addProperty("addressisempty", "1");
        } else {
            o.add("address", addressSnap(a));
            o.addProperty("addressisempty", "0");
        }
    }

    static void putMoney(JsonObject o, JsonObject ord, JsonObject u) {
        o.addProperty("orderid", str(ord, "orderid"));
        for (String k : new String[]{"amount", "postmoney", "discountmoney", "goodsamount"}) {
            o.addProperty(k, dbl(ord, k));
        }
        o.addProperty("discount", str(ord, "discount"));
        o.addProperty("couponsid", str(ord, "couponsid"));
        o.addProperty("coumoney", num(ord, "coumoney"));
        o.addProperty("iscoupons", usable(ord, u).isEmpty() ? "0" : "1");
        o.addProperty("bispromote", str(ord, "bispromote"));
        putAddress(o, u);
    }

    /** 单个商品下单的回复（GoodsDownOrderBean / GoodsDownOrderNoAddressBean） */
    static JsonObject downReply(JsonObject ord, JsonObject u) {
        JsonArray data = new JsonArray();
        for (JsonObject l : ApiGoods.toList(ord.getAsJsonArray("lines"))) {
            JsonObject x = pick(l, "skuid", "sku", "unitname", "bispromote", "bactiveid");
            x.addProperty("goodsid", Long.parseLong(str(l, "goodsid")));
            x.addProperty("price", dbl(l, "price"));
            x.addProperty("bactiveprice", dbl(l, "bactiveprice"));
            x.addProperty("skunum", num(l, "skunum"));
            data.add(x);
        }
        JsonObject o = ok(data);
        o.addProperty("datacount", data.size());
        putMoney(o, ord, u);
        return o;
    }

    /** 购物车下单的回复（OrderConfirmBean / OrderConfirmNoAddressBean） */
    static JsonObject cartReply(JsonObject ord, JsonObject u) {
        JsonArray goodsdata = new JsonArray(), skudata = new JsonArray();
        Map<String, JsonObject> seen = new LinkedHashMap<>();
        int total = 0;
        for (JsonObject l : ApiGoods.toList(ord.getAsJsonArray("lines"))) {
            JsonObject g = db.find("goods", "goodsid", str(l, "goodsid"));
            JsonObject gd = seen.get(str(g, "goodsid"));
            if (gd == null) {
                gd = pick(g, "goodsid", "goods_name", "goods_img", "isstep", "s1price", "s2price", "s3price");
                for (String k : new String[]{"s1num", "s2num", "s3num", "startnum"}) {
                    gd.addProperty(k, num(g, k));
                }
                gd.addProperty("bispromote", "0");
                gd.addProperty("flag", "0");
                gd.addProperty("starttime", 0);
                gd.addProperty("endtime", 0);
                gd.addProperty("nowtime", 0);
                gd.addProperty("totalnum", 0);
                seen.put(str(g, "goodsid"), gd);
                goodsdata.add(gd);
            }
            gd.addProperty("totalnum", num(gd, "totalnum") + num(l, "skunum"));
            total += num(l, "skunum");
            JsonObject x = pick(l, "goodsid", "skuid", "sku", "bispromote", "bactiveid", "unitname");
            x.addProperty("price", dbl(l, "price"));
            x.addProperty("bactiveprice", dbl(l, "bactiveprice"));
            x.addProperty("goodsnum", num(l, "skunum"));
            skudata.add(x);
        }
        JsonObject o = ok("");
        putMoney(o, ord, u);
        o.add("goodsdata", goodsdata);
        o.add("skudata", skudata);
        o.addProperty("goodsdatacount", goodsdata.size());
        o.addProperty("skudatacount", skudata.size());
        o.addProperty("totalnum", total);
        return o;
    }

    // ------------------------------------------------------------------ addresses

    static JsonObject addressRow(JsonObject a) {
        JsonObject x = pick(a, "id", "receiver", "mobile", "sex", "provinceid", "areaname", "roomaddress");
        x.addProperty("isdefault", num(a, "isdefault"));
        return x;
    }

    static JsonObject myAddress(MallServer.Req r, String id) {
        JsonObject a = db.find("addresses", "id", id);
        if (a == null || !str(a, "uid").equals(r.uid())) {
            throw fail("地址不存在");
        }
        return a;
    }

    static void checkAddress(MallServer.Req r) {
        if (!r.has("receiver")) {
            throw fail("请输入收货人");
        }
        if (!r.s("mobile").matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
        if (!r.has("areaname")) {
            throw fail("请选择所在地区");
        }
        if (!r.has("roomaddress")) {
            throw fail("请输入详细地址");
        }
    }

    static void fillAddress(JsonObject a, MallServer.Req r) {
        for (String k : new String[]{"receiver", "mobile", "sex", "provinceid", "areaname", "roomaddress"}) {
            a.addProperty(k, r.s(k));
        }
    }
}
