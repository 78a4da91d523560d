/*
 * Drives a seven-day sign-in card. On inflation, the fragment starts relaying the doubling reward
 * into shared state, gathers the seven day cells and wires the sign button. It then applies
 * optional JSON styling from its arguments and marks the days already signed. Both image loading
 * and status drawing read the cell set, so it must be filled first. A tap signs at most once per
 * calendar day, advances the stored count, redraws the cells and requests a reward.
 */
package com.torrerix.page_step.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.CalendarUtil
import com.torrerix.page_step.data.SignInViewData
import com.torrerix.page_step.databinding.CommonSdkFunFragmentSignInBinding
import com.torrerix.page_step.databinding.CommonSdkFunIncludeSignInBinding
import com.torrerix.page_step.viewmodel.SignInViewmodel
import unnamed.RewardState
import unnamed.RewardRepository
import unnamed.StepViewRenderer
import unnamed.StringCipherUtil
import unnamed.ToastHelper
import unnamed.ImageLoader

class SignInFragment :
    BaseFragment<CommonSdkFunFragmentSignInBinding>() {
    private val viewModel = SignInViewmodel()
    /**
     * Insertion-ordered set; elementAt and forEach rely on its day1-to-day7 order.
     */
    private var includeBindings: MutableSet<CommonSdkFunIncludeSignInBinding> = mutableSetOf()
    private var signInData = SignInViewData()
    private val rewardViewModel = RewardRepository()

    private fun initData() {
        signInData.redPackUrl = StringCipherUtil.encode("")
        signInData.unSignRedPackUrl = StringCipherUtil.encode("")
        // Without a non-blank argument the styling block is skipped, and only the images and day
        // numbers are set.
        val signInDataStr = arguments?.getString(StringCipherUtil.encode("")) ?: ""
        if (signInDataStr.isNotBlank()) {
            val gson = Gson()
            signInData = gson.fromJson(signInDataStr, SignInViewData::class.java)
            ImageLoader.with(requireContext().applicationContext).load(StringCipherUtil.encode(""))
                .into(binding.titleIv)
            // parseColor throws on a value it cannot parse, so themeColor must be a valid color
            // string.
            binding.signIn.setBackgroundColor(Color.parseColor(signInData.themeColor))
            includeBindings.forEach {
                it.day.setTextColor(Color.parseColor(StringCipherUtil.encode("")))
            }
            //支持UI数据渲染
            StepViewRenderer.render(signInData, binding.root)
        }
        loadRedPackImages()
    }

    private fun initView() {
        includeBindings = mutableSetOf(
            binding.day1,
            binding.day2,
            binding.day3,
            binding.day4,
            binding.day5,
            binding.day6,
            binding.day7
        )
        binding.signIn.setOnClickListener {
            // Comparing day-start times sends any repeat tap on the same day to the toast branch.
            val todayStartTime = CalendarUtil.getDayStartTime(System.currentTimeMillis())
            if (viewModel.getLastSignTime(requireContext()) == todayStartTime) {
                ToastHelper.show3(requireContext(), StringCipherUtil.encode(""), 1000)
                return@setOnClickListener
            }
            // The count is advanced and the time stored before redrawing, so updateSignInStatus
            // reads the new count.
            viewModel.advanceSignDay(requireContext())
            viewModel.recordSignTime(requireContext())
            updateSignInStatus()
            RewardState.rewardShownLiveData.postValue(true)
            // only the second parameter is given, the others keep their defaults
            rewardViewModel.fetchRewardWithOptions(doubling = false)

        }
    }

    private fun updateSignInStatus() {
        val day = viewModel.getSignDay(requireContext())
        // A count of 3 marks the cells at indices 0, 1 and 2; the count must not exceed the seven
        // cells.
        for (index in 0 until day) {
            includeBindings.elementAt(index).day.setTextColor(Color.parseColor(StringCipherUtil.encode("")))
            includeBindings.elementAt(index).signBg.visibility = View.VISIBLE
            includeBindings.elementAt(index).redPackIv.visibility = View.INVISIBLE
            includeBindings.elementAt(index).day.text = StringCipherUtil.encode("")
        }

    }

    private fun loadRedPackImages() {
        var day = 0
        includeBindings.forEach {
            // Incremented first so the cells are numbered 1 to 7, not 0 to 6.
            day++
            ImageLoader.with(requireContext().applicationContext).load(signInData.redPackUrl)
                .into(it.redPackIv)
            ImageLoader.with(requireContext().applicationContext)
                .load(signInData.unSignRedPackUrl).into(it.signBg)
            it.day.text = "$day"

        }
    }

    override fun onViewInflate() {
        rewardViewModel.getDoublingReward().observe(this) { rewardModel ->
            RewardState.rewardLiveData.postValue(rewardModel)
        }
        // initView must run before initData and updateSignInStatus, which iterate the cells it
        // collects.
        initView()
        initData()
        // Runs after the number labels are set, so signed cells replace their number text.
        updateSignInStatus()

    }

    override fun inflateBinding() = CommonSdkFunFragmentSignInBinding.inflate(LayoutInflater.from(context))
}
