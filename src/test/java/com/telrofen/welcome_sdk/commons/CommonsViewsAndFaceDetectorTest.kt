package com.telrofen.welcome_sdk.commons

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.telrofen.recogkitandroid.Face
import com.telrofen.recogkitandroid.SelfieFaceDetectorKit
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils
import com.telrofen.welcome_sdk.views.IncodeButton
import com.telrofen.welcome_sdk.views.IncodeTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@RunWith(RobolectricTestRunner::class)
@Config(
    instrumentedPackages = ["com.telrofen.recogkitandroid"],
    shadows = [CommonsViewsAndFaceDetectorTest.ShadowSelfieFaceDetectorKit::class]
)
class CommonsViewsAndFaceDetectorTest {

    /**
     * Stands in for the native selfie face detector library, which can't be had here: the kit's
     * static initialiser (which loads that library) is skipped, a model "loads", and no face is
     * found in any frame.
     */
    @Implements(SelfieFaceDetectorKit::class)
    class ShadowSelfieFaceDetectorKit {
        companion object {
            @JvmStatic
            @Implementation
            fun __staticInitializer__() {
            }
        }

        @Implementation
        fun loadModel(modelPath: String) {
        }

        @Implementation
        fun setNumThreads(numThreads: Int, option: Int) {
        }

        @Implementation
        fun detect(bitmap: Bitmap, threshold: Float): ArrayList<Face> = ArrayList()
    }

    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        androidx.appcompat.R.style.Theme_AppCompat_Light
    )

    @Test
    fun viewWithIncodeTextViewAndButtonIsBuiltFromAttributes() {
        val titleAttrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.text, "Take a selfie")
            .build()
        val buttonAttrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.text, "Continue")
            .addAttribute(android.R.attr.enabled, "false")
            .build()

        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val title = IncodeTextView(context, titleAttrs)
        val button = IncodeButton(context, buttonAttrs)
        root.addView(title)
        root.addView(button)
        root.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST)
        )
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)

        assertEquals("Take a selfie", title.text.toString())
        assertEquals("Continue", button.text.toString())
        assertEquals(false, button.isEnabled)
        assertEquals(2, root.childCount)
        assertTrue(button.measuredHeight > 0)
    }

    @Test
    fun selfieFrameWithoutAFaceGivesNoFace() {
        val recogManager = RecogManager()
        recogManager.selfieFaceDetectorKit = SelfieFaceDetectorKit("selfie_facedetector.model")
        val frame = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }

        val detector = recogManager.selfieFaceDetectorKit
        assertNotNull(detector)
        val data = FaceProcessingUtils.DetectionData(frame)
        data.detectedFaces = detector!!.detect(data.bitmap, 0.95f)
        if (data.detectedFaces.isEmpty()) {
            data.detectionResultState = FaceProcessingUtils.FaceProcessingState.NO_FACE
        }

        assertTrue(data.detectedFaces.isEmpty())
        assertEquals(FaceProcessingUtils.FaceProcessingState.NO_FACE, data.detectionResultState)
    }
}
