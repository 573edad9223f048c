/*
 * Robolectric tests drive the anchor-side screens the way a user would, by clicking views and
 * confirming dialogs, and then check both what the screens show and the server rows that Host.dump
 * returns. Each test first signs in as a seeded user, so the rooms, goods and copies it expects
 * depend on that user's seed data. Activities the app starts are taken with Host.next and driven
 * in turn. Results of screens opened for a result are handed back with receiveResult, since
 * Robolectric does not deliver them by itself. The helpers at the end register a fake media
 * provider, write random files for it to list, and walk the image picker until an upload is
 * logged.
 */
package com.taldazo.jyg.livestreaming;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.taldazo.jyg.livestreaming.stream.streammedia.StreamingByCameraActivity;
import com.taldazo.jyg.livestreaming.ui.activity.AnchorShopInfoActivity;
import com.taldazo.jyg.livestreaming.ui.activity.AnchorTerraceInfoActivity;
import com.taldazo.jyg.livestreaming.ui.activity.ApplyStreamActivity;
import com.taldazo.jyg.livestreaming.ui.activity.MyStreamActivity;
import com.taldazo.jyg.livestreaming.ui.activity.StreamGoodsActivity;
import com.taldazo.jyg.livestreaming.ui.activity.StreamGoodsManagerActivity;
import com.taldazo.jyg.livestreaming.ui.activity.StreamManagerActivity;
import com.taldazo.jyg.livestreaming.ui.activity.StreamSettingActivity;
import com.taldazo.jyg.livestreaming.ui.activity.VideoPathActivity;
import com.taldazo.jyg.livestreaming.bean.GoodsListDataBean;
import com.taldazo.jyg.livestreaming.ui.adapter.Stream1Adapter;
import com.taldazo.jyg.livestreaming.ui.adapter.StreamGoodsManagerAdapter;
import com.taldazo.jyg.livestreaming.ui.fragment.Stream1Fragment;
import com.taldazo.jyg.livestreaming.ui.fragment.Stream2Fragment;
import com.taldazo.jyg.livestreaming.ui.fragment.StreamGoodsManagerFragment;
import com.taldazo.jyg.livestreaming.widget.wheelview.WheelRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Area I: the anchor's rooms, application and review, settings, room goods, going live, synced rooms, anchor homes. */
@RunWith(RobolectricTestRunner.class)
public class LiveAnchorTest {

    /** A user without a room applies (type, ID photos uploaded, name, phone); the platform approves; it goes live at once. */
    @Test
    public void applyForRoomThenPlatformApproves() throws Exception {
        // User 3 starts with no room, so the own-rooms tab must hold no real room row.
        Host.signIn("3");
        // Only an image is registered, with no video, so both ID-card pickers below list and
        // upload the same file.
        media(file("id.png", 2048), null);
        MyStreamActivity my = Host.start(MyStreamActivity.class, new Intent(Host.app(), MyStreamActivity.class));
        Stream1Fragment tab = Host.fragment(my, Stream1Fragment.class);
        RecyclerView rooms = tab.getView().findViewById(R.id.recyclerView);
        // Subtracting Host.emptyRows from the adapter count leaves only real room rows, so this
        // check holds whether or not the list also shows an empty view.
        assertEquals(0, rooms.getAdapter().getItemCount() - Host.emptyRows(rooms));

        tab.getView().findViewById(R.id.btnApply).performClick();
        Activity apply = Host.next();
        assertTrue(apply instanceof ApplyStreamActivity);
        TextView type = apply.findViewById(R.id.tvChangeType);
        type.performClick();
        // The type dialog is found by its fragment tag. The test waits until the wheel reports a
        // selection before pressing confirm, so confirm has an item to apply.
        DialogFragment dialog = Host.dialog((FragmentActivity) apply, "StreamTypeDialog");
        RecyclerView wheel = dialog.getDialog().findViewById(R.id.recyclerView);
        assertTrue(Host.until(() -> ((WheelRecyclerView<?>) wheel).getSelectedDate() != null));
        dialog.getDialog().findViewById(R.id.tvConfig).performClick();
        Host.idle(200);
        // The first wheel entry is expected to be this category, which is later stored on the
        // server as roomtype "1".
        assertEquals("食品饮料", type.getText().toString());

        View commit = apply.findViewById(R.id.btnCommit);
        // Each of the two card clicks opens its own picker activity, which pickImage then drives
        // and waits on until the upload finishes.
        apply.findViewById(R.id.ivCardZm).performClick();
        pickImage();
        apply.findViewById(R.id.ivCardFm).performClick();
        pickImage();
        ((EditText) apply.findViewById(R.id.editName)).setText("王小二");
        // With both photos and a name but no phone, commit stays disabled.
        assertFalse(commit.isEnabled());
        // 手机号有误：服务器的提示，不建直播间
        ((EditText) apply.findViewById(R.id.editTel)).setText("12345");
        // A phone field with any text, even a malformed one, enables commit. The format is checked
        // by the server, which answers with the toast below and writes no room.
        assertTrue(Host.until(commit::isEnabled));
        commit.performClick();
        assertTrue(Host.until(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast())));
        // A rejected submit leaves the apply screen open so the number can be corrected.
        assertFalse(apply.isFinishing());
        // An empty dump for roomuid 3 proves that the failed submit wrote no room row.
        assertEquals(0, Host.dump("rooms", "roomuid", "3").size());

        ((EditText) apply.findViewById(R.id.editTel)).setText("13900000003");
        commit.performClick();
        // The apply screen finishes itself only after a successful submit.
        assertTrue(Host.until(apply::isFinishing));
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        // get(0) is this room, because the earlier check showed that user 3 had no room before
        // this submit.
        JsonObject room = Host.dump("rooms", "roomuid", "3").get(0).getAsJsonObject();
        assertEquals("1", room.get("roomtype").getAsString());
        assertEquals("王小二", room.get("username").getAsString());
        // Both ID images are stored as uploaded file URLs, not local paths.
        assertTrue(room.get("idcardimg").getAsString().startsWith("https://files.mall-service.example/"));
        assertTrue(room.get("idcardbackimg").getAsString().startsWith("https://files.mall-service.example/"));

        // 我的直播间列表刷新：审核中
        assertTrue(Host.until(() -> rooms.getAdapter().getItemCount() == 1 && Host.emptyRows(rooms) == 0));
        Host.clickRow(rooms, 0);
        // Tapping a room under review only shows a toast, and the null next-activity check
        // confirms that nothing was started.
        assertEquals("已提交申请，审核中...", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(Host.app()).getNextStartedActivity());

        // 平台审核通过后，点开进入直播间设置
        Host.admin("/standin/room/approve?roomid=" + room.get("roomid").getAsString());
        refresh(tab.getView());
        Host.idle(500);
        // Once approved, the same row opens the settings screen instead of the toast.
        Host.clickRow(rooms, 0);
        Activity setting = Host.next();
        assertTrue(setting instanceof StreamSettingActivity);
        // The room name shown in settings is built from the applicant name.
        assertTrue(Host.until(() -> "王小二的直播间".equals(((TextView) setting.findViewById(R.id.tvRoomName)).getText().toString())));

        // 刚通过就开播：直播页拿到的是这个直播间
        Host.grant();
        setting.findViewById(R.id.btnStream).performClick();
        // The live screen is not started right after the click, so the test waits for it to be
        // pending before taking it.
        assertTrue(Host.until(() -> shadowOf(Host.app()).peekNextStartedActivity() != null));
        Activity live = Host.next();
        // The live screen receives the room through the "roomId" extra, which must be the room
        // that was just approved.
        assertEquals(room.get("roomid").getAsString(), live.getIntent().getExtras().getString("roomId"));
        Host.idle(500);
        // The live screen is still open after half a second, so it did not close itself on the
        // freshly approved room.
        assertFalse(live.isFinishing());
    }

    /** A rejected room opens the application prefilled; the resubmission goes back to review. */
    @Test
    public void rejectedRoomIsResubmitted() {
        // User 2 is expected to own a single rejected room, row 503.
        Host.signIn("2");
        MyStreamActivity my = Host.start(MyStreamActivity.class, new Intent(Host.app(), MyStreamActivity.class));
        RecyclerView rooms = Host.fragment(my, Stream1Fragment.class).getView().findViewById(R.id.recyclerView);
        assertTrue(Host.until(() -> rooms.getAdapter().getItemCount() == 1 && Host.emptyRows(rooms) == 0));
        Host.clickRow(rooms, 0);
        Activity apply = Host.next();
        // A rejected room opens the apply screen in resubmit mode, with its fields filled from the
        // stored application.
        assertTrue(Host.texts(apply).contains("重新提交申请"));
        assertEquals("李四", ((EditText) apply.findViewById(R.id.editName)).getText().toString());
        View commit = apply.findViewById(R.id.btnCommit);
        // Commit is enabled at once because the prefilled fields already satisfy every input the
        // button waits for.
        assertTrue(commit.isEnabled());
        ((EditText) apply.findViewById(R.id.editName)).setText("李四新");
        commit.performClick();
        assertTrue(Host.until(apply::isFinishing));
        JsonObject room = Host.dump("rooms", "roomid", "503").get(0).getAsJsonObject();
        // The resubmission resets flag to 0, which the list treats as under review, as the toast
        // at the end shows.
        assertEquals(0, room.get("flag").getAsInt());
        assertEquals("李四新", room.get("username").getAsString());
        assertEquals("1", room.get("roomtype").getAsString());   // 类目保留
        // The adapter's data, not only the row view, must carry the new flag before the row is
        // tapped again.
        assertTrue(Host.until(() -> ((Stream1Adapter) rooms.getAdapter()).getData().get(0).getFlag() == 0));
        Host.clickRow(rooms, 0);
        assertEquals("已提交申请，审核中...", ShadowToast.getTextOfLatestToast());
    }

    /** Rename, new cover, a local video as playback, the sync switch; anchor info. */
    @Test
    public void roomSettingsAreSaved() throws Exception {
        Host.signIn("1");
        // One image and one video are registered, so the cover picker and the video screen each
        // find exactly one file.
        media(file("cover.png", 2048), file("playback.mp4", 4096));
        Host.grant();
        StreamSettingActivity setting = openSettings();
        EditText name = setting.findViewById(R.id.tvRoomName);
        // The go-live button is visible because user 1's room 501 is already approved.
        assertEquals(View.VISIBLE, setting.findViewById(R.id.btnStream).getVisibility());
        TextView done = setting.findViewById(R.id.tvMenu);

        // 名称为空：本地提示，不提交
        name.setText("");
        // An empty name is refused locally. The toast is there right after the click, with no
        // wait, and nothing is sent.
        done.performClick();
        assertEquals("直播间名称不能为空！！", ShadowToast.getTextOfLatestToast());

        // 主播信息
        setting.findViewById(R.id.layoutManager).performClick();
        // The anchor-info screen opened from settings shows the signed-in owner's name and phone.
        Activity manager = Host.next();
        assertTrue(manager instanceof StreamManagerActivity);
        assertTrue(Host.texts(manager).contains("张三"));
        assertTrue(Host.texts(manager).contains("13800000001"));

        // The new name is sent only when the done menu is tapped further down, together with the
        // cover and the video.
        name.setText("张店主夜场");
        setting.findViewById(R.id.ivRoomImg).performClick();
        pickImage();
        // 选本地视频作回放
        setting.findViewById(R.id.ivVideo).performClick();
        Host.idle(200);
        // The video screen is opened for a result with request code 101. The request is kept so
        // its result can be handed back by hand.
        ShadowActivity.IntentForResult request = shadowOf(setting).peekNextStartedActivityForResult();
        assertEquals(101, request.requestCode);
        Activity videos = Host.next();
        assertTrue(videos instanceof VideoPathActivity);
        RecyclerView grid = videos.findViewById(R.id.recyclerView);
        // One row, because the fake media provider lists a single video.
        assertEquals(1, grid.getAdapter().getItemCount());
        Host.clickRow(grid, 0);
        assertTrue(videos.isFinishing());
        // The picked video's result is passed to settings explicitly. Without this step, settings
        // would never learn the video and no playbackurl would be saved.
        shadowOf(setting).receiveResult(request.intent, shadowOf(videos).getResultCode(), shadowOf(videos).getResultIntent());

        // A single save sends the name, the cover and the playback video together.
        done.performClick();
        assertTrue(Host.until(setting::isFinishing));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject room = Host.dump("rooms", "roomid", "501").get(0).getAsJsonObject();
        assertEquals("张店主夜场", room.get("roomname").getAsString());
        assertTrue(room.get("roomimg").getAsString().startsWith("https://files.mall-service.example/"));
        assertTrue(room.get("playbackurl").getAsString().startsWith("https://files.mall-service.example/"));

        // 同步开关
        StreamSettingActivity again = openSettings();
        // Reopening settings reads the saved name back from the server.
        assertEquals("张店主夜场", ((EditText) again.findViewById(R.id.tvRoomName)).getText().toString());
        Switch sync = again.findViewById(R.id.switchView);
        // Room 501 starts with copying allowed. Toggling the switch saves at once, with no tap on
        // done, as the wait on isagreecopy shows.
        assertTrue(sync.isChecked());
        sync.setChecked(false);
        assertTrue(Host.until(() -> Host.dump("rooms", "roomid", "501").get(0).getAsJsonObject().get("isagreecopy").getAsInt() == 0));
    }

    /** Remove a room good, then add goods through the manager screen (one ticked, then all of every type). */
    @Test
    public void roomGoodsRemovedAndAdded() {
        Host.signIn("1");
        StreamSettingActivity setting = openSettings();
        setting.findViewById(R.id.tvGoods).performClick();
        Activity goods = Host.next();
        assertTrue(goods instanceof StreamGoodsActivity);
        RecyclerView list = goods.findViewById(R.id.recyclerView);
        // Room 501 starts with three goods.
        assertTrue(Host.until(() -> list.getAdapter().getItemCount() == 3));

        // Delete with nothing selected is refused with a local toast.
        goods.findViewById(R.id.tvDelete).performClick();
        assertEquals("请选择要删除的商品！！", ShadowToast.getTextOfLatestToast());
        // On this screen, tapping a row selects it rather than opening it.
        Host.clickRow(list, 0);
        goods.findViewById(R.id.tvDelete).performClick();
        assertTrue(Host.until(() -> list.getAdapter().getItemCount() == 2));
        assertTrue(ShadowToast.showedToast("删除成功"));
        // goodsids is a comma-separated list. Removing the first good leaves the other two in
        // order.
        assertEquals("1002,1007", Host.dump("rooms", "roomid", "501").get(0).getAsJsonObject().get("goodsids").getAsString());

        // The add-goods screen is opened for a result. The request is kept so the result can be
        // delivered to this list later.
        goods.findViewById(R.id.btnConfirm).performClick();
        ShadowActivity.IntentForResult request = shadowOf(goods).peekNextStartedActivityForResult();
        StreamGoodsManagerActivity add = (StreamGoodsManagerActivity) Host.next();
        ViewPager pager = add.findViewById(R.id.viewPager);
        // The pager holds one page per goods type, three in the seed data. The idle lets the first
        // page's fragment attach before it is looked up.
        assertTrue(Host.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3));
        Host.idle(500);
        StreamGoodsManagerFragment first = Host.fragment(add, StreamGoodsManagerFragment.class);
        RecyclerView candidates = first.getView().findViewById(R.id.recyclerView);
        // The first type page must list at least one good that the room does not have yet.
        assertTrue(Host.until(() -> candidates.getAdapter().getItemCount() > 0));
        Host.clickRow(candidates, 0);
        TextView count = add.findViewById(R.id.tvGoodsNumb);
        // The counter reflects a single ticked good.
        assertEquals("已选中1件商品", count.getText().toString());
        // 全选：所有分类里还没在直播间的商品
        java.util.Set<String> all = new java.util.HashSet<>();
        // Ids from every type page's adapter are collected into a set, so a good listed on two
        // pages counts once. This is the number that select-all must reach. For example, pages
        // with 2, 3 and 1 distinct goods give a set of 6 and the text 已选中6件商品.
        for (Fragment f : add.getSupportFragmentManager().getFragments()) {
            if (f instanceof StreamGoodsManagerFragment) {
                for (Object g : ((StreamGoodsManagerAdapter) ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).getAdapter()).getData()) {
                    all.add(((GoodsListDataBean) g).getGoodsid());
                }
            }
        }
        // More than one candidate, so select-all gives a different count from the single tick.
        assertTrue(all.size() > 1);
        Host.idle(200);
        add.findViewById(R.id.tvCheckAll).performClick();
        // The good ticked earlier is inside the set, so select-all yields exactly the set size
        // rather than one more.
        assertEquals("已选中" + all.size() + "件商品", count.getText().toString());
        Host.idle(200);
        add.findViewById(R.id.btnConfirm).performClick();
        assertTrue(Host.until(add::isFinishing));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Handing the result back makes the room's goods list reload.
        shadowOf(goods).receiveResult(request.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // The two goods left after the delete plus every added good. For example, 4 added goods
        // give 6 rows and 6 ids in goodsids.
        assertTrue(Host.until(() -> list.getAdapter().getItemCount() == 2 + all.size()));
        assertEquals(2 + all.size(), Host.dump("rooms", "roomid", "501").get(0).getAsJsonObject().get("goodsids").getAsString().split(",").length);
    }

    /** Going live takes a push URL, shows the goods and chat, shares, and closing takes the room offline. */
    @Test
    public void goLiveChatAndClose() {
        Host.signIn("1");
        Host.grant();
        // Clearing the log ensures the camera-failure count below only sees lines from this test.
        ShadowLog.clear();
        StreamSettingActivity setting = openSettings();
        setting.findViewById(R.id.btnStream).performClick();
        assertTrue(Host.until(() -> shadowOf(Host.app()).peekNextStartedActivity() != null));
        StreamingByCameraActivity live = (StreamingByCameraActivity) Host.next();
        JsonObject room = Host.dump("rooms", "roomid", "501").get(0).getAsJsonObject();
        // Going live marks the room online and stores an rtmp push URL for it.
        assertEquals(1, room.get("isonline").getAsInt());
        assertTrue(room.get("pushurl").getAsString().startsWith("rtmp://"));
        RecyclerView goods = live.findViewById(R.id.recyclerView2);
        // The live screen's goods strip lists the room's three goods.
        assertTrue(Host.until(() -> goods.getAdapter().getItemCount() == 3));
        // 这里没有摄像头：推流替身如实报告
        assertTrue(logs("StreamingByCameraActivity", "摄像头打开失败") > 0);

        // 聊天：发出的一条在列表里只出现一次
        RecyclerView chat = live.findViewById(R.id.recyclerView1);
        // The idle lets the live screen settle before the message dialog is opened.
        Host.idle(500);
        live.findViewById(R.id.tvMsg).performClick();
        DialogFragment input = Host.dialog(live, "MessageDialog");
        ((EditText) input.getDialog().findViewById(R.id.editMsg)).setText("欢迎来到直播间");
        input.getDialog().findViewById(R.id.btnSend).performClick();
        // The first wait sees the sent line appear. The extra idle and recheck then prove that the
        // same line is not added a second time.
        assertTrue(Host.until(() -> chat.getAdapter().getItemCount() == 1));
        Host.idle(300);
        assertEquals(1, chat.getAdapter().getItemCount());
        assertTrue(Host.texts(live).contains("欢迎来到直播间"));

        live.findViewById(R.id.ivShare).performClick();
        DialogFragment share = Host.dialog(live, "StreamShareDialog");
        // No share target is installed on the test host, so the toast appears and the sheet
        // dismisses itself.
        share.getDialog().findViewById(R.id.layoutWechat).performClick();
        assertTrue(Host.until(() -> "微信未安装".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(share.isAdded());
        Host.idle(200);

        // Back is ignored on the live screen; only the close button ends it.
        live.onBackPressed();
        assertFalse(live.isFinishing());
        live.findViewById(R.id.ivClose).performClick();
        assertTrue(live.isFinishing());
        // Closing sets isonline back to 0 on the server.
        assertTrue(Host.until(() -> Host.dump("rooms", "roomid", "501").get(0).getAsJsonObject().get("isonline").getAsInt() == 0));
    }

    /** Another room that allows copying is synced into mine and the sync is cancelled again. */
    @Test
    public void otherRoomSyncedAndCancelled() {
        Host.signIn("4");
        MyStreamActivity my = Host.start(MyStreamActivity.class, new Intent(Host.app(), MyStreamActivity.class));
        // The second tab lists other anchors' rooms that this user can sync.
        RecyclerView rooms = Host.fragment(my, Stream2Fragment.class).getView().findViewById(R.id.recyclerView);
        assertTrue(Host.until(() -> rooms.getAdapter().getItemCount() == 1 && Host.emptyRows(rooms) == 0));
        assertTrue(Host.texts(my).contains("张记便利超市 >"));
        TextView tb = Host.row(rooms, 0, 1920).findViewById(R.id.tvTb);
        assertEquals("同步", tb.getText().toString());
        tb.performClick();
        // The row view is fetched again instead of reusing tb, so the label is read from the view
        // that is currently bound.
        assertTrue(Host.until(() -> "取消同步".equals(((TextView) Host.row(rooms, 0, 1920).findViewById(R.id.tvTb)).getText().toString())));
        // Syncing writes a copies row that links user 4 to room 501.
        assertEquals("501", Host.dump("copies", "uid", "4").get(0).getAsJsonObject().get("copyroomid").getAsString());
        Host.row(rooms, 0, 1920).findViewById(R.id.tvTb).performClick();
        assertTrue(Host.until(() -> "同步".equals(((TextView) Host.row(rooms, 0, 1920).findViewById(R.id.tvTb)).getText().toString())));
        // Cancelling deletes that copies row.
        assertEquals(0, Host.dump("copies", "uid", "4").size());
    }

    /** Anchor homes: each shows its kind; go live opens my rooms. */
    @Test
    public void anchorHomesByUserType() {
        Host.signIn("6");
        // The home screen is started without an intent and shows the kind of anchor for the
        // signed-in user 6.
        AnchorTerraceInfoActivity home = Host.start(AnchorTerraceInfoActivity.class, null);
        assertTrue(Host.until(() -> Host.texts(home).contains("平台主播")));
        home.findViewById(R.id.tvStreaming).performClick();
        assertTrue(Host.next() instanceof MyStreamActivity);

        // Signing in again within the same test switches to user 5, whose shop home shows a
        // different kind.
        Host.signIn("5");
        AnchorShopInfoActivity shopHome = Host.start(AnchorShopInfoActivity.class, null);
        assertTrue(Host.until(() -> Host.texts(shopHome).contains("平台商家")));
    }

    // ------------------------------------------------------------------ helpers

    private static StreamSettingActivity openSettings() {
        // Callers must be signed in as a user with exactly one approved room. The helper taps that
        // room and waits until the room name has loaded, so callers get a filled settings screen.
        MyStreamActivity my = Host.start(MyStreamActivity.class, new Intent(Host.app(), MyStreamActivity.class));
        RecyclerView rooms = Host.fragment(my, Stream1Fragment.class).getView().findViewById(R.id.recyclerView);
        assertTrue(Host.until(() -> rooms.getAdapter().getItemCount() == 1 && Host.emptyRows(rooms) == 0));
        Host.clickRow(rooms, 0);
        StreamSettingActivity setting = (StreamSettingActivity) Host.next();
        assertTrue(Host.until(() -> ((TextView) setting.findViewById(R.id.tvRoomName)).getText().length() > 0));
        return setting;
    }

    private static int logs(String tag, String text) {
        // Counts the log lines under a tag whose message contains the text. Callers compare counts
        // taken before and after an action, because ShadowLog keeps earlier entries.
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) n++;
        }
        return n;
    }

    /**
     * autoRefresh runs the same reload as a pull-to-refresh gesture.
     */
    static void refresh(View root) {
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) root.findViewById(R.id.refreshLayout)).autoRefresh();
    }

    // ---- 本机相册/视频（MediaStore）与选图

    private static File file(String name, int size) throws Exception {
        // Files go in the app's cache directory, where the app can read them by path.
        File f = new File(Host.app().getCacheDir(), name);
        byte[] b = new byte[size];
        // Random is seeded with the size, so a given size yields the same bytes on every run.
        new Random(size).nextBytes(b);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(b);
        }
        return f;
    }

    /** Puts one image and one video into the device's media store, as the pickers read it. */
    private static void media(File image, File video) {
        // Registered under the "media" authority, so the app's MediaStore queries reach this
        // provider.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
                // The cursor uses whatever columns the app asked for. An image row fills the first
                // column with the file path, and a video row adds a second value.
                MatrixCursor c = new MatrixCursor(projection);
                // The kind is chosen by the URI path. A path containing "video" gets the video
                // file, and any other path, such as an images path, gets the image.
                boolean isVideo = uri.getPath().contains("video");
                File f = isVideo ? video : image;
                // A null file gives an empty cursor, so the picker for that kind lists nothing.
                if (f != null) {
                    c.addRow(isVideo ? new Object[]{f.getPath(), 15000L} : new Object[]{f.getPath()});
                }
                return c;
            }

            @Override
            public String getType(Uri uri) {
                // getType and the write methods only return null or zero, so the provider answers
                // queries and does nothing else.
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
    }

    /** In the picker the app opened, taps the first photo (cell 0 is the camera) and waits for the upload. */
    private static void pickImage() {
        // Uploads are counted before the pick, so the wait below needs a new success line and not
        // one left over from an earlier pick.
        int uploads = logs("qiniu", "Upload Success");
        Activity picker = Host.next();
        GridView grid = Host.find(picker.getWindow().getDecorView(), GridView.class);
        // Position 1 is clicked with a null view, which still invokes the grid's item-click
        // listener.
        grid.performItemClick(null, 1, 1);
        // The picker finishes as soon as a photo is tapped, before the upload completes.
        assertTrue(picker.isFinishing());
        assertTrue(Host.until(() -> logs("qiniu", "Upload Success") > uploads));
        Host.idle(100);
    }
}
