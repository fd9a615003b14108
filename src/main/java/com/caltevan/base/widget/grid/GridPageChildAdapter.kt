/*
 * Binds each grid menu item to one cell: the item's title goes into the text view, and its icon
 * goes into the image view.
 */
package com.caltevan.base.widget.grid

import android.content.Context
import android.widget.ImageView

import com.caltevan.base.R
import com.caltevan.base.util.GlideUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import griddata.GridMenuItem

class GridPageChildAdapter<T>(
    var context: Context,
    list: List<GridMenuItem<T>>
) : BaseQuickAdapter<GridMenuItem<T>, BaseViewHolder>(R.layout.item_lib_grid_menu, list) {

    override fun convert(holder: BaseViewHolder, bean: GridMenuItem<T>) {
        holder.setText(R.id.item_grid_menu_text, bean.title)

        val ivNormal = holder.getView<ImageView>(R.id.item_grid_menu_icon)
        // The icon is passed to GlideUtil.showImageWithGif with shape_white_10 as the drawable
        // argument, and context is the one given to the constructor.
        GlideUtil.showImageWithGif(context, bean.icon, R.drawable.shape_white_10, ivNormal)
    }
}
