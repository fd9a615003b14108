/*
 * Handles row and child taps in CouponChoice. A row tap on a usable coupon copies it into a new
 * Coupon, returns it as "usedCoupon" with the page type as the result code, and finishes the page;
 * null or unusable items are ignored. Child taps either toggle the description, show the notes
 * popup, or act as a row tap.
 */
package touch;

import android.content.Intent;
import android.view.View;

import com.caltevan.base.R;
import com.caltevan.base.coupon.CouponChoice;
import com.caltevan.base.data.global.CouponChoiceResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Taps in CouponChoice's rows: a usable coupon is chosen and handed back ("usedCoupon", result code = the page
 * type); the description row expands or folds; "使用说明" shows the coupon's notes.
 */
public final class CouponChoiceTouchListener extends OnItemClickListener {

    private final CouponChoice activity;

    public CouponChoiceTouchListener(CouponChoice activity) {
        this.activity = activity;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        CouponChoiceResult.ChoiceCoupon item = (CouponChoiceResult.ChoiceCoupon) adapter.getItem(position);
        if (item == null || !item.isUsable()) {
            return;
        }
        // The code fills both id and couponId, the name fills title, name and couponName, and the
        // price fills amount and deductAmount, so each of these fields carries the same source
        // value.
        CouponChoiceResult.Coupon coupon = new CouponChoiceResult.Coupon();
        coupon.setId(item.getCode());
        coupon.setCouponId(item.getCode());
        coupon.setTitle(item.getName());
        coupon.setName(item.getName());
        coupon.setCouponName(item.getName());
        coupon.setAmount(item.getPrice());
        coupon.setDeductAmount(item.getPrice());
        // A null type stays null; otherwise the enum constant's name is sent.
        coupon.setType(item.getType() == null ? null : item.getType().name());
        Intent intent = new Intent();
        intent.putExtra("usedCoupon", (java.io.Serializable) coupon);
        activity.setResult(activity.mPageType, intent);
        activity.finish();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CouponChoiceResult.ChoiceCoupon item = (CouponChoiceResult.ChoiceCoupon) adapter.getItem(position);
        if (item == null) {
            return;
        }
        if (view.getId() == R.id.item_lib_coupon_dec_layout) {
            item.setExpanded(!item.isExpanded());
            // The data position is offset by the header count to get the adapter row. Example:
            // data position 2 with one header refreshes adapter row 3.
            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
        } else if (view.getId() == R.id.item_lib_coupon_info) {
            CouponChoice.showTipPopup(activity, item.getInfo());
        } else if (view.getId() == R.id.item_lib_coupon_layout) {
            onSimpleItemClick(adapter, view, position);
        }
    }
}
