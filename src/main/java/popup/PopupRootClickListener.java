/*
 * Click listener that picks its action by index: only index 9 does anything, flipping the owner
 * TrainSort's departure-time sort and reporting the new state; any other index is ignored.
 */
package popup;


/**
 * Click lambdas by index. 9: TrainSort's departure time tab.
 */
public final class PopupRootClickListener implements android.view.View.OnClickListener {

    private final int index;
    private final Object owner;

    public PopupRootClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 9: {
                // For index 9 the owner must be a TrainSort, or the cast fails.
                com.caltevan.ticket.expand.train.widget.TrainSort o = (com.caltevan.ticket.expand.train.widget.TrainSort) owner;
                // 出发时间排序：0 早→晚，1 晚→早；时长排序复位（2）
                o.sortField = o.sortField == 0 ? 1 : 0;
                o.sortOrder = 2;
                // The time tab is marked chosen and the duration tab cleared before the listener
                // hears sortField, sortOrder and moreSelected.
                o.timeTab.setChoiceIcon(true);
                o.longTab.setChoiceIcon(false);
                if (o.changeListener != null) {
                    o.changeListener.onChange(o.sortField, o.sortOrder, o.moreSelected);
                }
                break;
            }
            default:
                break;
        }
    }
}
