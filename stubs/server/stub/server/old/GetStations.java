package stub.server.old;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * ticket/ getStations ("stationNo"): the bus station of that number with its place on the map (MapStationResult.data,
 * one MapStationModel), as the shift detail's station taps ask for it; every station when no number is given, as the
 * station map asks.
 */
final class GetStations implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        String no = call.param("stationNo");
        JsonArray data = new JsonArray();
        for (JsonObject station : call.data.filter("stations", s -> no == null || no.isEmpty() || no.equals(StandInData.text(s, "stationNo")))) {
            data.add(model(station));
        }
        if (data.size() == 0) {
            throw new ApiError("4004", "车站不存在");
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return OldAnswer.ok(answer);
    }

    private static JsonObject model(JsonObject station) {
        String name = StandInData.text(station, "stationName");
        JsonObject model = new JsonObject();
        model.addProperty("stationNo", StandInData.text(station, "stationNo"));
        model.addProperty("name", name);
        model.addProperty("alias", name);
        model.addProperty("fullName", name);
        model.addProperty("shortName", name);
        model.addProperty("cityNo", StandInData.text(station, "cityNo"));
        model.addProperty("address", StandInData.text(station, "address"));
        model.addProperty("telephone", "");
        model.addProperty("businessTime", "06:00-20:00");
        model.addProperty("latitude", StandInData.text(station, "lat"));
        model.addProperty("longitude", StandInData.text(station, "lng"));
        model.addProperty("mapType", "0");
        return model;
    }
}
