/*
 * Lays out advertisement entries as pages of a pager, at most eight per page, with an indicator
 * image whose padding marks the current page. init reads optional margins from XML attributes. It
 * then connects a GridPageAdapter to the pages list, plus a page listener and a page-change
 * callback built with this view. setMobileAds rebuilds that list in place, sizes the pager by item
 * count and notifies the adapter. setPagePosition moves the indicator.
 */
package com.caltevan.base.widget.advent

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.caltevan.base.R
import com.caltevan.base.data.dao.AdvertisementResultG
import com.caltevan.base.databinding.WidgetLibGridMenuViewBinding
import com.caltevan.base.mvp.BaseLibPresenter
import com.caltevan.base.mvp.IBaseModel
import com.caltevan.base.mvp.IBaseView
import com.caltevan.base.widget.grid.GridPageAdapter
import com.caltevan.lib.util.Dip

import griddata.GridMenuItem
import griddata.GridPage

import gridmenu.GridPageListener
import gridmenu.PageChangeCallback

class GridMenuView(context: Context, var attrs: AttributeSet) : FrameLayout(context, attrs) {

    internal var presenter: BaseLibPresenter<out IBaseView, out IBaseModel>? = null

    private val binding: WidgetLibGridMenuViewBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.widget_lib_grid_menu_view, this, true
    )
    /**
     * The adapter holds this same list object, so it is refilled in place rather than reassigned.
     */
    private val pages = arrayListOf<GridPage<AdvertisementResultG>>()
    private var pageAdapter: GridPageAdapter<AdvertisementResultG>? = null

    init {
        val typeArray =
            getContext().obtainStyledAttributes(attrs, R.styleable.GridMenuView, 0, 0)
        val marginH =
            typeArray.getDimension(R.styleable.GridMenuView_gmv_marginHorizontal, 0f)
        val marginT =
            typeArray.getDimension(R.styleable.GridMenuView_gmv_marginTop, 0f)
        val marginB =
            typeArray.getDimension(R.styleable.GridMenuView_gmv_marginBottom, 0f)
        // Layout params are replaced only when some margin is set; the horizontal margin is
        // applied to both the left and right sides.
        if (marginT > 0 || marginB > 0 || marginH > 0) {
            val lp = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            lp.setMargins(marginH.toInt(), marginT.toInt(), marginH.toInt(), marginB.toInt())
            binding.baseGridMenuLayout.layoutParams = lp
        }
        typeArray.recycle()

        val adapter = GridPageAdapter(getContext(), pages)
        pageAdapter = adapter
        binding.baseGridMenuPage.adapter = adapter
        adapter.setOnPageListener(GridPageListener(this))
        binding.baseGridMenuPage.registerOnPageChangeCallback(PageChangeCallback(this))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setMobileAds(list: List<AdvertisementResultG>) {
        if (list.isEmpty()) {
            binding.baseGridMenuLayout.visibility = View.GONE
        } else {
            binding.baseGridMenuLayout.visibility = View.VISIBLE
            // Cleared in place so the adapter sees the new pages once notifyDataSetChanged runs.
            this.pages.clear()
            var page =
                1
            var gridPage = arrayListOf<GridMenuItem<AdvertisementResultG>>()
            var pageNo = ""
            for (i in list.indices) {
                val item = list[i]
                // Every item passes this test, because page grows at each eighth item. For 10
                // items, indices 0 to 7 fill page 1, which closes at i = 7. Indices 8 and 9 fill
                // page 2, which closes at the last index.
                if (i < 8 * page) {
                    gridPage.add(
                        GridMenuItem(
                            item.fidUrl,
                            item.title,
                            item
                        )
                    )
                    // The page key is the concatenated adNo and title of each of its items.
                    pageNo += item.adNo + item.title
                }
                if (i == 8 * page - 1 || i == list.size - 1) {
                    page ++
                    this.pages.add(GridPage(pageNo, gridPage))
                    gridPage = arrayListOf()
                }
            }

            // Pager height is 75 dp for 1 to 4 items, 155 dp for 5 to 8, and 160 dp for more than
            // 8.
            var height = Dip.dip2px(75)
            // A single page hides the indicator; otherwise it resets to the first page.
            if (this.pages.size <= 1) {
                binding.baseGridMenuImg.visibility = View.GONE
            } else {
                binding.baseGridMenuImg.visibility = View.VISIBLE
                setPagePosition(0)
            }
            if (list.size > 8) {
                height = Dip.dip2px(160)
            } else if (list.size in 5..8) {
                height = Dip.dip2px(155)
            }
            val params = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height)
            binding.baseGridMenuPage.layoutParams = params
            pageAdapter?.notifyDataSetChanged()
        }
    }

    fun setPagePosition(page: Int) {
        val width = Dip.dip2px(14)
        val span = Dip.dip2px(6)
        // The track is 14 dp plus 6 dp per extra page, and the 14 dp thumb moves 6 dp per page.
        // For 3 pages on page 2, the track is 26, the left padding 12 and the right padding 0.
        val space = width + span * (pages.size - 1)
        val left = span * page
        val other = space - left - width
        binding.baseGridMenuImg.setPadding(left, 0, other, 0)
    }

    fun setPresenter(presenter: BaseLibPresenter<out IBaseView, out IBaseModel>) {
        this.presenter = presenter
    }

}
