/*
 * Runs MainActivity under Robolectric against StandInServer, which is started once for the class.
 * Most tests build the screen through main(), which sets the splashSecretPopup cache entry first.
 * They then poll with waitFor until asynchronous loading has filled the home fragment. Bottom
 * navigation taps are sent through tap as real touch events. Logged-in tests set a token from the
 * server's data before the activity is built.
 */
package com.caltevan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.caltevan.app.main.ChangeToActivity;
import com.caltevan.app.main.MainActivity;
import com.caltevan.app.main.MainCityActivity;
import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.BizTabs;
import com.caltevan.base.data.dao.HomeConfigResultG;
import com.caltevan.base.widget.advent.dialog.AdventPushDialog;
import com.caltevan.client.car.online.CarTestSupport;
import com.caltevan.client.car.online.OnlineHomeFragment;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.ticket.expand.bus.BusFragment;
import com.caltevan.ticket.expand.train.TrainFragment;
import com.caltevan.lib.util.LocalCache;
import com.google.android.material.tabs.TabLayout;
import com.zh.carbyticket.databinding.ActivityTicketMainBinding;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import home.MainFragment;
import home.OwnFragment;
import home.WebFragment;
import stub.server.StandInServer;

/**
 * The main screen fills its bottom navigation from the stand-in's home config; tapping "我的" shows the own
 * tab and tapping "首页" brings the home tab back.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 15 seconds, running queued main-looper work and sleeping 20 ms each
        // round so work on other threads can post results. On timeout it returns quietly and
        // leaves the failure to the test's next assertion. The final idle runs anything posted
        // just as the condition turned true.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(RecyclerView recycler, int position) {
        // findViewByPosition returns null for an item that is not laid out, and the next line
        // would then throw. The touch point is the item's centre in the RecyclerView's
        // coordinates: an item with left 200 and width 100 gives x = 250.
        View item = recycler.getLayoutManager().findViewByPosition(position);
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, reach the item through normal touch
        // dispatch, as a finger tap would.
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bottomNavigationSwitchesBetweenHomeAndOwn() throws Exception {
        // The cache entry is written before the activity is built, so it is already set when the
        // activity starts.
        LocalCache.writeSimpleString(RuntimeEnvironment.getApplication(), "splashSecretPopup", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ActivityTicketMainBinding binding = (ActivityTicketMainBinding) main.mDataBinding;
        waitFor(() -> binding.mainBottomView.getItems().size() == 3);
        assertEquals("首页", binding.mainBottomView.getItems().get(0).getTitle());
        assertEquals("我的", binding.mainBottomView.getItems().get(2).getTitle());
        // Three items but two pages: the middle item has no page and instead opens another screen
        // (see ordersItemOpensTheOrders), so item 2 maps to pager page 1.
        assertEquals(2, main.pageList.size());

        RecyclerView recycler = binding.mainBottomView.getBinding().mainBottomRecycler;
        tap(recycler, 2);
        assertEquals(1, binding.mainViewpager.getCurrentItem());
        assertTrue(binding.mainBottomView.getItems().get(2).isSelected());
        // The fragment shows up in the manager only once the pager has attached it, so the test
        // waits instead of checking at once.
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof OwnFragment));

        tap(recycler, 0);
        assertEquals(0, binding.mainViewpager.getCurrentItem());
        assertTrue(binding.mainBottomView.getItems().get(0).isSelected());
        assertTrue(main.mainFragment instanceof MainFragment);
    }

    private static MainActivity main() throws InterruptedException {
        LocalCache.writeSimpleString(RuntimeEnvironment.getApplication(), "splashSecretPopup", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Waits for the home fragment and for more than one business-tab fragment, which the tab
        // tests below rely on.
        waitFor(() -> main.mainFragment != null && main.mainFragment.tabFragments.size() > 1);
        return main;
    }

    private static View indicator(TabLayout tabs, int position) {
        // Each tab has a custom view; these assertions read selection from the indicator inside
        // it.
        return tabs.getTabAt(position).getCustomView().findViewById(com.caltevan.lib.R.id.tab_lib_more_indicator);
    }

    /**
     * The home screen's business tabs: the tab the user taps takes the selected look (indicator shown) and
     * the one left takes the plain look.
     */
    @Test
    public void tappedHomeTabShowsAsSelected() throws Exception {
        MainActivity main = main();
        // The TabLayout is found by the library's id inside mainTicketTab, not through a binding
        // field.
        TabLayout tabs = main.mainFragment.mDataBinding.mainTicketTab.findViewById(com.caltevan.lib.R.id.tab_widget_layout);
        waitFor(() -> tabs.getTabCount() > 1 && tabs.getTabAt(1).getCustomView() != null);
        assertEquals(View.VISIBLE, indicator(tabs, 0).getVisibility());

        // Clicking the tab's own view goes through TabLayout's click handling, and idle then runs
        // the selection callbacks it posts.
        tabs.getTabAt(1).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tabs.getTabAt(1).isSelected());
        assertEquals(View.VISIBLE, indicator(tabs, 1).getVisibility());
        assertEquals(View.INVISIBLE, indicator(tabs, 0).getVisibility());
    }

    private static void loginFirstUser() {
        // Logs in the user with phone 13800000001 on the server and hands the returned token to
        // the application; ownTabNamesTheLoggedInUser expects that number masked.
        String token = StandInServer.data().login(StandInServer.data().find("users", "phone", "13800000001"));
        BaseApplication.getInstance().setUserToken(token);
    }

    @Test
    public void hailingTabOpensTheHailingHome() throws Exception {
        MainActivity main = main();
        // switchTab takes the tab code, the same string that bizTabs.getBizTabCode reports back.
        main.mainFragment.switchTab("hailing");
        assertTrue(main.mainFragment.tabFragments.get("hailing") instanceof OnlineHomeFragment);
        assertEquals("hailing", main.mainFragment.bizTabs.getBizTabCode());
    }

    /** Taps the home screen's city and picks the city (as the picker's list row returns it). */
    private static void chooseCity(MainActivity main, String name, String adCode, String lat, String lng) {
        // The click has to start MainCityActivity; the picker never runs, and its answer is
        // delivered straight back with result code 2 and a LocationBean extra.
        main.mainFragment.mDataBinding.mainTicketCity.performClick();
        Intent picker = shadowOf(main).getNextStartedActivity();
        assertEquals(MainCityActivity.class.getName(), picker.getComponent().getClassName());
        LocationBean city = new LocationBean();
        city.setCity(name);
        city.setAdCode(adCode);
        // The same ad code is used both as the city's and as the centre's ad code.
        city.setCenterAdCode(adCode);
        city.setCenterLat(lat);
        city.setCenterLng(lng);
        shadowOf(main).receiveResult(picker, 2, new Intent().putExtra("locationBean", city));
    }

    @Test
    public void cityChosenOnTheHomeScreenIsTheBusAndTrainStart() throws Exception {
        MainActivity main = main();
        BusFragment bus = (BusFragment) main.mainFragment.tabFragments.get("ticket");
        TrainFragment train = (TrainFragment) main.mainFragment.tabFragments.get("train");
        waitFor(() -> bus.getView() != null);
        chooseCity(main, "遵义市", "520300", "27.725", "106.927");
        // The chosen name is "遵义市" but the bus start is expected to read "遵义", so the shown name
        // drops the trailing 市 here.
        waitFor(() -> "遵义".equals(bus.mDataBinding.busStart.getText().toString()));
        assertEquals("遵义", bus.mDataBinding.busStart.getText().toString());
        main.mainFragment.switchTab("train");
        // The train fragment is checked only after the switch, once its startCity is set, and it
        // is expected to carry the same shortened name.
        waitFor(() -> train.startCity != null);
        assertEquals("遵义", train.mDataBinding.trainStart.getText());
    }

    @Test
    public void ordersItemOpensTheOrders() throws Exception {
        // The controller is kept here so newIntent can deliver a started intent back to this same
        // MainActivity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // Written after buildActivity but before setup, which is when the activity is created.
        LocalCache.writeSimpleString(RuntimeEnvironment.getApplication(), "splashSecretPopup", "1");
        MainActivity main = controller.setup().visible().get();
        ActivityTicketMainBinding binding = (ActivityTicketMainBinding) main.mDataBinding;
        waitFor(() -> binding.mainBottomView.getItems().size() == 3 && main.mainFragment.bizTabs != null);
        // Position 1 is the middle item, which starts an activity instead of switching pages.
        tap(binding.mainBottomView.getBinding().mainBottomRecycler, 1);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The first started intent is fed back to MainActivity through newIntent, and the next
        // started intent read after that is expected to be ChangeToActivity.
        controller.newIntent(shadowOf(main).getNextStartedActivity());
        Intent orders = shadowOf(main).getNextStartedActivity();
        assertNotNull("a screen opened", orders);
        assertEquals(ChangeToActivity.class.getName(), orders.getComponent().getClassName());
    }

    @Test
    public void ownTabNamesTheLoggedInUser() throws Exception {
        loginFirstUser();
        MainActivity main = main();
        ActivityTicketMainBinding binding = (ActivityTicketMainBinding) main.mDataBinding;
        tap(binding.mainBottomView.getBinding().mainBottomRecycler, 2);
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof OwnFragment));
        OwnFragment own = (OwnFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OwnFragment).findFirst().get();
        // The login label masks the middle four digits of the phone number: 13800000001 becomes
        // 138****0001.
        waitFor(() -> "138****0001".equals(own.mDataBinding.ticketOwnLogin.getText().toString()));
        assertEquals("138****0001", own.mDataBinding.ticketOwnLogin.getText().toString());
    }

    @Test
    public void busTabShowsTheUsersLargestCoupon() throws Exception {
        loginFirstUser();
        MainActivity main = main();
        BusFragment bus = (BusFragment) main.mainFragment.tabFragments.get("ticket");
        waitFor(() -> bus.getView() != null);
        TextView tag = bus.mDataBinding.busSearch.findViewById(com.caltevan.lib.R.id.tv_tag);
        // The tag's text comes from the logged-in user's data on the server; the test waits for it
        // because it is filled in after an asynchronous load.
        waitFor(() -> "最高减5元".equals(tag.getText().toString()));
        assertEquals("最高减5元", tag.getText().toString());
    }

    @Test
    public void busTabShowsItsAdPopup() throws Exception {
        // Building the main screen is the only step; the dialog is expected to appear without
        // further action, so the test polls ShadowDialog's latest dialog.
        main();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AdventPushDialog);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AdventPushDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cityChosenOnTheHomeScreenIsTheHailingStart() throws Exception {
        MainActivity main = main();
        main.mainFragment.switchTab("hailing");
        OnlineHomeFragment hailing = (OnlineHomeFragment) main.mainFragment.tabFragments.get("hailing");
        waitFor(() -> hailing.getView() != null);
        chooseCity(main, "贵阳市", "520100", "26.647", "106.630");
        // The hailing start is filled in asynchronously from the picked city, and its city number
        // is expected to be that city's ad code, 520100.
        waitFor(() -> hailing.getStartInfo() != null);
        assertNotNull("a start", hailing.getStartInfo());
        assertEquals("520100", hailing.getStartInfo().getCityNo());
    }

    @Test
    public void hailingFlowGoesBackToTheHailingTabWithItsRoute() throws Exception {
        LocalCache.writeSimpleString(RuntimeEnvironment.getApplication(), "splashSecretPopup", "1");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        MainActivity main = controller.get();
        waitFor(() -> main.mainFragment != null && main.mainFragment.tabFragments.get("hailing") != null);
        main.mainFragment.switchTab("hailing");
        OnlineHomeFragment hailing = (OnlineHomeFragment) main.mainFragment.tabFragments.get("hailing");
        waitFor(() -> hailing.getView() != null);
        // The activity is paused and stopped before show, so the call reaches a backgrounded
        // MainActivity, as when another page sends the user back.
        controller.pause().stop();
        // a cancelled order's page sends the user back to call again on the same route
        OnlineHomeFragment.show(main, null, CarTestSupport.point("贵阳北站", 26.6186, 106.6774),
                CarTestSupport.point("龙洞堡机场", 26.5385, 106.8008), 1, false);
        // The intent started by show goes back to the same activity through newIntent, and restart
        // and resume bring it to the front; no waitFor follows, so the tab and route must be in
        // place once resume returns.
        controller.newIntent(shadowOf(main).getNextStartedActivity()).restart().resume();
        assertEquals("hailing", main.mainFragment.bizTabs.getBizTabCode());
        assertNotNull("the route's end", hailing.getEndInfo());
        assertEquals("龙洞堡机场", hailing.getEndInfo().getTitle());
    }

    /** A config refresh that lists a tab the app has no page for keeps the tab the user is on. */
    @Test
    public void configRefreshKeepsTheChosenTab() throws Exception {
        MainActivity main = main();
        waitFor(() -> ((ActivityTicketMainBinding) main.mDataBinding).mainBottomView.getItems().size() == 3);
        ArrayList<BizTabs> tabs = new ArrayList<>();
        for (String[] t : new String[][]{{"TICKET", "ticket"}, {"TRAIN", "train"}, {"SHOP", "shop"}}) {
            BizTabs tab = new BizTabs();
            tab.setBizTypeCode(t[0]);
            tab.setBizTabCode(t[1]);
            tab.setBizName(t[1]);
            tab.setEnable("1");
            tabs.add(tab);
        }
        HomeConfigResultG config = new HomeConfigResultG();
        config.setBizTabs(tabs);
        // notifyConfig runs twice with the same config: first to install it, then again after
        // switching to train, to check that a refresh leaves train chosen.
        main.mainFragment.notifyConfig(config);
        main.mainFragment.switchTab("train");
        main.mainFragment.notifyConfig(config);
        assertEquals("train", main.mainFragment.bizTabs.getBizTabCode());
    }

    /** The web tab whose page fails to load keeps its error view and retry button once the page finishes. */
    @Test
    public void webTabKeepsTheErrorOfAFailedPage() throws Exception {
        MainActivity main = main();
        waitFor(() -> main.mainFragment.tabFragments.get("travel_guide") != null);
        main.mainFragment.switchTab("travel_guide");
        WebFragment web = (WebFragment) main.mainFragment.tabFragments.get("travel_guide");
        waitFor(() -> web.getView() != null);
        // The WebView is taken as the first child of the web widget container.
        WebView view = (WebView) web.mDataBinding.ticketWebViewWidget.getChildAt(0);
        String url = "https://page.ticket.example/travel/index.html";
        // A hand-built request and error are passed straight to the installed WebViewClient, so no
        // page is actually loaded.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        };
        // The error comes before onPageFinished, as in a failed load, so the assertion checks that
        // the error view survives the finish callback.
        shadowOf(view).getWebViewClient().onReceivedError(view, request, error);
        shadowOf(view).getWebViewClient().onPageFinished(view, url);
        assertEquals(View.VISIBLE, web.mDataBinding.ticketWebErrorView.getVisibility());
    }
}
