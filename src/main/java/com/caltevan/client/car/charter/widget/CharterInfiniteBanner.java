/*
 * Looping banner that wraps a library Banner with a BannerAdapter over the items list. The
 * InfiniteBanner XML attributes set its height, corner radius and loop interval. setListByUrl
 * replaces the items, refreshes the adapter and starts looping when the list is non-empty. A tap
 * is mapped back to a position by matching the reported url against items and passed to the
 * OnChoiceListener. Only the attribute constructor builds the banner; with the one-argument
 * constructor, banner and adapter stay null and setListByUrl only stores the list.
 */
package com.caltevan.client.car.charter.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.caltevan.car.client.R;
import com.caltevan.lib.inter.OnChoiceListener;
import com.caltevan.lib.widget.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import adapter.BannerAdapter;
import e5.BannerItem;

/**
 * 自定义包车无限轮播
 */

public class CharterInfiniteBanner extends FrameLayout {

    public Banner<String, BannerAdapter> banner;
    public BannerAdapter adapter;
    /**
     * The adapter is built on this same list object, so it is changed in place and never replaced.
     */
    public final ArrayList<BannerItem> items=new ArrayList<>();
    public OnChoiceListener choiceListener;

    public CharterInfiniteBanner(Context context) {
        super(context);
    }

    public CharterInfiniteBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_banner_infinite,this,true);
        banner=findViewById(R.id.widget_banner_view);

        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.InfiniteBanner, 0, 0);
        // Dimensions come back in pixels, and the default 0 means unset, which skips the height
        // and rounding steps below.
        float height = arr.getDimension(com.caltevan.lib.R.styleable.InfiniteBanner_ib_height, 0);
        float round = arr.getDimension(com.caltevan.lib.R.styleable.InfiniteBanner_ib_round, 0);
        float time = arr.getInteger(com.caltevan.lib.R.styleable.InfiniteBanner_ib_time, 3);

        if(height>0){
            // Replaces the banner's layout params with full width and the given height.
            LayoutParams params=new LayoutParams(LayoutParams.MATCH_PARENT, (int) height);
            banner.setLayoutParams(params);
        }
        if(round>0){
            banner.setBannerRound(round);
        }

        adapter=new BannerAdapter(context,items);
        banner.setAdapter(adapter);
        banner.removeIndicator();
        banner.setOnBannerListener(data -> {
            if(choiceListener!=null){
                // The banner reports the tapped item's url; the listener takes its position.
                for (int i = 0; i < items.size(); i++) {
                    // The first matching url wins, so items with the same url always report the
                    // lower index; a null url matches nothing.
                    if (data != null && data.equals(items.get(i).getUrl())) {
                        choiceListener.onChoice(i);
                        break;
                    }
                }
            }
        });

        if(time>0){
            // The interval is read in seconds: the default 3 becomes setLoopTime(3000).
            banner.setLoopTime((long)(time * 1000));
        }
        arr.recycle();
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setListByUrl(List<BannerItem> list){
        items.clear();
        items.addAll(list);
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }

        // Looping starts only for a non-empty list; an empty list clears items without calling
        // start.
        if(list.size()>0&&banner!=null){
            banner.start();
        }

    }

    public void setOnChoiceListener(OnChoiceListener listener){
        this.choiceListener=listener;
    }

}
