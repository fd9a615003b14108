/*
 * Loads image URLs into ImageViews with Glide in three variants. One reports the loaded drawable's
 * intrinsic width and height to a callback. One sets a placeholder and error resource. One sends a
 * Referer header and rounds the corners. The first two use isAnimatedPic, which opens the URL and
 * reads only the image header, to decide whether to also issue an asGif request. A null URL makes
 * those two return without touching the view.
 */
package com.caltevan.base.util

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.net.URL
import kotlin.jvm.JvmStatic

object GlideUtil {

    @JvmStatic
    fun showImageSizeWithGif(
        context: Context,
        iconUrl: String?,
        imageView: ImageView,
        size: (Int, Int) -> Unit
    ) {
        if (iconUrl == null) return
        val glide = Glide.with(context)
        // The extension test runs first, so isAnimatedPic opens a stream only for URLs ending in
        // .gif or .jpg. endsWith is case-sensitive here, so ".GIF" skips the GIF path.
        if ((iconUrl.endsWith(".gif") || iconUrl.endsWith(".jpg")) && isAnimatedPic(iconUrl)) {
            glide.asGif().load(iconUrl)
                .addListener(object : RequestListener<GifDrawable> {
                    override fun onResourceReady(
                        resource: GifDrawable,
                        model: Any,
                        target: Target<GifDrawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        val w = resource.intrinsicWidth
                        val h = resource.intrinsicHeight
                        size(w, h)
                        // Returning false lets Glide go on and set the GIF on imageView after the
                        // size is reported.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<GifDrawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                }).into(imageView)
        }
        glide.load(iconUrl).addListener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // For a Drawable without a fixed size these are -1, and size receives them
                // unchanged.
                val w = resource.intrinsicWidth
                val h = resource.intrinsicHeight
                size(w, h)
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }
        }).into(imageView)
    }

    @JvmStatic
    fun showImageWithGif(
        context: Context,
        iconUrl: String?,
        resId: Int,
        imageView: ImageView
    ) {
        if (iconUrl == null) return
        val glide = Glide.with(context)
        if ((iconUrl.endsWith(".gif") || iconUrl.endsWith(".jpg")) && isAnimatedPic(iconUrl)) {
            glide.asGif().load(iconUrl).placeholder(resId).error(resId).into(imageView)
        }
        glide.load(iconUrl).placeholder(resId).error(resId).into(imageView)
    }

    fun showImageWithHead(
        context: Context,
        iconUrl: String?,
        resId: Int,
        imageView: ImageView
    ){
        // Unlike the other two methods, a null or blank URL shows resId directly instead of
        // returning silently.
        if (iconUrl == null || iconUrl.isBlank()) {
            imageView.setImageResource(resId)
            return
        }

        val url = GlideUrl(
            iconUrl, LazyHeaders.Builder()
                .addHeader("Referer", "Referer").build()
        )

        // RoundedCorners takes its radius in pixels, so the corner size does not scale with screen
        // density.
        Glide.with(context).load(url)
            .apply(RequestOptions().transform(RoundedCorners(10)))
            .placeholder(resId).error(resId).into(imageView)
    }

    // 判断图片是否为动图
    private fun isAnimatedPic(imageUrl: String): Boolean {
        // Starts as false, so any failure to open or decode the stream counts as not animated.
        var isGif = false
        try {
            val url = URL(imageUrl)
            url.openStream().use { `in` ->
                val options = BitmapFactory.Options()
                // With inJustDecodeBounds, decodeStream fills only the size and MIME fields
                // without allocating a bitmap, and use closes the stream afterwards.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(`in`, null, options)
                val mimeType = options.outMimeType
                // Only image/gif counts, so a .jpg URL takes the GIF path only when its bytes are
                // actually GIF.
                if (mimeType != null && mimeType == "image/gif") {
                    isGif = true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isGif
    }

}
