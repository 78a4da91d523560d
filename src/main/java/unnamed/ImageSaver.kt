/*
 * Saves a Bitmap to the shared pictures collection, decodes base64 image payloads and checks a
 * runtime permission. saveImage picks the path by API level: below Q it writes a JPEG file into
 * the public Pictures directory and broadcasts its Uri; from Q on it inserts a MediaStore row,
 * streams a PNG into it, then updates the row. The object keeps no state between calls.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.format.DateUtils
import android.util.Base64

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.torrerix.audit.TorreRixAuditSdk

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

object ImageSaver {
    /**
     * 将Bitmap保存到系统Pictures目录,用于Android 10以下版本
     */
    private fun saveToPictures(context: Context, image: Bitmap): Boolean {
        val storePath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // The result of mkdir is not checked; if the directory is still missing, the stream below
        // throws and the method returns false.
        if (!storePath.exists()) {
            storePath.mkdir()
        }
        // The name is the current millisecond time plus a suffix, so two saves in the same
        // millisecond share a name and the later one overwrites the earlier.
        val fileName = System.currentTimeMillis().toString() + StringCipherUtil.encode("")
        val imageFile = File(storePath, fileName)
        return try {
            val fos = FileOutputStream(imageFile)
            val compressed = image.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            val uri = Uri.fromFile(imageFile)
            // The broadcast is sent after the stream is closed, so a receiver sees the finished
            // file.
            context.sendBroadcast(Intent(StringCipherUtil.encode(""), uri))
            compressed
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Android 10 及以上使用MediaStore保存
     */
    private fun saveToMediaStore(context: Context, image: Bitmap): Boolean {
        var saved = false
        var fos: OutputStream? = null
        val now = System.currentTimeMillis()
        val fileName = now.toString() + StringCipherUtil.encode("")
        //这里只是配置信息，并没有实际写入文件
        val contentValues = ContentValues().apply {
            put(
                StringCipherUtil.encode(""),
                Environment.DIRECTORY_PICTURES
            )
            put(StringCipherUtil.encode(""), fileName)
            put(
                StringCipherUtil.encode(""),
                StringCipherUtil.encode("")
            )
            // Stored in seconds: now = 5_400_123 ms gives 5400.
            put(StringCipherUtil.encode(""), now / 1000)//时间戳，秒
            put(
                StringCipherUtil.encode(""),
                now / 1000
            )
            // One day is added before dividing: 5_400_123 + 86_400_000 gives 91_800 seconds.
            put(
                StringCipherUtil.encode(""),
                (now + DateUtils.DAY_IN_MILLIS) / 1000
            )//一天后的时间戳，秒
            put(StringCipherUtil.encode(""), 1)
        }
        val resolver = context.contentResolver
        //获取写入的uri
        val uri = resolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,

            contentValues
        )
        return try {
            uri?.let { it ->
                fos = resolver.openOutputStream(it)
                // A null output stream makes the non-null assertion throw; the catch below turns
                // that into false.
                val compressed = image.compress(Bitmap.CompressFormat.PNG, 100, fos!!)
                if (compressed) {
                    //写入后
                    contentValues.clear()
                    // Clearing first means only these two columns are sent in the update, so the
                    // values set at insert are left as they were.
                    contentValues.put(StringCipherUtil.encode(""), 0)
                    contentValues.putNull(StringCipherUtil.encode(""))
                    resolver.update(it, contentValues, null, null)
                    saved = true
                }

            }
            saved
        } catch (e: Exception) {
            // The inserted row is removed only on R and above; on Q a failed write leaves the row
            // in place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                uri?.let {
                    resolver.delete(uri, null, null)
                }
            }
            false
        }
    }

    public fun decodeBase64Image(base64: String?): Bitmap? {
        if (base64.isNullOrEmpty()) {
            return null
        }

        // Only the piece after the first separator is decoded, and later pieces are ignored; input
        // without a separator, or with an empty piece there, returns null.
        val splitNetBody = base64.split(StringCipherUtil.encode(""))
        if (splitNetBody.size > 1 && splitNetBody[1].isNotEmpty()) {
            val encodeByte = Base64.decode(splitNetBody[1], Base64.DEFAULT)
            // Bytes that are not a known image format give a null Bitmap.
            return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.size)
        }
        return null
    }

    /**
     * 保存图片到本地相册
     */
    public fun saveImage(context: Context?, bitmap: Bitmap?): Boolean {
        // A null context or bitmap returns false without touching storage.
        if (context == null || bitmap == null) return false
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            saveToPictures(context, bitmap)
        } else {
            saveToMediaStore(context, bitmap)
        }
    }

    public fun checkOrRequestPermission() : Boolean {
        var isGranted = true
        val activity = TorreRixAuditSdk.getInstance().activity
        // With no current activity, nothing is checked and true is returned, just as when
        // permission is granted.
        if (activity == null) return isGranted
        //全版本动态申请
        if(ContextCompat.checkSelfPermission(activity, StringCipherUtil.encode("")) != PackageManager.PERMISSION_GRANTED) {
            // The request runs asynchronously, and its result comes back to the activity under
            // code 5000, so this call returns false at once.
            ActivityCompat.requestPermissions(activity, arrayOf(StringCipherUtil.encode("")), 5000)
            isGranted = false
        }
        return isGranted
    }
}
