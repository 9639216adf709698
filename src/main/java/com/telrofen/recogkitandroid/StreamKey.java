package com.telrofen.recogkitandroid;

/**
 * Key object of the detector kits' model-stream cipher, as read by {@link ObjectDecoder} and
 * {@link KeyDeserializer} and handed to {@link DecryptingInputStream}.
 */
public class StreamKey {
}
