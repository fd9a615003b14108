/*
 * Renders one membership benefit. The constructors inflate a layout and cache its text views and
 * background container. setBenefitData fills them from a BenefitsItem. It shows a price and unit
 * only for coupon-package benefits, and it loads the benefit's background image asynchronously
 * into the container.
 */
package com.caltevan.base.member.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltevan.base.R;
import com.caltevan.base.data.enums.BenefitType;
import com.caltevan.base.data.enums.PriceUnitType;
import com.caltevan.base.data.global.MemberCardResultG;
import com.caltevan.lib.util.TextUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class MemberRightsInfoView extends RelativeLayout {
    public Context context;
    public TextView price, unit, name, intro;
    public LinearLayout bg;

    public MemberRightsInfoView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public MemberRightsInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public MemberRightsInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_lib_rights_info, this, true);
        price = findViewById(R.id.item_member_rights_price);
        unit = findViewById(R.id.item_member_rights_unit);
        bg = findViewById(R.id.item_member_rights_bg);
        name = findViewById(R.id.item_member_rights_name);
        intro = findViewById(R.id.item_member_rights_intro);
    }

    public void setBenefitData(MemberCardResultG.BenefitsItem itemData) {
        // The price and unit are shown only when the benefit type resolves to COUPON_PACKAGE.
        // Every other type clears the price.
        boolean isCoupon = BenefitType.typeOf(itemData.getBenefitType()) == BenefitType.COUPON_PACKAGE;
        price.setText(isCoupon ? itemData.getCouponDescValue() : "");
        // The unit is visible only for a coupon whose description value is non-empty. For example,
        // a coupon with value "5" shows "5" plus a unit, while a coupon with an empty value shows
        // neither.
        unit.setVisibility(!isCoupon || TextUtil.isEmptyString(itemData.getCouponDescValue()) ? GONE : VISIBLE);
        PriceUnitType unitType = PriceUnitType.typeOf(itemData.getCouponDescType());
        // Any type other than CASH, including an unrecognised one, gets "折". This only matters
        // when the previous line left the unit visible.
        unit.setText(unitType == PriceUnitType.CASH ? "元" : "折");
        name.setText(itemData.getName());
        intro.setText(itemData.getIntro());
        // The image is fetched asynchronously, and the container's background is swapped only when
        // a bitmap arrives. On failure or while loading, the old background stays, so a reused
        // view keeps its previous image until the new one loads.
        Picasso.with(context).load(itemData.getBackgroundImgUrl()).into(new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                bg.setBackground(new BitmapDrawable(getResources(), bitmap));
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        });
    }
}
