/*
 * Runs a screen for reporting a new place. It fills the contact phone from stored or fetched user
 * info, lets the user pick a spot on a map screen and attach photos, then checks the form. On
 * submit each photo is uploaded through the presenter's model. When notifyUploadSuccess runs, it
 * joins the ids in the presenter's uploadFileIds list into the submit request. selectedAddress,
 * set from the map screen's result, and photoList, grown by takePhotoCallback, are the state
 * shared by the form checks and the request; each lifecycle event is passed on to the map view.
 */
package com.caltevan.client.car.online.report;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.data.bean.ITakePhotoResult;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.dao.UserInfoResultGDao;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarReportAddBinding;
import com.caltevan.client.car.online.report.presenter.ReportAddPresenter;
import com.caltevan.client.car.online.report.presenter.ReportSubmitCallback;
import com.caltevan.client.car.online.report.presenter.UploadImageCallback;
import com.caltevan.client.car.online.report.presenter.UserInfoCallback;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.TextUtil;

import e5.PhotoItem;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;

import dao.DaoHelper;

import model.ReportModel;

import helper.MapHelper;

import query.QueryResult;

import util.FilePathUtil;

import listener.ReportImageClickListener;

public class ReportAddAddress extends BaseCarActivity implements ReportAddPresenter.ReportView {

    /**
     * Used as the starting index of the photo upload loop.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Null until the map screen returns a choice. submitReport refuses to go on while it is null,
     * and notifyUploadSuccess reads its coordinates without a null check.
     */
    public SearchBean selectedAddress;
    /**
     * Photos in the order they were taken: shown in the image grid, previewed by index and
     * uploaded on submit.
     */
    public final ArrayList<PhotoItem> photoList = new ArrayList<>();
    /**
     * Cancel and failure do nothing. Only a non-null uri is appended, and the grid is then redrawn
     * from the whole list.
     */
    public final ITakePhotoResult takePhotoCallback = new ITakePhotoResult() {
        @Override
        public void takeCancel() {

        }

        @Override
        public void takeFailure(@NonNull String permission) {

        }

        @Override
        public void takeSuccess(Uri fileUri) {
            if (fileUri != null) {
                photoList.add(new PhotoItem(fileUri));
                ((ActivityCarReportAddBinding) mDataBinding).carReportAddImage.resetData(photoList);
            }
        }
    };

    @Override
    public final void initCreate() {
        // The binding must be set before any later line casts mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(mContext,
                R.layout.activity_car_report_add);

        ReportAddPresenter presenter = (ReportAddPresenter) mPresenter;
        UserInfoResultG userInfo = presenter.userInfo;
        // The phone field is filled by one of three routes: the presenter's cached user, the first
        // locally stored user, or a server request whose callback gets the presenter.
        if (userInfo == null) {
            DaoHelper<UserInfoResultG, UserInfoResultGDao> userInfoDao = presenter.dataRepository;
            QueryResult result;
            // Use the locally stored user if there is one, otherwise request it from the server
            if (userInfoDao != null && (result = userInfoDao.queryAll()).size > 0) {
                userInfo = (UserInfoResultG) result.get(0);
                presenter.mView.notifyUserPhone(userInfo.getPhone());
            } else {
                // Capacity 1 because the request carries only the value MapHelper puts under
                // "userToken". The loading state is shown before the request starts.
                HashMap<String, String> map = new HashMap<>(1);
                MapHelper.putValue(map, "userToken");
                presenter.mView.loading();
                presenter.mModel.getUserInfo(map, new UserInfoCallback(presenter));
            }
        } else {
            presenter.mView.notifyUserPhone(userInfo.getPhone());
        }

        RxViewUtils.clicks(((ActivityCarReportAddBinding) mDataBinding).carReportAddSubmit,
                obj -> submitReport());

        ((ActivityCarReportAddBinding) mDataBinding).carReportAddMap.setOnReportMapListener(this::openMapChoice);
        ((ActivityCarReportAddBinding) mDataBinding).carReportAddMap.setTitle("地点位置");

        ((ActivityCarReportAddBinding) mDataBinding).carReportAddImage.setOnReportImageListener(
                new ReportImageClickListener(this));
    }

    @Override
    public final BaseCarPresenter initPresenter() {
        // initCreate and the other methods cast mPresenter back to ReportAddPresenter, so this
        // must keep returning that type.
        return new ReportAddPresenter(this, this, new ReportModel());
    }

    private void submitReport() {
        String poiName = ((ActivityCarReportAddBinding) mDataBinding).carReportAddName.getEditText();
        String poiAddress = ((ActivityCarReportAddBinding) mDataBinding).carReportAddAddress.getEditText();
        String phone = ((ActivityCarReportAddBinding) mDataBinding).carReportAddPhone.getEditText();
        String description = ((ActivityCarReportAddBinding) mDataBinding).carReportAddDescribe.getEditText();

        // The checks run in a fixed order and only the first failure's message is shown. No upload
        // starts unless every check passes.
        boolean isCanNext = true;
        String toastMsg = null;
        if (TextUtil.isEmptyString(poiName)) {
            toastMsg = "请输入地点名称";
            isCanNext = false;
        } else if (selectedAddress == null) {
            toastMsg = "请在地图上选择一个位置";
            isCanNext = false;
        } else if (TextUtil.isEmptyString(poiAddress)) {
            toastMsg = "请输入地点地址";
            isCanNext = false;
        } else if (photoList.isEmpty()) {
            toastMsg = "请上传现场照片";
            isCanNext = false;
        } else if (TextUtil.isEmptyString(phone)) {
            toastMsg = "请输入手机号码";
            isCanNext = false;
        } else if (!TextUtil.isMobileNum(phone)) {
            toastMsg = "请输入正确格式的手机号码";
            isCanNext = false;
        } else if (!TextUtil.isEmptyString(description)) {
            if (!(description.length() >= 5 && description.length() <= 300)) {
                toastMsg = "详细描述请输入至少5个字";
                isCanNext = false;
            }
        }
        if (!isCanNext) {
            toast(toastMsg);
            return;
        }
        ((ReportAddPresenter) mPresenter).uploadFileIds.clear();

        // Taken from the whole list and handed to every upload callback, including when some
        // photos are skipped below.
        int count = photoList.size();

        for (int i = DEFAULT_INDEX; i < photoList.size(); i++) {
            String originalPath;
            // A path that fails to resolve is treated as null, and that photo is skipped without
            // an upload.
            try {
                originalPath = FilePathUtil.getPath(mContext, photoList.get(i).getUri());
            } catch (URISyntaxException e) {
                e.printStackTrace();
                originalPath = null;
            }
            if (!TextUtil.isEmptyString(originalPath)) {
                File imageFile = new File(originalPath);
                ReportAddPresenter presenter = (ReportAddPresenter) mPresenter;
                // The loading state is shown once for each upload started.
                presenter.mView.loading();
                presenter.mModel.uploadFile(imageFile, new UploadImageCallback(presenter, count));
            }
        }
    }

    @Override
    public final void notifyUploadSuccess() {
        // With no uploaded ids, the request is not sent and the user is asked for photos again.
        if (((ReportAddPresenter) mPresenter).uploadFileIds.size() == 0) {
            toast("请上传现场照片");
            return;
        }
        String poiName = ((ActivityCarReportAddBinding) mDataBinding).carReportAddName.getEditText();
        String poiAddress = ((ActivityCarReportAddBinding) mDataBinding).carReportAddAddress.getEditText();
        String phone = ((ActivityCarReportAddBinding) mDataBinding).carReportAddPhone.getEditText();
        String description = ((ActivityCarReportAddBinding) mDataBinding).carReportAddDescribe.getEditText();

        // Longitude comes first: lng 116.4 and lat 39.9 give "116.4,39.9".
        String location = selectedAddress.getLng() + "," + selectedAddress.getLat();

        ReportAddPresenter presenter = (ReportAddPresenter) mPresenter;
        // Join the uploaded file ids with commas
        StringBuilder builder = new StringBuilder();
        // Each id is followed by a comma, so ids "a1" and "b2" build "a1,b2," before the trim
        // below.
        for (int i = 0; i < presenter.uploadFileIds.size(); i++) {
            builder.append(presenter.uploadFileIds.get(i));
            builder.append(",");
        }
        // Drops the trailing comma, so "a1,b2," becomes "a1,b2".
        if (builder.length() > 1) {
            builder.delete(builder.length() - 1, builder.length());
        }
        String uploadImages = builder.toString();

        // Seven fields go into the request, with workType fixed to "add" for this screen.
        HashMap<String, String> map = new HashMap<>(7);
        map.put("contactPhone", phone);
        map.put("poiLocation", location);
        map.put("poiName", poiName);
        map.put("poiAddress", poiAddress);
        map.put("workType", "add");
        map.put("poiSceneFileIds", uploadImages);
        map.put("description", description);
        presenter.mModel.submitReport(map, new ReportSubmitCallback(presenter));
    }

    @Override
    public final void notifyUserPhone(String phone) {
        ((ActivityCarReportAddBinding) mDataBinding).carReportAddPhone.setText(phone);
    }

    private void openMapChoice() {
        hideSoftInputs();
        // A previous choice is passed as "startInfo", so the map screen can open from it.
        Intent intent = new Intent(mContext, ReportMapChoice.class);
        if (selectedAddress != null) {
            intent.putExtra("startInfo", selectedAddress);
        }
        // Request code 9 is the one onActivityResult checks to take the chosen address.
        customStartActivity(intent, 9);
    }

    public void openImagePreview(int index) {
        hideSoftInputs();
        Intent intent = new Intent(mContext, ReportImageActivity.class);
        // index must lie within photoList, or get throws IndexOutOfBoundsException.
        intent.putExtra("reportImage", photoList.get(index).getUri());
        customStartActivity(intent);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result for request 9 replaces the selection, fills the address field with
        // its snippet, and sets the title and a marker on the map. The marker takes latitude
        // first, unlike the location string.
        if (9 == requestCode && data != null) {
            selectedAddress = data.getParcelableExtra("choiceAddress");
            ((ActivityCarReportAddBinding) mDataBinding).carReportAddAddress.setText(selectedAddress.getSnippet());
            ((ActivityCarReportAddBinding) mDataBinding).carReportAddMap.setAddress(selectedAddress.getTitle());
            ((ActivityCarReportAddBinding) mDataBinding).carReportAddMap.addMarker(selectedAddress.getLatAsDouble(), selectedAddress.getLngAsDouble());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Keeps the keyboard from staying open as the screen closes.
        hideSoftInputs();
        ((ActivityCarReportAddBinding) mDataBinding).carReportAddMap.onDestroy();
    }

    /**
     * Hides the keyboard for each of the four edit fields, whichever one has focus.
     */
    public final void hideSoftInputs() {
        SoftInput.hideSoftInput(mContext, ((ActivityCarReportAddBinding) mDataBinding).carReportAddName.getEditView());
        SoftInput.hideSoftInput(mContext, ((ActivityCarReportAddBinding) mDataBinding).carReportAddAddress.getEditView());
        SoftInput.hideSoftInput(mContext, ((ActivityCarReportAddBinding) mDataBinding).carReportAddPhone.getEditView());
        SoftInput.hideSoftInput(mContext, ((ActivityCarReportAddBinding) mDataBinding).carReportAddDescribe.getEditView());
    }

    /**
     * Like the other lifecycle overrides, passes the event to the map view after the superclass
     * call.
     */
    @Override
    public final void onPause() {
        super.onPause();
        ((ActivityCarReportAddBinding) mDataBinding).carReportAddMap.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
        ((ActivityCarReportAddBinding) mDataBinding).carReportAddMap.onStop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((ActivityCarReportAddBinding) mDataBinding).carReportAddMap.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
        ((ActivityCarReportAddBinding) mDataBinding).carReportAddMap.onStart();
    }

    @Override
    public final void notifyReportSucceed() {
        toast("反馈成功");
        finish();
    }
}
