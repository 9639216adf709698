package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.results.FaceLoginResult

internal fun ResponseFaceLogin.toFaceLoginResult(): FaceLoginResult {
    return FaceLoginResult(
        faceMatch = faceMatch,
        customerId = customerId,
        interviewId = interviewId,
        interviewToken = interviewToken,
        sessionToken = token,
        transactionId = transactionId
    )
}
