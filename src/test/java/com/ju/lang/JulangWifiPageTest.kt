package com.ju.lang

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.ju.lang.web.page.wifi.dialog.TorreRixWiFiPasswordInputDialog
import com.ju.lang.wifi.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JulangWifiPageTest {

    @Test
    fun passwordDialogHandsTheTypedPasswordOnAndRefusesAnEmptyOne() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val answers = mutableListOf<String>()
        val dialog = TorreRixWiFiPasswordInputDialog(activity, "home") { answers.add(it) }
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()

        dialog.findViewById<AppCompatTextView>(R.id.tv_ok)!!.performClick()
        assertTrue(answers.isEmpty())
        assertTrue(dialog.isShowing)

        dialog.findViewById<AppCompatEditText>(R.id.et_content)!!.setText("secret123")
        dialog.findViewById<AppCompatTextView>(R.id.tv_ok)!!.performClick()
        assertEquals(listOf("secret123"), answers)
        assertFalse(dialog.isShowing)
    }
}
