package com.caltevan.lib;

import static com.caltevan.client.car.online.CarTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.caltevan.car.client.databinding.ActivityCarIntercityShiftListBinding;
import com.caltevan.car.client.databinding.FragmentCarIntercityBinding;
import com.caltevan.client.car.intercity.IntercityFragment;
import com.caltevan.client.car.intercity.IntercityShiftActivity;
import com.caltevan.client.car.intercity.presenter.IntercityShiftListPresenter;
import com.caltevan.client.car.online.CarTestSupport;
import com.caltevan.client.data.dao.CarCityResult;
import com.caltevan.client.data.dao.CarConfigResult;
import com.caltevan.client.widget.calendar.CarCalendarBar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import cache.CarConfigCache;
import stub.server.StandInServer;

/**
 * The intercity shift list's date bar: opened again after the pre-sale days changed, it builds its tabs
 * from the cached config and again from the fetched one, and shows each day once.
 */
@RunWith(RobolectricTestRunner.class)
public class CarCalendarBarTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /** Home tab -> intercity tab: 贵阳 -> 遵义 tomorrow opens the shift list. */
    private static Intent searchFromTab() throws InterruptedException {
        IntercityFragment tab = CarTestSupport.homeTab("shift_intercity", IntercityFragment.class);
        Activity main = tab.requireActivity();
        FragmentCarIntercityBinding binding = tab.mDataBinding;
        binding.intercityMainWidget.refreshStartCity(new CarCityResult("贵阳市", "520100"));
        binding.intercityMainWidget.refreshEndCity(new CarCityResult("遵义市", "520300"));
        binding.intercityMainWidget.refreshSelectDate(LocalDate.now().plusDays(1).toString());
        binding.intercityMainWidget.getSearchButtonView().findViewById(com.caltevan.lib.R.id.tv_search_bg).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent list = shadowOf(main).getNextStartedActivity();
        assertNotNull("the shift list opened", list);
        assertEquals(IntercityShiftActivity.class.getName(), list.getComponent().getClassName());
        return list;
    }

    private static CarCalendarBar dateBar(IntercityShiftActivity list) {
        return ((ActivityCarIntercityShiftListBinding) list.mDataBinding).intercityShiftCalendar;
    }

    @Test
    public void shiftListOpenedAgainAfterThePreSaleDaysChangedShowsEachDayOnce() throws Exception {
        IntercityShiftActivity first = Robolectric.buildActivity(IntercityShiftActivity.class, searchFromTab()).setup().visible().get();
        waitFor(() -> dateBar(first).getBinding().carCalendarLayout.getTabCount() > 0);
        int days = dateBar(first).getBinding().carCalendarLayout.getTabCount();
        assertTrue("the date bar offers several days", days > 2);
        // the config cached on an earlier day offered two days fewer
        CarConfigCache<CarConfigResult, ?> cache = ((IntercityShiftListPresenter) first.mPresenter).getConfigDao();
        waitFor(() -> !cache.loadAll().isEmpty());
        CarConfigResult cached = cache.loadAll().get(0);
        cached.setMaxPerSold(String.valueOf(days - 2));
        cache.insertOrReplace(cached);

        IntercityShiftActivity again = Robolectric.buildActivity(IntercityShiftActivity.class, searchFromTab()).setup().visible().get();
        CarCalendarBar bar = dateBar(again);
        waitFor(() -> bar.getBinding().carCalendarLayout.getTabCount() >= days);
        assertEquals(days, bar.getBinding().carCalendarLayout.getTabCount());
        assertEquals(bar.getBinding().carCalendarPage.getAdapter().getCount(), bar.getBinding().carCalendarLayout.getTabCount());
    }
}
