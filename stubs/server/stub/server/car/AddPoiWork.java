package stub.server.car;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stub.server.ApiError;
import stub.server.Call;

/**
 * Stand-in backend, car hailing (path hailing/feedback, addPoiWork): a map-data report of the passenger — a place
 * to add (workType "add"), a place that is wrong (workType "bad", with the bad* fields of the original place) or a
 * road feedback — kept in memory with a report number. A report needs a contact phone (code "2008" otherwise).
 */
final class AddPoiWork implements stub.server.Handler {

    static final List<JsonObject> REPORTS = new ArrayList<>();

    @Override
    public Object handle(Call call) throws ApiError {
        JsonObject report = call.bodyObject().deepCopy();
        String phone = call.param("contactPhone");
        if (phone == null || phone.isEmpty()) {
            throw new ApiError("2008", "请填写联系电话");
        }
        synchronized (REPORTS) {
            report.addProperty("reportNo", "RP" + (REPORTS.size() + 1));
            report.addProperty("reportTime", CarStore.now());
            REPORTS.add(report);
        }
        return null;
    }
}
