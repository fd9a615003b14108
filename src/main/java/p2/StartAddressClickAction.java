/*
 * Acts both as an adapter child-click listener and as an RxJava action; the index given at
 * construction picks the case, and other indices do nothing. Index 15 passes the tapped address of
 * OnlineMapChoice to its address listener. Index 7 asks the intercity edit presenter to load
 * change areas with argument 0. Index 6 books a handy bus ride by opening CreateQuickActivity with
 * the chosen pick-up and drop-off sites.
 */
package p2;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class StartAddressClickAction implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener, rx.functions.Action1<Void> {
    private final int index;
    private final Object owner;

    public StartAddressClickAction(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
        switch (index) {
            case 15: {
                com.caltevan.client.car.online.widget.OnlineMapChoice o = (com.caltevan.client.car.online.widget.OnlineMapChoice) owner;
                // A position outside addressList, or a missing listener, drops the tap; for
                // example, position 3 with three addresses does nothing.
                if (position >= 0 && position < o.addressList.size() && o.addressListener != null) o.addressListener.onAddress(o.addressList.get(position));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 7: {
                com.caltevan.client.car.intercity.IntercityEditActivity o = (com.caltevan.client.car.intercity.IntercityEditActivity) owner;
                o.getMPresenter().loadChangeArea(0);
                break;
            }
            case 6: {
                com.caltevan.client.car.handy.HandySelectActivity o = (com.caltevan.client.car.handy.HandySelectActivity) owner;
                // 预订：带着选中的上下车站点去下单
                com.caltevan.client.car.handy.presenter.HandySelectPresenter presenter = o.getMPresenter();
                com.caltevan.client.data.entity.car.HandyBusSiteResult up = null;
                com.caltevan.client.data.entity.car.HandyBusSiteResult down = null;
                // Each loop keeps the last site flagged as chosen, so when several are flagged the
                // later one wins; when none is flagged the value stays null.
                for (com.caltevan.client.data.entity.car.HandyBusSiteResult site : presenter.getUpBusSites()) if (site.isChoice()) up = site;
                for (com.caltevan.client.data.entity.car.HandyBusSiteResult site : presenter.getDownBusSites()) if (site.isChoice()) down = site;
                // The pick-up site is checked first, so when both are missing only the pick-up
                // toast shows.
                if (up == null) {
                    o.toast("请选择上车站点");
                    return;
                }
                if (down == null) {
                    o.toast("请选择下车站点");
                    return;
                }
                android.content.Intent intent = new android.content.Intent(o, com.caltevan.client.car.intercity.CreateQuickActivity.class);
                // Besides the product and line, the extras carry both sites' area numbers, the
                // pick-up site number and each site wrapped as a PointBean.
                intent.putExtra("productNo", o.getProductNo());
                intent.putExtra("lineNo", o.getLineNo());
                intent.putExtra("startAreaNo", up.getAreaNo());
                intent.putExtra("endAreaNo", down.getAreaNo());
                intent.putExtra("startSiteNo", up.getSiteNo());
                intent.putExtra("startPoint", new com.caltevan.client.data.bean.PointBean(up));
                intent.putExtra("endPoint", new com.caltevan.client.data.bean.PointBean(down));
                // The member card is attached only when extraPosition indexes the list; for
                // example, position -1, or position 2 with two cards, adds no extra.
                if (o.getMemberCards() != null && o.getExtraPosition() >= 0 && o.getExtraPosition() < o.getMemberCards().size()) {
                    intent.putExtra("memberLine", o.getMemberCards().get(o.getExtraPosition()));
                }
                if (o.getServicePackages() != null && !o.getServicePackages().isEmpty()) {
                    // Only the first service package is passed on.
                    intent.putExtra("servicePackage", o.getServicePackages().get(0));
                }
                o.transferStartActivity(intent);
                break;
            }
            default:
                break;
        }
    }
}
