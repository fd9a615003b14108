/*
 * Binds city entries into a letter-grouped list. Every row shows the city name and alias; the
 * letter header appears only on rows whose letter flag is 1, and the line view is hidden on those
 * rows and on the very first row.
 */
package com.caltevan.app.main.adapter;

import android.view.View;

import com.caltevan.base.data.global.CommentTemplateCallBack;
import com.caltevan.gz.ticket.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MainCityAdapter extends BaseQuickAdapter<CommentTemplateCallBack, BaseViewHolder> {

    public MainCityAdapter( List<CommentTemplateCallBack> list) {
        super(R.layout.item_lib_city, list);
    }

    @Override
    public final void convert(BaseViewHolder helper, CommentTemplateCallBack item) {
        // A letter flag of 1 marks the first city of a letter group
        if(helper.getAdapterPosition()==0||item.getLetterFlag() == 1){
            helper.getView(R.id.item_city_line).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.item_city_line).setVisibility(View.VISIBLE);
        }
        // A pinyin of "#" is shown as is; any other pinyin shows its first character upper-cased,
        // so "beijing" gives "B".
        helper.setText(R.id.item_city_name,item.getName())
                .setText(R.id.item_city_letter,"#".equals(item.getPinyin())?"#":item.getPinyin().toUpperCase().charAt(0)+"")
                .setGone(R.id.item_city_letter,item.getLetterFlag()== 1)
                .setText(R.id.item_city_extra,item.getAlias());
    }

}
