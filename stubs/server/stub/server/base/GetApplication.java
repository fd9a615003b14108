package stub.server.base;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;

/**
 * Stand-in backend, op getApplication (gateway/application): the app configuration (HomeConfigResultG)
 * of the request's "adcode" from the data file's "applications", else the country-wide one ("000000").
 */
public class GetApplication implements Handler {

    static final String COUNTRY = "000000";

    @Override
    public Object handle(Call call) throws ApiError {
        String adCode = call.param("adcode");
        JsonObject config = call.data.find("applications", "adCode", adCode);
        if (config == null) {
            config = call.data.find("applications", "adCode", COUNTRY);
        }
        if (config == null) {
            throw new ApiError("2001", "未找到应用配置");
        }
        return config;
    }
}
