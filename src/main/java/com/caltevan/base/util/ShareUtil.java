/*
 * Shares a mini-program card to a single chat through the WeChat open SDK. doShareMiniWx reads the
 * app id from manifest metadata, registers it, and stops with a toast if the client is missing. It
 * builds the card from the page path and title, adds a thumbnail decoded from a bundled icon,
 * recolored and PNG-encoded by bmpToByteArray, and tags the request with a buildTransaction id.
 */
package com.caltevan.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.caltevan.base.R;
import com.caltevan.lib.util.ImageUtil;
import com.caltevan.lib.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class ShareUtil {

    public static String buildTransaction(String type) {
        // E.g. "miniProgram" yields "miniProgram" followed by the current epoch milliseconds; null
        // yields only the milliseconds.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public static byte[] bmpToByteArray(final Bitmap bitmap, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling is safe only after compress has written the bytes; the caller must not use the
        // bitmap afterwards.
        if (needRecycle) {
            bitmap.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void doShareMiniWx(Context context, String path, String title) {
        String wxId = BaseLibUtil.getMetaData("WX_APP_ID_PLACEHOLDER");
        IWXAPI api = WXAPIFactory.createWXAPI(context, wxId, true);
        // Registration must precede the install check and sendReq.
        api.registerApp(wxId);
        if (!api.isWXAppInstalled()) {
            ToastUtil.showShortToast(context, "微信未安装！");
            return;
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE; // 正式版
        miniProgramObj.webpageUrl = "https://wap.example/";
        miniProgramObj.userName = "MINI_PROGRAM_ID_PLACEHOLDER";     // 小程序原始id
        miniProgramObj.path = path;            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;
        msg.description = title;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.lib_share_location_icon);
        bitmap = ImageUtil.changeColor(bitmap);
        // Passing true recycles the recolored bitmap once it is encoded.
        msg.thumbData = ShareUtil.bmpToByteArray(bitmap, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = ShareUtil.buildTransaction("miniProgram");
        req.message = msg;
        // Session scene sends to a single chat.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
