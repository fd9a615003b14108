package stub.server.car;

import stub.server.StandInServer;

/**
 * Stand-in backend, car hailing (host car-front.ticket.example, path "hailing"): cities, recommended spots, price
 * estimate, placing, following, cancelling and paying an order, and the control call that plays the driver
 * (stand-in/car/driver). One line per operation.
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
        StandInServer.on("hailing", "priceUp", new PriceUp());
        StandInServer.on("hailing", "matchScopePoi", new MatchScopePoi());
        StandInServer.on("hailing", "createPayment", new CreatePayment());
        StandInServer.on("hailing", "checkOrderStateForPayResult", new CheckPayResult());
        StandInServer.on("stand-in/car/driver", null, new CarDriver());
    }
}
