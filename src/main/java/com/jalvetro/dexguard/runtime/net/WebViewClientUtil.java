package com.jalvetro.dexguard.runtime.net;

import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.ByteArrayInputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.security.cert.CertificateException;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

class WebViewClientUtil
{
    /**
     * These codes appear in the body of the error page, for example "Failed to connect [\"1\"]."
     * for a certificate error.
     */
    static final int ERROR_MALFORMED_URL = 0;
    static final int ERROR_CERTIFICATE_ERROR = 1;
    static final int ERROR_HANDSHAKE_EXCEPTION = 2;
    static final int ERROR_FALLTHROUGH = 3;
    static final int ERROR_HOOKING_DETECTED = 4;

    static WebResourceResponse handleRequest(WebView view, Uri url, String method, Map<String, String> requestHeaders,
                                             SSLPinner sslPinner, List<WrongSSLCertificateListener> wrongCertificateListeners)
    {
        try
        {
            // Only https URLs arrive here, so the cast is expected to hold; if it does not, the
            // generic catch serves the fallthrough error page.
            URLConnection connection = new URL(url.toString()).openConnection();
            HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;
            // A false result serves the hooking error page instead of loading the content.
            if (sslPinner.pinHttpsURLConnection(httpsConnection))
            {
                // Redirects are followed inside the pinned connection, so the WebView only sees
                // the final response.
                httpsConnection.setInstanceFollowRedirects(true);
                // The accept-encoding header is not forwarded to the connection
                if (requestHeaders != null)
                {
                    for (Map.Entry<String, String> requestHeader : requestHeaders.entrySet())
                    {
                        if (!requestHeader.getKey().toLowerCase().equals("accept-encoding"))
                        {
                            httpsConnection.setRequestProperty(requestHeader.getKey(), requestHeader.getValue());
                        }
                    }
                }
                if (method != null)
                {
                    httpsConnection.setRequestMethod(method);
                }
                httpsConnection.connect();

                String contentType = httpsConnection.getContentType();
                String mimeType;
                String encoding = null;
                if (contentType == null)
                {
                    mimeType = null;
                }
                else
                {
                    // For "text/html; charset=utf-8" the MIME type is "text/html" and the encoding
                    // is "utf-8"; without a charset the encoding stays null.
                    String[] parts = contentType.split(";");
                    mimeType = parts[0];
                    for (int i = 1; i < parts.length; i++)
                    {
                        String part = parts[i].trim();
                        if (part.toLowerCase().startsWith("charset"))
                        {
                            String[] charset = part.split("=");
                            if (charset.length > 1)
                            {
                                encoding = charset[1].trim();
                            }
                        }
                    }
                }

                // The body stream is handed over unread; the WebView consumes and closes it.
                return new WebResourceResponse(mimeType, encoding, httpsConnection.getInputStream());
            }
            else
            {
                return createErrorResponse(ERROR_HOOKING_DETECTED);
            }
        }
        catch (MalformedURLException e)
        {
            return createErrorResponse(ERROR_MALFORMED_URL);
        }
        catch (SSLHandshakeException e)
        {
            // Listeners are told only when the handshake failed on a certificate; with no
            // listeners the generic handshake code is shown.
            if (e.getCause() instanceof CertificateException && !wrongCertificateListeners.isEmpty())
            {
                for (WrongSSLCertificateListener listener : wrongCertificateListeners)
                {
                    listener.onWrongCertificate();
                }
                return createErrorResponse(ERROR_CERTIFICATE_ERROR);
            }
            else
            {
                return createErrorResponse(ERROR_HANDSHAKE_EXCEPTION);
            }
        }
        catch (SSLException e)
        {
            return createErrorResponse(ERROR_FALLTHROUGH);
        }
        catch (Exception e)
        {
            return createErrorResponse(ERROR_FALLTHROUGH);
        }
    }

    static WebResourceResponse createErrorResponse(int error)
    {
        // Bytes use the platform default charset, while UTF-8 is declared; the text is plain
        // ASCII.
        return new WebResourceResponse("text/html", "UTF-8", new ByteArrayInputStream(("<html><body>Failed to connect [\"" + error + "\"].</body></html>").getBytes()));
    }
}
