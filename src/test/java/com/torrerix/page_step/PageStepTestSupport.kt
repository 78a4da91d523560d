package com.torrerix.page_step

import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.tencent.mmkv.MMKV
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.annotation.Resetter
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import org.robolectric.util.reflector.Static
import unnamed.StringCipherUtil
import java.time.Duration

/**
 * MMKV keeps its values in a native library that the JVM cannot load: under test they live in a map.
 * The pages' keys are hidden names that all read as the empty name here, so the map keeps one value per
 * key and type (an int and a long saved under the same hidden name stay apart, as their real names would).
 */
@Implements(MMKV::class)
class PageStepShadowMMKV {

    @RealObject
    private lateinit var real: MMKV

    companion object {
        val store = HashMap<Pair<String, Class<*>>, Any?>()

        @JvmStatic
        @Implementation
        fun initialize(context: android.content.Context): String = context.filesDir.absolutePath

        @JvmStatic
        @Implementation
        fun getRootDir(): String = "mmkv"

        @JvmStatic
        @Implementation
        fun mmkvWithID(id: String): MMKV =
            ReflectionHelpers.callConstructor(MMKV::class.java, ClassParameter.from(Long::class.javaPrimitiveType, 1L))

        @JvmStatic
        @Resetter
        fun reset() = store.clear()
    }

    @Implementation
    fun getString(key: String, def: String?): String? = get(key, String::class.java) ?: def

    @Implementation
    fun putString(key: String, value: String?): SharedPreferences.Editor = put(key, String::class.java, value)

    @Implementation
    fun getInt(key: String, def: Int): Int = get(key, Int::class.java) ?: def

    @Implementation
    fun putInt(key: String, value: Int): SharedPreferences.Editor = put(key, Int::class.java, value)

    @Implementation
    fun getLong(key: String, def: Long): Long = get(key, Long::class.java) ?: def

    @Implementation
    fun putLong(key: String, value: Long): SharedPreferences.Editor = put(key, Long::class.java, value)

    @Implementation
    fun getFloat(key: String, def: Float): Float = get(key, Float::class.java) ?: def

    @Implementation
    fun putFloat(key: String, value: Float): SharedPreferences.Editor = put(key, Float::class.java, value)

    @Implementation
    fun getBoolean(key: String, def: Boolean): Boolean = get(key, Boolean::class.java) ?: def

    @Implementation
    fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor = put(key, Boolean::class.java, value)

    @Suppress("UNCHECKED_CAST")
    private fun <T> get(key: String, type: Class<*>): T? = store[key to type] as T?

    private fun put(key: String, type: Class<*>, value: Any?): SharedPreferences.Editor {
        store[key to type] = value
        return real
    }
}

/** The colours the pages name by hidden strings arrive empty: under test an empty colour reads as grey. */
@Implements(Color::class)
class PageStepShadowColor {
    companion object {
        @JvmStatic
        @Implementation
        fun parseColor(colorString: String): Int =
            if (colorString.isEmpty()) Color.GRAY else reflector(ColorReflector::class.java).parseColor(colorString)
    }

    @ForType(Color::class)
    interface ColorReflector {
        @Static
        @Direct
        fun parseColor(colorString: String): Int
    }
}

/** Hosts a page_step fragment in an activity, with its JSON under the hidden argument name, as the widgets hand it. */
object PageStepHost {

    fun <F : Fragment> host(fragment: F, json: String? = null): ActivityController<AppCompatActivity> {
        if (json != null) {
            fragment.arguments = Bundle().apply { putString(StringCipherUtil.encode(""), json) }
        }
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val container = FrameLayout(controller.get()).apply { id = FrameLayout.generateViewId() }
        controller.get().setContentView(container)
        controller.get().supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()
        idle()
        return controller
    }

    /** Runs what the main thread has due now. */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main thread's clock (animations, delayed posts) run on by [millis], a frame's worth at a time. */
    fun advance(millis: Long) {
        repeat((millis / 20).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
    }
}
