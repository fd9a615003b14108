/*
 * Map widget that draws a charter service area as one filled polygon and records it in the
 * inherited polygons list.
 */
package com.caltevan.client.widget.tmap;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.charter.CharterRangePoint;
import com.caltevan.client.data.tmap.RangePolygon;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Polygon;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;

import java.util.List;

/**
 * 包车地图区域
 */
public class TxCharterMap extends OldMapWidget{

    public TxCharterMap(Activity context) {
        super(context);
    }

    public TxCharterMap(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**画包车区域*/
    public void initCharterRanger(List<CharterRangePoint> points){
        // Null or empty input draws nothing; otherwise the points become vertices in list order,
        // so four points give a four-sided shape, outlined with map_line at width 2 and filled
        // with map_area.
        if(points == null || points.size() <= 0){
            return;
        }

        LatLng[] mPoints=new LatLng[points.size()];
        for (int j=0; j<points.size(); j++) {
            final CharterRangePoint point = points.get(j);
            mPoints[j] = new LatLng(point.getLatitude(),point.getLongitude());
        }

        //绘制多边形区域
        Polygon polygon = tencentMap.addPolygon(new PolygonOptions()
                .add(mPoints)
                .strokeColor(ContextCompat.getColor(context, R.color.map_line))
                .fillColor(ContextCompat.getColor(context, R.color.map_area))
                .strokeWidth(2f));
        // Stored with an empty line number alongside the polygon.
        polygons.add(new RangePolygon(polygon,""));
    }

}
