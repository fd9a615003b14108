/*
 * Connects the three view fields of TrainOrderList to views found under a root view, and clears
 * them again on unbind. Each lookup must succeed and match its declared type.
 */
package com.caltevan.ticket.ui.train;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.Title;

public class TrainOrderList_ViewBinding implements Unbinder{
  private TrainOrderList targetList;

  @UiThread
  public TrainOrderList_ViewBinding(TrainOrderList targetList){
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(targetList,targetList.getWindow().getDecorView());
  }

  @UiThread
  public TrainOrderList_ViewBinding(TrainOrderList targetList,View source){
    this.targetList = targetList;

    // The "field 'tabLayout'" text names the field in the error that findRequiredViewAsType raises
    // when the id is missing or the view has another type.
    targetList.tabLayout = Utils.findRequiredViewAsType(source,R.id.train_order_list_tab_layout,
        "field 'tabLayout'",TabLayout.class);
    targetList.viewPager = Utils.findRequiredViewAsType(source,R.id.train_order_list_view_pager,
        "field 'viewPager'",ViewPager.class);
    targetList.title = Utils.findRequiredViewAsType(source,R.id.train_order_list_title,
        "field 'title'",Title.class);
  }

  @Override
  @CallSuper
  public void unbind(){
    TrainOrderList targetList = this.targetList;
    // A second unbind fails here because the target reference was cleared by the first one.
    if(targetList == null){
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.targetList = null;

    targetList.tabLayout = null;
    targetList.viewPager = null;
    targetList.title = null;
  }
}
