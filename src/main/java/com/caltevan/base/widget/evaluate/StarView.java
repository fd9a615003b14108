/*
 * Draws a title, a row of star icons and a detail text. initStar rebuilds the icons, optionally
 * with click handling that recolours the row and reports the rating. The other methods set or hide
 * the title and detail; hiding them moves the stars down with top padding.
 */
package com.caltevan.base.widget.evaluate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.base.R;
import com.caltevan.lib.inter.OnChoiceListener;
import com.caltevan.lib.util.Dip;

import java.util.ArrayList;

public class StarView extends LinearLayout {
    public Context context;
    public TextView titleView;
    public LinearLayout starContainer;
    public TextView detailView;
    public final ArrayList<ImageView> starImages = new ArrayList<>();

    public StarView(Context context) {
        super(context);
    }

    /**
     * Only this constructor stores the context and finds the child views, which initStar and the
     * detail setters need.
     */
    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_lib_star_view, this, true);
        titleView = findViewById(R.id.widget_star_title);
        starContainer = findViewById(R.id.widget_star_view);
        detailView = findViewById(R.id.widget_star_detail);
    }

    public void hideTitle(){
        titleView.setVisibility(GONE);
        starContainer.setPadding(0, Dip.dip2px(19),0,0);
    }

    public void hideTips(){
        detailView.setVisibility(GONE);
        titleView.setVisibility(GONE);
        starContainer.setPadding(0, Dip.dip2px(24),0,0);
    }

    public void initStar(int starNum, int defaultValue, boolean isEnable, OnChoiceListener listener){
        // Clearing both the list and the container first lets initStar run again on the same view
        // without stacking icons.
        starImages.clear();
        starContainer.removeAllViews();
        for(int i=0;i<starNum;i++){
            ImageView image = new ImageView(context);
            LayoutParams params = new LayoutParams(Dip.dip2px(30),Dip.dip2px(30));
            image.setPadding(Dip.dip2px(3),Dip.dip2px(3),Dip.dip2px(3),Dip.dip2px(3));
            image.setLayoutParams(params);
            // Icons with an index below defaultValue get the orange icon and the rest the grey
            // one: defaultValue 3 with five stars gives three orange and two grey, and 0 gives all
            // grey.
            if(defaultValue<=i){
                image.setImageResource(R.mipmap.lib_icon_star_grey);
            }else{
                image.setImageResource(R.mipmap.lib_icon_star_orange);
            }
            // The tag carries the icon's index, so the shared click code can tell which star was
            // tapped.
            image.setTag("star"+i);
            if(isEnable){
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // substring(4) drops the "star" prefix: tag "star2" gives 2, so the value
                        // is 3 and icons 0 to 2 turn orange.
                        String tagInfo = v.getTag().toString().substring(4);
                        int value = Integer.parseInt(tagInfo) + 1;
                        for(int j = 0; j< starImages.size(); j++){
                            if(value<=j){
                                starImages.get(j).setImageResource(R.mipmap.lib_icon_star_grey);
                            }else{
                                starImages.get(j).setImageResource(R.mipmap.lib_icon_star_orange);
                            }
                        }
                        // The detail colour follows the rating; the text itself is left to the
                        // caller.
                        detailView.setTextColor(ContextCompat.getColor(context,value>0 ? com.caltevan.lib.R.color.orange_3 : com.caltevan.lib.R.color.light_grey));
                        // The listener is optional; the fixed-star form passes null with clicks
                        // disabled.
                        if(listener!=null){
                            listener.onChoice(value);
                        }
                    }
                });
            }
            starImages.add(image);
            starContainer.addView(image);
        }
    }

    public void setTitle(String title){
        titleView.setText(title);
    }

    public void setDetailDefault(String detail){
        detailView.setText(detail);
        detailView.setTextColor(ContextCompat.getColor(context,com.caltevan.lib.R.color.light_grey));
    }

    public void setDetail(String detail){
        detailView.setText(detail);
        detailView.setTextColor(ContextCompat.getColor(context,com.caltevan.lib.R.color.orange_3));
    }
}
