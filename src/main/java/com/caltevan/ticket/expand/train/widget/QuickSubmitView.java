/*
 * Wraps widget_quick_submit, a bar with a normal submit text view, a quick submit layout and a
 * description line. Every constructor calls initViews to inflate it and cache the three views.
 * Callers fetch the two clickable views through the getters to attach their own handlers.
 * setQuickDesc toggles the description line.
 */
package com.caltevan.ticket.expand.train.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;

public class QuickSubmitView extends LinearLayout {

    public TextView quickDescView,normalClickView;
    public LinearLayout quickClickView;

    public QuickSubmitView(Context context) {
        super(context);
        initViews(context);
    }

    public QuickSubmitView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public QuickSubmitView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context){

        // Attaching to this view puts the inflated children under the bar so findViewById on this
        // finds them.
        LayoutInflater.from(context).inflate(R.layout.widget_quick_submit,this,true);

        normalClickView = findViewById(R.id.click_submit_normal);
        quickClickView = findViewById(R.id.click_submit_quick);
        quickDescView = findViewById(R.id.quick_submit_desc);

    }

    public TextView getNormalClick(){

        return normalClickView;

    }

    public LinearLayout getQuickClick(){

        return quickClickView;

    }

    public void setQuickDesc(String desc){

        // Text that TextUtil.isEmptyString accepts hides the line but leaves its previous text in
        // place. Any other text replaces it and shows the line.
        if (TextUtil.isEmptyString(desc)){
            quickDescView.setVisibility(GONE);
        }else {
            quickDescView.setText(desc);
            quickDescView.setVisibility(VISIBLE);
        }

    }

}
