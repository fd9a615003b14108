/*
 * Shows a finished shuttle booking. On creation it reads the order number from the launching
 * intent's "bundle" extra and asks NetShuttle for that booking's detail. When the reply reports
 * success, it reveals the end section and fills in the address, time, passenger, phone, carpool,
 * price, promotion and state views. ButterKnife fills the view fields through
 * ShuttleDetailEnd_ViewBinding before any of them is used. The menu opens a MorePopup carrying the
 * service phone, which is known only once a reply has been shown.
 */
package com.caltevan.ticket.ui.shuttle;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.shuttle.BookingOrderDetail;
import com.caltevan.ticket.data.enums.ShuttleState;
import com.caltevan.ticket.service.networks.NetShuttle;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.widget.IconText;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.popup.MorePopup;
import com.caltevan.ticket.util.TextUtil;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

public class ShuttleDetailEnd extends BaseActivity {

    @BindView(R.id.shuttle_detail_end_title)
    Title title;

    @BindView(R.id.shuttle_order_detail_end_start_address)
    IconText startAddress;

    @BindView(R.id.shuttle_order_detail_end_end_address)
    IconText endAddress;

    @BindView(R.id.shuttle_order_detail_end_time)
    IconText timeText;

    @BindView(R.id.shuttle_order_detail_end_people)
    IconText peopleText;

    @BindView(R.id.shuttle_order_detail_end_phone)
    IconText phoneText;

    @BindView(R.id.shuttle_order_detail_end_carpool)
    TextView carpoolText;

    @BindView(R.id.shuttle_order_detail_end_price)
    TextView priceText;

    @BindView(R.id.layout_shuttle_order_detail_end_sell)
    LinearLayout sellLayout;

    @BindView(R.id.shuttle_order_detail_end_sell)
    TextView sellText;

    @BindView(R.id.shuttle_order_detail_end_state)
    TextView stateText;

    @BindView(R.id.shuttle_order_detail_end_layout)
    LinearLayout endLayout;

    @BindView(R.id.shuttle_order_detail_refund_date)
    TextView refundText;

    private MorePopup morePopup;
    private String servicePhone;
    //订单号
    private String productNum;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.shuttle_detail_end);
        ButterKnife.bind(this);
        initStatusBar(R.color.title);
        title.setOnMenuClickListener(this);
        // The launcher must pass a Bundle under the "bundle" extra that holds "productNum";
        // without that extra, getBundleExtra gives null and the next line throws.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        productNum = bundle.getString("productNum");
        refundText.setText("款项将于7个工作日内退回原支付账户");
        // Sends the detail request for productNum; the views stay unfilled until the callback
        // shows the reply.
        registerResultReceiver();
    }

    private void registerResultReceiver() {
        Map<String,String> params=new HashMap<>();
        params.put("productNum",productNum);
        params.put("server","SHUTTLE_PASSENGER");
        NetShuttle.getBookingOrderDetail(true, params, new SingleCallBack() {
            @Override
            public void onResult(Object result) {
                showDetail((BookingOrderDetail)result);
            }
            public void showDetail(BookingOrderDetail detail){
                // A reply that does not report success changes nothing, so the end section keeps
                // whatever visibility the layout gives it and the fields stay empty.
                if(detail.isShuttleSucceed()){
                    endLayout.setVisibility(View.VISIBLE);
                    showOrderInfo(detail.getOrderInfo());
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.menu:
                View moreView = getLayoutInflater().inflate(R.layout.popup_more,null);
                    // The popup is built once, on the first menu tap, with servicePhone as it
                    // stands at that moment; servicePhone is set only in showOrderInfo, and later
                    // taps reuse this same popup.
                    if(morePopup==null){
                        morePopup=new MorePopup(this,moreView,servicePhone,
                                ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                if(morePopup.isShowing()) morePopup.dismiss();
                else morePopup.showAsDropDown(title);
                break;
        }
    }

    private void showOrderInfo(BookingOrderDetail.OrderInfo info) {
        BookingOrderDetail.ShuttleAddr addr=info.getShuttleAddr();
        startAddress.setText(addr.getStartPlace());
        endAddress.setText(addr.getEndPlace());
        try {
            // Rewrites the server time from a full date-time pattern into a month, day, hour and
            // minute form; if the text does not match the input pattern, the exception is only
            // printed and timeText keeps its previous text.
            String text=TextUtil.changeTimeText(info.getUseCarTime(), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH点mm分");
            timeText.setText(text);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        peopleText.setText(info.getNumbers());
        phoneText.setText(info.getPhone());
        carpoolText.setText(info.getCarpool().isType()?"拼车":"不拼车");
        // Appends the yuan sign, so a pay amount of 30 is shown as "30元".
        priceText.setText(info.getPayAmount()+"元");
        servicePhone=info.getServicePhone();
        // With no activity, the promotion row goes INVISIBLE rather than GONE, so it still holds
        // its space in the layout.
        if(info.getActivityDto()==null){
            sellLayout.setVisibility(View.INVISIBLE);
        }else {
            sellLayout.setVisibility(View.VISIBLE);
            sellText.setText(info.getActivityDto().getName());
        }
        // Only the refused and returned states set a label; any other state leaves stateText with
        // the text it already has.
        if(ShuttleState.REFUSE.getType().equals(info.getState())){
            stateText.setText("已拒单");
        } else if(ShuttleState.BACK.getType().equals(info.getState())){
            stateText.setText("已退单");
        }
    }
}
