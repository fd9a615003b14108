/*
 * Lets the user pick tickets of an order to refund, then completes the refund in two server calls.
 * create loads the tickets and refund type, lists them, and shows the confirm button when any
 * ticket is not canceled. Pressing it sends the checked ticket numbers to NetTicket.backApply. A
 * successful apply is stored in applyResult and applyId and shown in a popup. Confirming the popup
 * sends applyId to NetTicket.backTicket; on success the screen returns result code 1 and closes.
 */
package com.caltevan.ticket.ui.ticket;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.dao.GreenDaoManager;
import com.caltevan.ticket.data.entity.ticket.TicketOrderDetailResult;
import com.caltevan.ticket.data.entity.ticket.TicketRefundApplyResult;
import com.caltevan.ticket.data.entity.ticket.TourismResult;
import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.data.enums.TicketPassengerType;
import com.caltevan.ticket.data.enums.TicketState;
import com.caltevan.ticket.data.gen.TourismResultDao;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.adapter.RefundTicketAdapter;
import com.caltevan.ticket.ui.widget.MostRecyclerView;
import com.caltevan.ticket.ui.widget.popup.BackTicketPopup;
import com.caltevan.ticket.util.IntentUtil;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ 类描述：退票页面
 */
public class RefundTicket extends BaseActivity {
    @BindView(R.id.refund_ticket_info_list)
    MostRecyclerView listView;
    @BindView(R.id.refund_ticket_ensure)
    TextView backEnsure;
    @BindView(R.id.refund_service_phone)
    TextView callView;

    private BackTicketPopup backPopup;
    private RefundTicketAdapter adapter;

    /**
     * Replaced in create by the list from the intent; the checked flags on these items decide what
     * registerResultReceiver sends.
     */
    private List<TicketOrderDetailResult.TicketDetailModel> tickets = new ArrayList<>();
    /**
     * "1" preselects every ticket and ignores taps, "0" lets the user toggle tickets, and other
     * values do neither.
     */
    private String refundType;
    private TicketRefundApplyResult applyResult;
    /**
     * Set only by a successful apply; confirmBackTicket sends it, and buildRefundText reads
     * applyResult from the same success.
     */
    private String applyId;


    /**
     * Both are recomputed on each apply. ticketCount counts an EXTRA_CHILD ticket as two people
     * and appears in the popup; insuredCount counts checked tickets that have an insurance number.
     */
    private int ticketCount,insuredCount;
    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.refund_ticket);
        ButterKnife.bind(this);
        initStatusBar(R.color.title);

        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The bundle is read without a null check, so the launcher must pass it under the "bundle"
        // extra with both values.
        tickets = (List<TicketOrderDetailResult.TicketDetailModel>) bundle.getSerializable("tickets");
        refundType = bundle.getString("refundType");

        // Each ticket is replaced by its clone() result with checked set; the same list object is
        // refilled, so later code sees only these checked items.
        if ("1".equals(refundType)) {
            List<TicketOrderDetailResult.TicketDetailModel> temp = new ArrayList<>();
            for (TicketOrderDetailResult.TicketDetailModel item : tickets) {
                TicketOrderDetailResult.TicketDetailModel t = item.clone();
                t.setChecked(true);
                temp.add(t);
            }
            tickets.clear();
            tickets.addAll(temp);
        }
            // The activity handles clicks for the call row and the confirm button itself, and
            // onClick tells them apart by view id.
            findViewById(R.id.layout_refund_ticket_call).setOnClickListener(this);


            listView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new RefundTicketAdapter(tickets);
            adapter.setRefundType(refundType);
            listView.setAdapter(adapter);
            listView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                }

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    // Toggling works only in selectable mode, only on the row layout, and only for
                    // positions inside the list; afterwards the whole list is redrawn.
                    if ("0".equals(refundType)) {
                        if ((view.getId() == R.id.refund_ticket_layout) && position < tickets.size()) {
                            TicketOrderDetailResult.TicketDetailModel model = tickets.get(position);
                            if (model.isChecked()) {
                                model.setChecked(false);
                            } else {
                                model.setChecked(true);
                            }
                            tickets.set(position, model);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            });
            // A stored TourismResult may supply a service phone. If it is absent or empty, the
            // layout's number stays, and that is the number the call row dials.
            TourismResultDao dao = GreenDaoManager.getInstance(this).getDaoSession().getTourismResultDao();
            TourismResult result = (TourismResult) GreenDaoManager.getInstance(this).getObject(dao);
            if (result != null) {
                String phone = result.getValue("serverPhone");
                if (!TextUtil.isEmptyString(phone)) {
                    callView.setText(phone);
                }
            }

            // Example: one canceled ticket plus one in another state shows the button; if every
            // ticket is canceled, it is hidden.
            boolean hasBack = false;
            for (TicketOrderDetailResult.TicketDetailModel ticket : tickets) {
                if (ticket.getState() != TicketState.CANCELED) {
                    hasBack = true;
                }
            }
            if (hasBack) {
                backEnsure.setVisibility(View.VISIBLE);
                backEnsure.setOnClickListener(this);
            } else {
                backEnsure.setVisibility(View.GONE);
            }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.refund_ticket_ensure:
                registerResultReceiver();
                break;

            case R.id.layout_refund_ticket_call:
                IntentUtil.call(this, callView.getText().toString());
                break;
        }
    }

    private void registerResultReceiver(){
        // Example: checked tickets A (not EXTRA_CHILD) and B (EXTRA_CHILD) build "A,B,", trimmed
        // to "A,B", with ticketCount 3.
        String no = "";
        ticketCount = 0;
        insuredCount = 0;
        for (TicketOrderDetailResult.TicketDetailModel model:tickets){
            if (model.isChecked()) {
                no += model.getTicketNo() + ",";
                if (model.getTicketType() == TicketPassengerType.EXTRA_CHILD) {
                    ticketCount += 2;
                } else {
                    ticketCount++;
                }
                if (!TextUtil.isEmptyString(model.getInsureNo())){
                    insuredCount++;
                }
            }
        }

        // Drops the trailing comma left by the loop.
        if (!TextUtil.isEmptyString(no) && no.length() > 1){
            no = no.substring(0,no.length()-1);
        }
        // With no checked ticket, only a toast appears and no request is sent.
        if (TextUtil.isEmptyString(no)){
            Toast.showShortToast(this,"请选择一个需要退票的乘客！");
        } else {
            Map<String,String> map = new HashMap<>();
            map.put("ticketNos",no);
            map.put("userToken",MyApplication.getInstance().getUserInfo().getUserToken());
            NetTicket.backApply(map, new SingleCallBack() {
                @Override
                public void onResult(Object object) {
                    handleApplyResult((TicketRefundApplyResult) object);
                }

                public void handleApplyResult(TicketRefundApplyResult result){
                    // A failed apply leaves applyResult and applyId as they were and shows no
                    // popup.
                    if (result.isSucceed()){
                        applyResult = result;
                        applyId = result.getApplyId();
                        showExpirePopup();
                    }
                }
            });
        }
    }

    /**
     * The popup is created once and reused. The window's decor view serves as the anchor
     * for showAtLocation. The listener and text are reset each time so they use the latest apply
     * result. If the popup is already showing, this call dismisses it instead.
     */
    private void showExpirePopup() {
        MobclickAgent.onEvent(this, Count.Count_Order_Back);
        // The layout is inflated on every call, but only the first call passes it to the new
        // popup.
        View view = getLayoutInflater().inflate(R.layout.popup_back_ticket, null);
        if ((backPopup) == null) {
            backPopup = new BackTicketPopup(view, -1, -1);
        }
        backPopup.setEnsureOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(RefundTicket.this, Count.Count_Ticket_Details_Refund);
                confirmBackTicket();
                // The popup closes as soon as the refund request starts, without waiting for its
                // result.
                backPopup.dismiss();
            }
        });
        backPopup.setContentText(buildRefundText());
        if (backPopup.isShowing()) {
            backPopup.dismiss();
        } else {
            backPopup.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        }
    }

    private void confirmBackTicket(){
        Map<String,String> map = new HashMap<>();
        // Sends the applyId of the latest successful apply, with the user token taken from
        // MyApplication's user info.
        map.put("applyId",applyId);
        map.put("userToken",MyApplication.getInstance().getUserInfo().getUserToken());
        NetTicket.backTicket(map, new SingleCallBack() {
            @Override
            public void onResult(Object object) {
                handleBackTicketResult((BaseTrainResult) object);
            }

            public void handleBackTicketResult(BaseTrainResult result){
                if (result.isSucceed()){
                    Toast.showShortToast(RefundTicket.this,"退票成功！");
                    Intent i = new Intent(RefundTicket.this,OrderDetail.class);
                    // Result code 1, with an intent naming OrderDetail, reports the refund to the
                    // calling screen; on failure the screen stays open.
                    setResult(1,i);
                    finish();
                }
            }
        });
    }

    /**
     * HTML text for the popup, where the &nbsp; runs line up the amounts. Ticket and insurance
     * amounts are summed over the returned details, and ticketCount comes from the last
     * application.
     */
    private String buildRefundText() {
        String tip = "退票总金额&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; ¥" + applyResult.getTotalprice();
        tip += "<br><font color=\"#9b9b9b\">票款&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; ¥";
        double tPrice = 0;
        double insPrice = 0;
        List<TicketRefundApplyResult.TicketRefundApplyModel> applyList = applyResult.getDetails();
        // A null or empty detail list leaves both sums at zero.
        if (applyList != null && applyList.size() > 0) {
            for (TicketRefundApplyResult.TicketRefundApplyModel item : applyList) {
                tPrice += item.getTicketPriceDouble();
                insPrice += item.getInsPriceDouble();
            }
        }
        // The sums print in Java's double form: ticket prices 20 and 30 give "¥50.0", followed by
        // ticketCount in brackets.
        tip += tPrice + "（" + ticketCount + "人）</br>";
        // The insurance line appears only when the summed insurance is positive, for example 5.0
        // from details of 0 and 5.
        if (insPrice > 0){
            tip += "<br>保险&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; ¥"+insPrice+"</br></font>";
        }
        return tip;
    }
}
