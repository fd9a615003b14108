package com.caltevan.base.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.R;
import com.caltevan.base.account.LoginCode;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.data.enums.VerifyCodeType;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.databinding.ActivityLibAddPassengerBinding;
import com.caltevan.base.databinding.ActivityLibChoiceContactBinding;
import com.caltevan.base.databinding.ActivityLibLoginCodeBinding;
import com.caltevan.base.databinding.ActivityLibPassengerBinding;
import com.caltevan.base.passenger.presenter.ContactPresenter;
import com.caltevan.base.passenger.presenter.PassengerPresenter;
import com.caltevan.lib.widget.TextEdit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.google.gson.JsonObject;

import constants.IntentKeys;
import route.PageType;
import stub.server.StandInServer;
import stub.server.base.Accounts;

/**
 * Passengers: a passenger added through the form is in the list on the next load; a phone number and
 * ID numbers the form's own check refuses are not sent; a seeded user's own passenger, whose ID card is verified,
 * shows its name; a child added from an order screen goes back to it; a
 * passenger edited from the list is changed; the contact picker hands the chosen passengers back.
 */
@RunWith(RobolectricTestRunner.class)
public class PassengerScreensTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /**
     * Polls for up to 15 seconds of wall time. Each round advances the paused main looper by 20 ms
     * and also sleeps 20 ms, so the server call's thread can make progress and its posted callback
     * can then run. A timeout does not fail here; callers assert the condition afterwards.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // A last full idle runs whatever the condition's final change posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the debounced input and the main looper run for a moment. */
    static void settle() throws InterruptedException {
        // Ten rounds of about 30 ms real time plus 30 ms looper time, around 300 ms in all, leave
        // time for a delayed send to happen before a test asserts that nothing was sent.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        }
    }

    /** Registers and logs in a new phone through LoginCode. */
    static void loginNew(String phone) throws InterruptedException {
        BaseApplication.getInstance().setUserToken("");
        Intent intent = new Intent(BaseApplication.getInstance(), LoginCode.class);
        intent.putExtra("phone", phone);
        intent.putExtra("verifyCodeType", VerifyCodeType.REGISTER.getValue());
        LoginCode code = Robolectric.buildActivity(LoginCode.class, intent).setup().get();
        waitFor(() -> Accounts.sentCode(phone) != null);
        ((ActivityLibLoginCodeBinding) code.mDataBinding).loginLibCodeVerify.getEditView().setText(Accounts.sentCode(phone));
        // Typing the code starts verification on its own, and the login finishes asynchronously.
        waitFor(() -> BaseApplication.getInstance().isLogin());
        assertTrue(BaseApplication.getInstance().isLogin());
    }

    private static AddPassengerActivity form(String name, String phone, String idNo) throws InterruptedException {
        Intent intent = new Intent(BaseApplication.getInstance(), AddPassengerActivity.class);
        intent.putExtra(IntentKeys.KEY_NEED_BACK, true);
        AddPassengerActivity page = Robolectric.buildActivity(AddPassengerActivity.class, intent).setup().visible().get();
        View adult = page.getAdultView();
        ((TextEdit) adult.findViewById(R.id.add_adult_name)).getEditText().setText(name);
        ((TextEdit) adult.findViewById(R.id.add_adult_phone)).getEditText().setText(phone);
        // The ID-number field is not there yet right after setup, so the lookup is polled until
        // the view appears.
        waitFor(() -> adult.findViewById(R.id.item_add_adult_number) != null);
        ((TextEdit) adult.findViewById(R.id.item_add_adult_number)).getEditText().setText(idNo);
        return page;
    }

    @Test
    public void addedPassengerIsInTheListOnTheNextLoad() throws Exception {
        loginNew("13900000201");
        AddPassengerActivity page = form("王五", "13900000299", "520102199203031234");
        ((ActivityLibAddPassengerBinding) page.mDataBinding).addPassengerSubmit.performClick();
        waitFor(page::isFinishing);
        assertTrue(page.isFinishing());

        PassengerActivity list = Robolectric.buildActivity(PassengerActivity.class).setup().get();
        PassengerPresenter presenter = (PassengerPresenter) list.mPresenter;
        // A new user already owns one passenger, so a count of 2 means the added one has loaded.
        waitFor(() -> presenter.passengers.size() == 2);
        boolean found = false;
        for (Object item : presenter.passengers) {
            Passenger passenger = (Passenger) item;
            // The |= keeps found true once any row matches, so the loop checks every passenger for
            // the name and the card number.
            found |= "王五".equals(passenger.getPassengerName()) && "520102199203031234".equals(passenger.getCertificate().getCardNo());
        }
        assertTrue("the added passenger is listed", found);
    }

    @Test
    public void phoneTheFormRefusesIsNotSent() throws Exception {
        loginNew("13900000202");
        AddPassengerActivity page = form("赵六", "12345", "520102199304041234");
        ((ActivityLibAddPassengerBinding) page.mDataBinding).addPassengerSubmit.performClick();
        // The phone "12345" fails the form's own check, so a toast appears instead of a request.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // Gives any send time to happen, so the server count below reflects what was really sent.
        settle();
        assertFalse(page.isFinishing());
        assertEquals("only the user's own passenger", 1,
                StandInServer.data().find("users", "phone", "13900000202").getAsJsonArray("riders").size());
    }

    @Test
    public void contactPickerHandsTheChoiceBack() throws Exception {
        loginNew("13900000203");
        ContactActivity picker = Robolectric.buildActivity(ContactActivity.class).setup().visible().get();
        ContactPresenter presenter = (ContactPresenter) picker.mPresenter;
        // The picker lists the new user's only passenger.
        waitFor(() -> presenter.passengers.size() == 1);
        RecyclerView recycler = ((ActivityLibChoiceContactBinding) picker.mDataBinding).activityContactRecycler;
        // The row must be laid out before its bounds can be used for the touch.
        waitFor(() -> recycler.getLayoutManager().findViewByPosition(0) != null);
        View row = recycler.getLayoutManager().findViewByPosition(0);
        // A down and an up at the row's centre, 50 ms apart, go through the recycler's touch
        // dispatch as a finger would, rather than clicking the row view directly.
        long now = SystemClock.uptimeMillis();
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click that the touch posted, so the selection is recorded before the count is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, presenter.selectedPassengers.size());

        ((ActivityLibChoiceContactBinding) picker.mDataBinding).popupContactEnsure.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.isFinishing());
        // The chosen passengers come back as a serializable list under "choice".
        List<?> choice = (List<?>) shadowOf(picker).getResultIntent().getSerializableExtra("choice");
        assertNotNull(choice);
        assertEquals(1, choice.size());
    }

    @Test
    public void idNumbersTheFormRefusesAreNotSent() throws Exception {
        loginNew("13900000204");
        AddPassengerActivity page = form("钱七", "", "5201021990****1234");
        // a number with masked digits, then one of five digits: an ID card number has 18
        for (String idNo : new String[]{"5201021990****1234", "12345"}) {
            ((TextEdit) page.getAdultView().findViewById(R.id.item_add_adult_number)).getEditText().setText(idNo);
            // Clears the last toast so the wait below sees only this submission's toast; otherwise
            // the first case's toast would satisfy the wait at once.
            ShadowToast.reset();
            ((ActivityLibAddPassengerBinding) page.mDataBinding).addPassengerSubmit.performClick();
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            // The number itself is the assertion message, so a failure names the case.
            assertEquals(idNo, "请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        }
        settle();
        assertFalse(page.isFinishing());
        assertEquals(1, StandInServer.data().find("users", "phone", "13900000204").getAsJsonArray("riders").size());
    }

    @Test
    public void ownPassengerOfASeededUserShowsAsComplete() throws Exception {
        BaseApplication.getInstance().setUserToken(
                StandInServer.data().login(StandInServer.data().find("users", "phone", "13800000001")));
        PassengerActivity list = Robolectric.buildActivity(PassengerActivity.class).setup().visible().get();
        RecyclerView recycler = ((ActivityLibPassengerBinding) list.mDataBinding).passengerAddRecycleView;
        // The list is filled asynchronously; row 0 is the user's own passenger.
        waitFor(() -> recycler.getLayoutManager().findViewByPosition(0) != null);
        TextView name = recycler.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_passenger_name);
        assertEquals("张三", name.getText().toString());
    }

    @Test
    public void childAddedFromAnOrderGoesBackToIt() throws Exception {
        loginNew("13900000205");
        Intent intent = new Intent(BaseApplication.getInstance(), AddPassengerActivity.class);
        // The contact type and page type mark the form as opened from an order screen to add a
        // child.
        intent.putExtra("contactType", PassengerType.CHILD.getValue());
        intent.putExtra("pageType", PageType.TRAIN_SHIFT_DETAIL_CHILD.getValue());
        AddPassengerActivity page = Robolectric.buildActivity(AddPassengerActivity.class, intent).setup().visible().get();
        assertEquals(PassengerType.CHILD, page.getRiderType());
        // The same form view serves the child, and only name and ID number are filled; no phone is
        // entered.
        View child = page.getAdultView();
        ((TextEdit) child.findViewById(R.id.add_adult_name)).getEditText().setText("小明");
        waitFor(() -> child.findViewById(R.id.item_add_adult_number) != null);
        ((TextEdit) child.findViewById(R.id.item_add_adult_number)).getEditText().setText("520102201801011234");
        ((ActivityLibAddPassengerBinding) page.mDataBinding).addPassengerSubmit.performClick();
        waitFor(page::isFinishing);

        assertTrue(page.isFinishing());
        // The page type passed in comes back as the result code, and the saved passenger comes
        // back under "passengerData".
        assertEquals(PageType.TRAIN_SHIFT_DETAIL_CHILD.getValue(), shadowOf(page).getResultCode());
        Passenger back = (Passenger) shadowOf(page).getResultIntent().getSerializableExtra("passengerData");
        assertEquals("小明", back.getPassengerName());
        assertEquals(PassengerType.CHILD, back.getPassengerType());
    }

    @Test
    public void passengerEditedFromTheListIsChanged() throws Exception {
        loginNew("13900000206");
        PassengerActivity list = Robolectric.buildActivity(PassengerActivity.class).setup().get();
        PassengerPresenter presenter = (PassengerPresenter) list.mPresenter;
        waitFor(() -> presenter.passengers.size() == 1);
        // Starting the edit for row 0 only records the intent; Robolectric does not launch it, so
        // the page is built from the captured intent.
        PassengerActivity.startEditPassenger(list, 0);
        Intent toEdit = shadowOf(list).getNextStartedActivity();
        AddPassengerActivity page = Robolectric.buildActivity(AddPassengerActivity.class, toEdit).setup().visible().get();
        View adult = page.getAdultView();
        ((TextEdit) adult.findViewById(R.id.add_adult_name)).getEditText().setText("孙八");
        waitFor(() -> adult.findViewById(R.id.item_add_adult_number) != null);
        ((TextEdit) adult.findViewById(R.id.item_add_adult_number)).getEditText().setText("520102199505051234");
        ((ActivityLibAddPassengerBinding) page.mDataBinding).addPassengerSubmit.performClick();
        waitFor(page::isFinishing);
        assertTrue(page.isFinishing());

        // One rider with the new name and number shows the edit replaced the passenger instead of
        // adding a second one.
        JsonObject rider = StandInServer.data().find("users", "phone", "13900000206").getAsJsonArray("riders").get(0).getAsJsonObject();
        assertEquals(1, StandInServer.data().find("users", "phone", "13900000206").getAsJsonArray("riders").size());
        assertEquals("孙八", rider.get("name").getAsString());
        assertEquals("520102199505051234", rider.getAsJsonArray("certificates").get(0).getAsJsonObject().get("cardNo").getAsString());
    }
}
