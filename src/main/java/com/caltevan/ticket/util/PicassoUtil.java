/*
 * Wraps Picasso image loading into an ImageView in several variants: a drawable shown while
 * loading and on error, no fallback at all, bypassing the memory cache, or applying
 * GlideRoundTransform. When the url is empty, the variants that take a resource load that resource
 * directly instead.
 */
package com.caltevan.ticket.util;

import android.content.Context;
import android.widget.ImageView;

import com.caltevan.ticket.ui.widget.GlideRoundTransform;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

public class PicassoUtil {

    public static void Picasso(Context context, String url, int res, ImageView img) {
        if (!TextUtil.isEmptyString(url)) {
            Picasso.with(context).load(url).placeholder(res).error(res).into(img);
        } else {
            Picasso.with(context).load(res).into(img);
        }
    }


    /**
     * With an empty url nothing is loaded, so the view keeps whatever image it already shows.
     */
    public static void PicassoNoDefult(Context context, String url, ImageView img) {
        if (!TextUtil.isEmptyString(url)) {
            Picasso.with(context).load(url).into(img);
        }
    }

    /**
     * MemoryPolicy.NO_CACHE skips the memory-cache lookup, so the image is loaded again even if
     * one was cached for the same url.
     */
    public static void PicassoNoCache(Context context, String url, int res, ImageView img) {
        if (!TextUtil.isEmptyString(url)) {
            Picasso.with(context).load(url).memoryPolicy(MemoryPolicy.NO_CACHE).error(res).placeholder(res).into(img);
        } else {
            Picasso.with(context).load(res).memoryPolicy(MemoryPolicy.NO_CACHE).into(img);
        }
    }

    /**
     * The same transform is also applied when the fallback resource is loaded, so both paths look
     * alike.
     */
    public static void PicassoGlideRound(Context context, String url, int res, ImageView img) {
        if (!TextUtil.isEmptyString(url)) {
            Picasso.with(context).load(url).placeholder(res).error(res).transform(new GlideRoundTransform()).into(img);
        } else {
            Picasso.with(context).load(res).transform(new GlideRoundTransform()).into(img);
        }
    }

}
