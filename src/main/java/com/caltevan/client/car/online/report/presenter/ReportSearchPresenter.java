/*
 * Holds state for the report search screen: display items, target models, the in-memory search
 * history and a CarConfigCache over the SearchBean table.
 */
package com.caltevan.client.car.online.report.presenter;

import android.content.Context;

import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.online.TargetModel;
import com.caltevan.client.data.gen.SearchBeanDao;
import com.caltevan.client.mvp.BaseCarPresenter;

import cache.CarConfigCache;
import model.CarOrderModel;

import java.util.ArrayList;

public final class ReportSearchPresenter
        extends BaseCarPresenter<
        ReportSearchPresenter.ReportView,
        CarOrderModel> {
    public final ArrayList<Object> items = new ArrayList<>();

    public final ArrayList<TargetModel> targetModels = new ArrayList<>();
    /** 搜索历史（本地库） */
    public final ArrayList<SearchBean> searchItems = new ArrayList<>();
    public final CarConfigCache<SearchBean, SearchBeanDao> searchRepository;

    public ReportSearchPresenter(Context context, ReportView mView, CarOrderModel mModel) {
        super(context, mView, mModel);
        // The DAO comes from the session of getGreenDaoManager(), while the report presenters each
        // open a new DaoFactory session; the cache is built once here and the field stays final.
        SearchBeanDao searchBeanDao = getGreenDaoManager().getDaoSession()
                .getSearchBeanDao();
        searchRepository = new CarConfigCache<>(searchBeanDao);
    }

    public interface ReportView
            extends IBaseView {
        void notifyCity();
    }
}
