/*
 * Defines a typed holder for the image viewer screen: a progress bar, a title view and a zoomable
 * image view, each non-null and set once by a subclass. Static factories inflate
 * R.layout.activity_handy_image_viewer or bind to a view inflated from it. Every overload ends in
 * the library's ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.handy.widget.ZoomableImageView;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityHandyImageViewerBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar vProgressBar;
    @NonNull
    public final TitleView vSiteImageTitle;
    @NonNull
    public final ZoomableImageView vZoomableImageView;

    /**
     * The parameter order here, progress bar then title then image view, is what the subclass's
     * super call relies on.
     */
    public ActivityHandyImageViewerBinding(Object component, View root, int fields, ProgressBar vProgressBar,
            TitleView vSiteImageTitle, ZoomableImageView vZoomableImageView) {
        super(component, root, fields);
        this.vProgressBar = vProgressBar;
        this.vSiteImageTitle = vSiteImageTitle;
        this.vZoomableImageView = vZoomableImageView;
    }

    @NonNull
    public static ActivityHandyImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated without a parent, so the caller must attach the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHandyImageViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHandyImageViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // With attachToParent true, the inflated root is added to the parent during inflation.
        // With false, the parent only supplies layout params.
        return (ActivityHandyImageViewerBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_handy_image_viewer, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ActivityHandyImageViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityHandyImageViewerBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_handy_image_viewer, null, false, component);
    }

    /**
     * The view must come from R.layout.activity_handy_image_viewer, because the lookup is keyed by
     * that layout id.
     */
    public static ActivityHandyImageViewerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHandyImageViewerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityHandyImageViewerBinding) ViewDataBinding.bind(component, view, R.layout.activity_handy_image_viewer);
    }
}
