/*
 * Drives a payout screen where the user picks one of three amount cards, watches ads to fill a
 * progress counter and then opens WheelTurnDialog. Points and the ad count come from
 * RewardRepository, and the day of the last payout is stored in MmkvRegistry; that day decides
 * whether the first card shows its done state. setupObservers is the entry point: it subscribes to
 * the doubling-reward LiveData, wires click listeners in initView and only then runs initData,
 * whose simulated clicks select the first card and then the second. currentState, currentPoints
 * and stepData are shared between these steps, and companion functions let other classes in the
 * module reach a few private members.
 */
package com.torrerix.page_step.activity

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.Observer

import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.data.RewardData
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkAudioActivityPayoutOutsBinding
import com.torrerix.page_step.dialog.PayoutsRecordDialog
import com.torrerix.page_step.dialog.RulerDialog
import com.torrerix.page_step.dialog.WheelTurnDialog
import com.torrerix.page_step.utils.VideoUtils
import com.relax.game.business.ad.BusinessAdLoader

import unnamed.PulseAnimationHelper
import unnamed.StringCipherUtil
import unnamed.RewardRepository
import unnamed.ImageLoader
import unnamed.ViewShaker
import unnamed.MmkvRegistry

class PayoutsActivity : BaseActivity<CommonSdkAudioActivityPayoutOutsBinding>() {
    /**
     * One repository instance is shared by the progress display, the reward flow and the observer;
     * setupObservers subscribes on this instance, so replacing it would leave the observer
     * attached to the old one.
     */
    private val pointsManager = RewardRepository()
    /**
     * Stays at the default StepViewData until initData parses the intent extra; the red packet
     * image and the background url or colours are read from it.
     */
    private var stepData: StepViewData = StepViewData()
    /**
     * Index of the selected card: 0 is set by showInitialState, 1 by showMidState and 2 by
     * showFinalState.
     */
    private var currentState = 0
    /**
     * Points shown in totalMoney; initData loads them from the repository and caps them at 149.9.
     */
    private var currentPoints = 0f
    private val backgroundUrl =
        StringCipherUtil.encode("")
    private val topImageUrl =
        StringCipherUtil.encode("")
    private val initialButtonUrl =
        StringCipherUtil.encode("")
    private val buttonUrl =
        StringCipherUtil.encode("")
    private val doneButtonUrl =
        StringCipherUtil.encode("")
    private val cardBackgroundUrl =
        StringCipherUtil.encode("")
    private val iconUrl =
        StringCipherUtil.encode("")

    private fun showTopBanner() {
        PulseAnimationHelper.startPulse(viewBinding().payoutsLayout)
        viewBinding().guideIv.visibility = View.VISIBLE
    }

    /**
     * Reads the saved ad count and shows it against the target. For example, a count of 3 with a
     * target of 5 sets the bar to 0.6 and the counter to "3/5". Only exact equality switches to
     * the completed texts.
     */
    private fun updateProgress() {
        val progressStep = pointsManager.getSavedTime(this)
        // the number of ads to watch is 10 once the reward has been shown, 5 before
        val target = if (pointsManager.isRewardShown(this)) 10 else 5
        viewBinding().title.text =
            StringCipherUtil.encode("") + target + StringCipherUtil.encode("")
        viewBinding().progress.progress =
            progressStep.toFloat() / target
        if (progressStep == target) {
            viewBinding().title.text =
                StringCipherUtil.encode("")
            viewBinding().progressTv.text =
                progressStep.toString() + "/" + target
            viewBinding().toFinish.text =
                StringCipherUtil.encode("")
        } else {
            viewBinding().toFinish.text =
                StringCipherUtil.encode("")
            viewBinding().progressTv.text =
                progressStep.toString() + "/" + target
        }
    }

    /**
     * Resets all three cards to their base colours before a state method recolours the chosen
     * card, so a previously selected card does not keep its highlight.
     */
    private fun setTextColors() {
        with(viewBinding()) {
            randomMoney.tv.setTextColor(
                Color.parseColor(StringCipherUtil.encode(""))
            )
            money360.tv.setTextColor(
                Color.parseColor(StringCipherUtil.encode(""))
            )
            money150.tv.setTextColor(
                Color.parseColor(StringCipherUtil.encode(""))
            )
            money360.first.setTextColor(Color.parseColor(StringCipherUtil.encode("")))
            money150.first.setTextColor(Color.parseColor(StringCipherUtil.encode("")))
        }
    }

    private fun initData() {
        // A missing extra becomes an empty string, so stepData keeps its default values.
        val jsonData: String = intent.getStringExtra(StringCipherUtil.encode("")) ?: ""
        if (jsonData.isNotBlank()) {
            stepData = Gson().fromJson(jsonData, StepViewData::class.java)
        }
        currentPoints = RewardRepository().getSavedPoints(this)
        GlideUtils.loadImage(backgroundUrl, viewBinding().videoLayout)
        ImageLoader.with(applicationContext).load(StringCipherUtil.encode(""))
            .into(viewBinding().unLockBg)
        ImageLoader.with(applicationContext).load(StringCipherUtil.encode(""))
            .into(viewBinding().playIv)
        ImageLoader.with(applicationContext).load(stepData.redPacketUrl)
            .into(viewBinding().redPackIv)

        ImageLoader.with(applicationContext).load(topImageUrl).into(viewBinding().redPacket)

        ImageLoader.with(applicationContext)
            .load(StringCipherUtil.encode(""))
            .into(viewBinding().guideIv)
        GlideUtils.loadImage(cardBackgroundUrl, viewBinding().workLayout)
        GlideUtils.loadImage(iconUrl, viewBinding().back)
        // background: image if a url is given, otherwise a vertical gradient of the two colours
        val crashUrl = stepData.crashUrl
        if (!crashUrl.isNullOrBlank()) {
            GlideUtils.loadImage(stepData.crashUrl ?: "", viewBinding().root)
        } else {
            val s = stepData.crashStartColor
            val crashEndColor = stepData.crashEndColor
            // Both colours are required; if either is blank, no background is set.
            // Color.parseColor throws IllegalArgumentException on a malformed colour string.
            if (!s.isNullOrBlank() && !crashEndColor.isNullOrBlank()) {
                val drawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                        Color.parseColor(s), Color.parseColor(
                            crashEndColor
                        )
                    )
                )
                viewBinding().root.background = drawable
            }
        }
        viewBinding().money150.topText.visibility = View.GONE
        viewBinding().money360.topText.visibility = View.GONE
        viewBinding().randomMoney.first.visibility =
            View.INVISIBLE
        viewBinding().money150.tv.text =
            StringCipherUtil.encode("")
        viewBinding().money360.tv.text =
            StringCipherUtil.encode("")
        viewBinding().randomMoney.tv.textSize = 15f
        viewBinding().randomMoney.tv.text =
            StringCipherUtil.encode("")
        // Re-reads the saved points through the shared repository before formatting the total.
        currentPoints = pointsManager.getSavedPoints(this)
        viewBinding().totalMoney.text =
            java.lang.String.format(StringCipherUtil.encode(""), currentPoints.toDouble())
        // the shown total is capped at 149.9
        if (currentPoints >= 149.9) {
            currentPoints = 149.9f
            viewBinding().totalMoney.text =
                java.lang.String.format(StringCipherUtil.encode(""), currentPoints.toDouble())
        }
        updateProgress()
        // performClick runs the listeners set in initView, so initView must have run first.
        // Selecting randomMoney and then money150 leaves the second card selected, with
        // currentState 1.
        viewBinding().randomMoney.root.performClick()
        viewBinding().money150.root.performClick()
    }

    private fun initView() {
        PulseAnimationHelper.startPulse(viewBinding().payoutsLayout)
        ViewShaker.shake(viewBinding().guideIv, this)
        viewBinding().back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        )
        // Each card listener disables its own card and enables the other two, so only the
        // unselected cards stay tappable. It then resets the colours and switches to that card's
        // state.
        viewBinding().randomMoney.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                viewBinding().randomMoney.root.setEnabled(false)
                viewBinding().money150.root.setEnabled(true)
                viewBinding().money360.root.setEnabled(true)
                setTextColors()
                showInitialState()
            }
        }
        )
        viewBinding().money150.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                viewBinding().randomMoney.root.setEnabled(true)
                viewBinding().money150.root.setEnabled(false)
                viewBinding().money360.root.setEnabled(true)
                setTextColors()
                showMidState()
            }
        }
        )
        viewBinding().money360.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                viewBinding().randomMoney.root.setEnabled(true)
                viewBinding().money150.root.setEnabled(true)
                viewBinding().money360.root.setEnabled(false)
                setTextColors()
                showFinalState()
            }
        }
        )
        // The tap is ignored while ViewShaker.isRapidTap() reports true; the record and finish
        // listeners use the same guard.
        viewBinding().payoutsRuler.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (ViewShaker.isRapidTap()) {
                    return
                }
                RulerDialog(this@PayoutsActivity).show()
            }
        }
        )
        viewBinding().record.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (ViewShaker.isRapidTap()) {
                    return
                }
                PayoutsRecordDialog(this@PayoutsActivity).show()
            }
        }
        )
        // The payout button and the video area use separate listener classes that take this
        // activity as their argument.
        viewBinding().payoutsButton.setOnClickListener(PayoutsActivityInitView7(this))
        viewBinding().videoLayout.setOnClickListener(PayoutsActivityInitView8(this))
        viewBinding().toFinish.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (ViewShaker.isRapidTap()) {
                    return
                }
                startRewardFlow()
            }
        }
        )
    }

    /**
     * Cancels the pulse animations started by showTopBanner and hides the guide image; it is used
     * for the done-today look.
     */
    private fun hideCoinIcon() {
        PulseAnimationHelper.cancelAll()
        viewBinding().guideIv.visibility = View.GONE
    }

    /**
     * Stores today's day number from CalendarUtil.dayOf. showInitialState compares readSavedDay
     * with the same function, so both sides must use the same key and day calculation.
     */
    private fun saveTodayDate() {
        val todayDays = CalendarUtil.dayOf(System.currentTimeMillis())
        MmkvRegistry.getInstance(this)
            .putLong(StringCipherUtil.encode(""), todayDays)
    }

    /**
     * Selects the second card: it sets state 1, loads buttonUrl into the button and picks the
     * button text by whether currentPoints reaches 150. When it is below 150, the play icon is
     * shown. It also re-enables the first card's top text.
     */
    private fun showMidState() {
        showTopBanner()
        this.currentState = 1
        GlideUtils.loadImage(buttonUrl, viewBinding().payoutsButton)
        viewBinding().money150.tv.setTextColor(
            Color.parseColor(StringCipherUtil.encode(""))
        )
        viewBinding().money150.first.setTextColor(Color.parseColor(StringCipherUtil.encode("")))
        if (this.currentPoints >= 150.0f) {
            viewBinding().payoutsButton.text =
                StringCipherUtil.encode("")
        } else {
            viewBinding().playIv.visibility = View.VISIBLE
            viewBinding().payoutsButton.text =
                StringCipherUtil.encode("")
        }
        viewBinding().randomMoney.topText.isEnabled = true
        viewBinding().randomMoney.topText.setTextColor(
            Color.parseColor(StringCipherUtil.encode(""))
        )
    }

    /**
     * When the saved count equals the target (5 before the reward was shown, 10 after), this opens
     * WheelTurnDialog instead of an ad. The dialog's callback marks the reward shown and resets
     * the count to 0, so the next round needs 10 ads; for example, 5/5 leads to the wheel and then
     * 0/10.
     */
    private fun startRewardFlow() {
        var adNum = pointsManager.getSavedTime(this)
        val fiveOrTen = pointsManager.isRewardShown(this)
        if (adNum == (if (fiveOrTen) 10 else 5)) {
            // all ads watched: show the wheel, then reset the ad count
            val dialog = WheelTurnDialog(
                this,
                stepData,
                {
                    pointsManager.fetchRewardWithOptions(doubling = false)
                    pointsManager.markRewardShown(this)
                    pointsManager.saveTime(0, this)
                    updateProgress()
                })
            dialog.show()
            return
        }
        // Otherwise it plays an ad, and each play adds one to the count: in onAdShown, or in
        // onAdClosed if the ad closed without showing. adNum is a local copy, so the increment
        // starts from the value read when this method began.
        VideoUtils.playVideo(this, object : BusinessAdLoader.AdCallback {
            // Set in onAdShown so that onAdClosed does not count the same ad a second time.
            private var shown = false

            override fun onAdFinished() {
                super.onAdFinished()
            }

            override fun onAdShown(
                ecpm: Int?,
                sameResource: Boolean?,
                adType: Int?,
                adPlaform: String?
            ) {
                shown = true
                adNum += 1
                // The count is saved only while it stays within the target; for example, from 4/5
                // a shown ad saves 5, and updateProgress then shows the completed texts.
                if (adNum <= (if (fiveOrTen) 10 else 5)) {
                    pointsManager.saveTime(adNum, this@PayoutsActivity)
                }
                updateProgress()
                pointsManager.fetchRewardWithOptions(doubling = false)
            }

            override fun onAdClosed() {
                // a shown ad was counted and rewarded when it showed
                if (shown) return
                adNum += 1
                if (adNum <= (if (fiveOrTen) 10 else 5)) {
                    pointsManager.saveTime(adNum, this@PayoutsActivity)
                }
                updateProgress()
                pointsManager.fetchRewardWithOptions(doubling = false)
            }

            override fun onAdError(errorCode: Int?) {
                super.onAdError(errorCode)
            }

            override fun onAdRewarded(
                price: Int?,
                virtualAd: Boolean?,
                adType: Int?,
                adSource: String?
            ) {
                super.onAdRewarded(price, virtualAd, adType, adSource)
            }

            override fun onAdLoaded(ecpm: Int?) {}
        }
        )
    }

    /**
     * Returns 0 when no day has been saved, which showInitialState treats as no earlier payout.
     */
    private fun readSavedDay(): Long {
        return MmkvRegistry.getInstance(this)
            .getLong(StringCipherUtil.encode(""), 0L)
    }

    private fun showFlyDialog(addMoney: Float) {
        // Posts the work to flyView's message queue, so it runs after the views already queued
        // there.
        viewBinding().flyView.post(PayoutsActivityShowFlyDialog1(this))
    }

    /**
     * Mirrors showMidState for the third card, with a threshold of 360 and state 2.
     */
    private fun showFinalState() {
        showTopBanner()
        this.currentState = 2
        GlideUtils.loadImage(buttonUrl, viewBinding().payoutsButton)
        viewBinding().money360.tv.setTextColor(
            Color.parseColor(StringCipherUtil.encode(""))
        )
        viewBinding().money360.first.setTextColor(Color.parseColor(StringCipherUtil.encode("")))
        if (this.currentPoints >= 360.0f) {
            viewBinding().payoutsButton.text =
                StringCipherUtil.encode("")
        } else {
            viewBinding().playIv.visibility = View.VISIBLE
            viewBinding().payoutsButton.text =
                StringCipherUtil.encode("")
        }
        viewBinding().randomMoney.topText.isEnabled = true
        viewBinding().randomMoney.topText.setTextColor(Color.parseColor(StringCipherUtil.encode("")))
    }

    /**
     * Selects the first card and then chooses one of three looks from the saved day: payout done
     * today, payout on an earlier day, or no day saved (0).
     */
    private fun showInitialState() {
        showTopBanner()
        this.currentState = 0
        viewBinding().playIv.visibility = View.VISIBLE
        GlideUtils.loadImage(initialButtonUrl, viewBinding().payoutsButton)
        viewBinding().randomMoney.tv.setTextColor(
            Color.parseColor(StringCipherUtil.encode(""))
        )
        viewBinding().payoutsButton.text =
            StringCipherUtil.encode("")
        viewBinding().randomMoney.root.setEnabled(false)
        viewBinding().money150.root.setEnabled(true)
        viewBinding().money360.root.setEnabled(true)
        viewBinding().randomMoney.topText.isEnabled = false
        viewBinding().randomMoney.topText.setTextColor(Color.parseColor(StringCipherUtil.encode("")))
        // already done today
        if (readSavedDay() == CalendarUtil.dayOf(System.currentTimeMillis())) {
            viewBinding().unLock.text =
                StringCipherUtil.encode("")
            viewBinding().payoutsButton.text =
                StringCipherUtil.encode("")
            viewBinding().playIv.visibility = View.INVISIBLE
            GlideUtils.loadImage(doneButtonUrl, viewBinding().payoutsButton)
            hideCoinIcon()
            return
        }
        // For a nonzero earlier day, the button switches to buttonUrl and is enabled, with the
        // play icon hidden; with 0, the initial button image and text stay.
        if (readSavedDay() != 0L) {
            viewBinding().payoutsButton.text =
                StringCipherUtil.encode("")
            GlideUtils.loadImage(buttonUrl, viewBinding().payoutsButton)
            viewBinding().payoutsButton.isEnabled = true
            viewBinding().playIv.visibility = View.INVISIBLE
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_OK)
    }

    override fun setupObservers() {
        // Raw point values are divided by 10000. For example, point 1234567 gives a total of
        // 123.4567, and optionPoint 50000 gives 5.0, which is passed to showFlyDialog. A null
        // anywhere in the chain becomes 0.
        pointsManager.getDoublingReward()
            .observe(this, object : Observer<RewardData?> {
                override fun onChanged(rewardData: RewardData?) {
                    val point: Float =
                        rewardData?.data?.integral?.point ?: 0f
                    val optionPoint: Float =
                        rewardData?.data?.integral?.optionPoint ?: 0f
                    val addPoint = optionPoint / 10000
                    var totalPoint = point / 10000
                    viewBinding().totalMoney.text =
                        java.lang.String.format(StringCipherUtil.encode(""), totalPoint.toDouble())
                    // The cap is applied before saveTotalPoint, so the stored total also never
                    // exceeds 149.9.
                    if (totalPoint >= 149.9) {
                        totalPoint = 149.9f
                        viewBinding().totalMoney.text =
                            java.lang.String.format(StringCipherUtil.encode(""), totalPoint.toDouble())
                    }
                    pointsManager.saveTotalPoint(totalPoint, this@PayoutsActivity)
                    showFlyDialog(addPoint)
                }
            })
        // The observer is registered before the views are set up. initView must come before
        // initData, because initData simulates card clicks that need the listeners.
        initView()
        initData()
    }

    /**
     * These internal accessors expose private members to other classes in the same module.
     */
    companion object {
        internal fun callSaveTodayDate(activity: PayoutsActivity) = activity.saveTodayDate()

        internal fun getPointsManager(activity: PayoutsActivity) = activity.pointsManager

        internal fun callUpdateProgress(activity: PayoutsActivity) = activity.updateProgress()

        internal fun readSavedDayOf(activity: PayoutsActivity) = activity.readSavedDay()
    }

    /**
     * Inflates the layout binding with this activity's LayoutInflater and no parent view.
     */
    override fun inflateViewBinding(): CommonSdkAudioActivityPayoutOutsBinding {
        val inflate = CommonSdkAudioActivityPayoutOutsBinding.inflate(
            LayoutInflater.from(
                this
            )
        )
        return inflate
    }
}
