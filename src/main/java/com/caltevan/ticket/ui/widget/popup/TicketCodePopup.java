/*
 * Dialog that lists ticket codes in one vertical list with a close control; the constructor builds
 * the whole view once from the list it is given.
 */
package com.caltevan.ticket.ui.widget.popup;

import android.app.Dialog;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.TicketOrderDetailResult;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.adapter.OrderTicketCodeAdapter;

import java.util.List;

public class TicketCodePopup extends Dialog{

    private RecyclerView codeRecyclerView;
    private OrderTicketCodeAdapter codeAdapter;
    private List<TicketOrderDetailResult.TicketCodeModel> codeList;
    private TextView closeView;

    public void setCodeList(List<TicketOrderDetailResult.TicketCodeModel> codeList) {
        this.codeList = codeList;
    }

    public TicketCodePopup(@NonNull Context context, List<TicketOrderDetailResult.TicketCodeModel> list) {
        super(context, R.style.dialog);
        // A transparent window background lets the layout's own shape show, and outside taps are
        // ignored, so only the close control or the back key closes it.
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.setCanceledOnTouchOutside(false);
        initView(context,list);
    }

    private void initView(Context context, List<TicketOrderDetailResult.TicketCodeModel> list) {
        View popupPanel = LayoutInflater.from(context).inflate(R.layout.dialog_ticket_code, null);
        codeRecyclerView= (RecyclerView) popupPanel.findViewById(R.id.dialog_ticket_code_list);
        closeView= (TextView) popupPanel.findViewById(R.id.click_dialog_ticket_code_list);
        codeRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        codeAdapter=new OrderTicketCodeAdapter(list);
        codeRecyclerView.setAdapter(codeAdapter);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Content width is the width reported by MyApplication minus 60, with the height wrapping
        // the list; for example a width of 1080 gives 1020.
        setContentView(popupPanel, new ViewGroup.LayoutParams(MyApplication.getInstance().getWidth() - 60, ViewGroup.LayoutParams.WRAP_CONTENT));

    }

    /**
     * If the dialog is already showing, cancel closes it first, which also runs any cancel
     * listener, and show then displays it again.
     */
    public void showDialog(){
        if (isShowing()){
            cancel();
        }
        show();
    }

}
