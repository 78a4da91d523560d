/*
 * Shows a chest image whose tap calls fetchRewardWithOptions, and each value emitted by
 * getDoublingReward opens CrashCountDownDialog. Confirming the dialog republishes that reward
 * through RewardState and starts a cooldown. While the cooldown runs, taps on the chest only show
 * a toast. The remaining seconds are written to MmkvRegistry in onDestroy and read back in
 * initData, so a cooldown resumes when the fragment is recreated. Image URLs start from built-in
 * defaults, and a Gson-parsed CrashRedPacketData argument overrides them field by field.
 */
package com.torrerix.page_step.fragment

import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.data.CrashRedPacketData
import com.torrerix.page_step.data.RewardData
import com.torrerix.page_step.databinding.CommonSdkFunFragmentCrashRedPacketBinding
import com.torrerix.page_step.dialog.CrashCountDownDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ImageLoader
import unnamed.MmkvRegistry
import unnamed.RewardRepository
import unnamed.RewardState
import unnamed.StringCipherUtil
import unnamed.TimeUtils2
import unnamed.ToastHelper

class CrashRedPacketFragment : BaseFragment<CommonSdkFunFragmentCrashRedPacketBinding>() {

    private val viewModel = RewardRepository()

    private var redPacketData = CrashRedPacketData()

    /**
     * Gates chest taps and the tick loop, and is set only by startCount and cleared only by
     * stopCount.
     */
    private var counting = false
    /**
     * Seconds left in the cooldown; 5 * 60 is 300, which is also the restart value used by
     * startCount.
     */
    private var remainSeconds = 5 * 60
    private var countJob: Job? = null

    /**
     * startCount calls this first, so at most one ticking job exists at a time.
     */
    private fun stopCount() {
        counting = false
        countJob?.cancel()
        countJob = null
    }

    override fun createBinding(): CommonSdkFunFragmentCrashRedPacketBinding {
        val binding = CommonSdkFunFragmentCrashRedPacketBinding.inflate(LayoutInflater.from(requireContext()))
        return binding
    }

    override fun onViewInflate() {
        // The observer is bound to the fragment's lifecycle, so it stops receiving once the
        // fragment is destroyed.
        viewModel.getDoublingReward().observe(this, object : Observer<RewardData?> {
            override fun onChanged(reward: RewardData?) {

                val f = viewModel.getOptionPointValue(reward)

                val dlg = CrashCountDownDialog(
                    requireContext(),
                    redPacketData.bgUrl,
                    redPacketData.conUrl,
                    redPacketData.themeColor,
                    f
                ) {
                    // When remainSeconds is 0, as it is after restoreCount finds nothing or after
                    // a cooldown ends, this starts a full 300-second cooldown.
                    RewardState.rewardLiveData.postValue(reward)
                    startCount()
                }
                dlg.show()
            }
        })
        initView()
        initData()
    }

    private fun initData() {
        // If a saved cooldown remains, counting resumes before the images are set up.
        restoreCount()
        val chestUrl = StringCipherUtil.decode("")
        val bgUrl = StringCipherUtil.decode("")
        val conUrl = StringCipherUtil.decode("")

        redPacketData.chestUrl = chestUrl
        redPacketData.bgUrl = bgUrl
        redPacketData.conUrl = conUrl

        val json = arguments?.getString(StringCipherUtil.decode("")) ?: ""
        if (json.isNotBlank()) {
            // Replacing the whole object discards the defaults set above, so each blank URL field
            // is refilled from them below.
            redPacketData = Gson().fromJson(json, CrashRedPacketData::class.java)
            if (redPacketData.chestUrl.isNullOrBlank()) {
                redPacketData.chestUrl = chestUrl
            }
            if (redPacketData.bgUrl.isNullOrBlank()) {
                redPacketData.bgUrl = bgUrl
            }
            if (redPacketData.conUrl.isNullOrBlank()) {
                redPacketData.conUrl = conUrl
            }
        }

        // Unlike the three URLs above, bgImgUrl gets no default fallback.
        val url = redPacketData.bgImgUrl
        GlideUtils.loadBackground(url, getBinding().contentLayout)

        ImageLoader.with(requireContext().applicationContext).load(redPacketData.chestUrl).into(getBinding().chestImage)
    }

    private fun initView() {
        getBinding().chestImage.setOnClickListener {
            if (counting) {
                ToastHelper.show(requireContext(), StringCipherUtil.decode(""), 1000L)
                return@setOnClickListener
            }
            viewModel.fetchRewardWithOptions(doubling = false)
        }
    }

    private fun saveRemainSeconds() {
        val kv = MmkvRegistry.getInstance(requireContext())
        kv.putInt(StringCipherUtil.decode(""), remainSeconds)
    }

    private fun restoreCount() {
        val kv = MmkvRegistry.getInstance(requireContext())
        // A missing key reads as 0, which shows the idle label instead of counting.
        remainSeconds = kv.getInt(StringCipherUtil.decode(""), 0)
        if (remainSeconds > 0) {
            startCount()
        } else {
            getBinding().timeText.text = StringCipherUtil.decode("")
        }
    }

    private fun startCount() {
        stopCount()
        counting = true
        // For example, a restored value of 42 continues from 42, while 0 or less restarts at 300.
        if (remainSeconds <= 0) remainSeconds = 5 * 60
        getBinding().timeText.text = TimeUtils2.formatSecondsAsMinutes(remainSeconds)
        // Ticks once per second off the main thread and updates the label on the main thread.
        countJob = lifecycleScope.launch(Dispatchers.IO) {
            if (!counting) return@launch
            delay(1000)
            while (true) {
                // The decrement runs before the main-thread update. Going from 1 to 0 still shows
                // the formatted 0, and the next tick to -1 switches the label, clamps the value to
                // 0 and calls stopCount.
                remainSeconds--
                withContext(Dispatchers.Main) {
                    if (remainSeconds < 0) {
                        getBinding().timeText.text = StringCipherUtil.decode("")
                        remainSeconds = 0
                        stopCount()
                    } else {
                        getBinding().timeText.text = TimeUtils2.formatSecondsAsMinutes(remainSeconds)
                    }
                }
                // The loop ends here after stopCount runs in the main-thread block.
                if (!counting) break
                delay(1000)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopCount()
        // stopCount runs first, so the value stops changing before it is saved.
        saveRemainSeconds()
    }
}
