package com.ju.lang.page.payment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BarUtils
import com.ju.lang.ad.constants.TorreRixAdType
import com.ju.lang.page.payment.data.TorreRixPaymentAd
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.page.payment.dialog.TorreRixPaymentAmountDialog
import com.ju.lang.page.payment.dialog.TorreRixPaymentPromiseDialog
import com.ju.lang.page.payment.handler.TorreRixPaymentAdHelper
import com.ju.lang.page.payment.view.TorreRixPaymentLoadingProgressView
import com.ju.lang.page.payment.viewmodel.TorreRixPaymentViewModel
import com.ju.lang.payment.R
import com.relax.game.business.ad.BusinessHighAdLoader
import com.relax.game.business.config.CommonConfig
import com.relax.game.business.data.BusinessAdData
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
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 提现页 (the page the payment entry opens when no group is given): after the opening splash ads the packet
 * dialog counts down; opening it plays a video ad, adds the points and shows the payout promise, whose end
 * leaves through the exit splash.
 */
class TorreRixPaymentActivity : AppCompatActivity(R.layout.jl_activity_payment) {

    //指定位置广告Id
    private lateinit var ad: TorreRixPaymentAd

    //开屏广告Id
    private lateinit var splashAd: TorreRixPaymentAd

    private val viewModel: TorreRixPaymentViewModel = TorreRixPaymentViewModel(null)

    private lateinit var flBg: View
    private lateinit var pvProgress: TorreRixPaymentLoadingProgressView
    private lateinit var flAdContainer: FrameLayout
    private lateinit var flAdContainerAgain: FrameLayout
    private lateinit var flHighPriceAdContainer: FrameLayout
    private lateinit var flFragment: FrameLayout

    private var splashJob: Job? = null
    private var firstSplashClose = false
    private val firstSplashHandled = AtomicBoolean(false)
    private var secondSplashClose = false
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
        splashAd = TorreRixPaymentAdHelper.getSplashAdForFromType()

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

        flBg = findViewById(R.id.fl_bg)
        pvProgress = findViewById(R.id.pv_progress)
        flAdContainer = findViewById(R.id.fl_ad_container)
        flAdContainerAgain = findViewById(R.id.fl_ad_container_again)
        flHighPriceAdContainer = findViewById(R.id.fl_high_price_ad_container)
        flFragment = findViewById(R.id.fl_fragment)

        pvProgress.start()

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
        PositionAdManager.loadAd(splashAd.firstSplash, this, flAdContainer, object : EcpmListener {
            override fun onAdEcpm(ecpm: Int?) {
                if (!firstSplashHandled.compareAndSet(false, true)) return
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
            if (firstSplashHandled.compareAndSet(false, true)) {
                preLoadSecondSplash(true)
            }
        }
    }

    private fun showFirstSplash() {
        flAdContainer.post {
            pvProgress.pause()
            PositionAdManager.showAdWithHighPriceFallback(
                this, flAdContainer, flHighPriceAdContainer, splashAd.firstSplash,
                object : AdLoadListener2() {
                    override fun onDispatched() {
                        preLoadSecondSplash(true)
                    }
                })
        }
    }

    private fun preLoadSecondSplash(showSplash: Boolean) {
        splashJob?.cancel()
        if (showSplash) {
            flAdContainer.post {
                pvProgress.resume()
                flAdContainer.removeAllViews()
                flHighPriceAdContainer.removeAllViews()
                flAdContainer.visibility = View.GONE
                flHighPriceAdContainer.visibility = View.GONE
            }
        }
        PositionAdManager.loadAd(splashAd.secondSplash, this, flAdContainerAgain, object : EcpmListener {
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
            pvProgress.stop()
            firstSplashClose = true
            flAdContainerAgain.visibility = View.VISIBLE
            if (ecpm == null) {
                showContent()
            } else {
                PositionAdManager.showAdWithHighPriceFallback(
                    this, flAdContainerAgain, flHighPriceAdContainer, splashAd.secondSplash,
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
        flAdContainerAgain.post {
            secondSplashClose = true
            flAdContainerAgain.removeAllViews()
            flAdContainerAgain.visibility = View.GONE
            flHighPriceAdContainer.removeAllViews()
            flHighPriceAdContainer.visibility = View.GONE
            flBg.visibility = View.GONE
            flFragment.visibility = View.VISIBLE
            viewModel.requestPointInfo {
                showAmountDialog()
            }
        }
        preLoadExitSplash()
    }

    private fun preLoadExitSplash() {
        PositionAdManager.destroyAd(splashAd.firstSplash)
        PositionAdManager.destroyAd(splashAd.secondSplash)
        PositionAdManager.loadAd(ad.exitSplash, this, flAdContainer, object : EcpmListener {
            override fun onAdEcpm(ecpm: Int?) {
                exitSplashLoadSuccess = ecpm != null
            }
        })
    }

    private fun showExitSplash() {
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

    //红包弹框：打开后播放视频广告，领取赚豆
    private fun showAmountDialog() {
        ActionLogger.log(StringCipherUtil.encode(""))
        viewModel.requestInteractionAd(this, ad.interactionAdOne)
        showFragment(TorreRixPaymentAmountDialog {
            viewModel.showVideoAd(
                this,
                BusinessAdData(TorreRixAdType.FULL_VIDEO.type, ad.videoAdOne, 0),
                ad.interactionAdOne
            ) {
                viewModel.requestPointInfo {
                    showPromiseDialog()
                }
            }
        })
    }

    //承诺动画，结束后退出
    private fun showPromiseDialog() {
        ActionLogger.log(StringCipherUtil.encode(""))
        showFragment(TorreRixPaymentPromiseDialog {
            showExitSplash()
        })
    }
}
