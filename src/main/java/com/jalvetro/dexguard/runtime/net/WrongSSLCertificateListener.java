package com.jalvetro.dexguard.runtime.net;

/**
 * Told when a request is blocked because the server's certificate did not match the pinned
 * public keys.
 */
public interface WrongSSLCertificateListener {

    void onWrongCertificate();
}
