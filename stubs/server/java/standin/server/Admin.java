// Stand-in backend server: stand-in-only paths under /standin/ for the platform-side steps no app endpoint does
// (SMS inbox, shop/room review, shipping, group completion, crediting money, reset) and for tests to look at the state.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static standin.server.MallServer.*;

class Admin {
    static JsonObject call(String what, MallServer.Req r) throws Exception {
        try {
            switch (what) {
                case "sms": {
                    String code = db.outbox.get(r.s("mobile"));
                    if (code == null) {
                        throw fail("没有发给该手机号的验证码");
                    }
                    return env(1, code, code);
                }
                case "reset":
                    db.reset();
                    return env(1, "已重置", "");
                case "shop/approve":
                case "shop/reject": {
                    JsonObject shop = db.find("shops", "shopid", r.s("shopid"));
                    if (shop == null) {
                        throw fail("店铺不存在");
                    }
                    boolean ok = what.endsWith("approve");
                    shop.addProperty("issure", ok ? 2 : 3);
                    shop.addProperty("checkresult", ok ? "" : r.has("reason") ? r.s("reason") : "资料不全");
                    return ok(shop);
                }
                case "room/approve":
                case "room/reject": {
                    JsonObject room = ApiLive.room(r.s("roomid"));
                    boolean ok = what.endsWith("approve");
                    room.addProperty("flag", ok ? 2 : 1);
                    room.addProperty("checkresult", ok ? "" : r.has("reason") ? r.s("reason") : "资料不全");
                    JsonObject u = db.find("users", "uid", str(room, "roomuid"));
                    if (ok && u != null) {
                        u.addProperty("roomid", str(room, "roomid"));
                    }
                    return ok(ApiLive.roomData(room));
                }
                case "order/ship": {
                    JsonObject ord = order(r.s("orderid"));
                    if (!str(ord, "saleflag").equals("02")) {
                        throw fail("订单不是待发货状态: " + str(ord, "saleflag"));
                    }
                    ApiOrder.ship(ord);
                    return ok(o("orderid", str(ord, "orderid"), "saleflag", "03"));
                }
                case "order/aftersale": {
                    JsonObject ord = order(r.s("orderid"));
                    ord.addProperty("serflag", r.s("pass").equals("0") ? "3" : "2");
                    return ok(o("orderid", str(ord, "orderid"), "serflag", str(ord, "serflag")));
                }
                case "group/fill": {
                    JsonObject gr = db.find("groups", "joinid", r.s("id"));
                    JsonObject ord = db.find("orders", "orderid", r.s("id"));
                    if (gr == null && ord != null) {
                        gr = db.find("groups", "joinid", str(ord, "joinid"));
                    }
                    if (gr != null) {
                        ApiOrder.fillGroup(gr);
                        return ok(gr);
                    }
                    if (ord != null && str(ord, "saleflag").equals("11")) {
                        String gid = str(ord.getAsJsonArray("lines").get(0).getAsJsonObject(), "goodsid");
                        for (JsonObject o : db.where("orders", "saleflag", "11")) {
                            if (str(o.getAsJsonArray("lines").get(0).getAsJsonObject(), "goodsid").equals(gid)) {
                                o.addProperty("saleflag", "02");
                            }
                        }
                        return ok(o("goodsid", gid));
                    }
                    throw fail("团不存在");
                }
                case "money/credit": {
                    JsonObject u = db.find("users", "uid", r.s("uid"));
                    double m = r.d("amount");
                    if (u == null || Double.isNaN(m)) {
                        throw fail("参数错误");
                    }
                    u.addProperty("payment", r2(dbl(u, "payment") + m));
                    ApiMoney.paymentRecord(str(u, "uid"), m >= 0 ? "in" : "out", m, "");
                    return ok(o("uid", str(u, "uid"), "payment", dbl(u, "payment")));
                }
                case "seckill": {
                    // 平台排秒杀场次：/standin/seckill?bactiveid=602&seckilltime=HH:mm:ss（该场商品同步）
                    JsonObject slot = db.find("seckills", "bactiveid", r.s("bactiveid"));
                    if (slot == null || !r.s("seckilltime").matches("\\d\\d:\\d\\d:\\d\\d")) {
                        throw fail("参数错误");
                    }
                    slot.addProperty("seckilltime", r.s("seckilltime"));
                    for (JsonObject g : db.where("goods", "bactiveid", r.s("bactiveid"))) {
                        g.addProperty("seckilltime", r.s("seckilltime"));
                    }
                    return ok(slot);
                }
                case "withdraw/approve": {
                    JsonObject w = db.find("withdrawals", "id", r.s("id"));
                    if (w == null) {
                        throw fail("提现记录不存在");
                    }
                    w.addProperty("flag", "2");
                    w.addProperty("checktime", time(System.currentTimeMillis()));
                    return ok(w);
                }
                case "version": {
                    db.conf.getAsJsonObject("version").addProperty("vcode", r.i("vcode", 1));
                    return ok(db.conf.getAsJsonObject("version"));
                }
                case "dump": {
                    // 查看某个集合（测试用）：/standin/dump?name=orders[&key=uid&value=1]
                    JsonArray a = new JsonArray();
                    for (JsonObject x : db.all(r.s("name"))) {
                        if (!r.has("key") || str(x, r.s("key")).equals(r.s("value"))) {
                            a.add(x);
                        }
                    }
                    return ok(a);
                }
                case "session": {
                    // 给用户直接发一个token（测试用）：/standin/session?uid=1
                    JsonObject u = db.find("users", "uid", r.s("uid"));
                    if (u == null) {
                        throw fail("用户不存在");
                    }
                    return ok(o("token", db.newToken(str(u, "uid")), "uid", str(u, "uid"), "shopid", str(u, "shopid"), "usertype", str(u, "usertype")));
                }
                case "session/expire": {
                    // 让某用户的登录失效（token过期）：/standin/session/expire?uid=1
                    db.sessions.values().removeIf(uid -> uid.equals(r.s("uid")));
                    return env(1, "已失效", "");
                }
                default:
                    throw fail("unknown stand-in path: " + what);
            }
        } catch (Fail f) {
            return failed(f);
        }
    }

    static JsonObject order(String id) {
        JsonObject o = db.find("orders", "orderid", id);
        if (o == null) {
            throw fail("订单不存在");
        }
        return o;
    }
}
