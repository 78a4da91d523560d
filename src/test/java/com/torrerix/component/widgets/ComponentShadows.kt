package com.torrerix.component.widgets

import android.graphics.Color
import com.relax.game.utils.net.GameNetSdk
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Static
import org.robolectric.util.reflector.Reflector.reflector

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

/**
 * The game network SDK under test (instrument its package): each request is counted and answered at
 * once with a list of no records, as the server answers for a list that holds nothing.
 */
@Implements(GameNetSdk::class)
class ComponentShadowNet {
    companion object {
        val requests = AtomicInteger()

        @JvmStatic
        @Resetter
        fun reset() = requests.set(0)

        /** Lets the requests run on their threads and their answers reach the page for half a second. */
        fun settle(page: ComponentPage) {
            repeat(50) {
                Thread.sleep(10)
                page.idle()
            }
        }
    }

    @Implementation
    fun request(url: String, body: JSONObject, callback: GameNetSdk.NetCallback) {
        requests.incrementAndGet()
        callback.onSuccess(GameNetSdk.NetResponse(200, """{"code":0,"data":{"records":[]}}"""))
    }
}
