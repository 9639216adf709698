/*
 * Dagger module that supplies one application-scoped EncryptHelper and a FieldEncryptor built from
 * the Application and that same helper. Both providers and the companion initializer also step a
 * private pair of counters modulo 128.
 */
package com.telrofen.welcome_sdk.data.secure

import android.app.Application
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope
import dagger.Module
import dagger.Provides

@Module
class EncryptionModule {

    @Provides
    @ApplicationScope
    fun providesEncryptHelper(): EncryptHelper {
        // The helper is created first and returned unchanged; the also block only updates the
        // counters.
        return EncryptHelper().also {
            run {
                val i = stateA + 25
                stateB = i % 128
                if (i % 2 == 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    @Provides
    @ApplicationScope
    fun providesFieldEncryptor(application: Application, encryptHelper: EncryptHelper): FieldEncryptor {
        // The finally block runs after the return value is fixed, so the counter step cannot
        // change the returned encryptor.
        val result = FieldEncryptor(application, encryptHelper)
        try {
            return result
        } finally {
            val i = stateA + 51
            stateB = i % 128
            i % 2
        }
    }

    private companion object {
        /**
         * Counters shared by both providers and reset by the companion init block.
         */
        private var stateA: Int = 0
        private var stateB: Int = 0

        init {
            stateB = 1
            val i = stateA + 39
            stateB = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }
    }
}
