/*
 * Shows the details of one invoice application, picked by the trade number in the launching
 * intent. create builds the list, its adapter and a header whose fields start empty, then sends a
 * single network request. The callback writes the applicant, buyer, item and amount into the
 * header and copies the trip entries into the list that backs the adapter. The header widgets are
 * written without null checks, so they must be created before the request is sent; that is why
 * setup runs before the load.
 */
package com.caltevan.ticket.ui.invoice;

import android.content.Context;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.invoice.InvoiceDetailResult;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.adapter.InvoiceDetailAdapter;
import com.caltevan.ticket.ui.widget.ChoiceText;
import com.caltevan.ticket.util.DateUtil;
import com.caltevan.ticket.util.Dip;
import com.caltevan.ticket.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 开票详情页面
 */

public class InvoiceDetail extends BaseActivity{
    /**
     * Assigned by InvoiceDetail_ViewBinding during ButterKnife.bind; it is public so that class
     * can set it.
     */
    @BindView(R.id.invoice_detail_list)
    public RecyclerView mRecyclerView;             //行程信息列表

    /**
     * Replaced in create by the "tradeNo" intent extra, which is null when the extra is absent; it
     * is sent as the request parameter as it stands.
     */
    private String tradeNo = "";
    private InvoiceDetailAdapter adapter;
    /**
     * Header widgets are assigned in showExpirePopup from the inflated header and are written only
     * by the request callback.
     */
    private ChoiceText emailText;
    private ChoiceText timeText;
    private ChoiceText infoTitleText;
    private ChoiceText taxpayerNumberText;
    private ChoiceText contextText;
    private ChoiceText priceText;
    private View numberLine;

    /**
     * Title above the trip rows; its text is set only when the response holds at least one trip.
     */
    private TextView countText;

    /**
     * Handed to the adapter at setup; the callback clears and refills this same instance and then
     * calls notifyDataSetChanged, so the field is never reassigned.
     */
    private List<InvoiceDetailResult.BusinessInfo> businessInfos = new ArrayList<>();

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invoice_detail);
        // Binding runs after setContentView because it looks up invoice_detail_list in the views
        // that call created.
        ButterKnife.bind(this);
        initStatusBar(R.color.title);
        tradeNo  = getIntent().getStringExtra("tradeNo");
        // Runs before the load so the header fields are non-null when the response callback writes
        // to them.
        registerResultReceiver();
        loadInvoiceDetail();
    }

    /**
     * Gives the list a vertical layout manager and the adapter, turns load-more off because only
     * the one detail request fills it, and adds the header.
     */
    private void registerResultReceiver() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new InvoiceDetailAdapter(this, businessInfos);

        // Item taps do nothing on this page; long and child clicks go only to the base listener.
        OnItemClickListener onItemClickListener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemLongClick(adapter, view, position);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
            }
        };
        mRecyclerView.addOnItemTouchListener(onItemClickListener);
        adapter.setEnableLoadMore(false);
        mRecyclerView.setAdapter(adapter);

        // The header goes through adapter.addHeaderView, so it can only be added after the adapter
        // exists.
        showExpirePopup();
    }

    /**
     * Inflates the header layout with no parent, puts it above the trip rows, and keeps references
     * to each field for the callback.
     */
    private void showExpirePopup() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view  = inflater.inflate(R.layout.item_invoice_detail_head, null);
        adapter.addHeaderView(view);
        emailText = view.findViewById(R.id.invoice_detail_email);
        timeText = view.findViewById(R.id.invoice_detail_time);
        infoTitleText = view.findViewById(R.id.invoice_detail_info_title);
        taxpayerNumberText = view.findViewById(R.id.invoice_detail_number);
        contextText = view.findViewById(R.id.invoice_detail_context);
        priceText = view.findViewById(R.id.invoice_detail_price);
        numberLine = view.findViewById(R.id.invoice_detail_number_line);
        countText = view.findViewById(R.id.invoice_detail_count);

    }

    /**
     * Sends the user token and trade number; the callback casts the result to InvoiceDetailResult.
     */
    private void loadInvoiceDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("userToken", MyApplication.getInstance().getUserInfo().getUserToken());
        params.put("tradeNo", tradeNo);
        NetTicket.getInvoiceDetail(params, new SingleCallBack() {
            @Override
            public void onResult(Object data) {
                InvoiceDetailResult result = (InvoiceDetailResult)data;
                showResult(result);
            }

            // Nothing happens when isSucceed is false, so the header keeps the content the layout
            // gives it.
            public void showResult(InvoiceDetailResult detailResult){
                if(detailResult.isSucceed()){
                    String yearTime = "";
                    String minute = "";
                    // The apply time, in yyyy-MM-dd HH:mm:ss form, is split into a yyyy.MM.dd part
                    // and an HH:mm part. If parsing fails, both stay empty and the time field
                    // shows only the DateUtil.getWeek result between two spaces.
                    try {
                        yearTime = TextUtil.changeTimeText(detailResult.getApplyTime(),"yyyy-MM-dd HH:mm:ss","yyyy.MM.dd");
                        minute = TextUtil.changeTimeText(detailResult.getApplyTime(),"yyyy-MM-dd HH:mm:ss","HH:mm");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    emailText.setHintText(detailResult.getTakerEmail());
                    timeText.setHintText(yearTime + " " + DateUtil.getWeek(detailResult.getApplyTime()) + " " + minute);
                    infoTitleText.setHintText(detailResult.getBuyerName());
                    // The taxpayer number row and its divider line are hidden or shown together,
                    // depending on whether the number is empty.
                    taxpayerNumberText.setVisibility(TextUtil.isEmptyString(detailResult.getBuyerTaxpayerNum()) ? View.GONE :View.VISIBLE);
                    numberLine.setVisibility(TextUtil.isEmptyString(detailResult.getBuyerTaxpayerNum()) ? View.GONE : View.VISIBLE);
                    taxpayerNumberText.setHintText(detailResult.getBuyerTaxpayerNum());
                    contextText.setHintText(detailResult.getItemName());
                    // The amount gets a leading space and the yuan sign and is drawn in the
                    // train_submit_order colour.
                    priceText.setHintText(" ¥"+detailResult.getAmount(), R.color.train_submit_order);
                    // When the trip list is null or empty, the rows, the count title and the
                    // footer stay as they were.
                    if(detailResult.getBusinessInfos() != null && detailResult.getBusinessInfos().size() > 0){
                        businessInfos.clear();
                        businessInfos.addAll(detailResult.getBusinessInfos());
                        countText.setText("行程信息(共" + businessInfos.size() + "笔)");
                        adapter.notifyDataSetChanged();
                        // The footer is added after the rows are filled, so the end label sits
                        // below the last trip.
                        addLoadEndFooter();
                    }
                }
            }
        });
    }

    /**
     * Builds a centred, grey, 12dp label that uses the adapter library's own load_end string, with
     * 12dp padding above and below and full width. It then appends the label as the adapter
     * footer.
     */
    private void addLoadEndFooter()
    {
        TextView loadEndView = new TextView(this);
        loadEndView.setText(getResources().getString(com.chad.library.R.string.load_end));
        loadEndView.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
        loadEndView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
        loadEndView.setPadding(0, Dip.dip2px(this, 12), 0, Dip.dip2px(this,12));
        loadEndView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        loadEndView.setLayoutParams(layoutParams);
        adapter.addFooterView(loadEndView);
    }
}
