/*
 * Holds the server endpoint addresses as string constants, each made by appending a path to one
 * shared base address. Every field is a static final concatenation of constants, so the compiler
 * folds it into a single literal and copies that literal into each class that reads it; a change
 * here only reaches those classes once they are recompiled. The endpoint constants have no access
 * modifier, so they are visible only inside this package, while the base address is public. The
 * class keeps no state and defines no methods, so there is no call order to follow.
 */
package com.taldazo.jyg.livestreaming.api;

/**
 * No constructor is declared, so the default one applies, but an instance carries nothing because
 * every field is static.
 */
public class Url {

    /**
     * The value ends with a slash and no appended path starts with one, so each join yields
     * exactly one separator: the base plus "b/sys/login" gives the base followed directly by
     * b/sys/login. Dropping the trailing slash here would run the host and the first path segment
     * together in every endpoint at once.
     */
    public static final  String BASE_URL_DOMIAN="https://api.streamshop.example/";

//第一个/是server的路由，第二个/是接口的路由
    static final String APP_LOGIN= BASE_URL_DOMIAN+"b/sys/login";

    /**
     * Every constant from here down follows the same pattern of base plus prefix, module segment
     * and action, and it is the module segment rather than the position in this file that decides
     * which server route handles the call.
     */
    static final String APP_PAYMENTPAY= BASE_URL_DOMIAN+"b/user/paymentpay";
    static final String APP_PAYMENTLIST= BASE_URL_DOMIAN+"b/user/paymentlist";
    static final String APP_ACCADD= BASE_URL_DOMIAN+"b/user/accadd";
    static final String APP_ACCLIST= BASE_URL_DOMIAN+"b/user/acclist";
    static final String APP_ACCNUMDEL= BASE_URL_DOMIAN+"b/user/accnumdel";
    static final String APP_ACCNUMLIST= BASE_URL_DOMIAN+"b/user/accnumlist";
    static final String APP_ACCNUMADD= BASE_URL_DOMIAN+"b/user/accnumadd";
    static final String APP_ACCSTREAMLIST= BASE_URL_DOMIAN+"b/user/roomacclist";
    static final String APP_ACCADDSTREAM= BASE_URL_DOMIAN+"b/user/roomaccadd";
    static final String APP_ROOMINCOMELIST= BASE_URL_DOMIAN+"b/user/roomreclist";
    static final String APP_ROOMINCOME= BASE_URL_DOMIAN+"b/user/roomincome";
    /**
     * This path shares its last segment with APP_ORDERLIST and APP_GOODS_ORDERLIST but differs in
     * its module segment, b/user against b/gtype and b/order, so the three are distinct URLs and
     * must not be swapped.
     */
    static final String APP_MYTAIZHANG= BASE_URL_DOMIAN+"b/user/orderlist";

    //拉流记录显示，删除
    static final String APP_STREAMSEALIST= BASE_URL_DOMIAN+"b/room/roomsealist";
    static final String APP_STREAMSUB= BASE_URL_DOMIAN+"b/room/roomseenumdel";
    //同步直播间列表、开启和关闭同步
    static final String APP_STREAMTBLIST= BASE_URL_DOMIAN+"b/room/agreecopyroomlist";
    static final String APP_STREAMTBOPEN= BASE_URL_DOMIAN+"b/room/setcopyroom";
    static final String APP_STREAMTBCLOSE= BASE_URL_DOMIAN+"b/room/copyroomdel";
    //直播间关注关闭下线
    static final String APP_STREAMKEEP= BASE_URL_DOMIAN+"b/room/roomfollow";
    static final String APP_STREAMDOWNLINE= BASE_URL_DOMIAN+"b/room/roomnoline";
    //拉流观看人数增加、点赞
    static final String APP_STREAMADD= BASE_URL_DOMIAN+"b/room/roomseenumadd";
    static final String APP_STREAMZAN= BASE_URL_DOMIAN+"b/room/roomlikenumadd";
    //直播间详细绑定商品和删除
    static final String APP_STREAMGOODSDEL= BASE_URL_DOMIAN+"b/room/roomgoodsdel";
    /**
     * The path ends in add and pairs with the del path on the line above, both under the same
     * b/room/roomgoods stem.
     */
    static final String APP_STREAMGOODSEDIT= BASE_URL_DOMIAN+"b/room/roomgoodsadd";

        //直播间详细配置
    static final String APP_STREAMSETTINGDETAIL= BASE_URL_DOMIAN+"b/room/getroombyid";
    static final String APP_STREAMSETTING= BASE_URL_DOMIAN+"b/room/roominfoedit";
    static final String APP_STREAMSETTINGGOODS= BASE_URL_DOMIAN+"b/room/roomtypegoodslist";
    static final String APP_STREAMSETTINGVIDEO= BASE_URL_DOMIAN+"b/room/playbackurledit";
    static final String APP_STREAMSETTINGTONGBU= BASE_URL_DOMIAN+"b/room/setisagreecopy";

    //获取直播间列表的所有标签
    static final String APP_STREAMLISTTAGS= BASE_URL_DOMIAN+"b/room/getroomtype";

    /**
     * Holds exactly the same string as APP_STREAMLISTTAGS; each is folded on its own, so editing
     * one leaves the other and every class that reads it unchanged.
     */
    static final String APP_STREAMTAGS= BASE_URL_DOMIAN+"b/room/getroomtype";
    static final String APP_STREAMLIST= BASE_URL_DOMIAN+"b/room/roomlist";
    static final String APP_STREAMPUSH= BASE_URL_DOMIAN+"b/qiniu/getrtmppublishurl";
    static final String APP_STREAMCOMMIT= BASE_URL_DOMIAN+"b/room/roomreg";
    static final String APP_STREAMCOMMITAGAIN= BASE_URL_DOMIAN+"b/room/roomedit";
    static final String APP_STREAMDETAIL= BASE_URL_DOMIAN+"b/room/getmyroom";

    static final String APP_MYFOLLOW= BASE_URL_DOMIAN+"b/room/myfollow";

    //直播间标签
    static final String APP_ROOMLIST= BASE_URL_DOMIAN+"b/gtype/roomlist";
    static final String APP_TIMELIST= BASE_URL_DOMIAN+"b/gtype/timelist";
    static final String APP_GROUPLIST= BASE_URL_DOMIAN+"b/gtype/grouplist";
    /**
     * Each b/gtype list action here has a counterpart with a p before list, for example orderlist
     * and orderplist, and the two forms are separate server actions.
     */
    static final String APP_ORDERLIST= BASE_URL_DOMIAN+"b/gtype/orderlist";
    static final String APP_NEWLIST= BASE_URL_DOMIAN+"b/gtype/newlist";
    static final String APP_HOTGOODSLIST= BASE_URL_DOMIAN+"b/gtype/hotgoodslist";
    static final String APP_TIMEPLIST= BASE_URL_DOMIAN+"b/gtype/timeplist";
    static final String APP_GROUPPLIST= BASE_URL_DOMIAN+"b/gtype/groupplist";
    static final String APP_ORDERPLIST= BASE_URL_DOMIAN+"b/gtype/orderplist";
    static final String APP_NEWPLIST= BASE_URL_DOMIAN+"b/gtype/newplist";
    static final String APP_TIMEPTAG= BASE_URL_DOMIAN+"b/gtype/timedaylist";




    /**
     * Uses the pub/ prefix instead of b/, as do APP_GETAGREE, APP_DICT, APP_POST_CODE and
     * APP_DICT_ONE below; these five are the only constants outside the b/ and c/ prefixes.
     */
    static final String APP_QINIUTOKEN= BASE_URL_DOMIAN+"pub/getbuckettoken";
    static final String APP_BANNER= BASE_URL_DOMIAN+"b/fp/bannerlist";

    static final String APP_LOGISTICS_INFORMATION= BASE_URL_DOMIAN+"b/pinfo/pinfo";

    //登录预注册类
    static final String APP_GETAGREE= BASE_URL_DOMIAN+"pub/getagree";
    static final String APP_DICT= BASE_URL_DOMIAN+"pub/getdict";

    // 注册绑定账号
    static final String APP_REGISTER= BASE_URL_DOMIAN+"b/sys/reg";
    static final String APP_PASSWORD= BASE_URL_DOMIAN+"b/sys/findpwd";
    static final String APP_POST_CODE= BASE_URL_DOMIAN+"pub/sendmsg";

    static final String APP_DICT_ONE= BASE_URL_DOMIAN+"pub/getonedict";
    static final String APP_REQUESTSTARTIMG= BASE_URL_DOMIAN+"b/fp/startimg";
    static final String APP_MENUTYPELIST= BASE_URL_DOMIAN+"b/fp/menutypelist";
    static final String APP_GOODS_STREAMROOM= BASE_URL_DOMIAN+"b/goodsinfo/goodsroom";
    static final String APP_TITLETYPELIST= BASE_URL_DOMIAN+"b/fp/titletypelist";
    static final String APP_TITLETYPEDATALIST= BASE_URL_DOMIAN+"b/fp/titlegoodslist";
    static final String APP_POPULARITYROOMLIST= BASE_URL_DOMIAN+"b/fp/roomlist";
    /**
     * The only constant under the c/ prefix; its b/fp neighbours all start with b/, so this one
     * reaches a different first route segment on the server.
     */
    static final String APP_TIMEGOODSLIST= BASE_URL_DOMIAN+"c/fp/timegoodslist";
    static final String APP_BUSTYPELIST= BASE_URL_DOMIAN+"b/fp/bustypelist";
    static final String APP_BRANDLIST= BASE_URL_DOMIAN+"b/fp/brandlist";
    static final String APP_GOODSCLASSLIST= BASE_URL_DOMIAN+"b/fp/querylist";//最近采购，新品上市，快消品时功耗不同的适用品类
    static final String APP_GOODSCLASSIFY= BASE_URL_DOMIAN+"b/gtype/goodstypelist";
    static final String APP_GOODSDetail_SIZE= BASE_URL_DOMIAN+"b/goodsinfo/goodssku";
    static final String APP_GOODSDetail_ARG= BASE_URL_DOMIAN+"b/goodsinfo/goodspara";
    static final String APP_GOODSDetail_POST= BASE_URL_DOMIAN+"b/goodsinfo/goodspost";
    /**
     * Unlike the b/goodsinfo entries around it, this one sits under the b/goods module, the same
     * module used later for the cart and hot-goods calls.
     */
    static final String APP_GOODSDETAIL= BASE_URL_DOMIAN+"b/goods/getgoodsbyid";
    static final String APP_GOODSPINGJIA= BASE_URL_DOMIAN+"b/goodsinfo/commentadd";
    static final String APP_GOODSPINGJIALISTTITLE= BASE_URL_DOMIAN+"b/goodsinfo/commentnum";
    static final String APP_GOODSPINGJIALIST= BASE_URL_DOMIAN+"b/goodsinfo/commentlist";
    static final String APP_GOODSPROFIT= BASE_URL_DOMIAN+"b/goodsinfo/goodsprofit";
    static final String APP_INFO= BASE_URL_DOMIAN+"b/sys/getuserbyid";
    static final String APP_EXITLOGIN= BASE_URL_DOMIAN+"b/sys/logout";
    static final String APP_ADDRESSEDIT= BASE_URL_DOMIAN+"b/address/edit";//编辑地址
    static final String APP_ADDRESSADD= BASE_URL_DOMIAN+"b/address/add";//新增地址
    static final String APP_ADDRESSMANAGER= BASE_URL_DOMIAN+"b/address/list";//个人地址管理列表
    static final String APP_ADDRESSDEFAULT= BASE_URL_DOMIAN+"b/address/setdefault";//地址默认
    static final String APP_ADDRESSDELETE= BASE_URL_DOMIAN+"b/address/del";//地址删除
    static final String APP_MYCOLLECT= BASE_URL_DOMIAN+"b/goodsinfo/mycollect";
    /**
     * Ends in collectdelids, while APP_GOODS_COLLECTDEL further down ends in collectdel; the two
     * are separate actions in the same module.
     */
    static final String APP_MYCOLLECTDEL= BASE_URL_DOMIAN+"b/goodsinfo/collectdelids";
    static final String APP_GOODS_COLLECTADD= BASE_URL_DOMIAN+"b/goodsinfo/collectadd";//批量添加关注收藏
    static final String APP_GOODS_COLLECTDEL= BASE_URL_DOMIAN+"b/goodsinfo/collectdel";//批量删除收藏
    static final String APP_GOODS_CARDOWNORDER= BASE_URL_DOMIAN+"b/goods/addcar";//商品下单接口-加入到购物车
    static final String APP_GOODS_ORDERGOODSADD= BASE_URL_DOMIAN+"b/order/orderseradd";//订单商品添加售后
    static final String APP_GOODS_ORDERGOODSSURE= BASE_URL_DOMIAN+"b/order/recsure";//订单确认收货
    static final String APP_GOODS_ORDERSURELIST = BASE_URL_DOMIAN+"b/order/ordersurelist";//订单化改造下单接口-确认订单列表
    static final String APP_GOODS_ORDERSURE = BASE_URL_DOMIAN+"b/order/ordersure";//订单化改造下单接口-订单确认
    static final String APP_GOODS_ORDERPAY = BASE_URL_DOMIAN+"b/order/orderpay";//订单化改造下单接口-付款
    static final String APP_GOODS_ORDERCANCEL = BASE_URL_DOMIAN+"b/order/orderdel";//订单化改造下单接口-取消订单
    /**
     * Resolves to the same b/order/orderpay string as APP_GOODS_ORDERPAY two lines up, so both
     * constants send requests to one server action.
     */
    static final String APP_GOODS_ORDERCONFIRM = BASE_URL_DOMIAN+"b/order/orderpay";//订单化改造下单接口-订单付款_第三方
    static final String APP_GOODS_ORDERDETAIL = BASE_URL_DOMIAN+"b/order/orderinfo";//订单化改造下单接口-订单详情
    static final String APP_GOODS_ORDERLIST = BASE_URL_DOMIAN+"b/order/orderlist";//订单化改造下单接口-订单列表
    static final String APP_GOODS_DOWNORDER = BASE_URL_DOMIAN+"b/order/goodssurelist";//商品下单接口-确认订单商品列表
    /**
     * Differs from APP_GOODS_DOWNORDER only in the module segment, orderp against order, with the
     * same goodssurelist action.
     */
    static final String APP_GOODS_EVENTDOWNORDER = BASE_URL_DOMIAN+"b/orderp/goodssurelist";//秒杀券下单接口-确认订单商品列表
    /**
     * Holds the same b/goodsinfo/commentadd string as APP_GOODSPINGJIA defined earlier, so the two
     * are interchangeable as values but are folded separately.
     */
    static final String APP_GOODS_PINGJIA = BASE_URL_DOMIAN+"b/goodsinfo/commentadd";//添加商品评价
    static final String APP_GOODS_HOTGOODSLIST = BASE_URL_DOMIAN+"b/goods/hotgoodslist";//猜你喜欢列表
    static final String APP_GOODS_ORDERDISCOUNT = BASE_URL_DOMIAN+"b/order/orderforcoupons";//订单专用切换优惠券
    static final String APP_GOODS_CARGOODSLIST = BASE_URL_DOMIAN+"b/goods/cargoodslist";//购物车商品列表
    static final String APP_GOODS_CARLISTADD = BASE_URL_DOMIAN+"b/goods/carlistoneadd";//购物车商品添加
    static final String APP_GOODS_CARLISTDEL = BASE_URL_DOMIAN+"b/goods/carlistonedel";//购物车商品删除
    /**
     * The action ends in carlistdel, not carlistonedel as in APP_GOODS_CARLISTDEL just above, so
     * the two deletion constants reach different server actions.
     */
    static final String APP_GOODS_CARGOODSDEL = BASE_URL_DOMIAN+"b/goods/carlistdel";//购物车商品删除,根据IDS
    static final String APP_DISCOUNT_GET = BASE_URL_DOMIAN+"b/market/couponsrec";//优惠券领取
    static final String APP_DISCOUNT_MINE = BASE_URL_DOMIAN+"b/market/mycouponslist";//个人优惠券汇总
    static final String APP_GOODS_DISCOUNT_CENTER = BASE_URL_DOMIAN+"b/market/goodscouponslist";//商品优惠券列表
    static final String APP_DISCOUNT_LIST = BASE_URL_DOMIAN+"b/market/deptcouponslist";//优惠券中心列表
    static final String APP_GOODS_TUANGOU = BASE_URL_DOMIAN+"b/goodsinfo/goodsgrouplist";//团购列表
    static final String APP_GOODSDETAILTUAN = BASE_URL_DOMIAN+"b/goodsinfo/goodsgroup";//团购详情
    static final String APP_APPUPDATA= BASE_URL_DOMIAN+"b/sys/getversion";

    /**
     * These profile edits all sit under b/sys next to login and logout, not under b/user, so
     * moving one to another module changes its server route.
     */
    static final String APP_EDIT_INVITE= BASE_URL_DOMIAN+"b/sys/uprecmobile";
    static final String APP_EDITINFO= BASE_URL_DOMIAN+"b/sys/updinfo";
    static final String APP_EDITAVATAR= BASE_URL_DOMIAN+"b/sys/updheadimg";
    static final String APP_EDITDESC= BASE_URL_DOMIAN+"b/sys/updsignname";
    static final String APP_EDITNICK= BASE_URL_DOMIAN+"b/sys/updnickname";

    static final String APP_VIDEO_ZAN= BASE_URL_DOMIAN+"b/v/likenumadd";
    static final String APP_VIDEO_DELETE= BASE_URL_DOMIAN+"b/v/myvdel";
    /**
     * Although listed among the b/v video entries, this and the next constant use the b/user
     * module.
     */
    static final String APP_GETASSTOKEN= BASE_URL_DOMIAN+"b/user/shopshare";
    static final String APP_GETWXQRCODE= BASE_URL_DOMIAN+"b/user/mycode";
    static final String APP_VIDEO_KEEP= BASE_URL_DOMIAN+"b/v/followadd";
    static final String APP_VIDEO_UNKEEP= BASE_URL_DOMIAN+"b/v/followdel";
    static final String APP_VIDEO_KEEPLIST= BASE_URL_DOMIAN+"b/v/getfollowvlist";
    /**
     * The action myfollow also appears in APP_MYFOLLOW under b/room; only the module segment, b/v
     * here, separates the two URLs.
     */
    static final String APP_VIDEO_UNKEEPLIST= BASE_URL_DOMIAN+"b/v/myfollow";
    static final String APP_VIDEO_SUBMMIT= BASE_URL_DOMIAN+"b/v/videoadd";
    static final String APP_VIDEO_DEFAULT= BASE_URL_DOMIAN+"b/v/getvlist";
    static final String APP_MYVIDEOINFO= BASE_URL_DOMIAN+"b/v/getmyvnum";
    static final String APP_MYVIDEOLIST= BASE_URL_DOMIAN+"b/v/getmyvlist";
    /**
     * The following four go to b/fp, the same module as the banner and start image entries.
     */
    static final String APP_CITY= BASE_URL_DOMIAN+"b/fp/arealist";
    static final String APP_COMPLETE= BASE_URL_DOMIAN+"b/fp/shopreg";
    static final String APP_RECOMPLETE= BASE_URL_DOMIAN+"b/fp/shopedit";
    static final String APP_GETCOMPLETE= BASE_URL_DOMIAN+"b/fp/getshopbyid";

    /**
     * The path ends in reclist, while APP_ROOMINCOMELIST ends in roomreclist; both use the b/user
     * module.
     */
    static final String APP_RECLIST = BASE_URL_DOMIAN+"b/user/reclist";
    static final String APP_MYINCOME = BASE_URL_DOMIAN+"b/user/myincome";
    static final String APP_FEEDBACK = BASE_URL_DOMIAN+"b/sys/addfeedback";

    /**
     * Uses its own b/ry module, which no other constant in this class shares.
     */
    static final String APP_GETRONGTOKEN = BASE_URL_DOMIAN+"b/ry/getrytoken";

}
