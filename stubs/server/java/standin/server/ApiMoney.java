// Stand-in backend server: money endpoints (goods-payment balance and ledger, top-up, referral and anchor earnings,
// withdrawals and withdrawal accounts).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static standin.server.MallServer.*;

/**
 * Registers the money routes on the in-memory db: each balance is recomputed per request by
 * summing the earnings or roomearnings rows and the withdrawals rows, withdraw checks the amount
 * against income minus withdrawn minus pending and adds a row with flag 1, and creditOrder writes
 * the referrer and room earnings rows for an order.
 */
class ApiMoney {

    static void register() {
        // ---- 店主收益
        route("b/user/myincome", r -> {
            double[] m = shopIncome(r.me());
            JsonObject d = new JsonObject();
            d.addProperty("income", m[0]);
            d.addProperty("outcome", m[1]);
            d.addProperty("applyoutcome", m[2]);
            d.addProperty("waitincome", money(m[3]));
            return ok(d);
        });
        route("b/user/reclist", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject e : page(month(db.where("earnings", "uid", r.uid()), r.s("monthstr")), r)) {
                JsonObject buyer = db.find("users", "uid", str(e, "fromuid"));
                a.add(o("headimg", str(buyer, "headimg"), "nickname", str(buyer, "nickname"), "orderid", str(e, "orderid"),
                        "ctime", time(lng(e, "ctime")), "orderaddmoney", money(dbl(e, "amount")))); // 列表自己加“+”
            }
            return ok(a);
        });
        route("b/user/acclist", r -> ok(withdrawRows(r, "shop")));
        // ---- 主播收益
        route("b/user/roomincome", r -> {
            double[] m = roomIncome(r.me());
            JsonObject o = ok("");
            o.addProperty("allincome", m[0]);
            o.addProperty("outcome", m[1]);
            o.addProperty("applyoutcome", m[2]);
            o.addProperty("allamount", r2(m[0] - m[1] - m[2]));
            return o;
        });
        route("b/user/roomreclist", r -> {
            List<JsonObject> l = month(db.where("roomearnings", "uid", r.uid()), r.s("monthstr"));
            double total = 0;
            for (JsonObject e : l) {
                total += dbl(e, "amount");
            }
            JsonArray a = new JsonArray();
            for (JsonObject e : page(l, r)) {
                JsonObject x = o("orderid", str(e, "orderid"), "amount", money(dbl(e, "amount")));
                x.addProperty("ctime", lng(e, "ctime"));
                a.add(x);
            }
            JsonObject o = ok(a);
            o.addProperty("monthamount", money(total));
            return o;
        });
        route("b/user/roomacclist", r -> ok(withdrawRows(r, "room")));
        route("b/user/accadd", r -> withdraw(r, "shop"));
        route("b/user/roomaccadd", r -> withdraw(r, "room"));
        // ---- 提现账户
        route("b/user/accnumlist", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject x : page(db.where("accounts", "uid", r.uid()), r)) {
                a.add(pick(x, "id", "numtype", "numno", "numname", "bankname"));
            }
            return ok(a);
        });
        route("b/user/accnumadd", r -> {
            String uid = r.uid();
            String type = r.s("numtype");
            if (!type.equals("1") && !type.equals("2")) {
                throw fail("请选择账户类型");
            }
            if (!r.has("numno")) {
                throw fail(type.equals("1") ? "请输入支付宝账号" : "请输入银行卡号");
            }
            if (!r.has("numname")) {
                throw fail("请输入真实姓名");
            }
            if (type.equals("2") && !r.has("bankname")) {
                throw fail("请输入开户银行");
            }
            JsonObject a = db.add("accounts", o("id", db.nextId(), "uid", uid, "numtype", type, "numno", r.s("numno"),
                    "numname", r.s("numname"), "bankname", r.s("bankname")));
            return env(1, "添加成功", o("id", str(a, "id")));
        });
        route("b/user/accnumdel", r -> {
            JsonObject a = db.find("accounts", "id", r.s("id"));
            if (a == null || !str(a, "uid").equals(r.uid())) {
                throw fail("账户不存在");
            }
            db.all("accounts").remove(a);
            return env(1, "删除成功", "");
        });
        // ---- 货款
        route("b/user/paymentlist", r -> {
            String uid = r.uid();
            List<JsonObject> l = month(db.where("payments", p -> str(p, "uid").equals(uid)
                    && (!r.has("flag") || str(p, "flag").equals(r.s("flag")))), r.s("monthstr"));
            JsonArray a = new JsonArray();
            for (JsonObject p : page(l, r)) {
                double amt = dbl(p, "amount");
                a.add(o("orderaddmoney", (amt >= 0 ? "+" : "-") + money(Math.abs(amt)), "ctime", time(lng(p, "ctime")),
                        "orderid", str(p, "orderid"), "flag", str(p, "flag")));
            }
            return ok(a);
        });
        route("b/user/paymentpay", r -> {
            JsonObject u = r.me();
            double m = r.d("paymoney");
            if (Double.isNaN(m) || m <= 0) {
                throw fail("请输入充值金额");
            }
            // 微信支付没有服务：只生成待支付的充值单，余额不变
            String id = db.nextId();
            db.add("topups", o("id", id, "uid", str(u, "uid"), "paymoney", r2(m), "state", "unpaid", "ctime", System.currentTimeMillis()));
            // appid and partnerid are fixed strings here, and sign is the upper-case first 32 hex
            // characters of sha1Hex of the top-up id rather than a signature issued by WeChat Pay.
            return ok(o("appid", "wxstandin0000000", "partnerid", "1900000000", "prepayid", "wx" + id, "package", "Sign=WXPay",
                    "noncestr", Long.toHexString(System.nanoTime()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "sign", sha1Hex(id.getBytes()).substring(0, 32).toUpperCase()));
        });
    }

    static List<JsonObject> month(List<JsonObject> l, String monthstr) {
        l.removeIf(x -> !inMonth(lng(x, "ctime"), monthstr));
        l.sort(Comparator.comparingLong((JsonObject x) -> lng(x, "ctime")).reversed());
        return l;
    }

    /** [收益, 已提现, 提现中, 待入账] */
    static double[] shopIncome(JsonObject u) {
        String uid = str(u, "uid");
        double income = 0, wait = 0;
        for (JsonObject e : db.where("earnings", "uid", uid)) {
            income += dbl(e, "amount");
        }
        double rate = dbl(db.conf, "recrate");
        for (JsonObject o : db.all("orders")) {
            String f = str(o, "saleflag");
            JsonObject buyer = db.find("users", "uid", str(o, "uid"));
            if ((f.equals("02") || f.equals("03") || f.equals("10") || f.equals("11")) && buyer != null
                    && !empty(str(u, "mobile")) && str(u, "mobile").equals(str(buyer, "recmobile"))) {
                wait += dbl(o, "amount") * rate;
            }
        }
        double[] w = withdrawn(uid, "shop");
        return new double[]{r2(income), w[0], w[1], r2(wait)};
    }

    static double[] roomIncome(JsonObject u) {
        double income = 0;
        for (JsonObject e : db.where("roomearnings", "uid", str(u, "uid"))) {
            income += dbl(e, "amount");
        }
        double[] w = withdrawn(str(u, "uid"), "room");
        return new double[]{r2(income), w[0], w[1]};
    }

    /** [已提现, 提现中] */
    static double[] withdrawn(String uid, String kind) {
        double done = 0, pending = 0;
        for (JsonObject w : db.where("withdrawals", x -> str(x, "uid").equals(uid) && str(x, "kind").equals(kind))) {
            if (str(w, "flag").equals("2")) {
                done += dbl(w, "amount");
            } else if (str(w, "flag").equals("1")) {
                pending += dbl(w, "amount");
            }
        }
        return new double[]{r2(done), r2(pending)};
    }

    static JsonObject withdraw(MallServer.Req r, String kind) {
        JsonObject u = r.me();
        double m = r.d("takemoney");
        if (Double.isNaN(m) || m <= 0) {
            throw fail("请输入正确的提现金额");
        }
        JsonObject acc = db.find("accounts", "id", r.s("numid"));
        if (acc == null || !str(acc, "uid").equals(str(u, "uid"))) {
            throw fail("请选择提现账户");
        }
        double[] inc = kind.equals("shop") ? shopIncome(u) : roomIncome(u);
        double avail = r2(inc[0] - inc[1] - inc[2]);
        if (m > avail + 1e-9) {
            throw fail("可提现金额不足");
        }
        JsonObject w = db.add("withdrawals", o("id", db.nextId(), "uid", str(u, "uid"), "kind", kind, "numid", str(acc, "id"),
                "flag", "1", "checktime", ""));
        w.addProperty("amount", r2(m));
        w.addProperty("ctime", System.currentTimeMillis());
        return env(1, "提现申请已提交", o("id", str(w, "id")));
    }

    static JsonArray withdrawRows(MallServer.Req r, String kind) {
        String uid = r.uid();
        JsonArray a = new JsonArray();
        for (JsonObject w : page(month(db.where("withdrawals", x -> str(x, "uid").equals(uid) && str(x, "kind").equals(kind)), r.s("monthstr")), r)) {
            a.add(o("id", str(w, "id"), "runnum", money(dbl(w, "amount")), "takemoney", money(dbl(w, "amount")), "flag", str(w, "flag"),
                    "issuccess", str(w, "flag"), "ctime", time(lng(w, "ctime")), "checktime", str(w, "checktime"), "numid", str(w, "numid")));
        }
        return a;
    }

    static void paymentRecord(String uid, String flag, double amount, String orderid) {
        JsonObject p = db.add("payments", o("id", db.nextId(), "uid", uid, "flag", flag, "orderid", orderid));
        p.addProperty("amount", r2(amount));
        p.addProperty("ctime", System.currentTimeMillis());
    }

    /** 确认收货时入账：推荐人拿推荐收益，直播间主播拿带货收益 */
    static void creditOrder(JsonObject ord) {
        JsonObject buyer = db.find("users", "uid", str(ord, "uid"));
        double amount = dbl(ord, "amount");
        JsonObject ref = buyer == null ? null : db.find("users", "mobile", str(buyer, "recmobile"));
        if (ref != null && ref != buyer) {
            JsonObject e = db.add("earnings", o("id", db.nextId(), "uid", str(ref, "uid"), "fromuid", str(buyer, "uid"), "orderid", str(ord, "orderid")));
            e.addProperty("amount", r2(amount * dbl(db.conf, "recrate")));
            e.addProperty("ctime", System.currentTimeMillis());
        }
        JsonObject room = db.find("rooms", "roomid", str(ord, "roomid"));
        if (room != null) {
            JsonObject e = db.add("roomearnings", o("id", db.nextId(), "uid", str(room, "roomuid"), "roomid", str(room, "roomid"), "orderid", str(ord, "orderid")));
            e.addProperty("amount", r2(amount * dbl(db.conf, "roomrate")));
            e.addProperty("ctime", System.currentTimeMillis());
        }
    }
}
