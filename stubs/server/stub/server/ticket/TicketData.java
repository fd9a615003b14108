package stub.server.ticket;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.StandInData;

/**
 * Stand-in backend of the ticket part (host api.ticket.example): what its handlers compute their answers from.
 * Bus: the data file's cities and stations, the bus lines between cities ("ticketBusLines": departure times,
 * seats, bus type, "scheduleType" "0" for a station's own line (车站班次; else a custom line), the member card
 * "memberCardId" sold on the line, the errand refund mode "errandRefundMode" of a line whose station refunds only
 * through an errand) and a fare from the distance of the two stations; orders in the list "ticketBusOrders".
 * Train: the timetable "ticketTrains" over "ticketTrainStations" (stops with times and kilometres, seat classes
 * with a price per kilometre and a seat count); orders in "ticketTrainOrders".
 */
final class TicketData {

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Bus fare: yuan per kilometre of road (1.3 x straight line), at least 10; booking fee per ticket. */
    static final double BUS_PER_KM = 0.35;
    static final int BUS_MIN_FARE = 10;
    static final int BUS_SERVICE_FEE = 2;
    /** Minutes an unpaid order holds its seats. */
    static final int PAY_MINUTES = 15;
    /** Share of the ticket price kept when a bus ticket is refunded. */
    static final double BUS_REFUND_RATE = 0.1;
    /** Errand refund (跑腿退票): service fee per refund application. */
    static final int BUS_ERRAND_FEE = 5;
    /** Days before departure a station starts selling a shift of its own line; earlier it is pre-sold (booked). */
    static final int STATION_SALE_DAYS = 3;
    /** Train booking fee per ticket. */
    static final double TRAIN_SERVICE_FEE = 5;

    static final String BUS_ORDERS = "ticketBusOrders";
    static final String TRAIN_ORDERS = "ticketTrainOrders";

    private TicketData() {
    }

    // ---------------------------------------------------------------- common

    /** The signed-in user of the call (body "userToken", else pubRequest), else the code's "please log in". */
    static JsonObject user(Call call) throws ApiError {
        JsonObject user = userOrNull(call);
        if (user == null) {
            throw new ApiError("1020001", "请先登录");
        }
        return user;
    }

    static JsonObject userOrNull(Call call) {
        String token = call.param("userToken");
        if (token == null || token.isEmpty()) {
            token = call.userToken();
        }
        return call.data.userByToken(token);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    static double number(String text) {
        try {
            return text == null || text.isEmpty() ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static LocalDate date(String text) throws ApiError {
        try {
            return LocalDate.parse(text.trim().substring(0, 10), DATE);
        } catch (RuntimeException e) {
            throw new ApiError("9001", "日期格式错误");
        }
    }

    static String newOrderNo(String prefix, StandInData data, String list) {
        return prefix + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (data.list(list).size() + 1);
    }

    /** Straight-line distance in km between two entries with lat/lng. */
    static double km(JsonObject a, JsonObject b) {
        double lat1 = Math.toRadians(a.get("lat").getAsDouble());
        double lat2 = Math.toRadians(b.get("lat").getAsDouble());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.get("lng").getAsDouble() - a.get("lng").getAsDouble());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    /** The nearest entry of a list (lat/lng) to a point, or null. */
    static JsonObject nearest(List<JsonObject> items, double lat, double lng) {
        JsonObject here = new JsonObject();
        here.addProperty("lat", lat);
        here.addProperty("lng", lng);
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonObject item : items) {
            double d = km(here, item);
            if (d < bestKm) {
                bestKm = d;
                best = item;
            }
        }
        return best;
    }

    /** The order of a list by "orderNo", or the code's "order not found". */
    static JsonObject order(StandInData data, String list, String orderNo) throws ApiError {
        JsonObject order = orderNo == null ? null : data.find(list, "orderNo", orderNo);
        if (order == null) {
            throw new ApiError("1030001", "订单不存在");
        }
        return order;
    }

    /** Either list's order by number, or null. */
    static JsonObject anyOrder(StandInData data, String orderNo) {
        if (orderNo == null) {
            return null;
        }
        JsonObject order = data.find(BUS_ORDERS, "orderNo", orderNo);
        return order != null ? order : data.find(TRAIN_ORDERS, "orderNo", orderNo);
    }

    /** An unpaid order past its pay time is closed (its seats go back). Answers the order's state. */
    static String expire(JsonObject order, String unpaidState, String closedState) {
        String state = StandInData.text(order, "state");
        String expire = StandInData.text(order, "expireTime");
        if (unpaidState.equals(state) && expire != null
                && LocalDateTime.parse(expire, TIME).isBefore(LocalDateTime.now())) {
            order.addProperty("state", closedState);
            state = closedState;
        }
        return state;
    }

    // ---------------------------------------------------------------- bus

    static JsonObject city(StandInData data, String cityNo) {
        return data.find("cities", "cityNo", cityNo);
    }

    static JsonObject busStation(StandInData data, String stationNo) {
        return data.find("stations", "stationNo", stationNo);
    }

    /** The stations of a city number, or the one station of a station number. */
    static List<JsonObject> busStations(StandInData data, String no) {
        JsonObject station = busStation(data, no);
        if (station != null) {
            List<JsonObject> one = new ArrayList<>();
            one.add(station);
            return one;
        }
        return data.filter("stations", s -> no != null && no.equals(StandInData.text(s, "cityNo")));
    }

    /** The city number of a city or station number. */
    static String busCityNo(StandInData data, String no) {
        JsonObject station = busStation(data, no);
        return station != null ? StandInData.text(station, "cityNo") : no;
    }

    static JsonObject busLine(StandInData data, String startCityNo, String targetCityNo) {
        for (JsonObject line : data.filter("ticketBusLines", l -> true)) {
            if (StandInData.text(line, "startCityNo").equals(startCityNo)
                    && StandInData.text(line, "targetCityNo").equals(targetCityNo)) {
                return line;
            }
        }
        return null;
    }

    static int busFare(JsonObject from, JsonObject to) {
        return Math.max(BUS_MIN_FARE, (int) Math.round(km(from, to) * 1.3 * BUS_PER_KM));
    }

    /** signId = B|startStationNo|targetStationNo|yyyy-MM-dd HH:mm. */
    static String signId(JsonObject from, JsonObject to, String drvTime) {
        return "B|" + StandInData.text(from, "stationNo") + "|" + StandInData.text(to, "stationNo") + "|" + drvTime;
    }

    /** A shift of a signId: [start station, target station, line]; drvTime is part 3 of the signId. */
    static JsonObject[] shiftOf(StandInData data, String signId) throws ApiError {
        String[] parts = signId == null ? new String[0] : signId.split("\\|");
        if (parts.length != 4 || !"B".equals(parts[0])) {
            throw new ApiError("1020004", "班次不存在");
        }
        JsonObject from = busStation(data, parts[1]);
        JsonObject to = busStation(data, parts[2]);
        JsonObject line = from == null || to == null ? null
                : busLine(data, StandInData.text(from, "cityNo"), StandInData.text(to, "cityNo"));
        if (line == null || !departures(line).contains(parts[3].substring(11))) {
            throw new ApiError("1020004", "班次不存在");
        }
        return new JsonObject[]{from, to, line};
    }

    static String drvTimeOf(String signId) {
        return signId.split("\\|")[3];
    }

    /** Whether the line is a station's own line (scheduleType "0"), else a custom line ("1"). */
    static boolean stationLine(JsonObject line) {
        return "0".equals(StandInData.text(line, "scheduleType"));
    }

    /** The day the station starts selling a shift of the time drvTime. */
    static LocalDate saleDay(String drvTime) {
        return LocalDate.parse(drvTime.substring(0, 10), DATE).minusDays(STATION_SALE_DAYS);
    }

    static List<String> departures(JsonObject line) {
        List<String> times = new ArrayList<>();
        for (JsonElement e : line.getAsJsonArray("departures")) {
            times.add(e.getAsString());
        }
        return times;
    }

    static boolean departed(String drvTime) {
        return LocalDateTime.parse(drvTime, MINUTE).isBefore(LocalDateTime.now());
    }

    /** Seats left on a shift: the line's seats less the tickets of its orders still holding one. */
    static int busSeatsLeft(StandInData data, String signId, JsonObject line) {
        int taken = 0;
        for (JsonObject order : data.filter(BUS_ORDERS, o -> signId.equals(StandInData.text(o, "signId")))) {
            expire(order, "pending", "failed");
            for (JsonElement t : order.getAsJsonArray("tickets")) {
                String state = StandInData.text(t.getAsJsonObject(), "state");
                if ("locked".equals(state) || "sold".equals(state) || "printed".equals(state) || "backing".equals(state)) {
                    taken++;
                }
            }
        }
        return line.get("seats").getAsInt() - taken;
    }

    /** A shift as BusShiftInfo (the list row and the order's shift). */
    static JsonObject busShift(StandInData data, JsonObject from, JsonObject to, JsonObject line, String drvTime) {
        String signId = signId(from, to, drvTime);
        JsonObject startCity = city(data, StandInData.text(from, "cityNo"));
        JsonObject targetCity = city(data, StandInData.text(to, "cityNo"));
        int fare = busFare(from, to);
        int left = busSeatsLeft(data, signId, line);
        JsonObject s = new JsonObject();
        s.addProperty("signId", signId);
        s.addProperty("schId", StandInData.text(line, "lineNo") + drvTime.substring(11).replace(":", ""));
        s.addProperty("drvTime", drvTime + ":00");
        s.addProperty("startDrvTime", drvTime + ":00");
        s.addProperty("fullPrice", String.valueOf(fare));
        s.addProperty("halfPrice", String.valueOf((fare + 1) / 2));
        s.addProperty("seatAmount", String.valueOf(Math.max(0, left)));
        s.addProperty("childSAmount", String.valueOf(Math.min(5, Math.max(0, left))));
        s.addProperty("schTypeId", "0");
        s.addProperty("schTypeName", "固定班");
        s.addProperty("mile", String.valueOf(Math.round(km(from, to) * 1.3)));
        s.addProperty("useMinutes", StandInData.text(line, "useMinutes"));
        s.addProperty("busTypeName", StandInData.text(line, "busTypeName"));
        s.addProperty("startStationNo", StandInData.text(from, "stationNo"));
        s.addProperty("startStationName", StandInData.text(from, "stationName"));
        s.addProperty("targetStationNo", StandInData.text(to, "stationNo"));
        s.addProperty("targetStationName", StandInData.text(to, "stationName"));
        s.addProperty("startCityNo", StandInData.text(from, "cityNo"));
        s.addProperty("startCityName", startCity == null ? null : StandInData.text(startCity, "cityName"));
        s.addProperty("targetCityNo", StandInData.text(to, "cityNo"));
        s.addProperty("targetCityName", targetCity == null ? null : StandInData.text(targetCity, "cityName"));
        s.addProperty("stopName", StandInData.text(to, "stationName"));
        s.addProperty("endName", StandInData.text(to, "stationName"));
        s.addProperty("boardingRegion", StandInData.text(from, "address"));
        s.addProperty("stopRegion", StandInData.text(to, "address"));
        s.addProperty("scheduleType", stationLine(line) ? "0" : "1");
        s.addProperty("scheduleTypeName", stationLine(line) ? "车站班次" : "定制班次");
        s.addProperty("isForbid", left > 0 && !departed(drvTime) ? "0" : "1");
        s.addProperty("isPassStation", "0");
        s.addProperty("isRealNameLine", "1");
        s.addProperty("seatTypeName", "普通座");
        String arrive = LocalDateTime.parse(drvTime, MINUTE).plusMinutes(line.get("useMinutes").getAsInt()).format(TIME);
        JsonObject boarding = new JsonObject();
        boarding.addProperty("id", StandInData.text(from, "stationNo"));
        boarding.addProperty("boardingCode", StandInData.text(from, "stationNo"));
        boarding.addProperty("boardingName", StandInData.text(from, "stationName"));
        boarding.addProperty("boardingTime", drvTime + ":00");
        boarding.addProperty("address", StandInData.text(from, "address"));
        boarding.addProperty("location", StandInData.text(from, "lng") + "," + StandInData.text(from, "lat"));
        boarding.addProperty("cityNo", StandInData.text(from, "cityNo"));
        boarding.addProperty("cityName", StandInData.text(s, "startCityName"));
        boarding.addProperty("sequence", "1");
        JsonObject alighting = new JsonObject();
        alighting.addProperty("id", StandInData.text(to, "stationNo"));
        alighting.addProperty("alightingCode", StandInData.text(to, "stationNo"));
        alighting.addProperty("alightingName", StandInData.text(to, "stationName"));
        alighting.addProperty("alightingTime", arrive);
        alighting.addProperty("address", StandInData.text(to, "address"));
        alighting.addProperty("location", StandInData.text(to, "lng") + "," + StandInData.text(to, "lat"));
        alighting.addProperty("cityNo", StandInData.text(to, "cityNo"));
        alighting.addProperty("cityName", StandInData.text(s, "targetCityName"));
        alighting.addProperty("sequence", "2");
        JsonArray boardings = new JsonArray();
        boardings.add(boarding);
        JsonArray alightings = new JsonArray();
        alightings.add(alighting);
        s.add("boardings", boardings);
        s.add("alightings", alightings);
        return s;
    }

    /** The shifts of a date from a city/station to a city/station, by departure time. */
    static JsonArray busShifts(StandInData data, String startNo, String targetNo, LocalDate day) {
        JsonArray shifts = new JsonArray();
        for (JsonObject from : busStations(data, startNo)) {
            for (JsonObject to : busStations(data, targetNo)) {
                JsonObject line = busLine(data, StandInData.text(from, "cityNo"), StandInData.text(to, "cityNo"));
                if (line == null) {
                    continue;
                }
                for (String time : departures(line)) {
                    String drvTime = day.format(DATE) + " " + time;
                    if (!departed(drvTime)) {
                        shifts.add(busShift(data, from, to, line, drvTime));
                    }
                }
            }
        }
        List<JsonElement> sorted = new ArrayList<>();
        shifts.forEach(sorted::add);
        sorted.sort((a, b) -> StandInData.text(a.getAsJsonObject(), "drvTime")
                .compareTo(StandInData.text(b.getAsJsonObject(), "drvTime")));
        JsonArray answer = new JsonArray();
        sorted.forEach(answer::add);
        return answer;
    }

    /** A city as BusCityInfo (type "1" city) with its stations. */
    static JsonObject busCity(StandInData data, JsonObject city) {
        String name = StandInData.text(city, "cityName");
        String shortName = name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
        JsonObject info = new JsonObject();
        info.addProperty("cityNo", StandInData.text(city, "cityNo"));
        info.addProperty("cityName", name);
        info.addProperty("alias", shortName);
        info.addProperty("shortName", StandInData.text(city, "pinyin"));
        info.addProperty("fullName", name);
        info.addProperty("parentRegion", StandInData.text(city, "provinceName"));
        info.addProperty("regionLevel", "2");
        info.addProperty("type", "1");
        info.addProperty("siteType", "1");
        info.addProperty("siteTypeName", "城市");
        JsonArray stations = new JsonArray();
        for (JsonObject s : busStations(data, StandInData.text(city, "cityNo"))) {
            JsonObject station = new JsonObject();
            station.addProperty("stationNo", StandInData.text(s, "stationNo"));
            station.addProperty("fullName", StandInData.text(s, "stationName"));
            station.addProperty("alias", StandInData.text(s, "stationName"));
            station.addProperty("shortName", StandInData.text(city, "pinyin"));
            station.addProperty("siteType", "2");
            station.addProperty("siteTypeName", "车站");
            stations.add(station);
        }
        info.add("stations", stations);
        return info;
    }

    /** A station as MapStationInfo. */
    static JsonObject mapStation(StandInData data, JsonObject s, double distanceKm) {
        JsonObject m = new JsonObject();
        m.addProperty("stationNo", StandInData.text(s, "stationNo"));
        m.addProperty("name", StandInData.text(s, "stationName"));
        m.addProperty("fullName", StandInData.text(s, "stationName"));
        m.addProperty("alias", StandInData.text(s, "stationName"));
        m.addProperty("shortName", StandInData.text(s, "stationName"));
        m.addProperty("address", StandInData.text(s, "address"));
        m.addProperty("cityNo", StandInData.text(s, "cityNo"));
        m.addProperty("latitude", StandInData.text(s, "lat"));
        m.addProperty("longitude", StandInData.text(s, "lng"));
        m.addProperty("mapType", "2");
        m.addProperty("businessTime", "06:00-20:00");
        m.addProperty("telephone", StandInData.text(s, "telephone"));
        if (distanceKm >= 0) {
            // in metres, as the app reads it
            m.addProperty("dist", String.valueOf(Math.round(distanceKm * 1000)));
        }
        return m;
    }

    // ---------------------------------------------------------------- train

    static JsonObject trainStation(StandInData data, String stationNo) {
        return data.find("ticketTrainStations", "stationNo", stationNo);
    }

    /** The station codes a search code stands for: the station, or every station of its city. */
    static List<String> trainStationGroup(StandInData data, String no) {
        List<String> codes = new ArrayList<>();
        JsonObject station = trainStation(data, no);
        String cityNo = station != null ? StandInData.text(station, "cityNo") : no;
        for (JsonObject s : data.filter("ticketTrainStations", x -> cityNo != null && cityNo.equals(StandInData.text(x, "cityNo")))) {
            codes.add(StandInData.text(s, "stationNo"));
        }
        return codes;
    }

    static JsonObject train(StandInData data, String trainNo) throws ApiError {
        JsonObject train = trainNo == null ? null : data.find("ticketTrains", "trainNo", trainNo);
        if (train == null) {
            throw new ApiError("2010004", "车次不存在");
        }
        return train;
    }

    static int stopIndex(JsonObject train, String stationNo) {
        JsonArray stops = train.getAsJsonArray("stops");
        for (int i = 0; i < stops.size(); i++) {
            if (StandInData.text(stops.get(i).getAsJsonObject(), "stationNo").equals(stationNo)) {
                return i;
            }
        }
        return -1;
    }

    static JsonObject stop(JsonObject train, int index) {
        return train.getAsJsonArray("stops").get(index).getAsJsonObject();
    }

    /** The stop pair [from, to] of a train for two station codes, or null when it doesn't run so. */
    static int[] leg(JsonObject train, String fromNo, String toNo) {
        int a = stopIndex(train, fromNo);
        int b = stopIndex(train, toNo);
        return a >= 0 && b > a ? new int[]{a, b} : null;
    }

    static int legKm(JsonObject train, int[] leg) {
        return stop(train, leg[1]).get("km").getAsInt() - stop(train, leg[0]).get("km").getAsInt();
    }

    static String departTime(JsonObject train, int index) {
        return StandInData.text(stop(train, index), "depart");
    }

    static String arriveTime(JsonObject train, int index) {
        return StandInData.text(stop(train, index), "arrive");
    }

    /** Minutes from leaving one stop to reaching a later one (past midnight counts on). */
    static int legMinutes(JsonObject train, int[] leg) {
        int start = minutes(departTime(train, leg[0]));
        int end = minutes(arriveTime(train, leg[1]));
        return end >= start ? end - start : end + 24 * 60 - start;
    }

    static int minutes(String hhmm) {
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3, 5));
    }

    static double seatPrice(JsonObject seat, int km) {
        return Math.round(seat.get("perKm").getAsDouble() * km * 2) / 2.0;
    }

    static JsonObject seatClass(JsonObject train, String seatClass) {
        for (JsonElement e : train.getAsJsonArray("seats")) {
            if (StandInData.text(e.getAsJsonObject(), "seatClass").equals(seatClass)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Tickets left of a seat class on a train's date: its count less the tickets of orders holding one. */
    static int trainSeatsLeft(StandInData data, JsonObject train, String drvDate, String seatClass) {
        JsonObject seat = seatClass(train, seatClass);
        if (seat == null) {
            return 0;
        }
        String trainNo = StandInData.text(train, "trainNo");
        int taken = 0;
        for (JsonObject order : data.filter(TRAIN_ORDERS, o -> trainNo.equals(StandInData.text(o, "trainNo"))
                && drvDate.equals(StandInData.text(o, "drvDate")) && seatClass.equals(StandInData.text(o, "seatClass")))) {
            expire(order, "book_succeed", "cancelled");
            String state = StandInData.text(order, "state");
            if ("booking".equals(state) || "book_succeed".equals(state) || "issueing".equals(state) || "issue_succeed".equals(state)) {
                taken += order.getAsJsonArray("tickets").size();
            }
        }
        return Math.max(0, seat.get("count").getAsInt() - taken);
    }

    static final String[][] SEAT_NAMES = {{"YZ", "硬座"}, {"RZ", "软座"}, {"YDZ", "一等座"}, {"EDZ", "二等座"}, {"YW", "硬卧"},
            {"RW", "软卧"}, {"DW", "动卧"}, {"WZ", "无座"}, {"SWZ", "商务座"}, {"TDZ", "特等座"}};

    static String seatName(String seatClass) {
        for (String[] pair : SEAT_NAMES) {
            if (pair[0].equals(seatClass)) {
                return pair[1];
            }
        }
        return "其它";
    }

    static final String[][] TRAIN_CLASS_NAMES = {{"GD", "高速动车"}, {"C", "城际高速"}, {"D", "动车组"}, {"Z", "直达特快"},
            {"KT", "空调特快"}, {"KKS", "空调快速"}, {"KS", "快速"}, {"PK", "普快"}};

    static String trainClassName(String trainClass) {
        for (String[] pair : TRAIN_CLASS_NAMES) {
            if (pair[0].equals(trainClass)) {
                return pair[1];
            }
        }
        return "其他";
    }

    /** The seat classes of a leg as TrainShiftSeatInfo (price, seats left), cheapest first. */
    static JsonArray seatList(StandInData data, JsonObject train, int[] leg, String drvDate) {
        JsonArray list = new JsonArray();
        int km = legKm(train, leg);
        List<JsonObject> seats = new ArrayList<>();
        train.getAsJsonArray("seats").forEach(e -> seats.add(e.getAsJsonObject()));
        seats.sort((a, b) -> Double.compare(a.get("perKm").getAsDouble(), b.get("perKm").getAsDouble()));
        for (JsonObject e : seats) {
            JsonObject seat = e;
            String seatClass = StandInData.text(seat, "seatClass");
            int left = trainSeatsLeft(data, train, drvDate, seatClass);
            JsonObject s = new JsonObject();
            s.addProperty("seatClass", seatClass);
            s.addProperty("outSeatClass", seatClass);
            s.addProperty("seatName", seatName(seatClass));
            s.addProperty("price", money(seatPrice(seat, km)));
            s.addProperty("seats", String.valueOf(left));
            s.addProperty("seatState", left > 0 ? "1" : "0");
            list.add(s);
        }
        return list;
    }

    static String span(int minutes) {
        return (minutes / 60) + "小时" + (minutes % 60) + "分";
    }
}
