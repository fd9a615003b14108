/*
 * Renders one electronic ticket from the arguments bundle: "data" holds the ticket, "result" the
 * order, "passId" the entrance text and "notice" an optional prompt. onCreateView binds the views,
 * reads the arguments and calls populateViews once. populateViews draws the barcode from the print
 * code and fills the passenger, seat, shift and station views. Both "data" and "result" must be
 * present, because populateViews reads them without null checks.
 */
package com.caltevan.ticket.ui.ticket;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.TicketOrderDetailResult;
import com.caltevan.ticket.data.enums.TicketPassengerType;
import com.caltevan.ticket.ui.widget.StationView;
import com.caltevan.ticket.util.Dip;
import com.caltevan.ticket.util.QRCodeUtil;
import com.caltevan.ticket.util.TextUtil;

/**
 * 电子车票
 */
public class ElectronicFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.electronic_ticket_bar_code)
    ImageView imageBarCode;
    @BindView(R.id.electronic_line)
    View view;
    @BindView(R.id.electronic_start_station)
    StationView startStationView;
    @BindView(R.id.electronic_end_station)
    StationView endStationView;
    @BindView(R.id.electronic_ticket_entrance_layout)
    LinearLayout ticketEntranceLayout;
    @BindView(R.id.electronic_ticket_entrance)
    TextView ticketEntrance;
    @BindView(R.id.electronic_ticket_code)
    TextView ticketCode;
    @BindView(R.id.electronic_contact_name)
    TextView nameView;
    @BindView(R.id.electronic_contact_type)
    TextView typeView;
    @BindView(R.id.electronic_contact_sit)
    TextView sitView;
    @BindView(R.id.electronic_ticket_shift_type)
    TextView shiftType;
    @BindView(R.id.electronic_ticket_shift_time)
    TextView shiftTime;
    @BindView(R.id.electronic_ticket_prompt)
    TextView promptView;
    @BindView(R.id.electronic_contact_child)
    TextView childView;

    private Context context;
    private TicketOrderDetailResult.TicketOrderDetailModel orderDetail;
    private TicketOrderDetailResult.TicketDetailModel ticketDetail;
    private String passId;
    private String notice;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        View view = inflater.inflate(R.layout.fragment_electronic_ticket, container, false);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            ticketDetail = (TicketOrderDetailResult.TicketDetailModel) bundle.getSerializable("data");
            orderDetail = (TicketOrderDetailResult.TicketOrderDetailModel) bundle.getSerializable("result");
            passId = bundle.getString("passId");
            // Without a "notice" key the prompt stays null, and the prompt view shows no text.
            if (bundle.containsKey("notice")) {
                notice = bundle.getString("notice");
            }
        }
        populateViews();
        return view;
    }

    private void populateViews() {
        // 入口
        ticketEntranceLayout.setVisibility(TextUtil.isEmptyString(passId) ? View.GONE : View.VISIBLE);
        // An empty passId hides the whole entrance row.
        ticketEntrance.setText(passId);

        // 提示语
        promptView.setText(notice);
        // 关闭硬件加速，使用软件绘制
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // 条形码
        int width = Dip.dip2px(context, 300);
        // The barcode is asked for at 300 by 80 dp, turned into pixels for the screen density;
        // with an empty print code no bitmap is set on the image.
        int height = Dip.dip2px(context, 80);
        if (!TextUtil.isEmptyString(ticketDetail.getPrintCode())) {
            Bitmap bmBarcode = QRCodeUtil.createBarcode(context,
                    ticketDetail.getPrintCode(), width, height, false, orderDetail.geteTicketCode());
            imageBarCode.setImageBitmap(bmBarcode);
        }
        ticketCode.setText(ticketDetail.getPrintCode());

        nameView.setText("姓名: " + ticketDetail.getPassengerName());
        // An EXTRA_CHILD ticket gets the adult label plus a separate child tag in childView; every
        // other type shows its own alias and an empty tag.
        typeView.setText(ticketDetail.getTicketType() == TicketPassengerType.EXTRA_CHILD ? "成人" : ticketDetail.getTicketType().getAlias());
        // Without a seat number the seat line stays blank instead of showing an empty number.
        sitView.setText(TextUtil.isEmptyString(ticketDetail.getSeatNum()) ? "" : "座位: " + ticketDetail.getSeatNum() + "号");
        childView.setText(ticketDetail.getTicketType() == TicketPassengerType.EXTRA_CHILD ? "携童" : "");
        shiftType.setText(orderDetail.getSchTypeName());
        shiftTime.setText(orderDetail.getDrvDate());

        // 起止站点
        if (!TextUtil.isEmptyString(orderDetail.getStartCityName())) {
            // With a start city name, the city is the main text and the station name goes in the
            // station subview; without one, the station name takes the main text and the subview
            // is hidden.
            startStationView.setStationText(orderDetail.getStartStationName());
            startStationView.setNameText(orderDetail.getStartCityName());
            startStationView.getStation().setVisibility(View.VISIBLE);
        } else {
            startStationView.setNameText(orderDetail.getStartStationName());
            startStationView.getStation().setVisibility(View.GONE);
        }
        if (!TextUtil.isEmptyString(orderDetail.getTargetCityName())) {
            // The end side follows the same rule, but falls back to the stop name when no target
            // station name is given.
            if (!TextUtil.isEmptyString(orderDetail.getTargetStationName())) {
                endStationView.setStationText(orderDetail.getTargetStationName());
            } else {
                endStationView.setStationText(orderDetail.getStopName());
            }
            endStationView.setNameText(orderDetail.getTargetCityName());
            endStationView.getStation().setVisibility(View.VISIBLE);
        } else {
            // Without a target city the stop name becomes the main text; a target station name is
            // still set, but its subview is hidden.
            endStationView.setNameText(orderDetail.getStopName());
            if (!TextUtil.isEmptyString(orderDetail.getTargetStationName())) {
                endStationView.setStationText(orderDetail.getTargetStationName());
            }
            endStationView.getStation().setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
    }
}
