package stub.server;

/**
 * Stand-in backend (not the product's server): answers one operation of the gateway.
 * The returned object becomes the envelope's "body" (a JsonElement from the data file, a Map, a bean …);
 * a {@link Reply.Raw} is sent as it is, for clients that read another envelope.
 * Throw {@link ApiError} to answer with a failure code in pubResponse.
 */
@FunctionalInterface
public interface Handler {

    Object handle(Call call) throws Exception;
}
