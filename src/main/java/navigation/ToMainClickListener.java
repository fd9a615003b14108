/*
 * Click handler chosen by index. For index 7 it makes the train filter popup collect its chosen
 * conditions, closes the popup, then passes its screenInfo to the screen-changed listener.
 */
package navigation;


/**
 * Click lambdas by index. 7: TrainScreenListPopup's "确定" applies the filter.
 */
public final class ToMainClickListener implements android.view.View.OnClickListener {

    private final int index;
    private final Object owner;

    public ToMainClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 7: {
                com.caltevan.ticket.expand.train.widget.TrainScreenListPopup o = (com.caltevan.ticket.expand.train.widget.TrainScreenListPopup) owner;
                // 确定：记下所选条件，关闭后交给监听者
                o.collectSelected();
                o.dismiss();
                if (o.screenChangedListener != null) {
                    // collectSelected has already run, so screenInfo holds the current selection
                    // when it is passed on.
                    o.screenChangedListener.onScreenChanged(true, o.screenInfo, false);
                }
                break;
            }
            default:
                break;
        }
    }
}
