/*
 * Exercises the short-video features end to end under Robolectric. It covers the tab-4 feed with
 * its followed and recommended pages, likes and shares, and an author's page whose follow state
 * flows back to the feed. It also covers the user's own works with deletion, the recording screen,
 * the editor, publishing with upload, and the follows list. The helpers at the top reach fragments
 * through FragmentPagerAdapter.getItem, scroll rows into view before reading them, and query
 * server tables through dump. Where one activity returns to another, the tests hand the result
 * over themselves with the shadow's receiveResult, then check both the screens and the server
 * rows.
 */
package com.taldazo.jyg.livestreaming;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.taldazo.jyg.livestreaming.ui.activity.MainActivity;
import com.taldazo.jyg.livestreaming.ui.activity.MyKeepActivity;
import com.taldazo.jyg.livestreaming.ui.activity.ShootKeepActivity;
import com.taldazo.jyg.livestreaming.ui.activity.ShootManagerActivity;
import com.taldazo.jyg.livestreaming.ui.activity.video.MyShootActivity;
import com.taldazo.jyg.livestreaming.ui.activity.video.ShootActivity;
import com.taldazo.jyg.livestreaming.ui.activity.video.ShootEditActivity;
import com.taldazo.jyg.livestreaming.ui.activity.video.SubmitShootActivity;
import com.taldazo.jyg.livestreaming.ui.fragment.MainFourFragment;
import com.taldazo.jyg.livestreaming.utils.Config;
import com.taldazo.jyg.livestreaming.widget.video.SectionProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** K: the short-video feed, likes, shares, authors and follows, my works, shoot, edit, publish, my follows. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {

    /** Signs in, opens the main screen and taps tab 4 (short videos). */
    private static MainActivity openFeed(String uid) {
        Host.signIn(uid);
        MainActivity main = Host.start(MainActivity.class, null);
        tab(main, R.id.item4);
        return main;
    }

    /**
     * Fires the bottom-menu item as a tap would, then idles 300 ms so the pager can switch;
     * calling it twice in a row for the same item counts as a re-tap.
     */
    private static void tab(MainActivity main, int itemId) {
        BottomNavigationView nav = main.findViewById(R.id.bottomSheet);
        nav.getMenu().performIdentifierAction(itemId, 0);
        Host.idle(300);
    }

    private static MainFourFragment four(MainActivity main) {
        // Index 3 of the main pager's adapter is the fourth tab, the short-video fragment.
        ViewPager pager = main.findViewById(R.id.viewPager);
        return (MainFourFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(3);
    }

    private static RecyclerView feedList(MainActivity main, int page) {
        // Inside the video tab, page 0 is the followed feed and page 1 the recommended feed.
        ViewPager pager = four(main).getView().findViewById(R.id.viewPager);
        Fragment item = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        return item.getView().findViewById(R.id.recyclerView);
    }

    /** The row shown at the top of a list (laid out after a scroll). */
    private static View row(RecyclerView list, int position) {
        // The scroll and idle let the layout manager attach a view for the position; without them
        // findViewByPosition can return null for rows off screen.
        list.scrollToPosition(position);
        Host.idle(100);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String dump(String name, String key, String value) {
        try {
            // Only the value is URL-encoded, because it can be Chinese text such as a video title;
            // UTF-8 is always supported, so the catch only wraps an impossible case.
            return Host.admin("/standin/dump?name=" + name + "&key=" + key + "&value=" + java.net.URLEncoder.encode(value, "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens tab 4, switches to 推荐 and waits for its three seeded videos. */
    private static RecyclerView recommended(MainActivity main) {
        // The recommended feed is expected to hold exactly three videos before a test adds any.
        Host.click(four(main).getView().findViewById(R.id.tvRecommend), 50);
        RecyclerView all = feedList(main, 1);
        assertTrue(Host.until(() -> Host.count(all) == 3));
        return all;
    }

    @Test
    public void feedShowsFollowedAndRecommendedVideos() {
        MainActivity main = openFeed("1");
        RecyclerView keep = feedList(main, 0);
        // 关注：用户1只关注了赵主播（4），她有两条作品，新的在前
        assertTrue(Host.until(() -> Host.count(keep) == 2));
        // The followed author's works are the only rows on page 0, so the follow icon stays hidden
        // there.
        View first = row(keep, 0);
        assertEquals("@赵主播", Host.text(first, R.id.tvNick));
        assertEquals("新到的纸尿裤开箱", Host.text(first, R.id.tvContent));
        // 种子作品是1天前发的（ctime毫秒）：前面的"-"是界面的分隔符
        assertEquals("-1天前", Host.text(first, R.id.tvCtime));
        assertEquals("230", Host.text(first, R.id.tvPlayNumb));
        assertEquals(View.GONE, first.findViewById(R.id.ivKeepAvatar).getVisibility());

        // 推荐：所有作品，没关注的作者显示"关注"按钮
        RecyclerView all = recommended(main);
        View third = row(all, 2);
        assertEquals("@张店主", Host.text(third, R.id.tvNick));
        assertEquals("-6天前", Host.text(third, R.id.tvCtime));
        assertEquals(View.VISIBLE, third.findViewById(R.id.ivKeepAvatar).getVisibility());
    }

    @Test
    public void likeCountsOnTheServerAndShowsAfterRefresh() {
        MainActivity main = openFeed("1");
        RecyclerView all = recommended(main);
        View top = row(all, 0);
        // The like starts at 12; the tap raises likenum on the server for video 9001, but the row
        // keeps showing the old figure until the feed is refreshed.
        assertEquals("12", Host.text(top, R.id.tvHeartNumb));
        Host.click(top.findViewById(R.id.ivHeart), 50);
        assertTrue(Host.until(() -> dump("videos", "id", "9001").contains("\"likenum\":13")));
        // 再点底部tab（双击）刷新后显示新的点赞数
        tab(main, R.id.item4);
        tab(main, R.id.item4);
        assertTrue(Host.until(() -> "13".equals(Host.text(row(all, 0), R.id.tvHeartNumb))));
    }

    @Test
    public void shareToWeChatReportsItIsNotInstalled() {
        MainActivity main = openFeed("1");
        RecyclerView all = recommended(main);
        // No WeChat client is installed under Robolectric, so sharing ends in the not-installed
        // toast.
        Host.click(row(all, 0).findViewById(R.id.ivShare), 50);
        assertTrue(Host.until(() -> "微信未安装".equals(ShadowToast.getTextOfLatestToast())));
    }

    // ---------------------------------------------------------------- someone else's work

    @Test
    public void authorPageUnfollowsAndFollowsAndReturnsTheState() {
        MainActivity main = openFeed("1");
        RecyclerView keep = feedList(main, 0);
        // The followed feed is loaded first so that its later drop to zero can be observed.
        assertTrue(Host.until(() -> Host.count(keep) == 2));
        RecyclerView all = recommended(main);
        // Tapping the avatar opens the author's page with their two works, the works and fans
        // line, and the unfollow label, since user 1 follows this author.
        Host.click(row(all, 0).findViewById(R.id.ivAvatar), 50);
        Activity a = Host.next();
        assertTrue(a instanceof ShootKeepActivity);
        RecyclerView works = a.findViewById(R.id.recyclerView);
        assertTrue(Host.until(() -> Host.count(works) == 2));
        List<String> texts = Host.texts(a);
        assertTrue(texts.toString(), texts.contains("赵主播") && texts.contains("2创作·2粉丝") && texts.contains("取消关注"));

        // 取消关注：服务端删掉关注，"关注"页的视频流重新加载后为空
        Host.click(a.findViewById(R.id.tvKeep), 50);
        assertTrue(Host.until(() -> Host.texts(a).contains("关注")));
        // The follow row for author 4 is gone from the server.
        assertFalse(dump("userfollows", "uid", "1").contains("\"followuid\":\"4\""));
        assertTrue(Host.until(() -> Host.count(keep) == 0));
        // 返回：推荐页这一行显示"关注"按钮
        a.onBackPressed();
        shadowOf(main).receiveResult(a.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        Host.idle(200);
        assertEquals(View.VISIBLE, row(all, 0).findViewById(R.id.ivKeepAvatar).getVisibility());

        // 再进作者页关注，返回后按钮隐藏
        Host.click(row(all, 0).findViewById(R.id.ivAvatar), 50);
        Activity b = Host.next();
        assertTrue(Host.texts(b).contains("关注"));
        Host.click(b.findViewById(R.id.tvKeep), 50);
        assertTrue(Host.until(() -> Host.texts(b).contains("取消关注")));
        assertTrue(dump("userfollows", "uid", "1").contains("\"followuid\":\"4\""));
        // Closing with ivClose also sets a result, and after it is handed over the follow button
        // is hidden again.
        Host.click(b.findViewById(R.id.ivClose), 50);
        shadowOf(main).receiveResult(b.getIntent(), shadowOf(b).getResultCode(), shadowOf(b).getResultIntent());
        Host.idle(200);
        assertEquals(View.GONE, row(all, 0).findViewById(R.id.ivKeepAvatar).getVisibility());

        // 看别人的一个作品：不能删除
        RecyclerView bWorks = b.findViewById(R.id.recyclerView);
        assertTrue(Host.until(() -> Host.count(bWorks) == 2));
        row(bWorks, 1).performClick();
        Activity one = Host.next();
        assertTrue(one instanceof ShootManagerActivity);
        // The single work shows the author, text, relative time and play count, and the delete
        // button stays hidden because the viewer is not the owner.
        assertTrue(Host.texts(one).containsAll(Arrays.asList("赵主播", "店里新货架", "-3天前", "80")));
        assertEquals(View.GONE, one.findViewById(R.id.ivDelete).getVisibility());
    }

    // ---------------------------------------------------------------- own work

    /** Signs in, opens the Me tab and taps its grid entry. */
    private static Activity openFromMe(String uid, int position) {
        // Grid entry 3 of the Me tab is my works and entry 5 my follows; the row is scrolled into
        // view before it is clicked.
        Host.signIn(uid);
        MainActivity main = Host.start(MainActivity.class, null);
        tab(main, R.id.item5);
        ViewPager pager = main.findViewById(R.id.viewPager);
        Fragment me = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(4);
        RecyclerView grid = me.getView().findViewById(R.id.recyclerView);
        row(grid, position).performClick();
        return Host.next();
    }

    private static DialogFragment dialog(Activity a) {
        // Returns the first DialogFragment whose dialog exists, meaning it is showing; it returns
        // null when none is showing, so callers then fail with a NullPointerException.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) return (DialogFragment) f;
        }
        return null;
    }

    @Test
    public void myWorksListTheSignedInUsersWorks() {
        Activity mine = openFromMe("1", 3);
        assertTrue(mine instanceof MyShootActivity);
        RecyclerView works = mine.findViewById(R.id.recyclerView);
        // 用户1只有一条作品（别人的作品不在这里）
        assertTrue(Host.until(() -> Host.count(works) == 1));
        // Besides the one work, the screen shows its title, the shoot menu label and that work's
        // play count.
        assertTrue(Host.texts(mine).containsAll(Arrays.asList("我的作品", "拍摄", "雪饼试吃", "30")));
    }

    @Test
    public void ownWorkCanBeDeletedAfterConfirming() {
        Activity mine = openFromMe("1", 3);
        RecyclerView works = mine.findViewById(R.id.recyclerView);
        assertTrue(Host.until(() -> Host.count(works) == 1));
        // 自己的作品：可删除；取消不删，确认后服务端删除、我的作品刷新
        row(works, 0).performClick();
        Activity one = Host.next();
        assertTrue(one instanceof ShootManagerActivity);
        // For the owner, the detail shows the delete button.
        assertTrue(Host.texts(one).containsAll(Arrays.asList("张店主", "雪饼试吃", "-6天前", "560")));
        Host.click(one.findViewById(R.id.ivDelete), 50);
        Host.idle(200);
        // Cancelling the confirm dialog leaves video 9003 on the server.
        Host.click(dialog(one).getDialog().findViewById(R.id.tvCancel), 50);
        Host.idle(200);
        assertTrue(dump("videos", "id", "9003").contains("9003"));
        Host.click(one.findViewById(R.id.ivDelete), 50);
        Host.idle(200);
        DialogFragment confirm = dialog(one);
        assertTrue(((android.widget.TextView) confirm.getDialog().findViewById(R.id.tvContent)).getText().toString().contains("确认删除该作品"));
        Host.click(confirm.getDialog().findViewById(R.id.tvConfirm), 50);
        // Confirming deletes on the server and finishes the detail, and handing its result to my
        // works makes that list reload to empty.
        assertTrue(Host.until(one::isFinishing));
        assertFalse(dump("videos", "id", "9003").contains("9003"));
        shadowOf(mine).receiveResult(one.getIntent(), shadowOf(one).getResultCode(), shadowOf(one).getResultIntent());
        assertTrue(Host.until(() -> Host.count(works) == 0));
    }

    @Test
    public void shootRecordsSectionsButTheStandInHasNoCamera() {
        Activity mine = openFromMe("1", 3);
        // Camera, audio and storage permissions are granted before the shoot screen opens, so
        // recording can begin without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Host.click(mine.findViewById(R.id.tvMenu), 50);
        Activity shoot = Host.next();
        assertTrue(shoot instanceof ShootActivity);
        SectionProgressBar bar = shoot.findViewById(R.id.record_progressbar);
        View center = shoot.findViewById(R.id.ivCenter);

        // 两段录制，删掉最后一段，再删掉剩下的一段
        for (int i = 0; i < 2; i++) {
            Host.click(center, 50);
            assertEquals(View.GONE, shoot.findViewById(R.id.ivFinish).getVisibility());
            Host.idle(150);
            Host.click(center, 50);
            assertEquals(View.VISIBLE, shoot.findViewById(R.id.ivFinish).getVisibility());
        }
        assertTrue(bar.isRecorded());
        // ivRight removes only the last section, so the bar counts as recorded after the first
        // removal and empty after the second.
        Host.click(shoot.findViewById(R.id.ivRight), 50);
        assertTrue(bar.isRecorded());
        Host.click(shoot.findViewById(R.id.ivRight), 50);
        assertFalse(bar.isRecorded());

        // 闪光灯切换图标；翻转、美颜不出错
        Host.click(shoot.findViewById(R.id.relShanGuang), 50);
        // The flash toggle swaps ivShanguang to the icon_shanguang resource.
        assertEquals(R.mipmap.icon_shanguang, shadowOf(((ImageView) shoot.findViewById(R.id.ivShanguang)).getDrawable()).getCreatedFromResId());
        Host.click(shoot.findViewById(R.id.relFanzhuan), 50);
        Host.click(shoot.findViewById(R.id.relMeiyan), 50);

        // 完成：替身没有采到画面，拼接失败并如实提示
        Host.click(center, 50);
        Host.idle(150);
        Host.click(center, 50);
        Host.click(shoot.findViewById(R.id.ivFinish), 50);
        assertTrue(Host.until(() -> "拼接视频段失败: -1".equals(ShadowToast.getTextOfLatestToast())));
        // After the join fails, no next screen is opened.
        assertEquals(null, Host.next());
    }

    private static File videoFile(String name, String content) throws Exception {
        // Writes the text into Config.VIDEO_STORAGE_DIR and overwrites any file of that name;
        // callers add System.nanoTime so byte comparisons cannot pass against an older run's file.
        File f = new File(Config.VIDEO_STORAGE_DIR, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(content.getBytes("UTF-8"));
        }
        return f;
    }

    @Test
    public void editSavesTheVideoAndOpensPublish() throws Exception {
        Host.signIn("1");
        File recorded = videoFile("record-k8.mp4", "k8 clip " + System.nanoTime());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShootEditActivity.class);
        intent.putExtra("path", recorded.getPath());
        Activity edit = Host.start(ShootEditActivity.class, intent);
        // 替身没有渲染器：只有"None"一项
        RecyclerView filters = edit.findViewById(R.id.recycler_view);
        // The filter list holds a single entry.
        assertEquals(1, Host.count(filters));
        ImageView play = edit.findViewById(R.id.ivPlay);
        // Playback starts on open, so the pause icon shows, and one tap switches it to the play
        // icon.
        assertEquals(R.mipmap.btn_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        Host.click(play, 50);
        assertEquals(R.mipmap.btn_play, shadowOf(play.getDrawable()).getCreatedFromResId());

        Host.click(edit.findViewById(R.id.tvMenu), 50);
        Activity[] next = new Activity[1];
        // The one-element array carries the started activity out of the lambda, which can only
        // capture effectively final locals.
        assertTrue(Host.until(() -> (next[0] = Host.next()) != null));
        assertTrue(next[0] instanceof SubmitShootActivity);
        String saved = next[0].getIntent().getStringExtra("path");
        // The edited video is written to Config.EDITED_FILE_PATH byte for byte equal to the
        // recorded file and passed on with isVideo 1.
        assertEquals(Config.EDITED_FILE_PATH, saved);
        assertEquals(1, next[0].getIntent().getIntExtra("isVideo", -1));
        assertArrayEquals(Files.readAllBytes(recorded.toPath()), Files.readAllBytes(new File(saved).toPath()));
    }

    @Test
    public void publishUploadsAndTheWorkShowsInMyWorksAndTheFeed() throws Exception {
        Activity mine = openFromMe("1", 3);
        RecyclerView works = mine.findViewById(R.id.recyclerView);
        // My works is loaded first with one work so that the published one shows up as a second
        // row.
        assertTrue(Host.until(() -> Host.count(works) == 1));

        File video = videoFile("edited-k9.mp4", "k9 video " + System.nanoTime());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitShootActivity.class);
        intent.putExtra("path", video.getPath());
        intent.putExtra("isVideo", 1);
        // SubmitShootActivity is started directly with a prepared file, skipping the shoot and
        // edit steps.
        Activity submit = Host.start(SubmitShootActivity.class, intent);
        ((EditText) submit.findViewById(R.id.editContent)).setText("今天的新货");
        Host.click(submit.findViewById(R.id.btnCommit), 50);
        assertTrue(Host.until(submit::isFinishing));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        // 服务端：新作品，地址是上传后的文件
        String row = dump("videos", "videoname", "今天的新货");
        // The new row belongs to uid 1 and its URL points at the upload host.
        assertTrue(row, row.contains("\"uid\":\"1\"") && row.contains("https://files.mall-service.example/"));
        String url = new Gson().fromJson(row, JsonObject.class).getAsJsonArray("data").get(0).getAsJsonObject().get("videourl").getAsString();
        // Downloading the uploaded URL must return exactly the local file's text.
        assertEquals(new String(Files.readAllBytes(video.toPath()), "UTF-8"), fetch(url));

        // 我的作品刷新出来，推荐流第一条就是它
        assertTrue(Host.until(() -> Host.count(works) == 2));
        assertTrue(Host.texts(mine).contains("今天的新货"));
        // A fresh main screen is started to read the recommended feed, which now holds four rows
        // with the new work first and a "just now" time.
        MainActivity main = Host.start(MainActivity.class, null);
        tab(main, R.id.item4);
        Host.click(four(main).getView().findViewById(R.id.tvRecommend), 50);
        RecyclerView all = feedList(main, 1);
        assertTrue(Host.until(() -> Host.count(all) == 4));
        View top = row(all, 0);
        assertEquals("今天的新货", Host.text(top, R.id.tvContent));
        assertEquals("-刚刚", Host.text(top, R.id.tvCtime));
    }

    private static String fetch(String url) throws Exception {
        // Reads the whole stream in 4 KB chunks until read returns -1, then decodes the bytes as
        // UTF-8.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            return out.toString("UTF-8");
        }
    }

    @Test
    public void myFollowsUnfollowRoomsAndAuthors() {
        Activity keep = openFromMe("1", 5);
        assertTrue(keep instanceof MyKeepActivity);
        ViewPager pager = keep.findViewById(R.id.viewPager);
        // instantiateItem returns the page fragment the pager holds; page 0 lists followed live
        // rooms, and the one room shows as online.
        RecyclerView rooms = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.recyclerView);
        assertTrue(Host.until(() -> Host.count(rooms) == 1));
        View room = row(rooms, 0);
        assertEquals("赵姐母婴日用", Host.text(room, R.id.tvName));
        assertEquals(View.VISIBLE, room.findViewById(R.id.tvOnline).getVisibility());
        // Unfollowing empties the room-follow data on the server and then the list.
        Host.click(room.findViewById(R.id.tvKeep), 50);
        assertTrue(Host.until(() -> dump("roomfollows", "uid", "1").contains("\"data\":[]")));
        assertTrue(Host.until(() -> Host.count(rooms) == 0));

        ((TabLayout) keep.findViewById(R.id.tabLayout)).getTabAt(1).select();
        Host.idle(200);
        RecyclerView authors = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView().findViewById(R.id.recyclerView);
        assertTrue(Host.until(() -> Host.count(authors) == 1));
        View author = row(authors, 0);
        assertEquals("赵主播", Host.text(author, R.id.tvName));
        Host.click(author.findViewById(R.id.tvKeep), 50);
        assertTrue(Host.until(() -> dump("userfollows", "uid", "1").contains("\"data\":[]")));
        assertTrue(Host.until(() -> Host.count(authors) == 0));
    }
}
