/*
 * Turns a Triple of two Longs and a String into a database insert: it builds a FlowModulesEntity
 * and returns the Completable from DocumentScanModuleRepository.insertFlowModule on the repository
 * given at construction. The counter given at construction is written into every entity this
 * instance creates.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity

import io.reactivex.CompletableSource

import kotlin.Triple
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class DocumentScanEntryFlowMapper(
    private val counter: Int,
    private val repository: DocumentScanModuleRepository
) : Lambda<CompletableSource>(1), Function1<Triple<Long, String, Long>, CompletableSource> {
    override fun invoke(p1: Triple<Long, String, Long>): CompletableSource {
        val i = stepA + 57
        stepB = i % 128
        val source = createEntry(p1)
        val i2 = stepA + 49
        stepB = i2 % 128
        if (i2 % 2 == 0) {
            throw NullPointerException()
        }
        return source
    }

    private fun createEntry(triple: Triple<Long, String, Long>): CompletableSource {
        // The first Long becomes the fourth constructor argument, the String the third and the
        // last Long the second, so the Triple must be built in that order.
        val (createdAt, flow, moduleId) = triple
        val entity =
            FlowModulesEntity(0L, moduleId, flow, createdAt, counter)
        val source = DocumentScanModuleRepository.insertFlowModule(repository, entity) as CompletableSource
        val i1 = stepB + 111
        stepA = i1 % 128
        return source
    }

    /**
     * These counters are shared by every instance of the mapper.
     */
    private companion object {
        var stepA = 0
        var stepB = 1
    }
}
