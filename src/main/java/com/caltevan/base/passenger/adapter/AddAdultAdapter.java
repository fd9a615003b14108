/*
 * Binds each certificate of an adult passenger to an editable row: a delete icon, a filtered card
 * number input and a card type label. Every bound input is tagged with a key of card number plus
 * type code, and is stored in editTexts under that key. Each input also gets a text watcher and a
 * focus listener built from this adapter and its certificate. The secret flag is read at bind time
 * and decides whether a verified, unchanged number appears masked.
 */
package com.caltevan.base.passenger.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.caltevan.base.R;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.util.fliter.IdCardNoFilter;
import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.TextEdit;
import com.caltevan.lib.widget.TextLabel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

import listener.AdultFocusListener;
import listener.AdultTextWatcher;
import listener.TipClickListener;

public class AddAdultAdapter extends BaseQuickAdapter<Passenger.PassengerCertificate,BaseViewHolder> {

    /**
     * Loaded once per adapter; the delete view's text is an icon glyph that needs this font to
     * display.
     */
    public final Typeface iconTypeface;
    public boolean secret = false;

    // Card number inputs, keyed by card number plus card type code
    public final HashMap<String,ClearEditText> editTexts = new HashMap<>(5);

    public AddAdultAdapter(Context context,List<Passenger.PassengerCertificate> list){

        super(R.layout.item_lib_add_adult_type,list);

        iconTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
    }

    public void setSecret(boolean secret) {
        this.secret = secret;
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, Passenger.PassengerCertificate item) {
        TextView tvType = holder.getView(R.id.item_add_adult_delete);
        tvType.setTypeface(iconTypeface);
        tvType.setText(R.string.icon_delete);
        TextEdit editView = holder.getView(R.id.item_add_adult_number);
        editView.getEditText()
                .setFilters(new InputFilter[]{new IdCardNoFilter()});
        ClearEditText editText = editView.getEditText();
        // A second certificate with the same number and type code replaces the first entry in
        // editTexts.
        String key = item.getCardNo() + item.getCardTypeCode();
        editText.setTag(key);
        editTexts.put(key,editText);
        editText.addTextChangedListener(new AdultTextWatcher(this,item));
        editText.setOnFocusListener(new AdultFocusListener(this,item));
        if (!TextUtil.isEmptyString(item.getCardNo())) {
            // Masks only when all three conditions hold. For example, a verified number the user
            // has edited no longer equals the original, so the edited text is shown. An empty
            // number leaves the input unset.
            if (secret && item.isVerified() && item.getCardNo().equals(item.getOriginalCardNo())) {
                editView.setText(TextUtil.getSecretCardNo(item.getOriginalCardNo()));
            }else{
                editView.setText(item.getCardNo());
            }
        }
        TextLabel textLabel = holder.getView(R.id.item_add_adult_type);
        textLabel.setCenterText(item.getCardType().getDisplayName());
        holder.addOnClickListener(R.id.item_add_adult_delete)
                .addOnClickListener(R.id.item_add_adult_type);
        textLabel.getLeftView()
                .setOnClickListener(new TipClickListener());
        // Keeps this holder from being reused for another item, so the stored input and the
        // listeners added above stay with this certificate.
        holder.setIsRecyclable(false);
    }
}
