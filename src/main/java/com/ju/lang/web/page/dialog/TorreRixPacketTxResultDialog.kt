/*
 * Shows a full-screen dialog for a cash-out result: a loading panel with a three-second progress
 * bar, then a reward panel and a notification banner that closes the dialog after another three
 * seconds. onCreate inflates the layout, sizes the window and binds the views; binding fills the
 * texts and starts the progress animator. The animator's end callback switches panels and launches
 * a main-thread coroutine that dismisses the dialog. The animator and that coroutine are the
 * shared state that dismiss tears down, and both show and dismiss do nothing while the host
 * activity is finishing or destroyed.
 */
package com.ju.lang.web.page.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.core.text.HtmlCompat
import com.ju.lang.red.packet.R
import com.ju.lang.web.page.data.TorreRixPacketDataManager
import com.ju.lang.web.page.view.TorreRixPacketTxProgressView
import com.relax.game.data.net.RequestNetData
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.JsonCallback
import unnamed.PageTracker
import unnamed.StringCipherUtil

/**
 * @ClassName TorreRixPacketTxResultDialog
 * @Description 提现结果弹窗
 */
class TorreRixPacketTxResultDialog(
    private val activity: Activity,
    private val rewardPoint: Int,
    private val adTimes: Int,
    private val cashOutId: Long? = null,

    ) : AppCompatDialog(activity) {

    /**
     * Bound in bindViews; the animator and the notification job touch these views, so they must be
     * assigned before startProgressAnimation runs.
     */
    private lateinit var loadingView: View
    private lateinit var progressView: TorreRixPacketTxProgressView

    private lateinit var rewardView: View
    private lateinit var notificationView: View
    /**
     * Stays null until bindViews starts the animation, so dismiss and focus changes before then do
     * nothing to it.
     */
    private var progressAnimator: ValueAnimator? = null
    private val scope = CoroutineScope(Dispatchers.Main)
    private var notificationJob: Job? = null


    /**
     * Sends a request only when cashOutId is non-null, putting the id in a nested object inside
     * the outer payload; with no id nothing is sent.
     */
    private fun reportCashOut() {
        cashOutId?.let {
            val jsonObject = JSONObject()
            jsonObject.put(
                StringCipherUtil.encode(""),
                StringCipherUtil.encode("")
            )
            val jsonObject1 = JSONObject()
            jsonObject1.put(StringCipherUtil.encode(""), it)

            jsonObject.put(
                StringCipherUtil.encode(""), jsonObject1
            )
            RequestNetData.requestData(jsonObject, object : JsonCallback {
                override fun callback(jsonObject: JSONObject) {

                }

            })
        }
    }


    private fun bindViews() {
        // The !! calls throw if the layout lacks these ids, so setContentView must run first.
        loadingView = findViewById(R.id.loading_view)!!
        rewardView = findViewById(R.id.reward_view)!!

        notificationView = findViewById(R.id.notification_view)!!


        progressView = findViewById(R.id.loading_progress)!!


        findViewById<TextView>(R.id.notify_title)?.text =
            StringCipherUtil.encode("")
        findViewById<TextView>(R.id.tv_loading_title)?.text =
            StringCipherUtil.encode("")

        findViewById<TextView>(R.id.tv_tips)?.text =
            StringCipherUtil.encode("")

        findViewById<TextView>(R.id.tv_loading_title)?.text =
            StringCipherUtil.encode("")

        findViewById<View>(R.id.btn_close)?.setOnClickListener { view ->
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        findViewById<View>(R.id.btn_continue)?.setOnClickListener { view ->
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        findViewById<TextView>(R.id.tv_ad_remain)?.let {
            // A positive count is inserted between two text fragments and parsed as HTML, for
            // example adTimes 3 puts "3" in the middle; zero or a negative count shows a fixed
            // text instead.
            if (adTimes > 0) {
                it.text =
                    HtmlCompat.fromHtml(
                        StringCipherUtil.encode("") + "$adTimes" + StringCipherUtil.encode(
                            ""
                        ), HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
            } else {
                it.text =
                    StringCipherUtil.encode("")
            }
        }


        // One formatted amount feeds the loading title, the reward amount and the notification
        // text, so all three show the same value.
        val formatMoney =
            TorreRixPacketDataManager.getInstance().pointFormatMoney(rewardPoint)
        findViewById<TextView>(R.id.tv_loading_money)?.text =
            "+$formatMoney" + ""


        findViewById<TextView>(R.id.tv_money)?.let {
            val string = SpannableString("$formatMoney" + "")
            string.setSpan(
                RelativeSizeSpan(0.42105263f),
                string.length - 1,
                string.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            ) // 设置倍

            it.text = string
        }
        findViewById<TextView>(R.id.notify_content)?.let {
            it.text =
                StringCipherUtil.encode("") + formatMoney + StringCipherUtil.encode(
                    ""
                )
        }


        // Runs last, after every view above is bound.
        startProgressAnimation()
    }

    private fun startProgressAnimation() {
        // Linear from 0 to 1 over 3000 ms, so after 1500 ms the progress view gets 0.5.
        progressAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 3000
            interpolator = LinearInterpolator()
            addUpdateListener {
                progressView.setProgress(it.animatedValue as Float)
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // Fires only on a natural end, because dismiss removes all listeners right after
                // cancelling, so the reward panel never appears after dismissal.
                override fun onAnimationEnd(animation: Animator) {
                    showRewardView()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })

            start()
        }
        // Called just after the animation starts, so the request runs while the bar fills.
        reportCashOut()
    }


    private fun setupWindow() {
        window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            // MATCH_PARENT in both directions with a transparent background lets the layout cover
            // the whole screen.
            attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                gravity = Gravity.CENTER
            }
        }
    }


    private fun showNotification() {
        notificationView.visibility = View.VISIBLE
        // Runs on the main dispatcher, so touching the view after the delay stays on the UI
        // thread; the job is kept so dismiss can cancel it.
        notificationJob = scope.launch {
            delay(3000)
            notificationView.visibility = View.GONE
            dismiss()
        }
    }

    private fun showRewardView() {
        loadingView.visibility = View.GONE
        rewardView.visibility = View.VISIBLE
        showNotification()
    }

    override fun dismiss() {
        // Cancels the animator and drops its listeners, then stops the pending auto-dismiss,
        // before checking whether the activity is still alive.
        progressAnimator?.apply {
            cancel()
            removeAllUpdateListeners()
            removeAllListeners()
        }
        notificationJob?.cancel()
        // Skips the window removal when the activity is finishing or destroyed, yet the cleanup
        // above still runs.
        if (!activity.isFinishing && !activity.isDestroyed) {
            super.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jl_dialog_tx_result)
        setupWindow()
        bindViews()
        // Logs the page view once per creation, after the views are set up.
        PageTracker.trackEvent(StringCipherUtil.encode(""))
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Pauses the bar while another window has focus and resumes it afterward, so the
        // three-second fill counts only focused time.
        if (hasFocus) {
            progressAnimator?.resume()
        } else {
            progressAnimator?.pause()
        }
    }

    override fun show() {
        if (!activity.isFinishing && !activity.isDestroyed) {
            super.show()
        }
    }
}
