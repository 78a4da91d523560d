package com.torrerix.page_step

import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import org.robolectric.util.reflector.Static
import unnamed.StringCipherUtil
import java.time.Duration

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
