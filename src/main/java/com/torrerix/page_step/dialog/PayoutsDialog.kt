/*
 * Shows a bottom-anchored payout dialog where the user picks one of three withdrawal options, sees
 * the saved point balance, and works toward a wheel spin by watching video ads. observeData drives
 * setup: it subscribes to the repository's doubling-reward data, attaches the click listeners,
 * then binds views, whose simulated clicks leave the 150 option selected. The selection lives in
 * the enabled flags of the three option views plus currentStep, and the payout button reads both.
 * Each ad watch raises a saved count; when it reaches 5, or 10 once a reward is marked shown, the
 * next tap opens the wheel dialog, which resets the count to 1.
 */
package com.torrerix.page_step.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkStepDialogPayoutsBinding
import com.torrerix.page_step.utils.VideoUtils
import com.relax.game.business.ad.BusinessAdLoader

import unnamed.ImageLoader
import unnamed.MmkvRegistry
import unnamed.PulseAnimationHelper
import unnamed.RewardRepository
import unnamed.StringCipherUtil
import unnamed.ViewShaker

/**
 * stepViewData supplies the red packet image and is handed to the wheel dialog; onDismiss runs
 * before the dialog closes when the close button is tapped.
 */
class PayoutsDialog(
    context: Context,
    private val stepViewData: StepViewData,
    internal val activity: Activity,
    internal val viewmodel: RewardRepository,
    private val lifecycleOwner: LifecycleOwner,
    private val onDismiss: () -> Unit
) : BaseDialog<CommonSdkStepDialogPayoutsBinding>(context) {


    /**
     * Balance used for payout checks, loaded in bindViews and capped there at 149.9, so a saved
     * 200 becomes 149.9.
     */
    private var currentAmount: Float = 0f
    /**
     * Written only by showInitialState, showStateOne and showStateTwo, and read by the payout
     * button to choose the shortfall target.
     */
    private var currentStep  = 0 //0: 随机金额  1: 150  2: 360
    /**
     * Returns the stored day start, or 0 when saveCurrentDay has never written one, which
     * showInitialState treats as never saved.
     */
    private fun getSavedTimestamp(): Long {
        return MmkvRegistry.getInstance2(context)
            .getLong(StringCipherUtil.decode(""), 0L)
    }


    /**
     * Must run after setupClickListeners, because its performClick calls at the end rely on the
     * option listeners being attached.
     */
    private fun bindViews() {
        // Overwritten a few lines later by the viewmodel's saved points, which is the value that
        // remains.
        currentAmount = RewardRepository().getSavedPoints(context)
        val bg = StringCipherUtil.decode("")
        // Both option images come from stepViewData.redPacketUrl, while the other images use fixed
        // decoded sources.
        GlideUtils.loadBackground(bg,binding.videoLayout)
        ImageLoader.with(context.applicationContext)
            .load(StringCipherUtil.decode(""))
            .into(binding.unLockBg)
        ImageLoader.with(context.applicationContext)
            .load(StringCipherUtil.decode(""))
            .into(binding.playIv)
        ImageLoader.with(context.applicationContext)
            .load(stepViewData.redPacketUrl)
            .into(binding.redPackIv)
        ImageLoader.with(context.applicationContext)
            .load(stepViewData.redPacketUrl)
            .into(binding.redPacket)
        ImageLoader.with(context.applicationContext)
            .load(StringCipherUtil.decode(""))
            .into(binding.close)
        ImageLoader.with(context.applicationContext)
            .load(StringCipherUtil.decode(""))
            .into(binding.guideIv)

        //  绑定两边金额数值


        binding.money150.topText.visibility = View.GONE
        // The top labels of both fixed options are hidden, and the random option's first label
        // keeps its space through INVISIBLE.
        binding.money360.topText.visibility = View.GONE
        binding.randomMoney.first.visibility = View.INVISIBLE
        binding.money150.tv.text = StringCipherUtil.decode("")
        binding.money360.tv.text = StringCipherUtil.decode("")
        binding.randomMoney.tv.textSize = 15F
        binding.randomMoney.tv.text = StringCipherUtil.decode("")


        // totalMoney first shows the uncapped value; the cap below replaces both the field and the
        // text.
        currentAmount = viewmodel.getSavedPoints(context)
        binding.totalMoney.text = String.format(StringCipherUtil.decode(""),currentAmount.toDouble())

        // Compared as a Double against 149.9, so any saved value from 149.9 upward is pinned to
        // exactly 149.9f.
        if (currentAmount >= 149.9) {
            currentAmount = 149.9f
            binding.totalMoney.text = String.format(StringCipherUtil.decode(""),currentAmount.toDouble())
        }
        // Progress is drawn before the simulated clicks so the title and counter are set
        // regardless of the chosen option.
        refreshProgress()
        // Clicking random then 150 runs both handlers in order, leaving currentStep at 1 and only
        // the 150 option disabled as the selected one.
        binding.randomMoney.root.performClick()
        binding.money150.root.performClick()
    }



    /**
     * The target is 10 ad watches once isRewardShown is true and 5 otherwise; for example 3
     * watches with target 5 gives progress 0.6 and counter 3/5.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshProgress() {
        val times = viewmodel.getSavedTime(context)
        val isTen = viewmodel.isRewardShown(context)
        binding.title.text = StringCipherUtil.decode("")+( if (isTen) 10 else 5)+StringCipherUtil.decode("")
        binding.progress.progress = (times.toFloat()/(if (isTen) 10 else 5))
        // Only an exact match switches the title and button text to the finished wording; the
        // counter text is the same in both branches.
        if (times == (if (isTen) 10 else 5)) {
            binding.title.text = StringCipherUtil.decode("")
            binding.progressTv.text = times.toString()+"/"+ ( if (isTen) 10 else 5)
            binding.toFinish.text = StringCipherUtil.decode("")
        } else {
            binding.toFinish.text = StringCipherUtil.decode("")
            binding.progressTv.text = times.toString()+"/"+ ( if (isTen) 10 else 5)
        }
    }



    private fun setupClickListeners() {
        // The pulse and shake on the guide start for every opening; hideIconView later cancels the
        // pulses when today is already saved.
        PulseAnimationHelper.startPulse(binding.payoutsLayout)
        ViewShaker.shake(binding.guideIv, context)
        //  关闭
        binding.close.setOnClickListener {
            onDismiss()
            dismiss()
        }
        //  随机金额
        binding.randomMoney.root.setOnClickListener {
            binding.randomMoney.root.isEnabled = false
            binding.money150.root.isEnabled = true
            binding.money360.root.isEnabled = true
            updateTextColors()

            showInitialState()
        }
        //  150
        binding.money150.root.setOnClickListener {
            binding.randomMoney.root.isEnabled = true
            binding.money150.root.isEnabled = false
            binding.money360.root.isEnabled = true

            updateTextColors()
            showStateOne()
        }
        //  360
        binding.money360.root.setOnClickListener {
            binding.randomMoney.root.isEnabled = true
            binding.money150.root.isEnabled = true
            binding.money360.root.isEnabled = false
            updateTextColors()
            showStateTwo()
        }
        //  提现规则
        binding.payoutsRuler.setOnClickListener {
            // Rapid repeated taps are ignored so only one rules dialog opens per burst.
            if (ViewShaker.isRapidTap()) return@setOnClickListener
            RulerDialog(context).show()
        }
        //  提现记录
        binding.record.setOnClickListener {
            if (ViewShaker.isRapidTap()) return@setOnClickListener
            PayoutsRecordDialog(context).show()
        }
//          点击开奖
        binding.payoutsButton.setOnClickListener {

            // At 150 or more a red packet popup opens; isSmallRedPacket is true when the random
            // option is still enabled, meaning the 150 or 360 option is selected.
            if (currentAmount >= 150) {
                if (binding.randomMoney.root.isEnabled) {
                    RedPacketPopupDialog(context,viewmodel,currentAmount, isSmallRedPacket = true).show()
                } else {
                    RedPacketPopupDialog(context,viewmodel,currentAmount, isSmallRedPacket = false).show()
                }
            } else {
                // Below 150 the message shows the shortfall to the selected target: a balance of
                // 120.5 gives 29.5 for steps 0 and 1 and 239.5 for step 2.
                if (currentStep == 0) {
                    val messageStr = "${StringCipherUtil.decode("5uiIcGIwtkDx/2TT1hz7qtDtkV/Lmqk7ziUt+1jQ6Ok4RfQbUXnW/qVgSGDTmedXD0MnmuIQ/ZqOVv9Ubws/Eg=")}${150.00-currentAmount}${StringCipherUtil.decode("UwGQYHvuqulH14Vhzz/z/ztYOuN8TORta+GNRZvrz/U=")}"
                    GuideMessageDialog(context,messageStr).show()
                } else if (currentStep == 1) {
                    val messageStr = "${StringCipherUtil.decode("5uiIcGIwtkDx/2TT1hz7qtDtkV/Lmqk7ziUt+1jQ6Ok4RfQbUXnW/qVgSGDTmedXD0MnmuIQ/ZqOVv9Ubws/Eg=")}${150.00-currentAmount}${StringCipherUtil.decode("UwGQYHvuqulH14Vhzz/z/ztYOuN8TORta+GNRZvrz/U=")}"
                    GuideMessageDialog(context,messageStr).show()

                } else if (currentStep == 2) {
                    val messageStr = "${StringCipherUtil.decode("5uiIcGIwtkDx/2TT1hz7qtDtkV/Lmqk7ziUt+1jQ6Ok4RfQbUXnW/qVgSGDTmedXD0MnmuIQ/ZqOVv9Ubws/Eg=")}${360.00-currentAmount}${StringCipherUtil.decode("UwGQYHvuqulH14Vhzz/z/ztYOuN8TORta+GNRZvrz/U=")}"
                    GuideMessageDialog(context,messageStr).show()
                }

            }
        }


        //  开奖方式
        binding.videoLayout.setOnClickListener {
            onTurnClick()
        }

        //  转盘走起
        binding.toFinish.setOnClickListener {
            if (ViewShaker.isRapidTap()) return@setOnClickListener
            onTurnClick()
        }


    }

    /**
     * Sets the random option as selected, then adjusts the button by the saved day: today hides
     * the guide and pulses, an earlier day enables the button and hides the play icon, and 0 keeps
     * the default look.
     */
    private fun showInitialState() {
        showIcon()
        currentStep = 0
        binding.playIv.visibility = View.VISIBLE
        binding.payoutsButton.setBackgroundColor(Color.parseColor(StringCipherUtil.decode("")))
        binding.randomMoney.tv.setTextColor(Color.parseColor(StringCipherUtil.decode("")))
        binding.payoutsButton.text = StringCipherUtil.decode("")
        binding.randomMoney.root.isEnabled = false
        binding.money150.root.isEnabled = true
        binding.money360.root.isEnabled = true
        binding.randomMoney.topText.isEnabled = false
        binding.randomMoney.topText.setTextColor(Color.parseColor(StringCipherUtil.decode("")))

        // Both values are day starts from CalendarUtil, so equality means the saved day is today.
        if (getSavedTimestamp() == CalendarUtil.getDayStart(System.currentTimeMillis())) {
            //  已保存的日期是今天
            binding.unLock.text = StringCipherUtil.decode("")
            binding.payoutsButton.text = StringCipherUtil.decode("")
            binding.payoutsButton.setBackgroundColor(Color.parseColor(StringCipherUtil.decode("")))
            hideIconView()
        } else {
            if (getSavedTimestamp() != 0L) {
                //  替换按钮背景色
                binding.payoutsButton.text = StringCipherUtil.decode("")
                binding.payoutsButton.setBackgroundColor(Color.parseColor(StringCipherUtil.decode("")))
                binding.payoutsButton.isEnabled = true
                binding.playIv.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Restarts the pulse and shows the guide for each option change, undoing an earlier
     * hideIconView.
     */
    private fun showIcon() {
        PulseAnimationHelper.startPulse(binding.payoutsLayout)
        binding.guideIv.visibility = View.VISIBLE
    }

    /**
     * Marks the 150 option as selected; the play icon is shown and a different button text used
     * only while the balance is below 150.
     */
    private fun showStateOne() {
        showIcon()
        currentStep = 1
        //  替换按钮背景色
        binding.payoutsButton.setBackgroundColor(Color.parseColor(StringCipherUtil.decode("")))
        //  替换金额颜色
        binding.money150.tv.setTextColor(Color.parseColor(StringCipherUtil.decode("")))
        binding.money150.first.setTextColor(Color.parseColor(StringCipherUtil.decode("")))
        if (currentAmount >= 150) {
            //  替换按钮的文案
            binding.payoutsButton.text = StringCipherUtil.decode("")
        } else {
            //  替换按钮的文案
            binding.playIv.visibility = View.VISIBLE
            binding.payoutsButton.text = StringCipherUtil.decode("")

        }
        // Enables and recolors the random option's top label, which showInitialState disables
        // while random is selected.
        binding.randomMoney.topText.isEnabled = true
        binding.randomMoney.topText.setTextColor(Color.parseColor(StringCipherUtil.decode("")))
    }

    /**
     * Same as showStateOne but for the 360 target, comparing the balance with 360.
     */
    private fun showStateTwo() {
        showIcon()
        currentStep = 2
        //  替换按钮背景色
        binding.payoutsButton.setBackgroundColor(Color.parseColor(StringCipherUtil.decode("")))
        //  替换金额颜色
        binding.money360.tv.setTextColor(Color.parseColor(StringCipherUtil.decode("")))
        binding.money360.first.setTextColor(Color.parseColor(StringCipherUtil.decode("")))
        if (currentAmount >= 360) {
            //  替换按钮的文案
            binding.payoutsButton.text = StringCipherUtil.decode("")
        } else {
            //  替换按钮的文案
            binding.playIv.visibility = View.VISIBLE
            binding.payoutsButton.text = StringCipherUtil.decode("")
        }
        binding.randomMoney.topText.isEnabled = true
        binding.randomMoney.topText.setTextColor(Color.parseColor(StringCipherUtil.decode("")))
    }


    /**
     * cancelAll stops pulses through the helper as a whole, not only the one on payoutsLayout.
     */
    private fun hideIconView() {
        PulseAnimationHelper.cancelAll()
        binding.guideIv.visibility = View.GONE
    }


    /**
     * Resets the option labels to their unselected colors before a state method recolors the
     * selected option.
     */
    private fun updateTextColors() {
        binding.randomMoney.tv.setTextColor(Color.parseColor(StringCipherUtil.decode("")))
        binding.money360.tv.setTextColor(Color.parseColor(StringCipherUtil.decode("")))
        binding.money150.tv.setTextColor(Color.parseColor(StringCipherUtil.decode("")))
        binding.money360.first.setTextColor(Color.parseColor(StringCipherUtil.decode("")))
        binding.money150.first.setTextColor(Color.parseColor(StringCipherUtil.decode("")))
    }


    /**
     * Stores the start of today under the key that getSavedTimestamp reads, so the two must use
     * the same key.
     */
    private fun saveCurrentDay() {
        val currentTimeMillis = CalendarUtil.getDayStart(System.currentTimeMillis())
        MmkvRegistry.getInstance2(context).putLong(
            StringCipherUtil.decode(""),
            currentTimeMillis
        )
    }

    /**
     * When the saved count equals the target, the wheel opens; its callback fetches a reward,
     * marks the reward shown so the target becomes 10, resets the count to 1 and redraws progress.
     */
    private fun onTurnClick() {
        var times = viewmodel.getSavedTime(context)
        val isTen = viewmodel.isRewardShown(context)
        if (times == (if (isTen) 10 else 5)) {
            WheelTurnDialog(context,stepViewData){
                viewmodel.fetchRewardWithOptions(doubling = false)
                viewmodel.markRewardShown(context)
                viewmodel.saveTime(1,context)
                refreshProgress()
            }.show()
        }
        else {
            // Otherwise a video ad plays, and a close callback is what advances the count; load
            // failure, show and click add nothing.
            VideoUtils.playVideo(activity,object : BusinessAdLoader.AdListener {
                override fun onAdLoadFailed(ecpm: Int?) {
                    super.onAdLoadFailed(ecpm)
                }

                override fun onAdShow(
                        ecpm: Int?,
                        sameResource: Boolean?,
                        adType: Int?,
                        adPlaform: String?
                    ) {
                    super.onAdShow(ecpm, sameResource, adType, adPlaform)
                }

                override fun onAdClose(
                    ecpm: Int?,
                    sameResource: Boolean?,
                    adType: Int?,
                    adPlaform: String?
                ) {
                    // times is a captured local, so each close callback adds to the value left by
                    // the one before; saving stops past the target, so target 5 with count 4 saves
                    // 5 and a further increment saves nothing.
                    times += 1
                    if (times <= (if (isTen) 10 else 5)) {
                        viewmodel.saveTime(times,context)
                    }
                    refreshProgress()
                    viewmodel.fetchRewardWithOptions(doubling = false)
                }
                override fun onAdClick() {
                    super.onAdClick()
                }

                override fun onAdLoaded(ecpm: Int?) {}

                // Does the same as onAdClose, so either close path counts the watch and fetches a
                // reward.
                override fun onAdOnceClose() {
                    times += 1
                    if (times <= (if (isTen) 10 else 5)) {
                        viewmodel.saveTime(times,context)
                    }
                    refreshProgress()
                    viewmodel.fetchRewardWithOptions(doubling = false)
                }
            })
        }
    }


    override fun createBinding(): CommonSdkStepDialogPayoutsBinding {
        return CommonSdkStepDialogPayoutsBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Points arrive scaled by 10000, so 1250000 shows as 125.0, a null chain shows 0, and values
     * of 149.9 or more show 149.9; only the text changes, not currentAmount.
     */
    override fun observeData() {
        viewmodel.getDoublingReward().observe(lifecycleOwner, Observer {
            val amount = (it?.data?.integral?.point?:0f)/ 10000
            binding.totalMoney.text = String.format(StringCipherUtil.decode(""),amount.toDouble())
            if (amount >= 149.9) {
                binding.totalMoney.text = String.format(StringCipherUtil.decode(""),149.9f.toDouble())
            }

        })



        // Listeners are attached before bindViews because bindViews triggers option clicks.
        setupClickListeners()
        bindViews()
    }

    /**
     * These members give code elsewhere in the module access to the private day and progress
     * helpers.
     */
    internal val savedTimestampOf: Long
        get() = getSavedTimestamp()

    internal fun callSaveCurrentDay() = saveCurrentDay()

    internal fun callRefreshProgress() = refreshProgress()

    /**
     * Overrides the dialog's gravity to align it at the bottom.
     */
    override fun getGravity(): Int = Gravity.BOTTOM

}
