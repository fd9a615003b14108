/*
 * Replaces the stored open-window adverts with a fresh list: every row whose page path matches
 * OPEN_WINDOW is deleted by key, then each given advert is inserted.
 */
package callback

import com.caltevan.app.main.presenter.MainPresenter
import com.caltevan.base.data.dao.AdvertisementResultG
import com.caltevan.base.data.dao.AdvertisementResultGDao
import com.caltevan.base.data.enums.AdvertLocation

/**
 * 开屏广告（服务端返回的 pagePath 为 OPEN_WINDOW）：替换本地保存的开屏广告，下次启动时由启动页展示
 */
class MobileAdCallback(private val presenter: MainPresenter) : (List<AdvertisementResultG>) -> Unit {

    override fun invoke(adverts: List<AdvertisementResultG>) {
        // Without a DAO on the presenter nothing is deleted or inserted.
        val dao = presenter.mAdvertisementDao ?: return
        val pagePath = AdvertLocation.OPEN_WINDOW.path
        for (old in dao.query(AdvertisementResultGDao.Properties.PagePath.eq(pagePath))) {
            dao.deleteByKey(old.id)
        }
        // An empty list leaves no open-window adverts stored.
        for (advert in adverts) {
            dao.insert(advert)
        }
    }
}
