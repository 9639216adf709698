package com.telrofen.welcome_sdk.data.remote;

import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import java.nio.ByteBuffer;

public class RemoteDataSource {
    private static final byte[] encodedBytes = null;
    private static final int encodedBytesBase = 0;
    private static int cipherIndexA;
    private static int cipherIndexB;
    private static int cipherOffsetA;
    private static int cipherOffsetB;
    private static char[] decodedChars;
    private static long cipherSeed;
    private final SmileToOnboardService smileToOnboardService;
    private final VideoConferenceService videoConferenceService;
    private final SmileToOnboardService secondarySmileToOnboardService;
    private final VideoConferenceService secondaryVideoConferenceService;
    private final boolean apiMode;

    static {
        try {
            initStatics();
            cipherIndexA = 0;
            cipherIndexB = 1;
            cipherOffsetA = 0;
            cipherOffsetB = 1;
            // Character table read from the raw bytes of the embedded string.
            char[] cs = new char[3308];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 3308);
            decodedChars = cs;
            cipherSeed = 644758724819598527L;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
}
