/*
 * Renders a View, or the whole scrolled content of a ScrollView, into an ARGB_8888 bitmap and
 * saves it as an image. saveBitmap picks the storage path by API level. Below Q it writes a JPEG
 * into the public Pictures directory and broadcasts the file URI. From Q on it inserts a
 * MediaStore row, streams a PNG into it, and then updates that row. The object also decodes a
 * bitmap from Base64 text that follows a separator.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.format.DateUtils
import android.util.Base64
import android.view.View
import android.widget.ScrollView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

object ViewScreenshot {

    private fun saveBitmapToMediaStore(context: Context, image: Bitmap): Boolean {
        val now = System.currentTimeMillis()
        // The name is the current time in milliseconds plus an encoded suffix, so two saves in the
        // same millisecond produce the same name.
        val displayName = now.toString() + StringCipherUtil.encode("")
        // Both stored times are whole seconds. For example, now = 1,000,000,000 ms gives
        // 1,000,000, and the expiry one day later gives (1,000,000,000 + 86,400,000) / 1000 =
        // 1,086,400.
        val dateModified: Long = now / 1000
        val dateExpires: Long = (now + DateUtils.DAY_IN_MILLIS) / 1000
        val imageValues = ContentValues().apply {
            put(StringCipherUtil.encode(""), Environment.DIRECTORY_PICTURES)
            put(StringCipherUtil.encode(""), displayName)
            put(StringCipherUtil.encode(""), StringCipherUtil.encode(""))
            put(StringCipherUtil.encode(""), dateModified)
            put(StringCipherUtil.encode(""), dateModified)
            put(StringCipherUtil.encode(""), dateExpires)
            // This value is inserted as 1. The success branch below writes 0 under one key and
            // nulls another before it updates the same URI.
            put(StringCipherUtil.encode(""), 1)
        }

        val contentResolver = context.contentResolver
        // If insert returns null, uri!! throws inside the try, and the method returns false.
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageValues)
        var fos: OutputStream? = null
        try {
            fos = contentResolver.openOutputStream(uri!!)
            // compress writes a lossless PNG and returns false if the write fails. In that case
            // the row stays and false is returned.
            if (image.compress(Bitmap.CompressFormat.PNG, 100, fos!!)) {
                // Clear the pending flag and the expiry once the image is written
                imageValues.clear()
                imageValues.put(StringCipherUtil.encode(""), 0)
                imageValues.putNull(StringCipherUtil.encode(""))
                contentResolver.update(uri, imageValues, null, null)
                return true
            }
            return false
        } catch (e: Exception) {
            // The row inserted above is removed after an exception only on API 30 and higher. On
            // lower levels it is kept.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (uri != null) {
                    contentResolver.delete(uri, null, null)
                }
            }
        }
        return false
    }

    private fun getScrollViewHeight(scrollView: ScrollView): Int {
        // Full content height is the first child's height plus vertical padding. For example, 2000
        // + 16 + 16 = 2032. The ScrollView must have a child at index 0.
        return scrollView.getChildAt(0).height + scrollView.paddingTop + scrollView.paddingBottom
    }

    private fun drawScrollView(scrollView: ScrollView, canvas: Canvas, totalHeight: Int) {
        scrollView.run {
            val oldScrollX = scrollX
            val oldScrollY = scrollY

            val background = background
            // The background is stretched to the full content height, so the area below the
            // visible window is not left blank.
            background?.run {
                setBounds(0, 0, width, totalHeight)
                draw(canvas)
            }

            canvas.save()
            // save and restore limit the negative scroll shift to this one draw call, so later
            // drawing on the canvas is unaffected.
            canvas.translate(-scrollX.toFloat(), -scrollY.toFloat())
            draw(canvas)
            canvas.restore()

            // The original scroll position is written back so capturing leaves the view where the
            // user had it.
            scrollTo(oldScrollX, oldScrollY)
        }
    }

    private fun saveBitmapToFile(context: Context, image: Bitmap): Boolean {

        val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // create folder if not exists
        if (!directory.exists()) {
            // mkdir creates only the last directory level.
            directory.mkdir()
        }

        val displayName = System.currentTimeMillis().toString() + StringCipherUtil.encode("")
        val file = File(directory, displayName)
        var isSuccess = false
        try {
            val fos = FileOutputStream(file)
            isSuccess = image.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()

            // The intent's action is encoded. The intent carries the file URI and is sent after
            // the stream is closed, even if compress returned false.
            val mediaScanIntent = Intent(StringCipherUtil.encode(""))
            val contentUri = Uri.fromFile(file)
            mediaScanIntent.data = contentUri
            context.sendBroadcast(mediaScanIntent)
        } catch (e: IOException) {
            // Only IOException is caught here. Other exceptions reach the caller.
            e.printStackTrace()
            isSuccess = false
        }
        return isSuccess
    }

    fun decodeBase64Bitmap(base64StringArgs: String?): Bitmap? {

        if (base64StringArgs == null || base64StringArgs.isEmpty())
            return null
        // Only the part after the first separator is decoded, so "head<sep>data" yields the bitmap
        // from data. Text with no separator gives null. decodeByteArray also returns null for
        // bytes that are not an image.
        val ciphers = base64StringArgs.split(StringCipherUtil.encode(""))
        if (ciphers.size > 1) {
            val base64String = ciphers[1]
            if (base64String.isNotEmpty()) {
                val base64 = Base64.decode(base64String, Base64.DEFAULT)
                return BitmapFactory.decodeByteArray(base64, 0, base64.size)
            }
        }
        return null
    }

    fun saveScrollViewScreenshot(context: Context, scrollView: ScrollView): Boolean {
        val scrollViewHeight = getScrollViewHeight(scrollView)
        // createBitmap needs a nonzero width and height, so the ScrollView must already be laid
        // out.
        val scrollViewBitmap = Bitmap.createBitmap(scrollView.width, scrollViewHeight, Bitmap.Config.ARGB_8888)
        val scrollViewCanvas = Canvas(scrollViewBitmap)
        drawScrollView(scrollView, scrollViewCanvas, scrollViewHeight)

        return saveBitmap(context, scrollViewBitmap)

    }

    fun saveBitmap(context: Context?, bitmap: Bitmap?): Boolean {

        var isSuccess = false

        context?.run ctx@{
            bitmap?.run {
                // A null context or bitmap skips both branches and leaves the result false.
                isSuccess = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    saveBitmapToFile(this@ctx, this)
                } else {
                    saveBitmapToMediaStore(this@ctx, this)
                }
            }
        }

        return isSuccess
    }

    fun saveViewScreenshot(context: Context, view: View) {
        // Only the view's current laid-out size is captured. The result of saveBitmap is
        // discarded.
        var bitmap: Bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))

        saveBitmap(context, bitmap)
    }
}
