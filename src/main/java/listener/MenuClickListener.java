/*
 * Title-bar menu listener chosen by index. Only index 12 acts: it casts the owner to
 * GrabTrainTicketActivity and starts ProtocolListActivity through customStartActivity.
 */
package listener;

import android.content.Intent;

import com.caltevan.base.content.ProtocolListActivity;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.ProtocolListType;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.expand.grab.GrabTrainTicketActivity;

/**
 * Title menu lambdas by index (owner first). 12: GrabTrainTicketActivity's menu opens the train
 * protocols (grab rules among them).
 */
public final class MenuClickListener implements TitleView.OnMenuListener {

    private final Object owner;
    private final int index;

    /**
     * The arguments come in the order owner, then index.
     */
    public MenuClickListener(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onMenu() {
        switch (index) {
            case 12: {
                GrabTrainTicketActivity o = (GrabTrainTicketActivity) owner;
                Intent intent = new Intent(o, ProtocolListActivity.class);
                // The values are the enums' getValue results, stored under the literal keys
                // "bizType" and "type".
                intent.putExtra("bizType", BizType.TRAIN.getValue());
                intent.putExtra("type", ProtocolListType.PROTOCOL.getValue());
                o.customStartActivity(intent);
                break;
            }
            default:
                break;
        }
    }
}
