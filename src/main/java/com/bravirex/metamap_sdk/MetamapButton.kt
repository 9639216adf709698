/*
 * A CardView button that inflates its label layout, applies colors and text from XML attributes,
 * and on click starts the verification flow through MetamapSdk. One of the setParams overloads
 * must run before a click, or a toast appears instead. When a launcher has been stored, the
 * launcher variant of startFlow is used; otherwise the request-code variant is used. Metadata is
 * re-wrapped around a copied Config both in setParams and before each start.
 */
package com.bravirex.metamap_sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.bravirex.sdk_components.core.utils.Util
import com.bravirex.sdk_components.core.utils.setSingleClickListener

/**
 * The [CardView] to display button with logo.
 */
public class MetamapButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Reads and writes go straight to labelTextView, so the layout must already be inflated; init
     * does that before assigning text.
     */
    public var text: CharSequence
        get() = labelTextView.text
        set(value) {
            labelTextView.text = value
        }

    /**
     * These keep the last colors applied through setButtonColor and setTextColor.
     */
    private var buttonColor: Int = 0
    private var buttonTextColor: Int = 0

    private var activity: Activity? = null
    private var flowId: String? = null
    private var metadata: Metadata? = null
    private var clientId: String? = null
    private var launcher: ActivityResultLauncher<Intent>? = null
    /**
     * Only the non-launcher startFlow call uses this.
     */
    private var requestCode: Int = MetamapSdk.DEFAULT_REQUEST_CODE
    private var configurationId: String? = null
    private var encryptionConfigurationId: String? = null
    /**
     * Defaults to a no-op; only the launcher overload of setParams replaces it, though both
     * startFlow calls receive it.
     */
    private var verificationStartListener: (String, String) -> Unit = { _, _ -> }

    /**
     * White anti-aliased fill used by onDraw for the circle.
     */
    private val paint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.FILL
        flags = Paint.ANTI_ALIAS_FLAG
    }

    /**
     * Lazy, so findViewById runs only after init has inflated the layout into this card.
     */
    private val labelTextView: TextView by lazy {
        findViewById(R.id.tvLabelText)
    }

    init {
        // Attaching to root makes the inflated views children of this card, which is where
        // labelTextView is looked up.
        LayoutInflater.from(context)
            .inflate(R.layout.metamap_fragment_login_button, this, true)
        radius = resources.getDimensionPixelSize(R.dimen.mm_button_corner_radius).toFloat()
        minimumHeight = resources.getDimensionPixelSize(R.dimen.mm_button_min_height)

        // attrs may be null, and then every getColor and getString below falls back to its
        // default.
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.MetamapLoginButton, 0, 0)

        with(typedArray) {

            buttonColor = getColor(
                R.styleable.MetamapLoginButton_color,
                ContextCompat.getColor(context, R.color.metamap_appearance_accent_color)
            )

            buttonTextColor = getColor(
                R.styleable.MetamapLoginButton_textColor,
                ContextCompat.getColor(context, R.color.metamap_primary_text_inverse)
            )

            setCardBackgroundColor(buttonColor)
            setTextColor(buttonTextColor)

            // With no text attribute, the label falls back to the built-in string resource.
            text = getString(R.styleable.MetamapLoginButton_text) ?: context.getString(
                R.string.metamap_label_verify_me
            )
            // Recycle only after all attribute reads, since the TypedArray can't be used
            // afterwards.
            recycle()
        }

        setSingleClickListener {
            // The toast shows when activity is null; a null clientId also makes the inner let
            // yield null, which reaches it too. Before starting, the stored metadata is replaced
            // by a new Metadata around a copied Config.
            activity?.let { activity ->
                clientId?.let { clientId ->
                    metadata = metadata?.let { metadata ->
                        Metadata(metadata.config.copy())
                    }
                    // A stored launcher wins over requestCode; nothing in this class ever clears
                    // it.
                    if (launcher != null) launcher?.let { launcher ->
                        MetamapSdk.startFlow(
                            launcher,
                            activity,
                            clientId,
                            flowId,
                            metadata,
                            configurationId,
                            encryptionConfigurationId,
                            verificationStartListener
                        )
                    }
                    else MetamapSdk.startFlow(
                        activity,
                        clientId,
                        flowId,
                        metadata,
                        requestCode,
                        configurationId,
                        encryptionConfigurationId,
                        verificationStartListener
                    )
                }
            } ?: showMissingParamsError()
        }
    }

    /**
     * Example: height 48px at density 1 gives radius 86.4 and center x of 80 − 86.4 = −6.4, so the
     * circle covers the full height and its right edge sits at x = 80.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Draw a circle with radius 1.8 * height whose right edge sits 80dp from the left.
        canvas.drawCircle(
            Util.dpToPx(context, 80f) - (height * 1.8f),
            (height / 2f),
            height * 1.8f, paint
        )
    }

    /**
     * Assign text color to the label.
     *
     * @param buttonTextColor The color assigned to label [TextView].
     */
    public fun setTextColor(buttonTextColor: Int) {
        // Storing the color keeps the buttonTextColor field in step with what is shown.
        labelTextView.setTextColor(buttonTextColor)
        this.buttonTextColor = buttonTextColor
    }

    /**
     * Assign color to the button's background.
     *
     * @param buttonColor The color assigned to root [CardView].
     */
    public fun setButtonColor(buttonColor: Int) {
        // Like setTextColor, this applies the color and records it.
        setCardBackgroundColor(buttonColor)
        this.buttonColor = buttonColor
    }

    /**
     * Assigns required and optional params.
     *
     * @param activity The calling [Activity].
     * @param clientId Client genearated unique identifier.
     * @param flowId Unique identifier of flow defined in Developer console.
     * @param metadata Subject data and other feature parameters.
     * @param requestCode A request code used when starting the flow.
     */
    @JvmOverloads
    public fun setParams(
        activity: Activity,
        clientId: String,
        flowId: String? = null,
        metadata: Metadata? = null,
        requestCode: Int = MetamapSdk.DEFAULT_REQUEST_CODE,
        configurationId: String? = null,
        encryptionConfigurationId: String? = null,
    ) {
        this.activity = activity
        this.clientId = clientId
        this.flowId = flowId
        // Keeps a new Metadata around a copy of the caller's Config instead of the caller's
        // instance.
        this.metadata = metadata?.let { Metadata(metadata.config.copy()) }
        // This overload leaves launcher and the start listener untouched, so a launcher set
        // earlier is still used on click.
        this.requestCode = requestCode
        this.configurationId = configurationId
        this.encryptionConfigurationId = encryptionConfigurationId
    }

    /**
     * Assigns required and optional params.
     *
     * @param launcher The [ActivityResultLauncher].
     * @param activity The calling [Activity].
     * @param clientId Client genearated unique identifier.
     * @param flowId Unique identifier of flow defined in Developer console.
     * @param metadata Subject data and other feature parameters.
     */
    @Suppress("unused")
    @JvmOverloads
    public fun setParams(
        launcher: ActivityResultLauncher<Intent>,
        activity: Activity,
        clientId: String,
        flowId: String? = null,
        metadata: Metadata? = null,
        configurationId: String? = null,
        encryptionConfigurationId: String? = null,
        verificationStarted: (String, String) -> Unit = { _, _ -> }
    ) {
        // requestCode is not set here, so it keeps its previous value, which the launcher path
        // ignores anyway.
        this.launcher = launcher
        this.activity = activity
        this.clientId = clientId
        this.flowId = flowId
        this.encryptionConfigurationId = encryptionConfigurationId
        this.metadata = metadata?.let { Metadata(metadata.config.copy()) }
        this.configurationId = configurationId
        this.verificationStartListener = verificationStarted
    }

    private fun showMissingParamsError() {
        // The message is fixed English text, not a string resource.
        Toast.makeText(context, "Params are not set.", Toast.LENGTH_SHORT).show()
    }
}
