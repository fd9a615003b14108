package p2;

import com.caltevan.base.passenger.IDCardScanActivity;

/**
 * Click consumers told apart by index: 3 = the back icon of IDCardScanActivity closes the scan.
 * (car-2's IntercityEditActivity (8) and HandySelectActivity (6) use this class too: their owner adds those cases in
 * the edit that brings them in; see base-screens.md.)
 */
public final class BackClickConsumer implements rx.functions.Action1<Void> {

    private final int index;
    private final Object owner;

    public BackClickConsumer(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 3:
                ((IDCardScanActivity) owner).finish();
                break;
            case 8: {
                // 修改订单：重新取可换乘的区域
                com.caltevan.client.car.intercity.IntercityEditActivity o = (com.caltevan.client.car.intercity.IntercityEditActivity) owner;
                o.getMPresenter().loadChangeArea(1);
                break;
            }
            default:
                break;
        }
    }
}
