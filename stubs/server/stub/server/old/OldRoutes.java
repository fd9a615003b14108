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
        StandInServer.on(TICKET, "common/", "sign", OldAnswer.older(new Sign()));
        StandInServer.on(TICKET, "common/", "login", OldAnswer.older(new Login()));
        StandInServer.on(TICKET, "common/", "sendVerifyCode", OldAnswer.older(new SendVerifyCode()));
        StandInServer.on(TICKET, "common/", "dynamicLogin", OldAnswer.older(new DynamicLogin()));
        StandInServer.on(TICKET, "common/", "getUserInfo", OldAnswer.older(new GetUserInfo()));
        StandInServer.on(TICKET, "lines/", "getLocationCity", OldAnswer.older(new GetLocationCity()));
        StandInServer.on(TICKET, "lines/", "queryAllConnStartPlace", OldAnswer.older(new StartPlaces(false, false)));
        StandInServer.on(TICKET, "ticket/", "getStartHotCity", OldAnswer.older(new StartPlaces(true, false)));
        StandInServer.on(TICKET, "ticket/", "getTargetHotCity", OldAnswer.older(new StartPlaces(true, true)));
        StandInServer.on(TICKET, "lines/", "queryTargetPlace", OldAnswer.older(new StartPlaces(false, true)));
        StandInServer.on(TICKET, "common/", "getHoliday", OldAnswer.older(new GetHoliday()));
        StandInServer.on(TICKET, "lines/", "getSchedule", OldAnswer.older(new GetSchedule()));
        StandInServer.on(TICKET, "ticket/", "getSignSchedule", OldAnswer.older(new GetSignSchedule()));
        StandInServer.on(TICKET, "common/", "getPassengerV2", OldAnswer.older(new GetPassengerV2()));
        StandInServer.on(TICKET, "ticket/", "lock", OldAnswer.older(new Lock()));
        StandInServer.on(TICKET, "ticket/", "queryOrderDetail", OldAnswer.older(new QueryOrderDetail()));
        StandInServer.on(TICKET, "common/", "getPayChannel", OldAnswer.older(new GetPayChannel()));
        StandInServer.on(TICKET, "common/", "getPayInfo", OldAnswer.older(new GetPayInfo()));
        StandInServer.on(TICKET, "common/", "getVersionInfo", OldAnswer.older(new GetVersionInfo()));
        StandInServer.on(TICKET, "common/", "getProtocol", OldAnswer.older(new Contents(false)));
        StandInServer.on(TICKET, "common/", "getContentList", OldAnswer.older(new Contents(true)));
        StandInServer.on(TICKET, "common/", "getPostpositionAd", OldAnswer.older(new Adverts(false)));
        StandInServer.on(TICKET, "common/", "getBannerList", OldAnswer.older(new Adverts(true)));
        StandInServer.on(TICKET, "ticket/", "queryOrderList", OldAnswer.older(new QueryOrderList()));
        // NetShuttle (car-front.ticket.example): path-only calls, the operation is head.server
        StandInServer.on(SHUTTLE, "shuttle/passengerOrder", null, OldAnswer.older(new ShuttlePassengerOrder()));
        StandInServer.on(SHUTTLE, "shuttle/charging", null, OldAnswer.older(new ShuttleCharging()));
    }
}
