/*
 * Item-child click listener that, for index 13, reports the clicked business of an EnsureViewTab
 * to its listener, together with that item's current check state. Other indexes do nothing.
 */
package action;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class VehicleChildClickAction implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {
    private final int index;
    private final Object owner;

    public VehicleChildClickAction(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
        switch (index) {
            case 13: {
                com.caltevan.client.car.online.widget.EnsureViewTab o = (com.caltevan.client.car.online.widget.EnsureViewTab) owner;
                // The range test drops positions outside businessList, such as -1 or the list's
                // size, so get is only called with a valid index. A missing listener also makes
                // the click do nothing.
                if (o.listener != null && position >= 0 && position < o.businessList.size()) o.listener.onPrice(o.businessList.get(position), o.businessList.get(position).isCheck());
                break;
            }
            default:
                break;
        }
    }
}
