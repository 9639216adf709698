/*
 * Reports whether Huawei Mobile Services can be used on the device, and returns false on any
 * failure.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import com.huawei.hms.api.ConnectionResult
import com.huawei.hms.api.HuaweiMobileServicesUtil
import kotlin.jvm.JvmStatic
import timber.log.Timber

object HuaweiUtils {

    @JvmStatic
    fun isHmsAvailable(context: Context): Boolean {
        try {
            val isHmsAvailable =
                HuaweiMobileServicesUtil.isHuaweiMobileServicesAvailable(context)
            return isHmsAvailable == ConnectionResult.SUCCESS
        } catch (e: Exception) {
            Timber.e(e)
        } catch (e: NoClassDefFoundError) {
            Timber.e(e)
        }

        return false
    }
}
