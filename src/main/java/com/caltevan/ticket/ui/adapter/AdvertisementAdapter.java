/*
 * Pager adapter with one page per image URL; each page is inflated from a layout and its image
 * loaded through PicassoUtil. A tap on an image sends message 2, carrying the page position, to
 * the handler given at construction; Splash passes its own handler and uses that position to find
 * the tapped advert.
 */
package com.caltevan.ticket.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.util.PicassoUtil;

import java.util.List;

public class AdvertisementAdapter extends PagerAdapter {
    private Context context;
    private List<String> imageUrls;
    private Handler handler;

    public AdvertisementAdapter (Context context, List<String> imageUrls, Handler handler) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return (imageUrls == null)? 0 : imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so identity is enough to
        // match a view to its key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LinearLayout layoutView = (LinearLayout) (LayoutInflater.from(context)).inflate(R.layout.item_advertisement, null);
        ImageView imageView = (ImageView) layoutView.findViewById(R.id.item_advertise_image);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message msg = new Message();
                msg.what = 2;
                // The position is boxed into obj; Splash casts it back to int and checks it
                // against its advert list.
                msg.obj = position;
                handler.sendMessage(msg);
            }
        });
        PicassoUtil.PicassoNoDefult(this.context, this.imageUrls.get(position), imageView);
        container.addView(layoutView);
        return layoutView;
    }
}
