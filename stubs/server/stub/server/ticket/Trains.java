package stub.server.ticket;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import stub.server.StandInData;

/**
 * Train views of the stand-in: a train's leg between two stations on a date as TrainResult.TrainInfo, and the
 * stations as TrainCityInfo.
 */
final class Trains {

    private Trains() {
    }

    /** "yyyy-MM-dd HH:mm:ss" of a stop time on the date the train leaves its first stop (later days past midnight). */
    static String at(JsonObject train, LocalDate drvDate, int index, boolean arrive) {
        int first = TicketData.minutes(TicketData.departTime(train, 0));
        LocalDate day = drvDate;
        int last = first;
        for (int i = 0; i <= index; i++) {
            JsonObject stop = TicketData.stop(train, i);
            for (String field : new String[]{"arrive", "depart"}) {
                String time = StandInData.text(stop, field);
                if (time == null || (i == index && field.equals("depart") && arrive)) {
                    continue;
                }
                int m = TicketData.minutes(time);
                if (m < last) {
                    day = day.plusDays(1);
                }
                last = m;
            }
        }
        JsonObject stop = TicketData.stop(train, index);
        String time = StandInData.text(stop, arrive ? "arrive" : "depart");
        if (time == null) {
            time = StandInData.text(stop, arrive ? "depart" : "arrive");
        }
        return day.format(TicketData.DATE) + " " + time + ":00";
    }

    /** A train's leg as TrainInfo, with its seat classes, prices and seats left. */
    static JsonObject info(StandInData data, JsonObject train, int[] leg, LocalDate drvDate) {
        String drv = drvDate.format(TicketData.DATE);
        JsonObject from = TicketData.trainStation(data, StandInData.text(TicketData.stop(train, leg[0]), "stationNo"));
        JsonObject to = TicketData.trainStation(data, StandInData.text(TicketData.stop(train, leg[1]), "stationNo"));
        JsonArray seats = TicketData.seatList(data, train, leg, drv);
        double min = Double.MAX_VALUE;
        int total = 0;
        for (int i = 0; i < seats.size(); i++) {
            JsonObject s = seats.get(i).getAsJsonObject();
            min = Math.min(min, TicketData.number(StandInData.text(s, "price")));
            total += (int) TicketData.number(StandInData.text(s, "seats"));
        }
        String trainClass = StandInData.text(train, "trainClass");
        String start = at(train, drvDate, leg[0], false);
        JsonObject info = new JsonObject();
        info.addProperty("trainNo", StandInData.text(train, "trainNo"));
        info.addProperty("trainClass", trainClass);
        info.addProperty("trainClassName", TicketData.trainClassName(trainClass));
        info.addProperty("fromStation", StandInData.text(from, "stationName"));
        info.addProperty("fromStationNo", StandInData.text(from, "stationNo"));
        info.addProperty("toStation", StandInData.text(to, "stationName"));
        info.addProperty("toStationNo", StandInData.text(to, "stationNo"));
        info.addProperty("fromCity", cityName(data, from));
        info.addProperty("toCity", cityName(data, to));
        info.addProperty("fromPassType", leg[0] == 0 ? "0" : "1");
        info.addProperty("toPassType", leg[1] == train.getAsJsonArray("stops").size() - 1 ? "2" : "1");
        info.addProperty("startTime", start);
        info.addProperty("endTime", at(train, drvDate, leg[1], true));
        info.addProperty("runTimeSpan", String.valueOf(TicketData.legMinutes(train, leg)));
        info.addProperty("miles", String.valueOf(TicketData.legKm(train, leg)));
        info.addProperty("minPrice", TicketData.money(min == Double.MAX_VALUE ? 0 : min));
        info.addProperty("totalSeats", String.valueOf(total));
        boolean departed = java.time.LocalDateTime.parse(start, TicketData.TIME).isBefore(java.time.LocalDateTime.now());
        info.addProperty("bookState", departed ? "0" : "1");
        info.addProperty("pullInByIdCard", "1");
        info.addProperty("queryKey", StandInData.text(train, "trainNo") + "|" + drv);
        info.add("seatList", seats);
        return info;
    }

    static String cityName(StandInData data, JsonObject station) {
        JsonObject city = station == null ? null : TicketData.city(data, StandInData.text(station, "cityNo"));
        if (city != null) {
            return StandInData.text(city, "cityName");
        }
        return station == null ? null : StandInData.text(station, "stationName");
    }

    /** A station as TrainCityInfo. */
    static JsonObject city(JsonObject s) {
        JsonObject c = new JsonObject();
        c.addProperty("id", StandInData.text(s, "stationNo"));
        c.addProperty("stationNo", StandInData.text(s, "stationNo"));
        c.addProperty("stationName", StandInData.text(s, "stationName"));
        c.addProperty("alias", StandInData.text(s, "initials"));
        c.addProperty("shortName", StandInData.text(s, "pinyin"));
        c.addProperty("fullName", StandInData.text(s, "pinyin"));
        return c;
    }
}
