package com.bravirex.sdk_components.featue_common.ui.verification

import android.app.Activity
import android.content.Intent
import android.content.pm.ProviderInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.bravirex.metamap_sdk.Metadata
import com.bravirex.metamap_sdk.MetamapSdk
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.SdkStartUpProvider
import com.bravirex.sdk_components.core.DependencyProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class VerificationActivityTest {

    /**
     * A local address where no server listens, so the prefetch's first request fails.
     */
    private val unusedServer = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}"

    private val metadata = Metadata.Builder()
        .additionalData(Metadata.ENV_KEY, unusedServer)
        .build()

    @Before
    fun setUp() {
        // As in an app: the manifest's start-up provider is attached to the application (and
        // created) before any activity.
        SdkStartUpProvider().attachInfo(
            RuntimeEnvironment.getApplication(),
            ProviderInfo().apply { authority = "com.bravirex.metamap_sdk.metamap.startup" }
        )
    }

    @After
    fun tearDown() {
        DependencyProvider.clear()
    }

    @Test
    fun aFailedPrefetchShowsTheErrorScreenAndCloseCancels() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent: Intent = MetamapSdk.createFlowIntent(host, "client-1", null, metadata, null, null)

        val controller = Robolectric.buildActivity(VerificationActivity::class.java, intent).setup()
        val activity = controller.get()
        val errorComponent = activity.findViewById<View>(R.id.errorComponent)
        // The token request runs off the main thread; its failure comes back to the main looper.
        val deadline = System.currentTimeMillis() + 20_000
        while (errorComponent.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(View.VISIBLE, errorComponent.visibility)
        assertEquals(
            activity.getString(R.string.metamap_label_something_went_wrong),
            errorComponent.findViewById<TextView>(R.id.tvErrorTitle).text.toString()
        )
        assertEquals(View.GONE, activity.findViewById<View>(R.id.pbProgress).visibility)
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer))

        // Nothing to come back to before the flow is loaded: close cancels the verification.
        activity.findViewById<View>(R.id.ivClose).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        // No verification was created, so the host gets no ids.
        assertNull(shadowOf(activity).resultIntent.getStringExtra(MetamapSdk.ARG_VERIFICATION_ID))
    }
}
