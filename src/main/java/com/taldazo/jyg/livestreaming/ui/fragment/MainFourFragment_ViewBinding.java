/*
 * Binds MainFourFragment's view fields to the views with matching ids under the source view, and
 * sends clicks on the two text tabs to the fragment's onViewClicked. The constructor does all
 * lookups and listener setup at once. unbind clears every field, detaches both click listeners and
 * drops the target, and may run only once.
 */
package com.taldazo.jyg.livestreaming.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;

public class MainFourFragment_ViewBinding implements Unbinder {
  private MainFourFragment target;

  /**
   * Holds the raw tvKeep view so unbind can remove its click listener after the fragment field has
   * been nulled.
   */
  private View tvKeepView;

  /**
   * Holds the raw tvRecommend view for the same reason as tvKeepView.
   */
  private View tvRecommendView;

  public MainFourFragment_ViewBinding(final MainFourFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tvKeep, "field 'tvKeep' and method 'onViewClicked'");
    target.tvKeep = Utils.castView(view, R.id.tvKeep, "field 'tvKeep'", TextView.class);
    tvKeepView = view;
    // ButterKnife's debouncing listener ignores rapid repeated taps, so one burst of taps reaches
    // onViewClicked as a single click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRecommend, "field 'tvRecommend' and method 'onViewClicked'");
    target.tvRecommend = Utils.castView(view, R.id.tvRecommend, "field 'tvRecommend'", TextView.class);
    tvRecommendView = view;
    // Both tabs share onViewClicked, which tells them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivLines = Utils.findRequiredViewAsType(source, R.id.ivLines, "field 'ivLines'", ImageView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'layoutTop'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MainFourFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of failing on the
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvKeep = null;
    target.tvRecommend = null;
    target.ivLines = null;
    target.layoutTop = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep it reachable.
    tvKeepView.setOnClickListener(null);
    tvKeepView = null;
    tvRecommendView.setOnClickListener(null);
    tvRecommendView = null;
  }
}
