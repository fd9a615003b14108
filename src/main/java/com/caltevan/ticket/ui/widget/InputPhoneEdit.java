/*
 * Icon-plus-ClearEditText input built from InputPhoneEdit attributes, wired like
 * InputMobileTicketAccount but with a text watcher that strips non-digits from phone input. Each
 * edit reaches afterTextChanged. When the input type is exactly TYPE_CLASS_PHONE and the text
 * fails TextUtil.isMobileNum, the first non-digit is deleted. Only the attribute constructor
 * inflates and wires these pieces.
 */
package com.caltevan.ticket.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.util.TextUtil;

/**
 * 类描述：文本输入
 */
public class InputPhoneEdit extends LinearLayout {
    private ClearEditText inputView;
    private ImageView iconView;
    private int inputLimit;

    private OnTextInputCompleteListener listener;

    public void setonTextInputCompleteListener(OnTextInputCompleteListener listener) {
        this.listener = listener;
    }

    public interface OnTextInputCompleteListener {
        void onTextInputComplete(boolean flag);
    }



    /**
     * Forwards ClearEditText completion to the current outer listener, if any. As a field
     * initialiser it exists before initView registers it.
     */
    private ClearEditText.OnTextInputCompleteListener innerListener = new ClearEditText.OnTextInputCompleteListener() {
        @Override
        public void onTextInputComplete(boolean flag) {
            if (listener != null) {
                listener.onTextInputComplete(flag);
            }
        }
    };

    public InputPhoneEdit(Context context) {
        super(context);
    }

    public InputPhoneEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_input, this, true);

        iconView = (ImageView) findViewById(R.id.input_icon);
        inputView = (ClearEditText) findViewById(R.id.input_phone_number);
        inputView.setonTextInputCompleteListener(innerListener);
        inputView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable edt) {
                // 电话输入时删除第一个非数字字符
                if (inputView.getInputType() == InputType.TYPE_CLASS_PHONE && edt.length() > 0) {
                    if(!TextUtil.isMobileNum(edt.toString())) {
                        // Deletes one character per pass and returns. Editing the Editable inside
                        // afterTextChanged calls the watcher again, so the filter repeats until no
                        // non-digit remains or the text passes isMobileNum. For "13a8b", the first
                        // pass gives "138b" and the next gives "138".
                        char temp[] = edt.toString().toCharArray();
                        int j = 0;
                        for (int i = 0; i < temp.length; i++) {
                            if ((temp[i] < '0' || temp[i] > '9')
                                    && j + 1 <= edt.length()) {
                                edt.delete(j, j + 1);
                                return;
                            }
                            j++;
                        }
                    }
                }
            }
        });

        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, // 用于接收参数的AttributeSet
                R.styleable.InputPhoneEdit, // 动态数组，包括自定义属性的范围定义
                0, 0);

        // Indexes are positions in R.styleable.InputPhoneEdit and differ from those
        // InputMobileTicketAccount uses for the same kinds of attribute.
        int iconRes = typedArray.getResourceId(5, 0);
        String hint = typedArray.getString(4);
        float textSize = typedArray.getDimension(7, 0);
        float iconWidth = typedArray.getDimension(1, 0);
        float iconHeight = typedArray.getDimension(0, 0);
        float rightMargin = typedArray.getDimension(2, 0);
        inputLimit = typedArray.getInt(3, 0);
        int inputType = typedArray.getInt(6, 0);
        // The XML input type decides whether the phone filter applies; setInputType can change it
        // later.
        if (inputType > 0)
            inputView.setInputType(inputType);
        if (textSize > 0)
            inputView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (iconRes > 0) {
            iconView.setImageResource(iconRes);

            // Width is required for sizing, height defaults to the width, and the right margin
            // applies only when positive.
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
                layoutParams.gravity = Gravity.CENTER;
                iconView.setLayoutParams(layoutParams);
            }
        }
        inputView.setHint(hint);
        // inputLimit is 0 when the attribute is absent; ClearEditText decides what that limit
        // means.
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
        // Guards the context-only constructor, which leaves inputView null.
        if (inputView != null) {
            inputView.setText(text);
        }
    }

    public ClearEditText getInput() {
        return inputView;
    }
}
