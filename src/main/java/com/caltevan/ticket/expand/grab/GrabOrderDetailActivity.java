/*
 * Shows one grab-ticket order and lets the user pay, refresh, cancel, view refund progress or
 * re-grab, depending on its status. initCreate stores the intent's orderNo on the presenter, reads
 * the configured cancel-rate text from the config cache and asks the presenter to load the order.
 * The presenter then calls notifyOrderDetail, which fills the views and relabels the two buttons.
 * Both click handlers branch on the same statuses and start model requests, handing each a
 * callback built from the presenter. The presenter's orderNo and orderDetail fields are the shared
 * state that every handler reads.
 */
package com.caltevan.ticket.expand.grab;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import enums.ConfigKey;
import enums.GrabOrderStatus;
import enums.GrabRefundStatus;
import route.PageType;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.ProtocolListType;
import com.caltevan.base.content.ProtocolListActivity;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.ActivityGrabTicketOrderDetailBinding;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBean;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBeanDao;
import com.caltevan.ticket.data.entity.train.RefundInfo;
import com.caltevan.ticket.data.entity.train.TrainOrder;
import com.caltevan.ticket.expand.grab.presenter.CancelCheckCallback;
import com.caltevan.ticket.expand.grab.presenter.CancelOrderCallback;
import com.caltevan.ticket.expand.grab.presenter.GrabDetailPresenter;
import com.caltevan.ticket.expand.grab.presenter.PayForwardCallback;
import com.caltevan.ticket.expand.grab.presenter.RefundProgressCallback;
import com.caltevan.ticket.expand.pay.TrainPayActivity;
import com.caltevan.ticket.expand.train.TrainOrderActivity;
import com.caltevan.ticket.expand.train.TrainOrderListActivity;
import com.caltevan.ticket.expand.train.widget.RefundPopup;
import com.caltevan.ticket.ui.widget.AutoSplitTextView;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.GrabModel;
import com.caltevan.ticket.util.RxViewUtils;

import query.QueryResult;

import java.util.HashMap;

import org.greenrobot.greendao.query.WhereCondition;

public class GrabOrderDetailActivity extends BaseTicketActivity implements GrabDetailPresenter.GrabTrainView{

    /**
     * Kept in a field so the popup's own listener can dismiss it before leaving for the order
     * list.
     */
    public RefundPopup refundPopup;
    /**
     * Appended to the cancel confirmation text. initCreate replaces this default with the
     * configured value, or with an empty string when no config row exists.
     */
    public String grabSuccessRate="40%";

    @Override
    public final void initCreate() {
        // The binding must be set first, because every later view access casts mDataBinding to
        // this binding type.
        mDataBinding=DataBindingUtil.setContentView(this, R.layout.activity_grab_ticket_order_detail);
        ActivityGrabTicketOrderDetailBinding orderDetailBinding=(ActivityGrabTicketOrderDetailBinding) mDataBinding;
        setDefaultStatusBar(false);
        orderDetailBinding.titleGrabTicketOrderDetail.setStatusBar(this);
        orderDetailBinding.titleGrabTicketOrderDetail.setMenuText("抢票说明", R.color.white);
        GrabDetailPresenter presenter=(GrabDetailPresenter) mPresenter;
        // Every request and navigation in this activity reads presenter.orderNo, so it must be set
        // before loadOrderDetail runs.
        presenter.orderNo=getIntent().getStringExtra("orderNo");
        // configured success-rate increase shown in the cancel confirmation
        WhereCondition condition=ConfigTrainBeanDao.Properties.Name.eq(ConfigKey.GRAB_CANCEL_PERCENT.getName());
        QueryResult result=presenter.configCache.query(condition);
        // Only the first matching config row is used. With zero rows the rate becomes "" rather
        // than keeping "40%".
        grabSuccessRate=result.size>0?((ConfigTrainBean) result.get(0)).getValue():"";
        // The result arrives later through notifyOrderDetail, so presenter.orderDetail stays null
        // until then.
        presenter.loadOrderDetail();

        // The title's back arrow first hides an open keyboard and only finishes on a second press.
        // The hardware back key instead goes to the order list.
        orderDetailBinding.titleGrabTicketOrderDetail.setOnBackListener(() -> {
            if (orderDetailBinding.titleGrabTicketOrderDetail.isKeyboard()){
                orderDetailBinding.titleGrabTicketOrderDetail.hintKeyboard();
            }else {
                finish();
            }
        });
        orderDetailBinding.titleGrabTicketOrderDetail.setOnMenuListener(() -> jumpToGrabDesc());
        // Clicks before the order has loaded are ignored by the null check. Any status not matched
        // below also does nothing here.
        RxViewUtils.clicks(orderDetailBinding.grabTicketOrderDetailClick, new RxViewUtils.RxClickListener() {
            @Override
            public void onRxClickListener(View v) {
                GrabDetailPresenter presenter=(GrabDetailPresenter) mPresenter;
                if (null!=presenter.orderDetail){
                    if (presenter.orderDetail.getGrabStatus()== GrabOrderStatus.GRAB_UNPAY){
                        // The capacity of 3 matches the three pay-forward parameters: trade type
                        // APP, the order number as orderId, and the current user token.
                        HashMap<String, String> map=new HashMap<>(3);
                        map.put("tradeType", "APP");
                        map.put("orderId", presenter.orderNo);
                        map.put("userToken", BaseApplication.getInstance().getUserToken());
                        // A loading state that cannot be cancelled is shown while the pay-forward
                        // request is in flight.
                        presenter.mView.loadingNoCancel();
                        presenter.mModel.getPayForwardUrl(map, new PayForwardCallback(presenter));
                    }else if (presenter.orderDetail.getGrabStatus()==GrabOrderStatus.GRAB_DOING){
                        // In GRAB_DOING this button is labelled as a progress refresh, so it
                        // simply reloads the order.
                        presenter.loadOrderDetail();
                    }else if (presenter.orderDetail.getGrabStatus()==GrabOrderStatus.CANCELED
                            ||presenter.orderDetail.getRefundStatus()==GrabRefundStatus.GRAB_CANCELED){
                        // This branch matches the "重新抢票" label: it opens the main activity and
                        // closes this page.
                        startActivity(new Intent(GrabOrderDetailActivity.this, BaseApplication.getInstance().getMainActivity()));
                        finish();
                    }
                }
            }
        });
        // notifyOrderDetail makes this button visible only in GRAB_DOING and in the canceled
        // states, so these two branches cover its visible cases.
        RxViewUtils.clicks(orderDetailBinding.grabTicketOrderDetailCancel, new RxViewUtils.RxClickListener() {
            @Override
            public void onRxClickListener(View v) {
                GrabDetailPresenter presenter=(GrabDetailPresenter) mPresenter;
                if (null!=presenter.orderDetail){
                    if (presenter.orderDetail.getGrabStatus()== GrabOrderStatus.GRAB_DOING){
                        // reload the order before offering to cancel
                        HashMap<String, String> map=new HashMap<>(1);
                        map.put("orderNo", presenter.orderNo);
                        presenter.mModel.getTrainOrderDetail(map, new CancelCheckCallback(presenter));
                    }else if (presenter.orderDetail.getGrabStatus()==GrabOrderStatus.CANCELED
                            ||presenter.orderDetail.getRefundStatus()== GrabRefundStatus.GRAB_CANCELED){
                        HashMap<String, String> map=new HashMap<>(1);
                        map.put("orderNo", presenter.orderNo);
                        // In the canceled states this button is labelled as refund progress, so it
                        // fetches the refund progress for the order.
                        presenter.mModel.getTrainRefundProBar(map, new RefundProgressCallback(presenter));
                    }
                }
            }
        });
    }

    @Override
    public final BaseTicketPresenter initPresenter() {
        // mPresenter is cast back to GrabDetailPresenter everywhere, so this must keep returning
        // that type.
        return new GrabDetailPresenter(this,this,new GrabModel());
    }

    @Override
    public final void jumpToWebPay(String payUrl) {
        // Opens the returned pay URL in a single web page titled "收银台", tagged with the train
        // business code.
        customStartSingleWeb("收银台",payUrl, BizType.TRAIN.getCode());
    }

    @Override
    public final void jumpToNativePay() {
        Intent intent=new Intent(this,TrainPayActivity.class);
        intent.putExtra("orderNo",((GrabDetailPresenter) mPresenter).orderNo);
        intent.putExtra("pageType", PageType.GRAB_ORDER_DETAIL.getCode());
        // The page-type code is used both as an extra and as the request code. When the pay page
        // returns that same code as its result, onActivityResult closes this page.
        customStartActivity(intent,PageType.GRAB_ORDER_DETAIL.getCode());
    }

    @Override
    public final void jumpToOrderDetail() {
        Intent intent=new Intent(this,TrainOrderActivity.class);
        intent.putExtra("orderNo",((GrabDetailPresenter) mPresenter).orderNo);
        startActivity(intent);
        // The ticket order page is started before the cached activities are finished.
        CacheActivity.finishActivity();
    }

    /**
     * 抢票说明：火车票的协议与须知
     */
    public final void jumpToGrabDesc() {
        Intent intent = new Intent(this, ProtocolListActivity.class);
        intent.putExtra("bizType", BizType.TRAIN.getValue());
        intent.putExtra("type", ProtocolListType.PROTOCOL.getValue());
        customStartActivity(intent);
    }

    /**
     * Shared by the hardware back key and the refund popup's listener. In both cases this page
     * finishes after the order list is opened.
     */
    public final void jumpToOrderList(){
        Intent intent=new Intent(this,TrainOrderListActivity.class);
        intent.putExtra("orderNo",((GrabDetailPresenter) mPresenter).orderNo);
        startActivity(intent);
        finish();
    }

    @Override
    public final void notifyOrderDetail() {
        GrabDetailPresenter presenter=(GrabDetailPresenter) mPresenter;
        TrainOrder order=presenter.orderDetail;
        ActivityGrabTicketOrderDetailBinding binding=(ActivityGrabTicketOrderDetailBinding) mDataBinding;
        // Assumes the order is loaded. getSeatInfo() below is trimmed directly, so it must not be
        // null.
        binding.grabTicketOrderDetailInfo.setData(order);
        // Builds the text as "date,depart—arrive"; trim removes only surrounding spaces.
        binding.grabTicketOrderDetailDate.setText((order.getTravelDate()+","+order.getDepartTime()+"—"+order.getArriveTime()).trim());
        binding.grabTicketOrderDetailPassenger.setText(order.getPassengerName());
        if (TextUtil.isEmptyString(order.getPriorityShift())){
            binding.grabTicketOrderDetailShift.setText(order.getShiftName());
        } else {
            // With a priority shift the text becomes "<shift>(优先),<priority>", styled by the
            // presenter. Otherwise only the shift name is shown.
            binding.grabTicketOrderDetailShift.setText(presenter.buildPriorityText((order.getShiftName()+"(优先),"+order.getPriorityShift()).trim()));
        }
        // Each call adds a new one-shot listener, so the text is re-wrapped after every refresh
        // once the view has its width.
        binding.grabTicketOrderDetailShift.getViewTreeObserver().addOnGlobalLayoutListener(new ShiftLayoutListener());
        binding.grabTicketOrderDetailSit.setText(order.getSeatInfo().trim());
        // TICKET_EXPORTED sends the user straight to the regular ticket order page. Statuses with
        // no branch leave both buttons unchanged.
        if (order.getGrabStatus()== GrabOrderStatus.GRAB_UNPAY){
            binding.grabTicketOrderDetailClick.setText("立即支付");
            binding.grabTicketOrderDetailCancel.setVisibility(View.GONE);
        }else if (order.getGrabStatus()==GrabOrderStatus.GRAB_DOING){
            binding.grabTicketOrderDetailCancel.setVisibility(View.VISIBLE);
            binding.grabTicketOrderDetailCancel.setText("取消抢票");
            binding.grabTicketOrderDetailClick.setText("刷新抢票进度");
        }else if (order.getGrabStatus()==GrabOrderStatus.CANCELED
                ||order.getRefundStatus()== GrabRefundStatus.GRAB_CANCELED){
            binding.grabTicketOrderDetailCancel.setVisibility(View.VISIBLE);
            binding.grabTicketOrderDetailCancel.setText("查看退款进度");
            binding.grabTicketOrderDetailClick.setText("重新抢票");
        }else if (order.getGrabStatus()==GrabOrderStatus.TICKET_EXPORTED){
            jumpToOrderDetail();
        }
    }

    @Override
    public final void showCancelPopup() {
        TextPopup popup=new TextPopup(this);
        String myPercent="确定要取消抢票吗？发车前车站将放出大量余票，抢票成功率将提高";
        String percent=myPercent+grabSuccessRate;
        // The span covers the rate text at the end of the message. With a rate of "40%", start
        // equals the message length and end is start+3.
        int start=percent.indexOf(grabSuccessRate);
        int end=start+grabSuccessRate.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(percent);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.red_3));
        // builder.toString() below returns plain text, so the popup receives the content without
        // this span.
        builder.setSpan(foregroundColorSpan, start, end,  Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        percent=builder.toString();
        popup.setContentWithColor(ContextCompat.getColor(this,R.color.black), percent);
        popup.setLayoutMode(1);
        popup.setButtonTexts("确认","继续抢票");
        // Runs the cancel request for the current order number, handled by CancelOrderCallback.
        popup.textListener = () -> {
            GrabDetailPresenter presenter=(GrabDetailPresenter) mPresenter;
            HashMap<String, String> map=new HashMap<>(1);
            map.put("orderNo", presenter.orderNo);
            presenter.mModel.getTrainCancelOrder(map, new CancelOrderCallback(presenter));
        };
        popup.showCheckPopup();
    }

    @Override
    public final void showRefundProcessPopup(RefundInfo refundInfo) {
        // A new popup is created on every call, carrying the fetched refund info and the order's
        // refund status.
        refundPopup =new RefundPopup(this, refundInfo, ((GrabDetailPresenter) mPresenter).orderDetail.getRefundStatus());
        // Dismisses the popup before moving on, so it is not left attached to the finishing
        // activity.
        refundPopup.dialogListener = () -> {
            refundPopup.dismiss();
            jumpToOrderList();
        };
        if (refundPopup.isShowing()){
            refundPopup.dismiss();
        }
        // Shown centred vertically with no offset, anchored on the popup's own content view.
        refundPopup.showAtLocation(refundPopup.contentView, Gravity.CENTER_VERTICAL, 0, 0);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of 10 reloads the order in place. The grab-order-detail page code passes result
        // 1 back to this page's caller and closes this page.
        if (resultCode==10){
            ((GrabDetailPresenter) mPresenter).loadOrderDetail();
        }else if (resultCode==PageType.GRAB_ORDER_DETAIL.getCode()){
            setResult(1);
            finish();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key navigates to the order list, but every key returns true, so no key
        // event reaches the default handling.
        if (KeyEvent.KEYCODE_BACK==event.getKeyCode()){
            jumpToOrderList();
        }
        return true;
    }

    /**
     * One-shot layout pass that re-wraps the shift text once the view has been measured.
     */
    public final class ShiftLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{

        @Override
        public final void onGlobalLayout() {
            ActivityGrabTicketOrderDetailBinding binding=(ActivityGrabTicketOrderDetailBinding) mDataBinding;
            // Removing itself first keeps the setText below, which triggers another layout, from
            // running this again.
            binding.grabTicketOrderDetailShift.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            GrabDetailPresenter presenter=(GrabDetailPresenter) mPresenter;
            // Empty text wraps to "", which leaves the view unchanged.
            String wrapped=AutoSplitTextView.splitText(binding.grabTicketOrderDetailShift);
            if (!TextUtil.isEmptyString(wrapped)) {
                binding.grabTicketOrderDetailShift.setText(presenter.buildPriorityText(wrapped));
            }
        }
    }
}
