/*
 * Serves two callbacks keyed on the owner's runtime type, with a1 as the extra value. As an
 * OnChoiceListener for a CharterMapChoice, a1 is a SearchBean; its parsed sub-POIs are indexed by
 * the chosen position, and the match goes to addressListener. As a step listener for a
 * RefundMultiAdapter, a1 is the row's BaseViewHolder, and the count goes to stepListener with that
 * row's layout position.
 */
package b4;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CopyTicketClickListener implements com.caltevan.lib.inter.OnChoiceListener, com.caltevan.lib.widget.StepView.OnStepListener {
    private final int index;
    private final Object owner;
    private final Object a1;

    public CopyTicketClickListener(int index, Object owner, Object a1) {
        this.index = index;
        this.owner = owner;
        this.a1 = a1;
    }

    // The two-argument constructor stores index -1, and neither callback reads the index.
    public CopyTicketClickListener(Object owner, Object a1) {
        this(-1, owner, a1);
    }

    @Override
    public void onChoice(int position) {
        if (owner instanceof com.caltevan.client.car.charter.widget.CharterMapChoice) {
            com.caltevan.client.car.charter.widget.CharterMapChoice o = (com.caltevan.client.car.charter.widget.CharterMapChoice) owner;
            // 子地点标签
            com.caltevan.client.data.dao.SearchBean item = (com.caltevan.client.data.dao.SearchBean) a1;
            java.util.List<com.caltevan.client.data.dao.SearchBean> subs = item.parseSubPois();
            // parseSubPois runs again on every choice, and positions outside its result are
            // dropped.
            if (position >= 0 && position < subs.size() && o.addressListener != null) o.addressListener.onAddress(subs.get(position));
            return;
        }
    }

    @Override
    public void onCount(int count) {
        if (owner instanceof com.caltevan.client.car.intercity.adapter.RefundMultiAdapter) {
            com.caltevan.client.car.intercity.adapter.RefundMultiAdapter o = (com.caltevan.client.car.intercity.adapter.RefundMultiAdapter) owner;
            // 多选退票：把选中的数量交给外部
            com.chad.library.adapter.base.BaseViewHolder holder = (com.chad.library.adapter.base.BaseViewHolder) a1;
            if (o.stepListener != null) o.stepListener.onStep(count, holder.getLayoutPosition());
            return;
        }
    }
}
