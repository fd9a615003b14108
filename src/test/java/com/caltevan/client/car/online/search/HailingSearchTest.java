/*
 * Checks the hailing search pages against StandInServer. Covered are the pageType 1 search's
 * keyword results, its report row and the choice it returns; the pageType 0 recommended points;
 * and a station choice that fills the map card and its point list. Also covered are a guide tap
 * with no point chosen, the same-city helper, and setting a common address through SetAddress.
 * Each page is built from an intent with a pageType and a "lat,lng" location string. Most checks
 * wait on presenter or adapter data filled from the server's answers. Results from finished pages
 * are read from their shadows, or passed to the caller by hand.
 */
package com.caltevan.client.car.online.search;

import static com.caltevan.client.car.online.CarTestSupport.loginNew;
import static com.caltevan.client.car.online.CarTestSupport.point;
import static com.caltevan.client.car.online.CarTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.BaseApplication;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarHailingAddressBinding;
import com.caltevan.car.client.databinding.ActivityCarHailingSearchBinding;
import com.caltevan.client.car.online.presenter.CommonAddressPresenter;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.car.online.search.adapter.HailingAddressAdapter;
import com.caltevan.client.car.online.search.presenter.HailingSearchPresenter;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.online.TargetModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stub.server.StandInServer;

/**
 * POI search: typing a keyword on the drop-off search lists the matching places from the map search, with a last
 * row that opens the map-data report choices, and choosing one hands it back to the hailing home as the drop-off
 * point; the common addresses set home through the address page, from the places found for what is typed there.
 */
@RunWith(RobolectricTestRunner.class)
public class HailingSearchTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void findsAPlaceAndHandsItBack() throws Exception {
        loginNew("13700000941");
        Intent intent = new Intent(BaseApplication.getInstance(), HailingSearch.class);
        intent.putExtra("pageType", 1);
        intent.putExtra("location", "26.6180,106.6790");
        HailingSearch search = Robolectric.buildActivity(HailingSearch.class, intent).setup().get();
        ActivityCarHailingSearchBinding binding = (ActivityCarHailingSearchBinding) search.mDataBinding;
        // opened without a city, the page offers its city list once loaded; typing then lists the places
        waitFor(() -> !((HailingSearchPresenter) search.mPresenter).getCityList().isEmpty());

        ((EditText) search.findViewById(R.id.search_choice_edit)).setText("花果园");
        HailingAddressAdapter adapter = binding.hailingSearchAddress.getAdapter();
        waitFor(() -> adapter != null && !adapter.getData().isEmpty());
        assertFalse("places found", adapter.getData().isEmpty());
        // The first row must contain the typed keyword. It is kept and later passed to onAddress
        // as the chosen place.
        SearchBean place = adapter.getData().get(0);
        assertTrue(place.getTitle(), place.getTitle().contains("花果园"));

        // the last row asks to report a place that can't be found
        RecyclerView recycler = search.findViewById(R.id.search_address_recycler);
        // the list is filled again as the map search and the server answer: scroll to the last row of the list shown
        waitFor(() -> {
            // The last index is re-read on each try, so the holder found belongs to the row that
            // is last at that moment.
            recycler.scrollToPosition(adapter.getData().size() - 1);
            return recycler.findViewHolderForAdapterPosition(adapter.getData().size() - 1) != null;
        });
        // The report button is in the last row's item view. Clicking it must create and show
        // reportPopup at once, with no wait.
        recycler.findViewHolderForAdapterPosition(adapter.getData().size() - 1).itemView.findViewById(R.id.car_online_report_report).performClick();
        assertTrue("report choices shown", search.reportPopup != null && search.reportPopup.isShowing());

        // The listener's onAddress is called directly with the place found above, not through a
        // row click.
        binding.hailingSearchAddress.getListener().onAddress(place);
        waitFor(search::isFinishing);
        assertTrue("search closed", search.isFinishing());
        ShadowActivity shadow = shadowOf(search);
        // The page must finish with result code 1 and put the chosen place, as a Parcelable, under
        // the choice extra; only the title is compared.
        assertEquals(1, shadow.getResultCode());
        SearchBean choice = shadow.getResultIntent().getParcelableExtra("choice");
        assertNotNull(choice);
        assertEquals(place.getTitle(), choice.getTitle());
    }

    @Test
    public void listsTheRecommendedPickUpPointsNearTheStart() throws Exception {
        loginNew("13700000942");
        Intent intent = new Intent(BaseApplication.getInstance(), HailingSearch.class);
        // pageType 0 with nothing typed; the recommended points are expected to load from the
        // location alone.
        intent.putExtra("pageType", 0);
        intent.putExtra("location", "26.6180,106.6810");
        HailingSearch search = Robolectric.buildActivity(HailingSearch.class, intent).setup().get();
        RecyclerView points = search.findViewById(R.id.search_map_point_recycler);
        waitFor(() -> points.getAdapter().getItemCount() > 0);
        // A non-zero row count only shows that something loaded. The presenter's recommend list is
        // therefore searched for a point whose navigation content number is WALK-GYBZ.
        assertTrue("the station's pick-up point with its walking guide is offered",
                ((HailingSearchPresenter) search.mPresenter).getRecommendList().stream()
                        .anyMatch(point -> "WALK-GYBZ".equals(point.getNavigationContentNo())));
    }

    @Test
    public void aBigPlaceOpensTheMapWithItsPointAndPickUpPoints() throws Exception {
        loginNew("13700000943");
        Intent intent = new Intent(BaseApplication.getInstance(), HailingSearch.class);
        intent.putExtra("pageType", 1);
        intent.putExtra("location", "26.6470,106.6300");
        HailingSearch search = Robolectric.buildActivity(HailingSearch.class, intent).setup().get();
        waitFor(() -> !((HailingSearchPresenter) search.mPresenter).getCityList().isEmpty());

        // the station lies in a scope area: choosing it moves the map there, whose point fills the card
        ((ActivityCarHailingSearchBinding) search.mDataBinding).hailingSearchAddress.getListener()
                .onAddress(point("贵阳北站", 26.618, 106.681));
        // The name on the card and the point list are both filled from answers that arrive later,
        // so one wait covers both before the asserts.
        TextView name = search.findViewById(R.id.search_map_point_name);
        RecyclerView points = search.findViewById(R.id.search_map_point_recycler);
        waitFor(() -> name.getText().toString().contains("贵阳北站") && points.getAdapter().getItemCount() > 0);
        assertTrue(name.getText().toString(), name.getText().toString().contains("贵阳北站"));
        assertTrue("pick-up points offered", points.getAdapter().getItemCount() > 0);
    }

    @Test
    public void guideTappedBeforeAPointIsChosenOnTheMapKeepsThePage() throws Exception {
        loginNew("13700000944");
        Intent intent = new Intent(BaseApplication.getInstance(), HailingSearch.class);
        intent.putExtra("pageType", 1);
        intent.putExtra("location", "26.6180,106.6790");
        HailingSearch search = Robolectric.buildActivity(HailingSearch.class, intent).setup().get();
        // The mode is switched directly with no point chosen on the map. The guide click below
        // must then leave the page running.
        search.setSearchMode(2);

        search.findViewById(R.id.car_map_guide_view).performClick();
        assertFalse("no point chosen yet: the page stays", search.isFinishing());
    }

    @Test
    public void aFourDigitAreaCodeIsNotTheSameCity() {
        // Only the city number is set on the target. The four-digit code 5201 and the city number
        // 520300 must count as different cities.
        TargetModel zunyi = new TargetModel();
        zunyi.setCityNo("520300");
        assertFalse(OnlineHelper.INSTANCE.isSameCity("5201", zunyi));
    }

    @Test
    public void setsHomeFromTheCommonAddresses() throws Exception {
        loginNew("13700000721");
        CommonAddress common = Robolectric.buildActivity(CommonAddress.class).setup().get();
        CommonAddressPresenter presenter = (CommonAddressPresenter) common.mPresenter;
        // Opens SetAddress for slot 0, the same index checked in addressList at the end.
        common.startSetAddress(0);
        Intent intent = shadowOf(common).getNextStartedActivity();
        SetAddress set = Robolectric.buildActivity(SetAddress.class, intent).setup().get();

        ((EditText) set.findViewById(R.id.search_choice_edit)).setText("花果园");
        HailingAddressAdapter rows = ((ActivityCarHailingAddressBinding) set.mDataBinding).hailingAddressAddress.getAdapter();
        waitFor(() -> rows != null && !rows.getData().isEmpty());
        assertFalse("places found for the typed address", rows.getData().isEmpty());
        ((ActivityCarHailingAddressBinding) set.mDataBinding).hailingAddressAddress.getListener().onAddress(rows.getData().get(0));
        waitFor(set::isFinishing);
        assertTrue("address page closed", set.isFinishing());

        // Only SetAddress's result code is passed back, with a null data intent. The presenter's
        // first address must then become set and contain the typed keyword.
        shadowOf(common).receiveResult(intent, shadowOf(set).getResultCode(), null);
        waitFor(() -> presenter.addressList.get(0).isSet());
        assertTrue(presenter.addressList.get(0).getAddress(), presenter.addressList.get(0).getAddress().contains("花果园"));
    }
}
