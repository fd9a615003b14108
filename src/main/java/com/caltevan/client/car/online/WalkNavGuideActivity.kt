/*
 * Shows a walking-navigation guide. start packs a content id and a title into the intent.
 * initCreate reads them back, sets the toolbar title and at once posts a "getContent" request
 * through the presenter's model. Results come back through notifyWalkNavGuide or
 * notifyWalkNavGuideError, and both load their string into the same web view.
 */
package com.caltevan.client.car.online

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.ActivityWalkNavGuideBinding
import com.caltevan.client.car.online.presenter.GuideSubscriber
import com.caltevan.client.car.online.presenter.WalkNavGuidePresenter
import com.caltevan.client.mvp.BaseOnlineActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import model.JsonParams
import java.util.HashMap

/**
 * description: 步行导航攻略界面
 */
class WalkNavGuideActivity : BaseOnlineActivity<WalkNavGuidePresenter, ActivityWalkNavGuideBinding>(), WalkNavGuidePresenter.OnlineView {
	/**
	 * Defaults to the empty string, which is still sent as contentNo when the extra is missing or
	 * null.
	 */
	private var contentNo = "" //攻略内容id。
	private var title = ""//标题

	override fun initCreate() {
		mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_walk_nav_guide)
		//处理传过来的信息
		val bundle = intent.extras
		if (bundle != null) {
			//攻略信息
			if (bundle.containsKey("contentNo")) {
				contentNo = bundle.getString("contentNo") ?: ""
			}
			//标题
			if (bundle.containsKey("title")) {
				title = bundle.getString("title") ?: ""
			}
		}
		//设置标题
		mDataBinding.tbTitle.setTitle(title)

		//请求数据
		val presenter = mPresenter
		val map = HashMap<String, String>(1)
		map["contentNo"] = contentNo
		presenter.mView?.loading()
		val model = presenter.mModel
		// When the model is null, the request is skipped after loading() has already been called.
		if (model != null) {
			val subscriber = GuideSubscriber(presenter)
			val body = RequestBody.create("application/json; charset=utf-8".toMediaType(), JsonParams.build("getContent", map))
			model.setSubscribe(model.api.reqWalkNavGuide(body), subscriber)
		}
	}

	override fun initPresenter(): WalkNavGuidePresenter {
		return WalkNavGuidePresenter(this, this)
	}

	override fun notifyWalkNavGuide(result: String) {
		mDataBinding.wvContent.customLoadDataWithBaseUrl(result)
	}

	override fun notifyWalkNavGuideError(error: String) {
		// Error text goes through the same loader as the content, so it appears in the web view
		// rather than as a separate message.
		mDataBinding.wvContent.customLoadDataWithBaseUrl(error)
	}

	companion object {
		private val NO_VALUE = 0
		/**
		 * A null title is stored as it is and becomes "" when initCreate reads it back.
		 */
		fun start(ctx: Context, contentNo: String, title: String?) {
			val intent = Intent(ctx, WalkNavGuideActivity::class.java)
			val bundle = Bundle()
			bundle.putString("contentNo", contentNo)
			bundle.putString("title", title)
			intent.putExtras(bundle)
			ctx.startActivity(intent)
		}
	}
}
