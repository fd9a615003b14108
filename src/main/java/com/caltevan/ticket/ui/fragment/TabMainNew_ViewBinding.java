/*
 * Connects TabMainNew's view fields to the views in its inflated layout and clears them again. The
 * constructor finds each view by id in source and assigns it to the matching field. unbind sets
 * every one of those fields back to null, so the fragment stops holding its views.
 */
package com.caltevan.ticket.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.HeadScrollView;
import com.caltevan.ticket.ui.widget.MostGridView;
import com.caltevan.ticket.ui.widget.MostViewPager;
import com.caltevan.ticket.ui.widget.SliderLayout;
import com.caltevan.ticket.ui.widget.view.MainHeadImageView;

public class TabMainNew_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private TabMainNew target;

  @UiThread
  public TabMainNew_ViewBinding(TabMainNew target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has the wrong type; the quoted text names
    // the field in that error.
    target.headScrollView = Utils.findRequiredViewAsType(source, R.id.layout_tan_main, "field 'headScrollView'", HeadScrollView.class);
    target.otherIcons = Utils.findRequiredViewAsType(source, R.id.main_other_icon_list, "field 'otherIcons'", MostGridView.class);
    target.refreshHeadView = Utils.findRequiredViewAsType(source, R.id.main_head_load, "field 'refreshHeadView'", TextView.class);
    target.advertLayout = Utils.findRequiredViewAsType(source, R.id.layout_main_other_adverts, "field 'advertLayout'", LinearLayout.class);
    // Bound as a plain View, so no type cast is checked.
    target.lineGrid = Utils.findRequiredView(source, R.id.line_main_grid, "field 'lineGrid'");
    target.tabLayoutView = Utils.findRequiredViewAsType(source, R.id.main_tab_layout, "field 'tabLayoutView'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.main_view_pager, "field 'viewPager'", MostViewPager.class);
    target.mainHeadView = Utils.findRequiredViewAsType(source, R.id.main_top_head_fragment, "field 'mainHeadView'", MainHeadImageView.class);
    target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.main_tab_slider_layout, "field 'sliderLayout'", SliderLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabMainNew target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headScrollView = null;
    target.otherIcons = null;
    target.refreshHeadView = null;
    target.advertLayout = null;
    target.lineGrid = null;
    target.tabLayoutView = null;
    target.viewPager = null;
    target.mainHeadView = null;
    target.sliderLayout = null;
  }
}
