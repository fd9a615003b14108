package listener;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class LoadMoreAction implements com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener {
    private final int index;
    private final Object owner;

    public LoadMoreAction(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onLoadMoreRequested() {
        switch (index) {
            case 4: {
                com.caltevan.client.car.online.OnlineDriverDetail o = (com.caltevan.client.car.online.OnlineDriverDetail) owner;
                com.caltevan.client.car.online.OnlineDriverDetail.loadNextPage(o);
                break;
            }
            default:
                break;
        }
    }
}
