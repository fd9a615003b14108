/*
 * Full-screen popup with a RecyclerView of price rows and a total text. The adapter is built on
 * the public priceItems list itself, so callers change that list and then notify adapter, and set
 * totalText directly. A tap on the root closes it.
 */
package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.lib.bean.PriceDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 包车下单页的费用明细（价格栏点“费用明细”时弹出）：一行一项（名称、说明、金额）与总计；点遮罩关闭。
 */
public class PriceDetailPopup extends PopupWindow {

    public final View rootView;
    public final TextView totalText;
    /**
     * The adapter reads this list directly, so changes show only after the adapter is notified.
     */
    public final ArrayList<PriceDetailBean> priceItems = new ArrayList<>();
    public final DetailAdapter adapter;

    public PriceDetailPopup(Context context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootView = LayoutInflater.from(context).inflate(R.layout.popup_car2_price_detail, null);
        setContentView(rootView);
        setFocusable(true);
        setOutsideTouchable(true);
        // With a background drawable and outside touches enabled, touches outside the window also
        // close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        totalText = rootView.findViewById(R.id.car2_price_detail_total);
        RecyclerView list = rootView.findViewById(R.id.car2_price_detail_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        // priceItems is set at its declaration, so it already exists when it is handed to the
        // adapter here.
        adapter = new DetailAdapter(priceItems);
        list.setAdapter(adapter);
        rootView.setOnClickListener(v -> dismiss());
    }

    /**
     * Adapter binding each PriceDetailBean to one item_car2_price_detail row.
     */
    public static class DetailAdapter extends BaseQuickAdapter<PriceDetailBean, BaseViewHolder> {

        public DetailAdapter(List<PriceDetailBean> data) {
            super(R.layout.item_car2_price_detail, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, PriceDetailBean item) {
            // Three getters fill the row's three text views in one chained call, each setText
            // returning the holder.
            holder.setText(R.id.car2_price_item_title, item.getTitle())
                    .setText(R.id.car2_price_item_name, item.getPrice())
                    .setText(R.id.car2_price_item_price, item.getSuffix());
        }
    }
}
