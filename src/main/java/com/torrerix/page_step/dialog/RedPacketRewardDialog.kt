/*
 * Shows a reward dialog whose images come from four optional urls and whose close and reward
 * controls report back through the two callbacks. onViewCreated hands off to bindViews, which
 * wires both controls and then loads each image into its view, hiding the two top images when
 * their urls are blank.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.page_step.databinding.CommonSdkFunDialogNewRedPacketBinding
import unnamed.ImageLoader
import unnamed.StringCipherUtil

class RedPacketRewardDialog(
    context: Context,
    private val redPacketUrl: String? = "",
    private val titleUrl: String? = "",
    private val conUrl: String? = "",
    private val rewardBtUrl: String? = "",
    private val onDismiss:() -> Unit,
    private val onCertain: () -> Unit
) : BaseDialog<CommonSdkFunDialogNewRedPacketBinding>(context) {

    private fun bindViews() {
        // Each control runs its own callback first and then dismiss(): close calls onDismiss, and
        // the reward button calls onCertain.
        binding.closeImage.setOnClickListener {
            onDismiss.invoke()
            dismiss()
        }
        binding.rewardButton.setOnClickListener {
            onCertain.invoke()
            dismiss()
        }

        // Blank urls fall back to the built-in image
        ImageLoader.with(context.applicationContext).load(
            if (redPacketUrl.isNullOrBlank()) StringCipherUtil.encode("") else redPacketUrl
        ).into(binding.redPacketImage)

        // A blank titleUrl only hides topImage2; unlike the other urls, it is loaded as given,
        // with no substitute source.
        if (titleUrl.isNullOrBlank()) {
            binding.topImage2.visibility = View.GONE
        }
        ImageLoader.with(context.applicationContext).load(
            titleUrl
        ).into(binding.topImage2)

        if (conUrl.isNullOrBlank()) {
            binding.topImage1.visibility = View.GONE
        }
        ImageLoader.with(context.applicationContext).load(
            if (conUrl.isNullOrBlank()) StringCipherUtil.encode("") else conUrl
        ).into(binding.topImage1)

        ImageLoader.with(context.applicationContext).load(
            if (rewardBtUrl.isNullOrBlank()) StringCipherUtil.encode("") else rewardBtUrl
        ).into(binding.rewardButton)

        // The close icon takes no url parameter; its source is always the StringCipherUtil.encode
        // result.
        ImageLoader.with(context.applicationContext).load(
            StringCipherUtil.encode("")
        ).into(binding.closeImage)
    }

    override fun inflateBinding(): CommonSdkFunDialogNewRedPacketBinding {
        return CommonSdkFunDialogNewRedPacketBinding.inflate(LayoutInflater.from(context))
    }

    override fun onViewCreated() {
        bindViews()
    }
}
