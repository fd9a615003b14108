/*
 * Item-click listener for ProtocolListActivity's notice list: it takes the tapped row's NoticeInfo
 * from the adapter and asks the activity to open it by its code, passing along the activity's own
 * bizType and type fields.
 */
package listener;

import android.view.View;

import com.caltevan.base.content.ProtocolListActivity;
import com.caltevan.base.data.global.NoticeInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tapped notice of ProtocolListActivity opens its content page.
 */
public final class NoticeTouchListener extends OnItemClickListener {

    private final ProtocolListActivity activity;

    public NoticeTouchListener(ProtocolListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        NoticeInfo info = (NoticeInfo) adapter.getItem(position);
        // When the adapter gives no item for the position, nothing is opened.
        if (info != null) {
            activity.startRichActivity(info.getCode(), activity.bizType, activity.type);
        }
    }
}
