/*
 * Concrete arrow image span that CreateShift places between the start and end station names.
 */
package com.caltevan.client.car.intercity.widget;

import android.app.Activity;

/**
 * 黑色箭头
 */
public final class BlackArrowSpan extends CreateShift.ArrowImageSpan {
    public BlackArrowSpan(Activity activity, int resId) {
        super(activity, resId);
    }

    @Override
    public final void onArrowClick() {
        //点击箭头
    }
}
