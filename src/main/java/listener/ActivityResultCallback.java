/*
 * One object serving five listener interfaces. Each method has its own switch on the construction
 * index, so an instance only reacts through the callback that matches its index: 12 for adapter
 * child clicks, 4 for a popup button, 6 for sidebar letters, 21 for the Rx action and 20 for a
 * plain click. Any other pairing of index and method does nothing. Each case casts owner to the
 * type it expects, so a mismatched owner throws ClassCastException.
 */
package listener;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ActivityResultCallback implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener, com.caltevan.lib.popup.TextPopup.OnButtonListener, com.caltevan.lib.widget.SideBar.OnTouchingLetterChangedListener, rx.functions.Action1<Void>, android.view.View.OnClickListener {
    private final int index;
    private final Object owner;

    public ActivityResultCallback(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
        switch (index) {
            case 12: {
                com.caltevan.client.car.online.OnlineOrderList o = (com.caltevan.client.car.online.OnlineOrderList) owner;
                // Forwards the clicked view and position to a static handler on the order list,
                // passing the owner in explicitly.
                com.caltevan.client.car.online.OnlineOrderList.onItemChildClick(o, view, position);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onButton() {
        switch (index) {
            case 4: {
                com.caltevan.client.car.charter.CharterDayCreate o = (com.caltevan.client.car.charter.CharterDayCreate) owner;
                // 价格有变：回到包车首页重新预定
                com.caltevan.client.car.charter.CharterDayCreate.goToMainPage(o);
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
                com.caltevan.client.car.charter.widget.CharterMapChoice o = (com.caltevan.client.car.charter.widget.CharterMapChoice) owner;
                // This local index shadows the field. Only the letter's first character is used,
                // and a negative result means there is no such section, so nothing scrolls.
                int index = o.getPositionForSection(s.charAt(0));
                // Adding the header count moves the target past the header rows. Example: a
                // section at position 5 with one header scrolls to position 6, aligned to the top
                // with offset 0.
                if (index >= 0) o.cityLayoutManager.scrollToPositionWithOffset(index + o.cityAdapter.getHeaderLayoutCount(), 0);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 21: {
                // ticket: TrainAddContactActivity's save button
                com.caltevan.ticket.expand.train.TrainAddContactActivity.submitContact((com.caltevan.ticket.expand.train.TrainAddContactActivity) owner);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 20: {
                // ticket: "去选择" of GrabTrainTicketActivity's notice: choose alternative trains
                ((com.caltevan.ticket.expand.grab.GrabTrainTicketActivity) owner).showShiftPopup();
                break;
            }
            default:
                break;
        }
    }
}
