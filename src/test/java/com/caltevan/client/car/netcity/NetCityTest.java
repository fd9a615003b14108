package com.caltevan.client.car.netcity;

import static com.caltevan.client.car.intercity.IntercityTest.next;
import static com.caltevan.client.car.online.CarTestSupport.appStarted;
import static com.caltevan.client.car.online.CarTestSupport.loginNew;
import static com.caltevan.client.car.online.CarTestSupport.point;
import static com.caltevan.client.car.online.CarTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;

import com.caltevan.base.data.enums.BizType;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarNetCitySearchBinding;
import com.caltevan.client.car.intercity.IntercityTest;
import com.caltevan.client.main.PayActivity;
import com.caltevan.base.content.RichActivity;
import com.caltevan.lib.widget.CheckLeft;
import com.caltevan.client.car.netcity.presenter.NetCitySearchPresenter;
import com.caltevan.client.car.netcity.widget.CarMapChoice;
import com.caltevan.client.data.dao.CarCityResult;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.netcity.QuickShift;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.StandInServer;

/**
 * Net city: the place search of the intercity door-to-door service (NetCitySearch) and its shift detail.
 */
@RunWith(RobolectricTestRunner.class)
public class NetCityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /** The search page as its caller opens it: the departure city, the page (0 pick-up, 1 drop-off), intercity. */
    static NetCitySearch openSearch(int pageType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NetCitySearch.class);
        intent.putExtra("city", new CarCityResult("贵阳市", "520100"));
        intent.putExtra("pageType", pageType);
        intent.putExtra("bizNo", BizType.CAR_INTERCITY.getType());
        intent.putExtra("location", "26.65,106.64");
        return Robolectric.buildActivity(NetCitySearch.class, intent).setup().visible().get();
    }

    /** Drop-off: the cities reached from 贵阳, the user picks 遵义, the lines' areas are drawn, a place there is handed back. */
    @Test
    public void searchesTheDropOffInTheLinesAreas() throws Exception {
        appStarted();
        NetCitySearch search = openSearch(1);
        NetCitySearchPresenter presenter = (NetCitySearchPresenter) search.mPresenter;
        waitFor(() -> !presenter.cityResults.isEmpty());
        assertEquals("遵义市", presenter.cityResults.get(0).getCityName());

        CarMapChoice choice = ((ActivityCarNetCitySearchBinding) search.mDataBinding).carNetSearchChoice;
        CarMapChoice.setCity(choice, presenter.cityResults.get(0));
        waitFor(() -> !presenter.areaInfos.isEmpty());
        assertEquals("ZY-A1", presenter.areaInfos.get(0).getAreaNo());
        assertEquals("GY-ZY-01", presenter.areaInfos.get(0).getCustomLineNo());

        search.saveSearchBean(point("遵义站", 27.72, 106.93), true);
        assertTrue(search.isFinishing());
        assertEquals(1, shadowOf(search).getResultCode());
        SearchBean chosen = shadowOf(search).getResultIntent().getParcelableExtra("choice");
        assertEquals("520300", chosen.getCityNo());
    }

    /**
     * The shift detail as the search hands it on (pick-up, drop-off, the line's shifts): its refund rule opens the
     * protocol page with the line's rules; the shift chosen, the notice agreed, the order is placed and the cashier opens.
     */
    @Test
    public void placesAnOrderFromTheShiftDetail() throws Exception {
        loginNew("13700001092");
        QuickShift shifts = new Gson().fromJson("{\"dateShifts\":[{\"departDate\":\"" + IntercityTest.TOMORROW
                + "\",\"dateLabel\":\"明天\",\"shifts\":[{\"productNo\":\"GYZY-D2-0800\",\"shiftNo\":\"GYZY-D2-0800\","
                + "\"lineNo\":\"GY-ZY-01\",\"lineCode\":\"GY-ZY-01\",\"canSale\":\"1\",\"remainSeat\":7,\"seatCount\":7,"
                + "\"startTime\":\"08:00\",\"endTime\":\"08:30\"}]}]}", QuickShift.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NetCityShiftDetail.class);
        intent.putExtra("bizNo", BizType.CAR_INTERCITY.getCode());
        intent.putExtra("startInfo", point("贵阳北站", 26.65, 106.64));
        intent.putExtra("endInfo", point("遵义站", 27.72, 106.93));
        intent.putExtra("lineCode", "GY-ZY-01");
        intent.putExtra("quickShift", shifts);
        NetCityShiftDetail detail = Robolectric.buildActivity(NetCityShiftDetail.class, intent).setup().visible().get();
        waitFor(() -> detail.userPhone.length() == 11);

        // the refund rule: the protocol page with the line's rules
        detail.quickView.findViewById(R.id.net_city_ensure_protocol).performClick();
        Intent rules = next(detail);
        assertEquals(RichActivity.class.getName(), rules.getComponent().getClassName());
        assertNotNull(rules.getSerializableExtra("params"));

        // agree, submit: the shift picker, its shift confirmed; the notice agreed; placed -> cashier
        detail.quickView.protocolCheck.setCheck(1);
        detail.quickView.findViewById(R.id.net_city_ensure_button).performClick();
        waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("netCityDialog") != null);
        DialogFragment picker = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("netCityDialog");
        waitFor(() -> picker.getDialog() != null);
        picker.getDialog().findViewById(R.id.popup_net_city_choice_ensure).performClick();
        PopupWindow notice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((CheckLeft) notice.getContentView().findViewById(R.id.net_city_must_check)).setCheck(1);
        Thread.sleep(1000); // the cashier opens only a second after another test's jump to it (IBaseActivity.isFastJump)
        notice.getContentView().findViewById(R.id.net_city_must_button).performClick();
        Intent pay = next(detail);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertNotNull(pay.getStringExtra("orderNo"));
    }

    /** No shift on sale and the first day without shifts: the shift detail opens with no shift chosen. */
    @Test
    public void opensWhenTheFirstDayHasNoShift() throws Exception {
        loginNew("13700001093");
        QuickShift shifts = new Gson().fromJson("{\"dateShifts\":[{\"departDate\":\"" + IntercityTest.TOMORROW
                + "\",\"dateLabel\":\"明天\",\"shifts\":[]}]}", QuickShift.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NetCityShiftDetail.class);
        intent.putExtra("bizNo", BizType.CAR_INTERCITY.getCode());
        intent.putExtra("startInfo", point("贵阳北站", 26.65, 106.64));
        intent.putExtra("endInfo", point("遵义站", 27.72, 106.93));
        intent.putExtra("lineCode", "GY-ZY-01");
        intent.putExtra("quickShift", shifts);
        NetCityShiftDetail detail = Robolectric.buildActivity(NetCityShiftDetail.class, intent).setup().visible().get();
        assertNull(detail.quickView.selectedShift);
    }
}
