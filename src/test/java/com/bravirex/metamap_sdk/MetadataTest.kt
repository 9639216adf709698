package com.bravirex.metamap_sdk

import com.bravirex.metamap_sdk.metadata.Environment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MetadataTest {

    @Test
    fun builderRoutesConfigKeysToConfigAndOtherKeysToAdditionalData() {
        // identityId reaches both the config and the additional data; the accent colour goes to
        // the config only.
        val metadata = Metadata.Builder()
            .identityId("identity-1")
            .additionalData(Metadata.ENV_KEY, "staging")
            .additionalData(Metadata.KEY_ACCENT_COLOR, 0x112233)
            .additionalData("customerKey", "value")
            .build()

        val config = metadata.config
        assertEquals(Environment.Staging, config.environment)
        assertEquals("identity-1", config.identityId)
        assertEquals(0x112233, config.accentColor)
        val additional = config.additionalDataJson!!
        assertEquals("value", additional.getString("customerKey"))
        assertEquals("identity-1", additional.getString(Metadata.KEY_IDENTITY_ID))
        assertFalse(additional.has(Metadata.KEY_ACCENT_COLOR))
    }

    @Test
    fun valueOfWrongTypeIsDroppedAndEmptyServerMeansProduction() {
        // A string under a colour key is dropped, not coerced. With no ENV_KEY at all, the
        // environment is Production.
        val config = Metadata.Builder()
            .additionalData(Metadata.KEY_LINE_COLOR, "not a colour")
            .build()
            .config

        assertNull(config.lineColor)
        assertEquals(Environment.Production, config.environment)
    }
}
