package image;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SitePhotoTarget extends com.bumptech.glide.load.resource.bitmap.RoundedCorners {
    private final int index;
    private final Object owner;

    public SitePhotoTarget(int index, Object owner) {
        super(com.caltevan.lib.util.Dip.dip2px(8));
        this.index = index;
        this.owner = owner;
    }

    public SitePhotoTarget(Object owner) {
        this(-1, owner);
    }
}
