package callback;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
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
            case 4: {
                com.caltevan.client.car.online.OnlinePayFinish o = (com.caltevan.client.car.online.OnlinePayFinish) owner;
                o.backToMain(com.caltevan.base.data.enums.BizType.CAR_HAILING.getCode(), null);
                break;
            }
            default:
                break;
        }
    }
}
