/*
 * Shows one remote image full-screen. The image address and title come from the launching intent's
 * extras. The progress bar is made visible, and Glide loads the address into the zoomable view
 * with an ImageLoadListener attached.
 */
package com.caltevan.client.car.handy

import androidx.databinding.ViewDataBinding
import android.view.View
import androidx.databinding.DataBindingUtil
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.ActivityHandyImageViewerBinding
import com.caltevan.client.mvp.BaseCarActivity
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.client.mvp.BlankPresenter
import com.bumptech.glide.Glide
import listener.ImageLoadListener
import model.HireModel

class HandyImageActivity : BaseCarActivity<BaseCarPresenter<*, *>, ViewDataBinding>() {

    companion object {
        const val defaultInt = 0

    }


    var imageUrl: String? = ""


    override fun initPresenter(): BaseCarPresenter<*, *> {
        // The screen never calls its presenter, so a BlankPresenter fills the required slot.
        return BlankPresenter(mContext, this, HireModel())
    }

    override fun initCreate() {
        val dataBinding: ActivityHandyImageViewerBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_handy_image_viewer)
        mDataBinding = dataBinding
        val bundle = intent.extras
        // This default title is kept only when the intent has no extras at all. With extras but no
        // title key, the title becomes an empty string.
        var title: String? = "图片详情"
        bundle?.let {
            imageUrl = it.getString("extra_image_url")
            title = it.getString("extra_image_title")?: ""
        }



        imageUrl?.let {
            dataBinding.vProgressBar.visibility = View.VISIBLE
            val imageListener = ImageLoadListener(this)
            Glide.with(this)
                .load(it)
                .listener(imageListener)
                .into(dataBinding.vZoomableImageView)
        }?:run {
            toast("图片地址为空")
            finish()
        }
        dataBinding.vSiteImageTitle.setTitle(title)



    }



}
