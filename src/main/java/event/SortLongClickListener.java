/*
 * Click listener that, for index 6, makes its TrainSort owner sort by travel time and report the
 * new sort to its change listener. Any other index does nothing.
 */
package event;


/**
 * Click lambdas by index. 6: TrainSort's travel time tab.
 */
public final class SortLongClickListener implements android.view.View.OnClickListener {

    private final int index;
    private final Object owner;

    public SortLongClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 6: {
                com.caltevan.ticket.expand.train.widget.TrainSort o = (com.caltevan.ticket.expand.train.widget.TrainSort) owner;
                // 耗时排序：0 短→长，1 长→短；出发时间排序复位（2）
                o.sortOrder = o.sortOrder == 0 ? 1 : 0;
                // The field is set on every tap, so switching over from another field always takes
                // the order as it stands after the toggle.
                o.sortField = 2;
                // Only the travel-time tab shows the choice icon afterwards.
                o.longTab.setChoiceIcon(true);
                o.timeTab.setChoiceIcon(false);
                if (o.changeListener != null) {
                    // Fires after field, order and icons are updated, and passes moreSelected on
                    // unchanged.
                    o.changeListener.onChange(o.sortField, o.sortOrder, o.moreSelected);
                }
                break;
            }
            default:
                break;
        }
    }
}
