/*
 * Routes child taps in coupon rows by the tapped view's id, after fetching the row's CouponItem.
 * Whole-row taps are ignored. The fold toggle redraws only the tapped row, while the use and notes
 * actions hand off to CouponActivity.
 */
package touch;

import android.view.View;

import com.caltevan.base.R;
import com.caltevan.base.coupon.CouponActivity;
import com.caltevan.base.data.global.Coupon;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Taps in CouponActivity's coupon rows: the description row expands or folds, "去使用" goes back to the home page
 * to book, "使用说明" shows the coupon's notes.
 */
public final class RecycleTouchListener extends OnItemClickListener {

    private final CouponActivity activity;

    public RecycleTouchListener(CouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // If the position has no item, every child tap is dropped, whatever view it hit.
        Coupon.CouponItem item = (Coupon.CouponItem) adapter.getItem(position);
        if (item == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.item_lib_coupon_dec_layout) {
            item.setExpanded(!item.isExpanded());
            adapter.notifyItemChanged(position);
        } else if (id == R.id.item_lib_coupon_use) {
            // The same call, with two null arguments, is made whichever coupon row was tapped.
            activity.backToMain(null, null);
        } else if (id == R.id.item_lib_coupon_info) {
            CouponActivity.showTextPopup(activity, item.getInfo());
        }
    }
}
