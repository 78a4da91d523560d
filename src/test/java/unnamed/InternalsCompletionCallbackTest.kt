package unnamed

import android.view.View
import com.torrerix.page_step.utils.setClickGuard
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InternalsCompletionCallbackTest {

    @Test
    fun clicksAreIgnoredFromBeginUntilComplete() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        var pending: CompletionCallback? = null
        view.setClickGuard { callback, _ ->
            clicks++
            callback.onBegin()
            pending = callback
        }

        view.performClick()
        view.performClick()
        assertEquals(1, clicks)

        pending!!.complete()
        view.performClick()
        assertEquals(2, clicks)
    }
}
