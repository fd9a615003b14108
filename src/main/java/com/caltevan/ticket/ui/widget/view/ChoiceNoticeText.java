/*
 * Shows a row with a title, a title notice, a right-hand content text and a trailing image,
 * configured from the ChoiceNoticeText XML attributes and updated at runtime. initView inflates
 * the layout and applies the attributes once. The setters then switch the content between a chosen
 * value in black and a hint in the train_grab_choice_default color. getContentText reads back
 * whatever is shown, including a hint.
 */
package com.caltevan.ticket.ui.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.core.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.util.TextUtil;

public class ChoiceNoticeText extends RelativeLayout {
    private TextView titleView,contentView,titleNoticeView;
    private ImageView nextImage;
    private Context context;
    /**
     * Each constructor stores the context first because the setters resolve colors through it.
     * Only this one passes null attributes, so each attribute takes its default.
     */
    public ChoiceNoticeText(Context context) {
        super(context);
        this.context = context;
        initView(context,null);
    }

    public ChoiceNoticeText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context,attrs);
    }

    public ChoiceNoticeText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context,attrs);
    }
    //初始化View
    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_notice_text, this, true);
        titleView = (TextView) findViewById(R.id.notice_text_title);
        titleNoticeView = (TextView) findViewById(R.id.notice_text_title_notice);
        contentView = (TextView) findViewById(R.id.notice_text_content);
        nextImage = (ImageView) findViewById(R.id.notice_text_next);
        // Attributes are read by raw index rather than by generated constant names, so each index
        // must match the position of its attribute in the styleable array.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ChoiceNoticeText, 0, 0);

        String contentTitle = array.getString(5);
        String content = array.getString(0);
        String inputHint = array.getString(2);
        String titleNotice = array.getString(4);

        int nextImageId = array.getResourceId(3,0);
        int color = array.getResourceId(1,0);
        titleView.setText(contentTitle);
        titleNoticeView.setText(titleNotice);
        // A resource id of 0 means the color attribute was not set, so the content falls back to
        // black.
        if(color<=0){
            contentView.setTextColor(ContextCompat.getColor(context,R.color.BLACK));
        }else {
            contentView.setTextColor(ContextCompat.getColor(context,color));
        }
        // Empty content shows the hint in the input hint color instead. Either branch sets the
        // final text color of the content.
        if (!TextUtil.isEmptyString(content)) {
            contentView.setText(content);
            contentView.setTextColor(ContextCompat.getColor(context,R.color.BLACK));
        } else {
            contentView.setText(inputHint);
            contentView.setTextColor(ContextCompat.getColor(context,R.color.input_hint_default));
        }
        // Without an image attribute, the layout's own image is left in place.
        if(nextImageId>0){
            nextImage.setImageResource(nextImageId);
        }
        // Returns the TypedArray to the system for reuse; it must not be read after this.
        array.recycle();
    }
    //为标题赋值
    public void setTitleText(String contentText){
        titleView.setText(contentText);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.BLACK));
    }
    //为右侧选中项赋值
    public void setContentText(String contentText){
        contentView.setText(contentText);
        contentView.setTextColor(ContextCompat.getColor(context, R.color.BLACK));
    }
    //为右侧选中项赋值(SpannableStringBuilder)
    public void setContentText(SpannableStringBuilder stringBuilder){
        contentView.setText(stringBuilder);
        contentView.setTextColor(ContextCompat.getColor(context, R.color.BLACK));
    }
    //为右侧选中项设置hint
    public void setContentHintText(String contentHint){
        // The hint is set as real text, so getContentText returns it too.
        contentView.setText(contentHint);
        contentView.setTextColor(ContextCompat.getColor(context, R.color.train_grab_choice_default));
    }

    public TextView getNoticeView(){
        return titleNoticeView;
    }

    //获取右侧选中的本文
    public String getContentText(){
        return contentView.getText().toString();
    }

    public void setImageResource(int res){
        nextImage.setImageResource(res);
    }
}
