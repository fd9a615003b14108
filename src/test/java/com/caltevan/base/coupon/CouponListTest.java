package com.caltevan.base.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.account.LoginCode;
import com.caltevan.base.coupon.presenter.CouponPresenter;
import com.caltevan.base.coupon.presenter.CouponRulePresenter;
import com.caltevan.base.data.enums.VerifyCodeType;
import com.caltevan.base.databinding.ActivityLibLoginCodeBinding;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.server.StandInServer;
import stub.server.base.Accounts;

/**
 * My coupons and their rules (issue 6), from the stand-in's coupons of the logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponListTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in the data file's first user (13800000001, who holds coupons) by SMS code. */
    private static void loginFirstUser() throws InterruptedException {
        BaseApplication.getInstance().setUserToken("");
        Intent intent = new Intent(BaseApplication.getInstance(), LoginCode.class);
        intent.putExtra("phone", "13800000001");
        intent.putExtra("verifyCodeType", VerifyCodeType.DYNAMIC_LOGIN.getValue());
        LoginCode code = Robolectric.buildActivity(LoginCode.class, intent).setup().get();
        String before = Accounts.sentCode("13800000001");
        waitFor(() -> Accounts.sentCode("13800000001") != null && !Accounts.sentCode("13800000001").equals(before));
        ((ActivityLibLoginCodeBinding) code.mDataBinding).loginLibCodeVerify.getEditView().setText(Accounts.sentCode("13800000001"));
        waitFor(() -> BaseApplication.getInstance().isLogin());
        assertTrue(BaseApplication.getInstance().isLogin());
    }

    @Test
    public void myCouponsAndRulesAreListed() throws Exception {
        loginFirstUser();
        CouponActivity mine = Robolectric.buildActivity(CouponActivity.class).setup().get();
        CouponPresenter presenter = (CouponPresenter) mine.mPresenter;
        waitFor(() -> presenter.coupons.size() == 3);
        assertEquals(3, presenter.coupons.size());

        CouponRule rules = Robolectric.buildActivity(CouponRule.class).setup().get();
        CouponRulePresenter rulePresenter = (CouponRulePresenter) rules.mPresenter;
        waitFor(() -> rulePresenter.rules.size() == 3);
        assertEquals(3, rulePresenter.rules.size());
    }
}
