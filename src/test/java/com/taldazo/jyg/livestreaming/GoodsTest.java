/*
 * Robolectric UI tests check the goods screens against data dumped from the server through Host.
 * They cover search and filtering, the detail screen's prices and activity rules, its dialogs,
 * reviews, retail profit, favourites and the live-room link. Expected values are computed in the
 * test from dumped goods, carts, comments, coupon types and rooms, or from the seed file, then
 * compared with views or with adapter data read through rows. Most tests open the detail through
 * detail, which waits until the title shows the server's goods name, so later reads see loaded
 * data. Some tests move seckill times with Host.admin before opening a detail, so the order of
 * those calls decides what the screen shows.
 */
package com.taldazo.jyg.livestreaming;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taldazo.jyg.livestreaming.bean.GoodsListDataBean;
import com.taldazo.jyg.livestreaming.stream.streamplay.PLVideoViewActivity;
import com.taldazo.jyg.livestreaming.ui.activity.EarningsActivity;
import com.taldazo.jyg.livestreaming.ui.activity.GoodsDetailActivity;
import com.taldazo.jyg.livestreaming.ui.activity.MainActivity;
import com.taldazo.jyg.livestreaming.ui.activity.MyCollectActivity;
import com.taldazo.jyg.livestreaming.ui.activity.PingjiaListActivity;
import com.taldazo.jyg.livestreaming.ui.activity.RetailActivity;
import com.taldazo.jyg.livestreaming.ui.activity.SecondLevelSearchActivity;
import com.taldazo.jyg.livestreaming.ui.activity.ShoppingCartActivity;
import com.taldazo.jyg.livestreaming.ui.dialog.DiscountDialog;
import com.taldazo.jyg.livestreaming.ui.dialog.GoodsSingleSizeDialog;
import com.taldazo.jyg.livestreaming.ui.dialog.LogisticsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search and filter, goods detail and its rules, reviews, retail profit, favourites. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    /**
     * The dump is filtered by goodsid through key and value in the query, and the first match is
     * returned; an unknown id fails on get(0).
     */
    private static JsonObject goods(String id) {
        return Host.dump("goods&key=goodsid&value=" + id).get(0).getAsJsonObject();
    }

    private static int visibility(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    private static List<?> rows(RecyclerView rv) {
        // The backing data of a BaseQuickAdapter is returned, so tests compare beans or strings
        // rather than bound views; a list with another adapter type fails the cast.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /** Opens the detail as GoodsDetailActivity.newIntent does and waits for the server's goods. */
    private static GoodsDetailActivity detail(String goodsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class);
        Bundle b = new Bundle();
        b.putString("goodsId", goodsId);
        // roomid is present in the extras but null.
        b.putString("roomid", null);
        intent.putExtras(b);
        GoodsDetailActivity a = Host.start(GoodsDetailActivity.class, intent);
        String name = goods(goodsId).get("goods_name").getAsString();
        // Polling on the title means the server's goods has been bound before the caller reads
        // other views.
        assertTrue(Host.until(() -> name.equals(Host.text(a, R.id.tvGoodsTitle))));
        return a;
    }

    /** The online room whose goods include this one, or null. */
    private static String liveRoom(String goodsId) {
        for (JsonElement e : Host.dump("rooms")) {
            JsonObject o = e.getAsJsonObject();
            // Commas are added on both sides so ids match whole entries: goodsids 1001,1002
            // becomes ,1001,1002, and contains ,1001, while id 100 looks for ,100, and finds
            // nothing. Only rooms with isonline 1 count, and the first match is returned.
            if (o.get("isonline").getAsInt() == 1 && ("," + o.get("goodsids").getAsString() + ",").contains("," + goodsId + ",")) {
                return o.get("roomid").getAsString();
            }
        }
        return null;
    }

    private static View dialogView(DialogFragment d) {
        // The decor view spans the whole dialog window, so findViewById reaches any view in it.
        return d.getDialog().getWindow().getDecorView();
    }

    // Keyword, sort by sales, price range, sub-category, brand, load-more, item to detail
    @Test
    public void searchAndFilterGoods() {
        Host.signIn("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecondLevelSearchActivity.class);
        intent.putExtra("category_id", "").putExtra("category_list", "").putExtra("topName", "");
        SecondLevelSearchActivity a = Host.start(SecondLevelSearchActivity.class, intent);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        JsonArray all = Host.dump("goods");
        // The first page holds at most ten goods, and loading more must bring the list up to every
        // dumped goods.
        assertTrue(Host.until(() -> rows(list).size() == Math.min(10, all.size())));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).autoLoadMore();
        assertTrue(Host.until(() -> rows(list).size() == all.size()));

        // 关键字
        String word = "旺旺";
        // hits counts goods whose name or short title contains the keyword, the size the searched
        // list must reach.
        int hits = 0;
        for (JsonElement g : all) {
            JsonObject o = g.getAsJsonObject();
            if (o.get("goods_name").getAsString().contains(word) || o.get("shorttitle").getAsString().contains(word)) hits++;
        }
        // expect is an effectively final copy of hits so the polling lambda can capture it.
        int expect = hits;
        ((EditText) a.findViewById(R.id.editSearch)).setText(word);
        assertTrue(Host.until(() -> rows(list).size() == expect));
        for (Object o : rows(list)) assertTrue(((GoodsListDataBean) o).getGoods_name().contains(word));
        ((EditText) a.findViewById(R.id.editSearch)).setText("");
        // Clearing the keyword returns the list to its first page.
        assertTrue(Host.until(() -> rows(list).size() == Math.min(10, all.size())));

        // 按销量
        String top = null;
        int best = -1;
        for (JsonElement g : all) {
            // The strict comparison keeps the first goods among equal top sales, e.g. sales 5, 9,
            // 9 pick the second record.
            if (g.getAsJsonObject().get("bsales").getAsInt() > best) {
                best = g.getAsJsonObject().get("bsales").getAsInt();
                top = g.getAsJsonObject().get("goodsid").getAsString();
            }
        }
        String topId = top;
        Host.click(a.findViewById(R.id.layoutXiaoliang), 150);
        assertTrue(Host.until(() -> topId.equals(((GoodsListDataBean) rows(list).get(0)).getGoodsid())));

        // 筛选：一级分类、品牌、价格区间
        Host.click(a.findViewById(R.id.layoutShaixuan), 150);
        DrawerLayout drawer = a.findViewById(R.id.drawerLayout);
        // At most 60 rounds let time pass through Host.later and call computeScroll, which
        // advances the drawer's settle animation until it reports open on the END side.
        for (int i = 0; i < 60 && !drawer.isDrawerOpen(Gravity.END); i++) {
            Host.later(30, 50);
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(Gravity.END));
        RecyclerView cats = a.findViewById(R.id.recyclerView1);
        RecyclerView brands = a.findViewById(R.id.recyclerView2);
        assertTrue(Host.until(() -> rows(cats).size() > 0 && rows(brands).size() > 0));
        // The drawer must list every brand and every top-level category, those with pid 0.
        assertEquals(Host.dump("brands").size(), rows(brands).size());
        assertEquals(Host.dump("categories&key=pid&value=0").size(), rows(cats).size());
        Host.clickItem(cats, 0);
        Host.clickItem(brands, 0);
        ((EditText) a.findViewById(R.id.editMin)).setText("20");
        ((EditText) a.findViewById(R.id.editMax)).setText("100");
        String catId = ((com.taldazo.jyg.livestreaming.bean.MainTwoTagBean.DataBean) rows(cats).get(0)).getCategory_id();
        String brandId = ((com.taldazo.jyg.livestreaming.bean.BrandListBean.DataBean) rows(brands).get(0)).getBrandid();
        List<String> subs = new ArrayList<>();
        // subs holds the direct subcategories of the chosen top-level category, so a goods matches
        // by its own category or by its parent.
        for (JsonElement c : Host.dump("categories&key=pid&value=" + catId)) subs.add(c.getAsJsonObject().get("category_id").getAsString());
        List<String> want = new ArrayList<>();
        for (JsonElement g : all) {
            JsonObject o = g.getAsJsonObject();
            // A goods is wanted when its category and brand match and skuwholeprice lies within 20
            // to 100 inclusive, e.g. 20.0 and 100.0 pass and 100.5 does not.
            double p = o.get("skuwholeprice").getAsDouble();
            if ((subs.contains(o.get("category_id").getAsString()) || catId.equals(o.get("category_id").getAsString()))
                    && brandId.equals(o.get("brandid").getAsString()) && p >= 20 && p <= 100) {
                want.add(o.get("goodsid").getAsString());
            }
        }
        // The filter must have something to find, or the size check would hold for an empty list.
        assertTrue(want.size() > 0);
        Host.click(a.findViewById(R.id.btnConfirm), 150);
        assertTrue(Host.until(() -> rows(list).size() == want.size()));
        for (Object o : rows(list)) assertTrue(want.contains(((GoodsListDataBean) o).getGoodsid()));

        // 清除筛选
        Host.click(a.findViewById(R.id.btnClear), 150);
        assertTrue(Host.until(() -> rows(list).size() == Math.min(10, all.size())));

        // clearStarted empties the record of started intents, so Host.started then returns the one
        // from the item tap.
        Host.clearStarted();
        Host.clickItem(list, 0);
        Intent d = Host.started();
        assertEquals(GoodsDetailActivity.class.getName(), d.getComponent().getClassName());
        assertEquals(((GoodsListDataBean) rows(list).get(0)).getGoodsid(), d.getStringExtra("goodsId"));
    }

    // A normal goods: banner, ladder price, minimum order, VIP discount, latest review, cart badge, collect state, live badge
    @Test
    public void goodsDetailShowsServerGoods() {
        Host.signIn("1");
        JsonObject g = goods("1001");
        GoodsDetailActivity a = detail("1001");
        // The banner counter reads 1 over one more than the gallery entries split on ';', e.g.
        // three gallery entries give 1/4.
        assertEquals("1/" + (1 + g.get("gallery").getAsString().split(";").length), Host.text(a, R.id.tvMark));
        assertEquals(View.VISIBLE, visibility(a, R.id.layoutPriceLadder));
        // The ladder's first tier runs from 1 to one below s1num, e.g. s1num 10 gives 1~9, and the
        // second tier is written s2num~s3num.
        assertEquals("1~" + (g.get("s1num").getAsInt() - 1), Host.text(a, R.id.tvS1));
        assertEquals(g.get("s2num").getAsInt() + "~" + g.get("s3num").getAsInt(), Host.text(a, R.id.tvS2));
        assertEquals("￥" + g.get("s1price").getAsDouble(), Host.text(a, R.id.tvPrice1));
        assertEquals("￥" + g.get("s3price").getAsDouble(), Host.text(a, R.id.tvPrice3));
        assertEquals(g.get("startnum").getAsInt() + "件起批", Host.text(a, R.id.tv1));
        assertEquals("销量" + g.get("bsales").getAsInt(), Host.text(a, R.id.tv2));
        assertEquals("Lv2", Host.text(a, R.id.tvLevel));
        assertEquals("立享9.5折", Host.text(a, R.id.tvDiscounts));
        int carnum = 0;
        // The cart badge is the sum of goodsnum over all of user 1's cart rows, not the number of
        // rows.
        for (JsonElement c : Host.dump("carts&key=uid&value=1")) carnum += c.getAsJsonObject().get("goodsnum").getAsInt();
        assertEquals(String.valueOf(carnum), Host.text(a, R.id.tvCarnum));
        assertEquals(View.VISIBLE, visibility(a, R.id.layoutPj));
        assertEquals("口感很好，进货很快就卖完了", Host.text(a, R.id.tvPlContent));
        assertEquals(View.VISIBLE, visibility(a, R.id.tvStreaming));
        assertEquals(View.VISIBLE, visibility(a, R.id.btnBottom1));
    }

    // Rules — price single / range, promo block by bispromote, seckill start time against the clock, the dialog's price
    @Test
    public void goodsDetailRules() {
        Host.signIn("1");
        GoodsDetailActivity single = detail("1002");
        // A goods with one price hides the ladder and shows skuwholeprice as a plain number.
        assertEquals(View.GONE, visibility(single, R.id.layoutPriceLadder));
        assertEquals(String.valueOf(goods("1002").get("skuwholeprice").getAsDouble()), Host.text(single, R.id.tvPrice));
        GoodsDetailActivity range = detail("1012");
        JsonObject r = goods("1012");
        // 1012 is in no online room, so the live badge is hidden; its price reads low~high from
        // skuwholeprice and skutopwholeprice.
        assertEquals(null, liveRoom("1012"));
        assertEquals(View.GONE, visibility(range, R.id.tvStreaming));
        assertEquals(r.get("skuwholeprice").getAsDouble() + "~" + r.get("skutopwholeprice").getAsDouble(), Host.text(range, R.id.tvPrice));

        // 拼团：活动价、成团人数、倒计时到结束时间
        GoodsDetailActivity tuan = detail("1003");
        JsonObject t = goods("1003");
        assertEquals(View.VISIBLE, visibility(tuan, R.id.layoutEvent));
        assertEquals(View.VISIBLE, visibility(tuan, R.id.layoutTuan));
        // The group goods shows the event and group blocks and makes btnBottom1 invisible rather
        // than gone.
        assertEquals(View.INVISIBLE, visibility(tuan, R.id.btnBottom1));
        assertEquals("￥" + t.get("bactiveprice").getAsDouble(), Host.text(tuan, R.id.tvEventPrice));
        assertEquals("1件起批," + t.get("needgroupnum").getAsInt() + "人成团发货", Host.text(tuan, R.id.tv1));
        long left = t.get("endtime").getAsLong() * 1000 - System.currentTimeMillis();
        // Whole days left are floored and padded to two digits, e.g. two and a half days gives
        // 02天.
        assertEquals(String.format(Locale.CHINA, "%02d天", left / 86400000), Host.text(tuan, R.id.tvDay));

        // 秒杀：未到开抢时间显示预告和普通价，到点后显示秒杀价
        SimpleDateFormat hms = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
        long soon = System.currentTimeMillis() + 3600000L;
        // HH:mm:ss strings have fixed width, so string order is time order; if an hour ahead wraps
        // past midnight, as 23:30:00 gives 00:30:00 which sorts earlier, the slot is set to
        // 23:59:59 instead.
        String future = hms.format(new Date(soon)).compareTo(hms.format(new Date())) > 0 ? hms.format(new Date(soon)) : "23:59:59";
        String slot = goods("1010").get("bactiveid").getAsString();
        Host.admin("/standin/seckill?bactiveid=" + slot + "&seckilltime=" + future);
        // before is opened while the slot is still ahead, so it shows the preview line with the
        // start time and seckill price and hides the event block.
        GoodsDetailActivity before = detail("1010");
        assertEquals(View.VISIBLE, visibility(before, R.id.layoutEventForeshow));
        assertEquals(View.GONE, visibility(before, R.id.layoutEvent));
        assertEquals(future + "开抢 秒杀价:￥" + goods("1010").get("bactiveprice").getAsDouble(), Host.text(before, R.id.tvEventForeshowTime));
        // Setting the slot to 00:00:00 makes it already started for the next detail opened.
        Host.admin("/standin/seckill?bactiveid=" + slot + "&seckilltime=00:00:00");
        GoodsDetailActivity running = detail("1010");
        assertEquals(View.VISIBLE, visibility(running, R.id.layoutEvent));
        assertEquals("已抢" + goods("1010").get("bactivesales").getAsInt() + "件", Host.text(running, R.id.tvEventSale));

        // 单规格弹窗显示下单所用的价：开抢前普通价，开抢后秒杀价
        Host.click(before.findViewById(R.id.btnBottom2), 150);
        View early = dialogView(Host.dialog(before.getSupportFragmentManager(), GoodsSingleSizeDialog.class));
        assertEquals("￥" + goods("1010").get("skuwholeprice").getAsDouble(), Host.text(early, R.id.tvPrice));
        Host.click(running.findViewById(R.id.btnBottom2), 150);
        View late = dialogView(Host.dialog(running.getSupportFragmentManager(), GoodsSingleSizeDialog.class));
        assertEquals("￥" + goods("1010").get("bactiveprice").getAsDouble(), Host.text(late, R.id.tvPrice));
    }

    // Parameters, postage and coupons of a goods
    @Test
    public void parametersPostageAndCoupons() {
        Host.signIn("1");
        GoodsDetailActivity a = detail("1001");
        Host.click(a.findViewById(R.id.layoutCS), 150);
        // The parameter dialog is found as whichever dialog is shown, so it is dismissed and time
        // is allowed before the next dialog is opened.
        assertTrue(Host.until(() -> Host.shownDialog(a.getSupportFragmentManager()) != null));
        RecyclerView args = dialogView(Host.shownDialog(a.getSupportFragmentManager())).findViewById(R.id.recyclerView);
        // Parameters are stored joined by ##, and each part is one row, e.g. a##b##c gives three
        // rows.
        String[] params = goods("1001").get("parameter").getAsString().split("##");
        assertEquals(params.length, args.getAdapter().getItemCount());
        Host.shownDialog(a.getSupportFragmentManager()).dismiss();
        Host.idle(100);

        Host.click(a.findViewById(R.id.layoutLogistics), 150);
        LogisticsDialog post = Host.dialog(a.getSupportFragmentManager(), LogisticsDialog.class);
        JsonObject seed = seed();
        // The postage text must match postmemo in the seed file, both in the dialog and on the
        // detail screen.
        assertEquals(seed.get("postmemo").getAsString(), ((TextView) dialogView(post).findViewById(R.id.tvContent)).getText().toString());
        assertEquals(seed.get("postmemo").getAsString(), Host.text(a, R.id.tvPostage));
        post.dismiss();
        Host.idle(100);

        Host.click(a.findViewById(R.id.layoutYHQ), 150);
        DiscountDialog coupons = Host.dialog(a.getSupportFragmentManager(), DiscountDialog.class);
        RecyclerView list = dialogView(coupons).findViewById(R.id.recyclerView);
        // yyyy-MM-dd dates order correctly as strings, so a coupon type counts while its endtime
        // is today or later and it applies to every goods or lists 1001.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        int valid = 0;
        for (JsonElement e : Host.dump("coupontypes")) {
            JsonObject c = e.getAsJsonObject();
            boolean forIt = c.get("isallgoods").getAsInt() == 1 || ("," + c.get("goodsids").getAsString() + ",").contains(",1001,");
            if (forIt && c.get("endtime").getAsString().compareTo(today) >= 0) valid++;
        }
        int expect = valid;
        assertTrue(Host.until(() -> rows(list).size() == expect));
    }

    private static JsonObject seed() {
        // The seed file is read relative to the working directory as UTF-8, and try-with-resources
        // closes the reader; an IOException becomes an IllegalStateException, so callers need no
        // throws clause.
        try (java.io.Reader in = new java.io.InputStreamReader(new java.io.FileInputStream("stubs/server/seed.json"),
                java.nio.charset.StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, JsonObject.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // Reviews with the rating chips
    @Test
    public void reviewsWithRatingChips() {
        Host.signIn("1");
        GoodsDetailActivity d = detail("1001");
        Host.clearStarted();
        Host.click(d.findViewById(R.id.tvPl), 150);
        Activity a = Host.next();
        assertTrue(a instanceof PingjiaListActivity);
        RecyclerView chips = a.findViewById(R.id.recyclerViewTitle);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        JsonArray cs = Host.dump("comments&key=goodsid&value=1001");
        assertTrue(Host.until(() -> rows(list).size() == cs.size()));
        int[] n = new int[5];
        // n counts comments by commenttype, used as an index into five slots, so each type must be
        // 0 to 4.
        for (JsonElement c : cs) n[c.getAsJsonObject().get("commenttype").getAsInt()]++;
        // The chips' data are count strings: chip 0 holds the total and chip 5 the count of type
        // 4.
        assertEquals(String.valueOf(cs.size()), rows(chips).get(0));
        assertEquals(String.valueOf(n[4]), rows(chips).get(5));
        // Choosing chip 5 filters the list to type 4, whose first comment is fixed in the data,
        // and chip 0 restores every comment.
        Host.clickItem(chips, 5);
        assertTrue(Host.until(() -> rows(list).size() == n[4]));
        assertEquals("有一袋压碎了", ((com.taldazo.jyg.livestreaming.bean.PingjiaListBean.DataBean) rows(list).get(0)).getContent());
        Host.clickItem(chips, 0);
        assertTrue(Host.until(() -> rows(list).size() == cs.size()));
    }

    // Retail profit per SKU, and the top-up link
    @Test
    public void retailProfitPerSku() {
        Host.signIn("1");
        GoodsDetailActivity d = detail("1001");
        Host.clearStarted();
        Host.click(d.findViewById(R.id.layoutLS), 150);
        Activity a = Host.next();
        assertTrue(a instanceof RetailActivity);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        JsonArray skus = goods("1001").getAsJsonArray("skus");
        // The retail list has one row per SKU of the goods.
        assertTrue(Host.until(() -> rows(list).size() == skus.size()));
        // tv1 shows the first comma-separated part of the first SKU's sku text.
        String[] first = skus.get(0).getAsJsonObject().get("sku").getAsString().split(",");
        assertEquals(first[0], Host.text(a, R.id.tv1));
        double payment = Host.dump("users&key=uid&value=1").get(0).getAsJsonObject().get("payment").getAsDouble();
        // The user's payment is shown with two decimals, e.g. 1234.5 as 我的货款：1234.50.
        assertEquals(String.format(Locale.CHINA, "我的货款：%.2f", payment), Host.text(a, R.id.tvDaikuan));
        Host.click(a.findViewById(R.id.tvChongzhi), 150);
        assertEquals(EarningsActivity.class.getName(), Host.started().getComponent().getClassName());
    }

    // Collect and un-collect; the server's favourites follow
    @Test
    public void collectAndUncollect() {
        Host.signIn("1");
        GoodsDetailActivity a = detail("1001");
        // The goods starts uncollected both on screen and on the server, so each tap toggles one
        // favourite record.
        assertEquals("收藏", Host.text(a, R.id.tvBottom2));
        assertEquals(0, Host.dump("favourites&key=goodsid&value=1001").size());
        Host.click(a.findViewById(R.id.tvBottom2), 150);
        assertTrue(Host.until(() -> Host.dump("favourites&key=goodsid&value=1001").size() == 1));
        Host.idle(300);
        Host.click(a.findViewById(R.id.tvBottom2), 150);
        assertTrue(Host.until(() -> Host.dump("favourites&key=goodsid&value=1001").size() == 0));
        Host.idle(300);
        // 重新打开：收藏状态来自服务器
        Host.click(a.findViewById(R.id.tvBottom2), 150);
        assertTrue(Host.until(() -> Host.dump("favourites&key=goodsid&value=1001").size() == 1));
        Host.idle(300);
        // A fresh detail opened after re-collecting must read the collected state from the server,
        // so its first tap removes the record.
        GoodsDetailActivity b = detail("1001");
        Host.click(b.findViewById(R.id.tvBottom2), 150);
        assertTrue(Host.until(() -> Host.dump("favourites&key=goodsid&value=1001").size() == 0));
    }

    // The live room that sells this goods
    @Test
    public void liveRoomOfTheGoods() {
        Host.signIn("1");
        // Camera, storage and audio permissions are granted on the Robolectric application before
        // the live badge is tapped.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        GoodsDetailActivity a = detail("1001");
        assertEquals("直播中", Host.text(a, R.id.tvStreaming));
        Host.clearStarted();
        Host.click(a.findViewById(R.id.tvStreaming), 150);
        // live is a one-slot array so the polling lambda can store the intent it finds; that
        // intent must open PLVideoViewActivity with the online room that sells 1001.
        Intent[] live = new Intent[1];
        assertTrue(Host.until(() -> (live[0] = Host.nextIntent()) != null));
        assertEquals(PLVideoViewActivity.class.getName(), live[0].getComponent().getClassName());
        assertEquals(liveRoom("1001"), live[0].getStringExtra("roomId"));
    }

    // Home and cart from the detail
    @Test
    public void homeAndCartFromDetail() {
        Host.signIn("1");
        MainActivity main = Host.start(MainActivity.class, null);
        androidx.viewpager.widget.ViewPager pager = main.findViewById(R.id.viewPager);
        // MainActivity is moved to its fifth tab first, so going home from the detail must visibly
        // reset the pager to 0.
        Host.click(main.findViewById(R.id.item5), 150);
        assertTrue(Host.until(() -> pager.getCurrentItem() == 4));
        GoodsDetailActivity a = detail("1001");
        Host.clearStarted();
        Host.click(a.findViewById(R.id.tvBottom3), 150);
        assertEquals(ShoppingCartActivity.class.getName(), Host.started().getComponent().getClassName());
        // tvBottom1 sends the user home: the detail finishes and MainActivity's pager is back on
        // its first page.
        Host.click(a.findViewById(R.id.tvBottom1), 150);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(a.isFinishing());
    }

    // My favourites: open one, manage, check all, delete on the server
    @Test
    public void myFavourites() {
        Host.signIn("1");
        MyCollectActivity a = Host.start(MyCollectActivity.class, null);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // More than one favourite is needed so that checking rows by hand covers several rows.
        int n = Host.dump("favourites&key=uid&value=1").size();
        assertTrue(n > 1);
        assertTrue(Host.until(() -> rows(list).size() == n));
        Host.clearStarted();
        Host.clickItem(list, 0);
        assertEquals(GoodsDetailActivity.class.getName(), Host.started().getComponent().getClassName());

        // Manage mode relabels the menu 完成 and shows the bottom bar, and a row tap then starts
        // nothing.
        Host.click(a.findViewById(R.id.tvMenu), 150);
        assertEquals("完成", Host.text(a, R.id.tvMenu));
        assertEquals(View.VISIBLE, visibility(a, R.id.relBottom));
        Host.clickItem(list, 0);
        assertEquals(null, Host.nextIntent());
        for (int i = 1; i < n; i++) {
            Host.clickItem(list, i);
        }
        Host.click(a.findViewById(R.id.tvCheckAll), 150);          // every row was checked by hand: this clears them
        Host.click(a.findViewById(R.id.tvDelete), 150);
        Host.idle(300);
        // Deleting with nothing checked must leave every favourite on the server.
        assertEquals(n, Host.dump("favourites&key=uid&value=1").size());
        Host.click(a.findViewById(R.id.tvCheckAll), 150);
        Host.click(a.findViewById(R.id.tvDelete), 150);
        // Check all followed by delete removes every favourite of user 1 on the server and empties
        // the list.
        assertTrue(Host.until(() -> Host.dump("favourites&key=uid&value=1").size() == 0));
        assertTrue(Host.until(() -> rows(list).size() == 0));
    }
}
