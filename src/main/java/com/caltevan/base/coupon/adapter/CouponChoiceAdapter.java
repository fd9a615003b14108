/*
 * Binds coupons on the coupon choice screen into the same row layout as the plain coupon list,
 * adding usable and selected states. The description is measured first to decide whether it can
 * expand. Usability then sets row opacity, price colour, and whether the select button or the
 * reason text shows; selection sets the button's text, colour and background. Each visual state is
 * written for both branches on every bind, because rows are recycled and would otherwise keep the
 * previous coupon's look.
 */
package com.caltevan.base.coupon.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.caltevan.base.R;
import com.caltevan.base.data.enums.CouponType;
import com.caltevan.base.data.global.CouponChoiceResult;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CouponChoiceAdapter extends BaseQuickAdapter<CouponChoiceResult.ChoiceCoupon, BaseViewHolder> {

    public CouponChoiceAdapter(List<CouponChoiceResult.ChoiceCoupon> coupons){
        super(R.layout.item_lib_coupon,coupons);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, CouponChoiceResult.ChoiceCoupon item) {
        TextView decTv = helper.getView(R.id.item_lib_coupon_dec);
        String dec = item.getDescription();
        float mWidth = getTextWidth(decTv,dec);
        float mFixWidth = Dip.dip2px(200);
        boolean isShowIconDec = mWidth > mFixWidth;
        // Clickable only when the description is non-empty and wider than 200 dp in pixels, the
        // same condition that shows the toggle icon below.
        if (!TextUtil.isEmptyString(dec) && isShowIconDec) helper.addOnClickListener(R.id.item_lib_coupon_dec_layout);

        // The else branch restores full opacity; without it, a recycled row that last showed an
        // unusable coupon would stay at half opacity.
        if (!item.isUsable()){
            helper.getView(R.id.item_lib_coupon_root).setAlpha(0.5f);
        }else {
            helper.getView(R.id.item_lib_coupon_root).setAlpha(1f);
        }
        // usable coupons are highlighted, unusable ones greyed out
        int color = item.isUsable()?Color.parseColor("#F48831"):Color.parseColor("#999999");

        decTv.setMaxLines(item.isExpanded()?50:1);

        // A usable coupon shows the select button and hides the reason; an unusable one hides the
        // button and shows its reason text. When selected, the coupon icon view shows and the
        // button takes the gradient background, white text and the selected label. Otherwise it
        // takes the frame background, orange text and the use-now label.
        helper.addOnClickListener(R.id.item_lib_coupon_layout)
                .addOnClickListener(R.id.item_lib_coupon_info)
                .setGone(R.id.item_lib_coupon_info,!TextUtil.isEmptyString(item.getInfo()))
                .setText(R.id.item_lib_coupon_name,item.getName())
                .setText(R.id.item_lib_coupon_time,item.getExpireTime()+"到期")
                .setText(R.id.item_lib_coupon_money,item.getThresholdAmount()>0?"满"+item.getThresholdText()+"可用":"无门槛")
                .setText(R.id.item_lib_coupon_price,item.getPrice())
                .setGone(R.id.item_lib_coupon_unit_before,item.getType() == CouponType.CASH)
                .setGone(R.id.item_lib_coupon_unit_end,item.getType() == CouponType.DISCOUNT)
                .setGone(R.id.item_lib_coupon_icon,item.isSelected())
                .setText(R.id.item_lib_coupon_check,item.isSelected()?"已选择":"立即使用")
                .setTextColor(R.id.item_lib_coupon_check,Color.parseColor(item.isSelected()?"#ffffff":"#F48831"))
                .setBackgroundRes(R.id.item_lib_coupon_layout,item.isSelected()? R.drawable.shape_orange_gradient_14:R.drawable.shape_orange_frame_14)
                .setGone(R.id.item_lib_coupon_dec_icon,!TextUtil.isEmptyString(dec) && isShowIconDec)
                .setText(R.id.item_lib_coupon_dec,dec)
                .setTextColor(R.id.item_lib_coupon_price,color)
                .setTextColor(R.id.item_lib_coupon_unit_before,color)
                .setTextColor(R.id.item_lib_coupon_unit_end,color)
                .setGone(R.id.item_lib_coupon_layout,item.isUsable())
                .setText(R.id.item_lib_coupon_reason,item.getReason())
                .setGone(R.id.item_lib_coupon_reason,!item.isUsable())
                .setImageResource(R.id.item_lib_coupon_dec_icon,item.isExpanded()?R.mipmap.icon_down:R.mipmap.icon_up);
    }

    /**
     * 获取文本的宽度
     * @param mTextView 文本
     * @param mStr 内容
     * **/
    public float getTextWidth(TextView mTextView,String mStr){
        mTextView.setText(mStr);
        mTextView.measure(0,0);
        return mTextView.getMeasuredWidth();
    }
}
