package com.jalvetro.dexguard.runtime.net;

import android.util.Base64;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust manager that pins public keys: a server chain is trusted only when the system trusts it
 * and at least one certificate in it carries one of the pinned public keys. Keys are given either
 * base64 encoded (the DER form of the key, as {@link PublicKey#getEncoded()} gives it) or as hash
 * codes of that encoded form ({@link Arrays#hashCode(byte[])}).
 */
public class PublicKeyTrustManager implements X509TrustManager {

    private final byte[][] pinnedKeys;
    private final int[] pinnedKeyHashes;
    private final X509TrustManager systemTrustManager;

    /**
     * @param pinnedPublicKeys hash codes of the encoded public keys to pin
     */
    public PublicKeyTrustManager(int[] pinnedPublicKeys) {
        this(new byte[0][], pinnedPublicKeys.clone());
    }

    /**
     * @param base64PublicKeys base64 encoded public keys to pin
     */
    public PublicKeyTrustManager(String[] base64PublicKeys) {
        this(decode(base64PublicKeys), new int[0]);
    }

    private PublicKeyTrustManager(byte[][] pinnedKeys, int[] pinnedKeyHashes) {
        this.pinnedKeys = pinnedKeys;
        this.pinnedKeyHashes = pinnedKeyHashes;
        this.systemTrustManager = systemTrustManager();
    }

    private static byte[][] decode(String[] base64PublicKeys) {
        byte[][] keys = new byte[base64PublicKeys.length][];
        for (int i = 0; i < base64PublicKeys.length; i++) {
            keys[i] = Base64.decode(base64PublicKeys[i], Base64.DEFAULT);
        }
        return keys;
    }

    private static X509TrustManager systemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
            throw new IllegalStateException("No system X509 trust manager");
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            throw new IllegalStateException("No system trust manager", e);
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        systemTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        systemTrustManager.checkServerTrusted(chain, authType);
        for (X509Certificate certificate : chain) {
            if (isPinned(certificate.getPublicKey())) {
                return;
            }
        }
        throw new CertificateException("No pinned public key in the server's certificate chain");
    }

    /**
     * Whether the key is one of the pinned keys.
     */
    public boolean isPinned(PublicKey publicKey) {
        byte[] encoded = publicKey.getEncoded();
        if (encoded == null) {
            return false;
        }
        for (byte[] pinned : pinnedKeys) {
            if (Arrays.equals(pinned, encoded)) {
                return true;
            }
        }
        int hash = Arrays.hashCode(encoded);
        for (int pinnedHash : pinnedKeyHashes) {
            if (pinnedHash == hash) {
                return true;
            }
        }
        return false;
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return systemTrustManager.getAcceptedIssuers();
    }
}
