/*
 * Fetches and displays the user's feedback for one order. create reads the order from the "result"
 * extra, then registerResultReceiver sends its order number as payOrderId to NetWorks.getFeedback.
 * The callback passes the response to applyEvaluation, which routes each feedback entry by its
 * server code to one of three EvaluateView sections. It also makes that section visible and fills
 * in stars, marks and text.
 */
package com.caltevan.ticket.ui.ticket;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.Evaluate;
import com.caltevan.ticket.data.entity.ticket.TicketOrderDetailResult;
import com.caltevan.ticket.service.networks.NetWorks;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.widget.EvaluateView;
import com.caltevan.ticket.util.TextUtil;

import java.util.HashMap;
import java.util.Map;

public class EvaluateList extends BaseActivity{

    @BindView(R.id.evaluate_list_ticket)
    EvaluateView ticket;

    @BindView(R.id.evaluate_list_give)
    EvaluateView give;

    @BindView(R.id.evaluate_list_pick)
    EvaluateView pick;

    /**
     * Must be present in the intent, since registerResultReceiver reads its order number without a
     * check.
     */
    private TicketOrderDetailResult.TicketOrderDetailModel order;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.evaluate_list);
        ButterKnife.bind(this);
        order=(TicketOrderDetailResult.TicketOrderDetailModel)getIntent().getSerializableExtra("result");
        registerResultReceiver();
    }

    private void registerResultReceiver() {
        Map<String,String> params=new HashMap<>();
        params.put("payOrderId",order.getOrderNo());
        // The callback casts its result to EvaluateResult, so this endpoint must deliver that
        // type.
        NetWorks.getFeedback(true, params, new SingleCallBack() {
            @Override
            public void onResult(Object o) {
                applyEvaluation((Evaluate.EvaluateResult) o);
            }
        });
    }
    //评价结果
    private void applyEvaluation(Evaluate.EvaluateResult evaluates){
        // On failure nothing is shown, and the sections keep their layout default visibility.
        if(evaluates.isSucceed()){
            for(Evaluate evaluate:evaluates.getFeedback()){
                // Code "1" goes to the ticket section, "2" to pick and "3" to give; any other code
                // is ignored. If two entries share a code, the later one's stars and content win.
                if("1".equals(evaluate.getServer())){
                    ticket.setVisibility(View.VISIBLE);
                    // The level is shifted down by one, so level 5 is passed as 4 and level 1 as
                    // 0.
                    ticket.setStars(evaluate.getLevel()-1);
                    // An empty marks list leaves the section's marks untouched.
                    if(evaluate.getMarks().size()>0){
                        ticket.setMarks(evaluate.getMarks(),false);
                    }
                    // Text is shown only when the entry has content; otherwise the content area
                    // keeps its default visibility.
                    if(!TextUtil.isEmptyString(evaluate.getContent())){
                        ticket.setContentText(evaluate.getContent());
                        ticket.setContentTextVisible(View.VISIBLE);
                    }
                }else if("2".equals(evaluate.getServer())){
                    pick.setVisibility(View.VISIBLE);
                    pick.setStars(evaluate.getLevel()-1);
                    if(evaluate.getMarks().size()>0){
                        pick.setMarks(evaluate.getMarks(),false);
                    }
                    if(!TextUtil.isEmptyString(evaluate.getContent())){
                        pick.setContentText(evaluate.getContent());
                        pick.setContentTextVisible(View.VISIBLE);
                    }
                }else if("3".equals(evaluate.getServer())){
                    give.setVisibility(View.VISIBLE);
                    give.setStars(evaluate.getLevel()-1);
                    if(evaluate.getMarks().size()>0){
                        give.setMarks(evaluate.getMarks(),false);
                    }
                    if(!TextUtil.isEmptyString(evaluate.getContent())){
                        give.setContentText(evaluate.getContent());
                        give.setContentTextVisible(View.VISIBLE);
                    }
                }
            }
        }
    }
}
