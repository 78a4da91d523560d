/*
 * Runs a full-screen page that plays up to two splash ads, then walks the user through rounds of
 * product dialogs, each moved on by a full-screen video ad, and can end with an exit splash ad.
 * Control goes from onCreate to loadFirstSplash, then through preLoadSecondSplash and
 * showSecondSplash to showContent, which opens the dialog chain and preloads the exit ad. Each
 * timeout is a GlobalScope coroutine kept in splashJob, and each new stage cancels it before
 * starting its own. Flags on TorreRixPaymentDataManager are shared across launches: DESTROY must
 * be true for onCreate to go on, and onDestroy sets it back to true.
 */
package com.ju.lang.page.payment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BarUtils
import com.ju.lang.ad.constants.TorreRixAdType
import com.ju.lang.page.payment.data.TorreRixPaymentAd
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.page.payment.data.TorreRixZeroPurchaseData
import com.ju.lang.page.payment.data.TorreRixZeroPurchaseProductData
import com.ju.lang.page.payment.dialog.TorreRixZeroPurchaseFirstDialog
import com.ju.lang.page.payment.dialog.TorreRixZeroPurchaseSecondDialog
import com.ju.lang.page.payment.dialog.TorreRixZeroPurchaseThirdDialog
import com.ju.lang.page.payment.handler.TorreRixPaymentAdHelper
import com.ju.lang.page.payment.viewmodel.TorreRixPaymentViewModel
import com.ju.lang.payment.R
import com.torrerix.component.util.GlideUtils
import com.relax.game.business.ad.BusinessHighAdLoader
import com.relax.game.business.config.CommonConfig
import com.relax.game.business.data.BusinessAdData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActionLogger
import unnamed.AdLoadListener2
import unnamed.EcpmCallback
import unnamed.PositionAdManager
import unnamed.StringCipherUtil
import unnamed.WindowImmersiveHelper
import java.util.concurrent.atomic.AtomicBoolean

class TorreRixZeroPurchaseActivity : AppCompatActivity(R.layout.jl_activity_zero_purchase) {
    // 视图
    private lateinit var backgroundLayout: FrameLayout
    /**
     * Holds the first splash, and later the exit splash loaded by preLoadExitSplash.
     */
    private lateinit var adContainer: FrameLayout
    /**
     * Holds the second splash; it is made visible only once showSecondSplash runs.
     */
    private lateinit var secondAdContainer: FrameLayout
    /**
     * Fallback container passed to every showAdWithHighPriceFallback call and emptied whenever the
     * splash containers are cleared.
     */
    private lateinit var highPriceAdContainer: FrameLayout
    /**
     * Hosts the dialog fragments swapped in by showFragment; it stays hidden until showContent.
     */
    private lateinit var fragmentContainer: FrameLayout

    /**
     * Plays the full-screen video and interaction ads that sit between dialogs.
     */
    private val viewModel: TorreRixPaymentViewModel = TorreRixPaymentViewModel(null)
    /**
     * Ad positions for the splash and video ads of the main flow, built in onCreate.
     */
    private lateinit var mainAd: TorreRixPaymentAd
    /**
     * Ad position for the exit splash, chosen by the helper in onCreate.
     */
    private lateinit var exitAd: TorreRixPaymentAd

    /**
     * Picked in showZeroPurchaseDialog and reused by showSpellOutDialog, so both dialogs of a
     * round show the same product.
     */
    private lateinit var product: TorreRixZeroPurchaseProductData
    /**
     * Round counter for the dialogs: 0 before the first dialog, then 1 to 3, wrapping back to 1.
     */
    private var step = 0
    /**
     * Set only by the exit splash load callback; false makes showExitSplash finish at once.
     */
    private var exitAdLoaded = false
    private var contentShown = false
    private var secondSplashShown = false
    /**
     * The load callback and the 5-second timer may run on different threads; compareAndSet lets
     * only the first of them go on.
     */
    private val firstSplashHandled = AtomicBoolean(false)

    /**
     * The current timeout coroutine; each stage cancels the old one before setting its own.
     */
    private var splashJob: Job? = null

    /**
     * Stays true for an instance that the DESTROY guard finishes early, so its onDestroy leaves
     * the shared ads and flags alone.
     */
    private var initialized = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null instead of the saved bundle means fragments from a previous instance are
        // not restored; the dialog chain always starts again.
        super.onCreate(null)

        TorreRixPaymentDataManager.apply {
            // Both a missing extra and a value of 0 end up as 3.
            COUNT_DOWN_TIME = intent.getIntExtra(StringCipherUtil.decrypt(""), 3)
            if (COUNT_DOWN_TIME == 0) {
                COUNT_DOWN_TIME = 3
            }
            FROM_TYPE = intent.getIntExtra(StringCipherUtil.decrypt(""), 1)
        }

        // Resets the round and the product lists before the guard, so even an instance that
        // finishes at once leaves the lists fresh.
        step = 0
        TorreRixZeroPurchaseData.apply {
            currentList.clear()
            reInitRandomList()
        }

        // DESTROY is true only after a guarded instance's onDestroy or before any has run; if
        // another instance already cleared it, this launch closes itself at once.
        if (!TorreRixPaymentDataManager.DESTROY) {
            finish()
            TorreRixPaymentDataManager.DESTROY = false
            return
        }

        TorreRixPaymentAdHelper.apply {
            exitAd = getAdForFromType()
            mainAd = createEmptyAd()
        }

        // From here on this instance owns cleanup in onDestroy.
        initialized = false
        // Clearing DESTROY makes any further launch finish at the guard until this instance is
        // destroyed.
        TorreRixPaymentDataManager.DESTROY = false
        TorreRixPaymentDataManager.SPRINT_START_TIME = 0L
        ActionLogger.katPage(StringCipherUtil.decrypt(""))

        WindowImmersiveHelper.setImmersive(window)
        hideVirtualButton()

        CommonConfig.advertShield = false

        backgroundLayout = findViewById(R.id.fl_bg)
        adContainer = findViewById(R.id.fl_ad_container)
        secondAdContainer = findViewById(R.id.fl_ad_container_again)
        highPriceAdContainer = findViewById(R.id.fl_high_price_ad_container)
        fragmentContainer = findViewById(R.id.fl_fragment)
        val root = findViewById<ConstraintLayout>(R.id.root)
        GlideUtils.loadBackground(StringCipherUtil.decrypt(""), root)

        // The first splash is requested only once the high-price ad loader says it is ready.
        BusinessHighAdLoader.runWhenReady {
            loadFirstSplash()
        }
    }

    private fun hideVirtualButton() {
        // Errors from hiding the navigation bar are only printed and never stop the page.
        try {
            BarUtils.setNavBarVisibility(this, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*========== 广告 ==========*/
    private fun loadFirstSplash() {
        PositionAdManager
            .loadAd(
                mainAd.firstSplash,
                this,
                adContainer,
                object : EcpmCallback {
                    override fun onAdEcpm(ecpm: Int?) {
                        // Whichever of this callback and the 5-second timer comes first wins; the
                        // other returns without effect.
                        if (!firstSplashHandled.compareAndSet(false, true)) return
                        splashJob?.cancel()
                        // A non-null eCPM means the first splash loaded and is shown; null skips
                        // straight to the second splash.
                        if (ecpm != null) {
                            showFirstSplash()
                        } else {
                            preLoadSecondSplash(true)
                        }
                    }
                },
            )
        // Timeout: if nothing arrives within 5 seconds, the page moves on to the second splash and
        // shows it when it loads.
        splashJob = GlobalScope.launch {
            delay(5 * 1000)
            if (firstSplashHandled.compareAndSet(false, true)) {
                preLoadSecondSplash(true)
            }
        }
    }

    private fun showFirstSplash() {
        // Posting keeps the show call on the UI thread, since the callback's thread is not known.
        adContainer.post {
            PositionAdManager
                .showAdWithHighPriceFallback(
                    this,
                    adContainer,
                    highPriceAdContainer,
                    mainAd.firstSplash,
                    object : AdLoadListener2() {
                        override fun onDispatched() {
                            // Either listener event starts the second splash load; only
                            // onDispatched asks for it to be shown as soon as it loads.
                            preLoadSecondSplash(true)
                        }

                        override fun onFinished(ecpm: Int?) {
                            preLoadSecondSplash(false)
                        }
                    })
        }
    }

    private fun preLoadSecondSplash(showOnLoad: Boolean) {
        splashJob?.cancel()
        // View changes are posted because this method can be reached from the timeout coroutine
        // off the UI thread.
        if (showOnLoad) {
            adContainer.post {
                adContainer.removeAllViews()
                highPriceAdContainer.removeAllViews()
                adContainer.visibility = View.GONE
                highPriceAdContainer.visibility = View.GONE
            }
        }
        PositionAdManager
            .loadAd(
                mainAd.secondSplash,
                this,
                secondAdContainer,
                object : EcpmCallback {
                    override fun onAdEcpm(ecpm: Int?) {
                        splashJob?.cancel()
                        // With showOnLoad false a load result only cancels the timer, so showing
                        // waits for a later call with true.
                        if (showOnLoad) {
                            showSecondSplash(ecpm)
                        }
                    }
                },
            )
        // Timeout: after 10 seconds the page goes to content with no second splash ad.
        splashJob = GlobalScope.launch {
            delay(10 * 1000)
            showSecondSplash(null)
        }
    }

    private fun showSecondSplash(ecpm: Int?) {
        // Checked here and again inside the post, so repeated calls from the callback and the
        // timer show it at most once.
        if (secondSplashShown) return
        secondAdContainer.post {
            if (secondSplashShown) return@post
            secondSplashShown = true
            secondAdContainer.visibility = View.VISIBLE
            // A null eCPM (load failed or timed out) skips the ad and opens the content directly.
            if (ecpm == null) {
                showContent()
            } else {
                PositionAdManager
                    .showAdWithHighPriceFallback(
                        this,
                        secondAdContainer,
                        highPriceAdContainer,
                        mainAd.secondSplash,
                        object : AdLoadListener2() {
                            override fun onDispatched() {
                                super.onDispatched()
                                // The content opens from onDispatched, so it follows the second
                                // splash.
                                showContent()
                            }
                        })
            }
        }
    }

    private fun showContent() {
        // Guards repeat calls; the flag is set inside the posted block together with the view
        // changes.
        if (contentShown) return
        secondAdContainer.post {
            contentShown = true
            secondAdContainer.removeAllViews()
            secondAdContainer.visibility = View.GONE
            highPriceAdContainer.removeAllViews()
            highPriceAdContainer.visibility = View.GONE
            // Hiding the background and the ad containers leaves only the dialog fragment visible.
            backgroundLayout.visibility = View.GONE
            fragmentContainer.visibility = View.VISIBLE
            showFirstDialog()
        }
        // Runs right away on the calling thread, while the view changes wait for the UI thread.
        preLoadExitSplash()
    }

    private fun preLoadExitSplash() {
        PositionAdManager.apply {
            // The two main splash ads are no longer needed once the content is up, so they are
            // released before the exit ad loads.
            destroyAd(mainAd.firstSplash)
            destroyAd(mainAd.secondSplash)
            loadAd(
                exitAd.exitSplash,
                this@TorreRixZeroPurchaseActivity,
                adContainer,
                object : EcpmCallback {
                    override fun onAdEcpm(ecpm: Int?) {
                        // Reflects the latest result: a null eCPM marks the exit ad as not
                        // available.
                        exitAdLoaded = ecpm != null
                    }
                },
            )
        }
    }

    private fun showExitSplash() {
        // With no loaded exit ad, the close button simply finishes the page.
        if (!exitAdLoaded) {
            finish()
            return
        }
        fragmentContainer.visibility = View.GONE
        adContainer.visibility = View.VISIBLE
        // The exit splash reuses adContainer, so the dialog fragments are hidden first.
        PositionAdManager
            .showAdWithHighPriceFallback(
                this,
                adContainer,
                highPriceAdContainer,
                exitAd.exitSplash,
                object : AdLoadListener2() {
                    override fun onDispatched() {
                        // onDispatched finishes the page and stops the fallback timer.
                        splashJob?.cancel()
                        finish()
                    }

                    override fun onFinished(ecpm: Int?) {
                        super.onFinished(ecpm)
                        // onFinished only stops the timer, so finishing then waits for
                        // onDispatched.
                        splashJob?.cancel()
                    }
                },
            )
        // Fallback: the page closes after 3 seconds unless a listener cancels this first.
        splashJob = GlobalScope.launch {
            delay(3000)
            finish()
        }
    }

    /*========== 对话框 ==========*/
    private fun showFirstDialog() {
        // Each round moves step on by one; after round 3 it wraps to 1 and the lists are built
        // again. Example: rounds go 1, 2, 3, then 1 with fresh lists.
        step++
        if (step > 3) {
            step = 1
            TorreRixZeroPurchaseData.apply {
                currentList.clear()
                reInitRandomList()
            }
        }
        Log.d(StringCipherUtil.decrypt(""), "$step")
        Log.d(StringCipherUtil.decrypt(""), StringCipherUtil.decrypt("") + TorreRixZeroPurchaseData.randomList)
        Log.d(StringCipherUtil.decrypt(""), StringCipherUtil.decrypt("") + TorreRixZeroPurchaseData.currentList)

        // Only round 1 shows the intro dialog before the product; rounds 2 and 3 go straight to
        // the product dialog.
        when (step) {
            1 -> {
                ActionLogger.katClick(StringCipherUtil.decrypt(""))

                showFragment(TorreRixZeroPurchaseFirstDialog {
                    // The intro dialog's action plays a video ad, then opens the product dialog.
                    viewModel.showVideoAd(
                        this,
                        BusinessAdData(TorreRixAdType.FULL_VIDEO.type, mainAd.videoAdOne, 0),
                        mainAd.interactionAdOne,
                        {
                            showZeroPurchaseDialog()
                        }
                    )
                })
            }

            2, 3 -> {
                showZeroPurchaseDialog()
            }

            else -> {}
        }
    }

    private fun showZeroPurchaseDialog() {
        when (step) {
            1 -> {
                ActionLogger.katClick(StringCipherUtil.decrypt(""))
            }

            2 -> {
                ActionLogger.katClick(StringCipherUtil.decrypt(""))
            }

            3 -> {
                ActionLogger.katClick(StringCipherUtil.decrypt(""))
            }
        }
        // A new random product is taken for each round and kept in the field for the next dialog.
        product = TorreRixZeroPurchaseData.randomProduct
        // Mode 0 of the second dialog; its action plays a video ad, then opens the spell-out view
        // of the same product.
        showFragment(
            TorreRixZeroPurchaseSecondDialog(
                product,
                0,
                step,
                {
                    viewModel.showVideoAd(
                        this,
                        BusinessAdData(TorreRixAdType.FULL_VIDEO.type, mainAd.videoAdOne, 0),
                        mainAd.interactionAdOne,
                        {
                            showSpellOutDialog()
                        }
                    )
                })
        )
    }

    private fun showSpellOutDialog() {
        when (step) {
            1 -> {
                ActionLogger.katClick(StringCipherUtil.decrypt(""))
            }

            2 -> {
                ActionLogger.katClick(StringCipherUtil.decrypt(""))
            }

            3 -> {
                ActionLogger.katClick(StringCipherUtil.decrypt(""))
            }
        }
        // The same dialog class in mode 1, with the product kept from showZeroPurchaseDialog.
        showFragment(
            TorreRixZeroPurchaseSecondDialog(
                product,
                1,
                step,
                {
                    viewModel.showVideoAd(
                        this, BusinessAdData(TorreRixAdType.FULL_VIDEO.type, mainAd.videoAdOne, 0),
                        mainAd.interactionAdOne,
                        {
                            showSpellOutSuccessDialog()
                        }
                    )
                })
        )
    }

    private fun showSpellOutSuccessDialog() {
        when (step) {
            1 -> {
                ActionLogger.katClick(StringCipherUtil.decrypt(""))
            }

            2 -> {
                ActionLogger.katClick(StringCipherUtil.decrypt(""))
            }

            3 -> {
                ActionLogger.katClick(StringCipherUtil.decrypt(""))
            }
        }
        showFragment(
            TorreRixZeroPurchaseThirdDialog({
                viewModel.showVideoAd(
                    this,
                    BusinessAdData(TorreRixAdType.FULL_VIDEO.type, mainAd.videoAdOne, 0),
                    mainAd.interactionAdOne,
                    {
                        showFirstDialog()
                    })
            }, {
                ActionLogger.katClick(StringCipherUtil.decrypt(""))
                showExitSplash()
            })
        )
    }

    private fun showFragment(fragment: Fragment, tryAgain: Boolean = true) {
        try {
            val fm = supportFragmentManager.beginTransaction()
            // Sets the enter and exit animations for the swap.
            fm.setCustomAnimations(
                R.anim.jl_payment_enter_anim,
                R.anim.jl_payment_exit_anim
            )
            // Replacing the fragment means only one dialog sits in the container at a time.
            fm.replace(R.id.fl_fragment, fragment)
            fm.show(fragment)
            // Commits at once, and is allowed even after the state has been saved, so the dialog
            // change is not held back.
            fm.commitNowAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed swap is tried once more with tryAgain false; a second failure is only
            // printed.
            if (tryAgain) {
                showFragment(fragment, false)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only an instance that passed the guard clears all ads and sets DESTROY back to true,
        // which lets the next launch open.
        if (!initialized) {
            PositionAdManager.clearAll()
            TorreRixPaymentDataManager.apply {
                FIRST_START = true
                DESTROY = true
            }
        }
    }
}
