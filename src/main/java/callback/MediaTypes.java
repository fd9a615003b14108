package callback;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.util.H5PayResultModel;
import com.caltevan.base.web.BaseWebActivity;
import com.caltevan.lib.util.TextUtil;

/**
 * Alipay H5 pay answers told apart by index: 1 = BaseWebActivity's intercepted pay page; the return page Alipay
 * gives is loaded in the web view (on the main thread: the answer comes on a background thread).
 */
public final class MediaTypes implements H5PayCallback {

    private final int index;
    private final Object owner;

    public MediaTypes(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onPayResult(H5PayResultModel result) {
        switch (index) {
            case 1: {
                BaseWebActivity activity = (BaseWebActivity) owner;
                String returnUrl = result == null ? null : result.getReturnUrl();
                if (!TextUtil.isEmptyString(returnUrl)) {
                    activity.runOnUiThread(() -> activity.customLoadUrl(returnUrl));
                }
                break;
            }
            default:
                break;
        }
    }
}
