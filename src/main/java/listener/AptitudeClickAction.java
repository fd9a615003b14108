/*
 * Rx click consumer that, for index 0, opens RichActivity from AboutActivity to show the
 * qualifications protocol page under the title set below; every other index is a no-op.
 */
package listener;

import android.content.Intent;

import com.caltevan.app.main.AboutActivity;
import com.caltevan.base.content.RichActivity;
import com.caltevan.base.data.enums.ProtocolListType;

import rx.functions.Action1;

/**
 * 关于：相关资质（协议内容页）
 */
public final class AptitudeClickAction implements Action1<Void> {

    private final int index;
    private final Object owner;

    public AptitudeClickAction(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 0: {
                AboutActivity activity = (AboutActivity) owner;
                Intent intent = new Intent(activity, RichActivity.class);
                // The extras name the protocol by the code "qualification" in the COMMON business
                // type and mark the list type as PROTOCOL, so changing any key or value changes
                // which content is requested.
                intent.putExtra("protocolCode", "qualification");
                intent.putExtra("bizType", "COMMON");
                intent.putExtra("type", ProtocolListType.PROTOCOL.getType());
                intent.putExtra("title", "相关资质");
                activity.customStartActivity(intent);
                break;
            }
            default:
                break;
        }
    }
}
