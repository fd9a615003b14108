/*
 * A full-screen account-lock notice with a title, a scrollable message, an optional phone number
 * row and a right-hand button. Callers fill it through showTitle, showContent and showTelNumber,
 * then call togglePopup, which shows it at the top of the activity's decor view or dismisses it if
 * it is already showing. The text area is registered with the same click handler, but only the
 * right button dismisses.
 */
package com.caltevan.base.account.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltevan.base.R;
import com.caltevan.lib.util.TextUtil;

@SuppressLint("InflateParams")
public final class SafeErrorPopup extends PopupWindow implements View.OnClickListener {

    public interface OnRightListener{

        void onRight();

    }

    public TextView titleText;
    public TextView contentText;
    public TextView rightText;
    public TextView telText;
    public LinearLayout telLayout;

    public final View contentView;

    /**
     * Kept so togglePopup can anchor on this activity's decor view.
     */
    private final Activity activity;

    public SafeErrorPopup(Activity context){

        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        activity = context;
        LayoutInflater inflater = context.getLayoutInflater();
        contentView = inflater.inflate(R.layout.popup_safe_error, null);
        setContentView(contentView);
        setOutsideTouchable(true);

        titleText = contentView.findViewById(R.id.popup_safe_text_title);
        contentText = contentView.findViewById(R.id.popup_safe_text);
        rightText = contentView.findViewById(R.id.popup_safe_text_right);
        telText = contentView.findViewById(R.id.popup_safe_tel);
        telLayout = contentView.findViewById(R.id.popup_safe_tel_layout);

        contentView.findViewById(R.id.popup_safe_text_layout).setOnClickListener(this);
        // Lets long messages scroll inside the TextView.
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        rightText.setOnClickListener(this);

        setClippingEnabled(false);

    }

    public final void showTelNumber(String tel){
        // An empty number hides the whole phone row; otherwise the row is shown with the number.
        if (TextUtil.isEmptyString(tel)){
            telLayout.setVisibility(View.GONE);
        } else {
            telLayout.setVisibility(View.VISIBLE);
            telText.setText(tel);
        }
    }

    public final void showContent(int colorId,String content){
        CharSequence cs = content;
        // Any "<" is taken as HTML markup and the string is parsed with Html.fromHtml; other text
        // is set as-is. content must not be null, since contains is called on it.
        if (content.contains("<")) {
            cs = Html.fromHtml(content);
            contentText.setText(cs);
        }else {
            contentText.setText(content);
        }
        // Only positive values are applied; zero or a negative value keeps the current text color.
        if (colorId > 0){
            contentText.setTextColor(colorId);
        }
    }

    public final void showTitle(int colorId){
        // The title text is fixed whatever colorId is passed.
        titleText.setText("账号锁定提示");
        if (colorId > 0){
            titleText.setTextColor(colorId);
        }
    }

    public final void togglePopup(){
        if (isShowing()) {
            dismiss();
        } else {
            // Gravity.TOP with zero offsets places the window at the top of the decor view.
            showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        }
    }

    @Override
    public void onClick(View view) {

        // Clicks on the text area reach here too but fall through without effect.
        if (view.getId() == R.id.popup_safe_text_right){
            dismiss();
        }

    }

}
