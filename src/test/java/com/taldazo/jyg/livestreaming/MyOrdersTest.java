/*
 * Exercises the order screens as signed-in users, checking each action both in the order list and
 * in the server rows read through Host.line and Host.dump. Tests open MyOrderActivity on a given
 * tab with open(), then find an order's card with card() or list the tab's order numbers with
 * ids(). They act on the card's buttons and wait until server and list agree. Host.admin calls
 * move orders along on the server side, for shipping and filling a group. Picture fields are
 * driven by pickPhoto, which adds a gallery picture and selects it in the picker. The tall screen
 * qualifier lets more rows be laid out, since the helpers read only rows that have a view holder.
 */
package com.taldazo.jyg.livestreaming;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.caimuhao.rxpicker.RxPickerActivity;
import com.google.gson.JsonObject;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.activity.AfterSaleActivity;
import com.taldazo.jyg.livestreaming.ui.activity.LogisticsActivity;
import com.taldazo.jyg.livestreaming.ui.activity.MainActivity;
import com.taldazo.jyg.livestreaming.ui.activity.MyOrderActivity;
import com.taldazo.jyg.livestreaming.ui.activity.OrderDetailActivity;
import com.taldazo.jyg.livestreaming.ui.activity.OrderPayActivity;
import com.taldazo.jyg.livestreaming.ui.activity.PingjiaActivity;
import com.taldazo.jyg.livestreaming.ui.dialog.AfterSaleDialog;
import com.taldazo.jyg.livestreaming.ui.fragment.MainFiveFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My orders by status, confirm, pay, cancel, receive, detail, logistics, after-sale, reviews, invite. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class MyOrdersTest {

    /** The Me tab's shortcut opens 待付款; every tab lists the orders of its status, with hot goods under them. */
    @Test
    public void meTabShortcutOpensOrdersByStatus() {
        Host.signIn("1");
        MainActivity main = Host.start(MainActivity.class, null);
        assertTrue(Host.until(() -> UserInfo.getInstance().isRequestShop()));
        Host.click(main.findViewById(R.id.item5));
        // MainFiveFragment is found by scanning the support fragments; if none were present, me
        // would stay null and the click below would throw.
        MainFiveFragment me = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFiveFragment) me = (MainFiveFragment) f;
        }
        Host.click(me.getView().findViewById(R.id.tvCarWaitPay));
        MyOrderActivity orders = (MyOrderActivity) Host.awaitNext();
        // The shortcut opens the pager on tab 1, the unpaid tab.
        assertEquals(1, Host.pager(orders).getCurrentItem());
        View card = card(orders, 1, "8001");
        assertEquals("待付款", Host.text(card, R.id.tvTag));
        // Order 8001 holds two goods in total and sums to 90.0, printed from a double with one
        // decimal.
        assertEquals("共2件商品　　合计", Host.text(card, R.id.tvGoodsNumb));
        assertEquals("￥90.0", Host.text(card, R.id.tvGoodsMoney));
        RecyclerView hot = page(orders, 1).findViewById(R.id.recyclerViewHot);
        assertTrue(Host.until(() -> hot.getAdapter().getItemCount() > 0));

        // Tab 0 lists every order from 8001 to 8005 in this order; tab 2 holds only 8002, tab 3
        // only 8003, and tab 6 both 8004 and 8005.
        assertEquals(list("8001", "8002", "8003", "8004", "8005"), ids(orders, 0));
        assertEquals(list("8002"), ids(orders, 2));
        assertEquals(list("8003"), ids(orders, 3));
        assertEquals(list("8004", "8005"), ids(orders, 6));
        assertEquals("￥59.6", Host.text(card(orders, 6, "8005"), R.id.tvGoodsMoney));   // 9.9×3 + 29.9
        // Host.own reads layoutBottom from the all tab's own page view.
        assertEquals(View.GONE, Host.own(page(orders, 0), R.id.layoutBottom).getVisibility());     // no hot goods under 全部
    }

    /** An order left unconfirmed (待确认) is confirmed from the list and moves to 待付款. */
    @Test
    public void confirmPendingOrder() {
        Host.signIn("1");
        // A one-slot array lets the anonymous callback hand back the order id, since a local
        // captured there must be effectively final.
        String[] id = new String[1];
        // 立即购买后未确认就离开：服务器上留下一张待确认订单
        ApiUtils.goodsDownOrder("101", "1", "1009", "[{\"skuid\":\"2014\",\"num\":3}]", null, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String s, String msg) {
                id[0] = new com.google.gson.Gson().fromJson(s, JsonObject.class).get("orderid").getAsString();
            }

            @Override
            public void onFinish() {
            }
        });
        assertTrue(Host.until(() -> id[0] != null));
        MyOrderActivity orders = open(0);
        View card = card(orders, 0, id[0]);
        assertEquals("待确认", Host.text(card, R.id.tvTag));
        assertEquals("确认订单", Host.text(card, R.id.btnBuy));
        Host.click(card.findViewById(R.id.btnBuy));
        // Confirming sets saleflag to "01". The list then retags the card as unpaid, and the order
        // carries address 571.
        assertTrue(Host.until(() -> "01".equals(Host.line("orders", "orderid", id[0]).get("saleflag").getAsString())));
        assertTrue(Host.until(() -> "待付款".equals(Host.text(card(orders, 0, id[0]), R.id.tvTag))));
        assertEquals("571", Host.line("orders", "orderid", id[0]).getAsJsonObject("address").get("addressid").getAsString());
    }

    /** 去付款 on a 待付款 order opens the payment of that order (paying it is CartOrderTest's balance payment). */
    @Test
    public void payPendingOrderFromList() {
        Host.signIn("1");
        MyOrderActivity orders = open(1);
        Host.click(card(orders, 1, "8001").findViewById(R.id.btnBuy));
        OrderPayActivity pay = (OrderPayActivity) Host.awaitNext();
        // Only the opened screen and its orderId extra are checked; no payment is made.
        assertEquals("8001", pay.getIntent().getExtras().getString("orderId"));
    }

    /** 取消订单 on a 待付款 order removes it on the server and from the list. */
    @Test
    public void cancelUnpaidOrder() {
        Host.signIn("1");
        MyOrderActivity orders = open(1);
        Host.click(card(orders, 1, "8001").findViewById(R.id.btnCancel));
        // Cancelling deletes the server row, so Host.line returns null, and tab 1 then lists
        // nothing.
        assertTrue(Host.until(() -> Host.line("orders", "orderid", "8001") == null));
        assertTrue(Host.until(() -> ids(orders, 1).isEmpty()));
    }

    /** Once shipped (admin path) an order is 待收货 with its logistics; 确认收货 completes it. */
    @Test
    public void logisticsThenConfirmReceipt() {
        Host.signIn("1");
        // Shipping 8002 puts it in tab 3 beside 8003, which is already shipped.
        Host.admin("/standin/order/ship?orderid=8002");
        MyOrderActivity orders = open(3);
        assertEquals(list("8002", "8003"), ids(orders, 3));

        Host.click(card(orders, 3, "8003").findViewById(R.id.btnCancel));  // 物流信息
        LogisticsActivity logistics = (LogisticsActivity) Host.awaitNext();
        assertTrue(Host.until(() -> Host.text(logistics, R.id.tvCompanyName).length() > 0));
        assertEquals("顺丰速运", Host.text(logistics, R.id.tvCompanyName));
        assertEquals("SF80030001", Host.text(logistics, R.id.tvOrderNumb));
        assertEquals("运送中", Host.text(logistics, R.id.tvState));
        RecyclerView timeline = logistics.findViewById(R.id.recyclerView);
        // The logistics timeline of 8003 has three trace entries.
        assertEquals(3, timeline.getAdapter().getItemCount());

        Host.click(card(orders, 3, "8002").findViewById(R.id.btnBuy));     // 确认收货
        // Receipt sets saleflag to "04"; 8002 then leaves tab 3 and appears under tab 6.
        assertTrue(Host.until(() -> "04".equals(Host.line("orders", "orderid", "8002").get("saleflag").getAsString())));
        assertTrue(Host.until(() -> ids(orders, 3).equals(list("8003"))));
        assertTrue(ids(orders, 6).contains("8002"));
    }

    /** The detail shows status, money and the latest trace; customer service asks before calling. */
    @Test
    public void orderDetailByStatus() {
        Host.signIn("1");
        MyOrderActivity orders = open(3);
        Host.click(card(orders, 3, "8003"));
        OrderDetailActivity detail = (OrderDetailActivity) Host.awaitNext();
        assertTrue(Host.until(() -> "待收货".equals(Host.text(detail, R.id.tvOrderType))));
        assertEquals("确认收货", Host.text(detail, R.id.btnConfirm));
        assertEquals("快件正在派送中", Host.text(detail, R.id.tvLogistics));
        JsonObject o = Host.line("orders", "orderid", "8003");
        // The price is "￥" plus the stored amount as Java prints a double, so an amount of 90
        // would read "￥90.0".
        assertEquals("￥" + o.get("amount").getAsDouble(), Host.text(detail, R.id.tvMoney));

        Host.click(detail.findViewById(R.id.relKefu));
        // Customer service shows a confirmation before any call; dialogText scans every fragment
        // view for its question.
        assertTrue(Host.until(() -> Host.texts(detail).size() > 0 && dialogText(detail).contains("拨打客服电话？")));

        Host.click(detail.findViewById(R.id.btnConfirm));
        // Confirming receipt from the detail screen toasts and sets saleflag to "04", as the list
        // button does.
        assertTrue(Host.until(() -> "已确认收货".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("04", Host.line("orders", "orderid", "8003").get("saleflag").getAsString());
    }

    /** The after-sale form refuses each missing part with the code's message, then sends memo, photo and reason. */
    @Test
    public void afterSaleRequest() {
        Host.signIn("1");
        MyOrderActivity orders = open(6);
        View card = card(orders, 6, "8004");
        assertEquals("申请售后", Host.text(card, R.id.btnCancel));
        Host.click(card.findViewById(R.id.btnCancel));
        AfterSaleActivity form = (AfterSaleActivity) Host.awaitNext();
        Host.click(form.findViewById(R.id.btnCommit));
        // The form checks the memo first and then the picture; each missing part toasts its own
        // message and sends nothing.
        assertEquals("请填写原因！！", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.editMemo)).setText("外箱压坏两件");
        Host.click(form.findViewById(R.id.btnCommit));
        assertEquals("请上传图片！！", ShadowToast.getTextOfLatestToast());

        pickPhoto(form.findViewById(R.id.ivPic));
        // The submit is retried inside the wait because the picture counts only once its upload
        // ends; until then, the picture message would still show.
        assertTrue(Host.until(() -> {                                  // 七牛上传完成后才算有图片
            Host.click(form.findViewById(R.id.btnCommit));
            return "请选择退款理由！！".equals(ShadowToast.getTextOfLatestToast());
        }));
        // Nothing is stored yet, because the reason is still missing.
        assertEquals(null, Host.line("aftersales", "orderid", "8004"));

        Host.click(form.findViewById(R.id.tvReason));
        View dialog = Host.dialogView(form, AfterSaleDialog.class);
        RecyclerView wheel = dialog.findViewById(R.id.recyclerView);
        assertTrue(Host.until(() -> wheel.getAdapter() != null && wheel.getAdapter().getItemCount() > 0));
        // The reason dialog is confirmed on its wheel's default row, which fills tvReason.
        Host.click(dialog.findViewById(R.id.tvConfig));
        assertTrue(Host.text(form, R.id.tvReason).length() > 0);
        Host.click(form.findViewById(R.id.btnCommit));
        assertTrue(Host.until(form::isFinishing));
        // A sent request stores the memo and an uploaded image URL, sets the order's serflag to
        // "1" and changes the card's bottom text.
        JsonObject a = Host.line("aftersales", "orderid", "8004");
        assertEquals("外箱压坏两件", a.get("memo").getAsString());
        assertTrue(a.get("img").getAsString().startsWith("http"));
        assertEquals("1", Host.line("orders", "orderid", "8004").get("serflag").getAsString());
        assertTrue(Host.until(() -> "已经提交售后".equals(Host.text(card(orders, 6, "8004"), R.id.tvBottom))));
    }

    /** A completed order gets one review per goods (rating, text, photo); the 评价 button then goes away. */
    @Test
    public void reviewCompletedOrder() {
        Host.signIn("1");
        MyOrderActivity orders = open(6);
        View card = card(orders, 6, "8004");
        assertEquals("评价", Host.text(card, R.id.btnBuy));
        Host.click(card.findViewById(R.id.btnBuy));
        PingjiaActivity review = (PingjiaActivity) Host.awaitNext();
        RecyclerView goods = review.findViewById(R.id.recyclerView);
        // 8004 has two goods, so the review form has two rows, each with its own rating list, text
        // field and photo list.
        assertTrue(Host.until(() -> goods.getAdapter().getItemCount() == 2));
        for (int i = 0; i < 2; i++) {
            View row = goods.findViewHolderForAdapterPosition(i).itemView;
            // Tapping rating i gives the first goods rating index 0 and the second index 1, which
            // the server stores as commenttype.
            Host.click(Host.awaitRow(row.findViewById(R.id.recyclerView), i));   // 非常好 / 好
            EditText edit = row.findViewById(R.id.editContent);
            edit.requestFocus();
            edit.setText(i == 0 ? "包装很好，到货快" : "还不错");
        }
        RecyclerView pics = goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerViewPic);
        pickPhoto(pics.findViewHolderForAdapterPosition(0).itemView);
        // One photo makes the photo list two cells long: the photo, plus the cell that adds
        // another, which now sits at position 1.
        assertTrue(Host.until(() -> pics.getAdapter().getItemCount() == 2));
        goods.getAdapter().notifyItemChanged(0);                             // 滑出再滑回：重新绑定后图片还在，再加一张
        Host.idle(100);
        // After rebinding row 0, its photo must still be there, and the add cell at position 1
        // then takes a second photo.
        RecyclerView rebound = goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerViewPic);
        assertEquals(2, rebound.getAdapter().getItemCount());
        pickPhoto(rebound.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(Host.until(() -> rebound.getAdapter().getItemCount() == 3));
        int before = Host.dump("comments").size();
        Host.click(review.findViewById(R.id.btnCommit));
        // Two comment rows, one per goods, must be added, and the form must close.
        assertTrue(Host.until(() -> Host.dump("comments").size() == before + 2 && review.isFinishing()));
        assertEquals("评价成功！！", ShadowToast.getTextOfLatestToast());
        java.util.Set<String> sent = new java.util.HashSet<>();
        for (int i = before; i < before + 2; i++) {
            JsonObject c = Host.dump("comments").get(i).getAsJsonObject();
            String imgs = c.get("contentimg").getAsString();
            // Each comment is reduced to text:type:photo count. An empty contentimg would split
            // into one empty part, so it is counted as 0 explicitly.
            sent.add(c.get("content").getAsString() + ":" + c.get("commenttype").getAsInt() + ":" + (imgs.isEmpty() ? 0 : imgs.split(",").length));
        }
        // The set comparison ignores the order in which the two comments were stored.
        assertEquals(new java.util.HashSet<>(list("包装很好，到货快:0:2", "还不错:1:0")), sent);
        orders.finish();
        // The list is finished and reopened so that 8004 is read fresh, and its review button is
        // then hidden.
        MyOrderActivity again = open(6);
        assertEquals(View.GONE, card(again, 6, "8004").findViewById(R.id.btnBuy).getVisibility());
    }

    /** Group tabs: a 待成团 order's detail invites friends through the share service (no WeChat here); filling the group moves it to 待发货. */
    @Test
    public void inviteFriendsToGroupOrder() {
        // User "4" owns the group order 8102.
        Host.signIn("4");
        MyOrderActivity orders = open(4);
        View card = card(orders, 4, "8102");
        assertEquals("待成团", Host.text(card, R.id.tvTag));
        Host.click(card);
        OrderDetailActivity detail = (OrderDetailActivity) Host.awaitNext();
        assertTrue(Host.until(() -> "邀请好友".equals(Host.text(detail, R.id.btnConfirm))));
        assertEquals("待成团", Host.text(detail, R.id.tvOrderType));
        Host.click(detail.findViewById(R.id.btnConfirm));
        // Inviting goes through sharing, and with the app missing the toast is the outcome
        // checked.
        assertTrue(Host.until(() -> "微信未安装".equals(ShadowToast.getTextOfLatestToast())));

        // Filling group 7001 on the server moves 8102 out of tab 4 and into tab 2; the list is
        // reopened to read the change.
        Host.admin("/standin/group/fill?id=7001");
        orders.finish();
        MyOrderActivity again = open(2);
        assertTrue(ids(again, 2).contains("8102"));
        assertTrue(ids(again, 4).isEmpty());
    }

    // ---------------------------------------------------------------- helpers

    private static MyOrderActivity open(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class);
        // The tab index goes in the "position" extra, which decides the page MyOrderActivity
        // starts on.
        intent.putExtra("position", tab);
        return Host.start(MyOrderActivity.class, intent);
    }

    /** The view of the tab's page, shown first so that it loads. */
    private static View page(MyOrderActivity a, int tab) {
        ViewPager pager = Host.pager(a);
        // Switching without smooth scroll and idling lets the page's fragment create its view, and
        // instantiateItem then returns that fragment.
        if (pager.getCurrentItem() != tab) {
            pager.setCurrentItem(tab, false);
            Host.idle(300);
        }
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, tab);
        assertTrue(Host.until(() -> f.getView() != null));
        return f.getView();
    }

    /** The order numbers listed under the tab, once its list has come (empty view counts as loaded). */
    private static List<String> ids(MyOrderActivity a, int tab) {
        RecyclerView rv = page(a, tab).findViewById(R.id.recyclerView);
        // The wait's result is ignored, so a tab that stays empty falls through after the wait and
        // yields an empty list.
        Host.until(() -> rv.getAdapter().getItemCount() > 0);
        Host.idle(300);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(i);
            TextView no = vh == null ? null : vh.itemView.findViewById(R.id.tvOrderNumb);
            // Rows without a view holder or without tvOrderNumb, such as an empty view, are
            // skipped; the "订单编号：" prefix is stripped to leave the number.
            if (no != null) out.add(no.getText().toString().replace("订单编号：", ""));
        }
        return out;
    }

    private static View card(MyOrderActivity a, int tab, String orderId) {
        RecyclerView rv = page(a, tab).findViewById(R.id.recyclerView);
        View[] found = new View[1];
        // The whole scan is retried until a card with exactly that number appears; if none ever
        // does, the message names the order and tab.
        assertTrue("order " + orderId + " under tab " + tab, Host.until(() -> {
            for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(i);
                TextView no = vh == null ? null : vh.itemView.findViewById(R.id.tvOrderNumb);
                if (no != null && no.getText().toString().equals("订单编号：" + orderId)) {
                    found[0] = vh.itemView;
                    return true;
                }
            }
            return false;
        }));
        // found holds the view because the lambda cannot assign a local variable.
        return found[0];
    }

    private static List<String> list(String... s) {
        // Arrays.asList gives a fixed-size list whose equals compares elements in order with any
        // List.
        return java.util.Arrays.asList(s);
    }

    /** Texts of the dialogs shown over the activity. */
    private static String dialogText(androidx.fragment.app.FragmentActivity a) {
        // Walks every fragment view in the support fragment manager, not only dialogs, and joins
        // all of their texts with "|".
        StringBuilder b = new StringBuilder();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null) collect(f.getView(), b);
        }
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        // Depth-first: a view's own text comes before its children's.
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), b);
        }
    }

    /** Puts a picture into the gallery, taps the view that opens the picker and picks it (the first cell is the camera). */
    private static void pickPhoto(View trigger) {
        Host.addPhoto(Color.rgb(200, 60, 60));
        Host.click(trigger);
        RxPickerActivity picker = (RxPickerActivity) Host.awaitNext();
        GridView grid = null;
        List<View> all = new ArrayList<>();
        all.add(picker.getWindow().getDecorView());
        // Breadth-first search over the picker's window for the first GridView; if none is found,
        // grid stays null and the click below throws.
        while (grid == null && !all.isEmpty()) {
            View v = all.remove(0);
            if (v instanceof GridView) grid = (GridView) v;
            else if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) all.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        // A fresh item view is made for position 1 and passed with id 1, which selects the first
        // picture after the camera cell.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        // In single-pick mode the click already closes the picker; otherwise the confirm button,
        // whose text starts with "确定(1/", is tapped.
        if (!picker.isFinishing()) {
            clickText(picker, "确定(1/");                           // 多选：点“确定”
        }
        assertTrue(picker.isFinishing());
        Host.idle(300);
    }

    private static void clickText(Activity a, String s) {
        List<View> all = new ArrayList<>();
        all.add(a.getWindow().getDecorView());
        while (!all.isEmpty()) {
            View v = all.remove(0);
            // The first TextView found breadth-first whose text starts with s is clicked; if none
            // matches, nothing happens.
            if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(s)) {
                v.performClick();
                return;
            }
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) all.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
    }
}
