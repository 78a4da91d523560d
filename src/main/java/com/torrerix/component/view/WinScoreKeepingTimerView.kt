/*
 * Shows a count-up stopwatch screen configured by JSON: setDataJson parses the config into
 * viewData, and initView then loads the background, button icons and text color from it and wires
 * the click handlers. A CountDownTimer ticks once per second, increments elapsedSeconds and shows
 * it as hours, minutes and seconds. The start button toggles between running and paused, refresh
 * stops the timer and zeroes the count, and back closes the hosting Activity. initView reads
 * viewData, so the config only shows if setDataJson ran before it.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.data.WinScoreTimerViewData
import com.torrerix.component.databinding.ComponentWinScoreKeepingTimerViewBinding
import com.torrerix.component.util.GlideUtils
import unnamed.ImageLoader
import unnamed.StringCipherUtil

class WinScoreKeepingTimerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    //要控制变量 设成成员变量
    private var timer: CountDownTimer? = null
    /**
     * Seconds counted so far. Pausing keeps this value, so resuming continues from it; only the
     * refresh button resets it.
     */
    private var elapsedSeconds = 0
    /**
     * True while the timer ticks. The start button reads it to choose between starting and
     * cancelling.
     */
    private var running = false
    private var viewData: WinScoreTimerViewData? = null

    private val binding = ComponentWinScoreKeepingTimerViewBinding.inflate(
        LayoutInflater.from(context))

    override fun initView() {
        addView(binding.root)


        // The background is applied only when config is present and carries a URL.
        viewData?.let { data ->
            data.bgImgUrl?.let {
                GlideUtils.loadPageBgImg(it, binding.root)
            }
        }


        // 加载刷新按钮图标，两种状态共用 从配置读取
        ImageLoader.with(context).load(viewData?.freshBtnImgUrl)
            .into(binding.winScoreKeepingTabFresh)

        // 初始未开始时显示开始图标 从配置读取
        ImageLoader.with(context).load(viewData?.startBtnImgUrl).into(binding.winScoreKeepingTabStart)

        //文字颜色读配置
        binding.winScoreKeepingTabTimer.setTextColor(Color.parseColor(viewData?.themeColor ?: StringCipherUtil.decode("")))

        //返回按钮 读URL
        ImageLoader.with(context).load(StringCipherUtil.decode("")).into(binding.winScoreKeepingTabBack)

        // 点击切换开始/暂停
        binding.winScoreKeepingTabStart.setOnClickListener {
            if (!running) {
                startTimer()
                running = true
                // 更新按钮为停止图标 从配置读取
                ImageLoader.with(context).load(viewData?.stopBtnImgUrl)
                    .into(binding.winScoreKeepingTabStart)
            } else {
                timer?.cancel()
                running = false
                // 更新按钮为开始图标 从配置读取
                ImageLoader.with(context).load(viewData?.startBtnImgUrl)
                    .into(binding.winScoreKeepingTabStart)
            }
        }

        // 刷新归零
        binding.winScoreKeepingTabFresh.setOnClickListener {
            timer?.cancel()
            running = false
            // 恢复到开始图标 从配置读取
            ImageLoader.with(context).load(viewData?.startBtnImgUrl)
                .into(binding.winScoreKeepingTabStart)
            // The text is cleared together with elapsedSeconds so the display and the counter both
            // restart from zero.
            binding.winScoreKeepingTabTimer.text = StringCipherUtil.decode("")
            elapsedSeconds = 0
        }

        //关闭所在的Activity实现返回效果
        binding.winScoreKeepingTabBack.setOnClickListener {
            getActivity().finish()
        }

    }

    override fun setDataJson(dataJson: String) {
        val gson = Gson()
        val timerViewData =
            gson.fromJson(dataJson, WinScoreTimerViewData::class.java)
        this.viewData = timerViewData
    }


    //要控制变量 设成成员变量
    private fun startTimer() {
        // Each start builds a new timer. Long.MAX_VALUE as the total length with a 1000 ms
        // interval gives one tick per second with no practical end.
        timer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The count is split into hours, minutes and seconds, so 3725 shows as 1, 2 and 5.
                elapsedSeconds++
                binding.winScoreKeepingTabTimer.text = String.format(
                    StringCipherUtil.decode(""), elapsedSeconds / 3600, (elapsedSeconds / 60) % 60, elapsedSeconds % 60)
            }

            override fun onFinish() {
                // 不会走到这里
            }
        }.start()
    }

    override fun setViewJson(viewJson: String) {
        //这里不用
    }

    override fun setDataListJson(dataListJson: String) {
        //这里不用
    }


    override fun onShow() {
    }

    override fun onHide() {
    }

    /**
     * This only stops the ticks; running and elapsedSeconds keep their values.
     */
    override fun releaseTimer() {
        timer?.cancel()
    }


}
