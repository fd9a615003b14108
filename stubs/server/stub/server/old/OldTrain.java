package stub.server.old;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.Reply;
import stub.server.StandInData;
import stub.server.StandInServer;

/**
 * The older train calls whose answers the older entities read in another shape than the current ticket client
 * (com.caltevan.ticket.data.entity.train): computed by the current ticket stand-in's handlers (stub.server.ticket,
 * the same trains, seats, accounts and orders) and reshaped here.
 */
final class OldTrain {

    /** The current ticket client's host (stub.server.ticket.TicketRoutes). */
    static final String CURRENT = "api.ticket.example";

    private OldTrain() {
    }

    static JsonObject current(Call call, String path, String op) throws Exception {
        Handler handler = StandInServer.handler(CURRENT, path, op);
        if (handler == null) {
            throw new ApiError(Reply.UNKNOWN_METHOD, "stand-in: no handler for " + path + " " + op);
        }
        Object answer = handler.handle(call);
        return answer instanceof JsonObject ? (JsonObject) answer : new JsonObject();
    }

    static void rename(JsonObject object, String from, String to) {
        if (object.has(from)) {
            object.add(to, object.remove(from));
        }
    }

    /**
     * schedule.queryInfo (TrainDetailResult): "trainInfo" = the train as the list shows it (schedule.query of the same
     * stations and day, with its seatList), "accountStatus" = the 12306 account linked to the user, "speedProducts".
     */
    static Object detail(Call call) throws Exception {
        String trainNo = call.require("trainNo");
        JsonObject list = current(call, "train/", "schedule.query");
        JsonObject train = null;
        for (JsonElement e : list.getAsJsonArray("scheduleList")) {
            if (trainNo.equals(StandInData.text(e.getAsJsonObject(), "trainNo"))) {
                train = e.getAsJsonObject();
            }
        }
        if (train == null) {
            throw new ApiError("10340023", "没有找到给定的车次的信息！");
        }
        train.addProperty("drvDate", StandInData.text(list, "drvDate"));
        // the list stands a station for every station of its city: the detail is of the train's own stations
        call.bodyObject().addProperty("fromStationNo", StandInData.text(train, "fromStationNo"));
        call.bodyObject().addProperty("toStationNo", StandInData.text(train, "toStationNo"));
        JsonObject answer = new JsonObject();
        answer.add("trainInfo", train);
        answer.addProperty("scheduleNum", "1");
        JsonObject account = new JsonObject();
        JsonObject contacts;
        try {
            contacts = current(call, "train/", "user.contacts.list");
        } catch (ApiError signedOut) {
            contacts = new JsonObject();
        }
        if (contacts.has("accountInfo")) {
            JsonObject info = contacts.getAsJsonObject("accountInfo");
            account.addProperty("accountNo", StandInData.text(info, "accountNo"));
            account.addProperty("accountName", StandInData.text(info, "name"));
            account.addProperty("isLogin", StandInData.text(info, "loginStatus"));
            account.addProperty("phoneStatus", "1");
        }
        answer.add("accountStatus", account);
        JsonArray speeds = new JsonArray();
        JsonObject detail = current(call, "train/", "schedule.queryInfo");
        if (detail.has("speedList")) {
            for (JsonElement e : detail.getAsJsonArray("speedList")) {
                JsonObject speed = new JsonObject();
                speed.addProperty("productNo", StandInData.text(e.getAsJsonObject(), "productNo"));
                speed.addProperty("name", StandInData.text(e.getAsJsonObject(), "name"));
                speed.addProperty("price", StandInData.text(e.getAsJsonObject(), "price"));
                speed.addProperty("label", StandInData.text(e.getAsJsonObject(), "description"));
                speeds.add(speed);
            }
        }
        answer.add("speedProducts", speeds);
        // each seat's insurance (SeatModel canBuyInsurance, defaultInsuranceProduct) from the detail's ticket options
        if (detail.has("ticketOptions") && train.has("seatList")) {
            for (JsonElement option : detail.getAsJsonArray("ticketOptions")) {
                for (JsonElement seat : train.getAsJsonArray("seatList")) {
                    JsonObject o = option.getAsJsonObject();
                    if (StandInData.text(o, "seatClass").equals(StandInData.text(seat.getAsJsonObject(), "seatClass"))) {
                        seat.getAsJsonObject().addProperty("canBuyInsurance", StandInData.text(o, "insuranceAvailable"));
                        if (o.has("insurance")) {
                            seat.getAsJsonObject().add("defaultInsuranceProduct", insurance(o.getAsJsonObject("insurance")));
                        }
                    }
                }
            }
        }
        OldRoutes.minutes(answer);
        return answer;
    }

    /** order.queryOrderList (TrainOrderListResult): "list" of OrderInfo (state, fromStation, drvTime, tradePrice …). */
    static Object orderList(Call call) throws Exception {
        JsonObject answer = current(call, "train/", "order.queryOrderList");
        JsonArray list = answer.has("items") ? answer.getAsJsonArray("items") : new JsonArray();
        for (JsonElement e : list) {
            JsonObject order = e.getAsJsonObject();
            rename(order, "orderState", "state");
            rename(order, "orderKind", "orderType");
            rename(order, "startStation", "fromStation");
            rename(order, "endStation", "toStation");
            rename(order, "startTime", "drvTime");
            rename(order, "price", "tradePrice");
            rename(order, "grabEndTime", "grabCloseTime");
        }
        JsonObject older = new JsonObject();
        older.addProperty("total", String.valueOf(list.size()));
        older.addProperty("pages", StandInData.text(answer, "totalPage"));
        older.addProperty("pageNum", call.param("pageNum"));
        older.addProperty("pageSize", call.param("pageSize"));
        older.add("list", list);
        return older;
    }

    /** payment.queryOrderDetail (PayOrderDetailResult): orderId, totalPence, expireTime, nowTime, serverPhone. */
    static Object payOrder(Call call) throws Exception {
        JsonObject answer = current(call, "common", "payment.queryOrderDetail");
        rename(answer, "orderNo", "orderId");
        rename(answer, "payPrice", "totalPence");
        rename(answer, "serverTime", "nowTime");
        rename(answer, "servicePhone", "serverPhone");
        rename(answer, "lineList", "payOrderDetailRqExDtos");
        if (answer.has("payOrderDetailRqExDtos")) {
            for (JsonElement e : answer.getAsJsonArray("payOrderDetailRqExDtos")) {
                rename(e.getAsJsonObject(), "startStation", "startName");
                rename(e.getAsJsonObject(), "endStation", "stopName");
                rename(e.getAsJsonObject(), "price", "pence");
            }
        }
        return answer;
    }

    /** payment.getPayInfo (TrainPayInfoResult.info): the older channel codes (wsAlipay, appWeixin …) as the current ones. */
    static Object payInfo(Call call) throws Exception {
        String channel = call.require("channelCode").toLowerCase();
        call.bodyObject().addProperty("channelCode", channel.contains("alipay") ? "ALIPAY" : channel.contains("weixin") ? "WEIXIN" : channel);
        JsonObject answer = current(call, "common", "payment.getPayInfo");
        rename(answer, "payParams", "info");
        return answer;
    }

    /**
     * order.queryOrderDetail (TrainOrderDetail): the order's state, train, stations, times and "trainTickets"; a grab
     * order also its dates, riders, main and backup trains, seat classes and close time.
     */
    static Object orderDetail(Call call) throws Exception {
        JsonObject answer = current(call, "train/", "order.queryOrderDetail");
        JsonObject grab = call.data.find("ticketTrainOrders", "orderNo", StandInData.text(answer, "orderNo"));
        if (grab != null && grab.has("grabTrains")) {
            String[] trains = StandInData.text(grab, "grabTrains").split(",", 2);
            answer.addProperty("grabTime", StandInData.text(grab, "grabDates"));
            answer.addProperty("grabPassengerName", StandInData.text(answer, "passengerName"));
            answer.addProperty("grabMainTrainNo", trains[0]);
            answer.addProperty("grabAuxTrainNo", trains.length > 1 ? trains[1] : "");
            answer.addProperty("grabSeatClass", StandInData.text(answer, "seatInfo"));
        }
        rename(answer, "grabEndTime", "grabCloseTime");
        rename(answer, "orderState", "state");
        rename(answer, "orderKind", "orderType");
        rename(answer, "startStation", "fromStation");
        rename(answer, "startStationCode", "fromStationNo");
        rename(answer, "endStation", "toStation");
        rename(answer, "endStationCode", "toStationNo");
        rename(answer, "departTime", "drvTime");
        rename(answer, "price", "tradePrice");
        rename(answer, "payLimitTime", "expireTime");
        rename(answer, "nowTime", "currentTime");
        rename(answer, "orderItems", "trainTickets");
        rename(answer, "ticketNo", "outTicketNo");
        if (answer.has("trainTickets")) {
            for (JsonElement e : answer.getAsJsonArray("trainTickets")) {
                JsonObject ticket = e.getAsJsonObject();
                rename(ticket, "seatType", "seatClass");
                rename(ticket, "seatTypeName", "seatClassName");
                rename(ticket, "isInsured", "isInsurance");
                JsonObject refund = ticket.getAsJsonObject("refundInfo");
                ticket.addProperty("isShowRefundSch", refund != null && refund.has("step") && refund.get("step").getAsInt() > 0 ? "1" : "0");
                ticket.addProperty("ticketPrice", StandInData.text(ticket, "price"));
                ticket.addProperty("ticketTradePrice", StandInData.text(ticket, "price"));
            }
        }
        return answer;
    }

    /** The [order, ticket] of a train ticket number among the current stand-in's train orders. */
    private static JsonObject[] ticket(Call call, String ticketNo) throws ApiError {
        for (JsonObject order : call.data.filter("ticketTrainOrders", o -> o.has("tickets"))) {
            for (JsonElement e : order.getAsJsonArray("tickets")) {
                if (ticketNo.equals(StandInData.text(e.getAsJsonObject(), "ticketNo"))) {
                    return new JsonObject[]{order, e.getAsJsonObject()};
                }
            }
        }
        throw new ApiError("2040001", "车票不存在");
    }

    /** ticket.refundTicketQuery (TrainRefundPrice): the ticket's order and state, its price, refund and fee. */
    static Object refundPrice(Call call) throws Exception {
        JsonObject answer = current(call, "train/", "ticket.refundTicketQuery");
        JsonObject[] found = ticket(call, call.require("ticketNo"));
        JsonObject older = new JsonObject();
        older.addProperty("orderNo", StandInData.text(found[0], "orderNo"));
        older.addProperty("state", StandInData.text(found[1], "state"));
        older.addProperty("ticketTradePrice", new BigDecimal(StandInData.text(found[1], "price"))
                .add(new BigDecimal(StandInData.text(found[1], "insurancePrice"))).toPlainString());
        older.addProperty("preRefundPrice", StandInData.text(answer, "refundAmount"));
        older.addProperty("preRefundServicePrice", StandInData.text(answer, "refundFee"));
        return older;
    }

    /**
     * ticket.refundProBarQuery (TrainRefundProgress): the four older steps (submitted, accepted, checked, done) of the
     * current progress (step 2 accepted, 3 refunded), their times and the refund.
     */
    static Object refundProgress(Call call) throws Exception {
        JsonObject info = current(call, "train/", "ticket.refundProBarQuery");
        int step = info.has("step") ? info.get("step").getAsInt() : 0;
        JsonObject older = new JsonObject();
        older.addProperty("refundPrice", StandInData.text(info, "refundAmount"));
        older.addProperty("proBarState", String.valueOf(step >= 3 ? 4 : step));
        older.addProperty("applyTime", StandInData.text(info, "applyTime"));
        older.addProperty("acceptTime", StandInData.text(info, "acceptTime"));
        older.addProperty("checkTime", StandInData.text(info, "refundTime"));
        older.addProperty("completeTime", StandInData.text(info, "refundTime"));
        return older;
    }

    /**
     * user.login12306 (MobileTicketLoginResult): code "200" and phoneStatus "1" when signed in, phoneStatus "0" while
     * the account's phone waits for its check; accountName is the holder's name.
     */
    static Object login12306(Call call) throws Exception {
        JsonObject answer = current(call, "train/", "user.login12306");
        boolean in = answer.has("loginSuccess") && answer.get("loginSuccess").getAsBoolean();
        answer.addProperty("code", in ? "200" : StandInData.text(answer, "code"));
        answer.addProperty("phoneStatus", in ? "1" : "0");
        answer.addProperty("accountName", StandInData.text(answer, "name"));
        return answer;
    }

    /** An insurance of the data file as TrainInsuranceModel (desc, insurancePrice = the cover, checked = the default). */
    private static JsonObject insurance(JsonObject insurance) {
        JsonObject older = new JsonObject();
        older.addProperty("no", StandInData.text(insurance, "no"));
        older.addProperty("name", StandInData.text(insurance, "name"));
        older.addProperty("price", StandInData.text(insurance, "price"));
        older.addProperty("desc", StandInData.text(insurance, "display"));
        older.addProperty("insurancePrice", StandInData.text(insurance, "coverage"));
        older.addProperty("checked", "1".equals(StandInData.text(insurance, "choose")) ? "1" : "0");
        return older;
    }

    /** insurance.query (TrainInsuranceResult): "insuranceProducts". */
    static Object insurances(Call call) throws Exception {
        JsonObject answer = current(call, "train/", "insurance.query");
        JsonArray products = new JsonArray();
        if (answer.has("insuranceList")) {
            for (JsonElement e : answer.getAsJsonArray("insuranceList")) {
                products.add(insurance(e.getAsJsonObject()));
            }
        }
        JsonObject older = new JsonObject();
        older.add("insuranceProducts", products);
        return older;
    }

    /**
     * schedule.queryStopOver (StationModel.StationResult): "stopOverList" of serialNumber, station, arrivalTime,
     * departureTime, stayTimeSpan (minutes) and pass (0 the leg's ends, 1 passed, 2 outside); the leg's stations.
     */
    static Object stopOver(Call call) throws Exception {
        JsonObject answer = current(call, "train/", "schedule.queryStopOver");
        JsonObject older = new JsonObject();
        JsonArray stops = new JsonArray();
        if (answer.has("data")) {
            for (JsonElement e : answer.getAsJsonArray("data")) {
                JsonObject s = e.getAsJsonObject();
                JsonObject stop = new JsonObject();
                stop.addProperty("serialNumber", String.format("%02d", stops.size() + 1));
                stop.addProperty("station", StandInData.text(s, "stationName"));
                stop.addProperty("arrivalTime", StandInData.text(s, "arriveTime"));
                stop.addProperty("departureTime", StandInData.text(s, "startTime"));
                stop.addProperty("stayTimeSpan", StandInData.text(s, "stayTime").replace("分", ""));
                stop.addProperty("pass", StandInData.text(s, "stationType"));
                stops.add(stop);
                if ("0".equals(StandInData.text(s, "stationType"))) {
                    String end = older.has("fromStation") ? "to" : "from";
                    older.addProperty(end + "Station", StandInData.text(s, "stationName"));
                    older.addProperty(end + "StationNo", StandInData.text(s, "stationNo"));
                }
            }
        }
        older.addProperty("trainNo", call.param("trainNo"));
        older.addProperty("drvDate", call.param("drvDate"));
        older.add("stopOverList", stops);
        return older;
    }

    /**
     * A call whose passengers the older screens send with the older codes (passengerType "1" adult, "2" child;
     * cardType "01" ID card, "02" passport, "03" MTP, "04" HKM), handed on with the current names.
     */
    static Handler newer(Handler handler) {
        return call -> {
            JsonObject body = call.bodyObject();
            passenger(body);
            if (body.has("passengers") && body.get("passengers").isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray("passengers")) {
                    if (e.isJsonObject()) {
                        passenger(e.getAsJsonObject());
                    }
                }
            }
            return handler.handle(call);
        };
    }

    private static void passenger(JsonObject passenger) {
        String type = StandInData.text(passenger, "passengerType");
        if ("1".equals(type) || "2".equals(type)) {
            passenger.addProperty("passengerType", "1".equals(type) ? "ADULT" : "CHILD");
        }
        String card = StandInData.text(passenger, "cardType");
        String[] names = {"01", "ID_CARD", "02", "PASSPORT", "03", "MTP", "04", "HKM"};
        for (int i = 0; i < names.length; i += 2) {
            if (names[i].equals(card)) {
                passenger.addProperty("cardType", names[i + 1]);
            }
        }
    }
}
