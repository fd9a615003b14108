package com.caltevan.ticket.expand;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltevan.base.BaseApplication;
import com.google.gson.JsonObject;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.server.StandInData;
import stub.server.StandInServer;

/**
 * Steps the ticket tests share: running the main looper while the stand-in answers, signing a user in, the
 * payment provider's "paid" notice, and finding text on a screen.
 */
final class TicketFlows {

    private TicketFlows() {
    }

    /** Runs the main looper until the condition holds (the calls go to the stand-in on io threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs the data file's user of that phone in (a session of the stand-in, the token in the app). */
    static String signIn(String phone) {
        StandInData data = StandInServer.data();
        JsonObject user = data.find("users", "phone", phone);
        String token = data.login(user);
        BaseApplication.getInstance().setUserToken(token);
        return token;
    }

    /** The payment provider's notice to the stand-in that the order was paid. */
    static void providerReportsPaid(String orderNo) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(StandInServer.url() + "stand-in/ticket/pay"))
                .POST(HttpRequest.BodyPublishers.ofString("{\"orderNo\":\"" + orderNo + "\"}")).build();
        HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
    }

    /** The state of an order as the stand-in holds it. */
    static String serverState(String list, String orderNo) {
        return StandInData.text(StandInServer.data().find(list, "orderNo", orderNo), "state");
    }

    /** Whether a shown TextView below the view holds the text. */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The view tree as text (class, id, shown text), for a failing test's message. */
    static String dump(View view) {
        StringBuilder out = new StringBuilder();
        dump(view, "", out);
        return out.toString();
    }

    private static void dump(View view, String indent, StringBuilder out) {
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                out.append(" #?");
            }
        }
        if (view instanceof TextView) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append(view.isShown() ? "" : " (hidden)").append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }

    static <T> T extra(Intent intent, String name, Class<T> type) {
        return type.cast(intent.getExtras().get(name));
    }
}
