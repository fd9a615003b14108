/*
 * Shows a driver's review tags as a tab list, or an empty-state view when there are none. Each
 * path through setComment sets one of the two views visible and the other gone.
 */
package com.caltevan.client.car.online.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.caltevan.base.data.global.DriverEvaluate;
import com.caltevan.car.client.R;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.widget.TabAlter;

import java.util.ArrayList;
import java.util.List;

public class OnlineDriverEvaluate extends LinearLayout {
    public TabAlter tabView;
    public LinearLayout noView;

    public OnlineDriverEvaluate(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.widget_car_online_driver_evaluate, this, true);

        tabView = findViewById(R.id.online_driver_detail_tab);
        noView = findViewById(R.id.online_driver_detail_no);
    }

    /** 司机的总体评价里的标签和次数。 */
    public void setComment(com.caltevan.base.data.global.StarRating rating) {
        // A null rating becomes a null evaluate, which the other overload shows as the empty
        // state.
        setComment(rating == null ? null : new DriverEvaluate(rating.getLabels(), rating.getValues()));
    }

    public void setComment(DriverEvaluate evaluate) {
        if (evaluate == null
                || evaluate.getLabels() == null
                || evaluate.getLabels().size() == 0) {
            noView.setVisibility(VISIBLE);
            tabView.setVisibility(GONE);
            return;
        }

        final List<TabBean> pageList = new ArrayList<>();

        // Counts are appended only when every label has a matching value. With labels
        // ["Friendly","Punctual"] and values [3, 1] the tabs read "Friendly 3" and "Punctual 1",
        // while mismatched list sizes show the bare labels.
        final boolean feelValue = evaluate.getValues().size() == evaluate.getLabels().size();

        for (int i = 0; i < evaluate.getLabels().size(); i++) {
            String feel = "";

            if (feelValue)
                feel = " " + evaluate.getValues().get(i);

            final TabBean bean = new TabBean(evaluate.getLabels().get(i) + feel, true);
            pageList.add(bean);
        }

        noView.setVisibility(GONE);
        tabView.setVisibility(VISIBLE);
        tabView.setAlterList(pageList);
    }
}
