package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.torrerix.component.activity.ComponentTabActivity
import com.torrerix.component.dialog.PermissionRequestDialog
import com.torrerix.component.fragment.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeaturesRoutingPermissionTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun urlOpensTheTabScreenOnTheFragmentItsHostNames() {
        val launcher = Robolectric.buildActivity(ComponentTabActivity::class.java).setup().get()
        UrlRouter.openUrl(launcher, "page://" + MineFragment::class.java.name + "?=trip1")
        val screen = Robolectric.buildActivity(ComponentTabActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = screen.supportFragmentManager.fragments.single()
        assertEquals(MineFragment::class.java, page.javaClass)
        assertEquals("trip1", page.requireArguments().getString(""))
    }

    @Test
    fun grantedPermissionRunsAtOnceElseTheDialogAsksForIt() {
        val activity = Robolectric.buildActivity(ComponentTabActivity::class.java).setup().get()
        var granted = 0
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        PermissionHelper2.requestWithDialog(activity, Manifest.permission.CAMERA, "camera") { granted++ }
        assertEquals(1, granted)

        PermissionHelper2.requestWithDialog(activity, Manifest.permission.RECORD_AUDIO, "to record your voice") { granted++ }
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<PermissionRequestDialog>().single()
        val alert = dialog.requireDialog() as AlertDialog
        assertEquals("to record your voice", alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(1, granted)

        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, granted)
        assertFalse(dialog.isAdded)
    }
}
