/*
 * Each agreement link builds a RefundModel from a small JSON literal holding its protocol code and
 * bizType COMMON, and passes it to the activity's openProtocol.
 */
package accountui;

import com.caltevan.base.account.LoginActivity;
import com.caltevan.base.account.widget.ProtocolSecret;
import com.caltevan.base.data.enums.RefundModel;
import com.caltevan.base.http.factory.GsonFactory;

/**
 * The two agreement links of LoginActivity's ProtocolSecret open the agreement pages (privacy policy
 * "common_privacy", software service protocol "common_service").
 */
public final class ServiceAreaInfo implements ProtocolSecret.OnSecretClickListener {

    private final LoginActivity activity;

    public ServiceAreaInfo(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrivacyClick() {
        activity.openProtocol(protocol("common_privacy"));
    }

    @Override
    public void onSoftwareClick() {
        activity.openProtocol(protocol("common_service"));
    }

    /**
     * The code is inserted into the JSON text as is; both codes used here are plain words with no
     * quotes, so the parse yields the two fields.
     */
    private static RefundModel protocol(String code) {
        return GsonFactory.getSingletonGson().fromJson("{\"protocolCode\":\"" + code + "\",\"bizType\":\"COMMON\"}", RefundModel.class);
    }
}
