/*
 * Shows a loading dialog that cannot be cancelled, with a transparent window stretched to full
 * width and centred, and an animation loaded onto one image view. onCreate sets the content,
 * applies the window and cancel settings, then starts the animation. Show and dismiss do nothing
 * once the owning activity is finishing or destroyed.
 */
package com.ju.lang.page.payment.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatImageView
import com.ju.lang.payment.R

/**
 * 加载动画对话框
 */
class TorreRixPaymentLoadingDialog(private val activity: Activity) : AppCompatDialog(activity) {

    /**
     * Showing a dialog for an activity that is going away can fail with a bad window token, so the
     * call is dropped.
     */
    override fun show() {
        when {
            activity.isFinishing || activity.isDestroyed -> return
            else -> super.show()
        }
    }

    /**
     * Skipped under the same condition as show, so in that state this call leaves the dialog as it
     * is.
     */
    override fun dismiss() {
        when {
            activity.isFinishing || activity.isDestroyed -> return
            else -> super.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jl_payment_loading_dialog)
        setupDialog()
        startLoadingAnimation()
    }

    private fun setupDialog() {
        setWindowLayout()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun setWindowLayout() {
        window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }
    }

    private fun startLoadingAnimation() {
        val loadingView = findViewById<AppCompatImageView>(R.id.iv_loading)
        val animation = AnimationUtils.loadAnimation(context, R.anim.jl_payment_loading_ani)
        // The null-safe call leaves the animation unattached when the layout has no view with this
        // id.
        loadingView?.setAnimation(animation)
        animation.start()
    }
}
