/*
 * Base activity that runs a fixed startup sequence in onCreate: status-bar setup, a pre-layout
 * hook, layout inflation, ButterKnife binding, registration with ActivityManager, then the init
 * and initView hooks. Subclasses supply getLayout and initView, and may override the status-bar
 * settings read by setTitle. The isTop flag is set in onResume and cleared in onStop, and it
 * decides whether showLoading may open the shared progressDialog. onDestroy unregisters the
 * activity and dismisses any open dialog. Helper overloads start other activities, optionally
 * finishing this one.
 */
package com.taldazo.jyg.livestreaming.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.app.ActivityManager;
import com.taldazo.jyg.livestreaming.utils.ToastUtils;
import com.taldazo.jyg.livestreaming.utils.dialog.DialogUtils;
import com.taldazo.jyg.livestreaming.utils.dialog.dialogfragment.BaseDialog;
import com.taldazo.jyg.livestreaming.utils.status.StatusUtils;

/**
 * Activity基类
 */
public abstract class BasicActivity extends AppCompatActivity {
    protected Context mContext;
    /**
     * 当前对象类名，用于日志打印。
     */
    protected String TAG = "";
    /**
     * True from onResume until onStop; onPause leaves it set, so a paused but still visible
     * activity can still open the loading dialog.
     */
    private boolean isTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TAG is filled before any hook runs, so subclass overrides called later in onCreate can
        // already log with it.
        TAG = getLocalClassName();

        // Runs before setContentView, so the status-bar settings are applied before any layout
        // exists; with getTitleSetting returning false nothing is changed.
        setTitle(getTitleSetting());

        // mContext is assigned only after this hook and getLayout run, so overrides of either
        // still see mContext as null.
        beforeSetContentView();
        setContentView(getLayout());
        this.mContext = BasicActivity.this;

        Log.e("activity", getLocalClassName());

        // Binding must follow setContentView, because the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);//注入当前Activity的所有变量
        ActivityManager.getAppManager().addActivity(this);

        // init and then initView run last, after binding and registration, so both can use bound
        // views and mContext.
        init();
        initView();
    }


    /**
     * Passing a boolean selects this private overload rather than Activity.setTitle(CharSequence);
     * it only configures the status bar and sets no title text.
     */
    private void setTitle(boolean titleSetting) {
        if (!titleSetting) {
            return;
        } else {
//           如果不想用新的设置(透明或不可调节)请复写方法
            StatusUtils.setStatusBar(this,isUseThemestatusBarColor(), isWithoutUseStatusBarColor(), getStatusBarColor());
        }
    }

    /**
     * 初始化标题
     *
     * @param toolbar
     * @param titleContent 标题的内容
     */
    protected void initTitle(Toolbar toolbar, TextView tvTitleContent, String titleContent) {
        tvTitleContent.setText(titleContent);
        setSupportActionBar(toolbar);
        // Pressing the toolbar navigation icon finishes the activity, which acts as a back button.
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * 发起一个Activity
     *
     * @param targetActivity Activity.class
     */
    protected void startActivity(Class<?> targetActivity, boolean isFinishSelf) {
        startActivity(new Intent(mContext, targetActivity));
        // finish is called after startActivity, so the new activity is launched before this one
        // leaves the back stack.
        if (isFinishSelf) {
            finish();
        }
    }

    /**
     * 发起一个Activity
     *
     * @param targetActivity Activity.class
     */
    protected void startActivity(Class<?> targetActivity, Bundle bundle, boolean isFinishSelf) {
        Intent intent = new Intent(mContext, targetActivity);
        intent.putExtras(bundle);
        startActivity(intent);
        if (isFinishSelf) {
            finish();
        }
    }

    /**
     * 发起一个带返回结果的Activity
     *
     * @param targetActivity Activity.class
     * @param requestCode
     * @param bundle
     */
    protected void startActivityForResult(Class<?> targetActivity, int requestCode, Bundle... bundle) {
        Intent intent = new Intent(mContext, targetActivity);
        // Only the first Bundle is used and any further ones are ignored; with none passed, the
        // intent carries no extras.
        if (bundle != null && bundle.length > 0) {
            intent.putExtras(bundle[0]);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 加载布局
     */
    @LayoutRes
    protected abstract int getLayout();

    /**
     * 获取标题色
     *
     * @return
     */
    @ColorRes
    protected int getStatusBarColor() {
        return R.color.colorWhite;
    }

    /**
     * <p>是否使用接口框架提供的沉浸式状态栏的设置
     * <p>true--使用</p>
     * <p>false--不使用，需单独设置</p>
     *
     * @return
     */
    protected boolean getTitleSetting() {
        return true;
    }

    /**
     * <p>是否采用系统提供的不可调节的,如果选择了,那么下面两个依赖于APP的配置就可以不用设置了,用他的</p>
     *
     * @return
     */
    protected boolean isUseThemestatusBarColor() {
        return true;
    }

    /** <p>以下配置是系统不可调节,自由配置时的依赖配置*/
    /** <p>是否使用显示状态栏(true--不使用,false--使用)============================================ */
    protected boolean isWithoutUseStatusBarColor() {
        return false;
    }

    /**
     * 为View设置上面
     */
    protected abstract void initView();

    /**
     * 初始化成员变量
     */
    protected void init() {
    }

    /**
     * 初始化View前的操作(Transition可以设置位置)
     */
    protected void beforeSetContentView() {
    }


    private View emptyView;

    /**
     * 显示空布局
     *
     * @return
     */
    protected View getEmptyView() {
        // The view is inflated once and then reused; it is inflated with a null parent, so the
        // root layout parameters in the XML are not applied.
        if (emptyView == null) {
            emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_emptyview, null);
        }
        return emptyView;
    }

    /**
     * 显示空布局
     *
     * @return
     */
    protected View getEmptyView(int layoutId) {
        // This overload shares the emptyView cache, so once either overload has inflated a view,
        // layoutId is ignored and that same view is returned.
        if (emptyView == null) {
            emptyView = LayoutInflater.from(mContext).inflate(layoutId, null);
        }
        return emptyView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isTop = true;
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onStop() {
        super.onStop();

        isTop = false;
    }

    /*********************对内方法,View相关*********************/
    protected BaseDialog progressDialog;

    public void showLoading(boolean... outCanCel) {
        // Nothing happens while a dialog is already held or the activity is past onStop, so
        // repeated calls open at most one dialog.
        if (progressDialog == null && isTop) {
            progressDialog = DialogUtils.showLoading(getSupportFragmentManager());
            // With no argument, the dialog cannot be dismissed by touching outside it; otherwise
            // the first argument decides.
            if (outCanCel.length == 0) {
                progressDialog.setOutCancel(false);
            } else {
                progressDialog.setOutCancel(outCanCel[0]);
            }
        }
    }

    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The reference is cleared even when it was already null, so the next showLoading creates
        // a fresh dialog.
        progressDialog = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The activity is removed from ActivityManager first, then any loading dialog still open
        // is dismissed.
        ActivityManager.getAppManager().finishActivity(this);
        hideLoading();
    }

    /*********************对内方法,View相关*********************/

    /**
     * 显示简短吐司
     *
     * @param msg
     */
    public void toastShort(String msg) {
        ToastUtils.show(msg);
    }

}
