/*
 * Helpers to open a URI or local file in another app, check whether a package is installed, and
 * launch an app by package name. openFile turns a path into a Uri and passes it to openUri, which
 * builds the intent and starts it through startActivitySafely.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

object AppUtils2 {

    /**
     * Catches any exception from startActivity, prints it and returns false; true only means the
     * call returned without throwing.
     */
    private fun startActivitySafely(context: Context, intent: Intent?) = try {
        context.startActivity(intent)
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    fun openUri(uri: Uri?, context: Context?) {
        val intent = Intent()
        intent.action = StringCipherUtil.encode("")
        intent.setDataAndType(uri, StringCipherUtil.encode(""))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Read permission on the Uri is granted from API 24 up, the same level at which openFile
        // switches to FileProvider URIs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // A null context throws here, before reaching the try in startActivitySafely.
        startActivitySafely(context!!, intent)
    }

    /**
     * 包是否安装
     * @param context 上下文
     * @param pkgName 包
     * @return true 已安装, false 未安装
     */
    fun isPackageInstalled(context: Context?, pkgName: String?): Boolean {
        return if (context == null || pkgName.isNullOrBlank())
            false
        else try {
            context.packageManager.getPackageInfo(pkgName, 0) != null
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 打开文件
     *
     * @param filePath 文件路径
     * @param context 上下文
     */
    fun openFile(filePath: String?, context: Context?) {
        val file = File(filePath)
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context!!, context.packageName + StringCipherUtil.encode(""), file)
        } else {
            Uri.fromFile(file)
        }
        openUri(uri, context)
    }

    /**
     * 打开应用
     *
     * @param context 上下文
     * @param packageName 包名
     * @return true 成功, false 失败
     */
    fun launchApp(context: Context, packageName: String?): Boolean {
        // Null or blank names return false without asking the package manager for a launch intent.
        return if (packageName.isNullOrBlank()) false else startActivitySafely(context, context.packageManager.getLaunchIntentForPackage(packageName))
    }
}
