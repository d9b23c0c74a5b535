package com.brarimex.lifescript.util;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Delegates every check to the platform default verifier captured when this instance was built, so
 * it accepts exactly what that verifier accepts.
 */
public final class TrustAllHostnameVerifier implements HostnameVerifier {
    // Platform verifier captured up front so that installing this one as default cannot recurse
    private final HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return defaultVerifier.verify(hostname, session);
    }
}
