/*
 * Drives several popups and dialogs through the activities that open them, and checks both what
 * they show and what StandInServer has stored. The server is started once for the class. Helpers
 * from TrainTicketTest and BusTicketTest create the orders that each screen then loads.
 * TicketFlows.await runs the main looper while the app's network calls finish on other threads.
 * Popups found through Robolectric's shadows get no layout pass, so layout() measures their lists
 * by hand before rows are looked up. Two tests build their popup directly on a host activity,
 * filling its data themselves instead of loading it.
 */
package com.caltevan.ticket.expand;

import static com.caltevan.ticket.expand.TicketFlows.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.web.BaseWebActivity;
import com.caltevan.base.widget.advent.dialog.AdventPushDialog;
import com.caltevan.base.widget.evaluate.EvaluatePopup;
import com.caltevan.base.widget.evaluate.EvaluateView;
import com.caltevan.base.data.enums.YesNo;
import com.caltevan.client.car.intercity.QuickOrderDetail;
import com.caltevan.lib.dialog.TextDialog;
import com.caltevan.ticket.client.databinding.ActivityBusOrderDetailBinding;
import com.caltevan.ticket.data.entity.bus.BusCardBean;
import com.caltevan.ticket.expand.bus.BusOrderDetailActivity;
import com.caltevan.ticket.expand.bus.BusOrderListActivity;
import com.caltevan.ticket.expand.bus.widget.BusExtraListPopup;
import com.caltevan.ticket.expand.bus.widget.BusTicketCodePopup;
import com.caltevan.ticket.expand.bus.presenter.BusOrderDetailPresenter;
import com.caltevan.ticket.expand.pay.TrainPaySucceedActivity;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import entity.CreateResult;
import model.HireModel;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import stub.server.StandInData;
import stub.server.StandInServer;

/**
 * The ad popup, the trip evaluation popup and the text dialog, each opened by the screen that opens it:
 * the train pay success page shows the stand-in's after-pay ad, whose tap counts a click and opens its page; a bus
 * order whose trip has taken place is evaluated from its detail, and the evaluation is shown again read-only; leaving
 * the detail of an unpaid intercity order asks first.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started before any activity is built, because most screens below load their data over
        // HTTP from this server.
        StandInServer.start();
    }

    /** Lays out a list inside a popup (popup windows get no layout pass here), so its rows exist. */
    private static void layout(View list) {
        // The width is exactly 1080 px and the height at most 2000 px. The list is then laid out
        // at its measured height, which makes a RecyclerView or ViewPager create its child views,
        // so getChildAt and findViewWithTag find rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    @Test
    public void adPopupAfterPay() throws Exception {
        // The train settings are written to the local table first, as the train tab does at start,
        // before the pay success page is built.
        TrainTicketTest.cacheTrainConfig();
        String orderNo = TrainTicketTest.bookOrder(false);
        // The server marks the order paid before the pay success page exists, so the page loads an
        // order that is already paid.
        TicketFlows.providerReportsPaid(orderNo);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainPaySucceedActivity.class);
        intent.putExtra("orderNo", orderNo);
        Robolectric.buildActivity(TrainPaySucceedActivity.class, intent).setup().visible();
        // The ad dialog appears only after its request is answered, so the looper runs until the
        // latest dialog is both an AdventPushDialog and showing.
        await(() -> ShadowDialog.getLatestDialog() instanceof AdventPushDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog ad = ShadowDialog.getLatestDialog();
        // Exactly one ad page is expected for this placement.
        assertEquals(1, ((AdventPushDialog) ad).getItemCount());

        ViewPager pages = ad.findViewById(com.caltevan.base.R.id.popup_image_pager);
        layout(pages);
        // Clicking the pager's first page is what counts the click on the server and starts the
        // ad's web page.
        pages.getChildAt(0).performClick();
        JsonObject advert = StandInServer.data().find("mobileAds", "adNo", "AD0002");
        // The server stores the click count as text, so the first click reads back as "1".
        await(() -> "1".equals(StandInData.text(advert, "clicks")));
        Intent page;
        // Other activities may have been started before the ad's web page, so started intents are
        // taken off the queue until one names BaseWebActivity.
        do {
            page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (page != null && !BaseWebActivity.class.getName().equals(page.getComponent().getClassName()));
        // The web page gets the ad's jumpUrl under "url" and the ad's fixed title under "title".
        assertEquals(StandInData.text(advert, "jumpUrl"), page.getStringExtra("url"));
        assertEquals("酒店特惠", page.getStringExtra("title"));
    }

    /** The sold order of two tickets: 更多 lists each passenger's pick-up code. */
    @Test
    public void pickUpCodesOfAnOrder() throws Exception {
        // SOLD_ORDER belongs to the user of BusTicketTest.PHONE, so that user must be signed in
        // before the detail asks for it.
        TicketFlows.signIn(BusTicketTest.PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusOrderDetailActivity.class);
        intent.putExtra("orderNo", BusTicketTest.SOLD_ORDER);
        BusOrderDetailActivity detail = Robolectric.buildActivity(BusOrderDetailActivity.class, intent).setup().visible().get();
        View more = detail.findViewById(com.caltevan.ticket.client.R.id.bus_tip_more);
        // The 更多 view becomes visible only once the detail has loaded, so its visibility is the
        // signal that it can be clicked.
        await(more::isShown);
        more.performClick();
        // The popup is tracked through the application's shadow, so await waits until the latest
        // popup window is a BusTicketCodePopup that is showing.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof BusTicketCodePopup
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        BusTicketCodePopup popup = (BusTicketCodePopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Without this layout the popup's RecyclerView has no rows, and shows() would find
        // nothing.
        layout(popup.contentView);
        // If the check fails, the message is a dump of the popup's view tree. One code is expected
        // for each of the two tickets, and each must sit in a shown TextView.
        assertTrue(TicketFlows.dump(popup.contentView), TicketFlows.shows(popup.recyclerView, "张三")
                && TicketFlows.shows(popup.recyclerView, "取票码：767075") && TicketFlows.shows(popup.recyclerView, "取票码：767076"));
    }

    @Test
    public void tripEvaluation() throws Exception {
        String orderNo = BusTicketTest.paidOrder();
        // the trip took place yesterday (the stand-in's order keeps the departure in its signId)
        JsonObject order = StandInServer.data().find("ticketBusOrders", "orderNo", orderNo);
        // The departure date is the ten characters after the last '|'. With a signId of the form
        // "A|B|yyyy-MM-ddTAIL", date points at the first 'y'. The new value keeps "A|B|", puts
        // yesterday's ISO date in its place and keeps "TAIL".
        String signId = StandInData.text(order, "signId");
        int date = signId.lastIndexOf('|') + 1;
        order.addProperty("signId", signId.substring(0, date) + LocalDate.now().minusDays(1) + signId.substring(date + 10));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusOrderDetailActivity.class);
        intent.putExtra("orderNo", orderNo);
        BusOrderDetailActivity detail = Robolectric.buildActivity(BusOrderDetailActivity.class, intent).setup().visible().get();
        BusOrderDetailPresenter presenter = (BusOrderDetailPresenter) detail.mPresenter;
        // orderDetail stays null until the detail request has been answered. Checking the button
        // text before that would read the layout's default.
        await(() -> presenter.orderDetail != null);
        ActivityBusOrderDetailBinding binding = (ActivityBusOrderDetailBinding) detail.mDataBinding;
        // For a trip that has already departed, the button that otherwise cancels reads 评价本次服务.
        assertEquals("评价本次服务", binding.busOrderCancel.getText().toString());

        binding.busOrderCancel.performClick();
        // The popup is created by the click and kept in commentPopup, so the wait is on that field
        // being set and showing.
        await(() -> detail.commentPopup != null && detail.commentPopup.isShowing());
        EvaluatePopup popup = detail.commentPopup;
        layout(popup.recyclerView);
        // The first row is the first question of the server's evaluation set. The EvaluateView is
        // looked up inside the recycled row view.
        EvaluateView row = (EvaluateView) popup.recyclerView.getChildAt(0).findViewById(com.caltevan.base.R.id.item_evaluate_view);
        assertEquals("车站服务", row.starView.titleView.getText().toString());
        // Index 3 is the fourth star image, so the row is rated 4.
        row.starView.starImages.get(3).performClick();
        popup.submitButton.performClick();
        // The submit is answered by the server, and the presenter's order then reports that it has
        // been commented.
        await(() -> presenter.orderDetail.getComment() == YesNo.TRUE);
        // setStar and getStar act on the view alone. The comment already stored on the server is
        // what the following lines read.
        row.setStar(0);
        assertEquals(0, row.getStar());
        // The server filed the comment under the order number, with the signed-in user's phone and
        // the business type TICKET.
        JsonObject comment = StandInServer.data().find("comments", "orderNo", orderNo);
        assertEquals(BusTicketTest.PHONE, StandInData.text(comment, "phone"));
        assertEquals("TICKET", StandInData.text(comment, "bizType"));

        binding.busOrderCancel.performClick();
        // A second click on the same button, now for a commented order, builds a new popup
        // instance. It is compared with the first one so that the old popup cannot satisfy the
        // wait.
        await(() -> detail.commentPopup != popup && detail.commentPopup != null && detail.commentPopup.isShowing());
        layout(detail.commentPopup.recyclerView);
        assertTrue(TicketFlows.dump(detail.commentPopup.getContentView()),
                TicketFlows.shows(detail.commentPopup.getContentView(), "车站服务"));
    }

    @Test
    public void leavingAnUnpaidOrderAsksFirst() throws Exception {
        TicketFlows.signIn(BusTicketTest.PHONE);
        Map<String, Object> ticket = new HashMap<>();
        ticket.put("productNo", "GYZY-D1-1400");
        ticket.put("passengerType", "ADULT");
        // place starts as a copy of ticket, so its top level also carries productNo and
        // passengerType, next to the tickets list that holds the same map.
        Map<String, Object> place = new HashMap<>(ticket);
        place.put("tickets", Collections.singletonList(ticket));
        place.put("contactPhone", BusTicketTest.PHONE);
        HireModel model = new HireModel();
        AtomicReference<String> orderNo = new AtomicReference<>();
        // The order is created straight through HireModel's API. The body is the JSON that
        // getGlobalBodyObjectParam wraps around place under the key "place".
        model.setSubscribe(model.api.submitQuickCreate(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                model.getGlobalBodyObjectParam("place", place))), new SingleCallBack<BaseResult<CreateResult>>() {
            @Override
            public void onResult(BaseResult<CreateResult> result) {
                orderNo.set(result.getBody().getOrderNo());
            }
        });
        // The order number is set only in the callback, which runs on the main looper, so await
        // must run the looper until it arrives.
        await(() -> orderNo.get() != null);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuickOrderDetail.class);
        intent.putExtra("orderNo", orderNo.get());
        QuickOrderDetail detail = Robolectric.buildActivity(QuickOrderDetail.class, intent).setup().visible().get();
        // The back press is made only after the detail has loaded, so it acts on a known unpaid
        // order.
        await(() -> detail.mPresenter.getQuickOrderDetail() != null);
        // The back press goes through the OnBackPressedDispatcher, as a system back does. The
        // dialog is expected at once, with no await.
        detail.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof TextDialog);
        TextDialog dialog = (TextDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("您还未完成支付，确定要返回吗？", dialog.getBinding().dialogText.getText().toString());
        // The left button confirms leaving, after which the activity is finishing.
        dialog.getBinding().dialogTextLeft.performClick();
        assertTrue(detail.isFinishing());
    }

    /** The extra shifts popup lists the cards it is given. */
    @Test
    public void extraShiftsPopupListsItsCards() throws Exception {
        TicketFlows.signIn(BusTicketTest.PHONE);
        BusOrderListActivity screen = Robolectric.buildActivity(BusOrderListActivity.class).setup().visible().get();
        // Built straight on a signed-in order list screen, without any request. The one card is
        // added to the list that getExtraItems returns, before the popup is shown.
        BusExtraListPopup popup = new BusExtraListPopup(screen);
        popup.getExtraItems().add(new BusCardBean());
        popup.showAtLocation(screen.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        RecyclerView list = popup.getContentView().findViewById(com.caltevan.ticket.client.R.id.popup_bus_extra_recycler);
        layout(list);
        // After layout, the adapter has produced exactly one row for the single card.
        assertEquals(1, list.getChildCount());
    }

    /** A long evaluation: the stars given in a row that is then scrolled out of the list are still submitted. */
    @Test
    public void starsOfARowScrolledOutOfTheEvaluationAreSubmitted() throws Exception {
        // A plain Activity serves only as the window host for the popup.
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().visible().get();
        EvaluatePopup popup = new EvaluatePopup(activity);
        popup.switchAdapter(false);
        com.caltevan.base.data.global.CommentInfo info = new com.caltevan.base.data.global.CommentInfo();
        // Twelve entries, each with a single STAR question. Their ids run from 1 to 12 and their
        // titles carry the same number, which is too many rows to fit in a 400 px list.
        for (int id = 1; id <= 12; id++) {
            com.caltevan.base.data.global.CommentInfo.Question star = new com.caltevan.base.data.global.CommentInfo.Question();
            star.setType("STAR");
            com.caltevan.base.data.global.CommentInfo.Entry entry = new com.caltevan.base.data.global.CommentInfo.Entry();
            entry.setId(id);
            entry.setTitle("服务" + id);
            entry.getQuestions().add(star);
            info.getEntries().add(entry);
        }
        popup.setUnEvaluateData(info);
        // toggle shows the popup, after which its recyclerView and submitButton can be used.
        popup.toggle();
        RecyclerView list = popup.recyclerView;
        // A fixed height of 400 px keeps only a few rows on screen, so scrolling recycles the
        // first row's view.
        Runnable layout = () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 400);
        };
        layout.run();
        ((EvaluateView) list.findViewWithTag("1")).starView.starImages.get(3).performClick();
        list.scrollToPosition(11);
        layout.run();
        // After the scroll to the last row and a new layout, no view holds the first entry any
        // more.
        assertEquals(null, list.findViewWithTag("1"));

        AtomicReference<submit.CommentSubmitData> sent = new AtomicReference<>();
        // The listener is replaced so that the submitted data is captured here instead of being
        // sent anywhere.
        popup.submitListener = new EvaluatePopup.OnSubmitListener() {
            public void onSubmit(submit.CommentSubmitData data) { sent.set(data); }
            public void onBack() { }
            public void onShow() { }
        };
        popup.submitButton.performClick();
        // All twelve items are submitted, and the first still carries its 4 stars although its
        // view was recycled. The ratings therefore live outside the row views.
        assertEquals(12, sent.get().getItems().size());
        assertEquals(1, sent.get().getItems().get(0).getId());
        assertEquals(4, sent.get().getItems().get(0).getStar());
    }
}
