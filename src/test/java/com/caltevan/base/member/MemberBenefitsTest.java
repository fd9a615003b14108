/*
 * Walks a member card from a bus shift to a benefit page. BusModel first fetches tomorrow's
 * schedules from StandInServer to get a real shift. BusShiftCardActivity is opened with that shift
 * and one card parsed from JSON, and a synthetic touch on the card row brings up MemberCardPopup.
 * A click on the popup's first benefit starts MemberRightDetail, which is then built from the
 * captured intent and checked for its title and introduction. Each step waits through await on the
 * previous step's asynchronous result.
 */
package com.caltevan.base.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.data.global.MemberLineResultG;
import com.caltevan.base.databinding.ActivityLibMemberRightDetailBinding;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.http.factory.GsonFactory;
import com.caltevan.ticket.data.entity.bus.BusShiftInfo;
import com.caltevan.ticket.data.entity.bus.CustomSchedules;
import com.caltevan.ticket.expand.bus.BusShiftCardActivity;
import com.caltevan.ticket.mvp.model.BusModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stub.server.StandInServer;

/**
 * Member card benefits, from the bus card page (opened with a line's member card, as the order detail's
 * 再次购买 opens it): a tap on the card shows the stand-in's card and its benefits in the card popup; a tap on a
 * benefit opens its page with its introduction.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberBenefitsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // the app's Retrofit keeps the first base URL it is built with: the stand-in must be up before any screen
        StandInServer.start();
    }

    /**
     * Fails the test after 30 s instead of returning, so a stalled step is reported at the wait
     * where it stalled. It does no final idle once the condition holds.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    @Test
    public void cardPopupAndBenefitPageFromTheCardPage() throws Exception {
        // 遵义 -> 贵阳 tomorrow: a line selling the member card M001 (出行月卡)
        AtomicReference<BusShiftInfo> shift = new AtomicReference<>();
        Map<String, String> search = new HashMap<>();
        search.put("startCityNo", "520300");
        search.put("endCityNo", "520100");
        // The date is computed from today, so the search always asks for the next day whenever the
        // test runs.
        search.put("drvDate", LocalDate.now().plusDays(1).toString());
        // Only onResult is overridden, and it takes the first schedule as the shift for the card
        // page.
        new BusModel().getCustomSchedules(search, new SingleCallBack<BaseResult<CustomSchedules>>() {
            @Override
            public void onResult(BaseResult<CustomSchedules> result) {
                shift.set(result.getBody().getSchedules().get(0));
            }
        });
        await(() -> shift.get() != null);
        ArrayList<MemberLineResultG> cards = new ArrayList<>();
        // Builds the card with the app's shared Gson from JSON holding only its id and name.
        cards.add(GsonFactory.getSingletonGson().fromJson("{\"memberCardId\":\"M001\",\"memberCardName\":\"出行月卡\"}",
                MemberLineResultG.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusShiftCardActivity.class);
        intent.putExtra("shift", shift.get());
        intent.putParcelableArrayListExtra("cards", cards);
        // visible() attaches the window, so the list's rows get laid out and can receive touches.
        BusShiftCardActivity page = Robolectric.buildActivity(BusShiftCardActivity.class, intent).setup().visible().get();

        // rows: the shift, the member card, the plain ticket; a finger's tap on the card
        RecyclerView rows = page.mDataBinding.busShiftCardRecycler;
        // Idles once so the adapter binds and lays out its rows before position 1 is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View card = rows.findViewHolderForAdapterPosition(1).itemView;
        long now = SystemClock.uptimeMillis();
        float x = card.getLeft() + card.getWidth() / 2f;
        float y = card.getTop() + card.getHeight() / 2f;
        // Sends a down and an up at the centre of row 1, 50 ms apart, through the RecyclerView
        // itself, so its touch handling sees an ordinary tap.
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The popup appears asynchronously, so the wait polls the latest popup window until it is
        // a MemberCardPopup.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof MemberCardPopup);
        MemberCardPopup popup = (MemberCardPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("出行月卡", popup.headInfoView.cardName.getText().toString());
        // The card shown carries exactly one benefit.
        assertEquals(1, popup.benefits.size());

        // The popup's list is measured at 1080 wide and up to 2000 high, then laid out by hand.
        // Its rows exist only after layout, so findViewWithTag would find nothing without this
        // step.
        popup.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        popup.recyclerView.layout(0, 0, 1080, popup.recyclerView.getMeasuredHeight());
        // The tag picks the row of the first benefit.
        popup.recyclerView.findViewWithTag("rights##0##0").performClick();
        // The started activity is first polled with peek, then taken with getNextStartedActivity
        // so its intent can be replayed.
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent benefit = shadowOf(page).getNextStartedActivity();
        assertEquals(MemberRightDetail.class.getName(), benefit.getComponent().getClassName());
        // The captured intent is replayed into a new MemberRightDetail to read what the page
        // shows.
        MemberRightDetail detail = Robolectric.buildActivity(MemberRightDetail.class, benefit).setup().get();
        ActivityLibMemberRightDetailBinding binding = (ActivityLibMemberRightDetailBinding) detail.mDataBinding;
        assertEquals("购票立减", binding.memberRightTitle.getTitle());
        // trim ignores whitespace around the introduction text in the view.
        assertEquals("开卡后购票每单立减2元", binding.memberRightText1.getText().toString().trim());
    }
}
