package com.caltevan.lib.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * One wheel of text values. The selected value is reported on every change.
 */
public class PickerValueView extends NumberPicker {

    private static final int SHORT_LENGTH = 16;

    /** Told the newly selected value. */
    public interface OnSelectedChangeListener {
        void onSelectedChange(PickerValueView view, String value);
    }

    private String[] values = new String[0];
    private boolean convertMultilineText;
    private OnSelectedChangeListener selectedChangeListener;

    public PickerValueView(Context context) {
        this(context, null);
    }

    public PickerValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (selectedChangeListener != null && newVal < values.length) {
                selectedChangeListener.onSelectedChange(this, values[newVal]);
            }
        });
    }

    /** Long values are kept whole (true) or shortened with "…" on the wheel (false). */
    public void setConvertMultilineText(boolean convert) {
        this.convertMultilineText = convert;
    }

    /** The wheel's values; the first one is selected and reported. */
    public void setValueData(String[] data) {
        setValueData(data, 0);
    }

    /** The wheel's values with the one at index selected and reported. */
    public void setValueData(String[] data, int index) {
        values = data == null ? new String[0] : data;
        String[] shown = new String[Math.max(values.length, 1)];
        for (int i = 0; i < shown.length; i++) {
            String value = i < values.length ? values[i] : "";
            shown[i] = !convertMultilineText && value.length() > SHORT_LENGTH
                    ? value.substring(0, SHORT_LENGTH) + "…" : value;
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(shown.length - 1);
        setDisplayedValues(shown);
        setValue(Math.max(0, Math.min(index, shown.length - 1)));
        if (selectedChangeListener != null && values.length > 0) {
            selectedChangeListener.onSelectedChange(this, values[getValue()]);
        }
    }

    /** The selected value, or "" when there are none. */
    public String getSelectedValue() {
        return getValue() < values.length ? values[getValue()] : "";
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener listener) {
        this.selectedChangeListener = listener;
    }
}
