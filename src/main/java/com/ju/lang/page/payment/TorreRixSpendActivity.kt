package com.ju.lang.page.payment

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
import com.ju.lang.page.payment.dialog.TorreRixSpendDiscountSuccessDialog
import com.ju.lang.page.payment.handler.TorreRixPaymentAdHelper
import com.ju.lang.page.payment.view.TorreRixPaymentLoadingProgressView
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
import java.util.concurrent.atomic.AtomicBoolean

class TorreRixSpendActivity : AppCompatActivity(R.layout.jl_activity_spend) {

    //指定位置广告Id
    internal lateinit var paymentAd: TorreRixPaymentAd

    internal lateinit var spendAd: TorreRixPaymentAd

    private var firstSplashClose = false
    private val firstSplashHandled = AtomicBoolean(false)
    private var secondSplashClose = false
    private var exitSplashLoadSuccess = false

    private lateinit var flBg: FrameLayout
    private lateinit var pvProgress: TorreRixPaymentLoadingProgressView
    private lateinit var flAdContainer: FrameLayout
    private lateinit var flAdContainerAgain: FrameLayout
    private lateinit var flHighPriceAdContainer: FrameLayout
    private lateinit var flFragment: FrameLayout
    private lateinit var flFragmentBg: FrameLayout

    internal val viewModel: TorreRixPaymentViewModel = TorreRixPaymentViewModel(
        StringCipherUtil.encode("")
    )

    private var splashJob : Job? = null

    private var canShow99Banner = true
    private var canShow95Banner = true

    private var activeClose = true

    private fun hideVirtualButton() {
        try {
            BarUtils.setNavBarVisibility(this, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        TorreRixPaymentDataManager.COUNT_DOWN_TIME =
            intent.getIntExtra(StringCipherUtil.encode(""), 3)
        TorreRixPaymentDataManager.FROM_TYPE = intent.getIntExtra(StringCipherUtil.encode(""), 1)
        if (!TorreRixPaymentDataManager.SPEND_DESTROY){
            finish()
            TorreRixPaymentDataManager.SPEND_DESTROY = false
            return
        }
        paymentAd = TorreRixPaymentAdHelper.getAdForFromType()
        spendAd = TorreRixPaymentAdHelper.getSplashAdForFromType()

        activeClose = false
        TorreRixPaymentDataManager.SPEND_DESTROY = false
        TorreRixPaymentDataManager.SPRINT_START_TIME = 0

        ActionLogger.log(StringCipherUtil.encode(""))

        WindowImmersiveHelper.setImmersive(window)
        hideVirtualButton()

        CommonConfig.advertShield = false

        flBg = findViewById(R.id.fl_bg)
        pvProgress = findViewById(R.id.pv_progress)
        flAdContainer = findViewById(R.id.fl_ad_container)
        flAdContainerAgain = findViewById(R.id.fl_ad_container_again)
        flHighPriceAdContainer = findViewById(R.id.fl_high_price_ad_container)
        flFragment = findViewById(R.id.fl_fragment)
        flFragmentBg = findViewById(R.id.fl_content_bg)

        pvProgress.start()

        BusinessHighAdLoader.runWhenReady {
            loadFirstSplash()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (activeClose.not()){
            PositionAdManager.clearAll()
            TorreRixPaymentDataManager.SPEND_FIRST_START = true
            TorreRixPaymentDataManager.SPEND_DESTROY = true
        }
    }

    //加载开机广告
    private fun loadFirstSplash() {
        PositionAdManager.loadAd(
            spendAd.firstSplash,
            this,
            flAdContainer,
            object : EcpmListener {
                override fun onAdEcpm(ecpm: Int?) {
                    if (!firstSplashHandled.compareAndSet(false, true)) return
                    splashJob?.cancel()
                    // 加载失败或无广告
                    if (ecpm == null) {
                        preLoadSecondSplash(true)
                    } else {
                        // 广告准备就绪，显示广告
                        showFirstSplash()
                    }
                }
            })
        //十秒超时，改为加载第二个开屏广告
        splashJob = GlobalScope.launch {
            delay(10000L)
            if (firstSplashHandled.compareAndSet(false, true)) {
                preLoadSecondSplash(true)
            }
        }
    }

    private fun preLoadExitSplash() {
        PositionAdManager
            .destroyAd(spendAd.firstSplash)
        PositionAdManager
            .destroyAd(spendAd.secondSplash)

        PositionAdManager.loadAd(
            paymentAd.exitSplash,
            this,
            flAdContainer,
            object : EcpmListener {
                override fun onAdEcpm(ecpm: Int?) {
                    exitSplashLoadSuccess = ecpm != null
                }
            })
    }

    private fun preLoadSecondSplash(showSplash: Boolean) {
        splashJob?.cancel()
        if (showSplash) {
            pvProgress.post {
                flAdContainer.removeAllViews()
                flHighPriceAdContainer.removeAllViews()
                flAdContainer.visibility = View.GONE
                flHighPriceAdContainer.visibility = View.GONE
                pvProgress.resume()
            }
        }
        //加载第二个开屏广告
        PositionAdManager.loadAd(
            spendAd.secondSplash, this, flAdContainerAgain,
            object : EcpmListener {
                override fun onAdEcpm(ecpm: Int?) {
                    splashJob?.cancel()
                    if (showSplash) {
                        showSecondSplash(ecpm)
                    }
                }
            }
        )
        //五秒。开机广告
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
                    this, flAdContainerAgain,
                    flHighPriceAdContainer, spendAd.secondSplash, object :
                        AdLoadListener2() {
                        override fun onDispatched() {
                            super.onDispatched()
                            showContent()
                        }
                    })
            }
        }
    }

    private fun showFirstSplash() {
        flAdContainer.post {
            pvProgress.pause()
            PositionAdManager
                .showAdWithHighPriceFallback(
                    this, flAdContainer, flHighPriceAdContainer,
                    spendAd.firstSplash, object : AdLoadListener2() {
                        override fun onDispatched() {
                            preLoadSecondSplash(true)
                        }

                        override fun onAdShown(ecpm: Int?) {
                            preLoadSecondSplash(false)
                        }
                    })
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
            flFragmentBg.visibility = View.VISIBLE
            flFragment.visibility = View.VISIBLE
            showSpendDiscountDialog()
        }
        preLoadExitSplash()
    }

    internal fun showFragment(fragment: Fragment, tryAgain: Boolean = true) {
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

    private fun showSpendDiscountDialog() {
        ActionLogger.log(StringCipherUtil.encode(""))

        viewModel.requestInteractionAd(this, spendAd.interactionAdOne)

        viewModel.requestPointInfo {
            showSpendDiscountSuccessDialog()
        }
    }

    //显示消耗折扣成功对话框
    internal fun showSpendDiscountSuccessDialog() {
        ActionLogger.log(StringCipherUtil.encode(""))

        viewModel.requestInteractionAd(this, spendAd.interactionAdOne)

        showFragment(
            TorreRixSpendDiscountSuccessDialog(
                viewModel.formatPoint(viewModel.currentAmount())
            ) {
                showGetMoneyDialog()
            }
        )
    }

    //显示发财对话框
    internal fun showGetMoneyDialog() {
        ActionLogger.log(StringCipherUtil.encode(""))

        viewModel.requestInteractionAd(this, paymentAd.interactionAdTwo)

        showFragment(
            TorreRixPaymentGetMoneyDialog {
                showGetMoneyBannerDialog()
            }
        )
    }

    //显示发财Banner提示对话框
    internal fun showGetMoneyBannerDialog() {
        ActionLogger.log(StringCipherUtil.encode(""))

        val moneyTargetOld = viewModel.formatPoint(viewModel.previousAmount())
        val moneyTargetNew = viewModel.formatPoint(viewModel.currentAmount())
        val moneyRatio = viewModel.formatRemainRate(moneyTargetNew)

        val htmlText = StringCipherUtil.encode("") + moneyTargetOld +
                StringCipherUtil.encode("") + moneyRatio + StringCipherUtil.encode("")

        val spanned = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        showBannerDialog(StringCipherUtil.encode(""), spanned) {
            showSprintDialog()
        }
    }

    //显示发财用户列表对话框
    internal fun showUserListDialog() {
        ActionLogger.log(StringCipherUtil.encode(""))
        showFragment(TorreRixPaymentUserListDialog {
            ActionLogger.log(
                StringCipherUtil.encode("")
            )
            showSprintDialog()
        })
    }

    //显示速度对话框
    internal fun showSpeedDialog() {
        ActionLogger.log(StringCipherUtil.encode(""))

        viewModel.requestInteractionAd(this, paymentAd.interactionAdOne)

        showFragment(
            TorreRixPaymentSpeedDialog(
                viewModel.formatPoint(viewModel.previousAmount())
            ) {
                showAmountPayDialog()
            }
        )
    }

    //显示数量对话框
    internal fun showAmountPayDialog() {
        ActionLogger.log(StringCipherUtil.encode(""))

        viewModel.requestInteractionAd(this, paymentAd.interactionAdOne)

        showFragment(
            TorreRixPaymentAmountPayDialog(
                viewModel.formatPoint(viewModel.currentAmount())
            ) {
                showAmountPayQueueDialog()
            }
        )
    }

    //显示数量队列对话框
    internal fun showAmountPayQueueDialog() {
        ActionLogger.log(StringCipherUtil.encode(""))

        viewModel.requestInteractionAd(this, paymentAd.interactionAdOne)

        showFragment(
            TorreRixPaymentAmountQueueDialog(
                viewModel.formatPoint(viewModel.currentAmount())
            ) {
                showRetainDialog()
            }
        )
    }

    //冲刺
    private fun showSprintDialog() {
        val amount = viewModel.formatPoint(viewModel.currentAmount())
        if (amount.toDouble() >= 99 && canShow99Banner) {
            //显示99横幅
            canShow99Banner = false
            ActionLogger.log(StringCipherUtil.encode(""))
            val spanned = HtmlCompat.fromHtml(
                StringCipherUtil.encode(""),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            showBannerDialog(StringCipherUtil.encode(""), spanned, 1) {
                showSprintDialog()
            }
        } else if (amount.toDouble() >= 95 && canShow95Banner) {
            //显示95横幅
            canShow95Banner = false
            ActionLogger.log(StringCipherUtil.encode(""))
            val spanned = HtmlCompat.fromHtml(
                StringCipherUtil.encode(""),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            showBannerDialog(StringCipherUtil.encode(""), spanned, 90) {
                viewModel.accumulatePoints()
                showSprintDialog()
            }
        } else {
            //冲刺超时后强制失败
            if (TorreRixPaymentDataManager.SPRINT_START_TIME != 0L) {
                if (System.currentTimeMillis() - TorreRixPaymentDataManager.SPRINT_START_TIME >= 895 * 1000) {
                    //显示失败对话框
                    showFailDialog()
                    return
                }
            }
            viewModel.requestInteractionAd(this, paymentAd.interactionAdTwo)
            showFragment(
                TorreRixPaymentSprintDialog(
                    amount
                ) {
                    showSpeedDialog()
                }
            )
        }
    }

    //显示失败对话框
    internal fun showFailDialog() {
        ActionLogger.log(StringCipherUtil.encode(""))

        showFragment(TorreRixPaymentFailDialog {
            ActionLogger.log(
                StringCipherUtil.encode("")
            )
            showExitSplash()
        })
    }

    //显示保留对话框
    internal fun showRetainDialog() {
        ActionLogger.log(StringCipherUtil.encode(""))
        viewModel.requestInteractionAd(this, paymentAd.interactionAdTwo)

        showFragment(
            TorreRixPaymentRetainDialog(
                viewModel.formatPoint(viewModel.currentAmount())
            ) {
                showUserListDialog()
            }
        )
    }

    internal fun showExitSplash() {
        if (!exitSplashLoadSuccess){
            finish()
            return
        }
        flFragment.visibility = View.GONE
        flAdContainer.visibility = View.VISIBLE
        PositionAdManager.showAdWithHighPriceFallback(
            this,
            flAdContainer,
            flHighPriceAdContainer,
            paymentAd.exitSplash,
            object : AdLoadListener2() {
                override fun onDispatched() {
                    splashJob?.cancel()
                    finish()
                }

                override fun onAdShown(ecpm: Int?) {
                    super.onAdShown(ecpm)
                    splashJob?.cancel()
                }
            })
        splashJob = GlobalScope.launch {
            delay(3000L)
            finish()
        }
    }

    internal fun showBannerDialog(
        aniPath: String, msg: Spanned? = null,
        marginBottomDp: Int? = null, callback: () -> Unit
    ) {
        showFragment(
            TorreRixPaymentBannerDialog(
                aniPath, msg,
                marginBottomDp ?: 110, callback
            )
        )
    }

}
