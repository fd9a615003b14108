/*
 * An editable rating block with a title: it inflates a layout, binds its child views and styles a
 * tag list from XML attributes. Five star images report their zero-based index to an
 * OnEvaluateClickListener. The host is expected to pass that index back through setStars, which
 * stores it and fills the stars up to it; getStar then returns it as a count from 1 to 5. Tag
 * clicks and tag check changes both go to the same callback, and a text watcher caps the comment
 * at 180 characters while showing how many remain.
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
public class EvaluateEdit extends LinearLayout
{

    private TextView nameText;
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

    private LinearLayout contentLayout;
    /**
     *   点击监听器
     */
    private OnEvaluateClickListener listener;

    /**
     * Heading above the tag list; setMarks only ever hides it, so showing it again needs
     * setMarkTitleVisiable.
     */
    private TextView choiceTitle;

    /**
     *   当前选择五角个数
     */
    private int star;

    private TextView contentText;


    public void setListener(OnEvaluateClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only the constructors that take attributes call init, so with this one the child views stay
     * unbound and the setters have nothing to work on.
     */
    public EvaluateEdit(Context context) {
        super(context);
    }

    public EvaluateEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EvaluateEdit(Context context, AttributeSet attrs
            , int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with this view as the attached root makes the layout's children its own, which
        // the findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.widget_evaluate_edit, this, true);
        nameText = (TextView) findViewById(R.id.evaluate_edit_name);
        starLayout = (LinearLayout) findViewById(R.id.evaluate_edit_star);
        contentLayout = (LinearLayout) findViewById(R.id.evaluate_edit_content);
        tagList = (TagListView) findViewById(R.id.evaluate_edit_mark);
        inputContent = (EditText) findViewById(R.id.input_evaluate_edit_content);
        limitText = (TextView) findViewById(R.id.evaluate_edit_limit);
        choiceTitle = (TextView) findViewById(R.id.evaluate_edit_choice_title);
        contentText = (TextView) findViewById(R.id.evaluate_edit_content_text);
        // 获取标签属性资源
        TypedArray arr = context.obtainStyledAttributes(attrs
                , R.styleable.EvaluateEdit, 0, 0);
        // Indices follow the EvaluateEdit styleable: 0 is the tag background, 1 the title text and
        // 2 the tag text colour. A missing resource attribute comes back as -1 and is passed to
        // the tag list as it is.
        String name = arr.getString(1);
        int textColor = arr.getResourceId(2, -1);
        int tagBg = arr.getResourceId(0, -1);

        nameText.setText(name);

        inputContent.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Over 180 characters, the excess is cut just before the cursor. With 185
                // characters and the cursor at 100, temp is 85 and number is 100, so delete(95,
                // 100) removes the five characters just typed. With the cursor at the end or at 0,
                // it becomes delete(180, 185).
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

                    // The delete runs this watcher again with exactly 180 characters, and that
                    // second pass sets the remaining count to 0.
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
                // Check changes are also reported through onMarkClick, so the listener sees them
                // exactly like plain clicks.
                if (null != listener)
                    listener.onMarkClick(markView, mark, position);

            }
        });
        tagList.setTagViewBackgroundRes(tagBg);
        tagList.setTagViewTextColorRes(textColor);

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
        // Each star is 30dp square with a 10dp left margin only; Dip converts both to pixels for
        // this screen.
        int starSize = Dip.dip2px(getContext(), 30);
        int starMargin = Dip.dip2px(getContext(), 10);

        LinearLayout.LayoutParams params = new
                LinearLayout.LayoutParams(starSize, starSize);
        params.setMargins(starMargin, 0, 0, 0);
        // The loop index is stored as the view tag, so clicking the first star reports 0 and the
        // last reports 4.
        for (int i = 0; i < 5; i++) {
            ImageView star = new ImageView(getContext());
            star.setLayoutParams(params);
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
        // Keeps the zero-based index as given. Stars at positions up to and including it are
        // checked, so 2 checks the first three and -1 checks none.
        this.star = star;
        if (null != starLayout) {
            // The same ImageView objects are taken out and re-added in list order, so the row
            // keeps its five stars.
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
        // Turns the stored index into a count: index 2 gives 3, and before any setStars call the
        // default 0 gives 1.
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
        // A non-empty list shows only the tag list; the title's visibility is left as it was.
        if (null != objects && objects.size() > 0) {
            tagList.setVisibility(VISIBLE);
        } else {
            // A null or empty list hides both the title and the tags.
            choiceTitle.setVisibility(GONE);
            tagList.setVisibility(GONE);
        }
    }

    public void setEditVisiable(int visiable)
    {
        // Shows or hides the whole section that holds the comment input.
        contentLayout.setVisibility(visiable);
    }

    /**
     *   设置标题
     */
    public void setName(String name)
    {
        nameText.setText(name);
    }

    public String getName()
    {
        return  nameText.getText().toString();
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

    public  void  setInputVisiable(int visiable)
    {
        // The input and its remaining-count text are always shown or hidden together.
        inputContent.setVisibility(visiable);
        limitText.setVisibility(visiable);
    }

    public void setTagBackgroundResource(int tagBg){
        tagList.setTagViewBackgroundRes(tagBg);
    }

    public void setTagTextColor(int textColor)
    {
        tagList.setTagViewTextColorRes(textColor);
    }

    public  void  setContentTextVisiable(int visiable)
    {
        contentText.setVisibility(visiable);
    }

    public  void  setContentText(String text)
    {
        contentText.setText(text);
    }

    /**
     *   直接点击监听器
     */
    public interface OnEvaluateClickListener {
        /**
         * starNum is the clicked star's zero-based tag, from 0 to 4.
         */
        void onStarClick(int starNum);
        void onMarkClick(MarkView tagView, Mark mark, int pos);
    }
}
