/*
 * Backs the day-charter order form by loading the current user's saved passengers from the server
 * and tracking which of them are picked for this trip. The constructor reads the first stored user
 * record from the local database. loadPassengers refreshes passengers and flags student and
 * disabled passengers for ID checks. choosePassengers marks matching entries and takes the first
 * pick as the order's passenger, and the view redraws from the public fields when notified.
 */
package com.caltevan.client.car.charter.presenter;

import androidx.appcompat.app.AppCompatActivity;

import callback.PassengerErrorCallBack;
import dao.DaoFactory;
import dao.DaoHelper;
import model.CharterModel;
import query.QueryResult;
import paramutil.ParamMapUtil;

import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.entity.charter.CharterPriceResult;
import com.caltevan.client.mvp.BaseCarPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CharterDayCreatePresenter extends BaseCarPresenter<CharterDayCreatePresenter.CharterView, CharterModel> {

    /**
     * Callbacks the order screen implements, covering the price, passenger list, passenger choice,
     * stock and order outcomes.
     */
    public interface CharterView extends IBaseView {

        void notifyPrice();

        void notifyPassenger();

        void notifyErrorPopup(String error);

        void notifyChoicePassenger();

        void notifyShowRefresh(String error);

        void notifyShowNoStock(String error);

        void notifyOrderAgain(String error);

        void notifyOrderDetail(String orderSerial);

        void showPriceProtocolPopup();
    }

    //乘车人
    public final ArrayList passengers = new ArrayList<>();
    //本次行程乘车人
    public final ArrayList selectedPassengers = new ArrayList<>();
    //订单选择乘车人
    public Passenger selectedPassenger;
    /**
     * First record from the local user-info table, or null when that table is empty.
     */
    public UserInfoResultG userInfo;
    //价格
    public CharterPriceResult order;

    public CharterDayCreatePresenter(AppCompatActivity activity, CharterView view, CharterModel model) {
        super(activity, view, model);

        // Reads the stored user record while the presenter is built. Of all the rows queryAll
        // returns, only the first is kept, and an empty result leaves userInfo null.
        DaoFactory daoFactory = new DaoFactory(mContext);
        DaoHelper daoHelper = new DaoHelper<>(daoFactory.getDaoSession().getUserInfoResultGDao());
        if (userInfo == null) {
            final QueryResult list = daoHelper.queryAll();
            if (list.count > 0) {
                userInfo = (UserInfoResultG) list.get(0);
            }
        }
    }

    /**
     * 获取乘车人
     */
    public final void loadPassengers(boolean request) {

        final HashMap<String, String> params = new HashMap<>(2);
        ParamMapUtil.putParams(params, "userNo", "needCheck", "false");
        mView.loading();
        // The loading state starts before the request. A successful reply stops it inside
        // PassengerListCallBack, and failures go to the callbacks passed here.
        mModel.getPassengerList(params, new PassengerListCallBack(this), new PassengerErrorCallBack(this));
    }

    /**
     * Success handler for the passenger list, holding the presenter explicitly. Its only
     * constructor sets showPassenger to true, so every successful load ends with notifyPassenger.
     */
    private class PassengerListCallBack implements SingleCallBack<BaseResult<List<Passenger>>> {

        private final CharterDayCreatePresenter presenter;
        private final boolean showPassenger;

        PassengerListCallBack(CharterDayCreatePresenter presenter) {
            this.presenter = presenter;
            this.showPassenger = true;
        }

        @Override
        public void onResult(BaseResult<List<Passenger>> result) {
            // Loading stops on any reply, but the list is replaced only when the result is
            // successful; a failed result keeps the previous passengers.
            presenter.mView.stopLoading();
            if (result.isSuccess()) {
                final List<Passenger> passengerList = result.getBody();
                presenter.passengers.clear();
                for (int i = 0; i < passengerList.size(); i++) {
                    //学生类型 需要勾选证件
                    if (passengerList.get(i).getPassengerType() == PassengerType.STUDENT ||
                            passengerList.get(i).getPassengerType() == PassengerType.DISABLED) {
                        // Disabled passengers are flagged as well, and other types keep whatever
                        // needCheck value the server sent.
                        passengerList.get(i).setNeedCheck(true);
                    }
                    presenter.passengers.add(passengerList.get(i));
                }
                if (showPassenger) {
                    presenter.mView.notifyPassenger();
                }
            }
        }

        @Override
        public void onError(Throwable error) {
            presenter.mView.netError(error);
        }
    }

    /**
     * Syncs selection flags with the passengers picked on another screen, matching by ID number
     * rather than by object. For example, loaded A, B and C with picks [C, A] give
     * selectedPassenger C and flag A and C. An empty pick clears every flag and leaves
     * selectedPassenger null.
     */
    public final void choosePassengers(List<Passenger> passengers) {

        selectedPassenger = null;

        for (int i = 0; i < this.passengers.size(); i++) {
            ((Passenger) this.passengers.get(i)).setSelected(false);
        }

        if (passengers.size() > 0) {
            selectedPassenger = passengers.get(0);
            for (int i = 0; i < this.passengers.size(); i++) {
                for (int j = 0; j < passengers.size(); j++) {
                    if (((Passenger) this.passengers.get(i)).getIdNo().equals(passengers.get(j).getIdNo())) {
                        ((Passenger) this.passengers.get(i)).setSelected(true);
                        // One match is enough for a loaded passenger, so the inner search stops.
                        break;
                    }
                }
            }
        }

        mView.notifyChoicePassenger();
    }
}
