/*
 * RecyclerView adapter for the Banner widget: each page is a new ImageView filling its parent with
 * a centre-cropped image loaded through GlideUtil. The same list answers getItemCount,
 * onBindViewHolder and getData, so the banner's data for a position is the advert whose image that
 * page shows.
 */
package w3;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.data.dao.AdvertisementResultG;
import com.caltevan.base.util.GlideUtil;
import com.caltevan.lib.widget.banner.Banner;

import java.util.List;

/**
 * Banner pages of adverts: one full-size image per advert, loaded from its fidUrl. The list is the
 * caller's own, so refilling it and notifying updates the pages.
 */
public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.ImageHolder>
        implements Banner.DataProvider<AdvertisementResultG> {

    private final Context context;
    /**
     * The constructor keeps the caller's list reference; changes made to it show only after the
     * caller notifies the adapter.
     */
    private final List<AdvertisementResultG> items;

    public BannerAdapter(Context context, List<AdvertisementResultG> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // MATCH_PARENT both ways makes each page fill the banner, and CENTER_CROP fills it without
        // distortion by cutting the overflow.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        // The image is fetched again on each bind, since recycled holders keep the previous
        // advert's view.
        GlideUtil.showImageWithGif(context, items.get(position).getFidUrl(), 0, holder.imageView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public AdvertisementResultG getData(int position) {
        return items.get(position);
    }

    static final class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ImageHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
