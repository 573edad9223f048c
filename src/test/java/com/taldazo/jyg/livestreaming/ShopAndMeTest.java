/*
 * Drives the shop-owner side of the app end to end under Robolectric. A user without a shop fills
 * in the qualification form, picks a business type, an area and a licence photo, and submits. That
 * user is then held back from the Me tab until an admin request approves the shop, while a
 * rejected shop reopens the form prefilled. The Me tab shows profile figures and offers dial and
 * QR shortcuts, and it leads on to settings, feedback, about and a banner web page. Each test
 * signs in through Host, starts MainActivity, and checks both the screens and the server rows
 * Host.dump returns, so the assertions cover what the app sent as well as what it shows.
 */
package com.taldazo.jyg.livestreaming;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.caimuhao.rxpicker.RxPickerActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.ui.activity.AboutActivity;
import com.taldazo.jyg.livestreaming.ui.activity.EditInfoActivity;
import com.taldazo.jyg.livestreaming.ui.activity.FeedbackActivity;
import com.taldazo.jyg.livestreaming.ui.activity.LoginActivity;
import com.taldazo.jyg.livestreaming.ui.activity.MainActivity;
import com.taldazo.jyg.livestreaming.ui.activity.MyOrderActivity;
import com.taldazo.jyg.livestreaming.ui.activity.PaymentGoodsActivity;
import com.taldazo.jyg.livestreaming.ui.activity.PerfectInformationActivity;
import com.taldazo.jyg.livestreaming.ui.activity.SettingActivity;
import com.taldazo.jyg.livestreaming.ui.activity.WebViewActivity;
import com.taldazo.jyg.livestreaming.ui.dialog.BusTypeDialog;
import com.taldazo.jyg.livestreaming.ui.dialog.CityDialog;
import com.taldazo.jyg.livestreaming.ui.dialog.FeedBackDialog;
import com.taldazo.jyg.livestreaming.ui.dialog.ShopQrCodeDialog;
import com.taldazo.jyg.livestreaming.ui.fragment.MainFiveFragment;
import com.taldazo.jyg.livestreaming.ui.fragment.MainOneFragment;
import com.taldazo.jyg.livestreaming.utils.cache.ACacheHelper;
import com.taldazo.jyg.livestreaming.utils.dialog.DialogUtils;
import com.taldazo.jyg.livestreaming.widget.wheelview.WheelRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shop qualification and the shop gate; the Me tab, settings, feedback, about and web page. */
@RunWith(RobolectricTestRunner.class)
public class ShopAndMeTest {

    @Test
    public void newShopCompletesQualificationThenWaitsForReview() throws Exception {
        Host.signIn("3");
        MainActivity main = Host.start(MainActivity.class, null);
        // 没有门店（issure 0）：打开完善信息
        PerfectInformationActivity info = (PerfectInformationActivity) Host.awaitNext();
        // Submitting the empty form must stop at a toast, before anything is sent.
        Host.click(info.findViewById(R.id.btnCommit));
        assertEquals("请填写完整信息！！", ShadowToast.getTextOfLatestToast());

        text(info, R.id.edit1, "王记水果店");
        text(info, R.id.edit2, "王小二");
        text(info, R.id.edit3, "B303");
        text(info, R.id.edit4, "13800000003");
        text(info, R.id.edit7, "体育西路9号");

        // The business-type wheel fills asynchronously, so the test waits for a selected entry
        // before confirming; confirming the untouched default is expected to write 超市 into tv5.
        Host.click(info.findViewById(R.id.tv5));
        BusTypeDialog busType = Host.dialog(info.getSupportFragmentManager(), BusTypeDialog.class);
        WheelRecyclerView<?> wheel = busType.getDialog().findViewById(R.id.recyclerView);
        assertTrue(Host.until(() -> wheel.getSelectedDate() != null));
        Host.click(busType.getDialog().findViewById(R.id.tvConfig));
        assertEquals("超市", ((TextView) info.findViewById(R.id.tv5)).getText().toString());

        Host.click(info.findViewById(R.id.tv6));
        CityDialog city = Host.dialog(info.getSupportFragmentManager(), CityDialog.class);
        // Picks go top-down through the three lists, and pickArea waits for each list to have
        // items before it searches it by name.
        pickArea(city.getDialog().findViewById(R.id.recyclerView1), "广东省");
        pickArea(city.getDialog().findViewById(R.id.recyclerView2), "广州市");
        pickArea(city.getDialog().findViewById(R.id.recyclerView3), "天河区");
        Host.click(city.getDialog().findViewById(R.id.tvConfig));
        // The three chosen names are joined with no separator, both on screen and in areaname on
        // the server.
        assertEquals("广东省广州市天河区", ((TextView) info.findViewById(R.id.tv6)).getText().toString());

        // Commit is not clickable until a licence photo is in place, and it becomes clickable
        // later rather than at once, hence the wait.
        View commit = info.findViewById(R.id.btnCommit);
        assertFalse(commit.isClickable());
        pickPhoto(info.findViewById(R.id.ivAddPic));
        assertTrue(Host.until(commit::isClickable));
        Host.click(commit);
        assertTrue(Host.until(info::isFinishing));
        assertEquals("提交成功待审核!!", ShadowToast.getTextOfLatestToast());

        // Host.dump returns the server rows of a table matching a key; issure 1 is the
        // pending-review state that follows a submit, and provinceid is the id stored with the
        // chosen province.
        JsonObject shop = Host.dump("shops", "uid", "3").get(0).getAsJsonObject();
        assertEquals(1, shop.get("issure").getAsInt());
        assertEquals("王记水果店", shop.get("shopname").getAsString());
        assertEquals("广东省广州市天河区", shop.get("areaname").getAsString());
        assertEquals(440000, shop.get("provinceid").getAsInt());
        String licence = shop.get("busimg").getAsString();
        // The licence URL must point at the upload host and actually answer 200, which shows the
        // photo was uploaded, not just named in the form.
        assertTrue(licence.startsWith("https://files.mall-service.example/"));
        assertEquals(200, ((HttpURLConnection) new URL(licence).openConnection()).getResponseCode());

        // 门店闸门：审核中只提示，留在首页；平台审核通过后放行
        ViewPager tabs = main.findViewById(R.id.viewPager);
        // While the shop is under review, tapping the fifth tab only toasts, leaves the pager on
        // index 0 and starts no activity.
        Host.click(main.findViewById(R.id.item5));
        assertTrue(Host.until(() -> "门店审核中".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, tabs.getCurrentItem());
        assertNull(Host.next());
        // An admin request approves the shop by its shopid; the next tap re-checks on the server,
        // switches the pager to index 4 and sets the shop-request flag.
        Host.admin("/standin/shop/approve?shopid=" + shop.get("shopid").getAsString());
        Host.click(main.findViewById(R.id.item5));
        assertTrue(Host.until(() -> tabs.getCurrentItem() == 4));
        assertTrue(UserInfo.getInstance().isRequestShop());
    }

    @Test
    public void rejectedShopResubmitsPrefilled() {
        // User 4's shop was rejected, so the form arrives already filled from the server, and the
        // test waits for the name to appear before reading anything.
        Host.signIn("4");
        Host.start(MainActivity.class, null);
        PerfectInformationActivity info = (PerfectInformationActivity) Host.awaitNext();
        EditText name = info.findViewById(R.id.edit1);
        assertTrue(Host.until(() -> "赵姐母婴店".equals(name.getText().toString())));
        assertEquals(View.VISIBLE, info.findViewById(R.id.tvShenhe).getVisibility());
        assertEquals("广东省深圳市南山区", ((TextView) info.findViewById(R.id.tv6)).getText().toString());

        // Only the shop name is changed, so the other fields and the licence image go back as they
        // were loaded.
        name.setText("赵姐母婴生活馆");
        Host.click(info.findViewById(R.id.btnCommit));
        // In this state the commit button carries the resubmit label.
        assertEquals("重新提交", ((TextView) info.findViewById(R.id.btnCommit)).getText().toString());
        assertTrue(Host.until(info::isFinishing));
        // The row is found by its shopid, and busimg keeps the earlier licence URL because no new
        // photo was picked.
        JsonObject shop = Host.dump("shops", "shopid", "104").get(0).getAsJsonObject();
        assertEquals(1, shop.get("issure").getAsInt());
        assertEquals("赵姐母婴生活馆", shop.get("shopname").getAsString());
        assertEquals("https://app.mall-service.example/img/license104.png", shop.get("busimg").getAsString());
    }

    @Test
    public void meTabShowsProfileAndShortcuts() {
        // User 1's shop already passes the gate, so openMeTab can switch straight to the Me tab.
        Host.signIn("1");
        MainActivity main = Host.start(MainActivity.class, null);
        MainFiveFragment me = openMeTab(main);
        View v = me.getView();
        assertEquals("张店主", ((TextView) v.findViewById(R.id.tvNick)).getText().toString());
        assertEquals("LV2", ((TextView) v.findViewById(R.id.tvDesc)).getText().toString());
        // Income is read from the profile endpoint with the current token and compared with tv4,
        // while tv2 is checked against a fixed figure.
        JsonObject profile = new Gson().fromJson(Host.admin("/b/sys/getuserbyid?token=" + UserInfo.getInstance().getToken()),
                JsonObject.class).getAsJsonObject("data");
        assertEquals("4200.00", ((TextView) v.findViewById(R.id.tv2)).getText().toString());
        assertEquals(profile.get("income").getAsString(), ((TextView) v.findViewById(R.id.tv4)).getText().toString());

        // 客服电话：确认后拨号
        Host.click(v.findViewById(R.id.tvMsg));
        // The confirm dialog is added by tag to the fragment's child manager; after it appears, a
        // short idle lets its views lay out before tvContent is read.
        assertTrue(Host.until(() -> me.getChildFragmentManager().findFragmentByTag("CommonDialog") != null));
        DialogUtils.CommonDialog call = (DialogUtils.CommonDialog) me.getChildFragmentManager().findFragmentByTag("CommonDialog");
        Host.idle(100);
        assertEquals("拨打客服电话？", ((TextView) call.getDialog().findViewById(R.id.tvContent)).getText().toString());
        Host.click(call.getDialog().findViewById(R.id.tvConfirm));
        // Confirming launches ACTION_DIAL with the service number as a tel: URI, read from the
        // application shadow's next started activity.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());

        // 店铺二维码
        Host.clickItem(v.findViewById(R.id.recyclerView), 6);
        ShopQrCodeDialog qr = Host.dialog(me.getChildFragmentManager(), ShopQrCodeDialog.class);
        assertEquals("张店主", ((TextView) qr.getDialog().findViewById(R.id.tvShopName)).getText().toString());
        ImageView code = qr.getDialog().findViewById(R.id.ivQrCode);
        assertTrue(Host.until(() -> code.getDrawable() instanceof BitmapDrawable));

        // The wait-order shortcut opens MyOrderActivity with the extra position set to 2.
        Host.click(v.findViewById(R.id.tvCarWaitOrder));
        Intent orders = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(2, orders.getIntExtra("position", -1));
        Host.click(v.findViewById(R.id.con1));
        assertTrue(Host.next() instanceof PaymentGoodsActivity);
    }

    @Test
    public void settingsEditProfileThenLogOut() throws Exception {
        // The token is kept before logging out so the server can be asked about it afterwards.
        Host.signIn("1");
        MainActivity main = Host.start(MainActivity.class, null);
        MainFiveFragment me = openMeTab(main);
        String token = UserInfo.getInstance().getToken();
        // Grid entry 9 opens settings, and settings then opens the profile editor.
        Host.clickItem(me.getView().findViewById(R.id.recyclerView), 9);
        SettingActivity setting = (SettingActivity) Host.next();
        Host.click(setting.findViewById(R.id.tvEdit));
        EditInfoActivity edit = (EditInfoActivity) Host.next();
        EditText nick = edit.findViewById(R.id.editNick);
        assertEquals("张店主", nick.getText().toString());

        pickPhoto(edit.findViewById(R.id.ivAvatar));
        // avatarImg is read from the activity by reflection; it becomes non-null once the picked
        // avatar has been uploaded.
        assertTrue(Host.until(() -> Host.field(edit, "avatarImg") != null));
        nick.setText("张老板");
        // tvMenu saves, and the server row must then hold the new nickname and exactly the
        // uploaded avatar URL.
        Host.click(edit.findViewById(R.id.tvMenu));
        assertTrue(Host.until(edit::isFinishing));
        assertEquals("修改成功！！", ShadowToast.getTextOfLatestToast());
        JsonObject user = Host.dump("users", "uid", "1").get(0).getAsJsonObject();
        assertEquals("张老板", user.get("nickname").getAsString());
        assertEquals(Host.field(edit, "avatarImg"), user.get("headimg").getAsString());
        TextView tvNick = me.getView().findViewById(R.id.tvNick);
        // The Me tab shows the new nickname without being reopened.
        assertTrue(Host.until(() -> "张老板".equals(tvNick.getText().toString())));

        // Logging out finishes both settings and the main screen, opens login, clears the login
        // flag and the cached key_token, and the old token gets status -1 from the server.
        Host.click(setting.findViewById(R.id.btnExit));
        assertTrue(Host.until(setting::isFinishing));
        assertTrue(main.isFinishing());
        assertTrue(Host.next() instanceof LoginActivity);
        assertFalse(UserInfo.getInstance().isLogin());
        assertEquals("", ACacheHelper.getString("key_token", ""));
        assertTrue(Host.admin("/b/sys/getuserbyid?token=" + token).contains("\"status\":-1"));
    }

    @Test
    public void feedbackNeedsTextPhotoAndType() throws Exception {
        Host.signIn("1");
        MainActivity main = Host.start(MainActivity.class, null);
        MainFiveFragment me = openMeTab(main);
        Host.clickItem(me.getView().findViewById(R.id.recyclerView), 10);
        FeedbackActivity feedback = (FeedbackActivity) Host.next();
        View submit = feedback.findViewById(R.id.btnSubmit);

        // The checks run in a fixed order of text, then photo, then type, and each missing item
        // stops the submit with its own toast.
        Host.click(submit);
        assertEquals("请填写反馈内容！！", ShadowToast.getTextOfLatestToast());
        text(feedback, R.id.editFeedBack, "希望增加夜间配送");
        Host.click(submit);
        assertEquals("请上传图片！！", ShadowToast.getTextOfLatestToast());
        pickPhoto(feedback.findViewById(R.id.ivAddPic));
        assertTrue(Host.until(() -> Host.field(feedback, "imgs") != null));
        Host.click(submit);
        assertEquals("请选择问题类型！！", ShadowToast.getTextOfLatestToast());
        // After three rejected submits, no feedback row exists on the server.
        assertEquals(0, Host.dump("feedbacks", "uid", "1").size());

        Host.click(feedback.findViewById(R.id.tvChangeType));
        // Confirming the type wheel's default gives 功能建议, which is stored as typeid "1".
        FeedBackDialog type = Host.dialog(feedback.getSupportFragmentManager(), FeedBackDialog.class);
        WheelRecyclerView<?> wheel = type.getDialog().findViewById(R.id.recyclerView);
        assertTrue(Host.until(() -> wheel.getSelectedDate() != null));
        Host.click(type.getDialog().findViewById(R.id.tvConfig));
        assertEquals("功能建议", ((TextView) feedback.findViewById(R.id.tvChangeType)).getText().toString());

        Host.click(submit);
        assertTrue(Host.until(feedback::isFinishing));
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent = Host.dump("feedbacks", "uid", "1").get(0).getAsJsonObject();
        assertEquals("1", sent.get("typeid").getAsString());
        assertEquals("希望增加夜间配送", sent.get("content").getAsString());
        // The stored imgs value equals the uploaded image URL held in the activity's imgs field.
        assertEquals(Host.field(feedback, "imgs"), sent.get("imgs").getAsString());
    }

    @Test
    public void aboutAndWebPage() {
        Host.signIn("1");
        MainActivity main = Host.start(MainActivity.class, null);
        MainFiveFragment me = openMeTab(main);
        // Grid entry 11 opens the about screen; Host.texts collects the strings shown in it.
        Host.clickItem(me.getView().findViewById(R.id.recyclerView), 11);
        Activity about = Host.next();
        assertTrue(about instanceof AboutActivity);
        assertTrue(Host.texts(about).contains("门店直播 1.0"));
        assertFalse(Host.texts(about).contains("门店直播"));          // the toolbar shows only the screen's own title

        // 首页横幅（flag 1）打开网页
        MainOneFragment home = Host.fragment(main, MainOneFragment.class);
        // The banner's first child is its ViewPager, and the test waits for more than one page to
        // load before moving to page 1 without animation.
        ViewGroup banner = home.getView().findViewById(R.id.banner);
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        assertTrue(Host.until(() -> pages.getAdapter() != null && pages.getAdapter().getCount() > 1));
        pages.setCurrentItem(1, false);
        Host.idle(200);
        Host.click(pages.getChildAt(1));
        WebViewActivity web = (WebViewActivity) Host.next();
        // Tapping this banner page opens WebViewActivity, and its WebView's last loaded URL is the
        // banner's image URL.
        assertEquals("https://app.mall-service.example/img/notice.png",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    // ---------------------------------------------------------------- helpers

    private static MainFiveFragment openMeTab(MainActivity main) {
        // The shop-request flag must already be set, otherwise tapping the fifth tab would only
        // toast and the index-4 check would fail.
        assertTrue(Host.until(() -> UserInfo.getInstance().isRequestShop()));
        Host.click(main.findViewById(R.id.item5));
        Host.idle(200);
        assertEquals(4, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        MainFiveFragment me = Host.fragment(main, MainFiveFragment.class);
        TextView nick = me.getView().findViewById(R.id.tvNick);
        // The profile loads asynchronously, so the fragment is returned only once the nickname is
        // non-empty.
        assertTrue(Host.until(() -> nick.getText().length() > 0));
        return me;
    }

    /** Puts a new picture into the gallery, taps the view that opens the picker and picks it (the first cell is the camera). */
    private static void pickPhoto(View trigger) {
        // Adds a solid-colour image to the gallery, so the picker's grid holds the camera cell at
        // 0 and this new image at 1.
        Host.addPhoto(Color.rgb(40, 120, 200));
        Host.click(trigger);
        RxPickerActivity picker = (RxPickerActivity) Host.awaitNext();
        GridView grid = Host.find(picker.getWindow().getDecorView(), GridView.class);
        assertEquals(2, grid.getAdapter().getCount());
        // The item click passes position 1 and id 1, and the picker must finish right away with
        // the choice.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        assertTrue(picker.isFinishing());
    }

    private static void pickArea(RecyclerView rv, String name) {
        // Searches the CityAdapter's data linearly and clicks the first entry whose name matches
        // exactly; if none matches, it fails with an AssertionError rather than picking something
        // else.
        assertTrue(Host.until(() -> rv.getAdapter().getItemCount() > 0));
        com.taldazo.jyg.livestreaming.ui.adapter.CityAdapter adapter = (com.taldazo.jyg.livestreaming.ui.adapter.CityAdapter) rv.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getName().equals(name)) {
                Host.clickItem(rv, i);
                return;
            }
        }
        throw new AssertionError("no area " + name);
    }

    /**
     * Casts the view to EditText, so an id of any other view type throws ClassCastException.
     */
    private static void text(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }
}
