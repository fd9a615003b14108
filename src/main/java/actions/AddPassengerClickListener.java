package actions;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AddPassengerClickListener implements android.view.View.OnClickListener {
    private final int index;
    private final Object owner;

    public AddPassengerClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 4: {
                com.caltevan.client.car.online.widget.FindView o = (com.caltevan.client.car.online.widget.FindView) owner;
                // 展开 / 收起追加车型
                o.addLayout.setVisibility(o.addLayout.getVisibility() == android.view.View.VISIBLE ? android.view.View.GONE : android.view.View.VISIBLE);
                break;
            }
            default:
                break;
        }
    }
}
