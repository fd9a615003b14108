/*
 * Binds charter route cards showing name, sales count, price and image. A departure label is built
 * from one city name that is shared by all rows.
 */
package com.caltevan.client.car.charter.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.charter.CharterLineInfo;
import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CharterLineAdapter extends BaseQuickAdapter<CharterLineInfo,BaseViewHolder> {

    public final Context context;
    /**
     * Shared by every row. Until setCityName is called it is null, and string concatenation then
     * renders the label as "null出发".
     */
    public String cityName;

    public CharterLineAdapter( Context context,List<CharterLineInfo> data) {
        super(R.layout.item_car_charter_line, data);
        this.context = context;
    }

    /**
     * Only stores the name. Rows already bound keep their old label until they are bound again.
     */
    public void setCityName(String name) {
        this.cityName = name;
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, CharterLineInfo item) {
        helper.setText(R.id.charter_line_name, item.getName())
                .setText(R.id.charter_line_sell, "销量" + item.getSellCount())
                .setText(R.id.charter_line_price, "¥" + TextUtil.subZeroAndDot(item.getPrice()))
                .setText(R.id.charter_line_icon_name, cityName + "出发");
        // The image is loaded with rounded corners, and the grey shape drawable is passed as its
        // placeholder.
        PicassoUtil.picassoRectRound(context, item.getImage(), R.drawable.shape_grey_4, (ImageView) helper.getView(R.id.charter_line_icon));
    }

}
