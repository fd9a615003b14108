/*
 * FrameLayout that shows advertisements in a two-column RecyclerView grid. On construction it
 * inflates its binding, applies optional margins from the XML attributes, and wires a
 * GridAdvertAdapter over the adverts list, with a spacing decoration and a BackListener for item
 * clicks. setMobileAds later copies new data into that same list and refreshes the adapter, or
 * hides the grid when the list is empty. The presenter is only stored through setPresenter.
 */
package com.caltevan.base.content.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.base.R
import com.caltevan.base.content.adapter.GridAdvertAdapter
import com.caltevan.base.data.dao.AdvertisementResultG
import com.caltevan.base.databinding.WidgetLibGridAdvertBinding
import com.caltevan.base.mvp.BaseLibPresenter
import com.caltevan.base.mvp.IBaseModel
import com.caltevan.base.mvp.IBaseView
import com.caltevan.lib.util.Dip
import listener.BackListener

class GirdAdvertWidget(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    var adapter: GridAdvertAdapter? = null
    /**
     * The adapter holds this exact list instance, so updates must change it in place; assigning a
     * new list would leave the adapter showing the old one.
     */
    var adverts: MutableList<AdvertisementResultG> = ArrayList()

    private val binding: WidgetLibGridAdvertBinding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.widget_lib_grid_advert,this,true)
    internal var presenter: BaseLibPresenter<out IBaseView, out IBaseModel>? = null
    /**
     * Declared before the init block, so both binding and attrs are set when initView runs.
     */
    var attrs: AttributeSet= attrs
    init {
        initView()
    }

    fun initView() {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GridAdvertView, DEFAULT_VALUE, DEFAULT_VALUE)
        var h = typedArray.getDimension(R.styleable.GridMenuView_gmv_marginHorizontal,0f)
        var t = typedArray.getDimension(R.styleable.GridMenuView_gmv_marginTop,0f)
        var b = typedArray.getDimension(R.styleable.GridMenuView_gmv_marginBottom,0f)

        // Margins are replaced only when at least one value is positive; otherwise vGrid keeps its
        // layout params from XML. Pixel values are truncated, so 7.8px becomes 7.
        if(t>0||b>0||h>0){
            var params = FrameLayout.LayoutParams(-1,-2)
            params.setMargins(h.toInt(),t.toInt(),h.toInt(),b.toInt())
            binding.vGrid.layoutParams = params
        }
        typedArray.recycle()
        val layoutManager =  GridLayoutManager(context,2)
        with(binding.rvGridAdvert){
            setLayoutManager(layoutManager)
            val spacing  = Dip.dip2px(6)
            val topSpacing  = Dip.dip2px(10)
            addItemDecoration(ItemSpaceDecoration(spacing,topSpacing))
        }

        adapter = GridAdvertAdapter(context,adverts)
        with(adapter){
            this?.setOnItemClickListener(BackListener(1,this@GirdAdvertWidget))
        }
        binding.rvGridAdvert.adapter = adapter
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setMobileAds(list: List<AdvertisementResultG>){
        val ads = list
        // An empty list hides the grid but leaves the previous items in adverts.
        if(ads.isEmpty()){
            binding.rvGridAdvert.visibility = View.GONE
        }else{
            binding.rvGridAdvert.visibility = View.VISIBLE
            adverts.clear()
            adverts.addAll(ads)
            adapter?.notifyDataSetChanged()
        }
    }

    fun setPresenter(presenter: BaseLibPresenter<out IBaseView, out IBaseModel>) {
        this.presenter = presenter
    }

    class ItemSpaceDecoration(private val spacing: Int,private val topSpacing: Int) : RecyclerView.ItemDecoration() {

        /**
         * Splits spacing across the two columns. With spacing 18, spacePart is 9: column 0 gets
         * left 0 and right 9, and column 1 gets left 9 and right 0. Items from position 2 onward
         * also get topSpacing above them. An odd spacing loses one pixel to integer division.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            val column = position % spanCount
            val spacePart = spacing / spanCount
            outRect.left = spacePart * column
            outRect.right = spacePart * (spanCount - 1 - column)
            if (position >= spanCount) {
                outRect.top = topSpacing //item top
            }
        }

        private val spanCount: Int = 2
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
