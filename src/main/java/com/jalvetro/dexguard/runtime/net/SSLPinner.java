package com.jalvetro.dexguard.runtime.net;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * Puts pinning on https connections: their TLS sockets come from a context whose only trust
 * manager is the given {@link PublicKeyTrustManager}, so a handshake with a server whose chain
 * holds no pinned key fails with a certificate error.
 */
public class SSLPinner {

    private final SSLSocketFactory socketFactory;

    public SSLPinner(PublicKeyTrustManager trustManager) {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{trustManager}, null);
            socketFactory = context.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            throw new IllegalStateException("TLS is not available", e);
        }
    }

    /**
     * Makes the connection use the pinning socket factory. Returns false when the connection does
     * not keep that factory (something replaced it), in which case it must not be used.
     */
    public boolean pinHttpsURLConnection(HttpsURLConnection connection) {
        connection.setSSLSocketFactory(socketFactory);
        return connection.getSSLSocketFactory() == socketFactory;
    }
}
