/*
 * Opens RichActivity and ProtocolListActivity against the content that StandInServer serves and
 * checks what reaches the WebView, the toasts, the back handling and the notice list's taps. rich
 * builds the page from a protocol code and a title; loaded reads back the last HTML handed to the
 * page's WebView, or null when none was loaded. waitFor keeps the main looper moving until the
 * content request has answered.
 */
package com.caltevan.base.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.content.presenter.ProtocolListPresenter;
import com.caltevan.base.databinding.ActivityLibProtocolBinding;
import com.caltevan.base.databinding.ActivityLibRichBinding;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import constants.IntentKeys;
import stub.server.StandInServer;

/**
 * The rich text page by protocol code and the notice list, against the stand-in's contents; a code the
 * stand-in doesn't know takes the code's own error path.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {

    /**
     * Starts the server once before any test of this class.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /**
     * Polls up to 15000 ms in 20 ms looper and sleep steps; a timeout returns silently, and the
     * assertion after it fails instead.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ShadowWebView.LoadDataWithBaseURL loaded(RichActivity page) {
        // The WebView sits as the first child of the binding's container; the result is null until
        // loadDataWithBaseURL has been called.
        WebView web = (WebView) ((ActivityLibRichBinding) page.mDataBinding).noticeTicketWebView.getChildAt(0);
        return shadowOf(web).getLastLoadDataWithBaseURL();
    }

    /**
     * Passes the protocol code and the title the page shows in its title bar.
     */
    private static RichActivity rich(String code) {
        Intent intent = new Intent(BaseApplication.getInstance(), RichActivity.class);
        intent.putExtra(IntentKeys.KEY_PROTOCOL_CODE, code);
        intent.putExtra(IntentKeys.KEY_TITLE, "协议");
        return Robolectric.buildActivity(RichActivity.class, intent).setup().get();
    }

    @Test
    public void protocolByCodeIsShown() throws Exception {
        // The content for common_privacy arrives as HTML loaded into the WebView, and the given
        // title is shown.
        RichActivity page = rich("common_privacy");
        waitFor(() -> loaded(page) != null);
        assertTrue(loaded(page).data.contains("用户隐私协议"));
        assertEquals("协议", ((ActivityLibRichBinding) page.mDataBinding).noticeTicketTitle.getTitle());
    }

    @Test
    public void unknownProtocolCodeIsRefused() throws Exception {
        // An unknown code gives the toast, and nothing is loaded into the WebView.
        RichActivity page = rich("no_such_protocol");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("内容不存在", ShadowToast.getTextOfLatestToast());
        assertNull(loaded(page));
    }

    @Test
    public void backGoesBackInThePageBeforeClosing() throws Exception {
        Intent intent = new Intent(BaseApplication.getInstance(), RichActivity.class);
        intent.putExtra(IntentKeys.KEY_URL, "https://h5.example/notice");
        // With a URL extra the page loads the address directly instead of fetching protocol
        // content.
        RichActivity page = Robolectric.buildActivity(RichActivity.class, intent).setup().get();
        WebView web = (WebView) ((ActivityLibRichBinding) page.mDataBinding).noticeTicketWebView.getChildAt(0);
        // Two history entries, the loaded address and a detail page, let the WebView go back once.
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory("https://h5.example/notice/detail");

        // The first back returns within the WebView to the notice address, now carrying a query
        // string, and keeps the page open; the second back, with no history left, closes it.
        page.onBackPressed();
        assertFalse(page.isFinishing());
        assertTrue(web.getUrl().startsWith("https://h5.example/notice?"));
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void noticeListOpensTheTappedNotice() throws Exception {
        Intent intent = new Intent(BaseApplication.getInstance(), ProtocolListActivity.class);
        intent.putExtra(IntentKeys.KEY_TYPE, "NOTICE");
        // visible() lays out the list so its rows can be touched; the wait is for the presenter to
        // hold both notices.
        ProtocolListActivity list = Robolectric.buildActivity(ProtocolListActivity.class, intent).setup().visible().get();
        ProtocolListPresenter presenter = (ProtocolListPresenter) list.mPresenter;
        waitFor(() -> presenter.protocolList.size() == 2);
        assertEquals(2, presenter.protocolList.size());

        RecyclerView recycler = ((ActivityLibProtocolBinding) list.mDataBinding).protocolTicketRecycler;
        waitFor(() -> recycler.getLayoutManager().findViewByPosition(0) != null);
        View first = recycler.getLayoutManager().findViewByPosition(0);
        long now = SystemClock.uptimeMillis();
        float x = first.getLeft() + first.getWidth() / 2f;
        float y = first.getTop() + first.getHeight() / 2f;
        // Taps the first row's centre with a DOWN and UP pair 50 ms apart, so the adapter's click
        // handling runs.
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();

        // The tapped notice opens RichActivity with its own protocol code, notice_spring.
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(RichActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("notice_spring", opened.getStringExtra(IntentKeys.KEY_PROTOCOL_CODE));
    }
}
