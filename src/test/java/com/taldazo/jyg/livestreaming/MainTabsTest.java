/*
 * Drives the main screen end to end under Robolectric. Each test signs a user in through Host and
 * reaches MainActivity, usually by way of the launcher. It then taps tabs, views or dialog buttons
 * and checks the pager position, toasts, started intents and list sizes. Expected sizes and ids
 * are recomputed from the server data that Host.dump and Host.admin return, so they follow the
 * seed data instead of being fixed numbers. Several checks read or clear private members by
 * reflection, so renaming those fields in the app breaks these tests.
 */
package com.taldazo.jyg.livestreaming;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.taldazo.jyg.livestreaming.bus.RefreshMainUiBus;
import com.taldazo.jyg.livestreaming.stream.streamplay.PLVideoViewActivity;
import com.taldazo.jyg.livestreaming.ui.activity.DiscountCenterActivity;
import com.taldazo.jyg.livestreaming.ui.activity.GoodsDetailActivity;
import com.taldazo.jyg.livestreaming.ui.activity.MainActivity;
import com.taldazo.jyg.livestreaming.ui.activity.MainTwoEventActivity;
import com.taldazo.jyg.livestreaming.ui.activity.EventSeckillActivity;
import com.taldazo.jyg.livestreaming.ui.activity.PerfectInformationActivity;
import com.taldazo.jyg.livestreaming.ui.activity.ScreenActivity;
import com.taldazo.jyg.livestreaming.ui.activity.SecondLevelSearchActivity;
import com.taldazo.jyg.livestreaming.ui.activity.WebViewActivity;
import com.taldazo.jyg.livestreaming.ui.activity.ZXingActivity;
import com.taldazo.jyg.livestreaming.ui.fragment.MainTwoItemFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main tabs with the shop gate, update check, home feed and its jumps, scan, category page, customer service. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /** Signs in, starts the launcher and follows it to the main screen, as the app does. */
    private static MainActivity main(String uid) {
        Host.signIn(uid);
        // The sign-in has to come before the launcher starts. The idle and the Host.later(2100)
        // let the launcher finish its hand-off, and only then does Host.next pick up the activity
        // it opened.
        Host.start(ScreenActivity.class, null);
        Host.idle(500);
        Host.later(2100);
        Activity a = Host.next();
        // String.valueOf(a) puts the activity that actually came up, or null, into the failure
        // message.
        assertTrue(String.valueOf(a), a instanceof MainActivity);
        return (MainActivity) a;
    }

    /**
     * Returns the main pager's page i, where 0 is home, 1 is the category page, 2 the live tab and
     * 3 the video tab. Callers use getView on the result, so they rely on getItem handing back the
     * fragment already on screen.
     */
    private static Fragment tab(MainActivity main, int i) {
        return ((androidx.fragment.app.FragmentPagerAdapter) Host.pager(main).getAdapter()).getItem(i);
    }

    /** Taps a bottom tab and lets the shop gate answer. */
    private static void tap(MainActivity main, int itemId) {
        // The click delay and the 300 of idle afterwards give the shop gate time to answer before
        // the caller reads the pager.
        Host.click(main.findViewById(itemId), 150);
        Host.idle(300);
    }

    // Approved shop: five tabs, bus from other screens, re-tap refresh of tabs 3 and 4, double back
    @Test
    public void tabsSwitchBusRefreshAndDoubleBack() {
        // User "1" is the approved shop, so every tab is allowed to open.
        MainActivity main = main("1");
        ViewPager pager = Host.pager(main);
        // items and pages are paired by index, so item2 leads to page 1 and so on. item1 comes
        // last so that the loop ends back on the home page 0.
        int[] items = {R.id.item2, R.id.item3, R.id.item4, R.id.item5, R.id.item1};
        int[] pages = {1, 2, 3, 4, 0};
        for (int i = 0; i < items.length; i++) {
            tap(main, items[i]);
            assertEquals(pages[i], pager.getCurrentItem());
        }

        // 其他页面发 RefreshMainUiBus 切换底部标签
        EventBus.getDefault().post(new RefreshMainUiBus(4));
        // This check runs right after post with no idle in between, so the subscriber must switch
        // the pager before post returns.
        assertEquals(4, pager.getCurrentItem());
        BottomNavigationView nav = main.findViewById(R.id.bottomSheet);
        // Menu index 4 must be checked as well, which shows the bus moves the bottom bar and not
        // only the pager.
        assertTrue(nav.getMenu().getItem(4).isChecked());

        // 再点一次第3个标签：直播标签重新加载
        Host.later(600);
        tap(main, R.id.item3);
        Host.until(() -> ((ViewPager) tab(main, 2).getView().findViewById(R.id.viewPager)).getAdapter() != null);
        // A reload is detected by the inner pager getting a different adapter object, not by
        // comparing contents.
        Object before = ((ViewPager) tab(main, 2).getView().findViewById(R.id.viewPager)).getAdapter();
        Host.click(main.findViewById(R.id.item3), 150);
        // This second tap on item3 lands on the tab that is already shown, which is the re-tap
        // case.
        assertTrue(Host.until(() -> ((ViewPager) tab(main, 2).getView().findViewById(R.id.viewPager)).getAdapter() != before));

        // 再点一次第4个标签：可见的视频列表从服务器重新加载
        Host.later(600);
        tap(main, R.id.item4);
        Host.idle(1500);
        ViewPager videoPager = tab(main, 3).getView().findViewById(R.id.viewPager);
        // The visible video list is the inner pager's fragment at its current item.
        Fragment videos = ((androidx.fragment.app.FragmentPagerAdapter) videoPager.getAdapter()).getItem(videoPager.getCurrentItem());
        RecyclerView list = Host.find(videos.getView(), RecyclerView.class);
        assertTrue(Host.until(() -> list.getAdapter().getItemCount() > 0));
        int count = list.getAdapter().getItemCount();
        // The list is emptied locally first, so getting back to the old count can only come from a
        // fresh server load.
        clearAdapter(list.getAdapter());
        assertEquals(0, list.getAdapter().getItemCount());
        Host.click(main.findViewById(R.id.item4), 150);
        assertTrue(Host.until(() -> list.getAdapter().getItemCount() == count));

        // 连按两次返回退出
        Host.later(2100);
        // The first back press only shows the toast and keeps the activity. The second, made
        // straight after, finishes it.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Empties an adapter's backing list in place using reflection. If the adapter has a public
     * getData method, as BaseQuickAdapter does, that list is cleared. Otherwise the private
     * mVideoPathList field is cleared. Any reflection failure is rethrown as
     * IllegalStateException, and the final notifyDataSetChanged makes the RecyclerView see the
     * empty list.
     */
    @SuppressWarnings("unchecked")
    private static void clearAdapter(RecyclerView.Adapter<?> adapter) {
        try {
            // getMethod also finds inherited public methods, so subclasses of BaseQuickAdapter
            // take this branch.
            java.lang.reflect.Method m = adapter.getClass().getMethod("getData");
            ((List<Object>) m.invoke(adapter)).clear();
        } catch (NoSuchMethodException e) {
            try {
                // getDeclaredField looks only at the adapter's own class, so the field must be
                // declared on the concrete adapter and not on a superclass.
                java.lang.reflect.Field f = adapter.getClass().getDeclaredField("mVideoPathList");
                f.setAccessible(true);
                ((List<Object>) f.get(adapter)).clear();
            } catch (ReflectiveOperationException e2) {
                throw new IllegalStateException(e2);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        adapter.notifyDataSetChanged();
    }

    // The shop gate: pending shop toasts and stays on the home tab; no shop opens the shop form
    @Test
    public void shopGateKeepsOtherTabsClosed() {
        // User "2" has a shop that is still pending.
        MainActivity main = main("2");
        // Resetting first means a toast left over from an earlier step cannot satisfy the wait
        // below.
        ShadowToast.reset();
        tap(main, R.id.item3);
        assertTrue(Host.until(() -> "门店审核中".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, Host.pager(main).getCurrentItem());
        // Both the pager and the bottom bar must stay on index 0.
        assertTrue(((BottomNavigationView) main.findViewById(R.id.bottomSheet)).getMenu().getItem(0).isChecked());

        // User "3" has no shop, so the tap should open the form instead of a tab.
        MainActivity main3 = main("3");
        Host.idle(500);
        // Clearing the started record lets nextIntent see only what the tap opened.
        Host.clearStarted();
        tap(main3, R.id.item5);
        // A one-slot array lets the lambda store the intent, because locals captured by a lambda
        // must be effectively final.
        Intent[] form = new Intent[1];
        assertTrue(Host.until(() -> (form[0] = Host.nextIntent()) != null));
        assertEquals(PerfectInformationActivity.class.getName(), form[0].getComponent().getClassName());
        // The form must be opened with type 0; -1 is the default, so a missing extra fails the
        // check.
        assertEquals(0, form[0].getIntExtra("type", -1));
        assertEquals(0, Host.pager(main3).getCurrentItem());
    }

    // A higher server version prompts; confirming downloads the APK and hands it to the installer
    @Test
    public void updateCheckDownloadsAndInstalls() throws Exception {
        Host.signIn("1");
        // Called before the activity starts, with its reply unused. The same call is repeated
        // further down, and that reply is parsed as JSON holding data.url.
        Host.admin("/standin/version?vcode=2");
        // Storage permissions are granted before the activity starts.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // MainActivity is started directly here, skipping the launcher.
        MainActivity main = Host.start(MainActivity.class, null);
        assertTrue(Host.until(() -> Host.shownDialog(main.getSupportFragmentManager()) != null));
        // getRootView climbs from the message view to the dialog's root, so the confirm button can
        // be found next to it.
        View dialog = Host.shownDialog(main.getSupportFragmentManager()).getDialog().findViewById(R.id.tvContent).getRootView();
        assertEquals("有新版本，是否升级", ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());
        Host.clearStarted();
        Host.click(dialog.findViewById(R.id.tvConfirm), 150);
        Intent[] install = new Intent[1];
        // Started intents are polled and any that are not ACTION_VIEW are skipped. Only the
        // installer hand-off ends the wait.
        assertTrue(Host.until(() -> {
            Intent i = Host.started();
            if (i != null && Intent.ACTION_VIEW.equals(i.getAction())) install[0] = i;
            return install[0] != null;
        }));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The data URI's authority must resolve to the app's DownloadProvider, so the APK is
        // handed over as a content URI of that provider.
        assertEquals(com.taldazo.jyg.livestreaming.utils.DownloadProvider.class.getName(),
                main.getPackageManager().resolveContentProvider(install[0].getData().getAuthority(), 0).name);
        assertTrue(install[0].getData().getPath().endsWith("/update.apk"));
        // The downloaded file lives in the app's external Downloads folder under the name
        // update.apk.
        java.io.File apk = new java.io.File(main.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "update.apk");
        byte[] got;
        try (InputStream in = new java.io.FileInputStream(apk)) {
            got = readAll(in);
        }
        String url = new Gson().fromJson(Host.admin("/standin/version?vcode=2"), JsonObject.class)
                .getAsJsonObject("data").get("url").getAsString();
        // The expected bytes are the server's reply for the /apk/ part of the returned URL.
        // ISO-8859-1 turns each char 0 to 255 into exactly one byte, so the comparison is byte for
        // byte.
        assertArrayEquals(Host.admin(url.substring(url.indexOf("/apk/"))).getBytes("ISO-8859-1"), got);

        // 同版本不提示
        Host.signIn("1");
        // A new activity is started after signing in again, and no dialog may show within 1500 of
        // idle.
        MainActivity again = Host.start(MainActivity.class, null);
        Host.idle(1500);
        assertNull(Host.shownDialog(again.getSupportFragmentManager()));
    }

    /**
     * Reads the stream to its end in 4096-byte chunks. The loop stops when read returns -1 at end
     * of stream.
     */
    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }

    // Home feed: banner, grid, live strip, titled goods lists with load-more, pull to refresh
    @Test
    public void homeFeedShowsServerData() {
        MainActivity main = main("1");
        View home = tab(main, 0).getView();
        com.youth.banner.Banner banner = home.findViewById(R.id.banner);
        // The banner's first child is its inner ViewPager, whose page count must equal the number
        // of banner rows.
        ViewPager bannerPager = (ViewPager) banner.getChildAt(0);
        // Host.dump with a column and a value is used as the matching rows of that table. Here it
        // gives the banners of type 0.
        int banners = Host.dump("banners", "bannertype", "0").size();
        assertTrue(Host.until(() -> bannerPager.getAdapter() != null && bannerPager.getAdapter().getCount() == banners));

        RecyclerView grid = home.findViewById(R.id.recyclerView);
        int categories = Host.dump("categories", "pid", "0").size();
        assertTrue(Host.until(() -> grid.getAdapter().getItemCount() == categories));

        RecyclerView strip = home.findViewById(R.id.recyclerViewLiveStreaming);
        // The live strip shows at most six rooms, so the count is capped: 9 rooms with flag 2 give
        // 6, and 4 give 4.
        int rooms = Math.min(6, Host.dump("rooms", "flag", "2").size());
        assertTrue(Host.until(() -> strip.getAdapter().getItemCount() == rooms));

        TabLayout tabs = home.findViewById(R.id.tabLayout);
        JsonArray titles = Host.dump("titles");
        assertTrue(Host.until(() -> tabs.getTabCount() == titles.size()));
        assertEquals(titles.get(0).getAsJsonObject().get("title").getAsString(),
                ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tvTitle)).getText().toString());

        // 第一个标题下的商品：第1页，再上拉加载更多，不重复
        String tid = titles.get(0).getAsJsonObject().get("titleid").getAsString();
        int inTitle = 0;
        for (JsonElement g : Host.dump("goods")) {
            // titleids is a comma-separated list. Wrapping both it and the id in commas matches
            // whole ids only, so tid 1 counts "3,1" but not "12".
            if (("," + g.getAsJsonObject().get("titleids").getAsString() + ",").contains("," + tid + ",")) inTitle++;
        }
        ViewPager bottomPager = home.findViewById(R.id.viewPager);
        Fragment first = ((androidx.fragment.app.FragmentPagerAdapter) bottomPager.getAdapter()).getItem(0);
        RecyclerView goods = first.getView().findViewById(R.id.recyclerView);
        int expect = inTitle;
        assertTrue(Host.until(() -> ((BaseQuickAdapter<?, ?>) goods.getAdapter()).getData().size() == expect));
        com.scwang.smartrefresh.layout.SmartRefreshLayout more = first.getView().findViewById(R.id.refreshLayout);
        // All goods of the title already arrived on the first page, so loading more must add
        // nothing and the size stays expect.
        more.autoLoadMore();
        Host.idle(1500);
        assertEquals(expect, ((BaseQuickAdapter<?, ?>) goods.getAdapter()).getData().size());

        // 下拉刷新：重新加载宫格
        clearAdapter(grid.getAdapter());
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = home.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        assertTrue(Host.until(() -> grid.getAdapter().getItemCount() == categories));
    }

    // Jumps from the home page
    @Test
    public void homeJumps() throws Exception {
        MainActivity main = main("1");
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        View home = tab(main, 0).getView();
        Host.idle(1500);
        // The started record is cleared so that Host.started reports the intents from the clicks
        // below.
        Host.clearStarted();

        Host.click(home.findViewById(R.id.tvSearch), 150);
        assertEquals(SecondLevelSearchActivity.class.getName(), Host.started().getComponent().getClassName());
        Host.click(home.findViewById(R.id.ivLingquan), 150);
        assertEquals(DiscountCenterActivity.class.getName(), Host.started().getComponent().getClassName());

        // banner: flag 0 → goods detail, flag 1 → web page
        com.youth.banner.Banner banner = home.findViewById(R.id.banner);
        // The banner keeps its page views in the private imageViews list. Page i is clicked
        // against banner row i, so the banner must keep the server's order.
        java.lang.reflect.Field f = com.youth.banner.Banner.class.getDeclaredField("imageViews");
        f.setAccessible(true);
        List<?> pages = (List<?>) f.get(banner);
        JsonArray banners = Host.dump("banners", "bannertype", "0");
        for (int i = 0; i < banners.size(); i++) {
            JsonObject b = banners.get(i).getAsJsonObject();
            Host.click(((View) pages.get(i)), 150);
            Host.idle(100);
            Intent in = Host.started();
            // Flag "0" must open goods detail with that goodsid. Any other flag must open the web
            // page with the row's url.
            if ("0".equals(b.get("flag").getAsString())) {
                assertEquals(GoodsDetailActivity.class.getName(), in.getComponent().getClassName());
                assertEquals(b.get("goodsid").getAsString(), in.getStringExtra("goodsId"));
            } else {
                assertEquals(WebViewActivity.class.getName(), in.getComponent().getClassName());
                assertEquals(b.get("url").getAsString(), in.getStringExtra("url"));
            }
        }

        // grid → tab 2 on that category
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        Host.clickItem(grid, 1);
        // Clicking grid item 1 switches to main page 1, and that page then selects category tab 1.
        assertEquals(1, Host.pager(main).getCurrentItem());
        TabLayout catTabs = tab(main, 1).getView().findViewById(R.id.tabLayout);
        assertTrue(Host.until(() -> catTabs.getSelectedTabPosition() == 1));

        Host.click(home.findViewById(R.id.tvMore), 150);
        // tvMore leads to the live tab 2, and tvFl leads to the category page 1.
        assertEquals(2, Host.pager(main).getCurrentItem());
        Host.click(home.findViewById(R.id.tvFl), 150);
        assertEquals(1, Host.pager(main).getCurrentItem());

        // live card → player of that room
        RecyclerView strip = home.findViewById(R.id.recyclerViewLiveStreaming);
        Host.clickItem(strip, 0);
        Intent live = Host.started();
        assertEquals(PLVideoViewActivity.class.getName(), live.getComponent().getClassName());
        // The roomId extra must equal the id of the first room held in the strip's adapter.
        assertEquals(((com.taldazo.jyg.livestreaming.bean.MainOneStreamListBean.DataBean)
                ((BaseQuickAdapter<?, ?>) strip.getAdapter()).getData().get(0)).getRoomid(), live.getStringExtra("roomId"));

        // goods of the titled list → detail
        Fragment first = ((androidx.fragment.app.FragmentPagerAdapter) ((ViewPager) home.findViewById(R.id.viewPager)).getAdapter()).getItem(0);
        RecyclerView goods = first.getView().findViewById(R.id.recyclerView);
        Host.clickItem(goods, 0);
        Intent detail = Host.started();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The goodsId extra must equal the first goods row of the titled list.
        assertEquals(((com.taldazo.jyg.livestreaming.bean.GoodsListDataBean)
                ((BaseQuickAdapter<?, ?>) goods.getAdapter()).getData().get(0)).getGoodsid(), detail.getStringExtra("goodsId"));
    }

    // Scan: after the camera permission the scanner opens and decodes what the camera frames show
    @Test
    public void scanOpensScannerAndDecodesFrames() throws Exception {
        MainActivity main = main("1");
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Host.clearStarted();
        Host.click(tab(main, 0).getView().findViewById(R.id.tvScan), 150);
        Host.idle(200);
        Activity scan = Host.next();
        // After the click, the next activity opened must be the scanner.
        assertTrue(scan instanceof ZXingActivity);
        TextView hint = scan.findViewById(R.id.tvHint);
        assertEquals("将二维码放入框内，即可自动扫描", hint.getText().toString());

        // the system creates the preview surface; the camera opens and previews
        SurfaceView surface = scan.findViewById(R.id.surfaceView);
        SurfaceHolder holder = surface.getHolder();
        // Each callback registered on Robolectric's fake holder is called with surfaceCreated by
        // hand, as the system would do when the preview surface appears.
        for (SurfaceHolder.Callback cb : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) cb.surfaceCreated(holder);
        // The scanner's private camera field is read to reach the camera it opened.
        java.lang.reflect.Field cf = ZXingActivity.class.getDeclaredField("camera");
        cf.setAccessible(true);
        Camera camera = (Camera) cf.get(scan);
        assertNotNull(camera);
        // a frame without a code changes nothing
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Preview frames in the default NV21 format take 1.5 bytes per pixel: a full luma plane
        // plus a quarter-size chroma pair. A 640 by 480 preview therefore gives 460800 bytes.
        byte[] blank = new byte[size.width * size.height * 3 / 2];
        // A uniform luma of 200 holds no code, so the hint must keep its prompt text.
        java.util.Arrays.fill(blank, (byte) 200);
        shadowOf(camera).invokePreviewCallback(blank);
        assertEquals("将二维码放入框内，即可自动扫描", hint.getText().toString());
        // a frame showing a QR code is decoded
        String text = "https://app.mall-service.example/shop/101";
        // The code's side is height minus 20, which leaves a 10-pixel margin. For 480 rows the
        // code is 460 pixels and covers rows and columns 10 to 469.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height - 20, size.height - 20);
        byte[] frame = blank.clone();
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                // Only the luma plane, the first width times height bytes, is written. Dark
                // modules become 0 and light ones 255, at offset (y+10)*width+x+10.
                frame[(y + 10) * size.width + x + 10] = m.get(x, y) ? 0 : (byte) 255;
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        // Once decoded, the hint shows the encoded text.
        assertEquals(text, hint.getText().toString());
    }

    // Category page: sub-category tiles to the search, promo tiles to the events, hot goods with load-more
    @Test
    public void categoryPage() {
        MainActivity main = main("1");
        tap(main, R.id.item2);
        assertEquals(1, Host.pager(main).getCurrentItem());
        View two = tab(main, 1).getView();
        ViewPager cats = two.findViewById(R.id.viewPager);
        JsonArray top = Host.dump("categories", "pid", "0");
        // The category page's pager must have one page per top-level category, which are the rows
        // with pid 0.
        assertTrue(Host.until(() -> cats.getAdapter() != null && cats.getAdapter().getCount() == top.size()));
        Fragment item = ((androidx.fragment.app.FragmentPagerAdapter) cats.getAdapter()).getItem(0);
        assertTrue(item instanceof MainTwoItemFragment);
        Host.until(() -> item.getView() != null);
        View page = item.getView();

        // 子分类 → 二级搜索
        ViewPager subs = page.findViewById(R.id.viewPager);
        assertTrue(Host.until(() -> subs.getAdapter() != null && subs.getAdapter().getCount() > 0));
        RecyclerView tiles = Host.find(subs, RecyclerView.class);
        String catId = top.get(0).getAsJsonObject().get("category_id").getAsString();
        int subCount = Host.dump("categories", "pid", catId).size();
        // The first page's tiles must match the direct children of the first top-level category.
        assertEquals(subCount, tiles.getAdapter().getItemCount());
        Host.clearStarted();
        Host.clickItem(tiles, 0);
        Intent search = Host.started();
        assertEquals(SecondLevelSearchActivity.class.getName(), search.getComponent().getClassName());
        // The category_id extra must carry the clicked tile's own id.
        assertEquals(((com.taldazo.jyg.livestreaming.bean.MainTwoTagBean.DataBean)
                ((BaseQuickAdapter<?, ?>) tiles.getAdapter()).getData().get(0)).getCategory_id(), search.getStringExtra("category_id"));

        // 活动图 → 活动页
        Host.click(page.findViewById(R.id.iv1), 150);
        Intent group = Host.started();
        assertEquals(MainTwoEventActivity.class.getName(), group.getComponent().getClassName());
        Host.click(page.findViewById(R.id.iv9), 150);
        assertEquals(EventSeckillActivity.class.getName(), Host.started().getComponent().getClassName());

        // 热卖商品（本分类及其子分类，销量最高的在前）+ 加载更多不重复
        java.util.Set<String> inCat = new java.util.HashSet<>();
        inCat.add(catId);
        for (JsonElement c : Host.dump("categories", "pid", catId)) {
            inCat.add(c.getAsJsonObject().get("category_id").getAsString());
        }
        int count = 0, best = -1;
        String hotTop = null;
        for (JsonElement e : Host.dump("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (inCat.contains(g.get("category_id").getAsString())) {
                count++;
                // Only a strictly greater bsales replaces the leader, so on a tie the goods that
                // comes first in dump order stays on top.
                if (g.get("bsales").getAsInt() > best) {
                    best = g.get("bsales").getAsInt();
                    hotTop = g.get("goodsid").getAsString();
                }
            }
        }
        // The first page holds at most ten. With 23 matching goods, 10 show first and 23 after
        // loading more.
        int n = Math.min(10, count), all = count;
        // Host.field reads the fragment's recyclerView field directly.
        RecyclerView hot = Host.field(item, "recyclerView");
        assertTrue(Host.until(() -> ((BaseQuickAdapter<?, ?>) hot.getAdapter()).getData().size() == n));
        assertEquals(hotTop, ((com.taldazo.jyg.livestreaming.bean.GoodsListDataBean)
                ((BaseQuickAdapter<?, ?>) hot.getAdapter()).getData().get(0)).getGoodsid());
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoLoadMore();
        assertTrue(Host.until(() -> ((BaseQuickAdapter<?, ?>) hot.getAdapter()).getData().size() == all));
        Host.idle(500);
        // After a further idle the size is still all, so nothing was appended twice.
        assertEquals(all, ((BaseQuickAdapter<?, ?>) hot.getAdapter()).getData().size());
        Host.clickItem(hot, 0);
        assertEquals(GoodsDetailActivity.class.getName(), Host.started().getComponent().getClassName());
    }

    // Customer service: the number from the server's dictionary, dialled after the confirm
    @Test
    public void callCustomerService() throws Exception {
        MainActivity main = main("1");
        Host.clearStarted();
        Fragment home = tab(main, 0);
        // The dialog is looked for in the home fragment's child fragment manager, not in the
        // activity's.
        Host.click(((View) Host.field(home, "tvMsg")), 150);
        assertTrue(Host.until(() -> Host.shownDialog(home.getChildFragmentManager()) != null));
        View d = Host.shownDialog(home.getChildFragmentManager()).getDialog().findViewById(R.id.tvContent).getRootView();
        assertEquals("拨打客服电话？", ((TextView) d.findViewById(R.id.tvContent)).getText().toString());
        Host.click(d.findViewById(R.id.tvConfirm), 150);
        Intent dial = Host.started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The seed file is opened by a path relative to the test's working directory and read as
        // UTF-8.
        JsonObject seed = new Gson().fromJson(new java.io.InputStreamReader(
                new java.io.FileInputStream("stubs/server/seed.json"), java.nio.charset.StandardCharsets.UTF_8), JsonObject.class);
        // For a tel: URI the scheme-specific part is the bare number, which must equal the
        // customer entry of the seed's dicts.
        assertEquals(seed.getAsJsonObject("dicts").get("customer").getAsString(), dial.getData().getSchemeSpecificPart());
    }
}
