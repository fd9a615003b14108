/*
 * Robolectric tests of the hailing home page, run against the StandInServer, which is started once
 * for the class. openHome opens OnlineHomeActivity with a start point and an optional end point.
 * placeOrder logs in, prices a trip and submits it, and returns the order number. The order and
 * trip-job tests reuse both helpers. The tests cover pricing and ordering, the missing-end
 * inquiry, prepay of an unknown order, locating the start on the hailing tab, the back press, two
 * JSON-parsed entities, the map pin's layout, and disposal of presenter requests on destroy. Each
 * wait goes through CarTestSupport.waitFor, which idles the main looper until its condition holds
 * or 15 seconds pass.
 */
package com.caltevan.client.car.online;

import static com.caltevan.client.car.online.CarTestSupport.loginNew;
import static com.caltevan.client.car.online.CarTestSupport.point;
import static com.caltevan.client.car.online.CarTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.caltevan.app.main.MainActivity;
import com.caltevan.base.BaseApplication;
import com.caltevan.car.client.R;
import com.caltevan.client.car.online.presenter.OnlineHomePresenter;
import com.caltevan.client.car.online.widget.EnsureViewTab;
import com.caltevan.client.data.entity.online.PlaceResult;
import com.caltevan.client.data.dao.SearchBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StandInServer;

/**
 * Hailing home: with a start and an end in Guiyang the page prices the trip and places the order, which
 * opens the trip page; without an end point the price inquiry takes the presenter's own error path.
 */
@RunWith(RobolectricTestRunner.class)
public class HailingHomeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The pages under test call this server, so it must be running before the first test of
        // the class.
        StandInServer.start();
    }

    /**
     * The end point is optional. With null no endInfo extra is put at all, which the missing-end
     * tests rely on.
     */
    public static OnlineHomeFragment openHome(SearchBean start, SearchBean end) {
        Intent intent = new Intent(BaseApplication.getInstance(), OnlineHomeActivity.class);
        intent.putExtra("startInfo", start);
        if (end != null) intent.putExtra("endInfo", end);
        // setup() takes the activity through create, start and resume, so the fragment is attached
        // by the time it is looked up. The cast assumes the hailing page is the fragment in
        // R.id.container.
        OnlineHomeActivity home = Robolectric.buildActivity(OnlineHomeActivity.class, intent).setup().get();
        return (OnlineHomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Places an order from the home page and returns the order number the trip page is opened with. */
    public static String placeOrder(String phone) throws Exception {
        // loginNew registers this phone and waits until the app reports a login before the home is
        // opened.
        loginNew(phone);
        OnlineHomeFragment home = openHome(point("贵阳北站", 26.6180, 106.6790), point("花果园", 26.5630, 106.6840));
        // Submitting goes through the ensure view, so the wait covers it as well as the price. If
        // the price never comes, the wait ends after 15 seconds and the assertion below fails as
        // "priced".
        waitFor(() -> home.getPrePrice() != null && home.getEnsureView() != null);
        assertNotNull("priced", home.getPrePrice());

        // The trip page is started only after the order request returns. peek waits without taking
        // the intent off the queue, so getNextStartedActivity can still read it.
        EnsureViewTab.submit(home.getEnsureView());
        waitFor(() -> shadowOf(home.requireActivity()).peekNextStartedActivity() != null);
        Intent run = shadowOf(home.requireActivity()).getNextStartedActivity();
        assertNotNull("trip page opened", run);
        assertEquals(OnlineRunActivity.class.getName(), run.getComponent().getClassName());
        // The order number is only reachable here, through the trip page's intent.
        return run.getStringExtra("orderNo");
    }

    @Test
    public void placesAnOrderFromStartAndEnd() throws Exception {
        // placeOrder has already asserted that the trip page opened; this only checks that it
        // carried a number.
        String orderNo = placeOrder("13700000901");
        assertNotNull(orderNo);
    }

    @Test
    public void inquiryWithoutEndPointIsRefused() throws Exception {
        loginNew("13700000902");
        // No end point is given, so only the end is missing when the price is asked.
        OnlineHomeFragment home = openHome(point("贵阳北站", 26.6180, 106.6790), null);
        waitFor(() -> home.getStartInfo() != null);

        // The toast and the empty price are checked without any wait, so the refusal happens in
        // the call itself, before any request.
        home.inquirePrice();
        assertEquals("请重新选择上下车点", ShadowToast.getTextOfLatestToast());
        assertNull(home.getPrePrice());
    }

    @Test
    public void prepayOfAnUnknownOrderStopsLoading() throws Exception {
        loginNew("13700000905");
        OnlineHomeFragment home = openHome(point("贵阳北站", 26.6180, 106.6790), null);
        waitFor(() -> home.getStartInfo() != null);
        PlaceResult order = new PlaceResult();
        // HL-NONE is an order number the server does not know; its error text is the toast
        // expected below.
        order.setOrderNo("HL-NONE");

        // The presenter's prepay is called directly with a hand-built order.
        // ShadowDialog.getLatestDialog is taken to be the loading dialog and must be closed after
        // the error.
        home.getMPresenter().requestPrepay(order, 0);
        waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        assertFalse("loading closed", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void hailingTabLocatesTheStartOnItsFirstVisit() throws Exception {
        // No login here: appStarted installs what the main page's presenter would, and the
        // location permission lets the tab locate the start.
        CarTestSupport.appStarted();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // The tab fragment exists only after the main fragment has built its tabs, so the wait
        // checks both.
        waitFor(() -> main.mainFragment != null && main.mainFragment.tabFragments.get("hailing") != null);
        main.mainFragment.switchTab("hailing");
        OnlineHomeFragment home = (OnlineHomeFragment) main.mainFragment.tabFragments.get("hailing");
        waitFor(() -> home.getStartInfo() != null);
        assertNotNull("start located", home.getStartInfo());
    }

    @Test
    public void backOnTheTabLeavesTheEstimateForThePoints() throws Exception {
        loginNew("13700000904");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // homeTab writes the privacy-popup flag, opens the main screen and switches to the hailing
        // tab before returning it.
        OnlineHomeFragment tab = CarTestSupport.homeTab("hailing", OnlineHomeFragment.class);
        MainActivity main = (MainActivity) tab.requireActivity();
        waitFor(() -> tab.getStartInfo() != null);
        // onSearch(2) opens a search page. The test answers it by hand with result code 1 and a
        // point under "choice", which gives the tab its second point.
        tab.onSearch(2);
        Intent search = shadowOf(main).getNextStartedActivity();
        shadowOf(main).receiveResult(search, 1, new Intent().putExtra("choice", point("花果园", 26.5630, 106.6840)));
        // With both points set, the tab prices the trip and switches to the ensure state.
        waitFor(() -> tab.getPrePrice() != null);
        assertEquals(OnlineHomePresenter.OnlineView.PAGE_ENSURE, tab.getViewState());

        // Back pressed while the estimate is shown returns the tab to choosing points, rather than
        // closing the main screen.
        main.onBackPressed();
        assertFalse("the main screen stays", main.isFinishing());
        assertEquals(OnlineHomePresenter.OnlineView.PAGE_POINT, tab.getViewState());
    }

    /** A recommended spot that the server marks as historied ("1") counts as historied. */
    @Test
    public void aRecommendedSpotMarkedHistoriedIsHistoried() {
        // The server sends historied as the string "1", and isHistoried has to read that as true.
        org.junit.Assert.assertTrue(new com.google.gson.Gson().fromJson("{\"title\":\"贵阳北站\",\"historied\":\"1\"}",
                com.caltevan.client.data.entity.online.HailingRecommendResult.class).isHistoried());
    }

    /** The route bubble's use time: 90 minutes read as hours and minutes. */
    @Test
    public void theRouteUseTimeReadsAsHoursAndMinutes() {
        // useTime arrives as a string of seconds: 5400 / 60 = 90 minutes, which must read as 1
        // hour 30 minutes.
        assertEquals("1小时30分钟", new com.google.gson.Gson().fromJson("{\"businesses\":[{\"useTime\":\"5400\"}]}",
                com.caltevan.client.data.entity.online.RoutePriceInfo.class).getUseTimeText());
    }

    /** Map pin: a PointMarkerLayout lays out the map under its pin, and a ratio set at run time moves the pin to that point at the next layout. */
    @Test
    public void pointMarkerMovesToTheRatioSetAtRunTime() throws Exception {
        // The marker_id attribute gives the pin's id, which matches the id set on the pin below.
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().visible().get();
        com.tencent.recommendspot.ui.PointMarkerLayout map = new com.tencent.recommendspot.ui.PointMarkerLayout(activity,
                Robolectric.buildAttributeSet().addAttribute(com.tencent.recommendspot.R.attr.marker_id, "@id/center_point_marker_view").build());
        android.view.View under = new android.view.View(activity);
        map.addView(under, new android.widget.RelativeLayout.LayoutParams(-1, -1));
        com.tencent.recommendspot.ui.PointMarkerView pin = new com.tencent.recommendspot.ui.PointMarkerView(activity);
        pin.setId(R.id.center_point_marker_view);
        map.addView(pin);
        // Called by hand because the layout is built in code, not inflated. It comes after both
        // children are added, so the pin with the marker id is already a child.
        map.onFinishInflate();
        activity.setContentView(map);
        // A measured pin means a layout pass has run. The view under it was added with
        // match_parent (-1, -1), so it must be as tall as the layout.
        waitFor(() -> pin.getHeight() > 0);
        assertEquals(map.getHeight(), under.getHeight());

        // Only the second value enters the expected bottom. With a layout 800 high and a pin 60
        // high, the bottom is (int)(0.25 × 800) + 60 / 2 = 230, which puts the pin's centre a
        // quarter of the way down.
        map.setCameraCenterProportion(0.5f, 0.25f);
        int bottom = (int) (0.25f * map.getHeight()) + pin.getHeight() / 2;
        waitFor(() -> pin.getBottom() == bottom);
        assertEquals(bottom, pin.getBottom());
    }

    /** Leaving the hailing home ends the requests its presenter still has running. */
    @Test
    public void closingTheHomeEndsItsPresentersRequests() throws Exception {
        // No login and no wait for the server: the test only needs the presenter's model.
        Intent intent = new Intent(BaseApplication.getInstance(), OnlineHomeActivity.class);
        intent.putExtra("startInfo", point("贵阳北站", 26.6180, 106.6790));
        org.robolectric.android.controller.ActivityController<OnlineHomeActivity> controller =
                Robolectric.buildActivity(OnlineHomeActivity.class, intent).setup();
        OnlineHomeFragment home = (OnlineHomeFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
        // Observable.never() never completes, so this subscription ends only if destroying the
        // page disposes what the model collected.
        io.reactivex.disposables.Disposable request = io.reactivex.Observable.never().subscribe();
        home.mPresenter.mModel.addDisposable(request);

        // The full pause, stop and destroy sequence runs the same teardown that leaving the page
        // would.
        controller.pause().stop().destroy();
        org.junit.Assert.assertTrue("request disposed", request.isDisposed());
    }
}
