/*
 * Intercity map widget that places start and end labels, draws intercity area polygons, and shows
 * drivers either as one moving marker or as a batch of car icons. Start and end labels are views
 * built by getPointMark, rendered to bitmaps by addPointCustomMark and kept in the inherited
 * onlineMarkers list, while area polygons go into the inherited polygons list. The moving marker
 * lives in driverMarker and the batch in driverMarkers, and onDestroy removes both after the
 * parent's cleanup.
 */
package com.caltevan.client.widget.tmap;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.tmap.RangePolygon;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.ImageUtil;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polygon;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;

import entity.DriverLocation3;
import entity.LineAreaResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * 腾讯城际地图坐标
 */
public class TxIntercityMap extends MapWidget{
    /**
     * Untyped list that holds only the Marker objects added by setDriverMarks, so each read casts
     * the element back to Marker; every setDriverMarks call empties it first.
     */
    public final ArrayList driverMarkers = new ArrayList();
    /**
     * The moving driver marker; it is null until the first addDriver call, and getDriverLatLng
     * returns null while it is.
     */
    public Marker driverMarker=null;

    public TxIntercityMap(Activity context) {
        super(context);
    }

    public TxIntercityMap(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if(driverMarker!=null){
            driverMarker.remove();
        }

        if(driverMarkers!=null&&driverMarkers.size()>0){
            for(int i=0;i<driverMarkers.size();i++){
                ((Marker)driverMarkers.get(i)).remove();
            }
        }
    }

    /**设置司机移动标记*/
    public void addDriver(LatLng latLng){
        // The first call creates the marker; later calls reuse it and move it only when the
        // latitude or longitude differs, so a repeated identical fix causes no update.
        if(driverMarker!=null){
            if(latLng.latitude!=driverMarker.getPosition().latitude
                    ||latLng.longitude!=driverMarker.getPosition().longitude){
                driverMarker.setPosition(latLng);
            }
        }else{
            MarkerOptions mOverlayOptions = new MarkerOptions();
            Bitmap bitmap=BitmapFactory.decodeResource(getResources(), R.mipmap.car_driver_location_black_1);
            bitmap= ImageUtil.changeBitmapSize(bitmap,Dip.dip2px(40),Dip.dip2px(40));
            mOverlayOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
            mOverlayOptions.anchor(0.5F, 0.5F);
            mOverlayOptions.position(latLng);
            // The rotation is a random whole number from 0 to 359, chosen once when the marker is
            // created; later position updates keep it.
            mOverlayOptions.rotation(ThreadLocalRandom.current().nextInt(360));//传入0~360f
            driverMarker = tencentMap.addMarker(mOverlayOptions);
        }
    }

    /**
     * 定制标记图标
     * */
    public void addPointCustomMark(SearchBean searchBean, View markText) {

        // A null search bean adds nothing; otherwise the view is rendered to a bitmap and placed
        // as a non-clickable marker whose bottom centre sits on the bean's coordinate.
        if (searchBean == null) {
            return;
        }

        //创建标记
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ImageUtil.convertViewToBitmap(markText));

        final Marker marker = tencentMap
                .addMarker(new MarkerOptions(new LatLng(searchBean.getLatAsDouble(), searchBean.getLngAsDouble()))
                        .icon(bitmapDescriptor).anchor(0.5F, 1.0F));
        if(marker!=null){
            marker.setClickable(false);
        }
        onlineMarkers.add(marker);//将标记放入到集合中
    }

    public LatLng getDriverLatLng() {
        if(driverMarker!=null){
            return driverMarker.getPosition();
        }else{
            return null;
        }
    }

    /**设置标记View*/
    public View getPointMark(String text, int resId) {
        // Inflates a fresh popup_car_online view with text in the bubble and resId as the picture;
        // addDefaultMarkPopup passes it to addPointCustomMark, which renders it to a bitmap.
        final View markView = LayoutInflater.from(context).inflate(R.layout.popup_car_online, null);
        final TextView mBobble = markView.findViewById(R.id.online_popup_bobble);
        final ImageView mImage = markView.findViewById(R.id.online_popup_pic);
        mBobble.setText(text);
        mImage.setImageResource(resId);
        return markView;
    }

    /**添加起始点和终止点坐标标记*/
    public void addDefaultMarkPopup(SearchBean startPoint, SearchBean endPoint) {
        if (startPoint != null) {
            addPointCustomMark(startPoint, getPointMark(startPoint.getTitle(), R.mipmap.car_start_icon));
        }
        if (endPoint != null) {
            addPointCustomMark(endPoint, getPointMark(endPoint.getTitle(), R.mipmap.car_end_icon));
        }
        // Each non-null end gets its own label, but the camera is framed on the pair only when
        // both ends exist.
        if(startPoint!=null&&endPoint!=null){
            zoomToSpan(new LatLng(startPoint.getLatAsDouble(),startPoint.getLngAsDouble())
                    ,new LatLng(endPoint.getLatAsDouble(),endPoint.getLngAsDouble()));//设置地图展示边界
        }
    }

    /**画城际区域*/
    public void initIntercityRanger(List<LineAreaResult.AreaGroup> areaGroups){
        if(areaGroups==null||areaGroups.size()<=0){
            return;
        }
        // Each area group becomes one polygon, with its stations as vertices in list order.
        for(LineAreaResult.AreaGroup areaGroup : areaGroups) {
            LatLng[] mPoints = new LatLng[areaGroup.getStations().size()];
            for (int i = 0; i < areaGroup.getStations().size(); i++) {
                LineAreaResult.AreaStation areaStation=areaGroup.getStations().get(i);
                mPoints[i]=new LatLng(areaStation.getLatitude(),areaStation.getLongitude());
            }
            Polygon polygon = tencentMap.addPolygon(new PolygonOptions()
                    .add(mPoints)
                    .strokeColor(ContextCompat.getColor(context, R.color.map_line))
                    .fillColor(ContextCompat.getColor(context, R.color.map_area))
                    .strokeWidth(2f));
            // Recorded with an empty line number, like the charter area.
            polygons.add(new RangePolygon(polygon,""));
        }
    }

    /**
     * 展示司机位置
     * @param list 司机集合
     * @param type 展示起点列表(0)/或者终点列表(1)
     * */
    public void setDriverMarks(List<DriverLocation3> list, int type) {

        //用于放置司机坐标
        final ArrayList<LatLng> points = new ArrayList<>();

        // Each call first removes the previous batch from the map and empties the list, so the
        // icons shown always match the latest list; a null or empty list just leaves the map
        // without driver icons.
        if(driverMarkers!=null&&driverMarkers.size()>0){
            for(int i=0;i<driverMarkers.size();i++) {
                ((Marker) driverMarkers.get(i)).remove();
            }
            driverMarkers.clear();
        }

        if(list!=null&&list.size()>0){
            for(int i=0;i<list.size();i++) {
                final int width=Dip.dip2px(35);
                final int high=Dip.dip2px(35);
                final DriverLocation3 driver = list.get(i);
                final LatLng latLng;
                final int image;
                // Type 0 places each driver at its start coordinates with the up icon; any other
                // value uses the end coordinates with the down icon.
                if(type==0){
                    image= R.mipmap.car_icon_up_1;
                    latLng=new LatLng(driver.getStartLatitude(),driver.getStartLongitude());
                }else{
                    image= R.mipmap.car_icon_down_1;
                    latLng=new LatLng(driver.getEndLatitude(),driver.getEndLongitude());
                }
                // The icon is decoded and scaled to a dip2px(35) square again for each driver.
                Bitmap mark = BitmapFactory.decodeResource(getResources(), image);
                mark = ImageUtil.changeBitmapSize(mark, width, high);
                final MarkerOptions mk = new MarkerOptions();

                mk.position(latLng);
                mk.icon(BitmapDescriptorFactory.fromBitmap(mark));
                // The title is the driver's index in the list as text, so the first driver gets
                // "0".
                mk.title(i + "");
                points.add(latLng);

                if (driverMarkers != null) {
                    Marker marker = tencentMap.addMarker(mk);
                    marker.setClickable(false);
                    driverMarkers.add(marker);
                }
            }
        }
    }

}
