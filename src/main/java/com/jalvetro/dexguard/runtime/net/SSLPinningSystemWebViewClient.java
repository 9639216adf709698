package com.jalvetro.dexguard.runtime.net;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.util.LinkedList;
import java.util.List;

import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

/**
 * This class allows pinning the https connections additionally to the certificate
 * validation default behavior. Only requests with a https URI will be handled by this client.
 *
 * @see WebViewClientUtil
 */
public class SSLPinningSystemWebViewClient extends SystemWebViewClient
{
    /**
     * Callers notify these in insertion order; the list is not synchronized against concurrent add
     * or remove.
     */
    private final List<WrongSSLCertificateListener> wrongCertListeners = new LinkedList<WrongSSLCertificateListener>();
    private SSLPinner sslPinner;

    /**
     * Create a web view client that pins the given SSL certificates. Attempts to load content
     * from SSL protected sources that have different certificates will be refused
     * @param parentEngine     the parent engine from cordova, required by the SystemWebViewClient
     * @param pinnedPublicKeys a list of encoded public keys for pinning
     */
    public SSLPinningSystemWebViewClient(SystemWebViewEngine parentEngine, int[] pinnedPublicKeys)
    {
        // Every constructor ends in the trust-manager constructor, which wraps it in one pinner.
        this(parentEngine, new PublicKeyTrustManager(pinnedPublicKeys));
    }

    /**
     * Create a web view client that pins the given SSL certificates. Attempts to load content
     * from SSL protected sources that have different certificates will be refused
     * @param parentEngine     the parent engine from cordova, required by the SystemWebViewClient
     * @param base64PublicKeys a list of base64 encoded public keys for pinning
     */
    public SSLPinningSystemWebViewClient(SystemWebViewEngine parentEngine, String[] base64PublicKeys)
    {
        this(parentEngine, new PublicKeyTrustManager(base64PublicKeys));
    }

    /**
     * Create a web view client, which will use the given trust manager in addition to the standard
     * validation
     * @param parentEngine  the parent engine from cordova, required by the SystemWebViewClient
     * @param trustManager  the trust manager
     */
    public SSLPinningSystemWebViewClient(SystemWebViewEngine parentEngine, PublicKeyTrustManager trustManager)
    {
        super(parentEngine);
        sslPinner = new SSLPinner(trustManager);
    }

    /**
     * Add a listener that gets called once a request gets blocked due to wrong SSL certificate.
     * @param listener  the listener
     */
    public void addWrongCertificateListener(WrongSSLCertificateListener listener)
    {
        // Duplicates are not checked, so a listener added twice is called twice per blocked
        // request.
        wrongCertListeners.add(listener);
    }

    /**
     * Remove a listener that gets called once a request gets blocked due to wrong SSL certificate.
     * @param listener  the listener
     */
    public void removeWrongCertificateListener(WrongSSLCertificateListener listener)
    {
        // Removes only the first matching entry.
        wrongCertListeners.remove(listener);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url)
    {
        // This case-sensitive check means only URLs starting with lowercase "https" are pinned;
        // the rest keep Cordova behaviour.
        if (url.startsWith("https"))
        {
            // The legacy callback carries no method or headers, so the connection defaults apply.
            return WebViewClientUtil.handleRequest(view, Uri.parse(url), null, null, sslPinner, wrongCertListeners);
        }
        else
        {
            return super.shouldInterceptRequest(view, url);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request)
    {
        // A null from the helper means not https; Cordova then serves the request.
        WebResourceResponse response = SystemWebViewClientV21.shouldInterceptRequest(this, view, request);
        if (response == null)
        {
            return super.shouldInterceptRequest(view, request);
        }
        return response;
    }

    private static class SystemWebViewClientV21
    {
        static WebResourceResponse shouldInterceptRequest(SSLPinningSystemWebViewClient client, WebView view, WebResourceRequest request)
        {
            // The scheme is compared exactly, so only lowercase "https" is intercepted.
            if (request.getUrl().getScheme().equals("https"))
            {
                return WebViewClientUtil.handleRequest(view, request.getUrl(), request.getMethod(), request.getRequestHeaders(),
                    client.sslPinner, client.wrongCertListeners);
            }
            else
            {
                return null;
            }
        }
    }
}
