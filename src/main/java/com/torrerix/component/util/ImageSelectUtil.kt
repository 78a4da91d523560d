/*
 * Wires views to a gallery-pick flow: a click checks a runtime permission, requests it once if
 * missing, then launches a pick intent through an activity-result launcher. selectImage registers
 * both of its launchers itself and hands the picked image, copied into app-private storage, to a
 * callback. bindPermissionClick and getStorageImage instead reuse a launcher the caller already
 * registered, so the caller handles the pick result. Per-binding state, a denial counter and for
 * bindPermissionClick the prompt text, lives in Ref holders captured by the click listener, so it
 * survives across clicks. An optional statement view is shown while the system permission prompt
 * is up and hidden once it answers.
 */
package com.torrerix.component.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.PermissionUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Calendar
import kotlin.jvm.internal.Ref
import unnamed.PermissionHelper2
import unnamed.StringCipherUtil

object ImageSelectUtil {

    fun selectImage(
        lifecycleOwner: LifecycleOwner,
        context: Context,
        view: View,
        dialogStatement: String,
        permissionView: View?,
        callback: (String) -> Unit
    ) {
        // 计数在多次点击之间共享
        val permissionDeniedCount = Ref.IntRef()

        // Registration must happen before the owner reaches STARTED, so selectImage belongs in
        // creation code; an owner that is neither a Fragment nor an AppCompatActivity fails the
        // cast with ClassCastException.
        val launcher = ((lifecycleOwner as? Fragment ?: lifecycleOwner as AppCompatActivity) as ActivityResultCaller)
            .registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onImagePicked(permissionView, callback, context, result)
            }

        // Registered next to the picker launcher so that a granted result can start the pick
        // directly.
        val permissionLauncher = ((lifecycleOwner as? Fragment ?: lifecycleOwner as AppCompatActivity) as ActivityResultCaller)
            .registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                onGalleryPermissionResult(permissionView, launcher, context, granted)
            }

        view.setOnClickListener {
            handlePermissionClick(permissionDeniedCount, dialogStatement, permissionView, permissionLauncher, context, launcher, it)
        }
    }

    @SensorsDataInstrumented
    private fun handlePermissionClick(
        permissionDeniedCount: Ref.IntRef,
        statement: String,
        statementView: View?,
        permissionLauncher: ActivityResultLauncher<String>,
        context: Context,
        launcher: ActivityResultLauncher<Intent>,
        it: View
    ) {
        // API 33 (TIRAMISU) and later use a different permission string than older releases; both
        // strings come from StringCipherUtil.encode.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            StringCipherUtil.encode("")
        } else {
            StringCipherUtil.encode("")
        }
        if (!PermissionUtils.isGranted(permission)) {
            val count = permissionDeniedCount.element
            // Only the first click without permission asks the system, and the counter is never
            // reset, so after one refusal later clicks only show a toast. E.g. click 1: count goes
            // 0 to 1 and the prompt appears; the user denies; click 2: count is 1, so only the
            // toast shows.
            if (count == 0) {
                permissionDeniedCount.element = count + 1
                // The text is replaced only for a non-blank statement, and then the view must be a
                // TextView or the cast throws; otherwise the view keeps its existing text.
                if (statement.isNotBlank() && statementView != null) {
                    (statementView as TextView).text = statement
                }
                statementView?.visibility = View.VISIBLE
                permissionLauncher.launch(permission)
            } else {
                Toast.makeText(context, StringCipherUtil.encode(""), Toast.LENGTH_SHORT).show()
            }
        } else {
            // Already granted: the statement view stays untouched and the picker opens at once.
            pickImage(launcher)
        }
        // Reports the click to the analytics SDK on every path.
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    private fun onGalleryPermissionResult(
        statementView: View?,
        launcher: ActivityResultLauncher<Intent>,
        context: Context,
        granted: Boolean
    ) {
        // Hides the statement whichever way the user answered.
        statementView?.visibility = View.GONE
        if (granted) {
            pickImage(launcher)
        } else {
            Toast.makeText(context, StringCipherUtil.encode(""), Toast.LENGTH_SHORT).show()
        }
    }

    private fun onImagePicked(
        statementView: View?,
        onSelected: (String) -> Unit,
        context: Context,
        result: ActivityResult
    ) {
        // A cancelled pick (any other result code) leaves the statement view as it is and never
        // calls the callback.
        if (result.resultCode == Activity.RESULT_OK) {
            val uri = result.data?.data
            statementView?.visibility = View.GONE
            // Copies the content into filesDir before reporting, so the callback gets a file path
            // rather than a Uri; with no Uri in the result it receives an empty string.
            onSelected(uri?.let { copyUriToLocalFile(it, context) } ?: "")
        }
    }

    private fun pickImage(launcher: ActivityResultLauncher<Intent>) {
        // Action and MIME type both come from StringCipherUtil; the result goes to whichever
        // launcher the caller passed in.
        val intent = Intent(StringCipherUtil.encode(""))
        intent.type = StringCipherUtil.encode("")
        launcher.launch(intent)
    }

    fun bindPermissionClick(
        lifecycleOwner: LifecycleOwner,
        context: Context,
        view: View,
        launcher: ActivityResultLauncher<Intent>,
        dialogStatement: String,
        permissionView: TextView?
    ) {
        // 计数与提示文案在多次点击之间共享
        val permissionDeniedCount = Ref.IntRef()
        // Held in a Ref so that fallback text set on a blank-statement click is kept for later
        // clicks.
        val permissionStatement = Ref.ObjectRef<String>()
        permissionStatement.element = dialogStatement

        val permissionLauncher = ((lifecycleOwner as? Fragment ?: lifecycleOwner as AppCompatActivity) as ActivityResultCaller)
            .registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                onTextPermissionResult(permissionView, launcher, context, granted)
            }

        view.setOnClickListener {
            handleStatementClick(permissionStatement, permissionDeniedCount, permissionView, permissionLauncher, context, launcher, it)
        }
    }

    @SensorsDataInstrumented
    private fun handleStatementClick(
        permissionStatement: Ref.ObjectRef<String>,
        permissionDeniedCount: Ref.IntRef,
        statementView: TextView?,
        permissionLauncher: ActivityResultLauncher<String>,
        context: Context,
        launcher: ActivityResultLauncher<Intent>,
        it: View
    ) {
        // Swaps a blank statement for built-in fallback text.
        if (permissionStatement.element.isBlank()) {
            permissionStatement.element = StringCipherUtil.encode("")
        }
        // Unlike handlePermissionClick, the permission checked here is not chosen by API level;
        // the first-click-only request rule is the same.
        if (!PermissionUtils.isGranted(StringCipherUtil.encode(""))) {
            val count = permissionDeniedCount.element
            if (count == 0) {
                permissionDeniedCount.element = count + 1
                // statementView is already typed TextView here, so no cast is needed.
                statementView?.text = permissionStatement.element
                statementView?.visibility = View.VISIBLE
                permissionLauncher.launch(StringCipherUtil.encode(""))
            } else {
                Toast.makeText(context, StringCipherUtil.encode(""), Toast.LENGTH_SHORT).show()
            }
        } else {
            pickImage(launcher)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    private fun onTextPermissionResult(
        statementView: TextView?,
        launcher: ActivityResultLauncher<Intent>,
        context: Context,
        granted: Boolean
    ) {
        // Same result handling as onGalleryPermissionResult, typed for a TextView statement.
        statementView?.visibility = View.GONE
        if (granted) {
            pickImage(launcher)
        } else {
            Toast.makeText(context, StringCipherUtil.encode(""), Toast.LENGTH_SHORT).show()
        }
    }

    fun getStorageImage(activity: FragmentActivity, tips: String, launcher: ActivityResultLauncher<Intent>) {
        // Same API-33 split as handlePermissionClick, written with the numeric level.
        val permission = if (Build.VERSION.SDK_INT >= 33) {
            StringCipherUtil.encode("")
        } else {
            StringCipherUtil.encode("")
        }
        if (!PermissionUtils.isGranted(permission)) {
            // The request and its explanation dialog are left to PermissionHelper2, which receives
            // tips as its text; pickImage runs only when it invokes the trailing lambda.
            PermissionHelper2.requestWithDialog(
                activity,
                StringCipherUtil.encode(""),
                tips
            ) {
                pickImage(launcher)
            }
        } else {
            pickImage(launcher)
        }
    }

    /** 将 Uri 内容复制到 filesDir 下的新文件并返回该文件路径 */
    fun copyUriToLocalFile(uri: Uri, context: Context): String {
        // The name is the current time in milliseconds plus a fixed suffix, so each copy lands in
        // a new file in filesDir, unique per millisecond.
        val filePath = context.filesDir.toString() + "/" + Calendar.getInstance().timeInMillis + StringCipherUtil.encode("")
        val destFile = File(filePath)
        // A null stream from the resolver returns early, before any file is created.
        val inputStream = context.contentResolver.openInputStream(uri) ?: return StringCipherUtil.encode("")
        val outputStream = FileOutputStream(destFile)
        // The explicit closes below matter when copyStream stops on an IOException before closing
        // its wrappers.
        copyStream(inputStream, outputStream)
        inputStream.close()
        outputStream.close()
        return filePath
    }

    private fun copyStream(input: InputStream, output: OutputStream) {
        // Copies in 2048-byte chunks, e.g. a 5000-byte image may take reads of 2048, 2048 and 904
        // bytes, then read returns -1 and the loop ends.
        val size = 2 * 1024
        val buf = ByteArray(size)
        val inputBuf = BufferedInputStream(input)
        val outputBuf = BufferedOutputStream(output)
        try {
            var bytesRead: Int
            do {
                bytesRead = inputBuf.read(buf, 0, size)
                if (bytesRead > 0) {
                    outputBuf.write(buf, 0, bytesRead)
                }
            } while (bytesRead > 0)
            // Flushing before close pushes the last buffered chunk to the file.
            outputBuf.flush()
            outputBuf.close()
            inputBuf.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
