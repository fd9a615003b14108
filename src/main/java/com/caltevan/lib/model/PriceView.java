/*
 * Lays out a white horizontal pay bar and keeps the state behind its breakdown toggle. The
 * constructor builds five text views in a fixed order (title, price, coupon, toggle, submit), and
 * the setters only change their text, colours or listeners. A tap on the toggle goes through
 * toggleDetail. That method opens or closes a page-supplied popup when one was set, and otherwise
 * builds a fresh breakdown popup from the list and tip last passed to setDetailList. The toggle
 * stays hidden and inert until setCanClickDetail(true), so a page calls that together with
 * setDetailList or setDetailCustom.
 */
package com.caltevan.lib.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.bean.PriceDetailBean;
import com.caltevan.lib.util.Dip;

import java.util.List;

/**
 * The pay bar at the bottom of an order page: the total ("合计：¥…"), an optional coupon note, a
 * "明细" toggle that opens the price breakdown above the bar, and the submit button.
 */
public class PriceView extends LinearLayout {

    private final TextView priceTitleView;
    private final TextView priceView;
    private final TextView couponView;
    private final TextView detailView;
    private final TextView priceSubmit;
    /**
     * Rows for the built breakdown, read only when the popup is built; a later setDetailList
     * affects the next opening, not one already showing.
     */
    private List<PriceDetailBean> detailList;
    private String detailTip;
    /**
     * When set, the toggle opens this popup and ignores the list and tip.
     */
    private PopupWindow detailCustom;
    /**
     * The last breakdown popup built, kept so a second tap or setCanClickDetail(false) can close
     * it; null until the first opening with a list.
     */
    private PopupWindow detailPopup;
    /**
     * Gate checked in toggleDetail as well as through the toggle's visibility; false by default.
     */
    private boolean canClickDetail;

    public PriceView(Context context) {
        this(context, null);
    }

    public PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // Left padding only, so the submit button sits flush against the right edge.
        setPadding(Dip.dip2px(15), 0, 0, 0);

        priceTitleView = text(context, 14, R.color.black);
        priceTitleView.setText(R.string.lib_price_total);
        addView(priceTitleView);
        priceView = text(context, 20, R.color.orange_3);
        priceView.getPaint().setFakeBoldText(true);
        addView(priceView);
        couponView = text(context, 12, R.color.orange_3);
        couponView.setPadding(Dip.dip2px(4), 0, 0, 0);
        // Zero width with weight 1 gives the coupon all spare width, which pushes the toggle and
        // submit button to the right end.
        addView(couponView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        detailView = text(context, 13, R.color.grey);
        detailView.setText(R.string.lib_price_detail);
        detailView.setPadding(Dip.dip2px(10), 0, Dip.dip2px(10), 0);
        // Hidden until setCanClickDetail(true).
        detailView.setVisibility(GONE);
        addView(detailView);
        priceSubmit = text(context, 16, R.color.white);
        priceSubmit.setGravity(Gravity.CENTER);
        priceSubmit.setBackgroundResource(R.drawable.shape_blue_solid_4);
        priceSubmit.setText(R.string.lib_price_submit);
        // Fixed at 120 by 50 dp, converted to pixels.
        addView(priceSubmit, new LayoutParams(Dip.dip2px(120), Dip.dip2px(50)));

        detailView.setOnClickListener(v -> toggleDetail());
    }

    /**
     * sp is a text size in scaled pixels and colorRes a colour resource ID, resolved to a colour
     * once here.
     */
    private static TextView text(Context context, int sp, int colorRes) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
        return textView;
    }

    /** The amount, shown after "¥". */
    public void setPrice(String price) {
        // A null price still shows the currency sign alone; "12.50" shows as ¥12.50.
        priceView.setText("¥" + (price == null ? "" : price));
    }

    /**
     * color is a resolved colour int, not a resource ID, unlike the colours set in the
     * constructor.
     */
    public void setPrice(String price, int color) {
        setPrice(price);
        priceView.setTextColor(color);
    }

    public void setPriceTitle(String title) {
        priceTitleView.setText(title);
    }

    public void setPriceTitle(String title, int color) {
        setPriceTitle(title);
        priceTitleView.setTextColor(color);
    }

    public void setCoupon(String coupon) {
        couponView.setText(coupon);
    }

    public void setPayButton(String text) {
        priceSubmit.setText(text);
    }

    public void setSubmitOnClick(View.OnClickListener listener) {
        priceSubmit.setOnClickListener(listener);
    }

    /** Shows or hides the "明细" toggle; hiding it also closes an open breakdown. */
    public void setCanClickDetail(boolean canClick) {
        this.canClickDetail = canClick;
        detailView.setVisibility(canClick ? VISIBLE : GONE);
        // The null check covers the case where no breakdown was ever opened.
        if (!canClick && detailPopup != null) {
            detailPopup.dismiss();
        }
    }

    public void setDetailText(String text) {
        detailView.setText(text);
    }

    /** A page's own breakdown popup, opened by "明细" instead of the list. */
    public void setDetailCustom(PopupWindow popup) {
        this.detailCustom = popup;
    }

    public void setDetailList(Context context, List<PriceDetailBean> list) {
        setDetailList(context, list, null);
    }

    /** The breakdown lines, with an optional tip under them. */
    public void setDetailList(Context context, List<PriceDetailBean> list, String tip) {
        // Only stored; the popup rows are created on the next opening.
        this.detailList = list;
        this.detailTip = tip;
    }

    public TextView getPriceSubmit() {
        return priceSubmit;
    }

    public TextView getDetailView() {
        return detailView;
    }

    public TextView getPriceView() {
        return priceView;
    }

    private void toggleDetail() {
        // Checked again here even though the toggle is gone when the flag is false.
        if (!canClickDetail) return;
        // A custom popup takes precedence over the list and is shown or hidden as it is, without
        // rebuilding.
        if (detailCustom != null) {
            // Shown from the bottom edge, offset by this bar's height, so it sits just above the
            // bar.
            if (detailCustom.isShowing()) detailCustom.dismiss();
            else detailCustom.showAtLocation(this, Gravity.BOTTOM, 0, getHeight());
            return;
        }
        // A second tap closes the open breakdown instead of stacking another one on top.
        if (detailPopup != null && detailPopup.isShowing()) {
            detailPopup.dismiss();
            return;
        }
        // Built afresh on each opening so it reflects the current list and tip; null when no list
        // was set, in which case the tap does nothing.
        PopupWindow popup = buildDetailPopup();
        if (popup != null) {
            popup.showAtLocation(this, Gravity.TOP, 0, 0);
        }
    }

    private PopupWindow buildDetailPopup() {
        // An empty list still builds a popup that holds only padding and the tip.
        if (detailList == null) return null;
        Context context = getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(VERTICAL);
        content.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        int padding = Dip.dip2px(15);
        content.setPadding(padding, padding, padding, padding);
        for (PriceDetailBean bean : detailList) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            row.setPadding(0, Dip.dip2px(5), 0, Dip.dip2px(5));
            TextView name = text(context, 14, R.color.black);
            name.setText(bean.getTitle());
            // The title takes the spare width, so each price lines up at the right edge.
            row.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            TextView price = text(context, 14, R.color.black);
            // A null price or suffix counts as empty: price "5" with suffix "x2" gives "5x2", and
            // both null give a blank cell.
            price.setText((bean.getPrice() == null ? "" : bean.getPrice()) + (bean.getSuffix() == null ? "" : bean.getSuffix()));
            row.addView(price);
            content.addView(row);
        }
        // The tip line is added only when the tip is neither null nor empty.
        if (detailTip != null && !detailTip.isEmpty()) {
            TextView tip = text(context, 12, R.color.grey);
            tip.setText(detailTip);
            content.addView(tip);
        }
        // A dimmed full-width layer with the white content pinned to its bottom, so the rows
        // appear directly above the bar and the dim covers the rest of the page.
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(ContextCompat.getColor(context, R.color.dim));
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // The bar's top in its window becomes the popup height, so the popup, shown at the top
        // with no offset, covers everything above the bar and leaves the bar uncovered. For
        // example, a bar at y 1800 gives an 1800-pixel popup. When y is 0, the popup wraps its
        // content instead.
        int[] location = new int[2];
        getLocationInWindow(location);
        detailPopup = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT,
                location[1] > 0 ? location[1] : ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside touch lets a tap outside the popup, such as
        // on the bar, close it.
        detailPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        detailPopup.setOutsideTouchable(true);
        // Any tap on the popup closes it, on the dim area or on the rows, since the rows do no
        // click handling of their own.
        root.setOnClickListener(v -> detailPopup.dismiss());
        return detailPopup;
    }
}
