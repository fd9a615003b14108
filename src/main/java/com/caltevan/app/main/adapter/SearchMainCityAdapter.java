/*
 * Binds city search results, showing the name with markup highlighting when the result carries it,
 * plus the alias.
 */
package com.caltevan.app.main.adapter;

import android.text.Html;

import androidx.annotation.NonNull;

import com.caltevan.base.data.global.CommentTemplateCallBack;
import com.caltevan.gz.ticket.R;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchMainCityAdapter extends BaseQuickAdapter<CommentTemplateCallBack, BaseViewHolder> {

    public SearchMainCityAdapter(List<CommentTemplateCallBack> list) {
        super(R.layout.item_search_start_city, list);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, CommentTemplateCallBack item) {
        // An empty highlight string falls back to the plain name. Otherwise the string is parsed
        // as HTML, so tags such as <b> or <font> around the matched text render as styling.
        helper.setText(R.id.search_start_city_name, TextUtil.isEmptyString(item.getHighlightName()) ? item.getName() : Html.fromHtml(item.getHighlightName()));
        helper.setText(R.id.search_start_city_alis, item.getAlias());
    }

}
