package com.caltevan.ticket.ui.widget.headmain;

import android.view.View;

import com.caltevan.ticket.data.entity.ticket.BannerModel;

/**
 * The banner cycle's click contract (MainHeadImageView reports banner taps through it).
 */
public class CycleViewPager {

    public interface ImageCycleViewListener {
        /**
         * A tap on a banner: its model, its position and the tapped view.
         */
        void onImageClick(BannerModel model, int position, View imageView);
    }
}
