/*
 * Click listener that picks its action by the index given at construction. Index 2 dismisses the
 * owner as a RefundAlternatePopup, index 3 calls choiceCity on the owner as a MapSearch, and any
 * other index does nothing.
 */
package event;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CityToggleClick implements android.view.View.OnClickListener {
    private final int index;
    private final Object owner;

    public CityToggleClick(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 2: {
                // The owner must be of the type that matches its index. A mismatch throws
                // ClassCastException when the view is tapped.
                com.caltevan.client.car.intercity.widget.RefundAlternatePopup o = (com.caltevan.client.car.intercity.widget.RefundAlternatePopup) owner;
                o.dismiss();
                break;
            }
            case 3: {
                com.caltevan.client.widget.MapSearch o = (com.caltevan.client.widget.MapSearch) owner;
                // 城市标记：切换城市列表
                o.choiceCity();
                break;
            }
            default:
                break;
        }
    }
}
