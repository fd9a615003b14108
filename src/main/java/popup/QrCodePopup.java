/*
 * Full-screen dimmed popup with a white card holding a title, a QR image drawn from setQrCode's
 * text, and a countdown to the time given to setExpireTime. showPopup shows it over the activity
 * and starts a once-per-second tick on the main-thread handler; the tick rewrites the countdown
 * and dismisses the popup when time runs out, and dismiss removes any pending tick. setExpireTime
 * should come before showPopup, since the first tick runs right after showing.
 */
package popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * 扫码支付弹框（网约车行程中 / 订单详情）：展示付款码（二维码）和剩余有效时间，
 * 到期或点击空白处关闭；关闭后由页面查询支付结果。
 */
public class QrCodePopup extends PopupWindow {

    private static final int QR_SIZE_DP = 220;

    private final Context context;
    private final ImageView codeView;
    private final TextView timeView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** 付款码到期时间（毫秒时间戳） */
    private long expireTime;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Whole seconds, truncated: 125400 ms left gives 125, shown as "02:05"; under one
            // second left gives 0 and closes.
            long left = (expireTime - System.currentTimeMillis()) / 1000;
            if (left <= 0) {
                dismiss();
                return;
            }
            timeView.setText(String.format("付款码 %02d:%02d 后失效，请尽快扫码支付", left / 60, left % 60));
            // Reposts itself, so the countdown runs until dismiss removes it.
            handler.postDelayed(this, 1000L);
        }
    };

    public QrCodePopup(Context context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.context = context;
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(0x80000000);
        // Taps on the dimmed area close the popup.
        root.setOnClickListener(v -> dismiss());

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        card.setBackgroundColor(Color.WHITE);
        int pad = dp(20);
        card.setPadding(pad, pad, pad, pad);
        // Being clickable, the card takes its own taps, so they do not reach root's closing
        // listener.
        card.setClickable(true);

        TextView titleView = new TextView(context);
        titleView.setText("扫码支付");
        titleView.setTextColor(0xFF333333);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        card.addView(titleView);

        codeView = new ImageView(context);
        LinearLayout.LayoutParams codeParams = new LinearLayout.LayoutParams(dp(QR_SIZE_DP), dp(QR_SIZE_DP));
        codeParams.topMargin = dp(12);
        card.addView(codeView, codeParams);

        timeView = new TextView(context);
        timeView.setTextColor(0xFF666666);
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        timeParams.topMargin = dp(12);
        card.addView(timeView, timeParams);

        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        root.addView(card, cardParams);
        setContentView(root);
        setOutsideTouchable(true);
        setFocusable(true);
        // Clipping off lets the window extend past the screen area it would otherwise be kept
        // within.
        setClippingEnabled(false);
    }

    /** 付款码内容（codeUrl）画成二维码。 */
    public void setQrCode(String code) {
        // The bitmap is dp(220) pixels square; an empty code or an encoding failure gives null,
        // which clears the image.
        codeView.setImageBitmap(encode(code, dp(QR_SIZE_DP)));
    }

    /** 付款码到期时间（毫秒时间戳）。 */
    public void setExpireTime(long time) {
        this.expireTime = time;
    }

    public void showPopup() {
        // Without an Activity context, or while it is finishing, nothing is shown and no tick
        // starts.
        if (!(context instanceof Activity)) return;
        Activity activity = (Activity) context;
        if (activity.isFinishing()) return;
        View anchor = activity.getWindow().getDecorView();
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
        // Removing first keeps a repeated showPopup from running two ticks at once.
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    @Override
    public void dismiss() {
        // Removing the tick first stops it from rescheduling after the window is gone.
        handler.removeCallbacks(tick);
        super.dismiss();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    private static Bitmap encode(String content, int size) {
        if (content == null || content.isEmpty() || size <= 0) return null;
        try {
            // size is passed as both width and height; the loop below uses the matrix's own
            // dimensions.
            BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major fill: pixel (x, y) goes to index y * width + x, black for set
                    // modules and white elsewhere.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }
}
