/*
 * Turns a list of AreaInfo into Epoxy rows: each area adds one title model followed by one model
 * per site, and taps report the area index and the site index to OnCheckListener. Callers push new
 * data with setData, which triggers a rebuild.
 */
package com.caltevan.client.car.handy.adapter.site

import com.airbnb.epoxy.EpoxyController
import com.caltevan.client.data.entity.car.AreaInfo
import epoxymodel.HandySiteModel
import epoxymodel.HandySiteTitleModel

class CheckEpoxyController : EpoxyController() {
    var onCheckListener: OnCheckListener? = null

    private var items: List<AreaInfo> = emptyList()

    override fun buildModels() {
        // The listener is read once per build, so a listener assigned later only takes effect
        // after the next rebuild.
        val listener = onCheckListener
        items.forEachIndexed { index, item ->
            add(HandySiteTitleModel().apply {
                id("siteTitle_${item.areaName}_${index}")
                areaInfo(item)
                onClick {
                    listener?.onArea(index)
                }
            })
            // A null sites list yields only the title row for that area.
            item.sites?.forEachIndexed { i, it ->
                add(HandySiteModel().apply {
                    id("site_${item.areaName}_${it.serviceAreaNo}_${i}")
                    siteInfo(it)
                    onClick { listener?.onSite(index, i) }
                    onPhoto { listener?.onPhoto(index, i) }
                })
            }
        }
    }

    fun setData(newItems: List<AreaInfo>) {
        this.items = newItems
        requestModelBuild()
    }
}
