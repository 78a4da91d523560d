/*
 * Shows a seven-day sign-in grid as a dialog and records a sign-in only after a video ad plays.
 * initViews fills the ordered set of day-cell bindings and then wires the click handlers, loads
 * images, applies the optional theme and marks past days. The sign-in count and today's flag are
 * read and written through the viewmodel, with the context passed in. A tap on the button goes to
 * VideoUtils.playVideo, and its listener calls completeSignIn. That method bumps the count,
 * highlights the matching cell, disables the button, dismisses the dialog and then runs the
 * caller's callback.
 */
package com.torrerix.page_step.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkStepDialogSignInBinding
import com.torrerix.page_step.databinding.CommonSdkStepIncludeSignInBinding
import com.torrerix.page_step.utils.VideoUtils
import com.torrerix.page_step.viewmodel.SignInViewmodel
import com.relax.game.business.ad.BusinessAdLoader
import unnamed.ImageLoader
import unnamed.PulseAnimationHelper
import unnamed.StringCipherUtil
import unnamed.ViewShaker

/**
 * The activity is handed to VideoUtils.playVideo, and the callback runs only after a completed
 * sign-in, once the dialog has been dismissed.
 */
class SignInDialog(
    context: Context,
    private val activity: Activity,
    private val stepViewData: StepViewData,
    private val callback: () -> Unit
) : BaseDialog<CommonSdkStepDialogSignInBinding>(context) {

    /**
     * BaseDialog uses this binding as the binding property that every other method in the dialog
     * works on.
     */
    override fun createBinding(): CommonSdkStepDialogSignInBinding {
        return CommonSdkStepDialogSignInBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * The sign-in state is not held in the dialog itself; the viewmodel reads and writes it
     * through the context passed to each call.
     */
    private val viewModel = SignInViewmodel()
    /**
     * mutableSetOf keeps insertion order, so elementAt(i) and forEachIndexed index i both refer to
     * day i + 1 of the grid.
     */
    private var bindings = mutableSetOf<CommonSdkStepIncludeSignInBinding>()

    override fun initViews() {
        // The set has to be filled first, because applyVipTheme, updateDayViews and completeSignIn
        // all walk or index it.
        bindings = mutableSetOf(
            binding.firstInclude,
            binding.secondInclude,
            binding.thirdInclude,
            binding.fourInclude,
            binding.fiveInclude,
            binding.sixInclude,
            binding.sevenInclude
        )
        setupClickListeners()
        loadImages()
        applyVipTheme()
        updateDayViews()

        // If the user has already signed in today, the button starts disabled and its pulse is
        // stopped.
        if (viewModel.hasSignedToday(context)) {
            disableSignInButton()
        }
    }

    /**
     * Every day cell gets a signInBg image and a redPacket image, and the dialog background and
     * close button get theirs; signInBg stays hidden until a day counts as signed.
     */
    private fun loadImages() {
        ImageLoader.with(context.applicationContext)
                .load(StringCipherUtil.encode(""))
            .into(binding.firstInclude.signInBg)

        ImageLoader.with(context.applicationContext)
                .load(StringCipherUtil.encode(""))
            .into(binding.secondInclude.signInBg)
        ImageLoader.with(context.applicationContext)
                .load(StringCipherUtil.encode(""))
            .into(binding.thirdInclude.signInBg)
        ImageLoader.with(context.applicationContext)
                .load(StringCipherUtil.encode(""))
            .into(binding.fourInclude.signInBg)
        ImageLoader.with(context.applicationContext)
                .load(StringCipherUtil.encode(""))
            .into(binding.fiveInclude.signInBg)
        ImageLoader.with(context.applicationContext)
                .load(StringCipherUtil.encode(""))
            .into(binding.sixInclude.signInBg)
        ImageLoader.with(context.applicationContext)
                .load(StringCipherUtil.encode(""))
            .into(binding.sevenInclude.signInBg)

        GlideUtils.loadBackground(StringCipherUtil.encode(""), binding.layout)
        ImageLoader.with(context.applicationContext)
                .load(StringCipherUtil.encode(""))
            .into(binding.closeButton)
        ImageLoader.with(context.applicationContext)
                .load(StringCipherUtil.encode(""))
            .into(binding.firstInclude.redPacket)
        ImageLoader.with(context.applicationContext)
                .load(StringCipherUtil.encode(""))
            .into(binding.secondInclude.redPacket)
        ImageLoader.with(context.applicationContext)
                .load(StringCipherUtil.encode(""))
            .into(binding.thirdInclude.redPacket)
        ImageLoader.with(context.applicationContext)
                .load(StringCipherUtil.encode(""))
            .into(binding.fourInclude.redPacket)
        ImageLoader.with(context.applicationContext)
                .load(StringCipherUtil.encode(""))
            .into(binding.fiveInclude.redPacket)
        ImageLoader.with(context.applicationContext)
                .load(StringCipherUtil.encode(""))
            .into(binding.sixInclude.redPacket)
        ImageLoader.with(context.applicationContext)
                .load(StringCipherUtil.encode(""))
            .into(binding.sevenInclude.redPacket)
    }

    private fun setupClickListeners() {
        // The pulse started here is stopped by disableSignInButton and again in completeSignIn.
        PulseAnimationHelper.startPulse(binding.signIn)
        binding.closeButton.setOnClickListener { dismiss() }
        binding.signIn.setOnClickListener {
            // When ViewShaker.isRapidTap() reports true, the tap is dropped before any video is
            // requested.
            if (ViewShaker.isRapidTap()) {
                return@setOnClickListener
            }
            VideoUtils.playVideo(
                activity,
                object : BusinessAdLoader.AdListener {
                    override fun onAdClosed() {
                        completeSignIn()
                    }

                    // Sign-in finishing is tied to the ad callbacks rather than to the tap, so a
                    // tap by itself never changes the stored count.
                    override fun onAdShown(
                        ecpm: Int?,
                        sameResource: Boolean?,
                        adType: Int?,
                        adPlaform: String?
                    ) {
                        completeSignIn()
                    }

                    override fun onAdLoaded(ecpm: Int?) {
                        // do nothing
                    }
                })
        }
    }

    private fun completeSignIn() {
        viewModel.incrementSignDays(context) // 先加
        viewModel.markSignedDay(context)     // 标记是否今日签到

        // The count is read after the increment, so it includes the sign-in that just happened.
        val signDays = viewModel.getStoredSignDay(context)
        val dayIndex = signDays % 7
        // 用于找出应高亮的格子
        val hitIndex = if (dayIndex == 0 && signDays != 0) {
            6
        } else {
            dayIndex - 1
        }
        val selected = bindings.elementAt(hitIndex)
        selected.signInBg.visibility = View.VISIBLE

        // The button is disabled and the animations are cancelled before dismissing, and the
        // callback runs last, after the dialog is gone.
        disableSignInButton()
        PulseAnimationHelper.cancelAll()
        dismiss()
        callback.invoke()
    }


    /**
     * Only isMan == 3 changes anything; 0, 1 and any other value keep the images and colours that
     * loadImages and the layout set.
     */
    private fun applyVipTheme() {
        when (stepViewData.isMan) {
            0 -> {
            }
            1 -> {
            }
            3 -> {
                // These requests target the same views as loadImages and are issued after it,
                // because initViews calls this method second.
                binding.layoutSign.setBackgroundColor(Color.parseColor(
                    StringCipherUtil.encode("")))
                ImageLoader.with(context.applicationContext)
                        .load(StringCipherUtil.encode(""))
                    .into(binding.firstInclude.signInBg)
                ImageLoader.with(context.applicationContext)
                        .load(StringCipherUtil.encode(""))
                    .into(binding.secondInclude.signInBg)
                ImageLoader.with(context.applicationContext)
                        .load(StringCipherUtil.encode(""))
                    .into(binding.thirdInclude.signInBg)
                ImageLoader.with(context.applicationContext)
                        .load(StringCipherUtil.encode(""))
                    .into(binding.fourInclude.signInBg)
                ImageLoader.with(context.applicationContext)
                        .load(StringCipherUtil.encode(""))
                    .into(binding.fiveInclude.signInBg)
                ImageLoader.with(context.applicationContext)
                        .load(StringCipherUtil.encode(""))
                    .into(binding.sixInclude.signInBg)
                ImageLoader.with(context.applicationContext)
                        .load(StringCipherUtil.encode(""))
                    .into(binding.sevenInclude.signInBg)
                GlideUtils.loadBackground(StringCipherUtil.encode(""), binding.layout)
                // The button text is cleared, so the loaded background image serves as the
                // button's face in this theme.
                binding.signIn.text = ""
                GlideUtils.loadBackground(StringCipherUtil.encode(""), binding.signIn)
                ImageLoader.with(context.applicationContext)
                        .load(StringCipherUtil.encode(""))
                    .into(binding.firstInclude.redPacket)
                ImageLoader.with(context.applicationContext)
                        .load(StringCipherUtil.encode(""))
                    .into(binding.secondInclude.redPacket)
                ImageLoader.with(context.applicationContext)
                        .load(StringCipherUtil.encode(""))
                    .into(binding.thirdInclude.redPacket)
                ImageLoader.with(context.applicationContext)
                        .load(StringCipherUtil.encode(""))
                    .into(binding.fourInclude.redPacket)
                ImageLoader.with(context.applicationContext)
                        .load(StringCipherUtil.encode(""))
                    .into(binding.fiveInclude.redPacket)
                ImageLoader.with(context.applicationContext)
                        .load(StringCipherUtil.encode(""))
                    .into(binding.sixInclude.redPacket)
                ImageLoader.with(context.applicationContext)
                        .load(StringCipherUtil.encode(""))
                    .into(binding.sevenInclude.redPacket)
                // The colours are applied to all seven cells through the ordered set.
                bindings.forEach {
                    it.day.setTextColor(Color.parseColor(StringCipherUtil.encode("")))
                    it.day.setBackgroundColor(Color.parseColor(StringCipherUtil.encode("")))
                    it.root.setBackgroundColor(Color.parseColor(StringCipherUtil.encode("")))
                }
            }
        }
    }

    /**
     * This is called from initViews when today is already signed and again from completeSignIn, so
     * it has to stay correct when run on a button that is already disabled.
     */
    private fun disableSignInButton() {
        binding.signIn.setBackgroundColor(Color.parseColor(
            StringCipherUtil.encode("")))
        binding.signIn.isEnabled = false
        PulseAnimationHelper.cancelAll()
        binding.signIn.setTextColor(Color.parseColor(
            StringCipherUtil.encode("")))
    }

    private fun updateDayViews() {
        // The stored count modulo 7 gives how many cells of the current cycle are done. With 3
        // days, index is 3, so the cells for days 1 to 3 (i = 0, 1, 2) show signInBg.
        val index = viewModel.getStoredSignDay(context) % 7
        bindings.forEachIndexed { i, item ->
            item.day.text = "${i + 1}"
            if (i < index) {
                // The theme for isMan == 3 also recolours done days and hides their red packet,
                // while other values only show signInBg.
                if (stepViewData.isMan == 3) {
                    item.day.setTextColor(Color.parseColor(
                        StringCipherUtil.encode("")))
                    item.day.setBackgroundColor(Color.parseColor(
                        StringCipherUtil.encode("")))
                    item.redPacket.visibility = View.INVISIBLE
                }
                item.signInBg.visibility = View.VISIBLE
            }

            // An index of 0 can mean either a full cycle or no sign-ins yet. If today is signed,
            // the count is a nonzero multiple of seven, so the whole grid shows as done; otherwise
            // no cell is marked.
            if (index == 0 && viewModel.hasSignedToday(context)) {
                item.signInBg.visibility = View.VISIBLE
            }
        }
    }

}
