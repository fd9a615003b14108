package com.caltevan.lib.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.util.Dip;

/**
 * A search bar: the input, a delete icon while there is text, and a cancel button. Every text
 * change is reported to the search callback (showTip is true when the text is empty).
 */
public class SearchView extends LinearLayout {

    /** Told a tap on the cancel button. */
    public interface OnSearchClick {
        void onClick(View view);
    }

    /** Told the search text after each change; showTip is true for an empty text. */
    public interface OnSearchCallBack {
        void onSearch(String content, boolean showTip);
    }

    /** Told only the search text after each change (map search widgets of the car screens). */
    public interface OnSearchChange {
        void onChange(String content);
    }

    /** Told a tap on the delete icon, after the text has been cleared. */
    public interface OnSearchDelete extends View.OnClickListener {
    }

    private final ClearEditText editView;
    private final TextView deleteView;
    private final TextView cancelView;
    private OnSearchCallBack searchCallBack;
    private View.OnClickListener deleteCallBack;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = Dip.dip2px(10);
        setPadding(padding, Dip.dip2px(6), padding, Dip.dip2px(6));

        editView = new ClearEditText(context);
        editView.setBackgroundResource(R.drawable.shape_grey_16);
        editView.setSingleLine(true);
        editView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        editView.setTextColor(ContextCompat.getColor(context, R.color.black));
        editView.setHintTextColor(ContextCompat.getColor(context, R.color.grey));
        editView.setPadding(Dip.dip2px(14), Dip.dip2px(6), Dip.dip2px(14), Dip.dip2px(6));
        editView.setHint(R.string.lib_search_hint);
        addView(editView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        deleteView = new TextView(context);
        deleteView.setText("×");
        deleteView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        deleteView.setTextColor(ContextCompat.getColor(context, R.color.grey));
        deleteView.setPadding(Dip.dip2px(8), 0, Dip.dip2px(8), 0);
        deleteView.setVisibility(GONE);
        addView(deleteView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        cancelView = new TextView(context);
        cancelView.setText(R.string.cancel);
        cancelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        cancelView.setTextColor(ContextCompat.getColor(context, R.color.black));
        cancelView.setPadding(Dip.dip2px(10), 0, 0, 0);
        cancelView.setVisibility(GONE);
        addView(cancelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        deleteView.setOnClickListener(v -> {
            editView.setText("");
            if (deleteCallBack != null) deleteCallBack.onClick(v);
        });
        editView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString().trim();
                deleteView.setVisibility(content.isEmpty() ? GONE : VISIBLE);
                if (searchCallBack != null) searchCallBack.onSearch(content, content.isEmpty());
            }
        });
    }

    public void setOnSearchCallBack(OnSearchCallBack callBack) {
        this.searchCallBack = callBack;
    }

    public void setOnSearchCallBack(OnSearchChange change) {
        this.searchCallBack = change == null ? null : (content, showTip) -> change.onChange(content);
    }

    /** Runs after the delete icon has cleared the text. */
    public void setOnDeleteCallBack(View.OnClickListener listener) {
        this.deleteCallBack = listener;
    }

    /** Shows the cancel button, which runs the listener. */
    public void setSearchCancel(View.OnClickListener listener) {
        cancelView.setVisibility(VISIBLE);
        cancelView.setOnClickListener(listener);
    }

    public void setHint(String hint) {
        editView.setHint(hint);
    }

    public String getText() {
        return editView.getText().toString().trim();
    }

    /** Shows or hides the cancel button. */
    public void showCancelView(boolean show) {
        cancelView.setVisibility(show ? VISIBLE : GONE);
    }

    /** Runs when the cancel button is tapped. */
    public void setOnClickCallBack(OnSearchClick searchClick) {
        cancelView.setOnClickListener(searchClick == null ? null : searchClick::onClick);
    }

    /** Whether the input takes focus and typing. */
    public void setCanInput(boolean canInput) {
        editView.setFocusable(canInput);
        editView.setFocusableInTouchMode(canInput);
        if (!canInput) {
            editView.clearFocus();
        }
    }

    public ClearEditText getEditView() {
        return editView;
    }
}
