/*
 * A horizontal row of single-line tag labels, one per TabBean, is built inside the container
 * inflated from widget_special_alter. After the first layout pass it drops the final label if that
 * label has been squeezed down to 24dp or less, so a too-narrow trailing tag is never shown.
 */
package com.caltevan.ticket.expand.special.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.util.Dip;
import com.caltevan.ticket.client.R;

import java.util.List;

/**
 * 标签列表，最后一个标签宽度不足时将其移除
 */
public class TextAlter extends FrameLayout {

    /**
     * Row that holds the generated labels; it is cleared and refilled on every setAlterList call.
     */
    public LinearLayout alterContainer;
    public final Context mContext;

    /**
     * Points at the label added last. The layout listener reads this field when it fires, not a
     * captured local.
     */
    public TextView lastAlterView;

    public TextAlter(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Inflating with this as root attaches the layout, so findViewById below can locate the
        // container.
        LayoutInflater.from(mContext).inflate(R.layout.widget_special_alter, this);
        alterContainer = findViewById(R.id.widget_special_alter);
    }

    /**
     * Rebuilds the row from alterList in list order. A null list throws at isEmpty, since it is
     * used without a check.
     */
    public void setAlterList(List<TabBean> alterList) {

        // Old labels go first, so repeated calls replace the row rather than appending to it.
        alterContainer.removeAllViews();
        //没有标签时无需测量
        if (alterList.isEmpty()) {
            return;
        }

        int textColor = R.color.grey;
        int tipsDrawable = R.drawable.shape_grey_frame_4;

        for (int i = 0; i < alterList.size(); i++) {

            TextView alterView = new TextView(mContext);
            MarginLayoutParams margin = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            margin.rightMargin = Dip.dip2px(7);
            alterView.setLayoutParams(margin);
            alterView.setMaxLines(1);
            alterView.setEllipsize(TextUtils.TruncateAt.END);
            alterView.setText(alterList.get(i).getName());
            // Each label is tagged with its list position as a string, e.g. the third item gets
            // "2".
            alterView.setTag(i+"");
            alterView.setTextColor(ContextCompat.getColor(mContext, textColor));
            // The size is given in pixels, converted from 11dp, so the text scales with density
            // rather than with the user's font-size setting.
            alterView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(11));
            alterView.setPadding(Dip.dip2px(3), 0, Dip.dip2px(3), 0);
            alterView.setBackgroundResource(tipsDrawable);
            lastAlterView = alterView;
            alterContainer.addView(alterView);
        }

        // Widths are zero until the row has been laid out, so the check waits for a global layout
        // callback.
        lastAlterView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the check runs only for the first layout after this call.
                lastAlterView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int viewWidth = lastAlterView.getMeasuredWidth();
                // Only the last label is tested. If it measures 24dp or less after converting to
                // pixels, it is removed; earlier labels are kept even when narrow.
                if(alterList.size()>0 && viewWidth <= Dip.dip2px(24)) {
                    alterContainer.removeView(lastAlterView);
                }
            }
        });
    }

}
