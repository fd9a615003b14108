package handler;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ClickAction implements android.view.View.OnClickListener {
    private final int index;
    private final Object owner;

    public ClickAction(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 3: {
                com.caltevan.client.car.online.OnlinePayFinish o = (com.caltevan.client.car.online.OnlinePayFinish) owner;
                if (!com.caltevan.lib.util.TextUtil.isEmptyString(o.servicePhone)) o.doCall(o.servicePhone);
                break;
            }
            default:
                break;
        }
    }
}
