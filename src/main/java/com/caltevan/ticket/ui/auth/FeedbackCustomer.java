/*
 * Lets the user choose between the feedback form and a live customer-service chat. The activity
 * handles both entries' clicks in onClick, which opens FeedBack directly but opens the Meiqia
 * conversation screen only from the SDK's init callback.
 */
package com.caltevan.ticket.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.ticket.FeedBack;
import com.caltevan.ticket.ui.widget.ChoiceText;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.util.Toast;
import com.meiqia.core.MQManager;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Feedback and customer service (TabOwn): one entry opens the feedback form, the other the online
 * customer service chat once its SDK has started.
 */
public class FeedbackCustomer extends BaseActivity {

    @BindView(R.id.feedback_customer_title)
    Title title;
    @BindView(R.id.click_feedback)
    ChoiceText feedback;
    @BindView(R.id.click_customer)
    ChoiceText customer;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.feedback_customer);
        ButterKnife.bind(this);
        initStatusBar(R.color.title);
        // The activity itself handles both clicks, so onClick tells them apart by view id.
        feedback.setOnClickListener(this);
        customer.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.click_feedback) {
            startActivity(new Intent(this, FeedBack.class));
        } else if (view.getId() == R.id.click_customer) {
            // The SDK is initialised again on every tap of the customer entry. The chat screen
            // opens only from onSuccess; a failed init just shows a short toast and the user stays
            // on this screen.
            MQManager.init(this, "YOUR_MEIQIA_APP_KEY", new OnInitCallback() {
                @Override
                public void onSuccess(String clientId) {
                    startActivity(new Intent(FeedbackCustomer.this, MQConversationActivity.class));
                }

                @Override
                public void onFailure(int code, String message) {
                    Toast.showShortToast(FeedbackCustomer.this, "init failure");
                }
            });
        }
    }
}
