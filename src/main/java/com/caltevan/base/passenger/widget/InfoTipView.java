/*
 * Compound view that inflates the info-tip layout into itself. Each constructor first calls the
 * matching LinearLayout constructor, so the view works from code and from XML, with or without a
 * default style.
 */
package com.caltevan.base.passenger.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.caltevan.base.R;

public class InfoTipView extends LinearLayout {

  public InfoTipView(Context context) {
    super(context);
    // attachToRoot true adds the inflated children directly to this layout.
    LayoutInflater.from(context).inflate(R.layout.widget_lib_info_tip, this, true);
  }

  public InfoTipView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.widget_lib_info_tip, this, true);
  }

  public InfoTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(R.layout.widget_lib_info_tip, this, true);
  }
}
