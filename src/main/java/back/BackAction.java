package back;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class BackAction implements com.caltevan.lib.widget.TitleView.OnBackListener {
    private final int index;
    private final Object owner;

    public BackAction(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onBack() {
        switch (index) {
            case 7: {
                com.caltevan.client.car.online.OnlinePayFinish o = (com.caltevan.client.car.online.OnlinePayFinish) owner;
                o.jumpToOrderDetail();
                break;
            }
            default:
                break;
        }
    }
}
