package com.telrofen.welcome_sdk.commons.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

/**
 * Small text helpers.
 */
public class StringUtils {

    private StringUtils() {
    }

    /** Whether the text is null, empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        // Character.isWhitespace does not count no-break spaces, so text made only of them is not
        // blank.
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(CharSequence text) {
        return !isBlank(text);
    }

    /** The URL with a slash at its end, as Retrofit wants a base URL. */
    public static String addTrailingSlash(String url) {
        // A null URL comes back null. "base" gives "base/", and "base/" is left unchanged.
        if (url == null || url.endsWith("/")) {
            return url;
        }
        return url + "/";
    }

    /** Styled text from HTML. */
    public static Spanned fromHtml(String html) {
        // A null input gives empty styled text instead of an error.
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    /** The phone number with only its digits, and a leading + when it had one. */
    public static String sanitizePhoneNumber(String phoneNumber) {
        if (phoneNumber == null) {
            return null;
        }
        String trimmed = phoneNumber.trim();
        // A plus sign anywhere but the very start is dropped with the rest. For example, " +1
        // (555) 010" gives "+1555010", and "1+555" gives "1555".
        String digits = trimmed.replaceAll("[^0-9]", "");
        return trimmed.startsWith("+") ? "+" + digits : digits;
    }

    /** A CPF (Brazilian tax id) with its dots and dash removed, e.g. 123.456.789-09 gives 12345678909. */
    public static String removeSpecialCharactersFromCPF(String cpf) {
        if (cpf == null) {
            return null;
        }
        return cpf.replaceAll("[^0-9]", "");
    }

    /** The texts that are not blank, joined with the separator. */
    public static String joinNonBlankStringArray(String[] values, String separator) {
        StringBuilder builder = new StringBuilder();
        // A null array throws here, and an empty array gives "".
        for (String value : values) {
            // The separator only goes between kept values, so {"a", " ", " b"} with ", " gives "a,
            // b".
            if (isNotBlank(value)) {
                if (builder.length() > 0) {
                    builder.append(separator);
                }
                builder.append(value.trim());
            }
        }
        return builder.toString();
    }

    /** The full text with its first occurrence of the highlighted part in bold. */
    public static SpannableString getSpannableStringWithHighlightedSection(String fullText, String highlighted,
            Context context) {
        SpannableString spannable = new SpannableString(fullText);
        // A null or empty highlight, or one not found, gives the text without bold. Only the first
        // match is bolded.
        int start = highlighted == null || highlighted.isEmpty() ? -1 : fullText.indexOf(highlighted);
        if (start >= 0) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start, start + highlighted.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
