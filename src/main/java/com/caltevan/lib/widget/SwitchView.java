/*
 * A toggle made of a track and a 20dp knob: tapping the track flips the state, moves the knob and
 * notifies an OnCheckListener, while a direct setSelected only moves the knob and recolours the
 * track. setCanClick gates taps only; setSelected called in code works either way.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.caltevan.lib.R;
import com.caltevan.lib.inter.OnCheckListener;
import com.caltevan.lib.util.Dip;

public class SwitchView extends FrameLayout {
    private RelativeLayout trackView;
    private View pointView;
    private OnCheckListener onCheckListener;
    /**
     * Until setSelected is first called, the knob and track look as the layout defines them, even
     * though the state starts as false.
     */
    private boolean isSelected = false, isCanClick = true;

    public SwitchView(Context context) {
        super(context);
        initView(context);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // 加载布局文件
        LayoutInflater.from(context).inflate(R.layout.widget_switch_view, this, true);

        // 初始化视图组件
        trackView = findViewById(R.id.widget_switch_track);
        pointView = findViewById(R.id.widget_switch_point);

        trackView.setOnClickListener(this::onTrackClick);
    }

    private void onTrackClick(View view) {
        if (!isCanClick) {
            return;
        }
        isSelected = !isSelected;
        // 设置状态
        setSelected(isSelected);
        if (onCheckListener != null)
            onCheckListener.onCheck(isSelected);
    }

    /**
     * Returns this class's own flag, which setSelected keeps in step.
     */
    @Override
    public boolean isSelected() {
        return isSelected;
    }

    public void setCanClick(boolean can) {
        isCanClick = can;
    }

    /**
     * 设置选中状态
     */
    @Override
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;

        // The knob's params are rebuilt on each call, so only one of the start and end alignment
        // rules is ever present.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Dip.dip2px(20), Dip.dip2px(20));
        // 设置间距
        layoutParams.setMargins(Dip.dip2px(2), Dip.dip2px(2), Dip.dip2px(2), Dip.dip2px(2));

        if (isSelected) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            trackView.setBackgroundResource(R.drawable.shape_blue_16);
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            trackView.setBackgroundResource(R.drawable.shape_grey_16);
        }
        pointView.setLayoutParams(layoutParams);
    }


    public void setSwitchListener(OnCheckListener listener) {
        this.onCheckListener = listener;
    }

}
