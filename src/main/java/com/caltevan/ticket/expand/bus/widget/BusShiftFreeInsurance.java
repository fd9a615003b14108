/*
 * Free accident-insurance option. It inflates its layout and binds the check icon, and RxViewUtils
 * attaches a listener to the rule icon. clickListener is set on both the option layout and the
 * protocol text. The protocol text carries a clickable ProtocolClickSpan over 《赠险协议》, made active
 * by LinkMovementMethod. setCheck changes checked and the icon together.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.util.RxViewUtils;

import clickhandler.FreeInsuranceToggleListener;

import viewclick.BackClickListener;

import layoutclick.FreeInsuranceLayoutClickListener;

import closeclick.CloseClickListener;

public class BusShiftFreeInsurance extends LinearLayout {
    public Context context;
    public ImageView checkIcon;
    /**
     * Selection state, false until setCheck is called.
     */
    public boolean checked = false;

    public BusShiftFreeInsurance(Context context) {
        super(context);
        // clickListener is final and must be assigned before initView attaches it, otherwise null
        // would be attached. Each constructor picks a different listener class.
        clickListener = new FreeInsuranceLayoutClickListener(7,this);
        initView(context);
    }

    public BusShiftFreeInsurance(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        clickListener = new FreeInsuranceToggleListener(2,this);
        initView(context);
    }

    public BusShiftFreeInsurance(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clickListener = new CloseClickListener(4,this);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_bus_free_insurance, this, true);
        checkIcon = findViewById(R.id.bus_free_insurance_check);
        ImageView rule = findViewById(R.id.bus_free_insurance_rule);
        BackClickListener backClickListener =  new BackClickListener(18,this);
        RxViewUtils.clicks(rule,backClickListener);
        LinearLayout layout = findViewById(R.id.bus_free_insurance_layout);
        layout.setOnClickListener(clickListener);
        TextView protocol = findViewById(R.id.bus_free_insurance_protocol);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("领取则视为同意《赠险协议》并授权平台一键提交资料给保险公司，以便意外险生效。每笔订单限领1份赠险，多次领取无效。");
        // The span covers indices 7 to 13, end exclusive. "领取则视为同意" fills indices 0 to 6, so 《 is
        // at index 7 and 》 at index 12, and the span covers the whole six-character 《赠险协议》.
        builder.setSpan(new ProtocolClickSpan(this), 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocol.setText(builder);
        protocol.setOnClickListener(clickListener);
        // Without LinkMovementMethod, taps would not reach the ProtocolClickSpan.
        protocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setCheck(boolean isChecked) {
        checked = isChecked;
        checkIcon.setImageResource(isChecked ? R.mipmap.icon_checked : R.mipmap.icon_check);
    }

    public final OnClickListener clickListener;

    public boolean isCheck() {
        return checked;
    }

    public OnFreeListener freeListener;

    /**
     * Stores the callback; the name differs from the listener type, but the stored value is the
     * OnFreeListener.
     */
    public void setOnRuleListener(OnFreeListener l) {
        freeListener = l;
    }

    /**
     * Host callbacks for the rule and protocol links.
     */
    public interface OnFreeListener {
        void onFreeRule();

        void onFreeProtocol();
    }
}
