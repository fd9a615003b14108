/*
 * Orders POI search items by ascending distance. Double.compare puts NaN distances last and
 * returns 0 for equal values.
 */
package r5;

import com.caltevan.client.data.tmap.PoiSearchResult;

import java.util.Comparator;

/**
 * 检索结果排序：按距离由近到远。
 */
public final class PoiDistanceComparator implements Comparator<PoiSearchResult.PoiItem> {

    @Override
    public int compare(PoiSearchResult.PoiItem o1, PoiSearchResult.PoiItem o2) {
        return Double.compare(o1.getDistance(), o2.getDistance());
    }
}
