package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.testing.MmkvTestShadow
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** String hiding, prefs, date formats and the file helpers of the utilities part. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MmkvTestShadow::class])
class UtilitiesStoreTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun startSetsTheAppContext() {
        assertSame(RuntimeEnvironment.getApplication(), SdkFacade.getApp())
        assertTrue(SdkFacade.isInitialized()) // the ad SDK that the start runs sets the SDK up
    }

    @Test
    fun hiddenStringComesBackUnchanged() {
        val text = "Hello, 世界 42"
        val hidden = StringCipherUtil.decode(text)
        assertNotEquals(text, hidden)
        assertEquals(text, StringCipherUtil.encode(hidden))
    }

    @Test
    fun prefsGiveDefaultsUntilWritten() {
        val prefs = PrefsStore2(RuntimeEnvironment.getApplication(), "utilities-test")
        assertEquals("", prefs.getString("name"))
        assertEquals(0L, prefs.getLong("time"))
        assertTrue(prefs.getBooleanWithDefault("flag", true))
        prefs.putString("name", "ann")
        prefs.putLong("time", 7L)
        prefs.putBoolean("flag", false)
        val again = PrefsStore2(RuntimeEnvironment.getApplication(), "utilities-test")
        assertEquals("ann", again.getString("name"))
        assertEquals(7L, again.getLong("time"))
        assertFalse(again.getBooleanWithDefault("flag", true))
        assertTrue(again.remove("name"))
        assertFalse(again.contains("name"))
    }

    @Test
    fun mmkvStoreIsMadeOnceAnIdAndKeepsItsValuesApartFromOtherIds() {
        val app = RuntimeEnvironment.getApplication()
        val store = MmkvRegistry.getInstance(app, "utilities-a")
        assertSame(store, MmkvRegistry.getInstance(app, "utilities-a"))
        assertEquals(-1, store.getInt("count", -1))
        store.putInt("count", 3)
        assertEquals(3, MmkvHelper.getMmkv("utilities-a").getInt("count", -1))
        assertEquals(-1, MmkvRegistry.getInstance(app, "utilities-b").getInt("count", -1))
    }

    @Test
    fun prefsStoreGettersGiveBackWhatTheSettersSet() {
        PrefsStore.setEcpm(30)
        assertEquals(30, PrefsStore.getEcpm())
        PrefsStore.setEcpm(40)
        assertEquals(40, PrefsStore.getEcpm())
        PrefsStore.setChannelId("c1")
        assertEquals("c1", PrefsStore.getChannelId())
        PrefsStore.setTestEnv(true)
        assertTrue(PrefsStore.isTestEnv)
    }

    @Test
    fun fileHelpersWriteAppendReadAndDelete() {
        val path = File(tmp.root, "a/b/notes.txt").path
        FileUtils.writeFile(path, "one", false)
        FileUtils.appendText(path, "-two")
        assertEquals("one-two", String(FileUtils.readFileBytes(path)))
        val resolver = FileResolver { File(tmp.root, it) }
        assertEquals(File(path), FileUtils3.getExistingFile("a/b/notes.txt", resolver))
        assertNull(FileUtils3.getExistingFile("a/missing.txt", resolver))
        assertTrue(FileUtils3.deleteFile("a/b/notes.txt", resolver))
        assertFalse(File(path).exists())
    }

    @Test
    fun externalTextWriteAndAppendReportTheirSuccess() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(FileUtils.writeTextToExternal(app, "/ids.txt", "a"))
        assertTrue(FileUtils.appendTextToExternal(app, "/ids.txt", "b", "\n"))
        assertEquals("ab\n", FileUtils.readTextFile(app, "/ids.txt"))
    }

    @Test
    fun aPatternIsFormattedInTheLocaleAskedFor() {
        val march = SimpleDateFormat("yyyy-MM-dd").parse("2020-03-15")!!
        assertEquals("March", DateFormatUtils.formatInLocale(march, "MMMM", Locale.US))
        assertEquals("März", DateFormatUtils.formatInLocale(march, "MMMM", Locale.GERMAN))
    }

    @Test
    fun riffHeaderIsRecognised() {
        val wave = "RIFF\u0024\u0000\u0000\u0000WAVE".toByteArray()
        assertTrue(ByteUtils.hasRiffHeader(wave, 0, wave.size))
    }

    @Test
    fun logCleanerKeepsTodayAndTheNewestOlderLogOnlyWhenTheFilterSaysSo() {
        val today = SimpleDateFormat("yyyyMMdd").format(Date()) + ".log"
        fun logDir(name: String) = tmp.newFolder(name).also { dir ->
            listOf("20200101.log", "20200102.log", today).forEach { File(dir, it).writeText("x") }
        }
        val kept = logDir("kept")
        LogFileCleaner.cleanUp(LogFileCleaner(kept.path) { false })
        assertEquals(listOf("20200102.log", today), kept.list()!!.sorted())

        val cleared = logDir("cleared")
        LogFileCleaner.cleanUp(LogFileCleaner(cleared.path) { true })
        assertEquals(listOf(today), cleared.list()!!.toList())
    }
}
