package com.telrofen.recogkitandroid;

public class BuildConfigUtils {
    private static int index = 1;
    private static int counter;

    /**
     * Reaches the return only when index + 25 is even; otherwise the division by zero throws
     * ArithmeticException. With index 1 it returns true.
     */
    public static boolean isFullRecogKitAvailable() {
        // Counter arithmetic that does not influence the result
        int i = index;
        int sum = i + 95;
        counter = sum % 128;
        int parity = sum % 2;
        int next = i + 25;
        counter = next % 128;
        if (next % 2 != 0) {
            int unused = 15 / 0;
        }
        return true;
    }
}
