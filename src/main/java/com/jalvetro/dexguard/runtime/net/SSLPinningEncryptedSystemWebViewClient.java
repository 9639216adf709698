package com.jalvetro.dexguard.runtime.net;

import android.content.res.AssetManager;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.jalvetro.dexguard.runtime.encryption.AssetInputStreamFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

/**
 * This class allows pinning the https connections additionally to the certificate
 * validation default behavior and also uses encrypted assets. Assets with the registered prefix in their URI
 * are loaded through the AssetInputStreamFactory.
 *
 * @see WebViewClientUtil
 */
public class SSLPinningEncryptedSystemWebViewClient extends SystemWebViewClient
{
    /**
     * Callers notify these in insertion order; the list is not synchronized, so add and remove
     * must not run while a request is being handled.
     */
    private final List<WrongSSLCertificateListener> wrongCertListeners;
    private SSLPinner sslPinner;
    private String encryptedAssetPrefix;
    private AssetManager assetManager;
    private AssetInputStreamFactory assetInputStreamFactory;

    /**
     * Create a web view client that pins the given SSL certificates. Attempts to load content
     * from SSL protected sources that have different certificates will be refused
     * @param parentEngine     the parent engine from cordova, required by the SystemWebViewClient
     * @param am               the AssetManager, used to load assets with the given prefix
     * @param prefix           the prefix to identify encrypted resources
     * @param pinnedPublicKeys a list of encoded public keys for pinning
     */
    public SSLPinningEncryptedSystemWebViewClient(SystemWebViewEngine parentEngine, AssetManager am, String prefix, int[] pinnedPublicKeys)
    {
        // Every constructor ends in the last one; those without a factory read assets straight
        // through AssetManager.open.
        this(parentEngine, am, prefix, new DefaultAssetInputStreamFactory(), new PublicKeyTrustManager(pinnedPublicKeys));
    }

    /**
     * Create a web view client that pins the given SSL certificates. Attempts to load content
     * from SSL protected sources that have different certificates will be refused
     *
     * @param parentEngine            the parent engine from cordova, required by the SystemWebViewClient
     * @param am                      the AssetManager, used to load assets with the given prefix
     * @param prefix                  the prefix to identify encrypted resources
     * @param assetInputStreamFactory factory that creates the input stream for the asset that should be loaded.
     * @param pinnedPublicKeys        a list of encoded public keys for pinning
     */
    public SSLPinningEncryptedSystemWebViewClient(SystemWebViewEngine parentEngine,
                                                  AssetManager am,
                                                  String prefix,
                                                  AssetInputStreamFactory assetInputStreamFactory,
                                                  int[] pinnedPublicKeys)
    {
        this(parentEngine, am, prefix, assetInputStreamFactory, new PublicKeyTrustManager(pinnedPublicKeys));
    }

    /**
     * Create a web view client that pins the given SSL certificates. Attempts to load content
     * from SSL protected sources that have different certificates will be refused
     * @param parentEngine     the parent engine from cordova, required by the SystemWebViewClient
     * @param am               the AssetManager, used to load assets with the given prefix
     * @param prefix           the prefix to identify encrypted resources
     * @param base64PublicKeys a list of base64 encoded public keys for pinning
     */
    public SSLPinningEncryptedSystemWebViewClient(SystemWebViewEngine parentEngine, AssetManager am, String prefix, String[] base64PublicKeys)
    {
        this(parentEngine, am, prefix, new DefaultAssetInputStreamFactory(), new PublicKeyTrustManager(base64PublicKeys));
    }

    /**
     * Create a web view client that pins the given SSL certificates. Attempts to load content
     * from SSL protected sources that have different certificates will be refused
     *
     * @param parentEngine            the parent engine from cordova, required by the SystemWebViewClient
     * @param am                      the AssetManager, used to load assets with the given prefix
     * @param prefix                  the prefix to identify encrypted resources
     * @param assetInputStreamFactory factory that creates the input stream for the asset that should be loaded.
     * @param base64PublicKeys        a list of base64 encoded public keys for pinning
     */
    public SSLPinningEncryptedSystemWebViewClient(SystemWebViewEngine parentEngine,
                                                  AssetManager am,
                                                  String prefix,
                                                  AssetInputStreamFactory assetInputStreamFactory,
                                                  String[] base64PublicKeys)
    {
        this(parentEngine, am, prefix, assetInputStreamFactory, new PublicKeyTrustManager(base64PublicKeys));
    }

    /**
     * Create a web view client, which will use the given trust manager in addition to the standard
     * validation
     * @param parentEngine  the parent engine from cordova, required by the SystemWebViewClient
     * @param am            the AssetManager, used to load assets with the given prefix
     * @param prefix        the prefix to identify encrypted resources
     * @param trustManager  the trust manager
     */
    public SSLPinningEncryptedSystemWebViewClient(SystemWebViewEngine parentEngine, AssetManager am, String prefix, PublicKeyTrustManager trustManager)
    {
        this(parentEngine, am, prefix, new DefaultAssetInputStreamFactory(), trustManager);
    }

    /**
     * Create a web view client, which will use the given trust manager in addition to the standard
     * validation
     *
     * @param parentEngine            the parent engine from cordova, required by the SystemWebViewClient
     * @param am                      the AssetManager, used to load assets with the given prefix
     * @param prefix                  the prefix to identify encrypted resources
     * @param assetInputStreamFactory factory that creates the input stream for the asset that should be loaded.
     * @param trustManager            the trust manager
     */
    public SSLPinningEncryptedSystemWebViewClient(SystemWebViewEngine parentEngine,
                                                  AssetManager am,
                                                  String prefix,
                                                  AssetInputStreamFactory assetInputStreamFactory,
                                                  PublicKeyTrustManager trustManager)
    {
        // super must come first; the Cordova engine is needed by the default handling that
        // non-matching requests fall back to.
        super(parentEngine);
        assetManager = am;
        // A single pinner is shared by both intercept callbacks, so pinning rules apply the same
        // on every API level.
        sslPinner = new SSLPinner(trustManager);
        wrongCertListeners = new LinkedList<>();
        encryptedAssetPrefix = prefix;
        this.assetInputStreamFactory = assetInputStreamFactory;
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
        // Removes only the first matching entry; a listener added twice stays registered once.
        wrongCertListeners.remove(listener);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url)
    {
        // This case-sensitive "https" check runs before the asset prefix check, so a prefix
        // starting with "https" never reaches asset handling.
        if (url.startsWith("https"))
        {
            // The legacy callback has no method or headers, so the connection keeps its default
            // request method and properties.
            return WebViewClientUtil.handleRequest(view, Uri.parse(url), null, null, sslPinner, wrongCertListeners);
        }
        else if (url.startsWith(encryptedAssetPrefix))
        {
            return handleEncryptedAssetRequest(url);
        }
        else
        {
            // Everything that is neither https nor an encrypted asset keeps Cordova's default
            // behaviour.
            return super.shouldInterceptRequest(view, url);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request)
    {
        // The helper returns null for requests it does not take; those fall back to Cordova.
        WebResourceResponse response = SystemWebViewClientV21.shouldInterceptRequest(this, view, request);
        if (response == null)
        {
            return super.shouldInterceptRequest(view, request);
        }
        return response;
    }

    private WebResourceResponse handleEncryptedAssetRequest(String url)
    {
        String mimeType = null;
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        String assetPath = url.substring(encryptedAssetPrefix.length());
        // With no dot the MIME type stays null and the WebView decides how to treat the content.
        if (assetPath.lastIndexOf('.') >= 0)
        {
            String extension = assetPath.substring(assetPath.lastIndexOf('.') + 1);
            mimeType = mimeTypeMap.getMimeTypeFromExtension(extension);
        }

        InputStream asset;
        try
        {
            // The factory decides how the asset is decoded; an IOException yields null so the
            // WebView or Cordova handles the URL instead.
            asset = assetInputStreamFactory.createInputStream(assetManager, assetPath);
        }
        catch (IOException e)
        {
            // Bail out if an exception happened
            return null;
        }

        // The charset is always declared as UTF-8 whatever the asset holds; the WebView reads and
        // closes the stream.
        return new WebResourceResponse(mimeType, "UTF-8", asset);
    }

    private static class SystemWebViewClientV21
    {
        static WebResourceResponse shouldInterceptRequest(SSLPinningEncryptedSystemWebViewClient client,
                                                          WebView view, WebResourceRequest request)
        {
            // Only the exact lowercase scheme "https" is pinned here; other schemes go to the
            // asset check or fall through.
            if (request.getUrl().getScheme().equals("https"))
            {
                return WebViewClientUtil.handleRequest(view, request.getUrl(), request.getMethod(), request.getRequestHeaders(),
                        client.sslPinner, client.wrongCertListeners);
            }
            else if(request.getUrl().toString().startsWith(client.encryptedAssetPrefix))
            {
                // The full URL string is passed so the prefix is stripped the same way as in the
                // legacy callback.
                return client.handleEncryptedAssetRequest(request.getUrl().toString());
            }
            else
            {
                return null;
            }
        }
    }

    private static class DefaultAssetInputStreamFactory implements AssetInputStreamFactory
    {

        @Override
        public InputStream createInputStream(final AssetManager assetManager, final String filePath) throws IOException
        {
            // Plain, unencrypted asset read used when no factory is supplied.
            return assetManager.open(filePath);
        }
    }
}
