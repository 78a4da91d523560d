package unnamed

import android.hardware.Camera
import android.media.CamcorderProfile
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.picture.PictureRecorder
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.size.AspectRatio
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamcorderProfile
import org.robolectric.shadows.ShadowCamera

@RunWith(RobolectricTestRunner::class)
class ImagingCameraTest {

    @Test
    fun readsWhatTheOpenedCameraSupports() {
        // The device: one back camera (Robolectric's camera stand-in) that records 640x480.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_480P,
            ShadowCamcorderProfile.createProfile(0, CamcorderProfile.QUALITY_480P, 0, 0, 0, 30, 640, 480, 0, 0, 0, 0))
        val camera = Camera.open(0)
        val params = camera.parameters
        shadowOf(params).initSupportedPreviewSizes()
        shadowOf(params).addSupportedPreviewSize(640, 480)
        shadowOf(params).addSupportedPreviewSize(1280, 720)

        val capabilities = CameraCapabilities(params, 0, false)

        assertEquals(setOf(Facing.BACK), capabilities.facings)
        assertTrue(Flash.OFF in capabilities.flashModes)
        assertTrue(capabilities.pictureSizes.isNotEmpty())
        // Only preview sizes within the recording profile are kept.
        assertEquals(setOf(Dimensions(640, 480)), capabilities.previewSizes)
        assertEquals(setOf(AspectRatio.of(4, 3)), capabilities.previewAspectRatios)
        assertTrue(capabilities.minFps <= capabilities.maxFps)
        camera.release()
    }

    @Test
    fun takesAPictureThroughTheCameraController() {
        // The device: Robolectric's camera stand-in, which fires the shutter and hands back the JPEG bytes.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        val camera = Camera.open(0)
        // CameraView's result stub has a package-private constructor (the engine makes it).
        val stub = PictureResult.Stub::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        val events = mutableListOf<String>()
        var delivered: PictureResult.Stub? = null
        var error: Exception? = Exception("not delivered")
        val listener = object : PictureRecorder.PictureResultListener {
            override fun onPictureShutter(didPlaySound: Boolean) { events += "shutter $didPlaySound" }
            override fun onPictureResult(result: PictureResult.Stub?, e: Exception?) { events += "result"; delivered = result; error = e }
        }
        // A full-picture controller on the first commit's base: take() asks the device and dispatches what it gets.
        val controller = object : AbstractCameraComponent(stub, listener) {
            override fun take() {
                camera.takePicture({ dispatchOnShutter(true) }, null) { data, _ -> stub.data = data; dispatchResult() }
            }
        }

        controller.take()

        assertEquals(listOf("shutter true", "result"), events)
        assertSame(stub, delivered)
        assertTrue(stub.data != null)
        assertNull(error)
        camera.release()
    }
}
