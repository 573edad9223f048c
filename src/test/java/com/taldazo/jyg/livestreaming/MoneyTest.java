/*
 * Drives the money screens under Robolectric as a signed-in user and checks what they show against
 * the server's own records, read back through Host.dump. Each test opens a screen with Host.start,
 * or with a click followed by Host.next, then compares bound or shown text with numbers derived
 * from the dumped JSON rows. Server state changes only through the screens themselves or through
 * Host.admin calls. So a test that pays, credits, withdraws or deletes checks both the UI and the
 * dumped table afterwards. The static helpers at the end turn epoch milliseconds into the month
 * and day labels the screens use, rebuild expected ledger rows, select pager tabs and drive the
 * month wheels and the day calendar.
 */
package com.taldazo.jyg.livestreaming;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.taldazo.jyg.livestreaming.ui.activity.AnchorTerraceInfoActivity;
import com.taldazo.jyg.livestreaming.ui.activity.EarningsActivity;
import com.taldazo.jyg.livestreaming.ui.activity.EarningsListActivity;
import com.taldazo.jyg.livestreaming.ui.activity.MainActivity;
import com.taldazo.jyg.livestreaming.ui.activity.MyTaiZhangActivity;
import com.taldazo.jyg.livestreaming.ui.activity.OrderDetailActivity;
import com.taldazo.jyg.livestreaming.ui.activity.PayOrderActivity;
import com.taldazo.jyg.livestreaming.ui.activity.PaymentGoodsActivity;
import com.taldazo.jyg.livestreaming.ui.activity.PaymentGoodsDetailActivity;
import com.taldazo.jyg.livestreaming.ui.activity.ReturnsDetailedActivity;
import com.taldazo.jyg.livestreaming.ui.activity.TaiZhangActivity;
import com.taldazo.jyg.livestreaming.ui.activity.WithdrawDepositActivity;
import com.taldazo.jyg.livestreaming.ui.activity.WithdrawDepositDataActivity;
import com.taldazo.jyg.livestreaming.ui.activity.WithdrawDepositListActivity;
import com.taldazo.jyg.livestreaming.ui.fragment.MainFiveFragment;
import com.taldazo.jyg.livestreaming.widget.wheelview.WheelRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** L: goods balance and top-up, balance ledger, earnings, withdrawals and accounts, the order ledger. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    /**
     * Tab5 → 货款 shows the balance and the amounts; paying a top-up asks WeChat, which can't be had, so
     * the balance stays; only the platform's credit raises it, seen after the pull-down on Tab5.
     */
    @Test
    public void topUpStaysUnpaidUntilCredited() {
        // Every test signs in first; user "1" owns the balance, earnings, accounts and orders that
        // the later assertions count on.
        Host.signIn("1");
        MainActivity main = Host.start(MainActivity.class, null);
        MainFiveFragment five = Host.fragment(main, MainFiveFragment.class);
        // The con1 tile on the fifth tab leads to the goods balance, and Host.next returns the
        // activity that this click started.
        five.getView().findViewById(R.id.con1).performClick();
        PaymentGoodsActivity balance = (PaymentGoodsActivity) Host.next();
        assertEquals("4200.00", Host.bound(balance, "tvMoney"));
        RecyclerView amounts = balance.findViewById(R.id.recyclerView);
        // Row 0 is the 150 tile and row 3 is the custom-amount tile; row 2, tapped below, is the
        // tile that puts 400 on the pay screen.
        assertEquals("150", Host.text(Host.row(amounts, 0), R.id.tvMoney));
        assertEquals("自定义充值金额", Host.text(Host.row(amounts, 3), R.id.tvMoney));

        Host.row(amounts, 2).performClick();
        balance.findViewById(R.id.btnPay).performClick();
        PayOrderActivity pay = (PayOrderActivity) Host.next();
        assertEquals("￥400", Host.bound(pay, "tv1"));
        pay.findViewById(R.id.btnPayFor).performClick();
        // The top-up row is created on the server as soon as pay is tapped, before any payment;
        // the count is retried until it reaches exactly one.
        assertTrue(Host.until(() -> Host.dump("topups", "uid", "1").size() == 1));
        JsonObject topup = Host.dump("topups", "uid", "1").get(0).getAsJsonObject();
        assertEquals(400.0, topup.get("paymoney").getAsDouble(), 0);
        assertEquals("unpaid", topup.get("state").getAsString());
        // After a short wait the pay screen must still be open, because the payment never
        // completes here, and the stored payment field must still read 4200.
        Host.idle(300);
        assertFalse(pay.isFinishing());
        assertEquals(4200.0, Host.dump("users", "uid", "1").get(0).getAsJsonObject().get("payment").getAsDouble(), 0);

        // Crediting 400 through the admin path is what raises the balance: 4200 + 400 = 4600. The
        // open balance screen shows this after the fifth tab's refresh layout is pulled.
        Host.admin("/standin/money/credit?uid=1&amount=400");
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) five.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        assertTrue(Host.until(() -> "4600.00".equals(Host.bound(balance, "tvMoney"))));
    }

    /** The custom amount (4th tile) asks for it; an empty one is refused with the code's message. */
    @Test
    public void customTopUpAmount() {
        Host.signIn("1");
        PaymentGoodsActivity balance = Host.start(PaymentGoodsActivity.class, null);
        RecyclerView amounts = balance.findViewById(R.id.recyclerView);
        Host.row(amounts, 3).performClick();
        Host.idle(200);
        // The custom tile opens a dialog fragment rather than an activity, so the dialog is looked
        // up in the balance activity's fragment manager.
        DialogFragment dialog = Host.shownDialog(balance.getSupportFragmentManager());
        dialog.getDialog().findViewById(R.id.tvConfirm).performClick();
        assertEquals("请输入充值金额！！", ShadowToast.getTextOfLatestToast());
        // Confirming with an empty field only toasts, and peekNext returning null shows that no
        // pay screen was started.
        assertNull(Host.peekNext());

        Host.row(amounts, 3).performClick();
        Host.idle(200);
        dialog = Host.shownDialog(balance.getSupportFragmentManager());
        ((EditText) dialog.getDialog().findViewById(R.id.editText)).setText("88");
        dialog.getDialog().findViewById(R.id.tvConfirm).performClick();
        // With "88" entered, confirm opens the pay screen for that amount, shown without decimals
        // as "￥88".
        PayOrderActivity pay = (PayOrderActivity) Host.next();
        assertEquals("￥88", Host.bound(pay, "tv1"));
    }

    /** The balance ledger of this month by all / out / in, and another month through DateTimeDialog. */
    @Test
    public void balanceLedgerByMonth() {
        Host.signIn("1");
        // The 66 credit is made before the screen opens, so it is already one of this month's
        // incoming rows.
        Host.admin("/standin/money/credit?uid=1&amount=66");
        PaymentGoodsActivity balance = Host.start(PaymentGoodsActivity.class, null);
        balance.findViewById(R.id.cardView).performClick();
        PaymentGoodsDetailActivity ledger = (PaymentGoodsDetailActivity) Host.next();
        // The ledger opens on the current month, labelled in the same yyyy-MM form that month()
        // produces.
        String thisMonth = month(System.currentTimeMillis());
        assertEquals(thisMonth, Host.bound(ledger, "tvTimeChange"));
        JsonArray all = Host.dump("payments", "uid", "1");
        // Tab 0 lists both directions; rows() with a null flag keeps every payment of the month,
        // newest first, so the whole list must match in order and sign.
        assertEquals(rows(all, thisMonth, null), amounts(tab(ledger, 0)));
        // Tapping the tv2 title selects the outgoing page and tv3 the incoming one; tab() then
        // reads the list on that page.
        ledger.findViewById(R.id.tv2).performClick();
        assertEquals("支出", Host.text(ledger, R.id.tv2));
        assertEquals(rows(all, thisMonth, "out"), amounts(tab(ledger, 1)));
        ledger.findViewById(R.id.tv3).performClick();
        assertEquals("收入", Host.text(ledger, R.id.tv3));
        List<String> in = amounts(tab(ledger, 2));
        assertEquals(rows(all, thisMonth, "in"), in);
        assertTrue(in.contains("+66.00"));

        // 换到首笔入账（5000）所在的月份
        long first = 0;
        // Finds the ctime of payment 601; if several rows carried that id, the last one would win.
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getAsJsonObject().get("id").getAsString().equals("601")) {
                first = all.get(i).getAsJsonObject().get("ctime").getAsLong();
            }
        }
        // tvTimeChange opens the month dialog that pickMonth then turns and confirms.
        ledger.findViewById(R.id.tvTimeChange).performClick();
        pickMonth(ledger, first);
        String other = month(first);
        assertEquals(other, Host.bound(ledger, "tvTimeChange"));
        // After the switch, every tab must follow the picked month, checked here for the incoming
        // tab and for the all tab.
        assertEquals(rows(all, other, "in"), amounts(tab(ledger, 2)));
        assertTrue(amounts(tab(ledger, 2)).contains("+5000.00"));
        assertEquals(rows(all, other, null), amounts(tab(ledger, 0)));
    }

    /** My earnings (available = income − withdrawn − pending) and the earnings of a month. */
    @Test
    public void earningsAndMonthlyDetail() {
        Host.signIn("1");
        MainActivity main = Host.start(MainActivity.class, null);
        // con2 on the fifth tab opens earnings of the default type, which shows the layoutSY
        // block; opened from the anchor home, the same screen hides it.
        Host.fragment(main, MainFiveFragment.class).getView().findViewById(R.id.con2).performClick();
        EarningsActivity earnings = (EarningsActivity) Host.next();
        // 收益 6.25 + 12 = 18.25，已提现 10，提现中 0
        assertTrue(Host.until(() -> "8.25".equals(Host.bound(earnings, "tvMoney"))));
        assertEquals("18.25", Host.bound(earnings, "tvMoney1"));
        assertEquals("待入账(元)", Host.bound(earnings, "tv3"));
        assertEquals(View.VISIBLE, earnings.findViewById(R.id.layoutSY).getVisibility());

        earnings.findViewById(R.id.tvIntent1).performClick();
        EarningsListActivity list = (EarningsListActivity) Host.next();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        JsonArray mine = Host.dump("earnings", "uid", "1");
        long recent = 0, older = 0;
        for (int i = 0; i < mine.size(); i++) {
            JsonObject e = mine.get(i).getAsJsonObject();
            if (e.get("id").getAsString().equals("591")) recent = e.get("ctime").getAsLong();
            if (e.get("id").getAsString().equals("592")) older = e.get("ctime").getAsLong();
        }
        // Earnings 591 and 592 must fall in different months for the month switch to prove
        // anything; assumeFalse skips the test rather than failing it when they share one.
        org.junit.Assume.assumeFalse(month(recent).equals(month(older)));
        long r = recent;
        // The list starts on whatever month tvTime shows. It must hold one row when that is the
        // month of 591 and none otherwise. r is a copy because the lambda needs an effectively
        // final variable.
        assertTrue(Host.until(() -> Host.count(rv) == (month(r).equals(Host.bound(list, "tvTime")) ? 1 : 0)));
        list.findViewById(R.id.tvSx).performClick();
        pickMonth(list, older);
        assertEquals(month(older), Host.bound(list, "tvTime"));
        // In the month of 592, the single row must be that earning, +12.00, belonging to order
        // 7990.
        assertTrue(Host.until(() -> Host.count(rv) == 1 && "+12.00".equals(Host.text(Host.row(rv, 0), R.id.tvMoney))));
        assertEquals("7990", Host.text(Host.row(rv, 0), R.id.tvOrderNumb));
    }

    /** The anchor home opens the room income (type 1): available = room income − withdrawn − pending. */
    @Test
    public void roomIncomeFromAnchorHome() {
        Host.signIn("1");
        AnchorTerraceInfoActivity home = Host.start(AnchorTerraceInfoActivity.class, null);
        home.findViewById(R.id.con2).performClick();
        EarningsActivity earnings = (EarningsActivity) Host.next();
        // 直播收益 3.6 + 5.4 + 2.1 = 11.1，提现中 3
        assertTrue(Host.until(() -> "8.1".equals(Host.bound(earnings, "tvMoney"))));
        assertEquals(View.GONE, earnings.findViewById(R.id.layoutSY).getVisibility());

        // 直播收益明细：本月的直播间入账
        earnings.findViewById(R.id.tvIntent1).performClick();
        EarningsListActivity list = (EarningsListActivity) Host.next();
        // The expected rows are the room earnings whose ctime falls in the month the list shows,
        // each formatted with two decimals like the tvMoney text.
        JsonArray room = Host.dump("roomearnings", "uid", "1");
        List<String> expected = new java.util.ArrayList<>();
        for (int i = 0; i < room.size(); i++) {
            JsonObject e = room.get(i).getAsJsonObject();
            if (month(e.get("ctime").getAsLong()).equals(Host.bound(list, "tvTime"))) expected.add(String.format("%.2f", e.get("amount").getAsDouble()));
        }
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        assertTrue(Host.until(() -> Host.count(rv) == expected.size()));
        List<String> shown = new java.util.ArrayList<>();
        for (int i = 0; i < Host.count(rv); i++) shown.add(Host.text(Host.row(rv, i), R.id.tvMoney));
        // Comparing TreeSets ignores order, but it also merges equal amounts into one; the count
        // check above is what covers the number of rows.
        assertEquals(new java.util.TreeSet<>(expected), new java.util.TreeSet<>(shown));
    }

    /**
     * Withdraw: the amount and an account are required; more than available is refused by the server and
     * changes nothing; the available amount goes through and shows as pending in the records.
     */
    @Test
    public void withdrawAvailableAmount() {
        Host.signIn("1");
        EarningsActivity earnings = Host.start(EarningsActivity.class, null);
        assertTrue(Host.until(() -> "8.25".equals(Host.bound(earnings, "tvMoney"))));
        earnings.findViewById(R.id.tvTx).performClick();
        WithdrawDepositActivity tx = (WithdrawDepositActivity) Host.next();
        // With no amount entered, the withdraw button only toasts; each toast check is followed by
        // a short idle before the next tap.
        tx.findViewById(R.id.btnTx).performClick();
        assertEquals("请输入提现金额!!", ShadowToast.getTextOfLatestToast());
        Host.idle(100);
        // tvAllMoney fills the whole available 8.25 into editMoney.
        tx.findViewById(R.id.tvAllMoney).performClick();
        assertEquals("8.25", Host.bound(tx, "editMoney"));
        Host.idle(100);
        tx.findViewById(R.id.btnTx).performClick();
        assertEquals("请选择提现账户!!", ShadowToast.getTextOfLatestToast());
        Host.idle(100);

        tx.findViewById(R.id.tvZFB).performClick();
        // The account picker is started for a result. Its intent is taken from the shadow and
        // started by hand, and its result is handed back with receiveResult, since nothing here
        // delivers it.
        Intent pick = shadowOf(tx).getNextStartedActivityForResult().intent;
        WithdrawDepositListActivity accounts = Host.start(WithdrawDepositListActivity.class, pick);
        RecyclerView rv = accounts.findViewById(R.id.recyclerView);
        assertTrue(Host.until(() -> Host.count(rv) == 2));
        assertEquals("支付宝", Host.text(Host.row(rv, 0), R.id.tvTitle));
        // Picking the first of the two accounts closes the picker, and the holder name it returns
        // then appears on the tvZFB field.
        Host.row(rv, 0).performClick();
        assertTrue(accounts.isFinishing());
        shadowOf(tx).receiveResult(pick, shadowOf(accounts).getResultCode(), shadowOf(accounts).getResultIntent());
        assertEquals("张三", Host.bound(tx, "tvZFB"));

        // The withdrawal count taken before the attempts lets the test show that a refused request
        // adds no row.
        int before = Host.dump("withdrawals", "uid", "1").size();
        ((EditText) tx.findViewById(R.id.editMoney)).setText("8.26");
        Host.idle(100);
        // 8.26 is 0.01 above the available 8.25. The server refuses it with the "可提现金额不足" toast,
        // and the screen stays open.
        tx.findViewById(R.id.btnTx).performClick();
        assertTrue(Host.until(() -> "可提现金额不足".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(tx.isFinishing());
        assertEquals(before, Host.dump("withdrawals", "uid", "1").size());

        ((EditText) tx.findViewById(R.id.editMoney)).setText("8.25");
        Host.idle(100);
        // Exactly the available amount succeeds: the screen finishes and one withdrawal row is
        // added.
        tx.findViewById(R.id.btnTx).performClick();
        assertTrue(Host.until(tx::isFinishing));
        assertEquals("已提交提现申请!!", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, Host.dump("withdrawals", "uid", "1").size());

        // 可提现变为 0，记录里是待处理
        EarningsActivity again = Host.start(EarningsActivity.class, null);
        // A fresh earnings screen reads the new figures, where 8.25 − 8.25 leaves 0, shown as
        // "0.0".
        assertTrue(Host.until(() -> "0.0".equals(Host.bound(again, "tvMoney"))));
        again.findViewById(R.id.tvIntent2).performClick();
        ReturnsDetailedActivity records = (ReturnsDetailedActivity) Host.next();
        // Tab 1 of the records holds pending withdrawals, and the new one must be its only row.
        RecyclerView pending = tab(records, 1);
        assertTrue(Host.until(() -> Host.count(pending) == 1));
        assertEquals("8.25", Host.text(Host.row(pending, 0), R.id.tvMoney));
        assertEquals("待处理", Host.text(Host.row(pending, 0), R.id.tvType));
    }

    /** Payout accounts: add an Alipay account (empty fields refused), then long-press delete one (a turn closes the open dialog). */
    @Test
    public void manageAccounts() {
        Host.signIn("1");
        EarningsActivity earnings = Host.start(EarningsActivity.class, null);
        earnings.findViewById(R.id.tvIntent3).performClick();
        // The activity is built through its own controller rather than Host.start, so that
        // recreate() can later rebuild it the way a configuration change would.
        ActivityController<WithdrawDepositListActivity> turn = Robolectric.buildActivity(WithdrawDepositListActivity.class, Host.nextIntent()).setup();
        WithdrawDepositListActivity accounts = turn.get();
        RecyclerView rv = accounts.findViewById(R.id.recyclerView);
        assertTrue(Host.until(() -> Host.count(rv) == 2));

        accounts.findViewById(R.id.btnCommit).performClick();
        // Adding an account starts the form for a result; as with the picker above, the form's
        // result is passed back by hand.
        Intent add = shadowOf(accounts).getNextStartedActivityForResult().intent;
        WithdrawDepositDataActivity data = Host.start(WithdrawDepositDataActivity.class, add);
        // 银行卡：第二行是开户行支行，未填时不提交
        data.findViewById(R.id.tvYHK).performClick();
        // Choosing the bank-card type relabels the second row as the branch field, so with card
        // number and bank filled in, the missing branch is what gets refused.
        assertEquals("开户行支行", Host.text(data, R.id.tv2));
        Host.idle(100);
        ((EditText) data.findViewById(R.id.edit1)).setText("6222020000000001");
        ((EditText) data.findViewById(R.id.edit3)).setText("工商银行");
        data.findViewById(R.id.btnCommit).performClick();
        assertEquals("请输入开户行支行", ShadowToast.getTextOfLatestToast());
        Host.idle(100);
        ((EditText) data.findViewById(R.id.edit1)).setText("");
        ((EditText) data.findViewById(R.id.edit3)).setText("");
        // The fields are cleared before switching type, so the second submit shows the
        // empty-account message rather than the branch one.
        data.findViewById(R.id.tvZFB).performClick();
        Host.idle(100);
        data.findViewById(R.id.btnCommit).performClick();
        assertEquals("请输入账户", ShadowToast.getTextOfLatestToast());
        Host.idle(100);
        ((EditText) data.findViewById(R.id.edit1)).setText("lisi@alipay.example");
        ((EditText) data.findViewById(R.id.edit3)).setText("李四");
        // With account and holder filled in, the form finishes. The new account is the last server
        // row, with numtype "1" for this type and the entered account text.
        data.findViewById(R.id.btnCommit).performClick();
        assertTrue(Host.until(data::isFinishing));
        shadowOf(accounts).receiveResult(add, shadowOf(data).getResultCode(), shadowOf(data).getResultIntent());
        assertTrue(Host.until(() -> Host.count(rv) == 3));
        JsonArray mine = Host.dump("accounts", "uid", "1");
        JsonObject added = mine.get(mine.size() - 1).getAsJsonObject();
        assertEquals("1", added.get("numtype").getAsString());
        assertEquals("lisi@alipay.example", added.get("numno").getAsString());

        // A long press on row 1 shows the delete confirmation as a dialog fragment.
        Host.row(rv, 1).performLongClick();
        Host.idle(200);
        assertNotNull(Host.shownDialog(accounts.getSupportFragmentManager()));
        // 弹窗开着时转屏：重建的弹窗没有了回调，随之关闭；再长按一次
        WithdrawDepositListActivity turned = turn.recreate().get();
        Host.idle(200);
        assertNull(Host.shownDialog(turned.getSupportFragmentManager()));
        RecyclerView list = turned.findViewById(R.id.recyclerView);
        assertTrue(Host.until(() -> Host.count(list) == 3));
        Host.row(list, 1).performLongClick();
        Host.idle(200);
        DialogFragment dialog = Host.shownDialog(turned.getSupportFragmentManager());
        assertEquals("删除此账户？", ((TextView) dialog.getDialog().findViewById(R.id.tvContent)).getText().toString());
        // Confirming deletes the account on the server and in the list, which drops back to two
        // rows.
        dialog.getDialog().findViewById(R.id.tvConfirm).performClick();
        assertTrue(Host.until(() -> Host.count(list) == 2));
        assertEquals(2, Host.dump("accounts", "uid", "1").size());
    }

    /** Withdrawal records by state, for another month through DateTimeDialog. */
    @Test
    public void withdrawalRecordsByStateAndMonth() {
        Host.signIn("1");
        EarningsActivity earnings = Host.start(EarningsActivity.class, null);
        earnings.findViewById(R.id.tvIntent2).performClick();
        ReturnsDetailedActivity records = (ReturnsDetailedActivity) Host.next();
        // Withdrawal 596 supplies the month to switch to; in that month it is the only record, and
        // it is finished.
        long done = Host.dump("withdrawals", "id", "596").get(0).getAsJsonObject().get("ctime").getAsLong();
        records.findViewById(R.id.tvTimeChange).performClick();
        pickMonth(records, done);
        // Tab 0 shows all states, tab 1 pending and tab 2 finished; in the picked month only the
        // all tab and the finished tab hold the row.
        RecyclerView all = tab(records, 0);
        assertTrue(Host.until(() -> Host.count(all) == 1 && "提现成功".equals(Host.text(Host.row(all, 0), R.id.tvType))));
        RecyclerView finished = tab(records, 2);
        assertTrue(Host.until(() -> Host.count(finished) == 1));
        assertEquals("10.00", Host.text(Host.row(finished, 0), R.id.tvMoney));
        RecyclerView pending = tab(records, 1);
        assertTrue(Host.until(() -> Host.count(pending) == 0));
    }

    /** Tab5 台账 → pick a day range in the calendar → the orders placed in it → order detail. */
    @Test
    public void orderLedgerByDateRange() {
        Host.signIn("1");
        MainActivity main = Host.start(MainActivity.class, null);
        RecyclerView grid = Host.fragment(main, MainFiveFragment.class).getView().findViewById(R.id.recyclerView);
        // The fifth tab's grid loads its entries, and entry 4, tapped next, opens the day
        // calendar, so the grid must hold more than four.
        assertTrue(Host.until(() -> Host.count(grid) > 4));
        Host.row(grid, 4).performClick();
        TaiZhangActivity calendar = (TaiZhangActivity) Host.next();
        // Querying before any day is picked only toasts and starts nothing.
        calendar.findViewById(R.id.btnCx).performClick();
        assertEquals("请选择时间!!", ShadowToast.getTextOfLatestToast());

        // 8003 四天前，8002 两天前：选这两天
        long c3 = Host.dump("orders", "orderid", "8003").get(0).getAsJsonObject().get("ctime").getAsLong();
        long c2 = Host.dump("orders", "orderid", "8002").get(0).getAsJsonObject().get("ctime").getAsLong();
        RecyclerView months = calendar.findViewById(R.id.recyclerView);
        // The two taps set the range, earlier day first, covering the days on which 8003 and 8002
        // were placed.
        pickDay(months, c3);
        pickDay(months, c2);
        Host.idle(100);
        calendar.findViewById(R.id.btnCx).performClick();
        MyTaiZhangActivity ledger = (MyTaiZhangActivity) Host.next();
        // The title joins the two days as day() writes them, with a dash between.
        assertEquals(day(c3) + "-" + day(c2), Host.bound(ledger, "tvTime"));
        RecyclerView orders = ledger.findViewById(R.id.recyclerView);
        assertTrue(Host.until(() -> Host.count(orders) == 2));
        // 上拉加载的第 2 页为空，已显示的两单保留
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) ledger.findViewById(R.id.refreshLayout)).autoLoadMore();
        // The long idle gives the load-more request time to end before the count is read.
        Host.idle(1500);
        assertEquals(2, Host.count(orders));

        Host.row(orders, 0).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 0 is 8002, the newer order. Its click starts the detail through the application, so
        // the intent is read from the application shadow, and the id travels in the "orderId"
        // extra.
        assertEquals("8002", detail.getExtras().getString("orderId"));
    }

    // ---- helpers

    static String month(long ms) {
        // Formats in the default time zone as yyyy-MM, the form of the month labels on these
        // screens.
        return new SimpleDateFormat("yyyy-MM").format(new Date(ms));
    }

    /**
     * Calendar months are 0-based, hence the + 1, and nothing is zero-padded: the ninth day of the
     * third month of year Y gives "Y.3.9".
     */
    static String day(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        return c.get(Calendar.YEAR) + "." + (c.get(Calendar.MONTH) + 1) + "." + c.get(Calendar.DAY_OF_MONTH);
    }

    /** The ledger rows the server holds for a month and direction, newest first, as the list shows them. */
    static List<String> rows(JsonArray payments, String month, String flag) {
        // Keeps rows whose ctime falls in the month. A null flag keeps both directions; otherwise
        // flag must equal the row's flag exactly, such as "in" or "out".
        List<JsonObject> l = new java.util.ArrayList<>();
        for (int i = 0; i < payments.size(); i++) {
            JsonObject p = payments.get(i).getAsJsonObject();
            if (month(p.get("ctime").getAsLong()).equals(month) && (flag == null || flag.equals(p.get("flag").getAsString()))) l.add(p);
        }
        // Comparing b before a sorts by ctime descending, newest first.
        l.sort((a, b) -> Long.compare(b.get("ctime").getAsLong(), a.get("ctime").getAsLong()));
        List<String> out = new java.util.ArrayList<>();
        for (JsonObject p : l) {
            double a = p.get("amount").getAsDouble();
            // A sign always precedes two decimals: −12.5 becomes "-12.50" and 66 becomes "+66.00",
            // with zero counted as "+".
            out.add((a >= 0 ? "+" : "-") + String.format("%.2f", Math.abs(a)));
        }
        return out;
    }

    /**
     * Reads the tvMoney text of each data row of a ledger list after a pause for loading.
     */
    static List<String> amounts(RecyclerView list) {
        Host.idle(300);
        Host.until(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData() != null);
        List<String> out = new java.util.ArrayList<>();
        // The count comes from the adapter's data list, so any header or empty-view item the
        // adapter adds is never read as a row.
        int n = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
        for (int i = 0; i < n; i++) out.add(Host.text(Host.row(list, i), R.id.tvMoney));
        return out;
    }

    /** Selects tab i (its title click) of a three-tab ledger and returns that tab's list once loaded. */
    static RecyclerView tab(Activity activity, int i) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Switching without smooth scroll and then idling lets the page's fragment exist;
        // instantiateItem then returns that fragment for index i.
        pager.setCurrentItem(i, false);
        Host.idle(300);
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, i);
        Host.idle(300);
        return f.getView().findViewById(R.id.recyclerView);
    }

    /** In the shown DateTimeDialog, turns the wheels to the month of ms and confirms. */
    static void pickMonth(androidx.fragment.app.FragmentActivity activity, long ms) {
        Host.idle(200);
        DialogFragment dialog = Host.shownDialog(activity.getSupportFragmentManager());
        assertNotNull(dialog);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        ((WheelRecyclerView<?>) dialog.getDialog().findViewById(R.id.wheelView1)).setSelect(c.get(Calendar.YEAR) - 2020);
        ((WheelRecyclerView<?>) dialog.getDialog().findViewById(R.id.wheelView2)).setSelect(c.get(Calendar.MONTH));
        dialog.getDialog().findViewById(R.id.tvConfirm).performClick();
        Host.idle(500);
    }

    /** Taps the day of ms in the 台账 calendar (months since 2020-01, each a 7-column grid after its blank cells). */
    static void pickDay(RecyclerView months, long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        // Month pages start at January 2020, twelve per year, so two years and two months later is
        // position 2·12 + 2 = 26.
        int position = (c.get(Calendar.YEAR) - 2020) * 12 + c.get(Calendar.MONTH);
        // Scrolling first lays out the page at that position, so that its day grid can be read.
        months.scrollToPosition(position);
        RecyclerView days = Host.row(months, position).findViewById(R.id.recyclerView);
        Calendar first = (Calendar) c.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK counts Sunday as 1, so blank is the number of cells before day 1 in a
        // Sunday-first grid. A month whose 1st is a Wednesday (4) has 3 blanks, and its 15th sits
        // at cell 3 + 15 − 1 = 17.
        int blank = first.get(Calendar.DAY_OF_WEEK) - 1;
        View cell = Host.row(days, blank + c.get(Calendar.DAY_OF_MONTH) - 1);
        // The cell's text must be the day number, which catches a wrong offset before the click.
        assertEquals(String.valueOf(c.get(Calendar.DAY_OF_MONTH)), Host.text(cell, R.id.tvDay));
        cell.performClick();
        Host.idle(100);
    }
}
