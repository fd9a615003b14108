package listener

import android.view.View
import com.caltevan.base.content.widget.GirdAdvertWidget
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Item taps of base/content's advert grid, told apart by index: 1 = a tapped advert goes to the widget's presenter
 * as an advert click.
 */
class BackListener(private val index: Int, private val owner: Any) : BaseQuickAdapter.OnItemClick {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (index) {
            1 -> {
                val widget = owner as GirdAdvertWidget
                widget.presenter?.clickMobileAd(widget.adverts[position])
            }
        }
    }
}
