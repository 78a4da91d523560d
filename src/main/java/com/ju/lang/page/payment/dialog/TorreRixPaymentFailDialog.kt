/*
 * Shows the payment-failure layout and calls callback when its tv_btn button is tapped. The first
 * tap fires the callback, and later taps on the same instance are only tracked. Each lifecycle
 * override calls super and then reports to the analytics tracking helper.
 */
package com.ju.lang.page.payment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.ju.lang.payment.R
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class TorreRixPaymentFailDialog(
    private val callback: () -> Unit
) : Fragment() {
    /**
     * This is set once and never reset, so each instance delivers the callback at most once.
     */
    private var clicked = false
    private fun setupViews(view: View) {
        // If the layout has no tv_btn, no listener is set and the callback can never fire.
        view.findViewById<AppCompatTextView>(R.id.tv_btn)?.setOnClickListener {
            if (!clicked) {
                clicked = true
                callback.invoke()
            }
            // Tracking runs on every tap, including repeats that the clicked guard ignores.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * The null root means the layout root's own layout params are not applied here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.jl_payment_fail_dialog, null)

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews(view)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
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
