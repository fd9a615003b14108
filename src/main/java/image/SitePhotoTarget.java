package image;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SitePhotoTarget extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
    private final int index;
    private final Object owner;

    public SitePhotoTarget(int index, Object owner) {
        super();
        this.index = index;
        this.owner = owner;
    }

    public SitePhotoTarget(Object owner) {
        this(-1, owner);
    }

    private static final String ID = "image.SitePhotoTarget";

    // the site photo is drawn with 8dp rounded corners
    @Override
    protected android.graphics.Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool,
            android.graphics.Bitmap toTransform, int outWidth, int outHeight) {
        return com.bumptech.glide.load.resource.bitmap.TransformationUtils.roundedCorners(pool, toTransform,
                com.caltevan.lib.util.Dip.dip2px(8));
    }

    @Override
    public void updateDiskCacheKey(java.security.MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SitePhotoTarget;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
