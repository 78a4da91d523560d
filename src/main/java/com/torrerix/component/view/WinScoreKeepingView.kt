/*
 * Keeps score between two named groups alongside a running clock, configured from JSON.
 * setDataJson parses the data into viewData, and initView reads it to apply theme colors, choose
 * which counters show by keepingType, and wire the click handlers, so data must be set before
 * initView runs. The start button locks both group names and starts a countdown for type 2 or a
 * count-up clock otherwise. Pressing it again, or after the countdown ends, opens an exit dialog
 * that finishes the activity. Score and counter taps act only while started, and cancelTimers
 * stops both clocks.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast
import com.blankj.utilcode.util.SnackbarUtils
import com.google.gson.Gson
import com.torrerix.component.data.WinScoreKeepingViewData
import com.torrerix.component.databinding.ComponentWinScoreKeepingViewBinding
import com.torrerix.component.dialog.WinScoreKeepingExistDialog
import unnamed.ImageLoader
import unnamed.StepViewRenderer
import unnamed.StringCipherUtil

class WinScoreKeepingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    private val binding: ComponentWinScoreKeepingViewBinding =
        ComponentWinScoreKeepingViewBinding.inflate(LayoutInflater.from(context))

    /**
     * Parsed configuration; null until setDataJson runs, in which case theme colors and
     * keepingType layout are skipped.
     */
    private var viewData: WinScoreKeepingViewData? = null
    /**
     * Set by the first valid start tap and cleared when the countdown finishes; every score and
     * counter handler checks it.
     */
    private var started = false
    /**
     * Set when the countdown reaches zero and never cleared here, so later start taps only open
     * the exit dialog.
     */
    private var timedOut = false
    private var elapsedTimer: CountDownTimer? = null
    private var countdownTimer: CountDownTimer? = null
    /**
     * Shared by both timers; each tick adds one, and onFinish sets it back to 0.
     */
    private var elapsedSeconds = 0

    // 比分与各项计数
    private var scoreA = 0
    /**
     * Plus and minus handlers keep both scores within 0..99 so each fits the two digit views.
     */
    private var scoreB = 0
    /**
     * The handlers below use C and A as the group 1 and group 2 mistake counters, and D and B as
     * the group 1 and group 2 football point counters.
     */
    private var extraCountA = 0
    private var extraCountB = 0
    private var extraCountC = 0
    private var extraCountD = 0

    private fun startCountUp() {
        // A Long.MAX_VALUE duration keeps this timer ticking every second until it is cancelled.
        elapsedTimer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                elapsedSeconds++
                val h = elapsedSeconds / 3600
                // The modulo keeps minutes below 60, because whole hours are already counted in h.
                val m = (elapsedSeconds / 60) % 60
                val s = elapsedSeconds % 60
                binding.winScoreKeepingTimerText.text =
                    String.format(StringCipherUtil.decrypt(""), h, m, s)
            }
            override fun onFinish() {}
        }
        elapsedTimer?.start()
    }

    private fun startCountdown() {
        // Runs for 24 minutes, which is 1440 seconds. The remaining time is 1440 minus the ticks
        // counted so far, so after 90 ticks 1350 remain, shown as m=22, s=30.
        countdownTimer = object : CountDownTimer((24 * 60 * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                elapsedSeconds++
                val remaining = (24 * 60 - elapsedSeconds)
                val m = remaining / 60
                val s = remaining % 60
                binding.winScoreKeepingTimerText.text =
                    String.format(StringCipherUtil.decrypt(""), m, s)
            }
            // When time runs out, the view leaves the started state and is marked timed out, so
            // the score buttons stop responding and the start button only offers to exit. The
            // elapsed seconds, both scores and the two mistake counters are reset to 0.
            override fun onFinish() {
                Toast.makeText(context, StringCipherUtil.decrypt(""), Toast.LENGTH_LONG).show()
                started = false
                timedOut = true
                binding.winScoreKeepingTimerText.text = StringCipherUtil.decrypt("")
                elapsedSeconds = 0
                scoreA = 0
                scoreB = 0
                extraCountC = 0
                extraCountA = 0
            }
        }
        countdownTimer?.start()
    }

    private fun applyKeepingTypeVisibility() {
        // Type 1 hides the mistake and football point views, type 2 shows only the mistake views,
        // and type 3 shows both. Any other value, or null data, leaves the layout as inflated.
        when (viewData?.keepingType) {
            1 -> {
                binding.winScoreKeepingTitle.text = StringCipherUtil.decrypt("")
                binding.winScoreKeepingTimerText.text = StringCipherUtil.decrypt("")
                binding.winScoreKeepingGroup1FootballPoint.visibility = GONE
                binding.winScoreKeepingGroup2FootballPoint.visibility = GONE
                binding.winScoreKeepingGroup1Mistakes.visibility = GONE
                binding.winScoreKeepingGroup2Mistakes.visibility = GONE
                binding.winScoreKeepingGroup1FootballPointText.visibility = GONE
                binding.winScoreKeepingGroup2FootballPointText.visibility = GONE
                binding.winScoreKeepingGroup1MistakesText.visibility = GONE
                binding.winScoreKeepingGroup2MistakesText.visibility = GONE
            }
            2 -> {
                binding.winScoreKeepingTitle.text = StringCipherUtil.decrypt("")
                binding.winScoreKeepingTimerText.text = StringCipherUtil.decrypt("")
                ImageLoader.with(context).load(StringCipherUtil.decrypt("")).into(binding.winScoreKeepingGroup1Mistakes)
                ImageLoader.with(context).load(StringCipherUtil.decrypt("")).into(binding.winScoreKeepingGroup2Mistakes)
                binding.winScoreKeepingGroup1FootballPoint.visibility = GONE
                binding.winScoreKeepingGroup2FootballPoint.visibility = GONE
                binding.winScoreKeepingGroup1FootballPointText.visibility = GONE
                binding.winScoreKeepingGroup2FootballPointText.visibility = GONE
                binding.winScoreKeepingGroup1Mistakes.visibility = VISIBLE
                binding.winScoreKeepingGroup2Mistakes.visibility = VISIBLE
                binding.winScoreKeepingGroup1MistakesText.visibility = VISIBLE
                binding.winScoreKeepingGroup2MistakesText.visibility = VISIBLE
            }
            3 -> {
                binding.winScoreKeepingTitle.text = StringCipherUtil.decrypt("")
                binding.winScoreKeepingTimerText.text = StringCipherUtil.decrypt("")
                ImageLoader.with(context).load(StringCipherUtil.decrypt("")).into(binding.winScoreKeepingGroup1Mistakes)
                ImageLoader.with(context).load(StringCipherUtil.decrypt("")).into(binding.winScoreKeepingGroup2Mistakes)
                ImageLoader.with(context).load(StringCipherUtil.decrypt("")).into(binding.winScoreKeepingGroup1FootballPoint)
                ImageLoader.with(context).load(StringCipherUtil.decrypt("")).into(binding.winScoreKeepingGroup2FootballPoint)
                binding.winScoreKeepingGroup1FootballPoint.visibility = VISIBLE
                binding.winScoreKeepingGroup2FootballPoint.visibility = VISIBLE
                binding.winScoreKeepingGroup1Mistakes.visibility = VISIBLE
                binding.winScoreKeepingGroup2Mistakes.visibility = VISIBLE
                binding.winScoreKeepingGroup1MistakesText.visibility = VISIBLE
                binding.winScoreKeepingGroup2MistakesText.visibility = VISIBLE
                binding.winScoreKeepingGroup1FootballPointText.visibility = VISIBLE
                binding.winScoreKeepingGroup2FootballPointText.visibility = VISIBLE
            }
        }
    }

    private fun bindClickListeners() {
        binding.winScoreKeepingStart.setOnClickListener {
            // The timeout check runs before name validation, so after time runs out no other
            // checks apply.
            if (timedOut) {
                val dialog = WinScoreKeepingExistDialog(context) {
                    SnackbarUtils.dismiss()
                    activity.finish()
                }
                dialog.show()
                return@setOnClickListener
            }

            // Both group names must be non-blank and at most 5 characters long. A blank group 1
            // name gets its own toast; a blank group 2 name, or either name over 5 characters,
            // gets the second one.
            val group1text = binding.winScoreKeepingGroup1.text
            val group2text = binding.winScoreKeepingGroup2.text
            if (!group1text?.isNotBlank()!!) {
                Toast.makeText(context, StringCipherUtil.decrypt(""), Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            if (!group2text?.isNotBlank()!! || group1text.length > 5 || group2text.length > 5) {
                Toast.makeText(context, StringCipherUtil.decrypt(""), Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }

            // The first valid tap locks the name fields against editing and picks the clock.
            // keepingType 2 counts down, and any other value, including null, counts up.
            if (!started) {
                started = true
                binding.winScoreKeepingStart.text = StringCipherUtil.decrypt("")
                binding.winScoreKeepingGroup1.isEnabled = false
                binding.winScoreKeepingGroup1.isFocusable = false
                binding.winScoreKeepingGroup1.isClickable = false
                binding.winScoreKeepingGroup2.isEnabled = false
                binding.winScoreKeepingGroup2.isFocusable = false
                binding.winScoreKeepingGroup2.isClickable = false
                if (viewData?.keepingType == 2) {
                    startCountdown()
                } else {
                    startCountUp()
                }
            } else {
                // A tap while running asks for confirmation; the dialog callback dismisses any
                // snackbar and finishes the host activity.
                val dialog = WinScoreKeepingExistDialog(context) {
                    SnackbarUtils.dismiss()
                    activity.finish()
                }
                dialog.show()
            }
        }

        binding.winScoreKeepingGroup1Plus.setOnClickListener {
            if (!started || timedOut) return@setOnClickListener
            // Capped at 99. The display splits the score into digits, so 37 shows ones 7 and tens
            // 3.
            if (scoreA < 99) {
                scoreA++
                binding.winScoreKeepingGroup1OneScoreText.text = (scoreA % 10).toString()
                binding.winScoreKeepingGroup1TenScoreText.text = (scoreA / 10).toString()
            }
        }

        binding.winScoreKeepingGroup2Plus.setOnClickListener {
            if (!started || timedOut) return@setOnClickListener
            if (scoreB < 99) {
                scoreB++
                binding.winScoreKeepingGroup2OneScoreText.text = (scoreB % 10).toString()
                binding.winScoreKeepingGroup2TenScoreText.text = (scoreB / 10).toString()
            }
        }

        binding.winScoreKeepingGroup1Minus.setOnClickListener {
            if (!started || timedOut) return@setOnClickListener
            // Floors at 0, so the score never goes negative.
            if (scoreA > 0) {
                scoreA--
                binding.winScoreKeepingGroup1OneScoreText.text = (scoreA % 10).toString()
                binding.winScoreKeepingGroup1TenScoreText.text = (scoreA / 10).toString()
            }
        }

        binding.winScoreKeepingGroup2Minus.setOnClickListener {
            if (!started || timedOut) return@setOnClickListener
            if (scoreB > 0) {
                scoreB--
                binding.winScoreKeepingGroup2OneScoreText.text = (scoreB % 10).toString()
                binding.winScoreKeepingGroup2TenScoreText.text = (scoreB / 10).toString()
            }
        }

        // Mistake counters have no upper bound and are blocked both before start and after
        // timeout.
        binding.winScoreKeepingGroup1Mistakes.setOnClickListener {
            if (!started || timedOut) return@setOnClickListener
            extraCountC++
            binding.winScoreKeepingGroup1MistakesText.text = StringCipherUtil.decrypt("") + extraCountC
        }

        binding.winScoreKeepingGroup2Mistakes.setOnClickListener {
            if (!started || timedOut) return@setOnClickListener
            extraCountA++
            binding.winScoreKeepingGroup2MistakesText.text = StringCipherUtil.decrypt("") + extraCountA
        }

        binding.winScoreKeepingGroup1FootballPoint.setOnClickListener {
            // Only started is checked here; onFinish clears started, so these counters also stop
            // after the countdown ends.
            if (!started) return@setOnClickListener
            extraCountD++
            binding.winScoreKeepingGroup1FootballPointText.text = StringCipherUtil.decrypt("") + extraCountD
        }

        binding.winScoreKeepingGroup2FootballPoint.setOnClickListener {
            if (!started) return@setOnClickListener
            extraCountB++
            binding.winScoreKeepingGroup2FootballPointText.text = StringCipherUtil.decrypt("") + extraCountB
        }
    }


    /**
     * Loads the timer and score images, renders the data onto the root view, then applies
     * themeColor to the name fields, buttons and the vs text.
     */
    private fun applyTheme() {
        ImageLoader.with(context).load(StringCipherUtil.decrypt("")).into(binding.winScoreKeepingTimer)
        ImageLoader.with(context).load(StringCipherUtil.decrypt("")).into(binding.winScoreKeepingScore)
        viewData?.let {
            StepViewRenderer.render(it, binding.getRoot())
        }

        viewData?.let { data ->
            val themeColor = Color.parseColor(data.themeColor)
            StepViewRenderer.render(data, binding.getRoot())
            binding.winScoreKeepingGroup1.setBackgroundColor(themeColor)
            binding.winScoreKeepingGroup2.setBackgroundColor(themeColor)
            binding.winScoreKeepingGroup1Minus.setBackgroundColor(themeColor)
            binding.winScoreKeepingGroup2Minus.setBackgroundColor(themeColor)
            binding.winScoreKeepingGroup1Plus.setBackgroundColor(themeColor)
            binding.winScoreKeepingGroup2Plus.setBackgroundColor(themeColor)
            binding.winScoreKeepingStart.setBackgroundColor(themeColor)
            binding.winScoreKeepingVs.setTextColor(themeColor)
        }
    }

    /**
     * The root must be attached before the listeners are bound. Theme and visibility read
     * viewData, so setDataJson has to be called first.
     */
    override fun initView() {
        addView(binding.getRoot())
        applyTheme()
        applyKeepingTypeVisibility()
        bindClickListeners()
    }

    /**
     * Each call replaces viewData, and the new data takes effect only on the next initView.
     */
    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, WinScoreKeepingViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {}

    override fun setViewJson(viewJson: String) {}

    /**
     * Either timer may never have been created, so both are null-checked. Cancelling leaves
     * elapsedSeconds and the scores unchanged.
     */
    override fun cancelTimers() {
        elapsedTimer?.cancel()
        countdownTimer?.cancel()
    }

    override fun onReset() {}

    override fun onRelease() {}
}
