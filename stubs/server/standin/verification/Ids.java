package standin.verification;

import java.security.SecureRandom;

/**
 * Ids the stand-in gives out: a prefix and 24 random hex digits.
 */
final class Ids {

    private static final SecureRandom RANDOM = new SecureRandom();

    private Ids() {
    }

    static String next(String prefix) {
        StringBuilder id = new StringBuilder(prefix).append('-');
        for (int i = 0; i < 12; i++) id.append(String.format("%02x", RANDOM.nextInt(256)));
        return id.toString();
    }

    /**
     * A code of [length] decimal digits.
     */
    static String digits(int length) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) code.append(RANDOM.nextInt(10));
        return code.toString();
    }
}
