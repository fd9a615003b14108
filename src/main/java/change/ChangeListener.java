package change;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ChangeListener implements com.caltevan.client.car.online.widget.OnlineChangePopup.OnChangeListener {
    private final int index;
    private final Object owner;
    private final Object a1;
    private final Object a2;

    public ChangeListener(int index, Object owner, Object a1, Object a2) {
        this.index = index;
        this.owner = owner;
        this.a1 = a1;
        this.a2 = a2;
    }

    public ChangeListener(Object owner, Object a1, Object a2) {
        this(-1, owner, a1, a2);
    }

    @Override
    public void onChange() {
        if (owner instanceof com.caltevan.client.car.online.widget.TakeView) {
            com.caltevan.client.car.online.widget.TakeView o = (com.caltevan.client.car.online.widget.TakeView) owner;
            // 确认修改目的地
            if (o.getListener() != null) o.getListener().onDoChange((com.caltevan.client.data.dao.SearchBean) a1, (com.caltevan.client.data.dao.SearchBean) a2);
            return;
        }
    }
}
