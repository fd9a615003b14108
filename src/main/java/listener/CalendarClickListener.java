/*
 * One class serves three callback types, each dispatched on the index given at construction, with
 * the owner cast to the screen that case expects: a login redirect for CharterDayCreate (3),
 * side-bar letter jumps for IntercityCity (6), and two Rx clicks for ticket screens (12 and 16).
 * An index with no case in a method leaves that callback doing nothing, and a wrong owner type
 * throws ClassCastException at the cast.
 */
package listener;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CalendarClickListener implements com.caltevan.base.sdk.BstAccountApi.OnLoginListener, com.caltevan.lib.widget.SideBar.OnTouchingLetterChangedListener, rx.functions.Action1<Void> {
    private final int index;
    private final Object owner;

    public CalendarClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void jumpToLogin(android.content.Intent intent) {
        switch (index) {
            case 3: {
                com.caltevan.client.car.charter.CharterDayCreate o = (com.caltevan.client.car.charter.CharterDayCreate) owner;
                // 未登录：打开登录页，回来后在 onActivityResult 中按 CHARTER_DAY 重新加载联系人
                o.customStartActivity(intent, route.PageType.CHARTER_DAY.getType());
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        switch (index) {
            case 6: {
                com.caltevan.client.car.intercity.IntercityCity o = (com.caltevan.client.car.intercity.IntercityCity) owner;
                java.util.List<com.caltevan.client.data.dao.CarCityResult> cities = o.getMPresenter().getSortedCities();
                for (int i = 0; i < cities.size(); i++) {
                    String en = cities.get(i).getShortEnNameOrDefault();
                    // A city's group letter is the upper-cased first character of its short
                    // English name, or "#" when that name is null or empty; for example "sh" gives
                    // "S".
                    String first = en == null || en.isEmpty() ? "#" : en.substring(0, 1).toUpperCase();
                    if (first.equals(s)) {
                        // The adapter position is the city index plus one, so a first match at i =
                        // 4 scrolls position 5 to the top at offset 0; only the first city with
                        // that letter is used.
                        o.layoutManager.scrollToPositionWithOffset(i + 1, 0);
                        return;
                    }
                }
                // No matching city, or a null letter, leaves the list where it is.
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 12: {
                // ticket: BusInsuranceActivity's "view policy" button
                com.caltevan.ticket.expand.bus.BusInsuranceActivity.requestPolicy((com.caltevan.ticket.expand.bus.BusInsuranceActivity) owner);
                break;
            }
            case 16: {
                // ticket: GrabTrainTicketActivity's title back: open popups close first
                ((com.caltevan.ticket.expand.grab.GrabTrainTicketActivity) owner).dismissPopups();
                break;
            }
            default:
                break;
        }
    }
}
