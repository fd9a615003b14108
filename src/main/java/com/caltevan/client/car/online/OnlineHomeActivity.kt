/*
 * Hosts OnlineHomeFragment in R.id.container and hands it the location, current city, start and
 * end points, title and bizTabCode from the launch extras. The extra named param is a JSON string
 * parsed into a map; its title also labels the toolbar. System back is offered to the fragment
 * first. The toolbar back button finishes the activity directly.
 */
package com.caltevan.client.car.online

import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import com.caltevan.base.util.JasonParsons
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.ActivityOnlineCarBinding
import com.caltevan.client.car.online.presenter.OnlineCarPresenter
import com.caltevan.client.data.dao.SearchBean
import com.caltevan.client.data.entity.online.TargetModel
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.client.mvp.BaseOnlineActivity
import com.caltevan.lib.bean.LocationBean

/**
 * @function:封装单独界面
 */
class OnlineHomeActivity : BaseOnlineActivity<BaseCarPresenter<*, *>, ViewDataBinding>(), OnlineCarPresenter.OnlineView {
    //界面初始化
    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_online_car)
        (mDataBinding as ActivityOnlineCarBinding).onlineMapTitle.setOnBackListener { finish() }
        // These defaults let the fragment be created even with no extras: an empty map and null
        // for every value.
        var map: Map<String, String> = mapOf()
        var location: LocationBean? = null
        var targetModel: TargetModel? = null
        var start: SearchBean? = null
        var end: SearchBean? = null
        var bizTabCode: String? = null
        intent.extras?.let {
            // Each parcelable is read only when its key is present and otherwise stays null.
            if (it.containsKey("location")) {
                location = it.getParcelable("location")
            }
            if (it.containsKey("currentCity")) {
                targetModel = it.getParcelable("currentCity")
            }
            if (it.containsKey("startInfo")) {
                start = it.getParcelable("startInfo")
            }
            if (it.containsKey("endInfo")) {
                end = it.getParcelable("endInfo")
            }
            it.getString("param")?.let { param ->
                map = JasonParsons.parseToMapString(param)
                if (map["title"] != null) {
                    (mDataBinding as ActivityOnlineCarBinding).onlineMapTitle.setTitle(map["title"])
                }
                bizTabCode = map["bizTabCode"]
            }
        }
        // The same map["title"] shown on the toolbar is passed to the fragment, and it is null
        // when param was absent or had no title.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, OnlineHomeFragment.newFragment(location, targetModel, start, end, map["title"], bizTabCode))
            .commit()
    }

    override fun onBackPressed() {
        // runCatching turns a failed cast into null, whether the container is empty or holds a
        // different fragment type. In that case back falls through to the default.
        val fragment = runCatching {
            supportFragmentManager.findFragmentById(R.id.container) as OnlineHomeFragment
        }.getOrNull()
        // A true result from doBack means the fragment handled back, so the activity stays open.
        if (fragment?.doBack() == true) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Agreeing to the privacy terms triggers no action on this screen.
     */
    override fun onPrivacyAgreed() {
    }

    override fun initPresenter(): BaseCarPresenter<*, *> = OnlineCarPresenter(this, this)

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
