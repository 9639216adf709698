package com.telrofen.recogkitandroid;

/**
 * Key object of {@link ImageProcessingKit}'s model-stream cipher, as read by {@link ModelReader} and
 * handed to {@link DecodingInputStream}.
 */
public class CipherModel {
}
