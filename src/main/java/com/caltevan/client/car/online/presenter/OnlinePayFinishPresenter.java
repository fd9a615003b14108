/*
 * Records an analytics event for a finished car-hailing order, combining order fields with the
 * locally stored user profile. The constructor loads the first user row from the local database
 * once. recordPayEvent reads that cached userInfo to fill in phone, gender and birthday, then
 * passes the map to the record API.
 */
package com.caltevan.client.car.online.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.dao.UserInfoResultGDao;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.RecordLocation;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.client.mvp.BaseCarPresenter;

import java.util.HashMap;

import dao.DaoFactory;
import dao.DaoHelper;
import model.CarOrderModel;
import query.QueryResult;

public final class OnlinePayFinishPresenter extends BaseCarPresenter<OnlinePayFinishPresenter.PayFinish, CarOrderModel> {
    public interface PayFinish extends IBaseView {
        void notifyPhone(String phone);
    }

    public UserInfoResultG userInfo;

    public OnlinePayFinishPresenter(AppCompatActivity context, PayFinish onlineView, CarOrderModel carOrderModel) {
        super(context, onlineView, carOrderModel);

        DaoFactory daoFactory = new DaoFactory(mContext);
        DaoHelper<UserInfoResultG, UserInfoResultGDao> daoHelper = new DaoHelper<>(daoFactory.getSession().getUserInfoResultGDao());
        QueryResult<UserInfoResultG> results = daoHelper.queryAll();
        // With no stored user, userInfo stays null and every user field in later events is sent as
        // an empty string.
        if(results.count > 0){
            userInfo = results.get(0);
        }
    }

    /**
     * 记录已完成订单信息。
     * */
    public final void recordPayEvent(String key, OrderDetailResult order){
        // A null order records nothing. key must be non-null because it is compared with equals.
        // The pickup-location key records the start coordinates and area, and any other key
        // records the end ones. Coordinates are joined as longitude then latitude, so 113.26 and
        // 23.13 give "113.26,23.13".
        if(order == null) return;

        HashMap<String, Object> map = new HashMap<>(13);
        map.put("od_paytime", order.getPayTime());
        map.put("od_numb", order.getOrderNo());
        map.put("od_bustype", BizType.CAR_HAILING.getType());
        if(key.equals(RecordLocation.RECORD_PAY_UP_LOCATION.getKey())){
            map.put("od_uploca", order.getStartLongitude() + "," + order.getStartLatitude());
            map.put("od_uparea", order.getStartArea());
        } else {
            map.put("od_downloca", order.getEndLongitude() + "," + order.getEndLatitude());
            map.put("od_downarea", order.getEndArea());
        }
        map.put("od_userphone", userInfo != null ? userInfo.getPhone() : "");
        map.put("od_usersex", userInfo != null ? userInfo.getGender().getName() : "");
        map.put("od_userage", userInfo != null ? userInfo.getBirthday() : "");
        map.put("od_brand", "GZHX");
        map.put("od_channel", "android");
        map.put("od_version", BaseApplication.getInstance().getAppVersion());
        map.put("od_possessor", order.getPossessor() != null ? order.getPossessor().getCode() : "");//从属公司
        map.put("od_possessor_na", order.getPossessor() != null ? order.getPossessor().getName() : "");//从属公司name
        BstApiImpl.getInstance().getRecordApi().umRecord(mContext, key, map);
    }
}
