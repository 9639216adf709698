/*
 * Given an id, asks the flow-modules DAO for the matching module id, restricted to the
 * DOCUMENT_SCAN table name, and returns the result as a Maybe of Long. That Long has the same type
 * that MarkCompletedDocumentLookup takes as its input.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables

import io.reactivex.MaybeSource

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class MarkCompletedLookup(private val database: DelayedOnboardingDatabase) :
    Lambda<MaybeSource<out Long>>(1), Function1<Long, MaybeSource<out Long>> {
    override fun invoke(p1: Long): MaybeSource<out Long> {
        val i = stepA + 113
        stepB = i % 128
        if (i % 2 != 0) {
            lookupModuleId(p1)
            throw NullPointerException()
        }
        return lookupModuleId(p1)
    }

    private fun lookupModuleId(l: Long): MaybeSource<out Long> {
        val i = stepB + 77
        stepA = i % 128
        // The table name limits the lookup to document scan rows, so an id stored for another
        // module type gives no match for this query.
        val result = database.flowModulesDao().getModuleIdByConfigId(
            l,
            ModuleTypeTables.DOCUMENT_SCAN.tableName
        )
        val i2 = stepA + 67
        stepB = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }

        // The cast only changes the static type; no check is made on the items.
        return result as MaybeSource<Long>
    }

    private companion object {

        var stepA = 1
        var stepB = 0
    }
}
