package com.caltevan.base.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.VerifyCodeType;
import com.caltevan.base.databinding.ActivityLibLoginCodeBinding;
import com.caltevan.base.databinding.ActivityLibSetPasswordBinding;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.server.base.Accounts;

/**
 * Account steps the account tests share: waiting on the main looper, registering a phone through the app's
 * screens.
 */
final class AccountFlows {

    private AccountFlows() {
    }

    /**
     * Polls for at most 15 seconds, running 20 ms of main-looper work and sleeping 20 ms per
     * round. A timeout does not fail here, so the caller's assertion is what reports it.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Registers the phone through LoginCode and sets its password through SetPassword; the user stays logged in. */
    static void register(String phone, String password) throws InterruptedException {
        // Clears the token first, so the logged-in state checked at the end can only come from
        // this registration.
        BaseApplication.getInstance().setUserToken("");
        Intent intent = new Intent(BaseApplication.getInstance(), LoginCode.class);
        intent.putExtra("phone", phone);
        intent.putExtra("verifyCodeType", VerifyCodeType.REGISTER.getValue());
        LoginCode code = Robolectric.buildActivity(LoginCode.class, intent).setup().get();
        waitFor(() -> Accounts.sentCode(phone) != null);
        ((ActivityLibLoginCodeBinding) code.mDataBinding).loginLibCodeVerify.getEditView().setText(Accounts.sentCode(phone));
        waitFor(() -> shadowOf(code).peekNextStartedActivity() != null);
        SetPassword set = Robolectric.buildActivity(SetPassword.class, shadowOf(code).getNextStartedActivity()).setup().get();
        ActivityLibSetPasswordBinding binding = set.mDataBinding;
        binding.loginLibSetPasswordEdit.setText(password);
        // The next button becomes clickable only after the password is accepted. The perfect popup
        // appearing marks the end of the flow, and the user must be logged in by then.
        waitFor(() -> binding.loginLibSetPasswordNext.isClickable());
        binding.loginLibSetPasswordNext.performClick();
        waitFor(() -> set.perfectPopup != null);
        assertTrue(BaseApplication.getInstance().isLogin());
    }

}
