/*
 * Row of an icon and a title built from styled attributes. It inflates its layout, sizes the icon
 * as a dp square, sets the title text, hint, hint colour and text size, adds optional padding and
 * sets the image. Callers change the title with setTitleName and reach the icon through
 * getImageView.
 */
package com.caltevan.ticket.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.util.Dip;
import com.caltevan.ticket.util.TextUtil;

public class OrderImageText extends LinearLayout {
    private TextView  titleView;
    private ImageView imageView;

    public void setTitleName(String text){
        titleView.setText(text);
    }

    public ImageView getImageView(){
        return imageView;
    }
    public OrderImageText(Context context) {
        super(context);
    }

    public OrderImageText(Context context, AttributeSet attrs) {
        super(context,attrs);
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater=LayoutInflater.from(context);
        inflater.inflate(R.layout.widget_order_image_text,this,true);
        titleView=(TextView)findViewById(R.id.order_image_text_title);
        imageView=(ImageView)findViewById(R.id.order_image_text_icon);
        LinearLayout layout=(LinearLayout)findViewById(R.id.layout_order_image_text);

        TypedArray consts;
        String title        =null;
        String hint         =null;
        int hsize           =23;
        int wsize           =23;
        int imageSize       =0;
        int hint_color      =0;
        float titleSize     =0;
        int pLeft           =0;
        int pBottom         =0;
        int imgSrc          =-1;


        // Indices read: 3 image, 7 and 6 padding, 5 image size, 9 title size, 1 hint, 2 hint
        // colour, 10 width, 0 height, 8 title.
        consts      =context.obtainStyledAttributes(attrs, R.styleable.ImageText, 0, 0);
        imgSrc      =consts.getResourceId(3,  -1);
        pLeft       =consts.getInt(7,   0);
        pBottom     =consts.getInt(6,   0);
        imageSize   =consts.getInt(5,   0);
        titleSize   =consts.getDimension(9,   0);
        hint        =consts.getString(1);
        hint_color  =consts.getResourceId(2,  0);
        wsize       =consts.getInt(10,23);
        hsize       =consts.getInt(0,23);
        title       =consts.getString(8);

        // Both values default to 23, giving a 23 dp square. The side comes from width alone, with
        // height only gating the step, so width 30 and height 23 give 30 dp by 30 dp.
        if (wsize > 0 && hsize > 0){
            int width =Dip.dip2px(context,wsize);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)imageView.getLayoutParams();
            if (null == params)
                params = new LinearLayout.LayoutParams(width,width);
            else{
                params.width=width;
                params.height=width;
            }
           imageView.setLayoutParams(params);
        }

        if (!TextUtil.isEmptyString(hint))  titleView.setHint(hint);

        // Runs after the width/height step, so a positive image size wins: image size 40 turns the
        // 30 dp square into 40 dp.
        if (imageSize > 0){
            int width=Dip.dip2px(context,imageSize);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)imageView.getLayoutParams();
            if (null == params)
                params = new LinearLayout.LayoutParams(width,width);
            else{
                params.height=width;
                params.width=width;
            }
            imageView.setLayoutParams(params);
        }

        // Resource ID 0 means no hint colour was given, so the hint falls back to the BLACK colour
        // resource.
        if (hint_color > 0){
            titleView.setHintTextColor(ContextCompat.getColor(context,hint_color));
        }else   titleView.setHintTextColor(getResources().getColor(R.color.BLACK));

        // getDimension returns pixels, which are converted with Dip.px2sp and applied as dip; a
        // missing size gives 16.
        if (titleSize > 0){
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP ,Dip.px2sp( context,titleSize));
        }else titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP ,16);


        // Each setPadding call rewrites one side and keeps the other three. Index 7's value
        // becomes top padding and index 6's becomes bottom padding, both converted from dp.
        if (pLeft > 0) layout.setPadding(layout.getPaddingLeft(),Dip.dip2px(context,pLeft)    ,layout.getPaddingRight(), layout.getPaddingBottom());
        if (pBottom > 0) layout.setPadding(layout.getPaddingLeft(), layout.getPaddingTop()     ,layout.getPaddingRight(), Dip.dip2px(context,pBottom));

        titleView.setText(title);
        imageView.setImageResource(imgSrc);
        consts.recycle();
    }
}
