/*
 * A read-only rating display with a title: it inflates a layout with a title, five stars, a tag
 * list and a content text, then takes the title and tag styling from the EvaluateView XML
 * attributes. setStars redraws the stars without keeping the value, and setMarks hides the tag
 * list when it has nothing to show. No click or text listeners are attached, so nothing is
 * reported back to a host.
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
public class EvaluateView extends LinearLayout
{

    private TextView nameText;
    /**
     *   五角星集合
     */
    private List<ImageView> stars = new ArrayList<ImageView>();

    private TextView contentText;

    /**
     *   标签控件
     */
    private TagListView tagList;

    private LinearLayout starLayout;

    /**
     * Only the constructors that take attributes run init, so this one leaves every child view
     * unbound.
     */
    public EvaluateView(Context context) {
        super(context);
    }

    public EvaluateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EvaluateView(Context context, AttributeSet attrs
            , int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_evaluate_view, this, true);
        nameText = (TextView) findViewById(R.id.evaluate_view_name);
        starLayout = (LinearLayout) findViewById(R.id.evaluate_view_star);
        tagList = (TagListView) findViewById(R.id.evaluate_view_mark);
        contentText = (TextView) findViewById(R.id.evaluate_view_content);
        // 获取标签属性资源
        TypedArray arr = context.obtainStyledAttributes(attrs
                , R.styleable.EvaluateView, 0, 0);
        // Index 1 is the title, shown straight away; 0 and 2 style the tags and are -1 when
        // absent.
        String name = arr.getString(1);
        int textColor = arr.getResourceId(2, -1);
        int tagBg = arr.getResourceId(0, -1);

        nameText.setText(name);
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
        // Each star is 30dp square with a 10dp left margin only.
        int starMargin = Dip.dip2px(getContext(), 10);

        LinearLayout.LayoutParams params = new
                LinearLayout.LayoutParams(starSize, starSize);
        params.setMargins(starMargin, 0, 0, 0);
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
        // Works by index: 1 checks the first two stars, and any value of 4 or more checks all
        // five.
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
     * Changes only the tag list; a later setMarks call sets its visibility again from the list it
     * receives.
     */
    public void setMarkVisiable(int visiable){
        tagList.setVisibility(visiable);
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
        // A null or empty list hides the tags; any other list shows them.
        if (null != objects && objects.size() > 0) {
            tagList.setVisibility(VISIBLE);
        } else {
            tagList.setVisibility(GONE);
        }
    }

    /**
     *   设置标题
     */
    public void setName(String name)
    {
        nameText.setText(name);
    }

    public void setTagBackgroundResource(int tagBg){
        tagList.setTagViewBackgroundRes(tagBg);
    }

    public void setTagTextColor(int textColor)
    {
        tagList.setTagViewTextColorRes(textColor);
    }

    public void setContentTextVisible(int visible){
        // Shows or hides the content text alone; the title and stars are not affected.
        contentText.setVisibility(visible);
    }

    public void setContentText(String text)
    {
        contentText.setText(text);
    }

}
