package com.telrofen.welcome_sdk.ui.name

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.telrofen.welcome_sdk.FlowConfig
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.SdkMode
import com.bravirex.metamap_sdk.R
import com.telrofen.welcome_sdk.results.NameResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.views.IncodeButton
import com.telrofen.welcome_sdk.views.IncodeEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The name module run from an onboarding section in capture-only mode (no server): the screen
 * accepts only a name, and the name bus hands the entered name to the section's listener.
 */
@RunWith(RobolectricTestRunner::class)
class NameModuleTest {

    @Test
    fun nameScreenValidatesInputAndPublishesTheNameToTheListener() {
        val application = RuntimeEnvironment.getApplication()
        val incodeWelcome = IncodeWelcome.Builder(application).setSdkMode(SdkMode.CAPTURE_ONLY).build()
        val results = mutableListOf<NameResult>()
        var completed = false
        incodeWelcome.startOnboardingSection(application, FlowConfig.Builder().addName().build(),
            object : IncodeWelcome.OnboardingListener() {
                override fun onAddNameCompleted(result: NameResult) {
                    results.add(result)
                }

                override fun onOnboardingSectionCompleted(flowTag: String) {
                    completed = true
                }
            })

        val started = shadowOf(application).nextStartedActivity
        assertNotNull(started)
        assertEquals(NameActivity::class.java.name, started.component!!.className)
        val activity = Robolectric.buildActivity(NameActivity::class.java, started).setup().get()
        val nameField = activity.findViewById<IncodeEditText>(R.id.etName)
        val continueButton = activity.findViewById<IncodeButton>(R.id.btnContinue)

        nameField.setText("R2-D2 #1")
        assertFalse(continueButton.isEnabled)
        nameField.setText("  Ana   María  López ")
        assertTrue(continueButton.isEnabled)

        continueButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, results.size)
        assertEquals(ResultCode.SUCCESS, results[0].resultCode)
        assertEquals("Ana María López", results[0].name)
        assertTrue(completed)
        assertTrue(activity.isFinishing)
    }
}
