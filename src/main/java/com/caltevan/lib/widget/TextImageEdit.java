/*
 * A FrameLayout wrapping an optional icon and a ClearEditText inflated from a layout, configured
 * once from XML attributes in initView. Those attributes set a background, the icon and its size,
 * an input mode chosen by a type string, hint, initial text, a length limit and text size. Both
 * constructors run initView, which assigns the only field the public methods use. Afterwards
 * callers read the entered text, reach the edit field directly, or change hint, limit and text.
 */
package com.caltevan.lib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.layout.ClearEditText;

import java.util.Objects;

/**
 * describe : 输入框多功能封装类
 * 封装了类型获取 ： 数字、密码、邮箱、电话
 */

public class TextImageEdit extends FrameLayout {

    /**
     * The only field kept; the icon is configured once in initView and is not reachable
     * afterwards.
     */
    private ClearEditText clearEditText;

    public TextImageEdit(Context context) {
        // With null attributes every value takes its fallback, including the limit of 20.
        this(context, null);
    }

    public TextImageEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * 初始化
     */
    @SuppressLint("RtlHardcoded")
    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_lib_text_image_edit, this, true);
        ImageView iconView = findViewById(R.id.widget_image_edit_icon);
        clearEditText = findViewById(R.id.widget_image_edit_content);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextImageEdit, 0, 0);
        String text = a.getString(R.styleable.TextImageEdit_tie_text);
        float textSize = a.getDimension(R.styleable.TextImageEdit_tie_text_size, 0);
        String hint = a.getString(R.styleable.TextImageEdit_tie_hint);
        // Defaults to 20 when unset and is always passed to setLimit below, so every instance has
        // a limit.
        int limit = a.getInteger(R.styleable.TextImageEdit_tie_limit, 20);
        String type = a.getString(R.styleable.TextImageEdit_tie_type);
        int drawableRes = a.getResourceId(R.styleable.TextImageEdit_tie_icon, 0);
        int drawableSize = (int) a.getDimension(R.styleable.TextImageEdit_tie_icon_size, 0);
        int bgRes = a.getResourceId(R.styleable.TextImageEdit_tie_bg, 0);
        if (bgRes>0){
            RelativeLayout rootView = findViewById(R.id.widget_image_edit_root_layout);
            rootView.setBackgroundResource(bgRes);
        }
        // The icon is set as a background, so it stretches to the view bounds; it is made visible
        // only here, so without tie_icon it keeps the layout's visibility.
        if (drawableRes > 0) {
            iconView.setBackgroundResource(drawableRes);
            iconView.setVisibility(VISIBLE);

            // One value sets both sides, giving a square icon; a null params object is replaced
            // with a fresh pair.
            if (drawableSize > 0){
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iconView.getLayoutParams();
                if (layoutParams == null){
                    layoutParams = new RelativeLayout.LayoutParams(drawableSize,drawableSize);
                }else{
                    layoutParams.height = drawableSize;
                    layoutParams.width = drawableSize;
                }
                iconView.setLayoutParams(layoutParams);
            }
        }
        // A null type skips the switch, and any string without a case leaves the inflated input
        // type.
        if (null != type) {
            switch (type) {
                case "number"://数字
                    clearEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                case "phone"://电话
                    clearEditText.setInputType(InputType.TYPE_CLASS_PHONE);
                    break;
                // "done" keeps the input type; single-line mode makes Enter send the IME done
                // action instead of a newline.
                case "done"://完成
                    clearEditText.setSingleLine(true);
                    clearEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    break;
                case "password":
                    clearEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//密码
                    // The transformation method masks the shown characters in addition to the
                    // password input variation.
                    clearEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    break;
                case "email":
                    clearEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);//邮箱
                    break;
            }
        }
        // Hint and text are set even when null, which leaves the view with no hint and empty text.
        clearEditText.setHint(hint);
        clearEditText.setText(text);

        clearEditText.setLimit(limit);
        // The hint color is fixed to the grey resource and has no attribute.
        clearEditText.setHintTextColor(ContextCompat.getColor(context,R.color.grey));
        if (textSize > 0) {
            clearEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        }
        // Released after the last read.
        a.recycle();
    }

    public String getEditString() {
        // requireNonNull throws NullPointerException if the editable is null rather than returning
        // a value.
        return Objects.requireNonNull(clearEditText.getText()).toString();
    }

    public ClearEditText getEditText(){
        return clearEditText;
    }

    public void setHint(String hint) {
        clearEditText.setHint(hint);
    }

    public void setLimit(int limit){
        // Same limit setter initView uses, so this overrides the attribute or the default of 20.
        clearEditText.setLimit(limit);
    }

    public void setText(String text) {
        clearEditText.setText(text);
    }

}
