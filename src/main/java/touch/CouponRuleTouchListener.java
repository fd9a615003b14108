/*
 * Expands or folds a coupon rule row when its title area is tapped. The row's data object flips
 * its expanded flag, and only that row is redrawn, so the row's binding decides what the new flag
 * shows. Whole-row taps do nothing.
 */
package touch;

import android.view.View;

import com.caltevan.base.R;
import com.caltevan.base.coupon.CouponRule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tapped rule title of CouponRule expands or folds its content.
 */
public final class CouponRuleTouchListener extends OnItemClickListener {

    private final CouponRule activity;

    public CouponRuleTouchListener(CouponRule activity) {
        this.activity = activity;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() != R.id.coupon_lib_rule_title_layout) {
            return;
        }
        // The row data is a different class from the activity that shares the simple name
        // CouponRule, so the full name is needed. A null item means nothing changes.
        com.caltevan.base.data.global.CouponRule rule = (com.caltevan.base.data.global.CouponRule) adapter.getItem(position);
        if (rule != null) {
            rule.setExpanded(!rule.isExpanded());
            adapter.notifyItemChanged(position);
        }
    }
}
