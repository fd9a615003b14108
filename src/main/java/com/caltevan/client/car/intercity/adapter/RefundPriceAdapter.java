/*
 * Lists refund price lines: each row shows the item name, the price prefixed with ¥, and an
 * optional ticket-count suffix.
 */
package com.caltevan.client.car.intercity.adapter;

import com.caltevan.car.client.R;
import com.caltevan.lib.bean.PriceDetailBean;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RefundPriceAdapter extends BaseQuickAdapter<PriceDetailBean, BaseViewHolder> {

    public RefundPriceAdapter(List<PriceDetailBean> priceDetailBeans) {
        super(R.layout.item_car_intercity_refund_price, priceDetailBeans);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, PriceDetailBean priceDetailBean) {
        // An empty number sets an empty suffix instead of leaving old text in a recycled row, and
        // a number of 2 shows " (2张)".
        baseViewHolder.setText(R.id.refund_price_detail_name, priceDetailBean.getName())
                .setText(R.id.refund_price_detail_price, "¥" + priceDetailBean.getPrice())
                .setText(R.id.refund_price_detail_number, TextUtil.isEmptyString(priceDetailBean.getNumber()) ? "" : " (" + priceDetailBean.getNumber() + "张)");
    }

}
