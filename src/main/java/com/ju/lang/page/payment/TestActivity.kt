/*
 * A BaseActivity subclass that uses the third zero-purchase dialog layout as its binding and gets
 * its ad settings from TorreRixPaymentAdHelper.getAdForFromType(). The setup and callback hooks
 * that BaseActivity requires are all overridden with empty bodies.
 */
package com.ju.lang.page.payment

import android.view.LayoutInflater
import com.ju.lang.page.payment.data.TorreRixPaymentAd
import com.ju.lang.page.payment.handler.TorreRixPaymentAdHelper
import com.ju.lang.payment.databinding.JlZeroPurchaseThirdDialogBinding

class TestActivity : BaseActivity<JlZeroPurchaseThirdDialogBinding>() {
    override fun createAd(): TorreRixPaymentAd = TorreRixPaymentAdHelper.getAdForFromType()

    /**
     * The single-argument inflate uses this activity as the context and attaches the root to no
     * parent.
     */
    override fun createBinding(): JlZeroPurchaseThirdDialogBinding = JlZeroPurchaseThirdDialogBinding.inflate(LayoutInflater.from(this))

    override fun initViews() {

    }

    override fun setAgreementCallback(callback: () -> Unit) = Unit

    override fun setPrivacyCallback(callback: () -> Unit) = Unit

    override fun setLogoutCallback(callback: () -> Unit) = Unit

    override fun setFeedbackCallback(callback: () -> Unit) = Unit

    override fun initPage() {

    }

    override fun onSplashEnded() {

    }
}
