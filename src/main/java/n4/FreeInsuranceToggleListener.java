/*
 * Click handler chosen by index. For index 3 it treats the owner as a speed popup and hands the
 * first checked speed to the popup's listener.
 */
package n4;


/**
 * Click lambdas by index. 3: ChoiceGrabTicketSpeedPopup's "确定" hands over the chosen speed.
 */
public final class FreeInsuranceToggleListener implements android.view.View.OnClickListener {

    private final int index;
    private final Object owner;

    public FreeInsuranceToggleListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 3: {
                com.caltevan.ticket.expand.grab.widget.ChoiceGrabTicketSpeedPopup o = (com.caltevan.ticket.expand.grab.widget.ChoiceGrabTicketSpeedPopup) owner;
                // 确定：交出选中的抢票速度
                if (o.speedList != null) {
                    for (com.caltevan.ticket.data.entity.train.TrainDetail.SpeedInfo speed : o.speedList) {
                        // The first checked entry wins. With none checked, or with a null list,
                        // the popup stays open and nothing is reported.
                        if (speed.isChecked()) {
                            // The popup closes before the listener is called.
                            o.dismiss();
                            if (o.listener != null) {
                                o.listener.onSpeedChoice(speed);
                            }
                            return;
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
