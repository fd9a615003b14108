package stub.server.base;

import stub.server.StandInServer;

/**
 * Stand-in backend: the operations of the base part (com.caltevan.base.http.NetGlobal, IBaseModel, base models).
 * One line per operation; each handler is its own class in this package.
 */
public final class BaseRoutes {

    private BaseRoutes() {
    }

    public static void register() {
        StandInServer.on("gateway/application", "getApplication", new GetApplication());
        StandInServer.on("gateway/users", "isRegister", new IsRegister());
    }
}
