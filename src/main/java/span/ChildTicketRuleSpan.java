/*
 * Makes a clickable span for TrainAddChildActivity's text. Each tap builds a new TextPopup in
 * title-and-one-button mode, with a black title and the child ticket rule strings, then calls
 * togglePopup to show it.
 */
package span;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.lib.popup.TextPopup;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.train.TrainAddChildActivity;

/**
 * "儿童购票说明>>" in TrainAddChildActivity's hint: shows the child ticket rules.
 */
public final class ChildTicketRuleSpan extends ClickableSpan {

    private final TrainAddChildActivity activity;

    public ChildTicketRuleSpan(TrainAddChildActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // A fresh popup is built on each tap, so nothing is kept between taps.
        TextPopup popup = new TextPopup(activity);
        popup.setLayoutMode(TextPopup.TITLE_ONE_BUTTON);
        popup.setTitle(ContextCompat.getColor(activity, R.color.black), activity.getString(R.string.ticket_child_rule_title));
        popup.setContent(activity.getString(R.string.ticket_child_rule));
        popup.togglePopup();
    }
}
