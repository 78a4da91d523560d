/*
 * Runs one board-game screen. initView reads launch extras, themes the title and clock from a
 * StepFiveChessViewData, sizes and configures a ChessBoardView, and starts a count-up clock.
 * loadImages fills the buttons and, when an extra equals 1, the side markers. bindListeners wires
 * four buttons to handlers. Clock state lives in elapsedSeconds and the timer field, and every
 * reset path cancels the old timer, zeroes the count, rewrites the label and starts a new one. The
 * board reports back through a GameCallback.
 */
package com.torrerix.component.activity

import android.graphics.Color
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View

import com.torrerix.component.data.StepFiveChessViewData
import com.torrerix.component.databinding.ActivityStepFiveChessBinding
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.ChessBoardView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import unnamed.ImageLoader
import unnamed.StringCipherUtil

/**
 * Keeps one live timer at a time; the timer field is replaced, not reused, whenever the clock
 * restarts.
 */
class StepFiveChessActivity : BaseActivity<ActivityStepFiveChessBinding>() {

    /**
     * Only the latest timer is referenced here, so a timer that is not cancelled before this field
     * is reassigned can no longer be stopped.
     */
    private var timer: CountDownTimer? = null
    /**
     * Whole seconds counted by ticks; the clock label and message split it into minutes and
     * seconds, so 125 is shown from the values 2 and 5.
     */
    private var elapsedSeconds = 0

    /**
     * The order matters: initView configures the board and starts the clock before loadImages
     * reads the board's human player and before listeners that call into the board are attached.
     */
    override fun initContent() {
        initView()
        loadImages()
        bindListeners()
    }

    private fun initView() {
        // Both ints default to -1 when absent, which matches no branch below, so the board then
        // keeps whatever size it already had.
        val gameMode = intent.getIntExtra(StringCipherUtil.decrypt(""), -1)
        val type = intent.getIntExtra(StringCipherUtil.decrypt(""), -1)
        // The cast throws if the extra is missing or of another type, so screen setup depends on
        // the sender supplying this object.
        val chessData = intent.getSerializableExtra(StringCipherUtil.decrypt("")) as StepFiveChessViewData
        GlideUtils.loadBackground(chessData.bgImgUrl, binding.root)
        // Color.parseColor throws IllegalArgumentException for an unparseable themeColor, which
        // would stop setup here.
        binding.title.setTextColor(Color.parseColor(chessData.themeColor))
        binding.timer.setTextColor(Color.parseColor(chessData.themeColor))
        startTimer()
        binding.board.setGameCallback(object : ChessBoardView.GameCallback {
            override fun onExit() {
                // onExit restarts in place: the board is cleared, the side markers are redrawn
                // according to the side the human plays, and the clock goes back to zero.
                binding.board.resetGame()
                if (intent.getIntExtra(StringCipherUtil.decrypt(""), -1) == 1) {
                    // The human's side decides which image goes to slot 1 and which to slot 2; the
                    // else branch swaps the two image targets.
                    if (binding.board.getHumanPlayer() == 1) {
                        ImageLoader.with(this@StepFiveChessActivity).load(StringCipherUtil.decrypt(""))
                            .into(binding.backPeopleChess1)
                        ImageLoader.with(this@StepFiveChessActivity).load(StringCipherUtil.decrypt(""))
                            .into(binding.backPeopleChess2)
                        binding.backPeopleColor1.setText(StringCipherUtil.decrypt(""))
                        binding.backPeopleColor2.setText(StringCipherUtil.decrypt(""))
                    } else {
                        ImageLoader.with(this@StepFiveChessActivity).load(StringCipherUtil.decrypt(""))
                            .into(binding.backPeopleChess2)
                        ImageLoader.with(this@StepFiveChessActivity).load(StringCipherUtil.decrypt(""))
                            .into(binding.backPeopleChess1)
                        binding.backPeopleColor1.setText(StringCipherUtil.decrypt(""))
                        binding.backPeopleColor2.setText(StringCipherUtil.decrypt(""))

                    }


                }
                // Cancelling before startTimer overwrites the field stops the old timer from
                // adding seconds alongside the new one.
                timer?.cancel()
                setElapsedSeconds(0)
                binding.timer.text = StringCipherUtil.decrypt("")
                startTimer()
            }

            override fun onPlayAgain() {
                // Unlike onExit, this path closes the screen instead of resetting the board.
                finish()

            }

            override val message: String get() {

                // Stop the clock and report the elapsed minutes and seconds
                timer?.cancel()
                // For 75 elapsed seconds, the two arguments are 1 and 15.
                val message = String.format(
                    StringCipherUtil.decrypt(""),

                    getElapsedSeconds() / 60,
                    getElapsedSeconds() % 60
                )
                return message
            }

        })
        // type sets the board's mode flag and the title. gameMode sets the grid, and each listed
        // value gives one more row and column than itself, so 15 gives 16 by 16.
        if (type == 1) {
            binding.board.setMode(true)
            binding.title.text = StringCipherUtil.decrypt("")
            when (gameMode) {
                9-> {
                    binding.board.setRows(10)
                    binding.board.setCols(10)
                }
                13-> {
                    binding.board.setRows(14)
                    binding.board.setCols(14)
                }
                15 -> {
                    binding.board.setRows(16)
                    binding.board.setCols(16)
                }

                19 -> {
                    binding.board.setRows(20)
                    binding.board.setCols(20)
                }


            }

        } else {
            binding.title.text = StringCipherUtil.decrypt("")
            // When type is not 1, the four side labels are hidden; the side marker images are left
            // as they are.
            binding.backPeopleText1.visibility = View.GONE
            binding.backPeopleText2.visibility = View.GONE
            binding.backPeopleColor1.visibility = View.GONE
            binding.backPeopleColor2.visibility = View.GONE
            binding.board.setMode(false)
            when(gameMode){
                9->{
                    binding.board.setRows(10)
                    binding.board.setCols(10)
                }
                13->{
                    binding.board.setRows(14)
                    binding.board.setCols(14)
                }
                15->{
                    binding.board.setRows(16)
                    binding.board.setCols(16)
                }
                19->{
                    binding.board.setRows(20)
                    binding.board.setCols(20)
                }
            }
        }
    }

    // Counts up once per second; the long duration keeps it running until cancelled
    private fun startTimer() {
        // The count is incremented on each tick rather than derived from millisUntilFinished, so
        // it reflects the ticks that were delivered.
        timer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                setElapsedSeconds(getElapsedSeconds() + 1)
                binding.timer.text = String.format(StringCipherUtil.decrypt(""), getElapsedSeconds() / 60, getElapsedSeconds() % 60)


            }

            // Nothing runs at the end; the clock only stops through cancel in onExit,
            // onRestartClick and message.
            override fun onFinish() {}
        }
        timer?.start()
    }

    private fun loadImages() {
        // Defaults to -1, so only an explicit 1 loads the side markers, the people panel and the
        // timer container.
        val gameMode = intent.getIntExtra(StringCipherUtil.decrypt(""), -1)

        ImageLoader.with(this)
            .load(StringCipherUtil.decrypt(""))
            .into(binding.back)
        ImageLoader.with(this)
            .load(StringCipherUtil.decrypt(""))
            .into(binding.regret)
        ImageLoader.with(this)
            .load(StringCipherUtil.decrypt(""))
            .into(binding.newGame)
        ImageLoader.with(this)
            .load(StringCipherUtil.decrypt(""))
            .into(binding.lose)
        ImageLoader.with(this)
            .load(StringCipherUtil.decrypt(""))
            .into(binding.timerClock)
        if (gameMode == 1) {

            // This reads the board after initView has configured it, which is why initContent
            // calls loadImages second.
            if (binding.board.getHumanPlayer() == 1) {
                ImageLoader.with(this).load(StringCipherUtil.decrypt("")).into(binding.backPeopleChess1)
                ImageLoader.with(this).load(StringCipherUtil.decrypt("")).into(binding.backPeopleChess2)
                binding.backPeopleColor1.setText(StringCipherUtil.decrypt(""))
                binding.backPeopleColor2.setText(StringCipherUtil.decrypt(""))
            } else {

                ImageLoader.with(this).load(StringCipherUtil.decrypt("")).into(binding.backPeopleChess2)
                ImageLoader.with(this).load(StringCipherUtil.decrypt("")).into(binding.backPeopleChess1)
                binding.backPeopleColor1.setText(StringCipherUtil.decrypt(""))
                binding.backPeopleColor2.setText(StringCipherUtil.decrypt(""))

            }


            ImageLoader.with(this).load(StringCipherUtil.decrypt("")).into(binding.backPeople)
            ImageLoader.with(this)
                .load(StringCipherUtil.decrypt(""))
                .into(binding.timerContainer)
        }

    }

    /**
     * New-game handler: it repeats onExit's reset of the board, the side markers and the clock,
     * then reports the click to the tracking helper.
     */
    @SensorsDataInstrumented
    private fun onRestartClick(activity: StepFiveChessActivity, view: View) {
        activity.binding.board.resetGame()
        val gameMode = activity.getIntent().getIntExtra(StringCipherUtil.decrypt(""), -1)
        if (gameMode == 1) {

            if (activity.binding.board.getHumanPlayer() == 1) {
                ImageLoader.with(activity).load(StringCipherUtil.decrypt(""))
                    .into(activity.binding.backPeopleChess1)
                ImageLoader.with(activity).load(StringCipherUtil.decrypt(""))
                    .into(activity.binding.backPeopleChess2)
                activity.binding.backPeopleColor1.setText(StringCipherUtil.decrypt(""))
                activity.binding.backPeopleColor2.setText(StringCipherUtil.decrypt(""))
            } else {
                ImageLoader.with(activity).load(StringCipherUtil.decrypt(""))
                    .into(activity.binding.backPeopleChess2)
                ImageLoader.with(activity).load(StringCipherUtil.decrypt(""))
                    .into(activity.binding.backPeopleChess1)
                activity.binding.backPeopleColor1.setText(StringCipherUtil.decrypt(""))
                activity.binding.backPeopleColor2.setText(StringCipherUtil.decrypt(""))

            }
        }

        // Same cancel, zero, relabel, start order as onExit, so at most one timer keeps ticking.
        activity.timer?.cancel()
        activity.setElapsedSeconds(0)
        activity.binding.timer.text = StringCipherUtil.decrypt("")
        activity.startTimer()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)

    }

    @SensorsDataInstrumented
    private fun onUndoClick(activity: StepFiveChessActivity, view: View) {
        // Undo is delegated entirely to the board; the clock is not touched.
        activity.binding.board.undo()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onHintClick(activity: StepFiveChessActivity, view: View) {
        // An extra equal to 1 calls showPveLoser; any other value, including the -1 default, calls
        // showPvpLoser.
        if (activity.getIntent().getIntExtra(StringCipherUtil.decrypt(""), -1) == 1) {
            activity.binding.board.showPveLoser()
        } else {
            activity.binding.board.showPvpLoser()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onBackClick(activity: StepFiveChessActivity, view: View) {
        // finish only requests closing and returns, so the click is still tracked on the next
        // line.
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Each lambda passes this activity and the clicked view, matching the handlers' explicit
     * activity parameter.
     */
    private fun bindListeners() {
        binding.regret.setOnClickListener { onUndoClick(this, it) }
        binding.back.setOnClickListener { onBackClick(this, it) }
        binding.newGame.setOnClickListener { onRestartClick(this, it) }
        binding.lose.setOnClickListener { onHintClick(this, it) }
    }

    override fun createBinding(): ActivityStepFiveChessBinding {
        // Inflates from this activity's own LayoutInflater with no parent view.
        return ActivityStepFiveChessBinding.inflate(LayoutInflater.from(this))
    }
    /**
     * The timer, onExit, message and onRestartClick all read and write the count through these
     * accessors rather than through the field.
     */
    fun getElapsedSeconds(): Int {
        return elapsedSeconds
    }

    fun setElapsedSeconds(elapsedSeconds: Int) {
        this.elapsedSeconds = elapsedSeconds
    }
}

// The board's size and sides as the page sets and reads them
private fun ChessBoardView.setRows(rows: Int) { this.rows = rows }
/**
 * Rows and columns are set separately, and every case in initView sets them to the same value.
 */
private fun ChessBoardView.setCols(cols: Int) { this.cols = cols }
/**
 * A value of 1 selects the first marker layout in onExit, loadImages and onRestartClick; any other
 * value selects the swapped layout.
 */
private fun ChessBoardView.getHumanPlayer(): Int = humanPlayer
