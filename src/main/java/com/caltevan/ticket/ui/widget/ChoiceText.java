/*
 * Labelled row widget with a notice label, a value (hint) text, an optional description and an
 * optional right icon, all inflated from one layout. initViews reads the ChoiceText attributes by
 * index and styles the views. The setters later change the value text and colour, the label, the
 * description and the icon. Setters resolve colours through the context field, which only the two-
 * and three-argument constructors assign.
 */
package com.caltevan.ticket.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.core.content.ContextCompat;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.util.Dip;
import com.caltevan.ticket.util.TextUtil;

public class ChoiceText extends RelativeLayout {
    private TextView noticeView;
    private TextView hintView;
    private TextView describeView;

    private LinearLayout contentLayout;
    private ImageView rightIconView;
    private Context context;

    public ChoiceText(Context context) {
        super(context);
    }

    public ChoiceText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context, attrs);
    }

    public ChoiceText(Context context, AttributeSet attrs, int resource) {
        super(context, attrs, resource);
        this.context = context;
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_text, this, true);
        noticeView = (TextView) findViewById(R.id.widget_text_notice);
        hintView = (TextView) findViewById(R.id.widget_text_click);
        describeView = (TextView) findViewById(R.id.widget_text_describe);
        contentLayout = (LinearLayout) findViewById(R.id.layout_widget_text);
        rightIconView = (ImageView) findViewById(R.id.widget_text_right_icon);

        // Indexes are positions in the ChoiceText styleable. A missing resource id or dimension
        // reads as 0, and the checks below treat 0 as unset.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChoiceText, 0, 0);
        String tipLabel = typedArray.getString(6);
        String tipValue = typedArray.getString(1);
        int tipValueResource = typedArray.getResourceId(2, 0);
        int drawableTextColorResource = typedArray.getResourceId(7, 0);
        int drawableLeft = typedArray.getResourceId(4, 0);
        int drawableRight = typedArray.getResourceId(5, 0);
        float noticeTextSize = typedArray.getDimension(0, 0);
        String describe = typedArray.getString(3);

        // The label colour falls back to the BLACK resource when no colour attribute is given.
        if (drawableTextColorResource <= 0) {
            noticeView.setTextColor(ContextCompat.getColor(context, R.color.BLACK));;
        } else {
            noticeView.setTextColor(ContextCompat.getColor(context, drawableTextColorResource));
        }
        noticeView.setText(tipLabel);

        if (drawableLeft > 0) {
            noticeView.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, 0, 0, 0);
        }

        // getDimension yields pixels, which pass through Dip.px2dp and are then applied in DIP
        // units. An absent or zero size keeps the layout's default.
        if (noticeTextSize > 0) {
            float textSize = Dip.px2dp(context, noticeTextSize);
            noticeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            noticeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        }


        // The resource id read at index 2 is used as the value text's colour; 0 or absent gives
        // BLACK.
        if (tipValueResource <= 0) {
            hintView.setTextColor(ContextCompat.getColor(context, R.color.BLACK));
        } else {
            hintView.setTextColor(ContextCompat.getColor(context, tipValueResource));
        }
        hintView.setText(tipValue);

        // With no right drawable the icon is set to GONE, and setImageResource later does not make
        // it visible again.
        if (drawableRight > 0) {
            rightIconView.setImageResource(drawableRight);
        } else {
            rightIconView.setVisibility(GONE);
        }

        // An empty or missing description keeps whatever text the layout gives describeView.
        if (!TextUtil.isEmptyString(describe)) {
            describeView.setText(describe);
        }

        // Recycled only after the last attribute read, since the TypedArray cannot be used
        // afterwards.
        typedArray.recycle();
    }

    public void setDescribeText(String text) {
        describeView.setVisibility(VISIBLE);
        describeView.setText(text);
    }

    /**
     * When change is false the current colour is kept, for example a placeholder colour from the
     * attributes.
     */
    public void setHintText(String text, boolean change) {
        hintView.setText(text);
        if (change) {
            hintView.setTextColor(ContextCompat.getColor(context, R.color.BLACK));
        }
    }

    public void setHintText(String rueText) {
        hintView.setText(rueText);
        hintView.setTextColor(ContextCompat.getColor(context, R.color.BLACK));
    }

    public void setHintColor(int color) {
        hintView.setTextColor(ContextCompat.getColor(context, color));
    }

    public void setHintText(String value, int colorResource) {
        hintView.setText(value);
        hintView.setTextColor(ContextCompat.getColor(context, colorResource));
    }

    public TextView getHintView() {
        return hintView;
    }

    public void setText(String text) {
        noticeView.setText(text);
        noticeView.setTextColor(ContextCompat.getColor(context, R.color.BLACK));
    }

    public void setHintText(Spanned end) {
        hintView.setText(end);
    }

    /**
     * Returns the value text, not the label that setText changes.
     */
    public String getText() {
        return hintView.getText().toString();
    }

    public void setImageResource(int id) {
        rightIconView.setImageResource(id);
    }
}
