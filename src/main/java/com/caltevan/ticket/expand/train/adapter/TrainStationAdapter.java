/*
 * Lists stations with a shortened name, address, phone, distance text and a rounded thumbnail,
 * plus set-start and navigate buttons whose taps reach the host as child clicks. The distance
 * comes from the item when it carries one. Otherwise it is computed from the point given through
 * setStartLatLng, and it stays empty when neither is available.
 */
package com.caltevan.ticket.expand.train.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.dao.bean.MapStationInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

import distance.DistanceFormat;

public class TrainStationAdapter extends BaseQuickAdapter<MapStationInfo, BaseViewHolder> {

    /**
     * Reference point for the distance when an item has none. It is null until setStartLatLng is
     * called, and it only affects rows bound after that.
     */
    public LatLng startLatLng;

    public TrainStationAdapter(List data) {
        super(R.layout.item_main_station, data);
    }

    public void setStartLatLng(LatLng startLatLng) {
        this.startLatLng = startLatLng;
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, MapStationInfo item) {
        String distance="";
        // Forces the distance icon visible at the start of each bind, since setGone shows a view
        // when passed true.
        helper.setGone(R.id.item_station_distance_icon,true);
        // A distance string from the item is parsed as a float, so a non-numeric value throws
        // NumberFormatException. Without one, TencentLocationUtils.distanceBetween measures from
        // startLatLng to the item's coordinates, and the result is formatted the same way.
        if(!TextUtil.isEmptyString(item.getDistance())){
            distance="距离"+DistanceFormat.format(Float.parseFloat(item.getDistance()));
        }else {
            if (startLatLng!=null){
                distance="距离"+DistanceFormat.format((float)TencentLocationUtils.distanceBetween(startLatLng.getLatitude(),
                        startLatLng.getLongitude(),item.getLatitudeValue(),item.getLongitudeValue()));
            } else {
                helper.setGone(R.id.item_station_distance_icon,true);
            }
        }
        // The tel view shows only when tel is non-empty, and the set-start button always shows.
        // Names longer than six characters are cut to five plus "...", so a seven-character name
        // loses two characters before the ellipsis. The address layout appears only when both the
        // address detail and tel are non-empty.
        helper
                .setGone(R.id.item_main_station_tel,!TextUtil.isEmptyString(item.getTel()))
                .setGone(R.id.item_station_set_start,true)
                .setText(R.id.item_station_name,item.getName().length()>6?
                        item.getName().substring(0,5)+"..."
                        :item.getName())
                .setText(R.id.item_station_address,item.getAddress())
                .setText(R.id.item_main_station_tel,item.getTel())
                .setText(R.id.item_main_station_distance,distance)
                .setGone(R.id.item_station_address_layout,!TextUtil.isEmptyString(item.getAddressDetail())&&
                        !TextUtil.isEmptyString(item.getTel()))
                .addOnClickListener(R.id.item_station_set_start)
                .addOnClickListener(R.id.item_main_station_navi);
        // Loads the thumbnail with rounded corners through mContext, the context BaseQuickAdapter
        // holds, passing ticket_main_station_default along.
        PicassoUtil.picassoRectRound(mContext,item.getImageUrl(), R.mipmap.ticket_main_station_default, (ImageView) helper.getView(R.id.item_main_station_icon));
    }
}
