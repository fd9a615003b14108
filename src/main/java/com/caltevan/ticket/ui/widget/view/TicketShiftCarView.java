/*
 * Row view for one car-service schedule entry. Each constructor calls initView, which inflates the
 * row layout into this LinearLayout and caches its child views. setText then copies the route,
 * price, seat info, tips, title, unit and car image from one schedule into those children. It can
 * be called again on the same instance to rebind a different schedule.
 */
package com.caltevan.ticket.ui.widget.view;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.TicketShiftResult;
import com.caltevan.ticket.util.PicassoUtil;
import com.caltevan.ticket.util.TextUtil;

public class TicketShiftCarView extends LinearLayout{

    /**
     * Kept so setText can hand it to the image loader, which needs a context.
     */
    private Context context;

    private TextView lineText,sitText,typeText,unitText,priceText,decText;
    private ImageView iconView;

    public TicketShiftCarView(Context context) {
        super(context);
        initView(context);
    }

    public TicketShiftCarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TicketShiftCarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        this.context = context;
        // With attachToRoot true the layout's children are added directly to this LinearLayout, so
        // the lookups below find them through the returned view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_ticket_shift_car,this,true);
        lineText = (TextView) view.findViewById(R.id.ticket_shift_car_line);
        priceText = (TextView) view.findViewById(R.id.ticket_shift_car_price);
        sitText = (TextView) view.findViewById(R.id.ticket_shift_car_sit);
        decText = (TextView) view.findViewById(R.id.ticket_shift_car_dec);
        iconView = (ImageView) view.findViewById(R.id.ticket_shift_car_icon);
        typeText = (TextView) view.findViewById(R.id.ticket_shift_car_type);
        unitText = (TextView) view.findViewById(R.id.ticket_shift_car_unit);
    }

    public void setText(TicketShiftResult.CarBizSchedule bizSchedule){
        lineText.setText(bizSchedule.getStartStationName()+"—"+bizSchedule.getTargetStationName());
        priceText.setText(bizSchedule.getMinPrice());
        // Empty car info hides the seat text with GONE so it takes no space. The else branch sets
        // VISIBLE again because a row that was hidden for one schedule may be rebound to a
        // schedule that has car info.
        if(TextUtil.isEmptyString(bizSchedule.getCarInfo()))sitText.setVisibility(GONE);
        else {
            sitText.setText(bizSchedule.getCarInfo());
            sitText.setVisibility(VISIBLE);
        }
        decText.setText(bizSchedule.getCarBizTips());
        typeText.setText(bizSchedule.getCarTitle());
        // The unit is prefixed with a slash so it reads after the price; for example, a unit of
        // "seat" shows as "/seat".
        unitText.setText("/"+bizSchedule.getCarUnit());
        // Loads the car image URL into the icon, passing the shift_car mipmap resource to the
        // loader along with the URL.
        PicassoUtil.Picasso(context,bizSchedule.getCarUrl(),R.mipmap.shift_car,iconView);
    }

}
