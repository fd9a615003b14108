/*
 * Holds the popular list for the search "more" page. MoreView's notifyPopularList tells the view
 * to redraw from popularList; the code here makes no requests of its own.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.mvp.BaseCarPresenter;
import model.HireModel;

import java.util.ArrayList;

/**
 * 全城-搜索-更多页面中间层
 */
public final class IntercityMorePresenter extends BaseCarPresenter<IntercityMorePresenter.MoreView, HireModel> {
    public final ArrayList popularList = new ArrayList<>();

    public IntercityMorePresenter(androidx.appcompat.app.AppCompatActivity activity, MoreView view, HireModel model) {
        super(activity, view, model);
    }

    public interface MoreView extends IBaseView {
        void notifyPopularList();
    }

}
