/*
 * Shows a payouts tab with the saved point balance, styled from TabPayoutsData JSON passed in the
 * fragment arguments, and opens a payouts activity or a customer dialog on taps. initFragment
 * registers an observer on RewardState.rewardLiveData, then wires the click listeners, then loads
 * the configuration. Each reward emission saves a new total through RewardRepository, refreshes
 * the balance text and plays a two-stage fly animation with the option value. payoutsData is
 * shared state: it starts as a default instance, initData replaces it, and the click handlers read
 * it only when tapped.
 */
package com.torrerix.page_step.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.activity.PayoutsActivity
import com.torrerix.page_step.data.RewardData
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.data.TabPayoutsData
import com.torrerix.page_step.databinding.CommonSdkViewTabPayoutsFragmentBinding
import com.torrerix.page_step.dialog.TabPayoutsCustomerDialog
import unnamed.ImageLoader
import unnamed.RewardRepository
import unnamed.RewardState
import unnamed.StringCipherUtil
import unnamed.ViewShaker

class TabPayoutsFragment : BaseFragment<CommonSdkViewTabPayoutsFragmentBinding>() {
    private val moneyCalculator = RewardRepository()
    /**
     * Click handlers read this at tap time, so they see the parsed value even though initView runs
     * before initData.
     */
    private var payoutsData = TabPayoutsData()
    private fun initData() {
        // Missing arguments or a missing key give an empty string through orEmpty, which keeps the
        // default payoutsData.
        val dataStr = arguments?.getString(StringCipherUtil.encode("")).orEmpty()
        if (dataStr.isNotBlank()) {
            payoutsData = Gson().fromJson(dataStr, TabPayoutsData::class.java)
        }
        binding.crashOut.setBackgroundColor(Color.parseColor(payoutsData.themeColor))
        ImageLoader.with(requireContext().applicationContext)
            .load(payoutsData.redPackUrl)
            .into(binding.redPackIv)

        ImageLoader.with(requireContext().applicationContext)
            .load(payoutsData.consumerUrl)
            .into(binding.customer)


        GlideUtils.loadBackground(payoutsData.bgUrl.orEmpty(), binding.layout)
    }

    private fun initView() {
        binding.crashOut.setOnClickListener {
            // A tap that ViewShaker.isRapidTap flags returns early, so no intent is built for it.
            if (ViewShaker.isRapidTap()) {
                return@setOnClickListener
            }
            val intent = Intent(requireContext(), PayoutsActivity::class.java)
            // Only these four fields are copied; the activity receives them as JSON under the
            // encoded extra key.
            val stepViewData = StepViewData().apply {
                crashUrl = payoutsData.bgImgUrl
                crashStartColor = payoutsData.bgColorStart
                crashEndColor = payoutsData.bgColorEnd
                redPacketUrl = payoutsData.redPackUrl
            }
            intent.putExtra(StringCipherUtil.encode(""), Gson().toJson(stepViewData))
            startActivity(intent)
        }

        binding.customer.setOnClickListener {
            TabPayoutsCustomerDialog(requireContext(), payoutsData).show()
        }
    }

    /**
     * 显示飞行动画
     */
    private fun showFlyDialog(money: Float) {
        // post runs after flyView is laid out, so the layout's position and size are measured
        // values.
        binding.flyView.post {
            // Example: a layout at x=0, y=0 with width 1080 and height 1920 gives the target (540,
            // 1920).
            val targetX = binding.layout.x + binding.layout.width / 2f // 目标为背景布局底部中点
            val targetY = binding.layout.y + binding.layout.height

            binding.flyView.setTarget(targetX,targetY)
            // 设置可见性
            binding.flyView.visibility = View.VISIBLE

            // 第一阶段：分散动画，然后开始飞行动画
            binding.flyView.startDispersion(binding.root.width / 2f, binding.root.height / 2f, 100f) {
                // 更新目标位置
                binding.flyView.setTarget(targetX,targetY)
                // 分散完成后开始飞行动画
                binding.flyView.startFlying {
                    // The amount label appears only after the flight ends; it and flyView are
                    // hidden together 1000 ms later.
                    binding.addTips.text = "+${String.format(StringCipherUtil.encode(""), money)}"
                    binding.addTips.visibility = View.VISIBLE
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.addTips.visibility = View.GONE
                        // 整个动画完成
                        binding.flyView.visibility = View.GONE
                    }, 1000)

                }
            }
        }
    }


    /**
     * 刷新余额显示
     */
    private fun refreshMoneyText() {
        val points = moneyCalculator.getSavedPoints(requireContext())
        binding.money.text = String.format(StringCipherUtil.encode(""), points.toDouble())
        // Only the display is capped; a saved total of 160 shows as 149.90 while the stored value
        // stays 160.
        if (points >= 149.9) {
            binding.money.text = String.format(StringCipherUtil.encode(""), 149.90f.toDouble())
        }
    }

    override fun initFragment() {
        // 监听Points数据变化
        RewardState.rewardLiveData.observe(this, Observer { data: RewardData ->
            // 保存总积分
            val point = moneyCalculator.getPointValue(data)
            val optionPointValue = moneyCalculator.getOptionPointValue(data)
            // Saving must come before refreshMoneyText, which reads the balance back from the
            // repository.
            moneyCalculator.saveTotalPoint(point, requireContext())
            // 刷新显示数据
            refreshMoneyText()
            showFlyDialog(optionPointValue)
        })

        initView()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the saved total each time the fragment resumes, so the label matches the stored
        // balance.
        val saveMoney = moneyCalculator.getSavedPoints(requireContext())
        binding.money.text = String.format(StringCipherUtil.encode(""), saveMoney)
    }

    override fun inflateBinding(): CommonSdkViewTabPayoutsFragmentBinding =
        CommonSdkViewTabPayoutsFragmentBinding.inflate(LayoutInflater.from(requireContext()))
}
