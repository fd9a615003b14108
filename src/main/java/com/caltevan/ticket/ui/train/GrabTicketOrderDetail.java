/*
 * Shows a grab-ticket order fetched by its order number and drives its follow-up actions.
 * loadOrderDetail requests the order, stores it in the shared orderDetail field, fills the views
 * and relabels both buttons by order state. The click handlers read that same field to choose
 * among paying, refreshing, restarting, cancelling or showing refund progress. Cancelling first
 * refetches the order, then asks for confirmation, sends the cancel request and reloads. After
 * each load, the train-number text is rewrapped once layout has measured its width, and its
 * priority marker is recoloured.
 */
package com.caltevan.ticket.ui.train;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.data.entity.train.GlobalConfigModel;
import com.caltevan.ticket.data.entity.train.NoticeResult;
import com.caltevan.ticket.data.entity.train.TrainOrderDetail;
import com.caltevan.ticket.data.entity.train.TrainRefundProgress;
import com.caltevan.ticket.data.enums.TrainGlobalConfig;
import com.caltevan.ticket.data.enums.TrainOrderState;
import com.caltevan.ticket.data.enums.TrainTicketState;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.Main;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.popup.DeletePopup;
import com.caltevan.ticket.ui.widget.popup.RefundPopup;
import com.caltevan.ticket.ui.widget.view.GrabTicketOrderInfoView;
import com.caltevan.ticket.util.IntentUtil;
import com.caltevan.ticket.util.LocalTrainCache;
import com.caltevan.ticket.util.RxViewUtils;
import com.caltevan.ticket.util.TextUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public class GrabTicketOrderDetail extends BaseActivity{
    @BindView(R.id.grab_ticket_order_detail_cancel)
    TextView cancelView;
    @BindView(R.id.grab_ticket_order_detail_click)
    TextView submitView;
    @BindView(R.id.grab_ticket_order_detail_sit)
    TextView sitView;
    @BindView(R.id.grab_ticket_order_detail_info)
    GrabTicketOrderInfoView stateView;
    @BindView(R.id.title_grab_ticket_order_detail)
    Title titleView;
    @BindView(R.id.grab_ticket_order_detail_date)
    TextView dateView;
    @BindView(R.id.grab_ticket_order_detail_shift)
    TextView shiftView;
    @BindView(R.id.grab_ticket_order_detail_passenger)
    TextView passengerView;
    /**
     * Null until the first detail response arrives. Every handler that reads it checks for null
     * first.
     */
    private TrainOrderDetail orderDetail;
    private RefundPopup refundPopup;
    private DeletePopup deletePopup;
    /**
     * Replaced in create by the "orderNo" extra and sent with every request this screen makes.
     */
    private String orderNo = "";
    /**
     * Shown in the cancel confirmation text and replaced by the cached config value when a config
     * exists.
     */
    private String cancelPercent = "40%";

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.old_activity_grab_ticket_order_detail);
        ButterKnife.bind(this);
        initStatusBar();

        orderNo = getIntent().getStringExtra("orderNo");

        GlobalConfigModel.GlobalConfigResult configResult = LocalTrainCache.getTrainGlobalConfig(this);
        if(configResult != null){
            cancelPercent = configResult.getConfigValue(TrainGlobalConfig.GRAB_CANCEL_PERCENT);
        }

        // The load is asynchronous, so handlers are registered right away and ignore taps until
        // orderDetail is set.
        loadOrderDetail();
        registerResultReceiver();
    }

    private void registerResultReceiver() {
        RxViewUtils.clicks(titleView.getBackView(), new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                backToOrderList();
            }
        });

        RxViewUtils.clicks(titleView.getMenuView(), new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showExpirePopup();
            }
        });

        RxViewUtils.clicks(submitView, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(orderDetail != null){
                    // Each state maps to the label loadOrderDetail gave the submit button: pay,
                    // refresh progress, or go back to Main to grab again. Other states do nothing.
                    if(orderDetail.getState() == TrainOrderState.GRAB_UNPAY) goToPay();
                    else if(orderDetail.getState() == TrainOrderState.GRAB_DOING) loadOrderDetail();
                    else if(orderDetail.getState() == TrainOrderState.CANCELED || orderDetail.getStateEx() == TrainTicketState.GRAB_CANCELED){
                        Intent intent = new Intent(GrabTicketOrderDetail.this, Main.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });

        RxViewUtils.clicks(cancelView, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(orderDetail != null){
                    // An active grab goes through the recheck-and-confirm path. A cancelled order
                    // shows refund progress instead.
                    if(orderDetail.getState() == TrainOrderState.GRAB_DOING) checkOrderBeforeCancel();
                    else if(orderDetail.getState() == TrainOrderState.CANCELED || orderDetail.getStateEx() == TrainTicketState.GRAB_CANCELED) showRefundProgress();
                }
            }
        });
    }

    /**
     *  显示注意事项
     */
    private void showExpirePopup(){
        // The notice is fetched under a fixed key, and its page opens only when the response
        // succeeded.
        Map<String,String> params = new HashMap<>();
        params.put("key", "train_grab_doc");
        NetTicket.getTrainNotification(true, params, new SingleCallBack<NoticeResult>(){
            @Override
            public void onResult(NoticeResult notice) {
                if (notice.isSucceed())
                    IntentUtil.startWeb(GrabTicketOrderDetail.this,
                            notice.getTitle(), notice.getHtmlUrl());
            }
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key is routed to the order list. Returning false leaves the event unmarked as
        // handled.
        if(KeyEvent.KEYCODE_BACK == event.getKeyCode())
            backToOrderList();
        return false;
    }

    private void backToOrderList(){
        // The order number is passed so the list can refer to this order. This screen finishes so
        // it is not left on the stack.
        Intent intent = new Intent(this, TrainOrderList.class);
        intent.putExtra("orderNo", orderNo);
        startActivity(intent);
        finish();
    }

    /**
     *  显示退款进度条
     */
    private void showRefundProgress() {
        Map<String,String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        // The refund popup appears only for a successful response; failures are dropped silently.
        NetTicket.getTrainRefundProBar(true, params, new SingleCallBack<TrainRefundProgress>(){
            @Override
            public void onResult(TrainRefundProgress trainRefundProgress) {
                if (trainRefundProgress.isSucceed())
                    showRefundPopup(trainRefundProgress);
            }
        });
    }
    /**
     *
     * 创建dialog，并对点击结果进行处理
     **/
    private void showRefundPopup(TrainRefundProgress progress){
        View customView = LayoutInflater.from(this).inflate(R.layout.popup_refund_process,null);
        // This runs only through the cancel handler, which already checked that orderDetail is
        // non-null, so reading its extended state here is fine.
        refundPopup = new RefundPopup(this, customView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                progress, orderDetail.getStateEx());
        refundPopup.setOnDialogListener(new RefundPopup.OnDialogListener() {
            @Override
            public void confirm() {
                refundPopup.dismiss();
            }
        });
        if (refundPopup.isShowing())
            refundPopup.dismiss();
        else refundPopup.showAtLocation(customView, Gravity.CENTER_VERTICAL, 0, 0);
    }

    private void goToPay(){
        Intent intent = new Intent(this, TrainPay.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("from", "GrabTicketOrderDetail");
        // Request code 1; the outcome is handled in onActivityResult by result code.
        startActivityForResult(intent, 1);
    }

    private void showDeletePopup() {
        View customView = LayoutInflater.from(this).inflate(R.layout.popup_delete,null);
        // The popup and its listeners are built once; later calls reuse them. The cancel button
        // only closes it, and the ensure button sends the cancel request.
        if(deletePopup == null){
            deletePopup = new DeletePopup(customView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            deletePopup.setEnsureButtonText("确认");
            deletePopup.setEnsureButtonTextColor(ContextCompat.getColor(this, R.color.text_gray));
            deletePopup.setCancelButtonText("继续抢票");
            deletePopup.setCancelButtonTextColor(ContextCompat.getColor(this, R.color.title));
            deletePopup.setCancelListener(new DeletePopup.onClickEnsureListener() {
                @Override
                public void onClickEnsure(View view) {
                    deletePopup.dismiss();
                }
            });
            deletePopup.setOnClickEnsureListener(new DeletePopup.onClickEnsureListener() {
                @Override
                public void onClickEnsure(View view) {
                    cancelGrabOrder();
                }
            });
        }

        // The message is rebuilt on every show so it reflects the current cancelPercent.
        deletePopup.setContentText(buildCancelMessage());
        // A popup already on screen is closed and shown again, so the refreshed text is displayed.
        if(deletePopup.isShowing()) deletePopup.dismiss();
        deletePopup.showAtLocation(customView, Gravity.TOP, 0, 0);
    }

    private void checkOrderBeforeCancel(){
        Map<String,String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        // This fetches a fresh copy rather than trusting the stored one, since the ticket may have
        // been issued meanwhile. The local parameter shadows the field, and the field is left
        // unchanged.
        NetTicket.getTrainOrderDetail(true, params, new SingleCallBack<TrainOrderDetail>(){
            @Override
            public void onResult(TrainOrderDetail orderDetail) {
                if(orderDetail.isSucceed()){
                    // If the ticket was already issued, the user goes to the normal order screen
                    // instead of cancelling.
                    if(orderDetail.getState() == TrainOrderState.TICKET_EXPORTED){
                        Intent intent = new Intent(GrabTicketOrderDetail.this, TrainOrder.class);
                        intent.putExtra("orderNo", orderNo);
                        startActivity(intent);
                        finish();
                    }else{
                        showDeletePopup();
                    }
                }else{
                    // A failed detail response skips the confirmation and sends the cancel request
                    // directly.
                    cancelGrabOrder();
                }
            }
        });
    }
    /**
     *  取消抢票订单
     */
    private void cancelGrabOrder() {
        // The event is logged before the request, whether or not the cancel succeeds.
        MobclickAgent.onEvent(this, Count.Count_Train_Grab_Grab_Cancel);

        Map<String,String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        NetTicket.getTrainCancelOrder(true, params, new SingleCallBack<BaseTrainResult>(){
            @Override
            public void onResult(BaseTrainResult baseTrainResult) {
                if(baseTrainResult.isSucceed()){
                    // Reloading switches the view to the cancelled-state labels. A failed cancel
                    // leaves the screen unchanged.
                    loadOrderDetail();

                }
            }
        });
    }

    private SpannableStringBuilder buildCancelMessage(){
        String message = "确定要取消抢票吗？发车前车站将放出大量余票，抢票成功率将提高" + cancelPercent;
        // indexOf finds the first occurrence of the percentage, which here is the appended value
        // at the end. For "40%", the span covers the last three characters, and endIndex equals
        // the message length.
        int startIndex = message.indexOf(cancelPercent);
        int endIndex = startIndex + cancelPercent.length();

        SpannableStringBuilder buffer = new SpannableStringBuilder(message);
        ForegroundColorSpan myFCSP = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_red_train_info));
        // EXCLUSIVE_INCLUSIVE makes text inserted right after the span take on its colour.
        buffer.setSpan(myFCSP, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return buffer;
    }

    private void loadOrderDetail(){
        Map<String,String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        NetTicket.getTrainOrderDetail(true, params, new SingleCallBack<TrainOrderDetail>(){
            @Override
            public void onResult(TrainOrderDetail orderDetail) {
                // Stored before the success check, so a failed response still becomes the state
                // the click handlers read.
                GrabTicketOrderDetail.this.orderDetail = orderDetail;
                if(orderDetail.isSucceed()){
                    stateView.setData(orderDetail);
                    dateView.setText((orderDetail.getShowGrabTime() + ","
                           + orderDetail.getFromStation() + "—"
                           + orderDetail.getToStation()).trim());
                    passengerView.setText(orderDetail.getGrabPassengerName());
                    // With no alternate train, only the main train number is shown. Otherwise the
                    // marker follows the main number and the alternate comes after a comma.
                    if(TextUtil.isEmptyString(orderDetail.getGrabAuxTrainNo())){
                        shiftView.setText(orderDetail.getGrabMainTrainNo());
                    }else{
                        shiftView.setText(highlightPriority((orderDetail.getGrabMainTrainNo() + "(优先)," + orderDetail.getGrabAuxTrainNo()).trim()));
                    }
                    // A new one-shot listener is added on every load, because the wrap needs the
                    // view's measured width.
                    shiftView.getViewTreeObserver().addOnGlobalLayoutListener(new ShiftLayoutListener());
                    sitView.setText(orderDetail.getGrabSeatClass().trim());

                    // The state also sets which buttons appear. Unpaid hides cancel, while active
                    // and cancelled show both buttons.
                    if(orderDetail.getState() == TrainOrderState.GRAB_UNPAY){
                        submitView.setText("立即支付");
                        cancelView.setVisibility(View.GONE);
                    }else if(orderDetail.getState() == TrainOrderState.GRAB_DOING){
                        cancelView.setVisibility(View.VISIBLE);
                        cancelView.setText("取消抢票");
                        submitView.setText("刷新抢票进度");
                    }else if(orderDetail.getState() == TrainOrderState.CANCELED || orderDetail.getStateEx() == TrainTicketState.GRAB_CANCELED){
                        cancelView.setVisibility(View.VISIBLE);

                        submitView.setText("重新抢票");
                        cancelView.setText("查看退款进度");
                    }else if(orderDetail.getState() == TrainOrderState.TICKET_EXPORTED){
                        // Once the ticket is issued, this screen hands over to the normal order
                        // screen and closes.
                        Intent intent = new Intent(GrabTicketOrderDetail.this, TrainOrder.class);
                        intent.putExtra("orderNo", orderNo);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });
    }
    /**
     *  处理截断函数
     */
    private String wrapText(TextView textView) {
        String mText = textView.getText().toString();
        Paint mPaint = textView.getPaint();
        // This is the usable text width inside the padding, and it is 0 before the view is laid
        // out.
        float mMaxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        String[] paragraphs = mText.replaceAll("\r", "").split("\n");
        StringBuilder mStringBuffer = new StringBuilder();
        for (String paragraph : paragraphs) {
            if (mPaint.measureText(paragraph) <= mMaxWidth) {
                mStringBuffer.append(paragraph);
            } else {
                float width = 0;
                // A paragraph that is too wide is rebuilt one character at a time. When the
                // running width passes the limit, a newline goes in, the width resets and --j
                // measures the same character again on the new line. For example, with a limit of
                // 100 and characters 40 wide, "ABC" becomes "AB\nC".
                for (int j = 0; j != paragraph.length(); ++j) {
                    char charAt = paragraph.charAt(j);
                    width += mPaint.measureText(String.valueOf(charAt));
                    if (width <= mMaxWidth) {
                        mStringBuffer.append(charAt);
                    } else {
                        mStringBuffer.append("\n");
                        width = 0;
                        --j;
                    }
                }
            }
            // Each paragraph is followed by a newline. The final one is removed below unless the
            // source text itself ended with a newline.
            mStringBuffer.append("\n");
        }
        if (!mText.endsWith("\n")) {
            mStringBuffer.deleteCharAt(mStringBuffer.length() - 1);
        }
        return mStringBuffer.toString();
    }

    /**
     *  车次高亮展示模块
     */
    private SpannableStringBuilder highlightPriority(String text){
        SpannableStringBuilder buffer = new SpannableStringBuilder(text);
        // Only the first marker is coloured. If wrapping splits the marker across lines, contains
        // fails and the text stays uncoloured.
        if(text.contains("(优先)")){
            int startIndex = text.indexOf("(优先)");
            int endIndex = startIndex + "(优先)".length();
            ForegroundColorSpan myFCSP = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.train_station_no));
            buffer.setSpan(myFCSP, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return buffer;
    }

    public void showTimeExpire(){
        submitView.setText("立即支付");
        submitView.setBackgroundColor(ContextCompat.getColor(this, R.color.text_gray));
        submitView.setClickable(false);
        cancelView.setVisibility(View.GONE);
    }
    /**
     *  支付交互模块
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The request code is not checked. Result 10 reloads the order, and result 1 passes 1 back
        // to this screen's caller and closes.
        if(resultCode == 10){
            loadOrderDetail();
        }else if(resultCode == 1){
            setResult(1);
            finish();
        }
    }

    private class ShiftLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
        @Override
        public void onGlobalLayout() {
            // Removed before setText, so the relayout that setText causes does not run the wrap
            // again.
            shiftView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            String result = wrapText(shiftView);
            // Highlighting is reapplied because the wrapped text is a plain String that has lost
            // the earlier span.
            if(!TextUtil.isEmptyString(result))
                shiftView.setText(highlightPriority(result));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics session is paired with the onPause call below.
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
