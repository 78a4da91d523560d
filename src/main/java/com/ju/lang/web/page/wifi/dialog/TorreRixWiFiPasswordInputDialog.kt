/*
 * Asks for the password of a named Wi-Fi network in a dialog that cannot be cancelled, and passes
 * a non-empty entry to the constructor's callback. onCreate sets the layout, sets up the window,
 * and then binds the title, input, confirm, toggle and close views, with every click going to
 * onClick. The toggle switches the input between masked and plain text, and close dismisses the
 * dialog with no result. Confirm either reports the text or shows a toast and keeps the dialog
 * open.
 */
package com.ju.lang.web.page.wifi.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.ju.lang.wifi.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.StringCipherUtil

class TorreRixWiFiPasswordInputDialog(
  context: Activity, private val wifiName: String,
  private val resultCallback: (password: String) -> Unit
) : AppCompatDialog(context), View.OnClickListener {
  
  
  private lateinit var confirmText: AppCompatTextView
  
  
  private lateinit var passwordToggleImage: AppCompatImageView
  
  
  private lateinit var closeImage: AppCompatImageView
  
  
  private lateinit var titleText: AppCompatTextView
  
  
  private lateinit var passwordInput: AppCompatEditText
  
  private fun initDialogBehavior() {
    applyWindowLayout()
    setCancelable(false)
    setCanceledOnTouchOutside(false)
  }
  
  private fun applyWindowLayout() {
  
    // When the window exists, it is made transparent, full width, as tall as its content and
    // centred, so the layout's own background gives the dialog its look.
    window?.let {
      it.setBackgroundDrawableResource(R.color.transparent)
      
      val attributes = it.attributes
      attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
      attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
      attributes.gravity = Gravity.CENTER
    }
  }
  
  @SuppressLint("")
  private fun bindViews() {
  
    confirmText = findViewById<AppCompatTextView>(R.id.tv_ok)!!
    
    passwordToggleImage = findViewById<AppCompatImageView>(R.id.iv_look)!!
    
    closeImage = findViewById<AppCompatImageView>(R.id.iv_close)!!
    
    titleText = findViewById<AppCompatTextView>(R.id.tv_title)!!
    
    passwordInput = findViewById<AppCompatEditText>(R.id.et_content)!!
  
    
    confirmText.setOnClickListener(this)
    
    passwordToggleImage.setOnClickListener(this)
  
    closeImage.setOnClickListener(this)
  
    // The title is the network name prefixed by the result of StringCipherUtil.encode.
    titleText.text = StringCipherUtil.encode("") + wifiName
  }
  
  @SensorsDataInstrumented
  override fun onClick(view: View) {
    when (view) {
      
      passwordToggleImage -> {
        // The current transformation decides the change. Masked input becomes plain and gets the
        // encode icon, and any other state, including null, is masked again with the decode icon.
        if (passwordInput.transformationMethod is PasswordTransformationMethod) {
          passwordInput.transformationMethod = null
          passwordToggleImage.setImageResource(R.mipmap.ic_wifi_password_encode)
        } else {
          passwordInput.transformationMethod = PasswordTransformationMethod.getInstance()
          passwordToggleImage.setImageResource(R.mipmap.ic_wifi_password_decode)
        }
      }
      closeImage -> {
        dismiss()
      }
      
      else -> {
    
        // 获取输入框文本
        val text = passwordInput.text
        // confirmText is the only other bound listener, so this branch is the confirm action. The
        // dialog is dismissed before the callback runs, and an empty or null field keeps it open.
        if (!text.isNullOrEmpty()) {
          dismiss()
          resultCallback(passwordInput.text.toString())
        } else {
          Toast.makeText(context, StringCipherUtil.encode(""), Toast.LENGTH_LONG).show()
        }

      }
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
  }
  
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.dialog_wifi_password_input)
    initDialogBehavior()
    bindViews()
  }
  
}
