package com.caltevan.base.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.global.EmergencyContact;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.databinding.ActivityLibAddEmergencyBinding;
import com.caltevan.base.databinding.ActivityLibChoiceProvoinceBinding;
import com.caltevan.base.passenger.presenter.ChoiceSchoolPresenter;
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
 * Emergency contacts (add, list, delete), the school picker with its search, the ID card scan screen's camera, and
 * the passenger picker embedded in order screens (issue 6).
 */
@RunWith(RobolectricTestRunner.class)
public class EmergencyAndPickersTest {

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

    @Test
    public void emergencyContactIsAddedListedAndDeleted() throws Exception {
        PassengerScreensTest.loginNew("13900000301");
        AddEmergencyContact add = Robolectric.buildActivity(AddEmergencyContact.class).setup().get();
        ActivityLibAddEmergencyBinding binding = (ActivityLibAddEmergencyBinding) add.mDataBinding;
        binding.libAddEmergencyPhone.setText("13900000399");
        binding.libAddEmergencyName.setText("孙七");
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
        intent.putExtra("emergency", (java.io.Serializable) contact);
        intent.putExtra("isCanDelete", true);
        EditEmergencyContact edit = Robolectric.buildActivity(EditEmergencyContact.class, intent).setup().get();
        new listeners.DeleteEmergencyListener(0, edit).onClick(null);
        waitFor(edit::isFinishing);
        assertTrue(edit.isFinishing());
        assertEquals(0, StandInServer.data().find("users", "phone", "13900000301").getAsJsonArray("emergencyContacts").size());
    }

    @Test
    public void schoolPickerSearchesAndHandsTheSchoolBack() throws Exception {
        Intent intent = new Intent(BaseApplication.getInstance(), ChoiceSchool.class);
        intent.putExtra("provinceCode", "贵州省");
        ChoiceSchool picker = Robolectric.buildActivity(ChoiceSchool.class, intent).setup().visible().get();
        ChoiceSchoolPresenter presenter = (ChoiceSchoolPresenter) picker.mPresenter;
        waitFor(() -> presenter.schools.size() == 4);
        assertEquals(4, presenter.schools.size());

        ActivityLibChoiceProvoinceBinding binding = (ActivityLibChoiceProvoinceBinding) picker.mDataBinding;
        binding.choiceProvinceSearch.getEditView().setText("师范");
        waitFor(() -> picker.searchResults.size() == 1);
        assertEquals("贵州师范大学", picker.searchResults.get(0).getSchoolName());

        ChoiceSchool.finishWithSchool(picker, picker.searchResults.get(0));
        assertEquals(3, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void idCardScanOpensTheCameraSendsAFrameAndSwitchesTheTorch() throws Exception {
        shadowOf((Application) BaseApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        IDCardScanActivity scan = Robolectric.buildActivity(IDCardScanActivity.class).setup().get();
        SurfaceHolder holder = scan.mDataBinding.surfaceView.getHolder();
        scan.surfaceCreated(holder);
        scan.surfaceChanged(holder, 0, 1080, 1920);
        assertTrue(scan.cameraManager.camera != null);

        // the scan takes a preview frame, crops the frame to the mask and sends it for OCR; the stand-in does not
        // know the picture, so no card comes back and the scan goes on (a retry waits)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(scan.getScanning());
        android.hardware.Camera.Size size = scan.cameraManager.camera.getParameters().getPreviewSize();
        shadowOf(scan.cameraManager.camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        waitFor(scan::getOcrBusy);
        assertTrue(scan.getOcrBusy());
        assertTrue(!scan.isFinishing());

        scan.mDataBinding.ivLight.performClick();
        assertTrue(scan.cameraManager.isTorchOn);
        assertEquals("轻触关闭", scan.mDataBinding.tvLight.getText().toString());

        scan.surfaceDestroyed(holder);
        assertTrue(scan.cameraManager.camera == null);
    }

    @Test
    public void embeddedPickerAddsTheTappedPassenger() {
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
        contacts.setOnContactListener(new HorizontalContact.OnContactListener() {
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
        });
        contacts.initContacts(passengers);
        contacts.toggleContact(1);
        assertEquals(1, contacts.getContactCount());
        assertEquals("R-乙", contacts.contacts.get(0).getRiderNo());
        contacts.toggleContact(1);
        assertEquals(0, contacts.getContactCount());
    }
}
