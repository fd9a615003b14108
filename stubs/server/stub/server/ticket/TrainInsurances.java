package stub.server.ticket;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.Handler;

/**
 * train/ insurance.query: the train insurances of the data file ("ticketTrainInsurances"), those not dearer than
 * the ticket "price" when it is given (TrainInsurance.InsurancePriceResult).
 */
final class TrainInsurances implements Handler {
    @Override
    public Object handle(Call call) {
        double price = TicketData.number(call.param("price"));
        JsonArray list = new JsonArray();
        for (JsonElement e : call.data.list("ticketTrainInsurances")) {
            JsonObject insurance = e.getAsJsonObject();
            if (price <= 0 || TicketData.number(insurance.get("price").getAsString()) <= price) {
                list.add(insurance.deepCopy());
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("insuranceList", list);
        return answer;
    }
}
