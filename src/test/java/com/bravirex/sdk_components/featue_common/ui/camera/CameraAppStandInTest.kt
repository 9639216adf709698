package com.bravirex.sdk_components.featue_common.ui.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.bravirex.sdk_components.core.utils.Util
import com.bravirex.sdk_components.core.utils.getImagePath
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The camera app stand-in answers the picture request the camera screens fall back to: the
 * TakePicture contract, the SDK's scratch file shared through its FileProvider.
 */
@RunWith(RobolectricTestRunner::class)
class CameraAppStandInTest {

    class HostActivity : ComponentActivity() {
        var result: Boolean? = null
        val takePicture: ActivityResultLauncher<Uri> =
            registerForActivityResult(ActivityResultContracts.TakePicture()) { result = it }
    }

    @Test
    fun pictureRequestGetsThePictureFile() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val picture = File.createTempFile("picture", ".jpg").apply {
            outputStream().use {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
                    .apply { eraseColor(Color.RED) }
                    .compress(Bitmap.CompressFormat.JPEG, 90, it)
            }
        }
        val target = File(activity.getImagePath("temp"))
        val uri = FileProvider.getUriForFile(activity, Util.fileProviderAuthority(activity), target)

        activity.takePicture.launch(uri)
        assertTrue(CameraAppStandIn.deliverPicture(activity, picture))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, activity.result)
        val written = BitmapFactory.decodeFile(target.absolutePath)
        assertEquals(40, written.width)
        assertEquals(30, written.height)
    }
}
