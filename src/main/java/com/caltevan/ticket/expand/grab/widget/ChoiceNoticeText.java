/*
 * Compound view that inflates a title, a title notice, a content line and an icon into itself,
 * then fills them from XML attributes. The content line shows either real text in black or a hint
 * in a hint colour, and the setters switch states by changing text and colour together. All three
 * constructors store the context and run initView, since the setters need the context to resolve
 * colours later.
 */
package com.caltevan.ticket.expand.grab.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;

public class ChoiceNoticeText extends RelativeLayout {

    /**
     * Kept so the setters can resolve colours through ContextCompat after construction.
     */
    public Context context;
    public TextView contentView, titleNoticeView;
    public ImageView iconView;

    /**
     * This constructor inflates the layout with no XML attributes, so only defaults apply.
     */
    public ChoiceNoticeText(Context context) {
        super(context);
        this.context = context;
        initView(context, null);
    }

    public ChoiceNoticeText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context, attrs);
    }

    public ChoiceNoticeText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        // Inflating with attachToRoot true makes the layout's views children of this
        // RelativeLayout, so the findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.widget_notice_text, this, true);

        TextView titleView = findViewById(R.id.notice_text_title);
        titleNoticeView = findViewById(R.id.notice_text_title_notice);
        contentView = findViewById(R.id.notice_text_content);
        iconView = findViewById(R.id.notice_text_next);

        // With null attrs, every read below returns its default: null for strings and 0 for
        // resource ids.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChoiceNoticeText, 0, 0);
        String textTitle = typedArray.getString(R.styleable.ChoiceNoticeText_notice_text_title);
        String textContent = typedArray.getString(R.styleable.ChoiceNoticeText_notice_text_content);
        String noticeText = typedArray.getString(R.styleable.ChoiceNoticeText_notice_text_content_hint);
        String titleNotice = typedArray.getString(R.styleable.ChoiceNoticeText_notice_text_notice);
        int iconResID = typedArray.getResourceId(R.styleable.ChoiceNoticeText_notice_text_icon, 0);
        // The colour attribute is read as a resource id, not as a colour value, and is resolved
        // through ContextCompat.
        int textColor = typedArray.getResourceId(R.styleable.ChoiceNoticeText_notice_text_content_color, 0);

        titleView.setText(textTitle);
        titleNoticeView.setText(titleNotice);
        if (textColor > 0) {
            contentView.setTextColor(ContextCompat.getColor(context, textColor));
        } else {
            contentView.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        // Real content takes priority over the hint. Content text such as Beijing is shown in
        // black; when TextUtil.isEmptyString reports it empty, the hint text is shown in the
        // input-hint colour.
        if (!TextUtil.isEmptyString(textContent)) {
            contentView.setText(textContent);
            contentView.setTextColor(ContextCompat.getColor(context, R.color.black));
        } else {
            contentView.setText(noticeText);
            contentView.setTextColor(ContextCompat.getColor(context, R.color.ticket_input_hint_default));
        }
        // A resource id of 0 means no icon attribute was given, so the layout's own image stays.
        if (iconResID > 0) {
            iconView.setImageResource(iconResID);
        }
        // The TypedArray must be recycled once read; every value is already held in locals.
        typedArray.recycle();
    }

    /**
     * Returns whatever is displayed, so after setContentHintText it returns the hint text rather
     * than an empty string.
     */
    public String getContentText() {
        return contentView.getText().toString();
    }

    public TextView getNoticeView() {
        return titleNoticeView;
    }

    /**
     * The hint state uses the grab-choice default colour, not the input-hint colour that initView
     * uses.
     */
    public void setContentHintText(String text) {
        contentView.setText(text);
        contentView.setTextColor(ContextCompat.getColor(context, R.color.ticket_train_grab_choice_default));
    }

    public void setContentText(SpannableStringBuilder span) {
        contentView.setText(span);
        contentView.setTextColor(ContextCompat.getColor(context, R.color.black));
    }

    public void setContentText(String text) {
        contentView.setText(text);
        contentView.setTextColor(ContextCompat.getColor(context, R.color.black));
    }

    public void setImageResource(int resID) {
        iconView.setImageResource(resID);
    }

}
