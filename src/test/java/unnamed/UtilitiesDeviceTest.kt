package unnamed

import android.Manifest
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Device id, permission checks and the packed channel of the utilities part. */
@RunWith(RobolectricTestRunner::class)
class UtilitiesDeviceTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun androidIdIsTheDeviceId() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        assertEquals("a1b2c3", DeviceIdProvider3.getAndroidId(app))
        assertEquals("a1b2c3", DeviceInfo2.getDeviceId(app))
    }

    @Test
    fun storageReadNeedsAllThreeMediaPermissionsFromLevel33() {
        val helper = Api33PermissionHelper()
        assertTrue(helper.isPermissionGranted(app, Manifest.permission.WRITE_EXTERNAL_STORAGE))
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        assertFalse(helper.checkPermission(app, Manifest.permission.READ_EXTERNAL_STORAGE))
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        assertTrue(helper.checkPermission(app, Manifest.permission.READ_EXTERNAL_STORAGE))
        assertFalse(helper.checkPermission(app, Manifest.permission.CAMERA))
        assertTrue(PermissionImplLegacy().checkPermission(app, Manifest.permission.CAMERA))
    }

    @Test
    fun channelIsReadFromTheApkSigningBlock() {
        val apk = File(tmp.root, "app.apk")
        apk.writeBytes(apkWithSigningBlock(mapOf(0x71777777 to "huawei".toByteArray(), 7 to byteArrayOf(1))))
        assertEquals("huawei", ApkChannelReader.readString(apk, 0x71777777))
        assertNull(ApkChannelReader.readString(apk, 0x1234))
        val plain = File(tmp.root, "plain.zip").apply { writeBytes(ByteArray(100)) }
        assertNull(ApkChannelReader.readString(plain, 0x71777777))
    }

    /** Zip entries, then an APK signing block with the pairs, then an empty central directory and its end record. */
    private fun apkWithSigningBlock(pairs: Map<Int, ByteArray>): ByteArray {
        fun le(size: Int, fill: ByteBuffer.() -> Unit) =
            ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN).apply(fill).array()
        val body = ByteArrayOutputStream()
        pairs.forEach { (id, value) ->
            body.write(le(12) { putLong(4L + value.size); putInt(id) })
            body.write(value)
        }
        val size = body.size() + 24L
        val out = ByteArrayOutputStream()
        out.write(ByteArray(32) { 7 })
        out.write(le(8) { putLong(size) })
        out.write(body.toByteArray())
        out.write(le(8) { putLong(size) })
        out.write("APK Sig Block 42".toByteArray())
        val centralDir = out.size()
        out.write(le(22) { putInt(0x06054b50); position(16); putInt(centralDir) })
        return out.toByteArray()
    }
}
