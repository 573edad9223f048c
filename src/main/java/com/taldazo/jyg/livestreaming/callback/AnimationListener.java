package com.taldazo.jyg.livestreaming.callback;

import android.view.animation.Animation;

/**
 * Empty callbacks so subclasses override only the ones they need.
 */
public abstract class AnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
