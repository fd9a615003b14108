/*
 * Turns a region list response into the presenter's sorted city list. Each region is copied into a
 * CommentTemplateCallBack and sorted by first letter, then by full pinyin. The first city of each
 * letter group is flagged before the list is swapped in and the view is told.
 */
package com.caltevan.app.main.presenter

import com.caltevan.base.data.global.CommentTemplateCallBack
import com.caltevan.base.data.global.Region
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.lib.util.PinyinComparator
import com.caltevan.lib.util.TextUtil

/**
 * 城市列表：按拼音首字母分组排序（非字母开头的归入 #），每组第一项标记 letterFlag = 1
 */
class CityListCallBack(private val presenter: MainCityPresenter) : SingleCallBack<BaseResult<@JvmSuppressWildcards List<Region>>> {

    override fun onResult(result: BaseResult<@JvmSuppressWildcards List<Region>>) {
        presenter.mView.stopLoading()
        // A failed result leaves the previous city list untouched.
        if (!result.isSuccess) {
            presenter.mView.notifyNetError()
            return
        }
        val cities = (result.body ?: emptyList()).map { region ->
            val pinyin = region.pinyin ?: ""
            CommentTemplateCallBack(
                name = region.name,
                alias = region.alias,
                pinyin = if (pinyin.isEmpty()) "#" else pinyin,
                shortPinyin = region.shortPinyin,
                adCode = region.adCode,
                lat = region.lat,
                lng = region.lng
            )
        }
        val comparator = PinyinComparator()
        val sorted = cities.sortedWith { a, b ->
            val byLetter = comparator.compare(letterOf(a), letterOf(b))
            if (byLetter != 0) byLetter else (a.pinyin ?: "").compareTo(b.pinyin ?: "")
        }
        var lastLetter = ""
        for (city in sorted) {
            val letter = letterOf(city)
            // lastLetter starts empty and letterOf never returns an empty string, so the first
            // city is always flagged. A run of letters A, A, B gives flags 1, 0, 1.
            city.letterFlag = if (letter != lastLetter) 1 else 0
            lastLetter = letter
        }
        // The shared list is cleared and refilled in place, so anything holding that list sees the
        // new cities.
        presenter.cityList.clear()
        presenter.cityList.addAll(sorted)
        presenter.mView.notifyCityList()
    }

    override fun onError(e: Throwable) {
        presenter.mView.netError(e)
        presenter.mView.notifyNetError()
    }

    private fun letterOf(city: CommentTemplateCallBack): String {
        val pinyin = city.pinyin ?: ""
        // An empty pinyin or a first character that TextUtil.isEnglish rejects goes to "#".
        // Letters are upper-cased, so "a" and "A" share a group.
        if (pinyin.isEmpty() || !TextUtil.isEnglish(pinyin[0])) return "#"
        return pinyin.substring(0, 1).uppercase()
    }
}
