/*
 * Serves two listener kinds, switching on the construction index. As load-more, 10 fetches the
 * next page of the online order list. As an Rx click, 5 asks a charter order detail for its price
 * rule, and 14 hands a calendar bar's selected date to its listener.
 */
package p2;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ContactNameRuleClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener, rx.functions.Action1<Void> {
    private final int index;
    private final Object owner;

    public ContactNameRuleClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onLoadMoreRequested() {
        switch (index) {
            case 10: {
                com.caltevan.client.car.online.OnlineOrderList o = (com.caltevan.client.car.online.OnlineOrderList) owner;
                // The owner must be the OnlineOrderList, whose static loadNextPage fetches the
                // next page.
                com.caltevan.client.car.online.OnlineOrderList.loadNextPage(o);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 5: {
                com.caltevan.client.car.charter.CharterOrderDetail o = (com.caltevan.client.car.charter.CharterOrderDetail) owner;
                com.caltevan.client.car.charter.CharterOrderDetail.requestPriceRule(o);
                break;
            }
            case 14: {
                com.caltevan.client.widget.calendar.CarCalendarBar o = (com.caltevan.client.widget.calendar.CarCalendarBar) owner;
                // The listener receives the bar's currently selected date; with no listener set,
                // the click is ignored.
                if (o.getListener() != null) o.getListener().onCalendar(o.getSelectDate());
                break;
            }
            default:
                break;
        }
    }
}
