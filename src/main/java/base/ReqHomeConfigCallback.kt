/*
 * Logs the tag list it receives as one comma-joined error line and logs nothing for an empty list.
 */
package base

import com.caltevan.app.main.presenter.MainPresenter
import com.caltevan.base.util.log.LogF

/**
 * 首页配置返回后，超过 30 天未出现的业务标签（其广告已由 saveTabData 清除）
 */
class ReqHomeConfigCallback(@Suppress("unused") private val presenter: MainPresenter) : (List<String>) -> Unit {

    override fun invoke(outDated: List<String>) {
        if (outDated.isNotEmpty()) {
            LogF.e("homeConfig", "过期业务标签：" + outDated.joinToString(","))
        }
    }
}
