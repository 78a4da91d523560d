/*
 * Exposes one call to web-view JavaScript. It decodes a Base64 image from a JSON field, saves it,
 * and shows the result as a toast.
 */
package unnamed

import android.webkit.JavascriptInterface
import android.widget.Toast

import com.torrerix.audit.TorreRixAuditSdk
import unnamed.StringCipherUtil.encode

import org.json.JSONObject

open class ImageJsBridge {

    @JavascriptInterface
    fun downloadImageInPhotoByBase64(jsonObject: JSONObject) {
        // The image is decoded and saved only when this permission check returns true.
        if (ImageSaver.checkOrRequestPermission()) {
            val bitmap = ImageSaver.decodeBase64Image(jsonObject.getString(encode("")))

            val activity = TorreRixAuditSdk.getInstance().getCurrentActivity()
            val msg =
                encode(if (ImageSaver.saveImage(activity, bitmap)) "" else "")
            // The save runs even with a null activity; only the toast needs one.
            if (activity != null)
                Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
        }
    }

}
