package app.http;

/**
 * Result of an {@link AppHttpClient} request, called on the main thread. data is the envelope's
 * data as text (JSON for an object or array; the plain text otherwise; "" when absent), code and
 * msg are the envelope's code and msg. A request that gets no answer reports
 * {@link #CODE_NETWORK_ERROR}. The return value is not used.
 */
public abstract class JsonResponseCallback {
    /** The code reported when the server could not be reached or answered no envelope. */
    public static final int CODE_NETWORK_ERROR = -1;

    public abstract boolean onResult(String data, int code, String msg, int cmd, boolean fromCache);
}
