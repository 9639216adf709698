package com.telrofen.welcome_sdk.results

/**
 * Plain Int codes rather than an enum; callers compare against these values directly.
 */
class IdResults {
    /**
     * Values 0 to 12 are the non-negative codes, while -1 and -2 mark unknown errors and user
     * cancellation, so any negative value means no scan outcome was produced.
     */
    companion object {
        /**
         * Successful operation.
         */
        const val RESULT_OK: Int = 0

        /**
         * There was an error in API classification.
         */
        const val RESULT_ERROR_CLASSIFICATION: Int = 1

        /**
         * There are no faces found in the front ID.
         */
        const val FRONT_ID_RESULT_ERROR_NO_FACES_FOUND: Int = 2

        /**
         * There is glare on the ID card.
         */
        const val RESULT_ERROR_GLARE: Int = 3

        /**
         * The sharpness of the ID card is low.
         */
        const val RESULT_ERROR_SHARPNESS: Int = 4

        /**
         * There is a shadow on the ID card.
         */
        const val RESULT_ERROR_SHADOW: Int = 5

        /**
         * There was an error in passport classification.
         */
        const val PASSPORT_RESULT_ERROR_CLASSIFICATION: Int = 6

        /**
         * The address is not valid on the ID card.
         */
        const val RESULT_ERROR_ADDRESS_STATEMENT: Int = 7

        /**
         * The ID card readability is low.
         */
        const val RESULT_ERROR_READABILITY: Int = 8

        /**
         * Captured on an emulator.
         */
        const val RESULT_EMULATOR_DETECTED: Int = 9

        /**
         * Step skipped.
         */
        const val RESULT_SKIPPED: Int = 10

        /**
         * Returned if the ID capture screen was closed by the user.
         */
        const val RESULT_USER_CANCELLED: Int = -2

        /**
         * Error is caused by something else.
         */
        const val RESULT_ERROR_UNKNOWN: Int = -1

        /**
         * ID type unacceptable for validation session.
         */
        const val RESULT_ERROR_ID_TYPE_UNACCEPTABLE: Int = 11

        /**
         * Error permission denied.
         */
        const val RESULT_ERROR_PERMISSION_DENIED: Int = 12
    }
}
