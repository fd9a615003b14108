/*
 * Shows a bottom dialog whose wheels cascade: the first wheel's selection picks the values of the
 * second, and in the three-wheel form the second picks the third. The chaining rides on
 * OnSelectedChangeListener, which setValueData fires at once for a non-empty list, so one
 * setValueData call on the first wheel fills every wheel below it. Confirm dismisses the dialog
 * and reads getSelectedValue from each wheel.
 */
package com.caltevan.lib.widget.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.caltevan.lib.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A bottom dialog with two or three linked wheels (each key lists the values of the next wheel)
 * and cancel / confirm. Confirm reports the selected values. A preselection is given as the values
 * joined by "##".
 */
public class PickerView extends Dialog {

    /** Told the two selected values. */
    public interface OnPickerListener {
        void onPicker(String key, String value);
    }

    /** Told the three selected values. */
    public interface OnThreePickerListener {
        void onPicker(String first, String second, String third);
    }

    private final TextView titleView;
    private final PickerValueView firstView;
    private final PickerValueView secondView;
    private final PickerValueView thirdView;

    public PickerView(Context context) {
        super(context, R.style.PickerDialogStyle);
        setContentView(R.layout.popup_lib_picker);
        titleView = findViewById(R.id.popup_lib_picker_title);
        firstView = findViewById(R.id.popup_lib_picker_first);
        secondView = findViewById(R.id.popup_lib_picker_second);
        thirdView = findViewById(R.id.popup_lib_picker_third);
        findViewById(R.id.popup_lib_picker_cancel).setOnClickListener(v -> dismiss());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public PickerView setPickerValue(Map<String, String[]> map, OnPickerListener listener) {
        return setPickerValue(map, null, listener);
    }

    /**
     * The listener must be set before firstView.setValueData, since that call reports its
     * selection at once and that report is what loads the second wheel; in the other order the
     * second wheel stays empty until scrolled. Wheel order follows the map's key iteration order.
     */
    public PickerView setPickerValue(Map<String, String[]> map, String selected, OnPickerListener listener) {
        String[] picked = split(selected);
        String[] keys = map.keySet().toArray(new String[0]);
        thirdView.setVisibility(TextView.GONE);
        // A key with no entry gives null, which the second wheel shows as one blank row at index
        // 0.
        firstView.setOnSelectedChangeListener((view, key) -> secondView.setValueData(map.get(key), indexOf(map.get(key), picked, 1)));
        firstView.setValueData(keys, indexOf(keys, picked, 0));
        findViewById(R.id.popup_lib_picker_ensure).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onPicker(firstView.getSelectedValue(), secondView.getSelectedValue());
        });
        return this;
    }

    public PickerView setPickerThreeValue(Map<String, Map<String, String[]>> map, String selected,
                                          OnThreePickerListener listener) {
        String[] picked = split(selected);
        String[] keys = map.keySet().toArray(new String[0]);
        thirdView.setVisibility(TextView.VISIBLE);
        firstView.setOnSelectedChangeListener((view, key) -> {
            Map<String, String[]> second = map.get(key);
            if (second == null) second = new LinkedHashMap<>();
            // A copy that is never reassigned, so the lambdas below may capture it; second itself
            // is reassigned above.
            Map<String, String[]> secondMap = second;
            String[] secondKeys = secondMap.keySet().toArray(new String[0]);
            // Set anew on each first-wheel change so the third wheel reads the current inner map,
            // and set before the second wheel is filled so that wheel's first report fills the
            // third.
            secondView.setOnSelectedChangeListener((secondPicker, secondKey) ->
                    thirdView.setValueData(secondMap.get(secondKey), indexOf(secondMap.get(secondKey), picked, 2)));
            secondView.setValueData(secondKeys, indexOf(secondKeys, picked, 1));
        });
        firstView.setValueData(keys, indexOf(keys, picked, 0));
        findViewById(R.id.popup_lib_picker_ensure).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onPicker(firstView.getSelectedValue(), secondView.getSelectedValue(), thirdView.getSelectedValue());
            }
        });
        return this;
    }

    public PickerView setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public PickerView showDialog() {
        show();
        return this;
    }

    /**
     * "A##B##C" gives {"A", "B", "C"}; null gives an empty array, so every column falls back to
     * index 0. Trailing empty parts are dropped, so "A##" gives {"A"}.
     */
    private static String[] split(String selected) {
        return selected == null ? new String[0] : selected.split("##");
    }

    /**
     * Returns the index of picked[column] in values, or 0 when values is null, the preselection
     * has too few parts, or nothing matches. Example: values {"x", "y", "z"}, picked {"a", "y"},
     * column 1 gives 1.
     */
    private static int indexOf(String[] values, String[] picked, int column) {
        if (values == null || column >= picked.length) return 0;
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(picked[column])) return i;
        }
        return 0;
    }
}
