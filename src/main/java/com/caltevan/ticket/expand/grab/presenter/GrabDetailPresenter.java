/*
 * Loads one order's details and turns priority labels into styled text for the detail view.
 * loadOrderDetail sends orderNo as its only parameter. On success it stores the body in
 * orderDetail and then tells the view to refresh, so the view reads the field after the
 * notification. Unsuccessful responses change nothing, and network errors are passed to the view's
 * netError.
 */
package com.caltevan.ticket.expand.grab.presenter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBean;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBeanDao;
import com.caltevan.ticket.data.entity.train.RefundInfo;
import com.caltevan.ticket.data.entity.train.TrainOrder;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.GrabModel;

import java.util.HashMap;

import dao.BaseCityDao;

public final class GrabDetailPresenter extends BaseTicketPresenter<GrabDetailPresenter.GrabTrainView, GrabModel> {
    /**
     * Starts empty and must be assigned before loadOrderDetail, which sends it unchanged.
     */
    public String orderNo = "";
    public final BaseCityDao<ConfigTrainBean, ConfigTrainBeanDao> configCache;
    /**
     * Null until the first successful load; replaced wholesale on each later success.
     */
    public TrainOrder orderDetail;
    public GrabDetailPresenter(Context context, GrabTrainView view, GrabModel model) {
        super(context, view, model);
        this.configCache=new BaseCityDao<>(getGreenDaoManager().getDaoSession().getConfigTrainBeanDao());
    }
    public final void loadOrderDetail(){
        HashMap<String,String> hashMap=new HashMap<>(1);
        hashMap.put("orderNo",orderNo);
        mModel.getTrainOrderDetail(hashMap, new SingleCallBack<BaseResult<TrainOrder>>() {
            @Override
            public void onResult(BaseResult<TrainOrder> response) {
                // A response that is not successful leaves orderDetail as it was and sends no
                // notification.
                if (response.isSuccess()){
                    orderDetail=response.getBody();
                    mView.notifyOrderDetail();
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.netError(error);
            }
        });
    }
    /**
     * 构建文字，其中的“(优先)”显示为灰色
     */
    public final SpannableStringBuilder buildPriorityText(String source) {
        SpannableStringBuilder builder=new SpannableStringBuilder(source);
        String flag="(优先)";
        // Only the first occurrence is greyed: for "硬座(优先)" start is 2 and end is 6, since the
        // flag is four characters. With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the span's end
        // would also turn grey.
        if (source.contains(flag)){
            int start=source.indexOf(flag);
            int end=start+flag.length();
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.grey)),start,end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return builder;
    }

    /**
     * Callbacks the presenter and its screen use for order refresh, payment routes, order
     * navigation and the refund and cancel popups.
     */
    public interface GrabTrainView extends BaseTicketView {
        /**
         * 通知刷新详情
         */
        void notifyOrderDetail();

        /**
         * 跳原生支付页面
         */
        void jumpToNativePay();

        /**
         * 跳转订单详情
         */
        void jumpToOrderDetail();

        /**
         * 跳转支付
         * @param url 支付链接
         */
        void jumpToWebPay(String url);

        /**
         * 显示退款流程 Popup
         */
        void showRefundProcessPopup(RefundInfo info);

        /**
         * 显示取消订单 Popup
         */
        void showCancelPopup();

        /**
         * 支付
         */
        int RESULT_PAY_SUCCEED = 10;

    }
}
