package stub.server.old;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stub.server.ApiError;
import stub.server.Handler;
import stub.server.Reply;
import stub.server.StandInData;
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
    /** The current ticket client's host (stub.server.ticket.TicketRoutes): its train operations have the same names and fields. */
    private static final String CURRENT = "api.ticket.example";
    /** NetWorks' and UploadThread's host (RetrofitUtils.getRetrofit). */
    private static final String WORKS = "innerapi.ticket.example";
    private static final Pattern SPAN = Pattern.compile("(?:(\\d+)小时)?(\\d+)分");
    /** The older train calls (NetTicket getTrainParam) that the current ticket stand-in answers too. */
    private static final String[] TRAIN = {"city.getLocationStation",
            "schedule.query",
            "order.cancelOrder",
            "order.deleteOrder", "ticket.queryTicketState", "ticket.applyRefundTicket"};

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
        StandInServer.on(TICKET, "ticket/", "getStations", OldAnswer.older(new GetStations()));
        // account and riders
        StandInServer.on(TICKET, "common/", "register", OldAnswer.older(OldAccount::register));
        StandInServer.on(TICKET, "common/", "checkVerifyCode", OldAnswer.older(OldAccount::checkVerifyCode));
        StandInServer.on(TICKET, "common/", "resetPassword", OldAnswer.older(OldAccount::resetPassword));
        StandInServer.on(TICKET, "common/", "modifyPassword", OldAnswer.older(OldAccount::modifyPassword));
        StandInServer.on(TICKET, "common/", "bindingPhone", OldAnswer.older(OldAccount::changePhone));
        StandInServer.on(TICKET, "common/", "changePhone", OldAnswer.older(OldAccount::changePhone));
        StandInServer.on(TICKET, "common/", "sendResetPasswdEmail", OldAnswer.older(OldAccount::sendResetPasswdEmail));
        StandInServer.on(TICKET, "common/", "updateUserInfo", OldAnswer.older(OldAccount::updateUserInfo));
        StandInServer.on(TICKET, "common/", "getPassenger", OldAnswer.older(new GetPassengerV2()));
        StandInServer.on(TICKET, "common/", "addPassenger", OldAnswer.older(OldAccount::addPassenger));
        for (String op : new String[]{"updatePassenger", "updatePassengerV2"}) {
            StandInServer.on(TICKET, "common/", op, OldAnswer.older(OldAccount::updatePassenger));
        }
        for (String op : new String[]{"delPassenger", "delPassengerV2"}) {
            StandInServer.on(TICKET, "common/", op, OldAnswer.older(OldAccount::delPassenger));
        }
        // home, order tab, coupons
        StandInServer.on(TICKET, "common/", "getNineListInfo", OldAnswer.older(OldHome.list("oldHomeIcons")));
        StandInServer.on(TICKET, "common/", "getOrderListInfo", OldAnswer.older(OldHome.list("oldOrderClassify")));
        StandInServer.on(TICKET, "common/", "getNotiHome", OldAnswer.older(OldHome::notiHome));
        StandInServer.on(TICKET, "common/", "getBatchSysConfig", OldAnswer.older(OldHome::sysConfig));
        StandInServer.on(TICKET, "common/", "addAdClickNumber", OldAnswer.older(OldHome::adClick));
        StandInServer.on(TICKET, "lines/", "getBizTransferUrl", OldAnswer.older(OldHome::bizUrls));
        StandInServer.on(TICKET, "coupon/api", "getCouponByUid", OldAnswer.older(OldHome::coupons));
        StandInServer.on(TICKET, "coupon/api", "getCouponIntent", OldAnswer.older(OldHome::couponIntent));
        StandInServer.on(TICKET, "coupon/api", "getGlobalRule", OldAnswer.older(OldHome::rules));
        StandInServer.on(TICKET, "coupon/api", "matchCoupon", OldAnswer.older(OldHome::matchCoupon));
        // bus cities, pre-sale, orders after booking, invoices
        StandInServer.on(TICKET, "lines/", "getConnStartCity", OldAnswer.older(new StartPlaces(false, false)));
        StandInServer.on(TICKET, "lines/", "getTargetPlace", OldAnswer.older(new StartPlaces(false, true)));
        StandInServer.on(TICKET, "lines/", "cityExchange", OldAnswer.older(OldBus::cityExchange));
        StandInServer.on(TICKET, "ticket/", "preSaleSchDesc", OldAnswer.older(OldBus::preSale));
        StandInServer.on(TICKET, "ticket/", "unlock", OldAnswer.older(OldBus::unlock));
        StandInServer.on(TICKET, "ticket/", "deleteOrder", OldAnswer.older(OldBus::deleteOrder));
        StandInServer.on(TICKET, "ticket/", "backApply", OldAnswer.older(OldBus::backApply));
        StandInServer.on(TICKET, "ticket/", "backTicket", OldAnswer.older(OldBus::backTicket));
        StandInServer.on(TICKET, "invoice/", "queryInvoiceOrderList", OldAnswer.older(OldBus::invoiceOrders));
        StandInServer.on(TICKET, "invoice/", "queryInvoiceOrders", OldAnswer.older(OldBus::invoiceAmount));
        StandInServer.on(TICKET, "invoice/", "queryInvoiceTitles", OldAnswer.older(OldBus::titles));
        StandInServer.on(TICKET, "invoice/", "modifyInvoiceTitle", OldAnswer.older(OldBus::modifyTitle));
        StandInServer.on(TICKET, "invoice/", "drawInvoice", OldAnswer.older(OldBus::drawInvoice));
        StandInServer.on(TICKET, "invoice/", "queryInvoiceRecord", OldAnswer.older(OldBus::invoices));
        StandInServer.on(TICKET, "invoice/", "queryInvoiceDetail", OldAnswer.older(OldBus::invoice));
        // NetWorks (head envelope, operation in head.server) and the feedback upload
        StandInServer.on(WORKS, "user", null, OldWorks.path("queryMessageInfos", "getMsgPublishTime"));
        StandInServer.on(WORKS, "chartered", null, OldWorks.path("charteredBus"));
        StandInServer.on(WORKS, "statistics", null, OldWorks.path("getClickCounts"));
        StandInServer.on(WORKS, "upload/feedback", null, OldWorks::feedback);
        // train and its payments: the current ticket stand-in's operations, answered in the older envelope
        for (String op : TRAIN) {
            StandInServer.on(TICKET, "train/", op, current("train/", op));
        }
        StandInServer.on(TICKET, "train/", "station.queryStations", named(current("train/", "station.queryStations", "data>stations", "hotList>hotStations")));
        StandInServer.on(TICKET, "train/", "system.globalConfig", current("train/", "system.globalConfig", "data>config"));
        StandInServer.on(TICKET, "train/", "order.bookTicket", OldTrain.newer(current("train/", "order.bookTicket", "orderState>state")));
        StandInServer.on(TICKET, "train/", "user.contacts.add", OldTrain.newer(current("train/", "user.contacts.add")));
        StandInServer.on(TICKET, "train/", "user.contacts.update", OldTrain.newer(current("train/", "user.contacts.update")));
        StandInServer.on(TICKET, "train/", "ticket.refundTicketQuery", OldAnswer.older(OldTrain::refundPrice));
        StandInServer.on(TICKET, "train/", "ticket.refundProBarQuery", OldAnswer.older(OldTrain::refundProgress));
        StandInServer.on(TICKET, "train/", "user.login12306", OldAnswer.older(OldTrain::login12306));
        StandInServer.on(TICKET, "train/", "insurance.query", OldAnswer.older(OldTrain::insurances));
        StandInServer.on(TICKET, "train/", "schedule.queryStopOver", OldAnswer.older(OldTrain::stopOver));
        StandInServer.on(TICKET, "train/", "user.contacts.list", checked(current("train/", "user.contacts.list", "passengers>contacts")));
        StandInServer.on(TICKET, "train/", "user.contacts.refresh", checked(current("train/", "user.contacts.list", "passengers>contacts")));
        StandInServer.on(TICKET, "train/", "notification.list", OldAnswer.older(new Notifications(Notifications.Kind.LIST)));
        StandInServer.on(TICKET, "train/", "notification.get", OldAnswer.older(new Notifications(Notifications.Kind.GET)));
        StandInServer.on(TICKET, "train/", "notification.protocolList", OldAnswer.older(new Notifications(Notifications.Kind.PROTOCOLS)));
        StandInServer.on(TICKET, "common", "payment.getPayChannel", OldAnswer.older(new GetPayChannel()));
        StandInServer.on(TICKET, "common", "payment.getPayInfo", OldAnswer.older(OldTrain::payInfo));
        StandInServer.on(TICKET, "common", "payment.queryOrderDetail", OldAnswer.older(OldTrain::payOrder));
        StandInServer.on(TICKET, "train/", "schedule.queryInfo", OldAnswer.older(OldTrain::detail));
        StandInServer.on(TICKET, "train/", "order.queryOrderList", OldAnswer.older(OldTrain::orderList));
        StandInServer.on(TICKET, "train/", "order.queryOrderDetail", OldAnswer.older(OldTrain::orderDetail));
        StandInServer.on(TICKET, "train/", "order.queryOrderState", current("train/", "order.queryOrderState", "orderState>state"));
        // NetShuttle (car-front.ticket.example): path-only calls, the operation is head.server
        StandInServer.on(SHUTTLE, "shuttle/passengerOrder", null, OldAnswer.older(new ShuttlePassengerOrder()));
        StandInServer.on(SHUTTLE, "shuttle/charging", null, OldAnswer.older(new ShuttleCharging()));
        StandInServer.on(SHUTTLE, "shuttle/city", null, OldAnswer.older(new ShuttleCity()));
        StandInServer.on(SHUTTLE, "common/comment", null, OldAnswer.older(new ShuttleComment()));
    }

    /**
     * The current ticket stand-in's handler of an operation (looked up when called: it registers after this class),
     * its answer's fields renamed to the older entity's names ("current>older" pairs).
     */
    private static Handler current(String path, String op, String... renames) {
        return OldAnswer.older(call -> {
            Handler handler = StandInServer.handler(CURRENT, path, op);
            if (handler == null) {
                throw new ApiError(Reply.UNKNOWN_METHOD, "stand-in: no handler for " + path + " " + op);
            }
            Object result = handler.handle(call);
            if (result instanceof JsonObject) {
                JsonObject answer = (JsonObject) result;
                minutes(answer);
                for (String rename : renames) {
                    String[] names = rename.split(">");
                    if (answer.has(names[0])) {
                        answer.add(names[1], answer.remove(names[0]));
                    }
                }
            }
            return result == null ? OldAnswer.ok(null) : result;
        });
    }

    /**
     * The older station lists show "alias" whenever it is set (TrainTarget.getShowAlias), and what they show is
     * the station's name: the current answer's initials there are replaced by the name.
     */
    private static Handler named(Handler handler) {
        return call -> {
            Object result = handler.handle(call);
            if (result instanceof JsonObject) {
                for (Map.Entry<String, JsonElement> list : ((JsonObject) result).entrySet()) {
                    if (list.getValue().isJsonArray()) {
                        for (JsonElement e : list.getValue().getAsJsonArray()) {
                            JsonObject station = e.getAsJsonObject();
                            station.add("alias", station.get("stationName"));
                        }
                    }
                }
            }
            return result;
        };
    }

    /**
     * The older passengers (PassengerModel.isCheckStatus) read a passed check as "1", the current answer says
     * "CHECKED": each contact's check state is given in the older form.
     */
    private static Handler checked(Handler handler) {
        return call -> {
            Object result = handler.handle(call);
            JsonElement contacts = result instanceof JsonObject ? ((JsonObject) result).get("contacts") : null;
            if (contacts != null && contacts.isJsonArray()) {
                for (JsonElement e : contacts.getAsJsonArray()) {
                    JsonObject contact = e.getAsJsonObject();
                    contact.addProperty("checkStatus", "CHECKED".equals(StandInData.text(contact, "checkStatus")) ? "1" : "0");
                }
            }
            return result;
        };
    }

    /** The older entities carry a running time ("runTimeSpan") as minutes ("170"), the current as "2小时50分". */
    static void minutes(JsonElement element) {
        if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(OldRoutes::minutes);
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : element.getAsJsonObject().entrySet()) {
                Matcher span = SPAN.matcher(field.getValue().isJsonPrimitive() ? field.getValue().getAsString() : "");
                if ("runTimeSpan".equals(field.getKey()) && span.matches()) {
                    int hours = span.group(1) == null ? 0 : Integer.parseInt(span.group(1));
                    field.setValue(new JsonPrimitive(String.valueOf(hours * 60 + Integer.parseInt(span.group(2)))));
                } else {
                    minutes(field.getValue());
                }
            }
        }
    }
}
