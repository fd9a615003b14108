package stub.server.base;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in backend, the logged-in user's emergency contacts (kept in the user's "emergencyContacts").
 */
final class EmergencyContacts {

    private EmergencyContacts() {
    }

    static synchronized JsonArray of(JsonObject user) {
        JsonElement list = user.get("emergencyContacts");
        if (list == null || !list.isJsonArray()) {
            list = new JsonArray();
            user.add("emergencyContacts", list);
        }
        return list.getAsJsonArray();
    }
}
