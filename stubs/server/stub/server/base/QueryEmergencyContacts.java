package stub.server.base;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;

/**
 * Stand-in backend, op queryEmergencyContactList (gateway/users): the logged-in user's emergency contacts
 * (List&lt;EmergencyContact&gt;: name, phone, shareState, shareTime).
 */
public class QueryEmergencyContacts implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        return EmergencyContacts.of(Accounts.user(call)).deepCopy();
    }
}
