// Stand-in for the Alipay share SDK's message (com.alipay.share.sdk.openapi.APMediaMessage), which no
// registry serves. The thumb is kept as PNG bytes.
package com.alipay.share.sdk.openapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class APMediaMessage {

    public IMediaObject mediaObject;
    public String title;
    public String description;
    public String thumbUrl;
    public byte[] thumbData;

    public void setThumbImage(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        thumbData = out.toByteArray();
    }

    public interface IMediaObject {
    }
}
