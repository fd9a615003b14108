/*
 * With index 4, opens HandyImageActivity for the current site of HandySiteDetail's presenter. It
 * passes the scene picture as the image URL and the site's display name as the title; other
 * indexes do nothing.
 */
package click;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PhotoClickHandler implements rx.functions.Action1<Void> {
    private final int index;
    private final Object owner;

    public PhotoClickHandler(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 4: {
                com.caltevan.client.car.handy.HandySiteDetail o = (com.caltevan.client.car.handy.HandySiteDetail) owner;
                com.caltevan.client.data.entity.car.IntercitySite site = ((com.caltevan.client.car.handy.presenter.HandySiteDetailPresenter) o.mPresenter).getSite();
                // With no site yet, or a site without a scene picture, there is nothing to show,
                // so no activity starts.
                if (site == null || site.getScenePicture() == null) return;
                android.content.Intent intent = new android.content.Intent(o, com.caltevan.client.car.handy.HandyImageActivity.class);
                intent.putExtra("extra_image_url", site.getScenePicture());
                intent.putExtra("extra_image_title", site.getDisplayName());
                // The image screen is launched through the owner activity's transferStartActivity.
                o.transferStartActivity(intent);
                break;
            }
            default:
                break;
        }
    }
}
