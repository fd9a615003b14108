/*
 * An item click listener keyed on the owner's type. For an OnlineMapChoice, the tapped position
 * indexes cityList directly and the city there goes to the static selectCity. Other owners, and
 * positions outside the list, are ignored.
 */
package b4;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TextJoiner extends com.chad.library.adapter.base.listener.OnItemClickListener {
    private final int index;
    private final Object owner;

    public TextJoiner(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    // The one-argument form stores index -1, which onSimpleItemClick never reads. There, a local
    // variable named index shadows this field.
    public TextJoiner(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
        if (owner instanceof com.caltevan.client.car.online.widget.OnlineMapChoice) {
            com.caltevan.client.car.online.widget.OnlineMapChoice o = (com.caltevan.client.car.online.widget.OnlineMapChoice) owner;
            // 城市列表（位置已不含定位头部）
            int index = position;
            if (index >= 0 && index < o.cityList.size()) com.caltevan.client.car.online.widget.OnlineMapChoice.selectCity(o, o.cityList.get(index));
            return;
        }
    }
}
