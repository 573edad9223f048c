// Stand-in backend server: account (SMS code, register, login, profile), shop qualification and reference data endpoints.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Random;

import static standin.server.MallServer.*;

/**
 * Registers the account, shop and reference routes on the in-memory db: pub/sendmsg stores a
 * random six-digit code per mobile in db.outbox, reg, login and findpwd check that code and then
 * remove it, session issues a token from db.newToken, and shopreg and shopedit validate the form
 * and then set issure to 1, with shopreg refused unless the shop is absent or issure is 3.
 */
class ApiUser {
    static final Random RND = new Random();

    static void register() {
        // ---- 账号
        route("pub/sendmsg", r -> {
            String mobile = r.s("mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw fail("请输入正确的手机号");
            }
            String code = String.format("%06d", RND.nextInt(1000000));
            db.outbox.put(mobile, code);
            return env(1, "验证码已发送", "");
        });
        route("b/sys/reg", r -> {
            String mobile = r.s("mobile");
            if (db.find("users", "mobile", mobile) != null) {
                throw fail("该手机号已注册，请直接登录");
            }
            checkCode(mobile, r.s("code"));
            String uid = db.nextId();
            JsonObject u = db.add("users", o("uid", uid, "mobile", mobile, "nickname", "用户" + mobile.substring(7),
                    "headimg", BASE + "/img/avatar" + uid + ".png", "signname", "", "sex", "0", "usertype", "0",
                    "shopid", "", "roomid", "", "recmobile", "", "pwd", ""));
            u.addProperty("vip", 1);
            u.addProperty("payment", 0);
            db.outbox.remove(mobile);
            return session(u, "注册成功");
        });
        route("b/sys/login", r -> {
            String mobile = r.s("mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw fail("请输入正确的手机号");
            }
            checkCode(mobile, r.s("code"));
            JsonObject u = db.find("users", "mobile", mobile);
            if (u == null) {
                throw fail("该手机号未注册，请先注册");
            }
            db.outbox.remove(mobile);
            return session(u, "登录成功");
        });
        route("b/sys/findpwd", r -> {
            String mobile = r.s("mobile");
            JsonObject u = db.find("users", "mobile", mobile);
            if (u == null) {
                throw fail("该手机号未注册");
            }
            checkCode(mobile, r.s("code"));
            if (r.s("pwd").length() < 6) {
                throw fail("密码不能少于6位");
            }
            u.addProperty("pwd", r.s("pwd"));
            db.outbox.remove(mobile);
            return env(1, "密码修改成功", "");
        });
        route("b/sys/uprecmobile", r -> {
            JsonObject u = db.find("users", "uid", r.s("uid"));
            if (u == null) {
                throw fail("用户不存在");
            }
            JsonObject rec = db.find("users", "mobile", r.s("recmobile"));
            if (rec == null || rec == u) {
                throw fail("推荐人不存在");
            }
            u.addProperty("recmobile", r.s("recmobile"));
            return ok();
        });
        route("b/sys/logout", r -> {
            if (r.token != null) {
                db.sessions.remove(r.token);
            }
            return env(1, "已退出登录", "");
        });
        route("b/sys/getuserbyid", r -> ok(info(r.me())));
        route("b/sys/updheadimg", r -> {
            if (!r.has("headimg")) {
                throw fail("请选择头像");
            }
            r.me().addProperty("headimg", r.s("headimg"));
            return ok();
        });
        route("b/sys/updnickname", r -> {
            if (!r.has("nickname")) {
                throw fail("请输入昵称");
            }
            r.me().addProperty("nickname", r.s("nickname"));
            return ok();
        });
        route("b/sys/updsignname", r -> {
            r.me().addProperty("signname", r.s("signname"));
            return ok();
        });
        route("b/sys/updinfo", r -> {
            JsonObject u = r.me();
            if (r.has("headimg")) {
                u.addProperty("headimg", r.s("headimg"));
            }
            if (r.has("nickname")) {
                u.addProperty("nickname", r.s("nickname"));
            }
            if (r.has("sex")) {
                u.addProperty("sex", r.s("sex"));
            }
            return ok();
        });
        route("b/ry/getrytoken", r -> {
            JsonObject o = ok("");
            o.addProperty("token", "rongtoken-" + r.uid());
            return o;
        });
        route("b/sys/addfeedback", r -> {
            if (!r.has("content")) {
                throw fail("请输入反馈内容");
            }
            db.add("feedbacks", o("id", db.nextId(), "uid", r.uid(), "typeid", r.s("typeid"), "imgs", r.s("imgs"),
                    "content", r.s("content"), "ctime", System.currentTimeMillis()));
            return env(1, "提交成功", "");
        });

        // ---- 店铺资质
        route("b/fp/shopreg", r -> {
            JsonObject u = r.me();
            JsonObject shop = shopOf(u);
            if (shop != null && num(shop, "issure") != 3) {
                throw fail(num(shop, "issure") == 2 ? "店铺已审核通过" : "店铺资料已提交，请等待审核");
            }
            checkShopForm(r);
            if (shop == null) {
                shop = db.add("shops", o("shopid", db.nextId(), "uid", str(u, "uid")));
                u.addProperty("shopid", str(shop, "shopid"));
            }
            fillShop(shop, r);
            if (r.has("recmobile") && empty(str(u, "recmobile")) && db.find("users", "mobile", r.s("recmobile")) != null
                    && !r.s("recmobile").equals(str(u, "mobile"))) {
                u.addProperty("recmobile", r.s("recmobile"));
            }
            return env(1, "提交成功待审核", o("shopid", str(shop, "shopid")));
        });
        route("b/fp/shopedit", r -> {
            JsonObject u = r.me();
            JsonObject shop = shopOf(u);
            if (shop == null) {
                throw fail("店铺不存在");
            }
            if (num(shop, "issure") == 2) {
                throw fail("店铺已审核通过");
            }
            checkShopForm(r);
            fillShop(shop, r);
            return env(1, "提交成功待审核", o("shopid", str(shop, "shopid")));
        });
        route("b/fp/getshopbyid", r -> {
            JsonObject u = r.me();
            JsonObject shop = db.find("shops", "shopid", r.s("shopid"));
            if (shop == null || !str(shop, "uid").equals(str(u, "uid"))) {
                shop = shopOf(u);
            }
            if (shop == null) {
                throw fail("店铺不存在");
            }
            JsonObject d = pick(shop, "shopid", "shopname", "receiver", "bh", "mobile", "bustype", "busimg", "areaname",
                    "roomaddress", "recmobile", "checkresult");
            d.addProperty("provinceid", num(shop, "provinceid"));
            d.addProperty("issure", str(shop, "issure"));
            return ok(d);
        });
        route("b/fp/startimg", r -> {
            JsonObject u = r.opt();
            JsonObject shop = u == null ? null : shopOf(u);
            JsonObject d = o("imgurl", str(db.conf, "startimg"));
            d.addProperty("issure", shop == null ? 0 : num(shop, "issure"));
            d.addProperty("checkresult", shop == null ? "" : str(shop, "checkresult"));
            return ok(d);
        });
        route("b/user/mycode", r -> {
            JsonObject u = r.me();
            String shopid = r.has("shopid") ? r.s("shopid") : str(u, "shopid");
            return Png.qr(BASE + "/b/user/shopshare?shopid=" + shopid);
        });
        route("b/user/shopshare", r -> {
            JsonObject u = r.me();
            return ok(o("url", BASE + "/share?recmobile=" + str(u, "mobile"), "mobile", str(u, "mobile")));
        });

        // ---- 字典与配置
        route("pub/getdict", r -> {
            JsonElement e = db.conf.getAsJsonObject("dicts").get(r.s("keys"));
            return ok(e != null && e.isJsonArray() ? e : new JsonArray());
        });
        route("pub/getonedict", r -> {
            JsonElement e = db.conf.getAsJsonObject("dicts").get(r.s("keys"));
            if (e == null || !e.isJsonPrimitive()) {
                throw fail("字典项不存在");
            }
            return ok(o("dict_value", e.getAsString()));
        });
        route("b/fp/arealist", r -> ok(page(db.where("areas", "pid", r.has("pid") ? r.s("pid") : "100000"), r)));
        route("b/fp/bustypelist", r -> ok(page(db.all("bustypes"), r)));
        route("pub/getbuckettoken", r -> {
            JsonObject o = ok(o("token", Qiniu.uploadToken(), "hostname", FILES));
            o.addProperty("token", Qiniu.uploadToken());
            o.addProperty("hostname", FILES);
            return o;
        });
        route("b/sys/getversion", r -> ok(db.conf.getAsJsonObject("version")));
        route("pub/getagree", r -> env(1, str(db.conf, "agreement"), ""));
        route("b/fp/bannerlist", r -> {
            List<JsonObject> l = db.where("banners", "bannertype", r.has("bannertype") ? r.s("bannertype") : "0");
            JsonArray a = new JsonArray();
            for (JsonObject b : l) {
                a.add(pick(b, "titleimgurl", "flag", "goodsid", "url"));
            }
            return ok(a);
        });
    }

    static void checkCode(String mobile, String code) {
        String sent = db.outbox.get(mobile);
        if (sent == null) {
            throw fail("请先获取验证码");
        }
        if (!sent.equals(code)) {
            throw fail("验证码错误");
        }
    }

    static JsonObject session(JsonObject u, String msg) {
        String token = db.newToken(str(u, "uid"));
        return env(1, msg, o("token", token, "uid", str(u, "uid"), "shopid", str(u, "shopid"),
                "usertype", str(u, "usertype"), "mobile", str(u, "mobile")));
    }

    static JsonObject info(JsonObject u) {
        JsonObject d = pick(u, "uid", "usertype", "shopid", "nickname", "signname", "mobile", "sex", "roomid");
        d.addProperty("headImg", str(u, "headimg"));
        d.addProperty("headimg", str(u, "headimg"));
        d.addProperty("payment", money(dbl(u, "payment")));
        d.addProperty("income", money(ApiMoney.shopIncome(u)[0]));
        d.addProperty("vip", Math.max(1, num(u, "vip")));
        JsonObject shop = shopOf(u);
        d.addProperty("issure", shop == null ? 0 : num(shop, "issure"));
        return d;
    }

    static JsonObject shopOf(JsonObject u) {
        JsonObject s = db.find("shops", "shopid", str(u, "shopid"));
        return s != null ? s : db.find("shops", "uid", str(u, "uid"));
    }

    static void checkShopForm(MallServer.Req r) {
        if (!r.has("shopname")) {
            throw fail("请输入店铺名称");
        }
        if (!r.has("receiver")) {
            throw fail("请输入收货人");
        }
        if (!r.s("mobile").matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
        if (!r.has("bustype")) {
            throw fail("请选择经营类型");
        }
        if (!r.has("areaname") || !r.has("roomaddress")) {
            throw fail("请填写店铺地址");
        }
        if (!r.has("busimg")) {
            throw fail("请上传营业执照");
        }
    }

    static void fillShop(JsonObject shop, MallServer.Req r) {
        for (String k : new String[]{"shopname", "receiver", "bh", "mobile", "bustype", "busimg", "areaname", "roomaddress", "recmobile"}) {
            shop.addProperty(k, r.s(k));
        }
        shop.addProperty("provinceid", r.i("provinceid", 0));
        shop.addProperty("issure", 1);
        shop.addProperty("checkresult", "");
    }
}
