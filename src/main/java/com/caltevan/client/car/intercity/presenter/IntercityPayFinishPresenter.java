/*
 * Sends analytics records after an intercity or charter order is paid. The constructor reads the
 * stored user from the local database once, and both record methods reuse it to add phone, gender
 * and birthday. Each record method turns an order detail into a flat map of od_ keys and passes
 * it, with the record type, to the record API. The record type decides whether the pick-up or the
 * drop-off location goes in.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.enums.RecordLocation;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.client.data.entity.car.QuickOrderDetailResult;
import com.caltevan.client.data.entity.hire.HireDetailResult;
import com.caltevan.client.mvp.BaseCarPresenter;
import dao.DaoFactory;
import dao.DaoHelper;
import model.HireModel;
import query.QueryResult;

import java.util.HashMap;

/**
 * 全城-支付完成业务层
 */
public final class IntercityPayFinishPresenter extends BaseCarPresenter<IntercityPayFinishPresenter.PayFinish, HireModel> {
    public QuickOrderDetailResult quickOrderDetail;
    public int pendingState;
    public UserInfoResultG userInfo;

    public IntercityPayFinishPresenter(androidx.appcompat.app.AppCompatActivity activity, PayFinish view, HireModel model) {
        super(activity, view, model);
        // Only the first stored user is used; with none, userInfo stays null and the user fields
        // are sent as empty strings.
        DaoFactory factory = new DaoFactory(mContext);
        DaoHelper<UserInfoResultG, com.caltevan.base.data.dao.UserInfoResultGDao> helper = new DaoHelper<>(factory.getDaoSession().getUserInfoResultGDao());
        QueryResult<UserInfoResultG> queryResult = helper.query();
        if (queryResult.count > 0) {
            userInfo = queryResult.get(0);
        }
    }

    public interface PayFinish extends IBaseView {
        int RESULT_CHOICE_CALENDAR = 3;//返回选择日历状态码

        void notifyDetail();
    }

    /**
     * 记录全城用车支付相关信息
     *
     * @param recordType 记录类型
     * @param busType    业务类型
     */
    public final void recordQuickOrderPayment(String recordType, String busType, QuickOrderDetailResult detail) {
        // Nothing is recorded without an order detail.
        if (detail == null) {
            return;
        }
        HashMap hashMap = new HashMap<>(13);
        // For citywide orders the order's make time is sent as od_paytime.
        hashMap.put("od_paytime", detail.getMakeTime());
        hashMap.put("od_numb", detail.getOrderNo());
        hashMap.put("od_bustype", busType);
        // When recordType equals the pay pick-up location value, the origin "lat,lon" and city are
        // sent; any other type sends the destination instead, so only one of the two pairs
        // appears.
        if (recordType.equals(RecordLocation.RECORD_PAY_UP_LOCATION.getValue())) {
            hashMap.put("od_uploca", detail.getFormLatitude() + "," + detail.getFormLongitude());
            hashMap.put("od_uparea", detail.getFromCityName());
        } else {
            hashMap.put("od_downloca", detail.getToLatitude() + "," + detail.getToLongitude());
            hashMap.put("od_downarea", detail.getToCityName());
        }
        // Each user field falls back to "" when no user was loaded.
        hashMap.put("od_userphone", userInfo != null ? userInfo.getPhone() : "");
        hashMap.put("od_usersex", userInfo != null ? userInfo.getGender().getName() : "");
        hashMap.put("od_userage", userInfo != null ? userInfo.getBirthday() : "");
        hashMap.put("od_brand", "GZHX");
        hashMap.put("od_channel", "android");
        hashMap.put("od_version", BaseApplication.getInstance().getAppVersion());
        hashMap.put("od_possessor", "");
        hashMap.put("od_possessor_na", "");
        // The map goes to the record API along with the context and recordType, which names the
        // event.
        BstApiImpl.getInstance().getRecordApi().umRecord(mContext, recordType, hashMap);
    }

    /**
     * 记录包车支付相关信息
     *
     * @param recordType 记录类型
     * @param busType    业务类型
     */
    public final void recordHireOrderPayment(String recordType, String busType, HireDetailResult detail) {
        if (detail == null) {
            return;
        }
        HashMap hashMap = new HashMap<>(13);
        hashMap.put("od_paytime", detail.getPayTime());
        hashMap.put("od_numb", detail.getOrderNo());
        hashMap.put("od_bustype", busType);
        // The same rule applies here: the pick-up record type sends the origin and any other type
        // sends the destination.
        if (recordType.equals(RecordLocation.RECORD_PAY_UP_LOCATION.getValue())) {
            hashMap.put("od_uploca", detail.getFormLatitude() + "," + detail.getFormLongitude());
            hashMap.put("od_uparea", detail.getFromCityName());
        } else {
            hashMap.put("od_downloca", detail.getToLatitude() + "," + detail.getToLongitude());
            hashMap.put("od_downarea", detail.getToCityName());
        }
        hashMap.put("od_userphone", userInfo != null ? userInfo.getPhone() : "");
        hashMap.put("od_usersex", userInfo != null ? userInfo.getGender().getName() : "");
        hashMap.put("od_userage", userInfo != null ? userInfo.getBirthday() : "");
        hashMap.put("od_brand", "GZHX");
        hashMap.put("od_channel", "android");
        hashMap.put("od_version", BaseApplication.getInstance().getAppVersion());
        hashMap.put("od_possessor", "");
        hashMap.put("od_possessor_na", "");
        // The user fields and fixed brand, channel and version values match the citywide record,
        // so both events carry the same keys.
        BstApiImpl.getInstance().getRecordApi().umRecord(mContext, recordType, hashMap);
    }
}
