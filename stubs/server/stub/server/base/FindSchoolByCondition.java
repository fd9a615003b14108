package stub.server.base;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Stand-in backend, op findSchoolByCondition (gateway/users): the schools of the data file ("schools"), those of
 * the request's province (provinceNo: the province name) when one is given (List&lt;School&gt;: schoolName).
 */
public class FindSchoolByCondition implements Handler {

    @Override
    public Object handle(Call call) {
        String province = call.param("provinceNo");
        JsonArray list = new JsonArray();
        for (JsonElement item : call.data.list("schools")) {
            JsonObject school = item.getAsJsonObject();
            if (province == null || province.isEmpty() || province.equals(StandInData.text(school, "province"))) {
                JsonObject answer = new JsonObject();
                answer.addProperty("schoolName", StandInData.text(school, "schoolName"));
                list.add(answer);
            }
        }
        return list;
    }
}
