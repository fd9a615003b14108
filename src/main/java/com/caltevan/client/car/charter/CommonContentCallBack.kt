package com.caltevan.client.car.charter

import charterpage.CharterDayFragment

/**
 * Shows the best coupon's label (reqMaxDiscount) on the day tab's search button. The day page is
 * the child that CharterFragment added first to its slider.
 */
class CommonContentCallBack(private val fragment: CharterFragment, private val tag: String) : () -> Unit {

    override fun invoke() {
        fragment.childFragmentManager.fragments
            .filterIsInstance<CharterDayFragment>()
            .firstOrNull()
            ?.mDataBinding?.charterDayButton?.tagText(tag)
    }
}
