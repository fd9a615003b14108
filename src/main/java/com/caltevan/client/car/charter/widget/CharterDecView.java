/*
 * Inflates an icon, description and tip layout and fills it from the CharterDec XML attributes
 * cd_image, cd_text and cd_tip.
 */
package com.caltevan.client.car.charter.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caltevan.car.client.R;

/**
 * @Package : com.caltevan.client.car.charter.widget
 */

public class CharterDecView  extends LinearLayout {

    /**
     * There is only an XML constructor, so this view is created from a layout or given an
     * AttributeSet.
     */
    public CharterDecView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.include_car_charter_dec,this,true);
        ImageView imgView=findViewById(R.id.charter_dec_icon);
        TextView decView=findViewById(R.id.charter_dec_text);
        TextView tipView=findViewById(R.id.charter_dec_tip);

        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.CharterDec, 0, 0);
        String dec = arr.getString(R.styleable.CharterDec_cd_text);
        String tip = arr.getString(R.styleable.CharterDec_cd_tip);
        // With no cd_image the id defaults to 0 and is still passed to setImageResource; missing
        // text attributes come back null.
        int img = arr.getResourceId(R.styleable.CharterDec_cd_image, 0);
        imgView.setImageResource(img);
        decView.setText(dec);
        tipView.setText(tip);

        // The TypedArray must be recycled once read, and it is not used after this point.
        arr.recycle();
    }


}
