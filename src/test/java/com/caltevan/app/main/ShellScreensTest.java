package com.caltevan.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.caltevan.app.main.feedback.FeedbackActivity;
import com.caltevan.app.main.feedback.adapter.FeedbackPageAdapter;
import com.caltevan.app.main.feedback.presenter.FeedbackPresenter;
import com.caltevan.app.main.presenter.MainCityPresenter;
import com.caltevan.base.BaseApplication;
import com.caltevan.base.content.RichActivity;
import com.caltevan.base.data.global.ServiceTelG;
import com.caltevan.base.passenger.PassengerActivity;
import com.caltevan.client.car.online.search.CommonAddress;
import com.caltevan.gz.ticket.R;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.ticket.expand.bus.BusFragment;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.zh.carbyticket.databinding.ActivityTicketCommonBinding;
import com.zh.carbyticket.databinding.ActivityTicketFeedbackBinding;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import constants.IntentKeys;
import route.PageType;
import stub.server.StandInServer;

/**
 * Shell screens of the own tab and the home tab: common information (passengers and addresses only
 * when logged in), the city picker returning the located city, one business page in its own screen, and feedback
 * with its service popups: a business hotline dialled, the online service opened in the chat stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellScreensTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Before
    public void reset() {
        // Tests that need a login, a chosen city or a located city set it themselves after this,
        // so no test inherits another's state.
        BaseApplication.getInstance().setUserToken("");
        BaseApplication.getInstance().setCacheCity(null);
        BaseApplication.getInstance().setLocationCache(null);
    }

    /**
     * Polls for at most 15 seconds of real time. Each round runs main-looper work due within 20 ms
     * of paused time, then sleeps 20 ms so background work can post its results back. A timeout
     * ends the loop without failing, so the caller's next assertion reports a condition that was
     * never met. The final idle runs whatever was posted after the last check.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void loginFirstUser() {
        String token = StandInServer.data().login(StandInServer.data().find("users", "phone", "13800000001"));
        BaseApplication.getInstance().setUserToken(token);
    }

    private static void tap(RecyclerView recycler, int position) {
        // Returns null for a position that has not been laid out, and the next line would then
        // throw. This is why callers first wait for findViewByPosition to give a view.
        View item = recycler.getLayoutManager().findViewByPosition(position);
        // Taps the centre of the row in the recycler's coordinates; for example, a row at left 0
        // with width 1080 is tapped at x = 540.
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Sends a down and an up at the same point, 50 ms apart, so the row sees a tap rather than
        // a drag. The idle afterwards runs any click work the row posts to the main looper.
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void commonInformationOpensPassengersAndAddressesOnlyWhenLoggedIn() {
        // The token was cleared in reset, so this first click on the passenger entry must start no
        // screen.
        CommonActivity page = Robolectric.buildActivity(CommonActivity.class).setup().get();
        ActivityTicketCommonBinding binding = (ActivityTicketCommonBinding) page.mDataBinding;
        binding.commonTicketPassenger.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(page).getNextStartedActivity());

        // After login, the same entries open their screens. Each getNextStartedActivity call
        // consumes one intent, so the address check sees only the intent from its own click.
        loginFirstUser();
        binding.commonTicketPassenger.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PassengerActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        binding.commonTicketAddress.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CommonAddress.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cityPickerShowsTheLocatedCityAndReturnsIt() throws Exception {
        LocationBean located = new LocationBean();
        located.setCity("贵阳市");
        located.setAdCode("520103");
        located.setLat("26.58");
        located.setLng("106.71");
        // Pre-fills the location fix and grants both location permissions, so the picker can show
        // the located city without a real location request.
        BaseApplication.getInstance().setLocationCache(located);
        shadowOf((android.app.Application) BaseApplication.getInstance()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        MainCityActivity page = Robolectric.buildActivity(MainCityActivity.class).setup().visible().get();
        MainCityPresenter presenter = (MainCityPresenter) page.mPresenter;
        waitFor(() -> page.locationBean != null);
        assertEquals(4, presenter.cityList.size());
        assertEquals("贵阳市", page.headView.locationName.getText().toString());

        // Tapping the located-city header must finish the picker with result code 2 and carry the
        // cached fix back, adCode included, as the "locationBean" extra.
        page.headView.findViewById(R.id.city_main_location).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        assertEquals(2, shadowOf(page).getResultCode());
        LocationBean returned = shadowOf(page).getResultIntent().getParcelableExtra("locationBean");
        assertEquals("贵阳市", returned.getCity());
        assertEquals("520103", returned.getAdCode());
    }

    /** The city picker with the result code it had when it first finished: the one its caller receives. */
    public static class FinishedPicker extends MainCityActivity {
        /**
         * Stays null until finish runs. It is filled only on the first call, because super.finish
         * marks the activity as finishing and later calls skip the capture.
         */
        Integer codeAtFinish;

        @Override
        public void finish() {
            if (!isFinishing()) {
                codeAtFinish = shadowOf(this).getResultCode();
            }
            super.finish();
        }
    }

    @Test
    public void backKeyReturnsTheLocatedCityWhenNoneIsCached() throws Exception {
        LocationBean located = new LocationBean();
        located.setCity("贵阳市");
        // No city is cached, since reset cleared it, so the back key is expected to return the
        // located fix with result code 2, the same as tapping the header.
        BaseApplication.getInstance().setLocationCache(located);
        shadowOf((android.app.Application) BaseApplication.getInstance()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        FinishedPicker page = Robolectric.buildActivity(FinishedPicker.class).setup().visible().get();
        waitFor(() -> page.locationBean != null);
        page.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(2), page.codeAtFinish);
        LocationBean returned = shadowOf(page).getResultIntent().getParcelableExtra("locationBean");
        assertEquals("贵阳市", returned.getCity());
    }

    @Test
    public void businessPageOpensInItsOwnScreen() throws Exception {
        Intent intent = new Intent(BaseApplication.getInstance(), ChangeToActivity.class);
        // The page type and a JSON param with a title choose which business page the screen hosts.
        intent.putExtra("pageType", PageType.ACTIVITY_BUS.getType());
        intent.putExtra("param", "{\"title\":\"汽车票\"}");
        ChangeToActivity page = Robolectric.buildActivity(ChangeToActivity.class, intent).setup().visible().get();
        // The fragment is created asynchronously. The extra idle lets its transaction commit
        // before the container is queried, and the assertion message names whatever fragment was
        // found.
        waitFor(() -> page.fragment != null);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = page.getSupportFragmentManager().findFragmentById(R.id.ticket_fragment_container);
        assertTrue(String.valueOf(shown), shown instanceof BusFragment);
    }

    private static FeedbackActivity feedback() throws InterruptedException {
        Intent intent = new Intent(BaseApplication.getInstance(), FeedbackActivity.class);
        // The empty orderNo and the entry name "我的" are what the online-service test later expects
        // to see as the chat's entrance name.
        intent.putExtra("param", "{\"entryName\":\"我的\",\"orderNo\":\"\"}");
        ActivityController<FeedbackActivity> controller = Robolectric.buildActivity(FeedbackActivity.class, intent)
                .setup().visible();
        // Reports window focus to the now-visible screen, as a device would, before the test waits
        // on its data.
        controller.windowFocusChanged(true);
        FeedbackActivity page = controller.get();
        FeedbackPresenter presenter = (FeedbackPresenter) page.mPresenter;
        // Waits in the order the data arrives: the grouped service numbers, then the pager's first
        // page, then that page's first business row. Tapping that row must leave the service popup
        // showing.
        waitFor(() -> !presenter.getGroupedServiceTels().isEmpty());
        ViewGroup pager = ((ActivityTicketFeedbackBinding) page.mDataBinding).feedbackViewPage;
        waitFor(() -> pager.getChildCount() > 0);
        RecyclerView bizList = pager.getChildAt(0).findViewById(R.id.item_feedback_page_recycler);
        waitFor(() -> bizList.getLayoutManager().findViewByPosition(0) != null);
        tap(bizList, 0);
        assertNotNull(page.getServicePopup());
        assertTrue(page.getServicePopup().isShowing());
        return page;
    }

    @Test
    public void feedbackHotlineOfTheChosenBusinessIsDialled() throws Exception {
        FeedbackActivity page = feedback();
        // The hotline button opens a second popup listing two numbers. Calling onCall with the
        // second number must start an ACTION_DIAL intent, which opens the dialer rather than
        // placing a call.
        page.getServicePopup().getBinding().popupFeedbackServiceTel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(page.getTelPopup());
        assertTrue(page.getTelPopup().isShowing());
        assertEquals(2, page.getTelPopup().getTels().size());

        page.getTelPopup().getListener().onCall(page.getTelPopup().getTels().get(1));
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:4000000012"), dial.getData());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void onlineServiceOpensTheChatWithTheUser() throws Exception {
        loginFirstUser();
        FeedbackActivity page = feedback();
        page.getServicePopup().getBinding().popupFeedbackServiceOnline.performClick();
        // Opening the chat may wait on background work, so peek is used because it leaves the
        // intent queued for getNextStartedActivity to read.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(MQConversationActivity.class.getName(), chat.getComponent().getClassName());
        // The client-info map must carry the entry name from the screen's param as entranceName,
        // and the business names joined into a single string as businessName.
        HashMap<String, String> client = (HashMap<String, String>) chat.getSerializableExtra(MQConversationActivity.EXTRA_CLIENT_INFO);
        assertEquals("我的", client.get("entranceName"));
        assertEquals("汽车票、火车票", client.get("businessName"));
    }

    @Test
    public void feedbackServicesOnThreePagesSwipeToTheLast() throws Exception {
        FeedbackActivity page = feedback();
        List<ServiceTelG> services = ((FeedbackPresenter) page.mPresenter).getServiceTels();
        // Builds its own 300-pixel-tall pager that feeds the same service list three times, then
        // jumps to index 2 without animation to check that the last page can be reached.
        ViewPager pager = new ViewPager(page);
        page.addContentView(pager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
        pager.setAdapter(new FeedbackPageAdapter(page, Arrays.asList(services, services, services)));
        shadowOf(Looper.getMainLooper()).idle();
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void feedbackShowsBothServicesAndAQuestionAsText() throws Exception {
        FeedbackActivity page = feedback();
        FeedbackPresenter presenter = (FeedbackPresenter) page.mPresenter;
        assertEquals(2, presenter.getServiceTels().size());
        RecyclerView questions = ((ActivityTicketFeedbackBinding) page.mDataBinding).feedbackProblemRecycler;
        // The first question row is tapped once laid out. It must open RichActivity with the
        // answer passed as HTML under KEY_HTML.
        waitFor(() -> questions.getLayoutManager().findViewByPosition(0) != null);
        tap(questions, 0);
        Intent rich = shadowOf(page).getNextStartedActivity();
        assertEquals(RichActivity.class.getName(), rich.getComponent().getClassName());
        assertTrue(rich.getStringExtra(IntentKeys.KEY_HTML).startsWith("<p>"));
    }

    /** The chosen city and the last fix both lack a city code: the code looked up for the chosen city is the chosen city's alone. */
    @Test
    public void codeLookedUpForTheChosenCityStaysOutOfTheLocationCache() throws Exception {
        // The chosen city has only centre coordinates, and the fix has only a latitude and
        // longitude; neither has an adCode. The wait reads the test's own chosen object, so it
        // passes only when the looked-up code lands on that object. The fix must still have no
        // code afterwards.
        LocationBean chosen = new LocationBean();
        chosen.setCity("遵义市");
        chosen.setCenterLat("27.725");
        chosen.setCenterLng("106.927");
        LocationBean located = new LocationBean();
        located.setCity("贵阳市");
        located.setLat("26.647");
        located.setLng("106.630");
        BaseApplication.getInstance().setCacheCity(chosen);
        BaseApplication.getInstance().setLocationCache(located);

        MainCityActivity page = Robolectric.buildActivity(MainCityActivity.class).setup().visible().get();
        waitFor(() -> chosen.getAdCode() != null && !chosen.getAdCode().isEmpty());
        assertEquals("520300", chosen.getAdCode());
        assertTrue(located.getAdCode(), located.getAdCode() == null || located.getAdCode().isEmpty());
    }
}
