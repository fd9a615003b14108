/*
 * Loads the user's frequent passengers for the train contact screen and marks the ones already
 * chosen. Both loaders show a non-cancellable loading state and hand the request to TrainModel.
 * The account loader rebuilds passengerList itself and then calls markSelectedPassengers, which
 * copies the selection from selectedPassengers by key and always ends by telling the view to
 * redraw. contact holds the account info that isNoAccount checks, and the config DAO is built once
 * in the constructor.
 */
package com.caltevan.ticket.expand.train.presenter;

import android.content.Context;

import callback.CommonContentCallBack;
import dao.BaseCityDao;
import paramutil.ParamMapUtil;

import com.caltevan.base.data.enums.YesNo;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBean;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBeanDao;
import com.caltevan.ticket.data.entity.train.PassengerListResult;
import com.caltevan.ticket.data.entity.train.TrainDetail;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.TrainModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 说明: 火车联系人 Presenter
 */

public final class TrainContactPresenter extends BaseTicketPresenter<TrainContactPresenter.TrainView, TrainModel> {

    /**
     * passengerList is what the view shows; selectedPassengers is the current choice, matched
     * against it by getKey.
     */
    public final ArrayList<Passenger> passengerList = new ArrayList<>();
    public final ArrayList<Passenger> selectedPassengers = new ArrayList<>();

    public TrainDetail.AccountInfo contact;

    public final BaseCityDao<ConfigTrainBean, ConfigTrainBeanDao> mConfigDao;

    public TrainContactPresenter(Context context, TrainView view, TrainModel model) {
        super(context, view, model);
        mConfigDao = new BaseCityDao<>(getGreenDaoManager().getDaoSession().getConfigTrainBeanDao());
    }

    public interface TrainView extends BaseTicketView {

        int REFRESH_TRAIN_OTHER = 5;

        void notifyPassengerList();
    }


    /**
     * 刷新常用乘车人列表
     */
    public final void loadPassengerList() {
        HashMap<String, String> params = new HashMap<>(2);
        ParamMapUtil.putPairs(params, "userNo", "needCheck", "true");
        mView.loadingNoCancel();
        // The reply goes to the two callback objects built around this presenter, not to an inline
        // handler.
        mModel.getPassengerList(params, new ContactListCallBack(this), new CommonContentCallBack(this));
    }

    public final void loadAccountPassengerList(String accountNo) {
        HashMap<String, String> params = collection.MapBuilder.create(1, "accountNo", accountNo);

        mView.loadingNoCancel();
        mModel.getOtherPassengerList(params, new SingleCallBack<BaseResult<PassengerListResult>>() {
            @Override
            public void onResult(BaseResult<PassengerListResult> result) {
                mView.stopLoading();
                // On a failed result only the loading state stops; passengerList keeps its old
                // contents and the view is not notified.
                if (result.isSuccess()) {
                    passengerList.clear();
                    for (int i = 0; i < result.getBody().getPassengers().size(); i++) {
                        // Entries flagged as the user's own are inserted at index 0, so they lead
                        // the list; if there are several, the last one seen ends up first.
                        if (result.getBody().getPassengers().get(i).getUserSelf() == YesNo.TRUE) {
                            passengerList.add(0, result.getBody().getPassengers().get(i).toGlobalPassenger());
                        } else {
                            passengerList.add(result.getBody().getPassengers().get(i).toGlobalPassenger());
                        }
                    }
                    markSelectedPassengers();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 标记已选择的乘车人
     */
    public final void markSelectedPassengers() {
        // With no selection, the flags already on passengerList stay as they are. Otherwise each
        // entry is cleared, then set if any selected passenger has an equal key, ORed over the
        // inner loop. Example: shown keys A and B with B selected leave only B marked.
        if (selectedPassengers != null && selectedPassengers.size() > 0) {
            for (int i = 0; i < passengerList.size(); i++) {
                passengerList.get(i).resetSelected(false);
                for (int j = 0; j < selectedPassengers.size(); j++) {
                    passengerList.get(i).setSelected(passengerList.get(i).isSelected() || selectedPassengers.get(j).getKey().equals(passengerList.get(i).getKey()));
                }
            }

        }
        mView.notifyPassengerList();
    }

    /**
     * 账号信息为空、未登录或账号为空时返回 true
     *
     * @return boolean
     */
    public final boolean isNoAccount() {
        return contact == null || contact.getLoginStatus() != YesNo.TRUE || TextUtil.isEmptyString(contact.getAccountNo());
    }
}
