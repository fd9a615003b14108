/*
 * Binds EvaluateList's three EvaluateView sections by looking up their ids under a root view,
 * failing if one is missing or of another type. unbind releases them. Without a root argument, the
 * activity window's decor view is searched.
 */
package com.caltevan.ticket.ui.ticket;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.EvaluateView;

public class EvaluateList_ViewBinding implements Unbinder {
    private EvaluateList target;

    @UiThread
    public EvaluateList_ViewBinding(EvaluateList evaluateList) {
        // The decor view contains the layout set in create, so all three ids are found there.
        this(evaluateList, evaluateList.getWindow().getDecorView());
    }

    @UiThread
    public EvaluateList_ViewBinding(EvaluateList evaluateList, View view) {
        this.target = evaluateList;
        evaluateList.ticket = (EvaluateView) Utils.findRequiredViewAsType(view, R.id.evaluate_list_ticket, "field 'ticket'", EvaluateView.class);
        evaluateList.give = (EvaluateView) Utils.findRequiredViewAsType(view, R.id.evaluate_list_give, "field 'give'", EvaluateView.class);
        evaluateList.pick = (EvaluateView) Utils.findRequiredViewAsType(view, R.id.evaluate_list_pick, "field 'pick'", EvaluateView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        EvaluateList evaluateList = this.target;
        // Only the first unbind succeeds; target is null after it.
        if (evaluateList == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        evaluateList.ticket = null;
        evaluateList.give = null;
        evaluateList.pick = null;
    }
}
