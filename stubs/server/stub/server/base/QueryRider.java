package stub.server.base;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;

/**
 * Stand-in backend, op queryRider (gateway/users): the logged-in user's passengers (List&lt;Passenger&gt;), the
 * user's own first; a passenger added earlier is in it.
 */
public class QueryRider implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        JsonArray list = new JsonArray();
        JsonObject user = Accounts.user(call);
        for (JsonElement rider : Accounts.riders(user)) {
            list.add(Accounts.passengerView(user, rider.getAsJsonObject()));
        }
        return list;
    }
}
