package gridmenu

import com.caltevan.base.data.dao.AdvertisementResultG
import com.caltevan.base.widget.advent.GridMenuView
import com.caltevan.base.widget.grid.GridPageAdapter

/**
 * A tapped grid advert is handed to the view's presenter as an advert click.
 */
class GridPageListener(private val view: GridMenuView) : GridPageAdapter.OnPageListener<AdvertisementResultG> {
    override fun onChoice(bean: AdvertisementResultG) {
        view.presenter?.clickMobileAd(bean)
    }
}
