/*
 * Feeds a Banner with image pages. The RecyclerView side creates a full-size ImageView per page
 * and binds the item at each position, while getData lets the banner read the same BannerItem list
 * by position. The list is held as passed in, not copied, so later changes to it appear only after
 * the adapter is notified.
 */
package adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.caltevan.lib.widget.banner.Banner;

import java.util.List;

import e5.BannerItem;

/**
 * 包车页轮播图：每项显示网络图片（url）或本地图片（mipmapId）。
 */
public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.ImageHolder>
        implements Banner.DataProvider<BannerItem> {

    private final Context context;
    private final List<BannerItem> items;

    public BannerAdapter(Context context, List<BannerItem> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder is a bare ImageView that fills its parent and center-crops, so no layout is
        // inflated.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        BannerItem item = items.get(position);
        // A nonzero mipmapId takes priority over url. A mipmapId of 0 means there is no local
        // resource, and Glide then loads the url into the view.
        if (item.getMipmapId() != 0) {
            holder.imageView.setImageResource(item.getMipmapId());
        } else {
            Glide.with(context).load(item.getUrl()).into(holder.imageView);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public BannerItem getData(int position) {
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
