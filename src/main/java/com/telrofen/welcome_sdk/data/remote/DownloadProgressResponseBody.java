package com.telrofen.welcome_sdk.data.remote;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Response body that reports how much of the wrapped body was read.
 */
public class DownloadProgressResponseBody extends ResponseBody {

    /**
     * Receives the download progress of the request tagged {@code requestId}.
     */
    public interface DownloadProgressListener {
        void update(int requestId, long bytesRead, long contentLength, boolean done);
    }

    private final ResponseBody delegate;
    private final int requestId;
    private final DownloadProgressListener listener;
    private BufferedSource source;

    public DownloadProgressResponseBody(ResponseBody delegate, int requestId, DownloadProgressListener listener) {
        this.delegate = delegate;
        this.requestId = requestId;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public BufferedSource source() {
        // The wrapper is created once so every caller shares one running total. A second wrapper
        // would start counting again from 0.
        if (source == null) {
            source = Okio.buffer(new ForwardingSource(delegate.source()) {
                private long totalRead;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    // read returns -1 at the end of the stream. The listener then gets done=true
                    // with the final total, and gets it again on every later read.
                    boolean done = read == -1;
                    if (!done) {
                        totalRead += read;
                    }
                    if (listener != null) {
                        // contentLength is -1 when the length is unknown, so listeners have to
                        // handle that before computing a percentage.
                        listener.update(requestId, totalRead, delegate.contentLength(), done);
                    }
                    return read;
                }
            });
        }
        return source;
    }
}
