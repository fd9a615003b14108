/*
 * Handles three listener kinds, switching on the construction index. As a view click, 4 requests a
 * refund on a charter order detail. As a check change, 5 opens or closes a CharterMapChoice city
 * list. As an Rx click, 15 forwards a city header tap to its listener.
 */
package p2;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ChildSaveClickListener implements android.view.View.OnClickListener, com.caltevan.lib.inter.OnCheckListener, rx.functions.Action1<Void> {
    private final int index;
    private final Object owner;

    public ChildSaveClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 4: {
                com.caltevan.client.car.charter.CharterOrderDetail o = (com.caltevan.client.car.charter.CharterOrderDetail) owner;
                // 确认取消：申请退款
                com.caltevan.client.car.charter.CharterOrderDetail.requestRefund(o);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onCheck(boolean isCheck) {
        switch (index) {
            case 5: {
                com.caltevan.client.car.charter.widget.CharterMapChoice o = (com.caltevan.client.car.charter.widget.CharterMapChoice) owner;
                // 城市标记：展开或收起城市列表
                if (isCheck) {
                    o.showCityView();
                    if (o.cityListener != null) o.cityListener.onClickCity();
                } else {
                    // Unchecked hides the city view and re-enables map search input; the checked
                    // branch leaves input as it is.
                    o.hideCityView();
                    o.mapSearch.setCanInput(true);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 15: {
                com.caltevan.client.widget.CityHeadView o = (com.caltevan.client.widget.CityHeadView) owner;
                // With no listener set, the city tap does nothing.
                if (o.listener != null) o.listener.onCity();
                break;
            }
            default:
                break;
        }
    }
}
