package stub.server.car2;

import stub.server.StandInServer;

/**
 * Stand-in backend of intercity (intercity-biz), intercity hire (hire-biz) and charter (charter-biz) on host
 * car-front.ticket.example — part car-2. Data: data.json "car2Lines", "car2HireLines", "charterCities",
 * "charterProducts",
 * "charterLines"; orders live in Car2Store. One line per operation.
 */
public final class Car2Routes {

    private static final String QUICK_QUERY = "intercity-biz/query";
    private static final String QUICK_ORDER = "intercity-biz/order";
    private static final String HIRE_QUERY = "hire-biz/query";
    private static final String HIRE_ORDER = "hire-biz/hire_order";
    private static final String CHARTER_QUERY = "charter-biz/query";
    private static final String CHARTER_ORDER = "charter-biz/order";

    private Car2Routes() {
    }

    public static void register() {
        StandInServer.on(QUICK_QUERY, "findStartCities", new IntercityCities(false));
        StandInServer.on(QUICK_QUERY, "findStartCitiesV2", new IntercityCities(false));
        StandInServer.on(QUICK_QUERY, "findTargetCities", new IntercityCities(true));
        StandInServer.on(QUICK_QUERY, "findTargetCitiesV2", new IntercityCities(true));
        StandInServer.on(QUICK_QUERY, "findLinesMultiLine", new FindLines());
        StandInServer.on(QUICK_QUERY, "getShiftDetail", new ShiftDetail());
        StandInServer.on(QUICK_QUERY, "query-booking-notice", new LineTexts("notices"));
        StandInServer.on(QUICK_QUERY, "query-announce-v2", new LineTexts("announces"));
        StandInServer.on(QUICK_QUERY, "getCandidateStock", new CandidateStock());
        StandInServer.on(QUICK_QUERY, "queryCurrentRefundRule", new RefundRules(RefundRules.Kind.CURRENT));
        StandInServer.on(QUICK_QUERY, "queryLineRefundRule", new RefundRules(RefundRules.Kind.V1));
        StandInServer.on(QUICK_QUERY, "queryLineRefundRuleV2", new RefundRules(RefundRules.Kind.V2));
        StandInServer.on(QUICK_QUERY, "findLineArea", new LineArea("car2Lines"));
        StandInServer.on(QUICK_QUERY, "queryHistoryAddress", new Empty(false));
        StandInServer.on(QUICK_QUERY, "getSystemConfig", new SystemConfig());
        StandInServer.on(QUICK_QUERY, "listPopularLine", new PopularLines(false));
        StandInServer.on(QUICK_QUERY, "listAllPopularLine", new PopularLines(true));
        StandInServer.on(QUICK_ORDER, "latest_trip", new LatestTrip());
        StandInServer.on(QUICK_ORDER, "limit", new CancelLimit());
        StandInServer.on(QUICK_QUERY, "getLocationCity", new LocationCity());
        StandInServer.on(QUICK_QUERY + "/handy-bus", "getLocationCity", new LocationCity());
        StandInServer.on(QUICK_QUERY + "/handy-bus", "findStartCities", new IntercityCities(false));
        StandInServer.on(QUICK_QUERY + "/handy-bus", "findTargetCities", new IntercityCities(true));
        StandInServer.on(QUICK_QUERY, "getTimestamp", new Timestamp());
        StandInServer.on(QUICK_QUERY + "/orderRemarkOptions", "list", new RemarkOptions());
        StandInServer.on(QUICK_QUERY + "/handy-bus", "findStartCitySites", new HandySites(false));
        StandInServer.on(QUICK_QUERY + "/handy-bus", "findTargetCitySites", new HandySites(true));
        StandInServer.on(QUICK_QUERY + "/handy-bus", "getLineAreas", new HandyLineSites());
        StandInServer.on(QUICK_QUERY, "checkCityOpen", new NetCityOpen());
        StandInServer.on(QUICK_QUERY, "lines", new NetCityLines());
        StandInServer.on(QUICK_ORDER, "query_price", new QueryPrice());
        StandInServer.on(QUICK_ORDER, "queryPrice", new QueryPrice());
        StandInServer.on(QUICK_ORDER, "place", new PlaceIntercity());
        StandInServer.on(QUICK_ORDER, "detail", new IntercityOrder(IntercityOrder.Op.DETAIL));
        StandInServer.on(QUICK_ORDER, "list", new IntercityOrder(IntercityOrder.Op.LIST));
        StandInServer.on(QUICK_ORDER, "cancel", new IntercityOrder(IntercityOrder.Op.CANCEL));
        StandInServer.on(QUICK_ORDER, "refund_price", new IntercityRefund(false));
        StandInServer.on(QUICK_ORDER, "refund", new IntercityRefund(true));
        StandInServer.on(QUICK_QUERY, "changeShiftList", new ChangeShift(false));
        StandInServer.on(QUICK_ORDER, "changeShift", new ChangeShift(true));
        StandInServer.on(QUICK_QUERY, "findOrderChangeArea", new LineArea("car2Lines"));
        StandInServer.on(QUICK_ORDER, "changeOrderInfo", new OrderInfoChange());
        StandInServer.on(QUICK_ORDER, "passengerPosition", new DriverPosition(false));
        StandInServer.on(QUICK_ORDER, "getOrderTicketDriverLocation", new DriverPosition(true));

        StandInServer.on(HIRE_QUERY, "getAbleTimeMultiLine", new HireAbleTime());
        StandInServer.on(HIRE_QUERY, "capacitiesMultiLine", new HireCapacities());
        StandInServer.on(HIRE_QUERY, "getLineArea", new LineArea("car2HireLines"));
        StandInServer.on(HIRE_QUERY, "queryLineRefundRule", new RefundRules(RefundRules.Kind.V1));
        StandInServer.on(HIRE_ORDER, "query_price", new HirePrice());
        StandInServer.on(HIRE_ORDER, "place", new HirePlace());
        StandInServer.on(HIRE_ORDER, "detail", new HireOrder(HireOrder.Op.DETAIL));
        StandInServer.on(HIRE_ORDER, "list", new HireOrder(HireOrder.Op.LIST));
        StandInServer.on(HIRE_ORDER, "cancel", new HireOrder(HireOrder.Op.CANCEL));

        StandInServer.on(CHARTER_QUERY, "cities", new CharterCities());
        StandInServer.on(CHARTER_QUERY, "locationCity", new CharterLocationCity());
        StandInServer.on(CHARTER_QUERY, "day_open", new CharterDayOpen());
        StandInServer.on(CHARTER_QUERY, "queryCharterDayProductPkg", new CharterProducts());
        StandInServer.on(CHARTER_QUERY, "line_products", new CharterLines());
        StandInServer.on(CHARTER_QUERY, "line_product", new CharterLine(CharterLine.Op.DETAIL));
        StandInServer.on(CHARTER_QUERY, "line_capacities", new CharterLine(CharterLine.Op.CARS));
        StandInServer.on(CHARTER_QUERY, "line_config", new CharterLine(CharterLine.Op.CONFIG));
        StandInServer.on(CHARTER_QUERY, "contents", new CharterPriceRules());
        StandInServer.on(CHARTER_ORDER, "query_price", new CharterPrice());
        StandInServer.on(CHARTER_ORDER, "place", new CharterPlace());
        StandInServer.on(CHARTER_ORDER, "list", new CharterOrder(CharterOrder.Op.LIST));
        StandInServer.on(CHARTER_ORDER, "detail", new CharterOrder(CharterOrder.Op.DETAIL));
        StandInServer.on(CHARTER_ORDER, "presently", new CharterOrder(CharterOrder.Op.STATE));
        StandInServer.on(CHARTER_ORDER, "cancel", new CharterOrder(CharterOrder.Op.CANCEL));
        StandInServer.on(CHARTER_ORDER, "refund_price", new CharterRefund(false));
        StandInServer.on(CHARTER_ORDER, "refund", new CharterRefund(true));
        StandInServer.on("stand-in/car2/pay", null, new Car2Pay());
        StandInServer.on("stand-in/car2/dispatch", null, new Car2Dispatch());
    }
}
