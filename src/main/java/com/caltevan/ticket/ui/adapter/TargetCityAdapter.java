/*
 * Binds the arrival city list into the same item_city_new rows as the departure list, using its
 * start_city view ids. A letter header opens each initial group, and other rows get a divider.
 * Each row is compared only with the item before it in getData(), so one header per initial needs
 * the list sorted by short name.
 */
package com.caltevan.ticket.ui.adapter;

import android.view.View;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.CityModel;
import com.caltevan.ticket.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 功能描述：车次到达地选择适配
 */
public class TargetCityAdapter extends BaseQuickAdapter<CityModel, BaseViewHolder> {

    public TargetCityAdapter(List<CityModel> list) {
        super(R.layout.item_city_new, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityModel item) {
        // The position comes from indexOf on the data list, which returns the first equal item. A
        // -1 result skips both branches below.
        int index = getData().indexOf(item);
        if (index == 0) {
            if (!TextUtil.isEmptyString(item.getShortName()))
                helper.setText(R.id.start_city_first_name, String.valueOf(item.getShortName().toUpperCase().charAt(0)));
            helper.setText(R.id.start_city_name, item.getAlias());
            helper.setVisible(R.id.layout_start_city_first, true);
            helper.getView(R.id.split_start_city).setVisibility(View.GONE);
        } else if (index > 0) {
            // A header is considered only when both short names exist and their uppercased
            // initials differ. An empty short name on either item falls to the final else and
            // hides the header, unlike the departure adapter.
            if (!TextUtil.isEmptyString(getData().get(index - 1).getShortName()) &&
                    !TextUtil.isEmptyString(item.getShortName()) &&
                    getData().get(index - 1).getShortName().toUpperCase().charAt(0) !=
                            item.getShortName().toUpperCase().charAt(0)) {
                // A differing initial accepted by TextUtil.isEnglish becomes the new header
                // letter.
                if (!TextUtil.isEmptyString(item.getShortName()) && TextUtil.isEnglish(item.getShortName().toUpperCase().charAt(0))) {
                    helper.setText(R.id.start_city_first_name, String.valueOf(item.getShortName().toUpperCase().charAt(0)));
                    helper.setVisible(R.id.layout_start_city_first, true);
                    helper.getView(R.id.split_start_city).setVisibility(View.GONE);
                } else {
                    // A rejected initial opens a "#" group only if the previous initial was
                    // accepted, as with '1' after 'Z'. A rejected initial after another rejected
                    // one keeps the divider.
                    String last = getData().get(index - 1).getShortName();
                    if (!TextUtil.isEmptyString(last) && TextUtil.isEnglish(last.toUpperCase().charAt(0))) {
                        helper.setText(R.id.start_city_first_name, "#");
                        helper.setVisible(R.id.layout_start_city_first, true);
                        helper.getView(R.id.split_start_city).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.layout_start_city_first).setVisibility(View.GONE);
                        helper.setVisible(R.id.split_start_city, true);
                    }
                }
            } else {
                // Reached for a matching initial, such as "ab" after "aa", or for a missing short
                // name: no header, divider shown.
                helper.getView(R.id.layout_start_city_first).setVisibility(View.GONE);
                helper.setVisible(R.id.split_start_city, true);
            }
            helper.setText(R.id.start_city_name, item.getAlias());
        }
        // The secondary line holds the parent region, or is cleared so a reused row does not keep
        // an old value.
        if (!TextUtil.isEmptyString(item.getParentRegion())) {
            helper.setText(R.id.start_city_alis, item.getParentRegion());
        } else {
            helper.setText(R.id.start_city_alis, "");
        }
    }

}
