/*
 * Confirms that an invoice was requested and sends the user back to the Invoice screen. Both a
 * click on the back text and a release of the Back key call showExpirePopup. That method starts
 * Invoice with FLAG_ACTIVITY_CLEAR_TOP and finishes this activity.
 */
package com.caltevan.ticket.ui.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.BaseActivity;

public class InvoiceSuccess extends BaseActivity{
    @BindView(R.id.invoice_success_text)
    public TextView textContext;
    @BindView(R.id.invoice_back_click)
    public TextView backClick;


    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invoice_success);
        ButterKnife.bind(this);
        initStatusBar(R.color.title);
        registerResultReceiver();
    }

    private void registerResultReceiver() {
        // Fixed message telling the user that the e-invoice will be emailed within ten minutes.
        textContext.setText("开票中，10分钟内电子发票\n将发送至您的邮箱，请注意查收");

        backClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExpirePopup();
            }
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExpirePopup();
        }
        // The key event still goes to the base class after navigation has started.
        return super.onKeyUp(keyCode, event);
    }

    private void showExpirePopup() {
        Intent intent = new Intent(context, Invoice.class);
        // With CLEAR_TOP, an Invoice instance already in the task is brought forward and the
        // activities above it are closed, rather than another instance being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
