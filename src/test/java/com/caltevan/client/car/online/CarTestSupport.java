package com.caltevan.client.car.online;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.account.LoginCode;
import com.caltevan.base.data.enums.VerifyCodeType;
import com.caltevan.base.databinding.ActivityLibLoginCodeBinding;
import com.caltevan.client.data.dao.SearchBean;

import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.server.StandInServer;
import stub.server.base.Accounts;

/** What the car hailing tests share: waiting on the main looper, logging in, points in Guiyang, the driver's side. */
public final class CarTestSupport {

    private CarTestSupport() {
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen, past the privacy popup, with the home config's tab of this code shown. */
    public static <T extends androidx.fragment.app.Fragment> T homeTab(String code, Class<T> type) throws InterruptedException {
        com.caltevan.lib.util.LocalCache.writeSimpleString(BaseApplication.getInstance(), "splashSecretPopup", "1");
        com.caltevan.app.main.MainActivity main = Robolectric.buildActivity(com.caltevan.app.main.MainActivity.class).setup().visible().get();
        waitFor(() -> main.mainFragment != null && type.isInstance(main.mainFragment.tabFragments.get(code)));
        main.mainFragment.switchTab(code);
        T tab = type.cast(main.mainFragment.tabFragments.get(code));
        waitFor(() -> tab.getView() != null);
        return tab;
    }

    /** What the main page's presenter installs at app start (the car pages record analytics through it). */
    public static void appStarted() {
        com.caltevan.base.sdk.BstApiImpl.getInstance().setRecordApi(new api.RecordApiImpl());
        BaseApplication.getInstance().setMainActivity(com.caltevan.app.main.MainActivity.class);
    }

    /** Registers and logs in a new phone through LoginCode. */
    public static void loginNew(String phone) throws InterruptedException {
        appStarted();
        BaseApplication.getInstance().setUserToken("");
        Intent intent = new Intent(BaseApplication.getInstance(), LoginCode.class);
        intent.putExtra("phone", phone);
        intent.putExtra("verifyCodeType", VerifyCodeType.REGISTER.getValue());
        String before = Accounts.sentCode(phone);
        LoginCode code = Robolectric.buildActivity(LoginCode.class, intent).setup().get();
        // the stand-in's outbox keeps an earlier test's code: wait for the one this login sent
        waitFor(() -> Accounts.sentCode(phone) != null && !Accounts.sentCode(phone).equals(before));
        ((ActivityLibLoginCodeBinding) code.mDataBinding).loginLibCodeVerify.getEditView().setText(Accounts.sentCode(phone));
        waitFor(() -> BaseApplication.getInstance().isLogin());
        assertTrue(BaseApplication.getInstance().isLogin());
        // the started-activity queue is shared: drop what the login pages opened
        while (shadowOf(code).getNextStartedActivity() != null) {
        }
    }

    /** A point in Guiyang (520100), inside the stand-in's service area. */
    public static SearchBean point(String title, double lat, double lng) {
        SearchBean bean = new SearchBean();
        bean.setTitle(title);
        bean.setSnippet(title);
        bean.setLat(String.valueOf(lat));
        bean.setLng(String.valueOf(lng));
        bean.setCityNo("520100");
        bean.setCityName("贵阳市");
        bean.setAddressSource(route.AddressType.SEARCH);
        return bean;
    }

    /** The stand-in's control call that plays the driver: accept, arrive, start, finish, pay, cancel. */
    public static String driver(String orderNo, String action) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(StandInServer.url() + "stand-in/car/driver").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"orderNo\":\"" + orderNo + "\",\"action\":\"" + action + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return bytes.toString(StandardCharsets.UTF_8);
        }
    }
}
