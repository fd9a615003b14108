package com.caltevan.ticket.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.CityModel;
import com.caltevan.ticket.data.entity.ticket.DateModel;
import com.caltevan.ticket.data.entity.ticket.UserInfoResult;
import com.caltevan.ticket.data.enums.PlaceType;
import com.caltevan.ticket.ui.auth.Login;
import com.caltevan.ticket.ui.shuttle.ShuttleOrderDetail;
import com.caltevan.ticket.data.entity.ticket.TicketShiftModel;
import com.caltevan.ticket.ui.ticket.ChoiceStartCity;
import com.caltevan.ticket.ui.ticket.TicketShiftList;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltevan.ticket.ui.widget.IconText;
import com.caltevan.ticket.ui.widget.InputPhoneEdit;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import stub.server.StandInData;
import stub.server.StandInServer;

/**
 * The older generation's jobs, each started from an intent as its callers build it, with its calls
 * answered by the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class OldGenerationTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /** Runs the main looper until the condition holds (the calls go to the stand-in on io threads). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private static void signIn(String phone) {
        StandInData data = StandInServer.data();
        JsonObject user = data.find("users", "phone", phone);
        UserInfoResult info = new UserInfoResult();
        info.setUserToken(data.login(user));
        info.setLogin(true);
        MyApplication.getInstance().setUserInfo(info);
    }

    private static Login startLogin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Login.class);
        intent.putExtra("type", 0);
        return Robolectric.buildActivity(Login.class, intent).setup().get();
    }

    @Test
    public void loginByPassword() throws Exception {
        Login login = startLogin();
        ((InputPhoneEdit) login.findViewById(R.id.input_name)).getInput().setText("13800000001");
        ((InputPhoneEdit) login.findViewById(R.id.input_password)).getInput().setText("abc12345");
        login.findViewById(R.id.login).performClick();
        await(() -> "13800000001".equals(MyApplication.getInstance().getUserInfo().getPhone()));
        assertTrue(MyApplication.getInstance().getUserInfo().isLogin());
        assertFalse(MyApplication.getInstance().getUserInfo().getUserToken().isEmpty());
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        Login login = startLogin();
        ((InputPhoneEdit) login.findViewById(R.id.input_name)).getInput().setText("13800000001");
        ((InputPhoneEdit) login.findViewById(R.id.input_password)).getInput().setText("wrong123");
        login.findViewById(R.id.login).performClick();
        // The older Toast util shows its text in a custom view (custom_toast_text).
        await(() -> {
            android.widget.Toast toast = ShadowToast.getLatestToast();
            TextView text = toast == null || toast.getView() == null ? null
                    : toast.getView().findViewById(R.id.custom_toast_text);
            return text != null && "用户名或密码错误".equals(text.getText().toString());
        });
        assertFalse(MyApplication.getInstance().getUserInfo().isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginByCode() throws Exception {
        Login login = startLogin();
        ((ViewPager) login.findViewById(R.id.login_account_view_pager)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        ((InputPhoneEdit) login.findViewById(R.id.input_code_name)).getInput().setText("13800000002");
        login.findViewById(R.id.click_verification_code).performClick();
        ShadowLooper.idleMainLooper();
        // The stand-in's code for a phone is its last six digits.
        ((InputPhoneEdit) login.findViewById(R.id.input_code_password)).getInput().setText("000002");
        login.findViewById(R.id.click_ensure).performClick();
        await(() -> "13800000002".equals(MyApplication.getInstance().getUserInfo().getPhone()));
        assertFalse(MyApplication.getInstance().getUserInfo().getUserToken().isEmpty());
    }

    @Test
    public void busStartCities() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoiceStartCity.class);
        ChoiceStartCity screen = Robolectric.buildActivity(ChoiceStartCity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.start_city_list);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 4);
    }

    private static Intent shiftListIntent() {
        CityModel start = new CityModel();
        start.setCityNo("520100");
        start.setAlias("贵阳市");
        start.setType(PlaceType.CITY);
        CityModel end = new CityModel();
        end.setCityNo("520300");
        end.setAlias("遵义市");
        end.setType(PlaceType.CITY);
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        DateModel day = new DateModel();
        day.setYear(tomorrow.getYear());
        day.setMonth(tomorrow.getMonthValue());
        day.setDate(tomorrow.getDayOfMonth());
        ArrayList<DateModel> dates = new ArrayList<>();
        dates.add(day);
        Bundle data = new Bundle();
        data.putSerializable("startCity", start);
        data.putSerializable("endCity", end);
        data.putParcelable("time", day);
        data.putSerializable("dates", dates);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TicketShiftList.class);
        intent.putExtra("data", data);
        return intent;
    }

    private static RecyclerView shiftsOfTomorrow() throws InterruptedException {
        TicketShiftList screen = Robolectric.buildActivity(TicketShiftList.class, shiftListIntent()).setup().get();
        RecyclerView list = screen.findViewById(R.id.ticket_shift_list);
        // Two stations in 贵阳 to one in 遵义, four departures each.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 8);
        return list;
    }

    @Test
    public void busShiftsOfTomorrow() throws Exception {
        RecyclerView list = shiftsOfTomorrow();
        TicketShiftModel first = (TicketShiftModel) ((BaseQuickAdapter) list.getAdapter()).getItem(0);
        assertTrue(first.getStartStationName().startsWith("贵阳"));
    }

    @Test
    public void shuttleOrderDetail() throws Exception {
        signIn("13800000001");
        Bundle bundle = new Bundle();
        bundle.putString("productNum", "SH10001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShuttleOrderDetail.class);
        intent.putExtra("bundle", bundle);
        ShuttleOrderDetail screen = Robolectric.buildActivity(ShuttleOrderDetail.class, intent).setup().get();
        IconText phone = screen.findViewById(R.id.shuttle_order_detail_phone);
        await(() -> "13800000001".equals(phone.getText()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.shuttle_order_detail_layout).getVisibility());
    }
}
