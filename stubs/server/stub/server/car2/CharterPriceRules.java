package stub.server.car2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * The fee rules of a charter product ("productNo": the product's or one of its cars', contents): List of CharterPriceRule {title, content}. A line
 * product's from its features (费用包含, 费用不含, 注意事项) and its cars' cancel fees; a day product's from its
 * description and each car's day price and cancel fee (data file's "charterLines" / "charterProducts").
 */
final class CharterPriceRules implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        String productNo = call.require("productNo");
        JsonObject chosen = CharterProducts.capacity(call, productNo);
        if (chosen != null) {
            productNo = StandInData.text(chosen, "productNo");
        }
        JsonArray rules = new JsonArray();
        JsonObject line = CharterLine.line(call, productNo);
        if (line != null) {
            String[][] features = {{"product_inclusion", "费用包含"}, {"product_not_inclusion", "费用不含"}, {"product_note", "注意事项"}};
            for (String[] f : features) {
                for (JsonElement e : line.getAsJsonArray("features")) {
                    if (StandInData.text(e.getAsJsonObject(), "name").equals(f[0])) {
                        rules.add(rule(f[1], StandInData.text(e.getAsJsonObject(), "value")));
                    }
                }
            }
            StringBuilder cancel = new StringBuilder();
            for (JsonElement e : line.getAsJsonArray("capacities")) {
                JsonObject car = e.getAsJsonObject();
                cancel.append(cancel.length() == 0 ? "" : "；").append(StandInData.text(car, "name"))
                        .append("取消费").append(StandInData.text(car, "cancelFee")).append("元");
            }
            rules.add(rule("取消规则", cancel.toString()));
            return rules;
        }
        for (JsonObject product : Car2Store.list(call, "charterProducts")) {
            if (StandInData.text(product, "productNo").equals(productNo)) {
                StringBuilder price = new StringBuilder(StandInData.text(product, "desc"));
                StringBuilder cancel = new StringBuilder();
                for (JsonElement v : product.getAsJsonArray("vehicles")) {
                    JsonObject vehicle = v.getAsJsonObject();
                    price.append("；").append(StandInData.text(vehicle, "name")).append(StandInData.text(vehicle, "price")).append("元/天");
                    for (JsonElement i : vehicle.getAsJsonArray("items")) {
                        cancel.append(cancel.length() == 0 ? "" : "；").append(StandInData.text(vehicle, "name"))
                                .append("取消费").append(StandInData.text(i.getAsJsonObject(), "cancelFee")).append("元");
                    }
                }
                rules.add(rule("计价方式", price.toString()));
                rules.add(rule("取消规则", cancel.toString()));
                return rules;
            }
        }
        throw new ApiError("20023001", "包车产品不存在");
    }

    private static JsonObject rule(String title, String content) {
        JsonObject r = new JsonObject();
        r.addProperty("title", title);
        r.addProperty("content", content);
        return r;
    }
}
