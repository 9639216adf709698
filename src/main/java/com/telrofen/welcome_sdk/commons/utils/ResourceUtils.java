package com.telrofen.welcome_sdk.commons.utils;

import android.content.Context;

/**
 * Looks up strings by name.
 */
public class ResourceUtils {

    private ResourceUtils() {
    }

    /**
     * The string resource named prefix + key (e.g. a result field's label), or the key itself
     * when there is no such resource.
     */
    public static String getTranslatedString(Context context, String prefix, String key) {
        // A null key comes back as null, and a null context returns the key untranslated.
        if (context == null || key == null) {
            return key;
        }
        // getIdentifier gives 0 when no string has that name. For example, prefix "label_" with
        // key "name" looks up R.string.label_name.
        int id = context.getResources().getIdentifier(prefix + key, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : key;
    }
}
