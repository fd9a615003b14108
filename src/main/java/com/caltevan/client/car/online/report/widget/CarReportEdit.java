/*
 * Builds a titled text-entry row from XML attributes. Each constructor calls init, which inflates
 * the layout, binds the title, input and description views, and then applies the styled attributes
 * if any were given. Every setter checks its view for null first, and callers read the text
 * through getEditText. A static helper and a shared touch listener let a scrolling input keep the
 * touch stream from its parent container.
 */
package com.caltevan.client.car.online.report.widget;

import report.ReportEditTouchListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.util.TextUtil;

public class CarReportEdit
        extends FrameLayout {

    public ClearEditText editText;
    public TextView titleView;
    public TextView decView;

    public CarReportEdit(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public CarReportEdit(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    // Keeps the parent from intercepting touches while the edit text is being scrolled
    public static void disallowParentIntercept(MotionEvent event, View view) {
        if (event.getAction() == MotionEvent.ACTION_DOWN
                || event.getAction() == MotionEvent.ACTION_MOVE) {
            view.getParent()
                    .requestDisallowInterceptTouchEvent(true);
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            view.getParent()
                    .requestDisallowInterceptTouchEvent(false);
        }
    }

    /**
     * Field initializers run right after super(...) and before the constructor body, so this
     * listener already exists when init attaches it.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final View.OnTouchListener touchListener = new ReportEditTouchListener();

    @SuppressLint("ClickableViewAccessibility")
    public final void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context)
                .inflate(R.layout.widget_report_edit,
                        this,
                        true);
        titleView = findViewById(R.id.car_report_edit_title);
        editText = findViewById(R.id.car_report_edit);
        decView = findViewById(R.id.car_report_edit_dec);

        // With no attributes, as from the one-argument constructor, the row keeps its layout
        // defaults. No limit or max lines is set, supportDelete is not called and no touch
        // listener is attached.
        if (attrs == null) return;

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CarReportEdit,
                0,
                0);

        String dec = typedArray.getString(R.styleable.CarReportEdit_cre_dec);
        // Defaults when an attribute is absent are a limit of 40, required true, scroll false,
        // delete true and 3 max lines. For example, a tag that sets only a title shows the
        // required marker and gets a limit of 40.
        int maxNums = typedArray.getInt(R.styleable.CarReportEdit_cre_max_limit, 40);
        boolean required = typedArray.getBoolean(R.styleable.CarReportEdit_cre_required, true);
        String title = typedArray.getString(R.styleable.CarReportEdit_cre_title);
        String hint = typedArray.getString(R.styleable.CarReportEdit_cre_hint);
        String type = typedArray.getString(R.styleable.CarReportEdit_cre_type);
        boolean isScroll = typedArray.getBoolean(R.styleable.CarReportEdit_cre_scroll, false);
        boolean supportDelete = typedArray.getBoolean(R.styleable.CarReportEdit_cre_delete, true);
        int maxLine = typedArray.getInt(R.styleable.CarReportEdit_cre_max_line, 3);

        setTitle(title);
        setDec(dec);
        findViewById(R.id.car_report_edit_require).setVisibility(required ? VISIBLE : GONE);
        if (!TextUtil.isEmptyString(hint)) editText.setHint(hint);
        // Only the exact string "phone" switches the input to TYPE_CLASS_NUMBER; any other type
        // value leaves the layout's input type.
        if (!TextUtil.isEmptyString(type) && type.equals("phone"))
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        if (supportDelete) supportDelete();
        setNaxLimit(maxNums);
        editText.setMaxLines(maxLine);
        if (isScroll) editText.setOnTouchListener(touchListener);

        // Recycled only after every attribute is read, since a TypedArray must not be used once
        // recycled.
        typedArray.recycle();
    }

    public void supportDelete() {
        if (null != editText)
            editText.initDelete();
    }

    /**
     * Falls back to an empty string when the input view was not found.
     */
    public String getEditText() {
        if (null != editText)
            return editText.getEditableText()
                    .toString();
        else
            return "";
    }

    /**
     * Empty text is skipped, so passing "" keeps the current title instead of clearing it; setDec
     * follows the same rule.
     */
    public void setTitle(String text) {
        if (null != titleView && !TextUtil.isEmptyString(text))
            titleView.setText(text);
    }

    public void setDec(String text) {
        if (null != decView && !TextUtil.isEmptyString(text))
            decView.setText(text);
    }

    @SuppressWarnings("unused")
    public void setHint(String text) {
        if (null != editText)
            editText.setHint(text);
    }

    public void setNaxLimit(int limit) {
        if (null != editText)
            editText.setLimit(limit);
    }

    public void setNaxLine(int line) {
        if (null != editText)
            editText.setMaxLines(line);
    }

    @SuppressWarnings("unused")
    public void setText(String text) {
        if (null != editText)
            editText.setText(text);
    }

    public ClearEditText getEditView() {
        return editText;
    }
}
