package com.caltevan.ticket.expand;

import static com.caltevan.ticket.expand.TicketFlows.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.app.main.MainActivity;
import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.global.InvoiceInfo;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.ActivityBusInvoiceChoiceBinding;
import com.caltevan.ticket.client.databinding.ActivityBusInvoiceWayBinding;
import com.caltevan.ticket.client.databinding.ActivityBusOrderDetailBinding;
import com.caltevan.ticket.client.databinding.ActivityBusPreCancelBinding;
import com.caltevan.ticket.client.databinding.ActivityInsuranceNetBinding;
import com.caltevan.ticket.client.databinding.ActivityPreSaleBinding;
import com.caltevan.ticket.data.entity.bus.BusShiftInfo;
import com.caltevan.ticket.data.entity.bus.PointStartBoard;
import com.caltevan.ticket.expand.bus.BusArtificialActivity;
import com.caltevan.ticket.expand.bus.BusDriverLocation;
import com.caltevan.ticket.expand.bus.BusInsuranceActivity;
import com.caltevan.ticket.expand.bus.BusInvoiceChoiceActivity;
import com.caltevan.ticket.expand.bus.BusInvoiceWayActivity;
import com.caltevan.ticket.expand.bus.BusMultiPointActivity;
import com.caltevan.ticket.expand.bus.BusOrderDetailActivity;
import com.caltevan.ticket.expand.bus.BusPdfWebActivity;
import com.caltevan.ticket.expand.bus.BusPreCancelActivity;
import com.caltevan.ticket.expand.bus.BusPreSaleActivity;
import com.caltevan.ticket.expand.bus.BusRunRefundActivity;
import com.caltevan.ticket.expand.bus.BusShiftCardActivity;
import com.caltevan.ticket.expand.bus.BusShiftDetailActivity;
import com.caltevan.ticket.expand.bus.BusShiftListActivity;
import com.caltevan.ticket.expand.bus.presenter.BusOrderDetailPresenter;
import com.caltevan.ticket.expand.bus.presenter.BusPreSalePresenter;
import com.caltevan.ticket.main.WebActivity;
import com.caltevan.ticket.mvp.model.BusModel;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import route.PageType;
import stub.server.StandInData;
import stub.server.StandInServer;

/**
 * Bus tickets, the services around a bought order: buy again with cards, the pre-sale notice and the
 * cancelled booking, the errand and manual refunds, invoicing, the insurance policy and the ticket H5 host.
 * Each screen is started the way its caller starts it, its calls answered by the stand-in (its data: 遵义 -> 贵阳
 * is a station's line selling three days ahead with a member card, 贵阳 -> 安顺 refunds whole orders through an
 * errand, 安顺 -> 贵阳 per ticket).
 */
@RunWith(RobolectricTestRunner.class)
public class BusOrderServicesTest {

    private static final String IN_FIVE_DAYS = LocalDate.now().plusDays(5).toString();

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    /**
     * Runs the user's action until it starts a screen. The app drops a second jump to the same screen within a
     * wall-clock second (IBaseActivity.isFastJump, a static guard that outlives a test), so a dropped action is
     * repeated.
     */
    static Intent started(Activity from, Runnable action) throws InterruptedException {
        for (int i = 0; i < 3; i++) {
            action.run();
            long end = System.currentTimeMillis() + 4000;
            while (shadowOf(from).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(20);
            }
            if (shadowOf(from).peekNextStartedActivity() != null) {
                return shadowOf(from).getNextStartedActivity();
            }
        }
        fail("no screen started; toast: " + ShadowToast.getTextOfLatestToast());
        return null;
    }

    /** A finger's tap on the row of a list (the lists take taps through item touch listeners). */
    static void tap(RecyclerView list, int adapterPosition) {
        list.scrollToPosition(adapterPosition);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(adapterPosition).itemView;
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextPopup shownPopup() {
        return (TextPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The order detail of the order, loaded. */
    private static BusOrderDetailActivity detail(String orderNo) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusOrderDetailActivity.class);
        intent.putExtra("orderNo", orderNo);
        BusOrderDetailActivity detail = start(BusOrderDetailActivity.class, intent);
        await(() -> ((BusOrderDetailPresenter) detail.mPresenter).orderDetail != null);
        return detail;
    }

    private static ActivityBusOrderDetailBinding binding(BusOrderDetailActivity detail) {
        return (ActivityBusOrderDetailBinding) detail.mDataBinding;
    }

    private static String state(String orderNo) {
        return TicketFlows.serverState("ticketBusOrders", orderNo);
    }

    /** 再次购买 on a station line with a member card: the card page, whose plain ticket row goes to the order fill. */
    @Test
    public void buyAgainWithCards() throws Exception {
        String orderNo = BusTicketTest.paidOrder("520300", "520100", BusTicketTest.TOMORROW, null);
        BusOrderDetailActivity detail = detail(orderNo);
        Intent cards = started(detail, () -> binding(detail).busOrderAgain.performClick());
        assertEquals(BusShiftCardActivity.class.getName(), cards.getComponent().getClassName());

        BusShiftCardActivity card = start(BusShiftCardActivity.class, cards);
        await(() -> card.mPresenter.getSelectedShift() != null);
        RecyclerView rows = card.mDataBinding.busShiftCardRecycler;
        assertTrue(TicketFlows.dump(rows), TicketFlows.shows(rows, "出行月卡"));
        // rows: the shift, the member card, the plain ticket
        Intent fill = started(card, () -> tap(rows, 2));
        assertEquals(BusShiftDetailActivity.class.getName(), fill.getComponent().getClassName());
        assertEquals("遵义汽车站", ((BusShiftInfo) fill.getParcelableExtra("shift")).getStartStationName());
    }

    /**
     * A station's shift tapped in the shift list (遵义 -> 贵阳, a station's line) opens its pre-sale notice: the fare
     * paid ahead; 预约 goes to the order fill.
     */
    @Test
    public void preSaleNotice() throws Exception {
        Intent search = BusTicketTest.shiftListIntent("贵阳", "520100");
        search.putExtra("startCity", BusTicketTest.city("遵义", "520300"));
        BusShiftListActivity list = start(BusShiftListActivity.class, search);
        View row = BusTicketTest.shiftRows(list).findViewHolderForAdapterPosition(0).itemView;
        Intent intent = started(list, row.findViewById(R.id.item_bus_shift_layout)::performClick);
        assertEquals(BusPreSaleActivity.class.getName(), intent.getComponent().getClassName());
        BusShiftInfo shift = intent.getParcelableExtra("shift");
        BusPreSaleActivity notice = start(BusPreSaleActivity.class, intent);
        await(() -> ((BusPreSalePresenter) notice.mPresenter).preSaleInfo != null);
        ActivityPreSaleBinding binding = (ActivityPreSaleBinding) notice.mDataBinding;
        assertTrue(TicketFlows.dump(binding.getRoot()), TicketFlows.shows(binding.preSalePriceExplain, shift.getFullPrice() + "，若产生差价"));
        Intent fill = started(notice, () -> binding.preSaleClick.performClick());
        assertEquals(BusShiftDetailActivity.class.getName(), fill.getComponent().getClassName());
    }

    /** A paid booking the station hasn't sold yet is cancelled from its detail (no fee); the cancelled page follows. */
    @Test
    public void preCancel() throws Exception {
        String orderNo = BusTicketTest.paidOrder("520300", "520100", IN_FIVE_DAYS, null);
        assertEquals("selling", state(orderNo));
        BusOrderDetailActivity detail = detail(orderNo);
        ActivityBusOrderDetailBinding binding = binding(detail);
        assertEquals("取消预约", binding.busOrderCancel.getText().toString());
        binding.busOrderCancel.performClick();
        await(() -> shownPopup() != null && shownPopup().isShowing());
        Intent cancelled = started(detail, () -> shownPopup().rightButton.performClick());
        assertEquals(BusPreCancelActivity.class.getName(), cancelled.getComponent().getClassName());
        assertEquals("grab_cancelled", state(orderNo));

        BaseApplication.getInstance().setMainActivity(MainActivity.class); // as the home screen does when it starts
        BusPreCancelActivity page = start(BusPreCancelActivity.class, cancelled);
        Intent orders = started(page, () -> ((ActivityBusPreCancelBinding) page.mDataBinding).busPreCancelOrder.performClick());
        assertEquals(MainActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(PageType.MAIN_BUS_ORDER_LIST.getType(), orders.getIntExtra("pageType", -1));
    }

    /**
     * 跑腿退票 of a whole order: the ticket picked and the agreement ticked, the errand's fee goes to the web cashier;
     * once the provider reports it paid, the order is refunded.
     */
    @Test
    public void errandRefund() throws Exception {
        String orderNo = BusTicketTest.paidOrder("520100", "520400", BusTicketTest.TOMORROW, null);
        BusOrderDetailActivity detail = detail(orderNo);
        assertEquals("跑腿退票", binding(detail).busOrderCancel.getText().toString());
        Intent intent = started(detail, () -> binding(detail).busOrderCancel.performClick());
        assertEquals(BusRunRefundActivity.class.getName(), intent.getComponent().getClassName());

        BusRunRefundActivity refund = start(BusRunRefundActivity.class, intent);
        await(() -> !refund.mPresenter.passengers.isEmpty());
        tap(refund.mDataBinding.runRefundTicketRecycler, 0);
        await(() -> refund.mPresenter.refundInfo != null);
        refund.mDataBinding.runRefundCheckImg.performClick();
        Intent cashier = started(refund, () -> refund.mDataBinding.runRefundPay.getPriceSubmit().performClick());
        assertEquals(WebActivity.class.getName(), cashier.getComponent().getClassName());
        String errandNo = StandInData.text(StandInServer.data().find("ticketBusErrands", "busOrderNo", orderNo), "orderNo");
        assertTrue(cashier.getStringExtra("url").contains("businessNo=" + errandNo));
        assertEquals("sell_succeed", state(orderNo));
        TicketFlows.providerReportsPaid(errandNo);
        assertEquals("give_back_ticket", state(orderNo));
    }

    /** 跑腿退票's submit tapped with the agreement left unticked: the screen opens unticked the next time too. */
    @Test
    public void errandRefundWithTheAgreementUnticked() throws Exception {
        String orderNo = BusTicketTest.paidOrder("520100", "520400", BusTicketTest.TOMORROW, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusRunRefundActivity.class);
        intent.putExtra("orderNo", orderNo);
        BusRunRefundActivity refund = start(BusRunRefundActivity.class, intent);
        await(() -> !refund.mPresenter.passengers.isEmpty());
        tap(refund.mDataBinding.runRefundTicketRecycler, 0);
        await(() -> refund.mPresenter.refundInfo != null);
        refund.mDataBinding.runRefundPay.getPriceSubmit().performClick();
        assertEquals("请勾选并同意页面下方的协议", ShadowToast.getTextOfLatestToast());
        assertFalse(start(BusRunRefundActivity.class, intent).agreementChecked);
    }

    /** 跑腿退票 per ticket (manual refund): quoted on opening, confirmed in the popup; the fee comes off the refund. */
    @Test
    public void manualRefund() throws Exception {
        String orderNo = BusTicketTest.paidOrder("520400", "520100", BusTicketTest.TOMORROW, null);
        BusOrderDetailActivity detail = detail(orderNo);
        Intent intent = started(detail, () -> binding(detail).busOrderCancel.performClick());
        assertEquals(BusArtificialActivity.class.getName(), intent.getComponent().getClassName());

        BusArtificialActivity refund = start(BusArtificialActivity.class, intent);
        await(() -> refund.mPresenter.refundInfo != null);
        refund.mDataBinding.layoutArtificialAgreement.performClick();
        refund.mDataBinding.clickGoRefund.performClick();
        await(() -> shownPopup() != null && shownPopup().isShowing());
        shownPopup().rightButton.performClick();
        await(refund::isFinishing);
        assertEquals("give_back_ticket", state(orderNo));
        double price = Double.parseDouble(StandInData.text(ticket(orderNo), "ticketPrice"));
        double back = Double.parseDouble(StandInData.text(ticket(orderNo), "refundPrice"));
        assertEquals(price - Math.round(price * 0.1 * 2) / 2.0 - 5, back, 0.001);
    }

    /** 跑腿退票 per ticket: a tap on a passenger's row leaves that ticket out, and the rest is quoted again. */
    @Test
    public void manualRefundOfOnePassenger() throws Exception {
        TicketFlows.signIn(BusTicketTest.PHONE);
        BusOrderDetailActivity detail = detail("B202611221430004"); // the data file's sold order 安顺 -> 贵阳: 张三, 李四
        Intent intent = started(detail, () -> binding(detail).busOrderCancel.performClick());
        BusArtificialActivity refund = start(BusArtificialActivity.class, intent);
        await(() -> refund.mPresenter.refundInfo != null);
        tap(refund.mDataBinding.artificialList, 1);
        await(() -> refund.mPresenter.refundInfo.getFeeList().size() == 1);
        assertEquals("B20261122143000401", refund.mPresenter.refundInfo.getFeeList().get(0).getTicketNo());
    }

    /** 跑腿退票 of an order whose refund type is 1 (passed by the order detail): its tickets show the fixed mark. */
    @Test
    public void manualRefundOfRefundTypeOne() throws Exception {
        String orderNo = BusTicketTest.paidOrder("520400", "520100", BusTicketTest.TOMORROW, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusArtificialActivity.class);
        intent.putExtra("refundType", "1");
        intent.putExtra("orderNo", orderNo);
        BusArtificialActivity refund = start(BusArtificialActivity.class, intent);
        RecyclerView rows = refund.mDataBinding.artificialList;
        await(() -> rows.findViewHolderForAdapterPosition(0) != null);
        ImageView mark = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.refund_ticket_checked);
        assertEquals(R.mipmap.ticket_refund_checked_un_cancel, shadowOf(mark.getDrawable()).getCreatedFromResId());
    }

    private static com.google.gson.JsonObject ticket(String orderNo) {
        return StandInServer.data().find("ticketBusOrders", "orderNo", orderNo).getAsJsonArray("tickets").get(0).getAsJsonObject();
    }

    /**
     * Invoicing a paid order: the passenger's fare voucher is chosen (BusInvoiceChoiceActivity, opened with the
     * order's invoice options as the order detail opens it), its invoicing code and link shown, the link opened.
     */
    @Test
    public void invoiceChoiceAndWay() throws Exception {
        String orderNo = BusTicketTest.paidOrder();
        AtomicReference<InvoiceInfo> invoices = new AtomicReference<>();
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("tradeType", "TICKET");
        params.put("userNo", BaseApplication.getInstance().getUserToken());
        params.put("stationNumber", "S520101");
        new BusModel().getInvoiceByOrder(params, new SingleCallBack<BaseResult<InvoiceInfo>>() {
            @Override
            public void onResult(BaseResult<InvoiceInfo> result) {
                invoices.set(result.getBody());
            }
        });
        await(() -> invoices.get() != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusInvoiceChoiceActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("stationNo", "S520101");
        intent.putExtra("invoiceInfo", (java.io.Serializable) invoices.get());
        BusInvoiceChoiceActivity choice = start(BusInvoiceChoiceActivity.class, intent);
        ActivityBusInvoiceChoiceBinding binding = (ActivityBusInvoiceChoiceBinding) choice.mDataBinding;
        assertEquals(View.VISIBLE, binding.busOrderReimburseService.getVisibility());
        Intent way = started(choice, () -> binding.busOrderReimburseBilling.performClick());
        assertEquals(BusInvoiceWayActivity.class.getName(), way.getComponent().getClassName());

        BusInvoiceWayActivity page = start(BusInvoiceWayActivity.class, way);
        ActivityBusInvoiceWayBinding wayBinding = (ActivityBusInvoiceWayBinding) page.mDataBinding;
        assertTrue(wayBinding.busInvoiceWechatCode.getText().toString().startsWith("开票码 KP"));
        Intent browser = started(page, () -> wayBinding.busInvoiceBrowserJump.performClick());
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(way.getStringExtra("url"), browser.getDataString());
    }

    /** The invoice choice marks the chosen passenger's voucher (the first one at opening) as checked. */
    @Test
    public void invoiceChoiceMarksTheChosen() throws Exception {
        InvoiceInfo invoices = new InvoiceInfo(List.of(
                new InvoiceInfo.InvoiceItem("T1", "", "张三", "ID_CARD", "520102199001011234", false),
                new InvoiceInfo.InvoiceItem("T2", "", "李四", "ID_CARD", "520103198805052345", false)), List.of());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusInvoiceChoiceActivity.class);
        intent.putExtra("orderNo", "B202612011020001");
        intent.putExtra("stationNo", "S520101");
        intent.putExtra("invoiceInfo", (java.io.Serializable) invoices);
        BusInvoiceChoiceActivity choice = start(BusInvoiceChoiceActivity.class, intent);
        RecyclerView rows = ((ActivityBusInvoiceChoiceBinding) choice.mDataBinding).busOrderReimburseRecycler;
        await(() -> rows.findViewHolderForAdapterPosition(0) != null);
        ImageView check = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_bus_reimburse_check);
        assertEquals(R.mipmap.car_icon_round_checked, shadowOf(check.getDrawable()).getCreatedFromResId());
    }

    /** The insured passenger's e-policy, from the order detail's protocol entry, opens in the PDF page. */
    @Test
    public void insurancePolicy() throws Exception {
        String orderNo = BusTicketTest.paidOrder("520100", "520300", BusTicketTest.TOMORROW, "INS01");
        BusOrderDetailActivity detail = detail(orderNo);
        View protocol = binding(detail).busOrderDetailLayout.findViewById(R.id.bus_order_protocol_view);
        Intent intent = started(detail, protocol::performClick);
        assertEquals(BusInsuranceActivity.class.getName(), intent.getComponent().getClassName());

        BusInsuranceActivity insurance = start(BusInsuranceActivity.class, intent);
        ActivityInsuranceNetBinding binding = (ActivityInsuranceNetBinding) insurance.mDataBinding;
        tap(binding.busInsuranceRecycler, 0);
        Intent pdf = started(insurance, () -> binding.busInsuranceBtn.performClick());
        assertEquals(BusPdfWebActivity.class.getName(), pdf.getComponent().getClassName());
        String insureNo = StandInData.text(ticket(orderNo), "insureNo");
        assertTrue(pdf.getStringExtra("url").endsWith(insureNo + ".pdf"));

        BusPdfWebActivity page = start(BusPdfWebActivity.class, pdf);
        WebView web = page.mDataBinding.busPdfWebView;
        assertEquals(pdf.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
    }

    /**
     * The shift list's boarding points of a custom shift: the points are listed and marked on the map; the one
     * tapped in the list shows its name over its marker and 确定 returns it.
     */
    @Test
    public void boardingPointsMap() throws Exception {
        BusShiftListActivity list = start(BusShiftListActivity.class, BusTicketTest.shiftListIntent("遵义", "520300"));
        View points = BusTicketTest.shiftRows(list).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.item_point_shift_points);
        Intent intent = started(list, points::performClick);
        assertEquals(BusMultiPointActivity.class.getName(), intent.getComponent().getClassName());
        PointStartBoard boarding = (PointStartBoard) intent.getParcelableArrayListExtra("boardings").get(0);

        BusMultiPointActivity map = start(BusMultiPointActivity.class, intent);
        assertEquals(1, map.mDataBinding.vBusMultiMap.getMarks().size());
        assertEquals(boarding.getLocationLatLng(), map.mDataBinding.vBusMultiMap.getMarks().get(0).getPosition());
        tap(map.mDataBinding.rvBusMulti, 0);
        assertTrue(TicketFlows.dump(map.mDataBinding.vBusMultiMap),
                TicketFlows.shows(map.mDataBinding.vBusMultiMap, boarding.getBoardingName()));
        map.mDataBinding.tvBusSelect.performClick();
        await(map::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        assertEquals(boarding.getId(), ((PointStartBoard) shadowOf(map).getResultIntent().getParcelableExtra("choiceStart")).getId());
    }

    /**
     * A sold ticket of a line whose bus is known: the order detail's car card opens the driver location, which
     * marks the bus (its report time over it) and the boarding point; 下车点 marks the drop-off point instead.
     */
    @Test
    public void driverLocation() throws Exception {
        String orderNo = BusTicketTest.paidOrder();
        BusOrderDetailActivity detail = detail(orderNo);
        View layout = binding(detail).busOrderDetailLayout;
        assertTrue(TicketFlows.dump(layout), TicketFlows.shows(layout, "贵A60881"));
        Intent intent = started(detail, layout.findViewById(R.id.v_detail_driver_location)::performClick);
        assertEquals(BusDriverLocation.class.getName(), intent.getComponent().getClassName());

        ActivityController<BusDriverLocation> screen = Robolectric.buildActivity(BusDriverLocation.class, intent).setup().visible();
        BusDriverLocation map = screen.get();
        await(() -> map.mPresenter.getOrderDetail() != null && map.mDataBinding.vBusDriverMap.getMarks().size() == 1);
        String reported = map.mPresenter.getOrderDetail().getTransportInfoText();
        await(() -> TicketFlows.shows(map.mDataBinding.vBusDriverMap, reported));
        // tomorrow's bus still waits at the boarding station
        LatLng station = new LatLng(26.61, 106.68);
        assertEquals(station, map.mPresenter.getOrderDetail().getTransportLatLng());
        assertEquals(station, map.mDataBinding.vBusDriverMap.getMarks().get(0).getPosition());

        map.mDataBinding.tvBusDriverDown.performClick();
        await(() -> !map.mDataBinding.vBusDriverMap.getMarks().isEmpty()
                && new LatLng(27.7, 106.92).equals(map.mDataBinding.vBusDriverMap.getMarks().get(0).getPosition()));
        screen.pause().stop().destroy();
    }

    /** The ticket H5 host: the page's bus search (bridge key bus_search) opens the shift list of its cities and date. */
    @Test
    public void ticketWebHost() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        intent.putExtra("title", "");
        intent.putExtra("url", "https://page.ticket.example/uni-module/?bussType=bus");
        WebActivity web = start(WebActivity.class, intent);
        String page = "{\"startName\":\"贵阳\",\"startNo\":\"520100\",\"startType\":\"1\",\"endName\":\"遵义\","
                + "\"endNo\":\"520300\",\"endType\":\"1\",\"selectDate\":\"" + BusTicketTest.TOMORROW + "\"}";
        Intent list = started(web, () -> web.pushToActivity("bus_search", page));
        assertEquals(BusShiftListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(BusTicketTest.TOMORROW, list.getStringExtra("selectDate"));
        assertNotNull(list.getParcelableExtra("endCity"));
    }
}
