/*
 * Turns the first spot of a recommended pick-up point answer into a SearchBean marked as
 * recommended and tagged with the search screen's current city. It appends the bean to the history
 * list unless an equal entry is already there, then hands the list to the choice view.
 */
package callback;

import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.car.charter.CharterSearch;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.tmap.RecommendResult;

/**
 * 包车上车点页的推荐上车点（地图服务 recommendUpPoint）：最近的一个推荐点加到列表末尾并刷新。
 */
public final class RecommendCallBack implements SingleCallBack<RecommendResult> {

    private final CharterSearch search;

    public RecommendCallBack(CharterSearch search) {
        this.search = search;
    }

    @Override
    public void onResult(RecommendResult result) {
        // A null answer, missing data or an empty spot list leaves the list untouched.
        if (result == null || result.getData() == null || result.getData().isEmpty()) {
            return;
        }
        RecommendResult.Spot spot = result.getData().get(0);
        if (spot.getLocation() == null) {
            return;
        }
        SearchBean bean = new SearchBean();
        bean.setTitle(spot.getTitle());
        bean.setLat(spot.getLocation().getLat());
        bean.setLng(spot.getLocation().getLng());
        bean.setCityNo(search.cityNo);
        bean.setCityName(search.cityName);
        bean.setIsRecommend("1");
        // contains relies on SearchBean equality, so a repeated answer does not add the same point
        // twice.
        if (!search.historyList.contains(bean)) {
            search.historyList.add(bean);
        }
        search.mDataBinding.charterSearchChoice.setHistoryList(search.historyList);
    }
}
