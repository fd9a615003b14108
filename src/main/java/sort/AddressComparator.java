package sort;

import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.lib.util.TextUtil;

import java.util.Comparator;

/** Orders addresses by distance (nearest first); addresses without a distance come last. */
public final class AddressComparator implements Comparator<SearchBean> {

    @Override
    public int compare(SearchBean a, SearchBean b) {
        double da = TextUtil.isEmptyString(a.getDistance()) ? Double.MAX_VALUE : TextUtil.strToDouble(a.getDistance());
        double db = TextUtil.isEmptyString(b.getDistance()) ? Double.MAX_VALUE : TextUtil.strToDouble(b.getDistance());
        return Double.compare(da, db);
    }
}
