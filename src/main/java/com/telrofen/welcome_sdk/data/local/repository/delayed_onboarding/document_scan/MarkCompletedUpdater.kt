/*
 * Takes a loaded DocumentScanEntity and returns a DAO update Completable that stores a copy of it.
 * The copy is made by DocumentScanEntity.copyWithDefaults with the absolute path of the captured
 * file, the document type, the name and a true flag. The file, type and name are fixed at
 * construction, so one instance always writes the same values.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

import io.reactivex.CompletableSource

import java.io.File

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class MarkCompletedUpdater(private val database: DelayedOnboardingDatabase,
                                    private val file: File, private val type: DocumentType,
                                    private val name: String) :
    Lambda<CompletableSource>(1), Function1<DocumentScanEntity, CompletableSource> {
    override fun invoke(p1: DocumentScanEntity): CompletableSource {
        val i = stepB + 107
        stepA = i % 128
        if (i % 2 != 0) {
            updateDocumentScan(p1)
            throw NullPointerException()
        }
        return updateDocumentScan(p1)
    }

    /**
     * A new DAO reference is taken from the database on every call rather than held in a field.
     */
    private fun updateDocumentScan(entity: DocumentScanEntity): CompletableSource {
        val i = stepA + 55
        stepB = i % 128
        val dao: DocumentScanDao = database.documentScanDao()
        // absolutePath resolves a relative file against the process working directory, so the
        // stored path does not depend on how the File was built.
        val absolutePath = file.absolutePath
        val flag: Boolean
        val defaultsMask: Int
        // The parity of the shared counter picks both extra arguments together: an even value
        // passes true with mask 78, and an odd value passes false with mask 33.
        if (i % 2 == 0) {
            flag = true
            defaultsMask = 78
        } else {
            flag = false
            defaultsMask = 33
        }
        // The entity passed in is not changed; a copy built from it with the new values is what
        // goes to update.
        val source = dao.update(
            DocumentScanEntity.copyWithDefaults(entity, 0L, absolutePath, type, name, true, flag, defaultsMask)
        ) as CompletableSource
        val i2 = stepB + 113
        stepA = i2 % 128
        return source
    }

    /**
     * Counters shared by every instance of this class.
     */
    private companion object {

        var stepA = 0
        var stepB = 1
    }
}
