/*
 * Opens an emergency contact of EmergencyContactList: a tap on the row and a tap on its child view
 * both call the static editEmergency with the activity and the tapped position, so the two paths
 * behave the same way.
 */
package listeners;

import android.view.View;

import com.caltevan.base.passenger.EmergencyContactList;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tapped contact of EmergencyContactList (its row or description) opens it for viewing or deleting.
 */
public final class EmergencyItemClick extends OnItemClickListener {

    private final EmergencyContactList activity;

    public EmergencyItemClick(EmergencyContactList activity) {
        this.activity = activity;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        EmergencyContactList.editEmergency(activity, position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        EmergencyContactList.editEmergency(activity, position);
    }
}
