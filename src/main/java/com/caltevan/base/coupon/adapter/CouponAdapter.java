/*
 * Binds each coupon item into the shared coupon row layout. It first measures the description to
 * decide whether the description can expand, then fills the name, expiry, threshold, price and
 * unit views in one chained call. Expansion is read from the item's own expanded flag, so a row's
 * collapsed or expanded look follows whatever that flag holds at bind time.
 */
package com.caltevan.base.coupon.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.caltevan.base.R;
import com.caltevan.base.data.enums.CouponType;
import com.caltevan.base.data.global.Coupon;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<Coupon.CouponItem, BaseViewHolder> {

    public CouponAdapter(List<Coupon.CouponItem> list) {
        super(R.layout.item_lib_coupon,list);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, Coupon.CouponItem item) {
        TextView decTv = helper.getView(R.id.item_lib_coupon_dec);
        float mWidth = getTextWidth(decTv,item.getDescription());
        float mFixWidth = Dip.dip2px(200);
        // The description counts as overflowing when its unwrapped width exceeds 200 dp converted
        // by Dip.dip2px. For example, if the conversion gives 600 and the text measures 650, the
        // toggle icon shows and its layout becomes clickable.
        boolean isShowIconDec = mWidth > mFixWidth;
        if (!TextUtil.isEmptyString(item.getDescription()) && isShowIconDec) helper.addOnClickListener(R.id.item_lib_coupon_dec_layout);
        // Up to 50 lines when expanded, otherwise a single line.
        decTv.setMaxLines(item.isExpanded()?50:1);

        // setGone shows a view when its flag is true and hides it otherwise. So the use button
        // always shows, the info button shows only with non-empty info, and the currency unit sits
        // before or after the price depending on the coupon type.
        helper.setGone(R.id.item_lib_coupon_use,true)
                .addOnClickListener(R.id.item_lib_coupon_use)
                .addOnClickListener(R.id.item_lib_coupon_info)
                .setGone(R.id.item_lib_coupon_info,!TextUtil.isEmptyString(item.getInfo()))
                .setText(R.id.item_lib_coupon_name,item.getName())
                .setText(R.id.item_lib_coupon_time,item.getExpireTime()+"到期")
                .setText(R.id.item_lib_coupon_money,item.getThresholdAmount()>0?"满"+item.getThresholdText()+"可用":"无门槛")
                .setText(R.id.item_lib_coupon_price,item.getPrice())
                .setGone(R.id.item_lib_coupon_unit_before,item.getType() == CouponType.CASH)
                .setGone(R.id.item_lib_coupon_unit_end,item.getType() == CouponType.DISCOUNT)
                .setGone(R.id.item_lib_coupon_dec_icon,!TextUtil.isEmptyString(item.getDescription()) && isShowIconDec)
                .setText(R.id.item_lib_coupon_dec,item.getDescription())
                .setImageResource(R.id.item_lib_coupon_dec_icon,item.isExpanded()?R.mipmap.icon_down:R.mipmap.icon_up);

    }

    /**
     * 获取文本的宽度
     * @param mTextView 文本
     * @param mStr 内容
     * **/
    public float getTextWidth(TextView mTextView,String mStr){
        // Puts the text into the view as a side effect, then measures with unspecified specs (0,
        // 0), so the width is what the text needs unwrapped and is not limited by the parent.
        mTextView.setText(mStr);
        mTextView.measure(0,0);
        return mTextView.getMeasuredWidth();
    }
}
