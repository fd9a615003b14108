package citypicker;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CityHeadListener implements com.caltevan.client.widget.CityHeadView.OnHeadListener {
    private final int index;
    private final Object owner;

    public CityHeadListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public CityHeadListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onCity() {
        if (owner instanceof com.caltevan.client.car.online.widget.OnlineMapChoice) {
            com.caltevan.client.car.online.widget.OnlineMapChoice o = (com.caltevan.client.car.online.widget.OnlineMapChoice) owner;
            if (o.locationCity != null) OnlineMapChoice.selectCity(o, o.locationCity);
            return;
        }
    }

    @Override
    public void onLocation() {
        if (owner instanceof com.caltevan.client.car.online.widget.OnlineMapChoice) {
            com.caltevan.client.car.online.widget.OnlineMapChoice o = (com.caltevan.client.car.online.widget.OnlineMapChoice) owner;
            if (o.cityListener != null) o.cityListener.onLocation();
            return;
        }
    }
}
