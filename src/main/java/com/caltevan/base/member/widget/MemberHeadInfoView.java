/*
 * Shows the header of a member card. Every constructor inflates one layout and caches its child
 * views through initView. setCardInfo then copies fields from a MemberCardResultG into those views
 * and loads the card background image. setWarnClick lets the host react to taps on the warning
 * icon.
 */
package com.caltevan.base.member.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltevan.base.R;
import com.caltevan.base.data.global.MemberCardResultG;
import com.caltevan.lib.util.PicassoUtil;

public class MemberHeadInfoView extends RelativeLayout {

    /**
     * Passed to PicassoUtil when the background loads. Only the one- and two-argument constructors
     * assign it.
     */
    public Context context;
    public ImageView warnIcon, cardBg;
    public TextView cardNumber, cardName, cardPrice, cardDate, cardMost;

    public MemberHeadInfoView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public MemberHeadInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public MemberHeadInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor runs this, so the cached view fields are filled before setCardInfo or
     * setWarnClick can use them.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_lib_member_card_head, this, true);
        cardNumber = findViewById(R.id.item_member_card_number);
        cardBg = findViewById(R.id.item_member_card_bg);
        cardName = findViewById(R.id.item_member_card_name);
        cardDate = findViewById(R.id.item_member_card_date);
        cardPrice = findViewById(R.id.item_member_card_price);
        cardMost = findViewById(R.id.item_member_card_most);
        warnIcon = findViewById(R.id.item_member_card_warn);
    }

    @SuppressLint("SetTextI18n")
    public void setCardInfo(MemberCardResultG itemData) {
        // The labels are built by joining fixed Chinese text around the item values. For example,
        // a right count of 5 gives "开卡立享5大权益".
        cardNumber.setText("开卡立享" + itemData.getRightNumber() + "大权益");
        String url = itemData.getCardShowUrl();
        // Loads the image at the card's URL into cardBg through the shared Picasso helper, passing
        // a grey drawable resource along with it.
        PicassoUtil.picassoRectRound(context, url, R.drawable.car_shape_grey_10, cardBg);
        cardName.setText(itemData.getCardName());
        // The active day count is wrapped in parentheses: 30 becomes "(30天)".
        cardDate.setText("(" + itemData.getActiveDay() + "天)");
        cardPrice.setText(itemData.getSellPrice());
        cardMost.setText("开通最高可省¥" + itemData.getUpMoney());
    }

    /**
     * Only wires the listener. The icon itself was found during construction.
     */
    public void setWarnClick(View.OnClickListener onClickListener) {
        warnIcon.setOnClickListener(onClickListener);
    }

}
