/*
 * Robolectric tests cover the viewer side: rooms listed by tag and by search, the player screen,
 * and its chat, likes, follows, share sheet and buying of room goods. Players are built with
 * Robolectric's ActivityController rather than taken with Host.next, so a test can pause, stop and
 * destroy them and see the keep-alive service start and stop. open builds the player intent
 * through the app's own newIntent, catching it in a ContextWrapper. play then checks the intent's
 * component and sets the activity up. Checks read both views and server rows through Host.dump and
 * Host.line.
 */
package com.taldazo.jyg.livestreaming;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.taldazo.jyg.livestreaming.service.KeepAppAliveService;
import com.taldazo.jyg.livestreaming.stream.streammedia.utils.AppStateTracker;
import com.taldazo.jyg.livestreaming.stream.streamplay.PLVideoViewActivity;
import com.taldazo.jyg.livestreaming.ui.activity.GoodsDetailActivity;
import com.taldazo.jyg.livestreaming.ui.activity.MainActivity;
import com.taldazo.jyg.livestreaming.ui.activity.OrderConfirmGoodsActivity;
import com.taldazo.jyg.livestreaming.ui.activity.StreamSearchActivity;
import com.taldazo.jyg.livestreaming.ui.fragment.MainThreeFragment;
import com.taldazo.jyg.livestreaming.ui.fragment.MainThreeItemFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Area J: rooms by tag, search, the player, chat, likes, follow, share, buying from the room. */
@RunWith(RobolectricTestRunner.class)
public class LiveWatchTest {

    /** Tab3 lists the rooms per tag; a room opens the player on its live URL; entering and leaving count the viewer; keep-alive in the background. */
    @Test
    public void roomsByTagOpenThePlayer() {
        Host.signIn("1");
        Host.grant();
        MainActivity main = Host.start(MainActivity.class, new Intent(Host.app(), MainActivity.class));
        ((BottomNavigationView) main.findViewById(R.id.bottomSheet)).setSelectedItemId(R.id.item3);
        // The third bottom item maps to pager page 2.
        assertTrue(Host.until(() -> ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem() == 2));
        MainThreeFragment three = Host.fragment(main, MainThreeFragment.class);
        TabLayout tabs = three.getView().findViewById(R.id.tabLayout);
        // One tab per room tag, three in the seed data.
        assertTrue(Host.until(() -> tabs.getTabCount() == 3));
        Host.idle(500);
        // Child fragments are read in pager order, so pages 0 and 1 are the first two tags.
        List<androidx.fragment.app.Fragment> pages = three.getChildFragmentManager().getFragments();
        RecyclerView food = pages.get(0).getView().findViewById(R.id.recyclerView);
        RecyclerView daily = pages.get(1).getView().findViewById(R.id.recyclerView);
        assertTrue(pages.get(0) instanceof MainThreeItemFragment);
        // Each of the first two tags holds exactly one room.
        assertTrue(Host.until(() -> food.getAdapter().getItemCount() == 1 && daily.getAdapter().getItemCount() == 1));
        assertEquals("张记便利超市 >", ((TextView) Host.row(food, 0, 1920).findViewById(R.id.tvShop)).getText().toString());
        assertEquals("赵姐母婴店 >", ((TextView) Host.row(daily, 0, 1920).findViewById(R.id.tvShop)).getText().toString());
        // 上拉加载第2页：没有更多
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) pages.get(0).getView().findViewById(R.id.refreshLayout)).autoLoadMore();
        // Loading page 2 adds nothing, so the first tag still shows one room.
        Host.idle(800);
        assertEquals(1, food.getAdapter().getItemCount());

        // 前后台追踪只登记一次（一个进程一个 Application）：这里每个测试一个新的 Application
        ReflectionHelpers.setStaticField(AppStateTracker.class, "tracker", null);
        // The row click makes the app start the player, which play() then takes and builds.
        Host.clickRow(food, 0);
        ActivityController<PLVideoViewActivity> player = play();
        PLVideoViewActivity a = player.get();
        // 详情与进房记录同时发出：显示的人数是详情那一刻的
        assertTrue(Host.until(() -> Host.text(a, R.id.tvSeeNumb).matches("3[67]人观看")));
        // Room 501's stored count ends one higher after entering, at 37.
        assertTrue(Host.until(() -> seeNum("501") == 37));
        // The player plays the live URL that the list passed in.
        assertEquals("rtmp://pili-live-rtmp.mall-service.example/mall/room501", ReflectionHelpers.getField(a.findViewById(R.id.mVideoView), "videoPath"));
        assertEquals("120", Host.text(a, R.id.tvLike));
        assertEquals("张记便利超市", Host.text(a, R.id.tvShopName));
        assertEquals("张记便利超市", Host.text(a, R.id.tv));
        assertEquals("张三", Host.text(a, R.id.tvName));
        // Back is ignored on the player; only the close button leaves.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        // 看直播时切到后台：保活服务启动；离开直播间时停止
        player.pause().stop();
        // Stopping the player while it is watched counts as going to the background and starts the
        // keep-alive service.
        assertEquals(KeepAppAliveService.class.getName(), shadowOf(Host.app()).getNextStartedService().getComponent().getClassName());
        player.start().resume();
        // Close finishes the player, then the controller tears it down fully, which stops the
        // service.
        a.findViewById(R.id.ivClose).performClick();
        assertTrue(a.isFinishing());
        player.pause().stop().destroy();
        assertEquals(KeepAppAliveService.class.getName(), shadowOf(Host.app()).getNextStoppedService().getComponent().getClassName());
        // Leaving the room lowers its viewer count back to 36.
        assertTrue(Host.until(() -> seeNum("501") == 36));
    }

    /** An offline room plays its playback video; without one it says "未开播". */
    @Test
    public void offlineRoomPlaysPlaybackOrSaysNotLive() {
        Host.signIn("1");
        // Room 502 is offline and has a playback video.
        PLVideoViewActivity a = open("502").get();
        assertTrue(Host.until(() -> "赵姐母婴店".equals(Host.text(a, R.id.tvShopName))));
        // The player uses the stored playback file instead of the URL that open passed.
        assertEquals("https://files.mall-service.example/seed-playback502.mp4", ReflectionHelpers.getField(a.findViewById(R.id.mVideoView), "videoPath"));

        PLVideoViewActivity b = open("503").get();
        // Room 503 has neither a live stream nor a playback video, so the offline label becomes
        // visible and no video path is set.
        assertTrue(Host.until(() -> b.findViewById(R.id.tvOnline).getVisibility() == View.VISIBLE));
        assertEquals(null, ReflectionHelpers.getField(b.findViewById(R.id.mVideoView), "videoPath"));
        assertTrue(Host.texts(b).contains("未开播"));
    }

    /** Searching by a word of the room or shop name, from Tab3's search. */
    @Test
    public void searchRooms() {
        Host.signIn("1");
        StreamSearchActivity search = Host.start(StreamSearchActivity.class, new Intent(Host.app(), StreamSearchActivity.class));
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // An empty search lists every room, two in the seed data.
        assertTrue(Host.until(() -> list.getAdapter().getItemCount() == 2));
        EditText edit = search.findViewById(R.id.editSearch);
        edit.setText("母婴");
        // onEditorAction with the search action runs the same query as the keyboard's search key.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Host.until(() -> list.getAdapter().getItemCount() == 1 && Host.emptyRows(list) == 0));
        assertEquals("赵姐母婴店 >", ((TextView) Host.row(list, 0, 1920).findViewById(R.id.tvShop)).getText().toString());
        edit.setText("没有这个直播间");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // No match leaves a single placeholder row.
        assertTrue(Host.until(() -> Host.emptyRows(list) == 1));
    }

    /** Joining greets in the list; a sent line shows once; an empty line is refused. */
    @Test
    public void chatInTheRoom() {
        Host.signIn("1");
        PLVideoViewActivity a = open("502").get();
        RecyclerView chat = a.findViewById(R.id.recyclerView1);
        // The first chat entry is the join greeting, which uses the viewer's nickname.
        assertTrue(Host.until(() -> chat.getAdapter().getItemCount() == 1));
        assertTrue(Host.texts(a).contains("欢迎张店主加入直播间"));

        a.findViewById(R.id.tvMsg).performClick();
        DialogFragment input = Host.dialog(a, "MessageDialog");
        // Sending with an empty field is refused with a local toast and adds no chat row.
        input.getDialog().findViewById(R.id.btnSend).performClick();
        assertEquals("请输入内容！", ShadowToast.getTextOfLatestToast());
        ((EditText) input.getDialog().findViewById(R.id.editMsg)).setText("请问包邮吗");
        input.getDialog().findViewById(R.id.btnSend).performClick();
        assertTrue(Host.until(() -> chat.getAdapter().getItemCount() == 2));
        Host.idle(300);
        // After the extra idle the count is still 2, so the sent line is not added twice.
        assertEquals(2, chat.getAdapter().getItemCount());
        assertTrue(Host.texts(a).contains("请问包邮吗"));
        // The sender's nickname is shown next to the message.
        assertTrue(Host.texts(a).contains("张店主"));
    }

    /** A heart floats up on a like and the room's like count grows; sharing goes to WeChat, which this host lacks, and the sheet closes. */
    @Test
    public void likeAndShare() {
        Host.signIn("1");
        PLVideoViewActivity a = open("502").get();
        Host.idle(300);
        // The like count is read from the server before the tap, so the check below only needs it
        // to grow by one.
        int likes = Host.line("rooms", "roomid", "502").get("likenum").getAsInt();
        a.findViewById(R.id.ivHeart).performClick();
        // One tap adds one heart to the view's list right away, before any server answer.
        assertEquals(1, ((List<?>) ReflectionHelpers.getField(a.findViewById(R.id.divergeView), "diverges")).size());
        assertTrue(Host.until(() -> Host.line("rooms", "roomid", "502").get("likenum").getAsInt() == likes + 1));
        Host.idle(200);

        a.findViewById(R.id.ivShare).performClick();
        DialogFragment share = Host.dialog(a, "StreamShareDialog");
        share.getDialog().findViewById(R.id.layoutWechat).performClick();
        assertTrue(Host.until(() -> "微信未安装".equals(ShadowToast.getTextOfLatestToast())));
        // The sheet closes even though no share target is installed, and the player stays open.
        assertFalse(share.isAdded());
        assertFalse(a.isFinishing());
    }

    /** Following the anchor of a room; one's own room can't be followed. */
    @Test
    public void followTheRoom() {
        Host.signIn("3");
        PLVideoViewActivity a = open("502").get();
        assertTrue(Host.until(() -> "关注".equals(Host.text(a, R.id.tvKeep))));
        a.findViewById(R.id.tvKeep).performClick();
        assertTrue(Host.until(() -> "已关注".equals(Host.text(a, R.id.tvKeep))));
        // Two follow rows: this new one plus one that the test expects user 3 to have already.
        assertEquals(2, Host.dump("roomfollows", "uid", "3").size());
        // A fresh player reads the follow state back from the server.
        PLVideoViewActivity again = open("502").get();
        assertTrue(Host.until(() -> "已关注".equals(Host.text(again, R.id.tvKeep))));

        // User 4 owns room 502, so following it is refused and the label stays unchanged.
        Host.signIn("4");
        PLVideoViewActivity own = open("502").get();
        assertTrue(Host.until(() -> "关注".equals(Host.text(own, R.id.tvKeep))));
        own.findViewById(R.id.tvKeep).performClick();
        assertTrue(Host.until(() -> "不能关注自己".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("关注", Host.text(own, R.id.tvKeep));
        // The refused follow writes no row.
        assertEquals(0, Host.dump("roomfollows", "uid", "4").size());
    }

    /** A good of the room's strip opens its detail for that room (no add-to-cart) and the order carries the room. */
    @Test
    public void buyFromTheRoom() {
        Host.signIn("1");
        PLVideoViewActivity a = open("502").get();
        RecyclerView goods = a.findViewById(R.id.recyclerView2);
        assertTrue(Host.until(() -> goods.getAdapter().getItemCount() == 3));
        Host.clickRow(goods, 0);
        Activity detail = Host.next();
        assertTrue(detail instanceof GoodsDetailActivity);
        // The detail screen receives the room through the "roomid" extra.
        assertEquals("502", detail.getIntent().getExtras().getString("roomid"));
        assertTrue(Host.until(() -> Host.texts(detail).contains("蓝月亮洗洁精 1kg")));
        // INVISIBLE hides add-to-cart but keeps its space, so the buy button stays where it is.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.btnBottom1).getVisibility());
        detail.findViewById(R.id.btnBottom2).performClick();
        DialogFragment size = Host.dialog((androidx.fragment.app.FragmentActivity) detail, "GoodsSingleSizeDialog");
        // Confirming in the size dialog leads to order confirmation.
        size.getDialog().findViewById(R.id.btnConfirm).performClick();
        assertTrue(Host.until(() -> shadowOf(Host.app()).peekNextStartedActivity() != null));
        Activity confirm = Host.next();
        assertTrue(confirm instanceof OrderConfirmGoodsActivity);
        confirm.findViewById(R.id.btnConfirm).performClick();
        assertTrue(Host.until(() -> shadowOf(Host.app()).peekNextStartedActivity() != null));
        JsonObject order = null;
        // User 1 may have other orders, so the loop keeps the order whose roomid is 502.
        for (com.google.gson.JsonElement e : Host.dump("orders", "uid", "1")) {
            if ("502".equals(e.getAsJsonObject().get("roomid").getAsString())) order = e.getAsJsonObject();
        }
        assertTrue(order != null);
    }

    // ------------------------------------------------------------------ helpers

    /** Opens the player the way the lists do (room id and its play URL). */
    private static ActivityController<PLVideoViewActivity> open(String roomId) {
        // A one-element array lets the anonymous ContextWrapper store the intent it catches.
        Intent[] started = new Intent[1];
        // Overriding startActivity catches the intent that newIntent would launch, so the test
        // plays exactly the intent the lists build.
        PLVideoViewActivity.newIntent(new ContextWrapper(Host.app()) {
            @Override
            public void startActivity(Intent intent) {
                started[0] = intent;
            }
        }, roomId, "rtmp://pili-live-rtmp.mall-service.example/mall/room" + roomId);
        return play(started[0]);
    }

    /** Starts the player the app asked for, keeping its controller so the test can end it. */
    private static ActivityController<PLVideoViewActivity> play() {
        // The player must already have been requested by the app; the test waits for the pending
        // intent and then builds from it.
        assertTrue(Host.until(() -> shadowOf(Host.app()).peekNextStartedActivity() != null));
        return play(shadowOf(Host.app()).getNextStartedActivity());
    }

    private static ActivityController<PLVideoViewActivity> play(Intent intent) {
        // Fails fast if the app started some other screen.
        assertEquals(PLVideoViewActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs the activity through create, start and resume, and the controller is
        // returned so the test can drive the later lifecycle steps.
        ActivityController<PLVideoViewActivity> c = Robolectric.buildActivity(PLVideoViewActivity.class, intent).setup();
        Host.idle(300);
        return c;
    }

    private static int seeNum(String roomId) {
        // Reads the viewer count stored on the room's server row.
        return Host.dump("rooms", "roomid", roomId).get(0).getAsJsonObject().get("seenum").getAsInt();
    }
}
