package com.telrofen.welcome_sdk.commons.utils

import android.content.Context

import com.telrofen.welcome_sdk.RootChecker
import com.telrofen.welcome_sdk.RootDetector

import io.reactivex.Single

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

import timber.log.Timber

internal object DeviceUtils {

    /**
     * Emits once whether the device is rooted, then closes.
     * A status different from the expected one means the device is rooted.
     */
    @JvmStatic
    fun rootedFlow(context: Context): Flow<Boolean> = callbackFlow {
        RootDetector.detectRoot(context, 1) { status, expectedStatus ->
            trySend(status != expectedStatus)
            close()
        }
        awaitClose()
    }

    /**
     * Same check as [rootedFlow], delivered as a [Single].
     */
    @JvmStatic
    fun checkDeviceRooted(context: Context): Single<Boolean> = Single.create { emitter ->
        RootDetector.detectRoot(context, 1, object : RootDetector.OnRootDetectionListener {
            override fun onRootDetectionResultReceived(status: Int, expectedStatus: Int) {
                emitter.onSuccess(status != expectedStatus)
            }
        })
    }

    /**
     * Returns true when the root status is anything other than 1.
     * A [VerifyError] from the check is logged and treated as not rooted.
     */
    @JvmStatic
    fun isDeviceRooted(context: Context): Boolean {
        return try {
            RootChecker.getRootStatus(context, 1, 4) != 1
        } catch (e: VerifyError) {
            Timber.e(e)
            false
        }
    }
}
