package unnamed

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.os.Looper
import com.torrerix.baby.BabyStores
import com.torrerix.baby.babyPage
import com.torrerix.baby.view.BabyWeightComputeView
import com.torrerix.component.widgets.ComponentShadowColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ComponentShadowColor::class])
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

    @get:Rule
    val stores = BabyStores()

    @Test
    fun theBabyWeightPageSavesItselfToTheGallery() {
        val gallery = Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        // The storage permission (a hidden name) is granted, so the page saves at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StringCipherUtil.encode(""))
        val widget = babyPage("com.torrerix.baby.view.BabyWeightComputeView").second as BabyWeightComputeView

        widget.binding.download.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // A new entry is made, the page's picture written into it, then the entry published.
        assertEquals(1, gallery.files.size)
        assertTrue(gallery.files[0].length() > 0)
        assertEquals(listOf(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")), gallery.updated)
    }
}
