/*
 * Drives the coupon choice screen against StandInServer for a logged-in user. The test builds a
 * one-passenger ticket CouponRequest at a given order amount, launches CouponChoice with it, and
 * polls until the presenter's coupon list fills. It then checks which coupons are usable at that
 * amount. A click through CouponChoiceTouchListener on the first row finishes the screen and hands
 * the chosen coupon back in the result intent. The server is started once per class before any
 * screen is built, and loginFirstUser runs before choice because the coupons asserted belong to
 * that user.
 */
package com.caltevan.base.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.coupon.presenter.CouponChoicePresenter;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.global.CouponChoiceResult;
import com.caltevan.base.data.global.CouponRequest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import constants.IntentKeys;
import stub.server.StandInServer;

/**
 * Choosing a coupon for an order, matched by the stand-in from the order's trade type, amount and items.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponChoiceTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /**
     * Polls condition, idling the Robolectric main looper 20 ms at a time so posted callbacks run.
     * It gives up silently after 15 s, leaving the caller's assertions to report the failure. The
     * final idle drains anything posted by the last response.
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
        // Finds the user record by its phone column in StandInServer's data and opens a session
        // for it. Storing the returned token on the application marks the app as logged in as that
        // user.
        String token = StandInServer.data().login(StandInServer.data().find("users", "phone", "13800000001"));
        BaseApplication.getInstance().setUserToken(token);
    }

    /**
     * The card's ticket price equals the order amount and its service price is 0, so the amount
     * string passed in is the whole order value; for example, "20" gives a 20 order.
     */
    private static CouponChoice choice(String amount) {
        CouponRequest request = new CouponRequest();
        request.tradeType = BizType.TICKET.getCode();
        request.orderAmount = amount;
        request.orderTime = "2030-01-01 08:00:00";
        request.attachArgs = new CouponRequest.AttachArgs();
        request.attachArgs.couponRegionStart = "S520101";
        request.attachArgs.couponRegionEnd = "遵义汽车站";
        request.cardList = new ArrayList<>();
        CouponRequest.CouponCardInfo card = new CouponRequest.CouponCardInfo();
        card.cardType = "ID_CARD";
        card.cardNumber = "520102199001011234";
        card.ticketPrice = amount;
        card.servicePrice = "0";
        request.cardList.add(card);
        Intent intent = new Intent(BaseApplication.getInstance(), CouponChoice.class);
        intent.putExtra(IntentKeys.KEY_COUPON_REQUEST, request);
        intent.putExtra("pageType", 8);
        // setup() takes the activity through create, start and resume before it is handed back.
        return Robolectric.buildActivity(CouponChoice.class, intent).setup().get();
    }

    @Test
    public void orderCouponsAreMatchedFromTheAmountAndChosen() throws Exception {
        loginFirstUser();
        CouponChoice small = choice("20");
        CouponChoicePresenter smallPresenter = (CouponChoicePresenter) small.mPresenter;
        // Waits on the coupon list rather than couponCount, because at 20 the count stays 0 and
        // could never signal that the answer arrived.
        waitFor(() -> !smallPresenter.coupons.isEmpty());
        assertEquals("20 yuan reaches no threshold of the bus coupon", 0, smallPresenter.couponCount);
        CouponChoiceResult.ChoiceCoupon busCoupon = null;
        // Searches by code because the order of the list at 20 is not asserted; if C0001 is
        // absent, busCoupon stays null and the next line throws.
        for (CouponChoiceResult.ChoiceCoupon coupon : smallPresenter.coupons) {
            if ("C0001".equals(coupon.getCode())) {
                busCoupon = coupon;
            }
        }
        assertFalse(busCoupon.isUsable());
        assertEquals("订单金额未满30元", busCoupon.getReason());

        // At 50 the same coupon passes its 30 threshold, so it is counted, listed first and
        // usable.
        CouponChoice big = choice("50");
        CouponChoicePresenter bigPresenter = (CouponChoicePresenter) big.mPresenter;
        waitFor(() -> !bigPresenter.coupons.isEmpty());
        assertEquals(1, bigPresenter.couponCount);
        assertEquals("C0001", bigPresenter.coupons.get(0).getCode());
        assertTrue(bigPresenter.coupons.get(0).isUsable());

        // Calls the listener directly for row 0 with a null view. The screen finishes with result
        // code 8, the same number as the pageType extra, and returns the chosen coupon under
        // usedCoupon.
        new touch.CouponChoiceTouchListener(big).onSimpleItemClick(big.adapter, null, 0);
        assertTrue(big.isFinishing());
        assertEquals(8, shadowOf(big).getResultCode());
        CouponChoiceResult.Coupon used = (CouponChoiceResult.Coupon) shadowOf(big).getResultIntent().getSerializableExtra("usedCoupon");
        assertEquals("C0001", used.getId());
    }
}
