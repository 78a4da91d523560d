package unnamed

import android.content.Context
import android.net.Uri
import java.io.File

/** Turns a saved picture reference into what the image loader opens: a Uri for a url or content uri, else a file. */
object ImageUrlUtil {

    private val uriSchemes = setOf("http", "https", "content", "file", "android.resource")

    @JvmStatic
    fun buildUrl(context: Context, uri: String): Any {
        val scheme = Uri.parse(uri).scheme
        return when {
            scheme != null && scheme.lowercase() in uriSchemes -> Uri.parse(uri)
            uri.startsWith("/") -> File(uri)
            else -> File(context.filesDir, uri)
        }
    }
}
