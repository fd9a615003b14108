package listener;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ActivityResultCallback implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {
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
                OnlineOrderList.onItemChildClick(o, view, position);
                break;
            }
            default:
                break;
        }
    }
}
