package listener;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PreviousClickListener implements rx.functions.Action1<Void>, android.view.View.OnClickListener {
    private final int index;
    private final Object owner;

    public PreviousClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 17: {
                com.caltevan.client.car.online.widget.ResourceView o = (com.caltevan.client.car.online.widget.ResourceView) owner;
                if (o.resourceListener != null) o.resourceListener.onClickOld();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 13: {
                com.caltevan.client.car.online.module.running.RunningMainModule.RunningBackView o = (com.caltevan.client.car.online.module.running.RunningMainModule.RunningBackView) owner;
                o.onHide();
                break;
            }
            default:
                break;
        }
    }
}
