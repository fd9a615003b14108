package stub.server.car;

import stub.server.StandInServer;

/**
 * Stand-in backend, car hailing (host car-front.ticket.example, path "hailing"): cities, recommended spots, price
 * estimate, placing, following, cancelling and paying an order, and the control call that plays the driver
 * (stand-in/car/driver); also the hailing screens' calls on other paths: map-data reports (hailing/feedback), driver
 * comments (gateway/comment), common addresses (gateway/users), and the map web service's live driver sync and
 * nearby cars (ws/tls/v1/…). One line per operation.
 */
public final class CarRoutes {

    private CarRoutes() {
    }

    public static void register() {
        StandInServer.on("hailing", "getFromCities", new GetFromCities());
        StandInServer.on("hailing", "getToCities", new GetFromCities());
        StandInServer.on("hailing", "searchTpps", new SearchTpps());
        StandInServer.on("hailing", "inquiryMultipleRoute", new InquiryMultipleRoute());
        StandInServer.on("hailing", "place", new Place());
        StandInServer.on("hailing", "getOrderDetail", new GetOrderDetail());
        StandInServer.on("hailing", "getOrderState", new GetOrderState());
        StandInServer.on("hailing", "getProgressOrder", new GetProgressOrder());
        StandInServer.on("hailing", "getOrderList", new GetOrderList());
        StandInServer.on("hailing", "cancelApply", new CancelOrder(false));
        StandInServer.on("hailing", "doCancel", new CancelOrder(true));
        StandInServer.on("hailing", "getCancelReason", new GetCancelReason());
        StandInServer.on("hailing", "commitCancelReason", new CommitCancelReason());
        StandInServer.on("hailing", "getTrack", new GetTrack());
        StandInServer.on("hailing", "getCalcRuleV2", new GetCalcRule());
        StandInServer.on("hailing", "getCalcCancelRule", new GetCalcCancelRule());
        StandInServer.on("hailing", "priceUp", new PriceUp());
        StandInServer.on("hailing", "matchScopePoi", new MatchScopePoi());
        StandInServer.on("hailing", "tyingCouponCard", new TyingCouponCard());
        StandInServer.on("hailing", "createPayment", new CreatePayment());
        StandInServer.on("hailing", "checkOrderStateForPayResult", new CheckPayResult());
        StandInServer.on("hailing", "orderAlarm", new OrderAlarm());
        StandInServer.on("hailing", "getGiftInsureRule", new GetGiftInsureRule());
        StandInServer.on("hailing", "getContent", new GetContent());
        StandInServer.on("hailing", "getImTemplateList", new ImChat.Templates());
        StandInServer.on("hailing", "sendImMsg", new ImChat.Send());
        StandInServer.on("hailing", "getImMsgList", new ImChat.Messages());
        StandInServer.on("gateway/comment", "getTargetCommentOverview", new DriverComments.Overview());
        StandInServer.on("gateway/comment", "pageContentSoreInfo", new DriverComments.Page());
        StandInServer.on("gateway/users", "listAddress", new CommonAddresses.All());
        StandInServer.on("gateway/users", "saveOrUpdateAddress", new CommonAddresses.Save());
        StandInServer.on("hailing/feedback", "addPoiWork", new AddPoiWork());
        StandInServer.on("hailing/feedback/uploadFile", null, new UploadFile());
        StandInServer.on("hailing", "getTrip", new GetTrip());
        StandInServer.on("ws/tls/v1/passenger/pull", null, new PassengerPull());
        StandInServer.on("ws/tls/v1/lbs/nearby", null, new NearbyCars());
        StandInServer.on("hailing", "applyChangeToAddress", new ChangeDestination(false));
        StandInServer.on("hailing", "changeToAddress", new ChangeDestination(true));
        StandInServer.on("hailing", "confirmRecommendCar", new ConfirmRecommendCar());
        StandInServer.on("hailing", "appendBizs", new AppendBizs());
        StandInServer.on("stand-in/car/driver", null, new CarDriver());
    }
}
