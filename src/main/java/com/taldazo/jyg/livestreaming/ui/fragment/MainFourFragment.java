/*
 * Runs a two-tab screen whose tabs are two MainFourItemFragment pages in a ViewPager. Tapping a
 * tab or swiping a page both go through clearTop, which colours and sizes the tab labels, selects
 * the page, and slides the underline image with a TranslateAnimation. moveLength tracks the
 * underline's current x position between animations. Refresh and visibility changes are forwarded
 * to both child pages as doSomething strings, but visibility is forwarded only after initView has
 * built the adapter.
 */
package com.taldazo.jyg.livestreaming.ui.fragment;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.base.BasicFragment;
import com.taldazo.jyg.livestreaming.callback.AnimationListener;
import com.taldazo.jyg.livestreaming.ui.adapter.FgTableBean;
import com.taldazo.jyg.livestreaming.ui.adapter.FgVpAdapter;
import com.taldazo.jyg.livestreaming.utils.status.StatusUtils;

import java.util.ArrayList;
import java.util.List;

public class MainFourFragment extends BasicFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tvKeep)
    TextView tvKeep;
    @BindView(R.id.tvRecommend)
    TextView tvRecommend;
    @BindView(R.id.ivLines)
    ImageView ivLines;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.layoutTop)
    ConstraintLayout layoutTop;
    /**
     * Holds the two child pages, in index order 0 and 1.
     */
    private FgVpAdapter<MainFourItemFragment> adapter;
    /**
     * The underline's x position in parent coordinates. It starts at tvKeep's left edge and is
     * updated when each slide ends.
     */
    private int moveLength;
    /**
     * Set at the end of initView. It prevents setUserVisibleHint from using adapter before it
     * exists.
     */
    private boolean isInit;

    public static MainFourFragment newInstance() {
        return new MainFourFragment();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_four;
    }

    @Override
    public void doSomething(String... args) {
        for (int i = 0; i < adapter.getCount(); i++) {
            adapter.getItem(i).doSomething("refresh");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before initView, when adapter is still null, so
        // forwarding waits for isInit.
        if (isInit) {
            for (int i = 0; i < adapter.getCount(); i++) {
                adapter.getItem(i).doSomething(isVisibleToUser ? "visible" : "unVisible");
            }
        }
    }

    @Override
    public void initView() {
        // Posted to run after layout, when it moves the top bar below the status bar.
        layoutTop.post(() -> {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) layoutTop.getLayoutParams();
            layoutParams.topMargin = StatusUtils.getStatusBarHeight(mContext);
            layoutTop.setLayoutParams(layoutParams);
        });
        tvKeep.post(() -> {
            // Read in a post, because getLeft() is 0 before layout.
            moveLength = tvKeep.getLeft();
        });
        initFragment();
        isInit = true;
    }

    private void initFragment() {
        List<FgTableBean<MainFourItemFragment>> list = new ArrayList<>();
        // Page indexes 0 and 1 match the tab cases in clearTop.
        list.add(new FgTableBean(MainFourItemFragment.newInstance(0), "", 0));
        list.add(new FgTableBean(MainFourItemFragment.newInstance(1), "", 1));
        adapter = new FgVpAdapter<>(getChildFragmentManager(), list);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
    }

    @OnClick({R.id.tvKeep, R.id.tvRecommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvKeep:
                clearTop(0);
                break;
            case R.id.tvRecommend:
                clearTop(1);
                break;
        }
    }

    /**
     * Resets both labels to grey, then enlarges and whitens the selected one, selects its page,
     * and slides the underline by the gap between that label's left edge and moveLength. The
     * ViewPager does not dispatch onPageSelected again for the page that is already current, which
     * stops the call from onPageSelected from looping.
     */
    private void clearTop(int index) {
        tvKeep.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
        tvRecommend.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
        switch (index) {
            case 0:
                tvKeep.setTextSize(18);
                tvKeep.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                viewPager.setCurrentItem(0, true);
                // For example, if moveLength is 100 and tvKeep's left is 100, the offset is 0 and
                // the underline stays where it is.
                showAnimation(tvKeep.getLeft() - moveLength);
                break;
            case 1:
                tvRecommend.setTextSize(18);
                tvRecommend.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                viewPager.setCurrentItem(1);
                showAnimation(tvRecommend.getLeft() - moveLength);
                break;
        }
    }

    /**
     * The offset is relative to moveLength. With moveLength 100, the underline's left at 90 and an
     * offset of 200, the slide runs from 10 to 210 relative to its layout position and ends with
     * moveLength at 300. A later offset of -200 slides it back from 210 to 10.
     */
    private void showAnimation(float offset) {

        // Horizontal slide from moveLength to moveLength + offset. The deltas are relative to the
        // indicator's layout x. Y stays at 0.
        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE, moveLength - ivLines.getLeft(),
                TranslateAnimation.ABSOLUTE, moveLength + offset - ivLines.getLeft(),
                TranslateAnimation.ABSOLUTE, 0F,
                TranslateAnimation.ABSOLUTE, 0F
        );
        animation.setDuration(300);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setRepeatCount(0);
        animation.setRepeatMode(Animation.RESTART);
        // Keeps the underline drawn at its end position, since the animation does not move its
        // layout position.
        animation.setFillAfter(true);
        animation.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                // Updated only when the slide ends, so the next offset is measured from where the
                // underline now sits.
                moveLength += offset;
            }
        });
        ivLines.startAnimation(animation);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


    }

    @Override
    public void onPageSelected(int position) {
        // Swipes go through the same path as tab taps, so the labels and underline follow the
        // page.
        clearTop(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
