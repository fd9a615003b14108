/*
 * Robolectric tests that drive the handy-bus screens against StandInServer, which is started once
 * for the whole class. openStops builds HandySiteActivity with the extras the intercity tab passes
 * and waits until the presenter's sidebar list has loaded. Three tests start from that screen.
 * Each test fires a click or a listener callback, takes the next started or result intent from the
 * Robolectric shadows, and builds the next activity from it. The chain is followed one screen at a
 * time: stop list, then detail, then image viewer, or shift card, then stop map, then create
 * order. The assertions check the site and area numbers carried in the intents and the names shown
 * in the bindings.
 */
package com.caltevan.client.car.handy;

import static com.caltevan.client.car.intercity.IntercityTest.next;
import static com.caltevan.client.car.online.CarTestSupport.loginNew;
import static com.caltevan.client.car.online.CarTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.caltevan.base.data.enums.ServiceType;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarIntercityShiftCardBinding;
import com.caltevan.car.client.databinding.ActivityHandyImageViewerBinding;
import com.caltevan.car.client.databinding.ActivityHandySelectBinding;
import com.caltevan.car.client.databinding.ActivityHandySiteDetailBinding;
import com.caltevan.client.car.handy.presenter.HandySelectPresenter;
import com.caltevan.client.car.intercity.CreateQuickActivity;
import com.caltevan.client.car.intercity.IntercityCity;
import com.caltevan.client.car.intercity.IntercityFragment;
import com.caltevan.client.car.intercity.IntercityShiftCard;
import com.caltevan.client.car.intercity.IntercityTest;
import com.caltevan.client.car.handy.presenter.HandySitePresenter;
import com.caltevan.client.data.dao.CarCityResult;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.StandInServer;

/**
 * Handy bus: the pick-up stops of 贵阳 are listed by area; a stop is handed back to the intercity tab,
 * and its detail page shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class HandyTest {

    /**
     * Runs once, before any test in the class, so every test talks to the same running server;
     * JUnit requires the method to be static.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /** The stop list as the intercity tab opens it in handy-bus mode (pick-up, the located city). */
    static HandySiteActivity openStops() throws InterruptedException {
        // Builds the intent from the application context because no calling activity exists in the
        // test; type 0 selects the pick-up list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HandySiteActivity.class);
        intent.putExtra("bizTabCode", "shift_intercity");
        intent.putExtra("location", new CarCityResult("贵阳市", "520100"));
        intent.putExtra("type", 0);
        // setup() takes the activity through create, start, postCreate and resume, and visible()
        // attaches its window, so views can be clicked and measured.
        HandySiteActivity stops = Robolectric.buildActivity(HandySiteActivity.class, intent).setup().visible().get();
        HandySitePresenter presenter = (HandySitePresenter) stops.mPresenter;
        // The stops arrive from the server asynchronously. Polling until the sidebar list is
        // non-empty lets callers index get(0) without racing the load.
        waitFor(() -> !presenter.getSidebarSites().isEmpty());
        return stops;
    }

    @Test
    public void choosesAPickUpStop() throws Exception {
        HandySiteActivity stops = openStops();
        HandySitePresenter presenter = (HandySitePresenter) stops.mPresenter;
        // Reads the first site of the first area group, which is the element that the onSite(0, 0)
        // call below selects.
        assertEquals("贵阳北站东广场", presenter.getSidebarSites().get(0).getSites().get(0).getSiteName());

        // Calls the check listener directly with area index 0 and site index 0 instead of touching
        // a row. A chosen stop finishes the page rather than opening another screen.
        stops.getSiteController().getOnCheckListener().onSite(0, 0);
        assertTrue(stops.isFinishing());
        // The chosen stop comes back as a CarCityResult under the "city" extra of the result
        // intent set before finishing, and its site number identifies it.
        CarCityResult stop = shadowOf(stops).getResultIntent().getParcelableExtra("city");
        assertEquals("GY-S1", stop.getSiteNo());
    }

    @Test
    public void showsAStopsDetail() throws Exception {
        HandySiteActivity stops = openStops();
        // onPhoto with the same indices opens the stop's detail page instead of returning the
        // stop, so the next started intent targets HandySiteDetail.
        stops.getSiteController().getOnCheckListener().onPhoto(0, 0);
        // next, shared from IntercityTest, returns the intent the given activity started, so the
        // detail page is built from exactly what the list sent.
        Intent open = next(stops);
        HandySiteDetail detail = Robolectric.buildActivity(HandySiteDetail.class, open).setup().visible().get();
        assertEquals("贵阳北站东广场", ((ActivityHandySiteDetailBinding) detail.mDataBinding).tvSiteDetailAlia.getText().toString());
    }

    /** The home config's handy-bus tab is the intercity tab in handy-bus mode: its start opens the city picker. */
    @Test
    public void theHandyBusTabPicksTheStartCity() throws Exception {
        // homeTab builds the home config tab keyed "handy_bus" and casts it to IntercityFragment.
        // The mode assertion shows that the intercity fragment class serves this tab.
        IntercityFragment tab = com.caltevan.client.car.online.CarTestSupport.homeTab("handy_bus", IntercityFragment.class);
        assertTrue(tab.mPresenter.isHandyBusMode());
        // The start button is inside the intercity main widget, so it is found through that
        // widget's view tree rather than through a generated binding field.
        tab.mDataBinding.intercityMainWidget.findViewById(R.id.intercity_main_start).performClick();
        assertEquals(IntercityCity.class.getName(), next(tab.requireActivity()).getComponent().getClassName());
    }

    @Test
    public void showsAStopsPhoto() throws Exception {
        HandySiteActivity stops = openStops();
        stops.getSiteController().getOnCheckListener().onPhoto(0, 0);
        HandySiteDetail detail = Robolectric.buildActivity(HandySiteDetail.class, next(stops)).setup().visible().get();
        ((ActivityHandySiteDetailBinding) detail.mDataBinding).ivSiteDetailPhoto.performClick();
        // Clicking the detail photo starts the image viewer, and the intent's component names the
        // activity that is built next.
        Intent open = next(detail);
        assertEquals(HandyImageActivity.class.getName(), open.getComponent().getClassName());
        HandyImageActivity image = Robolectric.buildActivity(HandyImageActivity.class, open).setup().visible().get();
        // The image URL is an android.resource URI of a bundled drawable, so the viewer can load
        // it without a network fetch.
        assertEquals("android.resource://com.caltevan.gz.ticket/drawable/handy_site_scene", image.getImageUrl());
        ActivityHandyImageViewerBinding viewer = (ActivityHandyImageViewerBinding) image.mDataBinding;
        // The drawable is set asynchronously. Once it is present, the progress bar must already be
        // GONE.
        waitFor(() -> viewer.vZoomableImageView.getDrawable() != null);
        assertEquals(android.view.View.GONE, viewer.vProgressBar.getVisibility());
        assertEquals("贵阳北站东广场", ((ActivityHandyImageViewerBinding) image.mDataBinding).vSiteImageTitle.getTitle());
    }

    /** A handy-bus shift's card (the shift list in handy-bus mode) opens the map of the line's stops; booking hands them to create order. */
    @Test
    public void choosesTheStopsOnTheMap() throws Exception {
        // A fresh login is needed because the card's booking path belongs to a signed-in user; a
        // new phone keeps this user's data apart from other tests.
        loginNew("13700001091");
        Intent cardIntent = new Intent(RuntimeEnvironment.getApplication(), IntercityShiftCard.class);
        // The HANDY_BUS switch code puts the shift card into handy-bus mode, and productNo selects
        // which shift's detail is requested.
        cardIntent.putExtra("switchCode", ServiceType.HANDY_BUS.getCode());
        cardIntent.putExtra("productNo", "GYZY-D1-0800");
        cardIntent.putExtra("departureCityName", "贵阳市");
        cardIntent.putExtra("arrivalCityName", "遵义市");
        IntercityShiftCard card = Robolectric.buildActivity(IntercityShiftCard.class, cardIntent).setup().visible().get();
        // The card's rows are rendered from the quick shift detail, so the tap below waits until
        // that detail has arrived.
        waitFor(() -> card.mPresenter.getQuickShiftDetail() != null);
        // tapRow clicks the view with id car_card_normal_next_click inside row 0. In handy-bus
        // mode this opens the stop map, HandySelectActivity.
        IntercityTest.tapRow(((ActivityCarIntercityShiftCardBinding) card.mDataBinding).intercityShiftCardRecycler,
                R.id.car_card_normal_next_click, 0);
        Intent open = next(card);
        assertEquals(HandySelectActivity.class.getName(), open.getComponent().getClassName());

        HandySelectActivity select = Robolectric.buildActivity(HandySelectActivity.class, open).setup().visible().get();
        HandySelectPresenter presenter = (HandySelectPresenter) select.mPresenter;
        // one pick-up and one drop-off stop: both are chosen for the user
        waitFor(() -> !presenter.getUpBusSites().isEmpty() && presenter.getUpBusSites().get(0).isChoice()
                && presenter.getDownBusSites().get(0).isChoice());
        // With exactly one stop on each side, the drop-off list's only entry is the preselected
        // one.
        assertEquals("遵义站", presenter.getDownBusSites().get(0).getSiteName());
        ((ActivityHandySelectBinding) select.mDataBinding).tvHandySelectBtn.performClick();
        // The booking button hands the chosen stops to CreateQuickActivity through intent extras,
        // which the following assertions read.
        Intent create = next(select);
        assertEquals(CreateQuickActivity.class.getName(), create.getComponent().getClassName());
        // The start is passed as a site number, while the end is passed as an area number.
        assertEquals("GY-S1", create.getStringExtra("startSiteNo"));
        assertEquals("ZY-A1", create.getStringExtra("endAreaNo"));

        // the stops are the points create order reads
        assertEquals("GY-S1", ((com.caltevan.client.data.bean.PointBean) create.getParcelableExtra("startPoint")).getSiteNo());
        // The end point's site number is the chosen drop-off stop, whereas endAreaNo above names
        // the area that contains it.
        assertEquals("ZY-S1", ((com.caltevan.client.data.bean.PointBean) create.getParcelableExtra("endPoint")).getSiteNo());
    }

    /** The passing popup counts the stops of the shift it is given now, not of the shifts given before. */
    @Test
    public void countsThePassingStopsOfTheShiftGivenNow() throws Exception {
        // The stop list is opened here only to give the popup a host activity.
        HandySiteActivity stops = openStops();
        com.caltevan.client.car.handy.widget.HandyPassingPopup popup = new com.caltevan.client.car.handy.widget.HandyPassingPopup(stops);
        // Gson builds a start area with one group of two points, so the passing count expected
        // below is 2.
        entity.LineAreaResult start = new com.google.gson.Gson().fromJson(
                "{\"name\":\"贵阳市\",\"groups\":[{\"points\":[{\"siteName\":\"贵阳北站东广场\"},{\"siteName\":\"花果园\"}]}]}",
                entity.LineAreaResult.class);
        com.caltevan.client.data.entity.car.QuickShiftInfo shift = new com.caltevan.client.data.entity.car.QuickShiftInfo();
        shift.setStartTime("08:00");
        // updateShiftInfo is called twice with the same stops. A count that accumulated across
        // calls would read 4 here instead of 2.
        popup.updateShiftInfo(start, null, shift);
        popup.updateShiftInfo(start, null, shift); // another shift chosen: the same stops
        assertEquals("2", ((android.widget.TextView) popup.getContentView().findViewById(R.id.intercity_passing_count)).getText().toString());
    }

}
