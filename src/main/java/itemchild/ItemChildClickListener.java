/*
 * Child-click listener that acts only when its owner is a ServicePackageInsure. It looks up the
 * clicked position in the list given at construction. When that item is an InsureItem whose
 * QuickInsureInfo has a policy URL, it passes the URL to the owner listener's onPdf.
 */
package itemchild;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ItemChildClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {
    private final int index;
    private final Object owner;
    private final Object insureList;

    public ItemChildClickListener(int index, Object owner, Object insureList) {
        this.index = index;
        this.owner = owner;
        this.insureList = insureList;
    }

    public ItemChildClickListener(Object insureList, Object owner) {
        this(-1, owner, insureList);
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
        if (owner instanceof com.caltevan.client.car.intercity.widget.ServicePackageInsure) {
            com.caltevan.client.car.intercity.widget.ServicePackageInsure o = (com.caltevan.client.car.intercity.widget.ServicePackageInsure) owner;
            // 保单 PDF
            java.util.List items = (java.util.List) insureList;
            // Out-of-range positions or a missing listener end the click silently; for example,
            // position 3 in a three-item list is ignored.
            if (position < 0 || position >= items.size() || o.getListener() == null) return;
            Object item = items.get(position);
            // Items of another type, items without QuickInsureInfo and policies with a null URL
            // all do nothing.
            if (item instanceof insure.InsureItem && ((insure.InsureItem) item).getQuickInsureInfo() != null) {
                String url = ((insure.InsureItem) item).getQuickInsureInfo().getInsurePolicyUrl();
                if (url != null) o.getListener().onPdf(url);
            }
            return;
        }
    }
}
