/*
 * Lists destination entries grouped by the first letter of each short name, showing a letter
 * header above the first row of a group and a plain divider between rows of the same group.
 * Headers come from comparing each item with the one before it, so groups appear only as runs of
 * equal first letters in data order.
 */
package com.caltevan.ticket.ui.adapter;

import android.view.View;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.dao.TrainTarget;
import com.caltevan.ticket.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainTargetCityAdapter extends BaseQuickAdapter<TrainTarget,BaseViewHolder> {

    public TrainTargetCityAdapter(List<TrainTarget> mList) {
        super(R.layout.item_city_new, mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainTarget item) {

        // Position comes from indexOf; an item not in the data gives -1, matches neither branch
        // and is left unbound.
        int position= getData().indexOf(item);

        // The first row always shows a header with the upper-cased first letter of its short name,
        // and takes its name from getAlias rather than getShowAlias; an empty short name leaves
        // the header text unchanged.
        if (position == 0) {

            if(!TextUtil.isEmptyString(item.getShortName())){
                helper.setText(R.id.start_city_first_name, String.valueOf(item.getShortName().toUpperCase().charAt(0)));
            }

            helper.setText(R.id.start_city_name, item.getAlias())
                    .setVisible(R.id.layout_start_city_first, true);
            helper.getView(R.id.split_start_city).setVisibility(View.GONE);
        } else if (position > 0) {
            // A header appears only when both this and the previous short name are non-empty and
            // their upper-cased first letters differ; otherwise the row shows the divider.
            if (!TextUtil.isEmptyString(getData().get(position - 1).getShortName()) && !TextUtil.isEmptyString(item.getShortName()) &&
                    getData().get(position - 1).getShortName().toUpperCase().charAt(0) != item.getShortName().toUpperCase().charAt(0)) {
                // A letter starts its own group, e.g. previous "beijing" and current "chengdu"
                // give the header C.
                if (!TextUtil.isEmptyString(item.getShortName()) &&
                        TextUtil.isEnglish(item.getShortName().toUpperCase().charAt(0))) {

                    helper.setText(R.id.start_city_first_name, String.valueOf(item.getShortName().toUpperCase().charAt(0)));
                    helper.setVisible(R.id.layout_start_city_first, true);
                    helper.getView(R.id.split_start_city).setVisibility(View.GONE);
                } else {

                    // A non-letter right after a letter opens a single "#" group, e.g. previous
                    // "zibo" then "1abc". Later non-letter rows see a non-letter before them and
                    // get only the divider, so they all stay under "#".
                    if (!TextUtil.isEmptyString(getData().get(position - 1).getShortName()) &&
                    TextUtil.isEnglish(getData().get(position - 1).getShortName().toUpperCase().charAt(0))) {

                        helper.setText(R.id.start_city_first_name, "#");
                        helper.setVisible(R.id.layout_start_city_first, true);
                        helper.getView(R.id.split_start_city).setVisibility(View.GONE);
                    } else{

                        helper.getView(R.id.layout_start_city_first).setVisibility(View.GONE);
                        helper.setVisible(R.id.split_start_city, true);
                    }
                }
            } else {
                helper.getView(R.id.layout_start_city_first).setVisibility(View.GONE);
                helper.setVisible(R.id.split_start_city, true);
            }

            helper.setText(R.id.start_city_name, item.getShowAlias());
        }
    }
}
