package stub.server.car2;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;

/**
 * Intercity waiting-list stock (getCandidateStock, "productNo"): the free seats; the stand-in runs no waiting
 * list. Answer QuickCandidateStockResult.
 */
final class CandidateStock implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        String productNo = call.require("productNo");
        int free = Car2Store.freeSeats(Car2Store.shift(call, productNo));
        JsonObject r = new JsonObject();
        r.addProperty("productNo", productNo);
        r.addProperty("stockCount", free);
        r.addProperty("candidateCount", 0);
        r.addProperty("canCandidate", false);
        return r;
    }
}
