/*
 * Map widget that shows address points as clickable markers whose info windows display each
 * point's address, and frames the camera around a set of coordinates. addPointCustomMark places
 * the markers, tags each with its list index as the snippet and records it in the inherited
 * onlineMarkers list. addPointInfoWindow later finds a marker by that index and opens its window
 * through infoWindowAdapter, and hidePointInfoWindow closes any that are open. The two zoomToSpan
 * overloads centre on a single point or fit a padded bounds area, which can be widened so one
 * extra point stays in view.
 */
package com.caltevan.client.widget.tmap;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.caltevan.car.client.R;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.TextUtil;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import entity.LineAreaResult;

import java.util.List;

/**
 * 地址地图工具
 */
public class TxAddressMap extends OldMapWidget{

    public static final int DEFAULT_VALUE = 0;

    /**
     * Host activity used to inflate info-window views and to build the handler in zoomToSpan; it
     * stays null when the attribute-set constructor receives a context that is not an Activity.
     */
    public Activity activity;
    public TxAddressMap(Activity context) {
        super(context);
        this.activity = context;
    }

    public TxAddressMap(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    /**
     * One shared adapter that both addPointInfoWindow overloads hand to addCustomInfoWindow.
     */
    public final AddressInfoWindowAdapter infoWindowAdapter=new AddressInfoWindowAdapter();
    private class AddressInfoWindowAdapter implements TencentMap.InfoWindowAdapter {

        private View infoView;
        /**
         * Returns null; the window view is supplied entirely by getInfoWindow.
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
            // A new view is inflated on every call so each window shows its own marker's title. It
            // is built from the activity field, which both constructors assign when given an
            // activity.
            infoView = View.inflate(activity, R.layout.item_car_net_city_address, null);
            final TextView textView= infoView.findViewById(R.id.net_city_point_address);
            textView.setText(marker.getTitle());
            return infoView;
        }

    }

    /**
     * Adds one marker per area point, anchored at the bottom centre of the icon so its tip sits on
     * the coordinate, with every marker sharing one bitmap descriptor built from resId; null input
     * adds nothing.
     */
    public void addPointCustomMark(List<LineAreaResult.AreaPoint> areaPoints, int resId) {
        if (areaPoints != null) {

            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(resId);

            for (int i = 0; i < areaPoints.size(); i++) {
                final LatLng latLng = new LatLng(areaPoints.get(i).getLatitude(), areaPoints.get(i).getLongitude());
                final Marker marker = tencentMap.addMarker(new MarkerOptions(latLng).icon(bitmapDescriptor).anchor(0.5F, 1.0F).infoWindowEnable(true));

                if (marker != null) {
                    marker.setClickable(true);
                    // The list index is stored as the snippet so addPointInfoWindow(position) can
                    // find the marker later; for example, the third point gets snippet "2".
                    marker.setSnippet(""+i);
                    marker.setTitle(areaPoints.get(i).getAddress());//在点的InfoWindow上设置地址名称
                    onlineMarkers.add(marker);
                }

            }
        }
    }

    /**
     * Scans onlineMarkers for the first marker whose numeric snippet equals position and opens its
     * info window unless it is already shown; markers with an empty snippet are skipped, and the
     * scan stops at the first match.
     */
    public void addPointInfoWindow(int position) {
        if(onlineMarkers==null){
            return;
        }

        for(int i=0;i<onlineMarkers.size();i++){
            final Marker mark=onlineMarkers.get(i);
            if(!TextUtil.isEmptyString(mark.getSnippet())){
                final int index= Integer.parseInt(mark.getSnippet());
                if(index==position){
                    if(!mark.isInfoWindowShown()){
                        addCustomInfoWindow(mark,infoWindowAdapter);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Opens the info window for a marker the caller already holds, without the already-shown check
     * that the position overload makes.
     */
    public void addPointInfoWindow(Marker mark) {
        addCustomInfoWindow(mark,infoWindowAdapter);
    }

    public void hidePointInfoWindow(){
        for(int i=0;i<onlineMarkers.size();i++){
            if(onlineMarkers.get(i).isInfoWindowShown()){
                onlineMarkers.get(i).hideInfoWindow();
            }
        }
    }

    /**设置地图展示边界*/
    @Override
    public void zoomToSpan(List<LatLng> points) {
        // A single point is centred with moveCamera; any other count goes to fitsWithRoute, with
        // dip2px(70) in the second padding slot and dip2px(15) in the other three.
        if (points.size() == 1) {
            moveCamera(points.get(0).getLatitude(), points.get(0).getLongitude());
        } else {
            fitsWithRoute(points,Dip.dip2px(15),Dip.dip2px(70),Dip.dip2px(15),Dip.dip2px(15));
        }
    }

    /**设置地图展示边界*/
    public void zoomToSpan(List<LatLng> points,LatLng deviationPoint,int bottomHeight) {
        if (points == null) {
            return;
        }

        // Without deviationPoint, the fit uses bottomHeight in the first and third padding slots
        // and 0 in the last; with one, the bounds are rebuilt by hand so that point is included
        // too.
        if (points.size() == 1) {
            moveCamera(points.get(0).getLatitude(), points.get(0).getLongitude());
        } else if(deviationPoint==null){
            fitsWithRoute(points,bottomHeight,Dip.dip2px(70),bottomHeight,0);
        }else{
            // The bounds calculation is posted as a Runnable to a MyHandler built on activity
            // rather than run inline, so the camera moves only when that handler runs it.
            MyHandler handler=new MyHandler(activity);
            handler.post(()->{
                double minLatitude = points.get(0).getLatitude();
                double minLongitude = points.get(0).getLongitude();
                double maxLatitude = points.get(0).getLatitude();
                double maxLongitude = points.get(0).getLongitude();

                for (int i = 0; i < points.size(); i++) {
                    minLatitude = Math.min(minLatitude, points.get(i).getLatitude());
                    minLongitude = Math.min(minLongitude, points.get(i).getLongitude());
                    maxLatitude = Math.max(maxLatitude, points.get(i).getLatitude());
                    maxLongitude = Math.max(maxLongitude, points.get(i).getLongitude());
                }

                // Widens the box by deviationPoint: points (30.0,120.0) and (30.2,120.3) with
                // deviation (29.9,120.1) give a min of (29.9,120.0) and a max of (30.2,120.3).
                minLatitude = Math.min(minLatitude, deviationPoint.getLatitude());
                minLongitude = Math.min(minLongitude, deviationPoint.getLongitude());
                maxLatitude = Math.max(maxLatitude, deviationPoint.getLatitude());
                maxLongitude = Math.max(maxLongitude, deviationPoint.getLongitude());


                LatLng latLngMin = new LatLng(minLatitude, minLongitude);
                LatLng latLngMax = new LatLng(maxLatitude, maxLongitude);

                //构造地理区域范围坐标,包含整个区域
                LatLngBounds latLngBounds = new LatLngBounds.Builder()
                        .include(latLngMin)
                        .include(latLngMax)
                        .build();

                // 移动地图，所有marker自适应显示。LatLngBounds与地图边缘保留内边距
                tencentMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, Dip.dip2px(15),
                        bottomHeight, Dip.dip2px(15), Dip.dip2px(15)));
            });
        }
    }

}
