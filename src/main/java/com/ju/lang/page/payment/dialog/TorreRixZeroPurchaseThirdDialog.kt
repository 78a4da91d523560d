/*
 * Shows a zero-purchase fragment that fills three icon-and-text slots from the current product
 * list and runs a one-second countdown on the main looper. onViewInflate binds the slot pairs,
 * starts the countdown, wires both buttons and then calls initData, which stops the countdown when
 * exactly three products are listed. When the countdown ends it calls the dismiss callback. Either
 * button removes the pending tick before invoking its own callback, and onDestroy removes any tick
 * still queued.
 */
package com.ju.lang.page.payment.dialog

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.page.payment.data.TorreRixZeroPurchaseData
import com.ju.lang.page.payment.data.TorreRixZeroPurchaseProductData
import com.ju.lang.payment.R
import com.ju.lang.payment.databinding.JlZeroPurchaseThirdDialogBinding
import com.torrerix.component.fragment.BaseFragment
import unnamed.ImageLoader
import unnamed.OnceRunner
import unnamed.StringCipherUtil

class TorreRixZeroPurchaseThirdDialog(private val dismiss: () -> Unit, private val goToApp: () -> Unit) :
    BaseFragment<JlZeroPurchaseThirdDialogBinding>() {

    /**
     * Seconds left. Each tick subtracts one before showing it, so the first updated label is one
     * below the starting value.
     */
    private var countDown = TorreRixPaymentDataManager.COUNT_DOWN_TIME
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself every second until countDown reaches zero. For example, a start of 5 calls
     * dismiss on the fifth tick, about six seconds after startCountDown, because the first tick
     * waits two seconds.
     */
    private val countDownTask = object : Runnable {
        override fun run() {
            countDown -= 1
            binding.continues.text = StringCipherUtil.decrypt("") + countDown + StringCipherUtil.decrypt("")
            if (countDown > 0) {
                handler.postDelayed(this, 1000)
            } else {
                // countdown finished: close the dialog
                dismiss.invoke()
            }
        }
    }

    /**
     * The insertion order of the set built in onViewInflate decides which slot elementAt returns.
     */
    private var viewPairs: Set<Pair<ImageView, TextView>> = mutableSetOf()
    private fun initData() {
        TorreRixZeroPurchaseData.currentList.withIndex().forEach { indexedValue: IndexedValue<TorreRixZeroPurchaseProductData> ->
            val pairs = viewPairs.elementAt(indexedValue.index % 3)
            val context = requireContext()
            ImageLoader.with(context.applicationContext).load(indexedValue.value.icon).into(pairs.first)
            pairs.second.text = indexedValue.value.desc
        }
        // With exactly three products, the countdown label is hidden and its pending tick is
        // removed, so the dialog no longer closes by itself.
        if (TorreRixZeroPurchaseData.currentList.size == 3) {
            binding.title.text = StringCipherUtil.decrypt("")
            binding.continues.visibility = View.GONE
            binding.goToApp.setBackgroundResource(R.drawable.jl_zero_purchase_bt)
            binding.goToApp.setTextColor(Color.parseColor(StringCipherUtil.decrypt("")))
            handler.removeCallbacks(countDownTask)
        }
    }

    private fun startCountDown() {
        binding.continues.text = StringCipherUtil.decrypt("") + countDown + StringCipherUtil.decrypt("")
        handler.postDelayed(countDownTask, 2000)
    }

    override fun onViewInflate() {
        viewPairs = mutableSetOf(
            Pair(binding.iv1, binding.tv1),
            Pair(binding.iv2, binding.tv2),
            Pair(binding.iv3, binding.tv3),
        )
        startCountDown()
        binding.continues.setOnClickListener {
            OnceRunner.runOnce(binding.continues.id, {
                // Removing the tick first stops the countdown from calling dismiss a second time
                // later.
                handler.removeCallbacks(countDownTask)
                dismiss.invoke()
            }, {})
        }
        binding.goToApp.setOnClickListener {
            OnceRunner.runOnce(binding.goToApp.id, {
                handler.removeCallbacks(countDownTask)
                goToApp.invoke()
            }, {})
        }
        // Runs after startCountDown, so its removeCallbacks can cancel the tick that was already
        // posted.
        initData()
    }

    override fun inflateBinding(): JlZeroPurchaseThirdDialogBinding =
        JlZeroPurchaseThirdDialogBinding.inflate(LayoutInflater.from(requireContext()))

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending tick so the runnable does not run after the fragment is destroyed.
        handler.removeCallbacks(countDownTask)
    }
}
