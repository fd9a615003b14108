/*
 * Binds each vehicle-type option row: icon, name, description and check images. When the price is
 * pre-displayed, the row shows the total plus optional coupon and markup lines; otherwise it shows
 * an offline view. When the calc way is online and carpool is offered, a carpool section shows its
 * own price, markup and saving. The markup strings computed once are shared by the main price
 * block and the carpool block.
 */
package com.caltevan.client.car.online.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.online.RouteBusinessInfo;
import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;


import route.OnlineType;
import route.OrderType;

import java.util.List;

public class OnlineVehicleAdapter extends BaseQuickAdapter {

    public final Typeface typeface;
    public final Context context;

    public OnlineVehicleAdapter(Context context, List<RouteBusinessInfo> data) {
        super(R.layout.include_car_online_vehicle_car, data);
        this.context = context;

        // Loaded once per adapter and reused for every amount, coupon and saving text.
        typeface= Typeface.createFromAsset(context.getAssets(), "fonts/DIN_Alternate_Bold.ttf");
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, Object item) {

        RouteBusinessInfo info = (RouteBusinessInfo) item;

        // The carpool section needs this to be true as well as isCarpool().
        boolean isOnline = OrderType.fromCalcWay(info.getCalcWay()) == OrderType.ONLINE;

        // Only the exact string "1" counts as pre-displayed. Null or any other value shows the
        // offline view instead of the price view.
        boolean isPre = "1".equals(info.getPreDisplayed());

        boolean isChecked = info.isCheck();
        boolean isShowCarPool = info.isCarpool();

        // car_default_icon is the placeholder for the vehicle icon load.
        PicassoUtil.picassoGlideRound(context,info.getIconUrl(),R.mipmap.car_default_icon,helper.getView(R.id.car_online_vehicle_icon));

        //车型名称、描述
        helper.setText(R.id.car_online_vehicle_name, info.getBizName())
                .setGone(R.id.car_online_vehicle_dec, !TextUtil.isEmptyString(info.getBizDes()))
                .setText(R.id.car_online_vehicle_dec, info.getBizDes())
                .setGone(R.id.car_online_vehicle_price_view, isPre)
                .setGone(R.id.car_online_vehicle_offline, !isPre)
                .setGone(R.id.car_online_vehicle_carpool_layout, isShowCarPool && isOnline)
                .setGone(R.id.car_online_vehicle_warn, isChecked && isPre)
                .addOnClickListener(R.id.car_online_vehicle_warn)
                .addOnClickListener(R.id.car_online_vehicle_allow_carpool)
                .setImageResource(R.id.car_online_vehicle_carpool_check,info.isCheckCarpool() ? R.mipmap.icon_checked_1 :R.mipmap.icon_check_able_1)
                .setImageResource(R.id.online_vehicle_check, isChecked ? R.mipmap.icon_checked_1 : R.mipmap.icon_check_able_1);

        //加价
        String fixUpFee = "";//加价费用
        String fixUpText = "";//加价文字

        // Markup applies only when getFixUpAmount() converts to more than 0. Otherwise both strings stay empty.
        boolean isFixUp = TextUtil.strToDouble(info.getFixUpAmount()) > 0;
        if (isFixUp) {
            // fixUpFee is reused as the highlighted part of fixUpText when the spannable is built.
            // Example: a fee of F with an empty description gives "含F元".
            fixUpFee = TextUtil.subZeroAndDot(info.getFixUpAmount());
            // A null getFixUpDes() becomes "", so the literal "null" never appears after the amount.
            fixUpText = "含"+fixUpFee+"元"+(info.getFixUpDes() == null ? "" : info.getFixUpDes());
        }

        /*
            1.先设置
                优惠券
                总金额字体
                优惠券可用或加价显示
            2.再显示总金额
         */
        if (isPre){
            // Coupon shows only when getDisAmount() is non-empty and above 0.
            boolean isHaveCou = !TextUtil.isEmptyString(info.getDisAmount()) && TextUtil.strToDouble(info.getDisAmount()) > 0;
            // This block runs only when isPre is true. Otherwise the whole price view was hidden
            // above, so texts left in it are never seen. The coupon line and the markup line are
            // toggled independently, so both can show at once.
            helper.setGone(R.id.car_online_vehicle_dis,isHaveCou)
                    .setGone(R.id.car_online_vehicle_add,isFixUp);
            if (isFixUp){
                ((TextView)(helper.getView(R.id.car_online_vehicle_add))).setText(TextUtil.getSpannableString(context,fixUpText,fixUpFee, R.color.orange_text_6));
            }

            if (isHaveCou){
                String disText = "券 -" + TextUtil.subZeroAndDot(info.getDisAmount())+"元";
                TextView disView = helper.getView(R.id.car_online_vehicle_dis);
                disView.setTypeface(typeface);
                disView.setText(disText);
            }

            // The total is shown exactly as getRealAmount returns it, without the subZeroAndDot
            // step used for the coupon and carpool amounts.
            TextView amountView = helper.getView(R.id.car_online_vehicle_amount);
            amountView.setTypeface(typeface);
            amountView.setText(info.getRealAmount());
        }

        //拼单
        if (isOnline && isShowCarPool){
            double disPoolPrice = TextUtil.strToDouble(info.getCarpoolDisAmount());
            boolean isDisPool = disPoolPrice > 0;//是否有减价

            // True selects the carpool price layout, false the driver view, depending on
            // matchesCarpoolCalcWay(OnlineType.OFFLINE).
            boolean isDriver = !info.matchesCarpoolCalcWay(OnlineType.OFFLINE);

            // When isDriver is true, the carpool price layout shows and the driver view is hidden;
            // when false, the reverse.
            helper.setGone(R.id.car_online_vehicle_carpool_price_layout,isDriver)
                    .setGone(R.id.car_online_vehicle_carpool_driver,!isDriver)
                    .setGone(R.id.car_online_vehicle_carpool_add,isFixUp)
                    .setGone(R.id.car_online_vehicle_carpool_dis,isDisPool);

            if (isFixUp){
                // A comma is appended only when a saving label will follow. Example: a positive
                // disPoolPrice makes the text fixUpText + "，"; zero leaves fixUpText unchanged.
                String poolFixUp = new StringBuilder(fixUpText).append(disPoolPrice > 0 ? "，" : "").toString();

                ((TextView)helper.getView(R.id.car_online_vehicle_carpool_add))
                        .setText(TextUtil.getSpannableString(context,poolFixUp,fixUpFee,R.color.orange_text_6));
            }

            // The saving label is hidden when getCarpoolDisAmount() converts to 0 or less.
            if (isDisPool){
                // Formats the already converted double, not the raw string, so the saving matches
                // the value that set isDisPool.
                String dis = "已省"+TextUtil.subZeroAndDot(disPoolPrice)+"元";
                TextView disView = helper.getView(R.id.car_online_vehicle_carpool_dis);
                disView.setTypeface(typeface);
                disView.setText(dis);
            }

            TextView tvPrice = helper.getView(R.id.car_online_vehicle_carpool_price);
            tvPrice.setTypeface(typeface);
            // Carpool price is taken from getCarpoolRealAmount(), separate from the getRealAmount() total shown above.
            tvPrice.setText(TextUtil.subZeroAndDot(info.getCarpoolRealAmount()));
        }

    }
}
