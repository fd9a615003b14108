package stub.server.base;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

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
        for (JsonElement rider : Accounts.riders(Accounts.user(call))) {
            list.add(Accounts.passengerView(rider.getAsJsonObject()));
        }
        return list;
    }
}
