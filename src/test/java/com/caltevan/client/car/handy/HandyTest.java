package com.caltevan.client.car.handy;

import static com.caltevan.client.car.intercity.IntercityTest.next;
import static com.caltevan.client.car.online.CarTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.caltevan.car.client.databinding.ActivityHandySiteDetailBinding;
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
 * Handy bus (issue 10): the pick-up stops of 贵阳 are listed by area; a stop is handed back to the intercity tab,
 * and its detail page shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class HandyTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /** The stop list as the intercity tab opens it in handy-bus mode (pick-up, the located city). */
    static HandySiteActivity openStops() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HandySiteActivity.class);
        intent.putExtra("bizTabCode", "shift_intercity");
        intent.putExtra("location", new CarCityResult("贵阳市", "520100"));
        intent.putExtra("type", 0);
        HandySiteActivity stops = Robolectric.buildActivity(HandySiteActivity.class, intent).setup().visible().get();
        HandySitePresenter presenter = (HandySitePresenter) stops.mPresenter;
        waitFor(() -> !presenter.getSidebarSites().isEmpty());
        return stops;
    }

    @Test
    public void choosesAPickUpStop() throws Exception {
        HandySiteActivity stops = openStops();
        HandySitePresenter presenter = (HandySitePresenter) stops.mPresenter;
        assertEquals("贵阳北站东广场", presenter.getSidebarSites().get(0).getSites().get(0).getSiteName());

        stops.getSiteController().getOnCheckListener().onSite(0, 0);
        assertTrue(stops.isFinishing());
        CarCityResult stop = shadowOf(stops).getResultIntent().getParcelableExtra("city");
        assertEquals("GY-S1", stop.getSiteNo());
    }

    @Test
    public void showsAStopsDetail() throws Exception {
        HandySiteActivity stops = openStops();
        stops.getSiteController().getOnCheckListener().onPhoto(0, 0);
        Intent open = next(stops);
        HandySiteDetail detail = Robolectric.buildActivity(HandySiteDetail.class, open).setup().visible().get();
        assertEquals("贵阳北站东广场", ((ActivityHandySiteDetailBinding) detail.mDataBinding).tvSiteDetailAlia.getText().toString());
    }
}
