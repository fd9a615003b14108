package stub.server.car2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.Handler;

/**
 * Operations whose stand-in answer is empty by nature: no saved addresses yet (queryHistoryAddress).
 */
final class Empty implements Handler {

    private final boolean array;

    Empty(boolean array) {
        this.array = array;
    }

    @Override
    public Object handle(Call call) {
        return array ? new JsonArray() : new JsonObject();
    }
}
