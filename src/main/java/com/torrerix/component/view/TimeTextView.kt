package com.torrerix.component.view

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import java.util.Date

/** A text widget of JSON pages that shows the time, in the device's time format, and keeps it current while it is shown. */
class TimeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RoundTextView(context, attrs) {

    private val tick = object : Runnable {
        override fun run() {
            showTime()
            postDelayed(this, 60_000L - System.currentTimeMillis() % 60_000L)
        }
    }

    init {
        showTime()
    }

    private fun showTime() {
        text = DateFormat.getTimeFormat(context).format(Date())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        tick.run()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(tick)
        super.onDetachedFromWindow()
    }
}
