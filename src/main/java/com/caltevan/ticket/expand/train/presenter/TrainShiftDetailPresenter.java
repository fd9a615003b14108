/*
 * Drives the booking screen for one chosen train. The screen sets trainInfo and the route fields
 * (trainNo, drvDate, fromStationNo, toStationNo). The presenter then supplies the contact phone,
 * the insurance quote and the coupon request, and at the end it validates and submits the order.
 * Passengers arrive as Passenger objects, buildPassengerMaps flattens them into string maps, and
 * bookTicket checks and sends those maps. Server replies come back through inline SingleCallBack
 * instances, or through UserInfoCallBack and BookingCallBack, which receive this presenter.
 */
package com.caltevan.ticket.expand.train.presenter;

import android.content.Context;

import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.dao.UserInfoResultGDao;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.data.enums.YesNo;
import com.caltevan.base.data.global.CouponChoiceResult;
import com.caltevan.base.data.global.CouponRequest;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBean;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBeanDao;
import com.caltevan.ticket.data.entity.train.TrainDetail;
import com.caltevan.ticket.data.entity.train.TrainInsurance;
import com.caltevan.ticket.data.entity.train.TrainOrder;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.TrainModel;
import query.QueryResult;
import dao.DaoFactory;
import dao.DaoHelper;
import collection.MapBuilder;
import helper.MapHelper;
import dao.BaseCityDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

public final class TrainShiftDetailPresenter extends BaseTicketPresenter<TrainShiftDetailPresenter.TrainShiftDetailView, TrainModel> {

    public interface TrainShiftDetailView extends BaseTicketView {

        int RESULT_CHOICE_PHONE = 6;
        int RESULT_CHOICE_INSTANCE = 4;
        int RESULT_CHOICE_COUPON = 8;

        void notifyUserPhone(String phone);

        void notifyTrainDetail();

        void showInsurancePopup(TrainInsurance insurance);

        void notifyBookingSeating();

        void notifyBookingStop();

        void notifyAddChild(Passenger item);

        void notifyInsurancePrice(TrainInsurance insurance);

        void notifyCouponDetail(boolean isReset, CouponChoiceResult.Coupon couponDetail);

        void notifyTrainDetailForContact();
    }

    public TrainOrder.TrainOrderItem changeTicket;
    public final ArrayList<TrainDetail.TicketOption> passengers = new ArrayList<>();
    public TrainDetail trainInfo;
    public TrainDetail.AccountInfo trainDetailItem;
    public CouponChoiceResult couponResult;
    public CouponChoiceResult.Coupon couponDetail;
    /**
     * These route keys are copied into the booking payload by bookTicket, so they must be set
     * before it is called.
     */
    public String trainNo, orderNo, fromStationNo, drvDate, toStationNo;

    /**
     * Cached user row. loadUserPhone fills it from the first local row and skips the table lookup
     * once it is non-null.
     */
    public UserInfoResultG userInfo;

    public final BaseCityDao<ConfigTrainBean, ConfigTrainBeanDao>
            configDao = new BaseCityDao<>(getGreenDaoManager().getDaoSession().getConfigTrainBeanDao());
    public final DaoHelper<UserInfoResultG, UserInfoResultGDao> userInfoDao;

    public TrainShiftDetailPresenter(Context context, TrainShiftDetailView view, TrainModel model) {
        super(context, view, model);
        // This DAO comes from a DaoFactory built on the context, not from the greenDAO manager
        // that configDao uses.
        final DaoFactory factory = new DaoFactory(mContext);
        userInfoDao = new DaoHelper<>(factory.getDaoSession().getUserInfoResultGDao());
    }

    /**
     * Reports the user's phone to the view. If userInfo is unset and the local table is empty, it
     * shows loading, asks the server for the user info keyed by userNo, and returns without
     * notifying the view. The reply goes to UserInfoCallBack, and the table is read again on the
     * next call while userInfo is still null.
     */
    public final void loadUserPhone() {
        if (userInfo == null) {
            final QueryResult<UserInfoResultG> userResult = userInfoDao.queryAll();
            if (userResult.count > 0) {
                userInfo = userResult.get(0);
            } else {
                final HashMap<String, String> map = new HashMap<>(1);
                MapHelper.putUserValue(map, "userNo");
                mView.loading();
                mModel.getUserInfo(map, new UserInfoCallBack(this));
                return;
            }
        }
        mView.notifyUserPhone(userInfo.getPhone());
    }

    /**
     * Uses the same name lookup as the other train presenters, but when no row matches it returns
     * "3" instead of an empty string.
     */
    public final String findConfigValue(String key) {
        final Property property = ConfigTrainBeanDao.Properties.Name;
        final WhereCondition builder = property.eq(key);
        QueryResult<ConfigTrainBean> result = configDao.queryWhere(builder);
        if (result.count > 0) {
            return result.get(0).getValue();
        }
        return "3";
    }

    /**
     * Builds the coupon query for the current order. The amount is ticketPrice turned into text
     * with "" + double, so 53.5 becomes "53.5" and 100 becomes "100.0". One card entry is added
     * per passenger, in list order, and an empty passenger list yields an empty cardList.
     */
    public final CouponRequest buildCouponRequest(List<Passenger> mPassengers, double ticketPrice) {
        final CouponRequest request = new CouponRequest();
        request.orderTime = DateUtil.getDateTimeString(System.currentTimeMillis());
        request.orderAmount = "" + ticketPrice;
        request.tradeType = BizType.TRAIN.getType();
        final ArrayList<CouponRequest.CouponCardInfo> cards = new ArrayList<>();
        for (int i = 0; i < mPassengers.size(); i++) {
            final CouponRequest.CouponCardInfo cardInfo = new CouponRequest.CouponCardInfo();
            // Each of the three card fields falls back to "" when TextUtil treats it as empty.
            String cardType = mPassengers.get(i).getCardInfo().getCardType().getType();
            if (TextUtil.isEmptyString(cardType)) cardType = "";
            cardInfo.cardType = cardType;
            String cardNo = mPassengers.get(i).getCardInfo().getCardNo();
            if (TextUtil.isEmptyString(cardNo)) cardNo = "";
            cardInfo.cardNumber = cardNo;
            String cardName = mPassengers.get(i).getName();
            if (TextUtil.isEmptyString(cardName)) cardName = "";
            cardInfo.cardName = cardName;
            cards.add(cardInfo);
        }
        request.cardList = cards;
        return request;
    }

    /**
     * Flattens passengers into the maps that bookTicket sends. The card of the first adult in the
     * list, wherever that adult stands, is reused for every child. For [child, adult A, adult B],
     * the child gets A's card type and number. With no adult, the shared values stay "", so
     * children go out with empty card fields.
     */
    public final List<Map<String, String>> buildPassengerMaps(List<Passenger> items) {
        final List<Map<String, String>> list = new ArrayList<>();
        String passengerShareCardNo = "";
        String passengerShareCardType = "";
        for (final Passenger item : items) {
            if (item.getPassengerType() == PassengerType.ADULT) {
                passengerShareCardNo = item.getCardInfo().getCardNo();
                passengerShareCardType = item.getCardInfo().getCardType().getType();
                break;
            }
        }
        if (items.size() > 0) {
            for (final Passenger item : items) {
                // Each passenger gets seven keys, and sex is always sent as an empty string.
                final Map<String, String> pass = new HashMap<>(7);
                pass.put("passengerId", item.getPassengerId());
                pass.put("passengerType", item.getTypeCode());
                pass.put("passengerName", item.getName());
                pass.put("cardType", item.getPassengerType() == PassengerType.CHILD
                        ? passengerShareCardType : item.getCardInfo().getCardType().getType());
                pass.put("cardNo", item.getPassengerType() == PassengerType.CHILD
                        ? passengerShareCardNo : item.getCardInfo().getCardNo());
                pass.put("birthday", item.getBirthday());
                pass.put("sex", "");
                list.add(pass);
            }
        }
        return list;
    }

    /**
     * Fetches the insurance offer for a ticket price; the trainNo argument is sent under the key
     * stationNo. Only the first insurance in the reply is used. It is shown as a popup when
     * isShowPopup is true and is otherwise passed to the view as the price. A failed reply or an
     * empty list stops the loading indicator and makes no other view call.
     */
    public final void loadInsurance(String price, String trainNo, final boolean isShowPopup) {
        final HashMap map = MapBuilder.create(2, "price", price, "stationNo", trainNo);
        mView.loading();
        mModel.getInsuranceByPrice(map, new SingleCallBack() {
            @Override
            public void onResult(Object result) {
                BaseResult r = (BaseResult) result;
                TrainShiftDetailPresenter.this.mView.stopLoading();
                if (r.isSuccess()) {
                    List<TrainInsurance> list = ((TrainInsurance.InsurancePriceResult) r.getBody()).getInsuranceList();
                    if (list != null && list.size() > 0) {
                        TrainInsurance insurance = ((TrainInsurance.InsurancePriceResult) r.getBody()).getInsuranceList().get(0);
                        if (isShowPopup) {
                            TrainShiftDetailPresenter.this.mView.showInsurancePopup(insurance);
                        } else {
                            TrainShiftDetailPresenter.this.mView.notifyInsurancePrice(insurance);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                TrainShiftDetailPresenter.this.mView.netError(t);
            }
        });
    }

    /**
     * Returns true only when trainInfo carries account info with a non-empty account number marked
     * enabled with YesNo.TRUE. Any missing part short-circuits to false.
     */
    public final boolean isAccountAvailable() {
        final TrainDetail detail = trainInfo;
        return detail != null && detail.getAccountInfo() != null
                && !TextUtil.isEmptyString(trainInfo.getAccountInfo().getAccountNo())
                && trainInfo.getAccountInfo().getEnabled() == YesNo.TRUE;
    }

    /**
     * Any passenger type other than the child code counts as an adult. For example, two child maps
     * give false, and a child followed by an adult gives true at the second map. An empty list
     * gives false.
     */
    public final boolean hasAdultPassenger(List<Map<String, String>> maps) {
        for (Map<String, String> item : maps) {
            if (!item.get("passengerType").equals(PassengerType.CHILD.getTypeCode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The checks run in order. No passenger maps shows the add-a-passenger popup; maps with only
     * children show the child-needs-adult popup; in either case nothing is sent. Otherwise the
     * payload combines the arguments with the route fields held on the presenter, and the reply
     * goes to BookingCallBack.
     */
    public final void bookTicket(final String seatClass, final String contactPhone,
                                 String insuranceProductBizNo, final String accountNo,
                                 String chooseSeats, String couponsIds,
                                 ArrayList<Map<String, String>> maps) {
        if (maps.size() <= 0) {
            mView.showPopup(mContext.getString(R.string.add_at_least_one_passenger));
            return;
        }
        if (!hasAdultPassenger(maps)) {
            mView.showPopup(mContext.getString(R.string.child_need_adult));
            return;
        }
        final HashMap<String, Object> data = new HashMap<>(16);
        data.put("trainNo", trainNo);
        data.put("drvDate", drvDate);
        data.put("seatClass", seatClass);
        data.put("fromStationNo", fromStationNo);
        data.put("toStationNo", toStationNo);
        data.put("contactPhone", contactPhone);
        // These fixed values are sent with every booking, and contactName is always empty.
        data.put("orderType", "0");
        data.put("journeyType", "1");
        data.put("acceptNoSeat", "1");
        data.put("insuranceProductNo", insuranceProductBizNo);
        data.put("contactName", "");
        data.put("accountNo", accountNo);
        // The list of maps from buildPassengerMaps goes in as a list, not as text.
        data.put("passengers", maps);
        data.put("couponIds", couponsIds);
        data.put("priorIssue", "1");
        data.put("chooseSeats", chooseSeats);
        mView.loading();
        mModel.bookTrainTicket(data, new BookingCallBack(this));
    }

}
