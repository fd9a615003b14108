/*
 * Lets a RecyclerView grow to fit all its items by replacing the parent's height limit with a
 * near-unbounded one.
 */
package com.caltevan.lib.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that measures to the full height of its items, for lists inside scroll views.
 */
public class MostRecyclerView extends RecyclerView {

    public MostRecyclerView(Context context) {
        super(context);
    }

    public MostRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MostRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Shifting by two keeps the size within the 30 bits a MeasureSpec has for size; AT_MOST
        // lets the list take just the height its items need.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
