/*
 * Binds each AdvertisementResultG to an item_lib_grid_advert row by loading its fid URL into the
 * row's RoundImageView through GlideUtil.showImageWithGif, passing the shape_white_10 drawable
 * with it.
 */
package com.caltevan.base.content.adapter

import android.content.Context
import com.caltevan.base.R
import com.caltevan.base.data.dao.AdvertisementResultG
import com.caltevan.base.util.GlideUtil
import com.caltevan.lib.layout.RoundImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class GridAdvertAdapter(var context: Context, data: MutableList<AdvertisementResultG>) : BaseQuickAdapter<AdvertisementResultG, BaseViewHolder>(R.layout.item_lib_grid_advert,data) {

    override fun convert(helper: BaseViewHolder, item: AdvertisementResultG) {
        val advert = item
        // The non-null assertion throws if the row layout lacks iv_grid_advent.
        val iv = helper.getView<RoundImageView>(R.id.iv_grid_advent)!!
        GlideUtil.showImageWithGif(context, advert.getFidUrl(),R.drawable.shape_white_10,iv)
    }
}
