/*
 * Helpers for a web screen: one checks whether any app handles the alipays scheme, one reads a
 * query parameter from a URL, and one saves a remote image to the shared photo collection. savePic
 * fetches the image off the main thread with Picasso in ShareTask and hands the bitmap to
 * saveToPhoto on the main thread. saveToPhoto inserts a MediaStore entry, writes JPEG bytes and
 * reports the result through the view's toast. BaseWebView holds marker and prefix strings for URL
 * comparisons.
 */
package com.caltevan.base.web.presenter;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseModel;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.base.util.log.LogF;
import com.squareup.picasso.Picasso;

import java.io.OutputStream;

public class BaseWebPresenter extends BaseLibPresenter<BaseWebPresenter.BaseWebView, IBaseModel> {

    public BaseWebPresenter(Context context, BaseWebView view, IBaseModel model) {
        super(context, view, model);
    }

    /**
     * True when some installed app can open the alipays URI, because resolveActivity returns null
     * otherwise. On Android 11 and later the answer also depends on package visibility
     * declarations.
     */
    public boolean checkAliPayInstalled() {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        return intent.resolveActivity(BaseApplication.getInstance().getContext().getPackageManager()) != null;
    }

    /**
     * Splits the part after the first ? on & and returns the first pair containing name, with
     * "name=" removed; for example a?x=1&y=2 with name y gives 2. Without a ? the whole URL is
     * scanned, and no match gives an empty string.
     */
    public String getValueByName(String url, String name) {
        String result = "";
        int index = url.indexOf("?");
        String[] temp = url.substring(index + 1).split("&");
        for (String str : temp) {
            if (str.contains(name)) {
                result = str.replace(name + "=", "");
                break;
            }
        }
        return result;
    }

    /**
     * Loads the image synchronously in the background; any load failure becomes a null bitmap that
     * is still passed to saveToPhoto.
     */
    @SuppressLint({"StaticFieldLeak", "NewApi"})
    public class ShareTask extends AsyncTask<String, Void, Bitmap> {

        private final Context context;

        public ShareTask(Context context) {
            this.context = context;
        }

        @Override
        public Bitmap doInBackground(String... strings) {
            String url = strings[0];
            Bitmap bitmap;
            try {
                bitmap = Picasso.with(context).load(url).get();
            } catch (Exception e) {
                bitmap = null;
            }
            return bitmap;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            saveToPhoto(mContext, bitmap);
        }
    }

    /**
     * execute uses AsyncTask's default serial executor, so several saves run one after another.
     */
    public void savePic(String url) {
        ShareTask shareTask = new ShareTask(mContext);
        shareTask.execute(url);
    }

    /**
     * Names the file from the current time. On Android 10 and later the entry goes under Pictures/
     * through RELATIVE_PATH; earlier versions set the DATA path under the app's external files
     * directory.
     */
    public void saveToPhoto(Context context, Bitmap bmp) {
        String fileName = "Picture_" + System.currentTimeMillis() + ".jpg";

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.DESCRIPTION, fileName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/");
        } else {
            values.put(MediaStore.MediaColumns.DATA, context.getExternalFilesDir("").getAbsolutePath() + fileName + ".JPEG");
        }
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

        // The insert returns the content Uri that the stream then writes to at JPEG quality 100.
        Uri insertUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        OutputStream os = null;
        try {
            os = context.getContentResolver().openOutputStream(insertUri);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.flush();
            os.close();
            mView.toast("保存成功");
        } catch (Exception e) {
            e.printStackTrace();
            LogF.e("savePicError", "" + e);
            mView.toast("保存失败");
            return;
        }

        // 发送本地相册变更的广播
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(insertUri);
        context.sendBroadcast(intent);
    }

    /**
     * PAY_BACK_VC and PAY_BACK_HOME spell the same ##backToVC=1 and ##backToHome=1 markers that
     * BstWebWidget checks as literal strings.
     */
    public interface BaseWebView extends IBaseView {

        String JSB = "jsbridge:";

        String WEB_CUSTOM_SING = "##";
        String PAY_BACK = "##payFinish";
        String PAY_FAIL = "##quickUrl";
        String PAY_TITLE_BACK = WEB_CUSTOM_SING + "backToNative";
        String PAY_BACK_VC = WEB_CUSTOM_SING + "backToVC=1";
        String PAY_BACK_HOME = WEB_CUSTOM_SING + "backToHome=1";
        String PAY_BACK_VC_1 = "backToVC";


        String TEL = "tel:";
        String ALIPAY_1 = "alipays:";
        String ALIPAY_2 = "alipay";
        String WX_PAY = "weixin://wap/pay?";
        String PAY_RESULT_1 = "https://wappaygw.alipay.com/service/";
        String PAY_RESULT_2 = "https://openapi.alipay.com/gateway.do/";
        String PAY_RESULT_3 = "http://wappaygw.alipay.com/service/";

    }

}
