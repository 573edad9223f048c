/*
 * Robolectric UI tests drive the app's event and coupon screens against the server reached through
 * Host. Host signs a user in, starts activities and polls conditions, and it dumps server
 * collections as Gson arrays, so expected values come from the same records the screens load. Each
 * test signs in user 1, walks from an entry screen to the screen under test and waits for lists to
 * fill. It then compares rows with dumped records or with the intents Robolectric records. Some
 * tests change server state with Host.admin first, so the order of admin calls and screen starts
 * matters.
 */
package com.taldazo.jyg.livestreaming;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.taldazo.jyg.livestreaming.ui.activity.DiscountCenterActivity;
import com.taldazo.jyg.livestreaming.ui.activity.GoodsDetailActivity;
import com.taldazo.jyg.livestreaming.ui.activity.MainActivity;
import com.taldazo.jyg.livestreaming.ui.activity.MainTwoEventActivity;
import com.taldazo.jyg.livestreaming.ui.activity.MyDiscountActivity;
import com.taldazo.jyg.livestreaming.ui.activity.ShoppingCartActivity;
import com.taldazo.jyg.livestreaming.ui.fragment.MainFiveFragment;
import com.taldazo.jyg.livestreaming.ui.fragment.MainTwoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** G: event lists, seckill slots, groups; H: coupon centre, my coupons, goods and order coupons. */
@RunWith(RobolectricTestRunner.class)
public class EventsCouponsTest {

    /** Tab2 → 拼团 picture → the list of group-buy goods from the server; an item opens its detail. */
    @Test
    public void groupBuyListFromTabTwo() {
        Host.signIn("1");
        System.out.println("CLOCK " + System.currentTimeMillis());
        // MainActivity hosts the bottom navigation, and selecting item2 shows MainTwoFragment,
        // which is looked up only after the pause.
        MainActivity main = Host.start(MainActivity.class, null);
        ((BottomNavigationView) main.findViewById(R.id.bottomSheet)).setSelectedItemId(R.id.item2);
        Host.idle(300);
        MainTwoFragment two = Host.fragment(main, MainTwoFragment.class);
        ViewPager pager = two.getView().findViewById(R.id.viewPager);
        // The pager may have no adapter or no pages yet, so the test polls until both exist;
        // instantiateItem at position 0 then hands back the first page's fragment, whose pictures
        // are tapped below.
        assertTrue(Host.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0));
        Fragment item = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        Host.idle(300);
        // 拼团 iv1 → 活动1，拼单 iv3 → 活动2，预售 iv7 → 活动5
        int[] ivs = {R.id.iv1, R.id.iv3, R.id.iv7};
        // titles, kinds and bannerGoods are indexed in step with ivs, so entry k of each belongs
        // to the k-th picture.
        String[] titles = {"拼团", "拼单", "预售"};
        String[] kinds = {"1", "2", "5"};
        // Banner goods are read before any screen opens: the first banner record of types 1, 2 and
        // 4 gives the goods that image 0 on each event screen must open.
        String[] bannerGoods = {
                Host.dump("banners", "bannertype", "1").get(0).getAsJsonObject().get("goodsid").getAsString(),
                Host.dump("banners", "bannertype", "2").get(0).getAsJsonObject().get("goodsid").getAsString(),
                Host.dump("banners", "bannertype", "4").get(0).getAsJsonObject().get("goodsid").getAsString()};
        for (int k = 0; k < 3; k++) {
            item.getView().findViewById(ivs[k]).performClick();
            // Each event screen must show its title and list exactly the server's goods whose
            // bispromote equals kinds[k], with the first row carrying the first record's name.
            Activity event = Host.next();
            assertTrue(event instanceof MainTwoEventActivity);
            assertTrue(Host.texts(event).contains(titles[k]));
            RecyclerView list = event.findViewById(R.id.recyclerView);
            JsonArray goods = Host.dump("goods", "bispromote", kinds[k]);
            // A non-empty goods set is required, otherwise the count check would pass on an empty
            // list and row 0 would not exist.
            assertTrue(goods.size() > 0);
            assertTrue(Host.until(() -> Host.count(list) == goods.size()));
            assertEquals(goods.get(0).getAsJsonObject().get("goods_name").getAsString(), Host.text(Host.row(list, 0), R.id.tvTitle));

            Host.row(list, 0).performClick();
            // Robolectric records the started activity without running it; the intent must name
            // GoodsDetailActivity and carry the first goods' id under goodsId.
            android.content.Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(goods.get(0).getAsJsonObject().get("goodsid").getAsString(), detail.getExtras().getString("goodsId"));

            // 横幅：拼团取位置1、拼单2、预售4（与秒杀的3对调），点图进该横幅的商品
            bannerImage(event, 0).performClick();
            detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(bannerGoods[k], detail.getExtras().getString("goodsId"));
            // The event screen is closed before the loop taps the next picture on the same pager
            // item.
            event.finish();
        }
    }

    /** Time rules: slots by the clock (past dropped, running checked, upcoming), the slot's goods. */
    @Test
    public void seckillSlotsByClock() {
        Host.signIn("1");
        java.util.Calendar now = java.util.Calendar.getInstance();
        // minute is the time of day in minutes, e.g. 10:30 gives 630, so started is 629 and slot
        // 602 is set to 10:29:00.
        int minute = now.get(java.util.Calendar.HOUR_OF_DAY) * 60 + now.get(java.util.Calendar.MINUTE);
        // The assumption skips the test near midnight: minute of at least 4 puts started at 00:03
        // or later, after slot 601's 00:00, and minute of at most 1436 keeps started at 23:55 or
        // earlier, before 603's 23:59.
        org.junit.Assume.assumeTrue(minute > 3 && minute < 23 * 60 + 57);
        // 601 00:00 已过，602 一分钟前开始（正在进行），603 23:59 即将开始
        int started = minute - 1;
        // String.format pads both parts to two digits, so started 545 is sent as 09:05:00.
        Host.admin(String.format("/standin/seckill?bactiveid=602&seckilltime=%02d:%02d:00", started / 60, started % 60));
        Host.admin("/standin/seckill?bactiveid=603&seckilltime=23:59:00");

        MainActivity main = Host.start(MainActivity.class, null);
        ((BottomNavigationView) main.findViewById(R.id.bottomSheet)).setSelectedItemId(R.id.item2);
        Host.idle(300);
        ViewPager pager = Host.fragment(main, MainTwoFragment.class).getView().findViewById(R.id.viewPager);
        assertTrue(Host.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0));
        Fragment item = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        Host.idle(300);
        // iv9 on the first page opens the seckill screen, which has a slot list on top and the
        // goods of the selected slot below.
        item.getView().findViewById(R.id.iv9).performClick();
        Activity seckill = Host.next();
        RecyclerView slots = seckill.findViewById(R.id.recyclerViewTimer);
        RecyclerView list = seckill.findViewById(R.id.recyclerView);
        // Two slots are expected, not three, and the running slot is preselected, so its single
        // goods fills the lower list.
        assertTrue(Host.until(() -> Host.count(slots) == 2 && Host.count(list) == 1));
        // Row 0's top line is the start time in the admin call's format, without seconds.
        assertEquals(String.format("%02d:%02d", started / 60, started % 60), Host.text(Host.row(slots, 0), R.id.tvTop));
        assertEquals("正在进行", Host.text(Host.row(slots, 0), R.id.tvBottom));
        assertEquals("即将开始", Host.text(Host.row(slots, 1), R.id.tvBottom));
        assertEquals("旺旺仙贝 400g", Host.text(Host.row(list, 0), R.id.tvTitle));

        // 点即将开始的场次：换成该场的商品（没有则空）
        Host.row(slots, 1).performClick();
        // Tapping the upcoming slot reloads the lower list for that slot, which must end up empty.
        assertTrue(Host.until(() -> Host.count(list) == 0));

        // 最后一场开始后没有结束时间：下拉刷新，前面的场次都已结束不再显示
        Host.admin("/standin/seckill?bactiveid=602&seckilltime=00:01:00");
        Host.admin(String.format("/standin/seckill?bactiveid=603&seckilltime=%02d:%02d:00", started / 60, started % 60));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) seckill.findViewById(R.id.refreshLayout)).autoRefresh();
        assertTrue(Host.until(() -> Host.count(slots) == 1));
        assertEquals("正在进行", Host.text(Host.row(slots, 0), R.id.tvBottom));
    }

    /** Countdown: join the open group of a goods from its detail; the order waits for the group until it fills. */
    @Test
    public void joinOpenGroupFromDetail() {
        Host.signIn("1");
        // Group 7001's needgroupnum is read before joining, so the later check can expect it to
        // drop by exactly one.
        JsonObject group = Host.dump("groups", "joinid", "7001").get(0).getAsJsonObject();
        int need = group.get("needgroupnum").getAsInt();
        GoodsDetailActivity detail = Host.start(GoodsDetailActivity.class, detailIntent("1003"));
        RecyclerView groups = detail.findViewById(R.id.recyclerViewTuan);
        assertTrue(Host.until(() -> Host.count(groups) == 1));
        View g = Host.row(groups, 0);
        // The title shows how many more people are needed, e.g. a need of 3 gives 还差3人成团.
        assertEquals("还差" + need + "人成团", Host.text(g, R.id.tvTitle));
        // The expected countdown is endtime in seconds turned into milliseconds minus the current
        // clock, passed to DateTimeUtil.countDown in seconds; the screen text is compared only on
        // its first eight characters, the three-character 仅剩 prefix plus five characters of the
        // countdown.
        long left = group.get("endtime").getAsLong() * 1000 - System.currentTimeMillis();
        assertEquals("仅剩 " + com.taldazo.jyg.livestreaming.utils.DateTimeUtil.countDown(left / 1000).substring(0, 5),
                Host.text(g, R.id.tvDownTime).substring(0, 8));

        // tvGo on the group row opens the spec screen with the group's joinid in its extras, which
        // ties the order to this group.
        g.findViewById(R.id.tvGo).performClick();
        Activity size = Host.next();
        assertEquals("7001", size.getIntent().getExtras().getString("joinid"));
        RecyclerView skus = size.findViewById(R.id.recyclerViewRight);
        assertTrue(Host.until(() -> Host.count(skus) > 0));
        Host.row(skus, 0).findViewById(R.id.ivJia).performClick();
        Host.idle(100);
        size.findViewById(R.id.btnConfirm).performClick();
        // If the confirm screen is never started, confirm stays null and assertNotNull fails.
        Activity confirm = Host.until(() -> Host.peekNext() != null) ? Host.next() : null;
        assertNotNull(confirm);
        confirm.findViewById(R.id.btnConfirm).performClick();
        assertTrue(Host.until(() -> Host.peekNext() != null));
        Activity pay = Host.next();
        pay.findViewById(R.id.btnPay).performClick();
        // Paying finishes the pay screen, and the screen started next must be MyOrderActivity,
        // whose tab 4 lists the order waiting for its group.
        assertTrue(Host.until(() -> pay.isFinishing()));
        Activity orders = Host.next();
        assertTrue(orders instanceof com.taldazo.jyg.livestreaming.ui.activity.MyOrderActivity);
        RecyclerView waiting = tabList(orders, 4); // 待成团
        assertTrue(Host.until(() -> Host.count(waiting) == 1));

        JsonObject after = Host.dump("groups", "joinid", "7001").get(0).getAsJsonObject();
        // The order just placed is taken as the last id in the group's orderids array, and its
        // record must belong to user 1.
        String orderId = after.getAsJsonArray("orderids").get(after.getAsJsonArray("orderids").size() - 1).getAsString();
        JsonObject order = Host.dump("orders", "orderid", orderId).get(0).getAsJsonObject();
        assertEquals("1", order.get("uid").getAsString());
        assertEquals(need - 1, after.get("needgroupnum").getAsInt());
        // Before the group fills the order's saleflag is 10; after Host.admin fills group 7001 it
        // must read 02, the value the to-ship count below looks for.
        assertEquals("10", order.get("saleflag").getAsString());
        Host.admin("/standin/group/fill?id=7001");
        assertEquals("02", Host.dump("orders", "orderid", orderId).get(0).getAsJsonObject().get("saleflag").getAsString());
        // 成团后进待发货
        android.content.Intent shipping = new android.content.Intent(RuntimeEnvironment.getApplication(),
                com.taldazo.jyg.livestreaming.ui.activity.MyOrderActivity.class).putExtra("position", 2);
        // MyOrderActivity is started with position 2, and tabList also selects page 2, the to-ship
        // list.
        RecyclerView toShip = tabList(Host.start(com.taldazo.jyg.livestreaming.ui.activity.MyOrderActivity.class, shipping), 2);
        JsonArray mine = Host.dump("orders", "uid", "1");
        int shippable = 0;
        for (int i = 0; i < mine.size(); i++) {
            if (mine.get(i).getAsJsonObject().get("saleflag").getAsString().equals("02")) shippable++;
        }
        // expected copies the counter because a lambda may only capture effectively final locals;
        // at least two orders with flag 02 are required, and the list must show all of them.
        int expected = shippable;
        assertTrue(expected >= 2);
        assertTrue(Host.until(() -> Host.count(toShip) == expected));
    }

    /** All open groups of a goods; joining one goes to the spec screen with that group. */
    @Test
    public void allOpenGroupsOfGoods() {
        Host.signIn("1");
        GoodsDetailActivity detail = Host.start(GoodsDetailActivity.class, detailIntent("1003"));
        // The detail's group list must hold its single open group before tvTuanMore opens the full
        // list.
        assertTrue(Host.until(() -> Host.count(detail.findViewById(R.id.recyclerViewTuan)) == 1));
        detail.findViewById(R.id.tvTuanMore).performClick();
        Activity list = Host.next();
        assertTrue(Host.texts(list).contains("拼团"));
        RecyclerView groups = list.findViewById(R.id.recyclerView);
        assertTrue(Host.until(() -> Host.count(groups) == 1));
        Host.row(groups, 0).findViewById(R.id.tvGo).performClick();
        assertTrue(Host.until(() -> Host.peekNext() != null));
        // The join must start GoodsSizeActivity with the group's joinid and type 2 in its extras,
        // read from Robolectric's record of started intents.
        android.content.Intent size = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.taldazo.jyg.livestreaming.ui.activity.GoodsSizeActivity.class.getName(), size.getComponent().getClassName());
        assertEquals("7001", size.getExtras().getString("joinid"));
        assertEquals(2, size.getExtras().getInt("type"));
    }

    /** Claim a coupon in the coupon centre; it is then under 未使用 in my coupons. */
    @Test
    public void claimedCouponShowsInMyCoupons() {
        Host.signIn("1");
        DiscountCenterActivity centre = Host.start(DiscountCenterActivity.class, null);
        RecyclerView list = centre.findViewById(R.id.recyclerView);
        assertTrue(Host.until(() -> Host.count(list) > 0));
        // claimable starts at -1 so that, if no row shows 领取, the assertion below fails instead of
        // a row being clicked.
        int claimable = -1;
        for (int i = 0; i < Host.count(list); i++) {
            // The first row whose button reads 领取 is claimed, and its title is kept to find the
            // coupon later in my coupons.
            if ("领取".equals(Host.text(Host.row(list, i), R.id.tvUse))) {
                claimable = i;
                break;
            }
        }
        assertTrue(claimable >= 0);
        String name = Host.text(Host.row(list, claimable), R.id.tvTitle);
        Host.row(list, claimable).findViewById(R.id.tvUse).performClick();
        // c is a final copy of claimable because the lambda below cannot capture a variable the
        // loop reassigns.
        int c = claimable;
        // The button turns to 已领取 once the claim succeeds, and the latest toast must be the
        // success message.
        assertTrue(Host.until(() -> "已领取".equals(Host.text(Host.row(list, c), R.id.tvUse))));
        assertEquals("领取成功！！", ShadowToast.getTextOfLatestToast());

        centre.findViewById(R.id.btnMyDiscount).performClick();
        Activity mine = Host.next();
        assertTrue(mine instanceof MyDiscountActivity);
        // Tab 0 of my coupons is the unused list; polling its titles until they hold the claimed
        // name proves the claim reached that list.
        RecyclerView unused = tabList(mine, 0);
        assertTrue(Host.until(() -> titles(unused).contains(name)));
    }

    /** Coupon dates: my coupons by state from Tab5; a valid one goes to the cart, an expired one can't be used. */
    @Test
    public void myCouponsByState() {
        Host.signIn("1");
        MainActivity main = Host.start(MainActivity.class, null);
        MainFiveFragment five = Host.fragment(main, MainFiveFragment.class);
        RecyclerView grid = five.getView().findViewById(R.id.recyclerView);
        // The grid needs at least two entries, since its second row, index 1, opens my coupons.
        assertTrue(Host.until(() -> Host.count(grid) > 1));
        Host.row(grid, 1).performClick();
        Activity mine = Host.next();
        assertTrue(mine instanceof MyDiscountActivity);

        RecyclerView unused = tabList(mine, 0);
        // Each state tab must hold exactly one coupon, compared through the row titles.
        assertTrue(Host.until(() -> titles(unused).equals(java.util.Collections.singletonList("满100减10"))));
        View valid = Host.row(unused, 0);
        // A valid coupon hides the ivEndTime marker and offers 去使用, which opens the shopping cart.
        assertEquals(View.GONE, valid.findViewById(R.id.ivEndTime).getVisibility());
        assertEquals("去使用", Host.text(valid, R.id.tvUse));
        valid.findViewById(R.id.tvUse).performClick();
        assertEquals(ShoppingCartActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // 结束日已过的券在已过期下，不能用
        RecyclerView expired = tabList(mine, 2);
        assertTrue(Host.until(() -> titles(expired).equals(java.util.Collections.singletonList("满30减3"))));
        View old = Host.row(expired, 0);
        // The expired coupon shows the marker, keeps the 使用 label and is not clickable, so no
        // screen opens from it.
        assertEquals(View.VISIBLE, old.findViewById(R.id.ivEndTime).getVisibility());
        assertEquals("使用", Host.text(old, R.id.tvUse));
        assertFalse(old.findViewById(R.id.tvUse).isClickable());

        RecyclerView used = tabList(mine, 1);
        assertTrue(Host.until(() -> titles(used).equals(java.util.Collections.singletonList("满200减30"))));
    }

    /** The coupons of a goods in DiscountDialog; one can be claimed there. */
    @Test
    public void goodsCouponsInDialog() {
        Host.signIn("1");
        GoodsDetailActivity detail = Host.start(GoodsDetailActivity.class, detailIntent("1003"));
        // The result of this wait is not asserted; it only holds the test until the group list has
        // loaded before the coupon row is tapped.
        Host.until(() -> detail.findViewById(R.id.recyclerViewTuan) != null
                && Host.count(detail.findViewById(R.id.recyclerViewTuan)) == 1);
        detail.findViewById(R.id.layoutYHQ).performClick();
        Host.idle(200);
        androidx.fragment.app.DialogFragment dialog = null;
        // The dialog is found by scanning the fragment manager; if several DiscountDialogs were
        // present the last one would be used.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.taldazo.jyg.livestreaming.ui.dialog.DiscountDialog) dialog = (androidx.fragment.app.DialogFragment) f;
        }
        assertNotNull(dialog);
        // getDialog returns the dialog the fragment shows, and its content holds the coupon list.
        RecyclerView list = dialog.getDialog().findViewById(R.id.recyclerView);
        // 全场券 301、302 和纸品专享 303；301 已领
        assertTrue(Host.until(() -> Host.count(list) == 3));
        // titles keeps row order, so indexOf on a title yields the position passed to Host.row.
        java.util.List<String> names = titles(list);
        assertTrue(names.contains("纸品专享满50减5"));
        View paper = Host.row(list, names.indexOf("纸品专享满50减5"));
        assertEquals("领取", Host.text(paper, R.id.tvUse));
        assertEquals("已领取", Host.text(Host.row(list, names.indexOf("满100减10")), R.id.tvUse));
        paper.findViewById(R.id.tvUse).performClick();
        // The position is looked up again on each poll from the names captured before the click.
        assertTrue(Host.until(() -> "已领取".equals(Host.text(Host.row(list, names.indexOf("纸品专享满50减5")), R.id.tvUse))));
        // After the claim the server holds exactly one coupon of type 303.
        assertEquals(1, Host.dump("coupons", "typeid", "303").size());
    }

    /** The order comes with its best coupon; choosing another changes the total, and that coupon is the one used. */
    @Test
    public void couponOnOrder() {
        Host.signIn("1");
        // 先在领券中心领纸品专享券（适用 1011）
        DiscountCenterActivity centre = Host.start(DiscountCenterActivity.class, null);
        RecyclerView centreList = centre.findViewById(R.id.recyclerView);
        assertTrue(Host.until(() -> Host.count(centreList) > 0));
        // The paper coupon's row in the coupon centre is found through its title and claimed.
        Host.row(centreList, titles(centreList).indexOf("纸品专享满50减5")).findViewById(R.id.tvUse).performClick();
        assertTrue(Host.until(() -> Host.dump("coupons", "typeid", "303").size() == 1));
        // paperId is the claimed coupon's id, used at the end to check its state after the order.
        String paperId = Host.dump("coupons", "typeid", "303").get(0).getAsJsonObject().get("couponsid").getAsString();

        GoodsDetailActivity detail = Host.start(GoodsDetailActivity.class, detailIntent("1011"));
        Host.idle(500);
        // btnBottom2 opens GoodsSingleSizeDialog, which is found by scanning the fragments as
        // DiscountDialog is above.
        detail.findViewById(R.id.btnBottom2).performClick();
        Host.idle(200);
        androidx.fragment.app.DialogFragment dialog = null;
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.taldazo.jyg.livestreaming.ui.dialog.GoodsSingleSizeDialog) dialog = (androidx.fragment.app.DialogFragment) f;
        }
        assertNotNull(dialog);
        for (int i = 0; i < 3; i++) dialog.getDialog().findViewById(R.id.ivJia).performClick(); // 4 × 29.9 = 119.6
        dialog.getDialog().findViewById(R.id.btnConfirm).performClick();
        assertTrue(Host.until(() -> Host.peekNext() != null));
        Activity confirm = Host.next();
        View screen = confirm.getWindow().getDecorView();
        assertEquals("-￥10", Host.text(screen, R.id.tvYHQ)); // 服务器先配上面额最大的 满100减10
        // substring(1) drops the leading ￥ before parsing; 119.6 × 0.95 is 113.62, and less the 10
        // coupon it gives 103.62, checked within 0.001 to absorb floating-point error.
        double amount = Double.parseDouble(Host.bound(confirm, "tvAllMoney").substring(1));
        assertEquals(103.62, amount, 0.001); // 119.6 × 0.95 − 10

        // Tapping tvYHQ starts the coupon chooser for a result, and exactly two coupons must be
        // offered, one being 满100减10.
        confirm.findViewById(R.id.tvYHQ).performClick();
        Activity coupons = Host.next();
        RecyclerView list = coupons.findViewById(R.id.recyclerView);
        assertTrue(Host.until(() -> Host.count(list) == 2));
        java.util.List<String> names = titles(list);
        assertTrue(names.contains("满100减10"));
        Host.row(list, names.indexOf("纸品专享满50减5")).findViewById(R.id.tvUse).performClick();
        // Choosing a coupon finishes the chooser at once.
        assertTrue(coupons.isFinishing());
        // Robolectric does not deliver results by itself, so the chooser's result code and intent
        // are handed to confirm, matched to the intent confirm started for a result.
        shadowOf(confirm).receiveResult(shadowOf(confirm).getNextStartedActivityForResult().intent,
                shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("-￥5.0", Host.text(screen, R.id.tvYHQ));
        // The discount drops from 10 to 5, so the total rises by 5, from 103.62 to 108.62,
        // computed here with MyMath.add.
        assertEquals("￥" + com.taldazo.jyg.livestreaming.utils.MyMath.add(amount, 5), Host.bound(confirm, "tvAllMoney"));

        confirm.findViewById(R.id.btnConfirm).performClick();
        assertTrue(Host.until(() -> Host.peekNext() != null));
        // After confirming, the paper coupon's state is 1 while coupon 401 keeps state 0, so only
        // the chosen coupon's state changed.
        assertEquals("1", Host.dump("coupons", "couponsid", paperId).get(0).getAsJsonObject().get("state").getAsString());
        assertEquals("0", Host.dump("coupons", "couponsid", "401").get(0).getAsJsonObject().get("state").getAsString());
    }

    // ---- helpers

    static android.content.Intent detailIntent(String goodsId) {
        // The explicit intent carries the goods id under goodsId, the key GoodsDetailActivity is
        // read with in these tests.
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        return intent;
    }

    /** The list of tab i of a screen whose ViewPager holds list fragments. */
    static RecyclerView tabList(Activity activity, int i) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // setCurrentItem without smooth scrolling selects the page at once; after the pause,
        // instantiateItem returns the fragment the adapter holds for that position, whose view
        // must already exist.
        pager.setCurrentItem(i, false);
        Host.idle(200);
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, i);
        return f.getView().findViewById(R.id.recyclerView);
    }

    /** The picture at position of a screen's youth Banner, once the banner is filled. */
    @SuppressWarnings("unchecked")
    static View bannerImage(Activity activity, int position) {
        try {
            // Banner keeps its image views in a private field, so reflection reads it; the list is
            // polled because it may still be short when the screen opens.
            java.lang.reflect.Field f = com.youth.banner.Banner.class.getDeclaredField("imageViews");
            f.setAccessible(true);
            java.util.List<View> images = (java.util.List<View>) f.get(activity.findViewById(R.id.banner));
            assertTrue(Host.until(() -> images.size() > position));
            return images.get(position);
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes an AssertionError, so the test fails without the helper
            // declaring checked exceptions.
            throw new AssertionError(e);
        }
    }

    /**
     * tvTitle is read from each row in adapter order, and an empty list gives an empty result.
     */
    static java.util.List<String> titles(RecyclerView list) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < Host.count(list); i++) out.add(Host.text(Host.row(list, i), R.id.tvTitle));
        return out;
    }
}
