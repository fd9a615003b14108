/*
 * Fills one row per dispatched vehicle with the driver photo and name, plate, vehicle type and
 * colour, seats, service count, and the location, call and evaluate buttons. convert reads the
 * service type and two display flags stored by setConfig. setConfig therefore has to run before
 * the first bind, because convert calls equals on serviceType. Vehicles whose service is active
 * get the blue location style, and all others are greyed.
 */
package com.caltevan.client.car.intercity.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.YesNo;
import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.car.VehiclesInfo;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AssignAdapter extends BaseQuickAdapter<VehiclesInfo, BaseViewHolder> {

    public final Typeface iconfont;
    public final Context context;
    public String serviceType;
    public boolean isHiddenLocation = false;
    public boolean isEvaluate = false;

    public AssignAdapter(Context context, List<VehiclesInfo> data) {
        super(R.layout.item_car_intercity_assign, data);
        this.context = context;
        iconfont = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
    }


    @Override
    public final void convert(@NonNull BaseViewHolder baseViewHolder, VehiclesInfo info) {

        boolean isJourney = serviceType.equals(BizType.CAR_INTERCITY.getType());
        boolean isToday = info.isServiceActive();

        String color = info.getVehicleColor();
        String carType = info.getVehicleType();

        // 是否显示车的样式
        carType = TextUtil.isEmptyString(carType) || TextUtil.isEmptyString(color) ? ((TextUtil.isEmptyString(carType) ? (TextUtil.isEmptyString(color) ? "" : color) : carType)) : carType + "" + color;

        // 是否显示拼车待命的车辆
        boolean isHide = info.isCarpool() && info.getOrderCount() == 0;
        // 今日车辆的定位可用，其余置灰
        int carness_color = isToday ? R.color.blue_3 : R.color.car_grey_2;
        int color_black = ContextCompat.getColor(context, carness_color);

        // The location button appears only when setConfig has not hidden locations and the vehicle
        // has both a plate number and a coordinate number.
        boolean isLocation = !isHiddenLocation && !TextUtil.isEmptyString(info.getVehicleNo()) && !TextUtil.isEmptyString(info.getCoordinateNo());

        // The count is removed for a carpool vehicle with zero orders. The seat text is the level
        // followed by the seat count minus one, floored at zero, so "5" gives 4 and "0" gives 0
        // rather than -1. It is shown only for the intercity type. The call button shows only when
        // the call flag equals YesNo.FALSE. The evaluate button shows only when both hidden
        // location and evaluate are set.
        baseViewHolder.setText(R.id.item_assign_car_no, info.getVehicleNo())
                .setText(R.id.item_assign_car_name, info.getDriverName())
                .setText(R.id.item_assign_car_count, isHide ? "" : info.getServiceCount() + "")
                .setGone(R.id.item_assign_car_count, !isHide)
                .setText(R.id.item_assign_car_type, carType)
                .setText(R.id.item_assign_car_seat, info.getVehicleLevel() + "" + Math.max(TextUtil.strToInt(info.getVehicleSeat()) - 1, 0) + "")
                .addOnClickListener(R.id.item_assign_tel)
                .setGone(R.id.item_assign_car_seat, !isJourney)
                .setGone(R.id.item_assign_car_location_layout, isLocation)
                .setGone(R.id.item_assign_tel, YesNo.FALSE.getValue().equals(info.getCallFlag()))
                .setText(R.id.item_assign_evaluate, info.isEvaluate() ? "" : "")
                .setGone(R.id.item_assign_evaluate, isHiddenLocation && isEvaluate)
                .addOnClickListener(R.id.item_assign_evaluate)
                .setTextColor(R.id.item_assign_car_location_text, color_black)
                .setImageResource(R.id.item_assign_car_location_icon, isToday ? R.mipmap.car_location_icon : R.mipmap.car_location_unable)
                .setBackgroundRes(R.id.item_assign_car_location_layout, isToday ? (R.drawable.car_shape_blue_frame_12) : (R.drawable.car_shape_grey_frame_12));

        TextView tvAssignType = baseViewHolder.getView(R.id.item_assign_car_type);
        // Only the intercity type, where the seat row is visible, gets a 10dp bottom padding. Both
        // branches set padding because a recycled view keeps what an earlier row set.
        if (isJourney) {
            tvAssignType.setPadding(Dip.dip2px(5), Dip.dip2px(1), 0, Dip.dip2px(10));
        } else {
            tvAssignType.setPadding(Dip.dip2px(5), Dip.dip2px(1), 0, 0);
        }
        ImageView img = baseViewHolder.getView(R.id.item_assign_car_head);
        PicassoUtil.picassoGlideRound(mContext, info.getDriverPicUrl(), R.mipmap.car_driver_head_default, img);

        TextView textView = baseViewHolder.getView(R.id.item_assign_tel);
        // This is the same test that makes the call button visible. In that case its text becomes
        // the phone glyph from the icon font loaded once in the constructor.
        if (YesNo.FALSE.getValue().equals(info.getCallFlag())) {
            textView.setTypeface(iconfont);
            textView.setText(R.string.icon_tel_1);
        }
    }

    public void setConfig(boolean isHiddenLocation, String serviceType, boolean isEvaluate) {
        this.isHiddenLocation = isHiddenLocation;
        this.isEvaluate = isEvaluate;
        this.serviceType = serviceType;
    }
}
