/*
 * For index 0, advances an IntercityElectronic screen's service time by 1000 ms, redraws it, and
 * posts itself again on the screen's handler after 1000 ms. This forms a ticking loop. Other
 * indexes do nothing.
 */
package refresh;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ServiceTimeRefresher implements java.lang.Runnable {
    private final int index;
    private final Object owner;

    public ServiceTimeRefresher(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (index) {
            case 0: {
                com.caltevan.client.car.intercity.IntercityElectronic o = (com.caltevan.client.car.intercity.IntercityElectronic) owner;
                // 每秒走时
                o.setServiceTime(o.getServiceTime() + 1000L);
                o.showServiceTime();
                // With no handler, this tick is the last one.
                if (o.getHandler() != null) o.getHandler().postDelayed(this, 1000L);
                break;
            }
            default:
                break;
        }
    }
}
