/*
 * View click listener that, with index 20, calls doBack on the owner as a TrainContactActivity;
 * other indexes leave the click unhandled. The owner must be a TrainContactActivity whenever index
 * is 20, or the cast throws.
 */
package actions;


/**
 * Click lambdas by index. 20: "返回修改坐席" of TrainContactActivity's unsupported-seat notice closes the
 * passenger choice.
 */
public final class BuyClickHandler implements android.view.View.OnClickListener {

    private final int index;
    private final Object owner;

    public BuyClickHandler(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 20: {
                com.caltevan.ticket.expand.train.TrainContactActivity o = (com.caltevan.ticket.expand.train.TrainContactActivity) owner;
                // 返回修改坐席
                o.doBack();
                break;
            }
            default:
                break;
        }
    }
}
