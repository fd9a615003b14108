package stub.server.old;

import stub.server.StandInServer;

/**
 * Operations of the older generation (com.caltevan.ticket.service.networks.NetTicket on the
 * innerapiv2.ticket.example host): account, bus cities, shifts, booking and payment; NetShuttle
 * (car-front.ticket.example): shuttle orders, refund fee, price.
 */
public final class OldRoutes {

    /** NetTicket's host (RetrofitUtils.getTicketRetrofit) and NetShuttle's (getShuttleRetrofit). */
    private static final String TICKET = "innerapiv2.ticket.example";
    private static final String SHUTTLE = "car-front.ticket.example";

    private OldRoutes() {
    }

    public static void register() {
        StandInServer.on(TICKET, "common/", "sign", new Sign());
        StandInServer.on(TICKET, "common/", "login", new Login());
        StandInServer.on(TICKET, "common/", "sendVerifyCode", new SendVerifyCode());
        StandInServer.on(TICKET, "common/", "dynamicLogin", new DynamicLogin());
        StandInServer.on(TICKET, "common/", "getUserInfo", new GetUserInfo());
        StandInServer.on(TICKET, "lines/", "getLocationCity", new GetLocationCity());
        StandInServer.on(TICKET, "lines/", "queryAllConnStartPlace", new StartPlaces(false, false));
        StandInServer.on(TICKET, "ticket/", "getStartHotCity", new StartPlaces(true, false));
        StandInServer.on(TICKET, "ticket/", "getTargetHotCity", new StartPlaces(true, true));
        StandInServer.on(TICKET, "lines/", "queryTargetPlace", new StartPlaces(false, true));
        StandInServer.on(TICKET, "common/", "getHoliday", new GetHoliday());
        StandInServer.on(TICKET, "lines/", "getSchedule", new GetSchedule());
        StandInServer.on(TICKET, "ticket/", "getSignSchedule", new GetSignSchedule());
        StandInServer.on(TICKET, "common/", "getPassengerV2", new GetPassengerV2());
        StandInServer.on(TICKET, "ticket/", "lock", new Lock());
        StandInServer.on(TICKET, "ticket/", "queryOrderDetail", new QueryOrderDetail());
        StandInServer.on(TICKET, "common/", "getPayChannel", new GetPayChannel());
        StandInServer.on(TICKET, "common/", "getPayInfo", new GetPayInfo());
        StandInServer.on(TICKET, "common/", "getVersionInfo", new GetVersionInfo());
        StandInServer.on(TICKET, "common/", "getProtocol", new Contents(false));
        StandInServer.on(TICKET, "common/", "getContentList", new Contents(true));
        StandInServer.on(TICKET, "common/", "getPostpositionAd", new Adverts(false));
        StandInServer.on(TICKET, "common/", "getBannerList", new Adverts(true));
        StandInServer.on(TICKET, "ticket/", "queryOrderList", new QueryOrderList());
        // NetShuttle (car-front.ticket.example): path-only calls, the operation is head.server
        StandInServer.on(SHUTTLE, "shuttle/passengerOrder", null, new ShuttlePassengerOrder());
        StandInServer.on(SHUTTLE, "shuttle/charging", null, new ShuttleCharging());
    }
}
