/*
 * Runs SetActivity, PermissionActivity and PersonalActivity against StandInServer, which is
 * started once per class; each test begins logged out. Tests that need an account go through the
 * real LoginPassword screen via login(). PopupWindows the screens open are read from the
 * application shadow's latest popup. Asynchronous results are awaited with the same polling
 * waitFor that AboutScreensTest uses.
 */
package com.caltevan.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.app.main.presenter.PersonalPresenter;
import com.caltevan.base.BaseApplication;
import com.caltevan.base.account.LoginPassword;
import com.caltevan.base.data.enums.YesNo;
import com.caltevan.base.databinding.ActivityLibLoginPasswordBinding;
import com.caltevan.base.util.PrivacyManager;
import com.caltevan.lib.util.LocalCache;
import com.zh.carbyticket.databinding.ActivityTicketPersonalBinding;
import com.zh.carbyticket.databinding.ActivityTicketSetBinding;
import com.zh.carbyticket.databinding.ActivityTicketSysPermissionBinding;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import d3.PushManager;
import route.PageType;
import stub.server.StandInServer;

/**
 * The Own tab's settings: clearing the cache, the push switch behind the privacy guard, the account
 * security row and the system permission list; the profile with logout.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndProfileTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Before
    public void loggedOut() {
        BaseApplication.getInstance().setUserToken("");
    }

    /**
     * Polls for up to 15 seconds of wall-clock time, advancing the looper by 20 ms and sleeping 20
     * ms per round, then runs any remaining posted work.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the password login with the phone as an extra and types the password. It waits for the
     * next button to become clickable, clicks it, and then waits for the page to finish before
     * asserting a session exists. The phone and password must match a user in the server's data.
     */
    private static void login(String phone, String password) throws InterruptedException {
        Intent intent = new Intent(BaseApplication.getInstance(), LoginPassword.class);
        intent.putExtra("phone", phone);
        LoginPassword page = Robolectric.buildActivity(LoginPassword.class, intent).setup().get();
        ActivityLibLoginPasswordBinding binding = (ActivityLibLoginPasswordBinding) page.mDataBinding;
        binding.loginLibPasswordEdit.setText(password);
        waitFor(() -> binding.loginLibPasswordNext.isClickable());
        binding.loginLibPasswordNext.performClick();
        waitFor(page::isFinishing);
        assertTrue(BaseApplication.getInstance().isLogin());
    }

    private static PopupWindow latestPopup() {
        // Returns the most recently created PopupWindow anywhere in the app, so it must be called
        // right after the action that opens the popup being checked.
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void clearCacheEmptiesTheCacheFolders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A 4096-byte file in the cache directory makes the reported cache size non-zero.
        File cached = new File(app.getCacheDir(), "old-picture.jpg");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        ActivityTicketSetBinding binding = (ActivityTicketSetBinding) set.mDataBinding;
        // The size is computed asynchronously, so the test waits until the screen has filled in
        // the text.
        waitFor(() -> !set.cacheSizeText.isEmpty());
        assertEquals(set.cacheSizeText, binding.setTicketClear.getCenterView().getText().toString());
        assertFalse("0K".equals(set.cacheSizeText));

        binding.setTicketClear.performClick();
        waitFor(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cached.exists());
        assertEquals("0K", binding.setTicketClear.getCenterView().getText().toString());
    }

    @Test
    public void pushSwitchIsStoredAndTurnsOnOnlyWithPrivacyConsent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrivacyManager.setAgreed(app);
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().visible().get();
        ActivityTicketSetBinding binding = (ActivityTicketSetBinding) set.mDataBinding;
        View track = binding.setTicketPushSwitch.findViewById(com.caltevan.lib.R.id.widget_switch_track);
        assertTrue(binding.setTicketPushSwitch.isSelected());

        // Each tap on the track flips the switch and stores the matching YesNo value under
        // PushManager's key: off, then on again.
        track.performClick();
        assertEquals(YesNo.FALSE.getValue(), LocalCache.getSimpleString(app, PushManager.KEY_PUSH_SWITCH));
        track.performClick();
        assertEquals(YesNo.TRUE.getValue(), LocalCache.getSimpleString(app, PushManager.KEY_PUSH_SWITCH));

        // a user who refused the privacy agreement is asked again; refusing again turns the switch back off
        track.performClick();
        PrivacyManager.setRestricted(app);
        // In restricted mode, turning the switch on opens the privacy guard popup instead of
        // switching straight away.
        track.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow guard = latestPopup();
        assertTrue(guard.isShowing());
        // The left button refuses, so the switch ends unselected and FALSE is stored.
        guard.getContentView().findViewById(com.caltevan.lib.R.id.dialog_text_left).performClick();
        assertFalse(binding.setTicketPushSwitch.isSelected());
        assertEquals(YesNo.FALSE.getValue(), LocalCache.getSimpleString(app, PushManager.KEY_PUSH_SWITCH));
    }

    @Test
    public void securityRowOnlyWhenLoggedInAndThePermissionList() throws Exception {
        SetActivity loggedOut = Robolectric.buildActivity(SetActivity.class).setup().get();
        // The account security row is hidden while no one is logged in.
        assertEquals(View.GONE, ((ActivityTicketSetBinding) loggedOut.mDataBinding).setTicketAccountSecurity.getVisibility());

        login("13800000002", "pass67890");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        ActivityTicketSetBinding binding = (ActivityTicketSetBinding) set.mDataBinding;
        assertEquals(View.VISIBLE, binding.setTicketAccountSecurity.getVisibility());
        binding.setTicketAccountSecurity.performClick();
        assertEquals(SecurityActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());

        binding.setTicketSystemPermission.performClick();
        Intent toPermissions = shadowOf(set).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), toPermissions.getComponent().getClassName());
        PermissionActivity permissions = Robolectric.buildActivity(PermissionActivity.class, toPermissions).setup().visible().get();
        RecyclerView recycler = ((ActivityTicketSysPermissionBinding) permissions.mDataBinding).ticketSysRecycler;
        // The permission screen lists five rows; the tap below hits the fourth, at position 3,
        // using the same centre-point touch as AboutScreensTest.tap.
        assertEquals(5, recycler.getAdapter().getItemCount());
        View row = recycler.getLayoutManager().findViewByPosition(3);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        Intent toSystem = shadowOf(permissions).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, toSystem.getAction());
        // That row opens the system's app details screen for this package, using a package: URI.
        assertEquals("package:" + permissions.getPackageName(), toSystem.getData().toString());
    }

    @Test
    public void profileShowsTheUserAndLogoutEndsTheSession() throws Exception {
        login("13800000002", "pass67890");
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().visible().get();
        PersonalPresenter presenter = (PersonalPresenter) personal.mPresenter;
        // The user info arrives asynchronously from the server.
        waitFor(() -> presenter.userInfo != null);
        assertNotNull(presenter.userInfo);
        assertEquals("13800000002", presenter.userInfo.getPhone());
        TextView phone = ((ActivityTicketPersonalBinding) personal.mDataBinding).personalTicketMobileNumber
                .findViewById(com.caltevan.lib.R.id.widget_label_extra);
        assertTrue(phone.isShown());
        // The phone number is masked, keeping the first three and last four digits: 13800000002
        // becomes 138****0002.
        assertEquals("138****0002", phone.getText().toString());
        assertEquals(1, presenter.userInfoCache.loadAll().size());

        ((ActivityTicketPersonalBinding) personal.mDataBinding).personalTicketExitLogin.performClick();
        PopupWindow confirm = latestPopup();
        assertTrue(confirm.isShowing());
        // The right button confirms logout in the popup opened by the exit row.
        confirm.getContentView().findViewById(com.caltevan.lib.R.id.dialog_text_right).performClick();

        assertFalse(BaseApplication.getInstance().isLogin());
        assertEquals(0, presenter.userInfoCache.loadAll().size());
        assertTrue(personal.isFinishing());
        // The screen finishes with MAIN_OWN's value as its result code.
        assertEquals(PageType.MAIN_OWN.getValue(), shadowOf(personal).getResultCode());
    }
}
