/*
 * Click callbacks that carry an area index, plus a site index within that area.
 */
package com.caltevan.client.car.handy.adapter.site

interface OnCheckListener {
    fun onArea(position: Int)
    fun onPhoto(areaPosition: Int, sitePosition: Int)
    fun onSite(areaPosition: Int, sitePosition: Int)
}
