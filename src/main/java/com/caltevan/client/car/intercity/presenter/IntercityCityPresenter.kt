/*
 * Supplies city data to the intercity city picker: the located city, the full sorted list, search
 * results and history read from a local greenDao cache. The companion helpers merge two city lists
 * by key, sort them and flag where each new initial letter starts, and wrap search keywords in
 * colour markup. They write into the given presenter's sortedCities and then notify its view.
 * obtainHistoryCities reads history rows filtered by type and tab, ordered by time, and always
 * ends by notifying the view.
 */
package com.caltevan.client.car.intercity.presenter

import androidx.appcompat.app.AppCompatActivity
import com.caltevan.base.mvp.IBaseView
import com.caltevan.client.data.dao.CarCityResult
import com.caltevan.client.data.gen.CarCityResultDao
import com.caltevan.client.mvp.BaseCarPresenter
import comparator.CarCityComparator
import cache.CarConfigCache
import com.caltevan.ticket.data.dao.GreenDaoManager
import entity.LocationCityResult
import model.HireModel
import org.greenrobot.greendao.query.WhereCondition
import java.util.Collections

class IntercityCityPresenter(context: AppCompatActivity?,
                   iView:  CityView,  mode:  HireModel) :
    BaseCarPresenter<IntercityCityPresenter.CityView,  HireModel>(context, iView, mode) {

    /**
     * 定位的城市
     */
    var locationCity: LocationCityResult? = null
    /**
     * 查询结果
     */
    val sortedCities = ArrayList<CarCityResult>()
    /**
     * 搜索结果
     */
    val searchCities = ArrayList<CarCityResult>()
    /**
     * 历史地区
     */
    var historyCities: List<CarCityResult> = ArrayList()

    /**
     * 地区本地缓存
     */
    val cityCache:CarConfigCache<CarCityResult, CarCityResultDao>? = CarConfigCache(GreenDaoManager(mContext).daoSession.carCityResultDao)

    companion object {
        /**
         * 合并两个list
         */
        @JvmStatic
        fun mergeCities(presenter: IntercityCityPresenter, firstData: List<CarCityResult>?, secondData: List<CarCityResult>?): ArrayList<CarCityResult> {

            // The merge key joins the region-or-city number and the service area number as plain
            // strings.
            val dataList = ArrayList<CarCityResult>()
            val tempMap = HashMap<String, Int>(if (firstData != null) firstData.size else 0)
            if (firstData != null) {
                // Only the first index of each key is recorded, but every entry of firstData is
                // still copied, so its own duplicates stay.
                for (i in firstData.indices) {
                    val key = firstData[i].getRegionOrCityNo() + firstData[i].getServiceAreaNo()
                    if (tempMap[key] == null) {
                        tempMap[key] = i
                    }
                }
                dataList.addAll(firstData)
            }
            if (secondData != null) {
                // Entries from secondData are kept only if their key is absent from firstData, for
                // example [A1,B2] + [B2,C3] gives [A1,B2,C3]. tempMap is never updated in this
                // loop, so duplicates inside secondData all pass.
                for (entity in secondData) {
                    val key = entity.getRegionOrCityNo() + entity.getServiceAreaNo()
                    if (tempMap[key] == null) {
                        dataList.add(entity)
                    }
                }
            }

            return dataList
        }

        /**
         * 重新排序，标记是否显示首字母
         */
        @JvmStatic
        fun sortAndMarkCities(presenter: IntercityCityPresenter, dataList: MutableList<CarCityResult>) {
            //重新排序
            Collections.sort(dataList, CarCityComparator())
            //新增需要显示的字母
            presenter.sortedCities.clear()
            // After sorting, the first entry and every entry whose initial differs from the one
            // before it get the letter flag; for example Anqing, Anshun, Beijing flags Anqing and
            // Beijing.
            for (i in dataList.indices) {
                if (i == 0 || !(dataList[i].sharesInitialLetter(dataList[i - 1]))) {
                    dataList[i].setLetter(true)
                }
                presenter.sortedCities.add(dataList[i])
            }
            // The view is notified only after sortedCities has been fully rebuilt.
            presenter.mView.notifyCity()
        }

        /**
         * 高亮显示指定名称
         * @param data 数据
         * @param key 关键字
         */
        @JvmStatic
        fun highlightName(data: CarCityResult, key: String) {
            val highKey = "<font color=\"#0d87e4\">$key</font>"
            // A null display name becomes an empty string, so the highlight is set to "" instead
            // of failing.
            val showName = data.getDisplayName() ?: ""
            // Every case-sensitive occurrence of key is wrapped in the font tag.
            data.setHighLight(showName.replace(key, highKey, false))
        }
    }

    fun obtainHistoryCities(historyType: Int, bizTabCode: String) {
        // Rows must match both historyType and bizTabCode and are ordered by HistoryTime. A
        // missing cache or a null result gives an empty list.
        historyCities = cityCache?.queryAndOrderBy(
                CarCityResultDao.Properties.HistoryType.eq(historyType),
                CarCityResultDao.Properties.BizTabCode.eq(bizTabCode),
                CarCityResultDao.Properties.HistoryTime)?: ArrayList()
        mView.notifyHistoryCity()
    }

    interface CityView : IBaseView {
        /**
         * 通知，定位城市查询完成
         */
        fun notifyLocationCity()

        /**
         * 通知所有的城市列表
         */
        fun notifyCity()

        /**
         * 通知搜索内容内容
         */
        fun notifySearch()


        /**
         * 通知，历史城市，已排序数据
         */
        fun notifyHistoryCity()
    }
}
