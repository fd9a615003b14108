package actions;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PerfectCancelListener implements android.view.View.OnClickListener {
    private final int index;
    private final Object owner;

    public PerfectCancelListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 4: {
                com.caltevan.client.car.online.widget.FindView o = (com.caltevan.client.car.online.widget.FindView) owner;
                if (o.listener != null) o.listener.onCancel();
                break;
            }
            default:
                break;
        }
    }
}
