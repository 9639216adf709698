package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody

/**
 * Interface for mapping [ResponseBody] object to data entity.
 * @param T destination data entity.
 */
interface ResponseMapper<T : Any> {

    /**
     * Transform from [ResponseBody] to generic object
     */
    fun map(responseBody: ResponseBody): T
}
