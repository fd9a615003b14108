/*
 * Renders advertisement resources as list rows, each showing the ad's title and a rounded icon
 * loaded from its image URL through PicassoUtil.
 */
package com.caltevan.client.car.online.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.caltevan.base.data.dao.AdvertisementResultG;
import com.caltevan.car.client.R;
import com.caltevan.lib.util.PicassoUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OnlineResAdapter extends BaseQuickAdapter {

    public final Context context;

    public OnlineResAdapter(Context context, List<AdvertisementResultG> data) {
        super(R.layout.item_car_online_res, data);
        this.context = context;
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, Object item) {
        AdvertisementResultG ad = (AdvertisementResultG) item;

        helper.setText(R.id.item_online_res_title, ad.getTitle());

        ImageView resIcon = helper.getView(R.id.item_online_res_icon);

        // trans_icon is passed as the placeholder resource for the icon load.
        PicassoUtil.picassoGlideRound(context, ad.getFidUrl(), R.drawable.trans_icon, resIcon);

    }
}
