/*
 * One class serves three listener kinds, each switching on the construction index. As an Rx click,
 * 12 opens feedback for the ride-hailing order list, 7 runs the charter detail's bottom button,
 * and 15 asks a city header for location. As a popup button, 6 closes CharterDayCreate. As an item
 * child click, 8 passes the tapped address in a CharterMapChoice list to its listener.
 */
package p2;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ChildBirthdayClickListener implements rx.functions.Action1<Void>, com.caltevan.lib.popup.TextPopup.OnButtonListener, com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {
    private final int index;
    private final Object owner;

    public ChildBirthdayClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 12: {
                com.caltevan.client.car.online.OnlineOrderList o = (com.caltevan.client.car.online.OnlineOrderList) owner;
                // Feedback is opened with the ride-hailing business code from BizType.CAR_HAILING
                // and an empty third argument.
                o.pushToFeedBack("网约车订单", "网约车", "", com.caltevan.base.data.enums.BizType.CAR_HAILING.getCode());
                break;
            }
            case 7: {
                com.caltevan.client.car.charter.CharterOrderDetail o = (com.caltevan.client.car.charter.CharterOrderDetail) owner;
                com.caltevan.client.car.charter.CharterOrderDetail.onBottomButtonClick(o);
                break;
            }
            case 15: {
                com.caltevan.client.widget.CityHeadView o = (com.caltevan.client.widget.CityHeadView) owner;
                // 打开定位权限
                if (o.listener != null) o.listener.onLocation();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onButton() {
        switch (index) {
            case 6: {
                com.caltevan.client.car.charter.CharterDayCreate o = (com.caltevan.client.car.charter.CharterDayCreate) owner;
                // 价格查询失败：关闭本页
                o.finish();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
        switch (index) {
            case 8: {
                com.caltevan.client.car.charter.widget.CharterMapChoice o = (com.caltevan.client.car.charter.widget.CharterMapChoice) owner;
                // Positions beyond addressList, such as a click arriving after the list shrank,
                // are ignored.
                if (position < 0 || position >= o.addressList.size()) return;
                // Only the address layout child reports. Taps on other child views of the row are
                // ignored, as is any tap when no addressListener is set.
                if (view.getId() == com.caltevan.car.client.R.id.online_address_layout && o.addressListener != null) o.addressListener.onAddress(o.addressList.get(position));
                break;
            }
            default:
                break;
        }
    }
}
