/*
 * Callback that hands over a whole list of AdvertisementResultG adverts in one call.
 */
package com.caltevan.base.data.bean

import com.caltevan.base.data.dao.AdvertisementResultG

interface OnMobileAdListener {

    fun OnMobileAd(adverts: List<AdvertisementResultG>)
}
