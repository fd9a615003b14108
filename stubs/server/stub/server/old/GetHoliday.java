package stub.server.old;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;

import stub.server.Call;
import stub.server.Handler;

/**
 * common/ getHoliday: the sale dates from today for "preSellDays" days (SaleDate: year = yyyy-MM-dd,
 * date = M-d, name = the weekday, play = "1" on weekends).
 */
final class GetHoliday implements Handler {
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    @Override
    public Object handle(Call call) throws Exception {
        int days;
        try {
            days = Integer.parseInt(call.param("preSellDays") == null ? "15" : call.param("preSellDays"));
        } catch (NumberFormatException e) {
            days = 15;
        }
        JsonArray data = new JsonArray();
        LocalDate day = LocalDate.now();
        for (int i = 0; i < Math.max(1, days); i++, day = day.plusDays(1)) {
            JsonObject sale = new JsonObject();
            sale.addProperty("year", day.format(OldData.DATE));
            sale.addProperty("date", day.getMonthValue() + "-" + day.getDayOfMonth());
            sale.addProperty("name", WEEK[day.getDayOfWeek().getValue() - 1]);
            boolean weekend = day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY;
            sale.addProperty("play", weekend ? "1" : "");
            data.add(sale);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return OldAnswer.ok(answer);
    }
}
