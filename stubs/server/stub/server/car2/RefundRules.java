package stub.server.car2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Refund rules of a line ("lineNo", else the line of "productNo"; field "refundRules": condition, description, rate):
 * V1 answers the list (queryLineRefundRule, List&lt;QuickRefundRuleResult&gt;), V2 the list under a header
 * (queryLineRefundRuleV2, QuickRefundRuleV2Result), "current" the rule that applies now
 * (queryCurrentRefundRule, QuickCurrentRefundRuleResult: the first rule).
 */
final class RefundRules implements Handler {

    enum Kind { V1, V2, CURRENT }

    private final Kind kind;

    RefundRules(Kind kind) {
        this.kind = kind;
    }

    @Override
    public Object handle(Call call) {
        JsonObject line = Car2Store.lineOfProduct(call, call.param("productNo"));
        String lineNo = call.param("lineNo");
        if (line == null) {
            for (String list : new String[]{"car2Lines", "car2HireLines"}) {
                for (JsonObject l : Car2Store.list(call, list)) {
                    if (StandInData.text(l, "lineNo").equals(lineNo)) {
                        line = l;
                    }
                }
            }
        }
        JsonArray rules = line != null && line.has("refundRules") ? line.getAsJsonArray("refundRules") : new JsonArray();
        if (kind == Kind.V1) {
            return rules;
        }
        if (kind == Kind.V2) {
            JsonObject header = new JsonObject();
            header.addProperty("title", "退改规则");
            header.addProperty("content", "按发车前的时间收取退票手续费");
            JsonObject r = new JsonObject();
            r.add("header", header);
            r.add("rules", rules);
            return r;
        }
        JsonObject r = new JsonObject();
        r.addProperty("refundStatus", rules.size() > 0 ? "1" : "0");
        r.addProperty("changeStatus", "1");
        if (rules.size() > 0) {
            JsonElement first = rules.get(0);
            r.addProperty("refundDescription", StandInData.text(first.getAsJsonObject(), "condition") + "，"
                    + StandInData.text(first.getAsJsonObject(), "description"));
        }
        return r;
    }
}
