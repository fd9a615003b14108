/*
 * Shows picked photos in a four-column grid with a trailing blank slot. init inflates the layout,
 * sets the required marker from XML and builds a ReportImageAdapter over the images list. Child
 * clicks go to a ReportImageClickListener that holds this widget, and the host's callbacks sit in
 * listener.
 */
package com.caltevan.client.car.online.report.widget;

import listener.ReportImageClickListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.report.adapter.ReportImageAdapter;

import e5.PhotoItem;

import java.util.ArrayList;
import java.util.List;

public class CarReportImage
        extends FrameLayout {
    @SuppressWarnings("unused")
    public static final int DEFAULT_POSITION = 0;

    /**
     * Raw list handed to the adapter's constructor; resetData edits it in place instead of
     * replacing it.
     */
    public final ArrayList images = new ArrayList<>();

    public ReportImageAdapter imageAdapter;

    public OnReportImageListener listener;

    public interface OnReportImageListener {
        void onAddImage();

        void onBigImage(int position);

        void onDeleteImage(int position);
    }

    public CarReportImage(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public CarReportImage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context)
                .inflate(R.layout.widget_report_image,
                        this,
                        true);
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.CarReportImage,
                    0,
                    0);
            boolean required = typedArray.getBoolean(R.styleable.CarReportImage_cri_required, true);
            findViewById(R.id.car_report_image_require).setVisibility(required ? VISIBLE : GONE);
            typedArray.recycle();
        }
        RecyclerView imageRecycler = findViewById(R.id.car_report_image_recycler);
        imageRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        imageAdapter = new ReportImageAdapter(context, images);
        imageAdapter.setOnItemChildClickListener(new ReportImageClickListener(this, context));
        imageRecycler.setAdapter(imageAdapter);
        // Runs after imageAdapter is assigned because resetData notifies it; with an empty list
        // the grid starts with one blank PhotoItem.
        resetData(new ArrayList<>());
    }

    @SuppressLint("NotifyDataSetChanged")
    public void resetData(List<PhotoItem> images) {
        this.images.clear();
        this.images.addAll(images);
        // Checks the size of the argument, not of this.images. Two photos give three entries with
        // a blank PhotoItem last, while four or more give no blank entry.
        if (images.size() < 4)
            this.images.add(new PhotoItem());
        imageAdapter.notifyDataSetChanged();
    }

    public void setOnReportImageListener(OnReportImageListener listener) {
        this.listener = listener;
    }
}
