package stub.server.base;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;

/**
 * Stand-in backend, op checkVerifyCode (gateway/users): whether the SMS code sent for the phone and use is right
 * (else 1016004). Answer: no body.
 */
public class CheckVerifyCode implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        Accounts.checkCode(call.require("phone"), call.param("codeType"), call.require("verifyCode"));
        return null;
    }
}
