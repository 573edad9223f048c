/*
 * Robolectric tests that drive the shopping flow end to end against the Host test server. They
 * cover choosing specs on the goods page, the cart, order confirmation with VIP discount, coupon
 * and postage, payment, and address management. Each test signs in a server user, clicks through
 * real activities, and checks both on-screen text and server records read with Host.dump and
 * Host.line. giveBack passes results of started activities back by hand, and text reads the
 * screen's own view rather than a list row with the same id.
 */
package com.taldazo.jyg.livestreaming;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.taldazo.jyg.livestreaming.ui.activity.AddressAddActivity;
import com.taldazo.jyg.livestreaming.ui.activity.AddressManagerActivity;
import com.taldazo.jyg.livestreaming.ui.activity.GoodsDetailActivity;
import com.taldazo.jyg.livestreaming.ui.activity.GoodsSizeActivity;
import com.taldazo.jyg.livestreaming.ui.activity.MyOrderActivity;
import com.taldazo.jyg.livestreaming.ui.activity.OrderConfirmCartActivity;
import com.taldazo.jyg.livestreaming.ui.activity.OrderConfirmGoodsActivity;
import com.taldazo.jyg.livestreaming.ui.activity.OrderDiscountActivity;
import com.taldazo.jyg.livestreaming.ui.activity.OrderPayActivity;
import com.taldazo.jyg.livestreaming.ui.activity.ShoppingCartActivity;
import com.taldazo.jyg.livestreaming.ui.dialog.CityDialog;
import com.taldazo.jyg.livestreaming.ui.dialog.GoodsSingleSizeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Spec choice, cart, order confirmation, payment; addresses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class CartOrderTest {

    /** Two-attribute spec page, ladder price by total quantity, add to cart. */
    @Test
    public void specPageAddsToCartAtLadderPrice() {
        // User 1's cart, discount level, coupons and addresses on the server fix the expected
        // totals in these tests.
        Host.signIn("1");
        GoodsDetailActivity detail = detail("1001");
        Host.click(detail.findViewById(R.id.btnBottom1));
        GoodsSizeActivity size = (GoodsSizeActivity) Host.next();
        RecyclerView right = size.findViewById(R.id.recyclerViewRight);
        // Chooses the first attribute value on the left; the quantity rows on the right belong to
        // that choice.
        Host.click(Host.awaitRow(size.findViewById(R.id.recyclerViewLeft), 0).findViewById(R.id.tvItem)); // 原味
        for (int i = 0; i < 9; i++) {
            plus(Host.awaitRow(right, 0));
        }
        // Nine taps give 9 × 12.5 = 112.5, still below the next price tier, and the row shows its
        // stock.
        assertEquals("库存200", Host.text(Host.awaitRow(right, 0), R.id.tvKc));
        assertEquals("共9件", text(size, R.id.tvAllNumb));
        assertEquals("￥112.5", text(size, R.id.tvAllMoney));
        plus(Host.awaitRow(right, 0));                                  // 10件起 11.8
        assertEquals("共10件", text(size, R.id.tvAllNumb));
        // At ten pieces the whole quantity is priced at the new tier, 10 × 11.8 = 118.0, not just
        // the tenth piece.
        assertEquals("￥118.0", text(size, R.id.tvAllMoney));

        // Confirming adds the chosen quantity to the server cart and closes the spec page.
        Host.click(size.findViewById(R.id.btnConfirm));
        assertTrue(Host.until(size::isFinishing));
        assertEquals(15, Host.line("carts", "skuid", "2001").get("goodsnum").getAsInt()); // 5 in the seed + 10
    }

    /** Single SKU dialog: below the minimum the code refuses; at it, buy now opens the confirmation. */
    @Test
    public void singleSkuMinimumThenBuyNow() {
        Host.signIn("1");
        GoodsDetailActivity detail = detail("1002");                  // startnum 2, 45.0
        Host.click(detail.findViewById(R.id.btnBottom2));
        View dialog = Host.dialogView(detail, GoodsSingleSizeDialog.class);
        // The dialog opens at the goods' start number, 2.
        assertEquals("2", ((TextView) dialog.findViewById(R.id.tvNumb)).getText().toString());
        Host.click(dialog.findViewById(R.id.ivJian));
        Host.click(dialog.findViewById(R.id.btnConfirm));
        // One minus tap gives 1. The refused confirm creates no order, so the server still holds 8
        // orders.
        Host.idle(300);
        assertEquals("没有达到起订量！！", ShadowToast.getTextOfLatestToast());
        assertEquals(8, Host.dump("orders").size());

        Host.click(detail.findViewById(R.id.btnBottom2));
        dialog = Host.dialogView(detail, GoodsSingleSizeDialog.class);
        // The dialog is reopened; the buy-now path is tried again with one more piece.
        Host.click(dialog.findViewById(R.id.ivJia));              // 3
        Host.click(dialog.findViewById(R.id.btnConfirm));
        OrderConfirmGoodsActivity confirm = (OrderConfirmGoodsActivity) Host.awaitNext();
        // 3 × 45 = 135; VIP2 9.5折 → 6.75 off; 满100减10 applies; free post from 99
        assertEquals("￥45.0×3", Host.text(Host.awaitRow(confirm.findViewById(R.id.recyclerView), 0), R.id.tvPrice));
        assertEquals("(折扣9.5,优惠6.75元)", text(confirm, R.id.tvDiscounts));
        assertEquals("￥0.0", text(confirm, R.id.tvPostMoney));
        assertEquals("-￥10", text(confirm, R.id.tvYHQ));
        // 135 − 6.75 − 10 + 0 postage = 118.25.
        assertEquals("￥118.25", text(confirm, R.id.tvAllMoney));
        // User 1's default address is filled in without choosing one.
        assertTrue(text(confirm, R.id.tvAddressInfo).startsWith("张三"));
    }

    /** Promo goods after today's start time go through orderp/goodssurelist at the activity price. */
    @Test
    public void seckillAfterStartOrdersAtActivityPrice() {
        Host.signIn("1");
        GoodsDetailActivity detail = detail("1005");                  // 秒杀 00:00:00, 45.0 instead of 60.0
        Host.click(detail.findViewById(R.id.btnBottom2));
        Host.click(Host.dialogView(detail, GoodsSingleSizeDialog.class).findViewById(R.id.btnConfirm));
        OrderConfirmGoodsActivity confirm = (OrderConfirmGoodsActivity) Host.awaitNext();
        // Buy now with the dialog's quantity of 1 is priced at 45.0, not the usual 60.0.
        assertEquals("￥45.0×1", Host.text(Host.awaitRow(confirm.findViewById(R.id.recyclerView), 0), R.id.tvPrice));
        assertEquals("￥53.0", text(confirm, R.id.tvAllMoney));       // no VIP cut on promo goods, 8 post
        // The newest server order is the last entry in the dump.
        JsonObject order = Host.dump("orders").get(Host.dump("orders").size() - 1).getAsJsonObject();
        assertEquals("3", order.get("bispromote").getAsString());
    }

    /** Tick goods and SKUs, live total, quantity steps on the server, delete, recommended goods, empty view. */
    @Test
    public void manageCart() {
        Host.signIn("1");
        ShoppingCartActivity cart = Host.start(ShoppingCartActivity.class, null);
        RecyclerView list = cart.findViewById(R.id.recyclerViewCart);
        View wafer = Host.awaitRow(list, 0), soap = Host.awaitRow(list, 1);             // 1001 (5+3), 1009 (2)
        // Ticking the whole 1009 goods row selects its 2 × 9.9 = 19.8.
        Host.click(soap);
        assertEquals("￥19.8", text(cart, R.id.tvMoney));
        View sku520 = Host.awaitRow(wafer.findViewById(R.id.recyclerView), 0);
        Host.click(sku520);                                       // one SKU of 1001
        assertEquals("￥82.3", text(cart, R.id.tvMoney));             // 19.8 + 5 × 12.5
        plus(sku520);
        assertEquals(6, Host.line("carts", "id", "561").get("goodsnum").getAsInt());
        assertEquals("￥94.8", text(cart, R.id.tvMoney));

        // The first recommended row opens that goods' detail page; the started intent is inspected
        // rather than launched.
        Host.click(Host.awaitRow(cart.findViewById(R.id.recyclerViewBottom), 0));
        assertEquals(GoodsDetailActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());

        Host.click(cart.findViewById(R.id.tvMenu));               // 编辑
        // Edit mode makes the delete button visible.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.btnDelete).getVisibility());
        Host.click(cart.findViewById(R.id.tvCheckAll));
        Host.click(cart.findViewById(R.id.btnDelete));
        // Deleting every ticked line empties the server cart, and the list then shows an empty
        // view whose first row holds btnGoShopping.
        assertTrue(Host.until(() -> Host.dump("carts").size() == 0));
        assertTrue(Host.until(() -> Host.awaitRow(list, 0).findViewById(R.id.btnGoShopping) != null));
        Host.click(Host.awaitRow(list, 0).findViewById(R.id.btnGoShopping));        // 去逛逛
        // 去逛逛 finishes the cart screen.
        assertTrue(cart.isFinishing());
    }

    /** Added from the one-SKU dialog, the cart refuses to check out goods below their minimum. */
    @Test
    public void cartRefusesGoodsBelowMinimum() {
        Host.signIn("1");
        GoodsDetailActivity detail = detail("1002");                  // startnum 2
        Host.click(detail.findViewById(R.id.btnBottom1));
        // Confirming the one-SKU dialog from the cart button adds the start number, 2, to the
        // cart.
        Host.click(Host.dialogView(detail, GoodsSingleSizeDialog.class).findViewById(R.id.btnConfirm));
        assertTrue(Host.until(() -> Host.line("carts", "skuid", "2005") != null));
        assertEquals(2, Host.line("carts", "skuid", "2005").get("goodsnum").getAsInt());

        ShoppingCartActivity cart = Host.start(ShoppingCartActivity.class, null);
        // Row 2 comes after the two goods already in the cart, 1001 and 1009.
        View tea = Host.awaitRow(cart.findViewById(R.id.recyclerViewCart), 2);
        // The start-number warning stays hidden at 2 and appears once the quantity drops to 1.
        assertEquals(View.GONE, tea.findViewById(R.id.tvStartNumb).getVisibility());
        Host.click(Host.awaitRow(tea.findViewById(R.id.recyclerView), 0).findViewById(R.id.ivJian));
        assertTrue(Host.until(() -> Host.line("carts", "skuid", "2005").get("goodsnum").getAsInt() == 1));
        assertEquals(View.VISIBLE, tea.findViewById(R.id.tvStartNumb).getVisibility());
        Host.click(cart.findViewById(R.id.tvCheckAll));
        Host.click(cart.findViewById(R.id.btnBuy));
        // Checkout is refused before any order is sent, so the count stays at 8.
        assertEquals("有商品不足起订数量，请修改后重新提交订单！！", ShadowToast.getTextOfLatestToast());
        assertEquals(8, Host.dump("orders").size());
    }

    /** Check out the cart, pick address and coupon, note, submit, WeChat stays unpaid, 货款 pays. */
    @Test
    public void checkOutCartAndPayFromBalance() {
        Host.signIn("1");
        ShoppingCartActivity cart = Host.start(ShoppingCartActivity.class, null);
        Host.awaitRow(cart.findViewById(R.id.recyclerViewCart), 1);
        Host.click(cart.findViewById(R.id.tvCheckAll));
        // Check-all ticks every line of both goods.
        assertEquals("￥119.8", text(cart, R.id.tvMoney));
        Host.click(cart.findViewById(R.id.btnBuy));
        OrderConfirmCartActivity confirm = (OrderConfirmCartActivity) Host.awaitNext();
        // 8 × 12.5 + 2 × 9.9 = 119.8; 9.5折 → 5.99; 满100减10; free post
        assertEquals("(折扣9.5,优惠5.99元)", text(confirm, R.id.tvDiscounts));
        assertEquals("-￥10", text(confirm, R.id.tvYHQ));
        // 119.8 − 5.99 − 10 + 0 postage = 103.81.
        assertEquals("￥103.81", text(confirm, R.id.tvAllMoney));

        // The coupon line opens the coupon list for choosing.
        Host.click(confirm.findViewById(R.id.tvYHQ));
        OrderDiscountActivity coupons = (OrderDiscountActivity) Host.next();
        RecyclerView cl = coupons.findViewById(R.id.recyclerView);
        Host.click(Host.awaitRow(cl, 0).findViewById(R.id.tvUse));          // 满100减10 (the expired 满30减3 is not offered)
        assertEquals(1, cl.getAdapter().getItemCount());
        giveBack(confirm, coupons);
        // After choosing, the coupon is shown from the returned value as -￥10.0, formatted unlike
        // the automatic -￥10.
        assertEquals("-￥10.0", text(confirm, R.id.tvYHQ));

        Host.click(confirm.findViewById(R.id.layoutAddress));
        AddressManagerActivity addresses = (AddressManagerActivity) Host.next();
        // Tapping row 1 makes that address the server default; the test waits for its radio button
        // before going back.
        Host.click(Host.awaitRow(addresses.findViewById(R.id.recyclerView), 1));   // 仓库 becomes default
        assertTrue(Host.until(() -> ((android.widget.RadioButton) Host.awaitRow(addresses.findViewById(R.id.recyclerView), 1)
                .findViewById(R.id.rbtn)).isChecked()));
        addresses.onBackPressed();
        // Going back hands the chosen address to the confirmation, which then shows it.
        giveBack(confirm, addresses);
        assertTrue(text(confirm, R.id.tvAddressInfo).startsWith("张三（仓库）"));

        ((EditText) confirm.findViewById(R.id.editBZ)).setText("周末送货");
        Host.click(confirm.findViewById(R.id.btnConfirm));
        OrderPayActivity pay = (OrderPayActivity) Host.awaitNext();
        // Submitting creates an order with saleflag 01 that carries the note and address 572, and
        // it empties the cart.
        JsonObject order = Host.dump("orders").get(Host.dump("orders").size() - 1).getAsJsonObject();
        assertEquals("01", order.get("saleflag").getAsString());
        assertEquals("周末送货", order.get("memo").getAsString());
        assertEquals("572", order.getAsJsonObject("address").get("addressid").getAsString());
        assertEquals(0, Host.dump("carts").size());

        Host.click(pay.findViewById(R.id.radioBtn2));             // 微信
        Host.click(pay.findViewById(R.id.btnPay));
        // Gives the WeChat attempt time to report back; the order's flag on the server does not
        // change.
        Host.idle(500);
        assertEquals("微信支付未完成，订单未支付", ShadowToast.getTextOfLatestToast());
        assertEquals("01", Host.line("orders", "orderid", order.get("orderid").getAsString()).get("saleflag").getAsString());

        Host.click(pay.findViewById(R.id.radioBtn1));             // 货款
        Host.click(pay.findViewById(R.id.btnPay));
        // Paying from the balance opens the order list on page 2, finishes the confirmation and
        // moves the order to 02.
        MyOrderActivity orders = (MyOrderActivity) Host.awaitNext();
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) orders.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(confirm.isFinishing());
        assertEquals("02", Host.line("orders", "orderid", order.get("orderid").getAsString()).get("saleflag").getAsString());
        // User 1's 货款 balance drops from 4200 by exactly the order total.
        assertEquals(4200 - 103.81, Host.line("users", "uid", "1").get("payment").getAsDouble(), 0.001);
        // The paid order's number appears on the order list.
        assertTrue(Host.until(() -> Host.texts(orders).contains("订单编号：" + order.get("orderid").getAsString())));
    }

    /** Submitting without an address is refused; paying from a balance that does not cover the amount is refused. */
    @Test
    public void submitWithoutAddressAndShortBalanceAreRefused() {
        Host.signIn("2");                                             // no address, 300 货款
        GoodsDetailActivity detail = detail("1012");
        Host.click(detail.findViewById(R.id.btnBottom2));
        GoodsSizeActivity size = (GoodsSizeActivity) Host.next();
        RecyclerView right = size.findViewById(R.id.recyclerViewRight);
        for (int i = 0; i < 6; i++) {
            plus(Host.awaitRow(right, 0));                                      // 6 × 59 = 354
        }
        // The 354 total is more than user 2's 300 balance, which the payment step at the end
        // relies on.
        Host.click(size.findViewById(R.id.btnConfirm));
        OrderConfirmGoodsActivity confirm = (OrderConfirmGoodsActivity) Host.awaitNext();
        // With no address, the confirmation shows the add-address prompt.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tvAddAddress).getVisibility());
        Host.click(confirm.findViewById(R.id.btnConfirm));
        Host.idle(300);
        assertEquals("请选择收货地址!!", ShadowToast.getTextOfLatestToast());
        // The refused submit leaves the newest order at 00 rather than the 01 a submitted order
        // gets.
        assertEquals("00", Host.dump("orders").get(Host.dump("orders").size() - 1).getAsJsonObject().get("saleflag").getAsString());

        // Through the confirmation: add the first address, pick it, submit
        Host.click(confirm.findViewById(R.id.layoutAddress));
        AddressManagerActivity addresses = (AddressManagerActivity) Host.next();
        Host.click(addresses.findViewById(R.id.btnAddAddress));
        AddressAddActivity add = (AddressAddActivity) Host.next();
        fillAddress(add, "李四", "13700000002", "建设路8号");
        Host.click(add.findViewById(R.id.btnSave));
        assertTrue(Host.until(add::isFinishing));
        // Results go back in call order: first the new address to the manager list, then the
        // manager to the confirmation.
        giveBack(addresses, add);
        // Waits for the new address to appear as row 0 before going back.
        Host.awaitRow(addresses.findViewById(R.id.recyclerView), 0);
        addresses.onBackPressed();
        giveBack(confirm, addresses);
        Host.click(confirm.findViewById(R.id.btnConfirm));
        OrderPayActivity pay = (OrderPayActivity) Host.awaitNext();
        // Pays without choosing a method. The toast shows the balance was tried, and the order
        // stays at 01.
        Host.click(pay.findViewById(R.id.btnPay));
        Host.idle(500);
        assertEquals("货款余额不足，请先充值", ShadowToast.getTextOfLatestToast());
        assertEquals("01", Host.dump("orders").get(Host.dump("orders").size() - 1).getAsJsonObject().get("saleflag").getAsString());
    }

    /** List, set default, add (checks, CityDialog region, sex, default), edit, delete. */
    @Test
    public void manageAddresses() {
        Host.signIn("1");
        AddressManagerActivity list = Host.start(AddressManagerActivity.class, null);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // Each row shows the receiver and phone together in tvNick.
        assertEquals("张三 13800000001", Host.text(Host.awaitRow(rv, 0), R.id.tvNick));
        Host.click(Host.awaitRow(rv, 1));
        // Tapping row 1 moves the default to address 572 and takes it away from 571.
        assertTrue(Host.until(() -> Host.line("addresses", "id", "572").get("isdefault").getAsInt() == 1));
        assertEquals(0, Host.line("addresses", "id", "571").get("isdefault").getAsInt());

        Host.click(list.findViewById(R.id.btnAddAddress));
        AddressAddActivity add = (AddressAddActivity) Host.next();
        Host.click(add.findViewById(R.id.btnSave));
        // Saving an empty form is refused with a toast.
        assertEquals("请输入收货人姓名！！", ShadowToast.getTextOfLatestToast());
        fillAddress(add, "王五", "13600000003", "人民路1号");
        Host.click(add.findViewById(R.id.tvDefault));
        Host.click(add.findViewById(R.id.btnSave));
        assertTrue(Host.until(add::isFinishing));
        JsonObject added = Host.dump("addresses").get(Host.dump("addresses").size() - 1).getAsJsonObject();
        assertEquals("王五", added.get("receiver").getAsString());
        // The rbtnNs choice made in fillAddress is stored as sex 2.
        assertEquals("2", added.get("sex").getAsString());
        assertEquals(1, added.get("isdefault").getAsInt());
        giveBack(list, add);
        assertTrue(Host.until(() -> rv.getAdapter().getItemCount() == 3));

        // Rows are found by their text rather than by position, so the checks do not depend on row
        // order.
        View wang = null, home = null;
        for (int i = 0; i < 3; i++) {
            if (Host.text(Host.awaitRow(rv, i), R.id.tvNick).startsWith("王五")) wang = Host.awaitRow(rv, i);
            if (Host.text(Host.awaitRow(rv, i), R.id.tvNick).equals("张三 13800000001")) home = Host.awaitRow(rv, i);
        }
        assertNotNull(wang);
        Host.click(wang.findViewById(R.id.layoutEdit));
        AddressAddActivity edit = (AddressAddActivity) Host.next();
        // The same screen, opened for an existing address, shows the edit title.
        assertEquals("修改地址", text(edit, R.id.tvTitle));
        ((EditText) edit.findViewById(R.id.editAddress)).setText("人民路2号");
        Host.click(edit.findViewById(R.id.btnSave));
        assertTrue(Host.until(edit::isFinishing));
        // The edit updates the same server address, matched by its id.
        assertEquals("人民路2号", Host.line("addresses", "id", added.get("id").getAsString()).get("roomaddress").getAsString());
        // an address edited into the default one becomes the default
        Host.click(home.findViewById(R.id.layoutEdit));
        AddressAddActivity editHome = (AddressAddActivity) Host.next();
        Host.click(editHome.findViewById(R.id.tvDefault));
        Host.click(editHome.findViewById(R.id.btnSave));
        assertTrue(Host.until(editHome::isFinishing));
        assertEquals(1, Host.line("addresses", "id", "571").get("isdefault").getAsInt());

        // Reopens the edit screen with its earlier intent to reach the delete button for the added
        // address.
        edit = Host.start(AddressAddActivity.class, edit.getIntent());
        Host.click(edit.findViewById(R.id.btnDelete));
        // A final copy for the lambda: edit is reassigned, so Java will not let the lambda capture
        // it.
        AddressAddActivity deleting = edit;
        assertTrue(Host.until(deleting::isFinishing));
        giveBack(list, edit);
        // Deleting leaves the two addresses the list had before.
        assertTrue(Host.until(() -> rv.getAdapter().getItemCount() == 2));
    }

    // ---------------------------------------------------------------- helpers

    private static GoodsDetailActivity detail(String goodsId) {
        // Opens the goods page for goodsId and waits until the title is filled, which shows the
        // goods data has arrived.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        GoodsDetailActivity a = Host.start(GoodsDetailActivity.class, intent);
        assertTrue(Host.until(() -> ((TextView) a.findViewById(R.id.tvGoodsTitle)).getText().length() > 0));
        return a;
    }

    private static void fillAddress(AddressAddActivity add, String name, String tel, String door) {
        ((EditText) add.findViewById(R.id.editNick)).setText(name);
        ((EditText) add.findViewById(R.id.editTel)).setText(tel);
        ((EditText) add.findViewById(R.id.editAddress)).setText(door);
        // Picks the rbtnNs option before the region.
        Host.click(add.findViewById(R.id.rbtnNs));
        Host.click(add.findViewById(R.id.tvAddress));
        View city = Host.dialogView(add, CityDialog.class);
        // Takes the first entry of each of the three CityDialog lists in turn.
        Host.click(Host.awaitRow(city.findViewById(R.id.recyclerView1), 0));
        Host.click(Host.awaitRow(city.findViewById(R.id.recyclerView2), 0));
        Host.click(Host.awaitRow(city.findViewById(R.id.recyclerView3), 0));
        Host.click(city.findViewById(R.id.tvConfig));
        Host.idle(100);
        // A filled tvAddress shows the dialog's choice was applied to the form.
        assertTrue(text(add, R.id.tvAddress).length() > 0);
    }

    /** Hands the finished callee's result back to the caller, as the system does. */
    private static void giveBack(Activity caller, Activity callee) {
        assertTrue(callee.isFinishing());
        // Passes the callee's intent as the request, together with its result code and data. It
        // then idles 300 ms so the caller can handle them.
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        Host.idle(300);
    }

    private static void plus(View row) {
        Host.click(row.findViewById(R.id.ivJia));
    }

    /** The text of the screen's own view with that id (rows of its lists may reuse the id). */
    private static String text(Activity a, int id) {
        return ((TextView) Host.own(a.getWindow().getDecorView(), id)).getText().toString();
    }
}
