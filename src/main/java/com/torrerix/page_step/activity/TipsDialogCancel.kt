package com.torrerix.page_step.activity

/**
 * 答案提示弹窗取消：弹窗自行关闭，无需其他操作
 */
object TipsDialogCancel : () -> Unit {
    override fun invoke() {
    }
}
