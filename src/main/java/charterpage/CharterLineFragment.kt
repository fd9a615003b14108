/*
 * Lists the charter lines of one departure city and opens a line's detail page when a row is
 * tapped. The city comes either from reSetLocation, which asks the presenter to locate a line city
 * near a point, or from the CharterLineCity picker. notifyLocation and notifyCharterLines are the
 * presenter's way back; they show the city, load or redraw the lines and switch between the list
 * and an empty-state layout. Rows and taps both read the presenter's lines list by position.
 */
package charterpage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.base.BaseApplication
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.FragmentCarCharterLineBinding
import com.caltevan.client.car.charter.CharterLineCity
import com.caltevan.client.car.charter.CharterLineDetail
import com.caltevan.client.car.charter.adapter.CharterLineAdapter
import com.caltevan.client.car.charter.presenter.CharterLinePresenter
import com.caltevan.client.data.entity.charter.CharterCityResult
import com.caltevan.client.data.entity.charter.CharterLineInfo
import com.caltevan.client.mvp.BaseCarFragment
import com.caltevan.lib.bean.LocationBean
import com.caltevan.lib.util.TextUtil
import entity.LocationCityResult
import model.CharterModel

/**
 * 经典线路页（包车首页的第二个标签）：出发城市的包车线路，点选进入线路详情。
 */
class CharterLineFragment : BaseCarFragment<CharterLinePresenter, FragmentCarCharterLineBinding>(),
    CharterLinePresenter.CharterView {

    var cityName: String? = null
    /**
     * Sent to the detail page with each tapped line; both stay null until showCity runs.
     */
    var cityNo: String? = null

    private var lineAdapter: CharterLineAdapter? = null
    /**
     * Null until onCreateView registers it; the city row starts the picker through it.
     */
    private var cityLauncher: ActivityResultLauncher<Intent>? = null

    override fun initPresenter(): CharterLinePresenter {
        return CharterLinePresenter(mContext, this, CharterModel())
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_charter_line, container, false)

        // CharterLineCity answers RESULT_OK with the picked "choiceCity".
        cityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                // The picked city is shown and its lines are loaded; a RESULT_OK without that
                // extra changes nothing.
                data.getParcelableExtra<CharterCityResult>("choiceCity")?.let { city ->
                    showCity(city.cityName, city.cityNo)
                    mPresenter.loadLines(city.cityNo)
                }
            }
        }

        mDataBinding.charterLineRecycler.layoutManager = LinearLayoutManager(mContext)
        // The unchecked cast of the presenter's lines is why the method suppresses UNCHECKED_CAST.
        val adapter = CharterLineAdapter(mContext, mPresenter.lines as List<CharterLineInfo>)
        adapter.setOnItemClickListener { _, _, position ->
            val line = mPresenter.lines[position] as CharterLineInfo
            val intent = Intent(mContext, CharterLineDetail::class.java).apply {
                putExtra("productNo", line.productNo)
                putExtra("cityName", cityName)
                putExtra("cityNo", cityNo)
            }
            transferStartActivity(intent)
        }
        mDataBinding.charterLineRecycler.adapter = adapter
        mDataBinding.charterLineRecycler.isNestedScrollingEnabled = false
        lineAdapter = adapter

        mDataBinding.charterLineLayout.setOnClickListener {
            // The picker's answer arrives in the launcher registered above.
            customStartLauncher(cityLauncher, Intent(mContext, CharterLineCity::class.java))
        }
        mDataBinding.carCharterNoLineIcon.setImageResource(R.mipmap.car_charter_line_icon)
        mDataBinding.carCharterNoLineTip.text = "当前城市暂未开通线路包车"
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewReady = true
        // a page made after the home page's city was chosen reads it here
        BaseApplication.getInstance().cacheCity?.let { reSetLocation(it) }
    }

    override fun reSetLocation(location: LocationBean?) {
        // the device's position when it lies in the city handed over, else that city's centre
        if (location != null && location.isSameAdCode && location.hasLatLng()) {
            // Example: a device inside the handed-over city's area code and with coordinates uses
            // its own point; a location elsewhere that has a centre latitude uses that centre;
            // anything else goes to the empty case.
            mPresenter.locateNearby(location.latAsDouble, location.lngAsDouble)
        } else if (location != null && !TextUtil.isEmptyString(location.centerLat)) {
            mPresenter.locateNearby(location.centerLatAsDouble, location.centerLngAsDouble)
        } else {
            // With no usable point, the empty layout appears unless lines are already listed.
            notifyLocation(null, false)
        }
    }

    /**
     * A null city means no line city was found for the location. With request set, the lines of
     * this city still have to be loaded.
     */
    override fun notifyLocation(city: LocationCityResult?, request: Boolean) {
        if (city == null) {
            // Lines already on screen are kept when the lookup finds no city.
            if (mPresenter.lines.isEmpty()) {
                mDataBinding.carCharterNoLineLayout.visibility = View.VISIBLE
                mDataBinding.charterLineRecycler.visibility = View.GONE
            }
            return
        }
        showCity(city.cityName, city.cityNo)
        // With request false, the city is only shown and the list is left as it is.
        if (request) {
            mPresenter.loadLines(city.cityNo)
        }
    }

    override fun notifyCharterLines(request: Boolean) {
        val empty = mPresenter.lines.isEmpty()
        mDataBinding.carCharterNoLineLayout.visibility = if (empty) View.VISIBLE else View.GONE
        // After this call, exactly one of the empty layout and the list is visible.
        mDataBinding.charterLineRecycler.visibility = if (empty) View.GONE else View.VISIBLE
        lineAdapter?.notifyDataSetChanged()
    }

    private fun showCity(name: String?, no: String?) {
        cityName = name
        cityNo = no
        lineAdapter?.setCityName(name)
        // rows bound before the city was known show it too
        lineAdapter?.notifyDataSetChanged()
    }
}
