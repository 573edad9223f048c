/*
 * Hosts the five bottom-tab pages in a pager and keeps the bottom navigation's icons and checked
 * item in step with the page shown. initView registers for EventBus events, starts the token and
 * shop requests, builds the tabs and checks for an app update; onDestroy undoes the registration.
 * Tabs switch by two paths, the navigation listener and refreshMainUi. Both reset every icon with
 * clearBottom and then mark one tab as pressed. While UserInfo reports no completed shop request,
 * a tapped tab waits on a new request and shows the first tab in the meantime.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.Manifest;
import android.util.Log;
import android.view.MenuItem;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bean.UpDataBean;
import com.taldazo.jyg.livestreaming.bus.RefreshMainUiBus;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.rong.RongHelper;
import com.taldazo.jyg.livestreaming.ui.adapter.FragmentAdapter;
import com.taldazo.jyg.livestreaming.utils.ExitUtil;
import com.taldazo.jyg.livestreaming.utils.PerMissionsUtil;
import com.taldazo.jyg.livestreaming.utils.SystemUtil;
import com.taldazo.jyg.livestreaming.utils.UpdataAPP;
import com.taldazo.jyg.livestreaming.utils.dialog.DialogUtils;
import com.taldazo.jyg.livestreaming.widget.CustomViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 主界面
 */
public class MainActivity extends BasicActivity {


    /**
     * The index of its current page matches the position of the checked menu item in bottomSheet,
     * and every switch below sets both.
     */
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    /**
     * Its menu items are addressed both by id (item1 to item5) and by position (0 to 4). The code
     * assumes item1 is at position 0, item2 at position 1, and so on.
     */
    @BindView(R.id.bottomSheet)
    BottomNavigationView bottomSheet;

    @Override
    protected boolean isUseThemestatusBarColor() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // This registration pairs with the isRegistered check in onDestroy. Without it,
        // refreshMainUi never receives events.
        EventBus.getDefault().register(this);
        // The callback ignores both of its results, so the outcome of the token request does not
        // change this screen.
        RongHelper.getToken((success, link) -> {
        });
        initBottom();
        // Starts the shop request up front. The tab listener checks isRequestShop and issues
        // another request only when that returns false.
        UserInfo.getInstance().requestShop();

        updataApp();
    }

    private void initBottom() {
        viewPager.setScanScroll(false);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Setting the offscreen limit to the page count keeps every created page attached instead
        // of letting the pager drop far pages.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setCurrentItem(0);
        // Nothing else sets the initial state, so the first tab is marked checked and pressed by
        // hand here.
        bottomSheet.getMenu().getItem(0).setChecked(true);
        bottomSheet.getMenu().getItem(0).setIcon(R.mipmap.main_bottom_1_pressed);
        bottomSheet.setItemIconTintList(null);//加这个不然图片带颜色
        // The listener returns false, so BottomNavigationView does not apply the selection itself.
        // Every branch therefore sets the checked item and the pressed icon explicitly.
        bottomSheet.setOnNavigationItemSelectedListener(item -> {
            // Every icon goes back to its unpressed image first, so at most one tab ends up
            // showing a pressed icon.
            clearBottom();
            switch (item.getItemId()) {
                case R.id.item1:
                    // For the first tab, if isRequestShop is false it requests again and switches
                    // to page 0 in the callback whatever the result. Otherwise it switches at
                    // once.
                    if (!UserInfo.getInstance().isRequestShop()) {
                        UserInfo.getInstance().requestShop((aBoolean -> {
                            bottomSheet.getMenu().getItem(0).setIcon(R.mipmap.main_bottom_1_pressed);
                            bottomSheet.getMenu().getItem(0).setChecked(true);
                            viewPager.setCurrentItem(0, false);
                        }));
                    } else {
                        viewPager.setCurrentItem(0, false);
                        bottomSheet.getMenu().getItem(0).setChecked(true);
                        bottomSheet.getMenu().getItem(0).setIcon(R.mipmap.main_bottom_1_pressed);
                    }
                    break;
                case R.id.item2:
                    // For the other tabs, when isRequestShop is false the tap is rolled back to
                    // the first tab, and its pressed icon is restored because clearBottom just
                    // reset it. The pager moves only if the new request reports true. For example,
                    // tapping the second tab with a false result leaves the pager where it was and
                    // the first tab checked.
                    if (!UserInfo.getInstance().isRequestShop()) {
                        bottomSheet.getMenu().getItem(1).setChecked(false);
                        bottomSheet.getMenu().getItem(0).setChecked(true);
                        bottomSheet.getMenu().getItem(0).setIcon(R.mipmap.main_bottom_1_pressed);
                        UserInfo.getInstance().requestShop((aBoolean -> {
                            if (aBoolean) {
                                viewPager.setCurrentItem(1, false);
                                bottomSheet.getMenu().getItem(1).setChecked(true);
                                bottomSheet.getMenu().getItem(1).setIcon(R.mipmap.main_bottom_2_pressed);
                            }
                        }));
                    } else {
                        viewPager.setCurrentItem(1, false);
                        bottomSheet.getMenu().getItem(1).setChecked(true);
                        bottomSheet.getMenu().getItem(1).setIcon(R.mipmap.main_bottom_2_pressed);
                    }
                    break;
                case R.id.item3:
                    if (!UserInfo.getInstance().isRequestShop()) {
                        bottomSheet.getMenu().getItem(2).setChecked(false);
                        bottomSheet.getMenu().getItem(0).setChecked(true);
                        bottomSheet.getMenu().getItem(0).setIcon(R.mipmap.main_bottom_1_pressed);
                        UserInfo.getInstance().requestShop((aBoolean -> {
                            if (aBoolean) {
                                viewPager.setCurrentItem(2, false);
                                // It shares the DBCLICK_MAINTHREE_CLICK key with tab index 3.
                                ExitUtil.dbClick(ExitUtil.DBCLICK_MAINTHREE_CLICK, () -> {
                                    adapter.getItem(2).doSomething("refresh");
                                });
                                bottomSheet.getMenu().getItem(2).setChecked(true);
                                bottomSheet.getMenu().getItem(2).setIcon(R.mipmap.main_bottom_3_pressed);
                            }
                        }));
                    } else {
                        viewPager.setCurrentItem(2, false);
                        // Same as the deferred branch above, but without waiting for the shop
                        // request.
                        ExitUtil.dbClick(ExitUtil.DBCLICK_MAINTHREE_CLICK, () -> {
                            adapter.getItem(2).doSomething("refresh");
                        });
                        bottomSheet.getMenu().getItem(2).setChecked(true);
                        bottomSheet.getMenu().getItem(2).setIcon(R.mipmap.main_bottom_3_pressed);
                    }
                    break;
                case R.id.item4:
                    if (!UserInfo.getInstance().isRequestShop()) {
                        bottomSheet.getMenu().getItem(3).setChecked(false);
                        bottomSheet.getMenu().getItem(0).setChecked(true);
                        bottomSheet.getMenu().getItem(0).setIcon(R.mipmap.main_bottom_1_pressed);
                        UserInfo.getInstance().requestShop((aBoolean -> {
                            if (aBoolean) {
                                viewPager.setCurrentItem(3, false);
                                // Page 3 gets the same "refresh" message through dbClick as page
                                // 2.
                                ExitUtil.dbClick(ExitUtil.DBCLICK_MAINTHREE_CLICK, () -> {
                                    adapter.getItem(3).doSomething("refresh");
                                });
                                bottomSheet.getMenu().getItem(3).setChecked(true);
                                bottomSheet.getMenu().getItem(3).setIcon(R.mipmap.main_bottom_4_pressed);
                            }
                        }));
                    } else {
                        viewPager.setCurrentItem(3, false);
                        ExitUtil.dbClick(ExitUtil.DBCLICK_MAINTHREE_CLICK, () -> {
                            adapter.getItem(3).doSomething("refresh");
                        });
                        bottomSheet.getMenu().getItem(3).setChecked(true);
                        bottomSheet.getMenu().getItem(3).setIcon(R.mipmap.main_bottom_4_pressed);
                    }
                    break;
                // The fifth tab has no dbClick handling; it only switches the page and the icon.
                case R.id.item5:
                    if (!UserInfo.getInstance().isRequestShop()) {
                        bottomSheet.getMenu().getItem(4).setChecked(false);
                        bottomSheet.getMenu().getItem(0).setChecked(true);
                        bottomSheet.getMenu().getItem(0).setIcon(R.mipmap.main_bottom_1_pressed);
                        UserInfo.getInstance().requestShop((aBoolean -> {
                            if (aBoolean) {
                                viewPager.setCurrentItem(4, false);
                                bottomSheet.getMenu().getItem(4).setChecked(true);
                                bottomSheet.getMenu().getItem(4).setIcon(R.mipmap.main_bottom_5_pressed);
                            }
                        }));
                    } else {
                        viewPager.setCurrentItem(4, false);
                        bottomSheet.getMenu().getItem(4).setChecked(true);
                        bottomSheet.getMenu().getItem(4).setIcon(R.mipmap.main_bottom_5_pressed);
                    }
                    break;
            }
            return false;
        });
    }

    /**
     * Looks the items up by id rather than by position. It changes only the icons, not the checked
     * state, which callers set afterwards.
     */
    private void clearBottom() {
        MenuItem item1 = bottomSheet.getMenu().findItem(R.id.item1);
        MenuItem item2 = bottomSheet.getMenu().findItem(R.id.item2);
        MenuItem item3 = bottomSheet.getMenu().findItem(R.id.item3);
        MenuItem item4 = bottomSheet.getMenu().findItem(R.id.item4);
        MenuItem item5 = bottomSheet.getMenu().findItem(R.id.item5);

        item1.setIcon(R.mipmap.main_bottom_1);
        item2.setIcon(R.mipmap.main_bottom_2);
        item3.setIcon(R.mipmap.main_bottom_3);
        item4.setIcon(R.mipmap.main_bottom_4);
        item5.setIcon(R.mipmap.main_bottom_5);

    }

    @Override
    public void onBackPressed() {
        // ExitUtil receives the default back behaviour as a callback and decides whether to run
        // it, so a back press may not close the activity.
        ExitUtil.exit(() -> MainActivity.super.onBackPressed());
    }

    /**
     * Lets other code switch tabs by posting a RefreshMainUiBus. No thread mode is given, so
     * EventBus calls this on the posting thread, and since it changes views the post must come
     * from the main thread.
     */
    @Subscribe
    public void refreshMainUi(RefreshMainUiBus refreshMainUiBus) {
        clearBottom();
        viewPager.setCurrentItem(refreshMainUiBus.getPosition(), false);
        // The event's position indexes both the pager and the menu. The switch below sets a
        // pressed icon only for positions 0 to 4.
        bottomSheet.getMenu().getItem(refreshMainUiBus.getPosition()).setChecked(true);
        switch (refreshMainUiBus.getPosition()) {
            case 0:
                bottomSheet.getMenu().getItem(0).setIcon(R.mipmap.main_bottom_1_pressed);
                break;
            case 1:
                bottomSheet.getMenu().getItem(1).setIcon(R.mipmap.main_bottom_2_pressed);
                break;
            case 2:
                bottomSheet.getMenu().getItem(2).setIcon(R.mipmap.main_bottom_3_pressed);
                break;
            case 3:
                bottomSheet.getMenu().getItem(3).setIcon(R.mipmap.main_bottom_4_pressed);
                break;
            case 4:
                bottomSheet.getMenu().getItem(4).setIcon(R.mipmap.main_bottom_5_pressed);
                break;

        }

    }


    //检查更新APP
    private void updataApp() {
        // Sends two "0" arguments to the update request. The success callback compares version
        // codes and offers the download.
        ApiUtils.updaApp("0", "0", new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String result, String message) {
                Log.e("sdsdf", result);
                UpDataBean upDataBean = new Gson().fromJson(result, UpDataBean.class);
                // An update is offered only when the installed version code is strictly lower than
                // vcode from the response. For example, installed 5 and server 6 shows the dialog,
                // while 6 and 6 does nothing.
                if (SystemUtil.getVersionCode(mContext) < upDataBean.getData().getVcode()) {
                    DialogUtils.showDialog(getSupportFragmentManager(),
                            R.layout.dialog_exit, 40,
                            (holder, dialog) -> {
                                holder.setText(R.id.tvContent, "有新版本，是否升级");
                                holder.getView(R.id.tvCancel).setOnClickListener(v -> {
                                    dialog.dismiss();
                                });
                                holder.getView(R.id.tvConfirm).setOnClickListener(v -> {
                                    dialog.dismiss();
                                    PerMissionsUtil.applyPerMissions(MainActivity.this, getSupportFragmentManager(), aBoolean -> {
                                        // The download uses the url from the response that was
                                        // already parsed and captured by this lambda.
                                        new UpdataAPP(mContext).updateAPP(upDataBean.getData().getUrl());
                                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                                });
                            });
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Calls super first so the base callback's error handling still runs before the
                // log line.
                super.onError(response);
                Log.e("sdsdf", "onError");
            }

            @Override
            public void onFinish() {

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check lets onDestroy run safely for an activity that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
