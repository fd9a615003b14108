/*
 * The index chooses a case inside each interface method, so the same number means different things
 * in call and in onItemChildClick. Index 13 in call goes on to test the owner's type and handles
 * whichever of two widgets it is.
 */
package action;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AddressChoiceListener implements rx.functions.Action1<Void>, com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {
    private final int index;
    private final Object owner;

    public AddressChoiceListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            // A TakeView owner forwards onPreChange; a ReportChoicePopup owner closes and forwards
            // onAdd; any other owner does nothing.
            case 13: {
                if (owner instanceof com.caltevan.client.car.online.widget.TakeView) {
                    com.caltevan.client.car.online.widget.TakeView o = (com.caltevan.client.car.online.widget.TakeView) owner;
                    if (o.getListener() != null) o.getListener().onPreChange();
                    return;
                }
                if (owner instanceof com.caltevan.client.car.online.report.widget.ReportChoicePopup) {
                    com.caltevan.client.car.online.report.widget.ReportChoicePopup o = (com.caltevan.client.car.online.report.widget.ReportChoicePopup) owner;
                    // The popup is closed before the listener runs, and it is closed even when no
                    // listener is set.
                    o.dismiss();
                    if (o.listener != null) o.listener.onAdd();
                    return;
                }
                break;
            }
            case 15: {
                com.caltevan.client.car.online.widget.OnlineRecommendPopup o = (com.caltevan.client.car.online.widget.OnlineRecommendPopup) owner;
                o.dismiss();
                // Passes true to onRecommend after closing the popup.
                if (o.recommendListener != null) o.recommendListener.onRecommend(true);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
        switch (index) {
            case 14: {
                com.caltevan.client.car.online.widget.FindView o = (com.caltevan.client.car.online.widget.FindView) owner;
                // Positions outside choiceBizList are skipped, as is a missing listener.
                if (o.listener != null && position >= 0 && position < o.choiceBizList.size()) {
                    o.listener.onPrice(o.choiceBizList.get(position));
                }
                break;
            }
            case 12: {
                com.caltevan.client.car.online.adapter.OnlineQAAdapter qa = (com.caltevan.client.car.online.adapter.OnlineQAAdapter) adapter;
                // Removes by value with Integer.valueOf, not by index; with expanded [5],
                // remove(5) as an int would try index 5 and fail.
                if (qa.getExpandedPositions().contains(position)) qa.getExpandedPositions().remove(Integer.valueOf(position));
                else qa.getExpandedPositions().add(position);
                // Only the tapped row is redrawn, which shows it opened or closed.
                qa.notifyItemChanged(position);
                break;
            }
            default:
                break;
        }
    }
}
