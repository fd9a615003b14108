/*
 * Binds one row per member card choice. Each row shows the saving on this order, the short name or
 * else the full card name, and the card price. It also shows a "view N benefits" label, where N is
 * the rightNumber text or else the number of benefit names. The item's check flag switches both
 * the check icon and the row background, and the benefits label is registered for the adapter's
 * child click listener.
 */
package com.caltevan.base.member.adapter;

import androidx.annotation.NonNull;

import com.caltevan.base.R;
import com.caltevan.base.data.global.MemberLineResultG;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MemberShiftDetailAdapter extends BaseQuickAdapter<MemberLineResultG, BaseViewHolder> {

    public MemberShiftDetailAdapter(List<MemberLineResultG> data) {
        super(R.layout.item_lib_member_shift_choice, data);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, MemberLineResultG item) {
        // An empty saving or price string is treated as 0 before formatting, so "" shows as a zero
        // amount.
        double save = TextUtil.isEmptyString(item.getFirstSave()) ? 0 : Double.parseDouble(item.getFirstSave());
        double cardPrice = TextUtil.isEmptyString(item.getMemberCardSellPrice()) ? 0 : Double.parseDouble(item.getMemberCardSellPrice());
        helper.setText(R.id.item_member_list_dis_price, "本单立减" + TextUtil.subZeroAndDot(save) + "元")
                .setText(R.id.item_member_list_name, TextUtil.isEmptyString(item.getCardNameShort()) ? item.getMemberCardName() : item.getCardNameShort())
                .setText(R.id.item_member_list_card_price, TextUtil.subZeroAndDot(cardPrice))
                .addOnClickListener(R.id.item_member_list_rights)
                .setImageResource(R.id.item_member_list_check, item.isCheck() ? R.mipmap.base_member_checked : R.mipmap.base_member_uncheck)
                .setBackgroundRes(R.id.item_member_list_bg, item.isCheck() ? R.mipmap.base_member_bg_pass : R.mipmap.base_member_bg_normal)
                .setText(R.id.item_member_list_rights, "查看" + (!TextUtil.isEmptyString(item.getRightNumber()) ? item.getRightNumber() : item.getBNames().size()) + "大权益");
    }
}
