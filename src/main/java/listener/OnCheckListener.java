/*
 * Handles picks on HandySiteActivity's area and site sidebar. Choosing an area or a site builds a
 * CarCityResult through buildSelectedResult, returns it under "city" together with the screen's
 * type under "type" as RESULT_OK, and finishes the activity. The photo action instead looks the
 * site up in the presenter's sidebar list and opens HandySiteDetail through the end launcher.
 * Owners of other types are ignored.
 */
package listener;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class OnCheckListener implements com.caltevan.client.car.handy.adapter.site.OnCheckListener {
    private final int index;
    private final Object owner;

    public OnCheckListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public OnCheckListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onArea(int position) {
        if (owner instanceof com.caltevan.client.car.handy.HandySiteActivity) {
            com.caltevan.client.car.handy.HandySiteActivity o = (com.caltevan.client.car.handy.HandySiteActivity) owner;
            // An area pick passes -1 as the site position; for example, tapping area 2 calls
            // buildSelectedResult(2, -1).
            com.caltevan.client.data.dao.CarCityResult result = o.buildSelectedResult(position, -1);
            // A null result leaves the screen open and sets no result, so the caller gets nothing
            // back for this tap.
            if (result == null) return;
            android.content.Intent data = new android.content.Intent();
            data.putExtra("city", result);
            data.putExtra("type", o.getType());
            o.setResult(android.app.Activity.RESULT_OK, data);
            o.finish();
            return;
        }
    }

    @Override
    public void onPhoto(int areaPosition, int sitePosition) {
        if (owner instanceof com.caltevan.client.car.handy.HandySiteActivity) {
            com.caltevan.client.car.handy.HandySiteActivity o = (com.caltevan.client.car.handy.HandySiteActivity) owner;
            // 站点实景：打开站点详情
            com.caltevan.client.car.handy.presenter.HandySitePresenter presenter = (com.caltevan.client.car.handy.presenter.HandySitePresenter) o.mPresenter;
            // The area index is bounds-checked before any get, so a negative or stale position,
            // such as areaPosition 3 when only 3 areas exist, returns quietly instead of throwing.
            if (areaPosition < 0 || areaPosition >= presenter.getSidebarSites().size()) return;
            com.caltevan.client.data.entity.car.AreaInfo area = presenter.getSidebarSites().get(areaPosition);
            // An area with a null site list is treated the same as an out-of-range site index.
            if (area.getSites() == null || sitePosition < 0 || sitePosition >= area.getSites().size()) return;
            android.content.Intent intent = new android.content.Intent(o, com.caltevan.client.car.handy.HandySiteDetail.class);
            intent.putExtra("siteInfo", area.getSites().get(sitePosition));
            intent.putExtra("position", sitePosition);
            // The area index is saved on the activity before launching, since only the site and
            // its position travel in the intent.
            o.setPhotoAreaPosition(areaPosition);
            o.transferStartLauncher(o.getEndLauncher(), intent);
            return;
        }
    }

    @Override
    public void onSite(int areaPosition, int sitePosition) {
        if (owner instanceof com.caltevan.client.car.handy.HandySiteActivity) {
            com.caltevan.client.car.handy.HandySiteActivity o = (com.caltevan.client.car.handy.HandySiteActivity) owner;
            // Same return path as onArea, but with a real site index instead of -1.
            com.caltevan.client.data.dao.CarCityResult result = o.buildSelectedResult(areaPosition, sitePosition);
            if (result == null) return;
            android.content.Intent data = new android.content.Intent();
            data.putExtra("city", result);
            data.putExtra("type", o.getType());
            o.setResult(android.app.Activity.RESULT_OK, data);
            o.finish();
            return;
        }
    }
}
