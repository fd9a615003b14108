/*
 * Full-screen popup listing charter price rules, one title and content per row. setPriceRules and
 * setItems both refill the rules list from an untyped list and refresh the adapter, which reads
 * rules directly. A tap on the root closes it.
 */
package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.charter.CharterPriceRule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 包车费用规则（contents）：每条规则一个标题与内容；点遮罩关闭。rootView 与 parentView 是同一个根视图，
 * 供 showAtLocation 用。
 */
public class PriceProtocolPopup extends PopupWindow {

    public final View rootView;
    public final View parentView;
    public final ArrayList<CharterPriceRule> rules = new ArrayList<>();
    public final RuleAdapter adapter;

    public PriceProtocolPopup(Context context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootView = LayoutInflater.from(context).inflate(R.layout.popup_car2_price_protocol, null);
        parentView = rootView;
        setContentView(rootView);
        setFocusable(true);
        setOutsideTouchable(true);
        // Outside touches also close the window, because a background drawable is set and outside
        // touch is enabled.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RecyclerView list = rootView.findViewById(R.id.car2_price_protocol_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        // The adapter holds rules itself, so setPriceRules must refill this list rather than build
        // a new one.
        adapter = new RuleAdapter(rules);
        list.setAdapter(adapter);
        rootView.setOnClickListener(v -> dismiss());
    }

    /** The day order page's rules (its list holds CharterPriceRule rows). */
    @SuppressWarnings("unchecked")
    public void setPriceRules(List<?> list) {
        // list must not be null; entries that are not CharterPriceRule, nulls among them, are
        // skipped, e.g. a list of three with one String yields two rows.
        rules.clear();
        for (Object item : list) {
            if (item instanceof CharterPriceRule) {
                rules.add((CharterPriceRule) item);
            }
        }
        // The whole list is redrawn, since rows may be added, dropped or reordered.
        adapter.notifyDataSetChanged();
    }

    /** The order detail's rules; same rows as setPriceRules. */
    public void setItems(List<?> list) {
        // Delegates unchanged, so both entry points keep the same filtering.
        setPriceRules(list);
    }

    /**
     * Adapter binding each CharterPriceRule's title and content to one item_car2_price_protocol
     * row.
     */
    public static class RuleAdapter extends BaseQuickAdapter<CharterPriceRule, BaseViewHolder> {

        public RuleAdapter(List<CharterPriceRule> data) {
            super(R.layout.item_car2_price_protocol, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, CharterPriceRule item) {
            holder.setText(R.id.car2_protocol_item_title, item.getTitle())
                    .setText(R.id.car2_protocol_item_content, item.getContent());
        }
    }
}
