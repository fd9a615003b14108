/*
 * Builds a labelled input row: a title TextView, a ClearEditText and a trailing icon, all
 * configured from TextEdit XML attributes at construction. initView first reads every attribute.
 * Title, hint, text, limit and gravity are always applied, while padding, size, width, colour and
 * background are applied only when positive or non-zero, so unset ones keep the inflated layout's
 * values. The icon shows either a drawable resource or, when none is given, an icon-font glyph
 * whose visibility follows te_next. The type string picks an input type and IME action, and the
 * hint colour falls back to a grey resource. The public methods are thin accessors over the title,
 * edit field and icon.
 */
package com.caltevan.lib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.layout.ClearEditText;

import java.util.Objects;

public class TextEdit extends FrameLayout {

    private ClearEditText clearEditText;
    /**
     * Set in the constructor before initView runs, because initView needs it for the glyph
     * fallback.
     */
    private Typeface iconFont;
    private TextView nextIcon;
    private TextView titleView;

    public TextEdit(@NonNull Context context) {
        // Passes null attrs, so each attribute read falls back to its getter default (for example,
        // a limit of 20 and no type).
        this(context, null);
    }

    public TextEdit(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        iconFont = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        initView(context, attrs);
    }

    /**
     * Gravity.RIGHT is used rather than END, so right alignment stays on the right in
     * right-to-left layouts.
     */
    @SuppressLint("RtlHardcoded")
    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_text_edit, this, true);
        RelativeLayout rootLayout = findViewById(R.id.widget_edit_root_layout);

        nextIcon = findViewById(R.id.widget_edit_next);
        titleView = findViewById(R.id.widget_edit_title);
        clearEditText = findViewById(R.id.widget_edit_content);
        // Recycled only at the end of initView, after every value has been used.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextEdit, 0, 0);
        String text = typedArray.getString(R.styleable.TextEdit_te_text);

        // getDimension returns pixels, already converted from any dp or sp given in XML.
        float textSize = typedArray.getDimension(R.styleable.TextEdit_te_text_size, 0);
        float titleSize = typedArray.getDimension(R.styleable.TextEdit_te_title_size, 0);
        // Colours and background are read as resource ids and resolved later. A literal colour in
        // XML is not a resource, so it reads as 0 here and is skipped.
        int titleColor = typedArray.getResourceId(R.styleable.TextEdit_te_title_color, 0);
        int hintColor = typedArray.getResourceId(R.styleable.TextEdit_te_hint_color, 0);
        int bgColor = typedArray.getResourceId(R.styleable.TextEdit_te_bg_color, 0);
        int minWidth = (int) typedArray.getDimension(R.styleable.TextEdit_te_min_width, 0);

        String hint = typedArray.getString(R.styleable.TextEdit_te_hint);
        String title = typedArray.getString(R.styleable.TextEdit_te_title);

        // 20 is used when te_limit is absent, and it is always passed to setLimit.
        int limit = typedArray.getInteger(R.styleable.TextEdit_te_limit, 20);

        String type = typedArray.getString(R.styleable.TextEdit_te_type);
        int icon = typedArray.getResourceId(R.styleable.TextEdit_te_icon, 0);
        int iconSize = (int) typedArray.getDimension(R.styleable.TextEdit_te_icon_size, 0);
        boolean isRight = typedArray.getBoolean(R.styleable.TextEdit_te_is_right, false);
        boolean hasNext = typedArray.getBoolean(R.styleable.TextEdit_te_next, false);
        boolean isBold = typedArray.getBoolean(R.styleable.TextEdit_te_bold, false);
        int paddingHorizontal = (int) typedArray.getDimension(R.styleable.TextEdit_te_padding_horizontal, 0);
        int paddingVertical = (int) typedArray.getDimension(R.styleable.TextEdit_te_padding_vertical, 0);


        if (paddingHorizontal > 0) {
            // setPadding replaces all four sides, so any vertical padding on the root from the
            // layout becomes 0. Vertical padding goes on the title only.
            rootLayout.setPadding(paddingHorizontal, 0, paddingHorizontal, 0);
        }
        if (paddingVertical > 0) {
            titleView.setPadding(0, paddingVertical, 0, paddingVertical);
        }

        if (bgColor != 0) {
            rootLayout.setBackgroundResource(bgColor);
        }

        if (minWidth > 0) {
            titleView.setMinWidth(minWidth);
        }

        // A drawable icon takes priority over te_next: any positive id shows the icon whatever
        // hasNext says.
        if (icon > 0) {
            nextIcon.setBackgroundResource(icon);
            nextIcon.setVisibility(VISIBLE);
            if (iconSize > 0) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) nextIcon.getLayoutParams();
                // Without existing params, new square params are created. Otherwise the existing
                // ones are resized, for example to 24x24 px when iconSize is 24.
                if (params == null) {
                    params = new RelativeLayout.LayoutParams(iconSize, iconSize);
                } else {
                    params.height = iconSize;
                    params.width = iconSize;
                }
                nextIcon.setLayoutParams(params);
            }
        } else {
            // With no drawable, the icon is the icon_next glyph in the icon font, shown only when
            // te_next is true.
            nextIcon.setTypeface(iconFont);
            nextIcon.setText(getResources().getText(R.string.icon_next));
            nextIcon.setVisibility(hasNext ? VISIBLE : GONE);
        }

        if (isBold) {
            // Produces a bold look by stroking glyph outlines as well as filling them. The 0.7 px
            // stroke widens each glyph slightly.
            titleView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            titleView.getPaint().setStrokeWidth(0.7f);
        }

        clearEditText.setGravity(isRight ? Gravity.RIGHT | Gravity.CENTER_VERTICAL : Gravity.CENTER_VERTICAL);
        titleView.setText(title);
        if (titleSize > 0) {
            // COMPLEX_UNIT_PX is used because the size is already in pixels; the default sp unit
            // would scale it a second time.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        }
        if (titleColor != 0) {
            titleView.setTextColor(ContextCompat.getColor(context, titleColor));
        }
        clearEditText.setHint(hint);
        clearEditText.setText(text);
        clearEditText.setLimit(limit);
        if (textSize > 0) {
            clearEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (type != null) {
            // A type string that matches no case leaves the layout's input type unchanged.
            switch (type) {
                case "phone":
                    clearEditText.setInputType(InputType.TYPE_CLASS_PHONE);
                    break;
                case "password":
                    // The class flag is combined with the variation, because a variation alone is
                    // not a complete input type.
                    clearEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    break;
                case "number":
                    clearEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                case "card":
                    // The visible-password variation gives a plain text keyboard that shows the
                    // characters, and IME_ACTION_NONE asks for no action key.
                    clearEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    clearEditText.setImeOptions(EditorInfo.IME_ACTION_NONE);
                    break;
                case "done":
                    clearEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                    // Single line, so the keyboard's Done action ends input instead of inserting a
                    // newline.
                    clearEditText.setSingleLine(true);
                    clearEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    break;
                case "email":
                    clearEditText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
                    break;
            }
        }

        // A missing or literal te_hint_color reads as 0 and is replaced by the grey resource
        // before getColor runs.
        if (hintColor <= 0) {
            hintColor = R.color.grey;
        }
        clearEditText.setHintTextColor(ContextCompat.getColor(context, hintColor));
        typedArray.recycle();
    }

    public void setHint(String hint) {
        this.clearEditText.setHint(hint);
    }

    public void setLimit(int limit) {
        this.clearEditText.setLimit(limit);
    }

    public ClearEditText getEditText() {
        return this.clearEditText;
    }

    public String getEditString() {
        // Throws NullPointerException if the field has no Editable; an empty field gives an empty
        // string.
        return Objects.requireNonNull(this.clearEditText.getText()).toString();
    }

    public Editable getText() {
        // Returns the live Editable, so edits made to it appear in the field.
        return this.clearEditText.getText();
    }

    public void setNextListener(OnClickListener listener) {
        // The listener fires only while the icon is visible, that is, when a drawable was set or
        // te_next is true.
        this.nextIcon.setOnClickListener(listener);
    }

    public void setText(String text) {
        this.clearEditText.setText(text);
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }
}
