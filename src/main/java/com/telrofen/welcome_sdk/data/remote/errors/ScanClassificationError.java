/*
 * Throwable that carries the ID type a scan was classified as, fixed in the constructor and read
 * back through getTypeOfId.
 */
package com.telrofen.welcome_sdk.data.remote.errors;

import com.telrofen.welcome_sdk.data.local.TypeOfID;

public class ScanClassificationError extends Throwable {
    private static int counter;
    private static int slot = 1;
    private final TypeOfID typeOfId;

    public ScanClassificationError(TypeOfID typeOfId) {
        this.typeOfId = typeOfId;
    }

    public final TypeOfID getTypeOfId() {
        // counter stays 0, so i is 29 and slot becomes 29; odd i takes the second branch, which
        // returns the stored type.
        int i = counter + 29;
        slot = i % 128;
        TypeOfID result;
        if (i % 2 == 0) {
            result = this.typeOfId;
            int unused = 85 / 0;
        } else {
            result = this.typeOfId;
        }
        return result;
    }
}
