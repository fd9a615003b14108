/*
 * Loads one train order by orderNo and prepares its passenger rows for display, plus two helpers
 * for the order screen. loadOrderDetail stores the reply in orderDetail and rebuilds passengers,
 * sorted and flagged with group headers. getChangeTimeTip reads orderDetail's start time, so it
 * needs a successful load first. getTrainDisplayName reads text from the local train config table
 * through the DAO built in the constructor.
 */
package com.caltevan.ticket.expand.train.presenter;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import enums.ConfigKey;
import dao.BaseCityDao;
import query.QueryResult;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBean;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBeanDao;
import com.caltevan.ticket.data.entity.train.RefundInfo;
import com.caltevan.ticket.data.entity.train.RefundTicketQuery;
import com.caltevan.ticket.data.entity.train.TrainOrder;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.TrainModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * 说明: 火车-订单Presenter
 */

public final class TrainOrderPresenter extends BaseTicketPresenter<TrainOrderPresenter.TrainView, TrainModel> {

    /**
     * Must be set before loadOrderDetail; the empty default is sent as it is.
     */
    public String orderNo = "";
    public final ArrayList<TrainOrder.TrainOrderItem> passengers = new ArrayList<>();

    public TrainOrder orderDetail;

    public final BaseCityDao<ConfigTrainBean, ConfigTrainBeanDao> configTrainDao;

    public boolean changeFlag = false;

    public TrainOrderPresenter(AppCompatActivity context, TrainView view, TrainModel model) {
        super(context, view, model);
        configTrainDao = new BaseCityDao<>(getGreenDaoManager().getDaoSession().getConfigTrainBeanDao());
    }

    public interface TrainView extends BaseTicketView {

        void notifyOrderDetail();

        void notifyPay();

        void notifyNativePay(String jsonString);

        void notifyWebPay(String payUrl);

        void notifyCancelSuccess();

        void jumpToChangeSuccess();

        /**
         * 展示退票处理中弹窗
         *
         * @param refundInfo 数据
         */
        void showRefundProcessPopup(RefundInfo refundInfo);

        void showRefundNoticePopup(RefundTicketQuery query, String errMessage);

    }

    public final void loadOrderDetail(boolean isShowLoading) {
        HashMap<String, String> params = new HashMap<>(1);
        params.put("orderNo", orderNo);
        if (isShowLoading) {
            mView.loading();
        }
        mModel.getTrainOrderDetail(params, new SingleCallBack<BaseResult<TrainOrder>>() {
            @Override
            public void onResult(BaseResult<TrainOrder> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    orderDetail = result.getBody();
                    passengers.clear();
                    List<TrainOrder.TrainOrderItem> localPsgs = result.getBody().getOrderItems();
                    // Sorts the reply's own list in place. The header pass below relies on this
                    // order so that items of one group sit next to each other.
                    Collections.sort(localPsgs, new TrainOrder.ItemComparator());
                    for (int i = 0; i < localPsgs.size(); i++) {
                        TrainOrder.TrainOrderItem item = localPsgs.get(i);
                        // The first item shows a header, and so does every item not in the same
                        // group as the one before it. Example: groups X, X, Y give headers true,
                        // false, true.
                        if (i != 0 && localPsgs.get(i).isSameGroup(localPsgs.get(i - 1))) {
                            item.setShowHeader(false);
                        } else {
                            item.setShowHeader(true);
                        }
                        passengers.add(item);
                    }
                    mView.notifyOrderDetail();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    public final String getChangeTimeTip() {
        long systemDate = System.currentTimeMillis();
        // Hour of day, taken from the current time formatted as "HH", from 0 to 23.
        int houer = Integer.parseInt(DateUtil.getDateTimeString(systemDate, "HH"));
        long startDate = DateUtil.getDateTime(orderDetail.getStartTime());
        long middleDate = startDate - systemDate;
        Log.e("middleTime", systemDate + "--" + startDate + "--" + middleDate);
        // Outside hours 6 to 22 the unsupported-period message is returned whatever the departure
        // time; at hour 23 or 5 it applies.
        if (houer >= 6 && houer < 23) {
            // Within the allowed hours the tip shows when the start time is at most 1500000 ahead
            // of now by this difference. This includes trains already departed, where the
            // difference is negative; otherwise an empty string means no tip.
            if (middleDate <= 1500000) {
                return "即将发车，请取票后前往窗口改签";
            } else {
                return "";
            }
        } else {
            return "该时段不支持改签，请白天再试";
        }
    }

    public final String getTrainDisplayName(ConfigKey key) {
        Property name = ConfigTrainBeanDao.Properties.Name;
        WhereCondition condition = name.eq(key.getName());
        QueryResult query = configTrainDao.query(condition);
        // Takes the first row whose Name equals key.getName(); a missing row or an empty value
        // falls back to key.getDefaultValue().
        if (query.count > 0) {
            ConfigTrainBean bean = (ConfigTrainBean) query.get(0);
            if (!TextUtil.isEmptyString(bean.getValue())) {
                return bean.getValue();
            }
        }
        return key.getDefaultValue();
    }
}
