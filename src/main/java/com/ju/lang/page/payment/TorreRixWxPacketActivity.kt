package com.ju.lang.page.payment

import android.graphics.Bitmap
import android.os.Bundle
import android.text.Spanned
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BarUtils
import com.ju.lang.page.payment.data.TorreRixPaymentAd
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.page.payment.dialog.TorreRixPaymentAmountPayDialog
import com.ju.lang.page.payment.dialog.TorreRixPaymentAmountQueueDialog
import com.ju.lang.page.payment.dialog.TorreRixPaymentBannerDialog
import com.ju.lang.page.payment.dialog.TorreRixPaymentFailDialog
import com.ju.lang.page.payment.dialog.TorreRixPaymentGetMoneyDialog
import com.ju.lang.page.payment.dialog.TorreRixPaymentRetainDialog
import com.ju.lang.page.payment.dialog.TorreRixPaymentSpeedDialog
import com.ju.lang.page.payment.dialog.TorreRixPaymentSprintDialog
import com.ju.lang.page.payment.dialog.TorreRixPaymentUserListDialog
import com.ju.lang.page.payment.dialog.TorreRixWxWalletDialog
import com.ju.lang.page.payment.handler.TorreRixPaymentAdHelper
import com.ju.lang.page.payment.viewmodel.TorreRixPaymentViewModel
import com.ju.lang.payment.R
import com.relax.game.business.ad.BusinessHighAdLoader
import com.relax.game.business.config.CommonConfig
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActionLogger
import unnamed.AdLoadListener2
import unnamed.EcpmListener
import unnamed.PositionAdManager
import unnamed.StringCipherUtil
import unnamed.WindowImmersiveHelper

/**
 * 微信红包提现页: after the opening splash ads a red packet is opened (video ad, then the WeChat wallet), and
 * the payout dialogs follow in the order of their video ads (amount 1, speed 2, queue 3, sprint 4, get money 5,
 * retain 6), each handing its result to its *DialogAction (video ad, banner, next dialog).
 */
class TorreRixWxPacketActivity : AppCompatActivity(R.layout.jl_activity_wx_packet) {

    //指定位置广告Id
    internal lateinit var ad: TorreRixPaymentAd

    //开屏及红包广告Id
    internal lateinit var wxAd: TorreRixPaymentAd

    internal val viewModel: TorreRixPaymentViewModel = TorreRixPaymentViewModel(StringCipherUtil.encode(""))

    private lateinit var ivBg: View
    private lateinit var flAdContainer: FrameLayout
    private lateinit var flAdContainerAgain: FrameLayout
    private lateinit var flHighPriceAdContainer: FrameLayout
    private lateinit var flFragment: FrameLayout

    private var splashJob: Job? = null
    private var firstSplashClose = false
    private var secondSplashClose = false
    @Volatile
    private var secondSplashStarted = false
    private var exitSplashLoadSuccess = false
    private var activeClose = true

    override fun onBackPressed() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        TorreRixPaymentDataManager.COUNT_DOWN_TIME = intent.getIntExtra(StringCipherUtil.encode(""), 3)
        TorreRixPaymentDataManager.FROM_TYPE = intent.getIntExtra(StringCipherUtil.encode(""), 1)
        if (!TorreRixPaymentDataManager.DESTROY) {
            finish()
            return
        }
        ad = TorreRixPaymentAdHelper.getAdForFromType()
        wxAd = TorreRixPaymentAdHelper.getSplashAdForFromType()

        activeClose = false
        TorreRixPaymentDataManager.DESTROY = false
        TorreRixPaymentDataManager.SPRINT_START_TIME = 0
        ActionLogger.log(StringCipherUtil.encode(""))

        WindowImmersiveHelper.setImmersive(window)
        try {
            BarUtils.setNavBarVisibility(this, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        CommonConfig.advertShield = false

        ivBg = findViewById(R.id.iv_bg)
        flAdContainer = findViewById(R.id.fl_ad_container)
        flAdContainerAgain = findViewById(R.id.fl_ad_container_again)
        flHighPriceAdContainer = findViewById(R.id.fl_high_price_ad_container)
        flFragment = findViewById(R.id.fl_fragment)

        BusinessHighAdLoader.runWhenReady {
            loadFirstSplash()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        splashJob?.cancel()
        if (activeClose.not()) {
            PositionAdManager.clearAll()
            TorreRixPaymentDataManager.FIRST_START = true
            TorreRixPaymentDataManager.DESTROY = true
        }
    }

    /*========== 广告 ==========*/
    private fun loadFirstSplash() {
        PositionAdManager.loadAd(wxAd.firstSplash, this, flAdContainer, object : EcpmListener {
            override fun onAdEcpm(ecpm: Int?) {
                if (secondSplashStarted) return
                splashJob?.cancel()
                if (ecpm == null) {
                    preLoadSecondSplash(true)
                } else {
                    showFirstSplash()
                }
            }
        })
        splashJob = GlobalScope.launch {
            delay(10000L)
            preLoadSecondSplash(true)
        }
    }

    private fun showFirstSplash() {
        flAdContainer.post {
            PositionAdManager.showAdWithHighPriceFallback(
                this, flAdContainer, flHighPriceAdContainer, wxAd.firstSplash,
                object : AdLoadListener2() {
                    override fun onDispatched() {
                        preLoadSecondSplash(true)
                    }
                })
        }
    }

    private fun preLoadSecondSplash(showSplash: Boolean) {
        splashJob?.cancel()
        secondSplashStarted = true
        if (showSplash) {
            flAdContainer.post {
                flAdContainer.removeAllViews()
                flHighPriceAdContainer.removeAllViews()
                flAdContainer.visibility = View.GONE
                flHighPriceAdContainer.visibility = View.GONE
            }
        }
        PositionAdManager.loadAd(wxAd.secondSplash, this, flAdContainerAgain, object : EcpmListener {
            override fun onAdEcpm(ecpm: Int?) {
                splashJob?.cancel()
                if (showSplash) {
                    showSecondSplash(ecpm)
                }
            }
        })
        splashJob = GlobalScope.launch {
            delay(5000L)
            showSecondSplash(null)
        }
    }

    private fun showSecondSplash(ecpm: Int?) {
        if (firstSplashClose) return
        flAdContainerAgain.post {
            if (firstSplashClose) return@post
            firstSplashClose = true
            flAdContainerAgain.visibility = View.VISIBLE
            if (ecpm == null) {
                showContent()
            } else {
                PositionAdManager.showAdWithHighPriceFallback(
                    this, flAdContainerAgain, flHighPriceAdContainer, wxAd.secondSplash,
                    object : AdLoadListener2() {
                        override fun onDispatched() {
                            super.onDispatched()
                            showContent()
                        }
                    })
            }
        }
    }

    private fun showContent() {
        if (secondSplashClose) return
        secondSplashClose = true
        flAdContainerAgain.post {
            flAdContainerAgain.removeAllViews()
            flAdContainerAgain.visibility = View.GONE
            flHighPriceAdContainer.removeAllViews()
            flHighPriceAdContainer.visibility = View.GONE
            ivBg.visibility = View.GONE
            flFragment.visibility = View.VISIBLE
            // 开红包
            WxOpenPacketFragmentCallback(this)()
        }
        preLoadExitSplash()
    }

    private fun preLoadExitSplash() {
        PositionAdManager.destroyAd(wxAd.firstSplash)
        PositionAdManager.destroyAd(wxAd.secondSplash)
        PositionAdManager.loadAd(ad.exitSplash, this, flAdContainer, object : EcpmListener {
            override fun onAdEcpm(ecpm: Int?) {
                exitSplashLoadSuccess = ecpm != null
            }
        })
    }

    internal fun showExitSplash() {
        if (!exitSplashLoadSuccess) {
            finish()
            return
        }
        flFragment.visibility = View.GONE
        flAdContainer.visibility = View.VISIBLE
        PositionAdManager.showAdWithHighPriceFallback(
            this, flAdContainer, flHighPriceAdContainer, ad.exitSplash,
            object : AdLoadListener2() {
                override fun onDispatched() {
                    splashJob?.cancel()
                    finish()
                }
            })
        splashJob = GlobalScope.launch {
            delay(3000L)
            finish()
        }
    }

    /*========== 对话框 ==========*/
    private fun showFragment(fragment: Fragment, tryAgain: Boolean = true) {
        try {
            val fl = supportFragmentManager.beginTransaction()
            fl.setCustomAnimations(R.anim.jl_payment_enter_anim, R.anim.jl_payment_exit_anim)
            fl.replace(R.id.fl_fragment, fragment)
            fl.show(fragment)
            fl.commitNowAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
            if (tryAgain) {
                showFragment(fragment, false)
            }
        }
    }

    internal fun showBannerDialog(aniPath: String, msg: Spanned? = null, marginBottomDp: Int? = null, callback: () -> Unit) {
        showFragment(TorreRixPaymentBannerDialog(aniPath, msg, marginBottomDp ?: 110, callback))
    }

    //微信钱包到账
    internal fun showWxWalletDialog() {
        ActionLogger.log(StringCipherUtil.encode(""))
        showFragment(TorreRixWxWalletDialog(viewModel.formatPoint(viewModel.currentAmount())) { _: Bitmap? ->
            showAmountPayDialog()
        })
    }

    private fun showAmountPayDialog() {
        ActionLogger.log(StringCipherUtil.encode(""))
        viewModel.requestInteractionAd(this, ad.interactionAdOne)
        showFragment(TorreRixPaymentAmountPayDialog(viewModel.formatPoint(viewModel.currentAmount()), AmountPayDialogAction(this)))
    }

    internal fun showGetMoneyDialog() {
        ActionLogger.log(StringCipherUtil.encode(""))
        viewModel.requestInteractionAd(this, ad.interactionAdTwo)
        showFragment(TorreRixPaymentGetMoneyDialog(WxGetMoneyDialogAction(this)))
    }

    internal fun showGetMoneyBannerDialog() {
        ActionLogger.log(StringCipherUtil.encode(""))
        val moneyTargetOld = viewModel.formatPoint(viewModel.previousAmount())
        val moneyTargetNew = viewModel.formatPoint(viewModel.currentAmount())
        val htmlText = StringCipherUtil.encode("") + moneyTargetOld + StringCipherUtil.encode("") +
                viewModel.formatRemainRate(moneyTargetNew) + StringCipherUtil.encode("")
        showBannerDialog(StringCipherUtil.encode(""), HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)) {
            showSprintDialog()
        }
    }

    private fun showSprintDialog() {
        if (TorreRixPaymentDataManager.SPRINT_START_TIME != 0L &&
            System.currentTimeMillis() - TorreRixPaymentDataManager.SPRINT_START_TIME >= 895 * 1000
        ) {
            showFailDialog()
            return
        }
        viewModel.requestInteractionAd(this, ad.interactionAdTwo)
        showFragment(TorreRixPaymentSprintDialog(viewModel.formatPoint(viewModel.currentAmount()), SprintDialogAction(this)))
    }

    internal fun showSpeedDialog() {
        ActionLogger.log(StringCipherUtil.encode(""))
        viewModel.requestInteractionAd(this, ad.interactionAdOne)
        showFragment(TorreRixPaymentSpeedDialog(viewModel.formatPoint(viewModel.previousAmount()), WxSpeedDialogAction(this)))
    }

    internal fun showAmountPayQueueDialog() {
        ActionLogger.log(StringCipherUtil.encode(""))
        viewModel.requestInteractionAd(this, ad.interactionAdOne)
        showFragment(TorreRixPaymentAmountQueueDialog(viewModel.formatPoint(viewModel.currentAmount()), AmountPayQueueDialogAction(this)))
    }

    internal fun showUserListDialog() {
        ActionLogger.log(StringCipherUtil.encode(""))
        showFragment(TorreRixPaymentUserListDialog {
            showSprintDialog()
        })
    }

    internal fun showRetainDialog() {
        ActionLogger.log(StringCipherUtil.encode(""))
        viewModel.requestInteractionAd(this, ad.interactionAdTwo)
        showFragment(TorreRixPaymentRetainDialog(viewModel.formatPoint(viewModel.currentAmount()), WxRetainDialogAction(this)))
    }

    internal fun showFailDialog() {
        ActionLogger.log(StringCipherUtil.encode(""))
        showFragment(TorreRixPaymentFailDialog {
            showExitSplash()
        })
    }
}
