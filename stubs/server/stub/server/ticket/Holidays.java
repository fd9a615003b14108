package stub.server.ticket;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * The holidays of the data file ("ticketHolidays": date, name, play 1 rest day / 0 working day) within the next
 * "preSellDays" days. common/ getHoliday (grab calendar): HolidayResult of SaleDate (year = yyyy-MM-dd, date =
 * M-d, name, play); gateway/base/holiday queryHolidays (the bus calendar): a list of CalendarDayMark (date, mark
 * text 休/班, shown).
 */
final class Holidays implements Handler {
    private final boolean marks;

    Holidays(boolean marks) {
        this.marks = marks;
    }

    @Override
    public Object handle(Call call) {
        int days = (int) TicketData.number(call.param("preSellDays"));
        LocalDate first = LocalDate.now();
        LocalDate last = first.plusDays(Math.max(days, 30));
        JsonArray list = new JsonArray();
        for (JsonElement e : call.data.list("ticketHolidays")) {
            JsonObject h = e.getAsJsonObject();
            LocalDate day = LocalDate.parse(StandInData.text(h, "date"), TicketData.DATE);
            if (day.isBefore(first) || day.isAfter(last)) {
                continue;
            }
            boolean rest = "1".equals(StandInData.text(h, "play"));
            JsonObject item = new JsonObject();
            if (marks) {
                item.addProperty("date", StandInData.text(h, "date"));
                item.addProperty("markFlag", "1");
                item.addProperty("markText", rest ? "休" : "班");
                item.addProperty("showTextFlag", "1");
            } else {
                item.addProperty("year", StandInData.text(h, "date"));
                item.addProperty("date", day.getMonthValue() + "-" + day.getDayOfMonth());
                item.addProperty("name", StandInData.text(h, "name"));
                item.addProperty("play", rest ? "1" : "0");
            }
            list.add(item);
        }
        if (marks) {
            return list;
        }
        JsonObject answer = new JsonObject();
        answer.add("data", list);
        return answer;
    }
}
