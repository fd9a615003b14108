package stub.server.old;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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

    /** order.queryOrderDetail (TrainOrderDetail): the order's state, train, stations, times and "trainTickets". */
    static Object orderDetail(Call call) throws Exception {
        JsonObject answer = current(call, "train/", "order.queryOrderDetail");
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
        if (answer.has("trainTickets")) {
            for (JsonElement e : answer.getAsJsonArray("trainTickets")) {
                JsonObject ticket = e.getAsJsonObject();
                rename(ticket, "seatType", "seatClass");
                rename(ticket, "seatTypeName", "seatClassName");
                rename(ticket, "isInsured", "isInsurance");
                ticket.addProperty("isShowRefundSch", "0");
                ticket.addProperty("ticketPrice", StandInData.text(ticket, "price"));
                ticket.addProperty("ticketTradePrice", StandInData.text(ticket, "price"));
            }
        }
        return answer;
    }
}
