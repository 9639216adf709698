package com.telrofen.welcome_sdk.data.local

/**
 * Row of the face info table: a face template stored on the device for local face login.
 *
 * @param faceInfoId primary key, 0 to let the database assign one
 * @param templateId id of the template
 * @param faceTemplate the template data
 * @param customerUUID customer the face belongs to
 */
class FaceInfo(
    val faceInfoId: Long,
    val templateId: String?,
    val faceTemplate: String?,
    val customerUUID: String?
) {
    /**
     * Equality covers all four fields. hashCode below uses the same fields and must change
     * together with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FaceInfo) return false
        return faceInfoId == other.faceInfoId && templateId == other.templateId &&
            faceTemplate == other.faceTemplate && customerUUID == other.customerUUID
    }

    override fun hashCode(): Int {
        var result = faceInfoId.hashCode()
        result = 31 * result + (templateId?.hashCode() ?: 0)
        result = 31 * result + (faceTemplate?.hashCode() ?: 0)
        result = 31 * result + (customerUUID?.hashCode() ?: 0)
        return result
    }

    /**
     * faceTemplate is left out, so logging a FaceInfo never prints the template data.
     */
    override fun toString(): String =
        "FaceInfo(faceInfoId=$faceInfoId, templateId=$templateId, customerUUID=$customerUUID)"
}
