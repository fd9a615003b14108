/*
 * Driver detail header that inflates its layout once in its only constructor and caches each child
 * view. Each setter writes its argument straight to one cached view with no checks or formatting.
 * The order count and driving age therefore arrive as ready-made strings from the caller.
 */
package com.caltevan.client.car.online.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caltevan.car.client.R;
import com.caltevan.lib.util.PicassoUtil;

public class OnlineDriverInfo extends LinearLayout {

    public TextView nameView;
    public ImageView headView;
    public TextView orderNumView;
    public TextView drivingAgeView;
    public TextView commentView;

    public Context context;
    public TextView orderNameView;
    public TextView ageNameView;

    public OnlineDriverInfo(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.widget_car_online_driver_info, this, true);

        this.nameView = findViewById(R.id.online_driver_detail_name);
        this.headView = findViewById(R.id.online_driver_detail_icon);
        this.orderNumView = findViewById(R.id.online_driver_detail_num);
        this.drivingAgeView = findViewById(R.id.online_driver_detail_age);
        this.commentView = findViewById(R.id.online_driver_detail_comment);
        this.orderNameView = findViewById(R.id.online_driver_detail_name_2);
        this.ageNameView = findViewById(R.id.online_driver_detail_name_3);
    }

    public void setDriverName(String name) {
        nameView.setText(name);
    }

    public void setDriverAgeName(String ageName) {
        ageNameView.setText(ageName);
    }

    public void setDriverOrderName(String orderName) {
        orderNameView.setText(orderName);
    }

    /**
     * Unlike OnlineDriver.setHead, there is no empty check here. Every URL, including an empty
     * one, is passed to PicassoUtil with the default head resource.
     */
    public void setDriverHead(String head) {
        PicassoUtil.picassoGlideRound(context, head, R.mipmap.car_driver_head_default, headView);
    }

    public void setDriverOrderNum(String num) {
        orderNumView.setText(num);
    }

    public void setDrivingAge(String age) {
        drivingAgeView.setText(age);
    }

    public void setDrivingComment(String comment) {
        commentView.setText(comment);
    }

}
