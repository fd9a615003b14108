/*
 * Click listener whose case is picked by the index given at construction: index 8 treats the owner
 * as a StationActivity and lets its static returnStationAndFinish hand the station back, while
 * other indexes do nothing.
 */
package callbacks;


/**
 * Click listeners by index. 8: the "设为起点" button of StationActivity's info window returns that station.
 */
public final class StationStartClickListener implements android.view.View.OnClickListener {

    private final int index;
    private final Object owner;

    public StationStartClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 8: {
                // The cast happens only in this case, so other indexes accept an owner of any
                // type.
                com.caltevan.ticket.main.StationActivity o = (com.caltevan.ticket.main.StationActivity) owner;
                // 设为出发站：把当前信息窗的车站返回给调用页
                com.caltevan.ticket.main.StationActivity.returnStationAndFinish(o);
                break;
            }
            default:
                break;
        }
    }
}
