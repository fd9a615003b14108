/*
 * Ride-hailing map widget that draws service-area and intercity polygons, places start and end
 * labels, tracks a moving driver marker and shows drivers coloured by highlight. Polygons are kept
 * in the inherited polygons list, each paired with a line number, and polyGonsCustom reads these
 * to report every line whose area contains a chosen place. setDriverMarks clears the whole map
 * before drawing drivers, so it resets driverMarker and currentLocationMarker, and addDriver then
 * creates a new marker on its next call.
 */
package com.caltevan.client.widget.tmap;

import android.annotation.SuppressLint;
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

import com.caltevan.base.data.enums.YesNo;
import com.caltevan.car.client.R;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.netcity.NetCityAreaInfo;
import com.caltevan.client.data.entity.netcity.NetCityPointLatLng;
import com.caltevan.client.data.tmap.RangePolygon;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.ImageUtil;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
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

/**
 * 腾讯网约车地图
 */
public class TxNetCityMap extends OldMapWidget {
    /**
     * Adapter that addIntercityMark passes to addCustomInfoWindow; its windows show the marker's
     * title.
     */
    public final NetCityInfoWindowAdapter infoWindowAdapter = new NetCityInfoWindowAdapter();
    /**
     * Moving driver marker; null before the first addDriver call, and set back to null when
     * setDriverMarks clears the map.
     */
    public Marker driverMarker = null;

    public TxNetCityMap(Activity context) {
        super(context);
    }

    public TxNetCityMap(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**设置司机移动标记*/
    public void addDriver(LatLng latLng){
        // Creates the marker on first use with an unrotated 40-by-40 dip2px icon centred on the
        // fix; after that it only moves the marker, and only when a coordinate has changed.
        if(driverMarker!=null){
            if(latLng.latitude!=driverMarker.getPosition().latitude
                    ||latLng.longitude!=driverMarker.getPosition().longitude){
                driverMarker.setPosition(latLng);
            }
        }else{
            MarkerOptions mOverlayOptions = new MarkerOptions();
            Bitmap bitmap=BitmapFactory.decodeResource(getResources(), R.mipmap.car_driver_location_black);
            bitmap= ImageUtil.changeBitmapSize(bitmap,Dip.dip2px(40),Dip.dip2px(40));
            mOverlayOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
            mOverlayOptions.anchor(0.5F, 0.5F);
            mOverlayOptions.position(latLng);
            driverMarker = tencentMap.addMarker(mOverlayOptions);
        }
    }

    private class NetCityInfoWindowAdapter implements TencentMap.InfoWindowAdapter {

        private View infoView;
        /**
         * Returns null; the whole window comes from getInfoWindow.
         */
        @Override
        public final View getInfoContents(Marker marker) {
            return null;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public final View getInfoWindow(Marker marker) {
            if (null == marker) {
                return null;
            }
            // A new view is inflated per call from context and titled with the marker's title.
            infoView = View.inflate(context, R.layout.item_car_net_city_address, null);
            final TextView textView= infoView.findViewById(R.id.net_city_point_address);
            textView.setText(marker.getTitle());
            return infoView;
        }

    }

    /**
     * Opens an info window on the given marker through this class's adapter.
     */
    public void addIntercityMark(Marker marker){
        addCustomInfoWindow(marker,infoWindowAdapter);
    }

    /**设置标记View*/
    public View getPointMark(String text, int resId) {
        // Builds a new label view on each call, with text in the bubble and the resId image, for
        // addPointCustomMark to render.
        final View markView = LayoutInflater.from(context).inflate(R.layout.popup_car_online, null);
        final TextView mBobble = markView.findViewById(R.id.online_popup_bobble);
        final ImageView mImage = markView.findViewById(R.id.online_popup_pic);
        mBobble.setText(text);
        mImage.setImageResource(resId);
        return markView;
    }

    /**
     * 定制标记图标
     * */
    public void addPointCustomMark(SearchBean searchBean, View markText) {

        // A null bean adds nothing; otherwise the label is rendered to a bitmap, anchored by its
        // bottom centre on the bean's coordinate, made non-clickable and kept in onlineMarkers.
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

    /**添加起始点和终止点坐标标记*/
    public void addDefaultMarkPopup(SearchBean startPoint, SearchBean endPoint) {
        if (startPoint != null) {
            addPointCustomMark(startPoint, getPointMark(startPoint.getTitle(), R.mipmap.car_start_icon));
        }
        if (endPoint != null) {
            addPointCustomMark(endPoint, getPointMark(endPoint.getTitle(), R.mipmap.car_end_icon));
        }
        // The camera is framed on the pair only when both ends exist; a single end just gets its
        // label.
        if(startPoint!=null&&endPoint!=null){
            zoomToSpan(new LatLng(startPoint.getLatAsDouble(),startPoint.getLngAsDouble())
                    ,new LatLng(endPoint.getLatAsDouble(),endPoint.getLngAsDouble()));//设置地图展示边界
        }
    }

    /**画网约车区域*/
    public void initNetCityRanger(List<NetCityAreaInfo> areaInfos){
        if(areaInfos==null||areaInfos.size()<=0){
            return;
        }
        // Each area becomes one polygon built from its fence points and keeps its customLineNo, so
        // polyGonsCustom can report that line when a place falls inside the area.
        for(NetCityAreaInfo areaInfo:areaInfos) {
            LatLng[] mPoints = new LatLng[areaInfo.getFence().size()];
            for (int i = 0; i < areaInfo.getFence().size(); i++) {
                // Vertices follow fence order.
                NetCityPointLatLng netCityLatLng=areaInfo.getFence().get(i);
                mPoints[i]=new LatLng(netCityLatLng.getLatitude(),netCityLatLng.getLongitude());
            }
            Polygon polygon = tencentMap.addPolygon(new PolygonOptions()
                    .add(mPoints)
                    .strokeColor(ContextCompat.getColor(context, R.color.map_line))
                    .fillColor(ContextCompat.getColor(context, R.color.map_area))
                    .strokeWidth(2f));
            polygons.add(new RangePolygon(polygon,areaInfo.getCustomLineNo()));
        }
    }

    /**画城际区域*/
    public void initIntercityRanger(List<LineAreaResult.AreaGroup> areaGroups){
        if(areaGroups==null||areaGroups.size()<=0){
            return;
        }
        for(LineAreaResult.AreaGroup areaGroup:areaGroups) {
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
            // Intercity areas carry an empty line number, so a place inside one adds "" to the
            // polyGonsCustom result.
            polygons.add(new RangePolygon(polygon,""));
        }
    }

    /**展示司机图标*/
    public void setDriverMarks(List<DriverLocation3> list, int type) {

        //用于放置司机坐标
        final ArrayList<LatLng> points = new ArrayList<>();

        final int blue=R.mipmap.car_driver_blue_point;//蓝色司机

        final int orange=R.mipmap.car_driver_orange_point;//橙色司机

        int image = orange;//司机图标

        // Clearing the map drops its markers, so the references below are reset; otherwise
        // addDriver would keep moving a marker that is no longer on the map.
        tencentMap.clear();

        LatLng latLng=null;
        driverMarker=null;
        currentLocationMarker=null;

        if(list!=null&&list.size()>0){
            for (int i = 0; i < list.size(); i++) {
                DriverLocation3 driver = list.get(i);
                // Type 0 uses each driver's start coordinates and any other value the end
                // coordinates; highlighted drivers (YesNo.TRUE) get the blue icon and the rest
                // orange, scaled to dip2px(24) by dip2px(31).
                if(type==0){
                    latLng=new LatLng(driver.getStartLatitude(), driver.getStartLongitude());
                }else{
                    latLng=new LatLng(driver.getEndLatitude(), driver.getEndLongitude());
                }
                if(driver.getHighlight()== YesNo.TRUE){
                    image=blue;
                }else{
                    image=orange;
                }
                Bitmap mark = BitmapFactory.decodeResource(getResources(), image);
                mark = ImageUtil.changeBitmapSize(mark, Dip.dip2px(24), Dip.dip2px(31));
                final MarkerOptions mk = new MarkerOptions();
                mk.position(latLng);
                mk.icon(BitmapDescriptorFactory.fromBitmap(mark));
                // The title holds the list index as text, such as "0" for the first driver.
                mk.title(i + "");
                points.add(latLng);
                Marker marker=tencentMap.addMarker(mk);
                if(marker!=null){
                    marker.setClickable(false);
                }
            }
        }
        // The inherited zoomToSpan frames all driver points; when the list has exactly one driver,
        // latLng still holds that driver's position and the camera is then moved onto it.
        zoomToSpan(points);
        if(list!=null&&list.size()==1&&latLng!=null){
            moveCamera(latLng.latitude,latLng.longitude);
        }
    }

    /**
     * 获取多边形内区域list
     * @param place 地点
     * @return 区域线路信息
     */
    public List<String> polyGonsCustom(SearchBean place) {

        // Builds the test point from the place's coordinates; place must not be null.
        final LatLng point = new LatLng(place.getLatAsDouble(), place.getLngAsDouble());

        List<String> polyGonLines = new ArrayList<>();

        // Checks every stored polygon in list order and collects the line number of each one
        // containing the point; a place inside two net-city areas yields both customLineNo values,
        // and no match gives an empty list.
        for (int i = 0; i < polygons.size(); i++) {

            final RangePolygon polygon=polygons.get(i);

            if (isInPolyGons(point, polygon.getPolygon())) {
                //存放被包含的区域
                polyGonLines.add(polygon.getLineNo());
            }
        }

        return polyGonLines;
    }
}
