/*
 * Shows three daily reward tasks: a watch-video task, a 3-day sign-in task and a 7-day sign-in
 * task, each drawn with the same item layout. onViewInflate first sets up the observers, then
 * initView binds the default item data and click handlers, then initData applies the optional JSON
 * arguments and refreshes the counts and sign-in state. Counts and claim flags are read and
 * written through the two view models with requireContext(). updateSignInState uses them to gray
 * out claimed buttons. Rewards are requested through RewardRepository. Its doubling-reward
 * LiveData is forwarded to RewardState, whose shown event triggers a new sign-in refresh.
 */
package com.torrerix.page_step.fragment

import android.graphics.Color
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.page_step.data.EveryWorkData
import com.torrerix.page_step.data.EveryWorkViewData
import com.torrerix.page_step.data.RewardData
import com.torrerix.page_step.databinding.CommonSdkFunFragmentEverydayWokBinding
import com.torrerix.page_step.databinding.CommonSdkFunItemEverydayWorkBinding
import com.torrerix.page_step.utils.VideoUtils
import com.torrerix.page_step.viewmodel.EveryDayWorkViewModel
import com.torrerix.page_step.viewmodel.SignInViewmodel
import com.relax.game.business.ad.BusinessAdLoader
import unnamed.ImageLoader
import unnamed.RewardRepository
import unnamed.RewardState
import unnamed.StringCipherUtil
import unnamed.TimeUtils2
import unnamed.ToastHelper

class EveryDayWorkFragment : BaseFragment<CommonSdkFunFragmentEverydayWokBinding>() {

    /**
     * Every call on these view models passes requireContext(), so they are only used while the
     * fragment is attached.
     */
    private val everyDayWorkViewModel = EveryDayWorkViewModel()

    private val signInViewModel = SignInViewmodel()

    /**
     * All three reward buttons request their rewards here, and onViewInflate observes its
     * doubling-reward LiveData.
     */
    private val uiStateHelper = RewardRepository()

    // 标题图片地址
    private val imageUrl = StringCipherUtil.encode("")
    /**
     * These two values are shared: the video item takes defaultContent as its third argument, and
     * both sign-in items take defaultColor.
     */
    private val defaultContent = StringCipherUtil.encode("")
    private val defaultColor = StringCipherUtil.encode("")

    // 视频任务数据
    private val firstWorkData = EveryWorkData(
        StringCipherUtil.encode(""),
        StringCipherUtil.encode(""),
        defaultContent
    )
    // 3日签到数据
    private val secondWorkData = EveryWorkData(
        StringCipherUtil.encode(""),
        StringCipherUtil.encode(""),
        defaultColor
    )
    // 7日签到数据
    private val thirdWorkData = EveryWorkData(
        StringCipherUtil.encode(""),
        StringCipherUtil.encode(""),
        defaultColor
    )

    // 刷新今日看视频次数文案
    private fun updateDailyCount() {
        // The label is an encoded prefix, then the stored count, then an encoded suffix.
        // onRewardArrived calls this again so the label follows the count after each video.
        val count = everyDayWorkViewModel.getDailyCount(requireContext())
        root.videoLayout.title.text = StringCipherUtil.encode("") + count + StringCipherUtil.encode("")
    }

    // 根据外部传值更新数据
    private fun initData() {
        // Arguments are optional. orEmpty turns a missing bundle or key into a blank value, which
        // skips the JSON branch and keeps the defaults from bindItem.
        val jsonData = arguments?.getString(StringCipherUtil.encode("")).orEmpty()
        if (jsonData.isNotBlank()) {
            val data = Gson().fromJson(jsonData, EveryWorkViewData::class.java)
            data.videoUrl?.takeIf { it.isNotBlank() }?.let {
                ImageLoader.with(requireContext().applicationContext).load(data.videoUrl).into(root.videoLayout.iv)
            }
            // One sign-in image is used for both the 3-day and 7-day items. A null or blank URL
            // leaves the images set by bindItem.
            data.signInUrl?.takeIf { it.isNotBlank() }?.let {
                ImageLoader.with(requireContext().applicationContext).load(data.signInUrl).into(root.day3Layout.iv)
                ImageLoader.with(requireContext().applicationContext).load(data.signInUrl).into(root.day7Layout.iv)
            }
            // themeColor overrides the colors from bindItem, because initData runs after initView.
            root.videoLayout.reward.setBackgroundColor(Color.parseColor(data.themeColor))
            root.day3Layout.reward.setBackgroundColor(Color.parseColor(data.themeColor))
            root.day7Layout.reward.setBackgroundColor(Color.parseColor(data.themeColor))
        }
        // 初始化今日看视频领取
        updateDailyCount()
        // 初始化签到
        updateSignInState()
    }

    /**
     * Must run before initData, because the images and colors bound here may then be replaced by
     * the argument data.
     */
    private fun initView() {

        // 视频观看与领取
        bindItem(firstWorkData, root.videoLayout)
        // 三日签到
        bindItem(secondWorkData, root.day3Layout)
        // 七日签到
        bindItem(thirdWorkData, root.day7Layout)

        // 使用变量赋值图片地址
        ImageLoader.with(requireContext().applicationContext).load(imageUrl).into(root.title)

        // 1) 今日看视频领取按钮逻辑
        root.videoLayout.reward.setOnClickListener {
            // Once today is marked done, a click does nothing, which matches the disabled state
            // set in updateSignInState.
            if (everyDayWorkViewModel.isTodayDone(requireContext())) return@setOnClickListener
            // 不足 5 次时先播放激励视频
            if (everyDayWorkViewModel.getDailyCount(requireContext()) < 5) {
                // With fewer than 5 counted views, a click plays a rewarded video instead of
                // granting a reward. For example, a count of 3 plays a video, while a count of 5
                // falls through to the grant below.
                VideoUtils.playVideo(
                    requireActivity(),
                    object : BusinessAdLoader.RewardVideoListener {
                        override fun onRewardArrived(
                            ecpm: Int?,
                            sameResource: Boolean?,
                            adType: Int?,
                            adPlaform: String?
                        ) {
                            // Refreshes the label from the stored count only; this callback does
                            // not change the count.
                            updateDailyCount()
                        }

                        override fun onAdClose() {
                        }

                        override fun onAdShow(ecpm: Int?) {
                        }
                    },
                    object : VideoUtils.PlayCallback {
                        override fun onReward(isReward: Boolean) {
                            if (isReward) {
                                // This is the only place the daily count goes up, and only when
                                // the callback reports isReward as true.
                                everyDayWorkViewModel.incrementDailyCount(requireContext())
                            }
                        }

                        override fun onAdDismissed() {
                        }

                        override fun onAdLoadFailed() {
                        }
                    },
                )
                // Returning here means one tap never both plays a video and grants a reward.
                return@setOnClickListener
            }

            // 5 次以后直接领取
            root.videoLayout.reward.setBackgroundColor(Color.parseColor(StringCipherUtil.encode("")))
            // The button is disabled at once, so repeated taps cannot start a second grant before
            // the done flag is stored.
            root.videoLayout.reward.isEnabled = false
            uiStateHelper.fetchRewardWithOptions(doubling = false)
            // Storing the done flag lets updateSignInState gray this button out on later views.
            everyDayWorkViewModel.markTodayDone(requireContext())
        }

        // 2) 三日签到领取按钮逻辑
        root.day3Layout.reward.setOnClickListener {
            // The 3-day task uses the isWorkSavedFlag flag and the 7-day task uses isWorkSaved.
            // The two flags are separate, and a reset clears both.
            if (everyDayWorkViewModel.isWorkSavedFlag(requireContext())) return@setOnClickListener
            // 签到到 3 天才能领取
            if (signInViewModel.getSignDay(requireContext()) < 3) {
                // With fewer than 3 sign-in days, only a toast is shown, for 1000 ms, and no flag
                // changes.
                ToastHelper.show3(requireContext(),StringCipherUtil.encode(""), 1000L)
                return@setOnClickListener
            }
            root.day3Layout.reward.setBackgroundColor(Color.parseColor(StringCipherUtil.encode("")))
            root.day3Layout.reward.isEnabled = false
            // Requested with doubling = false, as for the other two tasks.
            uiStateHelper.fetchRewardWithOptions(doubling = false)
            // 标记已完成（防止重复领取）
            everyDayWorkViewModel.setWorkSavedFlag(requireContext(), true)
        }

        // 3) 七日签到领取按钮逻辑
        root.day7Layout.reward.setOnClickListener {
            if (everyDayWorkViewModel.isWorkSaved(requireContext())) return@setOnClickListener
            // 签到到 7 天才能领取
            if (signInViewModel.getSignDay(requireContext()) < 7) {
                // Same check as the 3-day task but with a limit of 7. For example, 6 days only
                // shows the toast.
                ToastHelper.show3(requireContext(),StringCipherUtil.encode(""), 1000L)
                return@setOnClickListener
            }
            root.day7Layout.reward.setBackgroundColor(Color.parseColor(StringCipherUtil.encode("")))
            root.day7Layout.reward.isEnabled = false
            uiStateHelper.fetchRewardWithOptions(doubling = false)
            // 标记已完成（防止重复领取）
            everyDayWorkViewModel.setWorkSaved(requireContext(), true)
        }


    }

    /**
     * 绑定item数据到对应布局
     */
    private fun bindItem(data: EveryWorkData, item: CommonSdkFunItemEverydayWorkBinding) {
        // 使用变量赋值图片地址
        ImageLoader.with(requireContext().applicationContext).load(data.iv).into(item.iv)
        // 标题动态设置
        item.title.text = data.title
        // 内容文本动态设置
        item.content.text = data.content
        // Both colors go through Color.parseColor, which throws IllegalArgumentException for a
        // string it cannot parse.
        item.content.setTextColor(Color.parseColor(data.contentColor))
        item.reward.setBackgroundColor(Color.parseColor(data.themeColor))
    }

    /**
     * 更新签到天数与按钮状态（含自动重置）
     */
    private fun updateSignInState() {
        // 当前签到天数
        var day = signInViewModel.getSignDay(requireContext())
        // 上一次签到时间
        val lastTime = signInViewModel.getLastSignTime(requireContext())
        // 计算距上次签到的天数差
        val daysGap = TimeUtils2.daysBetweenStamps(lastTime, System.currentTimeMillis())

        // 达到 7 天 且 ≥1 天未签到 → 重置全部
        if (day >= 7 && daysGap >= 1) {
            // For example, a day count of 7 with the last sign-in yesterday gives a daysGap of 1.
            // The count then drops to 0 and both sign-in claim flags are cleared, so both rewards
            // can be claimed again. A count of 7 signed today has a gap of 0 and keeps its
            // progress.
            signInViewModel.setSignDay(requireContext(), 0)
            everyDayWorkViewModel.setWorkSavedFlag(requireContext(), false)
            everyDayWorkViewModel.setWorkSaved(requireContext(), false)
            // The local value is reset too, so the titles below show 0 without reading the count
            // again.
            day = 0
        }

        // 刷新文案
        root.day7Layout.title.text = StringCipherUtil.encode("") + day + StringCipherUtil.encode("")
        // Both sign-in titles show the same day count and differ only in their encoded text.
        root.day3Layout.title.text = StringCipherUtil.encode("") + day + StringCipherUtil.encode("")

        // 同步按钮灰化状态
        if (everyDayWorkViewModel.isTodayDone(requireContext())) {
            // These blocks only gray out and disable buttons; none of them enables a button again.
            root.videoLayout.reward.setBackgroundColor(Color.parseColor(StringCipherUtil.encode("")))
            root.videoLayout.reward.isEnabled = false
        }
        if (everyDayWorkViewModel.isWorkSavedFlag(requireContext())) {
            root.day3Layout.reward.setBackgroundColor(Color.parseColor(StringCipherUtil.encode("")))
            root.day3Layout.reward.isEnabled = false
        }
        if (everyDayWorkViewModel.isWorkSaved(requireContext())) {
            root.day7Layout.reward.setBackgroundColor(Color.parseColor(StringCipherUtil.encode("")))
            root.day7Layout.reward.isEnabled = false
        }
    }

    /**
     * 布局加载后初始化
     */
    override fun onViewInflate() {
        // Both observers are tied to this fragment's lifecycle. Doubling rewards are forwarded
        // with postValue to the shared RewardState.rewardLiveData.
        uiStateHelper.getDoublingReward().observe(this, Observer<RewardData?> { RewardState.rewardLiveData.postValue(it) })

        // 观察全局事件，刷新签到状态
        RewardState.rewardShownLiveData.observe(this, Observer { updateSignInState() })
        // Observers are registered first, then the default bindings are set, then the argument
        // data and stored state are applied on top of them.
        initView()
        initData()
    }

    /**
     * 创建布局视图
     */
    override fun inflateBinding(): CommonSdkFunFragmentEverydayWokBinding {
        // The binding is inflated without a parent view.
        return CommonSdkFunFragmentEverydayWokBinding.inflate(LayoutInflater.from(requireContext()))
    }
}
