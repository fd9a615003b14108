/*
 * Builds a fixed-width dialog that cannot be cancelled and that explains face-scan station entry
 * in three lines of text, each with part of its text colored ticket_face. The first two lines
 * splice in the app name from TicketAppUtil.getMetaData, so any span end that depends on that name
 * is computed from the built string. A single confirm view carries the only click listener.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.lib.util.Dip;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.util.TicketAppUtil;

import e3.EvaluateClickListener;

public class FaceDialog extends Dialog {

    public static final int defaultValue = 0;

    public FaceDialog(Context context) {
        super(context, R.style.dialog);

        // A transparent window background lets the inflated layout's own background show instead
        // of the window's default fill.
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);

        // defaultValue compared with itself is always false, so touching outside never cancels the
        // dialog.
        setCanceledOnTouchOutside(defaultValue != defaultValue);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_face,null);

        TextView authTipOne = rootView.findViewById(R.id.face_one);
        TextView authTipTwo = rootView.findViewById(R.id.face_two);
        TextView authTipThree = rootView.findViewById(R.id.face_three);
        View confirmClick = rootView.findViewById(R.id.click_dialog_face);

        confirmClick.setOnClickListener(new EvaluateClickListener(this,5));

        String one = "刷脸进站是" + TicketAppUtil.getMetaData("app_name") + "联合微信共";
        // SPAN_EXCLUSIVE_INCLUSIVE would also color text inserted later at a span's end; here each
        // string is set once, so only the stated ranges are colored.
        SpannableStringBuilder builderOne = new SpannableStringBuilder(one);
        // The span covers the first four characters, 刷脸进站, which come before the app name and so
        // never shift when its length changes.
        builderOne.setSpan(new ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.ticket_face)),
                defaultValue,4,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        authTipOne.setText(builderOne);

        String two = "未认证的用户可在【" + TicketAppUtil.getMetaData("app_name") + "】";
        SpannableStringBuilder builderTwo = new SpannableStringBuilder(two);
        // The prefix 未认证的用户可在 is 8 characters, so 8..length starts at 【 and ends after 】,
        // whatever the length of app_name.
        builderTwo.setSpan(new ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.ticket_face)),
                8,two.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        authTipTwo.setText(builderTwo);

        String three = "小程序【个人中心】里进行验证";
        SpannableStringBuilder builderThree = new SpannableStringBuilder(three);
        // The first nine characters, 小程序【个人中心】, get the color; the string is constant, so the end
        // index is fixed.
        builderThree.setSpan(new ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.ticket_face)),
                defaultValue,9,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        authTipThree.setText(builderThree);

        // Dialog width is the screen width minus Dip.dip2px(90), and the height wraps the content.
        int dialogWidth = BaseLibUtil.getScreenWidth() - Dip.dip2px(90);
        setContentView(rootView,new ViewGroup.LayoutParams(dialogWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
