/*
 * Hosts the charter screen: a slider with two tabs, a by-day charter page and a classic-routes
 * page. onCreateView reads bizTabCode and switchCode from the arguments, builds both child
 * fragments and hands them to the slider. resetView, from CharterView, registers a
 * ReadyViewListener that sets up the title, passes the advert location to the day page and, when
 * asked to, requests the maximum discount. safeExecute runs work only while the day fragment is
 * attached, has a view and has not saved its state. onDestroy clears the tabs and drops both child
 * references, after which safeExecute does nothing.
 */
package com.caltevan.client.car.charter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.caltevan.base.data.enums.AdvertLocation
import com.caltevan.base.mvp.OnReadyView
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.FragmentCarCharterBinding
import com.caltevan.client.car.charter.presenter.CharterPresenter
import com.caltevan.client.mvp.BaseCarFragment
import com.caltevan.lib.bean.LocationBean
import com.caltevan.lib.util.TextUtil

import model.CharterModel
import charterpage.CharterDayFragment
import charterpage.CharterLineFragment
import e5.BannerItem

class CharterFragment : BaseCarFragment<CharterPresenter, FragmentCarCharterBinding>(),
    CharterPresenter.CharterView {

    companion object {
        @JvmStatic
        fun newInstance(bizTabCode: String?, switchCode: String?) = CharterFragment().apply {
            arguments = Bundle().apply {
                putString("bizTabCode", bizTabCode)
                putString("switchCode", switchCode)
            }
        }
    }

    private var charterDayFragment: CharterDayFragment?= null

    private var charterLineFragment: CharterLineFragment?= null

    private var bizTabCode: String? = null

    private var switchCode: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The elvis throw makes a failed inflation fail at once instead of leaving mDataBinding
        // unset.
        val binding = DataBindingUtil.inflate<FragmentCarCharterBinding>(
            inflater,
            R.layout.fragment_car_charter, container, false
        ) ?: throw IllegalStateException("Failed to inflate layout for CharterFragment")
        // mDataBinding must be set before charterSlider is used below and before ReadyViewListener
        // reads charterTitle.
        mDataBinding = binding
        // When there are no arguments, both codes stay null.
        arguments?.let {
            bizTabCode =it.getString("bizTabCode")
            switchCode =it.getString("switchCode")
        }

        val tabs = arrayOf(
            BannerItem(mipmapId = R.mipmap.car_charter_day_icon, name = "按天包车"),
            BannerItem(mipmapId = R.mipmap.car_charter_line_icon, name = "经典线路")
        )

        // The child fragments are kept in fields so that resetView, reSetLocation, safeExecute and
        // onDestroy can reach the same instances the slider shows.
        val dayFragment = CharterDayFragment()
        charterDayFragment = dayFragment
        val lineFragment = CharterLineFragment()
        charterLineFragment = lineFragment
        // The tabs are spread as varargs. Their order matches the fragment list, so the first tab
        // is the day page.
        mDataBinding.charterSlider.initTab(
            this, arrayListOf<Fragment>(dayFragment, lineFragment), *tabs
        )
        return mDataBinding.root
    }

    override fun initPresenter(): CharterPresenter {
        return CharterPresenter(mContext, this, CharterModel())
    }

    override fun onDestroy() {
        super.onDestroy()
        mDataBinding.charterSlider.clearTabs()

        charterDayFragment?.onDestroy()
        // Once this field is null, every later safeExecute call, and every call that goes through
        // it, skips its action.
        charterDayFragment = null

        charterLineFragment?.onDestroy()
        charterLineFragment = null
    }

    override fun resetView(
        advertLocation: AdvertLocation?,
        title: String?,
        maxDiscount: Boolean?,
        isDay: Boolean?
    ) {
        // Each call replaces the ready listener with a new one that holds this call's title,
        // discount flag and advert location.
        setOnReadyViewListener(ReadyViewListener(title, this, maxDiscount, advertLocation))
    }

    /**
     * Holds the values from resetView until onViewReady runs. Because it is nested, it reaches the
     * fragment's private fields through the fragment reference.
     */
    private class ReadyViewListener(
        private val title: String?,
        private val fragment: CharterFragment,
        private val maxDiscount: Boolean?,//请求优惠接口
        private val advertLocation: AdvertLocation?
    ) : OnReadyView {
        override fun onViewReady() {
            // When TextUtil.isEmptyString reports the title as empty, the title bar is hidden.
            // Otherwise it is shown with the text.
            if (!TextUtil.isEmptyString(title)) {
                fragment.mDataBinding.charterTitle.let {
                    it.visibility = View.VISIBLE
                    it.setTitle(title)
                }
            } else {
                fragment.mDataBinding.charterTitle.visibility = View.GONE
            }

            // The day page's listener is set only when advertLocation is non-null and the day
            // fragment passes safeExecute's checks. A null bizTabCode becomes an empty string.
            fragment.safeExecute {
                advertLocation?.let { location ->
                    fragment.charterDayFragment?.let { dayFragment ->
                        val bizCode = fragment.bizTabCode.orEmpty()
                        dayFragment.setOnReadyViewListener(object : OnReadyView {
                            override fun onViewReady() {
                                // bindReadyView runs from the day page's own ready callback, not
                                // at the moment this listener is set.
                                CharterDayFragment.bindReadyView(dayFragment, location, bizCode)
                            }
                        })
                    }
                }
            }
            //优惠信息
            if (maxDiscount == true) {
                // Without a switchCode, no discount request is made, even when maxDiscount is
                // true.
                fragment.switchCode?.let { switchCode ->
                    val presenter = fragment.mPresenter
                    // The result goes through safeExecute, so it is dropped if the day fragment no
                    // longer passes the checks when the callback runs.
                    presenter.reqMaxDiscount(switchCode){ tag ->
                        fragment.safeExecute(CommonContentCallBack(fragment, tag))
                    }
                }
            }
        }
    }

    /**
     * Only the day fragment is checked, even for work that also touches the line page. It must be
     * added, must not be removing, must have a view and must not have saved its state. A null day
     * fragment skips the action.
     */
    fun safeExecute(action: () -> Unit) {
        charterDayFragment?.let { f ->
            if (f.isAdded && !f.isRemoving && f.view != null && !f.isStateSaved) {
                action.invoke()
            }
        }
    }

    override fun reSetLocation(location: LocationBean?) {
        // Both pages get the new location, but only while the day page passes safeExecute's
        // checks.
        safeExecute {
            charterDayFragment?.reSetLocation(location)
            charterLineFragment?.reSetLocation(location)
        }

    }
}
