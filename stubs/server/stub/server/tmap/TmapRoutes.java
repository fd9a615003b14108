package stub.server.tmap;

import stub.server.StandInServer;

/**
 * Stand-in backend: the map web service (host apis.map.qq.com) the Tencent SDK stand-ins call (stubs/java/com/tencent,
 * see com.tencent.lbssearch.StandInWebService): request parameters as a JSON body, Tencent WebService JSON back.
 */
public final class TmapRoutes {

    private TmapRoutes() {
    }

    public static void register() {
        StandInServer.on("ws/place/v1/suggestion", null, new Suggestion());
        StandInServer.on("ws/geocoder/v1", null, new Geocoder());
    }
}
