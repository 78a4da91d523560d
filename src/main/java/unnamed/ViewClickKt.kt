/*
 * View helpers for QMUI skin values and for click listeners that throttle or debounce. Both click
 * kinds keep their state in View tags. Throttling stores the last accepted click time, and
 * debouncing stores one reusable DebounceAction that is posted again on each click. Because the
 * state lives on the view, listeners of the same kind on one view share it. Each click is reported
 * to Sensors analytics whether or not block runs.
 */
package unnamed

import android.os.SystemClock
import android.view.View
import com.qmuiteam.qmui.R
import com.qmuiteam.qmui.kotlin.DebounceAction as DebounceTask
import com.qmuiteam.qmui.skin.QMUISkinHelper
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder as SkinBuilder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

inline fun View.clearSkinValue() {
    QMUISkinHelper.setSkinValue(this, "")
}

inline fun View.updateSkin(increment: Boolean = false, crossinline block: SkinBuilder.()->Unit) {
    SkinBuilder.acquire().let {
        if (increment) {
            // With increment, the previous skin value is parsed into the builder so block adds to
            // it instead of replacing it.
            val oldValue:String? = getTag(R.id.qmui_skin_value) as? String
            if(oldValue != null) {
                it.convertFrom(oldValue)
            }
        }
        it.block()
        QMUISkinHelper.setSkinValue(this, it)
        // The pooled builder is returned only after setSkinValue has consumed it.
        it.release()
    }
}

/**
 * 创建带节流(Throttle)功能的ClickListener
 *
 * @param wait 需要等待的时间, 单位ms 默认值:200ms
 * @param block Click回调
 */
fun createThrottleClickListener(wait: Long = 200, block: (view: View) -> Unit): View.OnClickListener {
    return View.OnClickListener {
        throttledClick(wait, it) {
            block(it)
        }
    }
}

/**
 * 具备节流(Throttle)功能的OnClick事件
 *
 * @param wait 等待时间 单位:ms
 * @param view view
 * @param block Click回调
 */
@SensorsDataInstrumented
private fun throttledClick(wait: Long, view: View, block: (view: View) -> Unit) {
    val current = SystemClock.uptimeMillis()
    // A missing tag counts as time 0.
    val lastClickTime = (view.getTag(R.id.qmui_click_timestamp) as? Long) ?: 0L
    // The gap is measured from the last accepted click and must be strictly larger than wait. With
    // wait 200 and a click accepted at 1000, a click at 1200 is dropped and one at 1201 runs.
    if (current - lastClickTime > wait) {
        view.setTag(R.id.qmui_click_timestamp, current)
        block(view)
    }
    // Tracking runs for dropped clicks too.
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
}

/**
 * 设置View的ClickListener,相同的事件在[wait]时间内只会被触发一次
 *
 * 核心是维护View Tag中的Timestamp
 *
 * @param wait 等待时间 单位:ms 默认值:200ms
 * @param block Click回调
 */
inline fun View.setThrottleClickListener(wait: Long = 200,
                                         noinline block: (view: View) -> Unit) {
    setOnClickListener(createThrottleClickListener(wait, block))
}

/**
 * 创建带防抖动(Debounce)功能的ClickListener
 *
 * @param wait 等待时间 单位:ms 默认值:200ms
 * @param block Click回调
 */
fun createDebounceClickListener(wait: Long = 200, block: (view: View) -> Unit): View.OnClickListener {
    return View.OnClickListener { view ->
        debouncedOnClick(block, wait, view)
    }
}

/**
 * 取消上次未执行的DebounceTask, 并在[wait]之后重新执行
 */
@SensorsDataInstrumented
private fun debouncedOnClick(block: (view: View) -> Unit,
                             wait: Long, view: View) {
    var debounceAction: DebounceTask? = view.getTag(R.id.qmui_click_debounce_action) as? DebounceTask
    debounceAction = if (debounceAction == null) {
        DebounceTask(view, block).also {
            view.setTag(R.id.qmui_click_debounce_action, it)
        }
    } else {
        // The latest block replaces the stored one, so the delayed run calls the newest listener.
        debounceAction.block = block
        debounceAction
    }
    view.apply {
        // Cancelling the pending run means only the last click of a burst fires, wait ms after it.
        // With wait 200 and clicks at 0, 150 and 300, block runs once at 500.
        removeCallbacks(debounceAction)
        postDelayed(debounceAction, wait)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}

/**
 * 设置View的ClickListener,维持一段时间内只会被触发一次的特性
 *
 * 核心是维护View Tag中的DebounceTask,并每次都取消上次事件之类的操作
 *
 * @param wait 等待时间 单位:ms 默认值:200ms
 * @param block Click回调
 */
inline fun View.setDebounceClickListener(wait: Long = 200,
                                         noinline block: (view: View) -> Unit) {
    setOnClickListener(createDebounceClickListener(wait, block))
}
