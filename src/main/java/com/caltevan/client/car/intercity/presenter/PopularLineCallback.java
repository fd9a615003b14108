/*
 * Fills the popular-line list for either the home page or the more page, depending on which
 * constructor built the callback. Exactly one of the two presenter fields is non-null. A failed
 * reply is dropped. A successful one clears the target list first, so a null body leaves that list
 * empty.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.car.IntercityPriceList;

import java.util.List;

/**
 * 热门线路：城际首页（前几条）与“更多”页（全部）。
 */
public class PopularLineCallback implements SingleCallBack<BaseResult<List<IntercityPriceList>>> {

    private final IntercityPresenter homePresenter;
    private final IntercityMorePresenter morePresenter;

    public PopularLineCallback(IntercityPresenter presenter) {
        this.homePresenter = presenter;
        this.morePresenter = null;
    }

    public PopularLineCallback(IntercityMorePresenter presenter) {
        this.homePresenter = null;
        this.morePresenter = presenter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResult(BaseResult<List<IntercityPriceList>> result) {
        if (!result.isSuccessWithOutMsg()) {
            return;
        }
        List<IntercityPriceList> list = result.getBody();
        if (homePresenter != null) {
            homePresenter.getPopularList().clear();
            // The home page keeps the groups as returned and passes its own list to the view.
            if (list != null) homePresenter.getPopularList().addAll(list);
            homePresenter.mView.notifyPopularList(homePresenter.getPopularList());
        } else {
            morePresenter.popularList.clear();
            // The more page flattens the groups by appending each group's items in order. For
            // example, groups with 2 and 3 items give a list of 5 entries.
            if (list != null) for (IntercityPriceList group : list) morePresenter.popularList.addAll(group.getItems());
            morePresenter.mView.notifyPopularList();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors go to whichever presenter's view is set.
        if (homePresenter != null) homePresenter.mView.netError(e);
        else morePresenter.mView.netError(e);
    }
}
