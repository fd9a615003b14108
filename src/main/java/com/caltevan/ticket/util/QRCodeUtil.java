/*
 * Renders one-dimensional barcodes with ZXing. A format name is mapped to a BarcodeFormat, and the
 * content is encoded into a BitMatrix that is copied pixel by pixel into a black-and-white bitmap.
 * When a caption is wanted, the content is also drawn by laying out an off-screen TextView. The
 * two bitmaps are then stacked on a new canvas, with the caption below the bars.
 */
package com.caltevan.ticket.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public class QRCodeUtil {



    /**
     * Only the exact strings "CODE39", "CODE128" and "CODE93" are recognized. Any other string,
     * including other casings or hyphenated names, falls back to CODE_39.
     */
    private static BarcodeFormat barcodeFormatMapping(String str){
        BarcodeFormat barcodeFormat = BarcodeFormat.CODE_39;
        switch (str){
            case "CODE39":
                barcodeFormat = BarcodeFormat.CODE_39;
                break;
            case "CODE128":
                barcodeFormat = BarcodeFormat.CODE_128;
                break;
            case "CODE93":
                barcodeFormat = BarcodeFormat.CODE_93;
                break;
            default:
                break;
        }
        return barcodeFormat;
    }

    /**
     * With isText, the caption view is 40 pixels wider than the requested bars and sits at y equal
     * to height, directly below them. For example, 300x80 bars get a 340-wide, 80-high caption at
     * (0,80). The result is null if encoding fails, since mixtureBitmap rejects a null bitmap.
     */
    public static Bitmap createBarcode(Context mContext, String content, int width, int height,boolean isText, String barcodeFormat) {
        BarcodeFormat barcodeFormatED = barcodeFormatMapping(barcodeFormat);
        if(isText){
            Bitmap barcodeBitmap  = encodeAsBitmap(content,barcodeFormatED,width, height);
            PointF pointFtext = new PointF(0,height);
            Bitmap textBitmap = createCodeBitmap(content,width+40, height, mContext);
            return mixtureBitmap(barcodeBitmap,textBitmap,pointFtext);

        }else {
            return encodeAsBitmap(content,barcodeFormatED,width, height);
        }
    }

    /**
     * The matrix ZXing returns can differ in size from the one requested, so the bitmap takes the
     * matrix's own width and height. A WriterException is printed and becomes a null result.
     */
    protected static Bitmap encodeAsBitmap(String text, BarcodeFormat barcodeFormatED,int width,int height) {
        // 生成图片
        BitMatrix result = null;
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            result = multiFormatWriter.encode(text, barcodeFormatED, width, height, null);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        if (result == null) {
            return null;
        }
        int w = result.getWidth();
        int h = result.getHeight();
        int[] pixels = new int[w * h];
        // 逐行扫描
        for (int y = 0; y < h; y++) {
            // Pixels are laid out row by row: pixel (x,y) sits at y*w+x, matching the stride w
            // passed to setPixels.
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    protected static Bitmap createCodeBitmap(String contents, int width, int height, Context context) {
        TextView tv = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(layoutParams);
        tv.setText(contents);
        tv.setHeight(height);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setWidth(width);
        tv.setDrawingCacheEnabled(true);
        tv.setTextColor(Color.BLACK);
        // Measuring with UNSPECIFIED lets the fixed width and height set above decide the size.
        // layout must run before buildDrawingCache so the off-screen view has bounds to draw into.
        tv.measure(
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));
        tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());
        tv.buildDrawingCache();
        Bitmap bitmapCode = tv.getDrawingCache();
        return bitmapCode;
    }

    protected static Bitmap mixtureBitmap(Bitmap first, Bitmap second,
                                        PointF fromPoint) {
        if (first == null || second == null || fromPoint == null) {
            return null;
        }

        // The bars are drawn 20 pixels in from the left, so the width is whichever is larger: the
        // shifted bars or the caption at its x offset. With 300-wide bars and a 340-wide caption
        // at x 0, that is max(320, 340) = 340. The height is the sum of the two bitmaps' heights.
        int nWidth = Math.max(first.getWidth() + 20, (int) fromPoint.x + second.getWidth());
        int nHeight = first.getHeight() + second.getHeight();

        Bitmap newBitmap = Bitmap.createBitmap(nWidth, nHeight,
                Bitmap.Config.ARGB_4444);
        Canvas cv = new Canvas(newBitmap);
        cv.drawBitmap(first, 20, 0, null);
        cv.drawBitmap(second, fromPoint.x, fromPoint.y, null);
        cv.save(Canvas.ALL_SAVE_FLAG);
        cv.restore();
        return newBitmap;
    }





}
