/*
 * Binds saved addresses to list rows. The icon, title and fallback description come from the
 * AddressType matching the bean's type. A set entry shows its address with edit and delete
 * buttons. An unset entry shows the type's description and a next arrow.
 */
package com.caltevan.client.car.online.adapter;

import com.caltevan.base.data.global.CommonAddressResultG;
import com.caltevan.car.client.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import route.AddressType;

import java.util.List;

public class CommonAddressAdapter extends BaseQuickAdapter {

    public CommonAddressAdapter(List data) {
        super(R.layout.item_car_common_address, data);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        // Every item in the list must be a CommonAddressResultG, or this cast throws.
        CommonAddressResultG bean = (CommonAddressResultG) item;
        AddressType addressType = AddressType.fromType(bean.getType());

        // setGone shows a view when its flag is true and removes it otherwise. The edit and delete
        // buttons therefore appear only when the entry is set, and next appears only when it is
        // not. Click listeners for all three are registered on each bind.
        holder.setImageResource(R.id.item_address_icon,addressType.getIconRes())
                .setText(R.id.item_address_title,addressType.getName())
                .setText(R.id.item_address_dec,bean.isSet() ? bean.getAddress() : addressType.getDescription())
                .setGone(R.id.item_address_edit,bean.isSet())
                .setGone(R.id.item_address_delete,bean.isSet())
                .setGone(R.id.item_address_next,!bean.isSet())
                .addOnClickListener(R.id.item_address_edit)
                .addOnClickListener(R.id.item_address_delete)
                .addOnClickListener(R.id.item_address_next);
    }
}
