/*
 * Holds typed references to the ticket feedback layout's views: a title bar, a ViewPager, an
 * ImageView, and a LinearLayout and a MostRecyclerView named for problems. Every static inflate
 * and bind method targets R.layout.activity_ticket_feedback. Those without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take an
 * Object component.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.caltevan.gz.ticket.R;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.widget.TitleView;

/**
 * Fields are set once in the constructor; whoever constructs the binding must find the views and
 * supply them.
 */
public abstract class ActivityTicketFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView feedbackPageImg;

  @NonNull
  public final LinearLayout feedbackProblemLayout;

  @NonNull
  public final MostRecyclerView feedbackProblemRecycler;

  @NonNull
  public final ViewPager feedbackViewPage;

  @NonNull
  public final TitleView ticketFeedbackTitle;

  /**
   * The five view arguments follow alphabetical field order, so ticketFeedbackTitle comes last,
   * and each is stored without checks.
   */
  public ActivityTicketFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView feedbackPageImg, LinearLayout feedbackProblemLayout,
      MostRecyclerView feedbackProblemRecycler, ViewPager feedbackViewPage,
      TitleView ticketFeedbackTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackPageImg = feedbackPageImg;
    this.feedbackProblemLayout = feedbackProblemLayout;
    this.feedbackProblemRecycler = feedbackProblemRecycler;
    this.feedbackViewPage = feedbackViewPage;
    this.ticketFeedbackTitle = ticketFeedbackTitle;
  }

  @NonNull
  public static ActivityTicketFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses root for layout parameters and attaches only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTicketFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityTicketFeedbackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ticket_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTicketFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTicketFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach, so the caller gets an unattached root view.
    return (ActivityTicketFeedbackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ticket_feedback, null, false, component);
  }

  public static ActivityTicketFeedbackBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTicketFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the shared bind helper which binding to build; the cast relies on the id
    // matching this layout.
    return (ActivityTicketFeedbackBinding)bind(component, view, R.layout.activity_ticket_feedback);
  }
}
