/*
 * Shows a lucky-draw dialog built as a 3x3 grid whose eight outer cells hold prizes and whose
 * centre cell (index 4) uses view type 1. Prize entries from the view model are placed clockwise
 * around the ring through positionMap. Tapping any cell may first play an ad, then asks the view
 * model for a draw result, spins a slowing highlight around the ring to the winning cell, and
 * after a short pause dismisses and hands the result to callback. The requesting and
 * lotteryEnabled flags block overlapping taps while an ad, request or spin is in progress.
 */
package com.ju.lang.web.page.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ju.lang.ad.constants.TorreRixAdType
import com.ju.lang.red.packet.R
import com.ju.lang.web.page.adapter.TorreRixPacketLuckDrawAdapter
import com.ju.lang.web.page.data.TorreRixPacketAdResultData
import com.ju.lang.web.page.data.TorreRixPacketLuckItemData
import com.ju.lang.web.page.data.TorreRixPacketLuckResultData
import com.ju.lang.web.page.viewmodel.TorreRixPacketLuckDrawViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.PageTracker
import unnamed.StringCipherUtil

/**
 * 幸运大转盘弹窗
 */
class TorreRixPacketLuckDrawDialog(
    val activity: Activity,
    private val callback: (TorreRixPacketLuckResultData?) -> Unit,
) : AppCompatDialog(activity) {

    //播放动画
    private var animationDrawable: AnimationDrawable? = null

    //viewModel
    private val viewModel = TorreRixPacketLuckDrawViewModel()

    //adapter
    private lateinit var adapter: TorreRixPacketLuckDrawAdapter

    //列表数据源
    private val lotteryItems = arrayListOf<TorreRixPacketLuckItemData>()

    //中心转盘显示位置
    private var targetIndex = 4

    //pos 和 position 对照表
    private val positionMap = mapOf(0 to 0, 1 to 1, 2 to 2, 3 to 5, 4 to 8, 5 to 7, 6 to 6, 7 to 3)

    //状态控制（旋转时另一个点击事件无效）
    private var lotteryEnabled = true

    //动画
    private var animator: ValueAnimator? = null

    //领取奖励所有信息
    private var result: TorreRixPacketLuckResultData? = null

    /**
     * Runs on the main dispatcher, so the delayed dismiss and callback run on the UI thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    //是否需要看广告
    private var needWatchVideo = false

    //点击处理中，防止重复点击
    private var requesting = false

    /**
     * Fetches the prize list and rebuilds the nine grid cells from it; the needWatchVideo flag is
     * stored even when the list is empty.
     */
    private fun getLotteryData() {
        viewModel.fetchLuckList {
            it?.let { data ->
                needWatchVideo = data.needWatchVideo
                val list = it.list ?: arrayListOf()
                // An empty or null list leaves the grid as it was, which is empty on the first
                // load.
                if (list.isNotEmpty()) {
                    lotteryItems.clear()
                    // Nine cells are made first so that the ring positions can then be filled by
                    // index.
                    for (i in 0 until 9) {
                        val item =
                            TorreRixPacketLuckItemData(viewType = if (i == targetIndex) 1 else 0)
                        lotteryItems.add(item)
                    }
                    // Ring index i goes to grid cell positionMap[i], e.g. ring 3 goes to cell 5
                    // (right middle); positionMap has keys 0..7 only, so a list longer than eight
                    // throws on the !!.
                    list.forEachIndexed { index, msg ->
                        lotteryItems[positionMap[index]!!].apply {
                            withdrawAmount = msg.withdrawAmount
                            type = msg.type
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun setupDialog() {
        setupWindow()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun initView() {
        val btnClose = findViewById<View>(R.id.btn_close)
        btnClose?.setOnClickListener {
            PageTracker.track(StringCipherUtil.encode(""))
            dismiss()
            viewModel.showInteractionAd(activity)
        }
        // The marquee view's drawable must be an AnimationDrawable, otherwise this cast throws.
        animationDrawable = findViewById<ImageView>(R.id.marquee_view)?.drawable as AnimationDrawable
        val rcyLottery = findViewById<RecyclerView>(R.id.rcy_lottery)
        rcyLottery?.layoutManager = GridLayoutManager(context, 3)
        adapter = TorreRixPacketLuckDrawAdapter(lotteryItems, -1)
        rcyLottery?.adapter = adapter
        // Every cell starts the draw; the clicked position is ignored.
        adapter.setOnItemClickListener { _, _, _ ->
            if (requesting || !lotteryEnabled) {
                return@setOnItemClickListener
            }
            // Set before the ad plays so taps made while it is showing are ignored; startLottery
            // clears it again.
            requesting = true
            PageTracker.track(StringCipherUtil.encode(""))
            if (needWatchVideo) {
                viewModel.playLuckCompAd(activity) { adResultData, needVideo ->
                    startLottery(adResultData, needVideo)
                }
            } else {
                startLottery(null, false)
            }
        }
        getLotteryData()
        // The layout must contain fl_ad_container, or the !! throws.
        viewModel.showBannerAd(activity, findViewById<FrameLayout>(R.id.fl_ad_container)!!)
    }

    /**
     * With needVideo true, a missing ad result or one of the ERROR type ends here without a draw;
     * requesting is already cleared, so the user can tap again.
     */
    private fun startLottery(adResultData: TorreRixPacketAdResultData?, needVideo: Boolean) {
        requesting = false
        if (needVideo) {
            adResultData ?: return
            if (adResultData.adType == TorreRixAdType.ERROR.type) {
                return
            }
        }
        if (!lotteryEnabled) {
            return
        }
        // Held false while the result is requested and while the spin runs.
        lotteryEnabled = false
        viewModel.lottery(adResultData) {
            // Re-enabled only when no result came back; after a win, taps stay blocked until the
            // dialog closes.
            lotteryEnabled = it == null
            PageTracker.track(StringCipherUtil.encode(""))
            it?.let { resultData ->
                this.result = resultData
                // The result's position is a ring index, the same index used by positionMap.
                startLotteryAnim(it.position)
                PageTracker.reportResult(
                    key = if (it.type == 2) StringCipherUtil.encode("") else StringCipherUtil.encode(""),
                    value = resultData.point,
                    adType = StringCipherUtil.encode(""),
                    ecpmValue = adResultData?.ecpm,
                    isCompAd = adResultData != null
                )
            }
        }
    }

    /**
     * Transparent background and wrap-content size keep only the layout's own artwork visible,
     * centred on screen.
     */
    private fun setupWindow() {
        window?.let {
            it.setBackgroundDrawableResource(R.color.transparent)
            it.attributes.apply {
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }
    }

    private fun startLotteryAnim(lotteryIndex: Int) {
        // 32 steps are four full laps of the eight-cell ring before the winner. For position 3 the
        // value runs 0..35, and 35 % 8 = 3 maps to cell 5, so the spin stops on the winning cell.
        animator = ValueAnimator.ofInt(0, 32 + lotteryIndex)
        animator?.apply {
            // Decelerating makes the highlight slow down toward the final cell.
            interpolator = DecelerateInterpolator()
            duration = 2000
            addUpdateListener {
                // Each animated value picks one ring cell to highlight, and the whole grid is
                // redrawn.
                val i = (it.animatedValue as Int) % 8
                adapter.highLightItem(positionMap[i]!!)
                adapter.notifyDataSetChanged()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    animationDrawable?.stop()
                    // The 500 ms pause lets the user see the final cell; if the activity is
                    // finishing by then, the callback is never called.
                    scope.launch {
                        delay(500)
                        if (!activity.isDestroyed && !activity.isFinishing) {
                            dismiss()
                            callback.invoke(result)
                        }
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        animator?.start()
        animationDrawable?.start()
    }

    /**
     * The window is dismissed only while the activity is alive and the dialog is showing, but the
     * animator is always stopped.
     */
    override fun dismiss() {
        if (!activity.isFinishing && !activity.isDestroyed && isShowing) {
            super.dismiss()
        }
        // Listeners are removed before cancel, because cancel also fires onAnimationEnd, which
        // would otherwise schedule the callback after a close during a spin.
        animator?.removeAllListeners()
        animator?.removeAllUpdateListeners()
        animator?.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before initView, which looks up views in it and also starts
        // the prize fetch.
        setContentView(R.layout.jl_dialog_lottery)
        setupDialog()
        initView()
        PageTracker.track(StringCipherUtil.encode(""))
    }

    override fun show() {
        // Showing is skipped when the activity is finishing or destroyed.
        if (!activity.isFinishing && !activity.isDestroyed) {
            super.show()
        }
    }
}
