/*
 * An editable star-and-tag rating block without a title: it inflates its own layout, styles a tag
 * list from the EvaluateEdit XML attributes, and starts with the whole tag section hidden. Five
 * stars report their zero-based index to an OnEvaluateClickListener. The host passes that index
 * back through setStars, which stores it so getStar can return it as a count from 1 to 5. The tag
 * section, made of the title, the list and a divider, appears only once setMarks receives a
 * non-empty list. Comment input is capped at 180 characters, and the remaining count is shown.
 */
package com.caltevan.ticket.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.mark.Mark;
import com.caltevan.ticket.ui.widget.mark.MarkView;
import com.caltevan.ticket.ui.widget.mark.TagListView;
import com.caltevan.ticket.util.Dip;

import java.util.ArrayList;
import java.util.List;

/**
 *   评价控件
 */
public class EvaluateShuttleEdit extends LinearLayout
{

    /**
     *   五角星集合
     */
    private List<ImageView> stars = new ArrayList<ImageView>();

    /**
     *   内容
     */
    private EditText inputContent;

    /**
     *   标签控件
     */
    private TagListView tagList;

    /**
     *   限制提示文字
     */
    private TextView limitText;

    private LinearLayout starLayout;

    /**
     *   点击监听器
     */
    private OnEvaluateClickListener listener;

    private TextView choiceTitle;

    /**
     *   当前选择五角个数
     */
    private int star;

    /**
     * Dividers that follow the tag section and the input section, through setMarksVisible and
     * setInputVisible.
     */
    private View markLine,shuttleLine;

    public void setListener(OnEvaluateClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only the constructors that take attributes run init, so with this one no child view is
     * bound.
     */
    public EvaluateShuttleEdit(Context context) {
        super(context);
    }

    public EvaluateShuttleEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EvaluateShuttleEdit(Context context, AttributeSet attrs
            , int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_evaluate_shuttle_edit, this, true);
        starLayout = (LinearLayout) findViewById(R.id.evaluate_shuttle_edit_star);
        tagList = (TagListView) findViewById(R.id.evaluate_shuttle_edit_mark);
        inputContent = (EditText) findViewById(R.id.input_evaluate_shuttle_edit_content);
        limitText = (TextView) findViewById(R.id.evaluate_shuttle_edit_limit);
        choiceTitle = (TextView) findViewById(R.id.evaluate_shuttle_edit_choice_title);
        markLine = findViewById(R.id.evaluate_mark_line);
        shuttleLine = findViewById(R.id.evaluate_shuttle_edit_line);

        // 获取标签属性资源
        TypedArray arr = context.obtainStyledAttributes(attrs
                , R.styleable.EvaluateEdit, 0, 0);
        arr.getString(1);
        // Uses the EvaluateEdit styleable indices: 0 for the tag background and 2 for the tag text
        // colour, each -1 when absent.
        int textColor = arr.getResourceId(2, -1);
        int tagBg = arr.getResourceId(0, -1);

        inputContent.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Over 180 characters, the excess is removed just before the cursor. With 181
                // characters and the cursor at 50, temp is 131 and number is 50, so delete(49, 50)
                // drops the one character just typed. With the cursor at the end, it becomes
                // delete(180, 181).
                int number = s.length();
                if (number <= 180) {
                    limitText.setText("还可输入:" + (180 - number) + "个字符");
                } else {
                    int editStart = inputContent.getSelectionEnd();
                    int temp = 0;
                    if (editStart != 0) {
                        if (number > editStart) {
                            temp = number - editStart;
                            number = editStart;
                        } else {
                            number = editStart;
                        }
                    }

                    // The delete runs the watcher again with exactly 180 characters, which shows a
                    // remaining count of 0.
                    s.delete(180 - temp, number);
                }
            }
        });
        tagList.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(MarkView markView, Mark mark, int position) {
                if (null != listener)
                    listener.onMarkClick(markView, mark, position);
            }
        });
        tagList.setOnTagCheckedChangedListener(new TagListView.OnTagCheckedChangedListener() {
            @Override
            public void onTagCheckedChanged(MarkView markView, Mark mark, int position) {
                // Check changes reuse onMarkClick, the same callback as plain tag clicks.
                if (null != listener)
                    listener.onMarkClick(markView, mark, position);

            }
        });
        tagList.setTagViewBackgroundRes(tagBg);
        tagList.setTagViewTextColorRes(textColor);
        // Hidden from the start so the empty tag section takes no space until setMarks is given
        // tags.
        setMarksVisible(GONE);
        addStars();

        // 释放属性资源
        arr.recycle();
    }

    public void setMarkTitleVisiable(int visiable)
    {
        choiceTitle.setVisibility(visiable);
    }

    public  String  getContent()
    {
        return  inputContent.getText().toString();
    }

    /**
     *   添加五角星
     */
    private void addStars() {
        starLayout.removeAllViews();
        int starSize = Dip.dip2px(getContext(), 30);
        // Stars are 30dp square with a 7dp margin on every side, unlike the 10dp left-only margin
        // in EvaluateEdit.
        int starMargin = Dip.dip2px(getContext(), 7);

        LinearLayout.LayoutParams params = new
                LinearLayout.LayoutParams(starSize, starSize);
        params.setMargins(starMargin, starMargin, starMargin, starMargin);
        for (int i = 0; i < 5; i++) {
            ImageView star = new ImageView(getContext());
            star.setLayoutParams(params);
            // The loop index becomes the tag, so clicks report 0 to 4 in row order.
            star.setTag(i);

            star.setImageResource(R.mipmap.star_uncheck);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onStarClick((int) v.getTag());
                    }
                }
            });

            stars.add(star);
            starLayout.addView(star);
        }
    }

    /**
     *   设置五角星数量
     */
    public void setStars(int star)
    {
        // Keeps the zero-based index; stars at or below it are checked, so 4 fills all five and 0
        // fills one.
        this.star = star;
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

    public  int  getStar()
    {
        // Converts the index to a count, so the default 0 reads as 1 before any setStars call.
        return  star + 1;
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
        if (null != objects && objects.size() > 0) {
            setMarksVisible(VISIBLE);
        } else {
            // A null or empty list hides the title, the tags and the divider together.
            setMarksVisible(GONE);
        }
    }

    /**
     * Keeps the title, the tag list and its divider at one visibility; init and setMarks both go
     * through here.
     */
    public void setMarksVisible(int visible){
        choiceTitle.setVisibility(visible);
        tagList.setVisibility(visible);
        markLine.setVisibility(visible);
    }

    /**
     *   获取消息内容
     */
    public  String  getInputText()
    {
        return  inputContent.getText().toString();
    }

    public  EditText getInputContent()
    {
        return  inputContent;
    }

    /**
     * Shows or hides the input, the limit text and the input divider as one unit.
     */
    public  void  setInputVisible(int visible)
    {
        inputContent.setVisibility(visible);
        limitText.setVisibility(visible);
        shuttleLine.setVisibility(visible);
    }

    public void setTagBackgroundResource(int tagBg){
        tagList.setTagViewBackgroundRes(tagBg);
    }

    public void setTagTextColor(int textColor)
    {
        tagList.setTagViewTextColorRes(textColor);
    }

    /**
     *   监听器
     */
    public interface OnEvaluateClickListener {
        /**
         * starNum is the clicked star's zero-based tag, from 0 to 4.
         */
        void onStarClick(int starNum);
        void onMarkClick(MarkView tagView, Mark mark, int pos);
    }
}
