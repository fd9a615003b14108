/*
 * Inflates a fixed footer layout into itself. Each of the three constructors repeats the same
 * inflation, so the view is filled whether it is created in code or from XML.
 */
package com.caltevan.base.member.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.caltevan.base.R;

public class MemberCardFootView extends LinearLayout {

    public MemberCardFootView(Context context) {
        super(context);

        // Passing true for attachToRoot makes this LinearLayout the parent of the inflated
        // children, so nothing has to be added afterwards.
        LayoutInflater.from(context).inflate(R.layout.widget_lib_member_foot_view, this, true);
    }

    public MemberCardFootView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.widget_lib_member_foot_view, this, true);
    }

    public MemberCardFootView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater.from(context).inflate(R.layout.widget_lib_member_foot_view, this, true);
    }

}
