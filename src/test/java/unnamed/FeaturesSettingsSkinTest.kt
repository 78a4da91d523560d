package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import com.qmuiteam.qmui.skin.QMUISkinHelper
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIResHelper
import com.torrerix.component.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class FeaturesSettingsSkinTest {
    private val context = RuntimeEnvironment.getApplication()
    private val accent = androidx.appcompat.R.attr.colorAccent

    @After
    fun releaseSettings() {
        LocaleScopedRegistry.release()
    }

    @Test
    fun settingsAreReadFromTheBundleOfTheRegistryLocale() {
        LocaleScopedRegistry.setLocale(Locale.ROOT)
        val settings = SettingsBean.create()
        assertSame(settings, SettingsBean.create())
        assertEquals("on", settings.settingOne)
        assertNull(settings.settingTwo)

        LocaleScopedRegistry.setLocale(Locale.GERMAN)
        assertEquals("an", SettingsBean.create().settingOne)
        assertEquals("three", SettingsBean.create().settingThree)
    }

    @Test
    fun tintRuleTintsImagesFromTheSkinThemeAndLeavesOtherViews() {
        val theme = context.resources.newTheme().apply { applyStyle(R.style.AppTheme, true) }
        val manager = QMUISkinManager.defaultInstance(context)
        val image = ImageView(context)
        TintApplier().apply(manager, image, theme, QMUISkinValueKeys.TINT, accent)
        assertEquals(QMUIResHelper.getAttrColor(theme, accent), ImageViewCompat.getImageTintList(image)!!.defaultColor)

        val text = TextView(context)
        TintApplier().apply(manager, text, theme, QMUISkinValueKeys.TINT, accent)
        assertNull(text.compoundDrawableTintList)
    }

    @Test
    fun skinAttrStoreGivesAViewItsDefaultSkinAttributes() {
        val manager = QMUISkinManager.defaultInstance(context)
        manager.addSkin(1, R.style.AppTheme)
        val image = ImageView(context)
        QMUISkinHelper.setSkinDefaultProvider(image, SkinAttrStore().apply { putDefaultSkinAttr(QMUISkinValueKeys.TINT, accent) })
        manager.dispatch(image, 1)
        assertEquals(QMUIResHelper.getAttrColor(manager.getTheme(1), accent), ImageViewCompat.getImageTintList(image)!!.defaultColor)
    }

    private object QMUISkinValueKeys {
        const val TINT = com.qmuiteam.qmui.skin.QMUISkinValueBuilder.TINT_COLOR
    }
}
