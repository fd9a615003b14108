package webbridge;

import com.caltevan.base.util.log.LogF;
import com.caltevan.base.web.bridge.OnReturnValue;

/**
 * Answer of a page handler called from native code (WebActivity's "bus_getParam" calls): the page
 * returns nothing the ticket pages use, so the value is only logged.
 */
public final class CommonContentCallBack implements OnReturnValue<Object> {

    @Override
    public void onValue(Object retValue) {
        LogF.e("web.class", "callHandler:" + retValue);
    }
}
