/*
 * A FrameLayout row holding a title, a content text, a "next" indicator and a second text,
 * inflated from a layout and configured once from XML attributes. initView picks the indicator's
 * form. When tl_icon is given it shows that drawable as the background; otherwise it shows a glyph
 * from an asset icon font, only when tl_next is true. tl_orientation sets the content layout's
 * orientation, and vertical mode adds top padding to the content text. Public methods later
 * replace texts, colors and the indicator. Two overloads colour the first match of each keyword
 * through foreground color spans.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.util.Dip;

/**
 * describe : 标题+文字内容
 * 适用于 左侧标题、右侧不定内容、并且带向右标识、两行模式
 */

public class TextLabel extends FrameLayout{

    /**
     * Exposed only through getNextLayout; initView does not configure it.
     */
    private LinearLayout labelLayout;//附加内容Layout
    private TextView labelTextView;//第一行标题
    private TextView labelContentView;//第一行文字内容
    /**
     * A TextView so it can draw an icon-font glyph; a drawable icon goes to its background
     * instead.
     */
    private TextView nextIconView;//向右图标
    private TextView labelExtraView;//第二行

    public TextLabel(Context context) {
        // Passes null attributes, so every value below takes its fallback.
        super(context);
        initView(context, null);
    }

    public TextLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // The font is loaded on each construction, even when a drawable icon is used, and
        // construction fails if the asset is absent.
        Typeface fontFace = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        LayoutInflater.from(context).inflate(R.layout.widget_text_label, this, true);
        nextIconView = findViewById(R.id.widget_label_next);
        LinearLayout contentLayout = findViewById(R.id.widget_label_layout);
        labelTextView = findViewById(R.id.widget_label_text);
        labelContentView = findViewById(R.id.widget_label_content);
        labelExtraView = findViewById(R.id.widget_label_extra);

        labelLayout = findViewById(R.id.widget_label_extra_layout);

        RelativeLayout root = findViewById(R.id.widget_label_root);


        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextLabel, 0, 0);
        String labelText = a.getString(R.styleable.TextLabel_tl_left);//标题内容
        String contentText = a.getString(R.styleable.TextLabel_tl_center);//文本内容
        String extraText = a.getString(R.styleable.TextLabel_tl_right);//第二行文本
        String orientation = a.getString(R.styleable.TextLabel_tl_orientation);//上下左右List模式
        float labelSize = a.getDimension(R.styleable.TextLabel_tl_left_size, 0);//标题大小
        float extraSize = a.getDimension(R.styleable.TextLabel_tl_right_size, 0);//第二行大小
        int iconSize = (int) a.getDimension(R.styleable.TextLabel_tl_icon_size, 0);//icon大小
        // Cast to int, so a fractional pixel size is truncated before use.
        int contentSize = (int) a.getDimension(R.styleable.TextLabel_tl_center_size, 0);
        boolean isNext = a.getBoolean(R.styleable.TextLabel_tl_next, false);//是否拥有向右括号

        // Title and content fall back to the dim and grey color resources and are always applied;
        // the second line's 0 default keeps the layout's color.
        int labelTextColor = a.getResourceId(R.styleable.TextLabel_tl_left_color, R.color.dim);//标题颜色
        int contentTextColor = a.getResourceId(R.styleable.TextLabel_tl_center_color, R.color.grey);//内容颜色
        int extraTextColor = a.getResourceId(R.styleable.TextLabel_tl_right_color, 0);//第二行颜色
        int nextIcon = a.getResourceId(R.styleable.TextLabel_tl_icon, 0);
        int bgRes = a.getResourceId(R.styleable.TextLabel_tl_bg, 0);//背景
        //判断是否为加粗
        boolean isLabelBold = a.getBoolean(R.styleable.TextLabel_tl_left_bold, false);
        if (isLabelBold) {
            // Fake bold: stroking the outlines 0.7px while filling thickens the glyphs without
            // changing the typeface.
            labelTextView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            labelTextView.getPaint().setStrokeWidth(0.7f);
        }
        //判断内容是否为加粗
        boolean isContentBold = a.getBoolean(R.styleable.TextLabel_tl_center_bold, false);
        if (isContentBold) {
            labelContentView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            labelContentView.getPaint().setStrokeWidth(0.7f);
        }
        if (bgRes > 0){
            root.setBackgroundResource(bgRes);
        }
        // A drawable icon shows the indicator regardless of tl_next; tl_next only matters for the
        // font glyph.
        if (nextIcon > 0) {
            nextIconView.setBackgroundResource(nextIcon);
            nextIconView.setVisibility(VISIBLE);
            if (iconSize > 0) {
                // A null params object is replaced by a square pair of iconSize.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) nextIconView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new LinearLayout.LayoutParams(iconSize, iconSize);
                } else {
                    layoutParams.height = iconSize;
                    layoutParams.width = iconSize;
                }
                nextIconView.setLayoutParams(layoutParams);
            }
        } else {
            //下一步
            nextIconView.setTypeface(fontFace);
            // The glyph comes from a string resource and renders as an icon only through the icon
            // font set just above.
            nextIconView.setText(getResources().getText(R.string.icon_next));
            nextIconView.setVisibility(isNext ? VISIBLE : GONE);
        }
        //设置内容的上内边距
        int contentMargin = 0;
        // A null or unrecognised value leaves the inflated orientation and adds no padding.
        if (orientation!=null && orientation.equals("horizontal")){
            contentLayout.setOrientation(LinearLayout.HORIZONTAL);
        }else if (orientation!=null &&  orientation.equals("vertical")){
            contentLayout.setOrientation(LinearLayout.VERTICAL);
            // Only vertical mode adds top padding, taken from Dip.dip2px(4), to space the content
            // below the title.
            contentMargin = Dip.dip2px(4);
        }
        if (contentMargin > 0) {
            // setPadding also sets the left, right and bottom padding to 0, dropping any from the
            // layout.
            labelContentView.setPadding(0, contentMargin, 0, 0);
        }
        labelTextView.setText(labelText);
        if (labelSize > 0) {
            labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelSize);
        }
        // ContextCompat resolves the resource id to a color int, so the id must point to a color
        // resource.
        labelTextView.setTextColor(ContextCompat.getColor(context, labelTextColor));
        labelContentView.setText(contentText);
        labelContentView.setTextColor(ContextCompat.getColor(context,contentTextColor));
        labelExtraView.setText(extraText);
        if (extraSize > 0) {
            labelExtraView.setTextSize(TypedValue.COMPLEX_UNIT_PX, extraSize);
        }
        if (extraTextColor != 0) {
            labelExtraView.setTextColor(ContextCompat.getColor(context, extraTextColor));
        }
        // Content size comes from a truncated int pixel value, applied in px so it is not scaled
        // again.
        if (contentSize>0){
            labelContentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize);
        }
        // Released after the last read.
        a.recycle();
    }

    public TextView getCenterView(){
        return labelContentView;
    }

    public TextView getLeftView(){
        return labelTextView;
    }

    public LinearLayout getNextLayout(){
        return labelLayout;
    }

    public void setCenterText(String text) {
        labelContentView.setText(text);
    }

    public void setCenterTextColor(int color){
        labelContentView.setTextColor(color);
    }

    public void setLeftText(String labelText) {
        labelTextView.setText(labelText);
    }

    public void setLeftText(String text,int color){
        labelTextView.setText(text);
        labelTextView.setTextColor(color);
    }

    /**
     * Each keyword colours only its first occurrence, because indexOf returns the first match; a
     * keyword not found is skipped. E.g. text "Total 30 items" with key "30" gives index 6 and a
     * span from 6 to 8. The color 0 check applies only when keywords are given; without them,
     * color is set as passed.
     */
    public void setLeftText(String text, int color,int chgColor,String... keyWord){
        if (keyWord.length > 0){
            if (color != 0){
                labelTextView.setTextColor(color);
            }
            SpannableString spannableString = new SpannableString(text);
            for (String key: keyWord){
                int index = text.indexOf(key);
                if (index < 0) {
                    continue;
                }
                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either span edge from taking the
                // highlight.
                spannableString.setSpan(new ForegroundColorSpan(chgColor),index,index+key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            labelTextView.setText(spannableString);
        }else{
            labelTextView.setTextColor(color);
            labelTextView.setText(text);
        }
    }

    /**
     * Sets only the background; it changes neither visibility nor any glyph text set by initView.
     */
    public void setNextIcon(int textRes) {
        nextIconView.setBackgroundResource(textRes);
    }

    /**
     * Replaces the glyph text, which renders as an icon only when the icon-font typeface was
     * applied, i.e. when no tl_icon was given.
     */
    public void setNextIcon(String text){
        nextIconView.setText(text);
    }

    public void setRightColor(int color){
        labelExtraView.setTextColor(color);
    }

    public void setRightText(String text) {
        labelExtraView.setText(text);
    }

    /**
     * Same keyword highlighting as the title overload, applied to the second-line view.
     */
    public void setRightText(String text,int color,int chgColor,String... keyWord){
        if (keyWord.length > 0){
            if (color != 0){
                labelExtraView.setTextColor(color);
            }
            SpannableString spannableString = new SpannableString(text);
            for (String key: keyWord){
                int index = text.indexOf(key);
                if (index < 0) {
                    continue;
                }
                spannableString.setSpan(new ForegroundColorSpan(chgColor),index,index+key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            labelExtraView.setText(spannableString);
        }else{
            labelExtraView.setTextColor(color);
            labelExtraView.setText(text);
        }

    }
}
