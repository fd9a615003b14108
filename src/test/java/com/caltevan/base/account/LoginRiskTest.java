/*
 * Checks the login pages' guards: LoginActivity starts nothing until the agreement box is ticked,
 * and LoginPassword puts a slider captcha in front of the login after wrong passwords and finally
 * shows an error popup with the service phone. page opens a password page with the password
 * already typed. attempt clicks Next, solves any captcha from the number in its tip, and waits
 * until an answer appears: a finished page, an error popup or a new toast. Both helpers depend on
 * waitFor to keep the main looper running while requests are in flight.
 */
package com.caltevan.base.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.databinding.ActivityLibLoginPasswordBinding;
import com.caltevan.base.databinding.ActivityLibLoginBinding;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stub.server.StandInServer;

/**
 * The login screens' protection: the agreements of ProtocolSecret must be accepted before Next; after
 * three wrong passwords the slider captcha (lib's CaptchaPopup) comes first; a locked account gets SafeErrorPopup
 * with the service phone.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRiskTest {

    /**
     * Starts the server once before any test of this class.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /**
     * Polls the condition for up to 15000 ms while advancing the main looper in 20 ms steps; on
     * timeout it returns quietly, and the assertion after it fails instead.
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
        // Runs ten rounds of 30 ms, about 300 ms of real and looper time, for checks where the
        // expected outcome is that nothing happens and so there is no condition to wait on.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        }
    }

    /**
     * Opens LoginPassword for the phone, types the password and returns once Next has been
     * enabled.
     */
    private static LoginPassword page(String phone, String password) throws InterruptedException {
        Intent intent = new Intent(BaseApplication.getInstance(), LoginPassword.class);
        intent.putExtra("phone", phone);
        LoginPassword page = Robolectric.buildActivity(LoginPassword.class, intent).setup().get();
        ActivityLibLoginPasswordBinding binding = (ActivityLibLoginPasswordBinding) page.mDataBinding;
        binding.loginLibPasswordEdit.setText(password);
        waitFor(() -> binding.loginLibPasswordNext.isClickable());
        return page;
    }

    /** Next, and the slider solved from the captcha's tip; the login answer is awaited. */
    private static void attempt(LoginPassword page) throws InterruptedException {
        // Clearing the field means that only a captcha created by this click can satisfy the wait
        // below.
        page.captchaPopup = null;
        // Toast count before the click; any toast shown after it counts as an answer.
        int toasts = ShadowToast.shownToastCount();
        ((ActivityLibLoginPasswordBinding) page.mDataBinding).loginLibPasswordNext.performClick();
        waitFor(() -> page.captchaPopup != null && page.captchaPopup.isShowing() || page.errorPopup != null
                || ShadowToast.shownToastCount() > toasts);
        // When the captcha is up, the first run of digits in its tip is passed, together with
        // 800L, to the popup's access listener. The test then waits for the popup to close, the
        // page to finish, the error popup to appear or a new toast.
        if (page.captchaPopup != null && page.captchaPopup.isShowing()) {
            TextView tip = page.captchaPopup.findViewById(com.caltevan.lib.R.id.captcha_tip);
            Matcher target = Pattern.compile("(\\d+)").matcher(tip.getText());
            assertTrue(target.find());
            int before = ShadowToast.shownToastCount();
            page.captchaPopup.accessListener.onAccess(800L, target.group(1));
            waitFor(() -> !page.captchaPopup.isShowing() || page.isFinishing() || page.errorPopup != null
                    || ShadowToast.shownToastCount() > before);
        }
    }

    @Test
    public void agreementsMustBeAcceptedFirst() throws Exception {
        // Without the agreement box ticked, a valid number and an enabled Next still start no
        // activity.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLibLoginBinding binding = (ActivityLibLoginBinding) login.mDataBinding;
        binding.loginLibPhoneEdit.setText("13800000001");
        waitFor(() -> binding.loginLibPhoneNext.isClickable());
        binding.loginLibPhoneNext.performClick();
        settle();
        assertEquals(null, shadowOf(login).peekNextStartedActivity());

        // The agreement box reports checked after refreshCheck, and the same Next click then
        // starts the next page.
        binding.loginLibSecret.refreshCheck();
        assertTrue(binding.loginLibSecret.isCheck());
        binding.loginLibPhoneNext.performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertNotNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void sliderAfterThreeWrongPasswordsThenLockWithServicePhone() throws Exception {
        String phone = "13900000105";
        AccountFlows.register(phone, "risk1111");
        // An empty token makes the pages start logged out.
        BaseApplication.getInstance().setUserToken("");
        LoginPassword wrong = page(phone, "wrong-one");
        // Three wrong attempts on one page. Afterwards no captcha is left showing, because attempt
        // solves each one that comes up.
        for (int i = 0; i < 3; i++) {
            attempt(wrong);
        }
        assertTrue(wrong.captchaPopup == null || !wrong.captchaPopup.isShowing());

        // A fresh page with the right password: attempt clears any captcha, and the login has to
        // finish the page.
        LoginPassword right = page(phone, "risk1111");
        attempt(right);
        waitFor(right::isFinishing);
        assertTrue("the solved slider and the right password log in", right.isFinishing());

        // Seven more wrong attempts on the first page, the last one waited on until the error
        // popup shows with a non-empty service phone text.
        for (int i = 0; i < 6; i++) {
            attempt(wrong);
        }
        attempt(wrong);
        waitFor(() -> wrong.errorPopup != null && wrong.errorPopup.isShowing());
        assertTrue(wrong.errorPopup.isShowing());
        assertTrue(wrong.errorPopup.telText.getText().length() > 0);
    }
}
