/*
 * Connects a MainTwoItemFragment to the views in its inflated layout. The constructor finds each
 * view by id, casts it and stores it in the fragment's field, and hooks nine image views to the
 * fragment's single onViewClicked handler. The clickable views are also kept in this object so
 * that unbind can detach their listeners later. unbind may run only once after the constructor; it
 * clears the fragment's view fields and the listeners, so the fragment stops holding the destroyed
 * view tree.
 */
package com.taldazo.jyg.livestreaming.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.widget.MyRecyclerView;
import com.taldazo.jyg.livestreaming.widget.maintwoview.TopViewIndicator;
import com.taldazo.jyg.livestreaming.widget.maintwoview.WrapContentHeightViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainTwoItemFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private MainTwoItemFragment target;

  /**
   * Kept only so unbind can remove the click listener; the eight fields below follow the same
   * pattern for iv2 to iv11.
   */
  private View iv1ClickView;

  private View iv2ClickView;

  private View iv3ClickView;

  private View iv4ClickView;

  private View iv7ClickView;

  private View iv8ClickView;

  private View iv9ClickView;

  private View iv10ClickView;

  private View iv11ClickView;

  /**
   * source is the root of the inflated layout. Every lookup is required, so a missing id or a view
   * of the wrong type makes the library throw an IllegalStateException naming the field in the
   * description string, and binding stops partway.
   */
  public MainTwoItemFragment_ViewBinding(final MainTwoItemFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", WrapContentHeightViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TopViewIndicator.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // A clickable view is looked up once, cast into its field, remembered in iv1ClickView and
    // given a listener. The debouncing listener drops a second click that arrives before the first
    // has been handled, then passes the clicked view to onViewClicked; that view is the only thing
    // telling the nine sources apart.
    view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onViewClicked'");
    target.iv1 = Utils.castView(view, R.id.iv1, "field 'iv1'", ImageView.class);
    iv1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv2, "field 'iv2' and method 'onViewClicked'");
    target.iv2 = Utils.castView(view, R.id.iv2, "field 'iv2'", ImageView.class);
    iv2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv3, "field 'iv3' and method 'onViewClicked'");
    target.iv3 = Utils.castView(view, R.id.iv3, "field 'iv3'", ImageView.class);
    iv3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv4, "field 'iv4' and method 'onViewClicked'");
    target.iv4 = Utils.castView(view, R.id.iv4, "field 'iv4'", ImageView.class);
    iv4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    // iv5 and iv6 are bound as plain fields with no click handler, unlike the image views around
    // them.
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", ImageView.class);
    target.iv6 = Utils.findRequiredViewAsType(source, R.id.iv6, "field 'iv6'", ImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv7, "field 'iv7' and method 'onViewClicked'");
    target.iv7 = Utils.castView(view, R.id.iv7, "field 'iv7'", ImageView.class);
    iv7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv8, "field 'iv8' and method 'onViewClicked'");
    target.iv8 = Utils.castView(view, R.id.iv8, "field 'iv8'", ImageView.class);
    iv8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    target.layout6 = Utils.findRequiredViewAsType(source, R.id.layout6, "field 'layout6'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv9, "field 'iv9' and method 'onViewClicked'");
    target.iv9 = Utils.castView(view, R.id.iv9, "field 'iv9'", ImageView.class);
    iv9ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv10, "field 'iv10' and method 'onViewClicked'");
    target.iv10 = Utils.castView(view, R.id.iv10, "field 'iv10'", ImageView.class);
    iv10ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv11, "field 'iv11' and method 'onViewClicked'");
    target.iv11 = Utils.castView(view, R.id.iv11, "field 'iv11'", ImageView.class);
    iv11ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and its refresh container are bound last; the lookup order only decides which
    // missing view is reported first.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MainTwoItemFragment target = this.target;
    // A second unbind finds target already null and throws instead of touching the listeners
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to views of the destroyed layout.
    target.viewPager = null;
    target.indicator = null;
    target.tv1 = null;
    target.iv1 = null;
    target.iv2 = null;
    target.tv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.tv3 = null;
    target.iv5 = null;
    target.iv6 = null;
    target.tv4 = null;
    target.iv7 = null;
    target.iv8 = null;
    target.tv5 = null;
    target.tv7 = null;
    target.layout6 = null;
    target.iv9 = null;
    target.iv10 = null;
    target.iv11 = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Each remembered clickable view loses its listener, which held the fragment through target,
    // and the reference to the view is then dropped.
    iv1ClickView.setOnClickListener(null);
    iv1ClickView = null;
    iv2ClickView.setOnClickListener(null);
    iv2ClickView = null;
    iv3ClickView.setOnClickListener(null);
    iv3ClickView = null;
    iv4ClickView.setOnClickListener(null);
    iv4ClickView = null;
    iv7ClickView.setOnClickListener(null);
    iv7ClickView = null;
    iv8ClickView.setOnClickListener(null);
    iv8ClickView = null;
    iv9ClickView.setOnClickListener(null);
    iv9ClickView = null;
    iv10ClickView.setOnClickListener(null);
    iv10ClickView = null;
    iv11ClickView.setOnClickListener(null);
    iv11ClickView = null;
  }
}
