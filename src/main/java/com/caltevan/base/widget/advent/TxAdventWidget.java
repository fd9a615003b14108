/*
 * A RoundFragment subclass whose XML constructor reads four margin dimensions from the
 * TxAdventWidget styleable, passes them to LogF.e and recycles the attributes; initAdvent hands
 * back an empty Advent and onDestroy does nothing.
 */
package com.caltevan.base.widget.advent;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.caltevan.base.R;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.layout.RoundFragment;

public class TxAdventWidget extends RoundFragment {
    public TxAdventWidget(Context context) {
        super(context);
    }

    public TxAdventWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TxAdventWidget, 0, 0);
        // Each margin is 0 when its attribute is absent; getDimension returns pixels as a float,
        // and the cast truncates toward zero, so 12.7 becomes 12.
        int topMargin = (int)typedArray.getDimension(R.styleable.TxAdventWidget_taw_top_margin, 0f);
        int bottomMargin = (int)typedArray.getDimension(R.styleable.TxAdventWidget_taw_bottom_margin, 0f);
        int leftMargin = (int)typedArray.getDimension(R.styleable.TxAdventWidget_taw_left_margin, 0f);
        int rightMargin = (int)typedArray.getDimension(R.styleable.TxAdventWidget_taw_right_margin, 0f);
        LogF.e("TxAdventWidget","topMargin："+topMargin+"bottomMargin："+bottomMargin+"leftMargin："+leftMargin+"rightMargin："+rightMargin);
        // A TypedArray must be recycled only after its last read, so this comes after all four
        // getDimension calls.
        typedArray.recycle();
    }

    public Advent initAdvent(Activity activity, String key) {
        return new Advent();
    }
    public void onDestroy() {}


    public final class Advent {}
}
