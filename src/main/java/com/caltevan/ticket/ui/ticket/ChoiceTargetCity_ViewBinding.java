/*
 * Binds the nine view fields of ChoiceTargetCity by looking up each id under a source view and
 * checking its type, and clears them again on unbind. ChoiceTargetCity calls ButterKnife.bind
 * right after setContentView, so the ids can be found in its window; unbind may run only once.
 */
package com.caltevan.ticket.ui.ticket;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.ClearEditText;
import com.caltevan.ticket.ui.widget.SideBar;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.view.NoDataView;

public class ChoiceTargetCity_ViewBinding implements Unbinder {
    private ChoiceTargetCity target;

    @UiThread
    public ChoiceTargetCity_ViewBinding(ChoiceTargetCity target) {
        // Binding from an activity searches its window's decor view, which holds the content set
        // by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoiceTargetCity_ViewBinding(ChoiceTargetCity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // description string names the field in that error.
        target.listView = Utils.findRequiredViewAsType(source, R.id.start_city_list, "field 'listView'", RecyclerView.class);
        target.searchListView = Utils.findRequiredViewAsType(source, R.id.search_start_city_list, "field 'searchListView'", RecyclerView.class);
        target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar_start_city, "field 'sideBar'", SideBar.class);
        target.sideBarView = Utils.findRequiredViewAsType(source, R.id.start_city_sidebar_contact, "field 'sideBarView'", TextView.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.layout_choice_city_list_no_data,
                "field 'noDataView'", NoDataView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_choice_start_city,
                "field 'titleView'", Title.class);
        target.listDataView = Utils.findRequiredViewAsType(source, R.id.layout_choice_start_city_list,
                "field 'listDataView'", FrameLayout.class);
        target.inputSearch = Utils.findRequiredViewAsType(source, R.id.input_search_start_city,
                "field 'inputSearch'", ClearEditText.class);
        target.noSearchLayout = Utils.findRequiredViewAsType(source, R.id.layout_choice_city_no_search,
                "field 'noSearchLayout'", NoDataView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ChoiceTargetCity bind = this.target;
        // target is cleared below, so a second unbind fails here instead of silently doing
        // nothing.
        if (bind == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field lets the activity drop its references to the views once it is
        // unbound.
        bind.listView = null;
        bind.searchListView = null;
        bind.sideBar = null;
        bind.sideBarView = null;
        bind.noDataView = null;
        bind.titleView = null;
        bind.listDataView = null;
        bind.inputSearch = null;
        bind.noSearchLayout = null;
    }
}
