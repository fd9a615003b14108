/*
 * Binds emergency contacts to rows showing phone and name. Taps on the row's dec layout go to the
 * adapter's item child click listener.
 */
package com.caltevan.base.passenger.adapter;

import androidx.annotation.NonNull;

import com.caltevan.base.R;
import com.caltevan.base.data.global.EmergencyContact;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EmergencyAdapter extends BaseQuickAdapter<EmergencyContact,BaseViewHolder> {
    public EmergencyAdapter(List<EmergencyContact> data) {
        super(R.layout.item_lib_emergency, data);
    }

    /**
     * Values go straight into the text views with no fallback for empty fields.
     */
    @Override
    public final void convert(@NonNull BaseViewHolder helper, EmergencyContact item) {
        helper.setText(R.id.item_lib_emergency_phone,item.getPhone())
                .setText(R.id.item_lib_emergency_name,item.getName())
                .addOnClickListener(R.id.item_lib_emergency_dec_layout);
    }
}
