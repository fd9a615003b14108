/*
 * Lets the user report a wrong place: it shows the place passed in the "choice" extra, lets the
 * user pick an error type that swaps the extra input fields and the map in and out, collects
 * photos, and submits a correction. submitReport validates the form and uploads each photo through
 * the presenter's model. With no photos it calls notifyUploadSuccess at once; otherwise
 * UploadCallback receives the photo count. notifyUploadSuccess turns the form, the chosen type and
 * presenter.uploadIds into the request map for reportAddress. The shared state is errorType,
 * chosenBean, the two lazily built edits and imageList, and it all lives on this activity.
 */
package com.caltevan.client.car.online.report;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.data.bean.ITakePhotoResult;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.dao.UserInfoResultGDao;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarReportCorrectBindingImpl;
import com.caltevan.client.car.online.report.presenter.ReportCorrectPresenter;
import com.caltevan.client.car.online.report.presenter.ReportSubmitCallback;
import com.caltevan.client.car.online.report.presenter.UploadCallback;
import com.caltevan.client.car.online.report.presenter.UserInfoCallback;
import com.caltevan.client.car.online.report.widget.CarReportEdit;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.TextUtil;

import e5.PhotoItem;

import route.ErrorType;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;

import callback.ReportImageHandler;

import dao.DaoHelper;

import util.FilePathUtil;

import model.ReportModel;

import helper.MapHelper;

import query.QueryResult;

public class ReportCorrectAddress extends BaseCarActivity implements ReportCorrectPresenter.ReportView {
    /**
     * Both stay null until the matching error type is chosen, so every read checks for null first.
     * They keep their last instance after onError removes their views, and each new add call
     * replaces them.
     */
    public CarReportEdit addressEdit, nameEdit;
    /**
     * The place being reported, read from the "choice" extra; initCreate, addMessageEdit and
     * notifyUploadSuccess dereference it without a check, so the launching intent must supply it.
     */
    public SearchBean originBean;
    /**
     * Set only by a map-picker result and reset to null on every change of error type, so a pick
     * made under one type is never submitted under another.
     */
    public SearchBean chosenBean;
    /**
     * Photos in the order they were taken; openImagePreview reads an item by its index, and
     * submitReport uploads them in this order.
     */
    public final ArrayList<PhotoItem> imageList = new ArrayList<>();
    /**
     * Starts as NO_ADDRESS, which onError treats like any type other than the location and message
     * types: no map and no extra fields.
     */
    public ErrorType errorType = ErrorType.NO_ADDRESS;
    public static final int DEFAULT_FLAG = 0;

    public final PhotoCallback photoCallback = new PhotoCallback();

    /**
     * Adds each successful photo to imageList and pushes the whole list to the image widget;
     * failure and cancel leave the list unchanged.
     */
    public final class PhotoCallback implements ITakePhotoResult{

        @Override
        public final void takeSuccess(@Nullable Uri uri) {
            // A null uri is dropped, so imageList never holds an item without a uri.
            if(null != uri) {
                imageList.add(new PhotoItem(uri));
                ((ActivityCarReportCorrectBindingImpl) getImageBinding(ReportCorrectAddress.this)).carReportCorrectImage
                        .resetData(imageList);
            }
        }

        @Override
        public final void takeFailure(@NonNull String message) {

        }

        @Override
        public final void takeCancel() {

        }
    }

    /**
     * The binding must be set first because every later step and every other method reads
     * mDataBinding. The phone field is prefilled from the presenter's cached user, then from the
     * first stored user row, and only if neither exists is the server asked.
     */
    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(mContext, R.layout.activity_car_report_correct);
        Bundle bundle = getIntent().getExtras();
        if(null != bundle) {
            originBean = bundle.getParcelable("choice");
        }
        ReportCorrectPresenter presenter = (ReportCorrectPresenter) mPresenter;
        UserInfoResultG userInfo = presenter.userInfo;
        if (userInfo == null) {
            DaoHelper<UserInfoResultG, UserInfoResultGDao> userDao = presenter.dataRepository;
            QueryResult users;
            // The query runs only when the dao is present, and only the first row is used when
            // several are stored.
            if (userDao != null && (users = userDao.queryAll()).count > 0) {
                userInfo = (UserInfoResultG) users.get(0);
                presenter.mView.notifyUserPhone(userInfo.getPhone());
            } else {
                // No cached user, fetch the user info from the server
                HashMap<String, String> map = new HashMap<>(1);
                MapHelper.putToken(map, "userToken");
                // The loading indicator is shown before the request and is left for
                // UserInfoCallback to end.
                presenter.mView.loading();
                presenter.mModel.getUserInfo(map, new UserInfoCallback(presenter));
            }
        } else {
            presenter.mView.notifyUserPhone(userInfo.getPhone());
        }
        ActivityCarReportCorrectBindingImpl binding = (ActivityCarReportCorrectBindingImpl) mDataBinding;
        RxViewUtils.clicks(binding.carReportCorrectSubmit, view -> submitReport(this));
        // originBean is dereferenced here, so a missing "choice" extra fails at this point.
        binding.carReportCorrectsOriginName.setText(originBean.getTitle());
        binding.carReportCorrectOriginAddress.setText(originBean.getSnippet());
        // Every scene choice goes through onError, which rebuilds the extra fields only when the
        // type actually changes.
        binding.carReportCorrectScene.setOnChoiceListener(type -> onError(this, type));
        binding.carReportCorrectMap.setOnReportMapListener(() -> openMapChoice(this));
        binding.carReportCorrectMap.setTitle("正确位置");
        binding.carReportCorrectImage.setOnReportImageListener(new ReportImageHandler(this));
    }

    /**
     * index must lie within imageList; the preview receives only that item's uri under the key
     * ReportImageActivity reads.
     */
    public static void openImagePreview(ReportCorrectAddress address, int index) {
        address.hideAllSoftInputs();
        Intent intent = new Intent(address.mContext, ReportImageActivity.class);
        intent.putExtra(ReportImageActivity.REPORT_IMAGE_KEY, address.imageList.get(index).getUri());
        address.customStartActivity(intent);
    }

    @Override
    public final BaseCarPresenter initPresenter() {
        return new ReportCorrectPresenter(this, this, new ReportModel());
    }

    /**
     * Checks run in a fixed order and stop at the first failure, whose message is toasted;
     * type-specific fields come first, then phone, then description. Only a fully valid form
     * starts the uploads.
     */
    public static void submitReport(ReportCorrectAddress address) {
        ActivityCarReportCorrectBindingImpl binding = (ActivityCarReportCorrectBindingImpl) address.mDataBinding;
        String phone = binding.carReportCorrectPhone.getEditText();
        String describe = binding.carReportCorrectDescribe.getEditText();
        // Empty defaults make a missing edit field fail the same emptiness checks as a blank one.
        String newAddress = "";
        String name = "";
        if (null != address.addressEdit)
            newAddress = address.addressEdit.getEditText();
        if (null != address.nameEdit)
            name = address.nameEdit.getEditText();
        String error = "";
        boolean correct = true;
        // For the location types the map pick is required before the typed address is even
        // checked.
        if (address.errorType == ErrorType.LOCATION_ERROR || address.errorType == ErrorType.RELOCATE) {
            if (address.chosenBean == null) {
                error = "请在地图上选择一个位置";
                correct = false;
            } else if (TextUtil.isEmptyString(newAddress)) {
                error = "请输入正确地址";
                correct = false;
            }
        } else if (address.errorType == ErrorType.MESSAGE_ERROR) {
            if (TextUtil.isEmptyString(name)) {
                error = "请输入正确名称";
                correct = false;
            } else if (TextUtil.isEmptyString(newAddress)) {
                error = "请输入正确地址";
                correct = false;
            }
        }
        // These common checks run only if the type-specific ones passed. The description must be 5
        // to 300 characters: "abcd" (4) fails, and 300 characters pass.
        if (correct)
            if (TextUtil.isEmptyString(phone)) {
                error = "请输入手机号码";
                correct = false;
            } else if (!TextUtil.isMobileNum(phone)) {
                error = "请输入正确格式的手机号码";
                correct = false;
            } else if (TextUtil.isEmptyString(describe)) {
                error = "请输入详细描述";
                correct = false;
            } else if (!TextUtil.isEmptyString(describe) && (describe.length() < 5 || describe.length() > 300)) {
                error = "详细描述请输入至少5个字";
                correct = false;
            }
        if (correct) {
            ReportCorrectPresenter presenter = (ReportCorrectPresenter) address.mPresenter;
            // Ids left over from an earlier attempt are cleared so they are not sent with this
            // report.
            presenter.uploadIds.clear();
            ArrayList<PhotoItem> list = address.imageList;
            int size = list.size();
            // With no photos nothing is uploaded, and the report is built straight away.
            if (size > 0) {
                // Upload every picture first; the report is sent once the uploads are done
                for (int i = 0; i < list.size(); i++) {
                    String path;
                    try {
                        // A photo whose file path cannot be resolved is skipped; no upload is
                        // started for it.
                        path = FilePathUtil.getPath(address.mContext, list.get(i).getUri());
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                        path = null;
                    }
                    if (!TextUtil.isEmptyString(path)) {
                        File file = new File(path);
                        presenter.mView.loading();
                        // Each upload gets its own callback that carries the total photo count,
                        // not just the number of files actually started.
                        presenter.mModel.uploadFile(file, new UploadCallback(presenter, size));
                    }
                }
            } else {
                address.notifyUploadSuccess();
            }
        } else {
            address.toast(error);
        }
    }

    /**
     * The picker opens at the last pick if there is one, otherwise at the original place. Request
     * code 9 is the value onActivityResult matches.
     */
    public static void openMapChoice(ReportCorrectAddress address) {
        address.hideAllSoftInputs();
        Intent intent = new Intent(address.mContext, ReportMapChoice.class);
        SearchBean startInfo = address.chosenBean == null ? address.originBean : address.chosenBean;
        intent.putExtra("startInfo", startInfo);
        address.customStartActivity(intent, 9);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 9 with returned data is handled; resultCode is not looked at.
        if (9 == requestCode && null != data) {
            // The new pick replaces chosenBean and fills the address field, the map title and a
            // marker in one step.
            chosenBean = data.getParcelableExtra("choiceAddress");
            if (null != addressEdit) addressEdit.setText(chosenBean.getSnippet());
            ActivityCarReportCorrectBindingImpl binding = (ActivityCarReportCorrectBindingImpl) mDataBinding;
            binding.carReportCorrectMap.setAddress(chosenBean.getTitle());
            binding.carReportCorrectMap.addMarker(chosenBean.getLatAsDouble(), chosenBean.getLngAsDouble());
        }
    }

    @Override
    public final void notifyReportSucceed() {
        // Shows a confirmation and closes this screen.
        toast("反馈成功");
        finish();
    }

    @Override
    public final void notifyUserPhone(String phone) {
        ((ActivityCarReportCorrectBindingImpl) mDataBinding).carReportCorrectPhone.setText(phone);
    }

    /**
     * Builds the request from the current form. What counts as the corrected name, address and
     * location depends on errorType, while the bad-place fields always come from originBean.
     */
    @Override
    public final void notifyUploadSuccess() {
        ActivityCarReportCorrectBindingImpl binding = (ActivityCarReportCorrectBindingImpl) mDataBinding;
        String phone = binding.carReportCorrectPhone.getEditText();
        String describe = binding.carReportCorrectDescribe.getEditText();
        String address = "";
        String location;
        String title = "";
        // For the location types the name stays the original, the address is typed, and the
        // location is the pick written as "lng,lat", e.g. lng 116.4 and lat 39.9 become
        // "116.4,39.9". It is empty if nothing was picked.
        if (errorType == ErrorType.LOCATION_ERROR || errorType == ErrorType.RELOCATE) {
            title = originBean.getTitle();
            if (null != addressEdit) address = addressEdit.getEditText();
            location = "";
            if (null != chosenBean)
                location = chosenBean.getLng() + "," + chosenBean.getLat();
        } else if (errorType == ErrorType.MESSAGE_ERROR) {
            if (null != nameEdit) title = nameEdit.getEditText();
            if (null != addressEdit) address = addressEdit.getEditText();
            location = originBean.getLng() + "," + originBean.getLat();
        } else {
            address = originBean.getSnippet();
            title = originBean.getTitle();
            location = originBean.getLng() + "," + originBean.getLat();
        }
        ReportCorrectPresenter presenter = (ReportCorrectPresenter) mPresenter;
        // Join the uploaded file ids with commas
        StringBuilder builder = new StringBuilder();
        // Ids "a" and "b" build "a,b,", and the trailing-comma removal below leaves "a,b".
        for (int i = 0; i < presenter.uploadIds.size(); i++) {
            builder.append(presenter.uploadIds.get(i));
            builder.append(",");
        }
        if (builder.length() > 1) {
            builder.delete(builder.length() - 1, builder.length());
        }
        String fileIds = builder.toString();
        // The keys starting with "poi" carry the correction, and those starting with "badPoi"
        // describe the place as it was shown.
        HashMap map = new HashMap<>(7);
        map.put("contactPhone", phone);
        map.put("poiLocation", location);
        map.put("poiName", title);
        map.put("poiAddress", address);
        map.put("workType", "bad");
        map.put("poiSceneFileIds", fileIds);
        map.put("badPoiSceneDescription", errorType.getDescription());
        map.put("description", describe);
        map.put("badPoiLocation", originBean.getLng() + "," + originBean.getLat());
        map.put("badPoiName", originBean.getTitle());
        map.put("badPoiAddress", originBean.getSnippet());
        map.put("badPoiId", originBean.getPoiId());
        // The result of the report request goes to ReportSubmitCallback.
        presenter.mModel.reportAddress(map, new ReportSubmitCallback(presenter));
    }

    /**
     * Both getters return the same binding.
     */
    public static ViewDataBinding getBinding(ReportCorrectAddress address) {
        return address.mDataBinding;
    }

    public static ViewDataBinding getImageBinding(ReportCorrectAddress address) {
        return address.mDataBinding;
    }

    /**
     * The map view is told about each lifecycle step after the activity's own handling, through
     * onDestroy.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ((ActivityCarReportCorrectBindingImpl) mDataBinding).carReportCorrectMap.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
        ((ActivityCarReportCorrectBindingImpl) mDataBinding).carReportCorrectMap.onPause();
    }

    @Override
    public final void onStart() {
        super.onStart();
        ((ActivityCarReportCorrectBindingImpl) mDataBinding).carReportCorrectMap.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        ((ActivityCarReportCorrectBindingImpl) mDataBinding).carReportCorrectMap.onStop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The keyboard is hidden before the map view is destroyed.
        hideAllSoftInputs();
        ((ActivityCarReportCorrectBindingImpl) mDataBinding).carReportCorrectMap.onDestroy();
    }

    /**
     * Each call builds a fresh address field with a 12dp top margin, capped at 40 characters and 3
     * lines, and appends it to the extra-fields container.
     */
    public final void addAddressEdit() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = Dip.dip2px(12);
        addressEdit = new CarReportEdit(mContext);
        addressEdit.setTitle("正确地址");
        addressEdit.setDec("请及时更新正确地址，精确到门牌号");
        addressEdit.setHint("请输入详细地址，精确到街道门牌号");
        addressEdit.setNaxLimit(40);
        addressEdit.setNaxLine(3);
        addressEdit.supportDelete();
        addressEdit.setLayoutParams(params);
        ((ActivityCarReportCorrectBindingImpl) mDataBinding).carReportCorrectMore.addView(addressEdit);
    }

    /**
     * The keyboard is hidden first. Choosing the current type again, or having no current type,
     * changes nothing. Otherwise the pick is cleared and the container is rebuilt for the new
     * type.
     */
    public static void onError(ReportCorrectAddress address, ErrorType type) {
        address.hideAllSoftInputs();
        ErrorType current = address.errorType;
        if (null == current || current == type)
            return;
        address.errorType = type;
        address.chosenBean = null;
        ActivityCarReportCorrectBindingImpl binding = (ActivityCarReportCorrectBindingImpl) address.mDataBinding;
        // The message type hides the map and shows name and address fields prefilled from the
        // original place.
        if (type == ErrorType.MESSAGE_ERROR) {
            binding.carReportCorrectMap.setVisibility(View.GONE);
            binding.carReportCorrectMore.removeAllViews();
            address.addMessageEdit();
        } else if (type == ErrorType.LOCATION_ERROR || type == ErrorType.RELOCATE) {
            binding.carReportCorrectMore.removeAllViews();
            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).topMargin = Dip.dip2px(12);
            binding.carReportCorrectMap.setVisibility(View.VISIBLE);
            binding.carReportCorrectMap.resetDefaultImage();
            address.addAddressEdit();
        } else {
            binding.carReportCorrectMap.setVisibility(View.GONE);
            binding.carReportCorrectMore.removeAllViews();
        }
    }

    /**
     * The name field is added before the address field, so it appears above it. addAddressEdit
     * must run before addressEdit.setText because that call creates the field.
     */
    private void addMessageEdit() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = Dip.dip2px(12);
        nameEdit = new CarReportEdit(mContext);
        nameEdit.setTitle("正确名称");
        nameEdit.setNaxLimit(20);
        nameEdit.setNaxLine(2);
        nameEdit.supportDelete();
        nameEdit.setLayoutParams(params);
        ((ActivityCarReportCorrectBindingImpl) mDataBinding).carReportCorrectMore.addView(nameEdit);
        nameEdit.setText(originBean.getTitle());
        addAddressEdit();
        addressEdit.setText(originBean.getSnippet());
    }


    /**
     * The phone and description fields always exist; the name and address fields are covered only
     * once they have been created.
     */
    public final void hideAllSoftInputs() {
        ActivityCarReportCorrectBindingImpl binding = (ActivityCarReportCorrectBindingImpl) mDataBinding;
        SoftInput.hideSoftInput(mContext, binding.carReportCorrectPhone.getEditView());
        SoftInput.hideSoftInput(mContext, binding.carReportCorrectDescribe.getEditView());
        if (null != nameEdit)
            SoftInput.hideSoftInput(mContext, nameEdit.getEditView());
        if (null != addressEdit)
            SoftInput.hideSoftInput(mContext, addressEdit.getEditView());
    }
}
