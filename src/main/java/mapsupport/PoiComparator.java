/*
 * Sorts POIInfo by getDistance, nearest first. Double.compare puts a NaN distance after all
 * numbers.
 */
package mapsupport;

import com.tencent.map.navi.agent.data.POIInfo;

import java.util.Comparator;

/**
 * 推荐地点排序：按距离由近到远。
 */
public final class PoiComparator implements Comparator<POIInfo> {

    @Override
    public int compare(POIInfo o1, POIInfo o2) {
        return Double.compare(o1.getDistance(), o2.getDistance());
    }
}
