package listener;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class GoRefundListener implements rx.functions.Action1<Void>, com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {
    private final int index;
    private final Object owner;

    public GoRefundListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 8: {
                com.caltevan.client.car.online.report.widget.ReportChoicePopup o = (com.caltevan.client.car.online.report.widget.ReportChoicePopup) owner;
                o.dismiss();
                if (o.listener != null) o.listener.onCorrect();
                break;
            }
            case 9: {
                com.caltevan.client.car.online.widget.OnlineRecommendPopup o = (com.caltevan.client.car.online.widget.OnlineRecommendPopup) owner;
                o.dismiss();
                if (o.listener != null) o.listener.onRecommend(false);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
        switch (index) {
            case 7: {
                com.caltevan.client.car.online.price.OnlinePriceCarpool o = (com.caltevan.client.car.online.price.OnlinePriceCarpool) owner;
                com.caltevan.client.car.online.adapter.OnlineQAAdapter qa = (com.caltevan.client.car.online.adapter.OnlineQAAdapter) adapter;
                if (qa.getExpandedPositions().contains(position)) qa.getExpandedPositions().remove(Integer.valueOf(position));
                else qa.getExpandedPositions().add(position);
                qa.notifyItemChanged(position);
                break;
            }
            default:
                break;
        }
    }
}
