/*
 * Fills the line name of one more-lines row once the TextView can report its width. The
 * cities-only label is used when both stations are empty. Otherwise the label with stations is
 * measured with the view's paint against the width inside the padding.
 */
package task;

import android.text.TextUtils;
import android.widget.TextView;

import com.caltevan.client.car.intercity.adapter.MoreViewAdapter;
import com.caltevan.client.data.entity.car.IntercityPriceList;

/**
 * 更多线路一行的线路名：等文字框量好宽度后再填，放得下时带上下车站（城市·站点 - 城市·站点），放不下只写城市。
 */
public final class LineNameRunnable implements Runnable {

    private final MoreViewAdapter adapter;
    private final TextView textView;
    private final IntercityPriceList.MoreOrderItem item;

    public LineNameRunnable(MoreViewAdapter adapter, TextView textView, IntercityPriceList.MoreOrderItem item) {
        this.adapter = adapter;
        this.textView = textView;
        this.item = item;
    }

    @Override
    public void run() {
        String cities = nullToEmpty(item.getStartCity()) + " - " + nullToEmpty(item.getEndCity());
        if (TextUtils.isEmpty(item.getStartStation()) && TextUtils.isEmpty(item.getEndStation())) {
            textView.setText(cities);
            return;
        }
        String full = nullToEmpty(item.getStartCity()) + station(item.getStartStation()) + " - "
                + nullToEmpty(item.getEndCity()) + station(item.getEndStation());
        int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        // A width of 0 or less, as before layout, counts as fitting, so the full label is shown.
        // Example: a width of 300 with padding of 20 on each side leaves 260, so a full label
        // measuring 280 falls back to cities only.
        boolean fits = width <= 0 || textView.getPaint().measureText(full) <= width;
        textView.setText(fits ? full : cities);
    }

    private static String station(String name) {
        return TextUtils.isEmpty(name) ? "" : "·" + name;
    }

    /**
     * A null city gives an empty string; otherwise the city's name is used.
     */
    private static String nullToEmpty(com.caltevan.client.data.dao.CarCityResult city) {
        return city == null ? "" : city.getCityName();
    }
}
