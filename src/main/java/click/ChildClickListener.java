package click;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ChildClickListener implements com.caltevan.lib.widget.TitleView.OnBackListener {
    private final int index;
    private final Object owner;

    public ChildClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onBack() {
        switch (index) {
            case 10: {
                com.caltevan.client.car.online.OnlineRunActivity o = (com.caltevan.client.car.online.OnlineRunActivity) owner;
                o.onBackPressed();
                break;
            }
            default:
                break;
        }
    }
}
