package com.alipay.apmobilesecuritysdk.storage

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.CryptoUtil
import java.io.File
import org.json.JSONObject

/** The key store: values go encrypted into a named preference file and are read back from it or from a JSON file. */
@RunWith(RobolectricTestRunner::class)
class SmallSystemConfigStoreTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun storedValueGoesEncryptedIntoTheNamedPreferences() {
        SystemConfigStore.putStoredValue(context, "store", "token", "abc")

        val prefs = context.getSharedPreferences("store", Context.MODE_PRIVATE)
        assertTrue(prefs.contains("token"))
        assertEquals(CryptoUtil.encrypt(CryptoUtil.getKey(), "abc"), prefs.getString("token", null))
        assertEquals(
            CryptoUtil.decrypt(CryptoUtil.getKey(), prefs.getString("token", null)).ifEmpty { null },
            SystemConfigStore.getStoredValue(context, "store", "token")
        )
    }

    @Test
    fun emptyNamesMissingValuesAndBadFilesReadAsNull() {
        assertNull(SystemConfigStore.getStoredValue(null, "store", "token"))
        assertNull(SystemConfigStore.getStoredValue(context, "", "token"))
        assertNull(SystemConfigStore.getStoredValue(context, "store", "absent"))
        SystemConfigStore.putStoredValue(context, "", "token", "abc")
        assertFalse(context.getSharedPreferences("", Context.MODE_PRIVATE).contains("token"))

        val file = File.createTempFile("config", ".json")
        file.writeText("not json")
        assertNull(SystemConfigStore.getJsonValue(file.path, "k"))
        assertNull(SystemConfigStore.getJsonValue(file.path + ".absent", "k"))
        assertNull(SystemConfigStore.getJsonValue("", "k"))
        assertNull(SystemConfigStore.getJsonValue(file.path, ""))
        file.delete()
    }

    @Test
    fun jsonValueGoesEncryptedIntoTheFile() {
        val file = File.createTempFile("config", ".json")
        SystemConfigStore.putJsonValue(file.path, "k", "v")

        assertEquals(CryptoUtil.encrypt(CryptoUtil.getKey(), "v"), JSONObject(file.readText()).getString("k"))
        file.delete()
    }
}
