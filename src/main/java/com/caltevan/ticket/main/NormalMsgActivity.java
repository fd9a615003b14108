/*
 * Shows a plain screen with a title and a message taken from the intent extras, backed by a
 * presenter that does nothing for this screen.
 */
package com.caltevan.ticket.main;

import android.os.BaseBundle;

import androidx.databinding.DataBindingUtil;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.ActivityTicketNormalBinding;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.TicketBlankPresenter;
import com.caltevan.ticket.mvp.model.TicketBaseModel;

public class NormalMsgActivity extends BaseTicketActivity {

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_normal);

        // When the intent has no extras, nothing is set and the views keep their layout defaults.
        // A missing "title" or "msg" key gives null to the setter.
        BaseBundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String title = bundle.getString("title");
            String msg = bundle.getString("msg");

            ((ActivityTicketNormalBinding) mDataBinding).normalTicketTitle.setTitle(title);
            ((ActivityTicketNormalBinding) mDataBinding).normalTicketText.setText(msg);
        }
    }

    @Override
    public final BaseTicketPresenter initPresenter() {
        // The activity is passed both as the context and as the view.
        return new TicketBlankPresenter(this, this, new TicketBaseModel());
    }

}
