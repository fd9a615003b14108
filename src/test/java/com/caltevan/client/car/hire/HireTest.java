/*
 * Robolectric tests of intercity hire booking and of hire orders. placeHireOrder drives
 * CreateHireActivity from a shift built with Gson through the time picker, the car popup and two
 * choosePoint calls. It then submits the order, agrees in the agreement popup, and returns the
 * intent that opens next. Three tests build on that helper. choosePoint opens
 * HireIntercityAddress, picks a location, confirms it, and hands the page's result back to the
 * hire page. The other tests check the order list and cancellation, a ticket copy, the refund
 * request body and the pay countdown. The refund body is captured by a server handler registered
 * with StandInServer.on and removed in a finally block.
 */
package com.caltevan.client.car.hire;

import static com.caltevan.client.car.intercity.IntercityTest.TOMORROW;
import static com.caltevan.client.car.intercity.IntercityTest.clickText;
import static com.caltevan.client.car.intercity.IntercityTest.next;
import static com.caltevan.client.car.intercity.IntercityTest.tapRow;
import static com.caltevan.client.car.intercity.IntercityTest.touchFirstRow;
import static com.caltevan.client.car.online.CarTestSupport.loginNew;
import static com.caltevan.client.car.online.CarTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarOrderBinding;
import com.caltevan.client.car.hire.presenter.CreateHirePresenter;
import com.caltevan.client.car.intercity.presenter.HireOrderPresenter;
import com.caltevan.client.car.intercity.presenter.HireDetailPresenter;
import com.caltevan.client.car.intercity.presenter.IntercityHelper;
import com.caltevan.client.data.entity.hire.HireShiftResult;
import com.caltevan.client.main.PayActivity;
import com.caltevan.lib.popup.TextPopup;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import route.OrderStatus2;
import stub.server.StandInServer;

/**
 * Intercity hire: on the hire line 贵阳-遵义 tomorrow a user picks a time, a car, the pick-up and drop-off
 * points inside the line's areas and places the order, which opens the cashier.
 */
@RunWith(RobolectricTestRunner.class)
public class HireTest {

    /**
     * Runs once before all tests, so every order is placed against the same running server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /** Opens the hire points page (0 pick-up, 1 drop-off), drags the map to a place inside the area, confirms. */
    static void choosePoint(CreateHireActivity hire, int type, double lat, double lng) throws InterruptedException {
        Thread.sleep(1000); // the page opens one screen again only after a second (IBaseActivity.isFastJump)
        // The type decides which area the address page checks and what the hire page records. Type
        // 0 is pick-up and type 1 is drop-off, as the calls at the end of placeHireOrder show.
        CreateHireActivity.openAddressPage(hire, type);
        Intent open = next(hire);
        HireIntercityAddress address = Robolectric.buildActivity(HireIntercityAddress.class, open).setup().visible().get();
        // The line area must be loaded first, because confirmIfInService checks the chosen point
        // against it.
        waitFor(() -> address.mPresenter.lineArea != null);
        address.selectLocation(lat, lng, type == 0 ? "贵阳北站" : "遵义站", "", false);
        // Confirming finishes the page only when the point is inside the area, which the assertion
        // below checks.
        address.confirmIfInService();
        assertTrue(address.isFinishing());
        // The address page's result code and intent are delivered to the hire page together with
        // the original request intent, as though the page had returned normally.
        shadowOf(hire).receiveResult(open, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
    }

    /** Places a hire order as the user of this phone; answers the cashier's intent. */
    static Intent placeHireOrder(String phone) throws Exception {
        loginNew(phone);
        // Gson fills only the line and product numbers and the city and area names. These are the
        // fields this flow sends and shows.
        HireShiftResult.HireShiftInfo shift = new Gson().fromJson("{\"lineNo\":\"GY-ZY-H01\",\"productNo\":\"GYZY-HIRE\","
                + "\"startCityName\":\"贵阳市\",\"targetCityName\":\"遵义市\",\"startAreaName\":\"贵阳城区\",\"endAreaName\":\"遵义城区\"}",
                HireShiftResult.HireShiftInfo.class);
        ArrayList<HireShiftResult.HireShiftInfo> shifts = new ArrayList<>();
        shifts.add(shift);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateHireActivity.class);
        // The shifts travel as a parcelable list under KEY_HIRE_SHIFT, together with tomorrow's
        // date.
        intent.putParcelableArrayListExtra(IntercityHelper.KEY_HIRE_SHIFT, shifts);
        intent.putExtra("date", TOMORROW);
        CreateHireActivity hire = Robolectric.buildActivity(CreateHireActivity.class, intent).setup().visible().get();
        CreateHirePresenter presenter = (CreateHirePresenter) hire.mPresenter;

        // the time: the line's service window in the picker
        CreateHireActivity.selectTime(hire);
        waitFor(() -> presenter.hireShift != null);
        // The first selectTime may run before hireShift has loaded and so show no picker. In that
        // case it is called again once the shift is present.
        if (!(ShadowDialog.getLatestDialog() instanceof com.caltevan.lib.widget.picker.PickerView)) {
            CreateHireActivity.selectTime(hire);
        }
        // The picker's ensure button accepts the preselected time, which then triggers the load of
        // available cars.
        ShadowDialog.getLatestDialog().findViewById(com.caltevan.lib.R.id.popup_lib_picker_ensure).performClick();
        waitFor(() -> !presenter.availableCars.isEmpty());

        // one car of the first kind
        CreateHireActivity.selectCar(hire);
        // The car list is shown as a popup window, so it is found as the application's latest
        // popup rather than as a dialog.
        PopupWindow cars = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(cars);
        // Clicking widget_add_text in row 0 adds one car of the first kind. The ensure button then
        // commits it, giving exactly one chosen car.
        tapRow((RecyclerView) cars.getContentView().findViewById(R.id.popup_car_list), com.caltevan.lib.R.id.widget_add_text, 0);
        cars.getContentView().findViewById(R.id.popup_car_ensure).performClick();
        assertEquals(1, presenter.chosenCars.size());

        // The pick-up point is chosen first and the drop-off point second, each with coordinates
        // inside its line area.
        choosePoint(hire, 0, 26.65, 106.64);
        choosePoint(hire, 1, 27.72, 106.93);

        hire.submitOrder();
        // Submitting shows an agreement popup. clickText clicks the view with the given text and
        // returns whether one was found, and the order is placed after agreeing.
        assertTrue(clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "同意"));
        return next(hire);
    }

    @Test
    public void placesAHireOrder() throws Exception {
        Intent pay = placeHireOrder("13700001003");
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // Hire order numbers returned by the server start with HR, which tells them apart from
        // other order kinds.
        assertTrue(pay.getStringExtra("orderNo").startsWith("HR"));
    }

    /** Hire order list: the unpaid order is listed, a tap opens its detail, where it is cancelled. */
    @Test
    public void listsAndCancelsAHireOrder() throws Exception {
        // A fresh phone makes the newly placed order the first entry in this user's list.
        String orderNo = placeHireOrder("13700001008").getStringExtra("orderNo");
        HireOrderList list = Robolectric.buildActivity(HireOrderList.class,
                new Intent(RuntimeEnvironment.getApplication(), HireOrderList.class)).setup().visible().get();
        HireOrderPresenter orders = (HireOrderPresenter) list.mPresenter;
        waitFor(() -> !orders.orders.isEmpty());
        assertEquals(orderNo, orders.orders.get(0).getOrderNo());
        RecyclerView recycler = ((ActivityCarOrderBinding) list.mDataBinding).orderRecycler;
        // Touching the first row opens the detail of the order checked above.
        touchFirstRow(recycler);
        Intent detailIntent = next(list);
        assertEquals(HireOrderDetail.class.getName(), detailIntent.getComponent().getClassName());

        HireOrderDetail detail = Robolectric.buildActivity(HireOrderDetail.class, detailIntent).setup().visible().get();
        HireDetailPresenter presenter = (HireDetailPresenter) detail.mPresenter;
        waitFor(() -> presenter.orderDetail != null);
        // An unpaid order is in the PLACED state before the cancel.
        assertEquals(OrderStatus2.PLACED, presenter.orderDetail.getOrderStatus());
        HireOrderDetail.showCancelConfirm(detail);
        ((TextPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).rightButton.performClick();
        // The status changes only after the server replies and the detail is reloaded, so the test
        // polls until REVOKED.
        waitFor(() -> presenter.orderDetail.getOrderStatus() == OrderStatus2.REVOKED);
        assertEquals(OrderStatus2.REVOKED, presenter.orderDetail.getOrderStatus());
    }

    /** Hire order detail: a ticket shown folded is a copy that keeps the seat shown to the user and the dispatch bill. */
    @Test
    public void theFoldedTicketsCopyKeepsItsSeat() {
        com.caltevan.client.data.entity.car.TicketInfo ticket = new Gson().fromJson(
                "{\"seatNo\":\"3\",\"supportShowSeatNo\":\"\",\"shiftDispatchBillNo\":\"DB1\"}",
                com.caltevan.client.data.entity.car.TicketInfo.class);
        // copy() must carry over both the seat shown to the user and the dispatch bill number.
        com.caltevan.client.data.entity.car.TicketInfo copy = ticket.copy();
        assertEquals("3", copy.getDisplaySeatNo());
        assertEquals("DB1", copy.getShiftDispatchBillNo());
    }

    /** Unpaid hire order's detail: a car's refund sends each ticket's own dispatch number, and once the page is left and destroyed, the pay countdown stops. */
    @Test
    public void unpaidHireOrderRefundsByDispatchNumberAndStopsItsCountdownWhenLeft() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HireOrderDetail.class);
        open.putExtra("orderNo", placeHireOrder("13700061067").getStringExtra("orderNo"));
        // The controller is kept so the page can later be taken through pause, stop and destroy.
        org.robolectric.android.controller.ActivityController<HireOrderDetail> page =
                Robolectric.buildActivity(HireOrderDetail.class, open).setup().visible();
        HireOrderDetail detail = page.get();
        // Both the order detail and the countdown view must exist before the refund popup and the
        // countdown check.
        waitFor(() -> ((HireDetailPresenter) detail.mPresenter).orderDetail != null && detail.mTimeView != null);
        java.util.concurrent.atomic.AtomicReference<String> sent = new java.util.concurrent.atomic.AtomicReference<>();
        // The handler replaces the server's refundByCar answer for hire-biz/hire_order. It records
        // the dispatchNo of the request's first detail entry and replies with an empty object.
        StandInServer.on("hire-biz/hire_order", "refundByCar", call -> {
            sent.set(call.bodyObject().getAsJsonArray("details").get(0).getAsJsonObject().get("dispatchNo").getAsString());
            return new com.google.gson.JsonObject();
        });
        try {
            ArrayList<com.caltevan.client.data.entity.car.TicketInfo> tickets = new ArrayList<>();
            tickets.add(new Gson().fromJson("{\"ticketNo\":\"TK1\",\"dispatchNo\":\"DP1\"}",
                    com.caltevan.client.data.entity.car.TicketInfo.class));
            // The call passes a price of "100", an empty list and one ticket, whose dispatch
            // number DP1 must appear in the request.
            detail.showRefundPricePopup("100", new ArrayList<>(), tickets);
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.intercity_refund_price_left).performClick();
            waitFor(() -> sent.get() != null);
            assertEquals("DP1", sent.get());
        } finally {
            // Registering null removes the handler even if an assertion failed, so later tests get
            // the server's normal answer.
            StandInServer.on("hire-biz/hire_order", "refundByCar", null);
        }

        page.pause().stop().destroy();
        // Records the countdown value right after destroy.
        long left = detail.mSecond;
        // Advancing the main looper by ten seconds would change mSecond if the countdown were
        // still ticking, so an unchanged value shows it stopped.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        assertEquals(left, detail.mSecond);
    }
}
