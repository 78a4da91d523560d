/*
 * Exposes methods to JavaScript in a web view. They forward page actions to the registered host,
 * return device and version data as a JSON string, and save Base64 images. Host calls are skipped
 * silently when no host is set.
 */
package unnamed

import android.webkit.JavascriptInterface
import android.widget.Toast

import com.torrerix.audit.TorreRixAuditSdk
import unnamed.StringCipherUtil.encode

import org.json.JSONObject

open class JsBridge {

    /**
     * 【注销】
     */
    @JavascriptInterface
    fun deactivatingAccount(jsonObject: JSONObject) {
        // With no registered host this does nothing; the JSON argument is ignored.
        AdHostManager.host?.logout()
    }

    /**
     * 获取pHead
     *
     * @return 返回pHead字符串JSON
     */
    @JavascriptInterface
    fun getPheadString(jsonObject: JSONObject?): String {
        // 添加设备信息
        val deviceJson = AdSdkFacade.getDeviceJson()
        // 添加版本信息
        deviceJson.put(encode(""), AdHostManager.host?.versionName)
        // A missing host or version name leaves the version key absent, because org.json removes a
        // key when it is put with null.
        return deviceJson.toString()
    }

    /**
     * 【隐私政策】
     */
    @JavascriptInterface
    fun openPrivacyPage(jsonObject: JSONObject) {
        AdHostManager.host?.onHostHidden()
    }

    /**
     * 【用户协议】
     */
    @JavascriptInterface
    fun openUserAgreement(jsonObject: JSONObject) {
        AdHostManager.host?.onHostShown()
    }

    /**
     * 【意见反馈】
     */
    @JavascriptInterface
    fun userFeedback(jsonObject: JSONObject) {
        AdHostManager.host?.onHostPause()
    }

    @JavascriptInterface
    fun downloadImageInPhotoByBase64(jsonObject: JSONObject) {
        // Saves only after the permission check passes, and shows a toast only when an activity is
        // current.
        if (ImageSaver.checkOrRequestPermission()) {
            val bitmap = ImageSaver.decodeBase64Image(jsonObject.getString(encode("")))

            val activity = TorreRixAuditSdk.getInstance().getCurrentActivity()
            val msg =
                encode(if (ImageSaver.saveImage(activity, bitmap)) "" else "")
            if (activity != null)
                Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
        }
    }

}
