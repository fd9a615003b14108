package stub.server;

/**
 * Stand-in backend: a failure answered in the envelope's pubResponse (code, msg) with no body.
 */
public class ApiError extends Exception {

    public final String code;

    public ApiError(String code, String msg) {
        super(msg);
        this.code = code;
    }
}
