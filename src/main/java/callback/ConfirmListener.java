package callback;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ConfirmListener implements com.caltevan.lib.popup.TextPopup.OnButtonListener {
    private final int index;
    private final Object owner;

    public ConfirmListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onButton() {
        switch (index) {
            case 3: {
                com.caltevan.client.car.charter.CharterDayChoice o = (com.caltevan.client.car.charter.CharterDayChoice) owner;
                // 没有可选产品，关闭页面
                o.finish();
                break;
            }
            default:
                break;
        }
    }
}
