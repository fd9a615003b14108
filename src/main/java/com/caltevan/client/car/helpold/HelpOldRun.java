/*
 * Screen that reads an order number from its launch intent, asks HelpOldRunPresenter for the order
 * detail and, each time a detail arrives, rebuilds the start and end points, the title and a
 * bottom panel before refreshing a TxOnlineMap. The presenter's public orderDetail is the state
 * shared by every method here, so notifyOrderDetail and updateStatus do nothing until a load has
 * succeeded. updateStatus chooses the panel: an OldConfirmView while the confirm state is
 * WAIT_CONFIRM, otherwise an OldTakeView. It then posts MSG_REFRESH after 300 ms. refreshOrderMap
 * re-posts that message until the map reports it can synchronise, then places markers and starts
 * or stops trajectory sync.
 */
package com.caltevan.client.car.helpold;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.mvp.IBaseActivity;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarHelpOldRunBinding;
import com.caltevan.client.car.helpold.presenter.HelpOldRunPresenter;
import com.caltevan.client.car.helpold.presenter.RuleInfoCallBack;
import com.caltevan.client.car.helpold.widget.OldConfirmView;
import com.caltevan.client.car.helpold.widget.OldTakeView;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.online.RuleResult;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.mvp.BaseOnlineActivity;
import com.caltevan.client.widget.tmap.TxOnlineMap;
import com.caltevan.lib.util.MyHandler;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import h4.ConcatUtil;
import h4.HandlerCallBack;
import h4.RunningListener;
import h4.ServiceAreaInfo;

import route.ConfirmState;
import route.DispatchState;
import route.OrderState;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.CarOrderModel;

public class HelpOldRun extends BaseOnlineActivity implements HelpOldRunPresenter.OldRunView {

    /**
     * What the handler message carries; updateStatus and refreshOrderMap both send it with a 300
     * ms delay.
     */
    public static final int MSG_REFRESH = 0;

    /**
     * Kept from the intent so that a successful confirmation and a REDISPATCHED dispatch state can
     * reload the same order.
     */
    public String orderNo;
    /**
     * Rebuilt from every new order detail; refreshOrderMap reads its coordinates to seed the map's
     * last point and to place the start marker.
     */
    public SearchBean startSearch;
    /**
     * Stays null until the confirm state is CONFIRMED or NOT_REQUIRED; refreshOrderMap also
     * overwrites it while the order is DRIVING or ARRIVE.
     */
    public SearchBean endSearch;
    public MyHandler handler;

    /**
     * Only one of these two panels sits in helpOldRunBusiness at a time; showTakeView clears
     * confirmView, so a later WAIT_CONFIRM state builds a fresh confirm panel.
     */
    public OldConfirmView confirmView;
    public OldTakeView takeView;

    @Override
    public final BaseCarPresenter initPresenter() {
        // The activity serves as both the context and the OldRunView, so presenter callbacks land
        // on the notify methods below.
        return new HelpOldRunPresenter(this, this, new CarOrderModel());
    }

    @Override
    public final void initCreate() {
        // The layout has to be inflated first because the map widget is added into its
        // helpOldRunMap container.
        mDataBinding = DataBindingUtil.setContentView(mContext, R.layout.activity_car_help_old_run);
        tMapWidget = new TxOnlineMap(mContext);
        ((ActivityCarHelpOldRunBinding) mDataBinding).helpOldRunMap.addView(tMapWidget);
        // Opening the rule dialog triggers a price-rule request that reads cityNo and bizNo from
        // the loaded order detail.
        tMapWidget.setOnRuleDialogListener(() -> requestRuleInfo(this));
        doLocation(false, "授权位置权限，可显示您的当前位置", new ServiceAreaInfo(this));

        setOldRunningListener(new RunningListener(this));

        // Created before the order load starts, so the first updateStatus that follows a load can
        // already post MSG_REFRESH.
        handler = new MyHandler(mContext, new HandlerCallBack(this));

        // Without extras the screen stays open with no order loaded, and the orderDetail guards
        // keep the status code idle.
        if (null == getIntent().getExtras()) {
            return;
        }

        // Extras that lack orderNo close the screen after a toast; pageType, which startHelpOldRun
        // also puts in the intent, is not read here.
        if (getIntent().getExtras().containsKey("orderNo")) {
            orderNo = getIntent().getExtras().getString("orderNo");
            ((HelpOldRunPresenter) mPresenter).loadOrderDetail(orderNo);
        } else {
            toast("数据错误");
            finish();
        }
    }

    /**
     * Launch helper: puts orderNo and pageType into the intent and starts the screen through the
     * caller's customStartActivity.
     */
    public static void startHelpOldRun(IBaseActivity activity, String orderNo, int pageType) {
        Intent intent = new Intent(activity, HelpOldRun.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("pageType", pageType);
        activity.customStartActivity(intent);
    }

    @Override
    public final void notifyOrderDetail() {
        if (null == ((HelpOldRunPresenter) mPresenter).orderDetail) {
            return;
        }
        startSearch = null;
        endSearch = null;
        startSearch = OnlineHelper.searchBeanStart(((HelpOldRunPresenter) mPresenter).orderDetail);
        // The end point is shown only once the confirm state is CONFIRMED or NOT_REQUIRED; during
        // WAIT_CONFIRM, setSearchInfo receives a null end.
        if (((HelpOldRunPresenter) mPresenter).orderDetail.isConfirmState(ConfirmState.CONFIRMED) || ((HelpOldRunPresenter) mPresenter).orderDetail.isConfirmState(ConfirmState.NOT_REQUIRED)) {
            endSearch = OnlineHelper.searchBeanEnd(((HelpOldRunPresenter) mPresenter).orderDetail);
        }
        setSearchInfo(startSearch, endSearch, ((HelpOldRunPresenter) mPresenter).orderDetail);

        // Passes the state already stored in the detail, so isStateChange is false; isForce true
        // is what makes updateStatus rebuild the panel and refresh the map anyway.
        updateStatus(((HelpOldRunPresenter) mPresenter).orderDetail.getOrderState(), null, true);
        startHeartbeat(((HelpOldRunPresenter) mPresenter).orderDetail.getOrderNo(), ((HelpOldRunPresenter) mPresenter).orderDetail.getOrderState());
    }

    @Override
    public final void notifyPriceRule(List<RuleResult> priceRule) {
        tMapWidget.setPriceRule(priceRule);
    }

    /**
     * The reload passes through notifyOrderDetail again; once the confirm state has left
     * WAIT_CONFIRM, updateStatus falls through to showTakeView.
     */
    @Override
    public final void notifyConfirmed() {
        ((HelpOldRunPresenter) mPresenter).loadOrderDetail(orderNo);
    }

    /**
     * 更新订单状态
     */
    public final void updateStatus(OrderState ost, DispatchState dst, boolean isForce) {
        // Proceeds only when the state or dispatch state differs from the stored one, the order is
        // in WAIT_CONFIRM, or the call is forced; for example ost DRIVING while the stored state
        // is already DRIVING, dst null, no pending confirmation and isForce false returns here
        // without any change.
        if (null == ((HelpOldRunPresenter) mPresenter).orderDetail) {
            return;
        }

        boolean isStateChange = (null != ost) && !((HelpOldRunPresenter) mPresenter).orderDetail.isOrderState(ost);
        boolean isDispatchChange = (null != dst) && !((HelpOldRunPresenter) mPresenter).orderDetail.isDispatchState(dst);

        boolean isConfirm = ((HelpOldRunPresenter) mPresenter).orderDetail.isConfirmState(ConfirmState.WAIT_CONFIRM);

        if (!isStateChange && !isDispatchChange && !isConfirm && !isForce) {
            return;
        }

        // The title and stored state change only when ost is given, so a call made for a dispatch
        // change alone leaves the title as it was.
        if (null != ost) {
            ((ActivityCarHelpOldRunBinding) mDataBinding).helpOldRunTitle.setTitle(ost.getName());
            ((HelpOldRunPresenter) mPresenter).orderDetail.setOrderState(ost);
        }

        if (isConfirm) {
            // The confirm panel is built only once; repeated WAIT_CONFIRM updates keep the
            // existing view and its detail.
            if (null == confirmView) {
                ((ActivityCarHelpOldRunBinding) mDataBinding).helpOldRunBusiness.removeAllViews();
                confirmView = new OldConfirmView(mContext, new ConcatUtil(this));
                confirmView.setOrderDetail(((HelpOldRunPresenter) mPresenter).orderDetail);
                ((ActivityCarHelpOldRunBinding) mDataBinding).helpOldRunBusiness.addView(confirmView);
            }
        } else if (isDispatchChange) {
            // REDISPATCHED reloads the whole detail and returns before the map refresh and the
            // handler post, which the reload's forced updateStatus then performs.
            if (dst == DispatchState.REDISPATCHED) {
                ((HelpOldRunPresenter) mPresenter).loadOrderDetail(orderNo);
                return;
            }
            ((HelpOldRunPresenter) mPresenter).orderDetail.setDispatchState(dst);
            // The take panel may not exist yet, for example while the confirm panel was showing,
            // so the new dispatch state is only stored.
            if (null != takeView) {
                takeView.reSetState(((HelpOldRunPresenter) mPresenter).orderDetail);
            }
        } else {
            // Reached on forced calls and on order-state changes, and it rebuilds the take panel
            // from scratch each time.
            showTakeView();
        }

        if (null != tMapWidget) {
            tMapWidget.refreshMap();
        }
        if (null != handler) {
            handler.sendEmptyMessageDelayed(MSG_REFRESH, 300);
        }
    }

    public final void showTakeView() {
        // Clearing the field lets the WAIT_CONFIRM branch of updateStatus recreate the confirm
        // panel later.
        confirmView = null;
        ((ActivityCarHelpOldRunBinding) mDataBinding).helpOldRunBusiness.removeAllViews();
        takeView = new OldTakeView(mContext, new OldTakeView.OnOldTakeListener() {
            @Override
            public void onCall(String phone) {
                doCall(phone);
            }

            @Override
            public void onDriver() {
                jumpToDriver(((HelpOldRunPresenter) mPresenter).orderDetail);
            }

            @Override
            public void onPolice() {
                jumpToPolice(((HelpOldRunPresenter) mPresenter).orderDetail.getOrderNo());
            }

            @Override
            public void onCancel() {
                // Cancelling hands over the map's current pickup distance and remaining pickup
                // time together with the order.
                preCancelOrder(((HelpOldRunPresenter) mPresenter).orderDetail, tMapWidget.getPickUpDistance(), tMapWidget.getPickUpLeftTime());
            }
        });
        takeView.setOrderDetail(((HelpOldRunPresenter) mPresenter).orderDetail);
        ((ActivityCarHelpOldRunBinding) mDataBinding).helpOldRunBusiness.addView(takeView);
    }

    /**
     * 刷新地图上的订单标记与轨迹同步，地图未就绪时延时重试
     */
    public static void refreshOrderMap(HelpOldRun helpOldRun) {
        // While the map cannot synchronise, the method re-posts MSG_REFRESH and returns, so it
        // keeps retrying every 300 ms; when the map is ready but no detail has loaded, it does
        // nothing and schedules no retry.
        if (helpOldRun.tMapWidget.isCanSynchro()) {
            if (null != ((HelpOldRunPresenter) helpOldRun.mPresenter).orderDetail) {
                helpOldRun.stopLocation();
                helpOldRun.tMapWidget.setOrder(((HelpOldRunPresenter) helpOldRun.mPresenter).orderDetail);
                // Redispatching replaces the start marker with a text marker and halts trajectory
                // sync further down.
                boolean isReDispatch = ((HelpOldRunPresenter) helpOldRun.mPresenter).orderDetail.isDispatchState(DispatchState.REDISPATCHING);
                // While DRIVING or ARRIVE, the destination is marked, and a map without a last
                // point is seeded with the start coordinates.
                if (((HelpOldRunPresenter) helpOldRun.mPresenter).orderDetail.isOrderState(OrderState.DRIVING) || ((HelpOldRunPresenter) helpOldRun.mPresenter).orderDetail.isOrderState(OrderState.ARRIVE)) {
                    if (null == helpOldRun.tMapWidget.getLastLatLng()) {
                        helpOldRun.tMapWidget.setLastPoint(new LatLng(helpOldRun.startSearch.getLatitude(), helpOldRun.startSearch.getLongitude()));
                    }
                    helpOldRun.endSearch = OnlineHelper.searchBeanEnd(((HelpOldRunPresenter) helpOldRun.mPresenter).orderDetail);
                    helpOldRun.tMapWidget.addDefaultMarkPopup(null, helpOldRun.endSearch);
                } else {
                    // In other states, the last point comes from the order detail, and only when
                    // no redispatch is involved.
                    if (null == helpOldRun.tMapWidget.getLastLatLng() && ((HelpOldRunPresenter) helpOldRun.mPresenter).orderDetail.isDispatchState(DispatchState.NO_REDISPATCH)) {
                        helpOldRun.tMapWidget.setLastPoint(((HelpOldRunPresenter) helpOldRun.mPresenter).orderDetail.getLastPoint());
                    }
                    if (isReDispatch) {
                        helpOldRun.tMapWidget.addPointMarkByText(helpOldRun.startSearch, "正在改派中...", R.mipmap.car_start_icon_2);
                    } else {
                        helpOldRun.tMapWidget.addDefaultMarkPopup(helpOldRun.startSearch, null);
                    }
                }
                // Trajectory sync is initialised from the detail's locus data and started unless a
                // redispatch is in progress, in which case it is stopped.
                if (!isReDispatch) {
                    helpOldRun.tMapWidget.initLocusSynchro(((HelpOldRunPresenter) helpOldRun.mPresenter).orderDetail.getLocusSynchro());
                    helpOldRun.tMapWidget.startSynchro();
                } else {
                    helpOldRun.tMapWidget.stopSynchro();
                }
                helpOldRun.tMapWidget.setLeftTimeListener(aLong -> {
                    // Remaining time from the map reaches the take panel in every state except
                    // PRE_DRIVER.
                    if (!((HelpOldRunPresenter) helpOldRun.mPresenter).orderDetail.isOrderState(OrderState.PRE_DRIVER)) {
                        if (null != helpOldRun.takeView) {
                            helpOldRun.takeView.setLeftTime(aLong);
                        }
                    }
                });
            }
        } else {
            helpOldRun.handler.sendEmptyMessageDelayed(MSG_REFRESH, 300);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only the confirm panel has a teardown hook called here.
        if (null != confirmView) {
            confirmView.onDestroy();
        }
    }

    /**
     * 规则信息
     */
    public static void requestRuleInfo(HelpOldRun run) {
        // Builds the rule query from the loaded order's cityNo and bizNo plus reserved "0", shows
        // loading, and hands the result to RuleInfoCallBack with the presenter.
        HelpOldRunPresenter presenter = (HelpOldRunPresenter) run.mPresenter;
        Map<String, String> map = new HashMap<>(4);
        map.put("cityNo", presenter.orderDetail.getCityNo());
        map.put("bizNo", presenter.orderDetail.getBizNo());
        map.put("reserved", "0");
        presenter.showLoading();
        presenter.mModel.getPriceRule(map, new RuleInfoCallBack(presenter));
    }
}
