/*
 * Shows a red-packet view that first spreads out at the dialog's middle and then flies to the
 * target point. onInit starts the sequence, and the callback runs only after the flight ends.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.page_step.databinding.CommonSdkStepDialogFlyViewBinding

/**
 * @Description:    红包先在中间散开展示，再飞到目标位置
 */
class FlyViewDialog(
    context: Context,
    private val centerX: Float,//中心位置X
    private val centerY: Float,//中心位置Y
    private val targetX: Float,//目标位置X
    private val targetY: Float,//目标位置Y
    private val callback: () -> Unit
) : BaseDialog<CommonSdkStepDialogFlyViewBinding>(context) {

    private fun bindViews() {
        // Posting waits until the root has been laid out, so its width and height are measured
        // sizes rather than zero.
        binding.flyRedPacket.post {
            binding.flyRedPacket.setTarget(targetX, targetY)
            binding.flyRedPacket.visibility = View.VISIBLE
            // The dispersion is centred on the root's midpoint, so a 1080x1920 root gives (540,
            // 960). The flight starts in its completion lambda.
            binding.flyRedPacket.startDispersion(binding.root.width / 2f, binding.root.height / 2f, 100f) {
                binding.flyRedPacket.setTarget(targetX, targetY)
                binding.flyRedPacket.startFlying {
                    callback()
                }
            }
        }
    }

    override fun inflateBinding(): CommonSdkStepDialogFlyViewBinding {
        return CommonSdkStepDialogFlyViewBinding.inflate(LayoutInflater.from(context))
    }

    override fun onInit() {
        bindViews()
    }
}
