package unnamed

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The view animations and the click guard of the utilities part. */
@RunWith(RobolectricTestRunner::class)
class UtilitiesViewTest {
    private val view = View(RuntimeEnvironment.getApplication())

    @Test
    fun fadeRaisesAlphaFromItsStartToFull() {
        val animator = FadeAnimation(0.2f).createAnimators(view).single()
        animator.start()
        assertEquals(0.2f, view.alpha, 0.01f)
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
        assertEquals(1f, view.alpha, 0.001f)
    }

    @Test
    fun slideUpStartsOneViewHeightDownAndEndsInPlace() {
        view.measure(View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY))
        val animator = SlideUpAnimator().createAnimators(view).single()
        animator.start()
        assertEquals(120f, view.translationY, 0.5f)
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals(0f, view.translationY, 0.001f)
    }

    @Test
    fun secondClickWithinHalfASecondIsRapid() {
        ViewShaker.shake(view, view.context)
        assertFalse(ViewShaker.isRapidClick())
        assertTrue(ViewShaker.isRapidClick())
    }

    @Test
    fun onceRunnerSkipsTheClickOfACallMadeWhileTheSameIdFinishesAndAlwaysCompletes() {
        val runs = mutableListOf<String>()
        OnceRunner.runOnce(7, { runs += "click" }) {
            OnceRunner.runOnce(7, { runs += "inner click" }) { runs += "inner complete" }
        }
        OnceRunner.runOnce(7, { runs += "next click" }) { runs += "next complete" }
        assertEquals(listOf("click", "inner complete", "next click", "next complete"), runs)
    }

    @Test
    fun onceRunnerSkipsTheClickOfCallsMadeFromTheClick() {
        val runs = mutableListOf<String>()
        OnceRunner.runOnce(8, {
            runs += "click"
            OnceRunner.runOnce(8, { runs += "inner click" }) { runs += "inner complete" }
            OnceRunner.runOnce(8, { runs += "second inner click" }) { runs += "second inner complete" }
        }) { runs += "complete" }
        assertEquals(listOf("click", "inner complete", "second inner complete", "complete"), runs)
    }
}
