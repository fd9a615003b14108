package stub.server.ticket;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * ticket/ queryEPolicyUrl: the e-policy of the insured ticket "ticketNo" of the passenger "idNo" (PolicyUrl): its
 * policy file on the insurer's host; a ticket bought without insurance has none (empty policyUrl).
 */
final class BusPolicyUrl implements Handler {

    static final String POLICY_HOST = "https://policy.ticket.example/epolicy/";

    @Override
    public Object handle(Call call) throws Exception {
        String ticketNo = call.require("ticketNo");
        String idNo = call.param("idNo");
        for (JsonObject order : call.data.filter(TicketData.BUS_ORDERS, o -> true)) {
            for (JsonElement e : order.getAsJsonArray("tickets")) {
                JsonObject t = e.getAsJsonObject();
                if (ticketNo.equals(StandInData.text(t, "ticketNo")) && (idNo == null || idNo.equals(StandInData.text(t, "idCard")))) {
                    String insureNo = StandInData.text(t, "insureNo");
                    boolean insured = insureNo != null && !"locked".equals(StandInData.text(t, "state"))
                            && !"cancelled".equals(StandInData.text(t, "state"));
                    JsonObject answer = new JsonObject();
                    answer.addProperty("insureNo", insured ? insureNo : "");
                    answer.addProperty("policyUrl", insured ? POLICY_HOST + insureNo + ".pdf" : "");
                    return answer;
                }
            }
        }
        throw new ApiError("1030009", "车票不存在");
    }
}
