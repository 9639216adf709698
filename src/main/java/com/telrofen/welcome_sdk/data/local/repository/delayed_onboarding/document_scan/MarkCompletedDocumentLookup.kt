/*
 * Given an id, returns the Maybe from the document scan DAO's getDocumentScanById query. The
 * DocumentScanEntity it emits has the type MarkCompletedUpdater takes as input. The companion
 * counters are shared by all instances and change on each call.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity

import io.reactivex.MaybeSource

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class MarkCompletedDocumentLookup(private val database: DelayedOnboardingDatabase) :
    Lambda<MaybeSource<out DocumentScanEntity>>(1), Function1<Long, MaybeSource<out DocumentScanEntity>> {
    override fun invoke(p1: Long): MaybeSource<out DocumentScanEntity> {
        val i = stepA + 51
        stepB = i % 128
        val source = loadDocumentScan(p1)
        if (i % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        val i2 = stepA + 93
        stepB = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
        return source
    }

    private fun loadDocumentScan(l: Long): MaybeSource<out DocumentScanEntity> {
        val i = stepA + 39
        stepB = i % 128
        // The cast to MaybeSource is not checked against the element type at runtime, so a
        // mismatch would only show up where an item is used.
        val documentScan = database.documentScanDao().getDocumentScanById(l) as MaybeSource<DocumentScanEntity>
        if (i % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return documentScan
    }

    /**
     * Static counters; every instance reads and writes the same two fields.
     */
    private companion object {

        var stepA = 1
        var stepB = 0
    }
}
