package com.bravirex.sdk_components.featue_common.ui.verification

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle

/**
 * Tells when the SDK's VerificationActivity is created ([onCreate]) and when it is gone for good
 * ([onFinishing]: destroyed while finishing, after its fragments, so not on a configuration
 * change). Other activities are ignored.
 */
open class DefaultVerificationActivityLifeCycleListener : Application.ActivityLifecycleCallbacks {

    open fun onCreate() {}

    open fun onFinishing() {}

    /**
     * This also fires when the activity is recreated after a configuration change.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity.isVerificationActivity()) onCreate()
    }

    /**
     * Below Android 10, onActivityPostDestroyed is never called, so this is the only destroy hook.
     * From 10 on, only the post callback handles it, so onFinishing runs once.
     */
    override fun onActivityDestroyed(activity: Activity) {
        // From Android 10 the post-destroy callback comes once the fragments are destroyed too.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) onDestroyed(activity)
    }

    override fun onActivityPostDestroyed(activity: Activity) {
        onDestroyed(activity)
    }

    private fun onDestroyed(activity: Activity) {
        // isFinishing is false on a configuration change, so a recreation does not report the end.
        if (activity.isVerificationActivity() && activity.isFinishing) onFinishing()
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    /**
     * Matched by exact class name, so a subclass of VerificationActivity is not recognised.
     */
    private fun Activity.isVerificationActivity() =
        javaClass.name == VERIFICATION_ACTIVITY_CLASS_NAME

    private companion object {
        const val VERIFICATION_ACTIVITY_CLASS_NAME =
            "com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity"
    }
}
