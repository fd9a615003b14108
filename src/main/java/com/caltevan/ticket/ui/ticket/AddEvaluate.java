/*
 * Shows a trip's origin, destination and date from the order detail passed in the intent, lets the
 * user rate service sections with stars, tags and text, and posts that rating for the order.
 * create binds the views, wires one listener per EvaluateEdit, fills the trip text and starts the
 * label request. The label response seeds ticketMarks, pickMarks and giveMarks, which the mark
 * listeners then keep in step with the user's taps. Star taps store a count and recheck whether
 * submit may show. A submit click builds one map per enabled section and, on success, returns
 * result code 11 and closes.
 */
package com.caltevan.ticket.ui.ticket;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.BaseResult;
import com.caltevan.ticket.data.entity.Label;
import com.caltevan.ticket.data.entity.ticket.MarkResult;
import com.caltevan.ticket.data.entity.ticket.TicketOrderDetailResult;
import com.caltevan.ticket.service.networks.NetWorks;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.widget.EvaluateEdit;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.mark.Mark;
import com.caltevan.ticket.ui.widget.mark.MarkView;
import com.caltevan.ticket.util.SoftInput;
import com.caltevan.ticket.util.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddEvaluate extends BaseActivity {

    @BindView(R.id.evaluate_title)
    Title title;
    @BindView(R.id.evaluate_start_city)
    TextView startCity;
    @BindView(R.id.evaluate_start_station)
    TextView startStation;
    @BindView(R.id.evaluate_end_city)
    TextView endCity;
    @BindView(R.id.evaluate_end_station)
    TextView endStation;
    @BindView(R.id.evaluate_date)
    TextView date;
    @BindView(R.id.evaluate_start)
    LinearLayout shuttleStartLayout;
    @BindView(R.id.evaluate_start_info)
    TextView shuttleStartInfo;
    @BindView(R.id.evaluate_end)
    LinearLayout shuttleEndLayout;
    @BindView(R.id.evaluate_end_info)
    TextView shuttleEndInfo;
    @BindView(R.id.evaluate_all)
    EvaluateEdit evaluateAll;
    @BindView(R.id.evaluate_give)
    EvaluateEdit evaluateGive;
    @BindView(R.id.evaluate_pick)
    EvaluateEdit evaluatePick;
    @BindView(R.id.evaluate_submit)
    TextView submitButton;

    /**
     * Read once in create from the "result" extra; fillTripInfo and submitFeedback dereference it,
     * so the extra must be present or a NullPointerException follows.
     */
    private TicketOrderDetailResult.TicketOrderDetailModel orderDetail;

    /**
     * One-based star counts, zero until the user taps a star in that section;
     * registerResultReceiver treats zero as unrated.
     */
    private int allStars;
    private int pickStars;
    private int giveStars;

    /**
     * Sections that are sent in the feedback and must be rated before submit shows; ticketEnabled
     * is set in fillTripInfo.
     */
    private boolean ticketEnabled;
    private boolean pickEnabled;
    private boolean giveEnabled;

    /**
     * Local copies of each section's label list, seeded from the label response and updated by
     * onMarkClick; joinCheckedLabels reads the checked state from these lists, not from the
     * widgets.
     */
    private List<Mark> ticketMarks=new ArrayList<>();
    private List<Mark> pickMarks=new ArrayList<>();
    private List<Mark> giveMarks=new ArrayList<>();

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.evaluate_add);
        ButterKnife.bind(this);
        title.init("订单评价", this);

        orderDetail = (TicketOrderDetailResult.TicketOrderDetailModel) getIntent().getSerializableExtra("result");

        // The activity itself is the listener, so the click is routed through onClick below.
        findViewById(R.id.evaluate_submit).setOnClickListener(this);

        evaluateAll.setListener(new EvaluateEdit.OnEvaluateClickListener() {
            @Override
            public void onStarClick(int position) {
                // The widget reports a zero-based index, so tapping the third star (position 2)
                // stores 3 and, being under 3, shows the text box; position 3 or higher hides it.
                allStars=position+1;
                evaluateAll. setStars(position);
                // Rechecked after the count changes so the submit button appears once every
                // enabled section has a nonzero count.
                registerResultReceiver();
                if (position<3){
                    evaluateAll.setEditVisiable(View.VISIBLE);
                }else{
                    evaluateAll.setEditVisiable(View.GONE);
                }
            }

            @Override
            public void onMarkClick(MarkView layout, Mark mark, int position) {
                // Ticket tags also switch text color, white when checked and gray otherwise; the
                // other two sections change only the background.
                if (mark.isChecked()){
                    mark.setBackgroundResId(R.drawable.shape_tag_checked);
                    mark.setTextColor(Color.WHITE);
                }else{
                    mark.setBackgroundResId(R.drawable.shape_tag_normal);
                    mark.setTextColor(ContextCompat.getColor(AddEvaluate.this, R.color.text_gray));
                }
                // Overwrites the stored entry at the tapped index with the mark passed back; the
                // size check skips taps that arrive before the label response has filled the list,
                // which would otherwise throw IndexOutOfBoundsException.
                if (position<ticketMarks.size()){
                    ticketMarks. remove(position);
                    ticketMarks.add(position,mark);
                }
            }
        });
        evaluateGive.setListener(new EvaluateEdit.OnEvaluateClickListener() {
            @Override
            public void onStarClick(int position) {
                giveStars=position+1;
                evaluateGive.setStars(position);
                registerResultReceiver();
                if (position<3){
                    evaluateGive.setEditVisiable(View.VISIBLE);
                }else{
                    evaluateGive.setEditVisiable(View.GONE);
                }
            }

            @Override
            public void onMarkClick(MarkView layout, Mark mark, int position) {
                if (mark.isChecked()){
                    mark.setBackgroundResId(R.drawable.shape_tag_checked);
                }else{
                    mark.setBackgroundResId(R.drawable.shape_tag_normal);
                }
                if (position<giveMarks.size()){
                    giveMarks. remove(position);
                    giveMarks.add(position,mark);
                }
            }
        });
        evaluatePick.setListener(new EvaluateEdit.OnEvaluateClickListener() {
            @Override
            public void onStarClick(int position) {
                pickStars=position+1;
                evaluatePick.setStars(position);
                registerResultReceiver();
                if (position<3){
                    evaluatePick.setEditVisiable(View.VISIBLE);
                }else{
                    evaluatePick.setEditVisiable(View.GONE);
                }
            }

            @Override
            public void onMarkClick(MarkView layout, Mark mark, int position) {
                if (mark.isChecked()){
                    mark.setBackgroundResId(R.drawable.shape_tag_checked);
                }else{
                    mark.setBackgroundResId(R.drawable.shape_tag_normal);
                }
                if (position<pickMarks.size()){
                    pickMarks. remove(position);
                    pickMarks.add(position,mark);
                }
            }
        });

        fillTripInfo();
        // Labels load asynchronously; until they arrive the three mark lists stay empty and label
        // taps are not recorded.
        showExpirePopup();
    }

    /**
     * Submit is hidden while any enabled section still has zero stars; with only ticketEnabled
     * true, allStars 0 hides it and allStars 4 shows it, and disabled sections never block it.
     */
    private void registerResultReceiver() {
        if ((ticketEnabled&&allStars==0)||(pickEnabled&&pickStars==0)||(giveEnabled&&giveStars==0)){
            submitButton.setVisibility(View.GONE);
        }else{
            submitButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests labels for servers 1, 2 and 3, the same ids buildFeedbackList later sends as
     * "server".
     */
    private void showExpirePopup() {
        Map<String, String> params = new HashMap<>();
        params.put("servers","1|2|3");
        NetWorks.getLabels(true, params, new SingleCallBack() {
            @Override
            public void onResult(Object result) {
                handleLabels((Label.LabelResult) result);
            }
            public void handleLabels(Label.LabelResult result){
                // A failed result leaves all three lists and widgets unchanged.
                if (result.isSucceed()){
                    MarkResult markResult=result.getMarkResult();
                    // Each list is replaced only when the response carries a non-empty list for
                    // it, so an empty or missing list leaves that section's marks as they were;
                    // the widget receives the same list.
                    if (markResult.getTicketMarks()!=null&&markResult.getTicketMarks().size()>0){
                        ticketMarks.clear();
                        ticketMarks.addAll(markResult.getTicketMarks());
                        evaluateAll.setMarks(markResult.getTicketMarks(),true);
                    }
                    if (markResult.getPickMarks()!=null&&markResult.getPickMarks().size()>0){
                        pickMarks.clear();
                        pickMarks.addAll(markResult.getPickMarks());
                        evaluatePick.setMarks(markResult.getPickMarks(),true);
                    }
                    if (markResult.getGiveMarks()!=null&&markResult.getGiveMarks().size()>0){
                        giveMarks.clear();
                        giveMarks.addAll(markResult.getGiveMarks());
                        evaluateGive.setMarks(markResult.getGiveMarks(),true);
                    }
                }
            }
        });
    }

    private void fillTripInfo() {
        // Without a city name the start station name goes into the city field and the station
        // field keeps its layout text; the end side does the same with the stop name.
        if (TextUtil.isEmptyString(orderDetail.getStartCityName())){
            startCity.setText(orderDetail.getStartStationName());
        }else{
            startCity.setText(orderDetail.getStartCityName());
            startStation.setText(orderDetail.getStartStationName());
        }

        if (TextUtil.isEmptyString(orderDetail.getTargetCityName())){
            endCity.setText(orderDetail.getStopName());
        }else{
            endCity.setText(orderDetail.getTargetCityName());
            endStation.setText(orderDetail.getStopName());
        }
        date.setText(orderDetail.getDriveDate());
        // From here the ticket section must be rated before submit shows, and it is always
        // included in the feedback list.
        ticketEnabled=true;
    }

    @Override
    public void onClick(View v) {
        // The base class sees every click first; only the submit id starts a request here.
        super.onClick(v);
        if (v.getId()==R.id.evaluate_submit){
            submitFeedback();
        }
    }

    private void submitFeedback() {
        // The body pairs the order number with the per-section list from buildFeedbackList.
        Map<String,Object> params=new HashMap<>();
        params.put("payOrderId",orderDetail.getOrderNo());
        params.put("feedback",buildFeedbackList());
        NetWorks.feedback(true,"正在提交...", params, new SingleCallBack() {
            @Override
            public void onResult(Object result) {
                handleFeedback((BaseResult) result);
            }
            public void handleFeedback(BaseResult result){
                // On failure the activity stays open with its input intact; on success it returns
                // result code 11, hides the keyboard tied to the ticket section's input, then
                // finishes.
                if (result.isSucceed()){
                    Intent intent=new Intent(context,OrderDetail.class);
                    setResult(11,intent);
                    SoftInput.hideSoftInput(context, evaluateAll.getInputContent());
                    finish();
                }
            }
        });
    }

    /*******************************param********************************/

    private List<Map<String,String>> buildFeedbackList(){
        // Sections are added in ticket, pick, give order with server ids "1", "2" and "3"; level
        // comes from each widget's getStar rather than the star count fields, and an empty list
        // results when no section is enabled.
        List<Map<String,String>> list=new ArrayList<>();
        if (ticketEnabled){
            Map<String,String> ticket=new HashMap<>();
            ticket.put("server","1");
            ticket.put("level",String.valueOf(evaluateAll.getStar()));
            ticket.put("labels",joinCheckedLabels(ticketMarks));
            ticket.put("content",evaluateAll.getContent());
            list.add(ticket);
        }
        if (pickEnabled){
            Map<String,String> pick=new HashMap<>();
            pick.put("server","2");
            pick.put("level",String.valueOf(evaluatePick.getStar()));
            pick.put("labels",joinCheckedLabels(pickMarks));
            pick.put("content",evaluatePick.getContent());
            list.add(pick);
        }
        if (giveEnabled){
            Map<String,String> give=new HashMap<>();
            give.put("server","3");
            give.put("level",String.valueOf(evaluateGive.getStar()));
            give.put("labels",joinCheckedLabels(giveMarks));
            give.put("content",evaluateGive.getContent());
            list.add(give);
        }
        return list;
    }

    /**
     * Builds a '|'-separated list of checked titles by prefixing each with '|' and dropping the
     * first character: checked A, unchecked B, checked C give "|A|C" in the loop and "A|C" as the
     * result; with none checked it returns an empty string.
     */
    private String joinCheckedLabels(List<Mark> marks){
        String s="";
        for (Mark mark:marks){
            s=mark.isChecked()?s+"|"+mark.getTitle():s;
        }
        return (s.length()>1)?s.substring(1,s.length()):s;
    }

}
