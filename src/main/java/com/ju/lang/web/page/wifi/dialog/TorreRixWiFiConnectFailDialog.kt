/*
 * Shows a dialog that cannot be cancelled after a Wi-Fi connection fails, and reports the user's
 * choice through the constructor's callback as an integer code. onCreate inflates the layout, sets
 * up the window and cancel rules, and then binds the three clickable views to onClick. Every click
 * closes the dialog, but only the two text options call the callback.
 */
package com.ju.lang.web.page.wifi.dialog

import android.app.Activity
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.ju.lang.wifi.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class TorreRixWiFiConnectFailDialog(
  context: Activity,
  private val resultCallback: (type: Int) -> Unit
) : AppCompatDialog(context), View.OnClickListener {
  
  
  private lateinit var connectOtherText: AppCompatTextView
  
  
  private lateinit var passwordConnectText: AppCompatTextView
  
  
  private lateinit var closeImage: AppCompatImageView
  
  private fun initDialogBehavior() {
    applyWindowLayout()
    // Back presses and outside taps cannot close the dialog, so it ends only through one of its
    // three clickable views.
    setCancelable(false)
    setCanceledOnTouchOutside(false)
  }
  
  private fun applyWindowLayout() {
  
    window?.let {
      it.setBackgroundDrawableResource(R.color.transparent)
      
      val attributes = it.attributes
      attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
      attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
      attributes.gravity = Gravity.CENTER
    }
  }
  
  private fun bindViews() {
  
    // The !! makes a view id missing from the layout throw here, not later on click.
    connectOtherText = findViewById<AppCompatTextView>(R.id.tv_connect_other)!!
    
    passwordConnectText = findViewById<AppCompatTextView>(R.id.tv_password_connect)!!
    
    closeImage = findViewById<AppCompatImageView>(R.id.iv_close)!!
  
    connectOtherText.setOnClickListener(this)
    
    passwordConnectText.setOnClickListener(this)
  
    closeImage.setOnClickListener(this)
  
    passwordConnectText.paintFlags = passwordConnectText.paintFlags or Paint.UNDERLINE_TEXT_FLAG

  }
  
  @SensorsDataInstrumented
  override fun onClick(view: View) {
    // Views are matched by equality. closeImage matches no branch, so tapping it only closes the
    // dialog and never calls resultCallback.
    when (view) {
      
      connectOtherText -> resultCallback(1)
      
      passwordConnectText -> resultCallback(2)
      
    }
    dismiss()
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
  }
  
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.dialog_wifi_connect_fail)
    initDialogBehavior()
    bindViews()
  }
  
}
