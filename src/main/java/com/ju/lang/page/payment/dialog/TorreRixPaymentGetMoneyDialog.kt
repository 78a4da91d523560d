/*
 * Counts down from COUNT_DOWN_TIME to 0 in the tv_btn text and reports through callback whether
 * the flow completed. Any of three paths ends it: tapping the close icon (completed becomes
 * false), tapping fl_btn, or the count reaching 0. All three go through dismiss, whose dismissed
 * guard makes the callback fire once. onDestroyView cancels the timer so no updates reach a
 * destroyed view.
 */
package com.ju.lang.page.payment.dialog

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.payment.R
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.StringCipherUtil

class TorreRixPaymentGetMoneyDialog(
    private val callback: (completed: Boolean) -> Unit
) : Fragment() {
    private lateinit var countDownView: AppCompatTextView
    private lateinit var animator: ValueAnimator
    /**
     * This flag is set by the first dismiss and never cleared.
     */
    private var dismissed = false
    /**
     * This defaults to true, and only the close icon sets it to false.
     */
    private var completed = true

    private fun setupViews(view: View) {
        // tv_btn is required; a layout without it throws here.
        countDownView = view.findViewById<AppCompatTextView>(R.id.tv_btn)!!
        view.findViewById<AppCompatImageView>(R.id.iv_close)?.setOnClickListener {
            completed = false
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        view.findViewById<FrameLayout>(R.id.fl_btn)?.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        startCountDown()
    }

    @SuppressLint("")
    private fun startCountDown() {
        // The linear interpolator over N*1000 ms lowers the value about one per second; the int
        // evaluator truncates, so with N=5 the value is 3 at 2000 ms and 2 just after.
        animator = ValueAnimator.ofInt(TorreRixPaymentDataManager.COUNT_DOWN_TIME, 0).apply {
            interpolator = LinearInterpolator()
            duration = TorreRixPaymentDataManager.COUNT_DOWN_TIME * 1000L
            addUpdateListener {
                val value = it.animatedValue as Int
                countDownView.text =
                    StringCipherUtil.decrypt("") + value + StringCipherUtil.decrypt("")
                // The update listener fires every frame, so 0 can arrive several times; only the
                // first one passes dismiss's guard.
                if (value == 0) {
                    dismiss()
                }
            }
        }
        animator.start()
    }

    /**
     * dismiss does not remove the fragment; it only stops the timer and reports completed to the
     * owner.
     */
    private fun dismiss() {
        if (dismissed)
            return
        dismissed = true
        // Cancelling before the callback stops further ticks from rewriting the text or
        // re-entering here.
        animator.cancel()
        callback.invoke(completed)
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.jl_payment_get_money_dialog, null)

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews(view)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onDestroyView() {
        // The isInitialized check avoids the exception from reading an unassigned lateinit; this
        // cancel does not invoke the callback.
        if (::animator.isInitialized) animator.cancel()
        super.onDestroyView()
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
