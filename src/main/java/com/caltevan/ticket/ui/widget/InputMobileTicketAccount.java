/*
 * Wraps a ClearEditText with a leading icon, configures both from InputMobileTicketAccount XML
 * attributes, and relays the edit text's input-complete events to a caller-set listener. initView
 * registers innerListener on the edit text, and innerListener forwards to whatever listener is
 * current. The outer listener may therefore be set before or after inflation, or replaced later.
 */
package com.caltevan.ticket.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.caltevan.gz.ticket.R;

/**
 * 类描述：自定义输入控件、头部带icon
 */
public class InputMobileTicketAccount extends LinearLayout {
    private ClearEditText inputView;
    private ImageView iconView;
    /**
     * Read from the attributes and handed to ClearEditText.setLimit; it is 0 when the attribute is
     * absent.
     */
    private int inputLimit;   // 限制长度

    private OnTextInputCompleteListener listener;

    public ClearEditText getInputView() {
        return inputView;
    }

    public void setonTextInputCompleteListener(OnTextInputCompleteListener listener) {
        this.listener = listener;
    }

    public interface OnTextInputCompleteListener {

        void onTextInputComplete(boolean flag);
    }

    /**
     * Field initialisers run before the constructor body, so this is already non-null when
     * initView registers it.
     */
    private ClearEditText.OnTextInputCompleteListener innerListener = new ClearEditText.OnTextInputCompleteListener() {
        @Override
        public void onTextInputComplete(boolean flag) {
            if (listener != null) {
                listener.onTextInputComplete(flag);
            }
        }
    };

    /**
     * Does not inflate, so inputView and iconView stay null; setText checks for that, but getText,
     * getInputView and setInputType do not.
     */
    public InputMobileTicketAccount(Context context) {
        super(context);
    }

    public InputMobileTicketAccount(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public InputMobileTicketAccount(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_input_mobile_ticket_account, this, true);

        iconView = (ImageView) findViewById(R.id.input_mobile_ticket_icon);
        inputView = (ClearEditText) findViewById(R.id.input_mobile_ticket_number);
        inputView.setonTextInputCompleteListener(innerListener);

        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, // 用于接收参数的AttributeSet
                R.styleable.InputMobileTicketAccount, // 动态数组，包括自定义属性的范围定义
                0, 0);

        int iconRes = typedArray.getResourceId(1, 0);
        String hint = typedArray.getString(0);
        float textSize = typedArray.getDimension(6, 0);
        float iconWidth = typedArray.getDimension(3, 0);
        float iconHeight = typedArray.getDimension(2, 0);
        float rightMargin = typedArray.getDimension(5, 0);
        inputLimit = typedArray.getInt(4, 0);
        int inputType = typedArray.getInt(7, 0);
        // 0 means the attribute is absent, and the layout's input type is kept.
        if (inputType > 0)
            inputView.setInputType(inputType);
        if (textSize > 0)
            inputView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (iconRes > 0) {
            iconView.setImageResource(iconRes);

            // Icon sizing needs a width, and the height falls back to it; width 24 px with no
            // height gives a 24 x 24 icon.
            if (iconWidth > 0) {
                int width = (int) iconWidth;
                int height = 0;
                if (iconHeight > 0) {
                    height = (int) iconHeight;
                } else {
                    height = width;
                }
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iconView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new LinearLayout.LayoutParams(width, height);
                } else {
                    layoutParams.width = width;
                    layoutParams.height = height;
                }
                if (rightMargin > 0) {
                    layoutParams.rightMargin = (int) rightMargin;
                }
                // Centres the icon across the row.
                layoutParams.gravity = Gravity.CENTER;
                iconView.setLayoutParams(layoutParams);
            }
        }
        // Applied even when the attribute is absent, in which case the hint becomes null.
        inputView.setHint(hint);
        inputView.setLimit(inputLimit);
        typedArray.recycle();
    }

    public void setInputType(int type) {
        inputView.setInputType(type);
    }

    public String getText() {
        return inputView.getText().toString();
    }

    public void setText(String text) {
        if (inputView != null) {
            inputView.setText(text);
        }
    }

}
