/*
 * Forwards the intercity home widget's events to an IntercityFragment owner. City picks go to
 * jumpToCity, and date and search requests are launched through the fragment's home launcher. The
 * notify action goes to jumpToNotify. Any other owner makes every method a no-op.
 */
package listener;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class IntercityMainListener implements com.caltevan.client.car.intercity.widget.IntercityMainWidget.OnIntercityListener {
    private final int index;
    private final Object owner;

    public IntercityMainListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    // Uses -1 as the index. The methods test only the owner's type.
    public IntercityMainListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onSelectCity(int type, com.caltevan.client.data.dao.CarCityResult startCity, com.caltevan.client.data.dao.CarCityResult endCity) {
        if (owner instanceof com.caltevan.client.car.intercity.IntercityFragment) {
            com.caltevan.client.car.intercity.IntercityFragment o = (com.caltevan.client.car.intercity.IntercityFragment) owner;
            // The type and both cities are passed on unchanged, nulls included.
            o.jumpToCity(type, startCity, endCity);
            return;
        }
    }

    @Override
    public void onSelectDate(android.content.Intent intent) {
        if (owner instanceof com.caltevan.client.car.intercity.IntercityFragment) {
            com.caltevan.client.car.intercity.IntercityFragment o = (com.caltevan.client.car.intercity.IntercityFragment) owner;
            // setClass sends the widget's intent, with its extras, to CalendarActivity before
            // launch. A null intent starts nothing.
            if (intent != null) o.transferStartLauncher(o.getHomeLauncher(), intent.setClass(o.requireContext(), com.caltevan.client.car.intercity.CalendarActivity.class));
            return;
        }
    }

    @Override
    public void onSearch(android.content.Intent intent) {
        if (owner instanceof com.caltevan.client.car.intercity.IntercityFragment) {
            com.caltevan.client.car.intercity.IntercityFragment o = (com.caltevan.client.car.intercity.IntercityFragment) owner;
            // The search intent is launched unchanged. A null intent starts nothing.
            if (intent != null) o.transferStartLauncher(o.getHomeLauncher(), intent);
            return;
        }
    }

    @Override
    public void onNotify() {
        if (owner instanceof com.caltevan.client.car.intercity.IntercityFragment) {
            com.caltevan.client.car.intercity.IntercityFragment o = (com.caltevan.client.car.intercity.IntercityFragment) owner;
            o.jumpToNotify();
            return;
        }
    }
}
