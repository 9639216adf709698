package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Data the backend read from the ID or from an address statement. Text fields the answer lacks
 * are empty.
 *
 * @param registrationDate registration date, epoch milliseconds
 * @param issueDate issue date, epoch milliseconds
 * @param expirationDate expiration date, epoch milliseconds
 * @param notExtracted number of fields that could not be read
 * @param extendedOcrJsonData every field of the answer, by name
 */
class ResponseOCRData(
    val fullName: String,
    val firstName: String,
    val middleName: String,
    val lastName: String,
    val givenNameMrz: String,
    val lastNameMrz: String,
    val gender: String,
    val birthDate: String,
    val address: String,
    val addressFields: ResponseAddressFields,
    val addressFieldsFromStatement: ResponseAddressFields,
    val registrationDate: Long?,
    val issueDate: Long?,
    val expirationDate: Long?,
    val issuingCountry: String,
    val claveDeElector: String,
    val curp: String,
    val numeroEmisionCredencial: String,
    val cic: String,
    val ocr: String,
    val notExtracted: Int?,
    val extendedOcrJsonData: Map<String, Any?>
) : IResponseDocumentScan {

    /**
     * Parts of an address.
     *
     * @param colony neighbourhood part of the address
     */
    class ResponseAddressFields(
        val street: String,
        private val colony: String,
        val postalCode: String,
        val city: String,
        val state: String
    ) {
        /**
         * These function forms let Java call street() as well as getStreet(). Both return the same
         * value.
         */
        fun street(): String = street

        fun postalCode(): String = postalCode

        fun city(): String = city

        fun state(): String = state

        companion object {
            /**
             * Reads the neighbourhood of the address fields in `args[0]`; the other arguments are
             * not used.
             */
            @JvmStatic
            fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? =
                (args[0] as ResponseAddressFields).colony

            /**
             * A null object, as when optJSONObject finds no object under the key, gives all five
             * parts empty.
             */
            @JvmStatic
            fun fromJson(json: JSONObject?): ResponseAddressFields = ResponseAddressFields(
                json.string("street"),
                json.string("colony"),
                json.string("postalCode"),
                json.string("city"),
                json.string("state")
            )
        }
    }

    companion object {
        /**
         * Reads the whole body once and throws JSONException when it is not a JSON object.
         */
        @JvmStatic
        fun parse(body: ResponseBody): ResponseOCRData = fromJson(JSONObject(body.string()))

        @JvmStatic
        fun fromJson(json: JSONObject): ResponseOCRData {
            // The map keeps the answer's key order. JSON null is stored as Kotlin null, so readers
            // check for null rather than JSONObject.NULL. Nested objects and arrays stay org.json
            // types.
            val extended = LinkedHashMap<String, Any?>()
            json.keys().forEach { key -> extended[key] = json.opt(key)?.takeUnless { it == JSONObject.NULL } }
            // notExtracted is null only when the key is absent. An explicit JSON null or a
            // non-number reads as 0, because has is true for it and optInt falls back to 0.
            return ResponseOCRData(
                fullName = json.string("name"),
                firstName = json.string("firstName"),
                middleName = json.string("middleName"),
                lastName = json.string("lastName"),
                givenNameMrz = json.string("givenNameMrz"),
                lastNameMrz = json.string("lastNameMrz"),
                gender = json.string("gender"),
                birthDate = json.string("birthDate"),
                address = json.string("address"),
                addressFields = ResponseAddressFields.fromJson(json.optJSONObject("addressFields")),
                addressFieldsFromStatement = ResponseAddressFields.fromJson(json.optJSONObject("addressFieldsFromStatement")),
                registrationDate = json.long("registrationDate"),
                issueDate = json.long("issueDate"),
                expirationDate = json.long("expirationDate"),
                issuingCountry = json.string("issuingCountry"),
                claveDeElector = json.string("claveDeElector"),
                curp = json.string("curp"),
                numeroEmisionCredencial = json.string("numeroEmisionCredencial"),
                cic = json.string("cic"),
                ocr = json.string("ocr"),
                notExtracted = if (json.has("notExtracted")) json.optInt("notExtracted") else null,
                extendedOcrJsonData = extended
            )
        }

        /**
         * The nullable receiver lets fromJson pass an address object that is absent from the
         * answer.
         */
        private fun JSONObject?.string(key: String): String =
            if (this == null || isNull(key)) "" else optString(key)

        /**
         * A missing key or JSON null gives null, but a value that is not a number, e.g. "abc",
         * gives 0.
         */
        private fun JSONObject.long(key: String): Long? =
            if (isNull(key)) null else optLong(key)
    }
}
