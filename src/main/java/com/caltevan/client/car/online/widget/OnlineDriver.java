/*
 * Compound view for an assigned driver: head image, name, car plate and description, star rating,
 * service-type badge, order count and a phone icon. The two-argument constructor inflates the
 * layout and caches each child in a public field. It also draws the phone glyph from an icon-font
 * asset and starts the star bar at zero. Callers then push values through the setters and attach
 * click handlers for the phone icon and the head area.
 */
package com.caltevan.client.car.online.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.base.util.log.LogF;
import com.caltevan.car.client.R;
import com.caltevan.lib.util.ImageUtil;
import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.lib.util.TextUtil;

import com.caltevan.base.data.enums.BizType;
import com.caltevan.client.data.entity.online.OrderDetailResult;

public class OnlineDriver extends LinearLayout {

    public ImageView headView;
    public TextView carNumView;
    public TextView carDecView;
    public TextView nameView;
    public TextView telView;
    public TextView starValueView;
    public ImageView starBarView;
    public TextView typeView;
    public LinearLayout headLayout;

    public Context context;

    public OnlineDriver(Context context, AttributeSet attrs) {
        super(context, attrs);

        Typeface iconFont = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");

        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_car_online_driver, this, true);

        this.headView = findViewById(R.id.widget_driver_head);
        this.carNumView = findViewById(R.id.widget_driver_car_num);
        this.carDecView = findViewById(R.id.widget_driver_car_dec);
        this.nameView = findViewById(R.id.widget_driver_name);
        this.telView = findViewById(R.id.widget_driver_tel);
        this.starValueView = findViewById(R.id.widget_driver_start_value);
        this.starBarView = findViewById(R.id.widget_driver_start_bar);
        this.typeView = findViewById(R.id.widget_driver_type);
        this.headLayout = findViewById(R.id.widget_driver_head_layout);

        telView.setTypeface(iconFont);
        telView.setText(R.string.icon_tel);

        // The bar shows zero of five stars until setStarValue supplies a rating.
        starBarView.setImageBitmap(ImageUtil.getStarImage(0, 5,context));
    }

    /**
     * This constructor inflates nothing, so every view field stays null, and the setters depend on
     * the two-argument constructor.
     */
    public OnlineDriver(Context context) {
        super(context);
    }

    public void setDriverName(String driverName){
        nameView.setText(driverName);
    }

    /**
     * An empty URL is skipped and the current image is left as it is. Otherwise the URL is handed
     * to PicassoUtil along with the default head resource.
     */
    public void setHead(String url) {
        if (!TextUtil.isEmptyString(url))
            PicassoUtil.picassoGlideRound(getContext(), url, R.mipmap.car_driver_head_default, headView);
    }

    /**
     * Parses the rating and redraws both the five-star bar and the text. For "4.5" the bar is
     * drawn for 4.5 of 5 and the text reads "4.5". A non-numeric string such as "abc" makes
     * parseFloat throw, and the catch resets the bar to zero stars and the text to "0". A null
     * rating first becomes an empty string so it goes through the same parsing path.
     */
    public void setStarValue(String starValue) {
        if (starBarView == null && starValueView == null) {
            LogF.w("OnlineDriver", "startBar = null or starValue = null");
            return;
        }
        if (getContext() != null) {
            if (starValue == null)
                starValue = "";
            try {
                if (TextUtil.isEmptyString(starValue) && Float.parseFloat(starValue) == 0f)
                    return;

                starBarView.setImageBitmap(ImageUtil.getStarImage(Float.parseFloat(starValue), 5,getContext()));

                starValueView.setText(starValue);
            } catch (NumberFormatException e) {
                starBarView.setImageBitmap(ImageUtil.getStarImage(0, 5,getContext()));
                starValueView.setText("0");
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public void setBizType(OrderDetailResult.ServiceStyle type,String url) {
        typeView.setBackgroundResource(type.getBackgroundRes());
        typeView.setText(url);
        typeView.setTextColor(ContextCompat.getColor(context,type.getTextColorRes()));
    }

    public void setCarNum(String carNum){
        carNumView.setText(carNum);
    }

    public void setCarDec(String carDec){
        carDecView.setText(carDec);
    }

    public void setTelClick(OnClickListener listener){
        telView.setOnClickListener(listener);
    }

    public void setHeadClick(OnClickListener listener) {
        headLayout.setOnClickListener(listener);
    }

    /**
     * A null or empty count is shown as zero, so null gives "0单". The order view is looked up on
     * every call instead of being cached, and if it is missing the call is only logged.
     */
    public void setOrderNum(String num){
        if(TextUtils.isEmpty(num))
            num = "0";

        TextView orderText = findViewById(R.id.widget_driver_orders);

        if(orderText != null)
            orderText.setText(String.format("%s单", num));
        else
            LogF.w("OnlineDriver","setOrderNum::orderText = null");
    }
}
