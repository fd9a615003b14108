/*
 * Binds a list of purchase options with two row layouts: type 0 is a plain purchase showing the
 * order price, and any other type is a member card offer. Each member card row shows the saving,
 * the price after the saving, the card price, the card name and a benefit summary. It also decides
 * whether the expand arrow is needed by comparing an estimated text width with the available
 * width. Clicks on the buy, name, description and arrow views are registered for the adapter's
 * child click listener, and the description and arrow views are tagged with the card id.
 */
package com.caltevan.base.member.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.caltevan.base.R;
import com.caltevan.base.data.global.MemberLineResultG;
import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MemberCardAdapter extends BaseMultiItemQuickAdapter<MemberLineResultG, BaseViewHolder> {

    /**
     * The order price before any card saving; it is shown directly for type 0 and is the base of
     * the member row's saving arithmetic.
     */
    public final double price;

    public MemberCardAdapter(List<MemberLineResultG> data,double price) {
        super(data);
        addItemType(0, R.layout.item_lib_normal_card);
        addItemType(1, R.layout.item_lib_member_card);
        this.price = price;
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, MemberLineResultG item) {
        switch (item.getItemType()){
            case 0:
                helper.setText(R.id.item_lib_normal_price,"" + TextUtil.subZeroAndDot(price + ""))
                        .addOnClickListener(R.id.item_lib_normal_buy);
                break;
            default:
                double cardMaxSave;
                // An empty firstSave counts as no saving, and cardMaxSave 0 then hides the "max
                // saving" label below, so its text is never shown in that case.
                if (!TextUtil.isEmptyString(item.getFirstSave())) {
                    cardMaxSave = Double.parseDouble(item.getFirstSave());
                } else {
                    cardMaxSave = 0;
                }
                // For example, price 40 and firstSave "5" give 35, which is shown as the ticket
                // price; price 5 with firstSave "5" gives 0, and the row shows "0.01" instead.
                double saveAmount = price - cardMaxSave;
                String maxSave = "" + item.getFirstSave();
                String name = item.getCardNameShort();
                String sellPrice = item.getMemberCardSellPrice();
                String rightShows;
                // With no discount text, the benefit names are joined by "  |  ", so ["A", "B"]
                // becomes "A  |  B". Otherwise the commas in the discount text get the same
                // separator.
                if (TextUtil.isEmptyString(item.getRightDiscountShows())) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < item.getBNames().size(); i++) {
                        builder.append(item.getBNames().get(i));
                        if (i != item.getBNames().size() - 1) {
                            builder.append("  |  ");
                        }
                    }
                    rightShows = builder.toString();
                } else {
                    rightShows = item.getRightDiscountShows().replace(",", "  |  ");
                }

                // Available width is the screen width less 75dp, and the needed width is the count
                // from getSbcCaseCout times 12dp. The arrow shows only when the needed width is
                // larger.
                double rightLen = BaseLibUtil.getScreenWidth() - Dip.dip2px(75);
                double desLen = TextUtil.getSbcCaseCout(rightShows) * Dip.dip2px(12);
                helper.setText(R.id.item_lib_member_first, "本单最高省¥" + maxSave)
                        .setVisible(R.id.item_lib_member_first, cardMaxSave > 0)
                        .setText(R.id.item_lib_member_ticket, saveAmount > 0 ? TextUtil.subZeroAndDot(saveAmount) : "0.01")
                        .setText(R.id.item_lib_member_price, "+¥" + TextUtil.subZeroAndDot(sellPrice))
                        .setText(R.id.item_lib_member_name, TextUtil.isEmptyString(name) ? item.getMemberCardName() : name)
                        .setText(R.id.item_lib_member_des, rightShows)
                        .addOnClickListener(R.id.item_lib_member_down)
                        .addOnClickListener(R.id.item_lib_member_name)
                        .addOnClickListener(R.id.item_lib_member_des)
                        .addOnClickListener(R.id.item_lib_member_buy)
                        .setVisible(R.id.item_lib_member_down, desLen > rightLen);
                TextView desTv = helper.getView(R.id.item_lib_member_des);
                // Each tag embeds the card id, which gives every row's description and arrow a
                // distinct tag.
                desTv.setTag("ticketMemberDec" + item.getMemberCardId());
                ImageView arrows = helper.getView(R.id.item_lib_member_down);
                arrows.setTag("ticketMemberDown" + item.getMemberCardId());
                break;
        }
    }
}
