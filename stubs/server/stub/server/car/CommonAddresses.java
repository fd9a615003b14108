package stub.server.car;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.StandInData;

/**
 * Stand-in backend (host gateway/users): the user's common addresses, home and work, kept on the user in memory.
 * listAddress (userNo = the token): [CommonAddressResultG {addressNo, type, cityNo, address, latitude, longitude,
 * isDefault, isSet}]; saveOrUpdateAddress (userNo, addressNo, type, cityNo, address, longitude, latitude, isDefault):
 * updates the address of that number (or of that type), else adds one. Without a logged-in user: code "S005".
 */
final class CommonAddresses {

    private CommonAddresses() {
    }

    static JsonArray of(Call call) throws ApiError {
        String token = call.param("userNo");
        JsonObject user = call.data.userByToken(token == null || token.isEmpty() ? call.userToken() : token);
        if (user == null) {
            throw new ApiError("S005", "登录已失效，请重新登录");
        }
        synchronized (user) {
            if (!user.has("commonAddresses")) user.add("commonAddresses", new JsonArray());
            return user.getAsJsonArray("commonAddresses");
        }
    }

    static final class All implements stub.server.Handler {
        @Override
        public Object handle(Call call) throws ApiError {
            JsonArray addresses = of(call);
            synchronized (addresses) {
                return addresses.deepCopy();
            }
        }
    }

    static final class Save implements stub.server.Handler {
        @Override
        public Object handle(Call call) throws ApiError {
            JsonArray addresses = of(call);
            String addressNo = call.param("addressNo");
            String type = call.require("type");
            synchronized (addresses) {
                JsonObject address = null;
                for (JsonElement item : addresses) {
                    JsonObject old = item.getAsJsonObject();
                    boolean same = addressNo != null && !addressNo.isEmpty()
                            ? addressNo.equals(StandInData.text(old, "addressNo")) : type.equals(StandInData.text(old, "type"));
                    if (same) address = old;
                }
                if (address == null) {
                    address = new JsonObject();
                    address.addProperty("addressNo", "AD" + System.nanoTime());
                    address.addProperty("createTime", CarStore.now());
                    addresses.add(address);
                }
                for (String field : new String[]{"type", "cityNo", "address", "longitude", "latitude", "isDefault"}) {
                    String value = call.param(field);
                    if (value != null) address.addProperty(field, value);
                }
                address.addProperty("updateTime", CarStore.now());
                address.addProperty("isSet", true);
            }
            return null;
        }
    }
}
