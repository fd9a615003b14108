package stub.server.old;

import stub.server.StandInServer;

/**
 * Operations of the older generation (com.caltevan.ticket.service.networks.NetTicket on the
 * innerapiv2.ticket.example host): account, bus cities, shifts, booking and payment; NetShuttle
 * (car-front.ticket.example): shuttle orders, refund fee, price.
 */
public final class OldRoutes {

    private OldRoutes() {
    }

    public static void register() {
        StandInServer.on("common/", "sign", new Sign());
        StandInServer.on("common/", "login", new Login());
        StandInServer.on("common/", "sendVerifyCode", new SendVerifyCode());
        StandInServer.on("common/", "dynamicLogin", new DynamicLogin());
        StandInServer.on("common/", "getUserInfo", new GetUserInfo());
        StandInServer.on("lines/", "getLocationCity", new GetLocationCity());
        StandInServer.on("lines/", "queryAllConnStartPlace", new StartPlaces(false, false));
        StandInServer.on("ticket/", "getStartHotCity", new StartPlaces(true, false));
        StandInServer.on("ticket/", "getTargetHotCity", new StartPlaces(true, true));
        StandInServer.on("lines/", "queryTargetPlace", new StartPlaces(false, true));
        StandInServer.on("common/", "getHoliday", new GetHoliday());
        StandInServer.on("lines/", "getSchedule", new GetSchedule());
        StandInServer.on("ticket/", "getSignSchedule", new GetSignSchedule());
        StandInServer.on("common/", "getPassengerV2", new GetPassengerV2());
        StandInServer.on("ticket/", "lock", new Lock());
        StandInServer.on("ticket/", "queryOrderDetail", new QueryOrderDetail());
        StandInServer.on("common/", "getPayChannel", new GetPayChannel());
        StandInServer.on("common/", "getPayInfo", new GetPayInfo());
        StandInServer.on("common/", "getVersionInfo", new GetVersionInfo());
        StandInServer.on("common/", "getProtocol", new Contents(false));
        StandInServer.on("common/", "getContentList", new Contents(true));
        StandInServer.on("common/", "getPostpositionAd", new Adverts(false));
        StandInServer.on("common/", "getBannerList", new Adverts(true));
        StandInServer.on("ticket/", "queryOrderList", new QueryOrderList());
        // NetShuttle (car-front.ticket.example): path-only calls, the operation is head.server
        StandInServer.on("shuttle/passengerOrder", null, new ShuttlePassengerOrder());
        StandInServer.on("shuttle/charging", null, new ShuttleCharging());
    }
}
