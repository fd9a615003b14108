/*
 * Carries a start point to a HelpOldHomePresenter owner, which gets it through setStartCity when
 * onChoice fires. The position argument is not used.
 */
package callback;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CityListCallback implements com.caltevan.lib.inter.OnChoiceListener {
    private final int index;
    private final Object owner;
    // Held as Object and cast to SearchBean only when delivered, so a value of another type fails
    // at that cast with ClassCastException.
    private final Object startInfo;

    public CityListCallback(int index, Object owner, Object startInfo) {
        this.index = index;
        this.owner = owner;
        this.startInfo = startInfo;
    }

    public CityListCallback(Object owner, Object startInfo) {
        // The two-argument form stores index -1, and dispatch goes by the owner's type.
        this(-1, owner, startInfo);
    }

    @Override
    public void onChoice(int position) {
        if (owner instanceof com.caltevan.client.car.helpold.presenter.HelpOldHomePresenter) {
            com.caltevan.client.car.helpold.presenter.HelpOldHomePresenter o = (com.caltevan.client.car.helpold.presenter.HelpOldHomePresenter) owner;
            // 城市列表到了：再处理传进来的起点
            o.setStartCity((com.caltevan.client.data.dao.SearchBean) startInfo);
            return;
        }
    }
}
