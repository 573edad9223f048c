// Stand-in backend server: live rooms (application, settings, goods, push, viewers, follows, copy/sync) and short videos.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static standin.server.MallServer.*;

class ApiLive {

    static void register() {
        // ---- 直播间申请与设置
        route("b/room/getmyroom", r -> {
            List<JsonObject> l = db.where("rooms", "roomuid", r.uid());
            JsonArray a = new JsonArray();
            for (JsonObject room : l) {
                a.add(roomData(room));
            }
            JsonObject o = ok(a);
            o.addProperty("room", l.isEmpty() ? "no" : "yes");
            return o;
        });
        route("b/room/roomreg", r -> {
            JsonObject u = r.me();
            checkApply(r);
            for (JsonObject room : db.where("rooms", "roomuid", str(u, "uid"))) {
                throw fail(num(room, "flag") == 1 ? "申请未通过，请修改后重新提交" : "您已提交过直播间申请");
            }
            JsonObject shop = ApiUser.shopOf(u);
            String id = db.nextId();
            JsonObject room = db.add("rooms", o("roomid", id, "roomuid", str(u, "uid"), "shopid", str(u, "shopid"),
                    "shopname", shop == null ? str(u, "nickname") : str(shop, "shopname"), "roomname", str(u, "nickname") + "的直播间",
                    "roomimg", BASE + "/img/room" + id + ".png", "checkresult", "", "memo", "",
                    "playurl", "rtmp://pili-live-rtmp.mall-service.example/mall/room" + id, "pushurl", "", "playbackurl", "",
                    "goodsids", ""));
            fillApply(room, r);
            for (String k : new String[]{"isonline", "seenum", "likenum", "isagreecopy"}) {
                room.addProperty(k, 0);
            }
            room.addProperty("ctime", System.currentTimeMillis());
            return env(1, "提交成功，请等待审核", o("roomid", id));
        });
        route("b/room/roomedit", r -> {
            JsonObject u = r.me();
            checkApply(r);
            List<JsonObject> l = db.where("rooms", "roomuid", str(u, "uid"));
            if (l.isEmpty()) {
                throw fail("没有直播间申请");
            }
            JsonObject room = l.get(0);
            if (num(room, "flag") == 2) {
                throw fail("直播间已审核通过");
            }
            fillApply(room, r);
            return env(1, "提交成功，请等待审核", o("roomid", str(room, "roomid")));
        });
        route("b/room/getroomtype", r -> ok(db.all("roomtypes")));
        route("b/room/roomlist", r -> ok(listRows(page(live(db.where("rooms", x -> num(x, "flag") == 2
                && (!r.has("goodstype") || str(x, "roomtype").equals(r.s("goodstype"))))), r))));
        route("b/room/roomsealist", r -> ok(listRows(page(live(db.where("rooms", x -> num(x, "flag") == 2
                && (str(x, "roomname").contains(r.s("roomname")) || str(x, "shopname").contains(r.s("roomname"))))), r))));
        route("b/fp/roomlist", r -> {
            List<JsonObject> l = live(db.where("rooms", x -> num(x, "flag") == 2));
            return ok(listRows(l.subList(0, Math.min(6, l.size()))));
        });
        route("b/room/getroombyid", r -> {
            JsonObject u = r.opt();
            JsonObject room = room(r.s("roomid"));
            JsonObject o = ok(roomData(room));
            JsonArray goods = new JsonArray();
            for (String gid : ids(str(room, "goodsids"))) {
                JsonObject g = db.find("goods", "goodsid", gid);
                if (g != null) {
                    JsonObject row = ApiGoods.row(g);
                    row.addProperty("isselect", "1");
                    goods.add(row);
                }
            }
            o.add("goodsdata", goods);
            o.addProperty("isfollow", u != null && roomFollow(str(u, "uid"), str(room, "roomuid")) != null ? "1" : "0");
            return o;
        });
        route("b/room/roomtypegoodslist", r -> {
            JsonObject room = room(r.s("roomid"));
            List<String> in = ids(str(room, "goodsids"));
            JsonArray a = new JsonArray();
            for (JsonObject g : page(db.where("goods", g -> !r.has("goodstype") || ApiGoods.inCat(g, r.s("goodstype"))), 1, 1000)) {
                JsonObject row = ApiGoods.row(g);
                row.addProperty("isselect", in.contains(str(g, "goodsid")) ? "1" : "0");
                a.add(row);
            }
            return ok(a);
        });
        route("b/room/roomgoodsadd", r -> {
            JsonObject room = myRoom(r);
            List<String> in = ids(str(room, "goodsids"));
            for (String gid : ids(r.s("goodsids"))) {
                ApiGoods.goods(gid);
                if (!in.contains(gid)) {
                    in.add(gid);
                }
            }
            room.addProperty("goodsids", String.join(",", in));
            return env(1, "添加成功", "");
        });
        route("b/room/roomgoodsdel", r -> {
            JsonObject room = myRoom(r);
            List<String> in = ids(str(room, "goodsids"));
            in.removeAll(ids(r.s("goodsids")));
            room.addProperty("goodsids", String.join(",", in));
            return env(1, "删除成功", "");
        });
        route("b/room/roominfoedit", r -> {
            JsonObject room = myRoom(r);
            if (!r.has("roomname")) {
                throw fail("请输入直播间标题");
            }
            room.addProperty("roomname", r.s("roomname"));
            if (r.has("roomimg")) {
                room.addProperty("roomimg", r.s("roomimg"));
            }
            return env(1, "保存成功", "");
        });
        route("b/room/playbackurledit", r -> {
            myRoom(r).addProperty("playbackurl", r.s("playbackurl"));
            return env(1, "保存成功", "");
        });
        route("b/room/setisagreecopy", r -> {
            myRoom(r).addProperty("isagreecopy", r.i("isagreecopy", 0) == 1 ? 1 : 0);
            return env(1, "设置成功", "");
        });
        route("b/qiniu/getrtmppublishurl", r -> {
            JsonObject room = myRoom(r);
            if (num(room, "flag") != 2) {
                throw fail("直播间未审核通过");
            }
            String push = "rtmp://pili-publish.mall-service.example/mall/room" + str(room, "roomid") + "?e="
                    + (System.currentTimeMillis() / 1000 + 3600) + "&token=standin";
            room.addProperty("pushurl", push);
            room.addProperty("isonline", 1);
            JsonObject o = ok("");
            o.addProperty("pushurl", push);
            return o;
        });
        route("b/room/roomnoline", r -> {
            JsonObject room = myRoom(r);
            room.addProperty("isonline", 0);
            room.addProperty("seenum", 0);
            return env(1, "已下播", "");
        });
        route("b/room/roomseenumadd", r -> {
            JsonObject room = room(r.s("roomid"));
            room.addProperty("seenum", num(room, "seenum") + 1);
            return ok();
        });
        route("b/room/roomseenumdel", r -> {
            JsonObject room = room(r.s("roomid"));
            room.addProperty("seenum", Math.max(0, num(room, "seenum") - 1));
            return ok();
        });
        route("b/room/roomlikenumadd", r -> {
            JsonObject room = room(r.s("roomid"));
            room.addProperty("likenum", num(room, "likenum") + 1);
            return ok();
        });
        route("b/room/roomfollow", r -> {
            String uid = r.uid();
            String roomuid = r.s("roomuid");
            if (db.find("rooms", "roomuid", roomuid) == null) {
                throw fail("直播间不存在");
            }
            JsonObject f = roomFollow(uid, roomuid);
            if (f != null) {
                db.all("roomfollows").remove(f);
                return env(1, "已取消关注", o("isfollow", "0"));
            }
            if (roomuid.equals(uid)) {
                throw fail("不能关注自己");
            }
            db.add("roomfollows", o("uid", uid, "roomuid", roomuid));
            return env(1, "关注成功", o("isfollow", "1"));
        });
        route("b/room/myfollow", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject f : page(db.where("roomfollows", "uid", r.uid()), r)) {
                JsonObject room = db.find("rooms", "roomuid", str(f, "roomuid"));
                if (room != null) {
                    JsonObject x = pick(room, "roomuid", "roomid", "roomimg", "roomname", "shopname");
                    x.addProperty("isonline", String.valueOf(num(room, "isonline")));
                    a.add(x);
                }
            }
            return ok(a);
        });
        route("b/room/agreecopyroomlist", r -> {
            String uid = r.uid();
            JsonArray a = new JsonArray();
            for (JsonObject room : db.where("rooms", x -> num(x, "flag") == 2 && num(x, "isagreecopy") == 1 && !str(x, "roomuid").equals(uid))) {
                JsonObject x = pick(room, "roomid", "playurl", "roomimg", "shopname", "roomname");
                x.addProperty("seenum", String.valueOf(num(room, "seenum")));
                x.addProperty("isagreecopy", copy(uid, str(room, "roomid")) != null ? "1" : "0");
                a.add(x);
            }
            return ok(a);
        });
        route("b/room/setcopyroom", r -> {
            String uid = r.uid();
            JsonObject room = room(r.s("copyroomid"));
            if (num(room, "isagreecopy") != 1) {
                throw fail("该直播间不允许同步");
            }
            if (copy(uid, str(room, "roomid")) == null) {
                db.add("copies", o("uid", uid, "copyroomid", str(room, "roomid")));
            }
            return env(1, "同步成功", "");
        });
        route("b/room/copyroomdel", r -> {
            db.all("copies").remove(copy(r.uid(), r.s("copyroomid")));
            return env(1, "已取消同步", "");
        });

        // ---- 短视频
        route("b/v/videoadd", r -> {
            JsonObject u = r.me();
            if (!r.has("videourl")) {
                throw fail("请先上传视频或图片");
            }
            JsonObject v = db.add("videos", o("id", db.nextId(), "uid", str(u, "uid"), "videourl", r.s("videourl"), "videoname", r.s("videoname")));
            v.addProperty("isvideo", r.i("isvideo", 1) == 0 ? 0 : 1);
            v.addProperty("likenum", 0);
            v.addProperty("playnum", 0);
            v.addProperty("ctime", System.currentTimeMillis());
            return env(1, "发布成功", o("id", str(v, "id")));
        });
        route("b/v/getmyvlist", r -> {
            r.opt();
            String uid = r.has("uid") ? r.s("uid") : r.uid();
            return ok(videoRows(newest(db.where("videos", "uid", uid)), null));
        });
        route("b/v/getmyvnum", r -> {
            r.opt();
            String uid = r.has("uid") ? r.s("uid") : r.uid();
            int likes = 0;
            List<JsonObject> vs = db.where("videos", "uid", uid);
            for (JsonObject v : vs) {
                likes += num(v, "likenum");
            }
            JsonObject o = ok("");
            o.addProperty("vnum", String.valueOf(vs.size()));
            o.addProperty("follownum", String.valueOf(db.where("userfollows", "followuid", uid).size()));
            o.addProperty("likenum", String.valueOf(likes));
            o.addProperty("isfollow", r.user != null && userFollow(str(r.user, "uid"), uid) != null ? "1" : "0");
            return o;
        });
        route("b/v/myvdel", r -> {
            String uid = r.uid();
            List<String> del = ids(r.s("ids"));
            if (!db.all("videos").removeIf(v -> del.contains(str(v, "id")) && str(v, "uid").equals(uid))) {
                throw fail("视频不存在或无权删除");
            }
            return env(1, "删除成功", "");
        });
        route("b/v/getvlist", r -> {
            JsonObject u = r.opt();
            return ok(videoRows(page(newest(new ArrayList<>(db.all("videos"))), r), u));
        });
        route("b/v/getfollowvlist", r -> {
            JsonObject u = r.me();
            return ok(videoRows(page(newest(db.where("videos", v -> userFollow(str(u, "uid"), str(v, "uid")) != null)), r), u));
        });
        route("b/v/likenumadd", r -> {
            JsonObject v = db.find("videos", "id", r.s("id"));
            if (v == null) {
                throw fail("视频不存在");
            }
            v.addProperty("likenum", num(v, "likenum") + 1);
            return ok(o("likenum", num(v, "likenum")));
        });
        route("b/v/followadd", r -> {
            String uid = r.uid();
            String f = r.s("followuid");
            if (db.find("users", "uid", f) == null) {
                throw fail("用户不存在");
            }
            if (f.equals(uid)) {
                throw fail("不能关注自己");
            }
            if (userFollow(uid, f) == null) {
                db.add("userfollows", o("uid", uid, "followuid", f));
            }
            return env(1, "关注成功", "");
        });
        route("b/v/followdel", r -> {
            db.all("userfollows").remove(userFollow(r.uid(), r.s("followuid")));
            return env(1, "已取消关注", "");
        });
        route("b/v/myfollow", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject f : page(db.where("userfollows", "uid", r.uid()), r)) {
                JsonObject u = db.find("users", "uid", str(f, "followuid"));
                if (u != null) {
                    a.add(pick(u, "uid", "headimg", "nickname"));
                }
            }
            return ok(a);
        });
    }

    // ------------------------------------------------------------------ helpers

    static JsonObject room(String id) {
        JsonObject room = db.find("rooms", "roomid", id);
        if (room == null) {
            throw fail("直播间不存在");
        }
        return room;
    }

    /** 本人的直播间（roomid 不给时取自己的第一个） */
    static JsonObject myRoom(MallServer.Req r) {
        String uid = r.uid();
        JsonObject room = r.has("roomid") ? room(r.s("roomid")) : db.find("rooms", "roomuid", uid);
        if (room == null || !str(room, "roomuid").equals(uid)) {
            throw fail("无权操作该直播间");
        }
        return room;
    }

    static void checkApply(MallServer.Req r) {
        if (!r.has("goodstype")) {
            throw fail("请选择直播类目");
        }
        if (!r.has("username")) {
            throw fail("请输入真实姓名");
        }
        if (!r.has("idcardimg") || !r.has("idcardbackimg")) {
            throw fail("请上传身份证正反面照片");
        }
        if (!r.s("mobile").matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
    }

    static void fillApply(JsonObject room, MallServer.Req r) {
        // 直播类目存在 roomtype 里，应用读的就是它
        room.addProperty("roomtype", r.s("goodstype"));
        for (String k : new String[]{"username", "idcardimg", "idcardbackimg", "mobile"}) {
            room.addProperty(k, r.s(k));
        }
        room.addProperty("flag", 0);
        room.addProperty("checkresult", "");
    }

    static List<JsonObject> live(List<JsonObject> l) {
        l.sort(Comparator.comparingInt((JsonObject x) -> num(x, "isonline")).thenComparingInt(x -> num(x, "seenum")).reversed());
        return l;
    }

    /** 直播间详情（StreamSettingDetailBean.DataBean） */
    static JsonObject roomData(JsonObject room) {
        JsonObject d = pick(room, "roomid", "roomuid", "roomname", "roomimg", "roomtype", "shopid", "shopname", "username", "mobile",
                "idcardimg", "idcardbackimg", "playurl", "playbackurl", "checkresult", "memo");
        for (String k : new String[]{"flag", "isonline", "seenum", "likenum", "isagreecopy"}) {
            d.addProperty(k, num(room, k));
        }
        d.addProperty("ctime", lng(room, "ctime"));
        return d;
    }

    /** 直播列表行（StreamListBean / MainOneStreamListBean），带一个主推商品 */
    static JsonArray listRows(List<JsonObject> rooms) {
        JsonArray a = new JsonArray();
        for (JsonObject room : rooms) {
            JsonObject x = roomData(room);
            x.addProperty("uid", str(room, "roomuid"));
            List<String> gids = ids(str(room, "goodsids"));
            JsonObject g = gids.isEmpty() ? null : db.find("goods", "goodsid", gids.get(0));
            x.addProperty("goods_img", g == null ? "" : str(g, "goods_img"));
            x.addProperty("goods_name", g == null ? "" : str(g, "goods_name"));
            x.addProperty("skuwholeprice", g == null ? 0 : dbl(g, "skuwholeprice"));
            a.add(x);
        }
        return a;
    }

    static JsonObject roomFollow(String uid, String roomuid) {
        for (JsonObject f : db.all("roomfollows")) {
            if (str(f, "uid").equals(uid) && str(f, "roomuid").equals(roomuid)) {
                return f;
            }
        }
        return null;
    }

    static JsonObject copy(String uid, String roomid) {
        for (JsonObject f : db.all("copies")) {
            if (str(f, "uid").equals(uid) && str(f, "copyroomid").equals(roomid)) {
                return f;
            }
        }
        return null;
    }

    static JsonObject userFollow(String uid, String followuid) {
        for (JsonObject f : db.all("userfollows")) {
            if (str(f, "uid").equals(uid) && str(f, "followuid").equals(followuid)) {
                return f;
            }
        }
        return null;
    }

    static List<JsonObject> newest(List<JsonObject> l) {
        l.sort(Comparator.comparingLong((JsonObject v) -> lng(v, "ctime")).reversed());
        return l;
    }

    static JsonArray videoRows(List<JsonObject> vs, JsonObject viewer) {
        JsonArray a = new JsonArray();
        for (JsonObject v : vs) {
            JsonObject author = db.find("users", "uid", str(v, "uid"));
            JsonObject x = pick(v, "id", "uid", "videourl", "videoname");
            x.addProperty("isvideo", num(v, "isvideo"));
            x.addProperty("likenum", String.valueOf(num(v, "likenum")));
            x.addProperty("playnum", num(v, "playnum"));
            x.addProperty("ctime", lng(v, "ctime"));
            x.addProperty("headimg", str(author, "headimg"));
            x.addProperty("nickname", str(author, "nickname"));
            x.addProperty("isfollow", viewer != null && userFollow(str(viewer, "uid"), str(v, "uid")) != null ? 1 : 0);
            a.add(x);
        }
        return a;
    }
}
