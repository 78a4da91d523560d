/*
 * Shows a centered, non-cancelable dialog that fetches rule text over the network and puts it in
 * the content view. onCreate inflates the layout, styles the window, binds the views, then starts
 * the request. initViews must run before loadRuleText, because the callback writes into
 * contentView. The response is unwrapped in layers: a status code checked against 200..299, a
 * message string parsed as JSON, a nested string field parsed again, and a final string field that
 * becomes the text. Both show and dismiss do nothing while the owning activity is finishing or
 * destroyed.
 */
package com.ju.lang.web.page.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.fastjson.JSON
import com.ju.lang.red.packet.R
import com.relax.game.data.net.RequestNetData
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import org.json.JSONObject
import unnamed.JsonCallback
import unnamed.StringCipherUtil

/**
 * 提现规则弹窗
 */
class TorreRixPacketTxRuleDialog(private val activity: Activity) : AppCompatDialog(activity) {

    /**
     * Assigned in initViews; any read before that throws, so the request callback depends on
     * initViews having already run.
     */
    private lateinit var contentView: AppCompatTextView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jl_dialog_tx_rule)
        setupDialog()
        initViews()
        loadRuleText()
    }

    private fun setupDialog() {
        // 设置窗口样式
        window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            // The window spans the full width and wraps its content height, and the transparent
            // background leaves only the layout itself visible.
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.gravity = Gravity.CENTER
        }

        // 设置弹窗不可取消
        setCancelable(false)
        // With both turned off, the back key and taps outside do nothing, so the close icon is the
        // only way to close it.
        setCanceledOnTouchOutside(false)
    }

    private fun initViews() {
        // 设置标题
        findViewById<AppCompatTextView>(R.id.tv_title)?.text = StringCipherUtil.encode("")

        // 设置关闭按钮
        findViewById<AppCompatImageView>(R.id.iv_close)?.setOnClickListener { view ->
            dismiss()
            // This runs even when the dismiss just above was skipped because the activity was
            // finishing.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // 设置内容
        contentView = findViewById<AppCompatTextView>(R.id.tv_content)!!
    }

    private fun loadRuleText() {
        val requestData = JSONObject().apply {
            put(StringCipherUtil.encode(""), StringCipherUtil.encode(""))

        }
        RequestNetData.requestData(requestData, object : JsonCallback {
            override fun callback(resultJson: JSONObject) {
                val code = resultJson.optInt(StringCipherUtil.encode(""))
                // For example, 204 counts as success, while 302 or a missing code (optInt then
                // returns 0) does not.
                val success = if (code in 200..299) true else false

                val msg = resultJson.optString(StringCipherUtil.encode(""), "")

                // On failure or a blank message, the content text stays unchanged and no error is
                // shown.
                if (success && msg.isNotBlank()){
                    val json = JSON.parseObject(msg)

                    // A null parse result or a missing field becomes "", which stops the inner
                    // parse below.
                    val dataStr = json?.getString(StringCipherUtil.encode("")) ?: ""

                    if (dataStr.isNotEmpty()){
                        val dataObj = JSON.parseObject(dataStr)?.getString(StringCipherUtil.encode(""))?:""
                        contentView.text = dataObj
                    }
                }
            }

        })

    }

    /**
     * When the activity is finishing or destroyed, the call silently returns without showing
     * anything.
     */
    override fun show() {
        // 确保只在Activity未finish时显示
        if (!activity.isFinishing && !activity.isDestroyed) {
            super.show()
        }
    }

    /**
     * The same guard applies here, so in that state the dialog is left as it is.
     */
    override fun dismiss() {
        // 确保在Activity未finish时安全关闭
        if (!activity.isFinishing && !activity.isDestroyed) {
            super.dismiss()
        }
    }
}
