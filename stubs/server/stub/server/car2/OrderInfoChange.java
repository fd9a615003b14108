package stub.server.car2;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Change of a paid intercity order's points and contact phone (changeOrderInfo, "orderNo", from…/to… address and
 * coordinates, "contactPhone"): each may be changed once; the detail then answers changeOrderAddress / changeOrderPhone "1".
 */
final class OrderInfoChange implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        JsonObject order = Car2Store.order(call.require("orderNo"));
        if (!"MADE".equals(StandInData.text(order, "state"))) {
            throw new ApiError("20023006", "订单当前状态不能修改");
        }
        synchronized (Car2Store.class) {
            boolean address = false;
            for (String f : new String[]{"fromAddress", "fromLatitude", "fromLongitude", "fromAreaNo",
                    "toAddress", "toLatitude", "toLongitude", "toAreaNo"}) {
                String value = call.param(f);
                if (value != null && !value.equals(StandInData.text(order, f))) {
                    if ("1".equals(StandInData.text(order, "changeOrderAddress"))) {
                        throw new ApiError("20023007", "上下车点只能修改一次");
                    }
                    order.addProperty(f, value);
                    address = true;
                }
            }
            String phone = call.param("contactPhone");
            boolean phoneChanged = phone != null && !phone.isEmpty() && !phone.equals(StandInData.text(order, "contactPhone"));
            if (phoneChanged) {
                if ("1".equals(StandInData.text(order, "changeOrderPhone"))) {
                    throw new ApiError("20023007", "联系电话只能修改一次");
                }
                order.addProperty("contactPhone", phone);
                order.addProperty("changeOrderPhone", "1");
            }
            if (address) {
                order.addProperty("changeOrderAddress", "1");
            }
        }
        return new JsonObject();
    }
}
