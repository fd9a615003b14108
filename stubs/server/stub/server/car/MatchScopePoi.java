package stub.server.car;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.StandInData;

/**
 * Stand-in backend, car hailing: whether a searched place is a scope POI (matchScopePoi, {location "lat,lng",
 * regionNo, useCase}) — a big place (station, airport) whose pick-up points are fixed, so the app lets the user
 * pick one on the map. The scope POIs are the data file's "carScopePois" ({regionNo, lat, lng, radius} in metres);
 * answers {matched: "1"} when the place lies within one of them, else {matched: "0"}.
 */
final class MatchScopePoi implements stub.server.Handler {

    @Override
    public Object handle(Call call) {
        String location = call.param("location");
        String regionNo = call.param("regionNo");
        boolean matched = false;
        JsonElement scopes = call.data.root().get("carScopePois");
        if (location != null && location.contains(",") && scopes != null && scopes.isJsonArray()) {
            String[] parts = location.split(",");
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            for (JsonElement element : (JsonArray) scopes) {
                JsonObject scope = element.getAsJsonObject();
                if (regionNo != null && !regionNo.isEmpty() && !regionNo.equals(StandInData.text(scope, "regionNo"))) {
                    continue;
                }
                double distance = CarStore.distance(lat, lng,
                        Double.parseDouble(StandInData.text(scope, "lat")), Double.parseDouble(StandInData.text(scope, "lng")));
                if (distance <= Double.parseDouble(StandInData.text(scope, "radius"))) {
                    matched = true;
                    break;
                }
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("matched", matched ? "1" : "0");
        return body;
    }
}
