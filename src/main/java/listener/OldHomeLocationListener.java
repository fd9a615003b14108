/*
 * Takes the outcome of a location lookup for a HelpOldHome screen: a found position is turned into
 * a search bean by OnlineHelper.changeLocationToSearchBean, with 0 as its second argument, and
 * handed to refreshStartData, while a failure only calls setStartEnabled(true). Owners of other
 * types are ignored.
 */
package listener;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class OldHomeLocationListener implements com.caltevan.base.widget.tmap.OnSimplifyListener {
    private final int index;
    private final Object owner;

    public OldHomeLocationListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public OldHomeLocationListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onSuccess(com.caltevan.lib.bean.LocationBean location) {
        if (owner instanceof com.caltevan.client.car.helpold.HelpOldHome) {
            com.caltevan.client.car.helpold.HelpOldHome o = (com.caltevan.client.car.helpold.HelpOldHome) owner;
            o.refreshStartData(com.caltevan.client.car.online.presenter.OnlineHelper.changeLocationToSearchBean(location, 0));
            return;
        }
    }

    @Override
    public void onFailed(String errorMsg) {
        if (owner instanceof com.caltevan.client.car.helpold.HelpOldHome) {
            com.caltevan.client.car.helpold.HelpOldHome o = (com.caltevan.client.car.helpold.HelpOldHome) owner;
            // The error message is not used; re-enabling the start control is the only reaction to
            // a failed lookup.
            o.setStartEnabled(true);
            return;
        }
    }
}
