package callbacks;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class MoreClickListener implements android.view.View.OnClickListener {
    private final int index;
    private final Object owner;

    public MoreClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 1: {
                com.caltevan.client.car.online.widget.OnlineChangePopup o = (com.caltevan.client.car.online.widget.OnlineChangePopup) owner;
                o.dismiss();
                break;
            }
            default:
                break;
        }
    }
}
