/*
 * Carries the outcome of a geolocation step: a ResultCode, an optional error, optional address
 * fields and a latitude/longitude pair. The overloaded constructors store what the caller passes
 * and default the rest, so address fields read null and coordinates read 0.0 when not given.
 */
package com.telrofen.welcome_sdk.results

import com.telrofen.welcome_sdk.IncodeWelcome

class GeolocationResult : BaseResult {
    @JvmField
    val addressFields: IncodeWelcome.AddressFields?
    @JvmField
    val latitude: Double
    @JvmField
    val longitude: Double

    constructor(resultCode: ResultCode) : super(resultCode,) {
        addressFields = null
        longitude = 0.0
        // Latitude is copied from the just-set longitude, so both coordinates end up 0.0.
        latitude = longitude
    }

    constructor(resultCode: ResultCode, error: Throwable?) : super(resultCode, error) {
        addressFields = null
        longitude = 0.0
        latitude = longitude
    }

    constructor(resultCode: ResultCode, error: Throwable?, fields: IncodeWelcome.AddressFields?) : super(resultCode, error) {
        addressFields = fields
        longitude = 0.0
        latitude = longitude
    }

    /**
     * Only latitude is taken here; longitude stays 0.0, so a latitude of 19.4 gives the pair
     * (19.4, 0.0).
     */
    constructor(resultCode: ResultCode, error: Throwable?, fields: IncodeWelcome.AddressFields?, latitude: Double) : super(resultCode, error) {
        addressFields = fields
        longitude = 0.0
        this.latitude = latitude
    }

    constructor(resultCode: ResultCode, error: Throwable?, addressFields: IncodeWelcome.AddressFields?, latitude: Double, longitude: Double) : super(resultCode, error) {
        this.addressFields = addressFields
        this.latitude = latitude
        this.longitude = longitude
    }

    override fun toString(): String {
        return ("GeolocationResult{" +
                "addressFields=" + addressFields +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                '}')
    }
}
