/*
 * Shows a full-screen popup with a share row and a close button. A share tap calls shareListener,
 * which callers assign through the public field after construction, and the close button dismisses
 * the popup.
 */
package com.caltevan.client.car.online.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltevan.car.client.R;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.AppUtil;

public final class OnlineSharePopup extends PopupWindow {

    public OnShareListener shareListener;
    public static final int DEFAULT_VALUE = 0;
    public final View contentView;

    public interface OnShareListener {
        void onShare();
    }

    @SuppressLint("InflateParams")
    public OnlineSharePopup(final Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentView = LayoutInflater.from(activity).inflate(R.layout.popup_car_online_share, null);
        setContentView(contentView);
        setOutsideTouchable(true);

        LinearLayout layout = contentView.findViewById(R.id.online_share_root);
        AppUtil.isNavigationBarExist(activity, layout);

        TextView iconWeChat = contentView.findViewById(R.id.online_share_wechat);
        // The icon font turns the string resource below into a glyph instead of plain text.
        Typeface iconTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/iconfont.ttf");
        iconWeChat.setTypeface(iconTypeface);
        iconWeChat.setText(R.string.icon_wx_1);

        LinearLayout click = contentView.findViewById(R.id.online_share_click);
        RxViewUtils.clicks(click,
                aVoid -> {
                    // The listener is checked because it can still be unset when the row is
                    // tapped.
                    if (shareListener!=null){
                        shareListener.onShare();
                    }
                });

        ImageView close = contentView.findViewById(R.id.online_share_close);
        RxViewUtils.clicks(close, aVoid->dismiss());
        // Disabling clipping lets the popup window extend past the screen bounds.
        this.setClippingEnabled(false);

    }
}
