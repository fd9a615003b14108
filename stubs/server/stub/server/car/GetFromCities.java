package stub.server.car;

import stub.server.Call;
import stub.server.Handler;

/**
 * Stand-in backend, car hailing: the cities the hailing service runs in (getFromCities / getToCities): the data
 * file's "carCities" (city number, service areas, businesses).
 */
final class GetFromCities implements Handler {

    @Override
    public Object handle(Call call) {
        return call.data.list("carCities");
    }
}
