package stub.server.car2;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Intercity shift detail (getShiftDetail, "productNo"): the shift with its line. ticketLimit / limitValue / stockCount
 * are the free seats, so a sold-out shift answers 0 / 0 (the create page then shows its "sold out" block).
 * Answer QuickShiftDetailResult.
 */
final class ShiftDetail implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        String productNo = call.require("productNo");
        JsonObject line = Car2Store.lineOfProduct(call, productNo);
        JsonObject s = Car2Store.shift(call, productNo);
        int free = Car2Store.freeSeats(s);
        String date = Car2Store.date(Car2Store.integer(s, "dayOffset"));
        JsonObject d = new JsonObject();
        d.addProperty("lineNo", StandInData.text(line, "lineNo"));
        d.addProperty("productNo", productNo);
        d.addProperty("bizType", "CAR_INTERCITY");
        d.addProperty("protocol", StandInData.text(line, "protocol"));
        d.addProperty("date", date);
        d.addProperty("startDate", date);
        d.addProperty("shiftDate", date);
        d.addProperty("startTime", StandInData.text(s, "time"));
        d.addProperty("shiftTime", StandInData.text(s, "time"));
        d.addProperty("startName", StandInData.text(line, "startAreaName"));
        d.addProperty("endName", StandInData.text(line, "endAreaName"));
        d.addProperty("startCityNo", StandInData.text(line, "startCityNo"));
        d.addProperty("startCityName", StandInData.text(line, "startCityName"));
        d.addProperty("endCityNo", StandInData.text(line, "endCityNo"));
        d.addProperty("endCityName", StandInData.text(line, "endCityName"));
        d.addProperty("carrierName", StandInData.text(line, "carrierName"));
        d.addProperty("supplierName", StandInData.text(line, "supplierName"));
        d.addProperty("refundTime", StandInData.text(line, "refundMinutes"));
        d.addProperty("price", StandInData.text(s, "price"));
        d.addProperty("ticketPrice", Car2Store.number(StandInData.text(s, "price")));
        d.addProperty("stockCount", free);
        d.addProperty("block", free);
        d.addProperty("ticketLimitEnabled", true);
        d.addProperty("ticketLimit", free);
        d.addProperty("limitValue", free);
        d.addProperty("maxTicketCount", free);
        d.addProperty("couponLine", StandInData.text(line, "lineNo"));
        // the remarks row shows when there are remark options to choose from
        d.addProperty("isShowNote", !Car2Store.list(call, "car2RemarkOptions").isEmpty());
        return d;
    }
}
