package unnamed

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImagingViewScreenshotTest {

    /** The gallery of the test: one file a new entry. */
    class Gallery : ContentProvider() {
        val files = mutableListOf<File>()
        val updated = mutableListOf<Uri>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            files += File.createTempFile("shot", ".png")
            return Uri.withAppendedPath(uri, files.size.toString())
        }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(files[uri.lastPathSegment!!.toInt() - 1], ParcelFileDescriptor.parseMode(mode))
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
            updated += uri
            return 1
        }
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun savesAViewAsAPictureInTheGallery() {
        val gallery = Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        val context = RuntimeEnvironment.getApplication()
        val view = View(context).apply {
            setBackgroundColor(Color.RED)
            layout(0, 0, 8, 6)
        }

        ViewScreenshot.saveViewScreenshot(context, view)

        // A new entry is made, the picture written into it, then the entry published.
        assertEquals(1, gallery.files.size)
        assertTrue(gallery.files[0].length() > 0)
        assertEquals(listOf(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")), gallery.updated)
    }
}
