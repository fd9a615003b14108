package stub.server.ticket;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * train/ order.bookTicket: a train order of the signed-in user for "passengers" (passengerId, passengerType,
 * passengerName, cardType, cardNo, birthday) on "trainNo" from "fromStationNo" to "toStationNo" on "drvDate" in
 * "seatClass", with "contactPhone", "accountNo" (12306 account) and "insuranceProductNo". "orderType" 0: a
 * normal order, booking until the account server has taken the seats; too few tickets left -> the code's failure
 * answer. "orderType" 1: a grab order over the main train and "auxTrainNo", the dates "auxTicketTime" and seat
 * classes "auxSeatClass", paid in advance at the dearest of the chosen seat classes (BookTicketResult). The first of
 * "couponIds" (a coupon of the user's, see the data file's "coupons") takes its amount off the order.
 */
final class TrainBook implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        JsonObject user = TicketData.user(call);
        JsonObject train = TicketData.train(call.data, call.require("trainNo"));
        String fromNo = call.require("fromStationNo");
        String toNo = call.require("toStationNo");
        String seatClass = call.require("seatClass");
        boolean grab = "1".equals(call.param("orderType"));
        String drvDate = grab ? firstDate(call) : TicketData.date(call.require("drvDate")).format(TicketData.DATE);
        int[] leg = TicketData.leg(train, fromNo, toNo);
        if (leg == null) {
            throw new ApiError("2010003", "该车次不经过所选车站");
        }
        JsonElement passengers = call.bodyObject().get("passengers");
        if (passengers == null || !passengers.isJsonArray() || passengers.getAsJsonArray().size() == 0) {
            throw new ApiError("2030002", "请添加乘客");
        }
        String accountNo = call.param("accountNo");
        if (accountNo != null && !accountNo.isEmpty() && call.data.find("ticketTrainAccounts", "account", accountNo) == null) {
            throw new ApiError("2020004", "12306账号未登录");
        }
        JsonObject seat = TicketData.seatClass(train, seatClass);
        if (seat == null) {
            throw new ApiError("2030003", "该车次无此席别");
        }
        double price = TicketData.seatPrice(seat, TicketData.legKm(train, leg));
        String grabTrains = StandInData.text(train, "trainNo");
        String grabSeats = seatClass;
        if (grab) {
            grabTrains = join(grabTrains, call.param("auxTrainNo"));
            grabSeats = join(seatClass, call.param("auxSeatClass"));
            for (String no : grabTrains.split(",")) {
                JsonObject other = call.data.find("ticketTrains", "trainNo", no);
                int[] otherLeg = other == null ? null : TicketData.leg(other, fromNo, toNo);
                for (String sc : grabSeats.split(",")) {
                    JsonObject s = otherLeg == null ? null : TicketData.seatClass(other, sc);
                    if (s != null) {
                        price = Math.max(price, TicketData.seatPrice(s, TicketData.legKm(other, otherLeg)));
                    }
                }
            }
        }
        JsonObject coupon = call.param("couponIds") == null ? null
                : call.data.find("coupons", "couponNo", call.param("couponIds").split(",")[0].trim());
        if (coupon != null && (!StandInData.text(user, "userNo").equals(StandInData.text(coupon, "userNo"))
                || !"ACTIVITY".equals(StandInData.text(coupon, "state")))) {
            throw new ApiError("2030004", "优惠券不可用");
        }
        JsonObject insurance = call.param("insuranceProductNo") == null ? null
                : call.data.find("ticketTrainInsurances", "no", call.param("insuranceProductNo"));
        synchronized (call.data) {
            int count = passengers.getAsJsonArray().size();
            if (!grab) {
                int left = TicketData.trainSeatsLeft(call.data, train, drvDate, seatClass);
                if (left < count) {
                    throw new ApiError("2030001", left == 0 ? TicketData.seatName(seatClass) + "已售完" : "余票不足，仅剩" + left + "张");
                }
            }
            String orderNo = TicketData.newOrderNo(grab ? "G" : "T", call.data, TicketData.TRAIN_ORDERS);
            int seatNo = 1 + count * call.data.filter(TicketData.TRAIN_ORDERS, o -> true).size();
            JsonArray tickets = new JsonArray();
            for (JsonElement e : passengers.getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                boolean child = "CHILD".equals(StandInData.text(p, "passengerType"));
                JsonObject t = new JsonObject();
                t.addProperty("ticketNo", orderNo + "-" + seatNo);
                t.addProperty("passengerId", StandInData.text(p, "passengerId"));
                t.addProperty("passengerName", StandInData.text(p, "passengerName"));
                t.addProperty("passengerType", child ? "CHILD" : "ADULT");
                t.addProperty("cardType", StandInData.text(p, "cardType"));
                t.addProperty("cardNo", StandInData.text(p, "cardNo"));
                t.addProperty("price", TicketData.money(price));
                t.addProperty("serviceFee", TicketData.money(TicketData.TRAIN_SERVICE_FEE));
                t.addProperty("insurancePrice", insurance == null ? "0" : StandInData.text(insurance, "price"));
                t.addProperty("seatNo", String.format("%02d车%03d号", 1 + seatNo / 90, 1 + seatNo % 90));
                t.addProperty("state", "booking");
                tickets.add(t);
                seatNo++;
            }
            LocalDateTime now = LocalDateTime.now();
            JsonObject order = new JsonObject();
            order.addProperty("orderNo", orderNo);
            order.addProperty("userNo", StandInData.text(user, "userNo"));
            order.addProperty("orderKind", grab ? "1" : "0");
            order.addProperty("state", grab ? "paying" : "booking");
            order.addProperty("trainNo", StandInData.text(train, "trainNo"));
            order.addProperty("drvDate", drvDate);
            order.addProperty("fromStationNo", fromNo);
            order.addProperty("toStationNo", toNo);
            order.addProperty("seatClass", seatClass);
            order.addProperty("contactPhone", call.param("contactPhone"));
            order.addProperty("accountNo", accountNo);
            order.addProperty("createTime", now.format(TicketData.TIME));
            order.addProperty("expireTime", now.plusMinutes(TicketData.PAY_MINUTES).format(TicketData.TIME));
            if (grab) {
                order.addProperty("grabTrains", grabTrains);
                order.addProperty("grabSeatClasses", grabSeats);
                order.addProperty("grabDates", join(drvDate, call.param("auxTicketTime")));
                order.addProperty("grabEndTime", LocalDate.parse(drvDate, TicketData.DATE).atTime(6, 0).format(TicketData.TIME));
            }
            order.add("tickets", tickets);
            if (coupon != null) {
                order.addProperty("couponNo", StandInData.text(coupon, "couponNo"));
                order.addProperty("couponAmount", TicketData.money(TrainOrders.couponOff(coupon, TrainOrders.total(order))));
            }
            call.data.list(TicketData.TRAIN_ORDERS).add(order);
            JsonObject answer = new JsonObject();
            answer.addProperty("orderNo", orderNo);
            answer.addProperty("orderState", StandInData.text(order, "state"));
            return answer;
        }
    }

    /** A grab order's first date: "drvDate" (dates joined by commas) or the first of "auxTicketTime". */
    private static String firstDate(Call call) throws ApiError {
        String dates = call.param("drvDate");
        if (dates == null || dates.isEmpty()) {
            dates = call.require("auxTicketTime");
        }
        return TicketData.date(dates.split(",")[0]).format(TicketData.DATE);
    }

    private static String join(String first, String more) {
        StringBuilder all = new StringBuilder(first);
        if (more != null) {
            for (String item : more.split(",")) {
                String value = item.trim().length() > 10 ? item.trim().substring(0, 10) : item.trim();
                if (!value.isEmpty() && !("," + all + ",").contains("," + value + ",")) {
                    all.append(",").append(value);
                }
            }
        }
        return all.toString();
    }
}
