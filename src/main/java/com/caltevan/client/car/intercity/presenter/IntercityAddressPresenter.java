/*
 * Filters an intercity line's service areas and reference points down to those usable as a pick-up
 * or drop-off point, judged by station order. applyAreaRange is the entry point. It keeps the
 * response and fills in default start and end names when the response has no codes. It then
 * collects matching stations into matchedAreas and points into matchedPoints, sets matchState and
 * location, and finally calls notifyArea so the view reads these public fields.
 */
package com.caltevan.client.car.intercity.presenter;

import android.content.Context;

import entity.LineAreaResult;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.base.util.log.LogF;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.lib.util.TextUtil;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import model.HireModel;

import java.util.ArrayList;

public final class IntercityAddressPresenter extends BaseCarPresenter<IntercityAddressPresenter.AddressView, HireModel> {
    public LineAreaResult areaData;// 服务范围
    public String defaultStart;
    public String defaultEnd;
    public final ArrayList<LineAreaResult.AreaPoint> matchedPoints = new ArrayList<>();//匹配的点位参考
    public final ArrayList matchedAreas = new ArrayList<>();//匹配的服务范围
    public int matchState = 0;//匹配能力 0无匹配，1有匹配，2只有服务范围
    public LatLng location;//定位信息

    public IntercityAddressPresenter(Context context, AddressView view, HireModel hireModel) {
        super(context, view, hireModel);
    }

    public interface AddressView extends IBaseView {
        void notifyArea();

        void startLocation(boolean isStart, boolean isAuto);
    }

    /**
     * @param type  0上车点，1下车点
     */
    public final void applyAreaRange(LineAreaResult body, int type, int downOrder, int upOrder) {
        // Default names set earlier on this presenter are copied in only when the response has
        // neither a start nor an end code.
        areaData = body;
        if (TextUtil.isEmptyString(areaData.getStartCode())
                && TextUtil.isEmptyString(areaData.getEndCode())) {
            if (!TextUtil.isEmptyString(defaultStart)) {
                areaData.setDefaultStart(defaultStart);
            }
            if (!TextUtil.isEmptyString(defaultEnd)) {
                areaData.setDefaultEnd(defaultEnd);
            }
        }
        LogF.e("AreaSort", type == 0 ? "上车点服务范围" : "下车点服务范围");
        LogF.e("AreaSort", "上车点序号：" + downOrder + "，下车点序号：" + upOrder);
        if (areaData.getGroups() != null) {
            for (int i = 0; i < areaData.getGroups().size(); i++) {
                // A group without a station keeps order -1, so it passes the pick-up test whenever
                // upOrder is zero or more, but passes the drop-off test only when downOrder is -1.
                int order = -1;
                if (areaData.getGroups().get(i).getStation() != null) {
                    order = areaData.getGroups().get(i).getStation().getOrder();
                }
                // Pick-up (type 0) keeps groups ordered before upOrder, and drop-off (type 1)
                // keeps groups after downOrder; -1 on that bound keeps everything. Example: type 0
                // with upOrder 3 keeps orders 1 and 2 and ignores 3 and 4.
                if (type == 0 && (order < upOrder || upOrder == -1)) {
                    //出发地
                    LogF.e("AreaSort", "添加服务范围：" + order);
                    matchedAreas.addAll(areaData.getGroups().get(i).getStations());
                } else if (type == 1 && (order > downOrder || downOrder == -1)) {
                    //目的地
                    LogF.e("AreaSort", "添加服务范围：" + order);
                    matchedAreas.addAll(areaData.getGroups().get(i).getStations());
                } else {
                    LogF.e("AreaSort", "忽略服务范围：" + order);
                }
                // Points are filtered on their own, by order parsed from text with strToInt and
                // under the same rule, so a point can be kept while its group is ignored.
                for (LineAreaResult.AreaPoint point : areaData.getGroups().get(i).getPoints()) {
                    order = TextUtil.strToInt(point.getOrder());
                    if (type == 0 && (order < upOrder || upOrder == -1)) {
                        //出发地
                        LogF.e("AreaSort", "添加点位：" + order);
                        matchedPoints.add(point);
                    } else if (type == 1 && (order > downOrder || downOrder == -1)) {
                        //目的地
                        LogF.e("AreaSort", "添加点位：" + order);
                        matchedPoints.add(point);
                    } else {
                        LogF.e("AreaSort", "忽略点位：" + order);
                    }
                }
            }
        }
        // Both lists filled gives 1 and areas alone gives 2; otherwise matchState keeps whatever
        // value it already had, 0 at start.
        if (matchedPoints.size() > 0 && matchedAreas.size() > 0) {
            matchState = 1;
        }
        if (matchedAreas.size() > 0 && matchedPoints.size() == 0) {
            matchState = 2;
        }
        // A location is set only when both coordinates are non-empty; they are parsed as decimal
        // degrees.
        if (!TextUtil.isEmptyString(areaData.getLatitude()) && !TextUtil.isEmptyString(areaData.getLongitude())) {
            double lat = Double.parseDouble(areaData.getLatitude());
            double lon = Double.parseDouble(areaData.getLongitude());
            location = new LatLng(lat, lon);
        }
        // Called last, so the view sees the final matched lists, matchState and location.
        mView.notifyArea();
    }
}
