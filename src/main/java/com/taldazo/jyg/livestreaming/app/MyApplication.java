/*
 * Sets up process-wide state when the app starts. A static initializer gives every
 * SmartRefreshLayout a default header and footer, and onCreate stores the instance and then sets
 * up the streaming, messaging, analytics, cache, HTTP, image-picker and storage helpers. Lifecycle
 * callbacks count started activities and tell registered AppDeskTopListeners when that count goes
 * from 0 to 1 (true) or back to 0 (false). qiniuService hooks AppStateTracker so a keep-alive
 * service runs only while the app is in the background. The static helpers call getApplication(),
 * so they rely on onCreate having assigned the instance first.
 */
package com.taldazo.jyg.livestreaming.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.caimuhao.rxpicker.RxPicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.SPCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.service.KeepAppAliveService;
import com.taldazo.jyg.livestreaming.stream.streammedia.utils.AppStateTracker;
import com.taldazo.jyg.livestreaming.utils.QiniuUtils;
import com.taldazo.jyg.livestreaming.utils.RxPickerGlideImageLoader;
import com.taldazo.jyg.livestreaming.utils.SmartRefreshHeader;
import com.taldazo.jyg.livestreaming.utils.cache.ACacheHelper;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEnv;
import com.qiniu.pili.droid.streaming.StreamingEnv;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {

    /**
     * Receives foreground and background changes: deskTop(true) when the first activity starts,
     * and deskTop(false) when the last started activity stops.
     */
    public interface AppDeskTopListener {
        public void deskTop(boolean isDeskTop);
    }

    static {
        //设置全局默认配置（优先级最低，会被其他设置覆盖）
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // Runs for each SmartRefreshLayout that has no header of its own, and also sets that
            // layout's primary colors to the app main color and white before building the header.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //设置主要的颜色
                layout.setPrimaryColorsId(R.color.colorAppMain, R.color.colorWhite);
                return new SmartRefreshHeader(context);
            }
        });
        //设置全局默认配置（优先级最低，会被其他设置覆盖）
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                // The footer is a plain ClassicsFooter with no extra setup, unlike the header,
                // which sets colors on the layout.
                ClassicsFooter footer=new ClassicsFooter(context);
                return footer;
            }
        });
    }

    public static final String WXAppId = "YOUR_WX_APP_ID";
    /**
     * Assigned in onCreate and null before it, so getApplication() and every static helper that
     * uses it must run after onCreate.
     */
    private static MyApplication application;
    /**
     * Created lazily by startService and set back to null by stopService, so each start after a
     * stop builds a new Intent.
     */
    private static Intent mServiceIntent;
    /**
     * True only between startService and the next stopService; it is what makes repeated stops do
     * nothing.
     */
    private static boolean mIsServiceAlive;
    private static List<AppDeskTopListener> appDeskTopListeners = new ArrayList<>();
    /**
     * Activities between onStart and onStop; 0 means none is started, either before the first
     * start or after the last stop.
     */
    private static int activityCount = 0;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so classes in secondary dex files can load before
        // onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before initOkGo, which reads the instance through getApplication().
        application = this;

        StreamingEnv.init(getApplicationContext());
        PLShortVideoEnv.init(getApplicationContext());

        //初始化融云SDK
        RongIMClient.init(this, "YOUR_RONG_APP_KEY");
        //初始化友盟SDK
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        // 微信登录
        PlatformConfig.setWeixin(WXAppId, "YOUR_WX_APP_SECRET");
        // App创建成功后就初始化缓存
        ACacheHelper.init(this);
        //初始化OkGo
        initOkGo();
        //设置App全局的生命周期监听
        setAllActivityListener();
        //初始化图片选择框架
        RxPicker.init(new RxPickerGlideImageLoader());
        // 七牛后台
        QiniuUtils.newIntence().initQiniu();
    }

    public static MyApplication getApplication() {
        return application;
    }
    /**
     * App进入后台时启动保活服务，回到前台或销毁时停止。
     * */
    public static void qiniuService() {
        //开始追踪App前后台切换
        AppStateTracker.track(application, new AppStateTracker.AppStateChangeListener() {

            @Override
            public void appTurnIntoForeground() {
                stopService();
            }

            @Override
            public void appTurnIntoBackGround() {
                startService();
            }

            @Override
            public void appDestroyed() {
                stopService();
            }
        });
    }

    private static void startService() {
        // Reuses the Intent kept from an earlier start unless stopService has cleared it.
        if (mServiceIntent == null) {
            mServiceIntent = new Intent(getApplication(), KeepAppAliveService.class);
        }
        getApplication().startService(mServiceIntent);
        mIsServiceAlive = true;
    }

    public static void stopService() {
        // When nothing was started, for example on the first return to the foreground, this guard
        // makes the call a no-op.
        if(mIsServiceAlive) {
            getApplication().stopService(mServiceIntent);
            mServiceIntent = null;
            mIsServiceAlive = false;
        }
    }

    /**
     * OkGo的初始化工作
     */
    public static void initOkGo() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //log相关
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");        //log打印级别
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);        //log颜色级别，决定了log在控制台显示的颜色
        loggingInterceptor.setColorLevel(Level.INFO);
        // Full request and response bodies are logged only when the installed app is debuggable.
        if ((getApplication().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            builder.addInterceptor(loggingInterceptor);
        }        //全局的读取超时时间
        // Read, write and connect each get their own 8000 ms timeout.
        builder.readTimeout(8000L, TimeUnit.MILLISECONDS);        //全局的写入超时时间

        builder.writeTimeout(8000L, TimeUnit.MILLISECONDS);        //全局的连接超时时间
        builder.connectTimeout(8000L, TimeUnit.MILLISECONDS);

        // Cookies are kept in a SharedPreferences-backed store, so sessions survive a process
        // restart.
        builder.cookieJar(new CookieJarImpl(new SPCookieStore(getApplication())));
        OkGo.getInstance().init(getApplication())                           	//必须调用初始化
                .setOkHttpClient(builder.build())               				//建议设置OkHttpClient
                .setCacheMode(CacheMode.NO_CACHE)             			//全局统一缓存模式，默认不使用缓存，可以不传
                .setCacheTime(-1)                                   //全局统一缓存时间，默认永不过期，可以不传
                .setRetryCount(3);                                 //全局统一超时重连次数，默认为三次，那么最差的情况会请求 4次(一次原始请求，三次重连请求)，不需要可以设置为0
    }

    /**
     * The contains check keeps one listener from being registered twice and so getting each change
     * twice.
     */
    public static void registerAppDeskTopListener(AppDeskTopListener mAppDeskTopListener) {
        if (!appDeskTopListeners.contains(mAppDeskTopListener)) {
            appDeskTopListeners.add(mAppDeskTopListener);
        }
    }

    public static void unRegisterAppDeskTopListener(AppDeskTopListener mAppDeskTopListener) {
        appDeskTopListeners.remove(mAppDeskTopListener);
    }


    private void setAllActivityListener() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // A count of 0 before the increment means this is the first started activity, so
                // listeners get true before the count becomes 1.
                if (activityCount == 0) {
                    for (AppDeskTopListener listener:appDeskTopListeners) {
                        listener.deskTop(true);
                    }
                }
                activityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The count is decremented before the check, so false is sent when the last
                // started activity stops and the count reaches 0.
                activityCount--;
                if (activityCount == 0) {
                    for (AppDeskTopListener listener:appDeskTopListeners) {
                        listener.deskTop(false);
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Returns true whenever no activity is started, which is the same state in which listeners
     * last received deskTop(false), or no activity has started yet.
     */
    public static boolean isonTop() {
        return activityCount == 0;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
