/*
 * Shows a pushed promotion image, loaded from the result's picture URL with a default drawable, in
 * a popup allowed to reach past the screen edges. Tapping the image reports a click for the push
 * number, then routes by jump type. Web jumps open the Web screen, and other jumps resolve a
 * custom type that picks login, a tab of Main or a target activity. The popup closes after the
 * tap, and a separate cancel view just dismisses.
 */
package com.caltevan.ticket.ui.widget.popup;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.MainPushResult;
import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.data.enums.PushCustomType;
import com.caltevan.ticket.data.enums.PushOpenType;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.Main;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.auth.Login;
import com.caltevan.ticket.ui.ticket.Web;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.ticket.util.PicassoUtil;

public class PushPopup extends PopupPaul {

    private Context context;

    public PushPopup(Context context, View view, final MainPushResult result, int width, int height) {
        // The super call sets focus, a transparent background and the menu-key dismiss listener;
        // setOutSideCancelable then turns touches outside back off and swaps in a key listener
        // that passes every key through.
        super(view, width, height, true);
        setOutSideCancelable();
        this.context = context;
        setClippingEnabled(false);
        bindPush(result);
    }

    private void bindPush(final MainPushResult result) {
        ImageView imageView = (ImageView) popupPanel.findViewById(R.id.popup_push_image);
        PicassoUtil.Picasso(context, result.getPidUrl(), R.mipmap.html_default, imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleJump(result);
            }
        });
        popupPanel.findViewById(R.id.popup_push_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void reportAdClick(String pushNo) {
        // The server reply is not used; the callback body is empty, so the jump goes ahead without
        // waiting for it.
        NetTicket.addAdClickNumber(pushNo, new SingleCallBack<BaseTrainResult>() {
            @Override
            public void onResult(BaseTrainResult result) {

            }
        });
    }

    private void handleJump(MainPushResult result) {
        reportAdClick(result.getPushNo());
        if (result.getJumpType() == PushOpenType.GO_WEB) {
            // A web jump whose URL does not start with "http" opens nothing, but the popup is
            // still dismissed below.
            if (result.getJumpUrl().startsWith("http")) {
                Intent intent = new Intent(context, Web.class);
                intent.putExtra("title", result.getTitle());
                intent.putExtra("url", result.getJumpUrl());
                intent.putExtra("type", 1);
                context.startActivity(intent);
            }
        } else {
            PushCustomType customType = PushCustomType.valuesOf(result.getJumpUrl());
            // Login is shown only when the user is logged out and the custom type needs it; the
            // target page number travels with the Login intent as the type extra.
            if (!MyApplication.getInstance().getUserInfo().isLogin() && customType.getNeedLogin()) {
                Intent intent = new Intent(context, Login.class);
                intent.putExtra("isUPush", true);
                intent.putExtra("type", customType.getJumpPage());
                context.startActivity(intent);
            } else {
                // Pages 2, 3 and 5 open as tabs of Main: CLEAR_TOP brings an existing Main forward
                // with the page extra, and CacheActivity.finishActivity() runs after it is
                // started. Any other page starts the custom type's own activity class with no
                // extras.
                if (customType.getJumpPage() == 2 || customType.getJumpPage() == 3 || customType.getJumpPage() == 5) {
                    Intent intent = new Intent(context, Main.class);
                    intent.putExtra("page", customType.getJumpPage());
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    CacheActivity.finishActivity();
                } else {
                    Intent intent = new Intent(context, customType.getCls());
                    context.startActivity(intent);
                }
            }
        }
        // Reached on every path, so each image tap closes the popup.
        dismiss();
    }

}
