/*
 * On index 7, forwards a TrainSort tab click to its change listener's onScreen. Other indices do
 * nothing.
 */
package handler;


/**
 * Click lambdas by index. 7: TrainSort's filter tab.
 */
public final class SortMoreClickListener implements android.view.View.OnClickListener {

    private final int index;
    private final Object owner;

    public SortMoreClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 7: {
                com.caltevan.ticket.expand.train.widget.TrainSort o = (com.caltevan.ticket.expand.train.widget.TrainSort) owner;
                // 筛选
                if (o.changeListener != null) {
                    o.changeListener.onScreen();
                }
                break;
            }
            default:
                break;
        }
    }
}
