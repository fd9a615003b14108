/*
 * Click action for AboutActivity. Index 0 opens RichActivity with the ICP filing URL and the title
 * "ICP备案" as extras, started through the activity's customStartActivity. Any other index does
 * nothing.
 */
package listener;

import android.content.Intent;

import com.caltevan.app.main.AboutActivity;
import com.caltevan.base.content.RichActivity;

import constants.IntentKeys;
import rx.functions.Action1;

/**
 * 关于：ICP 备案查询页
 */
public final class IcpClickAction implements Action1<Void> {

    /**
     * 工信部 ICP/IP 地址/域名信息备案管理系统
     */
    public static final String ICP_URL = "https://beian.miit.gov.cn/";

    /**
     * Selects the branch in call. Only 0 has one.
     */
    private final int index;
    private final Object owner;

    public IcpClickAction(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 0: {
                // For index 0 the owner must be an AboutActivity, or the cast throws.
                AboutActivity activity = (AboutActivity) owner;
                Intent intent = new Intent(activity, RichActivity.class);
                intent.putExtra(IntentKeys.KEY_URL, ICP_URL);
                intent.putExtra(IntentKeys.KEY_TITLE, "ICP备案");
                activity.customStartActivity(intent);
                break;
            }
            default:
                break;
        }
    }
}
