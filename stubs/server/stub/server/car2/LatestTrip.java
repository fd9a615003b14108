package stub.server.car2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * The intercity tab's trips (latest_trip): the user's paid intercity orders not yet travelled (departing today or
 * later), soonest first. Answer List&lt;QuickLatestTripResult&gt;.
 */
final class LatestTrip implements Handler {

    @Override
    public Object handle(Call call) {
        JsonArray trips = new JsonArray();
        String today = Car2Store.date(0);
        java.util.List<JsonObject> orders = Car2Store.orders("QK", Car2Store.owner(call));
        orders.sort(java.util.Comparator.comparing(o -> StandInData.text(o, "departDate") + StandInData.text(o, "departTime")));
        for (JsonObject order : orders) {
            if (!"MADE".equals(StandInData.text(order, "state")) || StandInData.text(order, "departDate").compareTo(today) < 0) {
                continue;
            }
            JsonObject trip = new JsonObject();
            trip.addProperty("orderNo", StandInData.text(order, "orderNo"));
            trip.addProperty("dispatchNo", Car2Store.nz(StandInData.text(order, "dispatchNo")));
            trip.addProperty("vehicleNo", Car2Store.nz(StandInData.text(order, "vehicleNo")));
            trip.addProperty("departureDate", StandInData.text(order, "departDate") + " " + StandInData.text(order, "departTime"));
            trip.addProperty("fromCityName", StandInData.text(order, "fromCityName"));
            trip.addProperty("toCityName", StandInData.text(order, "toCityName"));
            trip.addProperty("startAddress", StandInData.text(order, "fromAddress"));
            trip.addProperty("fromAddress", StandInData.text(order, "fromAddress"));
            trip.addProperty("endAddress", StandInData.text(order, "toAddress"));
            trip.addProperty("place", StandInData.text(order, "fromAddress"));
            // "" : the boarding codes are issued (the trip card shows its code button)
            trip.addProperty("codeStatus", "");
            trip.addProperty("latitude", StandInData.text(order, "fromLatitude"));
            trip.addProperty("longitude", StandInData.text(order, "fromLongitude"));
            JsonArray tickets = new JsonArray();
            for (int i = 1; i <= Car2Store.integer(order, "count"); i++) {
                tickets.add(StandInData.text(order, "orderNo") + "-" + i);
            }
            trip.add("tickets", tickets);
            trip.addProperty("tripState", "WAIT");
            trips.add(trip);
        }
        return trips;
    }
}
