/*
 * Drives the account-security activities under Robolectric against StandInServer: each test
 * registers its own phone number through AccountFlows.register, works the pages through their data
 * bindings, and then reads the server's users collection to check what was stored. waitFor keeps
 * the paused main looper moving while requests run on other threads, so their answers reach the
 * UI. tap sends a real touch sequence to a list row. The three tests use different numbers, so the
 * users one test creates or removes never meet another test's lookups.
 */
package com.caltevan.base.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.VerifyCodeType;
import com.caltevan.base.databinding.ActivityLibCancelAccountChoiceBinding;
import com.caltevan.base.databinding.ActivityLibChangePasswordBinding;
import com.caltevan.base.databinding.ActivityLibChangePhoneBinding;
import com.caltevan.base.databinding.ActivityLibLoginCodeBinding;
import com.caltevan.base.databinding.ActivityLibSetPasswordBinding;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import constants.IntentKeys;
import stub.server.StandInServer;
import stub.server.base.Accounts;

/**
 * Account security: change the password (the old one must be right; the new one logs in), change the
 * phone (SMS code for the new number), cancel the account (every consequence confirmed first).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {

    /**
     * Starts the server once for the whole class, before the first test sends a request.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /**
     * Polls the condition for at most 15000 ms of wall time. Each round advances the main looper's
     * clock by 20 ms and sleeps 20 ms of real time, so background calls can post their results
     * back. On timeout it returns without failing, which leaves the assertion after it to report
     * the failure. The last idle runs whatever the final round posted.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the centre of a row by sending ACTION_DOWN and then ACTION_UP 50 ms later through the
     * RecyclerView, so the adapter's own touch handling runs. The row must already be laid out, or
     * findViewByPosition returns null and getLeft throws.
     */
    public static void tap(RecyclerView recycler, int position) {
        View item = recycler.getLayoutManager().findViewByPosition(position);
        // Centre in the RecyclerView's coordinates: a row at left 0 and width 480 gives x = 240.
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A wrong old password gives the toast and keeps the page open; the right one on the same page
     * finishes it and stores the new password.
     */
    @Test
    public void changedPasswordNeedsTheOldOne() throws Exception {
        AccountFlows.register("13900000101", "first111");
        ChangePassword page = Robolectric.buildActivity(ChangePassword.class).setup().get();
        ActivityLibChangePasswordBinding binding = (ActivityLibChangePasswordBinding) page.mDataBinding;
        binding.loginLibChangeOldPwd.setText("not-it");
        binding.loginLibChangeNewPwd.setText("second222");
        binding.loginLibChangeNewPwdAgain.setText("second222");
        binding.loginLibChangePasswordNext.performClick();
        // The assertion that follows reports the outcome when the wait timed out.
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());

        // Only the old-password field is corrected; both new-password fields keep the values typed
        // for the first attempt.
        binding.loginLibChangeOldPwd.setText("first111");
        binding.loginLibChangePasswordNext.performClick();
        waitFor(page::isFinishing);
        assertTrue(page.isFinishing());
        // Reads the stored password straight from the server's users record for this phone.
        assertEquals("second222", StandInServer.data().find("users", "phone", "13900000101").get("password").getAsString());
    }

    @Test
    public void changedPhoneNeedsTheCodeOfTheNewNumber() throws Exception {
        AccountFlows.register("13900000102", "phone111");
        Intent intent = new Intent(BaseApplication.getInstance(), ChangePhone.class);
        intent.putExtra(IntentKeys.KEY_PHONE, "13900000102");
        ChangePhone page = Robolectric.buildActivity(ChangePhone.class, intent).setup().get();
        ActivityLibChangePhoneBinding binding = (ActivityLibChangePhoneBinding) page.mDataBinding;
        binding.changePhoneLibEdit.setText("13900000103");
        // Next becomes clickable only after the typed number has passed the page's input check, so
        // it is waited for instead of clicked at once.
        waitFor(() -> binding.changePhoneLibNext.isClickable());
        binding.changePhoneLibNext.performClick();
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);

        // Pops the intent that the wait above only peeked at.
        Intent toCode = shadowOf(page).getNextStartedActivity();
        assertEquals(VerifyCodeType.CHANGE_BINDING_PHONE.getValue(), toCode.getStringExtra("verifyCodeType"));
        // Building the code page is enough to have a code sent to the new number; the wait is for
        // the server to record it.
        LoginCode code = Robolectric.buildActivity(LoginCode.class, toCode).setup().get();
        waitFor(() -> Accounts.sentCode("13900000103") != null);
        ((ActivityLibLoginCodeBinding) code.mDataBinding).loginLibCodeVerify.getEditView().setText(Accounts.sentCode("13900000103"));
        // Typing the full code starts verification with no button press; the page finishes once
        // the change succeeds.
        waitFor(code::isFinishing);

        assertTrue(code.isFinishing());
        // The user record now carries the new number, and no record is left under the old one.
        assertNotNull(StandInServer.data().find("users", "phone", "13900000103"));
        assertNull(StandInServer.data().find("users", "phone", "13900000102"));
    }

    @Test
    public void cancelledAccountIsGone() throws Exception {
        AccountFlows.register("13900000104", "gone1111");
        Intent intent = new Intent(BaseApplication.getInstance(), CancelChoice.class);
        intent.putExtra("phone", "13900000104");
        // visible() makes the activity lay out its views, so the RecyclerView rows exist for tap
        // to find.
        CancelChoice choice = Robolectric.buildActivity(CancelChoice.class, intent).setup().visible().get();
        ActivityLibCancelAccountChoiceBinding binding = (ActivityLibCancelAccountChoiceBinding) choice.mDataBinding;
        // Next is checked before each of the five taps: it stays unclickable until every row has
        // been tapped.
        for (int i = 0; i < 5; i++) {
            assertFalse(binding.cancelChoiceNext.isClickable());
            tap(binding.cancelChoiceRecycler, i);
        }
        assertTrue(binding.cancelChoiceNext.isClickable());
        binding.cancelChoiceNext.performClick();
        // The click starts CancelAccount right away, so the intent is read with no wait.
        Intent toCancel = shadowOf(choice).getNextStartedActivity();
        assertEquals(CancelAccount.class.getName(), toCancel.getComponent().getClassName());

        CancelAccount cancel = Robolectric.buildActivity(CancelAccount.class, toCancel).setup().get();
        cancel.findViewById(com.caltevan.base.R.id.cancel_account_next).performClick();
        // Confirming cancels the account; the page finishes, the app is logged out and the server
        // no longer holds the user.
        waitFor(cancel::isFinishing);

        assertTrue(cancel.isFinishing());
        assertFalse(BaseApplication.getInstance().isLogin());
        assertNull(StandInServer.data().find("users", "phone", "13900000104"));
    }
}
