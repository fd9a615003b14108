/*
 * Glide request listener. When the owner is a HandyImageActivity, it hides the progress bar once
 * loading ends either way. On failure it also shows a short "图片加载失败" toast. Both methods return
 * false in every path, so Glide still does its own handling: it sets the image on success and the
 * error drawable, if any, on failure. Other owners get no action.
 */
package listener;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ImageLoadListener implements com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable> {
    private final int index;
    private final Object owner;

    public ImageLoadListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public ImageLoadListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable> target, boolean isFirstResource) {
        if (owner instanceof com.caltevan.client.car.handy.HandyImageActivity) {
            com.caltevan.client.car.handy.HandyImageActivity o = (com.caltevan.client.car.handy.HandyImageActivity) owner;
            // The progress bar is looked up by id on each call. The owner's layout must contain
            // v_progress_bar, or findViewById returns null.
            o.findViewById(com.caltevan.car.client.R.id.v_progress_bar).setVisibility(android.view.View.GONE);
            com.caltevan.lib.util.ToastUtil.showShortToast(o, "图片加载失败");
            return false;
        }
        return false;
    }

    @Override
    public boolean onResourceReady(android.graphics.drawable.Drawable resource, Object model, com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        if (owner instanceof com.caltevan.client.car.handy.HandyImageActivity) {
            com.caltevan.client.car.handy.HandyImageActivity o = (com.caltevan.client.car.handy.HandyImageActivity) owner;
            o.findViewById(com.caltevan.car.client.R.id.v_progress_bar).setVisibility(android.view.View.GONE);
            return false;
        }
        return false;
    }
}
