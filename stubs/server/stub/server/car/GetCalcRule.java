package stub.server.car;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.StandInData;

/**
 * Stand-in backend, car hailing: the price rule of a business (getCalcRuleV2, "bizNo", "cityNo"): the data file's
 * "carBusinesses" prices as one RuleResult {basePrice, mileagePrice, timePrice, freeWaitTime, cancelRule}.
 */
final class GetCalcRule implements stub.server.Handler {

    @Override
    public Object handle(Call call) {
        JsonArray rules = new JsonArray();
        JsonObject biz = CarStore.business(call.data, call.param("bizNo"));
        if (biz == null) {
            return rules;
        }
        JsonObject rule = new JsonObject();
        rule.addProperty("basePrice", CarStore.text(biz.get("basePrice").getAsDouble()));
        rule.addProperty("freeWaitTime", "5");
        rule.add("mileagePrice", item(biz.get("perKm").getAsDouble(), "里程费（每公里）"));
        rule.add("timePrice", item(biz.get("perMinute").getAsDouble(), "时长费（每分钟）"));
        JsonObject cancel = new JsonObject();
        cancel.addProperty("freeTime", String.valueOf(CarStore.FREE_CANCEL_MINUTES));
        rule.add("cancelRule", cancel);
        rules.add(rule);
        return rules;
    }

    private static JsonArray item(double price, String des) {
        JsonObject item = new JsonObject();
        item.addProperty("rulePrice", CarStore.text(price));
        item.addProperty("limitStart", "0");
        item.addProperty("ruleDes", des);
        JsonArray list = new JsonArray();
        list.add(item);
        return list;
    }
}
