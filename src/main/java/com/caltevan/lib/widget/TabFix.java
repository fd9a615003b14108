/*
 * Holds a FlowLayout of tag TextViews that build creates from a TabBean list, keeping the beans in
 * fixList at the same indices as the children. Each setFixList overload rebuilds from scratch. The
 * two listener versions then attach click handlers that change the beans' choice flags and restyle
 * the tags through refresh. The beans themselves are changed, so the caller's list objects carry
 * the new choice state.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.inter.OnChoiceListener;
import com.caltevan.lib.util.Dip;
import com.google.android.material.internal.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed tags in a flow layout, styled by their TabBean choice flag: shown only, chosen one at a
 * time (OnChoiceListener gets the index), or chosen several at a time (OnManyListener gets the
 * chosen beans).
 */
public class TabFix extends FrameLayout {

    /** Told the chosen tags after each tap. */
    public interface OnManyListener {
        void onChoice(List<TabBean> list);
    }

    private final FlowLayout flowLayout;
    /**
     * Click handlers look up beans by child index here, so this list must stay in step with the
     * FlowLayout's children.
     */
    private final List<TabBean> fixList = new ArrayList<>();

    public TabFix(Context context) {
        this(context, null);
    }

    public TabFix(Context context, AttributeSet attrs) {
        super(context, attrs);
        flowLayout = new FlowLayout(context);
        addView(flowLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the tags without taps. */
    public void setFixList(List<TabBean> list) {
        // Rebuilding drops any earlier click handlers, because the old children are removed.
        build(list);
    }

    /** Each tap toggles that tag; the listener gets all chosen tags. */
    public void setFixList(List<TabBean> list, OnManyListener listener) {
        build(list);
        for (int i = 0; i < flowLayout.getChildCount(); i++) {
            // The index is captured per child so each handler toggles its own bean.
            final int index = i;
            flowLayout.getChildAt(i).setOnClickListener(v -> {
                TabBean bean = fixList.get(index);
                bean.setChoice(!bean.isChoice());
                refresh((TextView) v, bean.isChoice());
                if (listener != null) {
                    // Collected in list order on every tap. With tags A, B and C where A and C are
                    // chosen, the listener gets [A, C]. Unchoosing the last chosen tag gives an
                    // empty list.
                    List<TabBean> chosen = new ArrayList<>();
                    for (TabBean tab : fixList) {
                        if (tab.isChoice()) chosen.add(tab);
                    }
                    listener.onChoice(chosen);
                }
            });
        }
    }

    /** A tap chooses that tag only; the listener gets its index. */
    public void setFixList(List<TabBean> list, OnChoiceListener listener) {
        build(list);
        for (int i = 0; i < flowLayout.getChildCount(); i++) {
            final int index = i;
            flowLayout.getChildAt(i).setOnClickListener(v -> {
                // Every tag is reset, so only the tapped one ends up chosen even if several beans
                // came in flagged. Tapping the chosen tag again keeps it chosen.
                for (int j = 0; j < fixList.size(); j++) {
                    fixList.get(j).setChoice(j == index);
                    refresh((TextView) flowLayout.getChildAt(j), j == index);
                }
                if (listener != null) listener.onChoice(index);
            });
        }
    }

    private void build(List<TabBean> list) {
        // Clearing both the children and the list first keeps child indices equal to bean indices.
        flowLayout.removeAllViews();
        fixList.clear();
        fixList.addAll(list);
        for (TabBean bean : list) {
            TextView tv = new TextView(getContext());
            tv.setText(bean.getName());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setPadding(Dip.dip2px(12), Dip.dip2px(4), Dip.dip2px(12), Dip.dip2px(4));
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = Dip.dip2px(10);
            params.bottomMargin = Dip.dip2px(10);
            tv.setLayoutParams(params);
            // The first styling follows each bean's incoming choice flag.
            refresh(tv, bean.isChoice());
            flowLayout.addView(tv);
        }
    }

    private void refresh(TextView tv, boolean choice) {
        // There are two styles: a filled box with white text for chosen tags, and a grey frame
        // with grey text for the rest.
        tv.setBackgroundResource(choice ? R.drawable.shape_blue_solid_4 : R.drawable.shape_grey_frame_4);
        tv.setTextColor(ContextCompat.getColor(getContext(), choice ? R.color.white : R.color.grey));
    }
}
