package callback;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.util.log.LogF;

/**
 * The answer of a trigger event (e.g. user_login) sent for the user's activities: only logged.
 */
public final class TriggerEventCallBack implements SingleCallBack<BaseResult<Object>> {

    @Override
    public void onResult(BaseResult<Object> result) {
        LogF.w("triggerEvent", result.getPubResponse() == null ? "" : result.getPubResponse().getCode());
    }

    @Override
    public void onError(Throwable e) {
        LogF.w("triggerEvent", "" + e);
    }
}
