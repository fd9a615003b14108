/*
 * Robolectric tests of a passenger's hailing orders, run against the StandInServer. Orders are
 * placed through HailingHomeTest.placeOrder and moved on by CarTestSupport.driver, which posts an
 * action to the server's driver control. finishedOrderDetail chains place, accept, start and
 * finish, then opens OnlineOrderDetail and waits for its presenter to hold the loaded detail. The
 * cost, copy, driver-profile and presenter tests start from that page. Other tests cover the order
 * list and its refresh, the refund text of an overpaid prepay, saving an evaluation of a paid
 * trip, and stopping the pay-status poll when the detail page is destroyed.
 */
package com.caltevan.client.car.online;

import static com.caltevan.client.car.online.CarTestSupport.driver;
import static com.caltevan.client.car.online.CarTestSupport.loginNew;
import static com.caltevan.client.car.online.CarTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.widget.evaluate.EvaluatePopup;
import com.caltevan.base.widget.evaluate.EvaluateView;
import com.caltevan.car.client.R;
import com.caltevan.client.car.online.presenter.OnlineDriverPresenter;
import com.caltevan.client.car.online.presenter.OnlineOrderDetailPresenter;
import com.caltevan.client.car.online.presenter.OnlineOrderListPresenter;
import com.caltevan.client.car.online.widget.OrderAmount;
import com.caltevan.client.data.entity.online.OrderDetailResult;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.StandInServer;

/**
 * A passenger's hailing orders: the order list opens a running order's trip page; from the detail of a
 * finished order the cost detail shows the price rules and the driver profile lists what passengers said.
 */
@RunWith(RobolectricTestRunner.class)
public class HailingOrderTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Every test here except the JSON-built refund test calls this server, so it must run
        // before the first of them.
        StandInServer.start();
    }

    /** Places an order, lets the driver take it to the end, and opens its detail as the trip page does. */
    public static OnlineOrderDetail finishedOrderDetail(String phone) throws Exception {
        // The driver actions are sent in the order accept, start, finish, without pay. The cost
        // test expects the state 待支付 after them.
        String orderNo = HailingHomeTest.placeOrder(phone);
        driver(orderNo, "accept");
        driver(orderNo, "start");
        driver(orderNo, "finish");
        Intent intent = new Intent(BaseApplication.getInstance(), OnlineOrderDetail.class);
        intent.putExtra("orderNo", orderNo);
        // The detail is built straight from an intent carrying orderNo, the same extra the trip
        // page is opened with.
        OnlineOrderDetail detail = Robolectric.buildActivity(OnlineOrderDetail.class, intent).setup().get();
        OnlineOrderDetailPresenter presenter = (OnlineOrderDetailPresenter) detail.mPresenter;
        // The detail loads asynchronously and tests read it through the presenter. If it never
        // arrives, the 15-second wait runs out and the helper fails as "detail loaded".
        waitFor(() -> presenter.getOrderDetail() != null);
        assertNotNull("detail loaded", presenter.getOrderDetail());
        return detail;
    }

    @Test
    public void orderListOpensTheRunningTrip() throws Exception {
        // The order placed here is the one the list must show first.
        String orderNo = HailingHomeTest.placeOrder("13700000711");
        Intent intent = new Intent(BaseApplication.getInstance(), OnlineOrderList.class);
        intent.putExtra("title", "网约车");
        OnlineOrderList list = Robolectric.buildActivity(OnlineOrderList.class, intent).setup().get();
        OnlineOrderListPresenter presenter = (OnlineOrderListPresenter) list.mPresenter;
        // The list fills only after the server answers; reading index 0 earlier would fail on an
        // empty list.
        waitFor(() -> !presenter.orderList.isEmpty());
        assertEquals(orderNo, presenter.orderList.get(0).getOrderNo());
        // Once there are orders, the empty view must be hidden, not laid out under the list.
        assertEquals("no empty view under the list", View.GONE, list.findViewById(R.id.order_no_data).getVisibility());

        // onItemClick takes the page and a position. Position 0 is the order just placed, and a
        // running order opens the trip page with its number.
        OnlineOrderList.onItemClick(list, 0);
        Intent run = shadowOf(list).getNextStartedActivity();
        assertEquals(OnlineRunActivity.class.getName(), run.getComponent().getClassName());
        assertEquals(orderNo, run.getStringExtra("orderNo"));
    }

    @Test
    public void costDetailShowsThePriceRules() throws Exception {
        OnlineOrderDetail detail = finishedOrderDetail("13700000712");
        // Finished but not paid, the detail shows the state 待支付.
        assertEquals("待支付", ((TextView) detail.findViewById(R.id.online_order_state)).getText().toString());
        // openCostDetail starts the cost page. Its intent is taken from the queue and used to
        // build the page, so the page gets the same extras.
        OnlineOrderDetail.openCostDetail(detail);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        OnlineCostDetail cost = Robolectric.buildActivity(OnlineCostDetail.class, intent).setup().get();

        cost.findViewById(R.id.online_cost_price_rule).performClick();
        // The rules appear as a fragment tagged "dialog" once their request returns.
        waitFor(() -> cost.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        assertNotNull("price rules shown", cost.getSupportFragmentManager().findFragmentByTag("dialog"));
        cost.mPresenter.dispose(); // its track requests follow one another until the screen ends
    }

    @Test
    public void orderNumberIsCopied() throws Exception {
        OnlineOrderDetail detail = finishedOrderDetail("13700000762");
        // The expected number comes from the loaded detail, so the copy is checked against what
        // the page holds.
        String orderNo = ((OnlineOrderDetailPresenter) detail.mPresenter).getOrderDetail().getOrderNo();

        // The copy button puts the number in the first item of the primary clip.
        detail.findViewById(R.id.online_order_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // hasPrimaryClip is checked first, so a missing clip fails as "copied" rather than with a
        // null pointer below.
        assertTrue("copied", clipboard.hasPrimaryClip());
        assertEquals(orderNo, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void routeHandleTappedAgainClosesTheTripPopup() throws Exception {
        OnlineOrderDetail detail = finishedOrderDetail("13700000715");
        OnlineOrderDetail.openCostDetail(detail);
        OnlineCostDetail cost = Robolectric.buildActivity(OnlineCostDetail.class, shadowOf(detail).getNextStartedActivity()).setup().get();

        // The drag handle toggles the trip popup: the first tap shows it and the second closes the
        // same window that getPopupWindow returns.
        cost.findViewById(R.id.online_cost_dragging).performClick();
        assertTrue("trip popup shown", cost.getPopupWindow().isShowing());
        cost.findViewById(R.id.online_cost_dragging).performClick();
        assertFalse("the second tap closes it", cost.getPopupWindow().isShowing());
        // Ends the page's chained track requests, as in the cost-detail test.
        cost.mPresenter.dispose();
    }

    @Test
    public void overpaidPrepayShowsTheRefund() {
        // No server: the detail is parsed from JSON. prepayAmount 30 minus totalAmount 20 is 10,
        // which is also refundAmount. The money text must read "10.0".
        OrderDetailResult order = new Gson().fromJson("{\"totalAmount\":20,\"prepayAmount\":30,\"refundAmount\":10}", OrderDetailResult.class);
        OrderAmount amount = new OrderAmount(Robolectric.buildActivity(Activity.class).setup().get(), order);

        // The refund line must mention 退回. Its full text is the assertion message, so a failure
        // shows what was written.
        amount.setPreFinishAmount(order);
        assertTrue(amount.prepaidRefundText.getText().toString(), amount.prepaidRefundText.getText().toString().contains("退回"));
        assertEquals("10.0", amount.moneyText.getText().toString());
    }

    @Test
    public void paidTripsEvaluationIsSaved() throws Exception {
        // Unlike finishedOrderDetail, this also sends pay, so the detail opens on a paid trip.
        String orderNo = HailingHomeTest.placeOrder("13700000714");
        driver(orderNo, "accept");
        driver(orderNo, "start");
        driver(orderNo, "finish");
        driver(orderNo, "pay");
        Intent intent = new Intent(BaseApplication.getInstance(), OnlineOrderDetail.class).putExtra("orderNo", orderNo);
        OnlineOrderDetail detail = Robolectric.buildActivity(OnlineOrderDetail.class, intent).setup().get();
        // a paid trip with no evaluation yet offers the evaluation of its template
        waitFor(() -> shadowOf(BaseApplication.getInstance()).getLatestPopupWindow() instanceof EvaluatePopup);
        // The evaluation is a PopupWindow, not an activity, so it is read from the application's
        // shadow rather than the started-activity queue.
        EvaluatePopup evaluate = (EvaluatePopup) shadowOf(BaseApplication.getInstance()).getLatestPopupWindow();

        // 3 stars and 服务热情 in the row of the template's entry
        waitFor(() -> evaluate.recyclerView.getChildCount() > 0);
        EvaluateView row = (EvaluateView) evaluate.recyclerView.getChildAt(0);
        // Index 2 is the third star, so the saved star value must be 3.
        row.starView.starImages.get(2).performClick();
        ((ViewGroup) row.tabFix.getChildAt(0)).getChildAt(2).performClick();

        // The test reads the outcome from the button's tag. Waiting for either success or fail
        // stops a failed save from sitting out the whole 15 seconds.
        evaluate.submitButton.performClick();
        waitFor(() -> "success".equals(evaluate.submitButton.getTag()) || "fail".equals(evaluate.submitButton.getTag()));
        assertEquals("saved", "success", evaluate.submitButton.getTag());
        // The server's stored comment for this order must carry the chosen star and label in its
        // first dimension entry.
        JsonObject given = StandInServer.data().find("comments", "orderNo", orderNo)
                .getAsJsonArray("commentDimensionList").get(0).getAsJsonObject();
        assertEquals(3, given.get("star").getAsInt());
        assertEquals("服务热情", given.getAsJsonArray("labels").get(0).getAsString());
    }

    @Test
    public void driverProfileListsTheComments() throws Exception {
        OnlineOrderDetail detail = finishedOrderDetail("13700000713");
        // openDriverDetail starts the driver profile, built here from that intent.
        OnlineOrderDetail.openDriverDetail(detail);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        OnlineDriverDetail profile = Robolectric.buildActivity(OnlineDriverDetail.class, intent).setup().get();
        OnlineDriverPresenter presenter = (OnlineDriverPresenter) profile.mPresenter;

        // The comments list fills once the server returns what passengers wrote about this driver.
        waitFor(() -> !presenter.comments.isEmpty());
        assertFalse("comments listed", presenter.comments.isEmpty());
    }

    /** The list opened with no order yet; the first trip placed, a refresh shows it in place of the empty view. */
    @Test
    public void refreshAfterTheFirstOrderShowsIt() throws Exception {
        // The user has no orders yet, so the first load ends with the empty view shown.
        loginNew("13700000719");
        Intent intent = new Intent(BaseApplication.getInstance(), OnlineOrderList.class);
        intent.putExtra("title", "网约车");
        OnlineOrderList list = Robolectric.buildActivity(OnlineOrderList.class, intent).setup().get();
        waitFor(() -> list.findViewById(R.id.order_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, list.findViewById(R.id.order_no_data).getVisibility());

        // The same phone is passed again, so placeOrder logs that user in again and places their
        // first order while the list page stays open.
        String orderNo = HailingHomeTest.placeOrder("13700000719");
        OnlineOrderListPresenter presenter = (OnlineOrderListPresenter) list.mPresenter;
        // refreshList reloads from the server. The new order must then come first, and the
        // recycler must replace the empty view.
        OnlineOrderList.refreshList(list);
        waitFor(() -> !presenter.orderList.isEmpty());
        assertEquals(orderNo, presenter.orderList.get(0).getOrderNo());
        assertEquals(View.VISIBLE, list.findViewById(R.id.order_recycler).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.order_no_data).getVisibility());
    }

    /** The detail page keeps the order's number in its presenter, not the signed-in user's phone. */
    @Test
    public void detailPresenterKeepsTheOrderNumber() throws Exception {
        OnlineOrderDetail detail = finishedOrderDetail("13700000763");
        OnlineOrderDetailPresenter presenter = (OnlineOrderDetailPresenter) detail.mPresenter;
        // getOrderNo must equal the order number in the loaded detail.
        assertEquals(presenter.getOrderDetail().getOrderNo(), presenter.getOrderNo());
    }

    /** The pay-status poll started with the QR code stops when the detail page is closed. */
    @Test
    public void closingTheDetailStopsThePayStatusPoll() throws Exception {
        String orderNo = HailingHomeTest.placeOrder("13700000764");
        Intent intent = new Intent(BaseApplication.getInstance(), OnlineOrderDetail.class);
        intent.putExtra("orderNo", orderNo);
        org.robolectric.android.controller.ActivityController<OnlineOrderDetail> controller =
                Robolectric.buildActivity(OnlineOrderDetail.class, intent).setup();
        OnlineOrderDetail detail = controller.get();
        // The page is built without the driver moving the order. notifyQrPrePayDetail is called
        // directly with 60000L and a QR text to start the poll.
        detail.notifyQrPrePayDetail(60000L, "qr");
        // The poll is a runnable posted to the page's handler, so hasCallbacks shows it is still
        // pending.
        assertTrue("polling", detail.getPollHandler().hasCallbacks(detail.getOrderStatusPoller()));

        // Destroying the page must take the poller off the handler, so no status request runs
        // after the page is gone.
        controller.pause().stop().destroy();
        assertFalse("poll stopped", detail.getPollHandler().hasCallbacks(detail.getOrderStatusPoller()));
    }
}
