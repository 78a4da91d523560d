/*
 * Runs a two-stage ad sequence before showing the subclass page. onCreate looks up the containers
 * and calls preViewInit, which either sets up the page or finishes the activity, based on a shared
 * DESTROY flag. loadFirstSplash races the first ad against a 5-second timer, and either result
 * leads to preLoadSecondSplash, which races the second ad against a 10-second timer. finishSplash
 * then hides every ad container, shows the main container, calls onSplashEnded and preloads the
 * exit ad.
 */
package com.ju.lang.page.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.ju.lang.page.payment.data.TorreRixPaymentAd
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.page.payment.view.TorreRixPaymentLoadingProgressView
import com.ju.lang.page.payment.viewmodel.TorreRixPaymentViewModel
import com.ju.lang.payment.R
import com.relax.game.business.ad.BusinessHighAdLoader
import com.relax.game.business.config.CommonConfig
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActionCallbacks
import unnamed.AdLoadListener2
import unnamed.EcpmListener
import unnamed.PositionAdManager
import unnamed.StringCipherUtil
import unnamed.WindowImmersiveHelper
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 父类activity
 */
abstract class BaseActivity<T : ViewBinding> : Activity(), ActionCallbacks {

    /**
     * Set from createBinding in onCreate, before initPage or any other subclass hook runs.
     */
    lateinit var binding: T
    private lateinit var ad: TorreRixPaymentAd
    private val viewModel = TorreRixPaymentViewModel(null)
    private lateinit var mainContainer: FrameLayout
    private lateinit var secondaryContainer: FrameLayout
    private lateinit var firstSplashContainer: FrameLayout
    private lateinit var secondSplashContainer: FrameLayout
    private lateinit var bannerContainer: FrameLayout
    /**
     * Nullable, so every stop or resume call on it is skipped when the layout has no such view.
     */
    private var loadingView: TorreRixPaymentLoadingProgressView? = null
    /**
     * Lets only the first of the ad callback and the 10-second timer show the second ad.
     */
    private var secondSplashShowing = false
    /**
     * Atomic because the first ad's ecpm callback and the 5-second timer run on different threads.
     * Whichever wins compareAndSet picks the path, and the other returns.
     */
    private val firstSplashHandled = AtomicBoolean(false)
    /**
     * Set once the main page is shown, so later finishSplash calls return at once.
     */
    private var mainShown = false
    private var exitAdLoaded = false
    /**
     * Stays true when preViewInit finishes the activity early, so onDestroy leaves the shared
     * state alone.
     */
    private var firstLoad: Boolean = true
    /**
     * Holds whichever timeout is pending. Each stage cancels the previous timer before starting
     * its own.
     */
    private var averageJob: Job? = null


    private fun preViewInit() {
        // Read again on every creation. The defaults 3 and 1 apply when the extras are absent.
        TorreRixPaymentDataManager.COUNT_DOWN_TIME = intent.getIntExtra(StringCipherUtil.decode(""), 3)
        TorreRixPaymentDataManager.FROM_TYPE = intent.getIntExtra(StringCipherUtil.decode(""), 1)
        // 判断flag值
        if (TorreRixPaymentDataManager.DESTROY) {
            // ad must be set before initPage and every later load, because they all read its
            // positions.
            ad = createAd()
            firstLoad = false
            TorreRixPaymentDataManager.DESTROY = false
            TorreRixPaymentDataManager.SPRINT_START_TIME = 0
            initPage()
        } else {
            // 关闭页面
            finish()
            TorreRixPaymentDataManager.DESTROY = false
            return
        }
        WindowImmersiveHelper.setImmersive(window)
        hideNavBar()
        CommonConfig.advertShield = false
        // The first load waits until the loader is ready, while initViews below runs right away.
        BusinessHighAdLoader.runWhenReady {
            loadFirstSplash()
        }
        initViews()

        // setPrivacyCallback is empty below, so the logout and agreement registrations inside it
        // only run if a subclass overrides it.
        setFeedbackCallback {
            setPrivacyCallback {
                setLogoutCallback {
                    setAgreementCallback {}
                }
            }
        }


    }


    fun loadFirstSplash() {
        // 第一个插屏
        PositionAdManager.loadAd(ad.firstSplash, this, firstSplashContainer, object : EcpmListener {
            override fun onAdEcpm(ecpm: Int?) {
                if (!firstSplashHandled.compareAndSet(false, true)) return
                averageJob?.cancel()
                // A non-null ecpm counts as a loaded ad. A null ecpm goes straight to the second
                // stage with loading shown.
                if (ecpm != null) {
                    showFirstSplash()
                } else {
                    preLoadSecondSplash(true)
                }
            }
        })

        // If no ecpm arrives within 5 seconds, the timer claims the flag and posts to the main
        // thread before touching views.
        averageJob = GlobalScope.launch {
            delay(5000L)
            if (firstSplashHandled.compareAndSet(false, true)) {
                firstSplashContainer.post { preLoadSecondSplash(true) }
            }

        }
    }


    /**
     * Called once the sequence ends. It frees both splash ads and loads the exit ad into the
     * emptied first container.
     */
    fun preloadSplashes() {
        PositionAdManager.destroyAd(ad.firstSplash)
        PositionAdManager.destroyAd(ad.secondSplash)
        // 预加载退出插屏
        PositionAdManager.loadAd(ad.exitSplash, this, firstSplashContainer, object : EcpmListener {
            override fun onAdEcpm(ecpm: Int?) {
                exitAdLoaded = ecpm!= null
            }
        })
    }


    /**
     * Posting puts the show on the container's UI thread, whatever thread the ecpm callback used.
     */
    open fun showFirstSplash() {
        firstSplashContainer.post {
            loadingView?.stop()
            // 第一个插屏展示
            PositionAdManager.showAdWithHighPriceFallback(
                this,
                firstSplashContainer,
                secondaryContainer,
                ad.firstSplash,
                object : AdLoadListener2() {
                    // A dispatched show clears the first containers and resumes loading. A failed
                    // show passes false, which skips that clearing.
                    override fun onDispatched() {
                        this@BaseActivity.preLoadSecondSplash(true)
                    }

                    override fun onFailed(ecpm: Int?) {
                        this@BaseActivity.preLoadSecondSplash(false)
                    }
                }
            )
        }
    }


    fun preLoadSecondSplash(showLoadingView: Boolean) {
        // Cancels the first stage's 5-second timer, which may still be pending when a show
        // callback calls in.
        averageJob?.cancel()
        // 清空第一个插屏的容器
        if (showLoadingView) {
            loadingView?.post {
                loadingView?.resume()
            }
            firstSplashContainer.removeAllViews()
            secondaryContainer.removeAllViews()
            firstSplashContainer.visibility = View.GONE
            secondaryContainer.visibility = View.GONE
        }
        // 第二个插屏
        PositionAdManager.loadAd(
            ad.secondSplash,
            this,
            secondSplashContainer,
            object : EcpmListener {
                override fun onAdEcpm(ecpm: Int?) {
                    averageJob?.cancel()
                    if (showLoadingView) {
                        showSecondSplash(ecpm)
                    }
                }
            })

        // After 10 seconds, showSecondSplash(null) ends the sequence without the second ad, unless
        // a callback has cancelled this job.
        averageJob = GlobalScope.launch {
            delay(10 * 1000L)
            this@BaseActivity.showSecondSplash(null)
        }
    }

    fun showSecondSplash(ecpm: Int?) {
        // Checked both before and inside post, because the callback and the timer may both call in
        // before the first posted block runs.
        if (secondSplashShowing) return
        secondSplashContainer.post {
            if (secondSplashShowing) return@post
            loadingView?.stop()
            secondSplashShowing = true
            secondSplashContainer.visibility = View.VISIBLE
            // A null ecpm, from the timer or a failed load, skips the ad and goes straight to the
            // main page.
            if (ecpm == null) {
                finishSplash()
                return@post
            }
            // 第二个插屏展示
            PositionAdManager.showAdWithHighPriceFallback(
                this,
                secondSplashContainer,
                secondaryContainer,
                ad.secondSplash,
                object : AdLoadListener2() {
                    override fun onDispatched() {
                        super.onDispatched()
                        this@BaseActivity.finishSplash()
                    }
                }
            )
        }
    }


    fun finishSplash() {
        if (mainShown) return
        secondSplashContainer.post {
            mainShown = true
            secondSplashContainer.removeAllViews()
            secondSplashContainer.visibility = View.GONE
            secondaryContainer.removeAllViews()
            secondaryContainer.visibility = View.GONE
            bannerContainer.visibility = View.GONE
            // 主页面显示
            mainContainer.visibility = View.VISIBLE
            onSplashEnded()
        }
        // Runs immediately rather than inside post, so the splash ads are freed in the same call.
        preloadSplashes()
    }

    /**
     * Called once, on the UI thread, after mainContainer becomes visible.
     */
    abstract fun onSplashEnded()

    /**
     * Its root becomes the content view, so the layout must contain every id looked up in
     * onCreate.
     */
    abstract fun createBinding(): T

    /**
     * Not called when preViewInit finishes the activity early.
     */
    abstract fun initPage()


    abstract fun initViews()

    abstract fun createAd(): TorreRixPaymentAd

    /**
     * Exceptions are printed and ignored so that creation continues.
     */
    fun hideNavBar() {
        try {
            BarUtils.setNavBarVisibility(this, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Empty override, so the callback passed in is never run.
     */
    override fun setPrivacyCallback(callback: () -> Unit) {}

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()
        setContentView(binding.root)
        // Must finish before preViewInit, because its ad steps use these containers.
        mainContainer = findViewById(R.id.fl_fragment)
        secondaryContainer = findViewById(R.id.fl_high_price_ad_container)
        firstSplashContainer = findViewById(R.id.fl_ad_container)
        secondSplashContainer = findViewById(R.id.fl_ad_container_again)
        bannerContainer = findViewById(R.id.fl_bg)
        loadingView = findViewById(R.id.pv_progress)
        preViewInit()
    }

    @SensorsDataInstrumented
    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    /**
     * Only an instance that passed the DESTROY check clears the ads and sets DESTROY true again,
     * which lets the next launch proceed.
     */
    public override fun onDestroy() {
        super.onDestroy()
        if (!firstLoad) {
            PositionAdManager.clearAll()
            TorreRixPaymentDataManager.FIRST_START = true
            TorreRixPaymentDataManager.DESTROY = true
        }
    }

}
