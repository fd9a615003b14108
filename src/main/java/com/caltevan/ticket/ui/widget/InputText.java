/*
 * Compound form field that inflates a title label and a ClearEditText, fills them from styled
 * attributes and filters typed characters. A TextWatcher installed during inflation removes one
 * disallowed character per edit pass. When the input type is exactly phone it removes non-digits.
 * When Chinese removal is on and the text contains Chinese, it removes anything that is not an
 * ASCII letter or digit. Callers read and write the text through getText, setText and setTextLen,
 * or use the inner ClearEditText directly.
 */
package com.caltevan.ticket.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.util.TextUtil;

public class InputText extends LinearLayout{
    private TextView titleView;
    /**
     * Read from attribute index 2 and passed to the ClearEditText at inflation; later setLimit
     * calls change only this field.
     */
    private int limit      =0;
    private int secondLimit=0;
    private ClearEditText inputView;
    private boolean removeChinese;

    public InputText(Context context) {
        super(context);
    }

    public InputText(Context context, AttributeSet attrs) {
        super(context,attrs);
        initView(context,attrs);
    }

    public boolean isRemoveChinese() {
        return removeChinese;
    }

    public void setRemoveChinese(boolean removeChinese) {
        this.removeChinese = removeChinese;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater=LayoutInflater.from(context);
        inflater.inflate(R.layout.widget_input_text,this,true);
        titleView=(TextView)findViewById(R.id.widget_input_title);
        inputView=(ClearEditText)findViewById(R.id.widget_input_hint);
        TypedArray consts;
        String title=null;
        String hint =null;
        int    color=0;

        // Indices read: 3 title, 0 hint, 1 hint colour resource, 2 limit, 4 input type.
        consts=context.obtainStyledAttributes(attrs, R.styleable.EditText, 0, 0);
        title=consts.getString(3);
        hint =consts.getString(0);
        color=consts.getResourceId(1, 0);
        limit=consts.getInt(2, 0);
        inputView.setLimit(limit);
        // Resource ID 0 means no colour was given, so the hint keeps its inflated colour.
        if (color > 0){
            inputView.setHintTextColor(ContextCompat.getColor(context, color));
        }

        // Defaults to 1 when absent; 0 or less leaves the inflated input type in place.
        int inputType=consts.getInt(4,1);
        if (inputType > 0){
            inputView.setInputType(inputType);
        }

        titleView.setText(title);
        inputView.setHint(hint);

        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Exact comparison, so this branch runs only for the plain phone class with no
                // variation or flag bits.
                if (inputView.getInputType() == InputType.TYPE_CLASS_PHONE){
                    // Example: "13a5" failing the mobile check loses the 'a' at index 2 and
                    // becomes "135". Deleting from s notifies this watcher again, so any remaining
                    // bad characters go one per pass.
                    if (s.length() > 0 && !TextUtil.isMobileNum(s.toString())){
                        int index=0;
                        char[] chars=s.toString().toCharArray();
                        for (char temp:chars){
                            if (temp < '0' || temp > '9'){
                                if (index + 1 <= s.length()){
                                    s.delete(index,index + 1);
                                    return;
                                }
                            }
                            index++;
                        }
                    }
                }else if (isRemoveChinese()){
                    // Containing Chinese only triggers the filter. Each pass then drops the first
                    // character outside 0-9, A-Z and a-z, spaces and punctuation included, so
                    // "ab中c" becomes "abc".
                    if (!TextUtil.isEmptyString(s.toString()) && TextUtil.isContainChinese(s.toString())){
                        int index=0;
                        char[] chars=s.toString().toCharArray();
                        for (char temp:chars){
                            if ((temp < '0' || temp > '9') && (temp < 'A' || temp > 'Z') && (temp < 'a' || temp >'z') ){
                                if (index + 1 <= s.length()){
                                    s.delete(index,index + 1);
                                    return;
                                }
                            }
                            index++;
                        }

                    }
                }
            }
        });

        consts.recycle();
    }


    public void setLimit(int limitDay,int secondDay){
        limit      =limitDay;
        secondLimit=secondDay;
    }

    public String getText(){
        return inputView.getText().toString();
    }

    public void setText(String text){
        inputView.setText(text);
    }

    public ClearEditText getTextView(){
        return inputView;
    }

    public void setTextLen(String text){
        inputView.setText(text);
        // Moves the cursor after the last character; null or empty text skips the selection.
        if (!TextUtil.isEmptyString(text)) inputView.setSelection(text.length());
    }

    /**
     * 设置文本可编辑
     */
    public void setEditAble(boolean t,  Activity activity){
        inputView.setFocusable(t);
        inputView.setClickable(t);
        // The keyboard is hidden whenever the manager is active, whether editing was just enabled
        // or disabled.
        InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(inputMethodManager.isActive()){
            inputMethodManager.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
        }
    }

}
