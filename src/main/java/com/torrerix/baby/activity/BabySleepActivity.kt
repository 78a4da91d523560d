/*
 * Records a baby's sleep as a start and end time, either typed in through hour-minute-second
 * pickers (manual mode) or measured by an on-screen stopwatch (timer mode). setupContent attaches
 * all click listeners first, then initData reads the intent extras: one JSON BabyData for
 * background and theme colours, and one JSON BabyAdapterData plus an index when an existing entry
 * is being edited. The stopwatch keeps its state in three elapsed counters, which a main-looper
 * Handler advances once a second and draws digit by digit into six views. Saving loads the stored
 * list through BabyRecordViewmodel, appends or replaces the entry, stores the list, posts it to
 * BabyDataHolder and closes the screen.
 */
package com.torrerix.baby.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.google.gson.Gson
import com.torrerix.baby.databinding.BabyActivityBabyRecord2Binding
import com.torrerix.baby.viewmodel.BabyRecordViewmodel
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BabyAdapterData
import com.torrerix.component.data.BabyData
import com.torrerix.component.dialog.HMSPickerDialog
import com.torrerix.component.util.GlideUtils
import java.util.Calendar
import unnamed.BabyDataHolder
import unnamed.ColorUtils2
import unnamed.StringCipherUtil
import unnamed.TimeUtils2

class BabySleepActivity : BaseActivity<BabyActivityBabyRecord2Binding>() {

    override fun inflateBinding(): BabyActivityBabyRecord2Binding {
        return BabyActivityBabyRecord2Binding.inflate(LayoutInflater.from(this))
    }

    override fun setupContent() {
        initView()
        initData()
    }
    private var adapterData: BabyAdapterData? = null
    /**
     * Value 1 routes Save to saveRecord with the picker panel shown; value 2 routes it to
     * saveTimerRecord with the stopwatch panel shown. The two mode buttons switch it.
     */
    private var recordMode = 1 // 手动模式
    /**
     * Created anew by each startTimer call and null until the first start, so the safe calls in
     * stopTimer and onDestroy skip removal, and never read tickRunnable, when no timer was ever
     * started.
     */
    private var handler: Handler? = null
    /**
     * Stopwatch counters, never reset here, so stopping and starting again continues from the
     * previous total, and a timer save uses whatever total they hold at that moment.
     */
    private var elapsedSeconds = 0
    private var elapsedMinutes = 0
    private var elapsedHours = 0
    private lateinit var tickRunnable: Runnable
    /**
     * Both stay white unless the theme extra is present; the panel switchers recolour the mode
     * labels only when these differ from white.
     */
    private var dimColor: Int = Color.WHITE
    private var lightColor: Int = Color.WHITE
    private var themeColor: String = ""
    private var viewModel: BabyRecordViewmodel = BabyRecordViewmodel()
    /**
     * Position of the edited entry in the stored list, or -1 when the intent carries no index.
     */
    private var editIndex = -1

    private fun initData() {
        val twoName = intent.getStringExtra(StringCipherUtil.encode("")) ?: ""
        if (twoName.isNotBlank()) {
            val babyRecord = Gson().fromJson(twoName, BabyData::class.java)
            if (!babyRecord.bgImgUrl.isNullOrBlank()) {
                GlideUtils.loadBackground(babyRecord.bgImgUrl ?: "", viewBinding().root)
            } else if (!babyRecord.bgColorStart.isNullOrBlank() && !babyRecord.bgColorEnd.isNullOrBlank()) {
                val colors = intArrayOf(
                    Color.parseColor(babyRecord.bgColorStart),
                    Color.parseColor(babyRecord.bgColorEnd)
                )
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    colors
                )
                viewBinding().root.background = gradientDrawable
            }
            themeColor = babyRecord.themeColor ?: StringCipherUtil.encode("")
            viewBinding().layout.setBackgroundColor(Color.parseColor(themeColor))
            // Theme colour with alpha factor 0.5, used as the text colour of the selected mode
            // label.
            dimColor = ColorUtils2.hexToColorWithAlpha(babyRecord.themeColor ?: StringCipherUtil.encode(""),0.5f)
            lightColor = Color.parseColor(StringCipherUtil.encode(""))
            viewBinding().save.setBackgroundColor(Color.parseColor(themeColor))
            viewBinding().sleepStart.setBackgroundColor(Color.parseColor(themeColor))
            // Paints the six digit tiles and the two labels in the theme colour.
            applyThemeBackground(themeColor)
            applyTextColor(StringCipherUtil.encode(""))
        }

        val twoName2 = intent.getStringExtra(StringCipherUtil.encode("")) ?: ""
        if (twoName2.isNotBlank()) {
            // 有数据,修改
            adapterData = Gson().fromJson(twoName2, BabyAdapterData::class.java)
            // editName holds the start time, date the end time and less the notes, matching how
            // both save methods read them back.
            viewBinding().editName.setText(adapterData?.startTime)
            viewBinding().date.setText(adapterData?.endTime)
            viewBinding().less.setText(adapterData?.ohter)
        }

        // Manual mode is the initial panel even when an existing entry is opened, and it reads the
        // themeColor set above.
        showManualPanel()

        editIndex = intent.getIntExtra(StringCipherUtil.encode(""), -1)
    }

    private fun initView() {
        // 返回
        viewBinding().back.setOnClickListener {
            finish()
        }

        viewBinding().manualMode.setOnClickListener {
            recordMode = 1
            showManualPanel()
        }

        viewBinding().time.setOnClickListener {
            recordMode = 2
            showTimerPanel()
        }

        viewBinding().editName.setOnClickListener {
            // The picked value is written as hour:minute:second text, which saveRecord later reads
            // straight from this view.
            val dialog = HMSPickerDialog(this){
                viewBinding().editName.setText(it.hour() + ":" + it.minute() + ":" + it.second())
            }
            dialog.show()
        }

        viewBinding().date.setOnClickListener {
            val dialog = HMSPickerDialog(this){
                viewBinding().date.setText(it.hour() + ":" + it.minute() + ":" + it.second())
            }
            dialog.show()
        }

        viewBinding().sleepStart.setOnClickListener {
            // The button's own label decides between start and stop, and it is swapped after each
            // action, so the label is the only record of whether the stopwatch is running.
            if(viewBinding().sleepStart.text == StringCipherUtil.encode("")){
                startTimer()
                viewBinding().sleepStart.text = StringCipherUtil.encode("")
            }else{
                stopTimer()
                viewBinding().sleepStart.text = StringCipherUtil.encode("")
            }
        }

        viewBinding().save.setOnClickListener {
            // Any other mode value makes Save do nothing.
            when(recordMode){
                1->{
                    saveRecord()
                }
                2->{
                    saveTimerRecord()
                }
            }
        }
    }

    private fun showManualPanel(){
        viewBinding().manualMode.setBackgroundColor(Color.parseColor(StringCipherUtil.encode("")))
        viewBinding().time.setBackgroundColor(Color.parseColor(themeColor))
        if (lightColor != Color.WHITE){
            viewBinding().manualMode.setTextColor(dimColor)
            viewBinding().time.setTextColor(lightColor)
        }
        viewBinding().group.visibility = View.VISIBLE
        viewBinding().sleepGroup.visibility = View.GONE
    }

    private fun showTimerPanel(){
        viewBinding().manualMode.setBackgroundColor(Color.parseColor(themeColor))
        viewBinding().time.setBackgroundColor(Color.parseColor(StringCipherUtil.encode("")))
        if (dimColor != Color.WHITE){
            viewBinding().manualMode.setTextColor(lightColor)
            viewBinding().time.setTextColor(dimColor)
        }
        viewBinding().group.visibility = View.GONE
        viewBinding().sleepGroup.visibility = View.VISIBLE
    }

    private fun applyTextColor(color: String) {
        viewBinding().number1.circle.setTextColor(Color.parseColor(color))
        viewBinding().number2.circle.setTextColor(Color.parseColor(color))
        viewBinding().number3.circle.setTextColor(Color.parseColor(color))
        viewBinding().number4.circle.setTextColor(Color.parseColor(color))
        viewBinding().number5.circle.setTextColor(Color.parseColor(color))
        viewBinding().number6.circle.setTextColor(Color.parseColor(color))
    }

    private fun applyThemeBackground(color: String) {
        viewBinding().number1.bgView.setBackgroundColor(Color.parseColor(color))
        viewBinding().number2.bgView.setBackgroundColor(Color.parseColor(color))
        viewBinding().number3.bgView.setBackgroundColor(Color.parseColor(color))
        viewBinding().number4.bgView.setBackgroundColor(Color.parseColor(color))
        viewBinding().number5.bgView.setBackgroundColor(Color.parseColor(color))
        viewBinding().number6.bgView.setBackgroundColor(Color.parseColor(color))
        viewBinding().con1.setTextColor(Color.parseColor(color))
        viewBinding().con2.setTextColor(Color.parseColor(color))
    }

    private fun showTime(hour: String, minute: String, second: String) {
        // Each part is left-padded to two characters and its first two characters go to a pair of
        // digit views; for example 5 minutes becomes "05", shown as '0' and '5'.
        val hourStr = hour.padStart(2, '0')
        val minuteStr = minute.padStart(2, '0')
        val secondStr = second.padStart(2, '0')
        viewBinding().number1.circle.text = "${hourStr[0]}"
        viewBinding().number2.circle.text = "${hourStr[1]}"

        viewBinding().number3.circle.text = "${minuteStr[0]}"
        viewBinding().number4.circle.text = "${minuteStr[1]}"

        viewBinding().number5.circle.text = "${secondStr[0]}"
        viewBinding().number6.circle.text = "${secondStr[1]}"
    }

    private fun startTimer(){
        handler = Handler(Looper.getMainLooper())
        showTime(elapsedHours.toString(), elapsedMinutes.toString(), elapsedSeconds.toString())

        tickRunnable = object : Runnable {
            override fun run() {
                // Seconds roll over after 59 into minutes, and minutes after 59 into hours; for
                // example 0:59:59 becomes 1:0:0 on the next tick.
                elapsedSeconds++
                if(elapsedSeconds>59){
                    elapsedSeconds = 0
                    elapsedMinutes ++
                    if(elapsedMinutes > 59){
                        elapsedHours++
                        elapsedMinutes = 0
                    }
                }
                showTime(elapsedHours.toString(), elapsedMinutes.toString(), elapsedSeconds.toString())

                // The runnable reschedules itself every 1000 ms until its callbacks are removed.
                handler?.postDelayed(this, 1000)
            }
        }
        // The first run is posted with no delay, so the count advances by one second right after
        // starting.
        handler?.post(tickRunnable)
    }

    private fun stopTimer(){
        // Removing only the pending runnable keeps the counters, which is what lets a later start
        // resume.
        handler?.removeCallbacks(tickRunnable)
    }

    private fun saveTimerRecord() {
        val c = Calendar.getInstance()
        val currentHour = c.get(Calendar.HOUR_OF_DAY)
        val currentMinute = c.get(Calendar.MINUTE)
        val currentSecond = c.get(Calendar.SECOND)
        // 当前时间减去计时时长，跨零点时回绕到前一天
        val daySeconds = 24 * 60 * 60
        // Start is the current time of day minus the elapsed total, wrapped into one day. Example:
        // now 00:10:00 is 600 s, elapsed 00:30:00 is 1800 s; 600 - 1800 = -1200, -1200 % 86400 =
        // -1200, + 86400 = 85200, % 86400 = 85200, which is 23:40:0 the previous day.
        val startTotal = ((currentHour * 3600 + currentMinute * 60 + currentSecond
                - (elapsedHours * 3600 + elapsedMinutes * 60 + elapsedSeconds)) % daySeconds + daySeconds) % daySeconds
        // Parts are not zero-padded, so the start comes out as e.g. "23:40:0" and the end as e.g.
        // "0:10:0".
        val startStr = "${startTotal / 3600}:${startTotal % 3600 / 60}:${startTotal % 60}"
        val endStr = "${currentHour}:${currentMinute}:${currentSecond}"
        val other = viewBinding().less.text.toString().trim()
        // An entry passed in through the intent is updated in place; otherwise a new one is built
        // and appended.
        if(adapterData != null){
            val adapterList = viewModel.loadAdapterList(this)
            adapterData?.let {
                it.startTime = startStr
                it.endTime = endStr
                it.ohter = other
                it.name = StringCipherUtil.encode("")
                it.imgUrl = StringCipherUtil.encode("")
                // The list is written back and posted only when an index was passed; the entry at
                // that position is replaced by the updated object.
                if (editIndex != -1) {
                    adapterList[editIndex] = it
                    viewModel.saveAdapterList(adapterList, this)
                    BabyDataHolder.adapterDataList.postValue(adapterList)
                }
            }
        }else{
            val name = StringCipherUtil.encode("")
            val imgUrl = StringCipherUtil.encode("")
            // A new record is appended after all existing entries in the stored list.
            adapterData = BabyAdapterData(name, imgUrl, startStr, endStr, other)

            val adapterList = viewModel.loadAdapterList(this)
            adapterList.add(adapterData!!)
            viewModel.saveAdapterList(adapterList, this)
            BabyDataHolder.adapterDataList.postValue(adapterList)
        }
        finish()
    }

    private fun saveRecord() {
        val startStr = viewBinding().editName.text.toString().trim()
        val endStr = viewBinding().date.text.toString().trim()
        val other = viewBinding().less.text.toString().trim()
        // Checks run in order: missing start, missing end, then an end that comes before the
        // start; each shows a short toast and keeps the screen open.
        if(startStr.isBlank()) {
            Toast.makeText(this, StringCipherUtil.encode(""),Toast.LENGTH_SHORT).show()
            return
        }
        if(endStr.isBlank()) {
            Toast.makeText(this, StringCipherUtil.encode(""),Toast.LENGTH_SHORT).show()
            return
        }
        // A negative result from minutesBetweenTimes for these two strings rejects the record.
        if(TimeUtils2.minutesBetweenTimes(startStr,endStr) < 0) {
            Toast.makeText(this, StringCipherUtil.encode(""),Toast.LENGTH_SHORT).show()
            return
        }

        if(adapterData != null){
            val adapterList = viewModel.loadAdapterList(this)
            adapterData?.let {
                it.startTime = startStr
                it.endTime = endStr
                it.ohter = other
                it.name = StringCipherUtil.encode("")
                it.imgUrl = StringCipherUtil.encode("")
                if (editIndex != -1) {
                    adapterList[editIndex] = it
                    viewModel.saveAdapterList(adapterList, this)
                    BabyDataHolder.adapterDataList.postValue(adapterList)
                }
            }
        }else{
            val name = StringCipherUtil.encode("")
            val imgUrl = StringCipherUtil.encode("")
            // Same storage path as the timer save, but with the picker text as start and end.
            adapterData = BabyAdapterData(name, imgUrl, startStr, endStr, other)

            val adapterList = viewModel.loadAdapterList(this)
            adapterList.add(adapterData!!)
            viewModel.saveAdapterList(adapterList, this)
            BabyDataHolder.adapterDataList.postValue(adapterList)
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any pending tick so the runnable no longer runs after the screen is destroyed.
        handler?.removeCallbacks(tickRunnable)
    }
}
