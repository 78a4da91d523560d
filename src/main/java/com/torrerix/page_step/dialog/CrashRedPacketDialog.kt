/*
 * Shows a red-packet dialog that loads its images from encoded URLs and swaps the background and
 * open button for one value of StepViewData.isMan. The open button pulses and the guide image
 * shakes. A non-rapid tap on open cancels any pending countdown tick, runs openClick and
 * dismisses, while close only cancels and dismisses. startCountDown ticks on the main looper once
 * a second and, on reaching zero, disables the open button, dismisses the dialog and runs
 * openClick itself. handler and countDownRunnable are the state the click handlers share with that
 * countdown so they can stop it.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkStepDialogCrashRedpacketBinding
import unnamed.ImageLoader
import unnamed.PulseAnimationHelper
import unnamed.StringCipherUtil
import unnamed.ViewShaker

class CrashRedPacketDialog(
    context: Context,
    private val stepViewData: StepViewData,
    private val openClick: () -> Unit
) : BaseDialog<CommonSdkStepDialogCrashRedpacketBinding>(context) {

    private var handler: Handler? = null
    private var countDownRunnable: Runnable? = null
    /**
     * The value is decremented before it is shown, so the first tick shows 3. It hits 0 on the
     * fourth tick, about four seconds after start.
     */
    private var remainingSeconds = 4
    private fun removeCountDownCallbacks() {
        // Removing the runnable drops the pending tick, so the countdown cannot run openClick a
        // second time after a tap has already run it.
        handler?.removeCallbacks(countDownRunnable!!)
    }

    private fun startCountDown() {
        // A main-looper handler makes each tick run on the UI thread, where it updates
        // binding.count.
        handler = Handler(Looper.getMainLooper())
        countDownRunnable = object : Runnable {
            override fun run() {
                remainingSeconds--

                binding.count.text = "$remainingSeconds" + StringCipherUtil.encode("")
                if (remainingSeconds > 0) {
                    // The runnable re-posts itself as this, so each tick schedules only the next
                    // one.
                    handler?.postDelayed(this, 1000)
                } else {
                    // 这里表示倒计时结束
                    binding.openIv.isEnabled = false // 倒计时结束时禁用按钮
                    // The dialog is dismissed before openClick runs, matching the order used by
                    // the open button's click handler.
                    dismiss()
                    openClick.invoke()
                }
            }
        }
        // The first tick comes one second after start, not right away.
        handler?.postDelayed(countDownRunnable!!, 1000)
    }

    override fun inflateBinding(): CommonSdkStepDialogCrashRedpacketBinding {
        return CommonSdkStepDialogCrashRedpacketBinding.inflate(LayoutInflater.from(context))
    }

    override fun initViews() {
        bindClickListeners()

        // loadMemberImage runs after loadImages, so its requests for the layout background and the
        // open button are issued later than the defaults.
        loadImages()
        loadMemberImage()
    }

    private fun loadImages() {
        GlideUtils.loadBackground(
            StringCipherUtil.encode("")
            , binding.layout
        )
        ImageLoader.with(context.applicationContext)
            .load(StringCipherUtil.encode(""))
            .into(binding.openIv)

        ImageLoader.with(context.applicationContext)
            .load(StringCipherUtil.encode(""))
            .into(binding.close)

        ImageLoader.with(context.applicationContext)
            .load(StringCipherUtil.encode(""))
            .into(binding.guideIv)
        ImageLoader.with(context.applicationContext)
            .load(StringCipherUtil.encode(""))
            .into(binding.getAccountNg)
    }

    private fun loadMemberImage() {

        var man = stepViewData.isMan()
        // Values 1 and 2 keep the images from loadImages. Only 3 replaces the layout background
        // and the open-button image, and null or any other value changes nothing.
        if (man != null && man == 1) {

        } else if (man != null && man == 2) {

        } else if (man != null && man == 3) {
            GlideUtils.loadBackground(
                StringCipherUtil.encode("")
                , binding.layout
            )
            ImageLoader.with(context.applicationContext)
                .load(StringCipherUtil.encode(""))
                .into(binding.openIv)

        }

    }

    private fun bindClickListeners() {

        PulseAnimationHelper.startPulse(binding.openIv)
        ViewShaker.shake(binding.guideIv, context)

        binding.close.setOnClickListener {
            removeCountDownCallbacks()
            dismiss()
        }
        binding.openIv.setOnClickListener {
            // Taps that ViewShaker.isRapidTap reports as rapid are ignored, so quick repeats
            // neither cancel the countdown nor run openClick again.
            if (ViewShaker.isRapidTap()) return@setOnClickListener
            // The countdown is cancelled before openClick runs, so the timer cannot fire openClick
            // once more.
            removeCountDownCallbacks()

            openClick.invoke()
            dismiss()
        }
    }
}
