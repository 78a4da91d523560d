/*
 * Runs a listen-and-pick quiz screen: questions arrive from AudioViewModel as a list of
 * AudioNetData, and each question shows four shuffled names (the current item's resName plus three
 * others) while the clip at its resUrl plays for roughly five seconds. A tap on an option marks it
 * and asks RewardRepository for a reward, with the doubling flag set to whether the tapped text
 * equals the current resName. observeReward then either opens ScrollTurnDialog or saves the total,
 * animates coins and refreshes the balance, and finally passes the result's ActionTypeData to
 * handleAction. currentIndex stays -1 until data arrives, and option taps are ignored until then.
 */
package com.torrerix.page_step.activity

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.Player
import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.RoundTextView
import com.torrerix.page_step.data.ActionTypeData
import com.torrerix.page_step.data.AudioNetData
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkAuidoActivityAudioBinding
import com.torrerix.page_step.dialog.ScrollTurnDialog
import com.torrerix.page_step.utils.VideoUtils
import com.torrerix.page_step.viewmodel.AudioViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.PlayerFactory
import unnamed.RewardRepository
import unnamed.StepViewRenderer
import unnamed.StringCipherUtil
import unnamed.ToastHelper
import unnamed.ViewShaker
import unnamed.AudioPlayer
import unnamed.MediaItem
import java.util.ArrayList
import java.util.LinkedHashSet
import kotlin.random.Random

/**
 * 听听乐趣场景
 */
class AudioActivity : BaseActivity<CommonSdkAuidoActivityAudioBinding>() {

    /**
     * 类名
     */
    internal val className = AudioActivity::class.java.canonicalName

    /**
     * 答案背景图片
     */
    internal val tipImageUrl = StringCipherUtil.decode("")

    /**
     * 背景图片
     */
    private val backgroundUrl = StringCipherUtil.decode("")

    /**
     * 下一题按钮图片
     */
    private val coinIconUrl = StringCipherUtil.decode("")

    /**
     * 提示按钮图片
     */
    private val moneyIconUrl = StringCipherUtil.decode("")

    /**
     * rhymeBg 的图片
     */
    private val bonusIconUrl = StringCipherUtil.decode("")

    internal val labelText = StringCipherUtil.decode("")

    /**
     * 答案文字的背景
     */
    internal val tipLabel = StringCipherUtil.decode("")

    /**
     * 正确答案文字的背景
     */
    internal val secondTipKey = StringCipherUtil.decode("")

    /**
     * crashOutBg 的图片
     */
    private val thirdTipKey = StringCipherUtil.decode("")

    /**
     * moneyBg 的图片
     */
    private val fourthTipKey = StringCipherUtil.decode("")

    /**
     * 现金提现按钮背景
     */
    private val moneyLabel = StringCipherUtil.decode("")

    private val secondLabel = StringCipherUtil.decode("")

    /**
     * 听音精灵的ViewModel
     */
    private val viewModel = AudioViewModel()

    /**
     * 所有题目数据
     */
    internal var audioList: List<AudioNetData> = ArrayList()

    /**
     * 当前题目下标
     */
    internal var currentIndex = -1

    /**
     * 钱数的保存和奖励结果
     */
    private val pointsManager = RewardRepository()

    /**
     * 答案放到集合方便随机填充
     **/
    internal var tipViews: Set<Pair<RoundTextView, TextView>> = LinkedHashSet()

    /**
     * 外面传递过来的数据
     */
    private var stepData = StepViewData()

    /**
     * 答案提示动画是否在进行
     */
    private var tipsPlaying = false

    /**
     * Read-only view of tipsPlaying for callers outside the class; only startTips and stopTips
     * change the flag.
     */
    internal val isTipsPlaying: Boolean
        get() = tipsPlaying

    /**
     * 答案提示动画的任务
     */
    private var tipsJob: Job? = null

    /**
     * 播放声音的player
     */
    private var audioPlayer: AudioPlayer? = null

    /**
     * 播放声音的任务
     */
    private var playAudioJob: Job? = null

    override fun createBinding(): CommonSdkAuidoActivityAudioBinding {
        return CommonSdkAuidoActivityAudioBinding.inflate(LayoutInflater.from(this))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_OK)
    }

    override fun onResume() {
        super.onResume()
        //获取保存的钱数
        val nowMoney = pointsManager.getSavedPoints(this)
        // Re-reads the saved balance on every resume, so the footer text is refreshed whenever the
        // activity returns to the foreground.
        binding.addTips.text = StringCipherUtil.decode("").format(nowMoney.toDouble())
    }

    override fun initContent() {
        // The reward observer is registered before any click handler can request a reward, and
        // initView fills tipViews before initData's LiveData observer calls fillTipOptions, which
        // writes into those views.
        observeReward()
        initView()
        initData()
    }

    /**
     * 初始化UI相关逻辑
     */
    private fun initView() {
        // Each pair links an option button with the label view that shows its marking; the linked
        // set keeps this order, so index 0 in fillTipOptions goes to item1, index 3 to item4.
        tipViews =
            linkedSetOf(
                Pair(binding.item1, binding.itemA),
                Pair(binding.item2, binding.itemB),
                Pair(binding.item3, binding.itemC),
                Pair(binding.item4, binding.itemD)
            )

        binding.back.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }

        //点击答案
        tipViews.forEach {
            // The answer check compares the button's displayed text, so it relies on
            // fillTipOptions having written resName values; each tap, including repeated taps on
            // the same question, sends a new reward request.
            it.first.setOnClickListener { _ ->
                if (currentIndex < 0) return@setOnClickListener
                //标记选中的答案
                GlideUtils.loadDrawable(secondTipKey, it.second)

                //判断是否答对，答对可以得到奖励
                pointsManager.fetchRewardWithOptions(
                    doubling = it.first.text == audioList[currentIndex].resName
                )
            }
        }

        //下一题
        binding.nextIv.setOnClickListener {
            // The backgrounds are reset even on the last question, where nextOrFinish only shows a
            // toast and keeps the index.
            nextOrFinish()
            //重新设置答案背景
            updateTipImages()
        }

        //看广告后展示答案
        binding.tipsIv.setOnClickListener {
            // onFail is empty, so a failed ad leaves the screen unchanged; on success AUDIO_TIPS
            // highlights the option matching the current answer.
            playAd(
                onFail = {},
                onSuccess = {
                    handleAction(ActionTypeData.AUDIO_TIPS)
                }
            )
        }

        //现金提现
        binding.crashOut.setOnClickListener {
            // A tap that ViewShaker reports as rapid is dropped, so a quick double tap opens
            // PayoutsActivity only once.
            if (ViewShaker.isRapidTap()) {
                return@setOnClickListener
            }
            //跳转到变现页
            val intent = Intent(this, PayoutsActivity::class.java)
            // stepData is sent as Gson JSON, so the payout screen receives the same step data this
            // screen parsed from its own intent.
            intent.putExtra(
                StringCipherUtil.decode(""),
                Gson().toJson(stepData)
            )
            startActivity(intent)
        }
    }

    /**
     * 初始化数据，请求题目并加载页面图片和钱数
     */
    private fun initData() {
        //设置数据
        viewModel.audioLiveData.observe(this) {
            // Fewer than four entries cannot give one correct name plus three others, and
            // fillTipOptions would index past its list, so such a result is ignored and
            // currentIndex keeps its value.
            if (
                it.isNullOrEmpty() ||
                it.size < 4
            ) {
                return@observe
            }

            //默认index
            currentIndex = 0

            //填充数据
            audioList = it

            //随机填充答案并播放
            fillTipOptions()
        }
        // Results are delivered into viewModel.audioLiveData, which the observer above handles.
        viewModel.requestSplitData(
            StringCipherUtil.decode(""), 1, 1000,
            AudioNetData::class.java, viewModel.audioLiveData
        )

        //设置其他背景图片
        GlideUtils.loadDrawable(backgroundUrl, binding.audioBg)
        GlideUtils.loadDrawable(coinIconUrl, binding.nextIv)
        GlideUtils.loadDrawable(moneyIconUrl, binding.tipsIv)
        GlideUtils.loadDrawable(bonusIconUrl, binding.rhymeBg)
        GlideUtils.loadDrawable(thirdTipKey, binding.crashOutBg)

        // At this point stepData is still the default instance; the block below loads the image
        // again once the intent data has been parsed.
        GlideUtils.loadDrawable(stepData.redPacketUrl.orEmpty(), binding.redPackIv)
        GlideUtils.loadDrawable(moneyLabel, binding.crashOut)
        GlideUtils.loadDrawable(fourthTipKey, binding.money)
        GlideUtils.loadDrawable(StringCipherUtil.decode(""), binding.back)

        //设置答案背景
        updateTipImages()

        //外面传递过来的数据
        val metadataString = intent.getStringExtra(StringCipherUtil.decode("")).orEmpty()
        // A blank or absent extra leaves stepData at its default; otherwise Gson replaces it
        // (malformed JSON makes Gson throw here) and StepViewRenderer applies it to the root view.
        if (metadataString.isNotBlank()) {
            stepData = Gson().fromJson(metadataString, StepViewData::class.java)
            StepViewRenderer.invoke(stepData, binding.root)
            //红包图片
            if (!stepData.redPacketUrl.isNullOrBlank()) {
                GlideUtils.loadDrawable(stepData.redPacketUrl.orEmpty(), binding.redPackIv)
            }
        }

        //页面底部钱数
        val nowMoney = pointsManager.getSavedPoints(this)
        val txt = StringCipherUtil.decode("")
        binding.addTips.text = txt.format(nowMoney.toDouble())
    }

    /**
     * 填充答案信息
     */
    private fun fillTipOptions() {
        //重置答案
        val items = audioList
            .map {
                // Example with names [a,b,c,d,e] and currentIndex 2: c is removed, the other four
                // are shuffled, three are kept such as [e,a,d], c is added back and the four are
                // shuffled again.
                it.resName
            }
            .toMutableList()
            .apply {
                removeAt(currentIndex)
                shuffle()
            }
            .take(3)
            .toMutableList()
            .apply {
                add(
                    audioList[currentIndex].resName
                )
                shuffle()
            }
        // With at least four entries, items holds exactly four names, one for each of the four
        // pairs.
        tipViews.forEachIndexed { index, found ->
            found.first.text = items[index]
        }
        //播放音乐
        playAudio()
    }

    /**
     * 播放声音
     */
    private fun playAudio() {
        //停止并释放
        releasePlayer()
        //创建新的
        val build = PlayerFactory.Builder(this).build()
        // releasePlayer above stops the previous clip and its watch job first, so only one clip
        // plays at a time.
        audioPlayer = build
        //创建新的播放对象
        audioPlayer?.setMediaItem(
            MediaItem.fromUri(audioList[currentIndex].resUrl)
        )
        audioPlayer?.prepare()
        audioPlayer?.playWhenReady = true
        // Every 500 ms the loop checks the playback position and state; the first check past 5000
        // ms of playback, or an ended or idle player, releases it. Because releasePlayer cancels
        // this very job, return@launch is what ends the loop at once.
        playAudioJob = lifecycleScope.launch {
            while (true) {
                delay(500L)
                val currentTime = audioPlayer?.currentPosition ?: continue
                //大于5秒，结束音乐
                if (
                    currentTime > 5000L
                ) {
                    releasePlayer()
                    return@launch
                }
                if (
                    audioPlayer?.playbackState == Player.STATE_ENDED ||
                    audioPlayer?.playbackState == Player.STATE_IDLE
                ) {
                    releasePlayer()
                    return@launch
                }
            }
        }
    }

    /**
     * 更新答案信息
     */
    private fun updateTipImages() {
        // Restores each option's default background and label image, clearing marks left by an
        // answer tap or a tip.
        tipViews.forEach {
            when (it.first) {
                binding.item1 -> {
                    GlideUtils.loadDrawable(tipImageUrl, binding.itemBg1)
                    GlideUtils.loadDrawable(tipLabel, binding.itemA)
                }

                binding.item2 -> {
                    GlideUtils.loadDrawable(tipImageUrl, binding.itemBg2)
                    GlideUtils.loadDrawable(tipLabel, binding.itemB)
                }

                binding.item3 -> {
                    GlideUtils.loadDrawable(tipImageUrl, binding.itemBg3)
                    GlideUtils.loadDrawable(tipLabel, binding.itemC)
                }

                binding.item4 -> {
                    GlideUtils.loadDrawable(tipImageUrl, binding.itemBg4)
                    GlideUtils.loadDrawable(tipLabel, binding.itemD)
                }
            }
        }
    }

    /**
     * 开始答案提示动画
     */
    private fun startTips(view: ImageView, itemIv: TextView) {
        // The flag is set before the old job is cancelled; the animation runs on Dispatchers.IO
        // through the startTips overload that takes the activity.
        tipsPlaying = true
        tipsJob?.cancel()
        tipsJob = lifecycleScope.launch(Dispatchers.IO) {
            startTips(this@AudioActivity, view, itemIv)
        }
    }

    /**
     * 停止答案提示动画
     */
    private fun stopTips() {
        // stopTipsMatch runs only when an animation is marked as playing, so repeated calls do
        // nothing.
        if (!tipsPlaying) {
            return
        }
        tipsPlaying = false
        tipsJob?.cancel()
        stopTipsMatch(this)
    }

    /**
     * 播放飞金币动画
     */
    private fun showFlyDialog(addMoney: Float) {
        // Posting to flyView queues the animation on the UI thread after work already queued for
        // that view.
        binding.flyView.post(ShowFlyDialogRunnable(this, addMoney))
    }

    /**
     * 释放音频资源
     */
    private fun releasePlayer() {
        // Every step is null-aware, so a second call finds nothing left to stop and does nothing.
        audioPlayer?.stop()
        audioPlayer?.release()
        audioPlayer = null
        playAudioJob?.cancel()
        playAudioJob = null
    }

    /**
     * 监听奖励结果
     */
    private fun observeReward() {
        // Point values are divided by 10000: optionPoint 2500 gives 0.25 added, and point 1234500
        // gives a total of 123.45.
        pointsManager.getDoublingReward().observe(this) {
            //本次增加的钱数
            val startMoney = (it?.data?.integral?.optionPoint ?: 0f) / 10000
            //现在总钱数
            val nowMoney = (it?.data?.integral?.point ?: 0f).let { nowMoney ->
                if (nowMoney != 0f) (nowMoney / 10000) else 0f
            }

            // In the non-doubling branch the total is saved before updateMoney, because
            // updateMoney shows the value read back from pointsManager; in the doubling branch the
            // dialog callbacks run the follow-up steps.
            if (it?.isDoubling == true) {
                //翻倍弹窗
                showScrollTurnDialog(startMoney, nowMoney, it.isShowPayoutsDialog, it.actionTypeData)
            } else {
                //保存总钱数
                pointsManager.saveTotalPoint(nowMoney, this)

                //飞金币动画
                showFlyDialog(startMoney)
                //更新总钱数
                updateMoney(nowMoney)
                //执行行为对应的操作
                it?.actionTypeData?.let { data -> handleAction(data) }
            }
        }
    }

    /**
     * 行为对应的 UI操作
     */
    private fun handleAction(
        actionTypeData: ActionTypeData
    ) {
        when (actionTypeData) {
            ActionTypeData.AUDIO_TIPS -> {
                // getOrNull keeps an out-of-range index from throwing; if no option text matches
                // the current resName, nothing is highlighted.
                tipViews
                    .firstOrNull { found -> found.first.text == (audioList.getOrNull(currentIndex)?.resName) }
                    ?.let { found ->
                        //标记正确答案
                        GlideUtils.loadDrawable(secondTipKey, found.second)
                        // Maps the matching button to its own background ImageView, which the tip
                        // animation runs on.
                        when (found.first) {
                            binding.item1 -> startTips(binding.itemBg1, found.second)
                            binding.item2 -> startTips(binding.itemBg2, found.second)
                            binding.item3 -> startTips(binding.itemBg3, found.second)
                            binding.item4 -> startTips(binding.itemBg4, found.second)
                        }
                    }
            }

            //下一题
            ActionTypeData.AUDIO_NEXT -> {
                // Same steps as the next button, so a reward carrying AUDIO_NEXT advances the quiz
                // after the coins are shown.
                nextOrFinish()
                updateTipImages()
            }

            else -> {}
        }
    }

    /**
     * 更新页面钱数，最多显示149.9
     */
    private fun updateMoney(nowMoney: Float) {
        //获取保存的钱数
        val nowMoneyTemp = pointsManager.getSavedPoints(this)
        // Example: a saved value of 152.3 is first written as is and then overwritten with 149.9;
        // a value of 80 stays as written.
        binding.addTips.text = StringCipherUtil.decode("").format(nowMoneyTemp.toDouble())
        //这种情况是最多只能显示最大金额
        if (nowMoneyTemp.toDouble() >= 149.9) {
            binding.addTips.text = StringCipherUtil.decode("").format(149.9f.toDouble())
        }
    }

    /**
     * 展示翻倍弹窗
     *
     * @param startMoney 本次增加的钱数
     * @param nowMoney 现在总钱数
     * @param isShowPayoutsDialog 是否弹出提现弹窗
     */
    private fun showScrollTurnDialog(
        startMoney: Float,
        nowMoney: Float,
        isShowPayoutsDialog: Boolean,
        actionTypeData: ActionTypeData
    ) {
        // Both callbacks run the same three steps, so the follow-up action runs whether the dialog
        // ends through its reward or through dismissal.
        ScrollTurnDialog(
            this, startMoney, this,
            this, onReward = {
                //翻倍奖励结果回调
                showFlyDialog(it)
                //更新总钱数
                updateMoney(nowMoney)
                handleAction(actionTypeData)
            }, stepData, onDismiss = {
                //弹窗关闭
                showFlyDialog(it)
                //更新总钱数
                updateMoney(nowMoney)
                handleAction(actionTypeData)
            }
        ).show()
    }

    /**
     * 跳到下一题，没有下一题时提示
     */
    private fun nextOrFinish() {
        // With 10 questions, index 9 is the last: the toast is shown and currentIndex stays 9.
        if (
            currentIndex < audioList.size - 1
        ) {
            currentIndex++
            //填充答案
            fillTipOptions()
        } else {
            ToastHelper.show(this, StringCipherUtil.decode(""), 1000L)
        }
    }

    /**
     * 播放激励视频广告
     */
    private fun playAd(
        onFail: () -> Unit,
        onSuccess: () -> Unit
    ) {
        // VideoUtils reports a single boolean, which selects exactly one of the two callbacks.
        VideoUtils.playVideo(this, { isSuccess: Boolean ->
            if (isSuccess) {
                onSuccess.invoke()
            } else {
                onFail.invoke()
            }
        })
    }

    /**
     * Exposes private state and methods to other code in the same module; callPlayAd runs
     * onAdShowed and then onReward only when the ad succeeds, and does nothing on failure.
     */
    companion object {
        internal fun getCurrentIndex(activity: AudioActivity) = activity.currentIndex

        internal fun getAudioList(activity: AudioActivity) = activity.audioList

        internal fun getPointsManager(activity: AudioActivity) = activity.pointsManager

        internal fun callStopTips(activity: AudioActivity) = activity.stopTips()

        internal fun callAdvance(activity: AudioActivity) = activity.nextOrFinish()

        internal fun callUpdateTipImages(activity: AudioActivity) = activity.updateTipImages()

        internal fun callReleasePlayer(activity: AudioActivity) = activity.releasePlayer()

        internal fun callPlayAd(activity: AudioActivity, onAdShowed: () -> Unit, onReward: () -> Unit) =
            activity.playAd(onFail = {}, onSuccess = {
                onAdShowed()
                onReward()
            })
    }
}
