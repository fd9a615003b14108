/*
 * Drives order confirmation for a shift. It fetches refund-rule protocols for the quick product or
 * the hire product, validates and submits an order, and loads the user's profile. The protocol
 * loaders refuse to run until lineInfo or shiftInfo is set, and a fetched userInfo is mirrored
 * into a local table through userInfoCache. Each request is a JSON body from the model's global
 * wrapper, subscribed with a SingleCallBack whose onResult stops loading and forwards results to
 * NetCityView. submitOrder calls loadUserInfo when the contact phone is invalid and no profile is
 * held yet.
 */
package com.caltevan.client.car.netcity.presenter;

import android.content.Context;

import collection.MapBuilder;
import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.dao.UserInfoResultGDao;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.RecordLocation;
import com.caltevan.base.data.global.CouponChoiceResult;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.presenter.IntercityHelper;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.car.QuickRefundRuleResult;
import com.caltevan.client.data.entity.hire.HirePriceInfo;
import com.caltevan.client.data.entity.netcity.CarStockResult;
import com.caltevan.client.data.entity.netcity.HireProductsResult;
import com.caltevan.client.data.entity.netcity.QuickShift;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.mvp.BaseCarView;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;

import protocol.ProtocolInfo;
import entity.CreateResult;
import entity.PriceInfo;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import dao.DaoFactory;
import dao.DaoHelper;
import model.NetCityModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class NetCityShiftPresenter extends BaseCarPresenter<NetCityShiftPresenter.NetCityView, NetCityModel> {

    /**
     * Defaults to intercity; submitOrder does not read it and tags its record with the intercity
     * type directly.
     */
    public BizType bizType=BizType.CAR_INTERCITY;
    /**
     * Shift data for the quick product; loadQuickProtocol refuses to run while this is null.
     */
    public QuickShift lineInfo;
    /**
     * Hire product data; loadHireProtocol refuses to run while this is null.
     */
    public HireProductsResult shiftInfo;
    /**
     * Profile from the last successful loadUserInfo; while it is null, an invalid phone in
     * submitOrder triggers a fetch instead of a toast.
     */
    public UserInfoResultG userInfo;

    /**
     * Local store for the user profile, rewritten on each successful fetch.
     */
    public final DaoHelper<UserInfoResultG, UserInfoResultGDao> userInfoCache;

    /**
     * Callbacks that bring prices, cars, passengers, coupons, protocols and order results to the
     * screen.
     */
    public interface NetCityView extends BaseCarView {
        void refreshQuickPrice(PriceInfo price);

        void notifyCarData(List<CarStockResult.CarOrderInfo> data, boolean defChoice);
        void refreshHirePrice(HirePriceInfo price, boolean isShowTime, boolean isAirportTransfer);

        void notifyPassenger(List<Passenger> data);
        void notifyUserPhone(String phone,boolean isSend);
        void notifyBaseCouponData(List<CouponChoiceResult.Coupon> data,double totalAmount);
        void notifyToQuickProtocol(ProtocolInfo mProtocolInfo);
        void createSucceed(double totalAmount, String orderId);
        void waitPayPopup();
        void notifyToHireProtocol(ProtocolInfo mProtocolInfo);
        public static final int RESULT_OTHER=4;
    }

    public NetCityShiftPresenter(Context context, NetCityView iView, NetCityModel iModel) {
        super(context, iView, iModel);
        // A new DaoFactory on the presenter's context supplies the session for the user-profile
        // table.
        DaoFactory factory = new DaoFactory(mContext);
        userInfoCache = new DaoHelper<>(factory.getDaoSession().getUserInfoResultGDao());
    }

    /**
     * departureNo is sent as lineNo in the refund-rule query. The guard's toast and early return
     * come before loading is shown, so there is nothing to stop.
     */
    public void loadHireProtocol(String departureNo) {
        if(null==shiftInfo){
            ToastUtil.showShortToast(this.mContext,"线路信息有误");
            return;
        }

        HashMap mParam=MapBuilder.create(1,"lineNo",departureNo);
        this.mView.loading();
        SingleCallBack<BaseResult<List<QuickRefundRuleResult>>> callBack = new SingleCallBack<BaseResult<List<QuickRefundRuleResult>>>() {
            @Override
            public void onResult(BaseResult<List<QuickRefundRuleResult>> listBaseResult) {
                NetCityShiftPresenter.this.mView.stopLoading();
                // A failed result only stops loading, and the view gets neither a protocol nor a
                // message.
                if(listBaseResult.isSuccess()){
                    NetCityShiftPresenter.this.mView.notifyToHireProtocol(IntercityHelper.setProtocolReqParam(listBaseResult.getBody()));
                }
            }

            @Override
            public void onError(Throwable e) {
                NetCityShiftPresenter.this.mView.netError(e);
            }
        };
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), this.mModel.getGlobalBodyParam("queryLineRefundRule", mParam));
        this.mModel.setSubscribe(this.mModel.hireApi.queryLineRefundRuleV1(body), callBack);
    }

    /**
     * Mirrors loadHireProtocol, but guards on lineInfo and queries the quick API's refund rules.
     */
    public void loadQuickProtocol(String departureNo){
        if(null==lineInfo){
            ToastUtil.showShortToast(this.mContext,"线路信息有误");
            return;
        }
        HashMap mParam=MapBuilder.create(1,"lineNo",departureNo);
        this.mView.loading();
        SingleCallBack<BaseResult<List<QuickRefundRuleResult>>> callBack = new SingleCallBack<BaseResult<List<QuickRefundRuleResult>>>() {
            @Override
            public void onResult(BaseResult<List<QuickRefundRuleResult>> listBaseResult) {
                NetCityShiftPresenter.this.mView.stopLoading();
                if(listBaseResult.isSuccess()){
                    NetCityShiftPresenter.this.mView.notifyToQuickProtocol(IntercityHelper.setProtocolReqParam(listBaseResult.getBody()));
                }
            }

            @Override
            public void onError(Throwable e) {
                NetCityShiftPresenter.this.mView.netError(e);
            }
        };
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), this.mModel.getGlobalBodyParam("queryLineRefundRule", mParam));
        this.mModel.setSubscribe(this.mModel.quickApi.queryLineRefundRuleV1(body), callBack);
    }

    /**
     * The checks run in a fixed order and only the first failure is reported: departure,
     * destination, a non-zero passenger count, then phone format.
     */
    public void submitOrder(SearchBean departureBean, SearchBean destinationCity, String phone,
                            int passengerNum, String productNo, List<Passenger> passengers,
                            CouponChoiceResult.Coupon coupon){
        boolean canSend=true;
        if(null==departureBean){
            canSend=false;
            ToastUtil.showShortToast(mContext, R.string.please_select_up);
        }else if(null==destinationCity){
            canSend=false;
            ToastUtil.showShortToast(mContext, R.string.please_select_down);
        }else if(passengerNum==0){
            canSend=false;
            ToastUtil.showShortToast(mContext, R.string.please_select_passenger);
        }else if(!TextUtil.isMobileNum(phone)){
            canSend=false;
            // With no cached profile, the profile is fetched and its phone is sent to the view
            // with isSend true, instead of showing the phone toast.
            if(null==userInfo){
                loadUserInfo(true);
            }else{
                ToastUtil.showShortToast(mContext, R.string.please_fill_contact_number);
            }
        }
        if(!canSend){
            return;
        }
        // The request map starts with the product number and contact phone, then takes each
        // endpoint's title and coordinates from its SearchBean.
        HashMap mParam=MapBuilder.create(18,"productNo",productNo,"contactPhone",phone);
        mParam.put("fromAddress",departureBean.getTitle());
        mParam.put("fromLongitude",departureBean.getLng());
        mParam.put("fromLatitude",departureBean.getLat());
        mParam.put("toAddress",destinationCity.getTitle());
        mParam.put("toLongitude",destinationCity.getLng());
        mParam.put("toLatitude",destinationCity.getLat());
        mParam.put("passengerNum",passengerNum);
        ArrayList ticketList = new ArrayList();

        // When passengers are given, one real-name ticket is built per passenger, so the ticket
        // count follows the list size even if passengerNum differs. A passenger without a
        // certificate stops the whole submit with a toast before any request is sent. Example: two
        // passengers give two tickets, each with a name, card type code, card number and an empty
        // coordinateNo.
        if(null!=passengers&&passengers.size()>0){
            for (int i = 0; i < passengers.size(); i++) {
                Passenger.PassengerCertificate certificate = passengers.get(i).getCertificate();
                if(null==certificate){
                    mView.toast("缺少乘客实名制信息");
                    return;
                }
                HashMap map = MapBuilder.create(5,"productNo",productNo);
                map.put("passengerName", passengers.get(i).getName());
                map.put("passengerCardType", certificate.getCardType().getCode());
                map.put("passengerCardNo", certificate.getCardNo());
                map.put("coordinateNo", "");
                ticketList.add(map);
            }
        }else if(passengerNum>0){
            for (int i = 0; i < passengerNum; i++) {
                HashMap map = new HashMap(1);
                map.put("productNo", productNo);
                ticketList.add(map);
            }
        }

        mParam.put("tickets",ticketList);

        HashMap couponParam = new HashMap(1);
        ArrayList couponIds=new ArrayList(1);
        // couponIds is always sent, and it is empty when no coupon is chosen.
        if(null!=coupon){
            couponIds.add(coupon.getCouponId());
        }
        couponParam.put("couponIds", couponIds);
        mParam.put("coupon", couponParam);
        // Insurance is off with an amount of "0", and number and payType are sent empty.
        mParam.put("insuranced", false);
        mParam.put("number","");
        mParam.put("insuranceAmount", "0");
        mParam.put("insuranceTotalAmount", "");
        mParam.put("insuranceDescription", "");
        mParam.put("userToken",BaseApplication.getInstance().getUserToken());
        mParam.put("payType","");

        // Order creation is the only request here that uses the non-cancelable loading variant.
        mView.loadingNoCancel();

        SingleCallBack<BaseResult<CreateResult>> callBack = new SingleCallBack<BaseResult<CreateResult>>() {
            @Override
            public void onResult(BaseResult<CreateResult> baseResult) {
                NetCityShiftPresenter.this.mView.stopLoading();
                // Code 0000 means the order was created: the submit is recorded under the
                // intercity type with the order id, and the view then gets the total amount parsed
                // to a double along with the order id.
                if(baseResult.getPubResponse().getCode().equals("0000")){
                    mModel.recordUploadToBst(RecordLocation.RECORD_SUBMIT_LOCATION.getType(), BizType.CAR_INTERCITY.getType(),baseResult.getBody().getOrderId());
                    mView.createSucceed(TextUtil.strToDouble(baseResult.getBody().getTotalAmount()),baseResult.getBody().getOrderId());
                }else if(baseResult.getPubResponse().getCode().equals("20023024")){
                    mView.waitPayPopup();
                }else{
                    mView.toast(baseResult.getPubResponse().getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                NetCityShiftPresenter.this.mView.netError(e);
            }
        };
        // This request is built with getGlobalBodyObjectParam, while the others here use
        // getGlobalBodyParam; mParam carries nested ticket and coupon structures.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mModel.getGlobalBodyObjectParam("place", mParam));
        mModel.setSubscribe(mModel.quickApi.submitQuickCreate(body), callBack);

    }

    /**
     * isSend is passed unchanged to notifyUserPhone, and submitOrder passes true.
     */
    public void loadUserInfo(boolean isSend){
        String userNo=BaseApplication.getInstance().getUserToken();
        // The user token serves as userNo; with no token the method returns without showing
        // loading or calling the view.
        if(TextUtil.isEmptyString(userNo)){
            return;
        }
        HashMap mHashMap = MapBuilder.create(1,"userNo",userNo);
        mView.loading();
        SingleCallBack<BaseResult<UserInfoResultG>> callBack = new SingleCallBack<BaseResult<UserInfoResultG>>() {
            @Override
            public void onResult(BaseResult<UserInfoResultG> loginResult) {
                mView.stopLoading();
                if(loginResult.isSuccess()){
                    userInfo = loginResult.getBody();
                    // Deleting all rows before the insert leaves only the newest profile in the
                    // table.
                    userInfoCache.deleteAll();
                    userInfoCache.insert(loginResult.getBody());
                    NetCityShiftPresenter.this.mView.notifyUserPhone(userInfo.getPhone(),isSend);
                }
            }

            @Override
            public void onError(Throwable e) {
                NetCityShiftPresenter.this.mView.netError(e);
            }
        };
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mModel.getGlobalBodyParam("getByCondition", mHashMap));
        mModel.setSubscribe(mModel.commonApi.getByCondition(body), callBack);
    }
}
