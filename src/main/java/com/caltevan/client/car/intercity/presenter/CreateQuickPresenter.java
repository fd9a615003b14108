/*
 * Holds the state of an intercity express order form and drives its loading sequence:
 * loadShiftDetail fetches the shift, applies its ticket limit and, outside handy-bus mode, starts
 * loadLineArea(0), which resolves a start point and then chains to loadLineArea(1) for the end
 * point. Ticket prices come from priceInfo with shiftDetail as fallback, and buildCouponRequest
 * turns passengers and those prices into a coupon query that it keeps for jumpToCoupon. Results
 * reach the screen only through CreateQuickView callbacks, and several methods read shiftDetail
 * directly, so they need a successful shift load first.
 */
package com.caltevan.client.car.intercity.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.dao.UserInfoResultGDao;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.data.enums.YesNo;
import com.caltevan.base.data.global.CardInfo;
import com.caltevan.base.data.global.CouponChoiceResult;
import com.caltevan.base.data.global.CouponRequest;
import com.caltevan.base.data.global.MemberLineResultG;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.data.global.ServicePackageInfo;
import com.caltevan.base.data.global.ServicePackageResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.base.util.DeviceUtil;
import com.caltevan.client.data.bean.PointBean;
import com.caltevan.client.data.entity.car.QuickAddressHistoryResult;
import com.caltevan.client.data.entity.car.QuickCurrentRefundRuleResult;
import com.caltevan.client.data.entity.car.QuickRefundRuleV2Result;
import com.caltevan.client.data.entity.car.QuickShiftDetailResult;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.base.coupon.CouponChoice;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dao.DaoFactory;
import dao.DaoHelper;
import entity.CreateResult;
import entity.LineAreaResult;
import entity.PriceInfo;
import handler.PresenterErrorHandler;
import model.HireModel;
import number.DecimalUtil;
import i5.PopupInfo;
import protocol.ProtocolInfo;
import paramutil.ParamMapUtil;

public final class CreateQuickPresenter extends BaseCarPresenter<CreateQuickPresenter.CreateQuickView, HireModel> {
    /**产品编号*/
    public String productNo = "";
    /**线路编号*/
    public String lineNo = "";
    /**班次详情*/
    public QuickShiftDetailResult shiftDetail;
    /**乘车人*/
    public final ArrayList<Passenger> selectedPassengers = new ArrayList<>();
    /**用户信息*/
    public final DaoHelper<UserInfoResultG, UserInfoResultGDao> userInfoRepo;
    public UserInfoResultG userInfo;

    /**线路区域*/
    public LineAreaResult lineAreaResult;
    /**价格信息*/
    public PriceInfo priceInfo;



    /**会员线路*/
    public MemberLineResultG memberLine;

    /**权益包信息*/
    public ServicePackageInfo servicePackage;
    public ServicePackageInfo extraServicePackage;

    public CardInfo ticketDetail;

    /**历史地址*/
    public QuickAddressHistoryResult addressHistory;

    /**退票规则*/
    public QuickRefundRuleV2Result refundRule;

    /**协议标题*/
    public String protocolTitle = "《城际快车用车协议》";

    /**
     * Preset start and end names are matched exactly against point names by loadLineArea; null or
     * empty means no preset.
     */
    public String startPointName = null,endPointName = null;
    /**
     * When set, the start code is tried before startPointName, so a code wins over a name in the
     * departure lookup.
     */
    public String startPointCode = null;

    /**优惠券列表*/
    public final ArrayList<CouponChoiceResult.Coupon> couponList = new ArrayList<>();
    /**选中的优惠券*/
    public CouponChoiceResult.Coupon selectedCoupon;

    /**车票上限*/
    public int ticketLimit = 0;

    /**下单页弹出的推荐服务包（班次卡片传入）*/
    public ServicePackageInfo mDialogServicePackage;
    /**出发/到达小区、出发站点（班次卡片传入）*/
    public String startAreaNo, endAreaNo, startSiteNo;
    /**线路公告*/
    public final ArrayList<String> notifyList = new ArrayList<>();
    /**线路协议（乘车须知里的协议，取过一次后缓存）*/
    public QuickRefundRuleV2Result lineProtocol;
    /**最近一次询券的请求，选券页用*/
    public CouponRequest couponRequest;

    public CreateQuickPresenter(Context context, CreateQuickView view, HireModel model) {
        super(context, view, model);
        DaoFactory daoFactory = new DaoFactory(mContext);
        // The user-info helper is built from a DaoFactory over the presenter context.
        userInfoRepo = new DaoHelper<>(daoFactory.getDaoSession().getUserInfoResultGDao());
    }

    /**
     * Prefers the quoted base price in priceInfo, falls back to the shift's listed price, and
     * returns zero when neither string is present; the chosen string is converted with
     * DecimalUtil.toDecimal using 2 as its first argument.
     */
    public final BigDecimal getBasePrice() {
        String price;
        if (priceInfo != null && !TextUtil.isEmptyString(priceInfo.getBasePrice())) {
            price = priceInfo.getBasePrice();
        } else if (shiftDetail != null && !TextUtil.isEmptyString(shiftDetail.getPrice())) {
            price = shiftDetail.getPrice();
        } else {
            return BigDecimal.ZERO;
        }
        return DecimalUtil.toDecimal(2, price);
    }

    /**
     * Starts from getBasePrice and changes it only when the shift enables the disabled discount:
     * an explicit priceInfo disabled price wins, otherwise the base is multiplied by the shift's
     * rate, so a base of 50 with rate 0.8 gives 40; with neither, the base price stands.
     */
    public final BigDecimal getDisabledPrice() {
        BigDecimal price = getBasePrice();
        if (shiftDetail.isDisabledDiscountEnabled()) {
            if (priceInfo != null && !TextUtil.isEmptyString(priceInfo.getDisabledPrice())) {
                price = DecimalUtil.toDecimal(2, priceInfo.getDisabledPrice());
            } else if (!TextUtil.isEmptyString(shiftDetail.getDisabledDiscountRate())) {
                price = price.multiply(DecimalUtil.toDecimal(2, shiftDetail.getDisabledDiscountRate()));
            }
        }
        return price;
    }

    /**
     * Same pattern as getDisabledPrice, gated on the shift's discount flag equalling the
     * YesNo.TRUE value: an explicit discounted price wins, else base times the discount rate, else
     * the base price.
     */
    public final BigDecimal getDiscountedPrice() {
        BigDecimal price = getBasePrice();
        if (YesNo.TRUE.getValue().equals(shiftDetail.getDiscountFlag())) {
            if (priceInfo != null && !TextUtil.isEmptyString(priceInfo.getDiscountedPrice())) {
                price = DecimalUtil.toDecimal(2, priceInfo.getDiscountedPrice());
            } else if (!TextUtil.isEmptyString(shiftDetail.getDiscountRate())) {
                price = price.multiply(DecimalUtil.toDecimal(2, shiftDetail.getDiscountRate()));
            }
        }
        return price;
    }

    /**
     * The discounted check runs first, so a discounted passenger of disabled type is charged the
     * discounted price, not the disabled one.
     */
    public final BigDecimal getTicketPrice(Passenger passenger) {
        if (passenger.isDiscounted()) {
            return getDiscountedPrice();
        } else if (passenger.getPassengerType() == PassengerType.DISABLED) {
            return getDisabledPrice();
        } else {
            return getBasePrice();
        }
    }

    /**
     * Auto-picks a point only when no group has stations and exactly one point exists across all
     * groups; e.g. groups holding one point and zero points give that point, while any station, or
     * two points in total, gives null.
     */
    public static PointBean pointFromSingleArea(LineAreaResult result) {
        if (result == null || result.getGroups() == null || result.getGroups().size() == 0) return null;
        ArrayList<LineAreaResult.AreaPoint> allPoints = new ArrayList<>();
        for (int i = 0; i < result.getGroups().size(); i++) {
            if (result.getGroups().get(i).getStations() != null && result.getGroups().get(i).getStations().size() > 0) {
                // Any station in any group rules out auto-selection, even if points were already
                // collected.
                return null;
            }
            if (result.getGroups().get(i).getPoints() != null) {
                allPoints.addAll(result.getGroups().get(i).getPoints());
            }
        }
        return allPoints.size() == 1 ? new PointBean(allPoints.get(0)) : null;
    }

    /**
     * The shift's own limit value replaces the passed limit when enabled, and the shift's maximum
     * ticket count then caps the result: limit 5, enabled value 3, maximum 2 gives 2; limit 5,
     * disabled, maximum 8 gives 5.
     */
    public final void applyTicketLimit(int limit) {
        ticketLimit = limit;
        if (shiftDetail.isTicketLimitEnabled()) {
            ticketLimit = shiftDetail.getLimitValue();
        }
        if (shiftDetail.getMaxTicketCount() < ticketLimit) {
            ticketLimit = shiftDetail.getMaxTicketCount();
        }
    }

    public final void loadShiftDetail() {
        // Parameters include the inherited mix-event and popular-line values; source becomes "mix"
        // only when a mix event is set, otherwise empty.
        HashMap<String, String> map = new HashMap<>(6);
        map.put("productNo", productNo);
        map.put("source", TextUtil.isEmptyString(mMixEvent) ? "" : "mix");
        map.put("appId", DeviceUtil.getDeviceId(mContext));
        map.put("mixEvent", mMixEvent);
        map.put("popularLineDetailSettingNo", mMoreLineNo);
        map.put("lineNo", lineNo);

        mModel.getQuickShiftDetail(map, new SingleCallBack() {
            @Override
            public void onResult(Object o) {
                BaseResult<QuickShiftDetailResult> result = (BaseResult<QuickShiftDetailResult>) o;
                // On a non-success result nothing is stored and no view callback fires.
                if (result.isSuccess()) {
                    shiftDetail = result.getBody();

                    // When both the ticket limit and the limit value are zero the view gets
                    // notifyShowNoBlock and ticketLimit keeps its previous value; otherwise the
                    // shift's ticket limit runs through applyTicketLimit.
                    if (shiftDetail.getTicketLimit() == 0
                            && shiftDetail.getLimitValue() == 0) {
                        mView.notifyShowNoBlock();
                    } else {

                        applyTicketLimit(shiftDetail.getTicketLimit());
                    }

                    // Handy-bus mode skips the departure-area lookup, so no start or end point is
                    // resolved from this load.
                    if (!isHandyBusMode()) {
                        loadLineArea(0);
                    }

                    // Sent on every successful load, whether or not the area lookup was started.
                    mView.notifyShiftDetail();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }
        });
    }

    /**
     * isRequest shows the loading state and, after success, opens the contact popup; without it
     * only the list is refreshed.
     */
    public final void loadContacts(boolean isRequest) {
        HashMap<String, String> map = new HashMap<>(2);
        ParamMapUtil.put(map, "userNo", "needCheck", "false");
        if (isRequest) {
            mView.loading();
        }

        mModel.getPassengerList(map, new SingleCallBack() {
            @Override
            public void onResult(Object o) {
                BaseResult<List<Passenger>> result = (BaseResult<List<Passenger>>) o;
                mView.stopLoading();
                if (result.isSuccess()) {
                    ArrayList<Passenger> contactList = new ArrayList<>();
                    for (int i = 0; i < result.getBody().size(); i++) {
                        Passenger item = result.getBody().get(i);
                        // Students and unnamed entries are left out of the list.
                        if (item.getPassengerType() == PassengerType.STUDENT
                                || TextUtil.isEmptyString(item.getName())) continue;
                        // Each default-flagged entry is inserted at the front, so several defaults
                        // end up reversed: defaults A then B give [B, A, ...].
                        if (item.getDefaultFlag() == YesNo.TRUE) contactList.add(0, item);
                        else contactList.add(item);
                    }
                    mView.notifyContactList(contactList);

                    if (isRequest) {
                        mView.showContactPopup();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }
        }, new PresenterErrorHandler(this));
    }

    /**
     * areaType 0 queries departure areas and any other value arrival areas; only departures are
     * filtered by current time and stored in lineAreaResult.
     */
    public final void loadLineArea(int areaType) {
        HashMap<String, String> map = new HashMap<>(4);
        map.put("productNo", shiftDetail.getProductNo());
        map.put("areaType", areaType == 0 ? "departure" : "arrival");
        map.put("cityNo", "");
        map.put("source", TextUtil.isEmptyString(mMixEvent) ? "" : "mix");
        if (areaType == 0) {
            map.put("blnByCurrentTime", "true");
        }

        mModel.quickFindLineArea(map, new SingleCallBack() {
            @Override
            public void onResult(Object o) {
                BaseResult<LineAreaResult> result = (BaseResult<LineAreaResult>) o;
                if (result.isSuccess()) {
                    if (areaType == 0) {
                        lineAreaResult = result.getBody();
                        // An empty departure result ends the flow with notifyNoService and no
                        // arrival lookup.
                        if (lineAreaResult == null || lineAreaResult.getGroups() == null
                                || lineAreaResult.getGroups().isEmpty()) {
                            mView.notifyNoService();
                            return;
                        }
                        // The first group holding a matching point sends notifyStartPoint and
                        // chains the arrival lookup; with no match in any group neither happens.
                        if (!TextUtil.isEmptyString(startPointCode)) {
                            for (LineAreaResult.AreaGroup item :
                                    lineAreaResult.getGroups()) {
                                boolean isFind = false;
                                for (LineAreaResult.AreaPoint point :
                                        item.getPoints()) {
                                    if (point.getCode().equals(startPointCode)) {
                                        isFind = true;
                                        mView.notifyStartPoint(new PointBean(point));
                                        break;
                                    }
                                }
                                if (isFind) {
                                    loadLineArea(1);
                                    break;
                                }
                            }
                        } else if (!TextUtil.isEmptyString(startPointName)) {
                            for (LineAreaResult.AreaGroup item :
                                    lineAreaResult.getGroups()) {
                                boolean isFind = false;
                                for (LineAreaResult.AreaPoint point : item.getPoints()) {
                                    if (point.getName().equals(startPointName)) {
                                        isFind = true;
                                        mView.notifyStartPoint(new PointBean(point));
                                        break;
                                    }
                                }
                                if (isFind) {
                                    loadLineArea(1);
                                    break;
                                }
                            }
                        } else {
                            // With no preset start the view shows the service area, and arrivals
                            // are still loaded so an end point can be resolved.
                            mView.notifyServiceArea();
                            // 查下站点
                            loadLineArea(1);
                        }
                    } else {
                        // Arrival results are not kept; they only resolve the end point, by exact
                        // name match when endPointName is set or by pointFromSingleArea otherwise.
                        PointBean endPoint = null;
                        if (!TextUtil.isEmptyString(endPointName)) {
                            for (LineAreaResult.AreaGroup item : result.getBody().getGroups()) {
                                boolean isFinded = false;
                                for (LineAreaResult.AreaPoint point :
                                        item.getPoints()) {
                                    if (point.getName().equals(endPointName)) {
                                        endPoint = new PointBean(point);
                                        isFinded = true;
                                        break;
                                    }
                                }
                                if (isFinded) break;
                            }
                        } else {
                            endPoint = pointFromSingleArea(result.getBody());
                        }
                        // When nothing resolves, including a preset name with no match, the view
                        // opens address history for type 1.
                        if (endPoint != null) {
                            mView.notifyEndPoint(endPoint);
                        } else {
                            mView.showHistoryAddress(1, null);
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
     * A non-null coupon is selected as given; with null, smart mode takes the first list entry and
     * non-smart clears the choice, while an empty list leaves the previous selection untouched.
     * The coupon view and price are refreshed in every case.
     */
    public final void selectCoupon(boolean isSmart, CouponChoiceResult.Coupon coupon) {
        if (coupon == null) {
            if (couponList.size() > 0) {
                selectedCoupon = isSmart ? couponList.get(0) : null;
            }
        } else {
            this.selectedCoupon = coupon;
        }
        mView.refreshCoupon(true, couponList.size());
        mView.showPrice();
    }

    public final CouponRequest buildCouponRequest(String productNo, double price, List<Passenger> passengers, boolean addCard, int count) {
        CouponRequest request = new CouponRequest();
        // The request is stored before it is filled, so jumpToCoupon always sees the latest one
        // built.
        couponRequest = request;
        request.orderTime = DateUtil.getDateTimeString(System.currentTimeMillis());
        // orderAmount is the double's string form, e.g. 40.0 becomes "40.0".
        request.orderAmount = "" + price;
        request.tradeType = productNo;
        ArrayList<CouponRequest.CouponCardInfo> cardInfos = new ArrayList<>();
        // Card entries are built only with addCard and a passenger list; then ticketCount is the
        // full passenger count, including passengers without a card, otherwise it is the passed
        // count.
        if (passengers != null && addCard) {
            for (int i = 0; i < passengers.size(); i++) {
                if (passengers.get(i).getCardInfo() != null) {
                    CouponRequest.CouponCardInfo card = new CouponRequest.CouponCardInfo();
                    String cardType = passengers.get(i).getCardInfo().getCardType().getTypeCode();
                    card.cardType = TextUtil.isEmptyString(cardType) ? "" : cardType;
                    // A hidden card number is sent as empty, and blank type, number or name values
                    // are sent as empty strings.
                    String cardNo = !passengers.get(i).isCardNumberHidden() ? passengers.get(i).getCardInfo().getCardNumber() : "";
                    card.cardNumber = TextUtil.isEmptyString(cardNo) ? "" : cardNo;
                    String cardName = passengers.get(i).getName();
                    card.cardName = TextUtil.isEmptyString(cardName) ? "" : cardName;
                    // Each card carries its own price from getTicketPrice, while
                    // request.ticketPrice below is always the base price.
                    card.ticketPrice = String.valueOf(getTicketPrice(passengers.get(i)));
                    cardInfos.add(card);
                }
            }
            request.cardList = cardInfos;
            request.ticketCount = passengers.size();
        } else {
            request.ticketCount = count;
        }
        request.ticketPrice = String.valueOf(getBasePrice());
        CouponRequest.AttachArgs args = new CouponRequest.AttachArgs();
        // Coupon line and regions are read from shiftDetail, so a shift must already be loaded.
        args.couponLine = shiftDetail.getCouponLine();
        args.couponRegionStart = shiftDetail.getCouponRegionStart();
        args.couponRegionEnd = shiftDetail.getCouponRegionEnd();
        request.attachArgs = args;
        return request;
    }

    /**
     * 打开选券页，结果以请求码 RESULT_CHOICE_COUPON 回到下单页。
     */
    public final void jumpToCoupon() {
        // Does nothing until buildCouponRequest has produced a request.
        if (couponRequest == null) {
            return;
        }
        Intent intent = new Intent(mContext, CouponChoice.class);
        intent.putExtra("couponRequest", couponRequest);
        // The current coupon id is passed only when one is selected.
        if (selectedCoupon != null) {
            intent.putExtra("choiceId", selectedCoupon.getId());
        }
        // pageType and the request code share RESULT_CHOICE_COUPON, and mContext must be a
        // BaseCarActivity for the start call below.
        intent.putExtra("pageType", CreateQuickView.RESULT_CHOICE_COUPON);
        ((BaseCarActivity<?, ?>) mContext).transferStartActivity(intent, CreateQuickView.RESULT_CHOICE_COUPON);
    }

    /**
     * String tags and integer request codes shared with the screen; RESULT_CHOICE_COUPON is the
     * code jumpToCoupon starts the coupon page with.
     */
    public interface CreateQuickView extends IBaseView {
        String PHONE_TAG = "CreatePhone";
        String SEAT_TAG = "IntercitySeatView";
        String REAL_PASSENGER_TAG = "HorizontalContact";
        String UNREAL_PASSENGER_TAG = "QuickCountPassenger";
        String ALTERNATE_TAG = "CreateAlternate";
        String SHIFT_TAG = "IntercityShiftInfo";
        String OTHER_TAG = "CreateOtherView";
        int RESULT_CHOICE_COUPON = 3;
        int RESULT_CONTACT_PHONE = 4;

        void notifyPendingPopup(PopupInfo info);
        void notifyInitialPopup(PopupInfo info);

        void notifyServiceArea();
        /**无可用区域*/
        void notifyNoService();
        /**优惠券*/
        void refreshCoupon(boolean isSmart, int count);
        void showPrice();
        void notifyMsgText(String show);
        void notifyShowNoBlock();
        void notifyRefundRule(QuickCurrentRefundRuleResult result);
        void notifyServicePackage(ServicePackageResultG option);
        void showContactPopup();
        void notifyContactList(List<Passenger> list);
        void notifyUserPhone(String phone);
        void notifyStartPoint(PointBean point);
        void notifyEndPoint(PointBean point);
        void showHistoryAddress(int type, LocationBean location);
        void notifyProtocol();
        void notifyToProtocol(ProtocolInfo info);
        void notifyCandidateStock(String text);
        void notifyShiftDetail();
        void createSucceed(CreateResult result);
        void notifyMustPopup(List<String> result);
        void outTimePopup();//提示超时
        void refreshShiftPrice();
        void refreshPrice();
        void notifyToShift();
        void notifyToAddress(int type);
        void notifyLineView();
        void waitPayPopup(String msg);
        void notifySeatLockFail(String message);

    }
}
