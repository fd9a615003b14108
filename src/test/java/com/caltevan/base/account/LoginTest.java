/*
 * Covers the login flows of LoginActivity, LoginPassword, LoginCode and SetPassword against
 * StandInServer, including the one-click login reached from the main screen's second tab and the
 * popup after a first registration. Each page is built from the intent a real caller would send,
 * or from the intent the previous page started, so the extras the pages read are the ones under
 * test. Every test starts logged out, because the @Before method empties the user token. Tests
 * that change server handlers or data restore them in finally, so later tests see the usual
 * behaviour. Waits run through waitFor, which keeps the main looper moving while answers arrive.
 */
package com.caltevan.base.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.caltevan.app.main.MainActivity;
import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.YesNo;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.data.enums.VerifyCodeType;
import com.caltevan.base.databinding.ActivityLibLoginBinding;
import com.caltevan.base.databinding.ActivityLibLoginCodeBinding;
import com.caltevan.base.databinding.ActivityLibLoginPasswordBinding;
import com.caltevan.base.databinding.ActivityLibSetPasswordBinding;
import com.caltevan.base.passenger.AddPassengerActivity;
import com.caltevan.lib.util.LocalCache;
import com.google.gson.JsonObject;
import com.zh.carbyticket.databinding.ActivityTicketMainBinding;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.server.ApiError;
import stub.server.StandInServer;
import stub.server.base.Accounts;
import stub.server.base.IsRegister;

/**
 * Login: phone entry, password login, SMS code login and registration with a new password, each
 * against the stand-in; a wrong password, a wrong code and an empty phone take the code's own error paths; the
 * one-click login of the Own tab (AccountApiImpl, FastApiImpl with the carrier token); after the first login the
 * PerfectSelfPopup leads to the user's own passenger.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Starts the server once before any test of this class.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /**
     * Runs before every test, so isLogin is false at the start and a login seen afterwards comes
     * from that test alone.
     */
    @Before
    public void loggedOut() {
        BaseApplication.getInstance().setUserToken("");
    }

    /**
     * Polls up to 15000 ms, advancing the main looper by 20 ms and sleeping 20 ms per round; a
     * timeout returns silently, and the following assertion reports it.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the debounced input and the main looper run for a moment. */
    static void settle() throws InterruptedException {
        // About 300 ms of real and looper time, used where nothing is expected to happen and there
        // is no condition to wait for.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        }
    }

    /**
     * Opens the password page with only the phone extra set.
     */
    private static LoginPassword passwordPage(String phone) {
        Intent intent = new Intent(BaseApplication.getInstance(), LoginPassword.class);
        intent.putExtra("phone", phone);
        return Robolectric.buildActivity(LoginPassword.class, intent).setup().get();
    }

    /**
     * Opens the code page; verifyCodeType chooses the flow. setup alone gets a code sent, which
     * the tests observe through Accounts.sentCode.
     */
    private static LoginCode codePage(String phone, VerifyCodeType type) {
        Intent intent = new Intent(BaseApplication.getInstance(), LoginCode.class);
        intent.putExtra("phone", phone);
        intent.putExtra("verifyCodeType", type.getValue());
        return Robolectric.buildActivity(LoginCode.class, intent).setup().get();
    }

    /**
     * Types the password, waits for Next to become clickable, then clicks it; the caller waits for
     * the outcome.
     */
    private static void typePassword(LoginPassword page, String password) throws InterruptedException {
        ActivityLibLoginPasswordBinding binding = (ActivityLibLoginPasswordBinding) page.mDataBinding;
        binding.loginLibPasswordEdit.setText(password);
        waitFor(() -> binding.loginLibPasswordNext.isClickable());
        binding.loginLibPasswordNext.performClick();
    }

    /** The login that the own tab's 登录/注册 starts on the main screen. */
    private static Intent loginFromOwnTab() throws InterruptedException {
        // Waits for the three bottom items so the tabs exist before switching to page 1, and then
        // for the own tab's login layout to be inflated.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ActivityTicketMainBinding mainBinding = (ActivityTicketMainBinding) main.mDataBinding;
        waitFor(() -> mainBinding.mainBottomView.getItems().size() == 3);
        mainBinding.mainViewpager.setCurrentItem(1);
        waitFor(() -> main.findViewById(com.caltevan.gz.ticket.R.id.ticket_own_login_layout) != null);
        // Pops every activity the main screen started on its own, so the intent read after the
        // click below is the login's.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the main screen's own starts are not the login's
        }
        main.findViewById(com.caltevan.gz.ticket.R.id.ticket_own_login_layout).performClick();
        // Null when the click started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void registeredPhoneGoesOnToThePasswordLogin() throws Exception {
        // The agreement box is ticked first; without it Next would start nothing.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLibLoginBinding binding = (ActivityLibLoginBinding) login.mDataBinding;
        binding.loginLibSecret.refreshCheck();
        binding.loginLibPhoneEdit.setText("13800000001");
        waitFor(() -> binding.loginLibPhoneNext.isClickable());
        binding.loginLibPhoneNext.performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        // A registered number leads to LoginPassword, with the phone passed on as its extra.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginPassword.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000001", next.getStringExtra("phone"));
    }

    @Test
    public void emptyPhoneLeavesNextOff() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLibLoginBinding binding = (ActivityLibLoginBinding) login.mDataBinding;
        // A value is typed and then cleared, so the input handling sees a change ending in an
        // empty field rather than a field that was never touched.
        binding.loginLibPhoneEdit.setText("1380000");
        binding.loginLibPhoneEdit.setText("");
        settle();
        assertFalse(binding.loginLibPhoneNext.isClickable());
        assertTrue(shadowOf(login).peekNextStartedActivity() == null);
    }

    @Test
    public void refusedRegisterCheckStopsTheLoading() throws Exception {
        // Replaces the isRegister handler with one that throws ApiError, so the page goes through
        // its failure path. The error's message must come out as the toast, and the loading dialog
        // must be closed again.
        StandInServer.on("gateway/users", "isRegister", call -> {
            throw new ApiError("9001", "暂不可用");
        });
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            ActivityLibLoginBinding binding = (ActivityLibLoginBinding) login.mDataBinding;
            binding.loginLibSecret.refreshCheck();
            binding.loginLibPhoneEdit.setText("13800000001");
            waitFor(() -> binding.loginLibPhoneNext.isClickable());
            binding.loginLibPhoneNext.performClick();
            waitFor(() -> "暂不可用".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("暂不可用", ShadowToast.getTextOfLatestToast());
            assertFalse(login.getLoadingDialog().isShowing());
        } finally {
            // Restores the usual handler even if an assertion failed, so later tests get normal
            // register checks.
            StandInServer.on("gateway/users", "isRegister", new IsRegister());
        }
    }

    @Test
    public void passwordLoginStoresTheToken() throws Exception {
        // Relies on the server data holding 13800000002 with this password; the login must finish
        // the page and store a token.
        LoginPassword page = passwordPage("13800000002");
        typePassword(page, "pass67890");
        waitFor(page::isFinishing);

        assertTrue(page.isFinishing());
        assertTrue(BaseApplication.getInstance().isLogin());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        // Same number with a wrong password: the toast appears, the page stays open and no token
        // is stored.
        LoginPassword page = passwordPage("13800000002");
        typePassword(page, "wrong-pass");
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        assertFalse(BaseApplication.getInstance().isLogin());
    }

    @Test
    public void wrongCodeIsRefusedAndTheSentCodeLogsIn() throws Exception {
        LoginCode page = codePage("13800000001", VerifyCodeType.DYNAMIC_LOGIN);
        ActivityLibLoginCodeBinding binding = (ActivityLibLoginCodeBinding) page.mDataBinding;
        waitFor(() -> Accounts.sentCode("13800000001") != null);
        String sent = Accounts.sentCode("13800000001");
        assertNotNull(sent);

        // Picks a code that differs from the sent one: a sent 483920 gives 111111, and a sent
        // 111111 gives 222222.
        String wrong = sent.equals("111111") ? "222222" : "111111";
        // Typing a full code starts verification with no button press.
        binding.loginLibCodeVerify.getEditView().setText(wrong);
        waitFor(() -> "验证码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(BaseApplication.getInstance().isLogin());

        // The sent code on the same page then logs in and finishes it.
        binding.loginLibCodeVerify.getEditView().setText(sent);
        waitFor(page::isFinishing);
        assertTrue(page.isFinishing());
        assertTrue(BaseApplication.getInstance().isLogin());
    }

    @Test
    public void codeIsSentAgainOnceTheCountdownRanOut() throws Exception {
        LoginCode page = codePage("13800000001", VerifyCodeType.DYNAMIC_LOGIN);
        ActivityLibLoginCodeBinding binding = (ActivityLibLoginCodeBinding) page.mDataBinding;
        // Waits until the countdown label shows, then advances the looper 61 s. The countdown has
        // to end within that time for the resend text to appear.
        waitFor(() -> binding.loginLibCodeTime.getText().toString().endsWith("秒"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取验证码", binding.loginLibCodeTime.getText().toString());

        // Clicking the resend label starts a new countdown.
        binding.loginLibCodeTime.performClick();
        waitFor(() -> binding.loginLibCodeTime.getText().toString().endsWith("秒"));
        assertTrue(binding.loginLibCodeTime.getText().toString().endsWith("秒"));
    }

    @Test
    public void backFromThePasswordPageOfTheOwnTabsLoginStaysInLogin() throws Exception {
        // The cached splashSecretPopup value is written before loginFromOwnTab builds the main
        // screen.
        LocalCache.writeSimpleString(RuntimeEnvironment.getApplication(), "splashSecretPopup", "1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginFromOwnTab()).setup().get();
        ActivityLibLoginBinding binding = (ActivityLibLoginBinding) login.mDataBinding;
        binding.loginLibSecret.refreshCheck();
        binding.loginLibPhoneEdit.setText("13800000001");
        waitFor(() -> binding.loginLibPhoneNext.isClickable());
        binding.loginLibPhoneNext.performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        // Reports RESULT_CANCELED for the started password page, as when the user backs out of it;
        // the login page must stay open.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertFalse(login.isFinishing());
    }

    @Test
    public void newPhoneRegistersAndItsNewPasswordLogsInNextTime() throws Exception {
        String phone = "13900000077";
        // A REGISTER code for a new number leads to SetPassword instead of finishing the code
        // page.
        LoginCode code = codePage(phone, VerifyCodeType.REGISTER);
        waitFor(() -> Accounts.sentCode(phone) != null);
        ((ActivityLibLoginCodeBinding) code.mDataBinding).loginLibCodeVerify.getEditView().setText(Accounts.sentCode(phone));
        waitFor(() -> shadowOf(code).peekNextStartedActivity() != null);
        Intent toSet = shadowOf(code).getNextStartedActivity();
        assertEquals(SetPassword.class.getName(), toSet.getComponent().getClassName());

        SetPassword set = Robolectric.buildActivity(SetPassword.class, toSet).setup().get();
        ActivityLibSetPasswordBinding setBinding = set.mDataBinding;
        setBinding.loginLibSetPasswordEdit.setText("fresh2024");
        waitFor(() -> setBinding.loginLibSetPasswordNext.isClickable());
        setBinding.loginLibSetPasswordNext.performClick();
        // A non-null perfectPopup shows that setting the password completed the registration.
        waitFor(() -> set.perfectPopup != null);
        assertNotNull(set.perfectPopup);

        // Logs out, so the password login below has to succeed on its own with the new password.
        BaseApplication.getInstance().setUserToken("");
        LoginPassword again = passwordPage(phone);
        typePassword(again, "fresh2024");
        waitFor(again::isFinishing);
        assertTrue(BaseApplication.getInstance().isLogin());
    }

    @Test
    public void oneClickLoginFromTheOwnTabTakesTheCarrierToken() throws Exception {
        // Turns on the one-click switch in the application config found under adCode 000000. The
        // finally block turns it off again so other tests keep the normal login.
        JsonObject config = StandInServer.data().find("applications", "adCode", "000000");
        config.addProperty("umengVerifySwitch", "1");
        try {
            Application app = RuntimeEnvironment.getApplication();
            LocalCache.writeSimpleString(app, "splashSecretPopup", "1");
            // Gives the device a granted phone-state permission, a ready SIM and a line number, so
            // the carrier token carries this number.
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
            shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
            shadowOf(telephony).setLine1Number("13800000001");

            Intent toLogin = loginFromOwnTab();
            assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
            // LoginActivity finishes by itself with no typing; the token's user on the server must
            // have the SIM's number.
            waitFor(login::isFinishing);
            assertTrue(login.isFinishing());
            assertTrue(BaseApplication.getInstance().isLogin());
            assertEquals("13800000001", StandInServer.data().userByToken(BaseApplication.getInstance().getUserToken())
                    .get("phone").getAsString());
        } finally {
            // Restores the switch even when an assertion failed.
            config.addProperty("umengVerifySwitch", "0");
        }
    }

    @Test
    public void firstLoginOffersToCompleteTheOwnPassenger() throws Exception {
        String phone = "13900000078";
        // Registers a new number through the code and SetPassword pages, as in the registration
        // test, until perfectPopup shows.
        LoginCode code = codePage(phone, VerifyCodeType.REGISTER);
        waitFor(() -> Accounts.sentCode(phone) != null);
        ((ActivityLibLoginCodeBinding) code.mDataBinding).loginLibCodeVerify.getEditView().setText(Accounts.sentCode(phone));
        waitFor(() -> shadowOf(code).peekNextStartedActivity() != null);
        SetPassword set = Robolectric.buildActivity(SetPassword.class, shadowOf(code).getNextStartedActivity()).setup().get();
        set.mDataBinding.loginLibSetPasswordEdit.setText("first2024");
        waitFor(() -> set.mDataBinding.loginLibSetPasswordNext.isClickable());
        set.mDataBinding.loginLibSetPasswordNext.performClick();
        waitFor(() -> set.perfectPopup != null && set.perfectPopup.isShowing());
        assertTrue(set.perfectPopup.isShowing());

        // Confirming the popup opens AddPassengerActivity. Its contactInfo passenger is marked as
        // the user's own (YesNo.TRUE) and carries the registered phone.
        set.perfectPopup.contentView.findViewById(com.caltevan.base.R.id.popup_prefect_ensure).performClick();
        waitFor(() -> shadowOf(set).peekNextStartedActivity() != null);
        Intent toSelf = shadowOf(set).getNextStartedActivity();
        assertEquals(AddPassengerActivity.class.getName(), toSelf.getComponent().getClassName());
        Passenger self = (Passenger) toSelf.getSerializableExtra("contactInfo");
        assertEquals(YesNo.TRUE, self.getIsSelf());
        assertEquals(phone, self.getPhone());
    }
}
