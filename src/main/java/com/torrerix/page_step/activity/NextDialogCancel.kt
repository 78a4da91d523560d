package com.torrerix.page_step.activity

/**
 * 下一题提示弹窗取消：弹窗自行关闭，无需其他操作
 */
object NextDialogCancel : () -> Unit {
    override fun invoke() {
    }
}
