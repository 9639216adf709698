/*
 * Stores a face template received for a customer in the local repository. The untyped invoke casts
 * its argument to a non-null ResponseFaceTemplate, so a null throws. It then builds a FaceInfo
 * from the template's code and bytes plus the customer key given at construction, and passes it to
 * activity.repo.addFace. The counters sit in the companion, so all instances share them.
 */
package com.telrofen.welcome_sdk.ui.approve

import com.telrofen.welcome_sdk.data.local.FaceInfo
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate
import kotlin.jvm.internal.Lambda

internal class ApproveActivityGetAndSaveFaceTemplate1(
    private val faceKey: String,
    private val activity: ApproveActivity
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    companion object {
        private var counterA = 1
        private var counterB = 0
    }

    override fun invoke(p1: Any?): Any? {
        val i = counterB + 23
        counterA = i % 128
        val i1 = i % 2
        invoke(p1 as ResponseFaceTemplate)
        val unit = Unit
        val i2 = counterB + 103
        counterA = i2 % 128
        val i3 = i2 % 2
        return unit
    }

    fun invoke(template: ResponseFaceTemplate) {
        // An id of 0L is passed as given. templateId and faceTemplate are copied from the
        // response, and customerUUID is the faceKey captured by the constructor.
        val faceInfo = FaceInfo(
            faceInfoId = 0L,
            templateId = template.faceCode,
            faceTemplate = template.templateBytes,
            customerUUID = faceKey
        )
        this.activity.repo.addFace(faceInfo)
        val i = counterB + 3
        counterA = i % 128
        val i2 = i % 2
    }
}
