/*
 * Fills a layout with the given money amount, slides a notification panel down from above its
 * resting place, and after a fixed wait hides that panel and passes a bitmap snapshot of the whole
 * view to the callback. Text binding and the animation both start from onViewCreated, so the view
 * exists before either runs. The delayed step is kept in countDownJob so that tearing down the
 * view or the fragment cancels it before the callback fires. The other lifecycle overrides forward
 * their events to FragmentTrackHelper.
 */
package com.ju.lang.page.payment.dialog

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SizeUtils
import com.ju.lang.payment.R
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.StringCipherUtil

class TorreRixWxWalletDialog(
    private val money: String,
    private val callback: (Bitmap?) -> Unit
) : Fragment() {

    /**
     * Holds the delayed hide-and-capture coroutine so lifecycle callbacks can cancel it; it stays
     * null until startNotifyAnimation runs.
     */
    private var countDownJob: Job? = null

    /**
     * 将内容转化bitmap
     */
    private fun captureBitmap(): Bitmap? {
        val view = view
        // A view that is not yet laid out has zero size, and Bitmap.createBitmap rejects zero
        // dimensions, so null is returned instead.
        if (view != null && view.width > 0 && view.height > 0) {
            val bitmap = Bitmap.createBitmap(
                view.width,
                view.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // Drawing the view onto a canvas backed by the bitmap copies its current rendered
            // content into the bitmap.
            view.draw(canvas)

            return bitmap
        }

        return null
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.jl_wx_wallet_dialog, null)
    }


    /**
     * 开始通知
     */
    private fun startNotifyAnimation() {
        val cl = view?.findViewById<ConstraintLayout>(R.id.cl_notified)!!
        // The start offset places the panel fully above its resting spot plus an 11 dp gap; for
        // example, a 200 px panel at 3x density starts at -(200 + 33) = -233 px and animates to 0.
        val fromY = -(cl.height + SizeUtils.dp2px(11f)).toFloat()
        val objAnim = ObjectAnimator.ofFloat(
            cl,
            StringCipherUtil.decrypt(""),
            fromY,
            0f
        ).setDuration(1000)
        objAnim.start()

        // Runs on the main thread because it touches views; the 2000 ms delay counts from the
        // animation start, so the panel rests for about 1000 ms after its 1000 ms slide.
        countDownJob = GlobalScope.launch(Dispatchers.Main) {
            delay(2000)
            cl.visibility = View.GONE
            // Posting moves the capture to a later main-thread message instead of running it in
            // the same step that hides the panel.
            cl.post { callback(captureBitmap()) }
        }
    }


    /**
     * 设置文本
     */
    private fun bindViews(view: View) {
        // The message line places the money amount between two fixed text pieces; the amount is
        // also shown on its own below.
        view.findViewById<AppCompatTextView>(R.id.tv_msg).text = buildString {
            append(StringCipherUtil.decrypt(""))
            append(money)
            append(StringCipherUtil.decrypt(""))
        }
        view.findViewById<AppCompatTextView>(R.id.tv_money).text = StringCipherUtil.decrypt("")
        view.findViewById<AppCompatTextView>(R.id.tv_money_value).text = money
        view.findViewById<AppCompatTextView>(R.id.tv_charge).text = StringCipherUtil.decrypt("")
        view.findViewById<AppCompatTextView>(R.id.tv_tx).text = StringCipherUtil.decrypt("")
        view.findViewById<AppCompatTextView>(R.id.tv_service).text = StringCipherUtil.decrypt("")
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancels here as well, covering the case where the fragment is destroyed while the job is
        // still pending.
        countDownJob?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view can be destroyed while the fragment lives on, so the job is cancelled here
        // before it can touch the detached views.
        countDownJob?.cancel()
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(view)
        startNotifyAnimation()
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
