/*
 * Binds coupon rule entries as collapsible sections: a clickable title row with an icon, and a
 * body rendered from HTML that is visible only while the item's expanded flag is set.
 */
package com.caltevan.base.coupon.adapter;

import android.text.Html;

import androidx.annotation.NonNull;

import com.caltevan.base.R;
import com.caltevan.base.data.global.CouponRule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CouponRuleNewAdapter extends BaseQuickAdapter<CouponRule,BaseViewHolder> {

    public CouponRuleNewAdapter(List<CouponRule> list) {
        super(R.layout.item_lib_coupon_rule,list);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, CouponRule item) {
        // Content goes through Html.fromHtml, so tags in it become styled text rather than showing
        // literally.
        helper.setGone(R.id.coupon_lib_rule_content_layout,item.isExpanded())
                .addOnClickListener(R.id.coupon_lib_rule_title_layout)
                .setImageResource(R.id.coupon_lib_rule_title_icon,item.isExpanded()? R.mipmap.icon_up:R.mipmap.icon_down)
                .setText(R.id.coupon_lib_rule_title_name,item.getTitle())
                .setText(R.id.coupon_lib_rule_content, Html.fromHtml(item.getContent()));
    }
}
