/*
 * A counter with minus and plus buttons that keeps a count between minCount and maxCount and shows
 * it followed by a unit text. The constructor inflates the layout, sets icon glyphs from an asset
 * font, and reads styled attributes for button backgrounds, text sizes and a minimum width. Each
 * click, setCount and resetMaxCount call refresh, which gives each button its active or inactive
 * background by whether it can still move the count. Clicks, and resetMaxCount when it lowers the
 * count, report the count to the OnStepListener.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;

public class StepView extends FrameLayout {
    private TextView countView, reduceText, addText;
    /**
     * canClick and canNotClick hold drawable resource ids read from sv_normal_icon and
     * sv_pass_icon, used as button backgrounds.
     */
    private int maxCount = 2, //最大数量
            canClick, //能点击时的背景颜色
            canNotClick;//不能点击时的背景颜色
    private int count = 0;
    private int minCount = 0;//最小数量
    private Typeface iconFont;
    private String unit = "";//数量单位
    private OnStepListener onStepListener;
    private Context context;
    private boolean isAble = true;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        iconFont = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(
                R.layout.widget_step_view,
                this,
                true);

        countView = findViewById(R.id.widget_step_count);
        reduceText = findViewById(R.id.widget_reduce_text);
        addText = findViewById(R.id.widget_add_text);

        reduceText.setTypeface(iconFont);
        reduceText.setText(getResources().getText(R.string.icon_reduce));
        addText.setTypeface(iconFont);
        addText.setText(getResources().getText(R.string.icon_add));

        // Missing attributes fall back to the blue and grey shapes; dimensions come back in
        // pixels, and zero leaves the layout's own sizes.
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.StepView, 0, 0);
        canClick = ta.getResourceId(R.styleable.StepView_sv_normal_icon,
                R.drawable.shape_blue_4);
        canNotClick = ta.getResourceId(R.styleable.StepView_sv_pass_icon,
                R.drawable.shape_grey_4);


        float iconSize = ta.getDimension(R.styleable.StepView_sv_btn_text_size, 0);
        float textSize = ta.getDimension(R.styleable.StepView_sv_text_size, 0);
        float minWidth = ta.getDimension(R.styleable.StepView_sv_min_width, 0);

        if (iconSize > 0) {
            reduceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconSize);
            addText.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconSize);
        }

        if (textSize > 0) {
            countView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        if (minWidth > 0) {
            countView.setMinWidth((int) minWidth);
        }

        ta.recycle();

        reduceText.setOnClickListener(this::onReduceClick);
        addText.setOnClickListener(this::onAddClick);
    }

    private void onReduceClick(View v) {
        if (!isAble) {
            return;
        }
        // At the lower bound the count stays unchanged but refresh and the listener still run, so
        // the listener may get the same value again.
        if (count > minCount) {
            --count;
            countView.setText(count + unit);
        }
        refresh();
        if (onStepListener != null) {
            onStepListener.onCount(count);
        }
    }

    private void onAddClick(View v) {
        if (!isAble) {
            return;
        }
        if (count < maxCount) {
            ++count;
            countView.setText(count + unit);
        }
        refresh();
        if (onStepListener != null) {
            onStepListener.onCount(count);
        }
    }

    private void refresh() {
        // Each button looks active while it can still change the count: plus below the maximum,
        // minus above the minimum. For max 2 and count 2, plus turns grey and minus stays blue.
        if (count < maxCount) {
            addText.setBackgroundResource(canClick);
            addText.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            addText.setBackgroundResource(canNotClick);
            addText.setTextColor(ContextCompat.getColor(context, R.color.grey));
        }
        if (count > minCount) {
            reduceText.setBackgroundResource(canClick);
            reduceText.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            reduceText.setBackgroundResource(canNotClick);
            reduceText.setTextColor(ContextCompat.getColor(context, R.color.grey));
        }
    }

    public int getCount() {
        return count;
    }

    public StepView resetMaxCount(int count) {
        maxCount = count;
        // Lowering the maximum below the current count drops the count to minCount, not to the new
        // maximum: count 5 with new max 3 and min 0 becomes 0. The listener is told only in that
        // case.
        if (this.count > count) {
            this.count = minCount;
            countView.setText(this.count + unit);
            if (onStepListener != null) {
                onStepListener.onCount(this.count);
            }
        }
        refresh();
        return this;
    }

    public void setChoiceAble(boolean choice) {
        isAble = choice;
        // Disabling greys both buttons; enabling only sets the flag, and colours come back at the
        // next refresh from a click, setCount or resetMaxCount.
        if (!choice) {
            addText.setBackgroundResource(canNotClick);
            addText.setTextColor(ContextCompat.getColor(context, R.color.grey));
            reduceText.setBackgroundResource(canNotClick);
            reduceText.setTextColor(ContextCompat.getColor(context, R.color.grey));
        }
    }

    /**
     * Values are stored as given, without checking that min <= count <= max, and the listener is
     * not called.
     */
    public StepView setCount(int max, int min, int count) {
        maxCount = max;
        minCount = min;
        this.count = count;
        countView.setText(this.count + unit);
        refresh();
        return this;
    }

    public interface OnStepListener {
        void onCount(int count);
    }

    public StepView setOnStepListener(OnStepListener onStepListener) {
        this.onStepListener = onStepListener;
        return this;
    }

    /**
     * Only stored; the shown text picks it up on the next count change or setCount.
     */
    public void setUnit(String unit) {
        this.unit = unit;
    }
}
