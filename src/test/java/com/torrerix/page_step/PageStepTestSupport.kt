package com.torrerix.page_step

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.torrerix.component.activity.ComponentTabActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import org.robolectric.util.reflector.Static
import unnamed.PrimaryAdLoaderFactory
import unnamed.StringCipherUtil
import unnamed.ViewShaker
import unnamed.adkt.AdKtEngine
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

/**
 * Opens page_step pages from the program's start: the launcher screen on a route url, page://<fragment class>?=<page JSON>
 * (UrlRouter.createFragment makes the page by the url's host, the hidden names reading as empty, and hands it the JSON
 * under the hidden argument name, as the widgets do), and the screens that a page starts, from the intents it starts them with.
 */
object PageStepHost {

    fun <F : Fragment> open(page: Class<F>, json: String? = null): F {
        val url = "page://" + page.name + (json?.let { "?=" + Uri.encode(it) } ?: "")
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, ComponentTabActivity::class.java).putExtra(StringCipherUtil.decode(""), url)
        val launcher = Robolectric.buildActivity(ComponentTabActivity::class.java, intent).setup().get()
        idle()
        return launcher.supportFragmentManager.fragments.filterIsInstance(page).single()
    }

    /** The screen that [from] started last, shown from the intent it was started with. */
    fun <A : Activity> next(from: Activity, screen: Class<A>): A {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(screen.name, intent.component?.className)
        return Robolectric.buildActivity(screen, intent).setup().get().also { idle() }
    }

    /** A user's tap: taps of the pages within half a second of the last are ignored, so each comes as after a pause. */
    fun tap(view: View) {
        ReflectionHelpers.setStaticField(ViewShaker::class.java, "lastTapTime", 0L)
        ReflectionHelpers.setStaticField(ViewShaker::class.java, "lastClickTime", 0L)
        view.performClick()
        idle()
    }

    /**
     * Runs [block] with the ad engine of the ad tests (AdKtEngine: position configs from a local server, a test network)
     * filling the reward-video position of the pages (a hidden name, empty here); the test network is taken off after.
     */
    fun withAds(block: (AdKtEngine) -> Unit) {
        val factories = ReflectionHelpers.getStaticField<MutableList<Any>>(PrimaryAdLoaderFactory::class.java, "factories")
        val networks = factories.toList()
        val engine = AdKtEngine().start()
        try {
            engine.position("", "fill-a")
            block(engine)
        } finally {
            engine.stop()
            factories.retainAll(networks)
        }
    }

    /** Runs what the main thread has due now. */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main thread's clock (animations, delayed posts) run on by [millis], a frame's worth at a time. */
    fun advance(millis: Long) {
        repeat((millis / 20).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
    }
}
