package listener;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ElectronTicketClickListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    private final int index;
    private final Object owner;

    public ElectronTicketClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        switch (index) {
            case 9: {
                com.caltevan.client.car.online.OnlineOrderList o = (com.caltevan.client.car.online.OnlineOrderList) owner;
                OnlineOrderList.refreshList(o);
                break;
            }
            default:
                break;
        }
    }
}
