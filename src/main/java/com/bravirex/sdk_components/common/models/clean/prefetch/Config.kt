/*
 * Config carries the SDK's settings (server environment, ids, colors, fonts, fixed language and
 * free-form extra data) and converts them to and from JSON and an Android Parcel. fromJsonString
 * reads typed fields from a JSON string and keeps every key outside Metadata.configKeys as an
 * extra-data JSON string. toJson rebuilds one JSON object from the fields and merges that extra
 * data back in. writeToParcel and Creator.createFromParcel must read and write values in the same
 * order, with each nullable int and the language preceded by a 0/1 presence flag.
 */
package com.bravirex.sdk_components.common.models.clean.prefetch

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import androidx.annotation.ColorInt
import com.bravirex.metamap_sdk.Metadata
import com.bravirex.metamap_sdk.metadata.Environment
import com.bravirex.metamap_sdk.metadata.MetamapLanguage
import com.bravirex.sdk_components.core.utils.getOrNull
import org.json.JSONObject

data class Config(
    val environment: Environment = Environment.Production,
    val sdkType: String? = null,
    val identityId: String? = null,
    val verificationId: String? = null,
    val showAnalyticsLogs: Boolean = false,
    val fixedLanguage: MetamapLanguage? = null,
    @ColorInt val accentColor: Int? = null,
    @ColorInt val titleTextColor: Int? = null,
    @ColorInt val subtitleTextColor: Int? = null,
    @ColorInt val backgroundColor: Int? = null,
    @ColorInt val lineColor: Int? = null,
    val regularFontName: String? = null,
    val boldFontName: String? = null,
    val additionalDataJsonString: String? = null
) : Parcelable {

    /**
     * Parsed on first access and then cached; a null string gives null, and a string that is not a
     * JSON object makes the JSONObject constructor throw on that first access.
     */
    val additionalDataJson by lazy {
        additionalDataJsonString?.let {
            JSONObject(additionalDataJsonString)
        }
    }

    /**
     * Only the server name and the analytics flag are always written; other fields are added only
     * when non-null, so absent values produce no key rather than a JSON null.
     */
    fun toJson() = JSONObject().apply {
        put("MetaMapServer", environment.name)
        put("showAnalyticsLogs", showAnalyticsLogs)
        sdkType?.let { put("sdkType", sdkType) }
        identityId?.let { put("identityId", identityId) }
        verificationId?.let { put("verificationId", verificationId) }
        accentColor?.let { put("configAccentColor", accentColor) }
        titleTextColor?.let { put("configTitleTextColor", titleTextColor) }
        subtitleTextColor?.let { put("configSubtitleTextColor", subtitleTextColor) }
        backgroundColor?.let { put("configBackgroundColor", backgroundColor) }
        lineColor?.let { put("configLineColor", lineColor) }
        regularFontName?.let { put("regularFont", regularFontName) }
        boldFontName?.let { put("boldFont", boldFontName) }
        // The language is written as its id, the same form fromJsonString passes to
        // MetamapLanguage.languageFromId.
        fixedLanguage?.let { put("fixedLanguage", it.id) }
        // Put the additional params from JSON string
        additionalDataJson?.let {
            // The extra keys are put after the fixed ones, so an extra key with the same name as a
            // fixed key replaces the fixed value in the result.
            for (key in it.keys()) {
                put(key, it.get(key))
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A nullable int field is written as the flag 1 followed by the value, or as the flag 0 alone;
     * for example, accentColor = 5 writes 1 and then 5, while null writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(environment, flags)
        parcel.writeString(sdkType)
        parcel.writeString(identityId)
        parcel.writeString(verificationId)
        // The boolean is stored as an int because the reader tests readInt() != 0.
        parcel.writeInt(if (showAnalyticsLogs) 1 else 0)
        if (fixedLanguage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The language is written inline rather than with writeParcelable, so the reader must
            // call MetamapLanguage.CREATOR directly, as createFromParcel does.
            fixedLanguage.writeToParcel(parcel, flags)
        }
        if (accentColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(accentColor)
        }
        if (titleTextColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(titleTextColor)
        }
        if (subtitleTextColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subtitleTextColor)
        }
        if (backgroundColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(backgroundColor)
        }
        if (lineColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lineColor)
        }
        parcel.writeString(regularFontName)
        parcel.writeString(boldFontName)
        parcel.writeString(additionalDataJsonString)
    }

    class Creator : Parcelable.Creator<Config> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them; if the environment read back
         * is null, the !! throws.
         */
        override fun createFromParcel(parcel: Parcel): Config {
            return Config(
                environment = parcel.readParcelable(Config::class.java.classLoader)!!,
                sdkType = parcel.readString(),
                identityId = parcel.readString(),
                verificationId = parcel.readString(),
                showAnalyticsLogs = parcel.readInt() != 0,
                fixedLanguage = if (parcel.readInt() == 0) null else MetamapLanguage.CREATOR.createFromParcel(parcel),
                accentColor = if (parcel.readInt() == 0) null else parcel.readInt(),
                titleTextColor = if (parcel.readInt() == 0) null else parcel.readInt(),
                subtitleTextColor = if (parcel.readInt() == 0) null else parcel.readInt(),
                backgroundColor = if (parcel.readInt() == 0) null else parcel.readInt(),
                lineColor = if (parcel.readInt() == 0) null else parcel.readInt(),
                regularFontName = parcel.readString(),
                boldFontName = parcel.readString(),
                additionalDataJsonString = parcel.readString()
            )
        }

        /**
         * Supplies an empty array of the requested size for Parcelable array support.
         */
        override fun newArray(size: Int): Array<Config?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Config> = Creator()

        // Builds a Config from a JSON string; keys that are not config keys go into the additional data
        fun fromJsonString(jsonString: String): Config {
            // A malformed string makes this constructor throw a JSONException, and Config creation
            // stops there.
            val jsonObject = JSONObject(jsonString)
            // optString returns an empty string when the key is missing.
            val environment = Environment.environmentFromString(jsonObject.optString("MetaMapServer"))
            // An empty id is treated like a missing one, so no fixed language is set.
            val language = jsonObject.getWithTypeCheck<String>("fixedLanguage")?.takeIf { it.isNotEmpty() }?.let { MetamapLanguage.languageFromId(it) }
            val identityId = jsonObject.getWithTypeCheck<String>("identityId")
            val verificationId = jsonObject.getWithTypeCheck<String>("verificationId")
            // A value of the wrong type, such as the string "true", is logged and treated as
            // absent, so the flag ends up false.
            val showAnalyticsLogs = jsonObject.getWithTypeCheck<Boolean>("showAnalyticsLogs")
            // For example, a key "foo" that is not in configKeys is copied here as-is; with no
            // such keys, the result is the string "{}" rather than null.
            val additionalDataJsonObject = JSONObject().apply {
                jsonObject.keys().forEach {
                    if (!Metadata.configKeys.contains(it)) {
                        put(it, jsonObject.get(it))
                    }
                }
            }

            // Colors and fonts go through the same type check, so a color stored as anything other
            // than an Int is logged and left null.
            return Config(
                environment = environment,
                sdkType = jsonObject.optString("sdkType").takeIf { it.isNotEmpty() },
                identityId = identityId.takeIf { !it.isNullOrEmpty() },
                verificationId = verificationId.takeIf { !it.isNullOrEmpty() },
                showAnalyticsLogs = showAnalyticsLogs ?: false,
                fixedLanguage = language,
                accentColor = jsonObject.getWithTypeCheck("configAccentColor"),
                titleTextColor = jsonObject.getWithTypeCheck("configTitleTextColor"),
                subtitleTextColor = jsonObject.getWithTypeCheck("configSubtitleTextColor"),
                backgroundColor = jsonObject.getWithTypeCheck("configBackgroundColor"),
                lineColor = jsonObject.getWithTypeCheck("configLineColor"),
                regularFontName = jsonObject.getWithTypeCheck("regularFont"),
                boldFontName = jsonObject.getWithTypeCheck("boldFont"),
                additionalDataJsonString = additionalDataJsonObject.toString()
            )
        }

        /**
         * T is reified, so the is check runs against the real type at runtime. The value is
         * returned only if it is a T; a missing value or a mismatched type gives null, and a
         * mismatch is also logged with both type names.
         */
        private inline fun <reified T> JSONObject.getWithTypeCheck(key: String): T? {
            val gotValue = getOrNull(this, key)
            if (gotValue == null) return null
            else {
                if (gotValue is T) return gotValue
                else {
                    Log.e("ParamTypeMismatch", "Value for $key expected to be ${T::class.java.simpleName}, but got ${gotValue::class.java.simpleName}")
                    return null
                }
            }
        }
    }
}
