/*
 * Inflates a row with a left icon, a text view and an optional right icon, then styles them from
 * ImageIcon XML attributes. When size or colour is unset, the text falls back to 14 dip and
 * R.color.BLACK. Only the two-argument constructor inflates the layout. The other two store the
 * context but leave the child views null, so the setters and getImageText need the attribute
 * constructor.
 */
package com.caltevan.ticket.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.util.TextUtil;

/**
 * 类描述：带图片的文字
 */
public class ImageText extends LinearLayout {

    private TextView addressView;
    private ImageView iconView;
    /**
     * Used by setTextColor to resolve colour resource ids; every constructor assigns it.
     */
    private Context context;

    public ImageText(Context context) {
        super(context);
        this.context = context;
    }

    public ImageText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context, attrs);
    }

    public ImageText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * 描述：初始化视图
     *
     * @param context the context
     * @param attrs   the attributefigure
     */
    private void initView(Context context, AttributeSet attrs) {
        //加载布局
        LayoutInflater.from(context).inflate(R.layout.widget_image_text, this, true);
        //获得控件
        iconView = (ImageView) findViewById(R.id.widget_text_icon);
        addressView = (TextView) findViewById(R.id.widget_text_address);
        ImageView righImageView = (ImageView) findViewById(R.id.widget_text_right_icon);

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.layout_address_text);
        //获得自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageIcon, 0, 0);
        //左icon图片资源
        int textLeftIconImageRes = typedArray.getResourceId(0, 0);
        //text右icon图片资源
        int textRightIconImageRes = typedArray.getResourceId(2, 0);
        //TextView颜色
        int textColorRes = typedArray.getResourceId(5, 0);
        //TextView文字大小
        float textSize = typedArray.getDimension(8, 0);

        //TextView最大行数
        int maxLines = typedArray.getInteger(6, 0);
        //左icon 宽高
        float textLeftIconWidth = typedArray.getDimension(1, 0);
        //右icon宽高
        float textViewWidth = typedArray.getDimension(3, 0);
        //左icon 右边距
        float textLeftIconMarginRight = typedArray.getDimension(7, 0);

        //TextView内容
        String textAddress = typedArray.getString(4);
        //获得属性，进行赋值
        if (textLeftIconImageRes > 0) {//左icon
            // The left image is set only when its resource is given. Its size, margin and gravity
            // are then applied only if a width is also given.
            iconView.setImageResource(textLeftIconImageRes);
            if (textLeftIconWidth > 0) {
                // One dimension sizes both sides, so the icon is always square; 20 px gives a 20 x
                // 20 icon.
                int width = (int) textLeftIconWidth;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iconView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new LinearLayout.LayoutParams(width, width);
                } else {
                    layoutParams.height = width;
                    layoutParams.width = width;
                }
                // Spaces the icon from the text; when unset, the layout's own margin stays.
                if (textLeftIconMarginRight > 0)
                    layoutParams.rightMargin = (int) textLeftIconMarginRight;
                layoutParams.gravity = Gravity.CENTER;
                iconView.setLayoutParams(layoutParams);
            }
        }

        if (textRightIconImageRes > 0) {//右icon
            // The right icon is shown only when a resource id is supplied. Otherwise it is hidden
            // with GONE and takes no space.
            righImageView.setVisibility(VISIBLE);
            righImageView.setImageResource(textRightIconImageRes);
            if (textViewWidth > 0) {
                // Attribute 3 sizes the right icon, again as a square.
                int width = (int) textViewWidth;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) righImageView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new LinearLayout.LayoutParams(width, width);
                } else {
                    layoutParams.height = width;
                    layoutParams.width = width;
                }
                righImageView.setLayoutParams(layoutParams);
            }
        } else {
            righImageView.setVisibility(GONE);
        }

        if (textSize > 0) {
            // The dimension is already in pixels, so PX avoids rescaling it.
            addressView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        } else {
            addressView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }
        if (textColorRes > 0) {
            addressView.setTextColor(ContextCompat.getColor(context, textColorRes));
        } else {
            addressView.setTextColor(ContextCompat.getColor(getContext(), R.color.BLACK));
        }

        // Empty or missing text keeps whatever the layout defines.
        if (!TextUtil.isEmptyString(textAddress)) {
            addressView.setText(textAddress);
        }
        // A limit of 1 or an unset limit leaves the layout's own line limit.
        if (maxLines > 1) {
            addressView.setMaxLines(maxLines);
        }
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        typedArray.recycle();
    }


    /**
     * 设置iconView
     *
     * @param imageRes
     */
    public void setLeftImage(int imageRes) {
        // A positive id replaces the image, while 0 or below hides the icon with GONE. A later
        // positive id does not make the icon visible again.
        if (imageRes > 0)
            iconView.setImageResource(imageRes);
        else
            iconView.setVisibility(GONE);
    }

    /**
     * Takes a colour resource id and resolves it; setColor below takes an already resolved colour
     * value.
     */
    public void setTextColor(int color) {
        addressView.setTextColor(ContextCompat.getColor(context, color));
    }

    public void setColor(int color) {
        addressView.setTextColor(color);
    }

    public void setImageText(String text) {
        addressView.setText(text);
    }

    public String getImageText() {
        return addressView.getText().toString();
    }
}
