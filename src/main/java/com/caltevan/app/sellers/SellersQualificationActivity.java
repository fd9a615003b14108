/*
 * Collects a seller's qualification form, uploads two images and submits everything through the
 * presenter, which reports back through the SellersView callbacks. Manager and contact details
 * from the previous screen are copied onto the presenter from the intent extras. Each image pick
 * records which slot it is for in pendingImageType, uploads the file and keeps the selected Uri.
 * On a successful upload the server token is stored as licenseUrl or logoUrl and the image is
 * shown from that Uri. Submit checks fields in a fixed order and stops at the first missing one,
 * and the audit state returned afterwards picks the next screen.
 */
package com.caltevan.app.sellers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.caltevan.app.sellers.presenter.SellersQualificationPresenter;
import com.caltevan.app.sellers.presenter.UploadCallback;
import com.caltevan.base.data.bean.ITakePhotoResult;
import com.caltevan.base.data.enums.AuditState;
import com.caltevan.base.data.global.ExamineInfo;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.gz.ticket.R;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.zh.carbyticket.databinding.ActivitySellersQualificationBinding;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URISyntaxException;

import model.SellersModel;

import util.FilePathUtil;

public class SellersQualificationActivity extends BaseLibActivity<SellersQualificationPresenter, ActivitySellersQualificationBinding> implements SellersQualificationPresenter.SellersView {



    /**
     * Set only from the city picker result; submit requires it and sends its city name.
     */
    public LocationBean selectedLocation;
    /**
     * Holds the server token from a successful upload, not a local path. It stays empty until an
     * upload succeeds, and submit requires it.
     */
    public String licenseUrl = "";
    public String logoUrl = "";
    /**
     * Set when an image is picked, before its upload finishes, so notifyUpLoadSuccess can decode
     * and show that image.
     */
    public Uri licenseUri;
    public Uri logoUri;
    public int pendingImageType = 0; // 0=营业执照, 1=店铺Logo
    /**
     * A single callback instance serves both image slots and reads pendingImageType to tell them
     * apart.
     */
    public final TakePhotoCallback takePhotoCallback = new TakePhotoCallback();
    public static final int DEFAULT_REQUEST = 0;
    @Override
    public final SellersQualificationPresenter initPresenter() {
        return new SellersQualificationPresenter(this, this, new SellersModel());
    }

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_sellers_qualification);
        StatusBarUtils.initStatusBar(this, R.color.white);

        // Missing extras leave the presenter's fields as they were, and missing keys fall back to
        // an empty string.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPresenter.managerName = bundle.getString("managerName","");
            mPresenter.managerEmail = bundle.getString("managerEmail","");
            mPresenter.chargeName = bundle.getString("chargeName","");
            mPresenter.chargePhone = bundle.getString("chargePhone","");
            mPresenter.license = bundle.getString("license","");
        }

        mDataBinding.sellersQualificationTitle.setOnBackListener(() -> {
            hideAllInputs();
            finish();
        });

        // Request code 2 is what onActivityResult checks to take the chosen city.
        mDataBinding.sellersQualificationBusinessCity.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, LocationActivity.class);
            startActivityForResult(intent, 2);
        });

        // Fields are checked in this order and only the first missing one is reported. The
        // taxpayer id is trimmed and the other fields are sent as typed.
        mDataBinding.sellersQualificationSubmit.setOnClickListener(v -> {
            String taxpayer = mDataBinding.sellersQualificationTaxpayer.getText().toString().trim();
            if (TextUtil.isEmptyString(licenseUrl)) {
                ToastUtil.showShortToast(mContext, "请上传营业执照");
            } else if (TextUtil.isEmptyString(logoUrl)) {
                ToastUtil.showShortToast(mContext, "请上传店铺LOGO");
            } else if (TextUtil.isEmptyString(taxpayer)) {
                ToastUtil.showShortToast(mContext, "请输入纳税人识别号");
            } else if (selectedLocation == null) {
                ToastUtil.showShortToast(mContext, "请选择所在城市");
            } else if (TextUtil.isEmptyString(mDataBinding.sellersQualificationBusinessTel.getText().toString())) {
                ToastUtil.showShortToast(mContext, "请输入商家电话");
            } else if (TextUtil.isEmptyString(mDataBinding.sellersQualificationBusinessName.getText().toString())) {
                ToastUtil.showShortToast(mContext, "请输入营业执照上的企业单位名称");
            } else if (TextUtil.isEmptyString(mDataBinding.sellersQualificationName.getText().toString())) {
                ToastUtil.showShortToast(mContext, "请输入简化分销密钥");
            } else if (TextUtil.isEmptyString(mDataBinding.sellersQualificationCreditCode.getText().toString())) {
                ToastUtil.showShortToast(mContext, "请输入统一社会信用代码");
            } else if (TextUtil.isEmptyString(mDataBinding.sellersQualificationLegal.getText().toString())) {
                ToastUtil.showShortToast(mContext, "请输入法人/经营者姓名");
            } else if (TextUtil.isEmptyString(mDataBinding.sellersQualificationLegalIdCard.getText().toString())) {
                ToastUtil.showShortToast(mContext, "请输入法人/经营者身份证号");
            } else if (TextUtil.isEmptyString(mDataBinding.sellersQualificationBankName.getText().toString())) {
                ToastUtil.showShortToast(mContext, "请输入开户银行");
            } else if (TextUtil.isEmptyString(mDataBinding.sellersQualificationBankAccount.getText().toString())) {
                ToastUtil.showShortToast(mContext, "请输入银行账户");
            } else if (TextUtil.isEmptyString(mDataBinding.sellersQualificationBankAddress.getText().toString())) {
                ToastUtil.showShortToast(mContext, "请输入开户地");
            } else if (TextUtil.isEmptyString(mDataBinding.sellersQualificationAddress.getText().toString())) {
                ToastUtil.showShortToast(mContext, "请输入营业详细地址");
            } else if (TextUtil.isEmptyString(mDataBinding.sellersQualificationBusinessNickname.getText().toString())) {
                ToastUtil.showShortToast(mContext, "请输入商家昵称");
            } else {
                // Arguments are positional; business name comes before business phone here, unlike
                // the checking order, so any change must follow the presenter's parameter order.
                mPresenter.uploadQualification(licenseUrl, logoUrl, selectedLocation.getCity(), taxpayer,
                        mDataBinding.sellersQualificationBusinessName.getText().toString(),
                        mDataBinding.sellersQualificationBusinessTel.getText().toString(),
                        mDataBinding.sellersQualificationName.getText().toString(),
                        mDataBinding.sellersQualificationCreditCode.getText().toString(),
                        mDataBinding.sellersQualificationLegal.getText().toString(),
                        mDataBinding.sellersQualificationLegalIdCard.getText().toString(),
                        mDataBinding.sellersQualificationBankName.getText().toString(),
                        mDataBinding.sellersQualificationBankAccount.getText().toString(),
                        mDataBinding.sellersQualificationBankAddress.getText().toString(),
                        mDataBinding.sellersQualificationAddress.getText().toString(),
                        mDataBinding.sellersQualificationBusinessNickname.getText().toString());
            }
        });

        mDataBinding.sellersQualificationLicense.setOnClickListener(v -> {
            // The slot is set before the album starts, so the callback knows the picked image is
            // the business license.
            pendingImageType = 0;
            AlbumThreeBuilder.with(mContext)
                    .setMsgViewVisibility(true)
                    .setMaxCount(1)
                    .setStartMainActivity(true)
                    .setCallback(takePhotoCallback)
                    .start();
        });

        mDataBinding.sellersQualificationBusinessLogo.setOnClickListener(v -> {
            // Slot 1 marks the pick as the shop logo.
            pendingImageType = 1;
            AlbumThreeBuilder.with(mContext)
                    .setMsgViewVisibility(true)
                    .setMaxCount(1)
                    .setStartMainActivity(true)
                    .setCallback(takePhotoCallback)
                    .start();
        });
    }

    // ==================== UI ====================

    @Override
    public final void notifyExamineState(ExamineInfo info, String license) {
        // NONE goes to SellersBusinessActivity with the license token; any other status goes to
        // SellersExamineActivity.
        if (info.getStatus() == AuditState.NONE) {
            hideAllInputs();
            Intent intent = new Intent(mContext, SellersBusinessActivity.class);
            intent.putExtra("license", license);
            customStartActivity(intent);
            finish();
        } else {
            // Result code 3 is set before finishing, so the screen that started this one receives
            // it.
            setResult(3);
            hideAllInputs();
            Intent intent = new Intent(mContext, SellersExamineActivity.class);
            // Every status here passes auditState, and a refused audit also passes the reason and
            // time.
            if (info.getStatus() == AuditState.REFUSE) {
                intent.putExtra("auditState", info.getAuditState());
                intent.putExtra("auditReason", info.getReason());
                intent.putExtra("auditTime", info.getTime());
            } else {
                intent.putExtra("auditState", info.getAuditState());
            }
            customStartActivity(intent);
            finish();
        }
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back hides the keyboard and finishes, and the event is still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hideAllInputs();
            finish();
        }
        return super.onKeyUp(keyCode, event);
    }

    // ==================== 图片选择 ====================

    final class TakePhotoCallback implements ITakePhotoResult {
        @Override
        public final void takeSuccess(@Nullable Uri uri) {
            // If the Uri cannot be turned into a file path, the exception is only logged, path
            // stays null and nothing is uploaded.
            String path = null;
            try {
                path = FilePathUtil.getPath(mContext, uri);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            if (!TextUtil.isEmptyString(path)) {
                File file = new File(path);
                // The Uri is saved for its slot now so the success callback can decode the same
                // image.
                if (pendingImageType == 0) {
                    licenseUri = uri;
                } else {
                    logoUri = uri;
                }
                // Shows the loading state through the presenter's view before the upload starts.
                mPresenter.mView.loading();
                // The slot number is copied into UploadCallback by value, so a later pick for the
                // other slot does not change which slot this upload reports back to.
                mPresenter.mModel.uploadImage(file, new UploadCallback(mPresenter, pendingImageType));
            }
        }

        /**
         * Cancel and failure leave the slot's current image, Uri and token unchanged.
         */
        @Override
        public final void takeCancel() {
        }

        @Override
        public final void takeFailure(@NonNull String error) {
        }
    }

    /**
     * Type 0 updates the license slot and any other value updates the logo slot.
     */
    @Override
    public final void notifyUpLoadSuccess(String token, int type) {
        try {
            if (type == 0) {
                // If opening the stream fails, the exception skips the rest of the branch, so the
                // overlay, image and token stay as they were.
                Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(licenseUri));
                mDataBinding.sellersQualificationLicenseCamera.setVisibility(View.VISIBLE);
                mDataBinding.sellersQualificationLicense.setImageBitmap(bitmap);
                // Storing the token is what lets submit pass this slot's check.
                licenseUrl = token;
            } else {
                Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(logoUri));
                mDataBinding.sellersQualificationBusinessCamera.setVisibility(View.VISIBLE);
                mDataBinding.sellersQualificationBusinessLogo.setImageBitmap(bitmap);
                logoUrl = token;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void notifyUpLoadFail(int type) {
        if (type == 0) {
            // The camera overlay is hidden only when this slot has no earlier successful upload;
            // an earlier image stays visible.
            if (TextUtil.isEmptyString(licenseUrl)) {
                mDataBinding.sellersQualificationLicenseCamera.setVisibility(View.GONE);
            }
        } else {
            if (TextUtil.isEmptyString(logoUrl)) {
                mDataBinding.sellersQualificationBusinessCamera.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the city picker's request code is handled, and a missing result intent is ignored.
        if (requestCode == 2 && data != null) {
            LocationBean bean = data.getParcelableExtra("locationBean");
            LogF.e("cityTest", "选择了城市：" + JasonParsons.parseToString(bean));
            selectedLocation = bean;
            // A null bean still clears selectedLocation, so submit asks for a city again, but the
            // label keeps its previous text.
            if (bean != null)
                mDataBinding.sellersQualificationCityName.setText(bean.getCity());
        }
    }

    // ==================== 工具 ====================

    public final void hideAllInputs() {
        // Hides the keyboard for all twelve text inputs, since any one of them may have focus.
        SoftInput.hideSoftInput(mContext, mDataBinding.sellersQualificationName);
        SoftInput.hideSoftInput(mContext, mDataBinding.sellersQualificationCreditCode);
        SoftInput.hideSoftInput(mContext, mDataBinding.sellersQualificationAddress);
        SoftInput.hideSoftInput(mContext, mDataBinding.sellersQualificationLegal);
        SoftInput.hideSoftInput(mContext, mDataBinding.sellersQualificationLegalIdCard);
        SoftInput.hideSoftInput(mContext, mDataBinding.sellersQualificationBankName);
        SoftInput.hideSoftInput(mContext, mDataBinding.sellersQualificationBankAccount);
        SoftInput.hideSoftInput(mContext, mDataBinding.sellersQualificationBankAddress);
        SoftInput.hideSoftInput(mContext, mDataBinding.sellersQualificationTaxpayer);
        SoftInput.hideSoftInput(mContext, mDataBinding.sellersQualificationBusinessName);
        SoftInput.hideSoftInput(mContext, mDataBinding.sellersQualificationBusinessNickname);
        SoftInput.hideSoftInput(mContext, mDataBinding.sellersQualificationBusinessTel);
    }
}
