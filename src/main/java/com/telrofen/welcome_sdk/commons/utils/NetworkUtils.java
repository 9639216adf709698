package com.telrofen.welcome_sdk.commons.utils;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import timber.log.Timber;

/**
 * Certificate pinning of the SDK's HTTP clients and what a pinning failure leads to. The pins
 * (e.g. "sha256/...") are the ones set with {@link #setPinnedPublicKeys(List)}; with none set, no
 * client is pinned and the plain network is used.
 */
public class NetworkUtils {

    /** Whether the host has been told about the pinning failure already. */
    public static boolean isSSLPinningFailedCallbackTriggered;

    /**
     * Volatile and only ever replaced whole, never changed in place, so a reader sees either the
     * old list or the new one.
     */
    private static volatile List<String> pinnedPublicKeys = Collections.emptyList();
    private static volatile boolean sslPinningFailed;

    private NetworkUtils() {
    }

    /** The public key pins that clients are pinned to from now on. */
    public static void setPinnedPublicKeys(List<String> pins) {
        // Copied, so later changes to the caller's list have no effect. A null list throws.
        pinnedPublicKeys = Collections.unmodifiableList(new ArrayList<>(pins));
    }

    /**
     * Pins the client to the host of the URL, when pins are set, and notes a pinning failure of any
     * of its calls.
     */
    public static void enableSSLPinning(OkHttpClient.Builder builder, String url) {
        // Read once, so the check and the loop use the same list.
        List<String> pins = pinnedPublicKeys;
        String host = url == null ? null : Uri.parse(url).getHost();
        // With no pins, or no host (a null URL, or one without a host), the client stays unpinned
        // and gets no interceptor.
        if (pins.isEmpty() || host == null) {
            Timber.d("No certificate pins for %s", host);
            return;
        }
        CertificatePinner.Builder pinner = new CertificatePinner.Builder();
        for (String pin : pins) {
            // Every pin is added for the one host, and a certificate matching any of them passes.
            pinner.add(host, pin);
        }
        builder.certificatePinner(pinner.build());
        builder.addInterceptor(chain -> {
            try {
                return chain.proceed(chain.request());
            } catch (SSLPeerUnverifiedException e) {
                // The flag is never cleared here. The exception is rethrown, so the call still
                // fails.
                sslPinningFailed = true;
                throw e;
            }
        });
    }

    /** Whether calls go through the pinned clients. */
    public static boolean hasToUseSecuredNetwork() {
        // Pinning is on exactly when pins are set.
        return !pinnedPublicKeys.isEmpty();
    }

    /**
     * Whether a pinning failure has to be reported and further calls answered with an error
     * instead of being made: pinning failed and the host has not been told yet.
     */
    public static boolean hasToTriggerCallbackAndProceedWithError() {
        return sslPinningFailed && !isSSLPinningFailedCallbackTriggered;
    }

    /**
     * Whether a pinning failure has to be reported while the call still goes ahead (the call then
     * fails on the pins itself).
     */
    public static boolean hasToTriggerCallback() {
        return sslPinningFailed && !isSSLPinningFailedCallbackTriggered;
    }
}
