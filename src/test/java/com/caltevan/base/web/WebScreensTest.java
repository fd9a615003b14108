/*
 * Exercises the H5 container, the PDF page, the pay page's return path and the feedback chat under
 * Robolectric. Each test builds the activity from an intent carrying its url, then calls the
 * page's URL handler or the JS bridge object directly. It asserts on the URL the web view last
 * loaded, or on the intent the page started next. Robolectric records started intents without
 * launching them. Work the bridge posts to the main looper only runs after an explicit idle.
 */
package com.caltevan.base.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.web.bridge.BstJsApi;

import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.caltevan.app.main.MainActivity;
import com.caltevan.app.main.feedback.FeedbackActivity;
import com.caltevan.base.util.AlipayResultActivity;
import com.caltevan.client.car.charter.CharterPayFinish;
import com.caltevan.client.main.PayActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.StandInServer;

/**
 * The H5 container and the PDF page: the page's URL is loaded; a tel: link opens the dialer; the JS
 * bridge's close ends the page; the PDF page shows the file through its asset page; WeChat and Alipay pay links open
 * their apps (Alipay only when installed); the bridge jumps to a main tab and pushes to a page; Alipay's return
 * link ends the pay page; the feedback page's chat is a screen the manifest declares.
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
        // The web view is the first child of the page's container view.
        WebView web = (WebView) page.mDataBinding.baseWebView.getChildAt(0);
        // startsWith allows for anything appended to the URL when it is loaded.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://h5.example/order/detail"));

        // The web view argument is not needed for routing a tel: link, which becomes a dial
        // intent.
        page.handleUrl(null, "tel:4000000001");
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:4000000001"), dial.getData());

        new BstJsApi(page, page).onClose(null);
        // The close only takes effect once the main looper runs what the bridge posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void pdfPageShowsTheFileThroughItsAssetPage() {
        Intent intent = new Intent(BaseApplication.getInstance(), BasePdfActivity.class);
        intent.putExtra("url", "https://files.example/policy.pdf");
        intent.putExtra("title", "保单");
        BasePdfActivity page = Robolectric.buildActivity(BasePdfActivity.class, intent).setup().get();
        // The PDF address is passed to the bundled asset page as its query string.
        assertEquals("file:///android_asset/index.html?https://files.example/policy.pdf",
                shadowOf(page.mDataBinding.libPdfWebView).getLastLoadedUrl());
        assertEquals("保单", page.mDataBinding.libPdfTitle.getTitle());
    }

    private static BaseWebActivity web(String url) {
        Intent intent = new Intent(BaseApplication.getInstance(), BaseWebActivity.class);
        intent.putExtra("url", url);
        return Robolectric.buildActivity(BaseWebActivity.class, intent).setup().get();
    }

    @Test
    public void payLinksOpenWeChatAndAlipayOnlyWhenInstalled() {
        BaseWebActivity page = web("https://h5.example/cashier");
        // A WeChat pay link is opened with ACTION_VIEW, without any installed check.
        page.handleUrl(null, "weixin://wap/pay?prepayid%3Dwx2026");
        Intent weChat = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, weChat.getAction());
        assertEquals(Uri.parse("weixin://wap/pay?prepayid%3Dwx2026"), weChat.getData());

        String alipay = "alipays://platformapi/startApp?appId=20000067";
        page.handleUrl(null, alipay);
        // With no app resolving the alipays scheme, the link starts nothing.
        assertEquals(null, shadowOf(page).getNextStartedActivity());

        // Registers an app that answers alipays links in Robolectric's package manager, after
        // which the same link opens.
        ResolveInfo installed = new ResolveInfo();
        installed.activityInfo = new ActivityInfo();
        installed.activityInfo.packageName = "com.eg.android.AlipayGphone";
        installed.activityInfo.name = "com.alipay.mobile.quinox.SchemeLauncherActivity";
        shadowOf(page.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), installed);
        page.handleUrl(null, alipay);
        assertEquals(Uri.parse(alipay), shadowOf(page).getNextStartedActivity().getData());
    }

    @Test
    public void bridgeJumpsToAMainTabAndPushesToAPage() throws Exception {
        // The bridge jumps through the main activity class the application was given.
        BaseApplication.getInstance().setMainActivity(MainActivity.class);
        BaseWebActivity page = web("https://h5.example/activity");
        new BstJsApi(page, page).jumpToMainTab("TRAIN");
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("TRAIN", main.getStringExtra("bizTabCode"));

        BaseWebActivity order = web("https://h5.example/order");
        // orderInfo is itself a JSON string nested inside the bridge's argument.
        new BstJsApi(order, order).pushToActivity(new JSONObject("{\"pageCode\":\"feedback\",\"orderInfo\":\"{\\\"orderNo\\\":\\\"B2026001\\\"}\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(order.isFinishing());
        Application app = RuntimeEnvironment.getApplication();
        // The feedback page is started from the application, not the web page, so it is read from
        // the application's shadow.
        Intent pushed = shadowOf(app).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), pushed.getComponent().getClassName());
        assertTrue(pushed.getStringExtra("param").contains("B2026001"));
    }

    @Test
    public void feedbackChatOpensADeclaredScreen() {
        Intent intent = new Intent(BaseApplication.getInstance(), FeedbackActivity.class);
        intent.putExtra("param", "{\"entryName\":\"我的\",\"orderNo\":\"\"}");
        FeedbackActivity page = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        // The chat intent is only recorded here; the check below resolves it against the manifest.
        page.startMeiqiaChat(null, false);
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertNotNull("the chat screen is declared in the manifest", page.getPackageManager().resolveActivity(chat, 0));
    }

    @Test
    public void alipayReturnLinkEndsThePayPage() {
        Intent intent = new Intent(BaseApplication.getInstance(), PayActivity.class);
        intent.putExtra("url", "https://cashier.example/pay?orderNo=C2026001&backUrl=https%3A%2F%2Fh5.example%2Fback");
        intent.putExtra("orderNo", "C2026001");
        intent.putExtra("bizType", "CAR_CHARTER");
        // The pay page must exist before the return link arrives, since it is the page that reacts
        // to it.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();

        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("bstapp://payback.alipay/?code=success"));
        AlipayResultActivity result = Robolectric.buildActivity(AlipayResultActivity.class, back).setup().get();
        // The return page finishes at once, and the idle after it lets what it posted reach the
        // pay page.
        assertTrue(result.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();

        // The pay page opens the charter finish page with the order number it was given.
        Intent finished = shadowOf(pay).getNextStartedActivity();
        assertEquals(CharterPayFinish.class.getName(), finished.getComponent().getClassName());
        assertEquals("C2026001", finished.getStringExtra("orderNo"));
    }
}
