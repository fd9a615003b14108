/*
 * A read-only rating display: it inflates a layout with a star row, a tag section and a content
 * section, and styles the tags from the EvaluateView XML attributes. The five stars have no click
 * handling, and setStars only redraws them without keeping a value. The tag and content sections
 * are shown or hidden through their wrapping layouts rather than through the inner views.
 */
package com.caltevan.ticket.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.mark.Mark;
import com.caltevan.ticket.ui.widget.mark.TagListView;
import com.caltevan.ticket.util.Dip;

import java.util.ArrayList;
import java.util.List;

/**
 *   评价控件
 */
public class EvaluateShuttleView extends LinearLayout
{

    /**
     *   五角星集合
     */
    private List<ImageView> stars = new ArrayList<ImageView>();

    private LinearLayout starLayout;

    /**
     *   标签控件
     */
    private TagListView tagList;

    private LinearLayout markLayout,contentLayout;

    private TextView contentText;

    /**
     * Only the constructors that take attributes call init; with this one the star row and
     * sections are never bound.
     */
    public EvaluateShuttleView(Context context) {
        super(context);
    }

    public EvaluateShuttleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EvaluateShuttleView(Context context, AttributeSet attrs
            , int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_evaluate_shuttle_view, this, true);
        starLayout = (LinearLayout) findViewById(R.id.evaluate_shuttle_view_star);
        tagList = (TagListView) findViewById(R.id.evaluate_shuttle_view_mark);
        contentText = (TextView) findViewById(R.id.evaluate_shuttle_view_content);
        markLayout = (LinearLayout) findViewById(R.id.evaluate_shuttle_view_mark_layout);
        contentLayout = (LinearLayout) findViewById(R.id.evaluate_shuttle_view_content_layout);
        // 获取标签属性资源
        TypedArray arr = context.obtainStyledAttributes(attrs
                , R.styleable.EvaluateView, 0, 0);
        arr.getString(1);
        // Indices 0 and 2 give the tag background and text colour, each -1 when the attribute is
        // absent.
        int textColor = arr.getResourceId(2, -1);
        int tagBg = arr.getResourceId(0, -1);

        tagList.setTagViewBackgroundRes(tagBg);
        tagList.setTagViewTextColorRes(textColor);

        addStars();

        // 释放属性资源
        arr.recycle();
    }

    /**
     *   添加五角星
     */
    private void addStars() {
        starLayout.removeAllViews();
        int starSize = Dip.dip2px(getContext(), 30);
        // Stars are 30dp square with 7dp on every side, converted to pixels by Dip.
        int starMargin = Dip.dip2px(getContext(), 7);

        LinearLayout.LayoutParams params = new
                LinearLayout.LayoutParams(starSize, starSize);
        params.setMargins(starMargin, starMargin, starMargin, starMargin);
        for (int i = 0; i < 5; i++) {
            ImageView star = new ImageView(getContext());
            star.setLayoutParams(params);
            star.setTag(i);
            star.setImageResource(R.mipmap.star_uncheck);
            stars.add(star);
            starLayout.addView(star);
        }
    }

    /**
     *   设置五角星数量
     */
    public void setStars(int star)
    {
        // Checks the stars whose index is at or below the argument: 0 fills one star, 4 fills all
        // five, and the value itself is not kept.
        if (null != starLayout) {
            starLayout.removeAllViews();
            int k = 0;
            for (ImageView imageView : stars) {
                if (k <= star) {
                    imageView.setImageResource(R.mipmap.star_checked);
                } else {
                    imageView.setImageResource(R.mipmap.star_uncheck);
                }
                starLayout.addView(imageView);
                k++;
            }
        }
    }

    /**
     * Acts on the wrapper around the tags, so the whole section goes, not only the list.
     */
    public void setMarkVisiable(int visiable){
        markLayout.setVisibility(visiable);
    }

    public void setMarks(List<Mark> marks)
    {
        setMarks(marks, false);
    }

    /**
     * 设置标签内容
     *
     * @param objects 标签内容集合
     */
    public void setMarks(List<Mark> objects, boolean choiced) {
        tagList.setTags(objects, choiced);
        // Section visibility follows whether any tags were given; null counts as empty.
        if (null != objects && objects.size() > 0) {
            markLayout.setVisibility(VISIBLE);
        } else {
            markLayout.setVisibility(GONE);
        }
    }

    public void setTagBackgroundResource(int tagBg){
        tagList.setTagViewBackgroundRes(tagBg);
    }

    public void setTagTextColor(int textColor)
    {
        tagList.setTagViewTextColorRes(textColor);
    }

    /**
     * Shows or hides the wrapper around the content text, not just the text.
     */
    public void setContentTextVisible(int visible){
        contentLayout.setVisibility(visible);
    }

    public void setContentText(String text)
    {
        contentText.setText(text);
    }

}
