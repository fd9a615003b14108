/*
 * Presenter for creating a hire (shift) order. It keeps the order's selections as public mutable
 * state that the view reads and writes: book date, line numbers, cars, coupons and shift info. It
 * fetches bookable times, car capacities and line areas through the model's hireApi. Each request
 * calls loading on the view, wraps the parameters in a JSON body through the model, and on success
 * stores the result in fields and calls back into CreateQuickView. bookDate and lineNos must be
 * filled before loadAbleTime or loadCapacities. A departure-area load chains into an arrival-area
 * load for the same line.
 */
package com.caltevan.client.car.hire.presenter;

import android.content.Context;

import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.dao.UserInfoResultGDao;
import com.caltevan.base.data.global.CouponChoiceResult;
import com.caltevan.base.data.global.CouponRequest;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.entity.hire.HireAbleTimeResult;
import com.caltevan.client.data.entity.hire.HireShiftResult;
import com.caltevan.client.data.entity.netcity.CarStockResult;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.lib.util.DateUtil;

import address.AddressPoint;
import dao.DaoFactory;
import dao.DaoHelper;
import entity.CreateResult;
import entity.LineAreaResult;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import model.HireModel;
import protocol.ProtocolInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CreateHirePresenter extends BaseCarPresenter<CreateHirePresenter.CreateQuickView, HireModel>{

    /**
     * Departure areas from the last successful loadLineArea(0, ...); assigned before
     * notifyDepartureArea runs, so the view can read it there.
     */
    public LineAreaResult lineArea;
    /**
     * 单班选择的时间数据
     * */
    public HireAbleTimeResult hireShift;

    /**
     * Sent as "bookDate" by both loadAbleTime and loadCapacities.
     */
    public String bookDate;
    /**
     * Sent as a JSON list under "lineNos"; final, so callers fill and clear it in place.
     */
    public final ArrayList<String> lineNos = new ArrayList<>();
    /**
     * 显示选择的优惠
     * */
    public CouponChoiceResult.Coupon coupon;
    /**
     * Candidates for setCoupon; when auto-selecting with no coupon given, index 0 is taken.
     */
    public final ArrayList<CouponChoiceResult.Coupon> coupons = new ArrayList<>();
    /**
     * 用户的运力信息
     * */
    public final ArrayList<CarStockResult.CarOrderInfo> selectedCars = new ArrayList<>();
    /**
     * Car list from the last successful loadCapacities, with every choice count first reset to 0.
     */
    public final ArrayList<CarStockResult.CarOrderInfo> availableCars = new ArrayList<>();
    /**
     * Only the cars whose choice count is above 0; this list survives between loadCapacities
     * calls, so earlier picks carry over to a new time range.
     */
    public final ArrayList<CarStockResult.CarOrderInfo> chosenCars = new ArrayList<>();
    /**
     * 班次信息
     * */
    public ArrayList<HireShiftResult.HireShiftInfo> shiftInfos = new ArrayList<>();
    /**
     * 订单来源
     * */
    public String source = "";
    public UserInfoResultG userInfo;
    /**
     * Built in the constructor from a DaoFactory session on mContext.
     */
    public final DaoHelper<UserInfoResultG, UserInfoResultGDao> userInfoDao;
    public CreateHirePresenter(Context context, CreateQuickView view, HireModel model) {
        super(context, view, model);
        userInfoDao = new DaoHelper<UserInfoResultG, UserInfoResultGDao>
                (new DaoFactory(mContext).getDaoSession().getUserInfoResultGDao());
    }


    /**
     * Posts bookDate, lineNos, saleType "shift" and an empty source. On success it replaces
     * hireShift without notifying the view; on a non-success result it only stops loading.
     */
    public void loadAbleTime(){
        HashMap<String, Object> params = new HashMap<>(4);
        params.put("bookDate", bookDate);
        params.put("lineNos", lineNos);
        params.put("saleType", "shift");
        params.put("source", "");
        mView.loading();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                mModel.getGlobalBodyObjectParam("getAbleTimeMultiLine", params));
        mModel.setSubscribe(mModel.hireApi.getHireAbleTime(requestBody), new SingleCallBack<BaseResult<HireAbleTimeResult>>() {
            @Override
            public void onResult(BaseResult<HireAbleTimeResult> result) {
                mView.stopLoading();
                if(result.isSuccess()){
                    // hireShift keeps its old value when the result is not a success.
                    hireShift = result.getBody();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }
        });
    }

    /**
     * 获取所有的运力信息
     * */
    public void loadCapacities(String timeStr){
        // timeStr must hold a "-": for "08:00-12:00", packTimeStart is "08:00" and packTimeEnd is
        // "12:00". Without one, list[1] throws ArrayIndexOutOfBoundsException before any request
        // is sent.
        String[] list = timeStr.split("-");
        HashMap<String, Object> params = new HashMap<>(6);
        params.put("bookDate", bookDate);
        params.put("lineNos", lineNos);
        params.put("saleType", "shift");
        params.put("packTimeStart", list[0]);
        params.put("packTimeEnd", list[1]);
        params.put("source", "");
        mView.loading();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                mModel.getGlobalBodyObjectParam("capacitiesMultiLine", params));
        mModel.setSubscribe(mModel.hireApi.hireCapacities(requestBody), new SingleCallBack<BaseResult<CarStockResult>>() {
            @Override
            public void onResult(BaseResult<CarStockResult> result) {
                mView.stopLoading();
                if(result.isSuccess()){
                    // Reconciles the fresh server list with chosenCars. Each new car starts at
                    // count 0 and gets the earlier count back when isSameCar matches and stock
                    // allows. Example: chosen A×2 and B×5, new stock A=3 and B=4: A is restored to
                    // 2, B stays 0, the shortage toast is shown, and chosenCars becomes [A].
                    availableCars.clear();
                    availableCars.addAll(result.getBody().getCarList());
                    selectedCars.clear();
                    boolean overSize = false;
                    for (int i = 0; i < availableCars.size(); i++) {
                        // Resets the count before matching, so cars that were not chosen before
                        // show 0.
                        availableCars.get(i).setChoiceCount(0);
                        CarStockResult.CarOrderInfo info = availableCars.get(i);
                        for (int j = 0; j < chosenCars.size(); j++) {
                            if(availableCars.get(i).isSameCar(chosenCars.get(j))){
                                int num = chosenCars.get(j).getChoiceCount();
                                // When the stock is too small, the inner loop breaks and this car
                                // keeps count 0, but the outer loop goes on restoring the other
                                // cars.
                                if(num > availableCars.get(i).getStockCount()){
                                    overSize = true;
                                    break;
                                }else {
                                    info.setChoiceCount(num);
                                }
                            }
                        }
                        selectedCars.add(info);
                    }
                    if(overSize){
                        mView.toast("所选车辆库存不足");
                        selectedCars.clear();
                        selectedCars.addAll(availableCars);
                    }
                    // Rebuilt from the new server objects, so chosenCars no longer points at the
                    // previous response's entries.
                    chosenCars.clear();
                    for (int i = 0; i < selectedCars.size(); i++) {
                        if (selectedCars.get(i).getChoiceCount() > 0){
                            chosenCars.add(selectedCars.get(i));
                        }
                    }
                    mView.reSetCarData(false);
                    // With nothing chosen after reconciliation, the view is told to reset its car
                    // popup.
                    if(chosenCars.size() == 0){
                        mView.reSetShowCarPopup();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }
        });
    }

    /**
     * 获取线路所有的区域
     * @param type 0-出发地 1-目的地
     * @param lineNo 线路编号
     * */
    public void loadLineArea(int type, String lineNo){
        // Uses the string-map body builder; areaType maps 0 to "departure" and any other value to
        // "arrival"; cityNo is sent empty.
        HashMap<String, String> params = new HashMap<>(3);
        params.put("lineNo", lineNo);
        params.put("areaType", type == 0 ? "departure" : "arrival");
        params.put("cityNo", "");
        mView.loading();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                mModel.getGlobalBodyParam("getLineArea", params));
        mModel.setSubscribe(mModel.hireApi.hireFindLineArea(requestBody), new SingleCallBack<BaseResult<LineAreaResult>>() {
            @Override
            public void onResult(BaseResult<LineAreaResult> result) {
                mView.stopLoading();
                if(result.isSuccess()){
                    LineAreaResult body = result.getBody();
                    // A departure result is stored and shown, then the arrival request for the
                    // same line starts, so one call with type 0 sends two requests in sequence. An
                    // arrival result is not stored; it only reaches the view as an end point.
                    if(type == 0){
                        lineArea = body;
                        mView.notifyDepartureArea();
                        loadLineArea(1, lineNo);
                    }else {
                        AddressPoint endPoint = toEndPoint(body);
                        if(endPoint != null){
                            mView.notifyEndPoint(endPoint);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }
        });
    }

    /**
     * 由区域解析是否有终点
     * */
    public static AddressPoint toEndPoint(LineAreaResult areaData){
        // Returns a point only when there are area groups, no group has stations, and the groups'
        // points add up to exactly one. Example: groups holding [p] and null points, with no
        // stations, give AddressPoint(p); two points in total give null; any group with a station
        // returns null at once.
        if(areaData != null && areaData.getAreaGroups() != null
                && areaData.getAreaGroups().size() != 0){
            List<LineAreaResult.AreaPoint> points = new ArrayList<>();
            for (int i = 0; i < areaData.getAreaGroups().size(); i++) {
                List<LineAreaResult.AreaStation> stations = areaData.getAreaGroups()
                        .get(i).getStations();
                if(stations != null && stations.size() > 0){
                    //有站点不能算做终点
                    return null;
                }
                List<LineAreaResult.AreaPoint> ps = areaData.getAreaGroups()
                        .get(i).getPoints();
                if(ps != null){
                    points.addAll(ps);
                }
            }
            if(points.size() == 1){
                //1个目的地没站点
                return new AddressPoint(points.get(0));
            }
        }
        return null;
    }

    public CouponChoiceResult.Coupon getCoupon(){
        // Returns the coupon field as is, so null when nothing is selected.
        return coupon != null ? coupon : null;
    }

    /**
     * Returns the first shift whose line number equals lineNo, or null if none does; lineNo must
     * not be null, because equals is called on it.
     */
    public HireShiftResult.HireShiftInfo findShiftInfo(String lineNo){
        for (int i = 0; i < shiftInfos.size(); i++) {
            if(lineNo.equals(shiftInfos.get(i).getLineNo())){
                return shiftInfos.get(i);
            }
        }
        return null;
    }

    /**
     * orderTime is the current time formatted by DateUtil. The amount is turned into a string by
     * concatenation, so 20 becomes "20.0" and 12.5 becomes "12.5". orderCode goes into tradeType,
     * and lineOrCityNo into attachArgs.couponLine.
     */
    public CouponRequest buildCouponRequest(String orderCode, double amount, String lineOrCityNo){
        CouponRequest couponRequest = new CouponRequest();
        couponRequest.orderTime = DateUtil.getDateTimeString(System.currentTimeMillis());
        couponRequest.orderAmount = amount + "";
        couponRequest.tradeType = orderCode;
        CouponRequest.AttachArgs attachArgs = new CouponRequest.AttachArgs();
        attachArgs.couponLine = lineOrCityNo;
        couponRequest.attachArgs = attachArgs;
        return couponRequest;
    }

    /**
     * With a null coupon and a non-empty list, auto mode picks the first candidate and manual mode
     * clears the selection. With a null coupon and an empty list, the current coupon is kept. A
     * non-null coupon always replaces it. In every case the view then refreshes the coupon with
     * isChange true and the candidate count, and redraws the price.
     */
    public void setCoupon(boolean isAuto, CouponChoiceResult.Coupon coupon){
        if(coupon == null){
            if(coupons.size() > 0){
                this.coupon = isAuto ? coupons.get(0):null;
            }
        }else{
            this.coupon = coupon;
        }
        mView.refreshCoupon(true, coupons.size());
        mView.showPrice();
    }

    public interface CreateQuickView extends IBaseView {

        int RESULT_CHOICE_COUPON = 3;
        int RESULT_CONTACT_PHONE = 4;
        /**
         * 显示价格组成
         * */
        void showPrice();
        /**
         * 刷新优惠券信息
         * @param isChange 是否触发优惠券的变化
         * */
        void refreshCoupon(boolean isChange, int couponSize);
        /**
         * 显示选中的时间
         * */
        void showPicker();

        /**
         * loadCapacities calls this with false after each successful reconciliation.
         */
        void reSetCarData(boolean isReset);

        void reSetShowCarPopup();

        void showCarPopup();
        /**
         * 显示正在去支付 结果查询弹窗
         * */
        void waitPayPopup();
        /**
         * 刷新价格数据
         * */
        void refreshPrice();
        /**
         * 刷新区域
         * */
        void notifyDepartureArea();
        void notifyEndPoint(AddressPoint point);

        void notifyToProtocol(ProtocolInfo info, String orderNo);

        void notifyUserPhone(String phone);

        void createSucceed(CreateResult result);
    }
}
