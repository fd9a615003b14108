/*
 * A fixed block of numbered rules for standby orders: refunds, the final result time, and that
 * changes need cancelling first. Both constructors inflate the layout and fill the text at once,
 * so callers need no setup call.
 */
package com.caltevan.client.car.intercity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caltevan.car.client.R;

public class CreateAlternate extends LinearLayout {

    public TextView tipText;
    public CreateAlternate(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.include_car_create_alternate,this,true);
        tipText = (TextView) findViewById(R.id.intercity_create_alternate_text);
        showTip();
    }

    public CreateAlternate(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.include_car_create_alternate,this,true);
        tipText = (TextView) findViewById(R.id.intercity_create_alternate_text);
        showTip();
    }

    /**
     * The rules are plain text separated by newlines, and calling this again writes the same text
     * once more.
     */
    public void showTip(){
        tipText.setText("1、本页面支付提交的订单为候补订单；\n" +
                "2、截止兑现时间为系统最终确认候补结果时间；\n" +
                "3、候补机制：系统自主查询匹配原班次退票或增开车次情况，并在截止兑现时间前通过短信告知候补结果。含多乘客的一笔订单中，所有乘客的候补结果相同。乘客也可点击订单详情查询候补结果；\n" +
                "4、候补需求变更，需先取消当前候补订单再操作；\n" +
                "5、候补失败或取消，支付金额将原路退还；\n" +
                "6、候补成功，车票退改签按既有规则办理；\n" +
                "7、儿童（含婴幼儿）需购买全票，否则司机有权拒载；");
    }
}
