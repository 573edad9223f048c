/*
 * Renders one page of the welcome guide. The page index from the arguments selects the image in
 * IMGS, and only the last page shows the start button. Pressing that button stores the guide-seen
 * flag in the cache, then notifies the hosting context if it implements WelcomeListener.
 */
package com.taldazo.jyg.livestreaming.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.base.BasicFragment;
import com.taldazo.jyg.livestreaming.utils.cache.ACacheHelper;

/**
 * 导航页。页面只拿到序号，图片按序号取；最后一页的按钮结束导航。
 */
public class WelcomeFragment extends BasicFragment {

    @BindView(R.id.ivItem)
    ImageView ivItem;

    private static final String INTENT_INDEX = "index";
    /**
     * The guide has IMGS.length pages. index is used directly as the array position, so it must
     * lie in 0..IMGS.length-1.
     */
    private static final int[] IMGS = new int[]{R.mipmap.icon_screen_1, R.mipmap.icon_screen_2};

    private int index;
    private WelcomeListener listener;

    public interface WelcomeListener {
        void onClick();
    }

    public static WelcomeFragment newInstance(int index) {
        WelcomeFragment fragment = new WelcomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(INTENT_INDEX, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Read in onAttach, so it is set before initView uses it. Without arguments the page is 0.
        index = getArguments() != null ? getArguments().getInt(INTENT_INDEX) : 0;
        // If the host does not implement the listener, a click only writes the flag.
        if (context instanceof WelcomeListener) {
            listener = (WelcomeListener) context;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_welcome;
    }

    @Override
    public void initView() {
        ivItem.setImageResource(IMGS[index]);
        View btnStart = mRootView.findViewById(R.id.btnStart);
        // 只有最后一页显示"立即体验"
        btnStart.setVisibility(index == IMGS.length - 1 ? View.VISIBLE : View.GONE);
        btnStart.setOnClickListener(view -> {
            // 看完导航，下次启动不再显示
            ACacheHelper.putBoolean("key_isFirstLogin", true);
            if (listener != null) listener.onClick();
        });
    }
}
