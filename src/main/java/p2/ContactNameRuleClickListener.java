package p2;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ContactNameRuleClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener {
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
                OnlineOrderList.loadNextPage(o);
                break;
            }
            default:
                break;
        }
    }
}
