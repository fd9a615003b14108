/*
 * Shows one report photo sized to fit the screen. It reads a Uri from the REPORT_IMAGE_KEY extra,
 * decodes the image, and sets the image view to the full screen width. If that would make the
 * image taller than the screen minus 60dp, it caps the height instead and narrows the width in
 * proportion.
 */
package com.caltevan.client.car.online.report;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarReportImageBinding;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.mvp.BlankPresenter;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.ScreenUtil;

import java.io.FileNotFoundException;

import model.JsonParams;

public class ReportImageActivity extends BaseCarActivity {
    /**
     * ReportCorrectAddress.openImagePreview writes the uri under this same key.
     */
    static final String REPORT_IMAGE_KEY = "reportImage";
    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(mContext, R.layout.activity_car_report_image);
        Bundle bundle = getIntent().getExtras();
        if(bundle.containsKey(REPORT_IMAGE_KEY)) {
            Uri uri = bundle.getParcelable(REPORT_IMAGE_KEY);
            if(null != uri) {
                try {
                    Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    int maxHeight = ScreenUtil.getScreenHeight(mContext) - Dip.dip2px(60);
                    // Example: a 1000x2000 image on a 1080px-wide screen gives 1080*2000/1000 =
                    // 2160. If the screen is 2340px tall and 60dp is 180px, the limit is also
                    // 2160.
                    int currentHeight = ScreenUtil.getScreenWidth(mContext) * height / width;
                    ViewGroup.LayoutParams layoutParams = ((ActivityCarReportImageBinding) mDataBinding).carReportImage
                            .getLayoutParams();
                    // Fit the screen width unless the image would get taller than the available height
                    if(currentHeight < maxHeight) {
                        layoutParams.height = currentHeight;
                        layoutParams.width = ScreenUtil.getScreenWidth(mContext);
                    } else {
                        // Continuing the example, 2160 is not below 2160, so the width becomes
                        // 1000*2160/2000 = 1080 and the height 2160, keeping the aspect ratio.
                        layoutParams.width = width * maxHeight / height;
                        layoutParams.height = maxHeight;
                    }
                    ((ActivityCarReportImageBinding) mDataBinding).carReportImage.setImageBitmap(bitmap);
                } catch (FileNotFoundException e) {
                    // If the uri cannot be opened, the error is logged and no image is shown.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final BaseCarPresenter initPresenter() {
        return new BlankPresenter(this, this, new JsonParams());
    }
}
