/*
 * Shows a non-cancelable, full-width loading dialog whose progress bar and percentage label rise
 * from 0 to 100 over ten seconds. onCreate inflates the layout, sets up the window, binds the
 * views and then starts the animator. The views must be bound first because the animator's
 * listener writes to them. Both show and dismiss check that the activity is still alive.
 */
package com.ju.lang.web.page.dialog

import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.ju.lang.red.packet.R
import com.ju.lang.web.page.view.TorreRixPacketLuckDrawProgress
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.StringCipherUtil

class TorreRixPacketLoadingDialog(
    private val activity: Activity,
) : AppCompatDialog(activity) {
    /**
     * Stays null until onCreate runs, so dismiss uses a safe call on it.
     */
    private var animator: ValueAnimator? = null
    private lateinit var progress: TorreRixPacketLuckDrawProgress
    private lateinit var progressText: AppCompatTextView

    private fun initViews() {
        findViewById<AppCompatTextView>(R.id.tv_desc)?.text = StringCipherUtil.encode("")
        findViewById<AppCompatImageView>(R.id.iv_close)?.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
        // The !! throws if the layout lacks this id.
        progress = findViewById(R.id.pb_progress)!!
        progressText = findViewById(R.id.tv_progress)!!
    }

    private fun setupWindow() {
        window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }
    }

    private fun configure() {
        setupWindow()
        // The back key and outside taps cannot close the dialog, so only the close icon or a
        // dismiss call from code ends it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun startProgressAnimation() {
        // The default interpolator is symmetric, so at 5 s the value is 50 and the label reads
        // "50%".
        animator = ValueAnimator.ofInt(0, 100).apply {
            duration = 10_000
            addUpdateListener {
                val value = it.animatedValue as Int
                progress.setProgress(value, 100)
                progressText.text = "$value%"
            }
            start()
        }
    }

    // Only touch the window while the owning activity is still alive.
    override fun dismiss() {
        // The animator is cancelled even when the activity is finishing and the window is left
        // alone.
        animator?.cancel()
        if (!activity.isFinishing && !activity.isDestroyed) {
            super.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jl_dialog_loading)
        configure()
        initViews()
        startProgressAnimation()
    }

    override fun show() {
        // When this is skipped, onCreate never runs and no animation starts.
        if (!activity.isFinishing && !activity.isDestroyed) {
            super.show()
        }
    }
}
