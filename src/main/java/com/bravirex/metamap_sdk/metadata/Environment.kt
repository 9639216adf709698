/*
 * Models the backend a verification session targets as a closed set of three Parcelable cases.
 * Production has a null name, Staging the fixed name "staging", and Devel whatever name it was
 * built with. Each case has its own static CREATOR, so a parcel must be read back with the CREATOR
 * of the case that wrote it. environmentFromString turns a plain string back into one of the
 * cases.
 */
package com.bravirex.metamap_sdk.metadata

import android.os.Parcel
import android.os.Parcelable

/**
 * The environment that the verification session will run against.
 */
sealed class Environment(val name: String?) : Parcelable {
    /**
     * The production environment.
     */
    object Production : Environment(null) {

        @JvmField
        val CREATOR: Parcelable.Creator<Production> = object : Parcelable.Creator<Production> {

            override fun createFromParcel(parcel: Parcel): Production {
                // Reads and discards the placeholder int from writeToParcel so the parcel position
                // stays in step, then returns the one shared instance instead of building a new
                // one.
                parcel.readInt()
                return Production
            }

            override fun newArray(size: Int): Array<Production?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The int only marks the entry; its value is never checked when read back.
            out.writeInt(1)
        }
    }

    /**
     * A development environment.
     *
     * @property develName the name of the dev environment that you're running against.
     */
    class Devel(val develName: String) : Environment(develName) {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Devel> = object : Parcelable.Creator<Devel> {

                override fun createFromParcel(parcel: Parcel): Devel {
                    // The !! throws if this slot holds null, but writeToParcel always writes the
                    // non-null develName, so a matching write and read never reach it.
                    return Devel(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Devel?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(develName)
        }

        /**
         * A Devel prints as its bare name, e.g. Devel("qa1") prints qa1, while the two objects
         * keep the default toString.
         */
        override fun toString(): String {
            return develName
        }
    }

    /**
     * The staging environment.
     */
    object Staging : Environment(STAGING_ENV_NAME) {

        @JvmField
        val CREATOR: Parcelable.Creator<Staging> = object : Parcelable.Creator<Staging> {

            override fun createFromParcel(parcel: Parcel): Staging {
                // Uses the same placeholder handling as Production: skip the int, return the
                // singleton.
                parcel.readInt()
                return Staging
            }

            override fun newArray(size: Int): Array<Staging?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    companion object {

        private const val PREFIX_DEV_ENV_NAME = "devel"
        private const val STAGING_ENV_NAME = "staging"

        // "staging" maps to Staging, any other non-empty name to Devel, an empty one to Production
        internal fun environmentFromString(envString: String): Environment {
            // The match is exact and case-sensitive, so "Staging" with a capital S becomes a Devel
            // named Staging.
            return if (envString == STAGING_ENV_NAME) {
                Staging
            } else if (envString.isNotEmpty()) {
                Devel(envString)
            } else {
                Production
            }
        }
    }
}
