package com.torrerix.component.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import unnamed.StringCipherUtil

/**
 * Explains why [permission] is needed ([permissionTips]) and asks the system for it; [onGranted] runs
 * once it is granted. With [confirmFirst] the request waits for the dialog's confirm button,
 * otherwise it is made as soon as the dialog opens.
 */
class PermissionRequestDialog(
    private val activity: FragmentActivity,
    private val permission: String,
    private val permissionTips: String,
    private val confirmFirst: Boolean,
    private val onGranted: () -> Unit
) : DialogFragment() {

    private val requestLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        dismissAllowingStateLoss()
        if (granted) {
            onGranted.invoke()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!confirmFirst && savedInstanceState == null) {
            requestLauncher.launch(permission)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity).setMessage(permissionTips)
        if (confirmFirst) {
            builder.setPositiveButton(StringCipherUtil.encode("")) { _, _ -> requestLauncher.launch(permission) }
            builder.setNegativeButton(StringCipherUtil.encode("")) { _, _ -> dismissAllowingStateLoss() }
        }
        return builder.create()
    }
}
