/*
 * Lets a user book a ride on behalf of an elderly passenger. The start point comes from the intent
 * extras or a location request, and start and end points are chosen on the HailingSearch screen.
 * The pair is submitted through HelpOldHomePresenter. A start point is accepted only when the
 * presenter's target city is open for service and the point falls inside one of that city's
 * service-area polygons on tMapWidget, and the booking button is enabled or greyed out to match. A
 * successful booking opens HelpOldFind with the order number and both points.
 */
package com.caltevan.client.car.helpold;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarHelpOldHomeBinding;
import com.caltevan.client.car.helpold.presenter.HelpOldHomePresenter;
import com.caltevan.client.car.online.search.HailingSearch;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.online.PlaceResult;
import com.caltevan.client.data.entity.online.PointInfo;
import com.caltevan.client.data.entity.online.ServiceArea;
import com.caltevan.client.data.entity.online.TargetModel;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.mvp.BaseOnlineActivity;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.client.widget.tmap.TxOnlineMap;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.ToastUtil;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

import callback.CityListCallback;
import model.CarOrderModel;
import listener.OldHomeLocationListener;

public class HelpOldHome extends BaseOnlineActivity implements HelpOldHomePresenter.OldHomeView {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Only refreshStartData sets this, and only after the point passes the service-area check, so
     * a null value means no start point has been accepted yet.
     */
    public SearchBean startInfo;   //起点数据
    public SearchBean endInfo;     //终点数据

    /**
     * 按当前起终点提交叫车
     */
    public static void bookOrder(HelpOldHome home) {
        ((HelpOldHomePresenter) home.mPresenter).submitBooking(home.startInfo, home.endInfo, false);
    }

    // 供外部回调访问 presenter
    public static BaseCarPresenter presenterOf(HelpOldHome home) {
        // Exposes the presenter to callback classes outside the activity.
        return home.mPresenter;
    }

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(mContext, R.layout.activity_car_help_old_home);

        Bundle bundle = getIntent().getExtras();

        if (bundle.containsKey("currentCity"))
            ((HelpOldHomePresenter) mPresenter).targetModel = (TargetModel) bundle.getParcelable("currentCity");

        // 判断是否有起点传过来
        SearchBean startInfo = bundle.getParcelable("startInfo");
        if (null != startInfo) {
            HelpOldHomePresenter presenter = (HelpOldHomePresenter) mPresenter;
            // With no city list loaded yet, the list is fetched first and CityListCallback applies
            // the start point afterwards. Otherwise the start city is set straight away.
            if (presenter.cityList.isEmpty()) {
                presenter.loadCityList(new CityListCallback(presenter, startInfo));
            } else {
                presenter.setStartCity(startInfo);
            }
            if (bundle.containsKey("endInfo")) {
                SearchBean endInfo = bundle.getParcelable("endInfo");
                if (endInfo != null) {
                    showEndLocation(endInfo);
                }
            }
        } else {
            // With no start point passed in, a location request is made with true, a prompt string
            // and a listener bound to this activity.
            doLocation(true,
                    "\u6388\u6743\u4f4d\u7f6e\u6743\u9650\uff0c\u5c06\u7528\u4e8e\u5e2e\u52a9\u60a8\u4fbf\u6377\u8f93\u5165\u4e0a\u8f66\u5730\u70b9\u3001\u89c4\u5212\u5bfc\u822a\u8def\u7ebf\u3001\u4fdd\u969c\u8d26\u53f7\u5b89\u5168",
                    new OldHomeLocationListener(this));
        }

        tMapWidget = new TxOnlineMap(mContext);
        // The type passed to startHailing is 0 for the start field and 1 for the end field.
        RxViewUtils.clicks(((ActivityCarHelpOldHomeBinding) mDataBinding).helpOldHomeClick, v ->
                bookOrder(this)
        );
        RxViewUtils.clicks(((ActivityCarHelpOldHomeBinding) mDataBinding).helpOldHomeStart, v ->
                startHailing(0)
        );

        RxViewUtils.clicks(((ActivityCarHelpOldHomeBinding) mDataBinding).helpOldHomeEnd, v ->
                startHailing(1)
        );

        ((ActivityCarHelpOldHomeBinding) mDataBinding).helpOldHomeTitle.setOnBackListener(() -> finish());

        // On screens at most 650 dp tall (converted to px), the shadow loses its bottom margin and
        // is tied to the parent's bottom, left and right (PARENT_ID is 0).
        if (BaseLibUtil.getScreenHeight() <= Dip.dip2px(650)) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ((ActivityCarHelpOldHomeBinding) mDataBinding).helpOldHomeShadow.getLayoutParams();
            params.bottomMargin = Dip.dip2px(0);
            params.bottomToBottom = 0;
            params.leftToLeft = 0;
            params.rightToRight = 0;
            ((ActivityCarHelpOldHomeBinding) mDataBinding).helpOldHomeShadow.setLayoutParams(params);
        }
    }

    /**
     * Opens the search screen for the start (type 0) or the end (type 1). Choosing an end needs a
     * target city, and shows a toast without one. It also needs an accepted start point, and
     * returns silently without one.
     */
    public final void startHailing(int type) {
        if (type == 1 && ((HelpOldHomePresenter) mPresenter).targetModel == null) {
            ToastUtil.showShortToast(mContext, "上车点城市不能为空");
            return;
        }
        if (type == 1 && startInfo == null) return;

        Intent intent = new Intent(mContext, HailingSearch.class);
        intent.putExtra("pageType", type);
        if (startInfo != null)
            intent.putExtra("location", startInfo.getLat() + "," + startInfo.getLng());
        intent.putExtra("city", ((HelpOldHomePresenter) mPresenter).targetModel);

        intent.putExtra("helpOlded", true); // 协助老人下单
        // The type is passed along with the intent. onActivityResult below tells the two cases
        // apart by result code, not request code.
        customStartActivity(intent, type);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 0 carries a start choice and may also carry a new target city. Result code 1
        // carries an end choice.
        if (resultCode == 0 && data != null) {
            SearchBean bean = data.getParcelableExtra("choice");
            if (data.hasExtra("currentCity"))
                ((HelpOldHomePresenter) mPresenter).targetModel = (TargetModel) data.getParcelableExtra("currentCity");
            // The city check in refreshStartData runs before its null check on the bean, so a
            // result with no choice can still show the unopened-service state.
            refreshStartData(bean);
        } else if (resultCode == 1 && data != null) {
            //协助老人：终点
            SearchBean bean = data.getParcelableExtra("choice");
            showEndLocation(bean);
        }
    }

    /**
     * 展示终点信息
     *
     * @param bean 地址信息
     */
    public final void showEndLocation(SearchBean bean) {
        // The end point is stored without any service-area check, unlike the start point.
        endInfo = bean;
        ((ActivityCarHelpOldHomeBinding) mDataBinding).helpOldHomeEnd.setText(bean.getName());
        ((ActivityCarHelpOldHomeBinding) mDataBinding).helpOldHomeEnd.setTextColor(ContextCompat.getColor(mContext, R.color.black));
    }


    @Override
    public final void refreshStartData(SearchBean bean) {
        HelpOldHomePresenter presenter = (HelpOldHomePresenter) mPresenter;
        // With no target city, or a city whose service is closed, the start text shows the notice
        // and the booking button is disabled before the bean is looked at.
        if (presenter.targetModel == null || !presenter.targetModel.isServiceOpen()) {
            delayShowPopup("当前城市暂未开通服务");
            ((ActivityCarHelpOldHomeBinding) mDataBinding).helpOldHomeStart.setText("当前城市暂未开通服务");
            setStartEnabled(false);
            return;
        }

        if (null == bean) return;

        List<ServiceArea> areaList = ((HelpOldHomePresenter) mPresenter).targetModel.getServiceAreas();
        // Old polygons are cleared before the current city's service areas are drawn again, so the
        // check below tests only this city's areas.
        tMapWidget.removeRanger();
        if (areaList != null) {
            for (ServiceArea area : areaList) {
                // A null area or a null point list ends the loop, so no later area in the list is
                // drawn.
                if (area == null || area.getPoints() == null) break;
                // The array is one-to-one with the area's points. For example, four points give
                // four LatLng vertices.
                LatLng[] latLngs = new LatLng[area.getPoints().size()];
                for (int i = 0; i < area.getPoints().size(); i++) {
                    PointInfo info = area.getPoints().get(i);
                    latLngs[i] = new LatLng(info.getLat(), info.getLng());
                }
                tMapWidget.initRanger(latLngs);
            }
        }
        // Only a point inside a drawn polygon becomes the start point and enables booking.
        // Otherwise the earlier start point stays as it was.
        if (tMapWidget.isInPolyGons(new LatLng(bean.getLatitude(), bean.getLongitude()))) {
            startInfo = bean;
            ((ActivityCarHelpOldHomeBinding) mDataBinding).helpOldHomeStart.setText(bean.getName());
            setStartEnabled(true);
        } else {
            ((ActivityCarHelpOldHomeBinding) mDataBinding).helpOldHomeStart.setText("当前位置不在服务范围内");
            setStartEnabled(false);
        }
    }

    @Override
    public final BaseCarPresenter initPresenter() {
        return new HelpOldHomePresenter(this, this, new CarOrderModel());
    }

    /**
     * The button's background and its clickability are switched together, so a grey button never
     * takes clicks.
     */
    public final void setStartEnabled(boolean enabled) {
        if (enabled) {
            ((ActivityCarHelpOldHomeBinding) mDataBinding).helpOldHomeClick.setBackgroundResource(R.drawable.car_cyclic_blue_g);
            ((ActivityCarHelpOldHomeBinding) mDataBinding).helpOldHomeClick.setClickable(true);
        } else {
            ((ActivityCarHelpOldHomeBinding) mDataBinding).helpOldHomeClick.setBackgroundResource(R.drawable.car_cyclic_grey);
            ((ActivityCarHelpOldHomeBinding) mDataBinding).helpOldHomeClick.setClickable(false);
        }
    }

    @Override
    public final void notifyBookSucceed(PlaceResult data) {
        // 跳转立即叫车等待页
        String orderNo = data.getOrderNo();
        // HelpOldFind reads the orderNo, startInfo and endInfo extras when it is created.
        Intent intent = new Intent(this, HelpOldFind.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("pageType", mPageType);
        intent.putExtra("startInfo", startInfo);
        intent.putExtra("endInfo", endInfo);
        customStartActivity(intent);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back finishes the activity on key release, and the method still returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) finish();
        return false;
    }
}
