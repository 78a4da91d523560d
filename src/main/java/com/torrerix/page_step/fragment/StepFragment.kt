/*
 * Drives a step-and-reward home screen built from StepViewData passed as JSON in the fragment
 * arguments. initFragment wires views and click handlers, subscribes to the RewardRepository
 * LiveData, parses the arguments, then picks a layout by viewData.isMan. Taps on coins, ad videos,
 * sign-in and payout buttons call fetchRewardWithOptions. The doubling-reward observer then turns
 * points into money by dividing by 10000 and shows either a scroll dialog or a fly animation. A
 * saved counter measured against a target of 5 or 10 drives the progress bar and decides between
 * the wheel dialog and the payout flow, while device step counts are shown relative to a per-day
 * baseline kept as JSON in MMKV.
 */
package com.torrerix.page_step.fragment

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.activity.AudioActivity
import com.torrerix.page_step.activity.PayoutsActivity
import com.torrerix.page_step.data.StepCountData
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkStepFragmentStepBinding
import com.torrerix.page_step.dialog.PayoutsDialog
import com.torrerix.page_step.dialog.RedBagPickDialog
import com.torrerix.page_step.dialog.ScrollTurnDialog
import com.torrerix.page_step.dialog.SignInDialog
import com.torrerix.page_step.dialog.WheelTurnDialog
import com.torrerix.page_step.utils.VideoUtils
import com.torrerix.page_step.viewmodel.SignInViewmodel
import com.relax.game.business.ad.BusinessAdLoader
import kotlin.math.abs
import unnamed.DeviceChannelInfo
import unnamed.ImageLoader
import unnamed.MmkvRegistry
import unnamed.PermissionHelper2
import unnamed.RewardRepository
import unnamed.ShakeAnimationHelper
import unnamed.StepCounter
import unnamed.StringCipherUtil
import unnamed.TravelLiveDataStore
import unnamed.ViewShaker

/**
 * The binding is inflated through createBinding, and every screen action reads viewData at the
 * moment it runs rather than when its listener is set.
 */
class StepFragment : BaseFragment<CommonSdkStepFragmentStepBinding>() {
    // ====== ViewModel ======
    internal val stepViewModel = RewardRepository()
    private val signInViewModel = SignInViewmodel()
    // ====== 数据 ======
    private var viewData: StepViewData = StepViewData()
    internal var lastMoney = 0F
    internal var pendingMoney = 0F

    // ====== 日志 TAG ======
    internal var logTag = StringCipherUtil.decode("")

    // ====== 资源占位 URL（隐藏固定值） ======
    private val stepImageUrl         = StringCipherUtil.decode("")
    /**
     * These image fields are read only by showGuessSongSection, which runs for the isMan == 3
     * layout.
     */
    private val titleImageUrl        = StringCipherUtil.decode("")
    private val bgImageUrl           = StringCipherUtil.decode("")
    private val iconImageUrl         = StringCipherUtil.decode("")
    private val redPacketUrl         = StringCipherUtil.decode("")
    private val coinImageUrl         = StringCipherUtil.decode("")
    private val placeholderUrl       = StringCipherUtil.decode("")

    // ====== Activity Result Launcher ======
    private val payoutLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            StepLauncherCallback
        )

    // ====== 占位按钮动画列表 ======
    private val leftAnimators: MutableList<ObjectAnimator> = mutableListOf()
    /**
     * Each startPulseAnimation call adds one animator to leftAnimators and one to rightAnimators.
     */
    private val rightAnimators: MutableList<ObjectAnimator> = mutableListOf()

    override fun initFragment() {
        // initView runs while viewData is still the default StepViewData, which is harmless
        // because its listeners read viewData only when clicked.
        initView()
        observeViewModel()
        initData()
        // updateMiddleMan must follow initData because it branches on viewData.isMan, which only
        // initData fills from the arguments.
        updateMiddleMan()
    }

    override fun createBinding(): CommonSdkStepFragmentStepBinding {
        // Inflated with no parent container.
        return CommonSdkStepFragmentStepBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the flag that the getNewUserFlag observer stores as true, so a later instance
        // fetches the task reward only if the live flag qualifies again.
        stepViewModel.saveNewUserFlag(requireContext(), false)
    }

    override fun onResume() {
        super.onResume()
        // updateMoneyText ignores its argument and always reads the saved points itself.
        updateMoneyText(stepViewModel.getSavedPoints(requireContext()))
        refreshStepProgress()
        // Can open the sign-in dialog on every resume until the day is marked as signed.
        checkSignIn()
    }

    // ====== init 主功能区 ======
    private fun initData() {
        // A missing argument becomes an empty string, and viewData then keeps its defaults.
        val json = arguments?.getString(StringCipherUtil.decode("")) ?: ""
        if (json.isNotBlank()) {
            // Gson throws JsonSyntaxException if the argument holds malformed JSON.
            viewData = Gson().fromJson(json, StepViewData::class.java)
        }
        val data = viewData
        binding.floatIcon1.setUrl(data.floatingGoldUrl ?: StringCipherUtil.decode(""))
        binding.floatIcon2.setUrl(data.floatingGoldUrl ?: StringCipherUtil.decode(""))
        binding.floatIcon3.setUrl(data.floatingGoldUrl ?: StringCipherUtil.decode(""))
        ImageLoader.with(requireContext().applicationContext).load(data.redPacketUrl).into(binding.redPackIcon)
        ImageLoader.with(requireContext().applicationContext).load(data.redPacketUrl).into(binding.crashIcon)
        ImageLoader.with(requireContext().applicationContext).load(StringCipherUtil.decode("")).into(binding.newIcon)
        ImageLoader.with(requireContext().applicationContext).load(StringCipherUtil.decode("")).into(binding.payoutsIcon)
        ImageLoader.with(requireContext().applicationContext).load(StringCipherUtil.decode("")).into(binding.permissionIcon)
        ImageLoader.with(requireContext().applicationContext).load(StringCipherUtil.decode("")).into(binding.signInIcon)
        binding.floatIcon1.withData(viewData)
        binding.floatIcon2.withData(viewData)
        binding.floatIcon3.withData(viewData)
        binding.redPackRecharge.bindData(viewData)
        // A null or blank URL skips the setter, leaving the red-pack view with whatever bindData
        // gave it.
        if (data.chargeUrl?.isNotBlank() == true) {
            binding.redPackRecharge.setUrlCharge(data.chargeUrl)
        }
        if (data.unChargeUrl?.isNotBlank() == true) {
            binding.redPackRecharge.setUnChargeUrl(data.unChargeUrl)
        }
        // Color.parseColor throws IllegalArgumentException when themeColor is not a colour string
        // it can parse.
        binding.getCrashButton.setBackgroundColor(Color.parseColor(data.themeColor))
        binding.takeMoney.setBackgroundColor(Color.parseColor(data.themeColor))
        binding.rewardMoney.setBackgroundColor(Color.parseColor(data.themeColor))
        binding.payoutsButton.setBackgroundColor(Color.parseColor(data.themeColor))
        // A background image takes priority; the gradient is used only when both colour ends are
        // non-blank, and otherwise the layout's own background stays.
        if (!data.bgImgUrl.isNullOrBlank()) {
            GlideUtils.loadImage(data.bgImgUrl, binding.root)
        } else {
            if (data.bgColorStart.isNotBlank() && data.bgColorEnd.isNotBlank()) {
                val gradient = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(Color.parseColor(data.bgColorStart), Color.parseColor(data.bgColorEnd))
                )
                binding.root.background = gradient
            }
        }
        refreshStepProgress()
        // The 0F is ignored; the saved points are shown.
        updateMoneyText(0F)
        binding.deviceId.text = StringCipherUtil.decode("") + DeviceChannelInfo.getDeviceId(requireContext())
    }

    // ====== initView area ======
    private fun initView() {
        ShakeAnimationHelper.startShake(binding.redPackRecharge, requireContext())
        startPulseAnimation(binding.crashLayout)
        // Both the close and reward callbacks request a reward and refresh progress, and the eCPM
        // callback does nothing.
        binding.redPackRecharge.setStartChargeListener {
            VideoUtils.playVideo(requireActivity(), object : BusinessAdLoader.AdCallback {
                override fun onAdClose() {
                    stepViewModel.fetchRewardWithOptions()
                    refreshStepProgress()
                }
                override fun onAdReward(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {
                    stepViewModel.fetchRewardWithOptions()
                    refreshStepProgress()
                }
                override fun onEcpmLoaded(ecpm: Int?) {}
            })
        }
        binding.signInLayout.setOnClickListener {
            // The click is dropped when isRapidTap reports true.
            if (ViewShaker.isRapidTap()) return@setOnClickListener
            showSignInDialog()
        }
        generateGold()
        binding.countPermission.setOnClickListener(InitViewClickListener(this))
        // The counter starts at once only if the permission is already granted; callInitStepCount
        // lets other classes start it later.
        if (PermissionHelper2.isPermissionGranted(requireContext(), StringCipherUtil.decode(""))) {
            initStepCount()
        }
        binding.takeMoney.setOnClickListener {
            if (ViewShaker.isRapidTap()) return@setOnClickListener
            showPayoutDialog()
        }
        binding.rewardMoney.setOnClickListener {
            if (ViewShaker.isRapidTap()) return@setOnClickListener
            showPayoutDialog()
        }
        binding.payoutsButton.setOnClickListener {
            if (ViewShaker.isRapidTap()) return@setOnClickListener
            // This button does not go straight to payout, because showWheelTurnDialog first checks
            // the progress target.
            showWheelTurnDialog()
        }
        startPulseAnimation(binding.crashLayout)
        binding.getCrashButton.setOnClickListener {
            if (ViewShaker.isRapidTap()) return@setOnClickListener
            VideoUtils.playVideo(requireActivity(), object : BusinessAdLoader.AdCallback {
                override fun onAdClose() {
                    // observeViewModel hands reward.isShowPayoutsDialog to showScrollTurnDialog,
                    // which opens the payout flow after the scroll dialog when that flag is true.
                    stepViewModel.fetchRewardWithOptions(showPayoutsDialog = true)
                    refreshStepProgress()
                }
                override fun onAdReward(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {
                    stepViewModel.fetchRewardWithOptions(showPayoutsDialog = true)
                    refreshStepProgress()
                }
                override fun onEcpmLoaded(ecpm: Int?) {}
            })
        }
        binding.middleRedBag.setOnClickListener {
            RedBagPickDialog(requireContext()).show()
        }
    }

    // ====== Dialog 逻辑区 ======
    private fun showSignInDialog() {
        SignInDialog(requireContext(), requireActivity(), viewData) {
            // doubling = false is passed with the request for the sign-in reward.
            stepViewModel.fetchRewardWithOptions(doubling = false)
        }.show()
    }

    private fun showPayoutDialog() {
        // Mode 3 uses a full activity instead of the dialog, and its result goes to
        // StepLauncherCallback through payoutLauncher.
        if (viewData.isMan == 3) {
            val intent =  Intent(requireContext(), PayoutsActivity::class.java)
            intent.putExtra(StringCipherUtil.decode(""), Gson().toJson(viewData))
            payoutLauncher.launch(intent)
            return
        }
        // On completion, the dialog callback redraws progress and repeats the sign-in check.
        PayoutsDialog(requireContext(), viewData, requireActivity(), stepViewModel, this) {
            refreshStepProgress()
            checkSignIn()
        }.show()
    }

    private fun showWheelTurnDialog() {
        // 奖励展示过后需要 10 次，否则 5 次
        var i = 0
        // Example: before any wheel has been shown, a saved count of 5 opens the wheel and 4 opens
        // payout. After the wheel, the count resets to 0 and the target becomes 10. The test is
        // equality, so a count above the target also goes to payout.
        if (!stepViewModel.isRewardShown(requireContext())) {
            i = 5
        } else {
            i = 10
        }
        if (stepViewModel.getSavedTime(requireContext()) == i){
            WheelTurnDialog(requireContext(), viewData) {
                stepViewModel.fetchRewardWithOptions(doubling = false)
                stepViewModel.markRewardShown(requireContext())
                stepViewModel.saveTime(0, requireContext())
                refreshStepProgress()
            }.show()
        } else {
            showPayoutDialog()
        }
    }

    private fun showScrollTurnDialog(startMoney: Float, nowMoney: Float, isShowPayoutsDialog: Boolean) {
        // Both onReward and onDismiss run the same steps, so the result is the same whichever way
        // the dialog ends.
        ScrollTurnDialog(requireContext(), startMoney, requireActivity(), this, onReward = { money ->
            showFlyDialog(money)
            updateMoneyText(nowMoney)
            if (isShowPayoutsDialog){
                showPayoutDialog()
            }
            refreshStepProgress()
        }, viewData, onDismiss = { money ->
            showFlyDialog(money)
            updateMoneyText(nowMoney)
            if (isShowPayoutsDialog){
                showPayoutDialog()
            }
            refreshStepProgress()
        }).show()
    }

    // ====== flyDialog ======
    private fun showFlyDialog(addMoney: Float) {
        // View.post queues the runnable on the UI thread, so it runs after the work already
        // pending for flyView.
        binding.flyView.post(FlyDialogRunnable(this, addMoney))
    }

    // ====== 业务逻辑区（stepCount、money、任务、占位等） ======

    private fun observeViewModel() {
        stepViewModel.getDoublingReward().observe(this) { reward ->
            val oldPoint: Float = reward?.data?.integral?.optionPoint ?: 0F
            val nowPoint: Float = reward?.data?.integral?.point ?: 0F
            // Points are stored as money; for example, point 12345 is saved as 1.2345.
            stepViewModel.saveTotalPoint(nowPoint / 10000, requireContext())
            val o = oldPoint / 10000
            val n = nowPoint / 10000
            // Non-doubled rewards skip the scroll dialog; fly shows the added amount o, for
            // example an optionPoint of 5000 becomes 0.5.
            if (reward?.isDoubling == true) {
                showScrollTurnDialog(o, n, reward.isShowPayoutsDialog)
            } else {
                showFlyDialog(o)
                updateMoneyText(n)
            }
        }

        stepViewModel.getNewUserFlag().observe(this) {
            val flag = (viewData.isNewUser == 1 && it == true)
            // The task reward is fetched if this is a new user whose live flag is true, or if an
            // earlier instance already stored the flag.
            val needShow = flag || stepViewModel.isNewUserSaved(requireContext())
            if (needShow) {
                stepViewModel.saveNewUserFlag(requireContext(), true)
                stepViewModel.fetchTaskReward()
            }
        }

        stepViewModel.getTaskReward().observe(this, InitViewModelObserver(this@StepFragment))
        TravelLiveDataStore.loading.observe(this) {
            Log.d(logTag, StringCipherUtil.decode("") + if (it) StringCipherUtil.decode("") else StringCipherUtil.decode(""))
            // When loading finishes for a new user, the new-user status is requested, which can
            // feed the getNewUserFlag observer above.
            if (!it && viewData.isNewUser == 1) {
                Log.d(logTag, StringCipherUtil.decode(""))
                stepViewModel.fetchNewUserStatus()
            }
        }
    }

    private fun updateMiddleMan(){
        // Values other than 1, 2 and 3 leave the default layout untouched.
        val middleMan = viewData.isMan
        when (middleMan) {
            1 -> {
                ImageLoader.with(requireContext().applicationContext).load(viewData.middleManUrl).into(binding.middleMan)
                binding.middleMan.visibility = View.VISIBLE
                binding.middleRedBag.visibility = View.GONE
                binding.countPermission.visibility = View.VISIBLE
            }
            2 -> {
                ImageLoader.with(requireContext().applicationContext).load(StringCipherUtil.decode("")).into(binding.middleRedBag)
                binding.middleMan.visibility = View.GONE
                binding.middleRedBag.visibility = View.VISIBLE
                // INVISIBLE hides these views but keeps their layout space, unlike the GONE used
                // for middleMan.
                binding.countPermission.visibility = View.INVISIBLE
                binding.permissionIcon.visibility = View.INVISIBLE
                binding.stepTv.visibility = View.INVISIBLE
                binding.stepCount.visibility = View.INVISIBLE
                binding.stepText.visibility = View.INVISIBLE
            }
            3 ->{
                hideAllMoneyViews()
                showGuessSongSection()
            }
        }
    }

    // ====== 其他交互逻辑 ======
    private fun checkAllFloatingHidden() {
        // New coins appear only after all three have been hidden.
        if (binding.floatIcon1.visibility == View.INVISIBLE
            && binding.floatIcon2.visibility == View.INVISIBLE
            && binding.floatIcon3.visibility == View.INVISIBLE) {
            generateGold()
            return
        }
        return
    }

    private fun generateGold(){
        binding.floatIcon1.visibility = View.VISIBLE
        binding.floatIcon2.visibility = View.VISIBLE
        binding.floatIcon3.visibility = View.VISIBLE
        // Shuffling gives each coin one of the three labels in random order on every regeneration.
        val sourcePosition = arrayListOf(StringCipherUtil.decode(""), StringCipherUtil.decode(""), StringCipherUtil.decode(""))
        sourcePosition.shuffle()
        binding.floatIcon1.setText(sourcePosition[0])
        binding.floatIcon2.setText(sourcePosition[1])
        binding.floatIcon3.setText(sourcePosition[2])
        binding.floatIcon1.setFloatingViewClickListener {
            // Coins use isRapidClick, whereas buttons use isRapidTap.
            if (ViewShaker.isRapidClick()) return@setFloatingViewClickListener
            refreshStepProgress()
            binding.floatIcon1.visibility = View.INVISIBLE
            // On the third click, this check regenerates all three coins before the reward request
            // is sent.
            checkAllFloatingHidden()
            stepViewModel.fetchRewardWithOptions()
        }
        binding.floatIcon2.setFloatingViewClickListener {
            if (ViewShaker.isRapidClick()) return@setFloatingViewClickListener
            refreshStepProgress()
            binding.floatIcon2.visibility = View.INVISIBLE
            checkAllFloatingHidden()
            stepViewModel.fetchRewardWithOptions()
        }
        binding.floatIcon3.setFloatingViewClickListener {
            if (ViewShaker.isRapidClick()) return@setFloatingViewClickListener
            refreshStepProgress()
            binding.floatIcon3.visibility = View.INVISIBLE
            checkAllFloatingHidden()
            stepViewModel.fetchRewardWithOptions()
        }
    }

    private fun updateMoneyText(nowMoney:Float) {
        // The nowMoney parameter is not used; the text always comes from saved points.
        val money = stepViewModel.getSavedPoints(requireContext())
        binding.moneyCount.text = String.format(StringCipherUtil.decode(""), money.toDouble())
        // 显示金额以 149.9 封顶
        if (money>=149.9) {
            // Example: saved points of 150.2 display as 149.9.
            binding.moneyCount.text = String.format(StringCipherUtil.decode(""), 149.9f.toDouble())
        }
    }

    private fun initStepCount(){
        StepCounter.startCounter(this, requireContext()) { count ->
            val data = loadStepCountData()
            val stepCount: Int
            // Example, same day: a first count of 8000 with a 0 baseline stores 8000 and shows 0,
            // and a later count of 8250 shows 250.
            if (data.currentData == CalendarUtil.getDayStart(System.currentTimeMillis())) {
                // 是同一天
                if (data.lastStepCount == 0) {
                    // 尚无基准步数，以当前计数为基准
                    data.lastStepCount = count
                    stepCount = 0
                } else {
                    stepCount = count - data.lastStepCount
                }
                data.currentStepCount = count
            } else {
                // Example, new day: yesterday's last reading of 9000 becomes the baseline, so a
                // count of 9100 shows 100.
                data.lastStepCount = data.currentStepCount
                data.currentData = CalendarUtil.getDayStart(System.currentTimeMillis())
                stepCount = count - data.lastStepCount
                data.currentStepCount = count
            }
            saveStepCount(data)
            // abs keeps the shown value non-negative when the count falls below the baseline.
            binding.stepCount.text = abs(stepCount).toString()
        }
    }

    private fun refreshStepProgress() {
        val saved = stepViewModel.getSavedTime(requireContext())
        val isViewed = stepViewModel.isRewardShown(requireContext())
        // The target is 10 once a reward has been shown and 5 before that, matching
        // showWheelTurnDialog.
        binding.payoutsTitle.text = StringCipherUtil.decode("") + (if (isViewed) 10 else 5) + StringCipherUtil.decode("")
        // Example: a saved count of 3 with a target of 5 sets progress to 0.6 and shows 3/5.
        binding.progress.setProgress(saved.toFloat() / (if (isViewed) 10 else 5))
        if (saved == (if (isViewed) 10 else 5)) {
            binding.payoutsTitle.text = StringCipherUtil.decode("")
            binding.progressTv.text = "$saved" + "/" + (if (isViewed) 10 else 5)
        } else {
            binding.progressTv.text = "$saved" + "/" + (if (isViewed) 10 else 5)
        }

    }


    private fun loadStepCountData(): StepCountData {
        val mmkv = MmkvRegistry.getInstance2(requireContext())
        val jsonString = mmkv.getString(StringCipherUtil.decode(""), "") ?: ""
        return if (jsonString.isNotBlank()) {
            Gson().fromJson(jsonString, StepCountData::class.java)
        } else {
            // With no stored data, the record starts today with zero counts, so the first reading
            // takes the baseline branch.
            StepCountData(CalendarUtil.getDayStart(System.currentTimeMillis()), 0, 0)
        }
    }

    private fun saveStepCount(stepCountData: StepCountData) {
        val jsonString = Gson().toJson(stepCountData)
        val mmkv = MmkvRegistry.getInstance2(requireContext())
        // The key written here is the same one read by loadStepCountData.
        mmkv.putString(StringCipherUtil.decode(""), jsonString)
    }

    // ====== 从guessSong看下去有点乱，UI+业务混合 ======
    private fun showGuessSongSection() {
        // Guess-song mode shows its own entry views in place of those hidden by hideAllMoneyViews.
        binding.startGuess.visibility = View.VISIBLE
        binding.signIn.visibility = View.VISIBLE
        binding.crashOut.visibility = View.VISIBLE
        binding.audioRedPack.visibility = View.VISIBLE
        GlideUtils.loadImage(iconImageUrl, binding.startGuess)
        GlideUtils.loadImage(bgImageUrl, binding.root)
        GlideUtils.loadImage(titleImageUrl, binding.crashOut)
        GlideUtils.loadImage(stepImageUrl, binding.signIn)
        ImageLoader.with(requireContext().applicationContext).load(redPacketUrl).into(binding.newIcon)
        ImageLoader.with(requireContext().applicationContext).load(coinImageUrl).into(binding.payoutsIcon)
        binding.audioRedPack.withData(viewData)
        if (viewData.chargeUrl?.isNotBlank() == true) {
            // The ?: "" is never reached, because the check above already ensures the URL is
            // non-blank.
            binding.audioRedPack.setUrlCharge(viewData.chargeUrl ?: "")
        }
        if (viewData.unChargeUrl?.isNotBlank() == true) {
            binding.audioRedPack.setUnChargeUrl(viewData.unChargeUrl ?: "")
        }
        ShakeAnimationHelper.startShake(binding.audioRedPack, requireContext())
        binding.audioRedPack.setStartChargeListener {
            VideoUtils.playVideo(requireActivity(), object : BusinessAdLoader.AdCallback {
                override fun onAdClose() {
                    stepViewModel.fetchRewardWithOptions()
                    refreshStepProgress()
                }
                override fun onAdReward(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {
                    stepViewModel.fetchRewardWithOptions()
                    refreshStepProgress()
                }
                override fun onEcpmLoaded(ecpm: Int?) {}
            })
        }
        binding.startGuess.setOnClickListener {
            val intent = Intent(requireContext(), AudioActivity::class.java)
            intent.putExtra(StringCipherUtil.decode(""), Gson().toJson(viewData))
            // Results from AudioActivity go through payoutLauncher to StepLauncherCallback.
            payoutLauncher.launch(intent)
        }
        binding.crashOut.setOnClickListener {
            val intent = Intent(requireContext(), PayoutsActivity::class.java)
            intent.putExtra(StringCipherUtil.decode(""), Gson().toJson(viewData))
            // This launch uses plain startActivity, so no result comes back here.
            startActivity(intent)
        }
        binding.signIn.setOnClickListener {
            if (ViewShaker.isRapidTap()) return@setOnClickListener
            showSignInDialog()
        }
    }

    private fun hideAllMoneyViews(){
        binding.redPackRecharge.visibility = View.INVISIBLE
        binding.getCrashButton.visibility = View.INVISIBLE
        binding.signInLayout.visibility = View.INVISIBLE
        binding.takeMoney.visibility = View.INVISIBLE
        binding.countPermission.visibility = View.INVISIBLE
        binding.permissionIcon.visibility = View.INVISIBLE
        binding.stepTv.visibility = View.INVISIBLE
        binding.stepCount.visibility = View.INVISIBLE
        binding.stepText.visibility = View.INVISIBLE
        binding.middleMan.visibility = View.GONE
        binding.middleRedBag.visibility = View.GONE
    }

    // ====== 占位按钮动画、实用方法 ======
    private fun startPulseAnimation(view: View) {
        // Both animators run the same values, 0.8 to 1.0 to 0.8, over 1000 ms and restart without
        // end.
        val firstAnimator = ObjectAnimator.ofFloat(view, StringCipherUtil.decode(""), 0.8f, 1.0f, 0.8f)
        val secondAnimator = ObjectAnimator.ofFloat(view, StringCipherUtil.decode(""), 0.8f, 1.0f, 0.8f)
        leftAnimators.add(firstAnimator)
        rightAnimators.add(secondAnimator)
        firstAnimator.duration = 1000
        secondAnimator.duration = 1000
        firstAnimator.repeatMode = ObjectAnimator.RESTART
        firstAnimator.repeatCount = ObjectAnimator.INFINITE
        secondAnimator.repeatMode = ObjectAnimator.RESTART
        secondAnimator.repeatCount = ObjectAnimator.INFINITE
        firstAnimator.start()
        secondAnimator.start()
    }

    /**
     * These internal wrappers let other classes in the module that hold this fragment call its
     * private methods.
     */
    internal fun callInitStepCount() = initStepCount()

    internal fun callGetViewData() = viewData

    internal fun callStartFlyDialog(addMoney: Float) = showFlyDialog(addMoney)

    internal fun callShowPayouts() = showPayoutDialog()

    internal fun callUpdateMoneyText(nowMoney: Float) = updateMoneyText(nowMoney)

    private fun checkSignIn() {
        // The dialog opens only when both checks are false. Marking the day first means that later
        // resumes skip it once either check reports the day as signed.
        if (!signInViewModel.hasSignedToday(requireContext()) && !signInViewModel.isSignedToday(requireContext())){
            signInViewModel.markSignedToday(requireContext())
            showSignInDialog()
        }
    }
}
