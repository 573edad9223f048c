/*
 * Builds one HTTP request per backend call for the app's shop, product, order, live-room, account
 * and video screens, and hands it to OkGoUtils. Every method creates a fresh
 * OkGoUtils.RequestOption, fills its params map with string values, sets the URL and the caller's
 * callback, and dispatches it as its last statement, so no two requests share a map or callback.
 * Nothing is returned; results reach the caller only through that callback. The only shared state
 * is the UserInfo singleton, read at call time for the token, uid and shop id, and ACacheHelper,
 * read for cached shop id and uid values.
 */
package com.taldazo.jyg.livestreaming.api;

import android.text.TextUtils;

import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.network.AbsPostBitmapCb;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.network.OkGoUtils;
import com.taldazo.jyg.livestreaming.utils.cache.ACacheHelper;

import java.util.HashMap;

/**
 * Api 调用
 */

public class ApiUtils {

    /**
     * 查询字典
     *
     * @param keys
     * @param iPostJsonStringCb
     */
    public static void getDict(String keys, AbsPostJsonStringCb iPostJsonStringCb) {
        // A new option object is made on every call, so two overlapping requests never share a
        // params map. The token is read from UserInfo at this moment, not stored in the class, so
        // a call made after the token changes sends the new value with no change here.
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // keys is stored as one string exactly as given; this method does no splitting or
        // validation, and a null value becomes a null map entry whose encoding is left to
        // OkGoUtils.
        option.params.put("keys", keys);
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/pub/getdict";
        option.iPostJsonStringCb = iPostJsonStringCb;
        // Dispatch comes after every field is assigned, so OkGoUtils receives a complete option;
        // success and failure are both reported only through iPostJsonStringCb.
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 获取字典项
     *
     * @param key
     * @param iPostJsonStringCb
     */
    public static void getDictOne(String key, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // The parameter key is keys here as well, even though a single key is passed; only the
        // endpoint separates this call from getDict, so both take their argument in the same form.
        option.params.put("keys", key);
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/pub/getonedict";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 查询城市
     *
     * @param pageSize
     * @param pageCurrent
     * @param pid
     * @param iPostJsonStringCb
     */
    public static void getCity(String pageSize, int pageCurrent, String pid, AbsPostJsonStringCb iPostJsonStringCb) {
        // pageSize arrives as a String and is stored unchanged, while pageCurrent is an int
        // converted with String.valueOf, e.g. 2 becomes "2"; callers must format pageSize
        // themselves.
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("pageSize", pageSize);
        option.params.put("pageCurrent", String.valueOf(pageCurrent));
        // pid is put into the map even when null or empty; there is no branch that drops it,
        // unlike the optional filters in goodsClassList.
        option.params.put("pid", pid);
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/fp/arealist";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 商铺业务类型列表
     *
     * @param pageCurrent
     * @param pageSize
     * @param iPostJsonStringCb
     */
    public static void getBusTypeList(int pageCurrent, int pageSize, AbsPostJsonStringCb iPostJsonStringCb) {
        // No token is assigned here, so option.token keeps whatever default RequestOption gives it
        // instead of the logged-in user's token; this request does not depend on UserInfo at all.
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("pageCurrent", String.valueOf(pageCurrent));
        option.params.put("pageSize", String.valueOf(pageSize));
        option.url = "https://app.mall-service.example/b/fp/bustypelist";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 获取七牛 token
     *
     * @param iPostJsonStringCb
     */
    public static void getQiniuToken(AbsPostJsonStringCb iPostJsonStringCb) {
        // The params map is created even though nothing is put into it, so OkGoUtils receives an
        // empty map rather than null; only the token and URL identify this request.
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/pub/getbuckettoken";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 获取版本信息
     *
     * @param clientType
     * @param sysType
     * @param iPostJsonStringCb
     */
    public static void updaApp(String clientType, String sysType, AbsPostJsonStringCb iPostJsonStringCb) {
        // Both arguments are sent verbatim under the lowercase keys clienttype and systype; the
        // method does not check them against any set of allowed values.
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("clienttype", clientType);
        option.params.put("systype", sysType);
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/sys/getversion";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 注册
     *
     * @param mobile
     * @param code
     * @param iPostJsonStringCb
     */
    public static void register(String mobile, String code, AbsPostJsonStringCb iPostJsonStringCb) {
        // No token is set, so this request does not depend on UserInfo holding a session; the
        // mobile number and code are the only identifying values sent.
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("mobile", mobile);
        option.params.put("code", code);
        option.url = "https://app.mall-service.example/b/sys/reg";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 获取同意协议
     *
     * @param iPostJsonStringCb
     */
    public static void getGree(AbsPostJsonStringCb iPostJsonStringCb) {
        // An empty params map and no token make this the simplest request in the class; the
        // callback receives whatever the endpoint answers.
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.url = "https://app.mall-service.example/pub/getagree";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 登录
     *
     * @param mobile
     * @param code
     * @param iPostJsonStringCb
     */
    public static void login(String mobile, String code, AbsPostJsonStringCb iPostJsonStringCb) {
        // Sends mobile and code without a token, the same pair register takes; the two methods
        // differ in endpoint and in the isNormalDeal setting below.
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("mobile", mobile);
        option.params.put("code", code);
        option.url = "https://app.mall-service.example/b/sys/login";
        // isNormalDeal is set to false here, as it is in streamCommit, streamCommitAgain and
        // getInfo; the flag is read only inside OkGoUtils, so changing it changes how that class
        // handles this response.
        option.isNormalDeal = false;
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 获得融云 Token
     *
     * @param uid
     * @param iPostJsonStringCb
     */
    public static void getRongToken(String uid, AbsPostJsonStringCb iPostJsonStringCb) {
        // uid comes from the caller rather than from UserInfo, so the token request is made for
        // whatever uid is passed; the session token from UserInfo is still attached.
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("uid", uid);
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/ry/getrytoken";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 获取验证码
     *
     * @param mobile
     * @param iPostJsonStringCb
     */
    public static void getCode(String mobile, AbsPostJsonStringCb iPostJsonStringCb) {
        // Only the mobile number is sent and no token; this is the same mobile value that
        // register, login and findPassword pair with a code.
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("mobile", mobile);
        option.url = "https://app.mall-service.example/pub/sendmsg";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 写入邀请人手机号
     *
     * @param uid
     * @param recMobile
     * @param iPostJsonStringCb
     */
    public static void inviteTel(String uid, String recMobile, AbsPostJsonStringCb iPostJsonStringCb) {
        // No token is attached even though a uid is sent; the token-less requests in this class
        // are getBusTypeList, register, getGree, login, getCode and this one.
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("uid", uid);
        option.params.put("recmobile", recMobile);
        option.url = "https://app.mall-service.example/b/sys/uprecmobile";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 完善资料 新增商铺
     *
     * @param uid
     * @param shopName
     * @param receiver
     * @param bh
     * @param mobile
     * @param busType
     * @param busImg
     * @param provinceId
     * @param areaName
     * @param roomAddress
     * @param recMobile
     * @param iPostJsonStringCb
     */
    public static void completeInfo(String uid, String shopName, String receiver, String bh,
                                    String mobile, String busType, String busImg, String provinceId,
                                    String areaName, String roomAddress, String recMobile,
                                    AbsPostJsonStringCb iPostJsonStringCb) {
        // Eleven shop fields are copied one-to-one into lowercase keys, e.g. shopName to shopname
        // and roomAddress to roomaddress; none is trimmed, checked or made optional, so a null
        // argument still produces a key with a null value.
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("uid", uid);
        option.params.put("shopname", shopName);
        option.params.put("receiver", receiver);
        option.params.put("bh", bh);
        option.params.put("mobile", mobile);
        option.params.put("bustype", busType);
        option.params.put("busimg", busImg);
        option.params.put("provinceid", provinceId);
        option.params.put("areaname", areaName);
        option.params.put("roomaddress", roomAddress);
        option.params.put("recmobile", recMobile);
        // The URL is assigned before the token here, the reverse of earlier methods; the order of
        // these assignments does not matter because nothing is sent until postJsonStringCallback.
        option.url = "https://app.mall-service.example/b/fp/shopreg";
        option.token = UserInfo.getInstance().getToken();
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 找回密码
     *
     * @param mobile
     * @param code
     * @param pwd
     * @param iPostJsonStringCb
     */
    public static void findPassword(String mobile, String code, String pwd,
                                    AbsPostJsonStringCb iPostJsonStringCb) {
        // Unlike register and login, this request also attaches the session token, together with
        // mobile, code and the new pwd, all passed through unchanged.
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("mobile", mobile);
        option.params.put("code", code);
        option.params.put("pwd", pwd);
        option.url = "https://app.mall-service.example/b/sys/findpwd";
        option.token = UserInfo.getInstance().getToken();
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 修改商铺信息
     *
     * @param uid
     * @param shopName
     * @param receiver
     * @param bh
     * @param mobile
     * @param busType
     * @param busImg
     * @param provinceId
     * @param areaName
     * @param roomAddress
     * @param recMobile
     * @param iPostJsonStringCb
     */
    public static void reCompleteInfo(String uid, String shopName, String receiver, String bh,
                                      String mobile, String busType, String busImg, String provinceId,
                                      String areaName, String roomAddress, String recMobile,
                                      AbsPostJsonStringCb iPostJsonStringCb) {
        // Sends the same eleven fields as the shop-creation completeInfo plus shopid, which is not
        // a parameter: it is read from the cache under key_shopid at call time, so the shop edited
        // is whichever id was last stored there.
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("uid", uid);
        // This is the one-argument getString, without the empty-string fallback used by
        // discountCenterGet and streamTags; what it returns for a missing entry is decided by
        // ACacheHelper.
        option.params.put("shopid", ACacheHelper.getString("key_shopid"));
        option.params.put("shopname", shopName);
        option.params.put("receiver", receiver);
        option.params.put("bh", bh);
        option.params.put("mobile", mobile);
        option.params.put("bustype", busType);
        option.params.put("busimg", busImg);
        option.params.put("provinceid", provinceId);
        option.params.put("areaname", areaName);
        option.params.put("roomaddress", roomAddress);
        option.params.put("recmobile", recMobile);
        option.url = "https://app.mall-service.example/b/fp/shopedit";
        option.token = UserInfo.getInstance().getToken();
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }


    /**
     * 根据商铺id获取商铺信息
     *
     * @param shopId
     * @param iPostJsonStringCb
     */
    public static void completeInfo(String shopId, AbsPostJsonStringCb iPostJsonStringCb) {
        // Overloads the shop-creation completeInfo by argument count: a call with a shop id and a
        // callback lands here and only fetches the shop by id, so the two same-named methods hit
        // different endpoints.
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("shopid", shopId);
        option.url = "https://app.mall-service.example/b/fp/getshopbyid";
        option.token = UserInfo.getInstance().getToken();
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * Banner
     *
     * @param bannerType
     * @param iPostJsonStringCb
     */
    public static void banner(String bannerType, AbsPostJsonStringCb iPostJsonStringCb) {
        // One bannerType per request, forwarded as bannertype with no default; fetching several
        // types takes several calls.
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("bannertype", bannerType);
        option.url = "https://app.mall-service.example/b/fp/bannerlist";
        option.token = UserInfo.getInstance().getToken();
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 启动页
     *
     * @param isLogin 为 true 时携带 token
     * @param iPostJsonStringCb
     */
    public static void requestStarting(boolean isLogin, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // When isLogin is false the token is set to null explicitly rather than left unassigned,
        // so a token still held by UserInfo is not sent; when true, the current token is read as
        // in other methods.
        option.token = isLogin ? UserInfo.getInstance().getToken() : null;
        option.url = "https://app.mall-service.example/b/fp/startimg";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * Both paging values are ints turned into strings, e.g. pageCurrent 1 and pageSize 20 become
     * "1" and "20"; the callback parameter named etJsonCb is assigned to the same
     * iPostJsonStringCb field as elsewhere.
     */
    public static void menuTypeList(int pageCurrent, int pageSize, AbsPostJsonStringCb etJsonCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("pageCurrent", String.valueOf(pageCurrent));
        option.params.put("pageSize", String.valueOf(pageSize));
        option.url = "https://app.mall-service.example/b/fp/menutypelist";
        option.token = UserInfo.getInstance().getToken();
        option.iPostJsonStringCb = etJsonCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * No parameters besides the token are sent, so paging and filtering of this list are not
     * controlled from the client.
     */
    public static void popularityList(AbsPostJsonStringCb etJsonCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.url = "https://app.mall-service.example/b/fp/roomlist";
        option.token = UserInfo.getInstance().getToken();
        option.iPostJsonStringCb = etJsonCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * The same pageCurrent and pageSize pair as menuTypeList, with the token assigned before the
     * URL; only the endpoint differs.
     */
    public static void titleTypeList(int pageCurrent, int pageSize, AbsPostJsonStringCb etJsonCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("pageCurrent", String.valueOf(pageCurrent));
        option.params.put("pageSize", String.valueOf(pageSize));
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/fp/titletypelist";
        option.iPostJsonStringCb = etJsonCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    public static void titleTypeDataList(int pageCurrent, int pageSize, String id, AbsPostJsonStringCb etJsonCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("pageCurrent", String.valueOf(pageCurrent));
        option.params.put("pageSize", String.valueOf(pageSize));
        // The generic id parameter goes out under the key titleid; a null id is stored as a null
        // value rather than dropping the key.
        option.params.put("titleid", id);
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/fp/titlegoodslist";
        option.iPostJsonStringCb = etJsonCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 限时商品列表
     *
     * @param pageCurrent
     * @param pageSize
     * @param etJsonCb
     */
    public static void timeGoodsList(int pageCurrent, int pageSize, AbsPostJsonStringCb etJsonCb) {
        // Paging values are passed through without bounds checks, so a pageCurrent of 0 or a
        // pageSize of -5 is sent as "0" or "-5".
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("pageCurrent", String.valueOf(pageCurrent));
        option.params.put("pageSize", String.valueOf(pageSize));
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/c/fp/timegoodslist";
        option.iPostJsonStringCb = etJsonCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 优惠券
     *
     * @param pageCurrent
     * @param etJsonCb
     */
    public static void discountCenterList(int pageCurrent, AbsPostJsonStringCb etJsonCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("pageCurrent", String.valueOf(pageCurrent));
        // The page size is fixed at 10 rather than taken from the caller, so each step of
        // pageCurrent moves ten entries.
        option.params.put("pageSize", String.valueOf(10));
        // The shop id comes from UserInfo.getShopId(), whereas discountCenterGet and
        // discountCenterMine read key_shopid from ACacheHelper; the coupon calls therefore draw
        // their shop id from two different stores.
        option.params.put("shopid", UserInfo.getInstance().getShopId());
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/market/deptcouponslist";
        option.iPostJsonStringCb = etJsonCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 优惠券 领取优惠券
     *
     * @param typeId
     * @param etJsonCb
     */
    public static void discountCenterGet(String typeId, AbsPostJsonStringCb etJsonCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("typeid", typeId);
        // The cached shop id falls back to an empty string when nothing is stored, so the request
        // always carries a shopid key, possibly empty.
        option.params.put("shopid", ACacheHelper.getString("key_shopid", ""));
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/market/couponsrec";
        option.iPostJsonStringCb = etJsonCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 优惠券 我的优惠券列表
     *
     * @param pageCurrent
     * @param state
     * @param etJsonCb
     */
    public static void discountCenterMine(int pageCurrent, int state, AbsPostJsonStringCb etJsonCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("pageCurrent", String.valueOf(pageCurrent));
        // The int state is sent under the key type, not state; e.g. state 1 becomes type "1", and
        // no range check limits the value.
        option.params.put("type", String.valueOf(state));
        option.params.put("shopid", ACacheHelper.getString("key_shopid", ""));
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/market/mycouponslist";
        option.iPostJsonStringCb = etJsonCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 商品分类列表
     *
     * @param pageCurrent
     * @param pid
     * @param etJsonCb
     */
    public static void goodsClassify(int pageCurrent, String pid, AbsPostJsonStringCb etJsonCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("pageCurrent", String.valueOf(pageCurrent));
        // pageSize is hardcoded to 100, ten times the size used by goodsClassList, so callers get
        // up to 100 entries per page whatever they display.
        option.params.put("pageSize", String.valueOf(100));
        option.params.put("pid", pid);
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/gtype/goodstypelist";
        option.iPostJsonStringCb = etJsonCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 筛选商品列表
     *
     * @param pageCurrent
     * @param iPostJsonStringCb
     */
    public static void goodsClassList(int pageCurrent, String goodsname, String categoryId, String categoryList,
                                      String sort,String brandid, String sprice, String eprice,
                                      AbsPostJsonStringCb iPostJsonStringCb) {
        // Page and size are always sent, with size fixed at 10, while each of the seven filter
        // strings is added only when non-null and non-empty. For example goodsname "tea" with
        // every other filter empty sends just pageCurrent, pageSize and goodsname, so unused
        // filters are absent from the request rather than sent blank.
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("pageCurrent", String.valueOf(pageCurrent));
        option.params.put("pageSize", String.valueOf(10));
        // Together the two tests admit only strings of length one or more; a single space counts
        // as non-empty and is sent.
        if (goodsname != null && !TextUtils.isEmpty(goodsname)) {
            option.params.put("goodsname", goodsname);
        }
        if (categoryId != null && !TextUtils.isEmpty(categoryId)) {
            // categoryId goes out as category_id with an underscore, unlike most all-lowercase
            // keys in this class; the category lookups such as groupList use the same key.
            option.params.put("category_id", categoryId);
        }
        if (categoryList != null && !TextUtils.isEmpty(categoryList)) {
            option.params.put("category_list", categoryList);
        }
        if(sort != null && !TextUtils.isEmpty(sort)){
            option.params.put("sort",sort);
        }
        if(brandid != null && !TextUtils.isEmpty(brandid)){
            option.params.put("brandid",brandid);
        }
        // sprice and eprice are independent: either may be sent alone, and nothing checks that
        // they are numeric or that sprice does not exceed eprice.
        if (sprice != null && !TextUtils.isEmpty(sprice)) {
            option.params.put("sprice", sprice);
        }
        if (eprice != null && !TextUtils.isEmpty(eprice)) {
            option.params.put("eprice", eprice);
        }
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/fp/querylist";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 品牌列表
     *
     *
     * @param iPostJsonStringCb
     */
    public static void goodsBrandList( AbsPostJsonStringCb iPostJsonStringCb) {
        // Sends an empty params map and the session token; the brand list is not paged by this
        // method.
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/fp/brandlist";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 分类列表 团购商品
     *
     * @param id
     * @param etJsonCb
     */
    public static void groupList(String id, AbsPostJsonStringCb etJsonCb) {
        // This and the next four methods send one category id under category_id and differ only in
        // endpoint; a null id is stored as a null value rather than omitted.
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("category_id", id);
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/gtype/grouplist";
        option.iPostJsonStringCb = etJsonCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 分类列表 整单活动
     *
     * @param id
     * @param etJsonCb
     */
    public static void orderList(String id, AbsPostJsonStringCb etJsonCb) {
        // Overloaded by the five-argument orderList further down; the compiler picks this category
        // lookup for a String and callback pair, so the two same-named methods hit different
        // endpoints.
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("category_id", id);
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/gtype/orderlist";
        option.iPostJsonStringCb = etJsonCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 分类列表 限时折扣
     *
     * @param id
     * @param etJsonCb
     */
    public static void timeList(String id, AbsPostJsonStringCb etJsonCb) {
        // The same single category_id request as groupList; no paging parameter is sent.
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("category_id", id);
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/gtype/timelist";
        option.iPostJsonStringCb = etJsonCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 分类列表 直播间
     *
     * @param id
     * @param etJsonCb
     */
    public static void roomList(String id, AbsPostJsonStringCb etJsonCb) {
        // A category lookup built exactly like groupList; it is separate from streamList, which
        // pages rooms by goodstype instead.
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("category_id", id);
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/gtype/roomlist";
        option.iPostJsonStringCb = etJsonCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 分类列表 新品上市
     *
     * @param id
     * @param etJsonCb
     */
    public static void newList(String id, AbsPostJsonStringCb etJsonCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("category_id", id);
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/gtype/newlist";
        option.iPostJsonStringCb = etJsonCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 分类列表 热门商品
     *
     * @param pageCurrent
     * @param categoryId
     * @param etJsonCb
     */
    public static void eventHotGoodsList(int pageCurrent, String categoryId, AbsPostJsonStringCb etJsonCb) {
        // Adds pageCurrent to the category lookup but no pageSize, so the page length is not
        // controlled from the client.
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("pageCurrent", String.valueOf(pageCurrent));
        option.params.put("category_id", categoryId);
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/gtype/hotgoodslist";
        option.iPostJsonStringCb = etJsonCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 活动商品列表 团购商品
     *
     * @param pageCurrent
     * @param etJsonCb
     */
    public static void groupPList(int pageCurrent, AbsPostJsonStringCb etJsonCb) {
        // Only pageCurrent and the token are sent; orderPList and newPList below follow the same
        // shape, and none supplies a category or size.
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("pageCurrent", String.valueOf(pageCurrent));
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/gtype/groupplist";
        option.iPostJsonStringCb = etJsonCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 活动商品列表 整单活动
     *
     * @param pageCurrent
     * @param etJsonCb
     */
    public static void orderPList(int pageCurrent, AbsPostJsonStringCb etJsonCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("pageCurrent", String.valueOf(pageCurrent));
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/gtype/orderplist";
        option.iPostJsonStringCb = etJsonCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 活动商品列表 限时折扣时间标签
     *
     * @param etJsonCb
     */
    public static void timeTag(AbsPostJsonStringCb etJsonCb) {
        // Sends only the token with an empty params map; the callback receives the answer unparsed
        // by this method.
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/gtype/timedaylist";
        option.iPostJsonStringCb = etJsonCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 活动商品列表 限时折扣
     *
     * @param pageCurrent
     * @param id
     * @param etJsonCb
     */
    public static void timePList(int pageCurrent, String id, AbsPostJsonStringCb etJsonCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("pageCurrent", String.valueOf(pageCurrent));
        // The id argument goes out under the key bactiveid; it is not checked, so a null id
        // produces a null entry.
        option.params.put("bactiveid", id);
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/gtype/timeplist";
        option.iPostJsonStringCb = etJsonCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 活动商品列表 新品上市
     *
     * @param pageCurrent
     * @param etJsonCb
     */
    public static void newPList(int pageCurrent, AbsPostJsonStringCb etJsonCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("pageCurrent", String.valueOf(pageCurrent));
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/gtype/newplist";
        option.iPostJsonStringCb = etJsonCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 商品详情
     *
     * @param shopId
     * @param goodsId
     * @param etJsonCb
     */
    public static void goodsDetail(String shopId, String goodsId, AbsPostJsonStringCb etJsonCb) {
        // Both shopid and goodsid come from the caller here, not from the cache, so the detail
        // request is made for whichever shop id is passed.
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("shopid", shopId);
        option.params.put("goodsid", goodsId);
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/goods/getgoodsbyid";
        option.iPostJsonStringCb = etJsonCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 商品详情 拼团列表
     *
     * @param goodsId
     * @param etJsonCb
     */
    public static void goodsDetailTuan(String goodsId, AbsPostJsonStringCb etJsonCb) {
        // Keyed by goodsid alone; no shop id is sent, even though goodsDetail and goodsSize take
        // one.
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("goodsid", goodsId);
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/goodsinfo/goodsgroup";
        option.iPostJsonStringCb = etJsonCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 商品详情 商品参数
     *
     * @param goodsId
     * @param etJsonCb
     */
    public static void goodsArg(String goodsId, AbsPostJsonStringCb etJsonCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("goodsid", goodsId);
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/goodsinfo/goodspara";
        option.iPostJsonStringCb = etJsonCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 商品详情 规格
     *
     * @param shopId
     * @param goodsId
     * @param etJsonCb
     */
    public static void goodsSize(String shopId, String goodsId, AbsPostJsonStringCb etJsonCb) {
        // Takes the same shopid and goodsid pair as goodsDetail, so a caller that already has both
        // values can pass them unchanged.
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("shopid", shopId);
        option.params.put("goodsid", goodsId);
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/goodsinfo/goodssku";
        option.iPostJsonStringCb = etJsonCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 商品详情 发布图
     *
     * @param goodsId
     * @param etJsonCb
     */
    public static void goodsPost(String goodsId, AbsPostJsonStringCb etJsonCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // The token is assigned before goodsid is put into params; the order among these
        // assignments does not matter because all of them precede the dispatch call.
        option.token = UserInfo.getInstance().getToken();
        option.params.put("goodsid", goodsId);
        option.url = "https://app.mall-service.example/b/goodsinfo/goodspost";
        option.iPostJsonStringCb = etJsonCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 商品详情 优惠券列表
     *
     * @param shopId
     * @param goodsId
     * @param pageCurrent
     * @param etJsonCb
     */
    public static void goodsDiscount(String shopId, String goodsId, int pageCurrent, AbsPostJsonStringCb etJsonCb) {
        // pageCurrent is sent without a pageSize, unlike discountCenterList, which fixes the size
        // at 10.
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("shopid", shopId);
        option.params.put("goodsid", goodsId);
        option.params.put("pageCurrent", String.valueOf(pageCurrent));
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/market/goodscouponslist";
        option.iPostJsonStringCb = etJsonCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 直播间 根据商品id拿直播间
     *
     * @param goodsId
     * @param etJsonCb
     */
    public static void goodsStreamRoom(String goodsId, AbsPostJsonStringCb etJsonCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // Only goodsid is sent; the room is identified by the endpoint's answer, not by any id
        // held on the client.
        option.params.put("goodsid", goodsId);
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/goodsinfo/goodsroom";
        option.iPostJsonStringCb = etJsonCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 直接下单
     *
     * @param shopId
     * @param uid
     * @param goodsId
     * @param skuJson
     * @param roomId
     * @param etJsonCb
     */
    public static void goodsDownOrder(String shopId, String uid, String goodsId, String skuJson, String roomId, AbsPostJsonStringCb etJsonCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("shopid", shopId);
        option.params.put("uid", uid);
        option.params.put("goodsid", goodsId);
        // skuJson is forwarded as one string under skujson; this method neither builds nor
        // validates it, so the caller must serialize the selected specification beforehand.
        option.params.put("skujson", skuJson);
        // A null or empty roomId leaves the roomid key out entirely instead of sending an empty
        // value.
        if (roomId != null && !TextUtils.isEmpty(roomId)) {
            option.params.put("roomid", roomId);
        }
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/order/goodssurelist";
        option.iPostJsonStringCb = etJsonCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 活动商品直接下单
     *
     * @param shopId
     * @param uid
     * @param goodsId
     * @param skuJson
     * @param bispromote
     * @param isjoin
     * @param joinId
     * @param roomId
     * @param etJsonCb
     */
    public static void eventGoodsDownOrder(String shopId, String uid, String goodsId, String skuJson, String bispromote, String isjoin, String joinId, String roomId, AbsPostJsonStringCb etJsonCb) {
        // Extends goodsDownOrder with bispromote, isjoin and an optional joinid, and posts to a
        // different order endpoint.
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("shopid", shopId);
        option.params.put("uid", uid);
        option.params.put("goodsid", goodsId);
        option.params.put("skujson", skuJson);
        option.params.put("bispromote", bispromote);
        option.params.put("isjoin", isjoin);
        // joinid is added only when isjoin is exactly the string "0" and joinId is non-null; for
        // isjoin "1" or null the joinId argument is ignored. An empty joinId still passes, since
        // only null is excluded here, unlike the roomId test below.
        if ("0".equals(isjoin) && joinId != null) {
            option.params.put("joinid", joinId);
        }
        if (roomId != null && !TextUtils.isEmpty(roomId)) {
            option.params.put("roomid", roomId);
        }
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/orderp/goodssurelist";
        option.iPostJsonStringCb = etJsonCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 加入购物车
     *
     * @param shopId
     * @param uid
     * @param goodsId
     * @param skuJson
     * @param etJsonCb
     */
    public static void acrtDownOrder(String shopId, String uid, String goodsId, String skuJson, AbsPostJsonStringCb etJsonCb) {
        // The same four values as goodsDownOrder without roomId, sent to the cart endpoint, so no
        // roomid ever accompanies this request.
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("shopid", shopId);
        option.params.put("uid", uid);
        option.params.put("goodsid", goodsId);
        option.params.put("skujson", skuJson);
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/goods/addcar";
        option.iPostJsonStringCb = etJsonCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 商品收藏
     *
     * @param shopId
     * @param goodsId
     * @param etJsonCb
     */
    public static void goodsCollectadd(String shopId, String goodsId, AbsPostJsonStringCb etJsonCb) {
        // shopid and goodsid are both taken from the caller and sent unchanged.
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("shopid", shopId);
        option.params.put("goodsid", goodsId);
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/goodsinfo/collectadd";
        option.iPostJsonStringCb = etJsonCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 商品取消收藏
     *
     * @param shopId
     * @param goodsId
     * @param etJsonCb
     */
    public static void goodsCollectDel(String shopId, String goodsId, AbsPostJsonStringCb etJsonCb) {
        // Sends the identical shopid and goodsid pair as goodsCollectadd to a different endpoint.
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("shopid", shopId);
        option.params.put("goodsid", goodsId);
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/goodsinfo/collectdel";
        option.iPostJsonStringCb = etJsonCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 商品列表 赚
     *
     * @param uid
     * @param goodsId
     * @param etJsonCb
     */
    public static void goodsProfit(String uid, String goodsId, AbsPostJsonStringCb etJsonCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // uid comes from the caller, not from UserInfo, and goes out with goodsid and the token.
        option.params.put("uid", uid);
        option.params.put("goodsid", goodsId);
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/goodsinfo/goodsprofit";
        option.iPostJsonStringCb = etJsonCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 发表评论
     *
     * @param uid
     * @param goodsId
     * @param commentType
     * @param content
     * @param contentImg
     * @param iPostJsonStringCb
     */
    public static void goodsPingjia(String uid, String goodsId, String commentType,
                                    String content, String contentImg, AbsPostJsonStringCb iPostJsonStringCb) {
        // Five string fields go straight into the map; contentImg is a single string, so several
        // images must be combined by the caller before this call.
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("uid", uid);
        option.params.put("goodsid", goodsId);
        option.params.put("commenttype", commentType);
        option.params.put("content", content);
        option.params.put("contentimg", contentImg);
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/goodsinfo/commentadd";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 评论数量
     *
     * @param id
     * @param etJsonCb
     */
    public static void goodsPingjiaListTitle(String id, AbsPostJsonStringCb etJsonCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // Sends only goodsid and the token; no type filter is applied, unlike goodsPingjiaList.
        option.params.put("goodsid", id);
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/goodsinfo/commentnum";
        option.iPostJsonStringCb = etJsonCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 商品评价列表
     *
     * @param id
     * @param pageCurrent
     * @param type        0 为全部，其余按 type - 1 作为评价类型
     * @param etJsonCb
     */
    public static void goodsPingjiaList(String id, int pageCurrent, int type, AbsPostJsonStringCb etJsonCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("goodsid", id);
        // type 0 omits commenttype entirely; any other value is shifted down by one, e.g. type 3
        // sends "2" and type 1 sends "0". A negative type such as -1 is not rejected and sends
        // "-2".
        if (type != 0) {
            option.params.put("commenttype", String.valueOf(type - 1));
        }
        option.params.put("pageCurrent", String.valueOf(pageCurrent));
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/goodsinfo/commentlist";
        option.iPostJsonStringCb = etJsonCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 电商 商品列表 拼团商品列表
     *
     * @param id
     * @param pageCurrent
     * @param iPostJsonStringCb
     */
    public static void goodsTuangou(String id, int pageCurrent, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // goodsid and pageCurrent only, without pageSize; goodsDetailTuan calls a different
        // endpoint with goodsid alone and no page.
        option.params.put("goodsid", id);
        option.params.put("pageCurrent", String.valueOf(pageCurrent));
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/goodsinfo/goodsgrouplist";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 电商 购物车列表
     *
     * @param id
     * @param iPostJsonStringCb
     */
    public static void carGoodsList(String id, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // The parameter is called id but goes out as shopid, so the cart is requested per shop.
        option.params.put("shopid", id);
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/goods/cargoodslist";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 电商 热门商品列表
     *
     * @param pageCurrent
     * @param iPostJsonStringCb
     */
    public static void hotGoodsList(int pageCurrent, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // Only pageCurrent and the token are sent; unlike eventHotGoodsList there is no category.
        option.params.put("pageCurrent", String.valueOf(pageCurrent));
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/goods/hotgoodslist";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 电商 购物车列表 规格增加
     *
     * @param shopId
     * @param id
     * @param iPostJsonStringCb
     */
    public static void cartSkuAdd(String shopId, String id, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("shopid", shopId);
        // No quantity is sent, only shopid and skuid, so each change to a cart line needs its own
        // request.
        option.params.put("skuid", id);
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/goods/carlistoneadd";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 电商 购物车列表 规格减少
     *
     * @param shopId
     * @param id
     * @param iPostJsonStringCb
     */
    public static void cartSkuDel(String shopId, String id, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("shopid", shopId);
        option.params.put("skuid", id);
        option.token = UserInfo.getInstance().getToken();
        // The same shopid and skuid pair as cartSkuAdd, sent to a different endpoint.
        option.url = "https://app.mall-service.example/b/goods/carlistonedel";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 电商 购物车列表 删除    ids = id1,id2,id3
     *
     * @param shopId
     * @param ids
     * @param iPostJsonStringCb
     */
    public static void carGoodsDel(String shopId, String ids, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("shopid", shopId);
        // ids is one caller-joined string; the method neither splits nor counts it, so an empty
        // string is sent as is.
        option.params.put("ids", ids);
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/goods/carlistdel";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 电商 购物车列表 结算列表
     *
     * @param shopId
     * @param uid
     * @param ids
     * @param iPostJsonStringCb
     */
    public static void orderSureList(String shopId, String uid, String ids, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("uid", uid);
        option.params.put("shopid", shopId);
        // Takes the same joined ids string as carGoodsDel, together with uid and shopid, and sends
        // all three unchanged.
        option.params.put("ids", ids);
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/order/ordersurelist";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 电商 购物车列表 结算
     *
     * @param orderId
     * @param couponsId
     * @param addressId
     * @param isPrint
     * @param memo
     * @param roomId
     * @param iPostJsonStringCb
     */
    public static void orderSure(String orderId, String couponsId, String addressId, String isPrint,
                                 String memo, String roomId, AbsPostJsonStringCb iPostJsonStringCb) {
        // Mixes required and optional fields: orderid, addressid, isprint and memo are always put,
        // even when null, while couponsid and roomid are left out unless non-empty.
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("orderid", orderId);
        // A settlement without a coupon is expressed by omitting couponsid rather than by sending
        // an empty id.
        if (couponsId != null && !TextUtils.isEmpty(couponsId)) {
            option.params.put("couponsid", couponsId);
        }
        option.params.put("addressid", addressId);
        option.params.put("isprint", isPrint);
        option.params.put("memo", memo);
        if (roomId != null && !TextUtils.isEmpty(roomId)) {
            option.params.put("roomid", roomId);
        }
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/order/ordersure";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 电商 订单中心 确认支付
     *
     * @param orderId
     * @param iPostJsonStringCb
     */
    public static void orderConfirm(String orderId, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // Shares its endpoint with orderPay but sends only orderid, and goes through the POST
        // helper.
        option.params.put("orderid", orderId);
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/order/orderpay";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 选择支付方式
     *
     * @param orderId
     * @param payType
     * @param payMoney
     * @param iPostJsonStringCb
     */
    public static void orderPay(String orderId, int payType, String payMoney,
                                AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("orderid", orderId);
        // payType is an int converted to text, e.g. 2 becomes "2"; payMoney is already a string
        // and is passed through unformatted.
        option.params.put("paytype", String.valueOf(payType));
        option.params.put("paymoney", payMoney);
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/order/orderpay";
        option.iPostJsonStringCb = iPostJsonStringCb;
        // This is the only method here that dispatches with getJsonStringCallback instead of
        // postJsonStringCallback, so its parameters are sent the way that helper sends them, while
        // orderConfirm posts to the same endpoint.
        OkGoUtils.getJsonStringCallback(option);
    }

    /**
     * 订单取消
     *
     * @param orderId
     * @param iPostJsonStringCb
     */
    public static void orderCancel(String orderId, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // Sends only orderid; no local state is changed, so refreshing any order list is left to
        // the callback.
        option.params.put("orderid", orderId);
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/order/orderdel";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 订单确认收货
     *
     * @param orderId
     * @param iPostJsonStringCb
     */
    public static void orderGoodsSure(String orderId, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // The same one-field shape as orderCancel and orderDetail, differing only in endpoint.
        option.params.put("orderid", orderId);
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/order/recsure";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 售后提交
     *
     * @param orderId
     * @param reason
     * @param memo
     * @param img
     * @param iPostJsonStringCb
     */
    public static void orderGoodsAdd(String orderId, String reason, String memo, String img,
                                     AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // img is a single string, as contentimg is in the comment methods; reason and memo are
        // free text sent without length checks.
        option.params.put("orderid", orderId);
        option.params.put("reason", reason);
        option.params.put("memo", memo);
        option.params.put("img", img);
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/order/orderseradd";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 获取订单列表
     *
     * @param pageCurrent
     * @param uid
     * @param shopId
     * @param state
     * @param iPostJsonStringCb
     */
    public static void orderList(int pageCurrent, String uid, String shopId, int state,
                                 AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // shopid and uid are always sent; the switch below then chooses paging and a saleflag
        // value from state.
        option.params.put("shopid", shopId);
        option.params.put("uid", uid);
        // state 0 is the only paged case, using the caller's pageCurrent with pageSize 10. States
        // 1 to 6 each request page "1" with pageSize 100 and ignore pageCurrent, so those lists
        // never go past their first hundred entries. A state outside 0 to 6 matches no case and
        // sends only shopid and uid.
        switch (state) {
            case 0:
                option.params.put("pageSize", String.valueOf(10));
                option.params.put("pageCurrent", String.valueOf(pageCurrent));
                break;
            case 1:
            case 2:
            case 3:
                option.params.put("pageSize", String.valueOf(100));
                // The flag is built by string concatenation: state 1 gives "01", 2 gives "02", 3
                // gives "03"; the leading zero holds only because these states are single digits.
                option.params.put("saleflag", "0" + state);
                option.params.put("pageCurrent", "1");
                break;
            // States 4, 5 and 6 map to the fixed flags "10", "11" and "04" rather than following
            // the concatenation above, so state 6 does not produce "06".
            case 4:
                option.params.put("pageSize", String.valueOf(100));
                option.params.put("saleflag", "10");
                option.params.put("pageCurrent", "1");
                break;
            case 5:
                option.params.put("pageSize", String.valueOf(100));
                option.params.put("saleflag", "11");
                option.params.put("pageCurrent", "1");
                break;
            case 6:
                option.params.put("pageSize", String.valueOf(100));
                option.params.put("saleflag", "04");
                option.params.put("pageCurrent", "1");
                break;
        }

        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/order/orderlist";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 订单详情
     *
     * @param orderId
     * @param iPostJsonStringCb
     */
    public static void orderDetail(String orderId, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // Keyed by orderid alone; the token is the only user identifier in the request.
        option.params.put("orderid", orderId);
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/order/orderinfo";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 商品发表评论
     *
     * @param id
     * @param commentType
     * @param content
     * @param contentImg
     * @param iPostJsonStringCb
     */
    public static void orderPingjia(String id, String commentType, String content, String contentImg,
                                    AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // Posts to the same comment endpoint as goodsPingjia but without a uid field; only the
        // token accompanies the comment fields.
        option.params.put("goodsid", id);
        option.params.put("commenttype", commentType);
        option.params.put("content", content);
        option.params.put("contentimg", contentImg);
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/goodsinfo/commentadd";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 获取物流状态
     *
     * @param orderId
     * @param iPostJsonStringCb
     */
    public static void logisticsInformation(String orderId, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // Keyed by orderid like orderDetail, with no uid sent.
        option.params.put("orderid", orderId);
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/pinfo/pinfo";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 订单详情 领优惠券列表
     *
     * @param orderId
     * @param iPostJsonStringCb
     */
    public static void orderDiscount(String orderId, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // Keyed by orderid; coupons for a product page are fetched instead by goodsDiscount, which
        // needs shop and goods ids.
        option.params.put("orderid", orderId);
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/order/orderforcoupons";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 开播请求直播间
     *
     * @param iPostJsonStringCb
     */
    public static void streamDetial(AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // The uid is read from UserInfo rather than passed in, so this request is always made for
        // the logged-in user.
        option.params.put("uid", UserInfo.getInstance().getUid());
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/room/getmyroom";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 开播选择直播分类
     *
     * @param iPostJsonStringCb
     */
    public static void streamTags(AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // Reads the shop id from the cache with an empty-string fallback; streamListTags calls the
        // same endpoint but takes shopId as an argument and sets isNormalDeal to true.
        option.params.put("shopid", ACacheHelper.getString("key_shopid",""));
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/room/getroomtype";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 提交开播
     *
     * @param goodsType
     * @param realName
     * @param faceUrl
     * @param backImgUrl
     * @param phone
     * @param iPostJsonStringCb
     */
    public static void streamCommit(String goodsType, String realName, String faceUrl, String backImgUrl,
                                    String phone, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // The uid comes from the cached key_uid entry, defaulting to an empty string, not from
        // UserInfo.getUid() as in streamDetial.
        option.params.put("uid", ACacheHelper.getString("key_uid", ""));
        option.params.put("goodstype", goodsType);
        // realName, faceUrl and backImgUrl are renamed on the wire to username, idcardimg and
        // idcardbackimg; all three are sent unchanged.
        option.params.put("username", realName);
        option.params.put("idcardimg", faceUrl);
        option.params.put("idcardbackimg", backImgUrl);
        option.params.put("mobile", phone);
        option.isNormalDeal = false;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/room/roomreg";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 重新提交开播
     *
     * @param goodsType
     * @param realName
     * @param faceUrl
     * @param backImgUrl
     * @param phone
     * @param iPostJsonStringCb
     */
    public static void streamCommitAgain(String goodsType, String realName, String faceUrl, String backImgUrl,
                                         String phone, AbsPostJsonStringCb iPostJsonStringCb) {
        // The same fields and the same isNormalDeal false setting as streamCommit; only the
        // endpoint differs, and a field added to one method is not added to the other.
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("uid", ACacheHelper.getString("key_uid", ""));
        option.params.put("goodstype", goodsType);
        option.params.put("username", realName);
        option.params.put("idcardimg", faceUrl);
        option.params.put("idcardbackimg", backImgUrl);
        option.params.put("mobile", phone);
        option.isNormalDeal = false;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/room/roomedit";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 获取直播间设置相关数据
     *
     * @param streamId
     * @param iPostJsonStringCb
     */
    public static void getStreamSetting(String streamId, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("roomid", streamId);
        option.params.put("uid", UserInfo.getInstance().getUid());
        // isNormalDeal is set to true explicitly here and in most room, account and video calls,
        // while many earlier calls leave it at the RequestOption default; OkGoUtils alone reads
        // the flag, so its effect is defined there.
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/room/getroombyid";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 获取直播间商品
     *
     * @param goodsType
     * @param streamId
     * @param iPostJsonStringCb
     */
    public static void streamGoods(String goodsType, String streamId,
                                   AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // goodsType and the room id are both always put; neither is checked, so a null goodsType
        // is stored as a null value.
        option.params.put("goodstype", goodsType);
        option.params.put("roomid", streamId);
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/room/roomtypegoodslist";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 编辑直播间基本信息
     *
     * @param streamId
     * @param streamTitle
     * @param headUrl
     * @param iPostJsonStringCb
     */
    public static void streamSetting(String streamId, String streamTitle, String headUrl,
                                     AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("roomid", streamId);
        // Title and head image are renamed to roomname and roomimg; both keys are always present,
        // so a null argument is sent as a null entry rather than skipped.
        option.params.put("roomname", streamTitle);
        option.params.put("roomimg", headUrl);
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/room/roominfoedit";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 编辑预录播放地址
     *
     * @param streamId
     * @param videoUrl
     * @param iPostJsonStringCb
     */
    public static void streamSettingVideo(String streamId, String videoUrl,
                                          AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("roomid", streamId);
        // videoUrl is stored under playbackurl; the method only sends the address and uploads
        // nothing.
        option.params.put("playbackurl", videoUrl);
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/room/playbackurledit";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 直播间 商品设置
     *
     * @param streamId
     * @param ids
     * @param iPostJsonStringCb
     */
    public static void streamGoodsEdit(String streamId, String ids,
                                       AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("roomid", streamId);
        // goodsids is one caller-built string of ids, the same shape streamGoodsDel takes.
        option.params.put("goodsids", ids);
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/room/roomgoodsadd";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 直播间 商品删除
     *
     * @param streamId
     * @param ids
     * @param iPostJsonStringCb
     */
    public static void streamGoodsDel(String streamId, String ids,
                                      AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("roomid", streamId);
        option.params.put("goodsids", ids);
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/room/roomgoodsdel";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 直播间 设置是否允许同步
     *
     * @param streamId
     * @param isAgree
     * @param iPostJsonStringCb
     */
    public static void streamSettingTongbu(String streamId, int isAgree,
                                           AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("roomid", streamId);
        // isAgree is an int sent as text under isagreecopy, e.g. 1 becomes "1"; no range check
        // limits it.
        option.params.put("isagreecopy", String.valueOf(isAgree));
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/room/setisagreecopy";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 直播间 开始推流
     *
     * @param streamId
     * @param iPostJsonStringCb
     */
    public static void streamPush(String streamId, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // Only the room id is sent; this method starts no streaming itself, it only passes the
        // endpoint's answer to the callback.
        option.params.put("roomid", streamId);
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/qiniu/getrtmppublishurl";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 主播下线
     *
     * @param streamId
     * @param iPostJsonStringCb
     */
    public static void streamDownLine(String streamId, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // Sends the room id only and touches no local state.
        option.params.put("roomid", streamId);
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/room/roomnoline";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 直播间 增加观看人数
     *
     * @param streamId
     * @param iPostJsonStringCb
     */
    public static void streamAdd(String streamId, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // streamAdd and streamSub each send only roomid; the client does not track whether a
        // streamAdd has been matched by a streamSub.
        option.params.put("roomid", streamId);
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/room/roomseenumadd";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 直播间 减少观看人数
     *
     * @param streamId
     * @param iPostJsonStringCb
     */
    public static void streamSub(String streamId, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("roomid", streamId);
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/room/roomseenumdel";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 直播间 点赞次数
     *
     * @param streamId
     * @param iPostJsonStringCb
     */
    public static void streamZan(String streamId, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // No count is sent, only roomid.
        option.params.put("roomid", streamId);
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/room/roomlikenumadd";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 直播间 关注直播间
     *
     * @param uid
     * @param roomUid
     * @param iPostJsonStringCb
     */
    public static void streamKeep(String uid, String roomUid, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // uid and roomUid are distinct strings sent under uid and roomuid; swapping the two
        // arguments would not be detected here.
        option.params.put("uid", uid);
        option.params.put("roomuid", roomUid);
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/room/roomfollow";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 同步列表
     *
     * @param iPostJsonStringCb
     */
    public static void streamTbList(AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // Empty params plus the token and isNormalDeal true; no uid is sent.
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/room/agreecopyroomlist";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 打开同步
     *
     * @param uid
     * @param tbRoomId
     * @param iPostJsonStringCb
     */
    public static void streamTbOpen(String uid, String tbRoomId,
                                    AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("uid", uid);
        // tbRoomId goes out as copyroomid, the same key streamTbClose uses for its differently
        // named argument.
        option.params.put("copyroomid", tbRoomId);
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/room/setcopyroom";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 关闭同步
     *
     * @param uid
     * @param tbOpenId
     * @param iPostJsonStringCb
     */
    public static void streamTbClose(String uid, String tbOpenId,
                                     AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("uid", uid);
        // Sends under the same copyroomid key as streamTbOpen, to a different endpoint.
        option.params.put("copyroomid", tbOpenId);
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/room/copyroomdel";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 获取个人中心数据
     *
     * @param uid
     * @param iPostJsonStringCb
     */
    public static void getInfo(String uid, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("uid", uid);
        // isNormalDeal is false here, as in login, streamCommit and streamCommitAgain.
        option.isNormalDeal = false;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/sys/getuserbyid";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 编辑头像
     *
     * @param uid
     * @param headImg
     * @param iPostJsonStringCb
     */
    public static void editAvatar(String uid, String headImg, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // editAvatar, editNick and editDesc each send uid plus one field; editInfo sends head
        // image and nickname together.
        option.params.put("uid", uid);
        option.params.put("headimg", headImg);
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/sys/updheadimg";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 编辑昵称
     *
     * @param uid
     * @param nickName
     * @param iPostJsonStringCb
     */
    public static void editNick(String uid, String nickName, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("uid", uid);
        option.params.put("nickname", nickName);
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/sys/updnickname";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 编辑个性签名
     *
     * @param uid
     * @param signName
     * @param iPostJsonStringCb
     */
    public static void editDesc(String uid, String signName, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("uid", uid);
        option.params.put("signname", signName);
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/sys/updsignname";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 完善资料
     *
     * @param uid
     * @param headImg
     * @param nickName
     * @param iPostJsonStringCb
     */
    public static void editInfo(String uid, String headImg, String nickName, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("uid", uid);
        option.params.put("headimg", headImg);
        option.params.put("nickname", nickName);
        // sex is always sent as the fixed string "0"; the method has no sex parameter, so every
        // call sends "0" regardless of the user.
        option.params.put("sex", "0");
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/sys/updinfo";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 意见反馈
     *
     * @param uid
     * @param typeId
     * @param img
     * @param desc
     * @param iPostJsonStringCb
     */
    public static void feedBack(String uid, String typeId, String img, String desc, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("uid", uid);
        option.params.put("typeid", typeId);
        // img goes out under imgs and desc under content, so the Java parameter names do not match
        // the request keys.
        option.params.put("imgs", img);
        option.params.put("content", desc);
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/sys/addfeedback";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 退出登录
     *
     * @param iPostJsonStringCb
     */
    public static void exitLogin(AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.isNormalDeal = true;
        // Only the current token identifies the session; this method clears neither UserInfo nor
        // the cache, so any local logout work belongs to the caller or callback.
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/sys/logout";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 地址管理 列表
     *
     * @param pageCurrent
     * @param uid
     * @param iPostJsonStringCb
     */
    public static void addressManager(int pageCurrent, String uid, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // pageCurrent is sent without pageSize; uid comes from the caller rather than UserInfo.
        option.params.put("pageCurrent", String.valueOf(pageCurrent));
        option.params.put("uid", uid);
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/address/list";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 地址管理 新增或编辑
     *
     * @param id
     * @param uid
     * @param name
     * @param phone
     * @param sex
     * @param cityId
     * @param cityTitle
     * @param title
     * @param iPostJsonStringCb
     */
    public static void addressAdd(String id, String uid, String name, String phone,
                                  String sex, String cityId, String cityTitle, String title,
                                  AbsPostJsonStringCb iPostJsonStringCb) {
        // One method serves both creating and editing an address: the six address fields are
        // always set first, then id picks the endpoint.
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("receiver", name);
        option.params.put("mobile", phone);
        option.params.put("sex", sex);
        option.params.put("provinceid", cityId);
        option.params.put("areaname", cityTitle);
        option.params.put("roomaddress", title);
        // A null id selects the add branch, which sends uid. Any non-null id, even an empty
        // string, takes the edit branch, which sends id instead and leaves uid out of the request.
        if (id == null) {
            option.params.put("uid", uid);
            option.url = "https://app.mall-service.example/b/address/add";
        } else {
            option.params.put("id", id);
            option.url = "https://app.mall-service.example/b/address/edit";
        }
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 删除地址管理
     *
     * @param id
     * @param iPostJsonStringCb
     */
    public static void addressDelete(String id, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // The single id argument is sent under the plural key ids.
        option.params.put("ids", id);
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/address/del";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 设置 默认 地址
     *
     * @param uid
     * @param id
     * @param iPostJsonStringCb
     */
    public static void addressDefault(String uid, String id, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // Sends both uid and the address id; addressDelete, by contrast, sends no uid.
        option.params.put("uid", uid);
        option.params.put("id", id);
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/address/setdefault";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 我的二维码
     * @param shopId
     * @param bitmapCb
     */
    public static void getQrCode(String shopId, AbsPostBitmapCb bitmapCb) {
        // The only request here that expects an image: it fills bitmapCb instead of
        // iPostJsonStringCb and dispatches through postBitMapCallback, so the reply reaches an
        // AbsPostBitmapCb rather than a JSON-string callback.
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("shopid", shopId);
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/user/mycode";
        option.bitmapCb = bitmapCb;
        OkGoUtils.postBitMapCallback(option);
    }

    /**
     * 我的收藏 我的收藏
     *
     * @param shopId
     * @param pageCurrent
     * @param iPostJsonStringCb
     */
    public static void myCollect(String shopId, int pageCurrent, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // Sends shopid and pageCurrent only; myCollectDel removes entries by a joined ids string
        // rather than by shop.
        option.params.put("shopid", shopId);
        option.params.put("pageCurrent", String.valueOf(pageCurrent));
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/goodsinfo/mycollect";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 我的收藏 删除收藏
     *
     * @param ids
     * @param iPostJsonStringCb
     */
    public static void myCollectDel(String ids, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // ids is passed as one caller-joined string and is not split or checked.
        option.params.put("ids", ids);
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/goodsinfo/collectdelids";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 我的关注
     *
     * @param uid
     * @param pageCurrent
     * @param iPostJsonStringCb
     */
    public static void myStreamFollow(String uid, int pageCurrent, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("uid", uid);
        option.params.put("pageCurrent", String.valueOf(pageCurrent));
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/room/myfollow";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 我的台账
     *
     * @param uid
     * @param shopId
     * @param startTime
     * @param endTime
     * @param pageCurrent
     * @param iPostJsonStringCb
     */
    public static void myTaiZhang(String uid, String shopId, long startTime, long endTime, int pageCurrent, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("uid", uid);
        option.params.put("shopid", shopId);
        option.params.put("pageCurrent", String.valueOf(pageCurrent));
        // A time bound of exactly 0 means no bound, so passing 0 for both sends no time filter;
        // any other value, e.g. 86400000, is sent as that decimal string, and a negative value is
        // not rejected.
        if (startTime != 0) {
            option.params.put("stime", String.valueOf(startTime));
        }
        if (endTime != 0) {
            option.params.put("etime", String.valueOf(endTime));
        }
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/user/orderlist";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 支付列表
     *
     * @param uid
     * @param type
     * @param addTime
     * @param pageCurrent
     * @param iPostJsonStringCb
     */
    public static void paymentList(String uid, String type, String addTime, int pageCurrent, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("uid", uid);
        // TextUtils.isEmpty treats null and "" alike, so a null or empty type leaves flag out; the
        // same rule applies to addTime and monthstr below.
        if (!TextUtils.isEmpty(type)) {
            option.params.put("flag", type);
        }
        if (!TextUtils.isEmpty(addTime)) {
            option.params.put("monthstr", addTime);
        }
        option.params.put("pageCurrent", String.valueOf(pageCurrent));
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/user/paymentlist";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 支付 列表 支付
     *
     * @param uid
     * @param paymoney
     */
    public static void paymentPay(String uid, String paymoney, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("uid", uid);
        // paymoney is the caller's string with no parsing or rounding, e.g. "12.50" is sent
        // exactly as "12.50".
        option.params.put("paymoney", paymoney);
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/user/paymentpay";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 店主 我的收益
     *
     * @param uid
     * @param iPostJsonStringCb
     */
    public static void myIncome(String uid, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // Sends uid only, from the caller rather than UserInfo.
        option.params.put("uid", uid);
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/user/myincome";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 店主 我的收益 员工推荐 收益明细
     *
     * @param pageCurrent
     * @param shopId
     * @param addTime
     * @param iPostJsonStringCb
     */
    public static void recList(int pageCurrent, String shopId, String addTime, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("pageCurrent", String.valueOf(pageCurrent));
        option.params.put("shopid", shopId);
        // monthstr is always sent here, unlike paymentList, where an empty month is left out; an
        // empty addTime therefore goes out as an empty value.
        option.params.put("monthstr", addTime);
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/user/reclist";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 店主 我的收益 推广用户收益
     *
     * @param pageCurrent
     * @param uid
     * @param time
     * @param iPostJsonStringCb
     */
    public static void accList(int pageCurrent, String uid, String time, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("pageCurrent", String.valueOf(pageCurrent));
        option.params.put("uid", uid);
        // time goes out unconditionally under monthstr, the same rule as recList.
        option.params.put("monthstr", time);
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/user/acclist";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 店主 申请提现收款账号列表
     *
     * @param pageCurrent
     * @param uid
     * @param iPostJsonStringCb
     */
    public static void accNumbList(int pageCurrent, String uid, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // pageCurrent and uid only, without pageSize.
        option.params.put("pageCurrent", String.valueOf(pageCurrent));
        option.params.put("uid", uid);
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/user/accnumlist";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 店主 申请提现收款账号列表 新增
     *
     * @param type
     * @param uid
     * @param accountNo
     * @param userName
     * @param bankTitle
     * @param iPostJsonStringCb
     */
    public static void accNumbAdd(int type, String uid, String accountNo, String userName,
                                  String bankTitle, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // type becomes numtype as text, e.g. 1 becomes "1"; numno and numname are sent unchanged.
        option.params.put("numtype", String.valueOf(type));
        option.params.put("uid", uid);
        option.params.put("numno", accountNo);
        option.params.put("numname", userName);
        // bankname is added only when bankTitle is non-empty, so callers pass null or empty when
        // there is no bank name.
        if (bankTitle != null && !TextUtils.isEmpty(bankTitle)) {
            option.params.put("bankname", bankTitle);
        }
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/user/accnumadd";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 店主 申请提现收款账号列表 删除
     *
     * @param id
     * @param iPostJsonStringCb
     */
    public static void accNumbDel(String id, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // The account is removed by its id alone; no uid is sent.
        option.params.put("id", id);
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/user/accnumdel";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 收益提现，type 为 0 时是店主提现，否则是主播提现
     *
     * @param uid
     * @param money
     * @param numId
     * @param type
     * @param iPostJsonStringCb
     */
    public static void accAdd(String uid, String money, String numId, int type,
                              AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("uid", uid);
        option.params.put("takemoney", money);
        option.params.put("numid", numId);
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        // Only type 0 selects the first withdrawal endpoint; every other value, including 1 or -1,
        // selects the room endpoint. The parameters are identical in both cases.
        option.url = type == 0 ? "https://app.mall-service.example/b/user/accadd" : "https://app.mall-service.example/b/user/roomaccadd";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 主播 账单列表
     *
     * @param uid
     * @param addTime
     * @param pageCurrent
     * @param iPostJsonStringCb
     */
    public static void streamAccList(String uid, String addTime, int pageCurrent,
                                     AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("uid", uid);
        // monthstr is sent unconditionally, so an empty or null addTime is not dropped.
        option.params.put("monthstr", addTime);
        option.params.put("pageCurrent", String.valueOf(pageCurrent));
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/user/roomacclist";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 主播 收益
     *
     * @param uid
     * @param iPostJsonStringCb
     */
    public static void roomincome(String uid, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // Sends uid only; roomincomeList adds monthstr and paging for the detailed list.
        option.params.put("uid", uid);
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/user/roomincome";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 主播 收益 收益明细
     *
     * @param uid
     * @param pageCurrent
     * @param time
     * @param iPostJsonStringCb
     */
    public static void roomincomeList(String uid, int pageCurrent, String time,
                                      AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("uid", uid);
        // time is sent under monthstr unconditionally, like recList and accList.
        option.params.put("monthstr", time);
        option.params.put("pageCurrent", String.valueOf(pageCurrent));
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/user/roomreclist";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 直播间分类标签
     *
     * @param shopId
     * @param iPostJsonStringCb
     */
    public static void streamListTags(String shopId, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // Takes the shop id as an argument instead of reading the cache as streamTags does, and
        // sets isNormalDeal to true.
        option.params.put("shopid", shopId);
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/room/getroomtype";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 直播间列表
     *
     * @param pageCurrent
     * @param goodsType
     * @param iPostJsonStringCb
     */
    public static void streamList(int pageCurrent, String goodsType, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("pageCurrent", String.valueOf(pageCurrent));
        // goodsType and pageCurrent are both always sent; a null goodsType is stored as a null
        // value.
        option.params.put("goodstype", goodsType);
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/room/roomlist";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 直播间 搜索
     *
     * @param name
     * @param pageCurrent
     * @param iPostJsonStringCb
     */
    public static void streamSearch(String name, int pageCurrent, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // name goes out as roomname and is not trimmed or checked for emptiness, so an empty
        // search string is sent as is.
        option.params.put("roomname", name);
        option.params.put("pageCurrent", String.valueOf(pageCurrent));
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/room/roomsealist";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 发布视频
     *
     * @param uid
     * @param videoUrl
     * @param videoName
     * @param isVideo
     * @param iPostJsonStringCb
     */
    public static void videoSubmit(String uid, String videoUrl, String videoName, int isVideo, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("uid", uid);
        option.params.put("videourl", videoUrl);
        option.params.put("videoname", videoName);
        // isVideo is an int sent as text, e.g. 0 becomes "0"; the URL and name are passed through
        // unchanged.
        option.params.put("isvideo", String.valueOf(isVideo));
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/v/videoadd";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 我的主页 我的视频
     *
     * @param uid
     * @param iPostJsonStringCb
     */
    public static void myVideoList(String uid, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // myVideoList and myVideoInfo send the same uid to different endpoints; neither pages its
        // result.
        option.params.put("uid", uid);
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/v/getmyvlist";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 我的主页 视频数量
     *
     * @param uid
     * @param iPostJsonStringCb
     */
    public static void myVideoInfo(String uid, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("uid", uid);
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/v/getmyvnum";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 删除视频
     *
     * @param ids
     * @param iPostJsonStringCb
     */
    public static void videoDelete(String ids, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // ids is one caller-joined string, sent unchanged.
        option.params.put("ids", ids);
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/v/myvdel";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 视频列表
     *
     * @param uid
     * @param pageCurrent
     * @param iPostJsonStringCb
     */
    public static void myVideoDefaultList(String uid, int pageCurrent, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // uid and pageCurrent only; myVideoKeepList below has the identical shape with a different
        // endpoint.
        option.params.put("uid", uid);
        option.params.put("pageCurrent", String.valueOf(pageCurrent));
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/v/getvlist";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 关注的视频列表
     *
     * @param uid
     * @param pageCurrent
     * @param iPostJsonStringCb
     */
    public static void myVideoKeepList(String uid, int pageCurrent, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("uid", uid);
        option.params.put("pageCurrent", String.valueOf(pageCurrent));
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/v/getfollowvlist";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 视频 点赞
     *
     * @param id
     * @param iPostJsonStringCb
     */
    public static void videoZan(String id, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // The id goes out under id with no uid; the token is the only user identifier in the
        // request.
        option.params.put("id", id);
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/v/likenumadd";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 视频 关注
     *
     * @param uid
     * @param followuid
     * @param iPostJsonStringCb
     */
    public static void videoKeep(String uid, String followuid, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("uid", uid);
        // uid and followuid are distinct strings; swapping them would not be detected here.
        option.params.put("followuid", followuid);
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/v/followadd";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 视频 取消关注
     *
     * @param uid
     * @param followuid
     * @param iPostJsonStringCb
     */
    public static void videoUnKeep(String uid, String followuid, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        option.params.put("uid", uid);
        // The same uid and followuid pair as videoKeep, sent to a different endpoint.
        option.params.put("followuid", followuid);
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/v/followdel";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

    /**
     * 视频 我的关注 列表
     *
     * @param uid
     * @param pageCurrent
     * @param iPostJsonStringCb
     */
    public static void videoUnKeepList(String uid, int pageCurrent,
                                       AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption option = new OkGoUtils.RequestOption();
        option.params = new HashMap<>();
        // Sends only uid and pageCurrent; no followuid is involved, unlike videoKeep and
        // videoUnKeep.
        option.params.put("uid", uid);
        option.params.put("pageCurrent", String.valueOf(pageCurrent));
        option.isNormalDeal = true;
        option.token = UserInfo.getInstance().getToken();
        option.url = "https://app.mall-service.example/b/v/myfollow";
        option.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(option);
    }

}
