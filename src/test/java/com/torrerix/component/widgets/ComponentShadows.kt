package com.torrerix.component.widgets

import android.content.SharedPreferences
import android.graphics.Color
import com.tencent.mmkv.MMKV
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.annotation.Resetter
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Static
import org.robolectric.util.reflector.Reflector.reflector

/**
 * MMKV keeps its values in a native library that the JVM cannot load: under test its values live
 * in a map, shared by every instance (the widgets' keys are the same hidden name anyway).
 */
@Implements(MMKV::class)
class ComponentShadowMMKV {

    @RealObject
    private lateinit var real: MMKV

    companion object {
        val store = HashMap<String, Any?>()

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
    fun getString(key: String, def: String?): String? = store[key] as? String ?: def

    @Implementation
    fun putString(key: String, value: String?): SharedPreferences.Editor = put(key, value)

    @Implementation
    fun getInt(key: String, def: Int): Int = store[key] as? Int ?: def

    @Implementation
    fun putInt(key: String, value: Int): SharedPreferences.Editor = put(key, value)

    @Implementation
    fun getLong(key: String, def: Long): Long = store[key] as? Long ?: def

    @Implementation
    fun putLong(key: String, value: Long): SharedPreferences.Editor = put(key, value)

    @Implementation
    fun getBoolean(key: String, def: Boolean): Boolean = store[key] as? Boolean ?: def

    @Implementation
    fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor = put(key, value)

    private fun put(key: String, value: Any?): SharedPreferences.Editor {
        store[key] = value
        return real
    }
}

/**
 * The colours the code names by hidden strings arrive here empty; under test an empty colour
 * string reads as grey, so that the pages that parse them can be run. Any other string parses as usual.
 */
@Implements(Color::class)
class ComponentShadowColor {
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
