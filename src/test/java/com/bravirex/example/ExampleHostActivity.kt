package com.bravirex.example

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bravirex.metamap_sdk.Metadata
import com.bravirex.metamap_sdk.MetamapButton
import com.bravirex.metamap_sdk.MetamapSdk
import com.bravirex.metamap_sdk.R

/**
 * The example host: an app screen with a [MetamapButton] that starts a verification flow
 * ([MetamapSdk.startFlow]) and shows the result the SDK hands back. The SDK is pointed at the
 * verification backend with the `local` environment, whose address is the system property
 * `metamap.server.url`.
 */
class ExampleHostActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.example_host_activity)
        val metadata = Metadata.Builder().additionalData(Metadata.ENV_KEY, "local").build()
        findViewById<MetamapButton>(R.id.metamapButton).setParams(this, CLIENT_ID, FLOW_ID, metadata)
    }

    @Deprecated("The SDK answers through onActivityResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != MetamapSdk.DEFAULT_REQUEST_CODE) return
        findViewById<TextView>(R.id.tvResult).text = if (resultCode == RESULT_OK) {
            "Verified: ${data?.getStringExtra(MetamapSdk.ARG_VERIFICATION_ID)}" +
                " (identity ${data?.getStringExtra(MetamapSdk.ARG_IDENTITY_ID)})"
        } else {
            "Cancelled: ${data?.getStringExtra(MetamapSdk.ARG_VERIFICATION_ID)}"
        }
    }

    companion object {
        const val CLIENT_ID = "standin-client"
        const val FLOW_ID = "standin-flow"
    }
}
