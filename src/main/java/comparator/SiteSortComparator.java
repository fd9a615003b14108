/*
 * Orders bus route stops by their numeric sort text, ascending.
 */
package comparator;

import com.caltevan.client.data.entity.car.HandyBusSiteResult;
import com.caltevan.lib.util.TextUtil;

import java.util.Comparator;

/**
 * 招手巴士线路站点按 sort（站序，数字文本）从小到大排列。
 */
public final class SiteSortComparator implements Comparator<HandyBusSiteResult> {

    @Override
    public int compare(HandyBusSiteResult a, HandyBusSiteResult b) {
        // Converting through TextUtil.strToInt puts "10" after "9", where text order would put it
        // first.
        return Integer.compare(TextUtil.strToInt(a.getSort()), TextUtil.strToInt(b.getSort()));
    }
}
