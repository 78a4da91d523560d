/*
 * Shows a limited-time dialog whose open image pulses and whose guide image shakes. Tapping open
 * runs the callback and then dismisses, while the close image only dismisses. onInit wires the
 * listeners and then loads images in two passes that write into the same views.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkStepDialogLimitTimeBinding
import unnamed.ImageLoader
import unnamed.PulseAnimationHelper
import unnamed.StringCipherUtil
import unnamed.ViewShaker

class LimitTimeDialog(context: Context, private val stepViewData: StepViewData, private val callback: () -> Unit) :
    BaseDialog<CommonSdkStepDialogLimitTimeBinding>(context) {

    // 仅在 isMan 为 3 时替换为另一套图片
    private fun loadManImages() {
        // Only a value of 3 loads anything here; 1, 2 and any other value keep what loadImages
        // set.
        when (stepViewData.isMan()) {
            1 -> {
            }
            2 -> {
            }
            3 -> {
                ImageLoader.with(context.applicationContext).load(StringCipherUtil.encode("")).into(binding.topIv)
                GlideUtils.loadBackground(StringCipherUtil.encode(""), binding.layout)
                ImageLoader.with(context.applicationContext).load(StringCipherUtil.encode("")).into(binding.openIv)
            }
        }
    }

    private fun loadImages() {
        ImageLoader.with(context.applicationContext).load(StringCipherUtil.encode("")).into(binding.topIv)
        ImageLoader.with(context.applicationContext).load(StringCipherUtil.encode("")).into(binding.openIv)
        ImageLoader.with(context.applicationContext).load(StringCipherUtil.encode("")).into(binding.guideIv)
        ImageLoader.with(context.applicationContext).load(StringCipherUtil.encode("")).into(binding.close)
        GlideUtils.loadBackground(StringCipherUtil.encode(""), binding.layout)
    }

    private fun bindViews() {

        binding.close.setOnClickListener {
            dismiss()
        }

        // The pulse and shake start as soon as the views are bound, before any image has loaded.
        PulseAnimationHelper.startPulse(binding.openIv)

        ViewShaker.shake(binding.guideIv, context)
        binding.openIv.setOnClickListener {
            // 连续快速点击时忽略
            if (ViewShaker.isRapidTap()) {
                return@setOnClickListener
            }
            // The callback runs before dismiss, so it executes while the dialog is still showing.
            callback()
            dismiss()
        }
    }

    override fun inflateBinding(): CommonSdkStepDialogLimitTimeBinding {
        return CommonSdkStepDialogLimitTimeBinding.inflate(LayoutInflater.from(context))
    }

    override fun onInit() {
        bindViews()
        // Default images load first so that loadManImages, running after, can override the top,
        // open and background images for isMan 3.
        loadImages()
        loadManImages()
    }
}
