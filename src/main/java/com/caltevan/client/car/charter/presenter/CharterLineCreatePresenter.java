/*
 * Backs the charter-line order form: it reads the stored user record when built and loads the
 * user's passengers, flagging student and disabled ones for ID checks. The success handler is an
 * anonymous callback. Its request flag decides whether the view is told about the new list, so a
 * refresh can update passengers without a redraw. The model also receives a
 * LinePassengerErrorCallBack bound to this presenter.
 */
package com.caltevan.client.car.charter.presenter;

import androidx.appcompat.app.AppCompatActivity;

import callback.LinePassengerErrorCallBack;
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
import com.caltevan.client.data.entity.charter.CharterLineDetailResult;
import com.caltevan.client.data.entity.charter.CharterPlaceResult;
import com.caltevan.client.mvp.BaseCarPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CharterLineCreatePresenter extends BaseCarPresenter<CharterLineCreatePresenter.CharterView, CharterModel> {

    public interface CharterView extends IBaseView {

        void notifyCreateSucceed(CharterPlaceResult place);

        void notifyPassenger();

        void notifyChoicePassenger();

        void notifyShowRefresh(String message);

        void notifyShowNoStock(String message);

        void notifyOrderAgain(String message);

        void notifyLineDetail();
    }

    /**
     * Passengers from the latest successful load, replaced as a whole each time.
     */
    public final ArrayList passengers = new ArrayList<>();
    //订单选择乘车人
    public Passenger selectedPassenger;
    /**
     * First row of the local user table, or null when that table is empty.
     */
    public UserInfoResultG userInfo;
    /**
     * Detail of the line being ordered; nothing in this class sets it.
     */
    public CharterLineDetailResult lineDetail;

    public CharterLineCreatePresenter(AppCompatActivity baseActivity, CharterView view, CharterModel model) {
        super(baseActivity, view, model);

        // Runs at construction, so userInfo reflects the database at that moment and this class
        // does not refresh it later.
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
    public final void loadPassengers(final boolean request) {

        final HashMap<String, String> params = new HashMap<>(2);
        ParamMapUtil.putParams(params, "userNo", "needCheck", "false");
        mView.loading();
        mModel.getPassengerList(params, new SingleCallBack<BaseResult<List<Passenger>>>() {

            @Override
            public void onResult(BaseResult<List<Passenger>> result) {
                // Loading stops on any reply, and a failed result leaves the old passengers in
                // place.
                mView.stopLoading();
                if (result.isSuccess()) {
                    final List<Passenger> passengerList = result.getBody();
                    passengers.clear();
                    for (int i = 0; i < passengerList.size(); i++) {
                        //学生类型 需要勾选证件
                        if (passengerList.get(i).getPassengerType() == PassengerType.STUDENT ||
                                passengerList.get(i).getPassengerType() == PassengerType.DISABLED) {
                            // Disabled passengers need the same check, and other types keep the
                            // flag the server sent.
                            passengerList.get(i).setNeedCheck(true);
                        }
                        passengers.add(passengerList.get(i));
                    }
                    // With request false the list is updated silently and no redraw is requested.
                    if (request) {
                        mView.notifyPassenger();
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.netError(error);
            }
        }, new LinePassengerErrorCallBack(this));
    }
}
