package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

/** Reads a picture the user picked (a content or file uri) into a bitmap; null when it cannot be read. */
object BitmapHelper {

    fun loadBitmap(context: Context, uri: String): Bitmap? {
        return try {
            context.contentResolver.openInputStream(Uri.parse(uri))?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
