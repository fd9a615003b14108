/*
 * Builds a resource panel by inflating a layout into itself, loading a bundled image into the
 * old-banner view with a rectangle transform, and handing out the grid menu, grid advert and
 * infinite banner children through getters. Whether the no-more text shows depends on two inputs:
 * the old banner's visibility and the hasBanner flag. initShowMore checks both again each time
 * showOldBanner or hideOldBanner runs. setHasBanner only stores the flag, so the text changes only
 * at the next initShowMore call.
 */
package com.caltevan.client.car.online.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.base.content.widget.GirdAdvertWidget;
import com.caltevan.base.data.dao.AdvertisementResultG;
import com.caltevan.base.widget.advent.GridMenuView;
import com.caltevan.base.widget.banner.InfiniteBanner;
import com.caltevan.car.client.R;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.PicassoUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import listener.PreviousClickListener;

public class ResourceView extends LinearLayout {

    public OnResourceClick resourceListener;

    public TextView noMoreText;
    public ImageView oldBanner;
    public GridMenuView gridMenu;
    public GirdAdvertWidget advertWidget;
    public InfiniteBanner infiniteBanner;

    public ResourceView(Context context) {
        super(context);
        initView(context);
    }

    public ResourceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Both constructors call this. The layout is inflated with attachToRoot true, so the
     * findViewById lookups below search this view's own children. Every field stays null until
     * this has run.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.include_car_online_resource, this, true);

        noMoreText = (TextView) findViewById(R.id.online_map_banner_no_more);
        oldBanner = (ImageView) findViewById(R.id.online_map_old_banner);

        RequestCreator builder = Picasso.with(context).load(R.mipmap.car_help_old_banner);
        builder.transform(new PicassoUtil.RectTransform());
        // The callback is null, so nothing is told whether the image loaded or failed.
        builder.into(oldBanner, null);

        // Clicks on the old banner go through RxViewUtils, and this view is passed to the
        // listener.
        RxViewUtils.clicks(oldBanner, new PreviousClickListener(17, this));

        gridMenu = (GridMenuView) findViewById(R.id.gmv_content);

        advertWidget = (GirdAdvertWidget) findViewById(R.id.gaw_content);

        infiniteBanner= (InfiniteBanner) findViewById(R.id.ib_content);
    }

    public GirdAdvertWidget getGawContent() {
        return advertWidget;
    }

    public GridMenuView getGmvContent() {
        return gridMenu;
    }

    public InfiniteBanner getIbContent(){
        return infiniteBanner;
    }

    public void hideOldBanner() {
        oldBanner.setVisibility(GONE);
        initShowMore();
    }

    /**
     * The text shows if either condition holds. For example, with the old banner GONE and
     * hasBanner false it is hidden, and if either one changes it shows.
     */
    public void initShowMore() {
        if (oldBanner.getVisibility() == VISIBLE
                || hasBanner) {
            noMoreText.setVisibility(VISIBLE);
        } else {
            noMoreText.setVisibility(GONE);
        }
    }

    /**
     * This sets left, top and right padding to 0, so any padding from the layout attributes is
     * replaced, not kept.
     */
    public void setBottomPadding(int dimensionPixelSize) {
        setPadding(0, 0, 0, dimensionPixelSize);
    }

    /**
     * Defaults to false. Only initShowMore reads it.
     */
    public boolean hasBanner = false;

    public void setHasBanner(boolean hasBanner) {
        this.hasBanner = hasBanner;
    }

    public void setHasRes(boolean hasRes) {
    }

    public void setOnResourceListener(OnResourceClick resourceListener) {
        this.resourceListener = resourceListener;
    }

    public void showOldBanner() {
        oldBanner.setVisibility(VISIBLE);
        initShowMore();
    }

    public interface OnResourceClick {
        void onClickOld();

        void onClickAds(AdvertisementResultG advId);
    }
}
