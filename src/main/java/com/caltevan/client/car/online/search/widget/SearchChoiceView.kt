/*
 * A search bar made of a text field, a cancel button and a city button that shows or hides an
 * alphabetical city list with a letter side bar and an optional location header. Text edits, the
 * IME search key, cancel and city taps go out through OnSearchChoiceListener. City picks and
 * location requests go out through OnCityChoiceListener. setCityList fills cityList, which the
 * side bar and setCityLocation both read, so it should run before setCityLocation. Only setType(0)
 * creates the header, and until it exists the header updates in setCityLocation do nothing.
 */
package com.caltevan.client.car.online.search.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.WidgetCarSearchChoiceViewBinding
import com.caltevan.client.car.online.presenter.OnlineHelper
import com.caltevan.client.car.online.search.adapter.HailingCityAdapter
import com.caltevan.client.data.entity.online.TargetModel
import com.caltevan.client.util.RxViewUtils
import com.caltevan.client.widget.CityHeadView
import com.caltevan.lib.bean.LocationBean
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.PinyinComparator
import com.caltevan.lib.util.SoftInput
import com.caltevan.lib.util.TextUtil
import java.util.Collections
import java.util.Locale

class SearchChoiceView : RelativeLayout {

	private val binding: WidgetCarSearchChoiceViewBinding

	private var searchChoiceListener: OnSearchChoiceListener? = null
	var cityListener: OnCityChoiceListener? = null

	/**
	 * Passed to HailingCityAdapter at construction; setCityList refills this same list before
	 * notifying the adapter.
	 */
	private val cityList = ArrayList<TargetModel>()
	private var cityAdapter: HailingCityAdapter? = null

	/**
	 * Only hideCityList and showCityList change this, and the city button click reads it to decide
	 * which one to call.
	 */
	private var cityListVisible: Boolean = false

	private var cityHeadView: CityHeadView? = null

	constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
		binding = DataBindingUtil.inflate(
			LayoutInflater.from(context),
			R.layout.widget_car_search_choice_view,
			this,
			true
		)
		RxViewUtils.clicks(binding.searchChoiceCancel) {
			searchChoiceListener?.onCancel()
		}
		RxViewUtils.clicks(binding.searchChoiceCity) {
			// The list is already toggled by the time onCity is reported.
			if (cityListVisible) {
				hideCityList()
			} else {
				showCityList()
			}
			searchChoiceListener?.onCity()
		}
		// Starts with the list hidden and the down arrow set, so cityListVisible and the view
		// agree before the first click.
		hideCityList()
		val mLayoutManager = LinearLayoutManager(getContext())
		binding.searchCityRecycler.layoutManager = mLayoutManager
		cityAdapter = HailingCityAdapter(cityList)
		//拦截RecyclerView事件，转发给侧边栏
		binding.searchCityRecycler.addOnItemTouchListener(object :OnItemTouchListener{

			// Every touch on the list is also sent to the side bar; returning false lets the
			// RecyclerView keep handling its own scrolls and taps.
			override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
				binding.searchCitySide.dispatchTouchEvent(e)
				return false
			}

			override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

			override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
		})
		binding.searchCitySide.setOnTouchingLetterChangedListener { s ->
			//该字母首次出现的位置
			val position: Int? = cityAdapter?.getPositionByTag(s)
			// A letter with no matching city gives null and leaves the scroll as it is; otherwise
			// the first city with that tag is placed at the top with no offset.
			if (position != null) {
				mLayoutManager.scrollToPositionWithOffset(position, 0)
				mLayoutManager.stackFromEnd = false
			}
		}
		binding.searchCityRecycler.adapter = cityAdapter
		binding.searchChoiceEdit.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
			}

			override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
				// Clearing the field produces, in order, onDelete(false), onSearch("") and then
				// onDelete(true) from afterTextChanged; any other edit yields only onSearch with
				// the full text.
				if (s.isEmpty()) {
					searchChoiceListener?.onDelete(false)
				}
				searchChoiceListener?.onSearch(s.toString())
			}

			override fun afterTextChanged(s: Editable) {
				if (s.isEmpty()) {
					searchChoiceListener?.onDelete(true)
				}
			}
		})
		// The IME search key sends the current text through onSearch again; returning false leaves
		// the key to the editor's default handling.
		binding.searchChoiceEdit.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				searchChoiceListener?.onSearch(binding.searchChoiceEdit.text.toString())
			}
			false
		}
	}

	/**
	 * Each model of list is added to cityList in the same order, so cityList mirrors list. The
	 * side bar is then rebuilt from it and the adapter redrawn; an empty list gives an empty side
	 * bar.
	 */
	@SuppressLint("NotifyDataSetChanged")
	fun setCityList(list: ArrayList<TargetModel>) {
		cityList.clear()
		val tags = ArrayList<TargetModel>()
		list.forEachIndexed { index, model ->
			val temp: TargetModel = if (index == 0) {
				model.letter
				model
			} else {
				if (model.isSameInitial(list[index - 1])) {
					list[index]
				} else {
					model.letter
					model
				}
			}
			tags.add(temp)
		}
		cityList.addAll(tags)
		binding.searchCitySide.setBar(getBars())
		cityAdapter?.notifyDataSetChanged()
	}

	/**
	 * Builds the side-bar entries: the distinct first letters of each city's shortNameUpperCase
	 * that TextUtil.isEnglish accepts, ordered by PinyinComparator, then a single "#" when any
	 * initial is rejected. For example, initials B, S, B plus one rejected initial give B and S
	 * once each, then #.
	 */
	private fun getBars(): Array<String> {
		val comparator = PinyinComparator()
		// Set to true when any initial fails TextUtil.isEnglish, and only then is # appended.
		var isEnglish = false
		// The set drops repeated initials, so each letter appears once before sorting.
		val tag = HashSet<String>()
		val tagList = ArrayList<String>()
		for (city in cityList) {
			// An empty shortNameUpperCase gives an empty name, which is not English and so counts as "#".
			val name = city.shortNameUpperCase.uppercase(Locale.getDefault()).take(1).toString() + ""
			if (TextUtil.isEnglish(name)) {
				tag.add(name)
			} else {
				isEnglish = true
			}
		}
		tag.forEach {
			tagList.add(it)
		}
		Collections.sort(tagList, comparator)
		val public = ArrayList(tagList)
		if (isEnglish) {
			public.add("#")
		}
		val result = public.toArray()
		val bars = Array(result.size) { i ->
			result[i].toString()
		}
		return bars
	}

	fun setHint(value: String?) {
		binding.searchChoiceEdit.hint = value
	}

	/**
	 * hideCityList and showCityList set the list, cityListVisible and the arrow together, so the
	 * three never disagree.
	 */
	fun hideCityList() {
		cityListVisible = false
		binding.searchCityLayout.visibility = GONE
		updateArrowIcon()
	}

	fun showCityList() {
		cityListVisible = true
		binding.searchCityLayout.visibility = VISIBLE
		updateArrowIcon()
	}

	/**
	 * Points the arrow up while cityListVisible is true and down otherwise.
	 */
	private fun updateArrowIcon() {
		val drawable = if (cityListVisible) {
			ContextCompat.getDrawable(context, R.mipmap.base_grey_up)
		} else {
			ContextCompat.getDrawable(context, R.mipmap.base_grey_down)
		}
		drawable?.let {
			// setCompoundDrawables draws with the bounds given, so they are set here to a 10dp
			// square, with 6dp of padding before the text.
			drawable.setBounds(0, 0, Dip.dip2px(10), Dip.dip2px(10))
			binding.searchChoiceCity.setCompoundDrawablePadding(Dip.dip2px(6))
			binding.searchChoiceCity.setCompoundDrawables(null, null, drawable, null)
		}
	}

	fun setCityModel(currentCity: TargetModel?) {
		// A null city and a null cityName both show the placeholder text.
		binding.searchChoiceCity.text = currentCity?.cityName ?: "请选择"
	}

	fun setType(type: Int) {
		if (type == 0) {
			binding.searchChoiceEdit.hint = resources.getString(R.string.where_up)
			// Only type 0 adds the location header, and it casts the view's context to Activity,
			// so this type needs the view to be created from an Activity.
			initHeardView(getContext() as Activity)
		} else {
			binding.searchChoiceEdit.hint = resources.getString(R.string.where_down)
		}
	}

	fun showSoftInput() {
		SoftInput.showSoftInput(context, binding.searchChoiceEdit)
	}

	fun hideSoftInput() {
		SoftInput.hideSoftInput(context, binding.searchChoiceEdit)
	}

	private var locatedCity: TargetModel? = null

	/**
	 * Clearing the text first runs the text watcher, then the city is reported, then the list is
	 * hidden.
	 */
	private fun choiceCity(city: TargetModel) {
		binding.searchChoiceEdit.setText("")
		cityListener?.onChoiceCity(city)
		hideCityList()
	}

	/**
	 * Builds a new CityHeadView and adds it as the adapter's header. Its city tap picks
	 * locatedCity only after setCityLocation has matched one, and its location tap is passed on to
	 * cityListener.
	 */
	fun initHeardView(activity: Activity) {
		cityHeadView = CityHeadView(activity)
		cityHeadView!!.setOnHeadListener(object : CityHeadView.OnHeadListener {
			override fun onCity() {
				val related = locatedCity
				if (related != null) {
					choiceCity(related)
				}
			}

			override fun onLocation() {
				cityListener?.onLocation()
			}
		})
		cityAdapter?.addHeaderView(cityHeadView)
	}

	/**
	 * Covers three cases. No location shows a grey placeholder. A location whose adCode matches
	 * nothing in cityList shows its own city name in grey, calls setServiceView(true) and keeps
	 * any earlier locatedCity. A match is stored in locatedCity and shown in the dim colour with
	 * setServiceView(false).
	 */
	fun setCityLocation(locationCityInfo: LocationBean?) {
		if (locationCityInfo == null) {
			val dim = R.color.grey
			cityHeadView?.setLocation("未获取到定位", dim)
			cityHeadView?.refreshLocationIcon()
		} else {
			//位置不在服务城市内
			val cityModel = OnlineHelper.getCityModel(locationCityInfo.adCode, cityList)
			if (cityModel == null) {
				cityHeadView?.setServiceView(true)
				val city = locationCityInfo.city ?: ""
				val dim = R.color.grey
				cityHeadView?.setLocation(city, dim)
				cityHeadView?.refreshLocationIcon()
			} else {
				locatedCity = cityModel
				val city = cityModel.cityName ?: ""
				val dim = R.color.dim
				cityHeadView?.setLocation(city, dim)
				cityHeadView?.refreshLocationIcon()
				cityHeadView?.setServiceView(false)
			}
		}
	}

	fun setOnSearchChoiceListener(searchChoiceListener: OnSearchChoiceListener?) {
		this.searchChoiceListener = searchChoiceListener
	}

	fun setOnCityChoiceListener(cityChoiceListener: OnCityChoiceListener?) {
		this.cityListener = cityChoiceListener
	}

	interface OnCityChoiceListener {

		fun onLocation()

		fun onChoiceCity(city: TargetModel?)
	}

	interface OnSearchChoiceListener {

		fun onCancel()

		fun onCity()

		fun onDelete(isChange: Boolean)

		fun onSearch(value: String)
	}
}
