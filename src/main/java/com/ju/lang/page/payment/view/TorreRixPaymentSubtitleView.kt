/*
 * Scrolls a list of avatar-and-message rows from right to left in a fixed number of horizontal
 * lanes, at a constant speed. setData stores the items and startScrolling opens one lane per line,
 * with a short stagger between lanes. Each row's animator starts the next item in its own lane
 * once the row has moved far enough. Finished row views go back to a reuse pool. The animator map
 * is shared state that lifecycle events pause, resume or cancel.
 */
package com.ju.lang.page.payment.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ju.lang.page.payment.data.TorreRixPaymentSubtitleInfo
import com.ju.lang.payment.R
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.StringCipherUtil
import unnamed.DimensionUtils
import kotlin.math.abs

/**
 * Pause, resume and release happen only after the caller registers this view as an observer of a
 * lifecycle.
 */
class TorreRixPaymentSubtitleView(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int,
) :
    FrameLayout(context, attributeSet, defStyleAttr, defStyleRes), LifecycleEventObserver {

    /**
     * Goes through the two-argument constructor, which passes zero for both style arguments.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0, 0)

    /* 保存字幕信息 */
    private val subtitleInfos: MutableList<TorreRixPaymentSubtitleInfo> = mutableListOf()

    //回收池
    private val recycledViews: MutableList<View> = mutableListOf()

    /**
     * Holds one animator for each row still on screen. Entries are added when a row starts and
     * removed by that row's end listener.
     */
    private val animators: HashMap<View, ObjectAnimator> = HashMap()

    /* 当前播放的字幕序号 */
    private var currentIndex = 0

    /* 字幕距左边的间距 */
    private var leftMargin = 30

    /* 字幕间的行间距，即字幕上下间距 */
    private var itemSpacing = 30

    /* 滚动时显示行数 */
    private var lines = 2

    /* 滚动的速度(移除屏幕的像素 /毫秒数) */
    private var scrollSpeed = 0.4f

    /* 屏幕宽度 */
    private var screenWidth = 0

    init {
        //获取分辨率宽度
        val resource = context.resources
        // The travel width starts as the display width. setScreenWidth replaces it, and the value
        // is read only when a new row is shown.
        screenWidth = resource.displayMetrics.widthPixels
        // Replaces the initial value of 30 with a size from DimensionUtils.
        itemSpacing = DimensionUtils.dip2px(context, 10)
    }

    /**
     * Runs on ON_RESUME and pairs with pauseAnimators, so rows carry on from where they stopped
     * instead of starting over.
     */
    private fun resumeAnimators() {
        if (animators.isNotEmpty()) {
            animators.forEach { animator -> animator.value.resume() }
        }
    }

    private fun pauseAnimators() {
        if (animators.isNotEmpty()) {
            animators.forEach { animator -> animator.value.pause() }
        }
    }

    /**
     *  展示字幕
     */
    private fun showSubtitle(rowNumber: Int) {
        val view: View
        // Takes a pooled view if there is one. Otherwise it inflates one with no parent, because
        // the row is added later with its own layout params.
        if (recycledViews.isNotEmpty()) {
            view = recycledViews[0]
            recycledViews.removeAt(0)
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.jl_payment_subtitle, null)
        }
        // Once the index passes the last item, the lane stops making rows. The list does not loop.
        if (currentIndex >= subtitleInfos.size) {
            return
        }
        val avatar = view.findViewById<QMUIRadiusImageView>(R.id.iv_avatar)
        val msg = view.findViewById<AppCompatTextView>(R.id.tv_msg)

        avatar.setImageResource(subtitleInfos[currentIndex].img)
        msg.text = subtitleInfos[currentIndex].message

        //手动执行measure
        view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        // Measuring with UNSPECIFIED gives the row its natural size, which is needed both to place
        // it and to work out how far it travels.
        val height = view.measuredHeight
        val width = view.measuredWidth
        val layoutParams = LayoutParams(width, height)

        //初始 播放字幕的左边位置：要在屏幕外
        layoutParams.leftMargin = screenWidth

        //每行的上边距：(item高度 + 行间距) * 行号
        layoutParams.topMargin = (height + itemSpacing) * rowNumber
        // For example, in lane 1 a 40 px row with 30 px spacing gets a top margin of (40 + 30) * 1
        // = 70 px.
        view.layoutParams = layoutParams

        //添加到容器
        addView(view)

        // This is the distance from the right edge until the row is fully past the left edge. A
        // 1080 px screen and a 300 px row give 1380 px; at 0.4 px/ms the duration is 3450 ms.
        val totleWidth = screenWidth + width
        val animator = ObjectAnimator.ofFloat(view, StringCipherUtil.decrypt(""), 0f, -totleWidth.toFloat()).apply {
            duration =
                abs((totleWidth.toFloat() / scrollSpeed)).toLong() //使用移动总距离除以速率,计算出一个正常速度移动的duration
            interpolator = LinearInterpolator()
        }
        // The animator is stored before it starts, so pause and release can reach it.
        animators[view] = animator
        animator.start()

        //请看动画时间中有使用speed参数,可以固定速度
        animator.addUpdateListener { animation ->
            val fl = animation.animatedValue as Float
            //判断移动距离大于 item宽度+间距 显示下一条
            if (abs(fl) >= width + leftMargin) {
                // When a 300 px row with leftMargin 30 has moved 330 px, the next item enters the
                // same lane. The listener is removed first, so this fires once per row.
                animation.removeAllUpdateListeners()
                showSubtitle(rowNumber)
            }
        }

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // The view goes back to the pool and leaves both the map and the container.
            override fun onAnimationEnd(animation: Animator) {
                recycledViews.add(view)
                animators.remove(view)
                removeView(view)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        // One index is shared across all lanes, so items are handed out in the order rows start.
        currentIndex++
    }

    /**
     * 开始滚动字幕
     */
    private fun startScrolling() {
        if (subtitleInfos.isEmpty()) {
            return
        }

        // Every start begins again from the first item.
        currentIndex = 0
        // Rows are built on the main thread because they add views and start animators. The 200 ms
        // delay staggers the lanes.
        GlobalScope.launch(Dispatchers.Main) {
            for (i in 0 until lines) {
                showSubtitle(i)
                delay(200)
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                pauseAnimators()
            }
            Lifecycle.Event.ON_RESUME -> {
                resumeAnimators()
            }
            Lifecycle.Event.ON_DESTROY -> {
                release()
            }
            else -> {}
        }
    }

    /**
     * 设置字幕数据
     */
    public fun setData(subtitleInfoList: List<TorreRixPaymentSubtitleInfo>) {
        // Replaces any earlier items before scrolling starts again from index 0.
        subtitleInfos.clear()
        subtitleInfos.addAll(subtitleInfoList)
        // 开始滚动
        startScrolling()
    }

    /**
     * This value is read on every animation frame, so a change also affects rows already moving.
     */
    public fun setLeftMargin(leftMargin: Int) {
        this.leftMargin = leftMargin
    }

    /**
     * Only startScrolling reads this value, so set it before setData.
     */
    public fun setLines(lines: Int) {
        this.lines = lines
    }

    public fun setScreenWidth(width: Int) {
        screenWidth = width
    }

    /**
     * The speed is in pixels per millisecond and is read when a row is created, so a change
     * applies only to later rows.
     */
    public fun setScrollSpeed(speed: Float) {
        scrollSpeed = speed
    }

    /**
     * Also runs on ON_DESTROY. Once the data is cleared, any lane that is still triggered finds no
     * item and stops.
     */
    public fun release() {
        //移除所有
        try {
            if (animators.isNotEmpty()) {
                // cancel() ends the animation and its end listener removes the entry from the map
                animators.values.toList().forEach { animator -> animator.cancel() }
            }
            removeAllViews()
            recycledViews.clear()
            subtitleInfos.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
