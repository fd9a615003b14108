/*
 * Covers passenger screens and widgets, mostly against StandInServer. An emergency contact goes
 * through the add, list and edit screens, and the stored user record is checked afterwards. The
 * school, province and student city pickers load their lists, take a search or a tap, and finish
 * with a result code and the chosen item. The ID card scan test drives the camera surface
 * callbacks by hand and feeds one preview frame. The remaining tests build HorizontalContact on a
 * bare host activity and drive its selection, child popup, carry popup and add button directly.
 */
package com.caltevan.base.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.SurfaceHolder;

import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.global.EmergencyContact;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.data.global.Province;
import com.caltevan.base.data.global.StudentCity;
import com.caltevan.base.databinding.ActivityLibAddEmergencyBinding;
import com.caltevan.base.databinding.ActivityLibChoiceProvoinceBinding;
import com.caltevan.base.passenger.presenter.ChoiceProvincePresenter;
import com.caltevan.base.passenger.presenter.ChoiceSchoolPresenter;
import com.caltevan.base.passenger.presenter.ChoiceStudentCityPresenter;
import com.caltevan.base.passenger.presenter.EmergencyListPresenter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.server.StandInServer;

/**
 * Emergency contacts (add, list, delete), the school picker with its search, the province and student city pickers, the ID card scan screen's camera, and
 * the passenger picker embedded in order screens with its child and carry popups.
 */
@RunWith(RobolectricTestRunner.class)
public class EmergencyAndPickersTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /**
     * Idles the main looper 20 ms at a time until condition holds or 15 s pass, then returns
     * quietly. The closing idle drains work posted by the last callback so the state asserted next
     * is settled.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emergencyContactIsAddedListedAndDeleted() throws Exception {
        // The contact count of 1 checked below assumes this user has no other emergency contacts.
        PassengerScreensTest.loginNew("13900000301");
        AddEmergencyContact add = Robolectric.buildActivity(AddEmergencyContact.class).setup().get();
        ActivityLibAddEmergencyBinding binding = (ActivityLibAddEmergencyBinding) add.mDataBinding;
        binding.libAddEmergencyPhone.setText("13900000399");
        binding.libAddEmergencyName.setText("孙七");
        // Waits for the ensure button to become clickable after both fields are set, then clicks
        // it. The screen finishing is the sign that the add completed.
        waitFor(() -> binding.libAddEmergencyEnsure.isClickable());
        binding.libAddEmergencyEnsure.performClick();
        waitFor(add::isFinishing);
        assertTrue(add.isFinishing());

        EmergencyContactList list = Robolectric.buildActivity(EmergencyContactList.class).setup().get();
        EmergencyListPresenter presenter = (EmergencyListPresenter) list.mPresenter;
        waitFor(() -> presenter.emergencies.size() == 1);
        EmergencyContact contact = (EmergencyContact) presenter.emergencies.get(0);
        assertEquals("孙七", contact.getName());

        Intent intent = new Intent(BaseApplication.getInstance(), EditEmergencyContact.class);
        // The edit screen receives the contact as Serializable, with isCanDelete set to true.
        intent.putExtra("emergency", (java.io.Serializable) contact);
        intent.putExtra("isCanDelete", true);
        EditEmergencyContact edit = Robolectric.buildActivity(EditEmergencyContact.class, intent).setup().get();
        // Calls the delete listener directly with position 0 and a null view. The empty
        // emergencyContacts array in the user record afterwards shows that the delete reached the
        // server data.
        new listeners.DeleteEmergencyListener(0, edit).onClick(null);
        waitFor(edit::isFinishing);
        assertTrue(edit.isFinishing());
        assertEquals(0, StandInServer.data().find("users", "phone", "13900000301").getAsJsonArray("emergencyContacts").size());
    }

    @Test
    public void schoolPickerSearchesAndHandsTheSchoolBack() throws Exception {
        Intent intent = new Intent(BaseApplication.getInstance(), ChoiceSchool.class);
        intent.putExtra("provinceCode", "贵州省");
        // The picker loads the schools for the province passed in, and four are expected.
        ChoiceSchool picker = Robolectric.buildActivity(ChoiceSchool.class, intent).setup().visible().get();
        ChoiceSchoolPresenter presenter = (ChoiceSchoolPresenter) picker.mPresenter;
        waitFor(() -> presenter.schools.size() == 4);
        assertEquals(4, presenter.schools.size());

        ActivityLibChoiceProvoinceBinding binding = (ActivityLibChoiceProvoinceBinding) picker.mDataBinding;
        // Typing into the search box fills searchResults asynchronously, so the wait polls until a
        // single school is left.
        binding.choiceProvinceSearch.getEditView().setText("师范");
        waitFor(() -> picker.searchResults.size() == 1);
        assertEquals("贵州师范大学", picker.searchResults.get(0).getSchoolName());

        // finishWithSchool is static and takes the activity, so the hand-back is called directly.
        // It gives result code 3 and finishes the screen.
        ChoiceSchool.finishWithSchool(picker, picker.searchResults.get(0));
        assertEquals(3, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void idCardScanOpensTheCameraSendsAFrameAndSwitchesTheTorch() throws Exception {
        // The camera permission is granted on the shadow application before the screen is built,
        // so the screen may open the camera.
        shadowOf((Application) BaseApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        IDCardScanActivity scan = Robolectric.buildActivity(IDCardScanActivity.class).setup().get();
        SurfaceHolder holder = scan.mDataBinding.surfaceView.getHolder();
        // The surface callbacks are invoked by hand with a 1080x1920 size. After them, the camera
        // manager holds an open camera.
        scan.surfaceCreated(holder);
        scan.surfaceChanged(holder, 0, 1080, 1920);
        assertTrue(scan.cameraManager.camera != null);

        // the scan takes a preview frame, crops the frame to the mask and sends it for OCR; the stand-in does not
        // know the picture, so no card comes back and the scan goes on (a retry waits)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // After 600 ms of looper time, the scan is still running, since nothing has been
        // recognised.
        assertTrue(scan.getScanning());
        android.hardware.Camera.Size size = scan.cameraManager.camera.getParameters().getPreviewSize();
        // The frame buffer is sized from the preview size as width*height*3/2; for example,
        // 640x480 gives 307200*3/2 = 460800 bytes.
        shadowOf(scan.cameraManager.camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        // Waits until the frame is being recognised. The screen must still be open afterwards.
        waitFor(scan::getOcrBusy);
        assertTrue(scan.getOcrBusy());
        assertTrue(!scan.isFinishing());

        // Flash modes are set on the shadow parameters, so the light button can find the torch
        // mode and switch it on; the label then changes.
        shadowOf(scan.cameraManager.camera.getParameters()).setSupportedFlashModes(
                android.hardware.Camera.Parameters.FLASH_MODE_OFF, android.hardware.Camera.Parameters.FLASH_MODE_TORCH);
        scan.mDataBinding.ivLight.performClick();
        assertTrue(scan.cameraManager.isTorchOn);
        assertEquals("轻触关闭", scan.mDataBinding.tvLight.getText().toString());

        // Destroying the surface releases the camera, and the manager's camera field becomes null.
        scan.surfaceDestroyed(holder);
        assertTrue(scan.cameraManager.camera == null);
    }

    @Test
    public void embeddedPickerAddsTheTappedPassenger() {
        // A bare Activity is enough to host the widget here, because only its selection list is
        // checked, not any view.
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        HorizontalContact contacts = new HorizontalContact(host);
        List<Passenger> passengers = new ArrayList<>();
        for (String name : new String[]{"甲", "乙"}) {
            Passenger passenger = new Passenger();
            passenger.setRiderNo("R-" + name);
            passenger.setName(name);
            passenger.setPassengerName(name);
            passengers.add(passenger);
        }
        // CAN_ADD always answers isCanAdd with true and ignores the change callbacks.
        contacts.setOnContactListener(CAN_ADD);
        contacts.initContacts(passengers);
        // Toggling index 1 adds the second passenger, so the picked list holds only R-乙. Toggling
        // it again removes it, and the count returns to 0.
        contacts.toggleContact(1);
        assertEquals(1, contacts.getContactCount());
        assertEquals("R-乙", contacts.contacts.get(0).getRiderNo());
        contacts.toggleContact(1);
        assertEquals(0, contacts.getContactCount());
    }

    /** A contact listener that lets every passenger be added. */
    private static final HorizontalContact.OnContactListener CAN_ADD = new HorizontalContact.OnContactListener() {
        @Override
        public void onChange() {
        }

        @Override
        public void onContact() {
        }

        @Override
        public boolean isCanAdd() {
            return true;
        }
    };

    /**
     * Waits until the row at position is laid out, then taps its centre with a down/up pair
     * through the RecyclerView. It idles afterwards so the click's effects run before returning.
     */
    private static void tap(RecyclerView recycler, int position) throws InterruptedException {
        waitFor(() -> recycler.getLayoutManager().findViewByPosition(position) != null);
        View item = recycler.getLayoutManager().findViewByPosition(position);
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void provinceAndStudentCityPickersHandTheTappedEntryBack() throws Exception {
        // visible() lets the recycler lay out rows for tap to hit.
        ChoiceProvince provinces = Robolectric.buildActivity(ChoiceProvince.class).setup().visible().get();
        ChoiceProvincePresenter provincePresenter = (ChoiceProvincePresenter) provinces.mPresenter;
        waitFor(() -> !provincePresenter.provinces.isEmpty());
        Province first = (Province) provincePresenter.provinces.get(0);
        tap(((ActivityLibChoiceProvoinceBinding) provinces.mDataBinding).choiceProvinceRecycler, 0);
        assertTrue(provinces.isFinishing());
        // The province picker finishes with result code 2 and returns the tapped province
        // parcelled under province; it is compared with the first list entry by name.
        assertEquals(2, shadowOf(provinces).getResultCode());
        assertEquals(first.getName(), ((Province) shadowOf(provinces).getResultIntent().getParcelableExtra("province")).getName());

        Intent intent = new Intent(BaseApplication.getInstance(), ChoiceStudentCity.class);
        intent.putExtra("type", "end");
        // With type set to end, the city picker finishes with code 5 and returns the tapped city
        // under city.
        ChoiceStudentCity cities = Robolectric.buildActivity(ChoiceStudentCity.class, intent).setup().visible().get();
        ChoiceStudentCityPresenter cityPresenter = (ChoiceStudentCityPresenter) cities.mPresenter;
        waitFor(() -> !cityPresenter.cities.isEmpty());
        StudentCity.StudentCityItem city = (StudentCity.StudentCityItem) cityPresenter.cities.get(0);
        tap(((ActivityLibChoiceProvoinceBinding) cities.mDataBinding).choiceProvinceRecycler, 0);
        assertTrue(cities.isFinishing());
        assertEquals(5, shadowOf(cities).getResultCode());
        assertEquals(city.getCityName(), ((StudentCity.StudentCityItem) shadowOf(cities).getResultIntent().getParcelableExtra("city")).getCityName());
    }

    @Test
    public void childOfTheEmbeddedPickerTravelsWithTheChosenAdult() throws Exception {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().visible().get();
        HorizontalContact contacts = new HorizontalContact(host);
        List<Passenger> passengers = new ArrayList<>();
        String[] cards = {"520102199001011234", "520102199202021234"};
        for (String name : new String[]{"甲", "乙"}) {
            Passenger passenger = new Passenger();
            passenger.setRiderNo("R-" + name);
            passenger.setName(name);
            passenger.setPassengerName(name);
            // The card array is indexed by the number of passengers already built, so the first
            // adult takes the first number and the second adult takes the second.
            passenger.getCertificate().setCardNo(cards[passengers.size()]);
            passenger.setAdultWithChild(true);
            passengers.add(passenger);
        }
        contacts.setOnContactListener(CAN_ADD);
        contacts.initContacts(passengers);
        // Both adults are picked before the add-child button is clicked; the popup that opens then
        // lists two entries.
        contacts.toggleContact(0);
        contacts.toggleContact(1);
        contacts.findViewById(com.caltevan.base.R.id.add_only_child).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        com.caltevan.base.passenger.widget.BusChildPopup popup = (com.caltevan.base.passenger.widget.BusChildPopup)
                shadowOf((Application) BaseApplication.getInstance()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(2, popup.children.size());
        // Tapping entry 1, with 400 ms allowed for the popup to close, adds a third picked entry.
        // That entry carries R-乙's rider number and a non-empty uid.
        tap(popup.recyclerView, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        assertTrue(!popup.isShowing());
        assertEquals(3, contacts.getContactCount());
        assertEquals("R-乙", contacts.contacts.get(2).getRiderNo());
        assertTrue(!contacts.contacts.get(2).getUid().isEmpty());
    }

    @Test
    public void carryChoiceOfAPickedAdultIsToggledInItsPopup() throws Exception {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().visible().get();
        HorizontalContact contacts = new HorizontalContact(host);
        // Here the widget is set as the host's content, so its picked-row recycler gets laid out
        // and its rows can be found and clicked.
        host.setContentView(contacts);
        Passenger adult = new Passenger();
        adult.setRiderNo("R-丙");
        adult.setName("丙");
        adult.setPassengerName("丙");
        adult.getCertificate().setCardNo("520102199303031234");
        adult.setCanCarryChild(true);
        adult.setSelectedAdultCarry(true);
        // setCarryChild(1, true) is applied to the widget before the single adult is loaded and
        // picked.
        contacts.setCarryChild(1, true);
        contacts.setOnContactListener(CAN_ADD);
        contacts.initContacts(java.util.Collections.singletonList(adult));
        contacts.toggleContact(0);
        RecyclerView picked = contacts.findViewById(com.caltevan.base.R.id.add_contact_recycler);
        waitFor(() -> picked.getLayoutManager().findViewByPosition(0) != null);
        // Clicks the child badge inside the first picked row, which opens BaseCarryPopup for that
        // adult.
        picked.getLayoutManager().findViewByPosition(0).findViewById(com.caltevan.base.R.id.layout_contact_checked_child).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        com.caltevan.base.passenger.widget.BaseCarryPopup popup = (com.caltevan.base.passenger.widget.BaseCarryPopup)
                shadowOf((Application) BaseApplication.getInstance()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("丙", popup.getBinding().popupBaseCarryName.getText().toString());
        // The carry flag is read before the click, so the test works whatever the starting value
        // is. Clicking the contact row flips the flag at once, and ensure closes the popup while
        // keeping the flipped value.
        boolean before = contacts.contacts.get(0).isCarry();
        popup.getBinding().popupBaseCarryContact.performClick();
        assertEquals(!before, contacts.contacts.get(0).isCarry());
        popup.getBinding().popupBaseCarryEnsure.performClick();
        assertTrue(!popup.isShowing());
        assertEquals(!before, contacts.contacts.get(0).isCarry());
    }

    @Test
    public void plainAddButtonOfTheEmbeddedPickerOpensTheContactList() {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().visible().get();
        HorizontalContact contacts = new HorizontalContact(host);
        boolean[] opened = {false};
        contacts.setOnContactListener(new HorizontalContact.OnContactListener() {
            @Override
            public void onChange() {
            }

            @Override
            public void onContact() {
                opened[0] = true;
            }

            @Override
            public boolean isCanAdd() {
                return true;
            }
        });
        // With no passengers loaded, refreshView shows the plain add layout. Clicking it calls
        // onContact, which here sets the flag.
        contacts.refreshView();
        View add = contacts.findViewById(com.caltevan.base.R.id.add_contact_layout);
        assertEquals(View.VISIBLE, add.getVisibility());

        add.performClick();
        assertTrue(opened[0]);
    }
}
