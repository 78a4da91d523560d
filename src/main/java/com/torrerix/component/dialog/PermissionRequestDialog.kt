package com.torrerix.component.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import unnamed.StringCipherUtil

/**
 * Explains why [permission] is needed ([permissionTips]) and asks the system for it; [onGranted] runs
 * once it is granted. With [confirmFirst] the request waits for the dialog's confirm button,
 * otherwise it is made as soon as the dialog opens. The answer comes back through the activity, so it
 * arrives even after the dialog has closed.
 */
class PermissionRequestDialog(
    private val activity: FragmentActivity,
    private val permission: String,
    private val permissionTips: String,
    private val confirmFirst: Boolean,
    private val onGranted: () -> Unit
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!confirmFirst && savedInstanceState == null) {
            request()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity).setMessage(permissionTips)
        if (confirmFirst) {
            builder.setPositiveButton(StringCipherUtil.encode("")) { _, _ -> request() }
            builder.setNegativeButton(StringCipherUtil.encode(""), null)
        }
        return builder.create()
    }

    private fun request() {
        var launcher: ActivityResultLauncher<String>? = null
        launcher = activity.activityResultRegistry.register(
            permission + "#" + System.identityHashCode(this),
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            launcher?.unregister()
            dismissAllowingStateLoss()
            if (granted) {
                onGranted.invoke()
            }
        }
        launcher.launch(permission)
    }
}
