/*
 * For index 0, the About screen opens RichActivity on the privacy protocol; any other index does
 * nothing. The intent extras carry the protocol code, the COMMON business type, the PROTOCOL list
 * type and the page title.
 */
package listener;

import android.content.Intent;

import com.caltevan.app.main.AboutActivity;
import com.caltevan.base.content.RichActivity;
import com.caltevan.base.data.enums.ProtocolListType;

import rx.functions.Action1;

/**
 * 关于：隐私政策（协议内容页）
 */
public final class SecretClickAction implements Action1<Void> {

    private final int index;
    private final Object owner;

    public SecretClickAction(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 0: {
                AboutActivity activity = (AboutActivity) owner;
                Intent intent = new Intent(activity, RichActivity.class);
                intent.putExtra("protocolCode", "common_privacy");
                intent.putExtra("bizType", "COMMON");
                intent.putExtra("type", ProtocolListType.PROTOCOL.getType());
                intent.putExtra("title", "用户隐私协议");
                // The cast above means index 0 must be paired with an AboutActivity owner, or
                // ClassCastException is thrown.
                activity.customStartActivity(intent);
                break;
            }
            default:
                break;
        }
    }
}
