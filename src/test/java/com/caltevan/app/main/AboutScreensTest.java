/*
 * Runs AboutActivity and the personal-information screens against StandInServer, which is started
 * once per class; the user token is cleared before each test. Navigation is checked through the
 * intents recorded on each activity's shadow. Asynchronous work is awaited with waitFor, which
 * pumps the main looper and also sleeps real time so background network threads can finish. The
 * upgrade tests add a newer version to the server's appVersions list with addVersion, and the
 * download tests serve the file from a local HttpServer made by apkServer. Each test removes the
 * version and stops the server in finally, so later tests see only the original data.
 */
package com.caltevan.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.app.main.presenter.AboutPresenter;
import com.caltevan.base.BaseApplication;
import com.caltevan.base.content.ProtocolListActivity;
import com.caltevan.base.content.RichActivity;
import com.caltevan.gz.ticket.R;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.zh.carbyticket.databinding.ActivityAboutBinding;
import com.zh.carbyticket.databinding.ActivityPersonalInfoDetailBinding;
import com.zh.carbyticket.databinding.ActivityPersonalInfoListBinding;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import constants.IntentKeys;
import route.PageType;
import stub.server.StandInServer;

/**
 * About and the personal-information disclosure: the agreement, third-party and minor-privacy links,
 * the upgrade check (up to date, or a newer version in the upgrade popup), its download and install, and the
 * disclosure list, its basic-information detail from the stand-in, and the order record's jump to the order page.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutScreensTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Before
    public void loggedOut() {
        // An empty token means logged out, so a login made by one test never carries into the
        // next.
        BaseApplication.getInstance().setUserToken("");
    }

    /**
     * Loops for up to 15 seconds of wall-clock time. Each round advances the looper by 20 ms of
     * virtual time and sleeps 20 ms of real time. On timeout it returns without failing, so the
     * assertion that follows reports the problem. The final idle() runs anything posted during the
     * last round.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AboutActivity about() {
        return Robolectric.buildActivity(AboutActivity.class).setup().get();
    }

    private static Intent next(android.app.Activity page) {
        // Idling first lets any navigation a click has posted actually run; getNextStartedActivity
        // then takes the intent, so each call sees only newer starts.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void linksOpenTheAgreementsTheThirdPartyListAndTheMinorPrivacy() {
        AboutActivity page = about();
        ActivityAboutBinding binding = (ActivityAboutBinding) page.mDataBinding;

        binding.aboutTicketAgreements.performClick();
        Intent agreements = next(page);
        assertEquals(ProtocolListActivity.class.getName(), agreements.getComponent().getClassName());
        assertEquals("PROTOCOL", agreements.getStringExtra("type"));

        binding.aboutTicketThirdParty.performClick();
        Intent third = next(page);
        assertEquals(RichActivity.class.getName(), third.getComponent().getClassName());
        assertEquals("third_personal_information", third.getStringExtra("protocolCode"));
        assertEquals("wx_mini_program", third.getStringExtra("channelNo"));

        binding.aboutMinorPrivacyRules.performClick();
        Intent minor = next(page);
        assertEquals(RichActivity.class.getName(), minor.getComponent().getClassName());
        assertEquals("minor_privacy_rules", minor.getStringExtra("protocolCode"));
    }

    @Test
    public void upToDateVersionIsToldAndANewerOneIsOfferedInThePopup() throws Exception {
        AboutActivity page = about();
        ActivityAboutBinding binding = (ActivityAboutBinding) page.mDataBinding;
        binding.aboutTicketUpdate.performClick();
        waitFor(() -> "已经是最新版本了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已经是最新版本了", ShadowToast.getTextOfLatestToast());
        assertNull(page.updatePopup);

        JsonObject newer = addVersion("https://download.example/app/ticket-2.0.0.apk");
        try {
            Thread.sleep(1100);
            binding.aboutTicketUpdate.performClick();
            waitFor(() -> page.updatePopup != null);
            assertTrue(page.updatePopup.isShowing());
            // The popup prefixes the version name with "V ". The remark "修复问题;提升速度" is shown with
            // its semicolon turned into a line break.
            assertEquals("V 2.0.0", page.updatePopup.codeText.getText().toString());
            assertEquals("修复问题\n提升速度", page.updatePopup.contentText.getText().toString());
        } finally {
            // Removes the same JsonObject instance that was added, so the up-to-date half of this
            // test still holds on later runs.
            StandInServer.data().list("appVersions").remove(newer);
        }
    }

    /**
     * Builds an android entry with versionCode 2 and upgradeType UPGRADE_PROMPT, appends it to the
     * server's appVersions list, and returns it so the caller can remove exactly this object.
     */
    private static JsonObject addVersion(String url) {
        JsonObject newer = new JsonObject();
        newer.addProperty("type", "android");
        newer.addProperty("versionCode", 2);
        newer.addProperty("versionName", "2.0.0");
        newer.addProperty("version", "2.0.0");
        newer.addProperty("upgradeType", "UPGRADE_PROMPT");
        newer.addProperty("remark", "修复问题;提升速度");
        newer.addProperty("url", url);
        StandInServer.data().list("appVersions").add(newer);
        return newer;
    }

    @Test
    public void confirmedUpgradeIsDownloadedAndHandedToTheInstaller() throws Exception {
        // Only the length of this 20000-byte body matters; its content is never checked.
        byte[] apk = new byte[20000];
        HttpServer files = apkServer(200, apk);
        // apkServer bound port 0, so the port the system chose is read back to build the download
        // URL.
        JsonObject newer = addVersion("http://127.0.0.1:" + files.getAddress().getPort() + "/app/ticket-2.0.0.apk");
        try {
            AboutActivity page = about();
            ((ActivityAboutBinding) page.mDataBinding).aboutTicketUpdate.performClick();
            waitFor(() -> page.updatePopup != null);
            page.updatePopup.getContentView().findViewById(R.id.popup_update_ensure).performClick();
            // The progress popup is already showing right after the confirm click, before any
            // bytes arrive.
            assertTrue(page.progressPopup.isShowing());
            waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);

            Intent install = shadowOf(page).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // A complete download leaves the progress bar at 100 and is handed to the installer as
            // an ACTION_VIEW intent with the APK MIME type.
            assertEquals(100, page.progressPopup.progressBar.getProgress());
            assertTrue(!((AboutPresenter) page.mPresenter).cancelled);
        } finally {
            StandInServer.data().list("appVersions").remove(newer);
            files.stop(0);
        }
    }

    /**
     * Item rows are tapped by dispatching a down and an up event at the centre of the laid-out
     * row, 50 ms apart. findViewByPosition returns null for a row that is not laid out, so callers
     * wait for the row first.
     */
    private static void tap(RecyclerView recycler, int position) {
        View item = recycler.getLayoutManager().findViewByPosition(position);
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    /**
     * Returns the first view, in depth-first order, whose text equals the given text exactly, or
     * null if there is none.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void disclosureListOpensTheBasicInformationOfTheLoggedInUser() throws Exception {
        AboutActivity page = about();
        ((ActivityAboutBinding) page.mDataBinding).aboutTicketPersonalInfo.performClick();
        Intent toList = next(page);
        assertEquals(PersonalInfoListActivity.class.getName(), toList.getComponent().getClassName());

        PersonalInfoListActivity list = Robolectric.buildActivity(PersonalInfoListActivity.class, toList).setup().visible().get();
        RecyclerView categories = ((ActivityPersonalInfoListBinding) list.mDataBinding).personalInfoRecycler;
        // Waits until row 0 exists, because tap cannot hit a row that has not been laid out yet.
        waitFor(() -> categories.getLayoutManager().findViewByPosition(0) != null);
        tap(categories, 0);
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        assertEquals(PersonalInfoDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        // The first category row opens the detail screen with type "basic".
        assertEquals("basic", toDetail.getStringExtra("type"));

        // Logs in on the server side for the stored user with this phone, and sets the token
        // before the detail screen is built, so its request carries that user's session.
        String token = StandInServer.data().login(StandInServer.data().find("users", "phone", "13800000001"));
        BaseApplication.getInstance().setUserToken(token);
        PersonalInfoDetailActivity detail = Robolectric.buildActivity(PersonalInfoDetailActivity.class, toDetail).setup().visible().get();
        RecyclerView sections = ((ActivityPersonalInfoDetailBinding) detail.mDataBinding).personalInfoRecycler;
        // Builds a new list on each poll so texts from earlier rounds do not pile up.
        waitFor(() -> texts(sections, new ArrayList<>()).contains("13800000001"));
        List<String> shown = texts(sections, new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("13800000001"));
        assertTrue(shown.toString(), shown.contains("张三"));
        assertEquals("基本信息", ((ActivityPersonalInfoDetailBinding) detail.mDataBinding).personalInfoDetailTitle.getTitle());
    }

    @Test
    public void orderRecordLinkOpensTheOrderPageInItsOwnScreen() {
        // The intent is built directly with type "usage"; the link under test needs neither a
        // login nor server data.
        Intent intent = new Intent(BaseApplication.getInstance(), PersonalInfoDetailActivity.class);
        intent.putExtra("type", "usage");
        intent.putExtra("title", "使用信息");
        PersonalInfoDetailActivity detail = Robolectric.buildActivity(PersonalInfoDetailActivity.class, intent).setup().visible().get();
        View link = withText(((ActivityPersonalInfoDetailBinding) detail.mDataBinding).personalInfoRecycler, "查看详情");
        assertNotNull(link);
        link.performClick();
        Intent order = next(detail);
        assertEquals(ChangeToActivity.class.getName(), order.getComponent().getClassName());
        // The default of -1 makes a missing page-type extra fail the comparison.
        assertEquals(PageType.MAIN_ORDER.getType(), order.getIntExtra(IntentKeys.KEY_PAGE_TYPE, -1));
    }

    @Test
    public void upgradeAnsweredWithAnErrorPageFailsAndInstallsNothing() throws Exception {
        // The server answers with a 404 status and a small HTML body instead of the file.
        byte[] page404 = "<html>404 Not Found</html>".getBytes("UTF-8");
        HttpServer files = apkServer(404, page404);
        JsonObject newer = addVersion("http://127.0.0.1:" + files.getAddress().getPort() + "/app/ticket-2.0.0.apk");
        try {
            AboutActivity page = about();
            ((ActivityAboutBinding) page.mDataBinding).aboutTicketUpdate.performClick();
            waitFor(() -> page.updatePopup != null);
            page.updatePopup.getContentView().findViewById(R.id.popup_update_ensure).performClick();
            assertTrue(page.progressPopup.isShowing());
            waitFor(() -> "更新失败".equals(ShadowToast.getTextOfLatestToast()));

            assertEquals("更新失败", ShadowToast.getTextOfLatestToast());
            // After the failure toast, the progress popup has been dismissed and no installer
            // intent was started.
            assertTrue(!page.progressPopup.isShowing());
            assertNull(shadowOf(page).getNextStartedActivity());
        } finally {
            StandInServer.data().list("appVersions").remove(newer);
            files.stop(0);
        }
    }

    /**
     * Binds to loopback on port 0 and serves one path that matches the URLs built from addVersion.
     * It sends the given status with a fixed Content-Length and then the body; try-with-resources
     * closes the stream, which ends the exchange. The caller must stop the server.
     */
    private static HttpServer apkServer(int status, byte[] body) throws IOException {
        HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/app/ticket-2.0.0.apk", exchange -> {
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        files.start();
        return files;
    }
}
