/*
 * Wires SetView to AppModel with no logic of its own beyond the base presenter; SetView adds only
 * the SHOW_SIZE constant of 2.
 */
package com.caltevan.app.main.presenter;

import android.content.Context;

import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;

import model.AppModel;

public final class SetPresenter extends BaseTicketPresenter<SetPresenter.SetView,AppModel> {
    public interface SetView extends BaseTicketView {

        int SHOW_SIZE = 2;

    }

    public SetPresenter(Context context, SetView view, AppModel model) {
        super(context, view,model);
    }

}
