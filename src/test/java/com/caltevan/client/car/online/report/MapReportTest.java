/*
 * Exercises three map-data report forms against StandInServer, each after logging in a number of
 * its own. A wrong place goes from the search page, whose reportAddress starts the correction
 * form, to a submit. A new place first gets its address from a map page, whose result is fed back
 * to the add form by hand, then a photo and a preview tap before submit. The road report is opened
 * from a finished order's detail, using the order its presenter has loaded. Each test ends when
 * the form is finishing and the latest toast is the success text.
 */
package com.caltevan.client.car.online.report;

import static com.caltevan.client.car.online.CarTestSupport.loginNew;
import static com.caltevan.client.car.online.CarTestSupport.point;
import static com.caltevan.client.car.online.CarTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import com.caltevan.base.BaseApplication;
import com.caltevan.car.client.databinding.ActivityCarReportAddBinding;
import com.caltevan.car.client.databinding.ActivityCarReportCorrectBindingImpl;
import com.caltevan.client.car.online.HailingOrderTest;
import com.caltevan.client.car.online.OnlineOrderDetail;
import com.caltevan.client.car.online.presenter.OnlineOrderDetailPresenter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.StandInServer;

/**
 * Map-data reports: a place found on the report search is reported as wrong with the user's phone and a
 * description; a new place is added with its position picked on the map and a scene photo (uploaded first, shown
 * full size on tap); the road of a finished order is reported from its detail; the stand-in takes the reports.
 */
@RunWith(RobolectricTestRunner.class)
public class MapReportTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void reportsAWrongPlace() throws Exception {
        // The phone field waited on below must equal this account's number, so each test uses a
        // distinct one.
        loginNew("13700000731");
        Intent intent = new Intent(BaseApplication.getInstance(), ReportSearchActivity.class);
        ReportSearchActivity search = Robolectric.buildActivity(ReportSearchActivity.class, intent).setup().get();
        search.reportAddress(point("花果园", 26.5630, 106.6840));
        // The start request is read at once, with no wait, so reportAddress must start
        // ReportCorrectAddress synchronously.
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(ReportCorrectAddress.class.getName(), next.getComponent().getClassName());

        ReportCorrectAddress correct = Robolectric.buildActivity(ReportCorrectAddress.class, next).setup().get();
        // The cast to the generated Impl class fails the test if the page's binding is of any
        // other class.
        ActivityCarReportCorrectBindingImpl binding = (ActivityCarReportCorrectBindingImpl) ReportCorrectAddress.getBinding(correct);
        // The phone is waited for rather than read at once, because it is not in place right after
        // setup.
        waitFor(() -> "13700000731".equals(binding.carReportCorrectPhone.getEditText()));
        assertEquals("the user's phone", "13700000731", binding.carReportCorrectPhone.getEditText());
        binding.carReportCorrectDescribe.getEditView().setText("地点名称已经变更了");

        binding.carReportCorrectSubmit.performClick();
        waitFor(correct::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertTrue(correct.isFinishing());
    }

    @Test
    public void addsAPlacePickedOnTheMapWithAPhoto() throws Exception {
        loginNew("13700000732");
        // Permissions are granted on the shadow application before the form is built, so
        // permission checks made during its setup already pass.
        shadowOf(BaseApplication.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ReportAddAddress add = Robolectric.buildActivity(ReportAddAddress.class).setup().get();
        ActivityCarReportAddBinding binding = (ActivityCarReportAddBinding) add.mDataBinding;
        waitFor(() -> "13700000732".equals(binding.carReportAddPhone.getEditText()));

        // Invoking the map row's listener starts the map choice page. The started intent is used
        // both to build that page and to match the result when it is delivered back.
        binding.carReportAddMap.listener.onClick();
        Intent mapIntent = shadowOf(add).getNextStartedActivity();
        ReportMapChoice map = Robolectric.buildActivity(ReportMapChoice.class, mapIntent).setup().get();
        // startBean and its snippet must both be set before confirmChoice is called, and the
        // snippet is what the address field is compared with.
        waitFor(() -> map.startBean != null && map.startBean.getSnippet() != null);
        ReportMapChoice.confirmChoice(map);
        // Robolectric does not route a finished page's result to its caller. The map page's result
        // code and intent are therefore handed to the add form with receiveResult, matched to the
        // request by mapIntent.
        shadowOf(add).receiveResult(mapIntent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals(map.startBean.getSnippet(), binding.carReportAddAddress.getEditText());

        File photo = File.createTempFile("scene", ".jpg");
        // a picture the form's photo row can show
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // The photo callback is called directly with the file's URI in place of a camera. The
        // picture becomes item 0, and previewing item 0 must start ReportImageActivity.
        add.takePhotoCallback.takeSuccess(Uri.fromFile(photo));
        add.openImagePreview(0);
        assertEquals(ReportImageActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());

        // The name is the last field set; with the phone, address and photo already in place,
        // submit is expected to finish the form.
        binding.carReportAddName.getEditView().setText("新开的便利店");
        binding.carReportAddSubmit.performClick();
        waitFor(add::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportsTheRoadOfAFinishedOrder() throws Exception {
        OnlineOrderDetail detail = HailingOrderTest.finishedOrderDetail("13700000733");
        // The report road page is opened with the order detail the presenter already holds, so the
        // detail page must have loaded it.
        detail.openReportRoad(((OnlineOrderDetailPresenter) detail.mPresenter).getOrderDetail());
        Intent intent = shadowOf(detail).getNextStartedActivity();
        ReportRoadActivity road = Robolectric.buildActivity(ReportRoadActivity.class, intent).setup().get();
        // The road form uses the same field names as the add form, carReportAddPhone and
        // carReportAddSubmit. It is submitted once the account's phone appears, with nothing
        // typed.
        waitFor(() -> "13700000733".equals(road.getMDataBinding().carReportAddPhone.getEditText()));

        road.getMDataBinding().carReportAddSubmit.performClick();
        waitFor(road::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }
}
