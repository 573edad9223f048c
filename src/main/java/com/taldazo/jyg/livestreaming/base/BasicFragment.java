/*
 * Base fragment that inflates its layout once in onCreateView, binds it with ButterKnife and then
 * calls the subclass initView. The root view is kept in mRootView and returned again on later
 * onCreateView calls without inflating or binding a second time. mContext is captured in onAttach
 * and used for inflation and for launching activities. A loading dialog is held on the child
 * fragment manager and dismissed in onDestroy. Empty hooks such as refresh and loadMore are left
 * for subclasses to override.
 */
package com.taldazo.jyg.livestreaming.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.utils.LogUtils;
import com.taldazo.jyg.livestreaming.utils.ToastUtils;
import com.taldazo.jyg.livestreaming.utils.dialog.DialogUtils;
import com.taldazo.jyg.livestreaming.utils.dialog.dialogfragment.BaseDialog;

public abstract class BasicFragment extends Fragment implements IBaseView {
    /**
     * Set on the first onCreateView and kept afterwards; a non-null value makes onCreateView skip
     * inflation, binding and initView.
     */
    public View mRootView;
    private BaseDialog dialog;
    protected Context mContext;

    /*********************对外方法,View相关*********************/
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext is set here, before onCreateView uses it for inflation.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (mRootView == null) {
            // A layout resource of 0 means the subclass has no layout, and onCreateView fails with
            // a RuntimeException instead of returning a view.
            if (getLayoutRes() != 0) {
                mRootView = LayoutInflater.from(mContext).inflate(
                        getLayoutRes(), container, false);
                ButterKnife.bind(this, mRootView);
                //初始化view
                initView();
            } else {
                throw new RuntimeException(
                        "layoutResID==-1 have u create your layout?");
            }
        }
        return mRootView;
    }

    private boolean isVisibleToUser;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is recorded and the simple class name is logged each time the fragment becomes
        // visible to the user.
        this.isVisibleToUser = isVisibleToUser;
        if (this.isVisibleToUser) {
            LogUtils.e(this.getClass().getSimpleName());
        }
    }

    public abstract int getLayoutRes();

    public abstract void initView();

    /**
     * No-op hooks; subclasses override whichever ones they need, and the base versions do nothing.
     */
    public void doSomething(int... info) {

    }

    public void doSomething(String... map) {

    }

    public void refresh() {
    }

    public void loadMore() {

    }

    private View emptyView;

    /**
     * 显示空布局
     *
     * @return
     */
    protected View getEmptyView() {
        if (emptyView == null) {
            // Inflated once with a null parent and then cached; the getEmptyView(int) overload
            // shares this cache.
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
        // Once either overload has filled emptyView, layoutId is ignored and the cached view is
        // returned.
        if (emptyView == null) {
            emptyView = LayoutInflater.from(mContext).inflate(layoutId, null);
        }
        return emptyView;
    }

    /*********************对外方法,View相关*********************/

    /*********************对内方法,View相关*********************/
    public void showLoading() {
        // Uses the child fragment manager and, unlike the activity version, does not check whether
        // the fragment is in the foreground.
        if (dialog == null) {
            dialog = DialogUtils.showLoading(getChildFragmentManager());
        }
    }

    public void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Cleared unconditionally, so a later showLoading opens a new dialog.
        dialog = null;
    }

    /*********************对内方法,View相关*********************/

    /**************************吐司*************************/
    public void toastShort(String msg) {
        ToastUtils.show(msg);
    }

    public void toastLong(String msg) {
        ToastUtils.showLong(msg);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still open when the fragment is destroyed.
        hideLoading();
    }
}
