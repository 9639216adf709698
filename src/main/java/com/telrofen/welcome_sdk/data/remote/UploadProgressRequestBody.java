package com.telrofen.welcome_sdk.data.remote;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Request body that reports how much of the wrapped body was written.
 */
public class UploadProgressRequestBody extends RequestBody {

    /**
     * Receives the upload progress as a percentage, from 0 to 100.
     */
    public interface UploadProgressListener {
        void onProgress(int percentage);
    }

    private final RequestBody delegate;
    private final UploadProgressListener listener;
    private final boolean progressEnabled;

    /**
     * @param progressEnabled whether progress is reported; when false the body is written as is
     */
    public UploadProgressRequestBody(RequestBody delegate, UploadProgressListener listener, boolean progressEnabled) {
        this.delegate = delegate;
        this.listener = listener;
        this.progressEnabled = progressEnabled;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // With progress disabled or no listener, the body is written straight through without the
        // counting wrapper.
        if (!progressEnabled || listener == null) {
            delegate.writeTo(sink);
            return;
        }
        // contentLength is -1 when unknown, and then no progress is ever reported.
        final long total = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            private long written;
            private int lastReported = -1;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                if (total > 0) {
                    // The product is computed in long so it cannot overflow. For example, 512 of
                    // 2048 bytes gives 25.
                    int percentage = (int) (written * 100 / total);
                    // Only changed values are reported, so there are at most 101 calls however
                    // many writes there are.
                    if (percentage != lastReported) {
                        lastReported = percentage;
                        listener.onProgress(percentage);
                    }
                }
            }
        });
        delegate.writeTo(counting);
        // Without this flush, the bytes still buffered in the wrapper would never reach sink.
        counting.flush();
    }
}
