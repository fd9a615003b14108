/*
 * Renders advertisement banners in a list. Each row loads the ad's image URL into a rounded image
 * view with Picasso, using the context given at construction.
 */
package com.caltevan.client.car.online.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.caltevan.base.data.dao.AdvertisementResultG;
import com.caltevan.car.client.R;
import com.caltevan.lib.layout.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OnlineBannerAdapter extends BaseQuickAdapter {

    public final Context context;

    public OnlineBannerAdapter(Context context,List<AdvertisementResultG> list){
        super(R.layout.item_car_online_banner,list);
        this.context = context;
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, Object item) {
        AdvertisementResultG ad = (AdvertisementResultG) item;

        RoundImageView adImage = helper.getView(R.id.online_map_banner);
        // No placeholder or callback is given, so the view keeps whatever it showed until the load
        // finishes.
        Picasso.with(context).load(ad.getFidUrl()).into(adImage,null);
    }
}
