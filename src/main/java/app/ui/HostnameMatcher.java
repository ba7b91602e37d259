package app.ui;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class HostnameMatcher implements HostnameVerifier {
    public final HttpRequest2 settings;

    public HostnameMatcher(HttpRequest2 settingsInstance) {
        settings = settingsInstance;
    }

    private Object handle(int featureCode, Object... args2) {
        // call codes are reduced by a runtime-derived modulus
        switch (featureCode % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 2112:
                {
                    String hostname = (String) args2[0];
                    SSLSession session = (SSLSession) args2[1];
                    return hostname.equals((String) ((HttpRequest) HttpRequest2.getParams(51821, settings)).dispatch(181361))
                            && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                }
            default:
                return null;
        }
    }

    public Object dispatch(int featureCode, Object... args2) {
        return handle(featureCode, args2);
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return (Boolean) handle(99267, hostname, session);
    }
}
