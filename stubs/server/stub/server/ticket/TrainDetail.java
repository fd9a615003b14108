package stub.server.ticket;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * train/ schedule.queryInfo: the order-fill view of train "trainNo" from "fromStationNo" to "toStationNo" on
 * "drvDate" (TrainDetail): the leg, one ticket option per seat class (price, tickets left, sold out), the
 * booking fee, the speed-up product and the 12306 account linked to the user (signed out when there is none).
 */
final class TrainDetail implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        JsonObject train = TicketData.train(call.data, call.require("trainNo"));
        String fromNo = call.require("fromStationNo");
        String toNo = call.require("toStationNo");
        LocalDate day = TicketData.date(call.require("drvDate"));
        int[] leg = TicketData.leg(train, fromNo, toNo);
        if (leg == null) {
            throw new ApiError("2010003", "该车次不经过所选车站");
        }
        JsonObject info = Trains.info(call.data, train, leg, day);
        JsonObject shift = new JsonObject();
        shift.addProperty("trainNo", StandInData.text(train, "trainNo"));
        shift.addProperty("shiftNo", StandInData.text(train, "trainNo"));
        shift.addProperty("shiftType", StandInData.text(train, "trainClass"));
        shift.addProperty("stationNo", fromNo);
        shift.addProperty("fromStationNo", fromNo);
        shift.addProperty("toStationNo", toNo);
        shift.addProperty("startCity", StandInData.text(info, "fromStation"));
        shift.addProperty("endCity", StandInData.text(info, "toStation"));
        shift.addProperty("startTime", StandInData.text(info, "startTime"));
        shift.addProperty("endTime", StandInData.text(info, "endTime"));
        shift.addProperty("departTime", StandInData.text(info, "startTime"));
        shift.addProperty("drvDate", day.format(TicketData.DATE));
        JsonObject insurance = call.data.list("ticketTrainInsurances").size() > 0
                ? call.data.list("ticketTrainInsurances").get(0).getAsJsonObject() : null;
        JsonArray options = new JsonArray();
        boolean checked = false;
        boolean seatChoice = "GD".equals(StandInData.text(train, "trainClass")) || "D".equals(StandInData.text(train, "trainClass"));
        for (JsonElement e : info.getAsJsonArray("seatList")) {
            JsonObject seat = e.getAsJsonObject();
            int left = (int) TicketData.number(StandInData.text(seat, "seats"));
            JsonObject o = new JsonObject();
            o.addProperty("seatClass", StandInData.text(seat, "seatClass"));
            o.addProperty("seatType", StandInData.text(seat, "seatClass"));
            o.addProperty("seatTypeName", StandInData.text(seat, "seatName"));
            o.addProperty("price", StandInData.text(seat, "price"));
            o.addProperty("ticketNum", String.valueOf(left));
            o.addProperty("soldOut", left <= 0);
            o.addProperty("checked", !checked && left > 0);
            checked |= left > 0;
            o.addProperty("seatChoiceAvailable", seatChoice && !"WZ".equals(StandInData.text(seat, "seatClass")) ? "1" : "0");
            o.addProperty("insuranceAvailable", insurance != null ? "1" : "0");
            if (insurance != null) {
                o.add("insurance", insurance.deepCopy());
            }
            options.add(o);
        }
        JsonArray speeds = new JsonArray();
        JsonObject speed = new JsonObject();
        speed.addProperty("productNo", "SPEED01");
        speed.addProperty("name", "快速抢票");
        speed.addProperty("speedName", "快速抢票");
        speed.addProperty("description", "提高抢票频率");
        speed.addProperty("price", "10");
        speeds.add(speed);
        // the default speed: the speed product itself
        JsonObject priority = speed.deepCopy();
        priority.addProperty("priorityName", "优先出票");
        priority.addProperty("enableState", "1");
        JsonObject d = new JsonObject();
        d.addProperty("trainNo", StandInData.text(train, "trainNo"));
        d.addProperty("fromStationNo", fromNo);
        d.addProperty("toStationNo", toNo);
        d.addProperty("checkType", 0);
        d.addProperty("serviceFee", TicketData.TRAIN_SERVICE_FEE);
        d.add("shiftInfo", shift);
        JsonObject account = TrainAccounts.of(call, null);
        if (account != null) {
            d.add("accountInfo", TrainAccounts.info(account));
        } else {
            // no 12306 account signed in: the order is booked without one
            JsonObject none = new JsonObject();
            none.addProperty("loginStatus", "0");
            none.addProperty("accountAvailable", "0");
            none.addProperty("enabled", "0");
            d.add("accountInfo", none);
        }
        d.add("mainPriority", priority);
        d.add("speedList", speeds);
        d.add("ticketOptions", options);
        d.add("seatList", info.getAsJsonArray("seatList"));
        return d;
    }
}
