/*
 * Combines a TabLayout with a ViewPager2 of fragments, plus an optional dropdown that lists the
 * tabs in a popup. A caller runs one initTab overload. It first rebuilds the tabs and colors in
 * initTabLayout. Then initPageAdapter sets the adapter, links or decouples swiping, and gives
 * every tab a custom view in setTabStyle. The selection listener registered at construction
 * restyles those custom views through selectCustomTab and passes the position on to onTabSelected.
 * tabList, the two colors and isStyleIcon are written during initTab and read later by selection,
 * styling and popup code.
 */
package com.caltevan.lib.widget.tabmore

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.caltevan.lib.R
import com.caltevan.lib.bean.TabBean
import com.caltevan.lib.databinding.WidgetLibTabLayoutBinding
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.TextUtil
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Tab协调控件（TabLayout+ViewPager(包含Fragment)）
 */
class TabMoreWidget(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var binding: WidgetLibTabLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_lib_tab_layout, this, true)
    /**
     * Starting colors come from resources, but each initTab replaces them, so they only apply
     * before the first initTab call.
     */
    private var tabNormalColor = ContextCompat.getColor(context, R.color.black)
    private var tabSelectColor = ContextCompat.getColor(context, R.color.blue_9)
    /**
     * Holds the beans of the current tabs, indexed like tab positions. setTabStyle and the popup
     * read it, so it must line up with the adapter's fragments.
     */
    private val tabList = mutableListOf<TabBean>()
    /**
     * True when pages can be swiped and TabLayoutMediator keeps tabs and pager in step. False when
     * selectedTab moves the pager itself. Reassigned by each initTab.
     */
    var isSlide = true
    /**
     * Read by selectCustomTab for text and icon sizes. It is set in initPageAdapter before
     * setTabStyle needs it.
     */
    private var isStyleIcon = false
    /**
     * Called with the position on every selection, including those made by setSelectTab and the
     * popup.
     */
    var onTabSelected: OnTabSelectListener? = null

    init {
        initView()
    }

    /**
     * 设置TabLayout及ViewPager数据
     * @param normalColor Int?
     * @param selectColor Int?
     * @param lab Array<TabBean>
     */
    private fun initTabLayout(lab: Array<TabBean>, normalColor: Int? = null,
                              selectColor: Int? = null, isStyleIcon: Boolean = false) {
        // Clears the old beans and tabs so that a repeated initTab starts from nothing.
        tabList.clear()
        binding.tabWidgetLayout.removeAllTabs()
        // A null argument means the fixed fallback color, not the resource color the field started
        // with.
        tabNormalColor = normalColor ?: Color.parseColor("#4A4A4A")
        tabSelectColor = selectColor ?: Color.parseColor("#3198FF")

        lab.forEach {
            it?.run {
                binding.tabWidgetLayout.newTab().let { tab ->
                    tab.text = this.name
                    // Long press and tooltip are turned off on each tab; tooltipText exists only
                    // from API 26.
                    tab.view.isLongClickable = false
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) tab.view.tooltipText = null
                    binding.tabWidgetLayout.addTab(tab)
                    // The first addTab selects its tab before the bean is in tabList. So
                    // selectedTab skips restyling then and only notifies onTabSelected with 0.
                    tabList.add(this)
                }
            }
        }
        binding.tabWidgetLayout.tabMode = TabLayout.MODE_SCROLLABLE
        // Text style with more than 4 tabs keeps right padding for the dropdown button and centers
        // the tabs. Two to four tabs fill the width, and a single tab hides the strip.
        if(!isStyleIcon) {
            if (lab.size > 4) {
                binding.tabWidgetLayout.setPadding(0, 0, Dip.dip2px(30), 0)
                binding.tabWidgetLayout.tabGravity = TabLayout.GRAVITY_CENTER
            } else {
                binding.tabWidgetLayout.setPadding(0, 0, 0, 0)
                binding.tabWidgetLayout.tabGravity = TabLayout.GRAVITY_FILL
                if(lab.size == 1){
                    binding.tabWidgetLayout.visibility = View.GONE
                }
            }
            // Pager bottom padding is Dip.dip2px(54) in text style and Dip.dip2px(80) in icon
            // style.
            binding.tabWidgetPager.setPadding(0, 0, 0, Dip.dip2px(54))
        }else{
            binding.tabWidgetLayout.setPadding(0, 0, 0, 0)
            // In icon style, exactly 4 tabs share the width in fixed mode. With 3 or 5 tabs, for
            // example, the tabs scroll from the start instead.
            when(lab.size){
                1 -> {
                    binding.tabWidgetLayout.visibility = View.GONE
                }
                4 -> {
                    binding.tabWidgetLayout.tabMode = TabLayout.MODE_FIXED
                    binding.tabWidgetLayout.tabGravity = TabLayout.GRAVITY_FILL
                }
                else -> {
                    binding.tabWidgetLayout.tabMode = TabLayout.MODE_SCROLLABLE
                    binding.tabWidgetLayout.tabGravity = TabLayout.GRAVITY_START
                }
            }
            binding.tabWidgetPager.setPadding(0, 0, 0, Dip.dip2px(80))
        }
    }

    /**
     * 设置TabMore样式
     * @param isStyleIcon Boolean
     */
    private fun setTabStyle(isStyleIcon: Boolean){
        // Assumes tab i matches tabList[i], so more tabs than beans throws
        // IndexOutOfBoundsException. selectCustomTab reads the isStyleIcon field, so that field
        // must already be stored.
        for(i in 0 until binding.tabWidgetLayout.tabCount){
            binding.tabWidgetLayout.getTabAt(i)?.run tab@{
                // Inflating against a throwaway LinearLayout without attaching gives the root
                // layout params, which are edited below.
                LayoutInflater.from(context).inflate(R.layout.widget_lib_tab_more_title, LinearLayout(context),false)?.run {
                    val icon = findViewById<ImageView>(R.id.tab_lib_more_icon)
                    icon.visibility = if(isStyleIcon) View.VISIBLE else View.GONE
                    if(isStyleIcon) {
                        Glide.with(context).load(tabList[i].icon).into(icon)
                    }
                    val title = findViewById<TextView>(R.id.tab_lib_more_title)
                    title.text = tabList[i].name
                    val mark = findViewById<TextView>(R.id.tab_lib_more_mark)
                    // An empty mark hides the badge. Otherwise the badge's horizontal constraints
                    // are cleared and rebuilt.
                    tabList[i].mark.takeIf {
                        !TextUtil.isEmptyString(it)
                    }?.let { strMark ->
                        mark.visibility = View.VISIBLE
                        val tabNormalRoot = findViewById<ConstraintLayout>(R.id.tab_lib_more_root)
                        ConstraintSet().let {set ->
                            set.clone(tabNormalRoot)
                            set.clear(R.id.tab_lib_more_mark, ConstraintSet.LEFT)
                            set.clear(R.id.tab_lib_more_mark, ConstraintSet.RIGHT)
                            set.clear(R.id.tab_lib_more_mark, ConstraintSet.START)
                            set.clear(R.id.tab_lib_more_mark, ConstraintSet.END)
                            // Icon style pins the badge to the right edge and centers the title.
                            // Text style places the badge just right of a title aligned to the
                            // left.
                            if(isStyleIcon){
                                set.connect(R.id.tab_lib_more_mark,ConstraintSet.RIGHT,ConstraintSet.PARENT_ID,ConstraintSet.RIGHT)
                                set.connect(R.id.tab_lib_more_title,ConstraintSet.LEFT,ConstraintSet.PARENT_ID,ConstraintSet.LEFT)
                                set.connect(R.id.tab_lib_more_title, ConstraintSet.RIGHT,ConstraintSet.PARENT_ID,ConstraintSet.RIGHT)
                            }else{
                                set.connect(R.id.tab_lib_more_mark, ConstraintSet.LEFT,R.id.tab_lib_more_title,ConstraintSet.RIGHT)
                                set.clear(R.id.tab_lib_more_title, ConstraintSet.RIGHT)
                                set.connect(R.id.tab_lib_more_title,ConstraintSet.LEFT,ConstraintSet.PARENT_ID,ConstraintSet.LEFT)
                            }
                            set.applyTo(tabNormalRoot)
                        }
                        mark.text = strMark
                    }?:run {
                        mark.visibility = View.GONE
                    }
                    val root = findViewById<ConstraintLayout>(R.id.tab_lib_more_root)
                    root.layoutParams.run {
                        // Icon tabs get a fixed height of Dip.dip2px(85); text tabs wrap their
                        // content.
                        this.height = if(isStyleIcon) Dip.dip2px(85) else ConstraintLayout.LayoutParams.WRAP_CONTENT
                        root.layoutParams = this
                    }
                    val indicator = findViewById<ImageView>(R.id.tab_lib_more_indicator)
                    (indicator.layoutParams as ConstraintLayout.LayoutParams).run {
                        // Icon style draws a triangle image 10 tall with no margin. Text style
                        // draws a 34 by 3 bar in tabSelectColor, 12 above the bottom.
                        if(isStyleIcon) {
                            indicator.setBackgroundResource(R.drawable.trans_icon)
                            indicator.setImageResource(R.drawable.triangle_white)
                            this.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                            this.height = Dip.dip2px(10)
                            this.bottomMargin = 0
                        }else{
                            indicator.setBackgroundColor(tabSelectColor)
                            indicator.setImageResource(R.drawable.trans_icon)
                            this.width = Dip.dip2px(34)
                            this.height = Dip.dip2px(3)
                            this.bottomMargin = Dip.dip2px(12)
                        }
                        this.let {
                            indicator.layoutParams = it
                        }
                    }
                    // The first look comes from the bean's isChoice flag, not from which tab is
                    // currently selected.
                    selectCustomTab(
                        tabList[i].isChoice,
                        title,
                        indicator,
                        icon
                    )
                    // Once this is set, selectedTab and unselectedTab can find the title,
                    // indicator and icon by id.
                    this@tab.customView = this
                }
            }
        }
    }

    /**
     * 获取Fragment填充TabLayout&ViewPager
     * @param fragment Fragment
     * @param fragments List<Fragment>
     * @param lab Array<TabBean>
     * @param normalColor Int?
     * @param selectColor Int?
     */
    fun initTab(
        fragment: Fragment,
        fragments: List<Fragment>,
        lab: Array<TabBean>,
        normalColor: Int? = null,
        selectColor: Int? = null,
        isSlide: Boolean = true,
        isStyleIcon: Boolean = false
    ) {
        // Tabs are built before the adapter is attached, so initPageAdapter has tabs to style.
        initTabLayout(lab, normalColor, selectColor, isStyleIcon)
        initPageAdapter(
            TabViewPagerAdapter(
                fragment,
                fragments
            ), isSlide, isStyleIcon
        )
    }

    /**
     * 获取Fragment填充TabLayout&ViewPager
     * @param fragmentManager FragmentManager
     * @param lifecycle Lifecycle
     * @param fragments List<Fragment>
     * @param lab Array<TabBean>
     * @param normalColor Int?
     * @param selectColor Int?
     */
    fun initTab(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        fragments: List<Fragment>,
        lab: Array<TabBean>,
        normalColor: Int? = null,
        selectColor: Int? = null,
        isSlide: Boolean = true,
        isStyleIcon: Boolean = false
    ) {
        // Same flow as the Fragment overload, but pages are hosted by the given FragmentManager
        // and Lifecycle.
        initTabLayout(lab, normalColor, selectColor, isStyleIcon)
        initPageAdapter(
            TabViewPagerAdapter(
                fragmentManager,
                lifecycle,
                fragments
            ), isSlide, isStyleIcon
        )
    }

    /**
     * ViewPager数据加载
     * @param adapter TabViewPagerAdapter
     */
    private fun initPageAdapter(adapter: TabViewPagerAdapter, isSlide: Boolean = true, isStyleIcon: Boolean = false) {
        // Stored first, because setTabStyle reaches selectCustomTab, which sizes text by this
        // field.
        this.isStyleIcon = isStyleIcon
        // The adapter must be set before the mediator attaches; TabLayoutMediator throws
        // IllegalStateException without one.
        binding.tabWidgetPager.adapter = adapter
        isSlide.let {
            this.isSlide = it
            if(it) {
                // Attaching rebuilds the tabs from the adapter. Its empty callback sets no text,
                // so titles come only from the custom views added by setTabStyle.
                TabLayoutMediator(binding.tabWidgetLayout, binding.tabWidgetPager) { _, _ -> }.attach()
            }else{
                // Without the mediator, swiping is disabled and selectedTab moves the pager.
                binding.tabWidgetPager.isUserInputEnabled = false
            }
        }
        // The dropdown button appears only in text style.
        binding.tabWidgetMoreLayout.visibility = if(isStyleIcon) View.GONE else View.VISIBLE
        setTabStyle(isStyleIcon)
    }

    /**
     * 初始化控件功能
     */
    private fun initView() {
        //TabLayout切换事件
        binding.tabWidgetLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            // TabLayout fires this for taps, mediator-synced swipes and selectTab calls.
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectedTab(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                unselectedTab(tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        //TabLayout下拉按钮事件
        binding.tabWidgetMore.setOnClickListener { showMoreTabPopup() }
    }

    /**
     * Tab选中事件
     * @param tab Tab
     */
    private fun selectedTab(tab: TabLayout.Tab) {
        // Skipped while tabList is still empty, as during the first addTab.
        if (tabList.isNotEmpty()) {
            // Needed only when no mediator links the pager; it jumps to the page without
            // animation.
            if(!isSlide) binding.tabWidgetPager.setCurrentItem(tab.position, false)
            tab.customView?.run {
                val indicator = findViewById<ImageView?>(R.id.tab_lib_more_indicator)
                val title = findViewById<TextView?>(R.id.tab_lib_more_title)
                // The !! calls assume the custom view was inflated by setTabStyle. A tab with no
                // custom view is skipped by the safe call.
                selectCustomTab(
                    true,
                    title!!,
                    indicator!!,
                    findViewById<ImageView?>(R.id.tab_lib_more_icon)!!)
            }
        }
        // Listeners are notified even when the tab was not restyled.
        onTabSelected?.onSelect(tab.position)
    }

    /**
     * Tab没有选中
     * @param tab Tab
     */
    private fun unselectedTab(tab: TabLayout.Tab) {
        tab.customView?.run {
            val indicator = findViewById<ImageView?>(R.id.tab_lib_more_indicator)
            val title = findViewById<TextView?>(R.id.tab_lib_more_title)
            selectCustomTab(false, title!!, indicator!!, findViewById<ImageView?>(R.id.tab_lib_more_icon)!!)
        }
    }

    /**
     * Clears only the strip. tabList and the pager adapter keep their data until the next initTab.
     */
    fun removeAllTab(){
        binding.tabWidgetLayout.removeAllTabs()
    }

    /**
     * Pager缓存页
     * @param limit Int
     */
    fun setPageLimit(limit: Int) {
        // ViewPager2 accepts 1 or more, or its default of -1; any other value throws
        // IllegalArgumentException.
        binding.tabWidgetPager.offscreenPageLimit = limit
    }

    /**
     * 设置选中位置
     * @param position Int
     */
    fun setSelectTab(position: Int) {
        // An out-of-range position gives a null tab from getTabAt.
        binding.tabWidgetLayout.selectTab(binding.tabWidgetLayout.getTabAt(position),true)
    }

    /**
     * 设置选中状态
     * @param isSelect Boolean
     * @param textView TextView
     * @param indicatorView ImageView
     */
    private fun selectCustomTab(
        isSelect: Boolean,
        textView: TextView,
        indicatorView: ImageView,
        imageView: ImageView
    ) {
        // A selected tab is bold, size Dip.dip2px(17) (14 in icon style) and in tabSelectColor. An
        // unselected tab is normal weight, size 15 (12 in icon style) and in tabNormalColor.
        if (isSelect) {
            textView.apply {
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                setTextSize(
                    COMPLEX_UNIT_PX,
                    Dip.dip2px(if(isStyleIcon) 14 else 17).toFloat()
                )
                setTextColor(tabSelectColor)
                gravity = Gravity.BOTTOM
            }
            indicatorView.visibility = VISIBLE
        } else {
            textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            textView.setTextSize(
                COMPLEX_UNIT_PX,
                Dip.dip2px(if(isStyleIcon) 12 else 15).toFloat()
            )
            textView.setTextColor(tabNormalColor)
            textView.gravity = Gravity.BOTTOM
            // INVISIBLE keeps the indicator's space, so the tab layout does not shift when
            // selection moves.
            indicatorView.visibility = INVISIBLE
        }
        // The icon grows to Dip.dip2px(55) when selected and shrinks to 50 otherwise, but only in
        // icon style.
        var iconSize = Dip.dip2px(55)
        if(!isSelect){
            iconSize = Dip.dip2px(50)
        }
        if(isStyleIcon) {
            imageView.layoutParams.run {
                this.width = iconSize
                this.height = iconSize
                imageView.layoutParams = this
            }
        }
    }

    /**
     * 显示更多Tab
     */
    private fun showMoreTabPopup() {
        // The widget's context must be an Activity; any other context throws ClassCastException
        // here.
        val activity = context as Activity

        val morePopup = MoreTabPopup(activity)
        // Choosing a tab in the popup goes through setSelectTab, so selectedTab and onTabSelected
        // run as for a tap.
        morePopup.setOnChoiceTab {
            setSelectTab(it)
        }
        morePopup.setTabList(tabList)
        morePopup.setOnDismissListener {
            binding.tabMoreWidgetBg.visibility = View.GONE
        }
        morePopup.showPopup()
        // The backdrop is shown while the popup is open and hidden again by the dismiss listener.
        binding.tabMoreWidgetBg.visibility = View.VISIBLE
    }

}
