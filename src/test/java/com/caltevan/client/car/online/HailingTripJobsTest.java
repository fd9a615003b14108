/*
 * Robolectric tests of the jobs around a running hailing trip, run against the StandInServer. Most
 * tests place an order with HailingHomeTest.placeOrder and open the trip page through
 * HailingTripTest.openTrip or an intent with orderNo. They move the order with
 * CarTestSupport.driver, then answer each started activity or popup by hand. Started activities
 * are read from a page's shadow queue, and popups from the application's shadow. loadedHtml finds
 * the HTML last given to a WebView anywhere in a view tree, for the insurance and walk-guide
 * pages. The tip test builds its view from JSON without the server.
 */
package com.caltevan.client.car.online;

import static com.caltevan.client.car.online.CarTestSupport.loginNew;
import static com.caltevan.client.car.online.CarTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.passenger.EmergencyContactList;
import com.caltevan.car.client.R;
import com.caltevan.client.car.online.presenter.OnlineCancelReasonPresenter;
import com.caltevan.client.car.online.presenter.OnlineChatPresenter;
import com.caltevan.client.car.online.presenter.OnlineSafePresenter;
import com.caltevan.client.car.online.price.OnlinePriceActivity;
import com.caltevan.client.car.online.search.HailingSearch;
import com.caltevan.client.car.online.widget.OnlineChangePopup;
import com.caltevan.client.car.online.widget.TakeView;
import com.caltevan.client.data.entity.online.ApplyResult;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.lib.layout.TextSwitcherView;
import com.caltevan.lib.popup.TextPopup;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import e5.NetCityMustItem;
import route.OrderState;
import stub.server.StandInServer;

/**
 * Jobs around a hailing trip: cancel with a reason (after which the same trip is priced again), change of
 * destination with its prepayment, the recommended car, the price rules, the chat with the driver, the police
 * alarm and the safety centre, the free insurance and the walking guide, each started the way its caller starts it
 * and answered by the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class HailingTripJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Every page here apart from the JSON-built tip calls this server, so it must be running
        // first.
        StandInServer.start();
    }

    /** The html the page's web view was last given. */
    static String loadedHtml(View view) {
        // A WebView yields the data of its last loadDataWithBaseURL call, or null if it had none.
        // That null lets callers wait until the page has loaded its HTML.
        if (view instanceof WebView) {
            ShadowWebView.LoadDataWithBaseURL data = shadowOf((WebView) view).getLastLoadDataWithBaseURL();
            return data == null ? null : data.data;
        }
        if (view instanceof ViewGroup) {
            // Children are searched depth-first in order, and the first result that is not null
            // wins; with two WebViews, the earlier one's HTML is returned.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String html = loadedHtml(((ViewGroup) view).getChildAt(i));
                if (html != null) return html;
            }
        }
        // A view that is neither a WebView nor a group holds no HTML.
        return null;
    }

    @Test
    public void cancelsWhileWaitingAndSendsTheReason() throws Exception {
        String orderNo = HailingHomeTest.placeOrder("13700000701");
        OnlineRunActivity run = HailingTripTest.openTrip(orderNo);
        // The find view's cancel button belongs to the waiting state, so the test waits for
        // UNASSIGN and for that view.
        waitFor(() -> run.getOrderState() == OrderState.UNASSIGN && run.getFindView() != null);

        // The first tap opens a confirm popup on the cancel module. Its ensure button goes on
        // toward the reason page.
        run.getFindView().findViewById(R.id.online_find_cancel).performClick();
        assertNotNull("asked to confirm", run.cancelModule.loadingPopup);
        run.cancelModule.loadingPopup.ensureText.performClick();
        // The reason page is started after a server answer, so the test waits with peek before
        // taking it.
        waitFor(() -> shadowOf(run).peekNextStartedActivity() != null);
        Intent reasonIntent = shadowOf(run).getNextStartedActivity();
        assertEquals(OnlineCancelReason.class.getName(), reasonIntent.getComponent().getClassName());

        // The reasons load from the server and are read through the presenter.
        OnlineCancelReason reason = Robolectric.buildActivity(OnlineCancelReason.class, reasonIntent).setup().get();
        OnlineCancelReasonPresenter presenter = reason.mPresenter;
        waitFor(() -> !presenter.reasons.isEmpty());
        // Group 0 is expanded, and its first child is selected as the reason to send.
        reason.mDataBinding.cancelReasonList.expandGroup(0);
        OnlineCancelReason.updateCancelSelection(reason, 0, 0);
        reason.mDataBinding.cancelReasonSubmit.performClick();
        // Once the reason is sent, a TextPopup appears, and its right button closes the reason
        // page.
        waitFor(() -> shadowOf(BaseApplication.getInstance()).getLatestPopupWindow() instanceof TextPopup);
        TextPopup done = (TextPopup) shadowOf(BaseApplication.getInstance()).getLatestPopupWindow();
        done.rightButton.performClick();
        assertTrue("reason page closed", reason.isFinishing());

        // the trip page sends the order's points back home, where the hailing page (the main screen opens it for the
        // page type when no tab is named) prices the same trip again
        shadowOf(run).receiveResult(reasonIntent, shadowOf(reason).getResultCode(), shadowOf(reason).getResultIntent());
        // The extras of the intent the trip page then starts are copied onto an intent for
        // OnlineHomeActivity, so the home gets the order's points.
        Intent back = shadowOf(run).getNextStartedActivity();
        Intent again = new Intent(BaseApplication.getInstance(), OnlineHomeActivity.class).putExtras(back);
        OnlineHomeActivity home = Robolectric.buildActivity(OnlineHomeActivity.class, again).setup().get();
        OnlineHomeFragment tab = (OnlineHomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> tab.getPrePrice() != null);
        assertNotNull("the same trip priced again", tab.getPrePrice());
    }

    @Test
    public void changesTheDestinationAndAsksToPrepayTheDifference() throws Exception {
        String orderNo = HailingHomeTest.placeOrder("13700000708");
        OnlineRunActivity run = HailingTripTest.openTrip(orderNo);
        CarTestSupport.driver(orderNo, "accept");
        CarTestSupport.driver(orderNo, "start");
        // Changing the destination is offered while driving. The driver accepts and starts, and
        // the wait also needs the car's position on the map.
        waitFor(() -> run.getOrderState() == OrderState.DRIVING && run.getTakeView() != null && run.tMapWidget.getCarLatLng() != null);

        // The change button opens HailingSearch. The test answers it by hand with result code 1
        // and the new point under "choice".
        run.getTakeView().findViewById(R.id.online_take_change).performClick();
        Intent search = shadowOf(run).getNextStartedActivity();
        assertEquals(HailingSearch.class.getName(), search.getComponent().getClassName());
        Intent choice = new Intent().putExtra("choice", CarTestSupport.point("龙洞堡机场", 26.5385, 106.8008));
        shadowOf(run).receiveResult(search, 1, choice);
        // The change popup asks to confirm the new end. Its ensure button sends the change.
        waitFor(() -> shadowOf(BaseApplication.getInstance()).getLatestPopupWindow() instanceof OnlineChangePopup);
        OnlineChangePopup change = (OnlineChangePopup) shadowOf(BaseApplication.getInstance()).getLatestPopupWindow();
        change.contentView.findViewById(R.id.online_change_ensure).performClick();

        // The prepayment popup appears after the change is answered.
        waitFor(() -> run.getPrePaymentPopup() != null);
        assertNotNull("prepayment asked", run.getPrePaymentPopup());
        // Its price text is parsed as a number and must be above zero; a text that is not a number
        // fails the parse.
        assertTrue(Double.parseDouble(run.getPrePaymentPopup().priceView.getText().toString()) > 0);
    }

    @Test
    public void prepayOfAnOrderTheServerRefusesStopsLoading() throws Exception {
        String orderNo = HailingHomeTest.placeOrder("13700000761");
        Intent open = new Intent(BaseApplication.getInstance(), OnlineRunActivity.class).putExtra("orderNo", orderNo);
        // The trip page is built directly, and its order detail must be loaded before
        // checkApplyAndPay is called.
        OnlineRunActivity run = Robolectric.buildActivity(OnlineRunActivity.class, open).setup().get();
        waitFor(() -> run.mPresenter.getOrderDetail() != null);
        ApplyResult apply = new ApplyResult();
        apply.setOrderNo("HL-NONE");

        // The apply result carries the unknown number HL-NONE. The server's error toast must
        // appear and the loading dialog must close, as in the home page's prepay test.
        run.mPresenter.checkApplyAndPay(apply, 0);
        waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        assertFalse("loading closed", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void takesTheRecommendedCar() throws Exception {
        String orderNo = HailingHomeTest.placeOrder("13700000709");
        OnlineRunActivity run = HailingTripTest.openTrip(orderNo);
        waitFor(() -> run.getOrderState() == OrderState.UNASSIGN);
        // The recommend action is sent only once the order is waiting for a driver. The recommend
        // popup follows it.
        CarTestSupport.driver(orderNo, "recommend");
        waitFor(() -> run.getRecommendPopup() != null);

        // Taking the recommended car moves the order on to PICK_UP.
        run.getRecommendPopup().ensureView.performClick();
        waitFor(() -> run.getOrderState() == OrderState.PICK_UP);
        assertEquals(OrderState.PICK_UP, run.getOrderState());
    }

    @Test
    public void priceRulesShowAndCloseWhenTheRulesChange() throws Exception {
        loginNew("13700000702");
        Intent intent = new Intent(BaseApplication.getInstance(), OnlinePriceActivity.class);
        intent.putExtra("tradeTypeNo", "EXPRESS");
        intent.putExtra("cityNo", "520100");
        intent.putExtra("isReserved", false);
        // The price page gets its trade type, the city 520100 and a not-reserved flag through the
        // intent.
        OnlinePriceActivity price = Robolectric.buildActivity(OnlinePriceActivity.class, intent).setup().get();

        price.findViewById(R.id.online_price_rule).performClick();
        waitFor(() -> price.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        assertNotNull("rules shown", price.getSupportFragmentManager().findFragmentByTag("dialog"));

        // A broadcast with this action tells the open price page that its rules changed, and the
        // page must finish.
        price.sendBroadcast(new Intent("com.caltevan.client.car.online.presenter.PriceRuleReceiver"));
        waitFor(price::isFinishing);
        assertTrue("closed on new rules", price.isFinishing());
    }

    @Test
    public void sendsATemplateMessageToTheDriver() throws Exception {
        String orderNo = HailingHomeTest.placeOrder("13700000703");
        CarTestSupport.driver(orderNo, "accept");
        // the trip page offers chat as its order detail allows it (no heartbeat running here)
        Intent open = new Intent(BaseApplication.getInstance(), OnlineRunActivity.class).putExtra("orderNo", orderNo);
        OnlineRunActivity run = Robolectric.buildActivity(OnlineRunActivity.class, open).setup().get();
        // isShown needs the button and all its parents to be visible, so the wait ends only when
        // chat is really offered.
        waitFor(() -> run.getTakeView() != null && run.getTakeView().findViewById(R.id.online_take_chat).isShown());
        run.getTakeView().findViewById(R.id.online_take_chat).performClick();
        Intent intent = shadowOf(run).getNextStartedActivity();
        assertEquals(OnlineChatActivity.class.getName(), intent.getComponent().getClassName());
        OnlineChatActivity chat = Robolectric.buildActivity(OnlineChatActivity.class, intent).setup().get();
        OnlineChatPresenter presenter = (OnlineChatPresenter) chat.mPresenter;
        // Sending needs a selected template, which exists only after the templates have loaded.
        waitFor(() -> !presenter.getTemplates().isEmpty() && chat.getSelectedTemplate() != null);

        String text = chat.getSelectedTemplate();
        chat.findViewById(R.id.tv_send).performClick();
        waitFor(() -> !presenter.getChatList().isEmpty());
        // The text sent must be the content of the last entry in the chat list.
        assertEquals(text, presenter.getChatList().get(presenter.getChatList().size() - 1).getContent());
    }

    @Test
    public void waitingForTheCarTellsThePhoneTail() {
        // Built from JSON with no server: a PICK_UP order and a driver phone whose last four
        // digits, 0001, the tip must name.
        OrderDetailResult order = new Gson().fromJson("{\"orderState\":\"PICK_UP\",\"businessType\":\"ONLINE\","
                + "\"serviceCompanyName\":\"出行网约车\",\"phone\":\"13800000001\"}", OrderDetailResult.class);
        TakeView take = new TakeView(Robolectric.buildActivity(Activity.class).setup().get(), null);

        take.setDriverInfo(order);
        TextSwitcherView tip = take.findViewById(R.id.online_take_tip);
        // The tip switches its text on a timer. Idling 3 seconds lets it run, and both children
        // are read because either may hold the tail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        String shown = ((TextView) tip.getChildAt(0)).getText() + "|" + ((TextView) tip.getChildAt(1)).getText();
        assertTrue(shown, shown.contains("尾号0001"));
        // The switcher's timer is stopped so it does not keep posting after the test.
        tip.stopTimer();
    }

    @Test
    public void policeAlarmIsSent() throws Exception {
        String orderNo = HailingHomeTest.placeOrder("13700000704");
        // the home's SOS, with the running order shown on its address bar
        OnlineHomeFragment home = HailingHomeTest.openHome(CarTestSupport.point("贵阳北站", 26.6180, 106.6790), null);
        // The home is opened with only a start, and the running order shows on its address bar.
        TextView bar = home.requireView().findViewById(R.id.map_point_address_order_button);
        // Waiting for 查看详情 means the running order is known before the SOS is pressed.
        waitFor(() -> "查看详情".contentEquals(bar.getText()));
        // onPolice opens the police page with the running order's number.
        home.onPolice();
        Intent intent = shadowOf(home.requireActivity()).getNextStartedActivity();
        assertEquals(orderNo, intent.getStringExtra("orderNo"));
        OnlinePolice police = Robolectric.buildActivity(OnlinePolice.class, intent).setup().get();

        // The toast appears once the alarm request returns.
        police.findViewById(R.id.online_police_button).performClick();
        waitFor(() -> "报警信息已发送，请保持电话畅通".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("报警信息已发送，请保持电话畅通", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void safetyCentreShowsTheEmergencyContactAndOpensTheList() throws Exception {
        loginNew("13700000705");
        OnlineSafe safe = Robolectric.buildActivity(OnlineSafe.class).setup().get();
        OnlineSafePresenter presenter = (OnlineSafePresenter) safe.mPresenter;
        // A new user has no emergency contact, so the first item reads 未设置 once loaded.
        waitFor(() -> "未设置".equals(((NetCityMustItem) presenter.contactList.get(0)).getText()));
        assertEquals("未设置", ((NetCityMustItem) presenter.contactList.get(0)).getText());

        // openEmergencyContacts starts the contact list page.
        OnlineSafe.openEmergencyContacts(safe);
        Intent next = shadowOf(safe).getNextStartedActivity();
        assertEquals(EmergencyContactList.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void freeInsuranceShowsTheCityRule() throws Exception {
        loginNew("13700000706");
        Intent intent = new Intent(BaseApplication.getInstance(), FreeInsureActivity.class);
        intent.putExtra("cityNo", "520100");
        // The rule for city 520100 is loaded into the web view as HTML.
        FreeInsureActivity insure = Robolectric.buildActivity(FreeInsureActivity.class, intent).setup().get();

        View web = insure.findViewById(R.id.online_free_insure_web);
        waitFor(() -> loadedHtml(web) != null);
        assertTrue(loadedHtml(web).contains("意外险"));
        android.widget.TextView protocol = insure.findViewById(R.id.online_free_insure_protocol);
        // The protocol text must name the agreement 《免费保服务协议》.
        assertTrue(protocol.getText().toString().contains("《免费保服务协议》"));
    }

    @Test
    public void walkGuideShowsTheGuideText() throws Exception {
        loginNew("13700000707");
        com.caltevan.client.data.dao.SearchBean start = CarTestSupport.point("贵阳北站", 26.6180, 106.6790);
        start.setNavigationContentNo("WALK-GYBZ"); // a pick-up point with a walking guide
        // The start carries a navigation content number, so the home offers the walking guide with
        // the text 步行引导.
        OnlineHomeFragment home = HailingHomeTest.openHome(start, null);
        waitFor(() -> home.getStartInfo() != null);
        TextView guideText = home.requireView().findViewById(R.id.tv_guide_text);
        assertEquals("the start's walk guide is offered", "步行引导", guideText.getText().toString());
        // Tapping the guide image starts the guide page, which is built from that intent.
        home.requireView().findViewById(R.id.iv_guide_image).performClick();
        Intent intent = shadowOf(home.requireActivity()).getNextStartedActivity();
        WalkNavGuideActivity guide = Robolectric.buildActivity(WalkNavGuideActivity.class, intent).setup().get();

        View web = guide.findViewById(R.id.wv_content);
        // The guide's HTML is loaded into the web view later, so the test waits until the view has
        // been given data.
        waitFor(() -> loadedHtml(web) != null);
        assertTrue(loadedHtml(web).contains("步行约200米"));
    }
}
