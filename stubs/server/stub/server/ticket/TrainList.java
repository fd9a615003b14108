package stub.server.ticket;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * train/ schedule.query: the trains of "drvDate" from "fromStationNo" to "toStationNo" (each a station, standing
 * for every station of its city), with the filters "trainType" (1 G/C, 2 D, 3 K/T/Z, 4 other), "departureRange"
 * and "arrivalRange" (1..4 = six-hour slots), "startStationNos", "endStationNos", by departure time
 * ("drvDatePrefer" 0: earliest first, 1: latest first) or, with "drvDatePrefer" 2, by running time
 * ("spentSpanPrefer" 0: shortest first, 1: longest first),
 * "ticketPrefer" 1 putting trains with tickets first (TrainResult with the stations of both ends).
 */
final class TrainList implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        String fromNo = call.require("fromStationNo");
        String toNo = call.require("toStationNo");
        // The grab choice asks for several dates at once ("A,B"): the timetable runs daily, the first date stands for all.
        LocalDate day = TicketData.date(call.require("drvDate").split(",")[0].trim());
        List<String> fromGroup = TicketData.trainStationGroup(call.data, fromNo);
        List<String> toGroup = TicketData.trainStationGroup(call.data, toNo);
        if (fromGroup.isEmpty() || toGroup.isEmpty()) {
            throw new ApiError("2010002", "出发或到达车站不存在");
        }
        List<String> types = list(call, "trainType");
        List<String> departs = list(call, "departureRange");
        List<String> arrives = list(call, "arrivalRange");
        List<String> starts = list(call, "startStationNos");
        List<String> ends = list(call, "endStationNos");
        List<JsonObject> found = new ArrayList<>();
        Set<String> fromUsed = new LinkedHashSet<>();
        Set<String> toUsed = new LinkedHashSet<>();
        for (JsonObject train : call.data.filter("ticketTrains", t -> true)) {
            for (String a : fromGroup) {
                for (String b : toGroup) {
                    int[] leg = TicketData.leg(train, a, b);
                    if (leg == null) {
                        continue;
                    }
                    fromUsed.add(a);
                    toUsed.add(b);
                    JsonObject info = Trains.info(call.data, train, leg, day);
                    if (!types.isEmpty() && !types.contains(typeCode(StandInData.text(train, "trainClass")))) {
                        continue;
                    }
                    if (!departs.isEmpty() && !departs.contains(slot(StandInData.text(info, "startTime")))) {
                        continue;
                    }
                    if (!arrives.isEmpty() && !arrives.contains(slot(StandInData.text(info, "endTime")))) {
                        continue;
                    }
                    if ((!starts.isEmpty() && !starts.contains(a)) || (!ends.isEmpty() && !ends.contains(b))) {
                        continue;
                    }
                    found.add(info);
                }
            }
        }
        String depart = call.param("drvDatePrefer");
        String span = call.param("spentSpanPrefer");
        boolean bySpan = !"0".equals(depart) && !"1".equals(depart) && ("0".equals(span) || "1".equals(span));
        if (bySpan) {
            found.sort((x, y) -> Integer.compare(minutes(StandInData.text(x, "runTimeSpan")), minutes(StandInData.text(y, "runTimeSpan"))));
        } else {
            found.sort((x, y) -> StandInData.text(x, "startTime").compareTo(StandInData.text(y, "startTime")));
        }
        if ("1".equals(bySpan ? span : depart)) {
            java.util.Collections.reverse(found);
        }
        if ("1".equals(call.param("ticketPrefer"))) {
            found.sort(java.util.Comparator.comparing(x -> "0".equals(StandInData.text(x, "totalSeats"))));
        }
        JsonArray schedules = new JsonArray();
        found.forEach(schedules::add);
        JsonObject from = TicketData.trainStation(call.data, fromGroup.contains(fromNo) ? fromNo : fromGroup.get(0));
        JsonObject to = TicketData.trainStation(call.data, toGroup.contains(toNo) ? toNo : toGroup.get(0));
        JsonObject answer = new JsonObject();
        answer.addProperty("fromStation", StandInData.text(from, "stationName"));
        answer.addProperty("fromStationNo", StandInData.text(from, "stationNo"));
        answer.addProperty("toStation", StandInData.text(to, "stationName"));
        answer.addProperty("toStationNo", StandInData.text(to, "stationNo"));
        answer.addProperty("drvDate", day.format(TicketData.DATE));
        answer.addProperty("canNotBookEndTime", "23:50");
        answer.addProperty("queryKey", fromNo + "|" + toNo + "|" + day.format(TicketData.DATE));
        answer.add("fromList", stations(call, fromUsed));
        answer.add("toList", stations(call, toUsed));
        answer.add("scheduleList", schedules);
        return answer;
    }

    private static JsonArray stations(Call call, Set<String> codes) {
        JsonArray list = new JsonArray();
        for (String code : codes) {
            JsonObject s = TicketData.trainStation(call.data, code);
            JsonObject item = new JsonObject();
            item.addProperty("stationNo", code);
            item.addProperty("stationName", StandInData.text(s, "stationName"));
            item.addProperty("location", StandInData.text(s, "lat") + "," + StandInData.text(s, "lng"));
            list.add(item);
        }
        return list;
    }

    private static List<String> list(Call call, String name) {
        List<String> values = new ArrayList<>();
        JsonElement value = call.bodyObject().get(name);
        if (value != null && value.isJsonArray()) {
            for (JsonElement e : value.getAsJsonArray()) {
                values.add(e.getAsString());
            }
        }
        return values;
    }

    static String typeCode(String trainClass) {
        switch (trainClass) {
            case "GD":
            case "C":
                return "1";
            case "D":
                return "2";
            case "KT":
            case "KKS":
            case "KS":
            case "Z":
                return "3";
            default:
                return "4";
        }
    }

    private static String slot(String dateTime) {
        return String.valueOf(Integer.parseInt(dateTime.substring(11, 13)) / 6 + 1);
    }

    private static int minutes(String span) {
        return Integer.parseInt(span);
    }
}
