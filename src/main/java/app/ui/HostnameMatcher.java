/*
 * Checks TLS hostnames for HTTPS connections by requiring two checks to pass. verify hands the
 * hostname and session to the code-dispatched handler. The handler first compares the hostname
 * with a string obtained from a request fetched through HttpRequestExecutor.getRequest with the
 * held executor. Only then does it defer to the platform's default HttpsURLConnection verifier.
 */
package app.ui;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class HostnameMatcher implements HostnameVerifier {
    /**
     * Supplies the request whose string result the hostname must equal; it is set once in the
     * constructor.
     */
    public final HttpRequestExecutor executor;

    public HostnameMatcher(HttpRequestExecutor executor) {
        this.executor = executor;
    }

    /**
     * Single switch behind both public methods; a code that reduces to no case yields null, so
     * callers that cast the result need a code that reaches a case.
     */
    private Object handle(int featureCode, Object... args) {
        // call codes are reduced by a runtime-derived modulus
        switch (featureCode % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 2112:
                {
                    String hostname = (String) args[0];
                    SSLSession session = (SSLSession) args[1];
                    // Short-circuit order: when the names differ, the default verifier is never
                    // consulted and the result is false; hostname must be non-null because equals
                    // is called on it.
                    return hostname.equals((String) ((HttpRequest) HttpRequestExecutor.getRequest(51821, executor)).dispatch(181361))
                            && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                }
            default:
                return null;
        }
    }

    /**
     * Gives other classes access to the same handler under their own call codes.
     */
    public Object dispatch(int featureCode, Object... args) {
        return handle(featureCode, args);
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return (Boolean) handle(99267, hostname, session);
    }
}
