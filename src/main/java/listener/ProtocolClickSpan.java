/*
 * Passes a click on its disclosure row, as the InfoItem it was built with, to the adapter's
 * row-click listener.
 */
package listener;

import android.view.View;

import com.caltevan.app.main.adapter.PersonalInfoSectionAdapter;

import n2.InfoItem;

/**
 * 信息披露中可点击的行（如"查看详情"）
 */
public final class ProtocolClickSpan implements View.OnClickListener {

    private final PersonalInfoSectionAdapter adapter;
    private final InfoItem row;

    public ProtocolClickSpan(PersonalInfoSectionAdapter adapter, InfoItem row) {
        this.adapter = adapter;
        this.row = row;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set after construction still gets the click;
        // with none set, the tap is ignored.
        if (adapter.rowClickListener != null) {
            adapter.rowClickListener.onRowClick(row);
        }
    }
}
