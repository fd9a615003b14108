package com.caltevan.base.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.web.bridge.BstJsApi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.StandInServer;

/**
 * The H5 container and the PDF page (issue 5): the page's URL is loaded; a tel: link opens the dialer; the JS
 * bridge's close ends the page; the PDF page shows the file through its asset page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // the app's Retrofit keeps the first base URL it is built with: the stand-in must be up before any screen
        StandInServer.start();
    }


    @Test
    public void webPageLoadsItsUrlDialsAndClosesFromTheBridge() {
        Intent intent = new Intent(BaseApplication.getInstance(), BaseWebActivity.class);
        intent.putExtra("url", "https://h5.example/order/detail");
        intent.putExtra("title", "订单详情");
        BaseWebActivity page = Robolectric.buildActivity(BaseWebActivity.class, intent).setup().get();
        WebView web = (WebView) page.mDataBinding.baseWebView.getChildAt(0);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://h5.example/order/detail"));

        page.handleUrl(null, "tel:4000000001");
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:4000000001"), dial.getData());

        new BstJsApi(page, page).onClose(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void pdfPageShowsTheFileThroughItsAssetPage() {
        Intent intent = new Intent(BaseApplication.getInstance(), BasePdfActivity.class);
        intent.putExtra("url", "https://files.example/policy.pdf");
        intent.putExtra("title", "保单");
        BasePdfActivity page = Robolectric.buildActivity(BasePdfActivity.class, intent).setup().get();
        assertEquals("file:///android_asset/index.html?https://files.example/policy.pdf",
                shadowOf(page.mDataBinding.libPdfWebView).getLastLoadedUrl());
        assertEquals("保单", page.mDataBinding.libPdfTitle.getTitle());
    }
}
