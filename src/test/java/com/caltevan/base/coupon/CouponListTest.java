/*
 * Checks that the logged-in user's coupon list and coupon rules load from StandInServer. After the
 * first user is logged in, CouponActivity and CouponRule are built in turn, and each presenter's
 * list is polled until it holds three entries. waitFor idles the main looper so response callbacks
 * land, and it times out quietly after 15 s, leaving the size assertions to report the failure.
 */
package com.caltevan.base.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.coupon.presenter.CouponPresenter;
import com.caltevan.base.coupon.presenter.CouponRulePresenter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.server.StandInServer;

/**
 * My coupons and their rules, from the stand-in's coupons of the logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponListTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /**
     * Each pass idles the looper for 20 ms of its clock and sleeps 20 ms of real time, so
     * background responses can arrive and their callbacks can run.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The data file's first user (13800000001, who holds coupons) is logged in (a stand-in session). */
    private static void loginFirstUser() {
        // Opens a StandInServer session for the user found by phone and stores the token, so the
        // app counts as logged in when the screens load.
        String token = StandInServer.data().login(StandInServer.data().find("users", "phone", "13800000001"));
        BaseApplication.getInstance().setUserToken(token);
    }

    @Test
    public void myCouponsAndRulesAreListed() throws Exception {
        loginFirstUser();
        CouponActivity mine = Robolectric.buildActivity(CouponActivity.class).setup().get();
        CouponPresenter presenter = (CouponPresenter) mine.mPresenter;
        // Polls for the exact size, so a wrong count shows up as a timeout followed by the failing
        // assertion.
        waitFor(() -> presenter.coupons.size() == 3);
        assertEquals(3, presenter.coupons.size());

        // The rules screen is built without an intent; its presenter's list is polled the same way
        // as the coupons.
        CouponRule rules = Robolectric.buildActivity(CouponRule.class).setup().get();
        CouponRulePresenter rulePresenter = (CouponRulePresenter) rules.mPresenter;
        waitFor(() -> rulePresenter.rules.size() == 3);
        assertEquals(3, rulePresenter.rules.size());
    }
}
