package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Looper
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.model.content.ShapeTrimPath
import com.airbnb.lottie.parser.moshi.JsonReader
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ImagingLottieTest {

    @Test
    fun playsAParsedAnimationToItsLastFrame() {
        val json = """{"v":"5.7.4","fr":30,"ip":0,"op":30,"w":10,"h":10,"layers":[]}"""
        val composition = LottieCompositionFactory.fromJsonStringSync(json, null).value!!
        val animator = LottieValueAnimator()
        animator.setComposition(composition)
        var ended = false
        var updates = 0
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                ended = true
            }
        })
        animator.addUpdateListener { updates++ }

        animator.playAnimation()
        assertTrue(animator.isRunning)
        assertEquals(0f, animator.frame, 0f)
        repeat(90) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

        assertTrue(ended)
        assertFalse(animator.isRunning)
        // Lottie ends a 0..30 animation at op - 0.01; the animator keeps whole frames.
        assertEquals(29f, animator.maxFrame, 0f)
        assertEquals(animator.maxFrame, animator.frame, 0f)
        assertEquals(1f, animator.animatedFraction, 0f)
        assertTrue("frames in between", updates > 10)
    }

    @Test
    fun parsesATrimPath() {
        val json = """{"s":{"a":0,"k":10},"e":{"a":0,"k":90},"o":{"a":0,"k":0},"nm":"Trim","m":2,"hd":false}"""
        val composition = LottieCompositionFactory.fromJsonStringSync(
            """{"v":"5.7.4","fr":30,"ip":0,"op":30,"w":10,"h":10,"layers":[]}""", null).value!!
        val reader = JsonReader.of(Buffer().writeUtf8(json))
        reader.beginObject()
        val trim = TrimPathParser.parse(reader, composition)
        assertEquals("Trim", trim.name)
        assertEquals(ShapeTrimPath.Type.INDIVIDUALLY, trim.type)
        assertEquals(10f, trim.start.keyframes[0].startValue!!, 0f)
        assertEquals(90f, trim.end.keyframes[0].startValue!!, 0f)
    }
}
