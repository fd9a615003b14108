/*
 * Shows each passenger with a check icon for choosing insurance, plus name, ID type and ID number.
 */
package com.caltevan.ticket.expand.bus.adapter;

import androidx.annotation.NonNull;

import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.bus.BusDetailInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BusInsuranceAdapter extends BaseQuickAdapter {

    /**
     * When false, only passengers whose insurance already succeeded get a selectable icon, and
     * every other row shows the disabled icon.
     */
    public final boolean enabled;

    public BusInsuranceAdapter(List<BusDetailInfo> data, boolean enabled) {
        super(R.layout.item_insurance, data);
        this.enabled = enabled;
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, Object item) {
        BusDetailInfo info = (BusDetailInfo) item;
        int res;
        // The checked state shows only on selectable rows. With enabled false and isInsureSuccess
        // false, a checked passenger still gets icon_check_unable.
        if (info.isInsureSuccess() || enabled) {
            if (info.isChecked()) {
                res = R.mipmap.ticket_icon_checked;
            } else {
                res = R.mipmap.icon_check_able;
            }
        } else {
            res = R.mipmap.icon_check_unable;
        }
        helper.setImageResource(R.id.item_insurance_check, res)
                .setText(R.id.item_insurance_name, info.getPassengerName())
                .setText(R.id.item_insurance_type, info.getIdType().getText())
                .setText(R.id.item_insurance_num, TextUtil.getSecretCardNo(info.getIdCard()));
    }
}
