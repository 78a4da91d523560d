/*
 * Runs a play-time timer that counts seconds, advances a paced progress bar, and unlocks five
 * reward tiers at 300, 900, 1800, 3600 and 7200 seconds. Seconds, progress and the claimed-tier
 * map are each stored in MmkvRegistry under a prefix plus a Long key computed from the current
 * time, so they are reloaded on start and fall back to defaults whenever that key changes. The
 * ticker started in initData saves seconds and progress every second and then calls
 * updateRewardViews, which picks each tier image from the stored seconds and rewardMap. Tier taps
 * and the reward button both read the stored seconds, mark tiers in rewardMap, persist it and ask
 * rewardRepository for the daily reward, whose result onViewInflate forwards to RewardState.
 */
package com.torrerix.page_step.fragment

import android.graphics.Color
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.CalendarUtil
import com.torrerix.page_step.data.GameTimeViewData
import com.torrerix.page_step.data.RedPacketHourType
import com.torrerix.page_step.databinding.CommonSdkFragmentGameTimeBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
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
import unnamed.ToastHelper

//游戏时长任务
class GameTimeFragment : BaseFragment<CommonSdkFragmentGameTimeBinding>() {
    /**
     * Its daily-reward LiveData is observed in onViewInflate, and each successful claim calls
     * fetchDailyReward on it once.
     */
    private val rewardRepository = RewardRepository()
    /**
     * Stays at its default until initData parses the JSON argument; the tier image URLs and theme
     * color all come from here.
     */
    private var viewData = GameTimeViewData()
    /**
     * Incremented on the IO ticker thread and saved each second; claim checks read the saved copy
     * rather than this field.
     */
    private var elapsedSeconds = 0
    /**
     * Fraction shown by progressView, from 0 to slightly past 1; startProgress sets its pacing.
     */
    private var progress = 0f
    /**
     * Kept so onDestroy can cancel the ticker.
     */
    private var progressJob: Job? = null

    /**
     * Observing with the fragment as owner stops the forwarding once the fragment is destroyed,
     * and postValue lets the shared LiveData be set from any thread. Listeners are wired before
     * initData, so they exist before the ticker starts redrawing the images.
     */
    override fun onViewInflate() {
        rewardRepository.getDailyReward().observe(this) {
            RewardState.rewardLiveData.postValue(it)
        }
        initView()
        initData()
    }

    override fun createBinding(): CommonSdkFragmentGameTimeBinding {
        return CommonSdkFragmentGameTimeBinding.inflate(LayoutInflater.from(requireContext()))
    }

    /**
     * Claimed flag for each tier, false until claimed. getTimeMap may replace the whole map with
     * the saved copy, so code must always reach it through this property.
     */
    private var rewardMap = mutableMapOf(
        RedPacketHourType.MINUTE_5 to false,
        RedPacketHourType.MINUTE_15 to false,
        RedPacketHourType.MINUTE_30 to false,
        RedPacketHourType.HOUR_1 to false,
        RedPacketHourType.HOUR_2 to false,
    )

    /**
     * Saved seconds and progress must be loaded before startProgress, so the ticker resumes from
     * them rather than from zero; its first tick comes one second after launch.
     */
    private fun initData() {
        elapsedSeconds = loadElapsedSeconds()
        progress = loadSavedProgress()
        getTimeMap()
        startProgress()
        // A missing or blank argument keeps the default viewData and colors and skips the title
        // image.
        val viewDataJson = arguments?.getString(StringCipherUtil.encode("")) ?: ""
        if (viewDataJson.isNotBlank()) {
            viewData = Gson().fromJson(viewDataJson, GameTimeViewData::class.java)
            binding.progressView.setBgColor(Color.parseColor(StringCipherUtil.encode("")))
            // Color.parseColor throws on a string it cannot parse, so themeColor must be a valid
            // color such as #RRGGBB.
            binding.progressView.setFgColor(Color.parseColor(viewData.themeColor))
            ImageLoader.with(requireContext().applicationContext)
                .load(viewData.titleUrl)
                .into(binding.titleImage)
        }
        // Draws the tier images at once from the restored state instead of waiting a second for
        // the first tick.
        updateRewardViews()
    }

    private fun initView() {
        // Each tier handler takes the same steps: ignore an already claimed tier, require enough
        // saved seconds through tryClaim (which also fetches the reward), then mark, save and
        // redraw that tier. Every exit, early or not, still reports the click to
        // SensorsDataAutoTrackHelper.
        binding.min5Image.setOnClickListener { view ->
            if (rewardMap[RedPacketHourType.MINUTE_5] == true) return@setOnClickListener SensorsDataAutoTrackHelper.trackViewOnClick(
                view
            )
            if (!tryClaim(300)) return@setOnClickListener SensorsDataAutoTrackHelper.trackViewOnClick(
                view
            )
            rewardMap[RedPacketHourType.MINUTE_5] = true
            saveRewardMap()
            ImageLoader.with(requireContext().applicationContext)
                .load(viewData.rewardUrl)
                .into(binding.min5Image)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.min15Image.setOnClickListener { view ->
            if (rewardMap[RedPacketHourType.MINUTE_15] == true) return@setOnClickListener SensorsDataAutoTrackHelper.trackViewOnClick(
                view
            )
            if (!tryClaim(900)) return@setOnClickListener SensorsDataAutoTrackHelper.trackViewOnClick(
                view
            )
            rewardMap[RedPacketHourType.MINUTE_15] = true
            saveRewardMap()
            ImageLoader.with(requireContext().applicationContext)
                .load(viewData.rewardUrl)
                .into(binding.min15Image)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.min30Image.setOnClickListener { view ->
            if (rewardMap[RedPacketHourType.MINUTE_30] == true) return@setOnClickListener SensorsDataAutoTrackHelper.trackViewOnClick(
                view
            )
            if (!tryClaim(1800)) return@setOnClickListener SensorsDataAutoTrackHelper.trackViewOnClick(
                view
            )
            rewardMap[RedPacketHourType.MINUTE_30] = true
            saveRewardMap()
            ImageLoader.with(requireContext().applicationContext)
                .load(viewData.rewardUrl)
                .into(binding.min30Image)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.hour1Image.setOnClickListener { view ->
            if (rewardMap[RedPacketHourType.HOUR_1] == true) return@setOnClickListener SensorsDataAutoTrackHelper.trackViewOnClick(
                view
            )
            if (!tryClaim(3600)) return@setOnClickListener SensorsDataAutoTrackHelper.trackViewOnClick(
                view
            )
            rewardMap[RedPacketHourType.HOUR_1] = true
            saveRewardMap()
            ImageLoader.with(requireContext().applicationContext)
                .load(viewData.rewardUrl)
                .into(binding.hour1Image)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.hour2Image.setOnClickListener { view ->
            if (rewardMap[RedPacketHourType.HOUR_2] == true) return@setOnClickListener SensorsDataAutoTrackHelper.trackViewOnClick(
                view
            )
            if (!tryClaim(7200)) return@setOnClickListener SensorsDataAutoTrackHelper.trackViewOnClick(
                view
            )
            rewardMap[RedPacketHourType.HOUR_2] = true
            saveRewardMap()
            ImageLoader.with(requireContext().applicationContext)
                .load(viewData.rewardUrl)
                .into(binding.hour2Image)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // Claims every eligible tier in one tap rather than a single one.
        binding.rewardButton.setOnClickListener { view ->
            claimRewards()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * Runs until it is cancelled in onDestroy or lifecycleScope ends. The wait and the counter run
     * on IO, while progress, saving and view work switch to Main.
     */
    private fun startProgress() {
        progressJob = lifecycleScope.launch(Dispatchers.IO) {
            while (true) {
                delay(1000)
                elapsedSeconds++
                withContext(Dispatchers.Main) {
                    // Each band's step fills that band in its time slot: 0.1 / (0.001/3) is 300 s;
                    // 0.16 / (0.0008/3) is 600 s, reaching 0.26 at 15 min; 0.17 / 0.0001888889 is
                    // 900 s, reaching 30 min; 0.17 / 9.444445e-05 is 1800 s, reaching 60 min; 0.25
                    // / 6.9444446e-05 is 3600 s, reaching 120 min; 0.15 / (0.0025/3) is 180 s. A
                    // shared endpoint goes to the first band listed, and once progress passes 1
                    // the else branch adds 0.
                    progress += when (progress) {
                        in 0.0f..0.1f -> 0.001f / 3f
                        in 0.10f..0.26f -> 0.0008f / 3f
                        in 0.26f..0.43f -> 0.0001888889f
                        in 0.43f..0.6f -> 9.444445e-05f
                        in 0.6f..0.85f -> 6.9444446e-05f
                        in 0.85f..1f -> 0.0025f / 3f
                        else -> 0f
                    }
                    // Saved every tick so a recreated fragment resumes, and so claim checks that
                    // read storage see the latest count.
                    saveElapsedSeconds()
                    saveProgress()
                    binding.progressView.setProgress(progress)
                    updateRewardViews()
                }
            }
        }
    }

    /**
     * Maps minutes to progress by linear interpolation between the stops below. For example, 10
     * minutes lies between 5 and 15, giving ratio (10-5)/(15-5) = 0.5 and result 0.1 + 0.5 * 0.16
     * = 0.18, so the method returns 0.18 / 100 = 0.0018.
     */
    private fun progressForMinutes(minutes: Int): Float {
        if (minutes <= 0) return 0f
        if (minutes >= 130) return 1f

        val minuteStops = floatArrayOf(0f, 5f, 15f, 30f, 60f, 120f, 130f)
        val valueStops = floatArrayOf(0f, 0.1f, 0.26f, 0.43f, 0.6f, 0.85f, 1.0f)

        for (i in 1 until minuteStops.size) {
            if (minutes <= minuteStops[i]) {
                val ratio =
                    (minutes - minuteStops[i - 1]) / (minuteStops[i] - minuteStops[i - 1])
                val result = valueStops[i - 1] + ratio * (valueStops[i] - valueStops[i - 1])
                return result / 100
            }
        }
        return 1f
    }

    /**
     * Every load and save here builds its key the same way, so a value is read back only while
     * CalendarUtil.formatGmtPlus8Short returns the same Long.
     */
    private fun saveElapsedSeconds() {
        val timeKey:Long = CalendarUtil.formatGmtPlus8Short(System.currentTimeMillis())
        MmkvRegistry.getInstance(requireContext())
            .putInt(StringCipherUtil.encode("") + timeKey, elapsedSeconds)
    }

    /**
     * Returns 0 when nothing is stored under the current key.
     */
    private fun loadElapsedSeconds(): Int {
        val timeKey:Long = CalendarUtil.formatGmtPlus8Short(System.currentTimeMillis())
        return MmkvRegistry.getInstance(requireContext())
            .getInt(StringCipherUtil.encode("") + timeKey, 0)
    }

    private fun saveProgress() {
        val timeKey:Long = CalendarUtil.formatGmtPlus8Short(System.currentTimeMillis())
        MmkvRegistry.getInstance(requireContext())
            .putFloat(StringCipherUtil.encode("") + timeKey, progress)
    }

    /**
     * Cancelling stops the ticker from touching binding or storage after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        progressJob?.cancel()
        progressJob = null
    }

    /**
     * Returns 0f when no progress is stored under the current key, so the bar starts empty.
     */
    private fun loadSavedProgress(): Float {
        val timeKey:Long = CalendarUtil.formatGmtPlus8Short(System.currentTimeMillis())
        return MmkvRegistry.getInstance(requireContext())
            .getFloat(StringCipherUtil.encode("") + timeKey, 0f)
    }

    /**
     * Walks every tier and claims each one that is unclaimed and whose threshold the saved seconds
     * reach, calling fetchDailyReward once per tier claimed. For example, with 2000 saved seconds
     * and nothing claimed, one tap claims the 5, 15 and 30 minute tiers and makes three fetch
     * calls.
     */
    private fun claimRewards() {
        val seconds = loadElapsedSeconds()
        var hasUpdate = false
        rewardMap.forEach { (hourOfDay, state) ->
            when (hourOfDay) {
                RedPacketHourType.MINUTE_5 -> {
                    if (seconds >= 300 && !state) {
                        rewardMap[hourOfDay] = true
                        rewardRepository.fetchDailyReward()
                        hasUpdate = true
                        ImageLoader.with(requireContext().applicationContext)
                            .load(viewData.haveRewardUrl)
                            .into(binding.min5Image)
                    }
                }

                RedPacketHourType.MINUTE_15 -> {
                    if (seconds >= 900 && !state) {
                        rewardMap[hourOfDay] = true
                        rewardRepository.fetchDailyReward()
                        hasUpdate = true
                        ImageLoader.with(requireContext().applicationContext)
                            .load(viewData.haveRewardUrl)
                            .into(binding.min15Image)
                    }
                }

                RedPacketHourType.MINUTE_30 -> {
                    if (seconds >= 1800 && !state) {
                        rewardMap[hourOfDay] = true
                        rewardRepository.fetchDailyReward()
                        hasUpdate = true
                        ImageLoader.with(requireContext().applicationContext)
                            .load(viewData.haveRewardUrl)
                            .into(binding.min30Image)
                    }
                }

                RedPacketHourType.HOUR_1 -> {
                    if (seconds >= 3600 && !state) {
                        rewardMap[hourOfDay] = true
                        rewardRepository.fetchDailyReward()
                        hasUpdate = true
                        ImageLoader.with(requireContext().applicationContext)
                            .load(viewData.haveRewardUrl)
                            .into(binding.hour1Image)
                    }
                }

                RedPacketHourType.HOUR_2 -> {
                    if (seconds >= 7200 && !state) {
                        rewardMap[hourOfDay] = true
                        rewardRepository.fetchDailyReward()
                        hasUpdate = true
                        ImageLoader.with(requireContext().applicationContext)
                            .load(viewData.haveRewardUrl)
                            .into(binding.hour2Image)
                    }
                }
            }
        }
        // The map is saved once after the loop; if nothing was claimed, a toast shows for 1000 ms
        // instead.
        if (hasUpdate) saveRewardMap()
        if (!hasUpdate) ToastHelper.show(requireContext(), StringCipherUtil.encode(""), 1000L)
    }

    /**
     * Reads the stored seconds rather than the field, so it sees what the last tick saved. On
     * success it fetches the reward itself and leaves the caller to record the tier.
     */
    private fun tryClaim(needTime: Int): Boolean {
        val seconds = loadElapsedSeconds()
        return if (seconds >= needTime) {
            rewardRepository.fetchDailyReward()
            true
        } else {
            false
        }
    }

    /**
     * Stored as JSON under the current time key, so each new key value starts with all tiers
     * unclaimed.
     */
    private fun saveRewardMap() {
        val timeKey:Long = CalendarUtil.formatGmtPlus8Short(System.currentTimeMillis())
        MmkvRegistry.getInstance(requireContext())
            .putString(
                StringCipherUtil.encode("") + timeKey,
                Gson().toJson(rewardMap)
            )
    }

    /**
     * Replaces rewardMap with the stored map for the current key; a missing or blank entry keeps
     * the default all-false map. The TypeToken carries the key and value types, so Gson rebuilds
     * RedPacketHourType keys rather than plain strings.
     */
    private fun getTimeMap() {
        val timeKey:Long = CalendarUtil.formatGmtPlus8Short(System.currentTimeMillis())
        val json = MmkvRegistry.getInstance(requireContext())
            .getString(StringCipherUtil.encode("") + timeKey, "") ?: ""
        if (json.isNotBlank()) rewardMap = Gson().fromJson(
            json,
            object : TypeToken<MutableMap<RedPacketHourType, Boolean>>() {}.type
        )
    }

    /**
     * Runs at start and on every tick. Each tier shows unRewardUrl before its threshold, then
     * rewardUrl while unclaimed and haveRewardUrl once claimed. A tier image is disabled only once
     * it is reached and claimed; below the threshold its enabled state is left unchanged.
     */
    private fun updateRewardViews() {
        val seconds = loadElapsedSeconds()
        rewardMap.forEach { (hourOfDay, state) ->
            when (hourOfDay) {
                RedPacketHourType.MINUTE_5 -> {
                    if (seconds >= 300) {
                        binding.min5Image.isEnabled = !state
                        ImageLoader.with(requireContext().applicationContext)
                            .load(if (state) viewData.haveRewardUrl else viewData.rewardUrl)
                            .into(binding.min5Image)
                    } else {
                        ImageLoader.with(requireContext().applicationContext)
                            .load(viewData.unRewardUrl)
                            .into(binding.min5Image)
                    }
                }

                RedPacketHourType.MINUTE_15 -> {
                    if (seconds >= 900) {
                        binding.min15Image.isEnabled = !state
                        ImageLoader.with(requireContext().applicationContext)
                            .load(if (state) viewData.haveRewardUrl else viewData.rewardUrl)
                            .into(binding.min15Image)
                    } else {
                        ImageLoader.with(requireContext().applicationContext)
                            .load(viewData.unRewardUrl)
                            .into(binding.min15Image)
                    }
                }

                RedPacketHourType.MINUTE_30 -> {
                    if (seconds >= 1800) {
                        binding.min30Image.isEnabled = !state
                        ImageLoader.with(requireContext().applicationContext)
                            .load(if (state) viewData.haveRewardUrl else viewData.rewardUrl)
                            .into(binding.min30Image)
                    } else {
                        ImageLoader.with(requireContext().applicationContext)
                            .load(viewData.unRewardUrl)
                            .into(binding.min30Image)
                    }
                }

                RedPacketHourType.HOUR_1 -> {
                    if (seconds >= 3600) {
                        binding.hour1Image.isEnabled = !state
                        ImageLoader.with(requireContext().applicationContext)
                            .load(if (state) viewData.haveRewardUrl else viewData.rewardUrl)
                            .into(binding.hour1Image)
                    } else {
                        ImageLoader.with(requireContext().applicationContext)
                            .load(viewData.unRewardUrl)
                            .into(binding.hour1Image)
                    }
                }

                RedPacketHourType.HOUR_2 -> {
                    if (seconds >= 7200) {
                        binding.hour2Image.isEnabled = !state
                        ImageLoader.with(requireContext().applicationContext)
                            .load(if (state) viewData.haveRewardUrl else viewData.rewardUrl)
                            .into(binding.hour2Image)
                    } else {
                        ImageLoader.with(requireContext().applicationContext)
                            .load(viewData.unRewardUrl)
                            .into(binding.hour2Image)
                    }
                }
            }
        }
    }
}
