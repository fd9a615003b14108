package stub.server.ticket;

import stub.server.StandInServer;

/**
 * Stand-in backend of the ticket part (com.caltevan.ticket.http.NetTicket on host api.ticket.example): bus
 * cities, stations, shifts, seat locking, orders, refunds, errand refunds, pre-sale notices, e-policies and
 * e-tickets (path "ticket/"), bus invoices (gateway/invoice); train stations,
 * timetable, 12306 account and passengers, booking, grab orders, order state and refunds ("train/", "train");
 * pay channels, pay hand-offs and holidays ("common/", "common"); the bus calendar's holidays on the gateway
 * (gateway/base/holiday queryHolidays); and the control call stand-in/ticket/pay that plays the payment
 * provider's "paid" notice for a test. One line per operation.
 */
public final class TicketRoutes {

    /** RetrofitClient.getTicketRetrofit's host. */
    static final String HOST = "api.ticket.example";

    private TicketRoutes() {
    }

    public static void register() {
        // bus
        StandInServer.on(HOST, "ticket/", "getConnStartCity", new BusCities(false, false));
        StandInServer.on(HOST, "ticket/", "getStartHotCity", new BusCities(false, true));
        StandInServer.on(HOST, "ticket/", "getTargetPlace", new BusCities(true, false));
        StandInServer.on(HOST, "ticket/", "getTargetHotCity", new BusCities(true, true));
        StandInServer.on(HOST, "ticket/", "getLocationCity", new BusLocationCity());
        StandInServer.on(HOST, "ticket/", "getStations", new BusStations(false));
        StandInServer.on(HOST, "ticket/", "getCityOrStationHotLines", new BusHotLines());
        StandInServer.on(HOST, "ticket/", "getCustomSchedules", new CustomSchedules());
        StandInServer.on(HOST, "ticket/", "getSignSchedule", new SignSchedule());
        StandInServer.on(HOST, "ticket/", "getScheduleByOrderNo", new ScheduleByOrderNo());
        StandInServer.on(HOST, "ticket/", "lock", new BusLock());
        StandInServer.on(HOST, "ticket/", "unlock", new BusUnlock());
        StandInServer.on(HOST, "ticket/", "queryOrderDetail", new BusOrderDetail());
        StandInServer.on(HOST, "ticket/", "queryOrderList", new BusOrderList());
        StandInServer.on(HOST, "ticket/", "deleteOrder", new BusDeleteOrder());
        StandInServer.on(HOST, "ticket/", "backApply", new BusBackApply());
        StandInServer.on(HOST, "ticket/", "backTicket", new BusBackTicket());
        StandInServer.on(HOST, "ticket/", "queryETicketDetail", new ETicketDetail());
        StandInServer.on(HOST, "ticket/", "createErrandsRefundOrder", new BusErrandOrder());
        StandInServer.on(HOST, "ticket/", "preSaleSchDesc", new BusPreSaleDesc());
        StandInServer.on(HOST, "ticket", "queryEPolicyUrl", new BusPolicyUrl());
        StandInServer.on("gateway.example", "gateway/invoice", "orderInvoiceCheck", new BusInvoices(false));
        StandInServer.on("gateway.example", "gateway/invoice", "orderInvoiceUrl", new BusInvoices(true));
        // train
        StandInServer.on(HOST, "train/", "getStations", new BusStations(true));
        StandInServer.on(HOST, "train/", "station.queryStations", new TrainCities());
        StandInServer.on(HOST, "train/", "city.getLocationStation", new TrainLocationStation());
        StandInServer.on(HOST, "train/", "system.globalConfig", new TrainConfig());
        StandInServer.on(HOST, "train/", "schedule.query", new TrainList());
        StandInServer.on(HOST, "train/", "schedule.queryInfo", new TrainDetail());
        StandInServer.on(HOST, "train/", "schedule.queryStopOver", new TrainStopOver());
        StandInServer.on(HOST, "train/", "insurance.query", new TrainInsurances());
        StandInServer.on(HOST, "train/", "user.login12306", new Login12306());
        StandInServer.on(HOST, "train/", "user.contacts.list", new TrainContacts());
        StandInServer.on(HOST, "train/", "user.contacts.add", new TrainContactAdd());
        StandInServer.on(HOST, "train/", "user.contacts.update", new TrainContactUpdate());
        StandInServer.on(HOST, "train/", "user.contacts.queryTravelerVerifyResult", new TrainContactVerify());
        StandInServer.on(HOST, "train/", "order.bookTicket", new TrainBook());
        StandInServer.on(HOST, "train/", "order.queryOrderState", new TrainOrderState());
        StandInServer.on(HOST, "train/", "order.queryOrderDetail", new TrainOrderDetail());
        StandInServer.on(HOST, "train/", "order.queryOrderList", new TrainOrderList());
        StandInServer.on(HOST, "train/", "order.cancelOrder", new TrainCancel());
        StandInServer.on(HOST, "train/", "order.deleteOrder", new TrainDeleteOrder());
        StandInServer.on(HOST, "train/", "ticket.queryTicketState", new TrainTicketState());
        StandInServer.on(HOST, "train/", "ticket.refundTicketQuery", new TrainRefundQuery());
        StandInServer.on(HOST, "train/", "ticket.applyRefundTicket", new TrainApplyRefund());
        StandInServer.on(HOST, "train/", "ticket.refundProBarQuery", new TrainRefundProgress());
        StandInServer.on(HOST, "train/", "ticket.changeTicket", new TrainChange());
        StandInServer.on(HOST, "train", "order.confirmChange", new TrainChange.Settle(true));
        StandInServer.on(HOST, "train", "order.cancelChange", new TrainChange.Settle(false));
        // pay and holidays
        StandInServer.on(HOST, "common/", "getPayChannel", new PayChannels());
        StandInServer.on(HOST, "common", "payment.getPayChannel", new PayChannels());
        StandInServer.on(HOST, "common/", "getPayInfo", new PayInfo());
        StandInServer.on(HOST, "common", "payment.getPayInfo", new PayInfo());
        StandInServer.on(HOST, "common", "payment.queryOrderDetail", new PayQuery());
        // pay hand-off of an unpaid order (bus, train and grab orders)
        StandInServer.on(HOST, "common/", "getPayForwardUrl", new PayForward());
        StandInServer.on(HOST, "common/", "getHoliday", new Holidays(false));
        StandInServer.on("gateway.example", "gateway/base/holiday", "queryHolidays", new Holidays(true));
        // control: the payment provider's notice, sent by a test
        StandInServer.on("stand-in/ticket/pay", null, new PayControl());
    }
}
