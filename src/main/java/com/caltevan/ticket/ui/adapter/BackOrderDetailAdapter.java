/*
 * List adapter for price detail rows, reusing row views through a ViewHolder kept in each view's
 * tag. A row with a name shows the name and, in the number column, the price, with the separate
 * price column hidden; a row without a name blanks the name and number text.
 */
package com.caltevan.ticket.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.PriceDetailModel;
import com.caltevan.ticket.util.TextUtil;

import java.util.List;

public class BackOrderDetailAdapter extends BaseAdapter<PriceDetailModel> {
    public BackOrderDetailAdapter(Context context, List<PriceDetailModel> list) {
        super(context, list);
    }

    @Override
    public View getViews(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and its three text views cached in the tag; a recycled row reads
        // them back from the tag.
        if(convertView==null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_price_detail, null);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.price_detail_name);
            viewHolder.numberText = (TextView) convertView.findViewById(R.id.price_detail_number);
            viewHolder.priceText = (TextView) convertView.findViewById(R.id.price_detail_price);
            convertView.setTag(viewHolder);
        } else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PriceDetailModel model = list.get(position);
        // Only named rows set the size and visibility; the unnamed branch just clears text, so a
        // recycled row keeps the size and visibility it was last given.
        if(!TextUtil.isEmptyString(model.getName())){
            viewHolder.nameText.setTextSize(15);
            viewHolder.priceText.setTextSize(15);
            viewHolder.priceText.setVisibility(View.GONE);
            viewHolder.numberText.setVisibility(View.VISIBLE);
            viewHolder.numberText.setText(model.getPrice());
            viewHolder.nameText.setText(model.getName());
        } else{
            viewHolder.nameText.setText("");
            viewHolder.numberText.setText("");
        }
        return convertView;
    }

    private class ViewHolder{
        private TextView numberText;
        private TextView priceText;
        private TextView nameText;
    }
}
