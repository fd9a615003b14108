/*
 * Keeps the state of the grab submit screen (chosen trains, dates, seats, speed option, account
 * and user) and drives two loads. loadUserPhone takes the user from the field, then the local user
 * table, and only when both are empty asks the server through a ServiceAreaInfo callback.
 * loadTrainDetail sends the main train, the comma-joined dates and the highest seat price. It
 * stores the returned detail, preselects its main priority as the speed option when that priority
 * passes isTrainDetailValid, and then notifies the view. Config values are read by name from the
 * local config table.
 */
package com.caltevan.ticket.expand.grab.presenter;

import android.content.Context;

import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.dao.UserInfoResultGDao;
import com.caltevan.base.data.enums.YesNo;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBean;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBeanDao;
import com.caltevan.ticket.data.entity.train.TrainDateInfo;
import com.caltevan.ticket.data.entity.train.TrainDetail;
import com.caltevan.ticket.data.entity.train.TrainResult;
import com.caltevan.ticket.data.entity.train.TrainShiftSeatInfo;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.GrabModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

import dao.DaoFactory;
import dao.DaoHelper;
import dao.BaseCityDao;
import query.QueryResult;
import helper.MapHelper;

public final class GrabSubmitPresenter extends BaseTicketPresenter<GrabSubmitPresenter.GrabTrainView, GrabModel> {
    public ArrayList<TrainResult.TrainInfo> selectedSeats;
    public final ArrayList<TrainDetail.SpeedInfo> passengers=new ArrayList<>();
    public double totalPrice=0.00;
    public final ArrayList children=new ArrayList<>();
    public final ArrayList adults=new ArrayList<>();
    public final BaseCityDao<ConfigTrainBean, ConfigTrainBeanDao> configCache;
    public TrainDetail.AccountInfo selectedAccount;
    public TrainResult.TrainInfo trainInfo;
    public UserInfoResultG userInfo;
    public final DaoHelper <UserInfoResultG, UserInfoResultGDao> userInfoCache;
    /**
     * Read by getMaxTicketPrice; while null or empty the price sent is 0.
     */
    public ArrayList<TrainShiftSeatInfo> seatList;
    /**
     * Set by loadTrainDetail only when the loaded detail is valid; otherwise it keeps its earlier
     * value.
     */
    public TrainDetail.SpeedInfo selectedSpeedItem;
    public TrainResult.TrainInfo selectedTrain;
    /**
     * Joined by getDrvDate into the drvDate parameter; null gives an empty string.
     */
    public ArrayList<TrainDateInfo> selectedDates;
    public final ArrayList<TrainResult.TrainInfo> mainTrains = new ArrayList<>();
    public final ArrayList<TrainResult.TrainInfo> auxTrains = new ArrayList<>();
    /**
     * Must be non-null before loadTrainDetail, which reads its stations and train number.
     */
    public TrainResult.TrainInfo mainTrain;
    /**
     * 车次详情
     */
    public TrainDetail trainDetail;
    public GrabSubmitPresenter(Context context, GrabTrainView view, GrabModel model) {
        super(context, view, model);
        this.configCache = new BaseCityDao<>(getGreenDaoManager().getDaoSession().getConfigTrainBeanDao());
        DaoFactory daoFactory = new DaoFactory(mContext);
        // The user table is opened through a DaoSession from a new DaoFactory rather than through
        // getGreenDaoManager().
        this.userInfoCache = new DaoHelper<>(daoFactory.getDaoSession().getUserInfoResultGDao());
    }
    /**
     * 使用 <code>Properties.Name</code> 查询配置项 value
     */
    public final String queryConfigValue(String property) {
        Property name = ConfigTrainBeanDao.Properties.Name;
        WhereCondition condition = name.eq(property);
        QueryResult<ConfigTrainBean> result = configCache.query(condition);
        // Only the first matching row counts; no match returns "".
        return result.count > 0 ? result.get(0).getValue() : "";
    }

    /**
     * 加载乘客手机号
     */
    public final void loadUserPhone(){
        // Once found, the user stays in the field, so later calls skip the table query.
        if (userInfo == null){
            QueryResult<UserInfoResultG> result = userInfoCache.queryAll();
            if (result.count > 0) {
                // The first stored user record is taken whatever the table holds.
                userInfo=result.get(0);
            } else {
                // 请求 用户信息
                HashMap<String, String> condition = new HashMap<>(1);
                // The request is keyed by the user number under "userNo"; the method returns
                // without notifying a phone, leaving the reply to ServiceAreaInfo, which receives
                // this presenter.
                MapHelper.putUserNo(condition, "userNo");
                mView.loading();
                mModel.getUserInfo(condition, new ServiceAreaInfo(this));
                return ;
            }
        }
        // Reached with the user taken from the field or the local table.
        mView.notifyUserPhone(userInfo.getPhone());
    }
    /**
     * 确认得到最大 的座位售价
     */
    public final double getMaxTicketPrice(){
        double price=0;
        if (seatList != null && seatList.size()>0){
            // Keeps the largest price starting from 0: prices 120.5, 300 and 88 give 300, and an
            // empty list gives 0.
            for (Object o : seatList) {
                TrainShiftSeatInfo seat=(TrainShiftSeatInfo) o;
                price=Math.max(seat.getPriceValue(),price);
            }
        }
        return price;
    }
    /**
     * 加载 车次详情
     */
    public final void loadTrainDetail(){
        // mainTrain must be set before this call. Dates are sent comma-joined, and the key
        // "maxTicketPirce" is sent exactly as written.
        HashMap<String,String> hashMap=new HashMap<>(5);
        hashMap.put("fromStationNo",mainTrain.getFromStationNo());
        hashMap.put("toStationNo",mainTrain.getToStationNo());
        hashMap.put("drvDate",getDrvDate(selectedDates));
        hashMap.put("trainNo",mainTrain.getTrainNo());
        hashMap.put("maxTicketPirce",String.valueOf(getMaxTicketPrice()));
        mView.loading();
        mModel.getTrainDetail(hashMap, new SingleCallBack<BaseResult<TrainDetail>>() {
            @Override
            public void onResult(BaseResult<TrainDetail> response) {
                // The loading indicator is stopped before checking success, so it also hides for
                // unsuccessful responses.
                mView.stopLoading();
                if (response.isSuccess()){
                    trainDetail=response.getBody();
                    // When the detail is not valid, the speed option is left unchanged but the
                    // view is still notified.
                    if (isTrainDetailValid()){
                        // 默认 选中抢票方式
                        selectedSpeedItem=trainDetail.getMainPriority();
                    }
                    mView.notifyTrainDetail();
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.netError(error);
            }
        });
    }
    /**
     * 检查 车次详情内容
     */
    public final boolean isTrainDetailValid() {
        // The checks short-circuit left to right, so a null detail or null main priority returns
        // false without throwing. A valid priority needs a non-empty name and an enable state
        // equal to YesNo.TRUE.
        return trainDetail != null
                && trainDetail.getMainPriority() != null
                && !TextUtil.isEmptyString(trainDetail.getMainPriority().getPriorityName())
                && trainDetail.getMainPriority().getEnableState() == YesNo.TRUE;
    }
    /**
     * 拼接日期
     */
    public static String getDrvDate(List items) {
        // Each date is appended after a comma and the leading comma is then removed: two dates A
        // and B build ",A,B" and return "A,B". A null or empty list returns "", and every element
        // must be a TrainDateInfo or the cast throws.
        StringBuilder builder = new StringBuilder();
        if (items != null && items.size() > 0) {
            for (Object object : items) {
                TrainDateInfo date = (TrainDateInfo) object;
                builder.append(",").append(date.getDateString());
            }
            if (builder.length() > 0) {
                builder = new StringBuilder(builder.substring(1, builder.length()));
            }
        }
        return builder.toString();
    }

    public interface GrabTrainView extends BaseTicketView {
        /**
         * 添加儿童乘客
         */
        void notifyAddChild(Passenger passenger);

        /**
         * 通知跳转到 微页面
         */
        void notifyToPay(String url, String orderNo, String flowNo);
        /**
         * 通知跳转
         */
        void notifyToNativePay(String orderNo);

        /**
         * 请求手机号
         */
        int RESULT_MOBILE_LOGIN = 5;
        int RESULT_CHOICE_PHONE = 6;

        /**
         * 通知刷新车次详情
         */
        void notifyTrainDetail();
        /**
         * 通知手机号
         */
        void notifyUserPhone(String mobile);
    }
}
