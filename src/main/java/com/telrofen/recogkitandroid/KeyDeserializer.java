package com.telrofen.recogkitandroid;

import java.io.InputStream;
import java.util.Map;

/**
 * Reads the serialized {@link StreamKey} that the kit keeps in its (emptied) key table: {@code classes} maps the
 * type tags of the serialized form to classes, {@code shared} holds objects already read.
 */
public class KeyDeserializer {

    /**
     * None of the arguments are kept. readKey never touches the stream or either map.
     */
    public KeyDeserializer(InputStream input, Map classes, Map shared) {
    }

    /**
     * Returns the object read from the stream. The serialized form is not part of the SDK and the key table
     * ships empty, so nothing is recovered: the result is null.
     */
    public Object readKey() {
        return null;
    }
}
