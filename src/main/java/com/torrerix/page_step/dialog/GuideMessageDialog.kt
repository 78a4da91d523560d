package com.torrerix.page_step.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.page_step.databinding.CommonSdkStepDialogToFinishBinding
import unnamed.ImageLoader
import unnamed.StringCipherUtil

/**
 * 提现引导弹窗：告诉用户离可提现还差多少
 */
class GuideMessageDialog(
    context: Context,
    private val message: String
) : BaseDialog<CommonSdkStepDialogToFinishBinding>(context) {

    override fun createBinding(): CommonSdkStepDialogToFinishBinding =
        CommonSdkStepDialogToFinishBinding.inflate(LayoutInflater.from(context))

    override fun initView() {
        binding.statement.text = message
        ImageLoader.with(context.applicationContext).load(StringCipherUtil.encode("")).into(binding.closeButton)
        binding.closeButton.setOnClickListener { dismiss() }
        binding.toFinishButton.setOnClickListener { dismiss() }
    }
}
