/*
 * Base activity for online ride-hailing screens that wires a presenter, a data binding and three
 * helper modules (cancel, heartbeat, running order) and routes user actions through them. onCreate
 * builds the presenter and the modules before calling initCarCreate, so subclass setup can rely on
 * them, and the lifecycle callbacks forward to the optional tMapWidget. Cancel flows keep search
 * points and the order on cancelModule, which onActivityResult later reads to reopen
 * OnlineHomeFragment. Heartbeats register a broadcast receiver and start and bind
 * HeartbeatService, and onDestroy stops and unbinds it and dismisses the module and report popups
 * before detaching and disposing the presenter. The remaining methods build intents for detail,
 * driver, police, running and report pages.
 */
package com.caltevan.client.mvp;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.car.client.R;
import com.caltevan.client.car.helpold.HelpOldFind;
import com.caltevan.client.car.helpold.HelpOldRun;
import com.caltevan.client.car.online.OnlineDriverDetail;
import com.caltevan.client.car.online.OnlineHomeFragment;
import com.caltevan.client.car.online.OnlineOrderDetail;
import com.caltevan.client.car.online.OnlinePolice;
import com.caltevan.client.car.online.OnlineRunActivity;
import com.caltevan.client.car.online.module.cancel.CancelCallback;
import com.caltevan.client.car.online.module.cancel.CancelModule;
import com.caltevan.client.car.online.module.cancel.CancelPresenter;
import com.caltevan.client.car.online.module.heart.HeartModule;
import com.caltevan.client.car.online.module.running.RunningCallback;
import com.caltevan.client.car.online.module.running.RunningModule;
import com.caltevan.client.car.online.module.running.RunningPresenter;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.car.online.report.ReportAddAddress;
import com.caltevan.client.car.online.report.ReportRoadActivity;
import com.caltevan.client.car.online.report.ReportSearchActivity;
import com.caltevan.client.car.online.report.widget.ReportChoicePopup;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.car.CarOrderInfo;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.client.data.entity.online.OrderParams;
import com.caltevan.client.data.entity.online.TargetModel;
import com.caltevan.client.http.heart.HeartbeatService;
import com.caltevan.client.widget.tmap.TxOnlineMap;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.TextUtil;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import route.ConfirmState;
import route.OrderState;
import route.OrderStatus;
import route.OrderType2;
import route.PageType;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import model.CarOrderModel;
import model.JsonParams;

import login.LoginChecker;
import receiver.HeartbeatReceiver;
import listener.CancelListener;
import connection.HeartbeatConnection;

/**
 * Generic over the presenter type P and the binding type D; subclasses supply the presenter
 * through initPresenter.
 */
public abstract class BaseOnlineActivity<P extends BaseCarPresenter<?, ?>, D extends ViewDataBinding> extends UtilCarActivity implements BaseCarView {
    public P mPresenter;
    public D mDataBinding;

    /**
     * Kept so that onDestroy and each open-report method can dismiss the last popup shown by
     * showReportPopup.
     */
    public ReportChoicePopup reportPopup;
    /**
     * Null unless a subclass sets it; each lifecycle callback below checks it before forwarding.
     */
    public TxOnlineMap tMapWidget;
    /**
     * The modules are built in onCreate with this activity as context and view; the public methods
     * below null-check them and do nothing while they are absent.
     */
    public CancelModule cancelModule;
    public HeartModule heartModule;
    public RunningModule runningModule;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before the modules and before initCarCreate, so a subclass
        // initCreate can already use mPresenter; it is also stored in mBasePresenter for the base
        // class.
        mPresenter = initPresenter();
        mBasePresenter = mPresenter;

        cancelModule = new CancelModule(this, this);
        heartModule = new HeartModule(this);
        runningModule = new RunningModule(this, this);

        // Runs the subclass initCreate and then applies the default status bar.
        initCarCreate();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (cancelModule != null) {
            // Returning from the map or the order list reopens OnlineHomeFragment with the points
            // and order saved by setSearchInfo, passing 1 and the isCoupon extra (false when
            // absent); a null data intent skips this.
            if (PageType.ONLINE_MAP.getType() == resultCode) {
                if (data != null) {
                    boolean isCoupon = data.getBooleanExtra("isCoupon", false);
                    OnlineHomeFragment.show(cancelModule.activity, cancelModule.orderDetail,
                            cancelModule.fromSearch, cancelModule.toSearch, 1, isCoupon);
                }
            } else if (PageType.ONLINE_ORDER_LIST.getType() == resultCode) {
                if (data != null) {
                    boolean isCoupon = data.getBooleanExtra("isCoupon", false);
                    OnlineHomeFragment.show(cancelModule.activity, cancelModule.orderDetail,
                            cancelModule.fromSearch, cancelModule.toSearch, 1, isCoupon);
                }
            } else if (PageType.HELP_HOME.getType() == resultCode) {
                // Returning with the HELP_HOME code resets the cancel module instead of reopening
                // the home screen.
                cancelModule.reset();
            }
        }
    }

    /**
     * Must return a non-null presenter, because onDestroy calls detach and dispose on it without a
     * null check.
     */
    public abstract P initPresenter();

    @Override
    public void onPause() {
        super.onPause();
        if (tMapWidget != null) {
            tMapWidget.onPause();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (tMapWidget != null) {
            tMapWidget.onRestart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (tMapWidget != null) {
            tMapWidget.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (tMapWidget != null) {
            tMapWidget.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (tMapWidget != null) {
            tMapWidget.onStop();
        }
    }

    /**
     * Tears down in a fixed order: module popups, heartbeat, report popup, and the presenter last.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (cancelModule != null) {
            if (cancelModule.tipPopup != null) {
                cancelModule.tipPopup.dismiss();
            }
            if (cancelModule.loadingPopup != null) {
                cancelModule.loadingPopup.dismiss();
            }
            if (cancelModule.cancelPopup != null) {
                cancelModule.cancelPopup.dismiss();
            }
        }

        if (runningModule != null) {
            if (runningModule.runningPopup != null) {
                if (runningModule.runningPopup.isShowing()) {
                    runningModule.runningPopup.dismiss();
                }
            }
        }

        if (heartModule != null) {
            // The heartbeat is stopped before unbinding; the connection is then set to null so it
            // is not unbound twice and a later startHeartbeat would build a new one.
            heartModule.stopHeartbeat();
            if (heartModule.connection != null) {
                heartModule.activity.unbindService(heartModule.connection);
                heartModule.connection = null;
            }
        }

        if (reportPopup != null) {
            reportPopup.dismiss();
        }

        // detach runs before dispose, both after the popups are closed.
        mPresenter.detach();
        mPresenter.dispose();
    }

    /**
     * Only stored when heartModule exists, so a listener set before onCreate is dropped.
     */
    public void setOldRunningListener(HeartModule.OldRunningListener listener) {
        if (heartModule != null) {
            heartModule.oldListener = listener;
        }
    }

    public void setOnlineRunningListener(HeartModule.OnlineRunningListener listener) {
        if (heartModule != null) {
            heartModule.onlineListener = listener;
        }
    }

    /**
     * Saves the start point, end point and order that onActivityResult later passes to
     * OnlineHomeFragment.show.
     */
    public void setSearchInfo(SearchBean fromSearch, SearchBean toSearch, OrderDetailResult orderDetail) {
        if (cancelModule != null) {
            cancelModule.fromSearch = fromSearch;
            cancelModule.toSearch = toSearch;
            cancelModule.orderDetail = orderDetail;
        }
    }

    public void showCancelDetail(CarOrderInfo orderInfo, boolean isCenter) {
        if (cancelModule != null) {
            OrderState orderState = orderInfo.getOrderState();
            OrderStatus orderStatus = orderInfo.getOrderStatus();
            String tipText = orderInfo.getTipText();
            // The server tip is kept unless it is empty or the driver revoked the order; then a
            // REVOKED order gets the driver text when the state is DRIVER_REVOKED and the generic
            // text otherwise, and any other status gets an empty text. E.g. state DRIVER_REVOKED
            // with status REVOKED shows the driver text even when a tip was sent.
            if (TextUtil.isEmptyString(tipText) || orderState == OrderState.DRIVER_REVOKED) {
                if (orderStatus == OrderStatus.REVOKED) {
                    tipText = orderState == OrderState.DRIVER_REVOKED ? "司机已经取消订单" : "订单已取消";
                } else {
                    tipText = "";
                }
            }
            // Dismissing the previous notice keeps at most one cancel popup visible.
            if (cancelModule.cancelPopup != null && cancelModule.cancelPopup.isShowing()) {
                cancelModule.cancelPopup.dismiss();
            }
            BaseOnlineActivity activity = cancelModule.activity;
            // A finishing or missing activity gets no popup, and cancelModule.cancelPopup keeps
            // its old value.
            if (activity != null && !activity.isFinishing()) {
                TextPopup popup = new TextPopup(activity);
                popup.setLayoutMode(TextPopup.TEXT_ONE_BUTTON);
                popup.setContentWithColor(ContextCompat.getColor(activity, R.color.black), tipText);
                popup.rightButton.setText(activity.getString(R.string.car_i_know));
                // The button click is handled by CancelListener, given the cancel module, the
                // order state, the order info and isCenter.
                popup.rightClickListener = new CancelListener(cancelModule, orderState, orderInfo, isCenter);
                popup.togglePopup();
                // Stored so the next call and onDestroy can dismiss it.
                cancelModule.cancelPopup = popup;
            }
        }
    }

    /**
     * Orders that are neither in PLACED status nor in UNASSIGN state are cancelled at once through
     * a cancelApply request, while the rest first get a confirmation popup; orderDetail must not
     * be null.
     */
    public void preCancelOrder(OrderDetailResult orderDetail, String cancelCommentCode, String cancelRemark) {
        if (cancelModule != null) {
            CancelPresenter presenter = cancelModule.presenter;
            if (!orderDetail.isOrderStatus(OrderStatus.PLACED) && !orderDetail.isOrderState(OrderState.UNASSIGN)) {
                // Loading is shown before the request, and CancelCallback gets the order, reason
                // code and remark to handle the reply.
                presenter.cancelView.showCancelLoading();
                HashMap map = new HashMap<>(2);
                map.put("orderNo", orderDetail.getOrderNo());
                map.put("userToken", BaseApplication.getInstance().getUserToken());
                CancelCallback callback = new CancelCallback(presenter, orderDetail, cancelCommentCode, cancelRemark);
                CarOrderModel model = presenter.model;
                // The body is JSON built by JsonParams.toJson under the name cancelApply from the
                // order number and the current user token.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonParams.toJson("cancelApply", map));
                model.setSubscribe(model.api.cancelApply(body), callback);
            } else {
                // 订单已下单或未派单时先确认是否取消
                presenter.cancelView.showCancelPopup("\u5c31\u5feb\u8981\u5bfb\u5230\u8f66\u8f86\u4e86\uff0c\u60a8\u786e\u5b9a\u8981\u53d6\u6d88\u5417\uff1f",
                        "\u8bf7\u8010\u5fc3\u7b49\u7b49\uff0c\u6211\u4eec\u6b63\u5728\u52aa\u529b\u4e3a\u60a8\u547c\u53eb\u4e2d\u2026",
                        orderDetail, true, true, false);
            }
        }
    }

    /**
     * Closes any open running-order popup, then, only for a logged-in user, queries the running
     * order with an empty parameter map; RunningCallback handles the reply.
     */
    public void showRunningOrder() {
        if (runningModule != null) {
            if (runningModule.runningPopup != null && runningModule.runningPopup.isShowing()) {
                runningModule.runningPopup.dismiss();
            }
            if (LoginChecker.isLogin()) {
                RunningPresenter presenter = runningModule.presenter;
                HashMap map = new HashMap<>(0);
                RunningCallback callback = new RunningCallback(presenter);
                presenter.model.queryRunningOrder(map, callback);
            }
        }
    }

    /**
     * type goes into the pageType extra and is also passed to customStartActivity.
     */
    public void jumpToDetail(int type, String orderNo) {
        Intent intent = new Intent(this, OnlineOrderDetail.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("pageType", type);
        customStartActivity(intent, type);
    }

    public void jumpToDriver(OrderDetailResult order) {
        // A null order returns without opening the driver page.
        if (order == null) {
            return;
        }

        Intent intent = new Intent(mContext, OnlineDriverDetail.class);
        intent.putExtra("orderDetail", order);
        customStartActivity(intent);
    }

    public void jumpToPolice(String orderNo) {
        Intent intent = new Intent(mContext, OnlinePolice.class);
        intent.putExtra("orderNo", orderNo);
        customStartActivity(intent);
    }

     /**
      * Help-old orders open HelpOldFind while the state is not a navigation state and HelpOldRun
      * once it is, both with HELP_HOME; all other order types open OnlineRunActivity with
      * ONLINE_ORDER_LIST, the page types onActivityResult checks.
      */
     public void jumpToRunning(String orderNo, OrderType2 orderType2, OrderState orderState) {
        if (orderType2 == OrderType2.HELP_OLD) {
            if (!OnlineHelper.isNaviState(orderState)) {
                int type = PageType.HELP_HOME.getType();
                Intent intent = new Intent(this, com.caltevan.client.car.helpold.HelpOldFind.class);
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("pageType", type);
                customStartActivity(intent);
            } else {
                HelpOldRun.startHelpOldRun(this, orderNo, PageType.HELP_HOME.getType());
            }
        } else {
            int type = PageType.ONLINE_ORDER_LIST.getType();
            Intent intent = new Intent(this, OnlineRunActivity.class);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("pageType", type);
            customStartActivity(intent);
        }
    }

    /**
     * With no order, the road report later opens without order parameters.
     */
    public void showReportPopup(TargetModel target) {
        showReportPopup(target, null);
    }

    /**
     * Builds a new choice popup each call: add opens the point request page, correct opens the
     * stop search with target, road opens route correction with order.
     */
    public void showReportPopup(TargetModel target, OrderDetailResult order) {
        ReportChoicePopup popup = new ReportChoicePopup(mContext);
        popup.listener = new ReportChoicePopup.OnReportChoiceListener() {
            @Override
            public void onFeedback() {
            }

            @Override
            public void onAdd() {
                openReportAddAddress();
            }

            @Override
            public void onCorrect() {
                openReportSearch(target);
            }

            @Override
            public void onRoad() {
                openReportRoad(order);
            }
        };
        if (popup.isShowing()) {
            popup.dismiss();
        } else {
            popup.setAnimationStyle(R.style.PickerDialogStyle);
            // Shown at the top of the window with the picker animation, then remembered in
            // reportPopup so the report pages can close it.
            popup.showAtLocation(popup.contentView, Gravity.TOP, 0, 0);
        }
        reportPopup = popup;
    }

    /*
     * 路线纠正
     * */
    public void openReportRoad(OrderDetailResult orderDetail) {
        // Stays null when orderDetail is null, and the report page then opens without the
        // arg.param extra.
        OrderParams orderModel = null;
        if (orderDetail != null) {
            boolean isRequiredPhone = true;
            boolean isRequiredAddress = true;

            /**
             * 订单类型是电话通行 （是否需要起点 = 不需要）
             * */
            if (orderDetail.isOrderType(OrderType2.TEL_VOICE) && !orderDetail.isStartRequired()) {
                // A voice order that does not need a start point sends no start address and marks
                // the start as not required.
                isRequiredPhone = false;
            }

            /**
             * 订单类型是电话通行 （是否需要目的地 = 不需要）
             * 订单类型是助老 （确认状态 != 无需提交 且 != 已确认）
             * */
            if (orderDetail.isOrderType(OrderType2.TEL_VOICE) && !orderDetail.isEndRequired()
                    || orderDetail.isOrderType(OrderType2.HELP_OLD)
                    && !orderDetail.isConfirmState(ConfirmState.NOT_REQUIRED)
                    && !orderDetail.isConfirmState(ConfirmState.CONFIRMED)) {
                // && binds tighter than ||, so the end address is dropped either for a voice order
                // with no required end or for a help-old order whose confirm state is neither
                // NOT_REQUIRED nor CONFIRMED; e.g. a help-old order still awaiting confirmation
                // sends a null end address and false.
                isRequiredAddress = false;
            }

            // Coordinates are always sent; only the address text becomes null when its flag is
            // false.
            orderModel = new OrderParams(
                    orderDetail.getOrderNo(),                                                                  //orderNo
                    orderDetail.getStartCity(),
                    isRequiredPhone ? orderDetail.getStartAddress() : null,
                    new LatLng(orderDetail.getStartLatitude(), orderDetail.getStartLongitude()),               //经纬度
                    isRequiredPhone, orderDetail.getEndCity(),
                    isRequiredAddress ? orderDetail.getEndAddress() : null,
                    new LatLng(orderDetail.getEndLatitude(), orderDetail.getEndLongitude()),                   //经纬度
                    isRequiredAddress
            );
        }

        // The choice popup is closed before the report page starts, as in the two methods below.
        if (reportPopup != null) {
            reportPopup.dismiss();
        }

        Intent intent = new Intent(mContext, ReportRoadActivity.class);
        if (orderModel != null) {
            intent.putExtra("arg.param", orderModel);
        }
        customStartActivity(intent);
    }

    /*
     * 到站校正
     * */
    public void openReportSearch(TargetModel target) {
        if (reportPopup != null) {
            reportPopup.dismiss();
        }

        Intent intent = new Intent(mContext, ReportSearchActivity.class);
        // Without a target the search page opens with no city extra.
        if (target != null) {
            intent.putExtra("city", target);
        }
        customStartActivity(intent);
    }

    /*
     * 申请点位
     * */
    public void openReportAddAddress() {
        if (reportPopup != null) {
            reportPopup.dismiss();
        }

        Intent intent = new Intent(mContext, ReportAddAddress.class);
        customStartActivity(intent);
    }

    /**
     * Registers a HeartbeatReceiver for the heartbeat broadcast action, then starts and binds
     * HeartbeatService with the order number, the car-hailing biz type and a delay.
     */
    public void startHeartbeat(String orderNo, OrderState orderState) {
        if (heartModule != null) {
            // Driving states send 3000 as the delayed extra and every other state 1000.
            int delayed = OnlineHelper.isDrivingState(orderState) ? 3000 : 1000;
            String bizType = BizType.CAR_HAILING.getType();
            // Each call builds and registers a new receiver and overwrites heartModule.receiver.
            heartModule.receiver = new HeartbeatReceiver(heartModule.refreshListener);
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.caltevan.client.http.heart.HeartbeatReceiver");
            HeartbeatReceiver receiver = heartModule.receiver;
            BaseOnlineActivity activity = heartModule.activity;
            activity.customRegisterReceiver(receiver, filter);
            // The connection is created once and reused; onDestroy unbinds it and clears the
            // field.
            if (heartModule.connection == null) {
                heartModule.connection = new HeartbeatConnection(heartModule);
            }
            Intent intent = new Intent(activity, HeartbeatService.class);
            intent.setAction("com.caltevan.client.http.heart.HeartbeatService");
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("bizType", bizType);
            intent.putExtra("delayed", delayed);
            // From API 26 the service is started as a foreground service, which Android requires
            // to call startForeground soon after starting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                activity.startForegroundService(intent);
            } else {
                activity.startService(intent);
            }
            // After starting, the service is also bound through heartModule.connection, which
            // onDestroy unbinds.
            activity.bindService(intent, heartModule.connection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Delegates to the heartbeat module and does nothing before onCreate has built it.
     */
    public void stopHeartbeat() {
        if (heartModule != null) {
            heartModule.stopHeartbeat();
        }
    }
}
