package stub.server.car;

import stub.server.Call;

/** Stand-in backend, car hailing: the cancel reasons, in groups (getCancelReason): the data file's "carCancelReasons". */
final class GetCancelReason implements stub.server.Handler {

    @Override
    public Object handle(Call call) {
        return call.data.list("carCancelReasons");
    }
}
