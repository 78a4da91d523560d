/*
 * Shows a modal WeChat binding dialog with the app name, the app icon and a privacy line that
 * holds two clickable spans. The login button starts the view model's WeChat login only when the
 * checkbox is ticked; otherwise it shows a toast. Both the close path and the login path dismiss
 * the dialog and then report to the callback: false from the close button, or the login result.
 * show and dismiss do nothing once the host activity is finishing or destroyed.
 */
package com.ju.lang.web.page.dialog

import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatDialog

import com.ju.lang.red.packet.R
import com.ju.lang.web.page.viewmodel.TorreRixPacketWechatViewModel
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.relax.game.business.api.GameBusinessSdk

import unnamed.SdkBridge
import unnamed.StringCipherUtil

/**
 * callback still runs after dismiss even when the guarded dismiss skips because the activity is
 * gone.
 */
class TorreRixPacketBindWechatDialog(private val activity: Activity,
                                   private val callback: (success: Boolean) -> Unit) :
    AppCompatDialog(activity) {

    private val viewModel: TorreRixPacketWechatViewModel =
        TorreRixPacketWechatViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initViews, because findViewById looks views up in it.
        setContentView(R.layout.jl_dialog_wechat_login)
        configureDialog()
        initViews()
    }

    private fun configureDialog() {
        setupWindow()
        // Back presses and outside taps are ignored, so only the close and login buttons end the
        // dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun initViews() {

        findViewById<TextView>(R.id.tv_name)?.setText(GameBusinessSdk.getAppName())
        findViewById<QMUIRadiusImageView>(R.id.iv_icon)
            ?.setImageDrawable(activity.packageManager.getApplicationIcon(activity.packageName))

        val tvPrivacy = findViewById<TextView>(R.id.tv_privacy)
        // LinkMovementMethod lets the ClickableSpans below receive taps.
        tvPrivacy?.movementMethod = LinkMovementMethod.getInstance()

        // 第一个链接的 SpannableString
        val privacyString =
            StringCipherUtil.encode("")
        // Span ranges 12–16 and 17–21 are end-exclusive, so the decoded text must have at least 21
        // characters or setSpan throws.
        val spannableString = SpannableString(privacyString)

        // 第一个链接
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 跳转到第一个链接
                SdkBridge.startSdk(context)
            }
        }, 12, 16, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // 第二个链接
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 跳转到第二个链接
                SdkBridge.initContext(context)
            }
        }, 17, 21, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // 给 TextView 设置 SpannableString
        tvPrivacy?.text = spannableString
        findViewById<View>(R.id.btn_close)?.setOnClickListener {
            dismiss()
            callback(false)
        }
        val checkbox = findViewById<CheckBox>(R.id.checkbox)

        findViewById<View>(R.id.btn_login)?.setOnClickListener {
            // A missing checkbox counts as unchecked.
            if (checkbox?.isChecked == true) {
                bindWechat()
            } else {
                Toast.makeText(context,
                    StringCipherUtil.encode(""),
                    Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    private fun setupWindow() {
        window?.apply {
            // The transparent background lets the layout draw its own shape, centred at its
            // wrapped size.
            setBackgroundDrawableResource(R.color.transparent)
            attributes.apply {
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }
    }

    fun bindWechat() {
        // dismiss runs before callback, so the dialog is already closed when the caller handles
        // the result.
        viewModel.loginWithWeChat(activity) { success ->
            dismiss()
            callback(success)
        }
    }

    override fun dismiss() {
        // Acts only while the activity is alive and the dialog is showing; otherwise the call does
        // nothing.
        if (!activity.isFinishing && !activity.isDestroyed) {
            if (isShowing) {
                super.dismiss()
            }
        }
    }

    override fun show() {
        // Showing on a finishing or destroyed activity is silently skipped.
        if (!activity.isFinishing && !activity.isDestroyed) {
            super.show()
        }
    }
}
