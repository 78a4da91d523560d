/*
 * Builds a retention screen as a fragment. It shows the given money amount in an HTML title, a
 * remaining amount derived from that money, a styled money text and two buttons. The confirm
 * button keeps result at true, and the underlined leave button sets it to false. Both buttons go
 * through dismiss, which calls resultCallback with the result at most once; dismiss here only sets
 * the flag and calls the callback.
 */
package com.ju.lang.page.payment.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SizeUtils
import com.ju.lang.payment.R
import java.math.BigDecimal
import java.math.RoundingMode
import unnamed.HtmlTagHandler
import unnamed.StringCipherUtil

/**
 * 挽留对话框
 */
class TorreRixPaymentRetainDialog(

    //金额
    private val money: String,
    //选择结果回调
    private val resultCallback: (Boolean) -> Unit

) : Fragment() {

    /*=====================================================页面变量===========================*/

    private var dismissed = false

    /**===================确定按钮*/
    private lateinit var confirmButton: AppCompatTextView

    /**
     * 选择结果 回调框架结果
     */
    private var result = true

    /*=====================================================页面逻辑===========================*/

    /**
     * 剩余金额
     */
    private fun getRemainingMoney(): String {
        // Subtracts money from 100 at four decimals, rounding half up, so money "29.99" gives
        // "70.0100". A non-numeric money throws NumberFormatException here. The next steps strip
        // encoded patterns from this string before the sign check.
        var value = BigDecimal(100).subtract(BigDecimal(money)).setScale(4, RoundingMode.HALF_UP).toPlainString()
        value = value.replace(StringCipherUtil.encode("").toRegex(), "")
        if (value.endsWith(StringCipherUtil.encode(""))) {
            value = value.replace(StringCipherUtil.encode(""), "")
        }
        // Only a positive remainder is returned. Zero or a negative value, as for money above 100,
        // is replaced by a fixed encoded text.
        if (value.toDouble() > 0) {
            return value
        }
        return StringCipherUtil.encode("")
    }

    /**
     * 绑定 金额文字 样式
     */
    private fun bindMoneyText(view: View) {
        val text = StringCipherUtil.encode("")
        val builder = SpannableStringBuilder().append(text)
        // The 21sp size applies only to the last character of the text.
        builder.setSpan(
                AbsoluteSizeSpan(SizeUtils.sp2px(21f)),
                text.length - 1,
                text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.findViewById<AppCompatTextView?>(R.id.tv_money)?.setText(builder)
    }

    /**
     * 绑定 离开按钮 样式
     */
    private fun bindLeaveButton(view: View) {
        view.findViewById<AppCompatTextView>(R.id.tv_leave)!!.apply {
            text = SpannableString(this.text.toString()).apply {
                //下划线
                setSpan(UnderlineSpan(), 0, this.length, 0)
            }
            setOnClickListener {
                // Set before dismiss so the callback reports the leave choice; the confirm button
                // leaves result at its default of true.
                result = false
                dismiss()
            }
        }
    }

    /**
     * 对话框消失
     */
    private fun dismiss() {
        // Stops a second tap from calling resultCallback again.
        if (dismissed) {
            return
        }
        dismissed = true
        resultCallback.invoke(result)
    }

    /**
     * 绑定View
     */
    private fun bindViews(view: View) {
        confirmButton = (view.findViewById<View>(R.id.tv_btn)!! as AppCompatTextView).apply {
            text = StringCipherUtil.encode("")
            setOnClickListener {
                dismiss()
            }
        }
        // The title wraps money in encoded HTML fragments and is parsed in compact mode, with an
        // HtmlTagHandler passed as the tag handler.
        view.findViewById<AppCompatTextView?>(R.id.tv_title)?.text = HtmlCompat.fromHtml(
            StringCipherUtil.encode("") + money + StringCipherUtil.encode(""),
            HtmlCompat.FROM_HTML_MODE_COMPACT,
            null,
            HtmlTagHandler()
        )

        // Unlike the title, the remaining amount is parsed in legacy mode and without a tag
        // handler.
        view.findViewById<AppCompatTextView?>(R.id.tv_current_money)?.text = HtmlCompat.fromHtml(
            StringCipherUtil.encode("") + getRemainingMoney() + StringCipherUtil.encode(""),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        bindMoneyText(view)
        bindLeaveButton(view)
    }

    /*=====================================================生命周期===========================*/

    @SuppressLint("InflateParams")
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.jl_payment_retain_dialog, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(view)
    }
}
