package stub.server.amap;

import stub.server.StandInServer;

/**
 * Stand-in backend: the AMap search calls of the AMap SDK stand-in (stubs/java/com/amap/api/services,
 * see core.StandInSearch). Plain JSON in, AMap-shaped JSON out; answered from the stations and cities of
 * the data file.
 */
public final class AmapRoutes {

    private AmapRoutes() {
    }

    public static void register() {
        StandInServer.on("amap/place/text", null, new PlaceText());
        StandInServer.on("amap/geocode/regeo", null, new Regeo());
    }
}
