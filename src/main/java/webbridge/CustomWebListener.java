package webbridge;

import com.caltevan.base.web.BaseWebActivity;
import com.caltevan.ticket.main.WebActivity;

import java.util.Map;

/**
 * Ticket WebActivity's URL hooks: the cash page's over.html targets (built in
 * BaseTicketActivity.getBasePayUrl: "##payFinish", "##backToNative", "##quickUrl") and pay results
 * lead to the pay result or the order detail of the page's order.
 */
public final class CustomWebListener implements BaseWebActivity.OnCustomWebListener {

    private final WebActivity activity;

    public CustomWebListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isUrl(String url) {
        if (url == null) {
            return false;
        }
        if (url.contains("payFinish")) {
            activity.jumpToPayResult();
            return true;
        }
        if (url.contains("quickUrl")) {
            activity.jumpToOrderDetail();
            return true;
        }
        return false;
    }

    @Override
    public boolean isBack(String url) {
        return url != null && url.contains("backToNative");
    }

    @Override
    public void onBack(String where) {
        // Leaving a cash page returns to the order it was paying for.
        if (activity.getOrderNo() != null && !activity.getOrderNo().isEmpty()) {
            activity.jumpToOrderDetail();
        }
    }

    @Override
    public void onPayResult() {
        activity.jumpToPayResult();
    }

    @Override
    public void onCustomParam(Map<String, String> paramMap) {
        if (paramMap.containsKey("orderNo")) {
            activity.setOrderNo(paramMap.get("orderNo"));
        }
        if (paramMap.containsKey("payFinish")) {
            activity.jumpToPayResult();
        } else {
            activity.jumpToOrderDetail();
        }
    }
}
