/*
 * Opens the protocol page for a tapped row of the protocol list, whether the tap lands on the row
 * itself or on one of its child views. Both callbacks share open, which reads the NoticeInfo from
 * the adapter and passes its code, with the activity's bizType and type, to startRichActivity.
 */
package listener;

import android.view.View;

import com.caltevan.base.content.ProtocolListActivity;
import com.caltevan.base.data.global.NoticeInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tapped protocol of ProtocolListActivity (the row or its title) opens the protocol page.
 */
public final class ProtocolTouchListener extends OnItemClickListener {

    private final ProtocolListActivity activity;

    public ProtocolTouchListener(ProtocolListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        open(adapter, position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        open(adapter, position);
    }

    private void open(BaseQuickAdapter adapter, int position) {
        NoticeInfo info = (NoticeInfo) adapter.getItem(position);
        // A null item opens nothing.
        if (info != null) {
            activity.startRichActivity(info.getCode(), activity.bizType, activity.type);
        }
    }
}
