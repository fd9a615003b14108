/*
 * Wires an MVP presenter into an Activity. onCreate builds the presenter, stores it, then runs
 * subclass setup, and onDestroy disposes and then detaches it.
 */
package com.caltevan.base.mvp

import android.os.Bundle
import androidx.databinding.ViewDataBinding

/**
 * <ul>
 * <li>Description: 基础Activity</li>
 * </ul>
 */

abstract class BaseLibActivity<P : BaseLibPresenter<*, *>,
        D : ViewDataBinding> : IBaseActivity() {

    lateinit var mDataBinding: D
    lateinit var mPresenter: P

    abstract fun initPresenter(): P

    abstract fun initCreate()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this

        mPresenter = initPresenter()

        mBasePresenter = mPresenter

        // Runs last, so subclass setup can already use mPresenter.
        initCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.dispose()
        mPresenter.detach()
    }

}
